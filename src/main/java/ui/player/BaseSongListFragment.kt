/*
 * Base for playlist-style list screens whose view is built by passing the fragment itself to
 * toComposeView. Subclasses provide the list contents, the list type and delete confirmation.
 * openPlaylist stacks a SongsFragment for the chosen item over the shared categories frame. realm
 * is fetched from the application on first use.
 */
package ui.player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import app.artists.toComposeView
import app.model2.PlaylistGroupItem
import com.britenia.djlobo.DJLoboApplication
import com.britenia.djlobo.R
import com.britenia.djlobo.fragments.SongsFragment
import io.realm.Realm

abstract class BaseSongListFragment : Fragment(), ListActions {
    /**
     * Resolved on first access, so it must not be read before the fragment is attached; throws if
     * the application is not a DJLoboApplication or its realm is null.
     */
    protected val realm: Realm by lazy {
        (activity?.application as? DJLoboApplication)?.realm ?: throw IllegalStateException("Cant find realm")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return toComposeView(this)
    }

    override fun openPlaylist(item: PlaylistGroupItem) {
        val frag = SongsFragment.newInstance(item, listType)
        val transaction = parentFragmentManager.beginTransaction()
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        // add rather than replace, so the SongsFragment is layered on top of whatever already
        // fills categories_root_frame.
        transaction.add(R.id.categories_root_frame, frag)
        // Allows the commit even after state has been saved, at the cost that this change may be
        // lost on restore.
        transaction.commitAllowingStateLoss()
    }

    @get:DrawableRes
    override val deleteIconRes: Int
        get() = super.deleteIconRes
}

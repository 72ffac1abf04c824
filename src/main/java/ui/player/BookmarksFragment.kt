/*
 * Shows the saved bookmarks in a list, with a Compose empty state in place of the list when there
 * are none. onCreateView inflates the binding, onViewCreated gets the realm from the application
 * and attaches a BookmarkAdapter over the results of Bookmark.findAllBookmarks, and onResume asks
 * that adapter to redraw.
 */
package ui.player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.fragment.app.Fragment
import adapters.BookmarkAdapter
import app.model2.Bookmark
import app.setup.getRealmConfig
import app.ui.binding.BookmarksListBinding

class BookmarksFragment : Fragment()
{
    private lateinit var binding: BookmarksListBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?
    {
        binding = BookmarksListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        // Without an activity or application this returns early, so neither the adapter nor the
        // empty view is set.
        val realm = activity?.application?.getRealmConfig() ?: return
        context?.let {
            binding.bookmarksList.adapter = BookmarkAdapter(it, Bookmark.findAllBookmarks(realm), realm)
        }

        with(binding) {
            emptyView.setContent(NoBookmarksComposables.content)
            bookmarksList.emptyView = emptyView
        }
    }

    override fun onResume()
    {
        super.onResume()
        // A detached list misses its adapter's change notices, so it redraws when its page shows.
        (binding.bookmarksList.adapter as? BaseAdapter)?.notifyDataSetChanged()
    }
}

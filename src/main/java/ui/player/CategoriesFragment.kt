/*
 * Hosts the categories screen: inflates its layout binding and, once the view exists, places a new
 * PlaylistFragment in categories_root_frame through the child fragment manager.
 */
package ui.player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.binding.CategoriesRootBinding
import com.britenia.djlobo.R

class CategoriesFragment : Fragment() {
    private lateinit var binding: CategoriesRootBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = CategoriesRootBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // runCatching swallows any exception from the transaction, so a failed commit leaves the
        // frame empty instead of crashing.
        runCatching {
            val transaction = childFragmentManager.beginTransaction()
            // replace drops any child already in the frame, so running this again when the view is
            // recreated does not stack duplicates.
            transaction.replace(R.id.categories_root_frame, PlaylistFragment())
            transaction.commit()
        }
    }
}

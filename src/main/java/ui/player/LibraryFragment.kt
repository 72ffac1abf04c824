/*
 * Hosts the category list as a child fragment in the categories root frame; each time the view is
 * created, a new CategoryListFragment replaces whatever the frame held.
 */
package ui.player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.binding.CategoriesRootBinding
import com.britenia.djlobo.R

class LibraryFragment : Fragment()
{
    private lateinit var binding: CategoriesRootBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = CategoriesRootBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any exception while building or committing the transaction is caught and dropped;
        // commitAllowingStateLoss also lets the commit go through after state has been saved.
        runCatching {
            val transaction = childFragmentManager.beginTransaction()
            val fragment = CategoryListFragment()
            transaction.replace(R.id.categories_root_frame, fragment)
            transaction.commitAllowingStateLoss()
        }
    }
}

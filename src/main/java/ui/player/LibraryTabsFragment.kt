/*
 * Builds the library's tab screen: a view pager of five pages, each a fragment paired with an
 * icon, and a tab strip kept in step with it. The same pages list feeds the pager adapter, the tab
 * mediator and the icon loop, so a tab's index always matches its page. Each tab selection is
 * logged to analytics by position.
 */
package ui.player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.core.Analytics
import app.core.MusicNavigationPage
import app.ui.binding.NavHeaderMainBinding
import adapters.PagerAdapter
import com.britenia.djlobo.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class LibraryTabsFragment : Fragment()
{
    private lateinit var binding: NavHeaderMainBinding

    /**
     * Tabs carry only an icon: the text is cleared and the icon comes from the page at the tab's
     * position, so position 1 gets the cue list's icon.
     */
    private fun configureTab(pages: List<MusicNavigationPage>, tab: TabLayout.Tab, position: Int) {
        tab.setText("")
        tab.setIcon(pages[position].icon)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View
    {
        binding = NavHeaderMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        // Set up the ViewPager with the sections adapter.
        val pages = listOf(
            MusicNavigationPage(LibraryFragment(), R.drawable.ic_library_music_white_24dp),
            MusicNavigationPage(CuesFragment(), R.drawable.ic_queue_music_white_24dp),
            MusicNavigationPage(SongsFragment2(), R.drawable.ic_favorite_border_white_24dp),
            MusicNavigationPage(CategoriesFragment(), R.drawable.ic_playlist_add_white_24dp),
            MusicNavigationPage(BookmarksFragment(), R.drawable.ic_bookmark_border_white_24dp))

        binding.viewPager.adapter = PagerAdapter(this, pages)
        val onConfigureTab = TabLayoutMediator.TabConfigurationStrategy { tab, position ->
            configureTab(pages, tab, position)
        }
        // attach creates one tab per pager page and calls configureTab for each one.
        TabLayoutMediator(binding.tabs, binding.viewPager, onConfigureTab).attach()
        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab is logged as position 0.
                Analytics.instance.logViewScreen(tab?.position ?: 0)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        // Without a context, the early return leaves the icons that configureTab already set;
        // otherwise each tab's icon is set again from a drawable loaded for its page.
        val context = context ?: return
        pages.forEachIndexed { index, page ->
            val drawable = ContextCompat.getDrawable(context, page.icon)
            binding.tabs.getTabAt(index)?.setIcon(drawable)
        }
    }
}

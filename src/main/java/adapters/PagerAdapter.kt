/*
 * Gives a ViewPager2 one page per navigation entry, each a fresh instance of that entry's fragment
 * class.
 */
package adapters

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.core.MusicNavigationPage

class PagerAdapter(fm: Fragment, private val pages: List<MusicNavigationPage>) : FragmentStateAdapter(fm) {

    override fun getItemCount(): Int = pages.size

    override fun createFragment(position: Int): Fragment = pages[position].fragment.javaClass.newInstance()
}

/*
 * Serves a fixed fragment list to a pager: the page count is the list size, and page n is the
 * fragment at index n.
 */
package app.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class MainPagerAdapter(
    fm: FragmentManager,
    fragments: ArrayList<Fragment>
) : FragmentPagerAdapter(fm) {

    private val fragments: List<Fragment>

    init {
        this.fragments = fragments
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }
}

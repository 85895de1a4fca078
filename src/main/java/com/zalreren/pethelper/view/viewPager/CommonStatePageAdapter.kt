/*
 * Feeds an ordered list of fragments to a ViewPager, where list index is page index.
 * FragmentStatePagerAdapter destroys off-screen fragments and keeps only their saved state, and
 * the constructor flag lets only the current page reach RESUMED. After adding or removing pages,
 * the caller must call notifyDataSetChanged, or ViewPager throws when it sees the count change.
 */
package com.zalreren.pethelper.view.viewPager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter

class CommonStatePageAdapter(fm: FragmentManager) : FragmentStatePagerAdapter
    (fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val fragmentList: MutableList<Fragment> = ArrayList()

    fun addFragment(fragment: Fragment): Boolean {

        return fragmentList.add(fragment)
    }

    override fun getCount(): Int {
        return fragmentList.size
    }

    override fun getItem(position: Int): Fragment {
        return fragmentList[position]
    }

    // Throws IndexOutOfBoundsException when position is outside 0 until getCount().
    fun removeFragment(position: Int): Fragment {

        return fragmentList.removeAt(position)
    }

    fun removeFragmentLast(): Fragment {

        return fragmentList.removeLast()
    }

    fun addFragment(position: Int, fragment: Fragment) {
        return fragmentList.add(position, fragment)
    }

    // Because every item reports POSITION_NONE, notifyDataSetChanged rebuilds all pages, so
    // inserts and removals in the middle of the list show up correctly.
    override fun getItemPosition(ob: Any): Int {
        return PagerAdapter.POSITION_NONE
    }
}

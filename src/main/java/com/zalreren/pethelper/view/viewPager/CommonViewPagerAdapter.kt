/*
 * Serves pages from an ordered fragment list, like the state adapter, but FragmentPagerAdapter
 * keeps each created fragment in the FragmentManager and only detaches its view when it goes off
 * screen. Only the current page reaches RESUMED. Callers must call notifyDataSetChanged after
 * changing the list.
 */
package com.zalreren.pethelper.view.viewPager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class CommonViewPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val fragmentList: MutableList<Fragment> = ArrayList()

    fun addFragment(fragment: Fragment): Boolean {
        return fragmentList.add(fragment)
    }

    /**
     * Fragment equality is identity, so this matches only the same instance.
     */
    fun containsFragment(fragment: Fragment): Boolean {
        return fragmentList.contains(fragment)
    }

    override fun getCount(): Int {
        return fragmentList.size
    }

    override fun getItem(position: Int): Fragment {
        return fragmentList[position]
    }

    /**
     * Removes only the first matching instance. Returns false and leaves the list unchanged when
     * the fragment is absent.
     */
    fun removeFragment(fragment: Fragment): Boolean {
        return fragmentList.remove(fragment)
    }

    /**
     * Throws NoSuchElementException when no pages remain.
     */
    fun removeFragmentLast(): Fragment {
        return fragmentList.removeLast()
    }

    fun addFragment(position: Int, fragment: Fragment) {
        return fragmentList.add(position, fragment)
    }
    fun removeFragment(position: Int): Fragment {
        return fragmentList.removeAt(position)
    }
}

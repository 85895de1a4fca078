/*
 * Serves a fixed fragment list to a ViewPager; pages other than the shown one are held at STARTED.
 */
package com.zalreren.pethelper.view.viewPager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * ViewPager 页面适配器：只有当前页走到 onResume（懒加载）。
 */
class FragmentLazyStatePageAdapter(
    fm: FragmentManager,
    private val fragments: List<Fragment>,
    private val titles: List<String>
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]

    /**
     * getOrNull gives no title when titles is shorter: 3 fragments with 2 titles leave page 2
     * untitled.
     */
    override fun getPageTitle(position: Int): CharSequence? = titles.getOrNull(position)
}

/*
 * Feeds a ViewPager2 from a fixed list of fragments hosted by the activity's fragment manager;
 * createFragment hands back the list entry at the position, not a new instance.
 */
package com.zalreren.pethelper.view.viewPager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * ViewPager2 页面适配器：页面由 ViewPager2 在显示时才创建（懒加载）。
 */
class FragmentLazyStateAdapter(fragmentActivity: FragmentActivity, private val fragments: List<Fragment>) :
    FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]
}

package com.zalreren.pethelper.view.viewPager

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * 嵌在 Fragment 里的 ViewPager2 页面适配器，页面挂在该 Fragment 的 childFragmentManager 下。
 */
class ChildFragmentLazyStateAdapter(fragment: Fragment, private val fragments: List<Fragment>) :
    FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]
}

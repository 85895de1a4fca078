/*
 * Routed screen whose view pager shows a single ServeFragment, built in initView on the activity's
 * fragment manager.
 */
package com.zalreren.serve.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.zalreren.pethelper.base.BaseNormalActivity
import com.zalreren.pethelper.view.viewPager.CommonViewPagerAdapter
import com.zalreren.serve.databinding.ActivityServeBinding
import com.zalreren.serve.ui.fragment.ServeFragment

@Route(path = "/serve/serve")
class ServeActivity : BaseNormalActivity<ActivityServeBinding>() {

    override fun initView() {
        // The fragment is added inside apply, so the pager gets an adapter that already holds its
        // one page.
        binding.vp.adapter = CommonViewPagerAdapter(supportFragmentManager).apply {
            addFragment(ServeFragment())
        }
    }

}

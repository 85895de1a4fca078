package com.zalreren.serve.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.zalreren.pethelper.base.BaseNormalActivity
import com.zalreren.pethelper.view.viewPager.CommonViewPagerAdapter
import com.zalreren.serve.R
import com.zalreren.serve.ui.fragment.ServeFragment
import kotlinx.android.synthetic.main.activity_serve.*

@Route(path = "/serve/serve")
class ServeActivity : BaseNormalActivity() {
    override fun getLayoutResId(): Int = R.layout.activity_serve

    override fun initView() {
        // The adapter is given exactly one page, a ServeFragment, so this screen shows only that
        // fragment.
        vp.adapter = CommonViewPagerAdapter(supportFragmentManager).apply {
            addFragment(ServeFragment())
        }
    }

}

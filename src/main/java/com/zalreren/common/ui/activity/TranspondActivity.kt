/*
 * Shows a TranspondFragment, built from the intent's post id, inside the transpond container.
 */
package com.zalreren.common.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.zalreren.common.R
import com.zalreren.common.databinding.ActivityTranspondBinding
import com.zalreren.common.ui.fragment.TranspondFragment
import com.zalreren.pethelper.base.BaseNormalActivity

/**
 * 转发
 */
@Route(path = "/common/transpond")
class TranspondActivity : BaseNormalActivity<ActivityTranspondBinding>() {

    /**
     * A missing extra or null intent gives an empty post id.
     */
    private val postId :String by lazy { intent?.getStringExtra("postId") ?:"" }

    override fun initView() {
        supportFragmentManager.beginTransaction().add(R.id.transpondContainer,TranspondFragment.newInstance(postId)).commit()
    }
}

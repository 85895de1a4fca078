/*
 * Registers the route "/serve/bloodDetail" for a blood detail screen whose initView currently does
 * nothing.
 */
package com.zalreren.serve.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.zalreren.pethelper.base.BaseNormalActivity
import com.zalreren.serve.databinding.ActivityBloodDetailBinding

@Route(path = "/serve/bloodDetail")
class BloodDetailActivity : BaseNormalActivity<ActivityBloodDetailBinding>() {
    override fun initView() {

    }
}

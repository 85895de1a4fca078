/*
 * Shows the account-cancellation success screen; the block given to invoke on logoutSucTv just
 * finishes this activity.
 */
package com.zalreren.common.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.zalreren.common.databinding.ActivityLogoutSucBinding
import com.zalreren.pethelper.base.BaseNormalActivity
import com.zalreren.pethelper.util.ext.invoke

/**
 * 注销账户成功提示界面
 */
@Route(path = "/common/logoutSuc")
class LogoutSucActivity : BaseNormalActivity<ActivityLogoutSucBinding>() {
    override fun initView() {
        binding.logoutSucTv.invoke {
            finish()
        }
    }
}

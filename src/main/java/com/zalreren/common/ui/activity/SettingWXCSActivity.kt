/*
 * Tapping the copy text puts a fixed account name on the clipboard and confirms with a toast.
 */
package com.zalreren.common.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.zalreren.common.R
import com.zalreren.common.databinding.ActivitySettingWxcsBinding
import com.zalreren.pethelper.base.BaseNormalActivity
import com.zalreren.pethelper.util.ClipboardUtil
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.toast

@Route(path = "/common/settingAboutUsWxcs")
class SettingWXCSActivity : BaseNormalActivity<ActivitySettingWxcsBinding>() {

    override fun initView() {
        binding.copyTv.invoke {
            // The string is written to the clipboard exactly as it appears here.
            ClipboardUtil.copyText(this, "tcyunying")
            toast(getString(R.string.copy_suc))
        }
    }

}

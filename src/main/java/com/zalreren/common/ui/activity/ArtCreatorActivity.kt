/*
 * Drives a single button whose label, enabled state and click target follow the user's
 * article-creator status. Each onResume asks CommonViewModel to check the status for a logged-in
 * user, or resets the button to the apply state otherwise. The artCreatorStatus observer stores
 * the mapped status and redraws the button, and the click handler reads that stored value to pick
 * a route. Errors from the check are shown as toasts.
 */
package com.zalreren.common.ui.activity

import android.annotation.SuppressLint
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zalreren.common.databinding.ActivityArtCreatorBinding
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.common.vm.checkArtCreator
import com.zalreren.pethelper.util.ext.isLogin
import com.zalreren.pethelper.util.ext.loginOperate
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.base.BaseActivity
import kotlinx.android.synthetic.main.activity_art_creator.*

@Route(path = "/common/artCreator")
class ArtCreatorActivity : BaseActivity<ActivityArtCreatorBinding, CommonViewModel>() {

    // Starts at -1, so until a check result arrives a click goes to the request screen rather than
    // the publish screen.
    private var status = -1

    @SuppressLint("CheckResult")
    override fun initView() {
        reqBtn.setOnClickListener {
            loginOperate {
                // Only the exact value 2 opens the article editor in new-article mode; every other
                // value, including the initial -1, goes to the request screen.
                if (status != 2) {
                    ARouter.getInstance().build("/common/artCreatorRequest")
                            .navigation()
                } else {
                    ARouter.getInstance().build("/publish/article")
                            .withBoolean("articleIsEdit", false)
                            .navigation()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Running in onResume re-checks the status each time the screen returns to the foreground,
        // for example after the request or login screen closes.
        if (isLogin()) {
            mViewModel.checkArtCreator()
        } else {
            reqBtn.isSelected = true
            reqBtn.isEnabled = true
            reqBtn.text = "立即申请"
        }
    }

    override fun initData() {
    }

    override fun providerVMClass(): Class<CommonViewModel> = CommonViewModel::class.java

    override fun startObserve() {
        mViewModel.apply {
            // status is stored before the redraw so the click handler and the button text always
            // reflect the same value.
            // The article check answers 1 for an approved creator (status 2 here), else 0.
            artCreatorStatus.observe(this@ArtCreatorActivity, Observer { allowed ->
                status = if (allowed == 1) 2 else -1
                updateStatusView(status, "")
            })
            // Error messages from the check go straight to a toast through the shared observer
            // object.
            artCreatorError.observe(this@ArtCreatorActivity, ToastObserver)
        }
    }

    // Only status 0 disables and deselects the button; for example status 2 gives an enabled,
    // selected button reading "发布文章". The reason argument is not read here.
    private fun updateStatusView(status: Int, reason: String) {
        when (status) {
            0 -> {
                reqBtn.isSelected = false
                reqBtn.isEnabled = false
                reqBtn.text = "审核中"
            }
            1 -> {
                reqBtn.isSelected = true
                reqBtn.isEnabled = true
                reqBtn.text = "再次申请"
            }
            2 -> {
                reqBtn.isSelected = true
                reqBtn.isEnabled = true
                reqBtn.text = "发布文章"
            }
            else -> {
                reqBtn.isSelected = true
                reqBtn.isEnabled = true
                reqBtn.text = "立即申请"
            }
        }
    }

    // A stateless singleton, so the one instance can be attached to any number of LiveData
    // sources.
    private object ToastObserver : Observer<String> {
        override fun onChanged(result: String) {
            toast(result)
        }
    }

}

/*
 * Shows a full-screen ad image loaded from a stored path, with a countdown that opens the main
 * screen and closes the ad when it runs out. Tapping the text view leaves at once. Tapping the
 * image acts only when the stored route is an HTTPS link or a known route mapping; it then stops
 * the countdown, opens the main screen, follows the route and records the banner click.
 */
package com.zalreren.common.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.hideStatusBar
import com.zalreren.common.databinding.ActivityAdBinding
import com.zalreren.pethelper.base.BaseNormalActivity
import com.zalreren.pethelper.op.BannerOp
import com.zalreren.pethelper.op.RouteMapperOp
import com.zalreren.pethelper.track.TrackManager
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.RouteMapperUtil
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isHttps
import com.zalreren.pethelper.view.AdCountDownTime

@Route(path = "/common/ad")
class AdActivity : BaseNormalActivity<ActivityAdBinding>() {

    private var countDownTime: AdCountDownTime? = null
    private var hasLink = false

    override fun initView() {
        ImmersionBar.with(this, false).apply {
            this@AdActivity.hideStatusBar()
        }.init()
        ImageLoader.loadPath(this, SPHelper.getAdPath(), binding.adImageView)
        binding.adTextView.invoke {
            ARouterUtil.startActivity("/app/main")
            finish()
        }
        binding.adImageView.invoke {
            // This is the only place hasLink is set. Taps on an image with no usable route do
            // nothing.
            hasLink = isHttps(SPHelper.getAdPathRoute()) || RouteMapperOp.containOf(SPHelper.getAdPathRoute()) != RouteMapperOp.NO_ROUTE
            if (hasLink) {
                countDownTime!!.cancel()
                ARouterUtil.startActivity("/app/main")
                RouteMapperUtil.routeMapper(SPHelper.getAdPathRoute(), SPHelper.getAdTitle())

                TrackManager.instance.clickBanner(BannerOp.AD, SPHelper.getAdTitle())
                finish()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // onResume always runs before onPause, so the timer created there is set by the time it is
        // cancelled here.
        countDownTime!!.cancel()
    }

    override fun onResume() {
        super.onResume()
        // A new timer is built on every resume, so coming back to this screen starts a fresh
        // countdown.
        countDownTime = AdCountDownTime(binding.adTextView, {
            if (!hasLink) {
                ARouterUtil.startActivity("/app/main")
            }
            finish()
        })
        countDownTime!!.start()
    }

    override fun useImmersionBar(): Boolean {
        return false
    }
}

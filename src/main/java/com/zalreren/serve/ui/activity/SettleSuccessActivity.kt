/*
 * Shows the id, creation time and status text of a foster, adopt or pair settlement, plus an
 * optional tip image and an animation. Each branch is chosen by comparing settleType with the
 * ServeTypeOp serveType strings. initView does this for the status and the tip, and onClick does
 * it again for the view-details button. A settleType that matches none of them leaves the status
 * and tip as the layout defines them, and the view button then does nothing.
 */
package com.zalreren.serve.ui.activity

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zalreren.pethelper.base.BaseNormalActivity
import com.zalreren.pethelper.constant.TipsConstants
import com.zalreren.pethelper.op.ServeTypeOp
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ext.dealSettleStatus
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isNullOrBlank
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.serve.databinding.ActivitySettleSuccessBinding

import kotlin.jvm.JvmField

@Route(path = "/serve/settleSuccess")
class SettleSuccessActivity: BaseNormalActivity<ActivitySettleSuccessBinding>() {

    /**
     * Taken from the route extra. It keeps 0 if the extra is absent, and the adopt branch
     * overwrites it with 2.
     */
    @Autowired(name = "settleStatus")
    @JvmField
    var settleStatus: Int = 0

    @Autowired(name = "settleType")
    @JvmField
    var settleType: String = ""

    @Autowired(name = "settleId")
    @JvmField
    var settleId: String = ""

    @Autowired(name = "settleCreateTime")
    @JvmField
    var settleCreateTime: String = ""


    override fun initView() {
        binding.apply {
            settleSucId.text = settleId
            settleSucTime.text = settleCreateTime
            // Each type reads its own tip key from SPHelper. A blank value hides the tip row;
            // otherwise the same value is loaded as an image into settleSucTip.
            if (settleType == ServeTypeOp.FOSTER.serveType) {
                settleSucStatus.text = dealSettleStatus(settleStatus)
                if (SPHelper.getTip(TipsConstants.FOSTER_SETTLE_SUC_TIP).isNullOrBlank()) {
                    settleSucTipLl.gone()
                } else {
                    settleSucTipLl.visible()
                    ImageLoader.load(
                        this@SettleSuccessActivity,
                        SPHelper.getTip(TipsConstants.FOSTER_SETTLE_SUC_TIP),
                        settleSucTip
                    )
                }
            } else if (settleType == ServeTypeOp.ADOPT.serveType) {
                // Adopt ignores the routed status and always shows the text for status 2. This
                // also changes the field itself for the rest of the screen's life.
                settleStatus = 2
                settleSucStatus.text = dealSettleStatus(settleStatus)
                if (SPHelper.getTip(TipsConstants.ADOPT_SETTLE_SUC_TIP).isNullOrBlank()) {
                    settleSucTipLl.gone()
                } else {
                    settleSucTipLl.visible()
                    ImageLoader.load(
                        this@SettleSuccessActivity,
                        SPHelper.getTip(TipsConstants.ADOPT_SETTLE_SUC_TIP),
                        settleSucTip
                    )
                }
            } else if (settleType == ServeTypeOp.PAIR.serveType) {
                settleSucStatus.text = dealSettleStatus(settleStatus)
                if (SPHelper.getTip(TipsConstants.PAIR_SETTLE_SUC_TIP).isNullOrBlank()) {
                    settleSucTipLl.gone()
                } else {
                    settleSucTipLl.visible()
                    ImageLoader.load(
                        this@SettleSuccessActivity,
                        SPHelper.getTip(TipsConstants.PAIR_SETTLE_SUC_TIP),
                        settleSucTip
                    )
                }
            }
            // Runs after the branches, so the animation plays for every settleType, including ones
            // that match no branch.
            settleSucAnimation.playAnimation()
        }
    }

    override fun onClick() {
        binding.apply {
            settleSucBack.invoke {
                // Leaves through the normal back handling, just as the system back key would.
                onBackPressed()
            }
            settleSucView.invoke {
                // Each detail route expects the settlement id under its own extra name:
                // fosterPlaceId for foster, fosterId for adopt and pairId for pair. The key must
                // match the target screen's injected field, or it receives no id.
                if (settleType == ServeTypeOp.FOSTER.serveType) {
                    ARouter.getInstance()
                        .build("/serve/fosterDetail")
                        .withString("fosterPlaceId", settleId)
                        .navigation()
                } else if (settleType == ServeTypeOp.ADOPT.serveType) {
                    ARouter.getInstance()
                        .build("/serve/adoptDetail")
                        .withString("fosterId", settleId)
                        .navigation()
                } else if (settleType == ServeTypeOp.PAIR.serveType) {
                    ARouter.getInstance()
                        .build("/serve/pairDetail")
                        .withString("pairId", settleId)
                        .navigation()
                }
            }
        }
    }
}

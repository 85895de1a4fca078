/*
 * Shows the user's growth value and level progress, and offers shortcuts to adding a pet,
 * publishing content and starting a foster, adoption or pairing serve listing. Each onResume asks
 * CommonViewModel for the user's info, and startObserve turns the result into the progress bar and
 * level labels, with a load-state screen on error. The serve shortcuts store the chosen kind in
 * serveType before requesting the authentication status, so the observer that receives the answer
 * knows where to go. The article shortcut shows a loading dialog, and both of its observers close
 * it.
 */
package com.zalreren.common.ui.activity

import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalreren.common.R
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.op.LevelOp
import com.zalreren.pethelper.op.ServeOp
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.DialogUtil
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ext.adoptOperate
import com.zalreren.pethelper.util.ext.clicksThrottleFirst
import com.zalreren.pethelper.util.ext.getLevelFull
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.obtainText
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.ext.visible
import kotlinx.android.synthetic.main.activity_experience.*

/**
 * 描述：经验值
 */
@Route(path = "/common/Experience")
class ExperienceActivity : BaseActivity<CommonViewModel>() {

    companion object {
        private const val LEVEL_COUNT = 9
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_experience
    }

    override fun initView() {
        // Finishes this screen whenever a String is posted on the "finishPublishSucBefore" bus
        // key; the observer is tied to this activity's lifecycle.
        LiveEventBus.get("finishPublishSucBefore", String::class.java).observe(this, Observer {
            finish()
        })
        // Hooks the loading, error and no-network states onto expRoot, which the showApiSuccess,
        // showApiError and showNoNetwork calls below switch between.
        initLoadSir(expRoot)

        bindClicks(
            addPetRl, articleRl, dynamicRl, questionRl, noteRl,
            fosterRl, adoptRl, pairRl, growthTv, expLl
        )
    }

    //0无 1寄养 2领养 3配对
    private var serveType = 0

    override fun initData() {

    }

    // Subscribes each view to throttled clicks, so rapid repeated taps do not start several
    // navigations or requests; the when block decides the action by which view was tapped.
    private fun bindClicks(vararg view: View) {
        view.forEach { view ->
            view.clicksThrottleFirst().subscribe {
                when (view) {
                    expLl -> {
                        ARouter.getInstance().build("/common/web")
                            .withString("title", "\u7ecf\u9a8c\u503c\u8bf4\u660e")
                            .withString("protocolUrl", SPHelper.getTip(16))
                            .navigation()
                    }
                    addPetRl -> {
                        ARouterUtil.startParameterActivity("/information/petAdd", "isAddPet", true)
                    }
                    articleRl -> {
                        // The dialog stays up until publishArticleCheckData or
                        // publishArticleCheckError closes it.
                        showLoadingDialog()
                        mViewModel.checkPublishArticle()
                    }
                    dynamicRl -> {
                        ARouter.getInstance().build("/publish/tweet")
                            .withInt("publishSource", 0)
                            .navigation()
                    }
                    questionRl -> {
                        ARouter.getInstance().build("/publish/question")
                            .withInt("publishSource", 0)
                            .navigation()
                    }
                    noteRl -> {
                        ARouter.getInstance().build("/publish/note")
                            .withInt("publishSource", 0)
                            .navigation()
                    }
                    fosterRl -> {
                        // Remembered for the userAuthenticationData observer, which runs after the
                        // request returns; the same applies to values 2 and 3 below.
                        serveType = 1
                        mViewModel.requestUserAuthentication()
                    }
                    adoptRl -> {
                        serveType = 2
                        mViewModel.requestUserAuthentication()
                    }
                    pairRl -> {
                        serveType = 3
                        mViewModel.requestUserAuthentication()
                    }
                    growthTv -> {
                        ARouter.getInstance().build("/common/ExperienceDetail")
                            .withString("growthValue", growthTv.obtainText())
                            .navigation()
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshed on every resume rather than once, so returning from a publish or serve screen
        // shows any new growth value.
        mViewModel.requestMineInfo()
    }

    override fun providerVMClass(): Class<CommonViewModel> {
        return CommonViewModel::class.java
    }

    override fun startObserve() {
        mViewModel.mineInfoData().observe(this, Observer {
            // The same growthValue feeds the progress bar, both level labels and both value
            // labels.
            ep.setCurProgress(it.growthValue)
            growthTv.setContent(it.growthValue.toString())
            lvTv.text = it.growthValue.getLevelFull()
            lvTv1.text = it.growthValue.getLevelFull()
            growthTv1.text = it.growthValue.toString()
            // Above the LV6 maximum there is no next level to show, so the gap and next-level
            // labels are hidden and the target reads as that maximum with a plus sign.
            if (it.growthValue > LevelOp.LV6.max) {
                addTv.gone()
                nextLvTv.gone()
                nextGrowthTv.text = "${LevelOp.LV6.max}+"
            } else {
                addTv.visible()
                nextLvTv.visible()
                // Shows the points still missing in the current level band; for example, with a
                // band maximum of 500 and a growthValue of 320, addTv shows "+180".
                addTv.text = "+${LevelOp.typeOf(it.growthValue).max - it.growthValue}"
                nextLvTv.text = LevelOp.typeOf(it.growthValue).nextLevel!!.max.getLevelFull()
                nextGrowthTv.text = LevelOp.typeOf(it.growthValue).max.toString()
            }
            // Switches the load state back to content once the labels are filled.
            showApiSuccess()
        })

        // A network failure gets the no-network view, and any other failure gets the generic error
        // view.
        mViewModel.mineInfoError().observe(this, Observer {
            if (isNoNetwork(it)) {
                showNoNetwork()
            } else {
                showApiError()
            }
        })

        mViewModel.userAuthenticationData().observe(this, Observer {
            // The results "0" and "2" go straight to the settle screen for the stored serveType.
            // Any other result shows a dialog that leads to the authentication screen.
            when (it.userAuthenticationIdResult) {
                "0","2" -> {
                    when (serveType) {
                        1 -> {
                            ARouter.getInstance().build("/serve/fosterSettleFirst")
                                .withBoolean("settleIsEdit", false)
                                .withBoolean("settleHideReason", false)
                                .navigation()
                        }
                        2 -> {
                            // The adoption route runs inside the adoptOperate block instead of
                            // navigating directly, unlike foster and pairing.
                            adoptOperate {
                                ARouter.getInstance().build("/serve/adoptSettleFirst")
                                    .withBoolean("settleIsEdit", false)
                                    .withBoolean("settleHideReason", false)
                                    .navigation()
                            }
                        }
                        3 -> {
                            ARouter.getInstance().build("/serve/pairSettleFirst")
                                .withBoolean("settleIsEdit", false)
                                .withBoolean("settleHideReason", false)
                                .navigation()
                        }
                    }
                }
                else -> {
                    // Copied because serveType is reset to 0 at the end of this observer, before
                    // the user can press OK. Reading the field inside onOk would always see 0.
                    val pendingServeType = serveType
                    DialogUtil.showMessageDialog(
                        this, "\u5b8c\u6210\u5b9e\u540d\u8ba4\u8bc1\u624d\u80fd\u53d1\u5e16\u54e6",
                        owner = this,
                        onOk = {
                            ARouter.getInstance().build("/serve/authMessage")
                                .withBoolean("authenticationFrom", false)
                                .withString("authenticationServeType", when (pendingServeType) {
                                        1 -> {
                                            ServeOp.FOSTER.serveType
                                        }
                                        2 -> {
                                            ServeOp.ADOPT.serveType
                                        }
                                        3 -> {
                                            ServeOp.PAIR.serveType
                                        }
                                        else -> {
                                            // A serveType outside 1 to 3 falls back to the foster
                                            // serve type.
                                            ServeOp.FOSTER.serveType
                                        }
                                    }
                                )
                                .navigation()
                        },
                        negBlock = {}
                        )
                }
            }
            // Cleared after each answer so a stale kind cannot carry over to a later
            // authentication result.
            serveType = 0
        })

        mViewModel.userAuthenticationError().observe(this, Observer {
            // Also cleared on failure, and the error text is shown as a toast.
            serveType = 0
            toast(it)
        })

        mViewModel.publishArticleCheckData().observe(this, Observer {
            dismissLoadingDialog()
            // Only a value of exactly 1 allows publishing. A null or any other value shows a tip
            // and opens the certification screen.
            if (it == null || it != 1) {
                toast(getString(R.string.publish_art_tip))
                ARouter.getInstance().build("/common/certification").navigation()
            } else {
                // Opens the article editor in create mode.
                ARouter.getInstance().build("/publish/article")
                    .withBoolean("articleIsEdit", false)
                    .navigation()
            }
        })

        mViewModel.publishArticleCheckError().observe(this, Observer {
            // Closes the loading dialog opened by the article shortcut before the error toast is
            // shown.
            dismissLoadingDialog()
            toast(it)
        })
    }
}

/*
 * Drives a points screen with a weekly check-in strip, rookie and daily task lists, a goods grid
 * and a bonus card, and shows fixed placeholder content when no user is logged in. initView sets
 * up the lists and throttled click handlers, and initData and onResume send view-model requests.
 * The observers in startObserve write each reply back into the views and adapters. The fields
 * signed, signDayIndex and score carry state between observers: sign info sets the day index that
 * a later sign success marks, and the sweet score is added to the shown total when its receipt
 * arrives.
 */
package com.zalreren.common.ui.activity

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.zalreren.common.R
import com.zalreren.common.entity.SignBean
import com.zalreren.common.entity.SignEntity
import com.zalreren.common.entity.TaskEntity
import com.zalreren.common.ui.adapter.GoodsIntegralAdapter
import com.zalreren.common.ui.adapter.IntegralAdapter
import com.zalreren.common.ui.adapter.SignAdapter
import com.zalreren.common.vm.IntegralViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.op.TaskOp
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.goodsMap
import com.zalreren.pethelper.util.ext.addOnItemChildClickListener
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindItemDecoration
import com.zalreren.pethelper.util.ext.changeInt
import com.zalreren.pethelper.util.ext.clicksThrottleFirst
import com.zalreren.pethelper.util.ext.dp2pxToInt
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.gridLayoutManager
import com.zalreren.pethelper.util.ext.isLogin
import com.zalreren.pethelper.util.ext.linearLayoutHorizontal
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.loginOperate
import com.zalreren.pethelper.util.ext.obtainText
import com.zalreren.pethelper.util.ext.setVisible
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.view.decoration.GridSpaceItemDecoration
import com.zalreren.pethelper.view.decoration.SpacesItemDecoration
import kotlinx.android.synthetic.main.activity_integral.*

@Route(path = "/common/integral")
class IntegralActivity : BaseActivity<IntegralViewModel>() {

    // Zero-based weekday of today, taken from the sign info's week minus one; the sign-success
    // observer marks this cell.
    private var signDayIndex = 0

    // Whether today is already signed; the sign button sends no request while this is true.
    private var signed = false

    // Last value from sweetScoreLive; the receipt observer adds it to the displayed total.
    private var score = 0
    private val adapterSign by lazy { SignAdapter() }
    private val adapterRookie by lazy { IntegralAdapter() }
    private val adapterDaily by lazy { IntegralAdapter() }
    private val adapterGoods by lazy { GoodsIntegralAdapter() }

    // Seven labels, Monday first, indexed by weekCheck position in buildSignEntities, so an index
    // past six would throw there.
    private val weekNames = listOf("周一", "周二", "周三", "周四", "周五", "周六", "周日")

    // One SignEntity per weekday with only its label set, giving a blank week.
    private fun createEmptySignList() = weekNames.map { SignEntity(it) }

    private fun getAdapterSign() = adapterSign

    private fun getAdapterRookie() = adapterRookie

    private fun getAdapterDaily() = adapterDaily

    private fun getAdapterGoods() = adapterGoods

    // Task rows act only for a logged-in user and a status of 0; other statuses ignore the click.
    // The position is looked up in the adapter's current data at click time.
    private fun initRv() {
        integralSignRv.linearLayoutHorizontal().bindAdapter(getAdapterSign())

        integralRookieRv.linearLayoutVertical().bindItemDecoration(SpacesItemDecoration(this)).bindAdapter(getAdapterRookie())
            .addOnItemChildClickListener { _, _, position ->
                loginOperate {
                    if (getAdapterRookie().data[position].taskStatus == 0) {
                        ARouterUtil.startActivity(getAdapterRookie().data[position].taskOp.routerPath)
                    }
                }
            }

        integralDailyRv.linearLayoutVertical().bindItemDecoration(SpacesItemDecoration(this)).bindAdapter(getAdapterDaily())
            .addOnItemChildClickListener { _, _, position ->
                loginOperate {
                    if (getAdapterDaily().data[position].taskStatus == 0) {
                        ARouterUtil.startActivity(getAdapterDaily().data[position].taskOp.routerPath)
                    }
                }
            }

        // Two-column grid with 12dp spacing; an item click opens goods detail with that item's
        // goodsId.
        integralGoodsRv.gridLayoutManager(2).bindItemDecoration(GridSpaceItemDecoration(12.dp2pxToInt))
            .bindAdapter(getAdapterGoods()).addOnItemClickListener { _, _, position ->
                ARouter.getInstance().build("/common/goodsDetail")
                    .withString("goodsId", getAdapterGoods().data[position].goodsId).navigation()
            }
    }

    override fun getLayoutResId() = R.layout.activity_integral

    // Sign info and sweet score need a login, but the goods list is requested either way with type
    // 1 and sort 1.
    override fun initData() {
        if (isLogin()) {
            mViewModel.requestSignInfo()
            mViewModel.requestSweetScore()
        } else {
            resetSignState()
        }
        mViewModel.requestGoodsList(goodsMap(type = "1", sort = 1))
    }

    // Shared by the logged-out start, a sign-info failure and refreshUnLogin: it clears the flag,
    // unselects the button, restores the sign label and shows a blank week.
    private fun resetSignState() {
        signed = false
        integralSign.isSelected = signed
        integralSign.text = "立即签到"
        getAdapterSign().setList(createEmptySignList())
    }

    // Days before today are rewritten so that 0 becomes 2 and any other value becomes 1; today and
    // later days keep their raw value, and only today gets true as the third argument. For
    // example, week 3 with weekCheck [1,0,0,...] gives states [1,2,0,...] with index 2 flagged.
    private fun buildSignEntities(bean: SignBean): MutableList<SignEntity> {
        val entities = mutableListOf<SignEntity>()
        bean.weekCheck.forEachIndexed { index, value ->
            var state = value
            if (index < bean.week - 1) {
                state = if (state == 0) 2 else 1
            }
            entities.add(SignEntity(weekNames[index], state, index == bean.week - 1))
        }
        return entities
    }

    // 防抖点击
    private infix fun View.click(action: () -> Unit) {
        // Runs the action from the throttled click stream, so rapid repeat taps trigger it once
        // per throttle window.
        clicksThrottleFirst().subscribe { action() }
    }

    override fun initView() {
        // useImmersionBar returns false, and this call sets up the bar here instead, with
        // integralBar as the title bar.
        ImmersionBar.with(this).titleBar(integralBar).keyboardEnable(true).init()

        initRv()

        integralBack click {
            onBackPressed()
        }
        integralSign click {
            loginOperate {
                // The loading dialog appears only when a request is sent; signSuccessLive or
                // signErrorLive dismisses it.
                if (!signed) {
                    showLoadingDialog()
                    mViewModel.requestSign()
                }
            }
        }
        integralDetail click {
            loginOperate {
                ARouter.getInstance().build("/common/IntegralDetail").navigation()
            }
        }
        // Opens the web screen titled with this view's text, loading the URL returned by
        // SPHelper.getTip(21).
        integralSignDetail click {
            ARouter.getInstance().build("/common/web")
                .withString("title", integralSignDetail.obtainText())
                .withString("protocolUrl", SPHelper.getTip(21))
                .navigation()
        }
        integralRookieMore click {
            loginOperate {
                ARouter.getInstance().build("/common/rookieTask").navigation()
            }
        }
        integralGoodsMore click {
            ARouter.getInstance().build("/common/goodsList").navigation()
        }
        // Checks certification first; certifyStateLive then chooses between the article editor and
        // the certification screen.
        integralGo click {
            showLoadingDialog()
            mViewModel.requestCertifyState()
        }
    }

    override fun loadErrorClick() {
        mViewModel.retry()
    }


    // Runs on every return to the screen, so the points total and task states are requested again.
    // When logged out, the total shows 0 and fixed task lists are shown instead.
    override fun onResume() {
        super.onResume()
        if (isLogin()) {
            mViewModel.requestIntegral()
        } else {
            integralNum.setContent("0")
        }
        if (isLogin()) {
            mViewModel.requestTaskStatus()
        } else {
            integralRookieRoot.visible()
            integralDailyRoot.visible()
            getAdapterRookie().setList(mutableListOf(TaskEntity(TaskOp.T_1), TaskEntity(TaskOp.T_2), TaskEntity(TaskOp.T_3)))
            getAdapterDaily().setList(
                mutableListOf(
                    TaskEntity(TaskOp.T_19),
                    TaskEntity(TaskOp.T_20),
                    TaskEntity(TaskOp.T_21),
                    TaskEntity(TaskOp.T_24)
                )
            )
        }
    }


    override fun useImmersionBar() = false

    override fun providerVMClass() = IntegralViewModel::class.java

    override fun startObserve() {
        mViewModel.apply {
            integralLive().observe(this@IntegralActivity) {
                integralNum.setContent(it.toString())
            }

            integralErrorLive().observe(this@IntegralActivity) {
                integralNum.setContent("0")
            }

            signInfoLive().observe(this@IntegralActivity) {
                // A dayCheck of 1 is treated as signed today; week counts from 1, so it is stored
                // minus one.
                signed = it.dayCheck == 1
                signDayIndex = it.week - 1
                integralSign.isSelected = signed
                if (signed) {
                    integralSign.text = "今日已签到"
                } else {
                    integralSign.text = "立即签到"
                }
                getAdapterSign().setList(buildSignEntities(it))
            }

            signInfoErrorLive().observe(this@IntegralActivity) {
                resetSignState()
            }

            // Marks the stored day locally through markSigned instead of reloading sign info, then
            // requests the points total again.
            signSuccessLive().observe(this@IntegralActivity) {
                dismissLoadingDialog()
                signed = true
                integralSign.isSelected = signed
                integralSign.text = "今日已签到"
                getAdapterSign().markSigned(signDayIndex)
                mViewModel.requestIntegral()
            }

            signErrorLive().observe(this@IntegralActivity) {
                dismissLoadingDialog()
                toast("签到失败")
            }

            taskStatusLive().observe(this@IntegralActivity) {
                integralRookieRoot.visible()
                integralDailyRoot.visible()
                // Maps each reply to a TaskEntity, drops ids that resolve to TaskOp.NULL and ids
                // 14, 22 and 23, then sorts by id.
                it.map { TaskEntity(TaskOp.typeOf(it.taskId), it.finish) }.filter {
                    it.taskOp.taskId != TaskOp.NULL.taskId
                            && it.taskOp.taskId != 14
                            && it.taskOp.taskId != 22
                            && it.taskOp.taskId != 23
                }.sortedBy { it.taskOp.taskId }.apply {
                    // The first 13 id-sorted tasks form the rookie group. They are sorted by
                    // status, and since sortedBy is stable, id order holds within a status. The
                    // first three of that group are shown.
                    getAdapterRookie().setList(
                        subList(0, 13).sortedBy { it.taskOp.taskId }.sortedBy { it.taskStatus }
                            .subList(0, 3)
                    )
                    //存在状态为0的任务时显示
                    integralRookieRoot.setVisible(
                        getAdapterRookie().data.count { it.taskStatus == 0 } > 0
                    )
                    // Everything from index 13 on becomes the daily list, ordered by status.
                    getAdapterDaily().setList(subList(13, size).sortedBy { it.taskStatus })
                }
            }

            taskStatusErrorLive().observe(this@IntegralActivity) {
                integralRookieRoot.gone()
                integralDailyRoot.gone()
            }

            goodsListLive().observe(this@IntegralActivity) {
                // An empty page hides the whole goods section rather than showing an empty grid.
                if (it.records.isNotEmpty()) {
                    integralGoodsRoot.visible()
                    getAdapterGoods().setList(it.records)
                } else {
                    integralGoodsRoot.gone()
                }
            }

            goodsListErrorLive().observe(this@IntegralActivity) {
                integralGoodsRoot.gone()
            }

            certifyStateLive().observe(this@IntegralActivity) {
                dismissLoadingDialog()
                // A certify state of 1 opens the article editor in create mode; any other value
                // shows a tip and opens certification.
                if (it == 1) {
                    ARouter.getInstance().build("/publish/article")
                        .withBoolean("articleIsEdit", false).navigation()
                } else {
                    toast(getString(R.string.publish_art_tip))
                    ARouter.getInstance().build("/common/certification").navigation()
                }
            }

            certifyStateErrorLive().observe(this@IntegralActivity) {
                dismissLoadingDialog()
                toast(it)
            }

            sweetScoreLive().observe(this@IntegralActivity) {
                score = it
                integralScore.text = "+" + score + "豆"
                // The claim card shows only for a positive score.
                sweetCv.setVisible(score > 0)
            }

            receiveSweetLive().observe(this@IntegralActivity) {
                dismissLoadingDialog()
                toast("领取成功")
                // Parses the displayed total with changeInt and adds score instead of refetching;
                // for example, a shown 120 plus a score of 5 displays 125.
                integralNum.obtainText().changeInt().plus(score).toString()
                    .apply { integralNum.setContent(this) }
                sweetCv.gone()
            }

            receiveSweetErrorLive().observe(this@IntegralActivity) {
                dismissLoadingDialog()
                toast(it)
            }
        }
    }

    // After login, only sign info is requested here; the points total and tasks are requested by
    // onResume.
    override fun refreshLogin() {
        mViewModel.requestSignInfo()
    }

    // On logout, the check-in strip and button go back to their unsigned, blank state.
    override fun refreshUnLogin() {
        resetSignState()
    }
}

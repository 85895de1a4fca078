/*
 * Shows one breeding order for the user and lets them cancel it, comment on it, message or call
 * the other party, or open the breeding listing. Loading is a chain: the order detail arrives
 * first, then for appraised or closed orders the comment, then the reply if the comment has any.
 * Each branch of the chain ends in refreshOrderView and showApiSuccess. orderType, updateTime and
 * hasReply must be set before refreshOrderView runs, because it reads all three. A local cancel or
 * comment changes orderType without a refetch and posts the new type id on
 * "refreshPairUserOrderList".
 */
package com.zalreren.serve.ui.activity

import com.zalreren.common.vm.getTimSign
import android.content.Intent
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.op.EvaluationOp
import com.zalreren.pethelper.op.PairOrderTypeOp
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.getCancelPairOrder
import com.zalreren.pethelper.util.TimeConvertUtil
import com.zalreren.pethelper.util.TimeUtil
import com.zalreren.pethelper.util.ext.changeFloat
import com.zalreren.pethelper.util.ext.changeInt
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isNullOrBlank
import com.zalreren.pethelper.util.ext.obtainText
import com.zalreren.pethelper.util.ext.setGone
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.util.ext.checkTimLogin
import com.zalreren.pethelper.util.ext.dealBirthday
import com.zalreren.pethelper.util.ext.dealPetGender
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.loginTim
import com.zalreren.pethelper.view.popWindow.AutoCancelOrderDialog
import com.zalreren.serve.databinding.ActivityPairUserOrderDetailBinding
import com.zalreren.serve.vm.PairOrderViewModel

/**
 * 配种订单详情
 * */
@Route(path = "/serve/pairUserOrderDetail")
class PairUserOrderDetailActivity : BaseActivity<ActivityPairUserOrderDetailBinding, PairOrderViewModel>() {

    companion object {
        /**
         * Request code for opening the comment screen; onActivityResult matches on it.
         */
        private const val REQUEST_COMMENT = 1
    }

    /**
     * Filled from the "pairOrderId" extra. Used for the detail fetch, cancellation, the comment
     * screen and the comment lookup; it stays empty if the extra is missing.
     */
    @Autowired(name = "pairOrderId")
    @JvmField
    var pairOrderId: String = ""

    /** 是否有回复*/
    private var hasReply = false

    /** 用户id*/
    private var userId: String = ""

    /** 联系电话*/
    private var pairContact: String = ""

    /** 配种id*/
    private var pairOrderTableId: String = ""

    /** 取消理由*/
    private var cancelReason: String = ""

    /** 取消时间、评论时间*/
    private var updateTime: String = ""

    /** 订单类型（默认待确认）*/
    private var orderType = PairOrderTypeOp.CONFIRMING

    /** 取消订单 dialog*/
    private val autoCancelDialog: AutoCancelOrderDialog by lazy {
            // Created once on first use and reused. The save block keeps the reason so the
            // cancelSuccess observer can show it after the request succeeds.
            AutoCancelOrderDialog.newInstance().showUser(true).setSaveBlock {
                    cancelReason = it
                    showLoadingDialog()
                    mViewModel.cancelPairOrder(getCancelPairOrder(cancelReason, pairOrderId))
            }
    }

    override fun providerVMClass(): Class<PairOrderViewModel> = PairOrderViewModel::class.java

    override fun initData() {
            // Starts the detail → comment → reply loading chain.
            mViewModel.getPairUserOrderDetail(pairOrderId)
    }

    override fun initView() {
            // Passes the scroll view to initLoadSir; the observers' showNoNetwork, showApiError
            // and showApiSuccess calls report load state for this screen.
            initLoadSir(binding.scrollView)
    }

    override fun loadErrorClick() {
            // A retry restarts the whole chain from the order detail, not just the step that
            // failed.
            mViewModel.getPairUserOrderDetail(pairOrderId)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            super.onActivityResult(requestCode, resultCode, data)
            // The branch runs for any result code, as long as the request code matches and data is
            // present.
            if (requestCode == REQUEST_COMMENT && data != null) {
                    // 评论完成, 前端显示
                    val forsterCommentContent = data.getStringExtra("forsterCommentContent")
                    binding.commentTv.text = forsterCommentContent ?: ""

                    val forsterCommentScore = data.getStringExtra("forsterCommentScore")
                    // A missing score falls back to "0", which gives a 0 rating.
                    binding.commentScoreRating.rating = (forsterCommentScore ?: "0").changeFloat()
                    // The comment was just written by the current user, so the avatar and nickname
                    // come from SPHelper rather than from the server.
                    ImageLoader.loadAvatar(this, SPHelper.userAvatar, binding.commentUserIv)
                    binding.commentUserName.text = SPHelper.userNickname
                    // The current time is formatted as "yyyy-MM-dd HH:mm:ss" and then turned into
                    // a relative time, the same way fetched comments are shown.
                    binding.commentDateTv.text =
                            TimeConvertUtil.convertBeforeTime(TimeUtil.getCurrentDateTime("yyyy-MM-dd HH:mm:ss"))

                    // The status moves to APPRAISED locally. hasReply is still false from the
                    // earlier state, so the reply row stays hidden.
                    orderType = PairOrderTypeOp.APPRAISED
                    LiveEventBus.get("refreshPairUserOrderList", String::class.java)
                            .post(orderType.typeId)
                    refreshOrderView()
            }
    }

    override fun onClick() {
            // The avatar opens the other user's profile, using userId taken from the detail
            // response.
            binding.pairBusIv.invoke { ARouterUtil.goToPerson(userId, binding.pairBusNameTv.obtainText()) }
            binding.pairCall.invoke { callTel(pairContact) }
            // Once checkTimLogin's block runs, a TIM signature is requested. The timSign observer
            // uses it to call loginTim, and both loginTim callbacks close the loading dialog.
            binding.pairBusLetter.invoke {
            checkTimLogin(true, userId, binding.pairBusNameTv.obtainText()) {
                    showLoadingDialog()
                    mViewModel.getTimSign()
            } }
            binding.cancelTv.invoke { autoCancelDialog.show(supportFragmentManager, "AutoCancelOrderDialogTAG") } // 取消订单
            // Opened for a result so that onActivityResult can show the new comment right away.
            binding.customOrderTv.invoke { // 评论
            ARouter.getInstance().build("/serve/pairOrderComment")
                            .withString("pairOrderId", pairOrderId)
                            .navigation(this, REQUEST_COMMENT)
            }
            // pairOrderTableId is empty until the detail has loaded.
            binding.pairShopRl.invoke {
            ARouter.getInstance().build("/serve/pairDetail")
                            .withString("pairId", pairOrderTableId) // 查看配种详情
                            .navigation()
            }
    }

    override fun startObserve() {
            // 订单详情
            mViewModel.pairOrderDetail.observe(this) { r ->
                     this.orderType = PairOrderTypeOp.typeOf(r.pairOrderStatus)

                    // Only the first image of the comma-separated list is shown. A value without a
                    // comma is used whole.
                    ImageLoader.loadCorner(this, r.pairPetImage.split(",")[0], binding.pairIv)
                    binding.pairNameTv.text = r.pairTitle
                    "${r.publishPetNickname} ${r.publishBreedName} ${dealPetGender(r.pairPetGender)} ${
                            dealBirthday(r.pairPetBirthday, "")
                    }".also { binding.pairDesTv.text = it }
                    binding.pairAddrTv.text = r.pairAddress
                    ImageLoader.loadAvatar(this, r.userAvatar, binding.pairBusIv)
                    binding.pairBusNameTv.text = r.userNickname

                    this.pairOrderTableId = r.pairOrderTableId
                    this.userId = r.userId
                    this.pairContact = r.pairContact

                    // The call button is hidden when no contact number is present.
                    binding.pairCall.setGone(r.pairContact.isNullOrBlank()) // 联系人
                    binding.telTv.isVisible = r.mobileAuthenticationResult
                    binding.identifyTv.isVisible = r.userAuthenticationIdResult
                    binding.cancelReasonTv.text = r.pairOrderCancelReason

                    // Kept so that refreshOrderView can show it as the end date for APPRAISED and
                    // CLOSE orders.
                    this.updateTime = r.updateTime
                    binding.yyDateTv.text = r.pairOrderTime
                    "${r.applyPetNickname} ${r.applyBreedName} ${dealPetGender(r.applyPetGender)} ${
                            dealBirthday(r.applyPetBirthday, "")
                    }".also { binding.petDesTv.text = it }
                    // A blank remark shows the placeholder "暂无备注" instead.
                    binding.remarkTv.text = if (r.pairOrderRemark.isNullOrBlank()) "暂无备注" else r.pairOrderRemark
                    binding.orderNoTv.text = r.pairOrderNo
                    binding.orderStartDateTv.text = r.createTime


                    // For appraised or closed orders, showing the view and signalling success
                    // waits until the comment (and reply) arrive. A CLOSE order still fetches the
                    // comment, but refreshOrderView hides the comment section for it.
                    if (orderType == PairOrderTypeOp.APPRAISED || orderType == PairOrderTypeOp.CLOSE) {
                            mViewModel.getPairCommentByOrderId(pairOrderId, EvaluationOp.PAIR)
                    } else {
                            refreshOrderView()
                            showApiSuccess()
                    }
            }
            // No-network failures and other failures get different error states.
            mViewModel.pairOrderDetailError.observe(this) { if (isNoNetwork(it)) showNoNetwork() else showApiError() }

            mViewModel.timSign.observe(this) {
                    loginTim(
                            SPHelper.userId,
                            userId,
                            binding.pairBusNameTv.obtainText(),
                            it,
                            { dismissLoadingDialog() },
                            { dismissLoadingDialog() }
                    )
            }
            // A signature failure closes the loading dialog and shows the message as a toast.
            mViewModel.timSignError.observe(this) { dismissLoadingDialog(); toast(it) }

            // Runs after a successful cancel. The reason the dialog saved is shown and then
            // cleared, so the next cancel starts empty.
            mViewModel.cancelSuccess.observe(this) {
                    dismissLoadingDialog()
                    autoCancelDialog.dismiss()
                    binding.cancelReasonTv.text = cancelReason
                    cancelReason = ""

                    // The status is set to CLOSE locally and broadcast so that the order list can
                    // update.
                    orderType = PairOrderTypeOp.CLOSE
                    LiveEventBus.get("refreshPairUserOrderList", String::class.java)
                            .post(orderType.typeId)
                    refreshOrderView()
            }
            mViewModel.cancelError.observe(this) { dismissLoadingDialog(); toast(it) }

            // 评论
            mViewModel.comment.observe(this) {
                    binding.commentTv.text = it.evaluationContent
                    ImageLoader.loadAvatar(this, it.userAvatar, binding.commentUserIv)
                    binding.commentUserName.text = it.userNickname
                    binding.commentDateTv.text = TimeConvertUtil.convertBeforeTime(it.createTime)
                    binding.commentScoreRating.rating = it.evaluationScore.changeFloat()
                    // replyCount is parsed with changeInt; for example, "2" fetches the reply
                    // through evaluationReplyId. hasReply is set before refreshOrderView so
                    // replyRl matches the data.
                    if (it.replyCount.changeInt() > 0) { // 回复
                            hasReply = true
                            mViewModel.getPairReplyById(it.evaluationReplyId)
                    } else {
                            hasReply = false
                            refreshOrderView()
                            showApiSuccess()
                    }
            }
            // A comment load failure uses the same network check as the detail load.
            mViewModel.commentError.observe(this) { if (isNoNetwork(it)) showNoNetwork() else showApiError() }

            // 回复
            mViewModel.fosterReply.observe(this) {
                    binding.replyTv.text = it.evaluationReplyContent
                    ImageLoader.loadAvatar(this, it.userAvatar, binding.replyUserIv)
                    binding.replyUserName.text = it.userNickname
                    binding.replyDateTv.text = TimeConvertUtil.convertBeforeTime(it.createTime)

                    refreshOrderView()
                    showApiSuccess()
            }
            // A reply load failure ends the chain in an error state, just like the earlier steps.
            mViewModel.fosterReplyError.observe(this) { if (isNoNetwork(it)) showNoNetwork() else showApiError() }
    }

    // 刷新订单view
    private fun refreshOrderView() {
            // The status label text and colour both come from the current orderType.
            binding.orderStatusTv.setText(orderType.desc)
            binding.orderStatusTv.setTextColor(getCol(orderType.colorRes))

            // Maps the status to visible sections. CONFIRMING and COMPLETING show the cancel
            // button. APPRAISING shows the comment button. APPRAISED shows the comment, plus the
            // reply only when hasReply is true. CLOSE shows the cancel reason. For example, an
            // APPRAISED order with replyCount "0" shows the comment but hides replyRl. Any other
            // type leaves the views as they were.
            when (orderType) {
                    PairOrderTypeOp.CONFIRMING, PairOrderTypeOp.COMPLETING  -> {
                            // Orders still in progress have no end date yet, so a dash is shown
                            // instead.
                            binding.orderEndDateTv.text = "——"
                            binding.cancelReasonLl.gone()
                            binding.commentLl.gone()
                            binding.cancelRl.visible()
                            binding.cancelTv.visible()
                            binding.customOrderTv.gone()
                    }
                    PairOrderTypeOp.APPRAISING                 -> {
                            binding.orderEndDateTv.text = "——"
                            binding.cancelReasonLl.gone()
                            binding.commentLl.gone()
                            binding.cancelRl.visible()
                            binding.cancelTv.gone()
                            binding.customOrderTv.visible()
                    }
                    PairOrderTypeOp.APPRAISED                  -> {
                            binding.orderEndDateTv.text = updateTime
                            binding.cancelReasonLl.gone()
                            binding.commentLl.visible()
                            binding.replyRl.isVisible = hasReply
                            binding.cancelRl.gone()
                    }
                    PairOrderTypeOp.CLOSE                      -> {
                            binding.orderEndDateTv.text = updateTime
                            binding.cancelReasonLl.visible()
                            binding.commentLl.gone()
                            binding.cancelRl.gone()
                    }
                    else                                       -> {
                    }
            }
    }
}

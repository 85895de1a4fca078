/*
 * Shows one pairing order from the business side and moves it through its statuses. Loading chains
 * through observers: the detail sets orderType and fills the views, the APPRAISED status also
 * fetches the comment, and a replied comment also fetches the reply. Only the last step of that
 * chain calls refreshStatusViews and showApiSuccess. The cancel, advance and reply actions each
 * end in a success observer that updates local state instead of reloading. For cancel and advance
 * it also posts "pairOrderId:typeId" to the order list. cancelReason and replyContent carry dialog
 * input across to those observers.
 */
package com.zalreren.serve.ui.activity

import com.zalreren.common.vm.getTimSign
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.op.EvaluationOp
import com.zalreren.pethelper.op.PairOrderTypeOp
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.TextUtil
import com.zalreren.pethelper.util.TimeConvertUtil
import com.zalreren.pethelper.util.TimeUtil
import com.zalreren.pethelper.util.addFosterReplyMap
import com.zalreren.pethelper.util.getCancelPairOrder
import com.zalreren.pethelper.util.updatePairOrderStatus
import com.zalreren.pethelper.util.ext.changeFloat
import com.zalreren.pethelper.util.ext.changeInt
import com.zalreren.pethelper.util.ext.checkTimLogin
import com.zalreren.pethelper.util.ext.dealBirthday
import com.zalreren.pethelper.util.ext.dealPetGender
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.isNullOrBlank
import com.zalreren.pethelper.util.ext.loginTim
import com.zalreren.pethelper.util.ext.obtainText
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.view.popWindow.AutoCancelOrderDialog
import com.zalreren.pethelper.view.popWindow.CancelOrderDialog
import com.zalreren.serve.R
import com.zalreren.serve.databinding.ActivityPairBusinessOrderDetailBinding
import com.zalreren.serve.vm.PairOrderViewModel

/**
 * 配对订单详情界面
 */
@Route(path = "/serve/pairBusinessOrderDetail")
class PairBusinessOrderDetailActivity : BaseActivity<ActivityPairBusinessOrderDetailBinding, PairOrderViewModel>() {

    // 配对订单id
    @JvmField
    @Autowired(name = "pairOrderId")
    var pairOrderId: String = ""

    /**
     * Set by the cancel dialog before the request, shown in cancelReasonTv by the cancelSuccess
     * observer, then cleared.
     */
    private var cancelReason: String = ""
    /**
     * True only when the loaded comment's replyCount converts to 0, and false again after a reply
     * is added; in APPRAISED it chooses between showing the reply block and the reply button.
     */
    private var noReply: Boolean = false
    /**
     * Holds the text typed in the reply dialog until addReplySuccess puts it into replyTv and
     * clears it.
     */
    private var replyContent: String = ""
    /**
     * Both evaluation ids stay empty until the comment observer fills them, so a reply sent before
     * the comment loads would carry empty ids.
     */
    private var evaluationId: String = ""
    private var evaluationUserId: String = ""
    /**
     * Taken from the order detail; the profile link, the IM check and the IM login all use it.
     */
    private var pairOrderUserId: String = ""
    /**
     * Shown as the order end time only in the APPRAISED and CLOSE states; the other states show a
     * dash.
     */
    private var updateTime: String = ""
    /***
     * 当前订单状态
     */
    private var orderType : PairOrderTypeOp = PairOrderTypeOp.CONFIRMING

    /**
     * 取消订单弹窗
     */
    private val autoCancelDialog: AutoCancelOrderDialog by lazy {
        // Built once on first use and reused, so every later show and dismiss acts on the same
        // dialog instance.
        AutoCancelOrderDialog.newInstance()
            .showUser(false)
            .setSaveBlock { reason ->
                cancelReason = reason
                // The loading dialog is dismissed only by the cancelSuccess or cancelError
                // observer.
                showLoadingDialog()
                mViewModel.cancelPairOrder(getCancelPairOrder(reason, pairOrderId))
            }
    }

    /**
     * 回复评价弹窗
     */
    private val replyOrderDialog: CancelOrderDialog by lazy {
        // The save block runs addPairReply, which completes in addReplySuccess or addReplyError.
        CancelOrderDialog.newInstance()
            .setStr("回复评价")
            .setSaveBlock { content ->
                replyContent = content
                showLoadingDialog()
                // The body pairs the user's text with the evaluation ids saved by the comment
                // observer.
                mViewModel.addPairReply(addFosterReplyMap(content, evaluationId, pairOrderId, evaluationUserId))
            }
    }

    /**
     * Starts the load chain; views stay in the LoadSir state until a chain end calls
     * showApiSuccess.
     */
    override fun initData() {
        // 配对订单详情
        mViewModel.getPairBusinessOrderDetail(pairOrderId)
    }

    /**
     * The agreement text view needs LinkMovementMethod, otherwise the ClickableSpan set below
     * never receives taps.
     */
    override fun initView() {
        // 初始化LoadSir
        initLoadSir(binding.scrollView)
        // 处理服务协议按钮点击事件
        binding.agreementTv.movementMethod = LinkMovementMethod.getInstance()
        TextUtil.getBuilder("")
                .append("我同意 ")
                .append("《甜宠配对协议》")
                .setForegroundColor(getCol(R.color.colorPrimary))
                .setClickSpan(AgreementClickSpan())
                .into(binding.agreementTv)
    }

    /**
     * Retry after a load error repeats the same detail request as initData.
     */
    override fun loadErrorClick() {
        // 配对订单详情
        mViewModel.getPairBusinessOrderDetail(pairOrderId)
    }

    override fun onClick() {
        // 同意协议选中/取消
        binding.agreementLl.invoke {
            // Lets a tap anywhere in the agreement row toggle the checkbox that
            // performStatusAction checks.
            binding.agreementCk.isChecked = !binding.agreementCk.isChecked
        }
        // 进入用户个人主页
        binding.userLl.invoke {
            ARouterUtil.goToPerson(pairOrderUserId, binding.userNameTv.obtainText())
        }
        // 点击和配对者沟通
        binding.connectUserRl.invoke {
            // 拉取接口，判断是否登录腾讯IM
            checkTimLogin(true, pairOrderUserId, binding.userNameTv.obtainText()) {
                // The loading dialog opened here is closed by either loginTim callback in the
                // timSign observer, or by timSignError.
                showLoadingDialog()
                mViewModel.getTimSign()
            }
        }
        // 点击取消订单
        binding.cancelOrderTv.invoke {
            // Opens the shared lazy cancel dialog; its save block sends the request.
            autoCancelDialog.show(supportFragmentManager, "AutoCancelOrderDialogTAG")
        }
        binding.customOrderTv.invoke {
            // One button whose action depends on the current orderType.
            performStatusAction()
        }
    }

    /**
     * Decides what the status button does. In CONFIRMING with the agreement unchecked it only
     * shows a toast; once checked it requests the next status. COMPLETING advances with no check.
     * APPRAISED opens the reply dialog. Other states do nothing.
     */
    private fun performStatusAction() {
        when (orderType) {
            // 确认订单
            PairOrderTypeOp.CONFIRMING -> {
                when {
                    !binding.agreementCk.isChecked -> "请先同意《甜宠配对协议》".toast()
                    // 更新订单到下一状态
                    else -> {
                        showLoadingDialog()
                        // orderType is not changed here; only updateStatusSuccess advances it, so
                        // a failed request leaves the screen in the same state.
                        mViewModel.updatePairOrderStatus(updatePairOrderStatus(pairOrderId, orderType.nextOrderType))
                    }
                }
            }
            // 更新订单到下一状态
            PairOrderTypeOp.COMPLETING -> {
                showLoadingDialog()
                mViewModel.updatePairOrderStatus(updatePairOrderStatus(pairOrderId, orderType.nextOrderType))
            }
            // 回复主人评论
            PairOrderTypeOp.APPRAISED -> replyOrderDialog.show(supportFragmentManager, "CancelOrderDialog")
            else -> {}
        }
    }

    /**
     * Registers every observer. The detail, comment and reply observers form one chain, so each
     * load path ends in exactly one refreshStatusViews and showApiSuccess call.
     */
    override fun startObserve() {
        // 配对订单详情
        mViewModel.pairOrderDetail.observe(this) {
            // 更新配对状态
            orderType = PairOrderTypeOp.typeOf(it.pairOrderStatus)
            // 订单备注
            binding.orderRemakeTv.text = if (it.pairOrderRemark.isNullOrBlank()) "暂无备注" else it.pairOrderRemark
            // 配对订单用户头像
            ImageLoader.loadAvatar(this@PairBusinessOrderDetailActivity, it.userAvatar, binding.userAvarTv)
            // 配对订单用户昵称
            binding.userNameTv.text = it.userNickname
            // 配对订单用户id
            pairOrderUserId = it.pairOrderUserId
            // 订单编号
            binding.orderNoTv.text = it.pairOrderNo
            // 订单创建时间
            binding.orderStartDateTv.text = it.createTime

            // 订单更新时间，用于显示订单结束时间
            updateTime = it.updateTime

            // 配对时间
            binding.dateTv.text = it.pairOrderTime
            // 申请配对的宠物信息
            binding.yyDesTv.text =
                "${it.applyPetNickname}" +
                " ${it.applyBreedName}" +
                " ${dealPetGender(it.applyPetGender)}" +
                " ${dealBirthday(it.applyPetBirthday, "")}"
            // 发布者的宠物信息
            binding.pdDesTv.text = "${it.publishPetNickname}" +
                    " ${it.publishBreedName}" +
                    " ${dealPetGender(it.pairPetGender)}" +
                    " ${dealBirthday(it.pairPetBirthday, "")}"
            // 取消原因
            binding.cancelReasonTv.text = it.pairOrderCancelReason

            // 订单状态是已评价，请求评论数据
            if (orderType == PairOrderTypeOp.APPRAISED) {
                // For APPRAISED, views and showApiSuccess wait for the comment and, when needed,
                // the reply; a failure along the way shows the error page instead.
                mViewModel.getPairCommentByOrderId(pairOrderId, EvaluationOp.PAIR)
            }else{
                // Every status other than APPRAISED is complete with the detail alone.
                refreshStatusViews()
                showApiSuccess()
            }
        }
        // 请求配对订单详情失败
        mViewModel.pairOrderDetailError.observe(this) {
            // A no-network error gets its own page; any other error shows the generic API error
            // page.
            if (isNoNetwork(it)) {
                showNoNetwork()
            } else showApiError()
        }

        // 请求该订单相关的评论
        mViewModel.comment.observe(this) {
            // 评价者id
            evaluationUserId = it.evaluationUserId
            // 评论id
            evaluationId = it.evaluationId
            // 评价内容
            binding.commentTv.text = it.evaluationContent
            // 评价者头像
            ImageLoader.loadAvatar(this, it.userAvatar, binding.commentUserIv)
            // 评价者昵称
            binding.commentUserName.text = it.userNickname
            // 评价时间
            binding.commentDateTv.text = TimeConvertUtil.convertBeforeTime(it.createTime)
            // 设置评分
            binding.commentScoreRating.rating = it.evaluationScore.changeFloat()

            // 如果是未回复评论
            if (it.replyCount.changeInt() == 0) {
                // For example, a replyCount of "0" converts to 0, so the reply button is shown and
                // no reply request is made.
                noReply = true
                refreshStatusViews()
                showApiSuccess()
            } else {
                // 获取回复内容
                mViewModel.getPairReplyById(it.evaluationReplyId)
            }
        }
        // 请求该订单相关的评论失败
        mViewModel.commentError.observe(this) {
            // Comment failures use the same error routing as detail failures.
            if (isNoNetwork(it)) {
                showNoNetwork()
            } else showApiError()
        }
        // 请求回复详情
        mViewModel.fosterReply.observe(this) {
            // 回复者头像
            ImageLoader.loadAvatar(this, it.userAvatar, binding.replyUserIv)
            // 回复者昵称
            binding.replyUserName.text = it.userNickname
            // 回复内容
            binding.replyTv.text = it.evaluationReplyContent
            // 回复时间
            binding.replyDateTv.text = TimeConvertUtil.convertBeforeTime(it.createTime)
            // End of the load chain when the comment already has a reply; noReply keeps its
            // default false, so the reply block is shown.
            refreshStatusViews()
            showApiSuccess()
        }

        // 请求回复详情失败
        mViewModel.fosterReplyError.observe(this) {
            // Same error routing for the reply request.
            if (isNoNetwork(it)) {
                showNoNetwork()
            } else showApiError()
        }
        // 获取过签名后直接登录腾讯IM
        mViewModel.timSign.observe(this) {
            // Uses the fetched signature to log in as the current user and talk to the order's
            // user; success and failure both only close the loading dialog.
            loginTim(SPHelper.userId, pairOrderUserId, binding.userNameTv.obtainText(), it, { dismissLoadingDialog() }, { dismissLoadingDialog() })
        }
        // 获取签名失败
        mViewModel.timSignError.observe(this) {
            // Shows the error text as a toast.
            dismissLoadingDialog()
            it.toast()
        }
        // 取消订单成功
        mViewModel.cancelSuccess.observe(this) {
            // Closes the cancel dialog itself, since its save block only starts the request.
            autoCancelDialog.dismiss()
            dismissLoadingDialog()
            // Shows the reason the user just typed instead of reloading the order.
            binding.cancelReasonTv.text = cancelReason
            cancelReason = ""
            // 状态更新为订单失败
            orderType = PairOrderTypeOp.CLOSE
            // 通知配对订单列表更新状态
            LiveEventBus.get("refreshPairBusinessOrderList", String::class.java).post("$pairOrderId:${orderType.typeId}")
            // CLOSE hides the agreement, comment and cancel areas and shows the cancel reason.
            refreshStatusViews()
        }
        // 取消订单失败
        mViewModel.cancelError.observe(this) {
            // On failure the cancel dialog stays open with its input, so the user can retry.
            dismissLoadingDialog()
            it.toast()
        }
        // 更新订单状态成功
        mViewModel.updateStatusSuccess.observe(this) {
            // Moves to nextOrderType on the client without reloading; for example CONFIRMING
            // becomes whatever its nextOrderType is, and that id is what gets posted to the list.
            dismissLoadingDialog()
            // 更新配对状态
            orderType = orderType.nextOrderType
            // 通知配对订单列表更新状态
            LiveEventBus.get("refreshPairBusinessOrderList", String::class.java).post("$pairOrderId:${orderType.typeId}")
            // Redraws the status text, the button label and the section visibility for the new
            // status.
            refreshStatusViews()
        }
        // 更新订单状态失败
        mViewModel.updateStatusError.observe(this) {
            // A failed status update keeps the old orderType.
            dismissLoadingDialog()
            it.toast()
        }
        // 添加回复成功
        mViewModel.addReplySuccess.observe(this) {
            // The reply block is filled from the saved profile of the current user and the current
            // time, not from the server.
            dismissLoadingDialog()
            // 关闭回复评价弹窗
            replyOrderDialog.dismiss()
            // 回复者头像
            ImageLoader.loadAvatar(this, SPHelper.userAvatar, binding.replyUserIv)
            // 回复者昵称
            binding.replyUserName.text = SPHelper.userNickname
            // 回复时间
            binding.replyDateTv.text = TimeConvertUtil.convertBeforeTime(TimeUtil.getCurrentDateTime("yyyy-MM-dd HH:mm:ss"))
            // 设置回复内容
            binding.replyTv.text = replyContent
            replyContent = ""
            // Clearing noReply makes refreshStatusViews show the reply block and hide the button
            // row.
            noReply = false
            refreshStatusViews()
        }
        // 添加回复失败
        mViewModel.addReplyError.observe(this) {
            dismissLoadingDialog()
            it.toast()
        }
    }

    /**
     * Tells BaseActivity which ViewModel class to create for mViewModel.
     */
    override fun providerVMClass(): Class<PairOrderViewModel> = PairOrderViewModel::class.java

    /**
     * Redraws the screen from orderType. The status text, color and button label come from the
     * enum; each branch then sets the sections. A view that a branch does not touch keeps its
     * earlier visibility, for example cancelOrderTv in APPRAISED after a reply.
     */
    private fun refreshStatusViews() {
        with(binding) {
            // desc, orderDetailDes and colorRes all come from the current PairOrderTypeOp value.
            orderStatusTv.text = orderType.desc
            customOrderTv.text = orderType.orderDetailDes
            orderStatusTv.setTextColor(getCol(orderType.colorRes))
            when (orderType) {
                PairOrderTypeOp.CONFIRMING -> {
                    // 展示订单结束时间
                    orderEndDateTv.text = "——"
                    // 展示同意配对协议checkbox
                    agreementLl.visible()
                    // 隐藏订单完成后取消原因
                    cancelReasonLl.gone()
                    // 隐藏评价的部分
                    commentLl.gone()
                    // 展示取消按钮
                    cancelRl.visible()
                    // Both the container and the cancel button are set visible, because the
                    // APPRAISED no-reply branch may have hidden the button earlier.
                    cancelOrderTv.visible()
                }
                PairOrderTypeOp.COMPLETING -> {
                    // 展示订单结束时间
                    orderEndDateTv.text = "——"
                    // 隐藏同意配对协议checkbox
                    agreementLl.gone()
                    // 隐藏评价的部分
                    commentLl.gone()
                    // 隐藏订单完成后取消原因
                    cancelReasonLl.gone()
                    // 展示取消按钮
                    cancelRl.visible()
                    // The same visibility as CONFIRMING, except the agreement row is hidden.
                    cancelOrderTv.visible()
                }
                // The cancel row is hidden, so the status button inside it is hidden too.
                PairOrderTypeOp.APPRAISING -> {
                    // 展示订单结束时间
                    orderEndDateTv.text = "——"
                    // 隐藏同意配对协议checkbox
                    agreementLl.gone()
                    // 隐藏订单完成后取消原因
                    cancelReasonLl.gone()
                    // 隐藏评价的部分
                    commentLl.gone()
                    // 隐藏取消按钮
                    cancelRl.gone()
                }
                // Only this state uses noReply and shows updateTime as the end time.
                PairOrderTypeOp.APPRAISED -> {
                    // 展示订单结束时间
                    orderEndDateTv.text = updateTime
                    // 隐藏同意配对协议checkbox
                    agreementLl.gone()
                    // 隐藏订单完成后取消原因
                    cancelReasonLl.gone()
                    // 展示评价的部分
                    commentLl.visible()
                    // With no reply, the row is kept but cancel is hidden, leaving only the status
                    // button, which opens the reply dialog.
                    if(noReply){
                        replyRl.gone()
                        cancelRl.visible()
                        cancelOrderTv.gone()
                        customOrderTv.visible()
                    }else{
                        // With a reply, the reply block is shown and the whole button row is
                        // hidden.
                        replyRl.visible()
                        cancelRl.gone()
                    }
                }
                // Cancelled orders show updateTime as their end time and show the cancel reason
                // set from the detail or from cancelSuccess.
                PairOrderTypeOp.CLOSE -> {
                    // 展示订单结束时间
                    orderEndDateTv.text = updateTime
                    // 隐藏同意配对协议checkbox
                    agreementLl.gone()
                    // 隐藏评价的部分
                    commentLl.gone()
                    // 隐藏取消按钮
                    cancelRl.gone()
                    // 展示订单完成后取消原因
                    cancelReasonLl.visible()
                }
                else -> {}
            }
        }
    }

    /**
     * 配对协议点击
     */
    private class AgreementClickSpan : ClickableSpan() {
        override fun onClick(widget: View) {
        }
    }
}

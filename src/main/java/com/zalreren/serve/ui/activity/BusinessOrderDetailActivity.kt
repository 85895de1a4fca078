/*
 * Shows a merchant's view of one foster order and moves it through confirm, serve, complete,
 * review-reply and close. initData asks OrderViewModel for the detail. The observers in
 * startObserve copy results into fields such as orderType, cancelReason, updateTime and
 * replyPending, then call refreshOrderUi, which rebuilds the status text, the step list and the
 * button visibility from those fields. For an APPRAISED order, loading runs detail, then comment,
 * then the reply if there is one, and showApiSuccess is called only at the end of that chain. The
 * cancel and status-update success observers change orderType locally, post "id:typeId" on the
 * refreshBusinessOrderList LiveEventBus channel and redraw.
 */
package com.zalreren.serve.ui.activity

import com.alibaba.android.arouter.launcher.ARouter
import com.zalreren.common.vm.getTimSign
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.op.EvaluationOp
import com.zalreren.pethelper.op.OrderTypeOp
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ShareUtil
import com.zalreren.pethelper.util.TextUtil
import com.zalreren.pethelper.util.TimeConvertUtil
import com.zalreren.pethelper.util.TimeUtil
import com.zalreren.pethelper.util.calendar.CalendarUtil
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.changeFloat
import com.zalreren.pethelper.util.ext.changeInt
import com.zalreren.pethelper.util.ext.dealBirthday
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.isNullOrBlank
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.loginTim
import com.zalreren.pethelper.util.ext.checkTimLogin
import com.zalreren.pethelper.util.ext.obtainText
import com.zalreren.pethelper.util.ext.setGone
import com.zalreren.pethelper.util.ext.sliceStr
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.util.addFosterReplyMap
import com.zalreren.pethelper.util.getCancelOrder
import com.zalreren.pethelper.util.updateOrderStatus
import com.zalreren.pethelper.view.popWindow.AutoCancelOrderDialog
import com.zalreren.pethelper.view.popWindow.CancelOrderDialog
import com.zalreren.pethelper.view.popWindow.OperateTwoMenuDialog
import com.zalreren.serve.R
import com.zalreren.serve.databinding.ActivityBusinessOrderDetailBinding
import com.zalreren.serve.entity.ServeOrderStepEntity
import com.zalreren.serve.ui.adapter.PetsAdapter
import com.zalreren.serve.ui.adapter.ServeOrderStepAdapter
import com.zalreren.serve.vm.OrderViewModel

/**
 * 商家服务订单详情
 *
 */
@Route(path = "/serve/businessOrderDetail")
class BusinessOrderDetailActivity : BaseActivity<ActivityBusinessOrderDetailBinding, OrderViewModel>() {

    /**
     * 寄养订单Id
     */
    @JvmField
    @Autowired(name = "fosterOrderId")
    var fosterOrderId = ""

    /**
     * Filled from the order detail and dialled by callUserIv; the call icon is hidden when the
     * detail's contact is blank.
     */
    private var contact: String = "" // 联系电话
    private var cancelReason = "" // 取消订单原因
    private var replyContent = "" // 回复评论内容
    /**
     * Set to true only when the review of an APPRAISED order has a replyCount of 0, and set back
     * to false after a reply succeeds; refreshOrderUi uses it to choose between the reply button
     * and the reply block.
     */
    private var replyPending = false // 评价待回复
    /**
     * Taken from orderComment together with evaluationId and passed to addFosterReplyMap; both
     * stay "" until a comment has been loaded.
     */
    private var evaluationUserId = ""
    private var evaluationId = ""
    /**
     * Poster's user id, used for the profile page, chat login and the report page.
     */
    private var orderUserId = "" // 订单发单的用户ID
    /**
     * Stays CONFIRMING until the detail arrives; refreshOrderUi, refreshSteps and
     * customerOrderClick all branch on it.
     */
    private var orderType = OrderTypeOp.CONFIRMING
    /**
     * Shown as the end date only for APPRAISED and CLOSE orders; every other status shows a dash.
     */
    private var updateTime = ""
    private val petsAdapter by lazy { PetsAdapter() }
    private val stepAdapter by lazy { ServeOrderStepAdapter() }
    /**
     * Reused buffer that refreshSteps clears and refills before handing it to stepAdapter.
     */
    private val stepList = mutableListOf<ServeOrderStepEntity>()

    // 关闭订单弹窗
    private val autoCancelOrderDialog by lazy {
        // The chosen reason goes into cancelReason before the request, so that once
        // cancelOrderSuccess sets CLOSE, the status tip and the single step can append it; that
        // observer also dismisses the dialog.
        AutoCancelOrderDialog
            .newInstance()
            .showUser(false)
            .setSaveBlock { reason ->
                cancelReason = reason
                showLoadingDialog()
                mViewModel.cancelOrder(getCancelOrder(cancelReason, fosterOrderId))
            }
    }

    // 回复评价弹窗
    private val replyOrderDialog by lazy {
        // The typed text is kept in replyContent so that addOrderReplySuccess can show the reply
        // without fetching it again.
        CancelOrderDialog
            .newInstance()
            .setStr("回复评价")
            .setSaveBlock {
                replyContent = it
                mViewModel.addOrderReply(addFosterReplyMap(replyContent, evaluationId, fosterOrderId, evaluationUserId))
            }
    }

    /**
     * 刷新订单流程
     */
    private fun refreshSteps() {
        // Cleared first so that repeated refreshes rebuild the list instead of appending duplicate
        // steps.
        stepList.clear()
        when(orderType) {
            OrderTypeOp.CLOSE -> {
                // A closed order shows one step in state 1, made of the CLOSE tip followed by the
                // cancel reason.
                stepList.add(ServeOrderStepEntity(1, "${OrderTypeOp.CLOSE.tips}$cancelReason"))
            }

            else -> {
                // Each step from before() that equals orderType gets state 1 (current), and the
                // others get 2 (done); each step from after() gets 0 (not reached yet).
                OrderTypeOp.before(orderType).forEach{ step ->
                    stepList.add(ServeOrderStepEntity(
                        when (orderType == step) {
                            true -> 1 // 当前
                            false -> 2 // 已完成
                        }, step.tips))
                }
                OrderTypeOp.after(orderType).forEach { step ->
                    stepList.add(ServeOrderStepEntity(0, step.tips))
                }
            }
        }
        stepAdapter.setList(stepList)
    }

    /**
     * 初始化服务订单流程列表
     */
    private fun initStepRecycler() {
        binding.fosterOrderRv.linearLayoutVertical()
            .bindAdapter(adapter = stepAdapter)
    }

    /**
     * 点击订单按钮
     */
    private fun customerOrderClick() {
        // Each active status asks the server for the next status. orderType itself changes only in
        // updateOrderStatusSuccess, through nextOrderType, and the other statuses do nothing.
        when(orderType) {
            OrderTypeOp.CONFIRMING -> {
                // Confirming requires the agreement checkbox; the early return keeps the loading
                // dialog and the request from starting.
                if (!binding.agreementCk.isChecked) {
                    toast("请先同意《甜宠寄养协议》")
                    return
                }
                showLoadingDialog()
                mViewModel.updateOrderStatus(
                    updateOrderStatus(fosterOrderId, OrderTypeOp.SERVEDING)
                )
            }
            OrderTypeOp.SERVEDING -> {
                showLoadingDialog()
                mViewModel.updateOrderStatus(
                    updateOrderStatus(fosterOrderId, OrderTypeOp.COMPLETING)
                )
            }
            OrderTypeOp.COMPLETING -> {
                showLoadingDialog()
                mViewModel.updateOrderStatus(
                    updateOrderStatus(fosterOrderId, OrderTypeOp.APPRAISING)
                )
            }
            // In APPRAISED, customOrderTv is shown only while replyPending, so this opens the
            // reply dialog only for an unanswered review.
            OrderTypeOp.APPRAISED -> {
                // 回复评价
                replyOrderDialog.show(supportFragmentManager, "CancelOrderDialog")
            }
            else -> {}
        }
    }

    /**
     * 刷新订单
     */
    private fun refreshOrderUi() {
        // Derives the whole screen from the fields, so it is called after every change to
        // orderType, replyPending or the loaded comment and reply.
        binding.apply {
            customOrderTv.text = orderType.orderDetailDes
            orderStatusTv.text = "订单状态：${orderType.desc}"
            // The closed tip has the same form as the CLOSE step: the tip text followed by
            // cancelReason.
            orderStatusTipTv.text = if (orderType == OrderTypeOp.CLOSE) {
                "${orderType.tips}$cancelReason"
            } else {
                orderType.tips
            }
            ImageLoader.load(this@BusinessOrderDetailActivity, orderType.orderRes, orderStatusIv)

            // 刷新订单流程
            refreshSteps()
            // CONFIRMING, SERVEDING and COMPLETING show the cancel row with its cancel button;
            // only CONFIRMING also shows the agreement. Only APPRAISED shows the comment block.
            when(orderType) {
                OrderTypeOp.CONFIRMING -> {
                    orderEndDateTv.text = "——"
                    agreementLl.visible()
                    cancelRl.visible()
                    cancelOrderTv.visible()
                    commentLl.gone()
                }
                OrderTypeOp.SERVEDING -> {
                    orderEndDateTv.text = "——"
                    agreementLl.gone()
                    cancelRl.visible()
                    cancelOrderTv.visible()
                    commentLl.gone()
                }
                OrderTypeOp.COMPLETING -> {
                    orderEndDateTv.text = "——"
                    agreementLl.gone()
                    cancelRl.visible()
                    cancelOrderTv.visible()
                    commentLl.gone()
                }
                OrderTypeOp.APPRAISING-> {
                    orderEndDateTv.text = "——"
                    agreementLl.gone()
                    cancelRl.gone()
                    commentLl.gone()
                }
                OrderTypeOp.APPRAISED -> {
                    orderEndDateTv.text = updateTime
                    agreementLl.gone()
                    commentLl.visible()
                    // A pending reply shows the action row with the cancel button hidden, which
                    // leaves customOrderTv as the reply button; once answered, the reply block
                    // shows and the row is hidden.
                    if (replyPending) {
                        replyRl.gone()
                        cancelRl.visible()
                        cancelOrderTv.gone()
                        customOrderTv.visible()
                    } else {
                        replyRl.visible()
                        cancelRl.gone()
                    }
                }
                OrderTypeOp.CLOSE -> {
                    orderEndDateTv.text = updateTime
                    agreementLl.gone()
                    cancelRl.gone()
                    commentLl.gone()
                }
                else -> {}
            }
        }
    }

    override fun startObserve() {
        mViewModel.apply {
            // 订单详情
            orderDetail.observe(this@BusinessOrderDetailActivity) { bean ->
                orderType = OrderTypeOp.typeOf(bean.fosterageOrderStatus)
                binding.orderRemakeTv.setContent(
                    if (bean.fosterageOrderRemark.isNullOrBlank()) "暂无备注" else bean.fosterageOrderRemark
                )
                ImageLoader.loadAvatar(this@BusinessOrderDetailActivity, bean.userAvatar, binding.userAvarTv)
                binding.userNameTv.text = bean.userNickname
                orderUserId = bean.fosterageOrderUserId // 服务订单发单用户ID
                binding.orderNoTv.text = bean.fosterageOrderNo
                binding.orderStartDateTv.text = bean.createTime
                contact = bean.fosterageOrderContact // 联系电话
                // The call icon is hidden when the contact is blank.
                binding.callUserIv.setGone(bean.fosterageOrderContact.isNullOrBlank())
                updateTime = bean.updateTime
                // Builds "start至end | 共N天" from the first ten characters of each date (sliceStr
                // over 0..9), with N from CalendarUtil.calDays on the full date strings.
                binding.dateTv.text =
                        bean.fosterageOrderStartDate.sliceStr((0..9)) +
                        "至" +
                        bean.fosterageOrderEndDate.sliceStr((0..9)) +
                        " | 共" +
                        CalendarUtil.calDays(bean.fosterageOrderStartDate, bean.fosterageOrderEndDate) +
                        "天"
                // Each pet becomes one line of nickname, breed and the text that dealBirthday
                // returns for its birthday.
                petsAdapter.setList(bean.petList.map {
                    "${it.petNickname} ${it.breedName} ${dealBirthday(it.petBirthday, "")}"
                })
                binding.petsCountTv.text = "${bean.petList.size}"
                binding.placeNameTv.text = bean.fosteragePlaceName
                // Stored before refreshOrderUi runs, so a closed order's tip and step already
                // include the reason.
                cancelReason = bean.fosterageOrderCancelReason
                // For APPRAISED, the redraw and showApiSuccess wait for the comment (and reply)
                // observers, so the review section is filled before the page leaves the loading
                // state.
                if (orderType == OrderTypeOp.APPRAISED) {
                    // 请求评论
                    mViewModel.getOrderCommentByOrderId(fosterOrderId, EvaluationOp.FOSTER)
                } else {
                    refreshOrderUi()
                    showApiSuccess()
                }
            }

            // 订单详情错误
            orderDetailError.observe(this@BusinessOrderDetailActivity) {
                // isNoNetwork picks the no-network page or the generic error page; loadErrorClick
                // retries from the detail request.
                when(isNoNetwork(it)) {
                    true -> showNoNetwork()
                    else -> showApiError()
                }
            }

            // 关闭订单成功
            cancelOrderSuccess.observe(this@BusinessOrderDetailActivity) {
                dismissLoadingDialog()
                autoCancelOrderDialog.dismiss()
                // Marked closed locally, without fetching the detail again.
                orderType = OrderTypeOp.CLOSE
                // 刷新订单列表
                LiveEventBus
                    .get("refreshBusinessOrderList", String::class.java)
                    .post("$fosterOrderId:${orderType.typeId}")
                refreshOrderUi()
            }

            // 关闭订单错误
            cancelOrderError.observe(this@BusinessOrderDetailActivity) {
                dismissLoadingDialog()
                toast(it)
            }

            // 评论回复成功
            addOrderReplySuccess.observe(this@BusinessOrderDetailActivity) {
                dismissLoadingDialog()
                replyOrderDialog.dismiss()
                // The new reply is drawn from the current user's cached avatar and nickname and
                // the current time, not from the server.
                ImageLoader.loadAvatar(this@BusinessOrderDetailActivity, SPHelper.userAvatar, binding.replyUserIv)
                binding.replyUserName.text = SPHelper.userNickname
                binding.replyDateTv.text =
                    TimeConvertUtil.convertBeforeTime(TimeUtil.getCurrentDateTime("yyyy-MM-dd HH:mm:ss"))
                binding.replyTv.text = replyContent
                // Cleared once shown; setting replyPending to false makes refreshOrderUi show the
                // reply block and hide the reply button.
                replyContent = ""
                replyPending = false
                refreshOrderUi()
            }

            // 评论回复错误
            addOrderReplyError.observe(this@BusinessOrderDetailActivity) {
                dismissLoadingDialog()
                toast(it)
            }

            // 订单状态更新成功
            updateOrderStatusSuccess.observe(this@BusinessOrderDetailActivity) {
                dismissLoadingDialog()
                // Advances the local status by one step to match the request sent from
                // customerOrderClick.
                orderType = orderType.nextOrderType
                // 刷新订单列表
                LiveEventBus
                    .get("refreshBusinessOrderList", String::class.java)
                    .post("$fosterOrderId:${orderType.typeId}")
                refreshOrderUi()
            }

            // 订单状态更新错误
            updateOrderStatusError.observe(this@BusinessOrderDetailActivity) {
                dismissLoadingDialog()
                toast(it)
            }

            // 评论详情
            orderComment.observe(this@BusinessOrderDetailActivity) {
                evaluationUserId = it.evaluationUserId
                evaluationId = it.evaluationId
                binding.commentTv.text = it.evaluationContent
                ImageLoader.loadAvatar(this@BusinessOrderDetailActivity, it.userAvatar, binding.commentUserIv)
                binding.commentUserName.text = it.userNickname
                binding.commentDateTv.text = TimeConvertUtil.convertBeforeTime(it.createTime)
                // The score and reply count arrive as values that changeFloat and changeInt
                // convert for the rating bar and the check below.
                binding.commentScoreRating.rating = it.evaluationScore.changeFloat()
                // A count of 0 ends loading here; otherwise loading ends in orderReply after the
                // reply is fetched by evaluationReplyId.
                if (it.replyCount.changeInt() == 0) { // 评价尚未回复
                    replyPending = true
                    refreshOrderUi()
                    showApiSuccess()
                } else { // 已回复，请求回复内容
                    mViewModel.getOrderReplyById(it.evaluationReplyId)
                }
            }
            // 评论错误
            orderCommentError.observe(this@BusinessOrderDetailActivity) {
                // A failed comment request leaves the page in an error state even though the
                // detail itself loaded.
                when(isNoNetwork(it)) {
                    true -> showNoNetwork()
                    else -> showApiError()
                }
            }

            // 回复详情
            orderReply.observe(this@BusinessOrderDetailActivity) {
                binding.replyTv.text = it.evaluationReplyContent
                ImageLoader.loadAvatar(this@BusinessOrderDetailActivity, it.userAvatar, binding.replyUserIv)
                binding.replyUserName.text = it.userNickname
                binding.replyDateTv.text = TimeConvertUtil.convertBeforeTime(it.createTime)
                // This is the last step of the APPRAISED loading chain, so the page is redrawn and
                // marked loaded here.
                refreshOrderUi()
                showApiSuccess()
            }

            // 回复错误
            orderReplyError.observe(this@BusinessOrderDetailActivity) {
                when(isNoNetwork(it)) {
                    true -> showNoNetwork()
                    else -> showApiError()
                }
            }

            // 获取Tim签名成功
            timSign.observe(this@BusinessOrderDetailActivity) { sign ->
                // 登录Tim
                loginTim(SPHelper.userId, orderUserId, binding.userNameTv.obtainText(), sign, {
                    // Both callbacks given to loginTim close the loading dialog that was opened
                    // before getTimSign.
                    dismissLoadingDialog()
                }, {
                    dismissLoadingDialog()
                })
            }

            // 获取Tim签名失败
            timSignError.observe(this@BusinessOrderDetailActivity) {
                // The loading dialog opened in onClick is also closed when the signature request
                // fails.
                dismissLoadingDialog()
                toast(it)
            }
        }
    }

    override fun providerVMClass(): Class<OrderViewModel> = OrderViewModel::class.java

    /**
     * Entry point of loading: the detail response starts the observer chain in startObserve.
     */
    override fun initData() {
        mViewModel.getOrderDetail(fosterOrderId)
    }

    override fun initView() {
        // LoadSir wraps the scroll view; showApiSuccess, showApiError and showNoNetwork switch its
        // state.
        initLoadSir(binding.scrollView)
        binding.petsRv.linearLayoutVertical().bindAdapter(adapter = petsAdapter)
        // Without LinkMovementMethod the ClickableSpan in agreementTv would not receive taps.
        binding.agreementTv.movementMethod = LinkMovementMethod.getInstance()
        TextUtil.getBuilder("").append("我同意 ")
            .append("\u300a\u751c\u5ba0\u5bc4\u517b\u534f\u8bae\u300b")
            .setForegroundColor(getCol(R.color.colorPrimary))
            .setClickSpan(object: ClickableSpan() {
                override fun onClick(widget: View) {
                    // Opens the agreement in the common web page, with its URL read from
                    // SPHelper.getTip(4).
                    ARouter.getInstance().build("/common/web")
                        .withString("title", "甜宠寄养协议")
                        .withString("protocolUrl", SPHelper.getTip(4))
                        .navigation()
                }
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // Removes the underline that ClickableSpan draws by default, keeping only the
                    // colour.
                    ds.isUnderlineText = false
                }
            }).into(binding.agreementTv)
        initStepRecycler()
    }

    override fun onClick() {
        binding.apply {
            // 协议
            agreementLl.invoke {
                // Tapping anywhere on the agreement row toggles the checkbox that
                // customerOrderClick checks.
                agreementCk.isChecked = !agreementCk.isChecked
            }
            userLl.invoke { ARouterUtil.goToPerson(orderUserId, userNameTv.obtainText()) } // 用户信息
            // checkTimLogin runs the block, which fetches a signature; the timSign observer then
            // logs in with the poster's id and name.
            connectUserIv.invoke { checkTimLogin(true, orderUserId, userNameTv.obtainText()) {
                showLoadingDialog()
                mViewModel.getTimSign() // 获取Tim SDK鉴权密钥
            } } // 和用户聊天
            callUserIv.invoke { callTel(contact) } // 拨打电话
            // Cancelling always goes through the dialog, whose save block sends the request.
            cancelOrderTv.invoke { autoCancelOrderDialog.show(supportFragmentManager, "AutoCancelOrderDialogTAG") }
            contactLl.invoke { ShareUtil.contactCustomerService(this@BusinessOrderDetailActivity) } // 联系客服
            customOrderTv.invoke { customerOrderClick() }
            // The toolbar's right view opens a menu in which only the report-the-poster item is
            // visible.
            tb.rightView.invoke { OperateTwoMenuDialog.newInstance()
                .setOneText("举报寄养人")
                .setOneTextColor(getCol(R.color.accent_red))
                .setOneBlock {
                    ARouter.getInstance().build("/common/report").withString("reportTargetId", orderUserId).navigation()
                }
                .setOneTextVisible(true)
                .setTwoTextVisible(false)
                .show(supportFragmentManager,"OperateTwoMenuDialog") }
        }
    }

    /**
     * Retry reloads from the detail request, which runs the whole observer chain again.
     */
    override fun loadErrorClick() {
        mViewModel.getOrderDetail(fosterOrderId)
    }
}

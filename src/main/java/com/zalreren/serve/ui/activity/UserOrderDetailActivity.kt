/*
 * Shows one foster order to the person who placed it and drives what they can do next.
 * getOrderDetail starts a chain: the detail observer fills in the order and place, and for an
 * appraised order it fetches the comment, which in turn fetches its reply when replyCount is above
 * 0. Only the last step of the chain calls refreshOrderUi and showApiSuccess. refreshOrderUi maps
 * the current orderType to the status text, the step list and which comment, cancel and action
 * views are shown. Cancelling and commenting change orderType locally and post it on
 * "refreshUserOrderList"; chatting fetches a sign before logging in.
 */
package com.zalreren.serve.ui.activity

import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalreren.common.vm.getTimSign
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.op.EvaluationOp
import com.zalreren.pethelper.op.OrderTypeOp
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ShareUtil
import com.zalreren.pethelper.util.TimeConvertUtil
import com.zalreren.pethelper.util.TimeUtil
import com.zalreren.pethelper.util.calendar.CalendarUtil
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.changeFloat
import com.zalreren.pethelper.util.ext.changeInt
import com.zalreren.pethelper.util.ext.checkTimLogin
import com.zalreren.pethelper.util.ext.dealBirthday
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.isNullOrBlank
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.loginTim
import com.zalreren.pethelper.util.ext.setGone
import com.zalreren.pethelper.util.ext.sliceStr
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.util.getCancelOrder
import com.zalreren.pethelper.view.popWindow.AutoCancelOrderDialog
import com.zalreren.serve.databinding.ActivityUserOrderDetailBinding
import com.zalreren.serve.entity.ServeOrderBean
import com.zalreren.serve.entity.ServeOrderStepEntity
import com.zalreren.serve.ui.adapter.PetsAdapter
import com.zalreren.serve.ui.adapter.ServeOrderStepAdapter
import com.zalreren.serve.vm.OrderViewModel

/**
 * 用户（寄养人）服务订单详情
 */
@Route(path = "/serve/userOrderDetail")
class UserOrderDetailActivity : BaseActivity<ActivityUserOrderDetailBinding, OrderViewModel>() {

    companion object {
        /**
         * Request code matched in onActivityResult to recognise the comment screen's result.
         */
        private const val REQUEST_COMMENT = 1
    }

    /**
     * 寄养订单Id
     */
    @JvmField
    @Autowired(name = "fosterOrderId")
    var fosterOrderId = ""

    /**
     * Null until the first detail arrives. Click handlers fall back to an empty string or return
     * early while it is null.
     */
    private var order: ServeOrderBean? = null
    /**
     * Seeded from the detail and replaced by the reason typed in the cancel dialog. It is appended
     * to the CLOSE tips in both the status text and the step list.
     */
    private var cancelReason = "" // 取消订单原因
    /**
     * Controls the reply row in the APPRAISED state. It is true only when the loaded comment has a
     * replyCount above 0, and is reset to false after a comment written here.
     */
    private var hasReply = false // 评价是否已回复
    /**
     * Taken from the detail's status, then changed locally to CLOSE after a cancel or to APPRAISED
     * after a comment, without reloading the detail.
     */
    private var orderType = OrderTypeOp.CONFIRMING
    private val petsAdapter by lazy { PetsAdapter() }
    private val stepAdapter by lazy { ServeOrderStepAdapter() }
    /**
     * Reused buffer, cleared at the start of every refreshSteps.
     */
    private val stepList = mutableListOf<ServeOrderStepEntity>()

    // 取消订单弹窗
    private val autoCancelOrderDialog by lazy {
        // Built once. The save block stores the reason before the request so the CLOSE text can
        // show it after cancelOrderSuccess.
        AutoCancelOrderDialog
            .newInstance()
            .showUser(true)
            .setSaveBlock { reason ->
                cancelReason = reason
                showLoadingDialog()
                mViewModel.cancelOrder(getCancelOrder(cancelReason, fosterOrderId))
            }
    }

    /**
     * 刷新订单流程
     */
    private fun refreshSteps() {
        // Marks every step from OrderTypeOp.before with 2, except the current one, which gets 1,
        // and every step from OrderTypeOp.after with 0. A closed order instead gets a single entry
        // marked 1 that carries the cancel reason.
        stepList.clear()
        when (orderType) {
            OrderTypeOp.CLOSE -> stepList.add(ServeOrderStepEntity(1, "${OrderTypeOp.CLOSE.tips}$cancelReason"))
            else -> {
                OrderTypeOp.before(orderType).forEach { step ->
                    stepList.add(ServeOrderStepEntity(if (orderType == step) 1 else 2, step.tips))
                }
                OrderTypeOp.after(orderType).forEach { step ->
                    stepList.add(ServeOrderStepEntity(0, step.tips))
                }
            }
        }
        stepAdapter.setList(stepList)
    }

    /**
     * 刷新订单
     */
    private fun refreshOrderUi() {
        binding.apply {
            orderStatusTv.text = "订单状态：${orderType.desc}"
            // Only a closed order appends the reason to its tips.
            orderStatusTipTv.text = if (orderType == OrderTypeOp.CLOSE) "${orderType.tips}$cancelReason" else orderType.tips
            ImageLoader.load(this@UserOrderDetailActivity, orderType.orderRes, orderStatusIv)
            refreshSteps()
            when (orderType) {
                // In-progress states have no end date yet and offer cancel; customOrderTv is
                // hidden.
                OrderTypeOp.CONFIRMING, OrderTypeOp.SERVEDING, OrderTypeOp.COMPLETING -> {
                    orderEndDateTv.text = "——"
                    commentLl.gone()
                    cancelRl.visible()
                    cancelTv.visible()
                    customOrderTv.gone()
                }
                // An order awaiting a comment hides cancel and shows customOrderTv, whose click
                // opens the comment screen.
                OrderTypeOp.APPRAISING -> {
                    orderEndDateTv.text = "——"
                    commentLl.gone()
                    cancelRl.visible()
                    cancelTv.gone()
                    customOrderTv.text = orderType.orderDetailDes
                    customOrderTv.visible()
                }
                // updateTime is shown as the end date. The reply row depends on hasReply, so
                // hasReply must be set before this runs.
                OrderTypeOp.APPRAISED -> {
                    orderEndDateTv.text = order?.updateTime ?: ""
                    commentLl.visible()
                    replyRl.setGone(!hasReply)
                    cancelRl.gone()
                }
                OrderTypeOp.CLOSE -> {
                    orderEndDateTv.text = order?.updateTime ?: ""
                    commentLl.gone()
                    cancelRl.gone()
                }
                else -> {}
            }
        }
    }

    override fun startObserve() {
        mViewModel.apply {
            // 订单详情
            orderDetail.observe(this@UserOrderDetailActivity) { bean ->
                order = bean
                // cancelReason is taken from the detail, so a closed order shows its stored
                // reason.
                orderType = OrderTypeOp.typeOf(bean.fosterageOrderStatus)
                cancelReason = bean.fosterageOrderCancelReason
                binding.orderRemakeTv.text = if (bean.fosterageOrderRemark.isNullOrBlank()) "暂无备注" else bean.fosterageOrderRemark
                binding.orderNoTv.text = bean.fosterageOrderNo
                binding.orderStartDateTv.text = bean.createTime
                binding.dateTv.text = bean.fosterageOrderStartDate.sliceStr((0..9)) + "至" +
                        bean.fosterageOrderEndDate.sliceStr((0..9)) + " | 共" +
                        CalendarUtil.calDays(bean.fosterageOrderStartDate, bean.fosterageOrderEndDate) + "天"
                petsAdapter.setList(bean.petList.map {
                    "${it.petNickname} ${it.breedName} ${dealBirthday(it.petBirthday, "")}"
                })
                binding.petsCountTv.text = "${bean.petList.size}"
                // 寄养场所
                ImageLoader.loadCorner(this@UserOrderDetailActivity, bean.fosteragePlaceImage.split(",")[0], binding.shopIv)
                binding.shopNameTv.text = bean.fosteragePlaceName
                binding.shopAddrTv.text = bean.fosteragePlaceAddress
                binding.shopDesTv.text = "${bean.fosteragePlaceArea} ${bean.fosteragePlaceRoom} ${bean.fosteragePlaceFloor}"
                binding.shopScoreTv.text = bean.fosteragePlaceScore
                // The call button is hidden when no contact is given.
                binding.call.setGone(bean.fosteragePlaceContact.isNullOrBlank())
                // Appraised orders wait for the comment (and any reply) before the page is shown.
                if (orderType == OrderTypeOp.APPRAISED) {
                    // The page stays in its loading state until the comment, and any reply,
                    // arrive.
                    mViewModel.getOrderCommentByOrderId(fosterOrderId, EvaluationOp.FOSTER)
                } else {
                    refreshOrderUi()
                    showApiSuccess()
                }
            }
            orderDetailError.observe(this@UserOrderDetailActivity) {
                if (isNoNetwork(it)) showNoNetwork() else showApiError()
            }

            // 取消订单
            cancelOrderSuccess.observe(this@UserOrderDetailActivity) {
                // Closes the dialog and switches to CLOSE locally; cancelReason already holds the
                // dialog's reason.
                dismissLoadingDialog()
                autoCancelOrderDialog.dismiss()
                orderType = OrderTypeOp.CLOSE
                // Lets the order list update this row's status without refetching.
                LiveEventBus.get("refreshUserOrderList", String::class.java).post(orderType.typeId)
                refreshOrderUi()
            }
            cancelOrderError.observe(this@UserOrderDetailActivity) {
                dismissLoadingDialog()
                toast(it)
            }

            // 评论
            orderComment.observe(this@UserOrderDetailActivity) {
                // Second step of the chain; it fills the comment section before deciding whether a
                // reply must be fetched.
                binding.commentTv.text = it.evaluationContent
                ImageLoader.loadAvatar(this@UserOrderDetailActivity, it.userAvatar, binding.commentUserIv)
                binding.commentUserName.text = it.userNickname
                binding.commentDateTv.text = TimeConvertUtil.convertBeforeTime(it.createTime)
                binding.commentScoreRating.rating = it.evaluationScore.changeFloat()
                // changeInt turns the count into a number. A count above 0 fetches the reply by
                // evaluationReplyId; otherwise the page is shown now.
                hasReply = it.replyCount.changeInt() > 0
                if (hasReply) {
                    mViewModel.getOrderReplyById(it.evaluationReplyId)
                } else {
                    refreshOrderUi()
                    showApiSuccess()
                }
            }
            orderCommentError.observe(this@UserOrderDetailActivity) {
                // A failure at any step of the chain replaces the whole page with an error state,
                // and loadErrorClick restarts from the detail.
                if (isNoNetwork(it)) showNoNetwork() else showApiError()
            }

            // 回复
            orderReply.observe(this@UserOrderDetailActivity) {
                binding.replyTv.text = it.evaluationReplyContent
                ImageLoader.loadAvatar(this@UserOrderDetailActivity, it.userAvatar, binding.replyUserIv)
                binding.replyUserName.text = it.userNickname
                binding.replyDateTv.text = TimeConvertUtil.convertBeforeTime(it.createTime)
                // Last step of the chain for replied comments. hasReply is already true, so the
                // reply row shows.
                refreshOrderUi()
                showApiSuccess()
            }
            orderReplyError.observe(this@UserOrderDetailActivity) {
                if (isNoNetwork(it)) showNoNetwork() else showApiError()
            }

            // 聊天
            timSign.observe(this@UserOrderDetailActivity) { sign ->
                val bean = order ?: return@observe
                // A sign that arrives before the order has loaded is ignored. Otherwise this logs
                // into chat with the signed-in user and the place owner, closing the loading
                // dialog on either callback.
                loginTim(SPHelper.userId, bean.fosteragePlaceUserId, bean.fosteragePlaceUserNickName, sign,
                    { dismissLoadingDialog() }, { dismissLoadingDialog() })
            }
            timSignError.observe(this@UserOrderDetailActivity) {
                // Sign failures only show a toast; the page stays as it is.
                dismissLoadingDialog()
                toast(it)
            }
        }
    }

    override fun providerVMClass(): Class<OrderViewModel> = OrderViewModel::class.java

    override fun initData() {
        // Starts the load chain described in the detail observer.
        mViewModel.getOrderDetail(fosterOrderId)
    }

    override fun initView() {
        initLoadSir(binding.scrollView)
        binding.petsRv.linearLayoutVertical().bindAdapter(adapter = petsAdapter)
        // The step adapter receives its list from refreshSteps.
        binding.fosterOrderRv.linearLayoutVertical().bindAdapter(adapter = stepAdapter)
    }

    override fun onClick() {
        binding.apply {
            shopRl.invoke {
                // Falls back to an empty place id before the detail loads.
                ARouter.getInstance().build("/serve/fosterDetail")
                    .withString("fosterPlaceId", order?.fosterageOrderPlaceId ?: "")
                    .navigation()
            }
            letter.invoke {
                val bean = order ?: return@invoke
                // The block runs when checkTimLogin lets the chat go ahead. It fetches a sign,
                // which the timSign observer uses to log in.
                checkTimLogin(true, bean.fosteragePlaceUserId, bean.fosteragePlaceUserNickName) {
                    showLoadingDialog()
                    mViewModel.getTimSign()
                }
            }
            call.invoke { callTel(order?.fosteragePlaceContact ?: "") }
            // The dialog's save block sends the cancel request.
            cancelTv.invoke { autoCancelOrderDialog.show(supportFragmentManager, "AutoCancelOrderDialogTAG") }
            contactLl.invoke { ShareUtil.contactCustomerService(this@UserOrderDetailActivity) }
            customOrderTv.invoke {
                val bean = order ?: return@invoke
                // Passes the whole order under the key OrderCommentActivity reads and waits for
                // its result under REQUEST_COMMENT.
                ARouter.getInstance().build("/serve/orderComment")
                    .withSerializable("forsterServeOrderBean", bean)
                    .navigation(this@UserOrderDetailActivity, REQUEST_COMMENT)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result that carries data is handled, and the comment screen sets data only on
        // success. The section is filled from the returned extras and the stored profile instead
        // of a new request, and dated with the current time.
        if (requestCode == REQUEST_COMMENT && data != null) {
            // 评论完成, 前端显示
            binding.commentTv.text = data.getStringExtra("forsterCommentContent") ?: ""
            // A missing score falls back to "0", which shows no stars.
            binding.commentScoreRating.rating = (data.getStringExtra("forsterCommentScore") ?: "0").changeFloat()
            ImageLoader.loadAvatar(this, SPHelper.userAvatar, binding.commentUserIv)
            binding.commentUserName.text = SPHelper.userNickname
            binding.commentDateTv.text =
                TimeConvertUtil.convertBeforeTime(TimeUtil.getCurrentDateTime("yyyy-MM-dd HH:mm:ss"))
            // A fresh comment has no reply, so the reply row is hidden.
            hasReply = false
            orderType = OrderTypeOp.APPRAISED
            // Same event the comment screen posts, so the list receives the APPRAISED status.
            LiveEventBus.get("refreshUserOrderList", String::class.java).post(orderType.typeId)
            refreshOrderUi()
        }
    }

    /**
     * Retrying restarts the whole chain from the detail request.
     */
    override fun loadErrorClick() {
        mViewModel.getOrderDetail(fosterOrderId)
    }
}

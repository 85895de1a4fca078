/*
 * Shows one exchange order and lets the user pay or cancel it while it is waiting. Loading runs
 * getOrderDetail, then orderDetail, then bindOrder, which also keeps the cash part in moneyAmount
 * for the pay dialog. Paying is a chain through AddressOrderViewModel: loadPayList fills payTypes,
 * and the chosen type is stored in payOp and sent with requestSweetShopMembership. dispatchPay
 * then hands memberShipBean to the payment SDK, and an SDK success calls loadPayStatus, whose
 * paySuccess opens the success screen. Both a cancelled order and a paid one post
 * refreshConvertList on LiveEventBus before finishing.
 */
package com.zalreren.common.ui.activity

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalreren.common.databinding.ActivityMyConvertDetailBinding
import com.zalreren.common.entity.MemberShipBean
import com.zalreren.common.entity.OrderGoodsBean
import com.zalreren.common.vm.AddressOrderViewModel
import com.zalreren.common.vm.loadPayList
import com.zalreren.common.vm.loadPayStatus
import com.zalreren.common.vm.requestSweetShopMembership
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.op.PayOp
import com.zalreren.pethelper.op.PaySceneOp
import com.zalreren.pethelper.op.PayTypeOp
import com.zalreren.pethelper.pay.EasyPay
import com.zalreren.pethelper.pay.IPayCallback
import com.zalreren.pethelper.pay.alipay.AliPay
import com.zalreren.pethelper.pay.alipay.AliPayInfo
import com.zalreren.pethelper.pay.wxpay.WXPay
import com.zalreren.pethelper.util.DialogUtil
import com.zalreren.pethelper.util.getPayStatusMap
import com.zalreren.pethelper.util.ext.changeMoney
import com.zalreren.pethelper.util.ext.changeScore
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.json2WxPayInfo
import com.zalreren.pethelper.util.ext.setVisible
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.ext.transGoodsPrice
import com.zalreren.pethelper.view.popWindow.VipDialog

/**
 * 兑换订单详情：从我的兑换列表打开（goodsOrderId），待支付的订单可以支付或取消；needAutoPay 时订单加载后直接发起支付。
 */
@Route(path = "/common/myConvertDetail")
class MyConvertDetailActivity : BaseActivity<ActivityMyConvertDetailBinding, AddressOrderViewModel>() {

    @JvmField
    @Autowired(name = "goodsOrderId")
    var goodsOrderId: String = ""

    /**
     * Set by the list's pay action. It is cleared after the first orderDetail, so a retry from the
     * error view does not start a second payment.
     */
    @JvmField
    @Autowired(name = "needAutoPay")
    var needAutoPay: Boolean = false

    /** 钱的部分，VipDialog 中显示 */
    private var moneyAmount: String = ""

    /**
     * The method chosen in the pay dialog, read by dispatchPay and by the status check. It starts
     * as PAY_NONE, which dispatchPay ignores.
     */
    private var payOp: PayOp = PayOp.PAY_NONE

    override fun initData() {
        mViewModel.getOrderDetail(goodsOrderId)
    }

    override fun initView() {
        initLoadSir(binding.rootLl)
        binding.convertBar.setTitle("订单详情")
    }

    override fun onClick() {
        binding.payTv.invoke { startPay() }
        // Cancelling is confirmed in a dialog first. Only the positive button shows the loader and
        // calls cancelOrder, which answers through cancelOrderSuccess or cancelOrderError.
        binding.cancelTv.invoke {
            DialogUtil.showMessageDialog(this, "确定取消该订单吗？", posBlock = {
                showLoadingDialog()
                mViewModel.cancelOrder(goodsOrderId)
            })
        }
    }

    /**
     * Retry from the error view reloads the same order.
     */
    override fun loadErrorClick() {
        mViewModel.getOrderDetail(goodsOrderId)
    }

    override fun startObserve() {
        mViewModel.orderDetail.observe(this) {
            bindOrder(it)
            showApiSuccess()
            // The list's 去支付 opens this screen with needAutoPay: pay once the order shows it is waiting.
            if (needAutoPay && it.orderGoodsStatus == 1) startPay()
            // Cleared on every emission, even when the status is not 1, so auto-pay is tried at
            // most once per screen.
            needAutoPay = false
        }
        mViewModel.orderDetailError.observe(this) {
            showApiError()
        }
        mViewModel.cancelOrderSuccess.observe(this) {
            dismissLoadingDialog()
            toast("订单已取消")
            // The posted string is empty; the event itself is the signal to the exchange list.
            LiveEventBus.get("refreshConvertList", String::class.java).post("")
            finish()
        }
        mViewModel.cancelOrderError.observe(this) {
            dismissLoadingDialog()
            toast(it)
        }

        // 获取支付方式
        mViewModel.payTypes.observe(this) {
            dismissLoadingDialog()
            // Each bean's payType is mapped to a PayOp first, so the filter below can drop types
            // that map to PAY_NONE.
            it.forEach { bean ->
                bean.payOp = PayOp.typeOf(bean.payType)
            }
            it.filter { bean -> bean.payOp !== PayOp.PAY_NONE }.apply {
                // The first usable method is preselected. For example, payType values mapping to
                // PAY_WX, PAY_NONE and PAY_ALI leave two beans, and the WeChat one is selected.
                forEachIndexed { index, bean -> bean.isSelected = index == 0 }
                if (isEmpty()) {
                    toast("支付暂不可用，请联系客服处理")
                } else {
                    VipDialog()
                        .setMoney(moneyAmount)
                        .setTitle("甜豆兑换")
                        .setDes(binding.confirmConvert.shopNameTv.text.toString())
                        .setPayTypeEntities(this)
                        .setCommit { payType: Int ->
                            payOp = PayOp.typeOf(payType)
                            // payOp is stored from the dialog's choice before the request, because
                            // dispatchPay and the later status check read it once memberShipBean
                            // arrives.
                            showLoadingDialog()
                            // The existing order is paid by its own goodsOrderId; no new exchange
                            // order is made here.
                            mViewModel.launch { mViewModel.requestSweetShopMembership(payType = payType, id = goodsOrderId) }
                        }
                        .show(supportFragmentManager, "VipDialog")
                }
            }
        }
        // 下单支付信息
        mViewModel.memberShipBean.observe(this) {
            dismissLoadingDialog()
            // The loader is dismissed before the SDK opens. The SDK's callbacks show it again only
            // on success.
            dispatchPay(it)
        }
        // 下单支付成功
        mViewModel.paySuccess.observe(this) {
            dismissLoadingDialog()
            LiveEventBus.get("refreshConvertList", String::class.java).post("")
            // The success screen gets the same goodsOrderId, and this screen finishes behind it.
            ARouter.getInstance()
                .build("/common/convertSuc")
                .withString("goodsOrderId", goodsOrderId)
                .navigation()
            finish()
        }
        // The order stays on this screen, still to pay, when a step fails.
        mViewModel.payTypesError.observe(this) {
            dismissLoadingDialog()
            toast(it)
        }
        mViewModel.orderCreateError.observe(this) {
            dismissLoadingDialog()
            toast(it)
        }
        mViewModel.wikiError.observe(this) {
            dismissLoadingDialog()
            toast(it)
        }
    }

    /** 发起支付：先取支付方式，选择后再为该订单下单支付 */
    private fun startPay() {
        // The loader stays until payTypes or payTypesError arrives.
        showLoadingDialog()
        mViewModel.launch { mViewModel.loadPayList(PaySceneOp.SWEET_SHOP, PayTypeOp.RECHARGE) }
    }

    /** Only WeChat and Alipay start a payment; the server confirms the SDK's success. */
    private fun dispatchPay(bean: MemberShipBean) {
        // Cancel and failure only toast, which leaves the order on this screen still unpaid.
        val callback = object : IPayCallback {
            override fun cancel() {
                toast("支付取消")
            }

            override fun failed(code: Int, message: String) {
                toast("支付失败")
            }

            override fun success() {
                showLoadingDialog()
                // The order id comes from memberShipBean and the pay type from payOp. The answer
                // arrives as paySuccess or one of the error streams.
                mViewModel.launch { mViewModel.loadPayStatus(getPayStatusMap(bean.orderId, payOp.payType, 4)) }
            }
        }
        when (payOp) {
            // The WeChat payload is JSON. If json2WxPayInfo returns null, no SDK call is made and
            // the user sees 支付失败. Alipay takes the awakenPay string as it is.
            PayOp.PAY_WX -> json2WxPayInfo(bean.awakenPay)?.let { EasyPay.pay(this, WXPay.getInstance(), it, callback) } ?: toast("支付失败")
            PayOp.PAY_ALI -> EasyPay.pay(this, AliPay(), AliPayInfo(bean.awakenPay), callback)
            else -> {}
        }
    }

    /**
     * Fills the detail views and, as a side effect, sets moneyAmount for the pay dialog. The sku,
     * pay-time and tracking rows hide when their text is blank.
     */
    private fun bindOrder(order: OrderGoodsBean) {
        binding.apply {
            confirmConvert.shopNameTv.text = order.goodsName
            confirmConvert.skuTv.text = order.goodsSpecification
            confirmConvert.skuTv.setVisible(order.goodsSpecification.isNotBlank())
            // One string feeds both the goods row and the 合计 line, so the two always agree.
            val price = convertOrderPrice(order)
            confirmConvert.shopScoreTv.text = price
            shopTotalTv.text = "合计：$price"
            addrTv.text = "${order.orderConsignee} ${order.orderConsigneePhone}\n${order.orderDeliveryAddress}"
            shopIdTv.text = "订单编号：${order.orderNumber}"
            shopCreateTimeTv.text = "下单时间：${order.createTime}"
            payTimeTv.text = "支付时间：${order.payTime}"
            payTimeTv.setVisible(order.payTime.isNotBlank())
            shopsTrackTv.text = "物流单号：${order.orderTrackingNumber}"
            shopTrackLl.setVisible(order.orderTrackingNumber.isNotBlank())
            shopsTrackTv.setVisible(order.orderTrackingNumber.isNotBlank())
            // Only an order still waiting for its money part (status 1) can be paid or cancelled.
            cancelTv.text = "取消订单"
            cancelTv.setVisible(order.orderGoodsStatus == 1)
            payTv.setVisible(order.orderGoodsStatus == 1)
            // The goods row is the list's item; its own pay button belongs to the list.
            confirmConvert.shopPayCsl.gone()
            // Only the cash part reaches VipDialog, even for a cash-plus-beans order; the bean
            // price is not passed to the dialog.
            moneyAmount = order.orderGoodsCurrencySale.changeMoney()
        }
    }

    override fun providerVMClass(): Class<AddressOrderViewModel> = AddressOrderViewModel::class.java
}

/** An exchange order's price: pay type 2 is cash plus beans, as in the order list. */
internal fun convertOrderPrice(order: OrderGoodsBean): String = if (order.orderPayType == 2) {
    "${order.orderGoodsCurrencySale.changeMoney()}元+${order.orderDiscountPrice.changeScore()}甜豆"
} else {
    // Other pay types defer to transGoodsPrice with the discount price, so orderGoodsCurrencySale
    // is not shown for them.
    transGoodsPrice(order.orderPayType, order.orderDiscountPrice, true)
}

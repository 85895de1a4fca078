package com.zalreren.common.ui.activity

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalreren.common.databinding.ActivityMyConvertDetailBinding
import com.zalreren.common.entity.OrderGoodsBean
import com.zalreren.common.vm.AddressOrderViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.util.DialogUtil
import com.zalreren.pethelper.util.ext.changeMoney
import com.zalreren.pethelper.util.ext.changeScore
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.setVisible
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.ext.transGoodsPrice

/**
 * 兑换订单详情：从我的兑换列表打开（goodsOrderId），待支付的订单可以取消。
 */
@Route(path = "/common/myConvertDetail")
class MyConvertDetailActivity : BaseActivity<ActivityMyConvertDetailBinding, AddressOrderViewModel>() {

    @JvmField
    @Autowired(name = "goodsOrderId")
    var goodsOrderId: String = ""

    override fun initData() {
        mViewModel.getOrderDetail(goodsOrderId)
    }

    override fun initView() {
        initLoadSir(binding.rootLl)
        binding.convertBar.setTitle("订单详情")
    }

    override fun onClick() {
        binding.cancelTv.invoke {
            DialogUtil.showMessageDialog(this, "确定取消该订单吗？", posBlock = {
                showLoadingDialog()
                mViewModel.cancelOrder(goodsOrderId)
            })
        }
    }

    override fun loadErrorClick() {
        mViewModel.getOrderDetail(goodsOrderId)
    }

    override fun startObserve() {
        mViewModel.orderDetail.observe(this) {
            bindOrder(it)
            showApiSuccess()
        }
        mViewModel.orderDetailError.observe(this) {
            showApiError()
        }
        mViewModel.cancelOrderSuccess.observe(this) {
            dismissLoadingDialog()
            toast("订单已取消")
            LiveEventBus.get("refreshConvertList", String::class.java).post("")
            finish()
        }
        mViewModel.cancelOrderError.observe(this) {
            dismissLoadingDialog()
            toast(it)
        }
    }

    private fun bindOrder(order: OrderGoodsBean) {
        binding.apply {
            confirmConvert.shopNameTv.text = order.goodsName
            confirmConvert.skuTv.text = order.goodsSpecification
            confirmConvert.skuTv.setVisible(order.goodsSpecification.isNotBlank())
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
            // Only an order still waiting for its money part (status 1) can be cancelled.
            cancelTv.text = "取消订单"
            cancelTv.setVisible(order.orderGoodsStatus == 1)
        }
    }

    override fun providerVMClass(): Class<AddressOrderViewModel> = AddressOrderViewModel::class.java
}

/** An exchange order's price: pay type 2 is cash plus beans, as in the order list. */
internal fun convertOrderPrice(order: OrderGoodsBean): String = if (order.orderPayType == 2) {
    "${order.orderGoodsCurrencySale.changeMoney()}元+${order.orderDiscountPrice.changeScore()}甜豆"
} else {
    transGoodsPrice(order.orderPayType, order.orderDiscountPrice, true)
}

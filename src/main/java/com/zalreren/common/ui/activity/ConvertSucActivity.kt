/*
 * Loads one order by goodsOrderId and fills the exchange-success layout with it. initData and the
 * retry both call getOrderDetail. The orderDetail observer binds the order and then shows success,
 * while orderDetailError shows the error state.
 */
package com.zalreren.common.ui.activity

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalreren.common.databinding.ActivityConvertSucBinding
import com.zalreren.common.entity.OrderGoodsBean
import com.zalreren.common.vm.AddressOrderViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.ext.changeMoney
import com.zalreren.pethelper.util.ext.changeScore
import com.zalreren.pethelper.util.ext.setVisible

/**
 * 兑换成功：确认页下单（或支付完成）后打开（goodsOrderId），显示这笔兑换订单。
 */
@Route(path = "/common/convertSuc")
class ConvertSucActivity : BaseActivity<ActivityConvertSucBinding, AddressOrderViewModel>() {

    /**
     * Route extra that holds the order id. It is passed as is to every getOrderDetail call.
     */
    @JvmField
    @Autowired(name = "goodsOrderId")
    var goodsOrderId: String = ""

    override fun initData() {
        mViewModel.getOrderDetail(goodsOrderId)
    }

    override fun initView() {
        initLoadSir(binding.rootLl)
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
    }

    private fun bindOrder(order: OrderGoodsBean) {
        binding.apply {
            // goodsImage is a comma-separated list and only the first entry is shown. Splitting an
            // empty string still yields one element, so index 0 exists.
            ImageLoader.load(this@ConvertSucActivity, order.goodsImage.split(",")[0], confirmConvert.shopIv)
            confirmConvert.shopNameTv.text = order.goodsName
            confirmConvert.skuTv.text = order.goodsSpecification
            confirmConvert.skuTv.setVisible(order.goodsSpecification.isNotBlank())
            // The same price string fills the item line and the total line.
            val price = convertOrderPrice(order)
            confirmConvert.shopScoreTv.text = price
            shopTotalTv.text = "合计：$price"
            // The money-payment row and its text appear only when orderPayType is 2. The 甜豆 line
            // is always set.
            moneyPayLl.setVisible(order.orderPayType == 2)
            moneyPayTv.setVisible(order.orderPayType == 2)
            moneyPayTv.text = "${order.orderGoodsCurrencySale.changeMoney()}元"
            sweetPayTv.text = "${order.orderDiscountPrice.changeScore()}甜豆"
            addrTv.text = order.orderDeliveryAddress
            desTv.text = "${order.orderConsignee}  ${order.orderConsigneePhone}"
            shopIdTv.text = "订单编号：${order.orderNumber}"
            shopCreateTimeTv.text = "下单时间：${order.createTime}"
            payTimeTv.text = "支付时间：${order.payTime}"
            // The payment-time line is hidden while payTime is blank.
            payTimeTv.setVisible(order.payTime.isNotBlank())
        }
    }

    override fun providerVMClass(): Class<AddressOrderViewModel> = AddressOrderViewModel::class.java
}

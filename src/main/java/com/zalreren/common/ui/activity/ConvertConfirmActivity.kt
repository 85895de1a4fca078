/*
 * Runs the confirm-order screen for redeeming a goods SKU, either with sweet beans only or with
 * money plus sweet beans, against AddressOrderViewModel. Goods and the selected SKU come from the
 * launching intent. The delivery address comes from the view model's default-address query, the
 * address screens' results and "update_address" bus events. Confirming starts a chain through the
 * LiveData observers: bean balance, then for mode 2 the pay-type dialog, order creation, a
 * membership/pay request, the Alipay or WeChat SDK and a server status check. Every path ends by
 * opening the success page or the order detail page and finishing this activity.
 */
package com.zalreren.common.ui.activity

import com.zalreren.common.vm.getMinePoints
import com.zalreren.common.vm.loadPayList
import com.zalreren.common.vm.loadPayStatus
import com.zalreren.common.vm.requestSweetShopMembership
import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalreren.common.R
import com.zalreren.common.databinding.ActivityConvertConfrimBinding
import com.zalreren.common.entity.AddressBean
import com.zalreren.common.entity.GoodsBean
import com.zalreren.common.entity.MemberShipBean
import com.zalreren.common.vm.AddressOrderViewModel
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
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.MoneyUtil
import com.zalreren.pethelper.util.getPayStatusMap
import com.zalreren.pethelper.util.ext.changeDouble
import com.zalreren.pethelper.util.ext.changeMoney
import com.zalreren.pethelper.util.ext.changeScore
import com.zalreren.pethelper.util.ext.isNullOrBlank
import com.zalreren.pethelper.util.ext.json2WxPayInfo
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.ext.transGoodsPrice
import com.zalreren.pethelper.util.ext.transform
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.getDp2pxToInt
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isVisible
import com.zalreren.pethelper.util.ext.obtainText
import com.zalreren.pethelper.util.ext.setVisible
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.view.popWindow.VipDialog
import kotlin.text.isBlank

/**
 * Registered with ARouter at this path; the binding type and the view model class from
 * providerVMClass are handed to BaseActivity.
 */
@Route(path = "/common/convertConfirm")
class ConvertConfirmActivity : BaseActivity<ActivityConvertConfrimBinding, AddressOrderViewModel>() {
    companion object {
        /**
         * Both address screens are launched with this same code, so onActivityResult handles a
         * picked address and a newly created address the same way.
         */
        private const val ADDRESS_REQUEST_CODE = 1
    }


    /**
     * 地址id
     * */
    private var addressId = ""

    /**
     * 收货地址
     * */
    private var deliveryAddress = ""

    /**
     * 收件人
     * */
    private var userName = ""

    /**
     * 联系方式
     * */
    private var userPhone = ""

    /**
     * 1: 代表全靠甜豆支付
     * 2: 代表使用钱+甜豆的方式支付
     * */
    private var payMode: Int = 0

    //现价（钱）
    private var moneyAmount: String = ""

    //现价(甜豆)
    private var skuScore: String = ""

    //是否有地址
    private var hasAddress: Boolean = false

    //商品
    private var goodsId = ""
    /**
     * goodsId and skuId come from the intent in initView and are only sent to addGood.
     */
    private var skuId = ""

    override fun initData() {
        // The load result arrives through defaultAddressList or defaultAddressError in
        // startObserve.
        mViewModel.getDefaultAddress()
    }

    override fun initView() {
        binding.apply {

            // 监听传递地址使其立即更新
            LiveEventBus.get("update_address", AddressBean::class.java)
                .observe(this@ConvertConfirmActivity) {
                    // Only an edit to the address currently chosen is reflected here, in the text
                    // and in what the order sends. Other address changes are ignored.
                    if (addressId == it.addressId) {
                        deliveryAddress = it.addressDelivery
                        userName = it.addressUsername
                        userPhone = it.addressUserPhone
                        addrTv.text = it.addressDelivery
                        desTv.text = buildAddressText(it.addressUsername, it.addressUserPhone)
                    }
                }

            // Non-GoodsBean extras are skipped. The bean's skuList must contain at least one
            // selected entry, because only index 0 of the filtered list is read.
            intent.getSerializableExtra("goodsEntity")?.let { serializable ->
                if (serializable is GoodsBean) {
                    goodsId = serializable.goodsId
                    //取第一个选中的规格
                    val selectedSku = serializable.skuList.filter { bean ->
                        bean.isSelected
                    }
                    val seletedSkuBean = selectedSku[0]
                    skuScore = seletedSkuBean.goodsSkuSaleScore
                    skuId = seletedSkuBean.goodsSkuId

                    confirmConvert.apply {

                        // 设置商品图片
                        ImageLoader.loadCorner(
                            this@ConvertConfirmActivity,
                            seletedSkuBean.goodsSkuImage,
                            shopIv,
                            radius = getDp2pxToInt(5)
                        )

                        // 设置商品规格名称
                        skuTv.text = seletedSkuBean.goodsSkuName
                        // The SKU name row is hidden when the name is null or blank, so a
                        // single-spec item shows no empty line.
                        skuTv.setVisible(!seletedSkuBean.goodsSkuName.isNullOrBlank())

                        // 设置商品名称
                        shopNameTv.text = serializable.goodsName

                        // goodsPayType decides both this price layout and the branch taken later
                        // in minePoints and addGoodMessage. Values other than 1 or 2 leave the
                        // price views untouched.
                        payMode = serializable.goodsPayType

                        when (payMode) {
                            1 -> {
                                shopScoreTv.text = transform(
                                    score = transGoodsPrice(
                                        payType = serializable.goodsPayType,
                                        price = seletedSkuBean.goodsSkuSaleScore
                                    ),
                                    type = serializable.goodsPayType,
                                )
                                // The struck-through original price is shown only when
                                // moneyCompare(originPrice, salePrice) is positive, meaning the
                                // original price is higher.
                                goodsOriginalPrice.setVisible(MoneyUtil.moneyCompare(seletedSkuBean.goodsSkuOriginPrice, seletedSkuBean.goodsSkuSalePrice) > 0)
                                goodsOriginalPrice.paint.flags =
                                    goodsOriginalPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                                goodsOriginalPrice.text = transGoodsPrice(serializable.goodsPayType, seletedSkuBean.goodsSkuOriginPrice, true)

                                // In bean-only mode the total and the bean line both show the
                                // SKU's sale score, and no money row is made visible.
                                shopTotalTv.text = "${
                                    seletedSkuBean.goodsSkuSaleScore.changeScore()
                                }甜豆"
                                sweetPayTv.text = "${
                                    seletedSkuBean.goodsSkuSaleScore.changeScore()
                                }甜豆"
                            }
                            2 -> {
                                // moneyAmount is only filled in mode 2; it is the amount the
                                // VipDialog displays.
                                moneyAmount = seletedSkuBean.goodsSkuSalePrice.changeMoney()
                                shopScoreTv.text = "${seletedSkuBean.goodsSkuSalePrice.changeMoney()}元+${seletedSkuBean.goodsSkuSaleScore.changeScore()}甜豆"
                                goodsOriginalPrice.gone()
                                // The total repeats the "X元+Y甜豆" string just set on shopScoreTv,
                                // so both stay identical.
                                shopTotalTv.text = shopScoreTv.obtainText()
                                moneyPayLl.visible()
                                moneyPayTv.text = "${seletedSkuBean.goodsSkuSalePrice.changeMoney()}元"
                                sweetPayTv.text = "${seletedSkuBean.goodsSkuSaleScore.changeScore()}甜豆"
                                confirmTipTv.visible()
                            }
                        }
                    }
                }
            }
        }

        // Registers rootLl with the load-state helper; loadErrorClick and
        // showApiSuccess/showApiError in the address observers drive it.
        initLoadSir(binding.rootLl)
    }

    override fun loadErrorClick() {
        // Retrying after a load error repeats only the default-address query.
        mViewModel.getDefaultAddress()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {
            data.getSerializableExtra("addressMy")?.let {
                // The request code is checked after the type check, so a result carrying another
                // type or another code changes nothing.
                if (it !is AddressBean) return@let
                if (requestCode == ADDRESS_REQUEST_CODE) {
                    // hasAddress is set before updateAddressVisibility so the address row replaces
                    // the "add address" row.
                    hasAddress = true
                    updateAddressVisibility(hasAddress)
                    addressId = it.addressId
                    deliveryAddress = it.addressDelivery
                    userName = it.addressUsername
                    userPhone = it.addressUserPhone
                    binding.addrTv.text = it.addressDelivery
                    binding.desTv.text = buildAddressText(it.addressUsername, it.addressUserPhone)
                }
            }
        }
    }

    override fun onClick() {
        binding.apply {
            // Shown when an address exists; opens the address list with fromConfirm=true and
            // expects an AddressBean back under "addressMy".
            addrLl.invoke {
                ARouter.getInstance().build("/common/settingAddressList")
                    .withBoolean("fromConfirm", true)
                    .navigation(
                        this@ConvertConfirmActivity, ADDRESS_REQUEST_CODE
                    )
            }
            // Shown when no address exists; opens the address editor under the same request code.
            addrLl1.invoke {
                ARouter.getInstance().build("/common/settingAddress")
                    .navigation(this@ConvertConfirmActivity, ADDRESS_REQUEST_CODE)
            }

            confirmTv.invoke {
                // The "add address" row being visible is the check for a missing address, since
                // updateAddressVisibility shows it exactly when hasAddress is false.
                if (addrLl1.isVisible()) {
                    toast("请填写收货地址")
                    return@invoke
                }
                showLoadingDialog()

                // The flow continues in the minePoints observer; the loading dialog stays up until
                // one of the later observers dismisses it.
                mViewModel.getMinePoints()
            }
        }
    }


    override fun startObserve() {
        mViewModel.apply {
            defaultAddressList.observe(this@ConvertConfirmActivity) {
                showApiSuccess()
                // An empty or null list only flips the visibility; addressId and the other address
                // fields keep whatever they held.
                if (it.isNullOrEmpty()) {
                    hasAddress = false
                } else {
                    hasAddress = true
                    addressId = it[0].addressId
                    deliveryAddress = it[0].addressDelivery
                    userName = it[0].addressUsername
                    userPhone = it[0].addressUserPhone
                    binding.addrTv.text = it[0].addressDelivery
                    binding.desTv.text = buildAddressText(it[0].addressUsername, it[0].addressUserPhone)
                }

                updateAddressVisibility(hasAddress)
            }
            defaultAddressError.observe(this@ConvertConfirmActivity) {
                showApiError()
            }
            addGoodMessage.observe(this@ConvertConfirmActivity) {
                // Stored before branching because the success page, openConvertDetail and the
                // membership request all read goodsOrderId.
                goodsOrderId = it

                when(payMode) {
                    /**纯甜豆兑换，下单后直接进入兑换成功页*/
                    1 -> {
                        dismissLoadingDialog()
                        ARouter.getInstance()
                            .build("/common/convertSuc")
                            .withString("goodsOrderId", goodsOrderId)
                            .navigation()
                        finish()
                    }
                    /**钱+甜豆兑换，下单后需要发起支付*/
                    2 -> {
                        // payOp here is the type chosen in VipDialog's commit. The loading dialog
                        // stays up until the memberShipBean observer dismisses it before
                        // dispatching payment.
                        launch { requestSweetShopMembership(payType = payOp.payType, id = goodsOrderId) }
                    }
                }
            }
            addGoodError.observe(this@ConvertConfirmActivity) {
                // Error code "1002" shows DialogUtil's freeze dialog instead of a toast; every
                // other code shows errMsg.
                when(it.errCode) {
                    "1002" -> {
                        DialogUtil.showFreezeDialog(this@ConvertConfirmActivity)
                    }
                    else -> {
                        toast(it.errMsg)
                    }
                }
                dismissLoadingDialog()
            }

            // 查询甜豆余额
            minePoints.observe(this@ConvertConfirmActivity) {
                // A blank SKU score stops the purchase before changeDouble is used in the balance
                // comparison.
                if (skuScore.isBlank()) {
                    dismissLoadingDialog()
                    toast("商品价格异常，暂无法购买")
                    return@observe
                }
                // Only beans are checked, in both modes. A balance of 120 against a score of 100
                // gives 20, which passes; an equal balance also passes.
                if (it - skuScore.changeDouble() >= 0) {
                    when (payMode) {
                        1 -> mViewModel.addGood(goodsId, skuId, userName, userPhone, deliveryAddress)
                        // In mode 2 the order is not created yet; it is created only after the
                        // user picks a pay type in the dialog built from payTypes.
                        2 -> mViewModel.launch { mViewModel.loadPayList(PaySceneOp.SWEET_SHOP, PayTypeOp.RECHARGE) }
                        else -> dismissLoadingDialog()
                    }
                } else {
                    dismissLoadingDialog()
                    toast("甜豆不足，暂无法购买")
                }
            }
            minePointsError.observe(this@ConvertConfirmActivity) {
                dismissLoadingDialog()
                toast(it)
            }

            // 获取支付方式
            payTypes.observe(this@ConvertConfirmActivity) {
                // The loading dialog is dismissed before the picker is shown and shown again when
                // the user commits.
                dismissLoadingDialog()
                // Selection is set by position in the list after PAY_NONE entries are
                // filtered out.
                it.forEach { bean ->
                    bean.payOp = PayOp.typeOf(bean.payType)
                    bean.isSelected = false
                }
                it.filter { bean ->
                    bean.payOp !== PayOp.PAY_NONE
                }.apply {
                    // The first remaining entry becomes the default. For example, [PAY_NONE, WX,
                    // ALI] filters to [WX, ALI], and WX is selected.
                    forEachIndexed { index, bean -> bean.isSelected = index == 0 }
                    if (isEmpty()) {
                        toast("支付暂不可用，请联系客服处理")
                    } else {
                        VipDialog()
                            .setMoney(moneyAmount)
                            .setTitle("甜豆兑换")
                            .setDes(binding.confirmConvert.shopNameTv.obtainText())
                            .setPayTypeEntities(this)
                            .setCommit { payType: Int ->
                                payOp = PayOp.typeOf(payType)
                                // addGood runs only after payOp is set, because addGoodMessage's
                                // mode-2 branch passes payOp.payType on.
                                showLoadingDialog()

                                mViewModel.addGood(goodsId, skuId, userName, userPhone, deliveryAddress)
                            }
                            .show(supportFragmentManager, "VipDialog")
                    }
                }
            }


            // 获取支付方式失败
            payTypesError.observe(this@ConvertConfirmActivity) {
                dismissLoadingDialog()
                toast(it)
            }
            memberShipBean.observe(this@ConvertConfirmActivity) {
                dismissLoadingDialog()
                // dispatchPay routes on the payOp chosen in the dialog; PAY_NONE starts no
                // payment.
                dispatchPay(it)
            }
            orderCreateError.observe(this@ConvertConfirmActivity) {
                dismissLoadingDialog()
                // Order-creation failure still leads to the order detail page, using the
                // goodsOrderId from addGoodMessage.
                openConvertDetail()
            }

            // 下单支付成功
            paySuccess.observe(this@ConvertConfirmActivity) {
                // Reached after the server status check that follows an SDK success callback.
                dismissLoadingDialog()
                ARouter.getInstance()
                    .build("/common/convertSuc")
                    .withString("goodsOrderId", goodsOrderId)
                    .navigation()
                finish()
            }
            wikiError.observe(this@ConvertConfirmActivity) {
                dismissLoadingDialog()
                // A failed status query sends the user to the order detail page instead of the
                // success page.
                openConvertDetail()
            }
        }
    }

    override fun providerVMClass(): Class<AddressOrderViewModel> {
        return AddressOrderViewModel::class.java
    }

    private var goodsOrderId: String = ""
    /**
     * PAY_NONE until the pay-type dialog commits; dispatchPay ignores this value.
     */
    private var payOp: PayOp = PayOp.PAY_NONE

    /**
     * Exactly one of the two address rows is visible at a time; confirmTv relies on this to detect
     * a missing address.
     */
    private fun updateAddressVisibility(exitAddress: Boolean) {
        binding.addrLl.setVisible(exitAddress)
        binding.addrLl1.setVisible(!exitAddress)
    }

    private fun buildAddressText(name: String, phone: String): SpannableString {
        // 昵称和手机号
        val text = SpannableString("$name  $phone")
        // The name range gets 16dp and the rest gets 12dp plus the hint colour. For a 3-character
        // name, indices 0–2 are 16dp, and index 3 to the end, including the two spaces and the
        // phone, is 12dp grey.
        text.setSpan(AbsoluteSizeSpan(16, true), 0, name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.setSpan(
            AbsoluteSizeSpan(12, true),
            name.length,
            text.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        text.setSpan(
            ForegroundColorSpan(getCol(R.color.hint_text)),
            name.length,
            text.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return text
    }


    private fun startAliPay(bean: MemberShipBean) {
        val pay = AliPay()
        // awakenPay from the membership response is passed as-is to AliPayInfo for the SDK.
        val info = AliPayInfo(bean.awakenPay)
        EasyPay.pay(this, pay, info, object : IPayCallback {
            override fun cancel() {
                toast("支付取消")
                // Cancel and failure both end on the order detail page, where the created order
                // can still be seen.
                openConvertDetail()
            }

            override fun failed(code: Int, message: String) {
                toast("支付失败")
                openConvertDetail()

            }

            override fun success() {
                showLoadingDialog()
                // This confirms the result with the server instead of trusting the SDK callback
                // alone. The loading dialog stays until paySuccess or wikiError.
                mViewModel.launch { mViewModel.loadPayStatus(getPayStatusMap(bean.orderId, PayOp.PAY_ALI.payType, 4)) }
            }

        })
    }

    private fun startWxPay(bean: MemberShipBean) {
        // awakenPay must parse as WeChat pay info. If json2WxPayInfo returns null, the run block
        // reports failure and opens the order detail page.
        val info = json2WxPayInfo(bean.awakenPay)
        info?.let {
            val pay: WXPay = WXPay.getInstance()
            EasyPay.pay(this, pay, info, object : IPayCallback {
                override fun cancel() {
                    toast("支付取消")
                    openConvertDetail()
                }

                override fun failed(code: Int, message: String) {
                    toast("支付失败")
                    openConvertDetail()
                }

                override fun success() {
                    showLoadingDialog()
                    // Same server-side confirmation as the Alipay path, but with PAY_WX's payType.
                    mViewModel.launch { mViewModel.loadPayStatus(getPayStatusMap(bean.orderId, PayOp.PAY_WX.payType, 4)) }
                }
            })
        } ?: kotlin.run {
            toast("支付失败")
            openConvertDetail()
        }
    }

    private fun dispatchPay(bean: MemberShipBean) {
        when (payOp) {
            PayOp.PAY_WX -> startWxPay(bean)
            PayOp.PAY_ALI -> startAliPay(bean)
            else -> {}
        }
    }

    /**
     * Used for every unfinished outcome (cancel, failure, order or status errors). It opens the
     * detail page for goodsOrderId and finishes this screen so it is not returned to.
     */
    private fun openConvertDetail() {
        ARouter.getInstance()
            .build("/common/myConvertDetail")
            .withString("goodsOrderId", goodsOrderId)
            .navigation()
        finish()
    }
}

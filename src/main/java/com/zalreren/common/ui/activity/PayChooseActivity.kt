/*
 * Runs the payment step for an order: it lists the available payment methods, lets the user pick
 * one, and asks CommonViewModel to create a payment order. The order string that comes back is
 * handed to the Alipay or WeChat SDK through EasyPay. When the SDK reports success, the screen
 * asks for the payment status, and the final payOrder, remindPlan, paySuccess or wikiError results
 * arrive through the LiveData observers. The field payOp links these stages: the list load and row
 * taps set it, and the confirm button, handlePayOrder and the success event read it.
 */
package com.zalreren.common.ui.activity

import com.zalreren.common.vm.loadPayStatus
import com.zalreren.common.vm.loadPayList
import com.zalreren.common.vm.pay
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalreren.common.databinding.ActivityPayChooseBinding
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.op.PayOp
import com.zalreren.pethelper.op.PaySceneOp
import com.zalreren.pethelper.op.PayTypeOp
import com.zalreren.pethelper.pay.EasyPay
import com.zalreren.pethelper.pay.IPayCallback
import com.zalreren.pethelper.pay.alipay.AliPay
import com.zalreren.pethelper.pay.alipay.AliPayInfo
import com.zalreren.pethelper.pay.wxpay.WXPay
import com.zalreren.pethelper.util.getPayMap
import com.zalreren.pethelper.util.getPayStatusMap
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindVerticalItemNormalDecoration
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.json2WxPayInfo
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.log
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.ext.transform
import com.zalreren.pethelper.view.popWindow.adapter.PayTypeAdapter

@Route(path = "/common/payChoose")
class PayChooseActivity : BaseActivity<ActivityPayChooseBinding, CommonViewModel>() {

    @JvmField
    @Autowired(name = "adoptOrderMoney")
    var adoptOrderMoney: String = ""

    @JvmField
    @Autowired(name = "adoptOrderId")
    var adoptOrderId: String = ""

    /**
     * This is read from a plain intent extra (default 0), not injected, and is mapped through
     * PaySceneOp.typeOf on every list load and retry.
     */
    private var payScene = 0
    private val payTypeAdapter: PayTypeAdapter by lazy {
        PayTypeAdapter()
    }

    // 支付方式(支付宝 微信)
    private var payOp: PayOp = PayOp.PAY_NONE

    override fun initData() {
        payScene = intent.getIntExtra("payScene", 0)
        // loadErrorClick sends the same request, so a retry after an error reloads the identical
        // list.
        mViewModel.launch { mViewModel.loadPayList(PaySceneOp.typeOf(payScene), PayTypeOp.RECHARGE) }
    }

    override fun initView() {
        initLoadSir(binding.payChooseLl)
        binding.payMoneyTv.text = transform("¥", adoptOrderMoney)
        binding.payRv.linearLayoutVertical()
            .bindVerticalItemNormalDecoration()
            .bindAdapter(payTypeAdapter)
            .addOnItemClickListener { _, _, position ->
                payOp = payTypeAdapter.data[position].payOp
                payTypeAdapter.change(position)
            }
        binding.confirmTv.invoke {
            // PAY_NONE does nothing. Both real methods send the same pay request, and payOp only
            // decides later, in handlePayOrder, which SDK receives the order string. The loading
            // dialog shown here is dismissed by the payOrder, remindPlan, paySuccess or wikiError
            // observer.
            when (payOp) {
                PayOp.PAY_NONE -> {
                }

                PayOp.PAY_WX -> {
                    showLoadingDialog()
                    mViewModel.launch { mViewModel.pay(getPayMap(adoptOrderId, payOp.payType).toMutableMap()) }
                }

                PayOp.PAY_ALI -> {
                    showLoadingDialog()
                    mViewModel.launch { mViewModel.pay(getPayMap(adoptOrderId, payOp.payType).toMutableMap()) }
                }
            }
        }

    }

    override fun providerVMClass(): Class<CommonViewModel> = CommonViewModel::class.java

    override fun loadErrorClick() {
        mViewModel.launch { mViewModel.loadPayList(PaySceneOp.typeOf(payScene), PayTypeOp.RECHARGE) }
    }

    override fun startObserve() {
        mViewModel.payTypes.observe(this) {
            // Each bean takes its payOp from its payType, and beans mapped to PAY_NONE are
            // dropped. For example, [unknown, ALI, WX] becomes [ALI, WX], with ALI preselected and
            // payOp = PAY_ALI.
            it.forEach { bean -> bean.payOp = PayOp.typeOf(bean.payType) }
            val shown = it.filter { op -> op.payOp != PayOp.PAY_NONE }
            shown.forEachIndexed { index, bean ->
                // The preselected row and the default payOp both come from index 0 of the list
                // after PAY_NONE entries are removed.
                bean.isSelected = index == 0
                if (index == 0) {
                    payOp = bean.payOp
                }
            }
            payTypeAdapter.setList(shown)
            // An empty list shows tipLl and disables the confirm button, so PAY_NONE can only
            // reach confirm before any list arrives.
            binding.tipLl.visibility = if (payTypeAdapter.data.size > 0) View.GONE else View.VISIBLE
            binding.confirmTv.isEnabled = payTypeAdapter.data.size > 0

            showApiSuccess()
        }
        mViewModel.payTypesError.observe(this) {
            showApiError()
        }
        mViewModel.payOrder.observe(this) {
            dismissLoadingDialog()

            // The order string is dispatched by the current payOp, not by the method that was
            // selected when confirm was pressed.
            handlePayOrder(it)
        }
        mViewModel.remindPlan.observe(this) {
            dismissLoadingDialog()
            toast(it)
            finish()
        }
        mViewModel.paySuccess.observe(this) {
            dismissLoadingDialog()
            toast("支付成功")
            // Other screens receive the chosen method's payType under this key before this one
            // closes.
            LiveEventBus.get("noticeAdoptPaySuc", Int::class.java).post(payOp.payType)
            finish()
        }
        // This closes the screen with no message of its own.
        mViewModel.wikiError.observe(this) {
            dismissLoadingDialog()
            finish()
        }
    }


    private fun payByAli(orderStr: String) {
        log(orderStr, "支付宝支付")
        val pay = AliPay()
        val info = AliPayInfo(orderStr)
        // On success the screen only starts a status request for this order with Alipay's payType.
        // Cancel and failure only show a toast and keep the screen open, so confirm can be pressed
        // again.
        EasyPay.pay(this, pay, info, object : IPayCallback {
            override fun success() {
                showLoadingDialog()
                mViewModel.launch { mViewModel.loadPayStatus(getPayStatusMap(adoptOrderId, PayOp.PAY_ALI.payType, 1)) }
            }

            override fun cancel() {
                toast("支付取消")
            }

            override fun failed(code: Int, message: String) {
                toast("支付失败")
            }
        })
    }

    private fun payByWx(orderStr: String) {
        log(orderStr, "微信支付")
        // A null result means the string could not be turned into WeChat pay info, so the SDK is
        // never called and only the failure path runs.
        val info = json2WxPayInfo(orderStr)
        if (info != null) {
            EasyPay.pay(this, WXPay.getInstance(), info, object : IPayCallback {
                override fun success() {
                    showLoadingDialog()
                    mViewModel.launch { mViewModel.loadPayStatus(getPayStatusMap(adoptOrderId, PayOp.PAY_WX.payType, 1)) }
                }

                override fun cancel() {
                    toast("支付取消")
                }

                override fun failed(code: Int, message: String) {
                    toast("支付失败")
                }
            })
        } else {
            log("支付接口回调参数错误----$orderStr")
            toast("支付失败")
        }
    }


    // 处理支付订单
    private fun handlePayOrder(orderStr: String) {
        // Any value other than WX or ALI ignores the order string, so the screen stays open with
        // the loading dialog already dismissed.
        when (payOp) {
            PayOp.PAY_WX -> {
                payByWx(orderStr)
            }

            PayOp.PAY_ALI -> {
                payByAli(orderStr)
            }

            else -> {

            }
        }
    }
}

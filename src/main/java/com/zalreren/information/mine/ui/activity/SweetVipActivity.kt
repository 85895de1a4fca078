/*
 * Runs the membership page: it shows the user's avatar, name and membership status, a horizontal
 * list of plans, and the purchase flow. initData either calls loginRequest or shows the logged-out
 * state and loads plans. ViewModel LiveData streams then feed one handler each. The operate button
 * loads pay types, which opens VipDialog. Its commit records selectedPayOp and requests an order.
 * The returned order goes to WeChat or Alipay through EasyPay, and a successful payment starts a
 * status check. paySuccess and wikiError both call loginRequest again.
 */
package com.zalreren.information.mine.ui.activity

import android.graphics.Paint
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.zalreren.common.entity.MemberShipBean
import com.zalreren.common.entity.MemberStatusBean
import com.zalreren.information.R
import com.zalreren.information.databinding.ActivitySweetVipBinding
import com.zalreren.information.mine.entity.PlanConfigBean
import com.zalreren.information.mine.ui.adapter.VipAdapter
import com.zalreren.information.mine.vm.VIPViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.entity.PayTypeBean
import com.zalreren.pethelper.op.PayOp
import com.zalreren.pethelper.op.PaySceneOp
import com.zalreren.pethelper.op.PayTypeOp
import com.zalreren.pethelper.op.VipOp
import com.zalreren.pethelper.pay.EasyPay
import com.zalreren.pethelper.pay.IPayCallback
import com.zalreren.pethelper.pay.alipay.AliPay
import com.zalreren.pethelper.pay.alipay.AliPayInfo
import com.zalreren.pethelper.pay.wxpay.WXPay
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.getPayStatusMap
import com.zalreren.common.vm.loadPayList
import com.zalreren.common.vm.loadPayStatus
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindItemDecoration
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.getColor
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isLogin
import com.zalreren.pethelper.util.ext.isNullOrBlank
import com.zalreren.pethelper.util.ext.json2WxPayInfo
import com.zalreren.pethelper.util.ext.linearLayoutHorizontal
import com.zalreren.pethelper.util.ext.loginOperate
import com.zalreren.pethelper.util.ext.setVisible
import com.zalreren.pethelper.util.ext.sliceStr
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.view.CustomTextView
import com.zalreren.pethelper.view.decoration.HorizontalSpaceItemDecoration
import com.zalreren.pethelper.view.popWindow.VipDialog

@Route(path = "/information/personVip")
class SweetVipActivity : BaseActivity<ActivitySweetVipBinding, VIPViewModel>() {


    /**
     * Holds the plan list shown in the RecyclerView. The purchase flow also reads plan price, name
     * and id from vipAdapter.data at selectedPlanIndex.
     */
    private val vipAdapter by lazy { VipAdapter() }

    override fun getFlag(): String = "32"

    override fun providerVMClass() = VIPViewModel::class.java

    override fun useImmersionBar() = false

    /**
     * Set in the dialog's commit callback before the order request and read by dispatchPay when
     * the order arrives. While it is PAY_NONE, a received order launches no payment.
     */
    private var selectedPayOp: PayOp = PayOp.PAY_NONE

    /**
     * Index into vipAdapter.data. Item clicks update it, and a plan load with at least one plan
     * resets it to 0. operateVipTv only starts the pay flow when the data is non-empty, so index 0
     * exists whenever the flow reads it.
     */
    private var selectedPlanIndex = 0

    override fun initView() {
        // Applies the status bar setup here with vipTb as the title bar, since useImmersionBar
        // returns false.
        ImmersionBar.with(this, false).run {
            titleBar(binding.vipTb)
            init()
        }
        // Assigning flags replaces the paint's whole flag set with only the underline flag.
        binding.vipRecordTv.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        // Builds the protocol line with a highlighted agreement segment. Tapping it opens the
        // common web page using the URL that SPHelper.getTip(30) returns.
        CustomTextView(
            this,
            binding.sweetVipProtocalTv,
            "开通前请阅读",
            "《甜宠会员服务协议》",
            "《甜宠会员服务协议》",
            R.color.vip_protocol_text_color,
            {
                ARouter.getInstance()
                    .build("/common/web")
                    .withString("title", "甜宠会员服务协议")
                    .withString("protocolUrl", SPHelper.getTip(30))
                    .navigation()
            }) {}.transform()
        binding.sweetVipRv.linearLayoutHorizontal().bindItemDecoration(
            HorizontalSpaceItemDecoration(
                12f
            )
        ).bindAdapter(vipAdapter).addOnItemClickListener { _, _, position ->
            binding.sweetVipDesTv.text = vipAdapter.data[position].planConfigurationRemark
            // Hides the description when the clicked plan's remark is null or blank, so an empty
            // remark leaves no blank text view.
            binding.sweetVipDesTv.setVisible(vipAdapter.data[position].planConfigurationRemark.isNullOrBlank().not())
            selectedPlanIndex = position
            // The adapter receives the clicked position. The index is stored first so a later
            // purchase uses this plan.
            vipAdapter.change(position)
        }
    }

    override fun initData() {
        if (isLogin()) {
            mViewModel.loginRequest()
        } else {
            // A logged-out user still sees plans, so they are requested directly instead of
            // through loginRequest.
            showLoggedOutState()
            mViewModel.getMemberPlanConfiguration()
        }
    }

    /**
     * Each stream maps to one handler. The handlers for pay types, orders, payment success and
     * refresh errors first dismiss the loading dialog shown before their request.
     */
    override fun startObserve() {
        mViewModel.memberStatus.observe(this) {
            renderVipStatus(it)
        }

        mViewModel.memberError.observe(this) {
            onMemberStatusError(it)
        }

        mViewModel.planConfigs.observe(this) {
            onPlanListLoaded(it)
        }

        mViewModel.tips7.observe(this) {
            onTipReceived(it)
        }

        mViewModel.payTypes.observe(this) {
            onPayTypesLoaded(it)
        }

        mViewModel.payTypesError.observe(this) {
            onPayTypesError(it)
        }

        mViewModel.memberShipBean.observe(this) {
            onPayOrderReceived(it)
        }

        mViewModel.orderCreateError.observe(this) {
            onOrderError(it)
        }

        // The Boolean is ignored: any emission re-requests the member state.
        mViewModel.paySuccess.observe(this) {
            onVipChanged(it)
        }

        mViewModel.wikiError.observe(this) {
            onRefreshAfterError(it)
        }
    }

    private fun showLoggedOutState() {
        binding.run {
            vipStatusTv.visible()
            vipStatusTv.isSelected = false
            vipStatusTv.text = "立即开通"
            operateVipTv.text = "立即开通"
            ImageLoader.loadAvatar(this@SweetVipActivity, SPHelper.userAvatar, binding.avatar)
            userName.text = "未登录"
            userTip.text = "登录后可同步会员特权"
        }
    }

    private fun renderVipStatus(memberStatusBean: MemberStatusBean) {
        binding.run {
            ImageLoader.loadAvatar(this@SweetVipActivity, SPHelper.userAvatar, avatar)
            userName.text = SPHelper.userNickname
            // Status values that VipOp.typeOf maps to none of the three cases leave every view as
            // it was.
            when (VipOp.typeOf(memberStatusBean.status)) {
                VipOp.NORMAL -> {
                    vipCsl.isSelected = false
                    vipStatusTv.isSelected = false
                    vipStatusTv.visible()
                    vipStatusTv.text = "立即开通"
                    operateVipTv.text = "立即开通"
                    vipIv.setImageResource(R.mipmap.ic_unvip_logo)
                    userTip.text = "您尚未开通甜宠会员"
                    vipNumberTv.text = "开通即享6大会员特权"
                    vipRecordTv.setTextColor(getCol(R.color.primary_text))
                }

                VipOp.VIP -> {
                    // The container and status text get the selected state only for an active
                    // membership. The NORMAL and EXPIRED_VIP branches clear it.
                    vipCsl.isSelected = true
                    vipStatusTv.isSelected = true
                    vipStatusTv.visible()
                    vipStatusTv.text = "立即续费"
                    operateVipTv.text = "立即续费"
                    vipIv.setImageResource(R.mipmap.ic_vip_logo)
                    // The index range 0..9 covers ten characters, for example the date part of a
                    // "yyyy-MM-dd HH:mm:ss" value.
                    userTip.text = "有效期至 ${memberStatusBean.endTime.sliceStr(0..9)}"
                    vipNumberTv.text = ""
                    vipRecordTv.setTextColor(getColor("#5B3B12"))
                }

                VipOp.EXPIRED_VIP -> {
                    vipCsl.isSelected = false
                    vipStatusTv.isSelected = false
                    vipStatusTv.visible()
                    vipStatusTv.text = "立即开通"
                    operateVipTv.text = "立即开通"
                    vipIv.setImageResource(R.mipmap.ic_unvip_logo)
                    userTip.text = "会员已过期，续费享受折上折优惠"
                    vipNumberTv.text = "开通即享6大会员特权"
                    vipRecordTv.setTextColor(getCol(R.color.primary_text))
                }

                else -> {}
            }
        }
    }

    private fun onMemberStatusError(text: String) {

    }

    private fun onPlanListLoaded(plans: List<PlanConfigBean>) {
        plans.forEachIndexed { index, _ ->
            selectedPlanIndex = 0
            // For three plans the flags become true, false, false, and only plan 0's remark fills
            // the description.
            plans[index].isSelected = index == 0
            if (index == 0) {
                binding.sweetVipDesTv.text = plans[index].planConfigurationRemark
                binding.sweetVipDesTv.setVisible(plans[index].planConfigurationRemark.isNullOrBlank().not())
            }
        }
        vipAdapter.setList(plans)
    }

    private fun onTipReceived(text: String) {

    }

    private fun onPayTypesLoaded(payEntities: List<PayTypeBean>) {
        dismissLoadingDialog()
        // Selection is set after entries whose type maps to PAY_NONE are dropped below, so the
        // first shown entry starts selected.
        payEntities.forEachIndexed { index, _ ->
            payEntities[index].run {
                // Every entry first gets its PayOp and is cleared. Selection is then set only
                // within the filtered list below.
                this.payOp = PayOp.typeOf(payType)
                this.isSelected = false
            }
        }
        payEntities.filter {
            // For entries mapping to [PAY_NONE, PAY_WX, PAY_ALI], the dialog receives [PAY_WX,
            // PAY_ALI] with PAY_WX selected.
            it.payOp != PayOp.PAY_NONE
        }.let {
            it.forEachIndexed { index, bean -> bean.isSelected = index == 0 }
            if (it.isEmpty()) {
                toast("支付暂不可用，请联系客服处理")
            } else {
                VipDialog().apply {
                    // Price and name come from the plan at selectedPlanIndex, and that plan's id
                    // goes into the order request.
                    this.setMoney(vipAdapter.data[selectedPlanIndex].planConfigurationDiscountPrice)
                        .setDes(vipAdapter.data[selectedPlanIndex].planConfigurationName)
                        .setPayTypeEntities(it).setCommit { payType ->
                            selectedPayOp = PayOp.typeOf(payType)
                            // The loading dialog stays up until onPayOrderReceived or onOrderError
                            // dismisses it.
                            showLoadingDialog()
                            mViewModel.getMembership(
                                payType,
                                vipAdapter.data[selectedPlanIndex].planConfigurationId
                            )
                        }
                }.show(supportFragmentManager, "VipDialog")
            }
        }
    }

    private fun onPayTypesError(string: String) {
        dismissLoadingDialog()
        toast(string)
    }

    private fun onPayOrderReceived(bean: MemberShipBean) {
        dismissLoadingDialog()
        dispatchPay(bean)
    }

    private fun onOrderError(string: String) {
        dismissLoadingDialog()
        toast(string)
    }

    private fun onVipChanged(success: Boolean) {
        dismissLoadingDialog()
        mViewModel.loginRequest()
    }

    private fun onRefreshAfterError(string: String) {
        dismissLoadingDialog()
        mViewModel.loginRequest()
    }

    private fun dispatchPay(bean: MemberShipBean) {
        // Branches on the pay op recorded at commit, not on any field of the order bean.
        when (selectedPayOp) {
            PayOp.PAY_WX -> payWithWeChat(bean)

            PayOp.PAY_ALI -> payWithAliPay(bean)

            else -> {}
        }
    }

    private fun payWithWeChat(b: MemberShipBean) {
        // When awakenPay cannot be parsed into WeChat pay info, no payment starts and a failure
        // toast is shown.
        json2WxPayInfo(b.awakenPay)?.let { it ->
            EasyPay.pay(this, WXPay.getInstance(), it, object : IPayCallback {
                override fun cancel() {
                    toast("支付取消")
                }

                override fun failed(code: Int, message: String) {
                    toast("支付失败")
                }

                override fun success() {
                    showLoadingDialog()
                    // On SDK success, the payment status check runs in the ViewModel's launch
                    // block with a map built from the order id, the WeChat pay type and 3. The
                    // dialog shown here is dismissed by the paySuccess or wikiError handler.
                    mViewModel.launch { mViewModel.loadPayStatus(getPayStatusMap(b.orderId, PayOp.PAY_WX.payType, 3)) }
                }
            })
        } ?: run {
            toast("支付失败")
        }
    }

    private fun payWithAliPay(b: MemberShipBean) {
        // The order's awakenPay string is passed straight into AliPayInfo with no parsing step,
        // unlike the WeChat path.
        EasyPay.pay(this, AliPay(), AliPayInfo(b.awakenPay), object : IPayCallback {
            override fun cancel() {
                toast("支付取消")
            }

            override fun failed(code: Int, message: String) {
                toast("支付失败")
            }

            override fun success() {
                showLoadingDialog()
                // Same status check as the WeChat path, built with the Alipay pay type.
                mViewModel.launch { mViewModel.loadPayStatus(getPayStatusMap(b.orderId, PayOp.PAY_ALI.payType, 3)) }
            }
        })
    }

    override fun onClick() {
        binding.vipRecordTv.invoke {
            // The record page opens only through loginOperate.
            loginOperate {
                ARouter.getInstance().build("/information/personVipRecord").navigation()
            }
        }
        binding.operateVipTv.invoke {
            loginOperate {
                vipAdapter.data?.run {
                    // An empty plan list makes the tap do nothing, so onPayTypesLoaded never
                    // indexes an empty adapter.
                    if (isNotEmpty()) {
                        showLoadingDialog()
                        mViewModel.launch { mViewModel.loadPayList(PaySceneOp.VIP, PayTypeOp.RECHARGE) }
                    }
                }
            }
        }
        binding.vipStatusTv.invoke {
            // The status label reuses the operate button's click, so both go through the same
            // login and plan checks.
            binding.operateVipTv.performClick()
        }
    }

    override fun refreshLogin() {
        // Refreshes member state through the same request initData uses for a logged-in user.
        mViewModel.loginRequest()
    }

    override fun refreshUnLogin() {
        // Repeats initData's logged-out branch so the page resets to the default texts and reloads
        // the plans.
        showLoggedOutState()
        mViewModel.getMemberPlanConfiguration()
    }
}

/*
 * Collects an objection text and lets the user choose a withdrawal account (WeChat or Alipay) from
 * a list that the view model loads for the payScene passed in the intent. Tapping a row only
 * selects it. Tapping a child view of a row starts authorizing that account. Confirm needs
 * non-blank text and returns it with RESULT_OK, right away if the selected account is authorized,
 * otherwise after onPayAuthSuccess. selectedIndex and finishOnAuth are shared between the click
 * handlers and the LiveData observers registered in startObserve, so they must hold the latest
 * choice when results arrive.
 */
package com.zalreren.common.ui.activity

import android.app.Activity
import android.content.Intent
import android.text.InputFilter

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.umeng.socialize.bean.SHARE_MEDIA
import com.zalreren.common.R
import com.zalreren.common.databinding.ActivityAdoptBusinessNoagreeBinding
import com.zalreren.common.ui.adapter.WithDrawAdapter
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.common.vm.loadPayList
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.entity.PayTypeBean
import com.zalreren.pethelper.op.PayOp
import com.zalreren.pethelper.op.PaySceneOp
import com.zalreren.pethelper.op.PayTypeOp
import com.zalreren.pethelper.pay.IAuthCallback
import com.zalreren.pethelper.pay.alipay.AliPay
import com.zalreren.pethelper.pay.alipay.AliPayInfo
import com.zalreren.pethelper.pay.alipay.AuthResult
import com.zalreren.pethelper.util.KeyboardHelper
import com.zalreren.pethelper.util.ThirdLoginUtil
import com.zalreren.pethelper.util.ext.addOnItemChildClickListener
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindVerticalItemNormalDecoration
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isNullOrBlank
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.log
import com.zalreren.pethelper.util.ext.obtainText
import com.zalreren.pethelper.util.ext.setVisible
import com.zalreren.pethelper.util.ext.textWatcher
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.view.CustomTextView
import com.zalreren.common.vm.addPayAuth
import com.zalreren.common.vm.getAliAuth

@Route(path = "/common/adoptBusinessNoAgree")
class AdoptBusinessNoAgreeActivity : BaseActivity<ActivityAdoptBusinessNoagreeBinding, CommonViewModel>() {

    /**
     * Read from the intent in initData (default 0) and mapped through PaySceneOp.typeOf for both
     * the first load and the retry.
     */
    private var payScene: Int = 0
    /**
     * Index into withDrawAdapter.data. Clicks set it and each list load resets it to 0. startPay,
     * the confirm handler and onPayAuthSuccess all read it.
     */
    private var selectedIndex: Int = 0
    // whether to return the entered text once the selected pay account has been authorized
    private var finishOnAuth = false
    private val withDrawAdapter: WithDrawAdapter by lazy { WithDrawAdapter() }
    private val hint by lazy { intent.getStringExtra("contentEditHint") }
    /**
     * Falls back to 500 when the caller passes no limit. Both the input filter and the counter use
     * it.
     */
    private val maxLength by lazy { intent.getIntExtra("contentEditMax", 500) }

    private val aliPay by lazy { AliPay() }

    override fun providerVMClass(): Class<CommonViewModel> = CommonViewModel::class.java

    override fun initView() {
        initLoadSir(binding.withDrawLl)
        if (!hint.isNullOrBlank()) {
            binding.contentEdit.hint = hint
        }
        // Assigning a new array replaces any filters set in the layout with this single length
        // cap.
        binding.contentEdit.filters = Array(1) { InputFilter.LengthFilter(maxLength) }
        binding.contentEdit.textWatcher {
            onTextChanged { s, _, _, _ ->
                val len = s.length
                if (len <= maxLength) {
                    binding.contentEditNum.setTextColor(getCol(R.color.hint_text))
                    // For example, 12 characters under the default limit show "12/500".
                    binding.contentEditNum.text = "${len}/$maxLength"
                } else {
                    binding.contentEditNum.setTextColor(getCol(R.color.accent_red))
                }
            }
        }
        KeyboardHelper.showKeyboard(binding.contentEdit)
        binding.payRv
                .linearLayoutVertical()
                .bindVerticalItemNormalDecoration()
                .bindAdapter(withDrawAdapter)
                .addOnItemClickListener { _, _, position ->
                    this.selectedIndex = position
                    withDrawAdapter.change(position)
                }
                .addOnItemChildClickListener { _, _, position ->
                    this.selectedIndex = position
                    withDrawAdapter.change(position)
                    // A child click authorizes without leaving, so a later success only marks the
                    // row as authorized.
                    finishOnAuth = false
                    startPay()
                }

        // The first lambda opens the in-app web route with a title and the fee page address. The
        // second lambda does nothing. The wxTipTv call below follows the same pattern.
        CustomTextView(this, binding.aliTipTv, "1.使用支付宝收取押金，支付宝需收取0.6%手续费，收费标准", "《支付宝手续费标准》", "《支付宝手续费标准》", R.color.colorPrimary, {
            ARouter.getInstance().build("/common/web")
                .withString("title", "支付宝手续费标准")
                .withString("protocolUrl", "https://cshall.alipay.com/enterprise/knowledgeDetail.htm?knowledgeId=201602188869")
                .navigation()
        }, {}).transform()
        CustomTextView(this, binding.wxTipTv, "2.使用微信收取押金，微信需收取0.6%手续费，收费标准", "《微信手续费标准》", "《微信手续费标准》", R.color.colorPrimary, {
            ARouter.getInstance().build("/common/web")
                .withString("title", "微信手续费标准")
                .withString("protocolUrl", "https://kf.qq.com/faq/140225MveaUz1501077rEfqI.html")
                .navigation()
        }, {}).transform()
        binding.confirmBtn.invoke {
            // Blank text stops here with a toast, before any authorization or result.
            if (binding.contentEdit.obtainText().isNullOrBlank()) {
                toast("请输入异议理由")
                return@invoke
            }
            // The confirm button is enabled only while the list is non-empty, so selectedIndex
            // points into data here. An unauthorized account is authorized first, and the text is
            // returned from onPayAuthSuccess once that succeeds.
            if (withDrawAdapter.data[selectedIndex].isAuth == 0) {
                finishOnAuth = true
                startPay()
            } else {
                finishOnAuth = false
                finishWithResultFrom()
            }
        }
    }

    override fun initData() {
        payScene = intent.getIntExtra("payScene", 0)
        // Requests withdrawal pay types for this scene. Results arrive through payTypes or
        // payTypesError.
        mViewModel.launch { mViewModel.loadPayList(PaySceneOp.typeOf(payScene), PayTypeOp.WITHDRAW) }
    }

    override fun loadErrorClick() {
        // The retry from the load-error view repeats exactly the initial request.
        mViewModel.launch { mViewModel.loadPayList(PaySceneOp.typeOf(payScene), PayTypeOp.WITHDRAW) }
    }

    override fun startObserve() {
        // aliAuthInfo carries the string produced by getAliAuth, which startAliAuth hands to the
        // Alipay SDK.
        mViewModel.aliAuthInfo.observe(this, this::startAliAuth)
        mViewModel.aliAuthErrorMsg.observe(this, this::onMessageToast)
        mViewModel.payAuthSuccess.observe(this, this::onPayAuthSuccess)
        mViewModel.settingsMessage.observe(this, this::onDataErrorToast)
        mViewModel.payTypes.observe(this, this::onPayTypesLoaded)
        mViewModel.payTypesError.observe(this, this::onApiError)
        mViewModel.depositApplicationSuccess.observe(this, this::onDeductDepositDone)
        mViewModel.depositApplicationError.observe(this, this::onPayErrorToast)
    }

    private fun onApiError(s: String) {
        // The message is ignored. Only the LoadSir error state set up on withDrawLl in initView is
        // shown.
        showApiError()
    }

    private fun onPayTypesLoaded(list: List<PayTypeBean>) {
        list.forEachIndexed { _, payTypeBean ->
            payTypeBean.payOp = PayOp.typeOf(payTypeBean.payType)
            // Selection flags are cleared here; the first shown entry is selected below and
            // selectedIndex is reset to it.
            payTypeBean.isSelected = false
        }
        // Rows whose payType maps to PAY_NONE are hidden. For example, three types with one
        // PAY_NONE leave two rows, and the first of them is selected.
        val shown = list.filter { it.payOp != PayOp.PAY_NONE }
        shown.forEachIndexed { index, payTypeBean -> payTypeBean.isSelected = index == 0 }
        selectedIndex = 0
        withDrawAdapter.setList(shown)
        // An empty list shows the tip and disables confirm, which keeps selectedIndex valid
        // whenever confirm runs.
        binding.tipLl.setVisible(withDrawAdapter.data.size <= 0)
        binding.confirmBtn.isEnabled = withDrawAdapter.data.size > 0
        showApiSuccess()
    }

    private fun onDataErrorToast(errMsg: String) {
        dismissLoadingDialog()
        toast(errMsg)
    }

    private fun onPayAuthSuccess(b: Boolean?) {
        dismissLoadingDialog()
        // Marks the row at selectedIndex as it stands when the result arrives.
        withDrawAdapter.markAuthorized(selectedIndex)
        if (finishOnAuth) finishWithResultFrom()
    }

    private fun onMessageToast(errMsg: String) {
        dismissLoadingDialog()
        toast(errMsg)
    }

    private fun onPayErrorToast(errMsg: String) {
        dismissLoadingDialog()
        toast(errMsg)
    }

    /**
     * This hides the loading shown by startPay before the Alipay auth screen opens. On success it
     * is shown again until addPayAuth reports through payAuthSuccess or an error observer.
     */
    private fun startAliAuth(authInfo: String) {
        dismissLoadingDialog()
        aliPay.authV2(this, AliPayInfo(authInfo), object : IAuthCallback {
            override fun failed(authResult: AuthResult) {
                // Failure only shows a toast, because the loading dialog was already dismissed
                // before the SDK opened.
                toast(authResult.memo)
            }

            override fun success(authResult: AuthResult) {
                log(authResult.toString(), "9999999999999")
                showLoadingDialog()
                // The auth code goes to addPayAuth. Its outcome comes back through payAuthSuccess
                // or an error observer.
                mViewModel.addPayAuth(PayOp.PAY_ALI, authResult.authCode)
            }
        })
    }

    private fun startPay() {
        // Branches on the selected row's operation. Any other operation does nothing.
        when (withDrawAdapter.data[selectedIndex].payOp) {
            PayOp.PAY_WX -> {
                // The first callback shows a cancellable loading dialog. The second sends
                // it.openId to addPayAuth. The third shows a toast of its message and dismisses
                // the dialog. The fourth only dismisses it.
                ThirdLoginUtil.login(this, SHARE_MEDIA.WEIXIN, {
                    showLoadingDialogCanBack()
                }, {
                    mViewModel.addPayAuth(PayOp.PAY_WX, it.openId)
                }, {
                    toast(it)
                    dismissLoadingDialog()
                }, {
                    dismissLoadingDialog()
                })
            }
            PayOp.PAY_ALI -> {
                showLoadingDialog()
                // The auth string comes back through aliAuthInfo into startAliAuth.
                mViewModel.getAliAuth()
            }
            else -> {
            }
        }
    }

    private fun onDeductDepositDone(b: Boolean?) {
        dismissLoadingDialog()
        // Posts an empty string on this bus key so other listeners can react, then closes without
        // setting a result.
        LiveEventBus.get("noticeAdoptDeductDeposit", String::class.java).post("")
        finish()
    }

    private fun finishWithResultFrom() {
        val intent = Intent()
        // The caller reads the entered text from the "contentEditChange" extra. The keyboard is
        // hidden before finishing.
        intent.putExtra("contentEditChange", binding.contentEdit.obtainText())
        setResult(Activity.RESULT_OK, intent)
        KeyboardHelper.hideKeyboard(binding.contentEdit)
        finish()
    }
}

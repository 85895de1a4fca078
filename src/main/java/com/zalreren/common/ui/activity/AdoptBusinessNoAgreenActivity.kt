/*
 * Screen where the user enters an objection reason and binds a payout account before the reason is
 * returned to the caller. initData loads the withdraw pay types for the scene passed in the
 * intent, and the payTypes observer fills the adapter. The confirm button either returns the text
 * at once or first binds the selected account. Binding goes through CommonViewModel: the PAY_ALI
 * path requests auth info, runs authV2 and binds the auth code, while the PAY_WX path logs in
 * through ThirdLoginUtil and binds the openId. The submitPending flag is shared between the click
 * handlers and the bind observer, and it decides whether a successful bind also finishes the
 * screen with RESULT_OK.
 */
package com.zalreren.common.ui.activity

import android.app.Activity
import android.content.Intent
import android.text.InputFilter
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.zalreren.common.R
import com.zalreren.common.ui.adapter.WithDrawAdapter
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.pethelper.base.BaseActivity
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
import com.zalreren.pethelper.util.ext.clicksThrottleFirst
import com.zalreren.pethelper.util.ext.isNullOrBlank
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.obtainText
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.listener.textWatcher
import com.zalreren.pethelper.view.CustomTextView
import kotlinx.android.synthetic.main.activity_adopt_business_noagreen.*

@Route(path = "/common/adoptBusinessNoAgreen")
class AdoptBusinessNoAgreenActivity : BaseActivity<CommonViewModel>() {

    // Scene code read from the intent, kept so that a load-error retry repeats the same pay-type
    // request as initData.
    private var payScene = 0

    private val withDrawAdapter by lazy {
        WithDrawAdapter()
    }

    private val contentHint by lazy {
        // Custom hint text, applied in initView only when it is not blank; otherwise the layout's
        // hint stays.
        intent.getStringExtra("contentEditHint")
    }

    private val contentMaxLength by lazy {
        // Maximum reason length, 500 when the caller passes none, which drives both the input
        // filter and the counter.
        intent.getIntExtra("contentEditMax", 500)
    }

    private val aliPay by lazy {
        AliPay()
    }

    // Row in withDrawAdapter.data that the confirm button and the bind result observer act on. It
    // starts at row 0, which the payTypes observer marks selected.
    private var selectedIndex = 0

    // Return the edited content once the selected account has been bound
    private var submitPending = false

    override fun getLayoutResId(): Int {
        return R.layout.activity_adopt_business_noagreen
    }

    override fun initData() {
        payScene = intent.getIntExtra("payScene", 0)
        mViewModel.loadPayTypes(PaySceneOp.typeOf(payScene), PayTypeOp.WITHDRAW)
    }

    override fun initView() {
        initLoadSir(withDrawLl)

        if (!contentHint.isNullOrBlank())
            contentEdit.hint = contentHint

        // The length filter caps input at contentMaxLength, so within the cap 120 typed characters
        // under the default maximum show "120/500"; the red branch only changes colour and leaves
        // the counter text unchanged.
        contentEdit.filters = arrayOf(InputFilter.LengthFilter(contentMaxLength))
        contentEdit.textWatcher {
            onTextChanged { s, _, _, _ ->
                if (s?.length!! <= contentMaxLength) {
                    contentEditNum.setTextColor(getCol(R.color.hint_text))
                    contentEditNum.text = "${s.length}/$contentMaxLength"
                } else {
                    contentEditNum.setTextColor(getCol(R.color.accent_red))
                }
            }
        }
        KeyboardHelper.showKeyboard(contentEdit)

        payRv.linearLayoutVertical().bindVerticalItemNormalDecoration()
            .bindAdapter(withDrawAdapter)
            .addOnItemClickListener { _, _, position ->
                selectedIndex = position
                // A plain row tap only moves the selection.
                withDrawAdapter.change(selectedIndex)
            }.addOnItemChildClickListener { _, _, position ->
                selectedIndex = position
                withDrawAdapter.change(selectedIndex)
                // A tap on a row's child view binds that account without finishing the screen, so
                // any pending return is cleared first.
                submitPending = false
                payWithSelected()
            }

        // Makes the fee-standard segment of the first tip line tappable, opening the in-app web
        // route with a title and page address; the second lambda does nothing.
        CustomTextView(
            this,
            findViewById(R.id.aliTipTv),
            "1.使用支付宝收取押金，支付宝需收取0.6%手续费，收费标准",
            "《支付宝手续费标准》",
            "《支付宝手续费标准》",
            R.color.colorPrimary,
            {
                ARouter.getInstance()
                    .build("/common/web")
                    .withString("title", "支付宝手续费标准")
                    .withString(
                        "protocolUrl",
                        "https://cshall.alipay.com/enterprise/knowledgeDetail.htm?knowledgeId=201602188869"
                    ).navigation()
            },
            {}
        ).transform()

        // Same setup for the second tip line, routed to the other fee page.
        CustomTextView(
            this,
            findViewById(R.id.wxTipTv),
            "2.使用微信收取押金，微信需收取0.6%手续费，收费标准",
            "《微信手续费标准》",
            "《微信手续费标准》",
            R.color.colorPrimary,
            {
                ARouter.getInstance()
                    .build("/common/web")
                    .withString("title", "微信手续费标准")
                    .withString(
                        "protocolUrl",
                        "https://kf.qq.com/faq/140225MveaUz1501077rEfqI.html"
                    ).navigation()
            },
            {}
        ).transform()
        setClickListeners(confirmBtn)
    }

    private fun payWithSelected() {
        // Reads the pay type of the selected row; the confirm button is enabled only when the list
        // has at least one row.
        val selectedPayType = withDrawAdapter.data[selectedIndex].payOp
        when (selectedPayType) {
            PayOp.PAY_ALI -> {
                // The loading dialog stays up until the auth-info observer or its error observer
                // dismisses it.
                showLoadingDialog()
                mViewModel.requestAliAuthInfo()
            }

            PayOp.PAY_WX -> {
                // Of the four callbacks, the second binds the returned openId as the PAY_WX
                // account. The others show or dismiss the loading dialog, and the third also shows
                // its message.
                ThirdLoginUtil.login(
                    this,
                    SHARE_MEDIA.WEIXIN,
                    {
                        showLoadingDialogCanBack()
                    },
                    {
                        mViewModel.bindPayAccount(PayOp.PAY_WX, it.openId)
                    },
                    {
                        toast(it)
                        dismissLoadingDialog()
                    },
                    {
                        dismissLoadingDialog()
                    }
                )
            }
            else -> {
            }
        }
    }

    private fun returnEditedContent() {
        val data = Intent().apply {
            // Sends the current text back under "contentEditChange", and the keyboard is hidden
            // before the screen finishes.
            putExtra("contentEditChange", contentEdit.obtainText())
        }
        setResult(Activity.RESULT_OK, data)
        KeyboardHelper.hideKeyboard(contentEdit)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards results to UMShareAPI, which the login started in payWithSelected relies on to
        // receive its outcome.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        // Releases UMShareAPI before the base class tears down.
        UMShareAPI.get(this).release()
        super.onDestroy()
    }

    override fun loadErrorClick() {
        mViewModel.loadPayTypes(PaySceneOp.typeOf(payScene), PayTypeOp.WITHDRAW)
    }

    override fun providerVMClass(): Class<CommonViewModel> = CommonViewModel::class.java

    override fun startObserve() {
        mViewModel.apply {
            aliAuthInfoLiveData().observe(this@AdoptBusinessNoAgreenActivity) {
                dismissLoadingDialog()
                // Wraps the auth info in AliPayInfo for authV2. On success the auth code is bound
                // as the PAY_ALI account; on failure the memo is shown.
                aliPay.authV2(this@AdoptBusinessNoAgreenActivity, AliPayInfo(it), object : IAuthCallback {
                    override fun success(authResult: AuthResult) {
                        showLoadingDialog()
                        mViewModel.bindPayAccount(PayOp.PAY_ALI, authResult.authCode)
                    }
                    override fun failed(authResult: AuthResult) {
                        toast(authResult.memo)
                    }
                })
            }

            aliAuthInfoErrorLiveData().observe(this@AdoptBusinessNoAgreenActivity) {
                dismissLoadingDialog()
                toast(it)
            }

            bindPayAccountLiveData().observe(this@AdoptBusinessNoAgreenActivity) {
                dismissLoadingDialog()
                // Marks the row at the current selectedIndex as authorized. The screen finishes
                // only if the bind was started by the confirm button.
                withDrawAdapter.markAuthorized(selectedIndex)
                if (submitPending) {
                    returnEditedContent()
                }
            }

            bindPayAccountErrorLiveData().observe(this@AdoptBusinessNoAgreenActivity) {
                dismissLoadingDialog()
                toast(it)
            }

            payTypesLiveData().observe(this@AdoptBusinessNoAgreenActivity) {
                it.forEach { payTypeEntity ->
                    payTypeEntity.payOp = PayOp.typeOf(payTypeEntity.payId)
                    payTypeEntity.selected = false
                }
                val shown = it.filter { data ->
                    data.payOp != PayOp.PAY_NONE
                }
                // The first shown entry is marked selected, matching row 0 after filtering.
                shown.firstOrNull()?.selected = true
                withDrawAdapter.setList(shown)
                // For example, three types with one PAY_NONE give two rows, with the tip hidden
                // and confirm enabled. Zero rows show the tip and disable confirm.
                tipLl.visibility = if (withDrawAdapter.data.size <= 0)
                    View.VISIBLE else View.GONE

                confirmBtn.isEnabled = withDrawAdapter.data.size > 0
                showApiSuccess()
            }

            payTypesErrorLiveData().observe(this@AdoptBusinessNoAgreenActivity) {
                showApiError()
            }

            deductDepositLiveData().observe(this@AdoptBusinessNoAgreenActivity) {
                dismissLoadingDialog()
                // Notifies other screens through the "noticeAdoptDeductDeposit" channel, then
                // closes.
                LiveEventBus
                    .get("noticeAdoptDeductDeposit", String::class.java)
                    .post("")
                finish()
            }

            deductDepositErrorLiveData().observe(this@AdoptBusinessNoAgreenActivity) {
                dismissLoadingDialog()
                toast(it)
            }
        }
    }

    private fun setClickListeners(vararg views: View) {
        views.forEach { view ->
            view.clicksThrottleFirst().Z5 {
                // Only confirmBtn has a branch here, so any other view passed in does nothing when
                // clicked.
                when (view) {
                    confirmBtn -> {
                        if (contentEdit.obtainText().isNullOrBlank()) {
                            toast("请输入异议理由")
                            // Leaves the click handler without binding or returning anything.
                            return@Z5
                        }
                        // An account with isAuth 0 is bound first, and the bind observer then
                        // returns the text. An authorized account returns the text immediately.
                        if (withDrawAdapter.data[selectedIndex].isAuth == 0) {
                            submitPending = true
                            payWithSelected()
                        } else {
                            submitPending = false
                            returnEditedContent()
                        }
                    }
                }
            }
        }
    }

}

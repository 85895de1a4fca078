/*
 * Shows the adopter's view of one adoption order and lets them act on it: cancel, pay the deposit,
 * message or call the fosterer, report them, request a deposit refund, and agree or disagree with
 * a deposit claim. initData fetches the order detail for the routed id. The detail observer copies
 * the fields into the activity's state and then calls refreshUi, which rebuilds the step list and
 * shows or hides sections by orderType. Each action shows a loading dialog and calls the
 * ViewModel; its success observer dismisses the dialog, changes local state and calls refreshUi
 * without fetching again, while a payment-success event triggers a full refetch.
 */
package com.zalreren.serve.ui.activity

import androidx.lifecycle.lifecycleScope
import com.zalreren.common.vm.depositApplicationRequest
import kotlinx.coroutines.launch
import com.zalreren.common.vm.getTimSign
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalreren.common.ui.adapter.AdoptOrderImageAdapter
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.constant.TipsConstants
import com.zalreren.pethelper.op.AdoptDepositStatusOp
import com.zalreren.pethelper.op.AdoptMarkOp
import com.zalreren.pethelper.op.AdoptOrderTypeOp
import com.zalreren.pethelper.op.ContentHintOp
import com.zalreren.pethelper.op.ExpelInOp
import com.zalreren.pethelper.op.ExpelOutOp
import com.zalreren.pethelper.op.ImmuneOp
import com.zalreren.pethelper.op.PayOp
import com.zalreren.pethelper.op.PetAgeOp
import com.zalreren.pethelper.op.SterilizationOp
import com.zalreren.pethelper.util.ClipboardUtil
import com.zalreren.pethelper.util.DialogUtil
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.PreviewUtil
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ShareUtil
import com.zalreren.pethelper.util.ext.changeDouble
import com.zalreren.pethelper.util.ext.changeInt
import com.zalreren.pethelper.util.ext.decodeImgUrl
import com.zalreren.pethelper.util.ext.isNullOrBlank
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.ext.dealPetGender
import com.zalreren.pethelper.util.ext.imageStrToImages
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.loginTim
import com.zalreren.pethelper.util.ext.checkTimLogin
import com.zalreren.pethelper.util.ext.markPushCardStatus
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindItemDecoration
import com.zalreren.pethelper.util.ext.gridLayoutManager
import com.zalreren.pethelper.util.ext.dp2pxToInt
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.linearLayoutHorizontal
import com.zalreren.pethelper.util.ext.setGone
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.util.ext.setVisible
import com.zalreren.pethelper.util.ext.obtainText
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.view.decoration.GridSpaceItemDecoration
import com.zalreren.pethelper.view.decoration.HorizontalSpaceItemDecoration
import com.zalreren.pethelper.view.popWindow.AutoCancelOrderDialog
import com.zalreren.pethelper.view.popWindow.OperateTwoMenuDialog
import com.zalreren.serve.R
import com.zalreren.serve.databinding.ActivityAdoptUserOrderDetailBinding
import com.zalreren.serve.entity.ServeOrderStepEntity
import com.zalreren.serve.entity.ServeSubEntity
import com.zalreren.serve.ui.adapter.AdoptPushCardAdapter
import com.zalreren.serve.ui.adapter.ServeOrderStepAdapter
import com.zalreren.serve.ui.adapter.ServeSubAdapter
import com.zalreren.serve.vm.AdoptOrderViewModel

@Route(path = "/serve/adoptUserOrderDetail")
class AdoptUserOrderDetailActivity :
    BaseActivity<ActivityAdoptUserOrderDetailBinding, AdoptOrderViewModel>() {

    companion object {
        /**
         * Request code for the content-edit screen opened from noAgreeTv, matched again in
         * onActivityResult.
         */
        private const val REQUEST_EDIT_REASON=101
        /**
         * Limit on certificate thumbnails: with 8 certificate images only the first 5 are listed.
         */
        private const val MAX_PREVIEW_IMAGES=5
    }

    @JvmField
    @Autowired(name = "adoptOrderId") var adoptOrderId: String = ""

    private var petId = ""
    private var contact=""
    private var fosterId=""
    private var userId=""
    /**
     * Filled from the server detail, or overwritten by the reason typed into the cancel dialog;
     * appended to the tip text when the order is CLOSE.
     */
    private var cancelReason=""
    private var refuseReason=""
    private var notAgreeDeposit=""
    /**
     * Drives refreshUi and refreshOrderSteps; it is CONFIRMING only until the first detail
     * arrives, and the cancel success observer sets it to CLOSE locally.
     */
    private var orderType=AdoptOrderTypeOp.CONFIRMING
    private var outPaymentTime=""
    private var markType=AdoptMarkOp.DEFAULT
    /**
     * Number of punch-card slots built in updatePunchCards.
     */
    private var fosterConditionMark=0
    private var weekMarkNumber=0
    private var thisWeekMark=0
    /**
     * True only when the deposit string parses above zero; it decides whether deposit steps and
     * payment info are shown.
     */
    private var hasDeposit=false
    /**
     * Shows the refund area in the ADOPTERED state; cleared locally once the refund application
     * succeeds.
     */
    private var displayDeposit=false
    /**
     * Shows the agree/disagree area in the ADOPTERED state; cleared locally once the agree or
     * disagree update succeeds.
     */
    private var agreed=false
    private var adoptPayTime=""
    /**
     * Updated only when the deposit is positive, otherwise it keeps its previous value; it is
     * passed to the payment screen as the amount.
     */
    private var depositAmount=""
    /**
     * Set from the detail or from the payment-success event; passed to the refund request, and 0
     * together with a blank pay time hides payment info for a closed order.
     */
    private var payType=0

    private val imageAdapter by lazy { AdoptOrderImageAdapter() }
    private val serveSubAdapter by lazy { ServeSubAdapter() }
    /**
     * Rebuilt on each detail load: it is cleared, the verification badges are added, and
     * certificate entries are appended later when subjectCerts arrives.
     */
    private val serveSubList= mutableListOf<ServeSubEntity>()

    private val pushCardAdapter by lazy { AdoptPushCardAdapter() }

    /**
     * Reused list that refreshOrderSteps clears and refills on every refresh.
     */
    private val stepList = mutableListOf<ServeOrderStepEntity>()
    private val stepAdapter by lazy { ServeOrderStepAdapter() }

    /**
     * A single lazily built dialog, reused for every cancel tap; its save block keeps the reason
     * and starts the cancel request, and the cancel success observer dismisses it.
     */
    private val autoCancelDialog: AutoCancelOrderDialog by lazy {
        AutoCancelOrderDialog.newInstance().showUser(true).adopt(true)
            .setSaveBlock { reason ->
                cancelReason = reason
                // The cancel success and error observers are what dismiss this loading dialog.
                showLoadingDialog()
                mViewModel.cancelAdoptOrder(cancelReason, adoptOrderId)
            }
    }

    /**
     * Tells the base class which ViewModel type to create for mViewModel.
     */
    override fun providerVMClass(): Class<AdoptOrderViewModel> = AdoptOrderViewModel::class.java

    override fun initView() {
        // The payment screen posts the chosen pay type on this event. Storing it and refetching
        // the detail brings in the new status, because the detail observer then sets payType again
        // from the server.
        LiveEventBus.get("noticeAdoptPaySuc",Int::class.java).observe(this, Observer {payTypeChange->
            payType=payTypeChange
            mViewModel.getAdoptUserOrderDetail(adoptOrderId)
        })
        initLoadSir(binding.scrollView)
        initImageRecycler()
        initOrderRecyclers()
        // Horizontal strip of verification and certificate badges, filled from serveSubList.
        binding.serveDetailRv.linearLayoutHorizontal().bindAdapter(serveSubAdapter)
    }

    /**
     * 重试
     */
    override fun loadErrorClick() {
        // Retry from the error state repeats the same detail request for the same order id.
        mViewModel.getAdoptUserOrderDetail(adoptOrderId)
    }

    override fun initData() {
        // First load; every later screen state flows from the detail observer.
        mViewModel.getAdoptUserOrderDetail(adoptOrderId)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed edits return without RESULT_OK and change nothing.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // 编辑不同意押金的理由
                REQUEST_EDIT_REASON -> {
                    // A missing intent or extra becomes an empty string, so the blank check below
                    // skips the request.
                    val str = data?.getStringExtra("contentEditChange") ?: ""
                    if (str.isNullOrBlank().not()) {
                        refuseReason = str
                        showLoadingDialog()
                        // Sends the disagree status together with the typed reason; the update
                        // success observer then hides the agree/disagree area.
                        mViewModel.updateDepositApplication(adoptOrderId, AdoptDepositStatusOp.NO_AGREE, str)
                    }
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun startObserve() {
        // Order detail observer: it stores every field that refreshUi and the click handlers read,
        // so refreshUi must run only after these assignments.
        mViewModel.getUserOrderDetail().observe(this, Observer {
            orderType = AdoptOrderTypeOp.typeOf(it.adoptOrderStatus)
            petId=it.adoptOrderPetId

            // 押金金额
            binding.payMoneyTv.text = "${it.fosterConditionDeposit}元"

            // 更新押金相关状态
            val depositDouble = changeDouble(it.fosterConditionDeposit)
            // Example: "200" gives 200.0, so hasDeposit becomes true and depositAmount becomes
            // "200"; "0.00" gives hasDeposit false.
            if (depositDouble > 0.0) {
                hasDeposit = true
                depositAmount = it.fosterConditionDeposit
            } else {
                hasDeposit = false
            }
            // Both server flags count as set only when they equal 1.
            displayDeposit = it.isDisplayDeposit == 1
            agreed = it.isAgree == 1

            // An empty image string still splits into one empty element, so list[0] always exists.
            val list = it.fosterPetImage.split(",")
            ImageLoader.loadCorner(this@AdoptUserOrderDetailActivity, list[0], binding.petIv)
            binding.petNameTv.text = it.fosterTitle
            // Age is left out when the birthday value converts to 0, leaving just kind and gender.
            binding.petSexTv.text =
                "${it.kindName} ${dealPetGender(it.fosterPetGender)} ${
                    if (changeInt(it.fosterPetBirthday) == 0) {
                        ""
                    } else
                        PetAgeOp.typeOf(changeInt(it.fosterPetBirthday)).des
                }"
            binding.petExTv.text =
                "${ExpelInOp.tagOf(it.fosterPetInternalDewormingStatus)} ${ExpelOutOp.tagOf(it.fosterPetExternalDewormingStatus)}"
            binding.petSerTv.text =
                "${SterilizationOp.tagOf(it.fosterPetSterilizationStatus)} ${ImmuneOp.tagOf(it.fosterPetImmunityStatus)}"
            ImageLoader.loadAvatar(this, it.userAvatar, binding.adoptIv)
            binding.adoptNameTv.text = it.userNickname
            fosterId = it.adoptOrderFosterId
            userId=it.userId

            contact=it.fosterContact
            // The call button is hidden when there is no contact to dial.
            binding.adoptCall.setGone(it.fosterContact.isNullOrBlank())

            // Badge order is phone check, then real-name check, then certificates once they load.
            serveSubList.clear()
            if (it.mobileAuthenticationResult) {
                serveSubList.add(ServeSubEntity(R.mipmap.ic_serve_detail_phone, "", "手机认证"))
            }
            if (it.userAuthenticationIdResult) {
                serveSubList.add(ServeSubEntity(R.mipmap.ic_serve_detail_smrz, "", "实名认证"))
            }

            // Async request; its results are appended to serveSubList in the subjectCerts
            // observer.
            mViewModel.getSubjectInformation(it.userId)

            cancelReason = it.adoptOrderCancelReason
            markType = AdoptMarkOp.typeOf(it.adoptOrderMarkStatus)
            fosterConditionMark = it.fosterConditionMark
            weekMarkNumber= it.weekMarkNumber
            thisWeekMark= it.thisWeekIsMark
            adoptPayTime=it.adoptOrderPayTime
            binding.payTimeTv.text=it.adoptOrderPayTime
            payType=it.adoptOrderPayType
            // Pay method name; for a PAYING order, refreshUi overwrites this text with the
            // auto-cancel deadline note.
            binding.payTv.text=PayOp.typeOf(payType).payName
            refuseReason=it.refuseReason
            notAgreeDeposit=it.notAgreeDeposit
            outPaymentTime=it.outPaymentTime

            binding.orderNoTv.text = it.adoptOrderNo
            binding.orderStartDateTv.text=it.createTime
            // The adoption date shows a dash while the order is still confirming, paying or in
            // adoption, since it is not yet final.
            binding.orderEndDateTv.text=if(this.orderType==AdoptOrderTypeOp.CONFIRMING ||this.orderType== AdoptOrderTypeOp.ADOPTERING
                ||this.orderType== AdoptOrderTypeOp.PAYING) "——"
            else it.adoptOrderTime

            // Only a non-empty certificate string makes the certificate section visible.
            if (it.adoptOrderCertificate.length > 0) {
                binding.adoptImgLl.visible()
                val certificateImages = imageStrToImages(it.adoptOrderCertificate)
                // Example: 7 images give subList(0, 5), so 5 thumbnails are shown; 3 images are
                // shown as they are.
                imageAdapter.setList(if (certificateImages.size > MAX_PREVIEW_IMAGES) certificateImages.subList(0,
                    MAX_PREVIEW_IMAGES)
                else certificateImages)
            }

            // Applies all the state assigned above to the views.
            refreshUi()
            showApiSuccess()
        })

        mViewModel.getUserOrderDetailError().observe(this, Observer {
            // A missing network shows its own page; any other failure shows the generic error
            // page.
            if (isNoNetwork(it)) {
                showNoNetwork()
            } else {
                showApiError()
            }
        })

        // Cancel success changes the order to CLOSE locally instead of refetching, so the reason
        // typed in the dialog is what the closed-status tip shows.
        mViewModel.getCancelAdoptOrderSuccess().observe(this, Observer {
            dismissLoadingDialog()
            autoCancelDialog.dismiss()

            orderType=AdoptOrderTypeOp.CLOSE

            // Tells the order list to refresh, passing the new status id.
            LiveEventBus.get("refreshAdoptUserOrderList",String::class.java).post(orderType.typeId)

            refreshUi()
        })

        mViewModel.getCancelAdoptOrderError().observe(this, Observer {
            dismissLoadingDialog()
            toast(it)
        })

        // IM sign received: log in to IM as the current user, with the fosterer as the chat peer;
        // both the success and failure callbacks close the loading dialog.
        mViewModel.timSign.observe(this, Observer {
            // The logged-in user's id, read from preferences.
            val mId = SPHelper.getUserId()
            //IM登录
            loginTim(
                mId,
                userId,
                binding.adoptNameTv.obtainText(),
                it,
                { dismissLoadingDialog() },
                { dismissLoadingDialog() })
        })

        mViewModel.timSignError.observe(this, Observer {
            dismissLoadingDialog()
            toast(it)
        })

        // Certificate badges use icon 0 and the certificate image instead; the last argument is
        // true when the certificate status is 0.
        mViewModel.subjectCerts.observe(this, Observer {
            serveSubList.addAll(it.map { o ->
                ServeSubEntity(0, o.certImg, o.certName, o.certificationSubjectStatus == 0)
            })
            serveSubAdapter.setList(serveSubList)
        })

        // Only pushes the current badge list to the adapter again.
        mViewModel.remindPlan.observe(this, Observer {
            serveSubAdapter.setList(serveSubList)
        })

        // Refund application accepted: the refund area is hidden by clearing displayDeposit, and
        // the user is told when to expect the money.
        mViewModel.depositApplicationSuccess.observe(this, Observer {
            dismissLoadingDialog()
            displayDeposit = false

            refreshUi()

            toast("送养人无异议后，7个工作日内押金将转入您的账号")
        })

        mViewModel.depositApplicationError.observe(this, Observer {
            dismissLoadingDialog()
            toast(it)
        })

        // The agree or disagree answer was saved, so clearing agreed hides that area on the next
        // refreshUi.
        mViewModel.getUpdateDepositApplicationSuccess().observe(this, Observer {
            dismissLoadingDialog()

            agreed = false

            refreshUi()
        })

        mViewModel.getUpdateDepositApplicationError().observe(this, Observer {
            dismissLoadingDialog()
            toast(it)
        })
    }

    /**
     * Registers every click handler on the screen; each one reads the state the detail observer
     * filled in.
     */
    override fun onClick() {
        binding.adoptCancelTv.invoke {
            // The same lazily built dialog instance is shown each time.
            autoCancelDialog.show(supportFragmentManager,"AutoCancelOrderDialogTAG")
        }

        binding.adoptLetter.invoke {
            // The block shows loading and requests an IM sign; the sign arrives in the timSign
            // observer, which performs the login.
            checkTimLogin(true, userId, binding.adoptNameTv.obtainText()) {
                showLoadingDialog()
                mViewModel.getTimSign()
            }
        }

        binding.adoptCall.invoke {
            // Dials the fosterer's contact; the button is hidden when that contact is blank.
            callTel(contact)
        }

        binding.petRl.invoke {
            // Opens the pet's listing by its foster id.
            ARouter.getInstance().build("/serve/adoptDetail").withString("fosterId", fosterId)
                .navigation()
        }

        binding.titleBar.getRightView().invoke {
            // A menu where only the first entry, reporting the user, is visible.
            OperateTwoMenuDialog.newInstance().setOneText("举报送养人").setOneTextColor(getCol(R.color.accent_red)).setOneBlock {
                ARouter.getInstance().build("/common/report").withString("reportTargetId", userId).navigation()
            }.setOneTextVisible(true)
                .setTwoTextVisible(false).show(supportFragmentManager, "OperateTwoMenuDialog")
        }

        binding.adoptPayTv.invoke {
            // After the tip is confirmed, opens payment for this order with the deposit amount
            // stored from the detail.
            DialogUtil.showTip(this,getString(R.string.pay_tip)) {
                ARouter.getInstance().build("/common/payChoose").withString("adoptOrderId", adoptOrderId)
                    .withString("adoptOrderMoney", depositAmount).navigation()
            }
        }

        binding.petHelTv.invoke {
            // Opens the pet's clock-in screen, flagging the source as 1.
            ARouter.getInstance().build("/serve/adoptClock").withInt("adoptClockFrom", 1).withString("petId",petId)
                .navigation()
        }

        binding.depositRefundTv.invoke {
            showLoadingDialog()

            // Runs in lifecycleScope, so it is cancelled if the activity is destroyed; the
            // depositApplication observers are what dismiss the loading dialog.
            lifecycleScope.launch { depositApplicationRequest(adoptOrderId, PayOp.typeOf(payType), mViewModel) }
        }

        binding.noAgreeTv.invoke {
            // Opens the reason editor with a 200-character limit; the typed text comes back in
            // onActivityResult under REQUEST_EDIT_REASON.
            ARouter.getInstance().build("/common/contentEdit").withString("contentEditTitle", ContentHintOp.ADOPT_ORDER_REASON.hintName).withString("contentEditHint", getString(ContentHintOp.ADOPT_ORDER_REASON.hint)).withInt("contentEditMax",200)
                .navigation(this, REQUEST_EDIT_REASON)
        }

        binding.agreeTv.invoke {
            // Only after the user confirms, sends the agree status with an empty reason.
            DialogUtil.showMessageDialog(this,"押金将打给送养人",posBlock = {
                showLoadingDialog()
                mViewModel.updateDepositApplication(adoptOrderId, AdoptDepositStatusOp.AGREE, "")
            }, negBlock = {})
        }

        binding.contactLl.invoke {
            ShareUtil.contactCustomerService(this)
        }

        binding.orderCopyTv.invoke {
            // Copies the order number as currently displayed.
            ClipboardUtil.copyText(this,binding.orderNoTv.obtainText())

            toast(getString(R.string.copy_suc))
        }

        binding.uploadDocumentTip.invoke {
            DialogUtil.showTip(this,getString(R.string.upload_document_tip))
        }

        binding.pushCardTip.invoke {
            // Opens the deposit explanation page, using the URL stored in preferences under the
            // deposit tip key.
            ARouter.getInstance().build("/common/web").withString(
                "title",getString(R.string.adopt_deposit_explain)).withString("protocolUrl",SPHelper.getTip(TipsConstants.ADOPT_DEPOSIT_EXPLAIN)).navigation()
        }
    }

    /**
     * 根据订单状态刷新订单步骤
     *
     * 订单步骤说明：
     * 1. 状态为已关闭时，只显示关闭状态和关闭原因
     * 2. 其他状态时，显示当前状态之前和之后的步骤，并标记当前状态
     * 3. 有押金时，追加押金处理步骤
     */
    private fun refreshOrderSteps() {
        // Cleared first, so every call rebuilds the steps from the current orderType and
        // hasDeposit.
        stepList.clear()
        
        when(orderType) {
            // A closed order shows a single step marked 1, whose text is the close tip followed by
            // the cancel reason.
            AdoptOrderTypeOp.CLOSE -> {
                // 订单已关闭，显示关闭原因
                stepList.add(
                    ServeOrderStepEntity(
                        1,
                        "${orderType.tips}$cancelReason"
                    )
                )
            }
            else -> {
                // 添加已完成的步骤
                AdoptOrderTypeOp.before(orderType, hasDeposit).forEach { 
                    // Within the earlier steps, the one equal to orderType gets state 1 and the
                    // others get state 2.
                    stepList.add(ServeOrderStepEntity(
                        if (orderType == it) 1 else 2,
                        it.tips
                    ))
                }
                
                // 添加未来的步骤
                AdoptOrderTypeOp.after(orderType, hasDeposit).forEach { 
                    // Steps still to come all get state 0.
                    stepList.add(ServeOrderStepEntity(0, it.tips))
                }
                
                // 添加押金处理步骤
                if (hasDeposit) {
                    // The deposit step is marked 1 only while a refund or deduction is underway;
                    // for example, ADOPTERED with a deposit shows it as 0.
                    val depositStatus = when(orderType) {
                        // 退押金和扣押金合并为一个押金处理步骤
                        AdoptOrderTypeOp.REFUND_DEPOSIT, 
                        AdoptOrderTypeOp.DEDUCT_DEPOSIT -> 1
                        else -> 0
                    }
                    stepList.add(ServeOrderStepEntity(
                        depositStatus, 
                        "${AdoptOrderTypeOp.REFUND_DEPOSIT.tips}；${AdoptOrderTypeOp.DEDUCT_DEPOSIT.tips}"
                    ))
                }
            }
        }
        
        // 更新步骤列表
        stepAdapter.setList(stepList)
    }

    /**
     * 刷新界面UI状态
     */
    private fun refreshUi() {
        // Status title and tip come from the enum; only CLOSE appends the cancel reason.
        binding.orderStatusTv.text = "领养状态：${orderType.desc}"
        binding.orderStatusTipTv.text =
            if(orderType==AdoptOrderTypeOp.CLOSE) "${orderType.tips}$cancelReason" else orderType.tips

        // The status image also comes from the enum entry for the current orderType.
        ImageLoader.load(this, orderType.orderRes, binding.orderStatusIv)

        // 1. 刷新订单步骤
        refreshOrderSteps()

        // 2. 根据订单状态刷新UI元素显示
        when (orderType) {
            // Each branch sets the visibility of every section it cares about; any state not
            // listed falls to else and keeps whatever visibility the views already had.
            AdoptOrderTypeOp.CONFIRMING -> { // 领养确认中
                binding.adoptCancelLl.visible()  // 显示取消申请区域
                binding.adoptCancelTv.visible()
                binding.adoptPayTv.gone()	    // 隐藏支付按钮
                binding.payLl.gone()		    // 隐藏支付信息
                binding.adoptPunchCardLl.gone() // 隐藏打卡信息
                binding.warmTipLl.visible()	    // 显示温馨提示
            }
            AdoptOrderTypeOp.PAYING -> { // 待支付
                binding.adoptCancelLl.visible()  // 显示取消申请区域
                binding.adoptCancelTv.visible()
                binding.adoptPayTv.visible()	// 显示支付按钮
                // Button text depends on status and on whether a deposit exists.
                binding.adoptPayTv.text = AdoptOrderTypeOp.customOrderDes(orderType, hasDeposit)
                binding.payLl.visible()		    // 显示支付信息
                // Replaces the pay-method text set by the detail observer with the deadline after
                // which the unpaid application is cancelled.
                binding.payTv.text="(若$outPaymentTime"+"前未支付押金，申请将自动取消)"
                binding.adoptPunchCardLl.gone() // 隐藏打卡信息
                binding.warmTipLl.visible()	    // 显示温馨提示
            }
            AdoptOrderTypeOp.ADOPTERING -> { // 领养中
                binding.adoptCancelLl.visible()  // 显示取消申请区域
                binding.adoptCancelTv.visible()
                binding.adoptPayTv.gone()	    // 隐藏支付按钮
                // Payment info appears only when there was a deposit to pay.
                binding.payLl.setVisible(hasDeposit)
                binding.payTimeLl.visible()   // 显示支付时间
                binding.adoptPunchCardLl.gone() // 隐藏打卡信息
                binding.warmTipLl.visible()	    // 显示温馨提示
            }
            AdoptOrderTypeOp.ADOPTERED -> { // 已领养
                binding.adoptCancelLl.gone()    // 隐藏取消申请区域
                binding.payLl.setVisible(hasDeposit)  // 根据是否有押金显示支付信息
                binding.payTimeLl.visible()     // 显示支付时间
                binding.adoptPunchCardLl.visible()  // 显示打卡信息
                updatePunchCards()  // 更新打卡状态
                // The refund and agree areas follow flags that the success observers clear, so
                // they disappear without a refetch.
                binding.depositRefundRl.setVisible(displayDeposit)    // 根据押金状态显示退款区域
                binding.agreeDisagreeRl.setVisible(agreed)    // 根据同意状态显示相关区域
                binding.payReasonLl.setGone(refuseReason.isNullOrBlank()) // 根据拒绝理由显示
                binding.reasonTv.text = refuseReason

                binding.orderDepositTv.setGone(notAgreeDeposit.isNullOrBlank())   // 根据不同意押金理由显示
                binding.orderDepositTv.text = notAgreeDeposit
                binding.warmTipLl.gone()    // 隐藏温馨提示
            }
            AdoptOrderTypeOp.REFUND_DEPOSIT -> { // 押金退还中
                binding.adoptCancelLl.gone()    // 隐藏取消申请区域
                binding.payLl.visible()         // 显示支付信息
                binding.payTimeLl.visible()     // 显示支付时间
                binding.adoptPunchCardLl.visible()  // 显示打卡信息
                updatePunchCards()
                binding.payReasonLl.setGone(refuseReason.isNullOrBlank())
                binding.reasonTv.text = refuseReason

                binding.orderDepositTv.setGone(notAgreeDeposit.isNullOrBlank())
                binding.orderDepositTv.text = notAgreeDeposit
                binding.warmTipLl.gone()
            }
            AdoptOrderTypeOp.DEDUCT_DEPOSIT -> { // 押金扣除中
                binding.adoptCancelLl.gone()    // 隐藏取消申请区域
                binding.payLl.visible()         // 显示支付信息
                binding.payTimeLl.visible()     // 显示支付时间
                binding.adoptPunchCardLl.visible()  // 显示打卡信息
                updatePunchCards()
                binding.payReasonLl.setGone(refuseReason.isNullOrBlank())
                binding.reasonTv.text = refuseReason

                binding.orderDepositTv.setGone(notAgreeDeposit.isNullOrBlank())
                binding.orderDepositTv.text = notAgreeDeposit
                binding.warmTipLl.gone()
            }
            AdoptOrderTypeOp.CLOSE -> { // 订单已关闭
                binding.adoptCancelLl.gone()    // 隐藏取消申请区域
                if(hasDeposit) {	// 如果有押金
                    // Example: with a deposit, a blank pay time and payType 0, nothing was paid,
                    // so the section is hidden; any pay time or a non-zero pay type shows it.
                    binding.payLl.setGone(adoptPayTime.isNullOrBlank() && payType==0)	// 根据是否支付过显示
                } else {
                    binding.payLl.gone()        // 无押金时隐藏支付信息
                }
                // The pay time row is hidden whenever no pay time was recorded.
                binding.payTimeLl.setGone(adoptPayTime.isNullOrBlank()) // 根据是否有支付时间显示
                binding.adoptPunchCardLl.gone() // 隐藏打卡信息

                binding.orderDepositTv.setGone(notAgreeDeposit.isNullOrBlank())
                binding.orderDepositTv.text = notAgreeDeposit
                binding.warmTipLl.gone()
            }
            else -> {}
        }
    }

    /**
     * 更新打卡状态展示
     */
    private fun updatePunchCards() {
        // 刷新状态显示
        markPushCardStatus(this, thisWeekMark, markType, binding.adoptPunchCardStatusTv)

        // 准备数据列表
        val list = mutableListOf<Any>()
        // One placeholder item per required mark: 3 gives three slots, and 0 or less gives an
        // empty range and an empty list.
        for (index in 1..fosterConditionMark) {
            list.add(Any())
        }

        // 更新数据
        pushCardAdapter
            .setCurrentWeek(weekMarkNumber)
            .setList(list)
    }

    /**
     * 初始化图片展示RecyclerView
     */
    private fun initImageRecycler() {
        // Three-column grid for the certificate thumbnails, spaced 12dp apart.
        binding.adoptImgRv.gridLayoutManager(3, false)
            .bindItemDecoration(GridSpaceItemDecoration(12.dp2pxToInt))
            .bindAdapter(imageAdapter)
            .addOnItemClickListener { _, _, position ->
                // 处理图片预览
                if (imageAdapter.data.size > 0) {
                    // The preview list is built in the adapter's own order, so the tapped position
                    // points at the same image.
                    val list = mutableListOf<String>()
                    imageAdapter.data.forEach {
                        // Stored paths are decoded before preview.
                        list.add(it.imagePath.decodeImgUrl())
                    }
                    // The grid view is passed in along with the decoded paths and the tapped
                    // position.
                    PreviewUtil.publishPreview(binding.adoptImgRv, list, position)
                }
            }
    }

    /**
     * 初始化订单相关RecyclerView
     */
    private fun initOrderRecyclers() {
        // 设置订单步骤列表
        binding.adoptOrderRv.linearLayoutVertical().bindAdapter(stepAdapter)

        // 设置打卡记录列表（横向滚动）
        binding.adoptPunchCardStatusRv.linearLayoutHorizontal()
            .bindItemDecoration(HorizontalSpaceItemDecoration(16f))
            /* 添加水平间距 */
            .bindAdapter(pushCardAdapter)
    }
}

/*
 * Shows one adoption order from the business side and lets the user move it through its states,
 * manage its proof images, handle the deposit and contact the adopter. initData asks
 * AdoptOrderViewModel for the detail of adoptOrderId. The observers in startObserve pass each
 * result to a handler. bindOrderDetail copies the order into the private fields and then calls
 * refreshStatusView, which picks the visible sections from orderType and rebuilds the step list.
 * Button actions call ViewModel update methods. Their success handlers change the local state,
 * redraw without a reload except when reaching PAYING, and post "id:typeId" on the
 * "refreshAdoptBusinessOrderList" event.
 */
package com.zalreren.serve.ui.activity

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.zalreren.common.vm.getTimSign
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Canvas
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ScrollView

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalreren.common.ui.adapter.AdoptOrderImageAdapter
import com.zalreren.common.util.ImagePickerUtil
import com.zalreren.common.view.UploadImgAsyncTask
import com.zalreren.common.view.UploadResult
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.constant.TipsConstants
import com.zalreren.pethelper.entity.ImageEntity
import com.zalreren.pethelper.op.AdoptDepositStatusOp
import com.zalreren.pethelper.op.AdoptMarkOp
import com.zalreren.pethelper.op.AdoptOrderTypeOp
import com.zalreren.pethelper.op.ContentHintOp
import com.zalreren.pethelper.op.ExpelInOp
import com.zalreren.pethelper.op.ExpelOutOp
import com.zalreren.pethelper.op.ImmuneOp
import com.zalreren.pethelper.op.IncomeOp
import com.zalreren.pethelper.op.LiveOp
import com.zalreren.pethelper.op.MarryOp
import com.zalreren.pethelper.op.PayOp
import com.zalreren.pethelper.op.PaySceneOp
import com.zalreren.pethelper.op.PetAgeOp
import com.zalreren.pethelper.op.PicOssTypeOp
import com.zalreren.pethelper.op.SocialOp
import com.zalreren.pethelper.op.SterilizationOp
import com.zalreren.pethelper.op.UserGenderOp
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.ClipboardUtil
import com.zalreren.pethelper.util.DialogUtil
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.LubanUtil
import com.zalreren.pethelper.util.PreviewUtil
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ShareUtil
import com.zalreren.pethelper.util.TextUtil
import com.zalreren.pethelper.util.ext.addOnItemChildClickListener
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindItemDecoration
import com.zalreren.pethelper.util.ext.changeDouble
import com.zalreren.pethelper.util.ext.changeInt
import com.zalreren.pethelper.util.ext.checkTimLogin
import com.zalreren.pethelper.util.ext.dealPetGender
import com.zalreren.pethelper.util.ext.decodeImgUrl
import com.zalreren.pethelper.util.ext.dp2pxToInt
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.gridLayoutManager
import com.zalreren.pethelper.util.ext.imageStrToImages
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isGone
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.isNullOrBlank
import com.zalreren.pethelper.util.ext.linearLayoutHorizontal
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.loginTim
import com.zalreren.pethelper.util.ext.markPushCardStatus
import com.zalreren.pethelper.util.ext.obtainText
import com.zalreren.pethelper.util.ext.setGone
import com.zalreren.pethelper.util.ext.setVisible
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.view.decoration.GridSpaceItemDecoration
import com.zalreren.pethelper.view.decoration.HorizontalSpaceItemDecoration
import com.zalreren.pethelper.view.popWindow.AutoCancelOrderDialog
import com.zalreren.pethelper.view.popWindow.OperateTwoMenuDialog
import com.zalreren.serve.R
import com.zalreren.serve.databinding.ActivityAdoptBusinessOrderDetailBinding
import com.zalreren.serve.entity.AdoptOrderBusinessBean
import com.zalreren.serve.entity.ServeOrderStepEntity
import com.zalreren.serve.ui.adapter.AdoptPushCardAdapter
import com.zalreren.serve.ui.adapter.ServeOrderStepAdapter
import com.zalreren.serve.vm.AdoptOrderViewModel

import java.util.Collections

/**
 * @description 领养过程界面
 */
@Route(path = "/serve/adoptBusinessOrderDetail")
class AdoptBusinessOrderDetailActivity :
    BaseActivity<ActivityAdoptBusinessOrderDetailBinding, AdoptOrderViewModel>() {

    /**
     * ARouter injects this from the extra of the same name. Every ViewModel request and every
     * posted list-refresh event uses it. It stays empty until injection runs.
     */
    @Autowired(name = "adoptOrderId")
    @JvmField
    var adoptOrderId = ""

    /**
     * Local copy of the order state. It starts as CONFIRMING, bindOrderDetail replaces it,
     * onOrderTypeAdvanced moves it forward and a successful cancel sets it to CLOSE.
     * refreshStatusView and updateOrderSteps read it to choose what to show.
     */
    private var orderType = AdoptOrderTypeOp.CONFIRMING
    private var petId = ""
    private var petAvatar = ""
    /**
     * The adopter's id, taken from adoptOrderUserId. The questionnaire, violation record, profile,
     * chat and report actions all target this user.
     */
    private var userId = ""
    private var contactPhone = ""
    private var cancelReason = ""
    private var refuseReason = ""
    /**
     * Shown in orderDepositTv in the deposit and closed states. The view is hidden when this text
     * is blank.
     */
    private var notAgreeDeposit = ""
    /**
     * Only the CLOSE branch of refreshStatusView reads this, together with payType, to decide
     * whether the payment rows stay visible.
     */
    private var payTime = ""
    private var markType: AdoptMarkOp = AdoptMarkOp.DEFAULT
    private var payType = 0  // 领养费用支付方式
    /**
     * True only when fosterConditionDeposit parses to a number above 0. For example "0" or "0.00"
     * gives false. It is passed to nextCurrent, before, after and customOrderDes, and it adds the
     * refund/deduct step in updateOrderSteps.
     */
    private var hasDeposit = false   // 是否含有抵押金
    /**
     * Controls deductDepositRl in the ADOPTERED state. onDeductNoticed clears it so the row hides
     * without a reload.
     */
    private var displayDeposit = false   // 抵押金是否提示领养人扣除
    /**
     * Controls agreeDisagreeRl in the ADOPTERED state. It is cleared after either deposit decision
     * succeeds.
     */
    private var agreed = false  // 领养人是否同意抵押金扣除
    private var fosterId = ""
    private var outPaymentTime = ""
    /**
     * Raw deposit string from the order. It is passed unchanged as "withDrawMoney" to the
     * deduct-deposit page.
     */
    private var depositAmount = ""  // 领养费用
    /**
     * Number of placeholder items refreshPunchCard puts in the punch-card row. A value of 0 gives
     * an empty row.
     */
    private var fosterConditionMark = 0 // 领养条件-打卡次数
    /**
     * Handed to punchCardAdapter.setCurrentWeek on each punch-card refresh.
     */
    private var weekMarkNumber = 0
    private var thisWeekMark = 0

    /**
     * Set to true only when the lift animation started in onChildDraw has finished. clearView
     * plays the shrink animation only while this is true, and then resets it.
     */
    private var animating = false   // 元素是否动画中

    /**
     * Backs the proof-image grid. Its data list is reordered in place by onMove and is read when
     * confirming edits.
     */
    private val imageAdapter by lazy { AdoptOrderImageAdapter() }
    private val punchCardAdapter by lazy { AdoptPushCardAdapter() }
    private val stepAdapter by lazy { ServeOrderStepAdapter() }
    /**
     * Reused for every rebuild: updateOrderSteps clears it, refills it and hands it to
     * stepAdapter.setList.
     */
    private val stepList = mutableListOf<ServeOrderStepEntity>()
    /**
     * Created once on first use. Its save action runs autoCancelOrderSaveBlock, and
     * onCancelOrderSuccess dismisses it.
     */
    private val cancelDialog by lazy {
        AutoCancelOrderDialog.newInstance()
            .showUser(false)
            .adopt(true)
            .setSaveBlock(autoCancelOrderSaveBlock())
    }

    /**
     * onChildDraw runs on every frame of a drag, so this gate lets the scale-up animation start
     * only once per drag. It becomes true again only when clearView's shrink animation ends.
     */
    private var childDrawEnabled = true // 是否可以进行下一个子项的Draw动画

    // 图片列表中类型为 1 的是添加按钮，不参与拖拽
    private val itemTouchHelper =
        ItemTouchHelper(object : ItemTouchHelper.Callback() {
            override fun isLongPressDragEnabled(): Boolean {
                return true
            }

            // The add-button cell gets no movement flags, so it can never be picked up. Other
            // cells can be dragged in all four directions, and the swipe flags are 0, so swiping
            // is off.
            override fun getMovementFlags(
                recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder
            ): Int {
                if (viewHolder.itemViewType == AdoptOrderImageAdapter.TYPE_ADD) {
                    return makeMovementFlags(0, 0)
                }
                val dragFlags =
                    ItemTouchHelper.LEFT or
                            ItemTouchHelper.UP or
                            ItemTouchHelper.RIGHT or
                            ItemTouchHelper.DOWN
                return makeMovementFlags(dragFlags, 0)
            }

            // Swaps neighbouring entries one step at a time so every item in between shifts by
            // one. For example, moving from 0 to 2 on [A,B,C] swaps (0,1) then (1,2), giving
            // [B,C,A], which matches notifyItemMoved. A drop onto the add button leaves the data
            // alone but still returns true.
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                val fromPosition = viewHolder.absoluteAdapterPosition//拖动的position
                val toPosition = target.absoluteAdapterPosition
                if (target.itemViewType != AdoptOrderImageAdapter.TYPE_ADD) {
                    if (fromPosition < toPosition) {
                        //分别把中间所有的item的位置重新交换
                        for (i in fromPosition until toPosition) {
                            Collections.swap(imageAdapter.data, i, i + 1)
                        }
                    } else {
                        for (i in fromPosition downTo toPosition + 1) {
                            Collections.swap(imageAdapter.data, i, i - 1)
                        }
                    }
                    imageAdapter.notifyItemMoved(fromPosition, toPosition)
                }
                return true
            }

            // Left empty because getMovementFlags never enables swiping.
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

            }

            // When a drag ends, a null holder is passed. It falls back to TYPE_ADD, so neither the
            // alpha change nor super runs for it. A real image being dragged is dimmed to 0.7.
            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                if ((viewHolder?.itemViewType ?: AdoptOrderImageAdapter.TYPE_ADD) != AdoptOrderImageAdapter.TYPE_ADD) {
                    if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                        viewHolder?.itemView?.alpha = 0.7f
                    }
                    super.onSelectedChanged(viewHolder, actionState)
                }
            }

            // Restores full opacity. If the lift animation finished, it scales the item from 1.1
            // back to 1 over 50 ms, and the end of that animation re-enables childDrawEnabled. The
            // rebind through notifyItemChanged refreshes the cell at its new position.
            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                if (viewHolder.itemViewType != AdoptOrderImageAdapter.TYPE_ADD) {
                    viewHolder.itemView.alpha = 1.0f
                    if (animating) {
                        animating = false
                        //松手后的停留时的Item动画
                        val animatorSet = AnimatorSet()
                        val scaleXBigAnim = ObjectAnimator.ofFloat(
                            viewHolder.itemView, "scaleX", 1.1f, 1f
                        )
                        val scaleYBigAnim = ObjectAnimator.ofFloat(
                            viewHolder.itemView, "scaleY", 1.1f, 1f
                        )
                        animatorSet.playTogether(scaleXBigAnim, scaleYBigAnim)
                        animatorSet.interpolator = LinearInterpolator()
                        animatorSet.duration = 50
                        animatorSet.start()
                        animatorSet.addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                childDrawEnabled = true
                            }
                        })
                    }
                    super.clearView(recyclerView, viewHolder)
                    imageAdapter.notifyItemChanged(viewHolder.absoluteAdapterPosition)
                }
            }

            // The first frame of a drag on an image scales it from 1 to 1.1 over 50 ms. Later
            // frames skip the animation until childDrawEnabled is reset.
            override fun onChildDraw(
                c: Canvas,
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                dX: Float,
                dY: Float,
                actionState: Int,
                isCurrentlyActive: Boolean
            ) {
                //这里是拖动的动画
                if (viewHolder.itemViewType != AdoptOrderImageAdapter.TYPE_ADD) {
                    if (childDrawEnabled) {
                        childDrawEnabled = false
                        val animatorSet = AnimatorSet()
                        val scaleXBigAnim = ObjectAnimator.ofFloat(
                            viewHolder.itemView, "scaleX", 1f, 1.1f
                        )
                        val scaleYBigAnim = ObjectAnimator.ofFloat(
                            viewHolder.itemView, "scaleY", 1f, 1.1f
                        )

                        animatorSet.playTogether(scaleXBigAnim, scaleYBigAnim)
                        animatorSet.duration = 50
                        animatorSet.interpolator = LinearInterpolator()
                        animatorSet.start()
                        animatorSet.addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                animating = true
                            }
                        })
                    }
                    // super moves the view by dX and dY. Because this call is inside the type
                    // check, the add button is never drawn as moved.
                    super.onChildDraw(
                        c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive
                    )
                }
            }
        })

    /**
     * imageCount is the number of free slots. Picked images are appended to a copy of the current
     * list, and the whole list is replaced through setList.
     */
    private fun openImagePicker(imageCount: Int) {
        ImagePickerUtil.openImagePicker(this, imageCount) { result ->
            val addedImages = imageAdapter.data.toMutableList()
            addedImages.addAll(result)
            imageAdapter.setList(addedImages)
        }
    }

    /**
     * position is the index captured when the edit icon was tapped. The edited path and size are
     * written into that same entry, and then the whole grid is redrawn.
     */
    private fun openImageEditor(image: String, position: Int) {
        ImagePickerUtil.editImage(this, image) { result ->
            imageAdapter.data[position].imagePath = result.imagePath
            imageAdapter.data[position].imageWidth = result.imageWidth
            imageAdapter.data[position].imageHeight = result.imageHeight
            imageAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Returns the dialog's save action. It shows the loading dialog and sends the cancel request
     * with the typed reason; the getCancelAdoptOrderSuccess and getCancelAdoptOrderError observers
     * deliver the outcome.
     */
    private fun autoCancelOrderSaveBlock() = fun(content: String) {
        showLoadingDialog()
        mViewModel.cancelAdoptOrder(content, adoptOrderId)
    }

    /**
     * Sets CLOSE locally instead of reloading, so cancelReason keeps the value from the last load.
     * For example, id "12" with a CLOSE typeId of 6 would post "12:6". The flag b is not read.
     */
    private fun onCancelOrderSuccess(b: Boolean) {
        dismissLoadingDialog()
        cancelDialog.dismiss()
        orderType = AdoptOrderTypeOp.CLOSE
        LiveEventBus.get("refreshAdoptBusinessOrderList", String::class.java)
            .post("$adoptOrderId:${orderType.typeId}")
        refreshStatusView()
    }

    private fun onCancelOrderError(s: String) {
        dismissLoadingDialog()
        toast(s)
    }

    /**
     * The first load. The detail returns through getBusinessOrderDetail and goes on to
     * bindOrderDetail.
     */
    override fun initData() {
        mViewModel.getAdoptBusinessOrderDetail(adoptOrderId)
    }

    /**
     * Three-column grid with a spacing of 12 dp. Tapping the add cell opens the picker with the
     * number of free slots. Tapping an image opens a preview of every decoded path, starting at
     * the tapped one.
     */
    private fun initImageRecycler() {
        binding.adoptImgRv.gridLayoutManager(3, false)
            .bindItemDecoration(GridSpaceItemDecoration(12.dp2pxToInt))
            .bindAdapter(imageAdapter).addOnItemClickListener { _, _, position ->
                if (imageAdapter.getItemViewType(position) == AdoptOrderImageAdapter.TYPE_ADD) {
                    // Free slots equal MAX_IMAGE_COUNT minus the current count. For example, 2
                    // images leaves 5 - 2 = 3.
                    openImagePicker(MAX_IMAGE_COUNT - imageAdapter.data.size)
                } else if (imageAdapter.data.size > 0) {
                    PreviewUtil.publishPreview(
                        binding.adoptImgRv,
                        imageAdapter.data.map { it.imagePath.decodeImgUrl() }.toMutableList(),
                        position
                    )
                }
            }.addOnItemChildClickListener { _, view, position ->
                if (imageAdapter.getItemViewType(position) != AdoptOrderImageAdapter.TYPE_ADD) {
                    // 可以编辑状态下才能删除
                    if (binding.adoptImgEditTv.isGone()) {
                        // Child views act only in edit mode, meaning after adoptImgEditTv was
                        // tapped and hidden. Taps on the add cell are ignored here.
                        when (view.id) {
                            R.id.itemPublishDel -> {
                                if (position != -1) {
                                    // Deleting the last remaining image replaces the list with an
                                    // empty copy through setList. With more images, removeAt takes
                                    // out the single entry.
                                    if (imageAdapter.data.size == 1) {
                                        imageAdapter.setList(imageAdapter.data.toMutableList().apply {
                                            removeAt(position)
                                        })
                                    } else {
                                        imageAdapter.removeAt(position)
                                    }
                                }
                            }
                            R.id.itemPublishModify -> {
                                openImageEditor(imageAdapter.data[position].imagePath, position)
                            }
                        }
                    }
                }
            }
        // Must run after the adapter is bound so that drags act on the grid set up above.
        itemTouchHelper.attachToRecyclerView(binding.adoptImgRv)
    }

    override fun initView() {
        // Observes the deduct-deposit notice for as long as this activity's lifecycle is active.
        // The payload string goes to onDeductNoticed.
        LiveEventBus.get("noticeAdoptDeductDeposit", String::class.java).observe(this) {
            onDeductNoticed(it)
        }
        initLoadSir(binding.scrollView)
        // Without LinkMovementMethod, the ClickableSpan appended below would not react to taps.
        binding.agreementTv.movementMethod = LinkMovementMethod.getInstance()
        // 用户协议
        TextUtil.getBuilder("").append("我同意 ")
            .append("《甜宠领养协议》")
            .setForegroundColor(getCol(R.color.colorPrimary))
            .setClickSpan(agreementClickSpan())
            .into(binding.agreementTv)
        initImageRecycler()
        // 打卡记录
        initPunchCardRecycler()
    }

    private fun initPunchCardRecycler() {
        // Vertical list for the order steps, and a horizontal row with 16f spacing for the weekly
        // punch-card status.
        binding.adoptOrderRv.linearLayoutVertical().bindAdapter(stepAdapter)
        binding.adoptPunchCardStatusRv.linearLayoutHorizontal()
            .bindItemDecoration(HorizontalSpaceItemDecoration(16.0f))
            .bindAdapter(punchCardAdapter)
    }

    /**
     * Retries the same detail request that initData makes.
     */
    override fun loadErrorClick() {
        mViewModel.getAdoptBusinessOrderDetail(adoptOrderId)
    }

    /**
     * Only REQUEST_NO_AGREE with RESULT_OK is handled. A blank or missing reason sends nothing.
     * Otherwise refuseReason is stored before the request so the next refreshStatusView can show
     * it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                REQUEST_NO_AGREE -> {
                    val content = data?.getStringExtra("contentEditChange") ?: ""
                    if (!content.isNullOrBlank()) {
                        refuseReason = content
                        showLoadingDialog()
                        mViewModel.updateDepositApplication(
                            adoptOrderId, AdoptDepositStatusOp.NO_AGREE, refuseReason
                        )
                    }
                }
            }
        }
    }

    /**
     * Wires every click on the page. Most actions either open another route or start a ViewModel
     * request whose observer finishes the work.
     */
    override fun onClick() {
        binding.run {
            // 进入图片编辑状态
            adoptImgEditTv.invoke {
                adoptImgEditTv.gone()
                adoptImgConfirmTv.visible()
                adoptImgCancelTv.visible()
                imageAdapter.setShowAdd(true).notifyDataSetChanged()
            }
            // Leaves edit mode. An empty list only resets the buttons and sends no request.
            // Otherwise each image records its index in originPosition, and the list is split into
            // local paths and "http" paths. For example, [http a, local b, http c] gives positions
            // 0, 1 and 2, local [b] and remote [a, c].
            adoptImgConfirmTv.invoke {
                // 取消所有图片的新增元素
                imageAdapter.setShowAdd(false).notifyDataSetChanged()
                if (imageAdapter.data.isEmpty()) {
                    adoptImgEditTv.visible()
                    adoptImgConfirmTv.gone()
                    adoptImgCancelTv.gone()
                } else {
                    // 编辑顺序
                    imageAdapter.data.forEachIndexed { index, imageEntity ->
                        imageEntity.originPosition = index
                    }
                    // 压缩本地图片，并上传云，更新领养单
                    val imageEntities = imageAdapter.data
                    val localImages = imageEntities.filter {!(it.imagePath.startsWith("http") || it.imagePath.startsWith("https")) }
                    // Despite its name, this list collects the entries that already have an "http"
                    // path, not compressed ones.
                    val compressImages: MutableList<ImageEntity> = mutableListOf()
                    imageEntities.forEach {
                        if (it.imagePath.startsWith("http") || it.imagePath.startsWith("https")) {
                            compressImages.add(it)
                        }
                    }
                    // Local files are compressed first. compressUploadCallback then uploads them
                    // and merges the results with the remote list.
                    if (localImages.isNotEmpty()) {
                        LubanUtil.compressImagesWHOriginPosition(
                            this@AdoptBusinessOrderDetailActivity,
                            localImages,
                            compressStartCallback(),
                            compressFailureCallback(),
                            compressUploadCallback(compressImages)
                        )
                    } else {
                        // With only remote images there is nothing to upload, so their paths are
                        // joined with "," and sent directly.
                        showLoadingDialog()
                        mViewModel.updateAdoptOrderCertificate(
                            compressImages.joinToString(",", transform = originPathTransform()),
                            adoptOrderId
                        )
                    }
                }
            }
            adoptImgCancelTv.invoke {
                // 取消所有图片的新增元素
                imageAdapter.setShowAdd(false).notifyDataSetChanged()
                adoptImgEditTv.visible()
                adoptImgConfirmTv.gone()
                adoptImgCancelTv.gone()
            }
            // Opens the cancel dialog. Its save action sends the cancel request.
            cancelOrderTv.invoke {
                cancelDialog.show(supportFragmentManager, "AutoCancelOrderDialogTAG")
            }
            // In CONFIRMING the agreement box must be ticked; if it isn't, the page scrolls to the
            // bottom and no request is sent. The request carries the typeId of the next state, but
            // orderType itself changes only in onOrderTypeAdvanced.
            customOrderTv.invoke {
                when (orderType) {
                    // 只有确认情况下才需要检测
                    AdoptOrderTypeOp.CONFIRMING -> {
                        if (!agreementCk.isChecked) {
                            toast("请先同意《甜宠寄养协议》")
                            scrollView.fullScroll(ScrollView.FOCUS_DOWN)
                            return@invoke
                        }
                    }
                    else -> {
                    }
                }
                showLoadingDialog()
                mViewModel.updateAdoptOrderStatus(
                    adoptOrderId, AdoptOrderTypeOp.nextCurrent(orderType, hasDeposit).typeId
                )
            }
            // Opens the adopter's questionnaire as a read-only preview of a completed survey.
            scanQueSurveyRl.invoke {
                ARouter.getInstance().build("/common/questionSurvey")
                    .withString("userId", userId)
                    .withBoolean("queSurveyCompleted", true)
                    .withBoolean("queSurveyPreview", true) // 预览
                    .navigation()
            }
            defaultRecordRl.invoke {
                ARouter.getInstance().build("/serve/adoptBusinessOrderRecordDetail")
                    .withString("adoptViolationUserId", userId)
                    .navigation()
            }
            adoptLl.invoke {
                ARouterUtil.goToPerson(userId, adoptNickTv.obtainText())
            }
            // 拨打电话
            adoptCallUserIv.invoke { callTel(contactPhone) }
            // 联系领养人
            adoptLetterIv.invoke {
                // timLoginCallback requests a TIM signature from the ViewModel. The timSign
                // observer then calls loginTimForChat.
                checkTimLogin(true, userId, adoptNickTv.obtainText(), timLoginCallback())
            }
            // Tapping anywhere on the agreement row toggles the checkbox.
            agreementLl.invoke {
                agreementCk.isChecked = !agreementCk.isChecked
            }
            titleBar.rightView.invoke {
                // 右键点击举报
                OperateTwoMenuDialog.newInstance()
                    .setOneText("举报领养人")
                    .setOneTextColor(getCol(R.color.accent_red))
                    .setOneBlock(reportBlock())
                    .setOneTextVisible(true)
                    .setTwoTextVisible(false)
                    .show(supportFragmentManager, "OperateTwoMenuDialog")
            }
            // Opens the punch-card page for this pet, using the avatar and name set in
            // bindOrderDetail.
            adoptPunchCardDetailTv.invoke {
                ARouter.getInstance().build("/serve/adoptClock")
                    .withString("petId", petId)
                    .withString("petName", petNameTv.obtainText())
                    .withString("petAvatar", petAvatar)
                    .withInt("adoptClockFrom", 2)
                    .navigation()
            }
            // Opens the deduct-deposit page with the raw deposit amount and the adoption pay
            // scene.
            deductDepositTv.invoke {
                ARouter.getInstance().build("/common/deductDeposit")
                    .withString("adoptOrderId", adoptOrderId)
                    .withString("withDrawMoney", depositAmount)
                    .withInt("payScene", PaySceneOp.ADOPT.sceneType)
                    .navigation()
            }
            // Opened for a result, with a limit of 200 characters. The reason comes back in
            // onActivityResult under "contentEditChange".
            noAgreeTv.invoke {
                ARouter.getInstance()
                    .build("/common/adoptBusinessNoAgree")
                    .withString(
                        "contentEditHint",
                        getString(ContentHintOp.ADOPT_ORDER_REASON.hint)
                    )
                    .withInt("contentEditMax", 200)
                    .navigation(this@AdoptBusinessOrderDetailActivity, REQUEST_NO_AGREE)
            }
            // Asks for confirmation first. Only the positive button sends the AGREE application,
            // with an empty reason.
            agreeTv.invoke {
                DialogUtil.showMessageDialog(
                    this@AdoptBusinessOrderDetailActivity,
                    "押金将退还给领养人",
                    posBlock = depositRefundCallback(),
                    negBlock = depositRefundCancelCallback()
                )
            }
            contactLl.invoke {
                ShareUtil.contactCustomerService(this@AdoptBusinessOrderDetailActivity)
            }
            // Copies the order number currently shown in orderNoTv, not a stored field.
            orderCopyTv.invoke {
                ClipboardUtil.copyText(this@AdoptBusinessOrderDetailActivity, orderNoTv.obtainText())
                toast(getString(R.string.copy_suc))
            }
            // The page URL is read from the tip stored in SPHelper under ADOPT_DEPOSIT_EXPLAIN.
            pushCardTip.invoke {
                ARouter.getInstance().build("/common/web")
                    .withString("title", getString(R.string.adopt_deposit_explain))
                    .withString("protocolUrl", SPHelper.getTip(TipsConstants.ADOPT_DEPOSIT_EXPLAIN))
                    .navigation()
            }
            uploadDocumentTip.invoke {
                DialogUtil.showTip(this@AdoptBusinessOrderDetailActivity, getString(R.string.upload_document_tip))
            }
            petRl.invoke {
                ARouter.getInstance().build("/serve/adoptDetail")
                    .withString("fosterId", fosterId)
                    .navigation()
            }
        }
    }

    /**
     * Opens the web route with only a title; no protocolUrl is passed here.
     */
    private fun agreementClickSpan() = object : ClickableSpan() {
        override fun onClick(widget: View) {
            ARouter.getInstance().build("/common/web")
                .withString("title", widget.context.getString(R.string.adopt_protocol))
                .navigation()
        }
    }

    /**
     * Called when compression starts. The loading dialog it shows stays open through the upload
     * until a certificate result, an upload failure or an empty upload closes it.
     */
    private fun compressStartCallback() = fun() {
        showLoadingDialog()
    }

    private fun compressFailureCallback() = fun() {
        dismissLoadingDialog()
        toast("压缩图片失败")
    }

    /**
     * Captures the remote entries so the upload result can be merged with them in original order.
     */
    private fun compressUploadCallback(httpList: List<ImageEntity>) = fun(list: List<ImageEntity>) {
        uploadImages(list, httpList)
    }

    /**
     * Maps each entry to its path unchanged, for joining remote paths.
     */
    private fun originPathTransform() = fun(imageEntity: ImageEntity): String {
        return imageEntity.imagePath
    }

    /**
     * Uploads the compressed entries to the ADOPT_PIC store. The success callback gets both lists
     * so it can rebuild the original order.
     */
    private fun uploadImages(list: List<ImageEntity>, httpList: List<ImageEntity>) {
        val uploadImgAsyncTask = UploadImgAsyncTask(
            this,
            PicOssTypeOp.ADOPT_PIC,
            0,
            uploadImagesComplete(),
            uploadImagesProgress(),
            uploadImagesSuccess(list, httpList)
        )
        uploadImgAsyncTask.execute(*list.toTypedArray())
    }

    private fun uploadImagesProgress() = fun(progress: Double) {

    }

    private fun uploadImagesComplete() = fun() {

    }

    /**
     * On success, builds an array sized to uploaded plus remote images and fills each slot at its
     * entry's originPosition. Continuing the example [a, b, c], paths [B'] with
     * list[0].originPosition 1 gives [a, B', c], sent as "a,B',c". With no remote images, the
     * uploaded paths are joined in the order returned. On failure, only the loading dialog is
     * closed and edit mode stays.
     */
    private fun uploadImagesSuccess(
        list: List<ImageEntity>,
        httpList: List<ImageEntity>
    ) = fun(result: UploadResult) {
        if (result.isSuc) {
            // Nothing was uploaded, so the loading dialog is closed here and no certificate
            // update is sent.
            if (result.paths.isEmpty()) {
                dismissLoadingDialog()
                return
            }
            // 恢复原来的顺序
            val finalArray = arrayOfNulls<String>(result.paths.size + httpList.size)
            if (httpList.isNotEmpty()) {
                // Relies on result.paths being index-aligned with list, so paths[i] belongs to
                // list[i].
                result.paths.forEachIndexed { index, url ->
                    if (list[index].originPosition != -1) {
                        finalArray[list[index].originPosition] = url
                    }
                }
                httpList.forEach {
                    if (it.originPosition != -1) {
                        finalArray[it.originPosition] = it.imagePath
                    }
                }
                mViewModel.updateAdoptOrderCertificate(
                    finalArray.joinToString(","),
                    adoptOrderId
                )
            } else {
                mViewModel.updateAdoptOrderCertificate(
                    result.paths.joinToString(","),
                    adoptOrderId
                )
            }
        } else {
            dismissLoadingDialog()
        }
    }

    /**
     * Opens the report page aimed at the adopter.
     */
    private fun reportBlock() = fun() {
        ARouter.getInstance().build("/common/report")
            .withString("reportTargetId", userId)
            .navigation()
    }

    private fun timLoginCallback() = fun() {
        mViewModel.getTimSign()
    }

    @SuppressLint("SetTextI18n")
    override fun startObserve() {
        mViewModel.run {
            // 领养详情
            getBusinessOrderDetail().observe(this@AdoptBusinessOrderDetailActivity) {
                bindOrderDetail(it)
            }
            getBusinessOrderDetailError().observe(this@AdoptBusinessOrderDetailActivity) {
                onLoadFailed(it)
            }
            // 客户取消领养
            getCancelAdoptOrderSuccess().observe(this@AdoptBusinessOrderDetailActivity) {
                onCancelOrderSuccess(it)
            }
            getCancelAdoptOrderError().observe(this@AdoptBusinessOrderDetailActivity) {
                onCancelOrderError(it)
            }
            // 点击操作
            getUpdateAdoptOrderStatusSuccess().observe(this@AdoptBusinessOrderDetailActivity) {
                onOrderTypeAdvanced(it)
            }
            getUpdateAdoptOrderStatusError().observe(this@AdoptBusinessOrderDetailActivity) {
                onActionFailed(it)
            }
            // 编辑证明图片
            getUpdateAdoptOrderCertificateSuccess().observe(this@AdoptBusinessOrderDetailActivity) {
                showImageEditButtons(it)
            }
            getUpdateAdoptOrderCertificateError().observe(this@AdoptBusinessOrderDetailActivity) {
                onImageEditFailed(it)
            }
            // tim 签名
            timSign.observe(this@AdoptBusinessOrderDetailActivity) {
                loginTimForChat(it)
            }
            timSignError.observe(this@AdoptBusinessOrderDetailActivity) {
                onCheckError(it)
            }
            getUpdateDepositApplicationSuccess().observe(this@AdoptBusinessOrderDetailActivity) {
                onAgreeDepositUpdated(it)
            }
            getUpdateDepositApplicationError().observe(this@AdoptBusinessOrderDetailActivity) {
                onAgreeError(it)
            }
        }
    }

    /**
     * Copies the fetched order into the private fields and views, then calls refreshStatusView and
     * marks the load as successful. Images are split on ",", and the first part is the avatar.
     * Proof images are capped at MAX_IMAGE_COUNT, so 7 URLs keep the first 5. An empty certificate
     * string leaves the grid as it was.
     */
    private fun bindOrderDetail(adoptOrder: AdoptOrderBusinessBean) {
        binding.run {
            orderType = AdoptOrderTypeOp.typeOf(adoptOrder.adoptOrderStatus)
            petId = adoptOrder.adoptOrderPetId
            petAvatar = adoptOrder.fosterPetImage.split(",")[0]
            depositAmount = adoptOrder.fosterConditionDeposit
            payMoneyTv.text = "${adoptOrder.fosterConditionDeposit}元"
            hasDeposit = adoptOrder.fosterConditionDeposit.changeDouble() > 0.0
            displayDeposit = adoptOrder.isDisplayDeposit == 1
            agreed = adoptOrder.isAgree == 1
            ImageLoader.loadAvatar(this@AdoptBusinessOrderDetailActivity, adoptOrder.userAvatar, adoptIv)
            ImageLoader.loadCorner(
                this@AdoptBusinessOrderDetailActivity, adoptOrder.fosterPetImage.split(",")[0], petIv
            )
            petNameTv.text = adoptOrder.fosterTitle
            // The age part is left empty when fosterPetBirthday parses to 0. Otherwise PetAgeOp
            // maps that number to its description.
            petSexTv.text = "${adoptOrder.kindName} ${
            dealPetGender(adoptOrder.fosterPetGender)
            } ${
            if (adoptOrder.fosterPetBirthday.changeInt() == 0) "" else PetAgeOp.typeOf(
                adoptOrder.fosterPetBirthday.changeInt()
            ).des
            }"
            petExTv.text =
                "${ExpelInOp.tagOf(adoptOrder.fosterPetInternalDewormingStatus)} ${
                ExpelOutOp.tagOf(
                    adoptOrder.fosterPetExternalDewormingStatus
                )
                }"
            petSerTv.text =
                "${SterilizationOp.tagOf(adoptOrder.fosterPetSterilizationStatus)} ${
                ImmuneOp.tagOf(
                    adoptOrder.fosterPetImmunityStatus
                )
                }"
            fosterId = adoptOrder.adoptOrderFosterId
            thisWeekMark = adoptOrder.thisWeekIsMark
            userId = adoptOrder.adoptOrderUserId
            adoptNickTv.text = adoptOrder.userNickname
            adoptNameTv.text = adoptOrder.userAuthenticationRealname
            adoptSexTv.text = UserGenderOp.nameOf(adoptOrder.userGender)
            adoptAgeTv.text = "${adoptOrder.userAge}岁"
            cancelReason = adoptOrder.adoptOrderCancelReason
            adoptMarTv.text = MarryOp.nameOf(adoptOrder.adoptOrderMarriageStatus)
            adoptLiveTv.text = LiveOp.nameOf(adoptOrder.adoptOrderHousing)
            adoptSocialTv.text = SocialOp.nameOf(adoptOrder.adoptOrderSocialIdentity)
            adoptIncomeTv.text = IncomeOp.nameOf(adoptOrder.adoptOrderMonthlyIncome)
            contactPhone = adoptOrder.adoptOrderContact
            // The call icon is hidden when there is no contact number.
            adoptCallUserIv.setGone(adoptOrder.adoptOrderContact.isNullOrBlank())
            orderReasonTv.setContent(adoptOrder.adoptOrderReason)
            orderStatusTv.text = "领养状态：${orderType.desc}"
            orderStatusTipTv.text = orderType.tips
            ImageLoader.load(
                this@AdoptBusinessOrderDetailActivity,
                orderType.orderRes, orderStatusIv
            )
            markType = AdoptMarkOp.typeOf(adoptOrder.adoptOrderMarkStatus)
            fosterConditionMark = adoptOrder.fosterConditionMark
            weekMarkNumber = adoptOrder.weekMarkNumber
            defaultRecordTv.text = "${adoptOrder.violationNumber}条"
            // The violation count turns red as soon as it is above 0.
            defaultRecordTv.setTextColor(getCol(if (adoptOrder.violationNumber>0) R.color.accent_red else R.color.shallow_text))
            payTime = adoptOrder.adoptOrderPayTime
            payType = adoptOrder.adoptOrderPayType
            payTimeTv.text = adoptOrder.adoptOrderPayTime
            payTv.text = PayOp.typeOf(adoptOrder.adoptOrderPayType).payName
            refuseReason = adoptOrder.refuseReason
            notAgreeDeposit = adoptOrder.notAgreeDeposit
            outPaymentTime = adoptOrder.outPaymentTime
            orderNoTv.text = adoptOrder.adoptOrderNo
            orderStartDateTv.text = adoptOrder.createTime
            // The end date is shown as a dash while the order is still confirming, paying or in
            // adoption.
            orderEndDateTv.text =
                if (orderType == AdoptOrderTypeOp.CONFIRMING ||
                    orderType == AdoptOrderTypeOp.ADOPTERING ||
                    orderType == AdoptOrderTypeOp.PAYING
                ) "——" else adoptOrder.adoptOrderTime
            if (adoptOrder.adoptOrderCertificate.isNotEmpty()) {
                imageAdapter.setList(imageStrToImages(adoptOrder.adoptOrderCertificate).run {
                    if (this.size > MAX_IMAGE_COUNT)
                        this.subList(0, MAX_IMAGE_COUNT)
                    else this
                })
            }
            refreshStatusView()
            showApiSuccess()
        }
    }

    /**
     * Redraws everything that depends on the state. It is called after a load, a cancel, a state
     * advance, a deduct notice or a deposit update. Views a branch does not mention keep their
     * previous visibility; for example, CONFIRMING does not touch cancelOrderTv or customOrderTv.
     * States outside the when only update the header and steps.
     */
    private fun refreshStatusView() {
        binding.run {
            customOrderTv.text = AdoptOrderTypeOp.customOrderDes(orderType, hasDeposit)
            orderStatusTv.text = "领养状态：${orderType.desc}"
            // Only a closed order appends cancelReason to its tip text.
            orderStatusTipTv.text =
                if (orderType == AdoptOrderTypeOp.CLOSE) orderType.tips + cancelReason
                else orderType.tips
            ImageLoader.load(
                this@AdoptBusinessOrderDetailActivity,
                orderType.orderRes, orderStatusIv
            )
            updateOrderSteps()
            when (orderType) {
                AdoptOrderTypeOp.CONFIRMING -> {
                    // 确认中显示协议，状态中不显示
                    cancelRl.visible()
                    agreementLl.visible()
                    adoptImgLl.gone()
                    payLl.gone()
                    adoptPunchCardLl.gone()
                    warmTipLl.visible()
                }
                AdoptOrderTypeOp.PAYING -> {
                    cancelRl.visible()
                    cancelOrderTv.visible()
                    customOrderTv.gone()
                    agreementLl.gone()
                    adoptImgLl.gone()
                    payLl.visible()
                    // Replaces the payment-method name written in bindOrderDetail with the payment
                    // deadline from outPaymentTime.
                    payTv.text = "(若${outPaymentTime}前未支付押金，申请将自动取消)"
                    adoptPunchCardLl.gone()
                    warmTipLl.visible()
                }
                AdoptOrderTypeOp.ADOPTERING -> {
                    cancelRl.visible()
                    cancelOrderTv.visible()
                    customOrderTv.visible()
                    agreementLl.gone()
                    adoptImgLl.visible()
                    // In adoption, the payment row appears only when the order has a deposit.
                    payLl.setVisible(hasDeposit)
                    payTimeLl.visible()
                    adoptPunchCardLl.gone()
                    warmTipLl.visible()
                }
                AdoptOrderTypeOp.ADOPTERED -> {
                    cancelRl.gone()
                    agreementLl.gone()
                    adoptImgLl.visible()
                    payLl.setVisible(hasDeposit)
                    payTimeLl.visible()
                    adoptPunchCardLl.visible()
                    refreshPunchCard()
                    // The deduct and agree/disagree rows follow the flags from the last load,
                    // which onDeductNoticed and onAgreeDepositUpdated clear locally.
                    deductDepositRl.setVisible(displayDeposit)
                    agreeDisagreeRl.setVisible(agreed)
                    payReasonLl.setGone(refuseReason.isNullOrBlank())
                    reasonTv.text = refuseReason
                    orderDepositTv.setGone(notAgreeDeposit.isNullOrBlank())
                    orderDepositTv.text = notAgreeDeposit
                    warmTipLl.gone()
                }
                AdoptOrderTypeOp.REFUND_DEPOSIT -> {
                    // 应当显示领养人填写的打卡资料和已已领养的图
                    cancelRl.gone()
                    agreementLl.gone()
                    adoptImgLl.visible()
                    payLl.visible()
                    payTimeLl.visible()
                    adoptPunchCardLl.visible()
                    refreshPunchCard()
                    payReasonLl.setGone(refuseReason.isNullOrBlank())
                    reasonTv.text = refuseReason
                    orderDepositTv.setGone(notAgreeDeposit.isNullOrBlank())
                    orderDepositTv.text = notAgreeDeposit
                    warmTipLl.gone()
                }
                AdoptOrderTypeOp.DEDUCT_DEPOSIT -> {
                    // 应当显示领养人填写的打卡资料和已已领养的图
                    cancelRl.gone()
                    agreementLl.gone()
                    adoptImgLl.visible()
                    payLl.visible()
                    payTimeLl.visible()
                    adoptPunchCardLl.visible()
                    refreshPunchCard()
                    payReasonLl.setGone(refuseReason.isNullOrBlank())
                    reasonTv.text = refuseReason
                    orderDepositTv.setGone(notAgreeDeposit.isNullOrBlank())
                    orderDepositTv.text = notAgreeDeposit
                    warmTipLl.gone()
                }
                AdoptOrderTypeOp.CLOSE -> {
                    cancelRl.gone()
                    agreementLl.gone()
                    adoptImgLl.gone()
                    // With a deposit, the payment row hides only when both the pay time is blank
                    // and payType is 0. For example, payType 1 with a blank time still shows the
                    // row.
                    if (hasDeposit) {
                        payLl.setGone(payTime.isNullOrBlank() && payType == 0)
                    } else {
                        payLl.gone()
                    }
                    payTimeLl.setGone(payTime.isNullOrBlank())
                    adoptPunchCardLl.gone()
                    orderDepositTv.setGone(notAgreeDeposit.isNullOrBlank())
                    orderDepositTv.text = notAgreeDeposit
                    warmTipLl.gone()
                }
                else -> {
                }
            }
        }
    }

    /**
     * 打卡记录
     */
    private fun refreshPunchCard() {
        // markPushCardStatus fills the status text from this week's mark and markType. The row
        // gets one plain placeholder per required punch; for example, 4 gives 4 items, and 0 gives
        // the empty range 1..0.
        markPushCardStatus(
            this,
            thisWeekMark,
            markType,
            binding.adoptPunchCardStatusTv
        )
        punchCardAdapter.setCurrentWeek(weekMarkNumber)
            .setList(mutableListOf<Any>().apply {
                for (index in 1..fosterConditionMark) {
                    this.add(Any())
                }
            })
    }

    /**
     * A closed order gets a single step made of its tip plus cancelReason. Otherwise states from
     * before() are marked 1 when they equal orderType and 2 when they don't. States from after()
     * are marked 0. A deposit adds one combined refund/deduct step, marked 1 only in those two
     * states.
     */
    private fun updateOrderSteps() {
        stepList.clear()
        if (orderType == AdoptOrderTypeOp.CLOSE) {
            stepList.add(
                ServeOrderStepEntity(
                    1,
                    orderType.tips + cancelReason
                )
            )
        } else {
            AdoptOrderTypeOp.before(orderType, hasDeposit).forEach {
                stepList.add(
                    ServeOrderStepEntity(
                        if (orderType == it) 1 else 2,
                        it.tips
                    )
                )
            }
            AdoptOrderTypeOp.after(orderType, hasDeposit).forEach {
                stepList.add(ServeOrderStepEntity(0, it.tips))
            }
            if (hasDeposit) {
                stepList.add(
                    ServeOrderStepEntity(
                        if (orderType == AdoptOrderTypeOp.REFUND_DEPOSIT ||
                            orderType == AdoptOrderTypeOp.DEDUCT_DEPOSIT
                        ) 1 else 0,
                        AdoptOrderTypeOp.REFUND_DEPOSIT.tips +
                                "；" + AdoptOrderTypeOp.DEDUCT_DEPOSIT.tips
                    )
                )
            }
        }
        stepAdapter.setList(stepList)
    }

    /**
     * 加载失败
     */
    private fun onLoadFailed(msg: String) {
        // Tells a network failure apart from an API error by the message text.
        if (isNoNetwork(msg)) {
            showNoNetwork()
        } else {
            showApiError()
        }
    }

    /**
     * 订单状态前进
     */
    private fun onOrderTypeAdvanced(success: Boolean) {
        dismissLoadingDialog()
        orderType = AdoptOrderTypeOp.nextCurrent(orderType, hasDeposit)
        if (orderType == AdoptOrderTypeOp.PAYING) {
            mViewModel.getAdoptBusinessOrderDetail(adoptOrderId)
        } else {
            refreshStatusView()
        }
        LiveEventBus.get("refreshAdoptBusinessOrderList", String::class.java)
            .post("$adoptOrderId:${orderType.typeId}")
    }

    /**
     * 订单状态前进失败
     */
    private fun onActionFailed(msg: String) {
        dismissLoadingDialog()
        toast(msg)
    }

    /**
     * 成功更新证明图片
     */
    private fun showImageEditButtons(success: Boolean) {
        dismissLoadingDialog()
        binding.adoptImgEditTv.visible()
        binding.adoptImgConfirmTv.gone()
        binding.adoptImgCancelTv.gone()
    }

    /**
     * 更新证明图片失败
     */
    private fun onImageEditFailed(msg: String) {
        dismissLoadingDialog()
        toast(msg)
    }

    /**
     * Logs in to TIM as the current user to chat with the adopter, using the freshly fetched
     * signature.
     */
    private fun loginTimForChat(sign: String) {
        loginTim(
            SPHelper.userId,
            userId,
            binding.adoptNickTv.obtainText(),
            sign,
            loginTimSuccessCallback(),
            loginTimErrorCallback()
        )
    }

    /**
     * The ChatInfo value is ignored; a successful login only closes the loading dialog.
     */
    private fun loginTimSuccessCallback() = fun(@Suppress("UNUSED_PARAMETER") chatInfo: ChatInfo) {
        dismissLoadingDialog()
    }

    private fun loginTimErrorCallback() = fun(msg: String) {
        toast(msg)
    }

    private fun onCheckError(msg: String) {
        dismissLoadingDialog()
        toast(msg)
    }

    /**
     * 自动扣除抵押金提醒
     */
    private fun onDeductNoticed(adoptOrderId: String) {
        displayDeposit = false
        refreshStatusView()
        toast("领养人无异议后，7个工作日内押金将转入您的账号")
    }

    /**
     * Used for both AGREE and NO_AGREE results. Clearing agreed hides the agree/disagree row, and
     * refuseReason set in onActivityResult appears in the reason row.
     */
    private fun onAgreeDepositUpdated(success: Boolean) {
        dismissLoadingDialog()
        agreed = false
        refreshStatusView()
    }

    private fun onAgreeError(msg: String) {
        dismissLoadingDialog()
        toast(msg)
    }

    /**
     * Sends an AGREE deposit application with no reason. The getUpdateDepositApplicationSuccess
     * and getUpdateDepositApplicationError observers handle the result.
     */
    private fun depositRefundCallback() = fun() {
        showLoadingDialog()
        mViewModel.updateDepositApplication(
            adoptOrderId,
            AdoptDepositStatusOp.AGREE,
            ""
        )
    }

    private fun depositRefundCancelCallback() = fun() {

    }

    /**
     * Tells BaseActivity which ViewModel class to create as mViewModel.
     */
    override fun providerVMClass(): Class<AdoptOrderViewModel> = AdoptOrderViewModel::class.java

    companion object {
        /**
         * Upper limit for proof images. The picker's free slots and the cap on loaded certificates
         * both use it.
         */
        private const val MAX_IMAGE_COUNT = 5

        /**
         * Request code for the not-agree reason page, matched in onActivityResult.
         */
        private const val REQUEST_NO_AGREE = 101
    }
}

/*
 * Second step of a foster settlement form: it collects the phone number, facility and
 * extra-service tags, a pet-keeping start date, an explanation text, up to nine images and
 * protocol consent, and writes them into the FosterDetailBean passed in the intent. initView
 * builds the tag lists, the draggable image grid and the date picker, and then restoreForm refills
 * the fields when editing. On submit, checkPublish validates the form, compresses and uploads
 * local images, and merges the returned URLs with already remote ones by their grid position.
 * submitSettle then creates or updates the settlement through the view model, and the observers in
 * startObserve react to the results.
 */
package com.zalreren.serve.ui.activity

import androidx.lifecycle.lifecycleScope
import com.zalreren.common.vm.changeUserPetTime
import com.zalreren.common.vm.loadMineInfo
import kotlinx.coroutines.launch
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Canvas
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bigkoo.pickerview.view.TimePickerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalreren.common.entity.FosterDetailBean
import com.zalreren.common.ui.adapter.PublishImageAdapter
import com.zalreren.common.util.ImagePickerUtil
import com.zalreren.common.view.UploadImgAsyncTask
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.entity.ImageEntity
import com.zalreren.pethelper.op.ContentHintOp
import com.zalreren.pethelper.op.PicOssTypeOp
import com.zalreren.pethelper.op.ServeTypeOp
import com.zalreren.pethelper.util.KeyboardHelper
import com.zalreren.pethelper.util.LubanUtil
import com.zalreren.pethelper.util.PickerUtil
import com.zalreren.pethelper.util.PreviewUtil
import com.zalreren.pethelper.util.TextUtil
import com.zalreren.pethelper.util.TimeUtil
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindItemDecoration
import com.zalreren.pethelper.util.ext.addOnItemChildClickListener
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnItemLongClickListener
import com.zalreren.pethelper.util.ext.decodeImgUrl
import com.zalreren.pethelper.util.ext.dealTextHint
import com.zalreren.pethelper.util.ext.dp2pxToInt
import com.zalreren.pethelper.util.ext.gridLayoutManager
import com.zalreren.pethelper.util.ext.imageStrToImages
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.linearLayoutHorizontal
import com.zalreren.pethelper.util.ext.obtainText
import com.zalreren.pethelper.util.ext.sliceStr
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.view.decoration.GridSpaceItemDecoration
import com.zalreren.pethelper.view.decoration.HorizontalSpaceItemDecoration
import com.zalreren.serve.R
import com.zalreren.serve.databinding.ActivityFosterSettleSecondBinding
import com.zalreren.serve.entity.SettleTagEntity
import com.zalreren.serve.ui.adapter.SettleTagAdapter
import com.zalreren.serve.vm.FosterViewModel
import java.util.Calendar
import java.util.Collections

/**
 * Reached through ARouter at this path; the screen edits one shared bean instance and hands that
 * same instance to the view model on submit.
 */
@Route(path = "/serve/fosterSettleSecond")
class FosterSettleSecondActivity : BaseActivity<ActivityFosterSettleSecondBinding, FosterViewModel>() {

    /**
     * Read lazily from the intent extra and mutated in place by every tag click, by the
     * explanation editor and on submit; the cast throws if the extra is absent or of another type.
     */
    private val fosterEntity: FosterDetailBean by lazy { intent.getSerializableExtra("fosterEntity") as FosterDetailBean }

    @Autowired(name = "settleIsEdit")
    @JvmField
    var isEdit = false

    /**
     * Holds facilityTags, whose positions 0 to 3 map to soloEat, soloDrink, soloToilet and
     * soloNest on the bean.
     */
    private val facilityAdapter by lazy { SettleTagAdapter() }
    /**
     * Holds otherTags, whose positions 0 to 3 map to cutNails, bathe, medicine and walkDog on the
     * bean.
     */
    private val otherAdapter by lazy { SettleTagAdapter() }
    /**
     * Backing list for the image grid; its order is the order in which images are submitted, with
     * the first one as the cover.
     */
    private val imgAdapter by lazy { PublishImageAdapter() }
    /**
     * Assigned in initTimePicker during initView, so the date row click handler relies on initView
     * having run first.
     */
    private lateinit var timePicker: TimePickerView

    /**
     * Flipped by each tap on the protocol row; checkPublish refuses to submit while it is false.
     */
    private var protocolChecked = false

    /** 服务设施标签栏列表 */
    private val facilityTags = mutableListOf(
            SettleTagEntity("独立食具"),
            SettleTagEntity("独立饮水"),
            SettleTagEntity("独立厕所"),
            SettleTagEntity("独立窝")
    )

    /** 寄养其它标签栏列表 */
    private val otherTags = mutableListOf(
            SettleTagEntity("剪指甲"),
            SettleTagEntity("洗澡"),
            SettleTagEntity("喂药"),
            SettleTagEntity("遛狗")
    )

    /**
     * Pet-keeping start date as yyyy-MM-dd; an empty value blocks submission, and it is set from
     * the bean when editing, from mineInfo, or from the picker.
     */
    private var petTime = ""

    /** 松手时是否需要播放缩小动画 */
    private var scaleDownPending = false

    /** 拖动时是否需要播放放大动画 */
    private var scaleUpPending = true

    /**
     * Long-press drag reorders the image grid, while swiping is disabled by passing zero swipe
     * flags. The two pending flags form a handshake: onChildDraw enlarges only while
     * scaleUpPending is set, and the end of that animation sets scaleDownPending. clearView then
     * shrinks only if that is set, and the end of the shrink re-arms scaleUpPending, so each drag
     * plays one enlarge and one shrink.
     */
    private val dragHelper = ItemTouchHelper(object : ItemTouchHelper.Callback() {
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            // 类型 1 为添加按钮，不可拖拽
            if (viewHolder.itemViewType == PublishImageAdapter.ADD_TYPE) {
                // Zero drag and zero swipe flags keep the add button fixed at its place in the
                // grid.
                return makeMovementFlags(0, 0)
            }
            val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            return makeMovementFlags(dragFlags, 0)
        }

        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            // Absolute adapter positions index imgAdapter.data directly, because the grid shows no
            // header items.
            val fromPos = viewHolder.absoluteAdapterPosition
            val toPos = target.absoluteAdapterPosition
            if (target.itemViewType != PublishImageAdapter.ADD_TYPE) {
                // Swapping neighbours one step at a time shifts the rows in between. Example:
                // dragging from 1 to 3 swaps (1,2) and then (2,3), so the dragged item lands at 3
                // and the old items 2 and 3 move to 1 and 2, matching what notifyItemMoved shows.
                if (fromPos < toPos) {
                    // 目标不为添加按钮，且原位置小于目标点位置，依次交换数据
                    if (fromPos < toPos) {
                        for (i in fromPos until toPos) {
                            Collections.swap(imgAdapter.data, i, (i + 1))
                        }
                    }
                } else {
                    // 目标不为添加按钮，且原位置大于目标点位置，依次交换数据
                    if (toPos + 1 <= fromPos) {
                        // Mirror case. Example: dragging from 3 to 1 swaps (3,2) and then (2,1),
                        // leaving the dragged item at 1.
                        for (i in fromPos downTo toPos + 1) {
                            Collections.swap(imgAdapter.data, i, (i - 1))
                        }
                    }
                }
                // The data is changed before the notification, so the rebound rows and the list
                // stay in the same order, which checkPublish later relies on.
                imgAdapter.notifyItemMoved(fromPos, toPos)
            }
            // True is returned in both branches; when the target is the add button neither the
            // data nor the grid changes.
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        }

        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            viewHolder?.apply {
                // 添加按钮禁止拖拽
                if (viewHolder.itemViewType == PublishImageAdapter.ADD_TYPE) return
                // 拖拽时变为半透明. clearView restores full opacity.
                if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                    // Only the drag state dims the item; the idle state arriving on release is
                    // handled by clearView.
                    itemView.alpha = 0.7F
                }
                // A null holder (sent when a drag ends) or the add button returns before reaching
                // the default handling.
                super.onSelectedChanged(viewHolder, actionState)
            }
        }

        // Runs when the interaction on a holder is finished; restores the full look and rebinds
        // the row at its final position.
        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            // 添加按钮禁止拖拽
            if (viewHolder.itemViewType == PublishImageAdapter.ADD_TYPE) return
            //恢复松手后item的透明度
            viewHolder.itemView.alpha = 1.0f
            //当松开时 缩放恢复
            if (scaleDownPending) {
                scaleDownPending = false
                val scaleDown = AnimatorSet()
                scaleDown.playTogether(
                        ObjectAnimator.ofFloat(viewHolder.itemView, "scaleX", 1.1f, 1.0f),
                        ObjectAnimator.ofFloat(viewHolder.itemView, "scaleY", 1.1f, 1.0f)
                )
                scaleDown.interpolator = LinearInterpolator()
                scaleDown.duration = 50
                scaleDown.start()
                // The listener's end callback sets scaleUpPending again, allowing the next drag to
                // enlarge.
                scaleDown.addListener(ItemClearListener(this@FosterSettleSecondActivity))
            }
            super.clearView(recyclerView, viewHolder)
            // Rebinding the row at the position where it was dropped refreshes its content after
            // the reordering.
            imgAdapter.notifyItemChanged(viewHolder.absoluteAdapterPosition)
        }

        // For the add button the default drawing is skipped entirely, so no translation is applied
        // to it.
        override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
            if (viewHolder.itemViewType != PublishImageAdapter.ADD_TYPE) {
                //拖动时 放大
                if (scaleUpPending) {
                    scaleUpPending = false
                    val scaleBig = AnimatorSet()
                    scaleBig.playTogether(
                            ObjectAnimator.ofFloat(viewHolder.itemView, "scaleX", 1.0f, 1.1f),
                            ObjectAnimator.ofFloat(viewHolder.itemView, "scaleY", 1.0f, 1.1f)
                    )
                    scaleBig.duration = 50
                    scaleBig.interpolator = LinearInterpolator()
                    scaleBig.start()
                    // The end of the enlarge sets scaleDownPending, which is what lets clearView
                    // play the shrink on release.
                    scaleBig.addListener(ItemSelectListener(this@FosterSettleSecondActivity))
                }
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
            }
        }

        // Dragging starts from a long press on any item for which getMovementFlags returns nonzero
        // drag flags.
        override fun isLongPressDragEnabled(): Boolean {
            return true
        }
    })

    override fun providerVMClass(): Class<FosterViewModel> = FosterViewModel::class.java

    /**
     * initTagRv has to run before restoreForm, which writes to adapter data at indexes 0 to 3 and
     * would fail on empty lists.
     */
    override fun initView() {
        appendRedTitle(binding.fosterSettlePetTimeTitle, "养宠时间")
        appendRedTitle(binding.fosterSettleImgTitle, "上传图片(第一张图将作为封面)")
        appendRedTitle(binding.fosterSettleExplainTitle, "寄养说明")
        appendRedTitle(binding.fosterSettlePetTimeTitle, "养宠时间")

        // A LinkMovementMethod is needed for the ClickableSpan in the protocol text to receive
        // touches.
        binding.fosterSettleProtocolText.movementMethod = LinkMovementMethod.getInstance()
        TextUtil.getBuilder("")
                .append("我同意 ")
                .append("《甜宠服务协议》")
                .setForegroundColor(getCol(R.color.colorPrimary))
                .setClickSpan(ProtocolClickSpan())
                .into(binding.fosterSettleProtocolText)


        initTagRv()
        initImgRv()
        initTimePicker()
        // The phone is always prefilled; the other fields only in edit mode.
        restoreForm()
    }

    private fun restoreForm() {
        binding.fosterSettlePhone.setText(fosterEntity.phone)
        // Moves the cursor to the end of the prefilled number.
        binding.fosterSettlePhone.setSelection(fosterEntity.phone.length)

        if (isEdit) {
            // The range 0..9 spans ten characters, the length of a yyyy-MM-dd date.
            petTime = fosterEntity.userPetTime.sliceStr(0..9)
            // The same index-to-flag mapping as the click handlers in initTagRv, so the restored
            // selection matches what a click writes back.
            facilityAdapter.data[0].isSelected = fosterEntity.soloEat
            facilityAdapter.data[1].isSelected = fosterEntity.soloDrink
            facilityAdapter.data[2].isSelected = fosterEntity.soloToilet
            facilityAdapter.data[3].isSelected = fosterEntity.soloNest
            facilityAdapter.notifyDataSetChanged()

            otherAdapter.data[0].isSelected = fosterEntity.cutNails
            otherAdapter.data[1].isSelected = fosterEntity.bathe
            otherAdapter.data[2].isSelected = fosterEntity.medicine
            otherAdapter.data[3].isSelected = fosterEntity.walkDog
            otherAdapter.notifyDataSetChanged()

            binding.fosterSettleExplain.setContent(fosterEntity.explain)
            binding.fosterSettlePetTime.setText(petTime)
            // A blank date shows the hint instead, and checkPublish will ask for it.
            if (petTime.isBlank()) {
                binding.fosterSettlePetTime.hint = getString(R.string.foster_settle_time_hint)
            } else {
                binding.fosterSettlePetTime.setText(petTime)
            }

            if (fosterEntity.images.isNotEmpty()) {
                // The bean stores images as one string, which is converted back into grid entries.
                imgAdapter.setList(imageStrToImages(fosterEntity.images))
            }
        }
    }

    /**
     * The picker allows dates from 100 years ago up to today.
     */
    private fun initTimePicker() {
        val startDate = Calendar.getInstance()
        startDate.add(Calendar.YEAR, -100)
        val endDate = Calendar.getInstance()
        timePicker = PickerUtil.initDatePicker(this,startDate = startDate,endDate = endDate,title = "养宠开始时间") {
            // The chosen date is sent to the view model. The text field is refreshed from petTime
            // when userInfoChanged fires.
            petTime = TimeUtil.simpleDateFormat("yyyy-MM-dd",it)
            // The dialog is dismissed by the userInfoChanged observer, which also shows petTime in
            // the field.
            showLoadingDialog()
            // Runs in lifecycleScope, so the call is cancelled once the activity is destroyed.
            lifecycleScope.launch { mViewModel.changeUserPetTime(petTime) }
        }
    }

    private fun initImgRv() {
        // Three columns with a 12dp gap.
        binding.fosterSettleImgRv.gridLayoutManager(3, false)
                .bindItemDecoration(GridSpaceItemDecoration(12.dp2pxToInt))
                .bindAdapter(imgAdapter)
                .addOnItemClickListener { _, _, pos ->
                    KeyboardHelper.hideKeyboard(binding.fosterSettlePhone)
                    if (imgAdapter.getItemViewType(pos) == PublishImageAdapter.ADD_TYPE)
                        // Asks only for the slots left under the cap. Example: with 4 entries in
                        // data, 9 − 4 lets the picker return at most 5.
                        openImagePicker(maxImageCount - imgAdapter.data.size)
                    else {
                        if (imgAdapter.data.size > 0) {
                            // Opens the preview with all decoded paths, starting at the tapped
                            // image.
                            PreviewUtil.publishPreview(
                                    binding.fosterSettleImgRv,
                                    imgAdapter.data.map { it.imagePath.decodeImgUrl() }.toMutableList(),
                                    pos)
                        }
                    }
                }
                .addOnItemChildClickListener { adapter, view, pos ->
                    KeyboardHelper.hideKeyboard(binding.fosterSettlePhone)
                    if (imgAdapter.getItemViewType(pos) != PublishImageAdapter.ADD_TYPE) {
                        when (view.id) {
                            R.id.itemPublishDel -> {
                                // Guards against the no-position value -1 that a detached row
                                // reports.
                                if (pos != -1) {
                                    if (imgAdapter.data.size == 1) {
                                        // When the only image is deleted, the list is replaced by
                                        // an empty copy instead of calling removeAt.
                                        imgAdapter.setList(imgAdapter.data.toMutableList().also { it.removeAt(pos) })
                                    } else imgAdapter.removeAt(pos)
                                }
                            }

                            R.id.itemPublishModify -> {
                                // The edited result replaces the entry at pos in openImageEdit.
                                openImageEdit(imgAdapter.data[pos].imagePath, pos)
                            }
                        }
                    }
                }.addOnItemLongClickListener { adapter, view, position ->
                    KeyboardHelper.hideKeyboard(binding.fosterSettlePhone)
                    // Returning false leaves the long press unconsumed.
                    return@addOnItemLongClickListener false
                }
        // Attaches the drag callbacks to the image grid.
        dragHelper.attachToRecyclerView(binding.fosterSettleImgRv)
    }

    private fun initTagRv() {
        binding.fosterSettleFacilityRv.linearLayoutHorizontal()
                .bindItemDecoration(HorizontalSpaceItemDecoration(10f))
                .bindAdapter(facilityAdapter)
                .addOnItemClickListener { _, _, pos ->
                    val tag = facilityAdapter.data[pos]
                    // After toggling, the tag's isSelected is copied into the matching bean flag,
                    // so the bean always holds the current selection.
                    facilityAdapter.change(pos)
                    when (pos) {
                        0 -> fosterEntity.soloEat = tag.isSelected
                        1 -> fosterEntity.soloDrink = tag.isSelected
                        2 -> fosterEntity.soloToilet = tag.isSelected
                        3 -> fosterEntity.soloNest = tag.isSelected
                    }
                }

        // Both tag lists are the fixed four-item lists declared above, so positions 0 to 3 always
        // exist.
        facilityAdapter.setList(facilityTags)


        binding.fosterSettleOtherRv.linearLayoutHorizontal()
                .bindItemDecoration(HorizontalSpaceItemDecoration(10f))
                .bindAdapter(otherAdapter)
                .addOnItemClickListener { _, _, pos ->
                    val tag = otherAdapter.data[pos]
                    otherAdapter.change(pos)
                    when (pos) {
                        0 -> fosterEntity.cutNails = tag.isSelected
                        1 -> fosterEntity.bathe = tag.isSelected
                        2 -> fosterEntity.medicine = tag.isSelected
                        3 -> fosterEntity.walkDog = tag.isSelected
                    }
                }

        otherAdapter.setList(otherTags)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an accepted result from the explanation editor is handled; a null intent yields an
        // empty string, which clears the explanation.
        if (resultCode == RESULT_OK && requestCode == editRequestCode) {
            val editChange = data?.getStringExtra("contentEditChange") ?: ""
            fosterEntity.explain = editChange
            binding.fosterSettleExplain.setContent( editChange)
        }
    }

    override fun onBackPressed() {
        // The keyboard is closed before leaving.
        KeyboardHelper.hideKeyboard(binding.fosterSettlePhone)
        super.onBackPressed()
    }

    override fun onClick() {
        binding.fosterSettleExplainLayout.invoke {
            // Sends the current text, run through dealTextHint with the settle-foster hint, to the
            // shared editor; the edited text comes back in onActivityResult under editRequestCode.
            ARouter.getInstance().build("/common/contentEdit")
                    .withString("contentEditTitle", "寄养说明")
                    .withString("contentEditChange", dealTextHint(this, binding.fosterSettleExplain, ContentHintOp.SETTLE_FOSTER.hint))
                    .navigation(this, editRequestCode)
        }

        binding.fosterSettleTime.invoke{
            val instance = Calendar.getInstance()
            // The picker is reset to today on each open, not to the saved petTime.
            timePicker.setDate(instance)
            timePicker.show()
        }

        binding.fosterSettleProtocol.invoke {
            // Toggles the icon and the flag together, so what is shown always matches
            // protocolChecked.
            if (protocolChecked) {
                binding.fosterSettleProtocolIcon.setImageResource(R.mipmap.ic_settle_circle)
                protocolChecked = false
            } else {
                binding.fosterSettleProtocolIcon.setImageResource(R.mipmap.ic_settle_circle_select)
                protocolChecked = true
            }
        }

        binding.fosterSettleSubmit.invoke {
            checkPublish()
        }
    }

    /**
     * Prefixes the title with an asterisk drawn in the accent red colour to mark the field as
     * required.
     */
    private fun appendRedTitle(tv: TextView, str: String) {
        TextUtil.getBuilder("")
                .append("*")
                .setForegroundColor(getCol(R.color.accent_red))
                .append(str)
                .into(tv)
    }

    private fun openImagePicker(imageCount: Int) {
        // Picked images are appended to a copy of the current list, after the existing ones.
        ImagePickerUtil.openImagePicker(this, imageCount) { images ->
            imgAdapter.setList(imgAdapter.data.toMutableList().also { it.addAll(images) })
        }
    }

    private fun openImageEdit(image: String, position: Int) {
        // The callback writes the new path and size into the entry at the position captured when
        // editing started.
        ImagePickerUtil.editImage(this, image) {
            imgAdapter.data[position].imagePath = it.imagePath
            imgAdapter.data[position].imageWidth = it.imageWidth
            imgAdapter.data[position].imageHeight = it.imageHeight
            imgAdapter.notifyDataSetChanged()
        }
    }

    /**
     * 检查发送
     */
    private fun checkPublish() {
        // The phone is read into the bean first, before any check. The checks then run in order
        // (images, explanation, date, protocol), and the first one that fails shows its toast and
        // stops.
        fosterEntity.phone = binding.fosterSettlePhone.obtainText()
        // 判断图片是否为空
        if (imgAdapter.data.isNullOrEmpty()) {
            toast(getString(R.string.settle_image_hint))
            return
        }
        // 说明
        if (fosterEntity.explain.isBlank()) {
            toast(getString(R.string.foster_settle_explain_title_hint))
            return
        }
        // 养宠时间
        if (petTime.isEmpty()) {
            toast(getString(R.string.foster_settle_time_hint))
            return
        }

        if (!protocolChecked) {
            toast(getString(R.string.foster_settle_protocol_tip))
            return
        }
        // 过滤图片
        imgAdapter.data.forEachIndexed { index, onlyImageEntity ->
            onlyImageEntity.originPosition = index
        }
        // Each entry was just stamped with its grid index as originPosition, so the two split
        // lists can be merged back in grid order. Example: [local A, remote B, local C] gives A=0,
        // B=1, C=2, localImages [A, C] and httpImages [B].
        val localImages = imgAdapter.data.filter { !it.imagePath.startsWith("http") && !it.imagePath.startsWith("https") }
        val httpImages = imgAdapter.data.filter { it.imagePath.startsWith("http") || it.imagePath.startsWith("https") }
        // 上传
        if (localImages.isNotEmpty()) {
            // Compression shows and then dismisses the loading dialog, and its result goes to
            // uploadImages together with the remote images.
            LubanUtil.compressImagesWHOriginPosition(
                    this,
                    localImages,
                    { showLoadingDialog() },
                    { dismissLoadingDialog() },
                    {
                        uploadImages(it, httpImages)
                    }
            )
        } else {
            showLoadingDialog()
            // With nothing local to upload, the remote URLs are joined in grid order and submitted
            // directly.
            fosterEntity.images = httpImages.joinToString(",") { it.imagePath }
            submitSettle()
        }
    }

    override fun initData() {
        // My profile's pet-keeping start date fills the form (mineInfo below).
        mViewModel.loadMineInfo()
    }

    override fun startObserve() {
        mViewModel.mineInfo.observe(this) {
            // When mineInfo arrives it replaces petTime, including a value restoreForm set from
            // the bean.
            if (it.userPetTime.isEmpty()) {
                binding.fosterSettlePetTime.hint = getString(R.string.foster_settle_time_hint)
            } else {
                // Parses the profile's date string and reformats it to yyyy-MM-dd.
                petTime = TimeUtil.simpleDateFormat("yyyy-MM-dd",TimeUtil.string2Date(it.userPetTime))
                binding.fosterSettlePetTime.setText(petTime)
            }
        }

        mViewModel.userError.observe(this) {
            // On failure only the hint is shown; petTime keeps any earlier value.
            binding.fosterSettlePetTime.hint = getString(R.string.foster_settle_time_hint)
        }

        mViewModel.userInfoChanged.observe(this) {
            // Closes the dialog opened by the date picker.
            dismissLoadingDialog()
            binding.fosterSettlePetTime.setText(petTime)
        }

        mViewModel.petError.observe(this) {
            dismissLoadingDialog()
            toast(it)
        }

        // Create succeeded: the server-assigned id, creation time and status go into the bean and
        // are passed on to the success page.
        mViewModel.fosterSettleDetail.observe(this){
            dismissLoadingDialog()
            fosterEntity.placeId = it.placeId
            fosterEntity.createTime = it.createTime
            fosterEntity.status = it.status
            ARouter.getInstance().build("/serve/settleSuccess")
                    .withString("settleType", ServeTypeOp.FOSTER.serveType)
                    .withString("settleId", fosterEntity.placeId)
                    .withString("settleCreateTime", fosterEntity.createTime)
                    .withInt("settleStatus", fosterEntity.status)
                    .navigation()
            // Posting finishFosterFirst closes the first step, so going back does not return to
            // it.
            LiveEventBus.get("finishFosterFirst", String::class.java).post("关闭寄养第一页")
            finish()
        }

        // Edit succeeded: the shop list is told to refresh and the screen closes without the
        // success page.
        mViewModel.updateFosterSettleSuccess.observe(this){
            LiveEventBus.get("refreshFosterShops",String::class.java).post("")
            dismissLoadingDialog()
            toast("信息已修改,请等待审核")
            LiveEventBus.get("finishFosterFirst", String::class.java).post("关闭寄养第一页")
            finish()
        }

        mViewModel.settleError.observe(this){
            // The loading dialog opened for submission is closed and the error message is shown.
            dismissLoadingDialog()
            toast(it)
        }
    }

    private fun uploadImages(compressList:List<ImageEntity>,httpList:List<ImageEntity>) {
        // Uploads the compressed files under the FORSTER_PIC type, and the result callback builds
        // the image string.
        UploadImgAsyncTask(this, PicOssTypeOp.FORSTER_PIC, 0, {},
                {},
                {
                    if (it.isSuc) {
                        // An upload reporting success with no paths stops here without submitting.
                        if (it.paths.isEmpty()) {
                            dismissLoadingDialog()
                            return@UploadImgAsyncTask
                        }
                        if (httpList.isNotEmpty()) {
                            // The array has one slot per image, and each URL goes to its
                            // originPosition. Example: paths [urlA, urlC] for compressList [A, C]
                            // with httpList [B] give a size of 3 and the string "urlA,B,urlC".
                            // This relies on paths being in the same order as compressList.
                            val images = arrayOfNulls<String>(it.paths.size + httpList.size)
                            it.paths.forEachIndexed { index, url ->
                                if (compressList[index].originPosition != -1)
                                    images[compressList[index].originPosition] = url
                            }

                            httpList.forEach { imageEntity ->
                                if (imageEntity.originPosition != -1)
                                    images[imageEntity.originPosition] = imageEntity.imagePath
                            }
                            fosterEntity.images = images.joinToString(",")
                            submitSettle()
                        } else {
                            // All images were local, so the uploaded paths are joined in their
                            // returned order.
                            fosterEntity.images = it.paths.joinToString(",")
                            submitSettle()
                        }

                    } else dismissLoadingDialog()
                }).execute(*compressList.toTypedArray())
    }

    private fun submitSettle() {
        // The result arrives through updateFosterSettleSuccess or fosterSettleDetail, with
        // failures in settleError.
        if (isEdit) {
            mViewModel.updateFosterSettle(fosterEntity)
        } else {
            mViewModel.fosterSettle(fosterEntity)
        }
    }

    /** 松手缩小动画结束后，允许下次拖动时再放大 */
    private class ItemClearListener(private val activity: FosterSettleSecondActivity) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            // Re-arms the enlarge for the next drag.
            activity.scaleUpPending = true
        }
    }

    /** 拖动放大动画结束后，允许松手时缩小 */
    private class ItemSelectListener(private val activity: FosterSettleSecondActivity) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            // Allows clearView to play the shrink.
            activity.scaleDownPending = true
        }
    }

    /** 服务协议点击 */
    private class ProtocolClickSpan : ClickableSpan() {
        override fun onClick(widget: View) {
        }
    }

    /**
     * maxImageCount caps the grid at 9 images in total; editRequestCode ties the editor navigation
     * in onClick to the check in onActivityResult.
     */
    companion object {
        /** 相册最大图片个数 */
        private const val maxImageCount = 9

        private const val editRequestCode = 101
    }
}

/*
 * A screen that creates a new vet-visit record for a pet, or edits an existing record passed in
 * the launching intent. initView reads the pet and the optional record from extras, and initData
 * either fills the form from that record or shows an empty form. The date comes from a picker, the
 * pet and a location come back from routed screens in onActivityResult, and images sit in a grid
 * that can be reordered by dragging. On submit, local images are compressed and uploaded and
 * remote URLs are kept, and the merged comma-joined list goes to the view model's add or update
 * call. The success and error LiveData observed in startObserve dismiss the loading dialog, and on
 * success they post the pet id on "refreshPetMedical" and close the screen.
 */
package com.zalreren.common.ui.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Canvas
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bigkoo.pickerview.view.TimePickerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalreren.common.R
import com.zalreren.common.databinding.ActivityMedicalAddBinding
import com.zalreren.common.entity.MedicalRecordBean
import com.zalreren.common.entity.PetBean
import com.zalreren.common.ui.adapter.PublishImageAdapter
import com.zalreren.common.util.ImagePickerUtil
import com.zalreren.common.view.UploadImgAsyncTask
import com.zalreren.common.vm.MedicalViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.entity.ImageEntity
import com.zalreren.pethelper.entity.LocationEntity
import com.zalreren.pethelper.op.AvatarTypeOp
import com.zalreren.pethelper.op.PicOssTypeOp
import com.zalreren.pethelper.util.FileUtil
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.KeyboardHelper
import com.zalreren.pethelper.util.LubanUtil
import com.zalreren.pethelper.util.PickerUtil
import com.zalreren.pethelper.util.PreviewUtil
import com.zalreren.pethelper.util.TimeUtil
import com.zalreren.pethelper.util.getAddMedicalMap
import com.zalreren.pethelper.util.ext.decodeImgUrl
import com.zalreren.pethelper.util.ext.imageStrToImages
import com.zalreren.pethelper.util.ext.isHttps
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.ext.sliceStr
import com.zalreren.pethelper.util.ext.obtainText
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.util.ext.appendAsterisk
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnItemChildClickListener
import com.zalreren.pethelper.util.ext.addOnItemLongClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindItemDecoration
import com.zalreren.pethelper.util.ext.gridLayoutManager
import com.zalreren.pethelper.util.ext.dp2pxToInt
import com.zalreren.pethelper.view.decoration.GridSpaceItemDecoration
import java.util.Calendar
import java.util.Collections
import java.util.Date

/**
 * 添加/编辑就诊记录
 */
@Route(path = "/common/addMedical")
class MedicalAddActivity : BaseActivity<ActivityMedicalAddBinding, MedicalViewModel>() {

    /**
     * initView fills this with an unchecked cast, so a launch without a PetBean "petEntity" extra
     * throws. It can be replaced by the pet chosen in onActivityResult, and its petId is what
     * submit sends and what the refresh bus posts.
     */
    private lateinit var petBean: PetBean

    //编辑态时传递的就诊记录
    private var medicalRecord: MedicalRecordBean? = null

    //时间选择器
    private lateinit var pickerTime: TimePickerView

    //当前选中的日期
    private var selectedDate: Date? = null

    //最多可选图片
    private var maxImageCount = 3

    //发布图片适配器
    private val imageAdapter: PublishImageAdapter by lazy {
        // The cap is read once, when the lazy adapter is first built. openImagePicker still
        // subtracts from the current field when it works out how many images may be added.
        PublishImageAdapter().setMaxImgCount(maxImageCount)
    }

    override fun providerVMClass(): Class<MedicalViewModel> {
        return MedicalViewModel::class.java
    }

    override fun initView() {
        initLoadSir(binding.addMedicalRoot)

        petBean = intent.getSerializableExtra("petEntity") as PetBean
        (intent.getSerializableExtra("medicalRecordEntity"))?.let {
            // A non-null extra of any other type is ignored, which leaves medicalRecord null and
            // the screen in add mode.
            if (it is MedicalRecordBean) {
                medicalRecord = it
            }
        }

        binding.addMedicalTimeTitle.appendAsterisk("就诊时间")

        // Order matters here: showPetInfo needs petBean from above, and setupTimePicker sets today
        // as the default date before initData, via fillRecord, can replace it with the record's
        // date.
        showPetInfo()
        setupTimePicker()
        setupImageRv()
    }

    override fun startObserve() {
        // Each of the four streams goes to a handler that dismisses the loading dialog shown
        // before submitting.
        mViewModel.getAddSuccess().observe(this) {
            onAddResult(it)
        }
        mViewModel.getAddError().observe(this) {
            onAddError(it)
        }
        mViewModel.getUpdateSuccess().observe(this) {
            onEditResult(it)
        }
        mViewModel.getUpdateError().observe(this) {
            onEditError(it)
        }
    }

    override fun initData() {
        medicalRecord?.let {
            // Edit mode disables the pet row and hides its arrow, so the record keeps its pet. Add
            // mode shows the content at once, while edit mode waits for the end of fillRecord.
            binding.addMedicalPetRoot.isEnabled = false
            binding.addMedicalPetArrow.gone()

            fillRecord(it)
        } ?: let {
            binding.addMedicalPetRoot.isEnabled = true
            binding.addMedicalPetArrow.visible()
            showApiSuccess()
        }
    }

    override fun onBackPressed() {
        KeyboardHelper.hideKeyboard(binding.addMedicalHospitalEdit)
        super.onBackPressed()
    }

    override fun onClick() {
        binding.addMedicalPetRoot.invoke {
            // The chosen pet comes back in onActivityResult under REQUEST_PET.
            ARouter.getInstance().build("/information/allPet")
                .withBoolean("isFromSel", true).navigation(this, REQUEST_PET)
        }

        binding.addMedicalTimeRoot.invoke {
            val calendar = Calendar.getInstance()
            // The picker opens on the last chosen date, or on today if there is none.
            calendar.time = selectedDate ?: Calendar.getInstance().time
            pickerTime.setDate(calendar)
            pickerTime.show()
        }

        binding.addMedicalLocRoot.invoke {
            // The picked place comes back under REQUEST_LOCATION and is written into the hospital
            // field.
            ARouter.getInstance().build("/common/location")
                .withBoolean("isLocMust", false).navigation(this, REQUEST_LOCATION)
        }

        binding.addMedicalBar.rightView.invoke {
            if (imageAdapter.data.isNotEmpty()) {
                // Each image's current grid index is stored so the upload results can be put back
                // in display order after the list is split into local and remote images.
                imageAdapter.data.forEachIndexed { index, imageData ->
                    imageData.originPosition = index
                }

                val webModifyList = mutableListOf<ImageEntity>()
                val webNotModifyList = mutableListOf<ImageEntity>()
                imageAdapter.data.forEach {
                    // Any path starting with "http", which includes "https", counts as already
                    // uploaded and is kept as is. Everything else is a local file that must be
                    // compressed and uploaded.
                    if (it.imagePath.startsWith("http") || it.imagePath.startsWith("https")) {
                        webNotModifyList.add(it)
                    } else {
                        webModifyList.add(it)
                    }
                }

                if (webModifyList.isNotEmpty()) {
                    // The three callbacks show the loading dialog, dismiss it, and hand the
                    // compressed list, still carrying originPosition, to uploadImages together
                    // with the remote images.
                    LubanUtil.compressImagesWHOriginPosition(this, webModifyList, {
                        showLoadingDialog()
                    }, {
                        dismissLoadingDialog()
                    }, {
                        uploadImages(it, webNotModifyList)
                    })
                } else {
                    // With only remote images there is nothing to upload, so their URLs are joined
                    // in the current grid order.
                    showLoadingDialog()
                    submitMedical(webNotModifyList.joinToString(",") { item -> item.imagePath })
                }
            } else {
                // With no images, submitMedical is called with its default empty images string.
                showLoadingDialog()
                submitMedical()
            }
        }
    }

    /**
     * 初始化图片列表
     */
    private fun setupImageRv() {
        binding.addMedicalImgRv.apply {
            // A three-column grid with 12dp spacing between cells.
            gridLayoutManager(3, false)
                .bindItemDecoration(GridSpaceItemDecoration(12.dp2pxToInt))
                .bindAdapter(imageAdapter)

            imageAdapter.addOnItemClickListener { _, _, position ->
                KeyboardHelper.hideKeyboard(binding.addMedicalHospitalEdit)

                // The add cell opens the picker for the remaining slots. For example, with two
                // images and a maximum of 3 it asks for 1.
                if (imageAdapter.getItemViewType(position) == PublishImageAdapter.ADD_TYPE) {
                    openImagePicker(maxImageCount - imageAdapter.data.size)
                } else {
                    imageAdapter.data.takeIf {
                        it.isNotEmpty()
                    }?.let { image ->
                        image.map {
                            // Every image path is decoded before preview, and the tapped position
                            // is the one the preview starts on.
                            it.imagePath.decodeImgUrl()
                        }.let {
                            PreviewUtil.publishPreview(this, it.toMutableList(), position)
                        }
                    }
                }
            }
            imageAdapter.addOnItemChildClickListener { _, view, position ->
                KeyboardHelper.hideKeyboard(binding.addMedicalHospitalEdit)

                // Child clicks on the add cell are ignored. Only image cells carry the delete and
                // modify buttons that are handled below.
                if (imageAdapter.getItemViewType(position) == PublishImageAdapter.ADD_TYPE) {
                    return@addOnItemChildClickListener
                }

                when (view.id) {
                    R.id.itemPublishDel -> {
                        // -1 is RecyclerView.NO_POSITION, which a holder reports when it no longer
                        // has an adapter position, so there is nothing to remove.
                        if (position == -1) {
                            return@addOnItemChildClickListener
                        }

                        //仅剩一张图片时，重新设置列表
                        if (imageAdapter.data.size == 1) {
                            imageAdapter.data.toMutableList().let { images ->
                                images.removeAt(position)
                                imageAdapter.setList(images)
                            }
                        } else {
                            imageAdapter.removeAt(position)
                        }
                    }

                    // The edited image replaces the original at the same index, so its slot in the
                    // order is kept.
                    R.id.itemPublishModify -> {
                        //修改
                        openImageEdit(imageAdapter.data[position].imagePath, position)
                    }
                    else -> {
                        Unit
                    }
                }
            }

            // Returning false leaves the long press unconsumed, so ItemTouchHelper can start the
            // drag, because isLongPressDragEnabled returns true.
            imageAdapter.addOnItemLongClickListener { _, _, _ ->
                KeyboardHelper.hideKeyboard(binding.addMedicalHospitalEdit)
                // 不消费长按事件，交由ItemTouchHelper处理拖拽
                false
            }

            // dragHelper is a property initializer, so it already exists when initView reaches
            // this line, even though it is declared further down.
            dragHelper.attachToRecyclerView(this)
        }
    }

    /**
     * 图片拖动排序
     */
    private val dragHelper = ItemTouchHelper(object : ItemTouchHelper.Callback() {
        // The two flags alternate to give one scale-up and one scale-down per drag. Scale-up runs
        // only once the previous scale-down has ended, and scale-down runs only once the scale-up
        // has ended.
        private var scaleUpReady = true
        private var scaleDownReady = false

        /**
         * 当长按选中item的时候（拖拽开始的时候）调用
         */
        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            // A null holder is treated like the add cell, so it gets no fade and returns before
            // super is called.
            if ((viewHolder?.itemViewType ?: PublishImageAdapter.ADD_TYPE) == PublishImageAdapter.ADD_TYPE) {
                return
            }
            // 拖动状态改变透明度
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                // The item is faded to 0.7 while it is dragged, and clearView sets it back to 1.0.
                viewHolder?.itemView?.alpha = 0.7f
            }
            super.onSelectedChanged(viewHolder, actionState)
        }

        // 拖拽方向为上下左右，不支持滑动
        override fun getMovementFlags(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
        ): Int {
            // The add cell (view type 1) is not dragged.
            if (viewHolder.itemViewType == PublishImageAdapter.ADD_TYPE) {
                return makeMovementFlags(0, 0)
            }
            // The drag flags allow all four directions and the swipe flags are 0, so onSwiped is
            // never reached.
            return makeMovementFlags(
                ItemTouchHelper.RIGHT or ItemTouchHelper.UP or ItemTouchHelper.LEFT or ItemTouchHelper.DOWN,
                0
            )
        }

        /**
         * 侧滑事件，未开启侧滑故不处理
         */
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

        }

        // 拖拽事件
        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder,
        ): Boolean {
            //起点位置
            val fromPosition = viewHolder.absoluteAdapterPosition
            //终点位置
            val toPosition = target.absoluteAdapterPosition
            // Images cannot move into the add cell's slot. Returning true there without any swap
            // or notify leaves both the data and the view unchanged.
            if (target.itemViewType == PublishImageAdapter.ADD_TYPE) {
                return true
            }
            // Adjacent swaps shift the items between the two positions by one step. Moving from 0
            // to 2 swaps (0,1) and then (1,2), so [A,B,C] becomes [B,C,A]. Moving from 2 to 0
            // swaps (2,1) and then (1,0), so it becomes [C,A,B].
            if (fromPosition < toPosition) {
                for (i in fromPosition until toPosition) {
                    Collections.swap(imageAdapter.data, i, i + 1)
                }
            } else {
                for (i in fromPosition downTo toPosition + 1) {
                    Collections.swap(imageAdapter.data, i, i - 1)
                }
            }
            // The data is already reordered, and this notification makes the view match it and
            // animate the move.
            imageAdapter.notifyItemMoved(fromPosition, toPosition)
            return true
        }

        // 绘制条目的时候触发
        override fun onChildDraw(
            c: Canvas,
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            dX: Float,
            dY: Float,
            actionState: Int,
            isCurrentlyActive: Boolean,
        ) {
            if (viewHolder.itemViewType == PublishImageAdapter.ADD_TYPE) {
                return
            }
            // Scales the dragged item from 1.0 to 1.1 over 50 ms, once per drag. When the
            // animation ends, scaleDownReady is set so clearView may shrink the item back.
            if (scaleUpReady) {
                scaleUpReady = false
                val scaleXAnim = ObjectAnimator.ofFloat(viewHolder.itemView, "scaleX", 1.0f, 1.1f)
                val scaleYAnim = ObjectAnimator.ofFloat(viewHolder.itemView, "scaleY", 1.0f, 1.1f)
                val animSet = AnimatorSet()
                animSet.playTogether(scaleXAnim, scaleYAnim)
                animSet.duration = 50
                animSet.interpolator = LinearInterpolator()
                animSet.start()
                animSet.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        scaleDownReady = true
                    }
                })
            }
            // super applies the dX/dY translation that moves the item with the finger.
            super.onChildDraw(
                c,
                recyclerView,
                viewHolder,
                dX,
                dY,
                actionState,
                isCurrentlyActive
            )
        }

        // 是否支持长按的时候拖拽
        override fun isLongPressDragEnabled(): Boolean {
            return true
        }

        // 清除绘制条目的时候触发
        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            if (viewHolder.itemViewType == PublishImageAdapter.ADD_TYPE) {
                return
            }
            //结束拖拽恢复透明度
            viewHolder.itemView.alpha = 1.0f
            // The item shrinks back only if the scale-up finished. The end of that animation sets
            // scaleUpReady again for the next drag.
            if (scaleDownReady) {
                // 执行恢复的动画效果
                scaleDownReady = false
                val scaleXAnim =
                    ObjectAnimator.ofFloat(viewHolder.itemView, "scaleX", 1.1f, 1.0f)
                val scaleYAnim =
                    ObjectAnimator.ofFloat(viewHolder.itemView, "scaleY", 1.1f, 1.0f)
                val animSet = AnimatorSet()
                animSet.playTogether(scaleXAnim, scaleYAnim)
                animSet.interpolator = LinearInterpolator()
                animSet.duration = 50
                animSet.start()
                animSet.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        scaleUpReady = true
                    }
                })
            }
            super.clearView(recyclerView, viewHolder)
            // Rebinds the dropped item at its final adapter position once the drag has ended.
            imageAdapter.notifyItemChanged(viewHolder.absoluteAdapterPosition)
        }
    })

    private fun openImageEdit(image: String, position: Int) {
        // The edited path and size are written at the index captured when the button was clicked,
        // so this assumes the list did not change while the editor was open.
        ImagePickerUtil.editImage(this, image) {
            imageAdapter.data[position].imagePath = it.imagePath
            imageAdapter.data[position].imageWidth = it.imageWidth
            imageAdapter.data[position].imageHeight = it.imageHeight
            imageAdapter.notifyItemChanged(position)
        }
    }

    private fun openImagePicker(imageCount: Int) {
        ImagePickerUtil.openImagePicker(this, imageCount) {
            // The picked images are appended after the existing ones by building a copy and
            // passing it to setList.
            imageAdapter.data.toMutableList().let { images ->
                images.addAll(it)
                imageAdapter.setList(images)
            }
        }
    }

    //添加/编辑，此时总提交时间为图片上传后
    private fun submitMedical(images: String = "") {
        // Without a date, nothing is sent and only a toast is shown.
        if (selectedDate == null) {
            toast("请选择就诊时间")
            return
        }
        // Edit mode passes the record id positionally to update, while add mode uses named
        // arguments without a record id. Both send the date as yyyy-MM-dd and the text of the five
        // fields.
        medicalRecord?.let {
            mViewModel.updateMedicalRecord(
                getAddMedicalMap(
                    it.recordId,
                    petBean.petId,
                    TimeUtil.simpleDateFormat("yyyy-MM-dd", selectedDate),
                    binding.addMedicalHospitalEdit.obtainText(),
                    binding.addMedicalTargetEdit.obtainText(),
                    binding.addMedicalDiseaseEdit.obtainText(),
                    binding.addMedicalResultEdit.obtainText(),
                    binding.addMedicalMedicineEdit.obtainText(),
                    images
                )
            )
        } ?: let {
            mViewModel.addMedicalRecord(
                getAddMedicalMap(
                    petId = petBean.petId,
                    time = TimeUtil.simpleDateFormat("yyyy-MM-dd", selectedDate),
                    hospital = binding.addMedicalHospitalEdit.obtainText(),
                    target = binding.addMedicalTargetEdit.obtainText(),
                    disease = binding.addMedicalDiseaseEdit.obtainText(),
                    result = binding.addMedicalResultEdit.obtainText(),
                    medicine = binding.addMedicalMedicineEdit.obtainText(),
                    images = images
                )
            )
        }
    }

    /**
     * 编辑态下存在已有就诊的情况，对输入框进行填充
     */
    private fun fillRecord(entity: MedicalRecordBean) {
        // A stored time longer than a date keeps only characters 0..9, for example "yyyy-MM-dd
        // HH:mm:ss" becomes its first ten characters. Shorter values are shown as they are.
        if (entity.recordTime.length > 9) {
            binding.addMedicalTime.text = entity.recordTime.sliceStr(0..9)
        } else {
            binding.addMedicalTime.text = entity.recordTime
        }
        // The full stored string is parsed with the date-only pattern to restore the picker's
        // selected date.
        selectedDate =
            TimeUtil.string2Date("yyyy-MM-dd", entity.recordTime)

        binding.addMedicalHospitalEdit.setText(entity.hospital)
        // Each filled field puts its cursor at the end of the text.
        binding.addMedicalHospitalEdit.setSelection(entity.hospital.length)

        binding.addMedicalTargetEdit.setText(entity.target)
        binding.addMedicalTargetEdit.setSelection(entity.target.length)

        binding.addMedicalDiseaseEdit.setText(entity.disease)
        binding.addMedicalDiseaseEdit.setSelection(entity.disease.length)

        binding.addMedicalResultEdit.setText(entity.result)
        binding.addMedicalResultEdit.setSelection(entity.result.length)

        binding.addMedicalMedicineEdit.setText(entity.medicine)
        binding.addMedicalMedicineEdit.setSelection(entity.medicine.length)

        if (entity.images.isNotEmpty()) {
            // Stored images are parsed with mode 1. Only HTTPS images and local files that still
            // exist are kept, so deleted local files drop out of the grid.
            val images =
                imageStrToImages(entity.images, 1).filter { img ->
                    img.imagePath.isHttps() || FileUtil.checkFileExist(img.imagePath)
                }
            imageAdapter.setList(images)
        }
        // Shows the content once the form has been filled.
        showApiSuccess()
    }

    /**
     * 宠物信息
     */
    private fun showPetInfo() {
        ImageLoader.loadAvatar(this, petBean.petAvatar, binding.addMedicalPetAvatar, AvatarTypeOp.PET.avatarType)
        binding.addMedicalPetName.text = petBean.petNickname
    }

    /**
     * 初始化时间选择器
     */
    private fun setupTimePicker() {
        // Before initData runs, the form shows today's date and uses it as the selected date.
        Calendar.getInstance().let {
            binding.addMedicalTime.text = TimeUtil.simpleDateFormat("yyyy-MM-dd", it.time)
            selectedDate = it.time
        }

        // The picker range runs from twenty years ago up to now, so future dates cannot be chosen.
        val startDate = Calendar.getInstance().apply {
            add(Calendar.YEAR, -20)
        }

        val endDate = Calendar.getInstance()

        pickerTime = PickerUtil.initDatePicker(this, startDate, endDate, title = "选择日期") { date ->
            selectedDate = date
            binding.addMedicalTime.text = TimeUtil.simpleDateFormat("yyyy-MM-dd", date)
        }
    }

    /**
     * 添加就诊结果
     */
    private fun onAddResult(result: Boolean) {
        dismissLoadingDialog()
        // A false result only dismisses the dialog. There is no toast and the screen stays open.
        if (result) {
            toast("添加成功")
            // Other screens listening on "refreshPetMedical" receive the pet id so they can
            // reload.
            LiveEventBus.get("refreshPetMedical", String::class.java).post(petBean.petId)
            finish()
        }
    }

    private fun onAddError(msg: String) {
        dismissLoadingDialog()
        toast(msg)
    }

    /**
     * 修改就诊结果
     */
    private fun onEditResult(result: Boolean) {
        dismissLoadingDialog()
        if (result) {
            toast("修改成功")
            LiveEventBus.get("refreshPetMedical", String::class.java).post(petBean.petId)
            finish()
        }
    }

    private fun onEditError(msg: String) {
        dismissLoadingDialog()
        toast(msg)
    }

    /**
     * 上传图片。本地的仍需要上传，网络的直接拼接
     */
    private fun uploadImages(
        compressList: List<ImageEntity>,
        httpList: List<ImageEntity>,
    ) {
        // The start and progress callbacks do nothing. Only the completion result decides whether
        // to submit.
        val upload = UploadImgAsyncTask(
            this,
            PicOssTypeOp.MEDICAL_PIC,
            startBlock = {
            }, progressBlock = {
            }, completeBlock = { result ->
                if (result.isSuc) {
                    // An empty upload result hides the loading dialog here and submits nothing.
                    if (result.paths.isEmpty()) {
                        dismissLoadingDialog()
                        return@UploadImgAsyncTask
                    }
                    // The slots are filled by originPosition rather than by list order. For
                    // example, with [local, remote, local] the positions are 0, 1 and 2,
                    // compressList holds items 0 and 2, and httpList holds item 1. Uploaded URLs
                    // [u0, u2] then give "u0,remote1,u2". This relies on result.paths matching
                    // compressList in order.
                    val imageStr = arrayOfNulls<String>(compressList.size + httpList.size)
                    // With remote images present, the uploaded paths and the kept URLs are both
                    // placed by originPosition to rebuild the display order.
                    if (httpList.isNotEmpty()) {
                        //拼接上传后的结果
                        result.paths.forEachIndexed { index, path ->
                            if (compressList[index].originPosition != -1) {
                                imageStr[compressList[index].originPosition] = path
                            }
                        }
                        //拼接未修改的网络结果
                        httpList.forEach {
                            if (it.originPosition != -1) {
                                imageStr[it.originPosition] = it.imagePath
                            }
                        }

                        // filterNotNull drops any slot left empty, such as one whose item had
                        // originPosition -1.
                        submitMedical(imageStr.filterNotNull().joinToString(","))
                    } else {
                        // With no remote images, the uploaded paths are joined in the order the
                        // task returns them.
                        submitMedical(result.paths.joinToString(","))
                    }
                } else {
                    // A failed upload dismisses the dialog and submits nothing.
                    dismissLoadingDialog()
                }
            })

        // The local images are passed to the task as varargs.
        upload.execute(*compressList.toTypedArray())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled result, or one with no data, is ignored.
        if (resultCode == Activity.RESULT_OK) {
            data?.let {
                when (requestCode) {
                    REQUEST_PET -> {
                        // The chosen pet replaces petBean, so the next submit and the refresh post
                        // use its petId.
                        petBean = it.getSerializableExtra("petEntity") as PetBean
                        showPetInfo()
                    }
                    REQUEST_LOCATION -> {
                        // The "locInfo" extra is asserted non-null, so a result without it throws.
                        val entity =
                            it.getParcelableExtra<LocationEntity>("locInfo")!!
                        // Choosing "no location" leaves the hospital field unchanged. Otherwise
                        // "city·name" replaces its text, with the cursor at the end.
                        if (!entity.isNoLoc) {
                            val location = "${entity.city}·${entity.name}"
                            binding.addMedicalHospitalEdit.setText(location)
                            binding.addMedicalHospitalEdit.setSelection(location.length)
                        }
                    }
                    else -> {
                        //无操作
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The request codes let onActivityResult tell the pet result and the location result
         * apart.
         */
        const val REQUEST_PET = 101
        const val REQUEST_LOCATION = 102
    }
}

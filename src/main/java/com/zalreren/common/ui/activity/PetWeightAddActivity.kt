/*
 * Runs a form for adding or editing one pet weight record: a ruler value, a date, a remark and up
 * to nine images whose order can be changed by dragging. The form starts from a record passed in
 * the intent, from one fetched by record id, or from a default ruler value. Picking a date or a
 * pet asks the view model whether that pet already has a record on that day; the answer loads that
 * record, which turns saving into an update, or clears the form so that saving adds a new one. On
 * save, local images are compressed and uploaded, their URLs are merged by display position with
 * existing http URLs, and the comma-joined string goes to add or update; success posts a refresh
 * event and closes the screen.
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
import com.zalreren.common.databinding.ActivityPetWeightAddBinding
import com.zalreren.common.entity.PetBean
import com.zalreren.common.entity.PetWeightBean
import com.zalreren.common.ui.adapter.PublishImageAdapter
import com.zalreren.common.util.ImagePickerUtil
import com.zalreren.common.view.UploadImgAsyncTask
import com.zalreren.common.vm.PetWeightViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.entity.ImageEntity
import com.zalreren.pethelper.op.AvatarTypeOp
import com.zalreren.pethelper.op.PicOssTypeOp
import com.zalreren.pethelper.util.FileUtil
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.KeyboardHelper
import com.zalreren.pethelper.util.LubanUtil
import com.zalreren.pethelper.util.PickerUtil
import com.zalreren.pethelper.util.PreviewUtil
import com.zalreren.pethelper.util.TimeUtil
import com.zalreren.pethelper.util.getAddPetWeightMap
import com.zalreren.pethelper.util.getUpdatePetWeightMap
import com.zalreren.pethelper.util.ext.addOnItemChildClickListener
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnItemLongClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindItemDecoration
import com.zalreren.pethelper.util.ext.clear
import com.zalreren.pethelper.util.ext.decodeImgUrl
import com.zalreren.pethelper.util.ext.dp2pxToInt
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.gridLayoutManager
import com.zalreren.pethelper.util.ext.imageStrToImages
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isHttps
import com.zalreren.pethelper.util.ext.obtainText
import com.zalreren.pethelper.util.ext.sliceStr
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.view.decoration.GridSpaceItemDecoration
import java.util.Calendar
import java.util.Collections
import java.util.Date

/**
 * 宠物体重新增、修改页面
 */
@Route(path = "/common/petWeightAdd")
class PetWeightAddActivity :BaseActivity<ActivityPetWeightAddBinding,PetWeightViewModel>(){
    //当前宠物信息
    private lateinit var petBean: PetBean
    //当前宠物体重记录信息
    private var petWeight:PetWeightBean ?= null
    //时间选择器
    private lateinit var pickerTime: TimePickerView
    //当前日期
    private var selectedDate: Date? = null
    //清除动画
    private var isClearAnimating = false
    //pet weight recordId
    private var petWeightRecordId: String = ""
    //图片最大数量
    private var maxImageCount = 9
    //图片适配器
    private val imageAdapter: PublishImageAdapter by lazy {
        // Built lazily on first use, so the limit it gets is the value of maxImageCount at that
        // moment, 9 unless changed earlier.
        PublishImageAdapter().setMaxImgCount(maxImageCount)
    }
    //拖拽状态控制
    private var canAnimateDrag = true

    /**
     * Runs when the shrink animation from clearView ends and sets canAnimateDrag again, so the
     * next drag can play the enlarge animation.
     */
    private class ClearAnimListener(private val activity: PetWeightAddActivity) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            activity.canAnimateDrag = true
        }
    }

    /**
     * Runs when the enlarge animation from onChildDraw ends and sets isClearAnimating, so
     * clearView plays the shrink only after the enlarge has finished.
     */
    private class DragAnimListener(private val activity: PetWeightAddActivity) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            activity.isClearAnimating = true
        }
    }

    /**
     * ItemTouchHelper拖拽功能
     */
    private val itemTouchHelper = ItemTouchHelper(object : ItemTouchHelper.Callback() {
        // Called when a dragged item is released; the add tile is never dragged, so it returns at
        // once.
        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            if (viewHolder.itemViewType == PublishImageAdapter.ADD_TYPE) {
                return
            }
            //恢复拖拽元素的颜色透明度
            viewHolder.itemView.alpha = 1f
            // The flag is cleared at once, so the shrink plays once per enlarge.
            if (isClearAnimating) {
                isClearAnimating = false
                val animatorSet = AnimatorSet()
                //动画集合，指定X、Y轴的放大缩小
                animatorSet.playTogether(
                    ObjectAnimator.ofFloat(viewHolder.itemView, "scaleX", 1.1f, 1f),
                    ObjectAnimator.ofFloat(viewHolder.itemView, "scaleY", 1.1f, 1f))
                //线性插值器
                animatorSet.interpolator = LinearInterpolator()
                //动画时间
                animatorSet.duration = 50
                animatorSet.start()
                animatorSet.addListener(ClearAnimListener(this@PetWeightAddActivity))
            }
            // The base call resets the view's drag state, and the rebind that follows shows the
            // item with the data now at its position.
            super.clearView(recyclerView, viewHolder)
            //刷新条目
            imageAdapter.notifyItemChanged(viewHolder.absoluteAdapterPosition)
        }
        //控制拖拽
        override fun getMovementFlags(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
        ): Int {
            //长按拖动改变顺序
            val dragFlags: Int = if (viewHolder.itemViewType == PublishImageAdapter.ADD_TYPE) 0 else ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.RIGHT or ItemTouchHelper.LEFT
            // Image items can be dragged in four directions and swipe flags are 0, so no
            // swipe-to-dismiss; the add tile gets 0 and cannot be picked up.
            return makeMovementFlags(dragFlags, 0)
        }

        // Left empty because no swipe direction is enabled.
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
        // A long press starts a drag; the grid's long-click listener returns false, so it does not
        // consume that press.
        override fun isLongPressDragEnabled(): Boolean = true

        override fun onChildDraw(
            c: Canvas,
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            dX: Float,
            dY: Float,
            actionState: Int,
            isCurrentlyActive: Boolean
        ) {
            // onChildDraw runs on every frame of a drag, and the add tile is skipped here too.
            if (viewHolder.itemViewType == PublishImageAdapter.ADD_TYPE) {
                return
            }

            // canAnimateDrag lets the enlarge start only once per drag, not on every frame;
            // DragAnimListener then hands over to the shrink in clearView.
            if (canAnimateDrag) {
                canAnimateDrag = false
                val animatiorSet = AnimatorSet()
                animatiorSet.playTogether(
                    ObjectAnimator.ofFloat(viewHolder.itemView, "scaleX", 1f, 1.1f),
                    ObjectAnimator.ofFloat(viewHolder.itemView, "scaleY", 1f, 1.1f))
                animatiorSet.duration = 50
                animatiorSet.interpolator = LinearInterpolator()
                animatiorSet.start()
                animatiorSet.addListener(DragAnimListener(this@PetWeightAddActivity))
            }
            // The base call applies the dX/dY translation that moves the view under the finger.
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        }
        //拖拽交换图片顺序
        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            val fromPosition: Int = viewHolder.absoluteAdapterPosition
            val toPosition: Int = target.absoluteAdapterPosition
            // Hovering over the add tile changes neither the data nor the view, so an image cannot
            // move past the add tile.
            if (target.itemViewType == PublishImageAdapter.ADD_TYPE) {
                return true
            }
            // Moves one element by swapping neighbours, which works like remove-then-insert. For
            // example, from 0 to 2 on [A,B,C]: swap(0,1), then swap(1,2), which gives [B,C,A].
            if (fromPosition < toPosition) {
                if (fromPosition < toPosition) {
                    for (i in fromPosition until toPosition) {
                        Collections.swap(imageAdapter.data, i, i + 1)
                    }
                }
            } else if (toPosition + 1 <= fromPosition) {
                var i: Int = fromPosition
                while (i > toPosition) {
                    Collections.swap(imageAdapter.data, i, i - 1)
                    i--
                }
            }
            // Tells the adapter about the single move, so the view animates it instead of
            // rebinding the whole grid.
            imageAdapter.notifyItemMoved(fromPosition, toPosition)
            return true
        }
        //加号不参与选中拖动
        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            // A null holder, which arrives when the drag ends, falls back to ADD_TYPE. So the fade
            // and the base call happen only for a real image item.
            if ((viewHolder?.itemViewType ?: PublishImageAdapter.ADD_TYPE) != PublishImageAdapter.ADD_TYPE) {
                if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                    //元素开始拖动，改变透明度
                    viewHolder?.itemView?.alpha = 0.7f
                }
                super.onSelectedChanged(viewHolder, actionState)
            }
        }

    })
    /**
     * 重置表单页面
     */
    private fun resetForm() {
        // Used when the chosen day has no record. The ruler goes back to its default of 5, the
        // remark is emptied and all images are dropped.
        setWeightRuler()
        binding.weightRemarkEdit.clear()
        imageAdapter.setList(emptyList())
        binding.weightImgRv.gone()
        showApiSuccess()
    }
    /**
     * 初始化图片适配器
     */
    private fun initImageRecycler() {
        // Three-column grid with 12dp gaps; taps, child buttons, long presses and drag sorting are
        // all wired to the same adapter.
        binding.weightImgRv.gridLayoutManager(3, false)
            .bindItemDecoration(GridSpaceItemDecoration(12.dp2pxToInt))
            .bindAdapter(imageAdapter)
            .addOnItemClickListener { _, _, position ->
                KeyboardHelper.hideKeyboard(binding.weightRemarkEdit)
                //加号
                if (imageAdapter.getItemViewType(position) == PublishImageAdapter.ADD_TYPE) {
                    // Asks only for the slots left; for example, with 4 images shown the picker
                    // allows 5 more.
                    openImagePicker(maxImageCount - imageAdapter.data.size)
                } else {
                    //预览图片
                    if (imageAdapter.data.isNotEmpty()){
                        // Previews all images, starting at the tapped one, with each path passed
                        // through decodeImgUrl.
                        PreviewUtil.publishPreview(binding.weightImgRv,imageAdapter.data.map {  (it.imagePath).decodeImgUrl() }.toMutableList(), position)
                    }
                }
            }
            .addOnItemChildClickListener { _, view, position ->
                KeyboardHelper.hideKeyboard(binding.weightRemarkEdit)
                //加号
                if (imageAdapter.getItemViewType(position) == PublishImageAdapter.ADD_TYPE) {
                    // The add tile has no delete or edit buttons, so child clicks on it are
                    // ignored.
                    return@addOnItemChildClickListener
                }
                when (view.id) {
                    //删除图片
                    R.id.itemPublishDel -> {
                        // -1 is RecyclerView's no-position value, which a click can report on a
                        // holder that is being removed.
                        if (position != -1) {
                            // Removing the last image replaces the list with an empty one and
                            // hides the grid, so the empty grid is not shown.
                            if (imageAdapter.data.size == 1) {
                                val mutableList = imageAdapter.data.toMutableList()
                                mutableList.removeAt(position)
                                imageAdapter.setList(mutableList)
                                binding.weightImgRv.gone()
                            } else {
                                imageAdapter.removeAt(position)
                            }
                        }
                    }
                    //修改图片
                    R.id.itemPublishModify ->{
                        // The edit result is written back at the same position; see openImageEdit.
                        openImageEdit(imageAdapter.data[position].imagePath, position)
                    }
                }
            }
            .addOnItemLongClickListener { _, view, position ->
                KeyboardHelper.hideKeyboard(binding.weightRemarkEdit)
                // Returning false leaves the long press to ItemTouchHelper so it can start a drag.
                false
            }
        //设置拖动排序
        itemTouchHelper.attachToRecyclerView(binding.weightImgRv)
    }
    /**
     * 初始化时间选择器
     */
    private fun initTimePicker() {
        //默认是当前时间
        val nowCalendar: Calendar = Calendar.getInstance()
        // The label and selectedDate start at today, so a record can be saved without opening the
        // picker.
        binding.weightDate.text = TimeUtil.simpleDateFormat("yyyy-MM-dd", nowCalendar.time)
        selectedDate = nowCalendar.time
        val startTime: Calendar = Calendar.getInstance()
        //向前推20年
        startTime.add(Calendar.YEAR, -20)
        val endTime: Calendar = Calendar.getInstance()
        // The chosen date updates selectedDate and the label, then the view model is asked whether
        // this pet has a record that day. The answer arrives in todayWeightLiveData.
        pickerTime = PickerUtil.initDatePicker(
            this,
            startTime,
            endTime,
            title = "选择日期" ,
            timeBlock = { date->
                selectedDate = date
                binding.weightDate.text = TimeUtil.simpleDateFormat("yyyy-MM-dd", date)
                showApiLoading()
                mViewModel.checkTodayHasWeight(petBean.petId, TimeUtil.simpleDateFormat("yyyy-MM-dd",selectedDate))
            })
    }
    /**
     * 更新重量标签数据
     */
    private fun updateWeightLabel(binding: ActivityPetWeightAddBinding,weight: Float) {
        // The label shows the reported value, while the save button follows the ruler's current
        // value: at 0.0 saving is disabled, and any positive value enables it.
        binding.weightNum.text = weight.toString()
        val isEnable = (binding.weightRuler.currentValue != 0f)
        binding.weightSave.isEnabled = isEnable
    }
    /**
     * 打开图片编辑
     */
    private fun openImageEdit(image:String, position: Int) {
        // The edited path and size are written into the same entity, and only that item is
        // rebound.
        ImagePickerUtil.editImage(
            this,
            image
        ){
            imageAdapter.data[position].imagePath = it.imagePath
            imageAdapter.data[position].imageWidth = it.imageWidth
            imageAdapter.data[position].imageHeight = it.imageHeight
            imageAdapter.notifyItemChanged(position)
        }
    }
    /**
     * 打开多图选择器
     */
    private fun openImagePicker(imageCount: Int) {
        // Picked images are added after the current ones in a new list, and the grid is shown
        // again if it was hidden.
        ImagePickerUtil.openImagePicker(
            this,
            imageCount
        ) {
            val mutableList = imageAdapter.data.toMutableList()
            mutableList.addAll(it)
            imageAdapter.setList(mutableList)
            binding.weightImgRv.visible()
        }
    }
    /**
     * 提交宠物体重数据
     */
    private fun submitWeight(images:String=""){
        // If a record is loaded, it is updated by its recordId; otherwise a new one is added. The
        // weight goes as the Float's string (5.0 becomes "5.0") and the date as yyyy-MM-dd.
        if (petWeight != null){
            val params = getUpdatePetWeightMap(petBean.petId, binding.weightRuler.currentValue.toString(), TimeUtil.simpleDateFormat("yyyy-MM-dd", selectedDate), binding.weightRemarkEdit.obtainText(), images, petWeight!!.recordId)
            mViewModel.updatePetWeight(params)
        }
        else{
            val params = getAddPetWeightMap(petBean.petId, binding.weightRuler.currentValue.toString(), TimeUtil.simpleDateFormat("yyyy-MM-dd", selectedDate), binding.weightRemarkEdit.obtainText(), images)
            mViewModel.addPetWeight(params)
        }
    }

    /**
     * petEntity must be in the intent, because the cast throws without it. petWeightEntity is
     * optional, and petWeightRecordId defaults to empty; initData picks the start path from these.
     */
    override fun initView() {
        initLoadSir(binding.weightRoot)
        petBean = intent.getSerializableExtra("petEntity") as PetBean
        petWeight = intent.getSerializableExtra("petWeightEntity") as? PetWeightBean
        petWeightRecordId = intent.getStringExtra("petWeightRecordId") ?: ""

        loadPetInfo()
        initTimePicker()
        initImageRecycler()

        // Every ruler change refreshes the number label and the save button state.
        binding.weightRuler.setOnValueChangedListener {
            updateWeightLabel(binding,it)
        }
    }

    override fun getFlag(): String = "26"

    override fun onClick() {
        //宠物头像、昵称区域
        binding.weightPetRoot.invoke {
            // Opens pet selection, and its result comes back in onActivityResult under
            // REQUEST_PET_SELECT.
            ARouter.getInstance().build("/information/allPet")
                .withBoolean("isFromSel", true)
                .navigation(this@PetWeightAddActivity, REQUEST_PET_SELECT)
        }
        //日期选择区域
        binding.weightDateRoot.invoke {
            val instance = Calendar.getInstance()
            // The picker opens on the current selection, or on now if none is set.
            instance.time = selectedDate ?: Calendar.getInstance().time
            pickerTime.setDate(instance)
            pickerTime.show()
        }
        //加号
        binding.weightImgChoose.invoke {
            // Uses the same count of remaining slots as the add tile in the grid.
            openImagePicker(maxImageCount - imageAdapter.data.size)
        }
        //记录保存
        binding.weightSave.invoke {
            // Each image's display index is stored as originPosition, so uploaded URLs can later
            // be put back in this order.
            if (imageAdapter.data.isNotEmpty()){
                //图片按显示顺序设置originPosition
                imageAdapter.data.forEachIndexed { index, imageEntity ->
                    imageEntity.originPosition = index
                }
                val imageData = imageAdapter.data
                //压缩的list,网络的list
                val compressList = imageData.filterNot {
                    it.imagePath.startsWith("http") || it.imagePath.startsWith("https")
                }
                val httpList = imageData.filter {
                    it.imagePath.startsWith("http") || it.imagePath.startsWith("https")
                }
                // The loading dialog is opened by startBlock here and closed on error, on upload
                // failure or by the add and update observers.
                if (compressList.isNotEmpty()){
                    //有需要压缩的图片
                    LubanUtil.compressImagesWHOriginPosition(
                        this,
                        compressList,
                        startBlock = {
                            showLoadingDialog()
                        },
                        errorBlock = {
                            dismissLoadingDialog()
                        },
                        successBlock = { originPositionlist ->
                            uploadImages(originPositionlist, httpList)
                        })
                }else{
                    //全是网络图片
                    showLoadingDialog()
                    // With only remote images, their URLs are joined in display order, for example
                    // "u1,u2".
                    submitWeight(images = httpList.joinToString(prefix = "", postfix = "", separator = ",", transform = { it.imagePath }))
                }
            }
            else{
                //无图片
                showLoadingDialog()
                // With no images, images stays at its default, an empty string.
                submitWeight()
            }
        }
    }

    override fun initData() {
        // A passed-in record fills the form directly, a record id fetches it through
        // weightLiveData, and otherwise the default ruler is shown.
        if (petWeight != null){
            fillWeightRecord(petWeight!!)
        } else if (petWeightRecordId.isNotBlank()){
            mViewModel.getPetWeight(petWeightRecordId)
        } else {
            setWeightRuler()
            showApiSuccess()
        }
    }

    override fun startObserve() {
        // The fetched record becomes petWeight, so a later save updates it instead of adding a new
        // one.
        mViewModel.weightLiveData.observe(this){
            showApiSuccess()
            petWeight = it
            fillWeightRecord(it)
        }
        mViewModel.weightErrorLiveData.observe(this){
            // A failed fetch only ends the loading state, and the form keeps what it has.
            showApiSuccess()
        }
        mViewModel.todayWeightLiveData.observe(this){
            // A blank recordId means the pet has no record that day: petWeight is cleared so
            // saving adds a new one, and the form is reset.
            if (it.recordId.isNotBlank()) {
                petWeight = it
                fillWeightRecord(it)
            } else {
                petWeight = null
                resetForm()
            }
        }
        mViewModel.todayWeightErrorLiveData.observe(this){
            // A failed check is handled like a day with no record.
            petWeight = null
            resetForm()
        }
        mViewModel.addSuccessLiveData.observe(this){
            dismissLoadingDialog()
            // A false result only closes the dialog, and the screen stays open.
            if (it) {
                toast("记录成功")
                // The pet id is posted on the refreshPetWeight channel so screens that listen for
                // it can reload that pet's weights.
                LiveEventBus.get("refreshPetWeight", String::class.java).post(petBean.petId)
                finish()
            }
        }
        mViewModel.addErrorLiveData.observe(this){
            dismissLoadingDialog()
            toast(it)
        }
        mViewModel.updateSuccessLiveData.observe(this){
            dismissLoadingDialog()
            if (it) {
                toast("修改成功")
                // Same refresh event as after an add, followed by finishing the screen.
                LiveEventBus.get("refreshPetWeight", String::class.java).post(petBean.petId)
                finish()
            }
        }
        mViewModel.updateErrorLiveData.observe(this){
            dismissLoadingDialog()
            toast(it)
        }
    }

    override fun providerVMClass(): Class<PetWeightViewModel> = PetWeightViewModel::class.java

    /**
     * 选择宠物返回
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled return or one with no data changes nothing.
        if (resultCode == Activity.RESULT_OK && data != null) {
            when (requestCode) {
                REQUEST_PET_SELECT -> {
                    // After switching pets, the header is reloaded and the check runs again for
                    // the currently selected date, so the next save targets the new pet's record
                    // for that day, if any.
                    petBean = data.getSerializableExtra("petEntity") as PetBean
                    loadPetInfo()
                    showApiLoading()
                    mViewModel.checkTodayHasWeight(petBean.petId, TimeUtil.simpleDateFormat("yyyy-MM-dd",selectedDate))
                }
            }
        }
    }

    override fun onBackPressed() {
        // Hides the keyboard first so it is not left open after the screen closes.
        KeyboardHelper.hideKeyboard(binding.weightRemarkEdit)
        super.onBackPressed()
    }
    /**
     * 上传图片
     */
    private fun uploadImages(compressList:List<ImageEntity>,httpList: List<ImageEntity>){
        //添加图片返回的list
        val uploadImgAsyncTask = UploadImgAsyncTask(this, PicOssTypeOp.WEIGHT_PIC, startBlock = {

        }, progressBlock = {

        }) { response ->
            if (response.isSuc){
                // An empty URL list closes the loading dialog here and submits nothing.
                if (response.paths.isEmpty()){
                    dismissLoadingDialog()
                    return@UploadImgAsyncTask
                }
                // Sized for every image and filled by originPosition. For example, A(0) and C(2)
                // upload as [a2,c2] and B(1) is remote, which gives [a2,B,c2] and the string
                // "a2,B,c2". This pairs response.paths[i] with compressList[i], so it relies on
                // the paths coming back in upload order.
                val imgList = arrayOfNulls<String>(response.paths.size + httpList.size)
                if (httpList.isNotEmpty()){
                    response.paths.forEachIndexed { index:Int, s: String ->
                        //有原始位置时按原位置放置
                        if (compressList[index].originPosition!=-1){
                            imgList[compressList[index].originPosition] = s
                        }
                    }
                    httpList.forEach {
                        if (it.originPosition!=-1){
                            imgList[it.originPosition] = it.imagePath
                        }
                    }
                    submitWeight(images = imgList.joinToString(prefix = "", postfix = "", separator = ","))
                }else{
                    //获取图片url字符串
                    val imgsStr = response.paths.joinToString(prefix = "",  postfix = "", separator = ",")
                    submitWeight(images = imgsStr)
                }
            }
            else{
                // A failed upload closes the dialog and submits nothing, so the user can try
                // again.
                dismissLoadingDialog()
            }
        }
        // The compressed entities are passed as varargs, and their order sets the order of
        // response.paths.
        uploadImgAsyncTask.execute(*compressList.toTypedArray())
    }

    /**
     * 加载宠物信息
     */
    private fun loadPetInfo() {
        // The avatar is loaded with the pet avatar type, and the nickname is shown next to it.
        ImageLoader.loadAvatar(this@PetWeightAddActivity,petBean.petAvatar,binding.weightPetAvatar,AvatarTypeOp.PET.avatarType)
        binding.weightPetName.text = petBean.petNickname
    }

    /**
     * 设置体重尺数据
     */
    private fun setWeightRuler(rulerData: Float = 5f) {
        // The ruler spans 0 to 50 in steps of 0.1 and starts at rulerData, 5 unless given; the
        // save button is then set the same way as in updateWeightLabel.
        binding.weightRuler.setValue(0f, 50f, rulerData, 0.1f, 10)
        val isEnable = (binding.weightRuler.currentValue != 0f)
        binding.weightSave.isEnabled = isEnable
    }

    /**
     * 填充体重记录数据
     */
    private fun fillWeightRecord(petWeight: PetWeightBean) {
        setWeightRuler(petWeight.weight)
        // Dates longer than nine characters are cut with the inclusive range 0..9, so ten
        // characters are kept, the yyyy-MM-dd part; shorter dates are shown as they are.
        if (petWeight.date.length > 9) {
            binding.weightDate.text = petWeight.date.sliceStr(IntRange(0, 9))
        } else {
            binding.weightDate.text = petWeight.date
        }
        // The full date string is parsed with yyyy-MM-dd into selectedDate, which later saves and
        // checks use.
        selectedDate = TimeUtil.string2Date("yyyy-MM-dd", petWeight.date)

        binding.weightRemarkEdit.setText(petWeight.remark)
        // Puts the cursor after the loaded remark.
        binding.weightRemarkEdit.setSelection(petWeight.remark.length)

        if (petWeight.images.isNotEmpty()) {
            binding.weightImgRv.visible()
            // Only images that are https URLs or local files that still exist are shown; any
            // others are dropped before display.
            imageAdapter.setList(imageStrToImages(petWeight.images, 1).filter {
                it.imagePath.isHttps() || FileUtil.checkFileExist(it.imagePath)
            })
        } else {
            binding.weightImgRv.gone()
        }
        showApiSuccess()
    }

    companion object {
        /**
         * Request code for pet selection, checked in onActivityResult.
         */
        const val REQUEST_PET_SELECT = 101
    }
}

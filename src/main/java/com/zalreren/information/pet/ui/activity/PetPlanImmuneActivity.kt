/*
 * Edits a three-dose vaccine reminder plan (first, second and follow-up dose), with an
 * advance-alert option for each dose and a reorderable photo grid. initData either adopts a passed
 * list of exactly three plans or fills in three blank ones. Picking a date recomputes the later
 * doses at 21-day steps, and updateAlertDate writes each date into its plan. A single options
 * picker serves all three alert fields, and alertType names the target plan. Photo dragging
 * depends on the dragReady and clearReady flags, which the two animation listeners flip in turn.
 * View-model results drive the save dialog, the calendar events and the delete flow.
 */
package com.zalreren.information.pet.ui.activity

import android.Manifest
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.view.animation.LinearInterpolator
import android.graphics.Canvas
import android.text.Html
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.zalreren.common.entity.RemindPlanBean
import com.zalreren.common.ui.adapter.PublishImageAdapter
import com.zalreren.common.util.ImagePickerUtil
import com.zalreren.common.view.UploadImgAsyncTask
import com.zalreren.information.R
import com.zalreren.information.databinding.ActivityPetPlanImmuneBinding
import com.zalreren.information.pet.vm.PetPlanViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.constant.SomeConstants
import com.zalreren.pethelper.entity.ImageEntity
import com.zalreren.pethelper.op.AlertOp
import com.zalreren.pethelper.op.PicOssTypeOp
import com.zalreren.pethelper.op.RemindCycleOp
import com.zalreren.pethelper.op.RemindOp
import com.zalreren.pethelper.util.DialogUtil
import com.zalreren.pethelper.util.HtmlUtil
import com.zalreren.pethelper.util.PermissionUtil
import com.zalreren.pethelper.util.PickerUtil
import com.zalreren.pethelper.util.PreviewUtil
import com.zalreren.pethelper.util.TimeUtil
import com.zalreren.pethelper.util.calendar.CalendarEvent
import com.zalreren.pethelper.util.calendar.CalendarProviderManager
import com.zalreren.pethelper.util.ext.changeInt
import com.zalreren.pethelper.util.ext.dateToCalendar
import com.zalreren.pethelper.util.ext.decodeImgUrl
import com.zalreren.pethelper.util.ext.toJson
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.ext.imageStrToImages
import com.zalreren.pethelper.util.ext.addOnItemChildClickListener
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindItemDecoration
import com.zalreren.pethelper.util.ext.getDp2pxToInt
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.gridLayoutManager
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.view.decoration.GridSpaceItemDecoration
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.Locale

@Route(path = "/information/petAddImmune")
class PetPlanImmuneActivity : BaseActivity<ActivityPetPlanImmuneBinding, PetPlanViewModel>() {

    /* 打开提醒页面参数 */
    @Autowired(name = "petId")
    @JvmField
    var petId: String = ""

    @Autowired(name = "petName")
    @JvmField
    var petName: String = ""

    @Autowired(name = "petServeName")
    @JvmField
    var petServeName: String = ""

    @Autowired(name = "petRemindTypeId")
    @JvmField
    var petRemindTypeId: String = ""

    @Autowired(name = "petServeTypeId")
    @JvmField
    var petServeTypeId: String = ""

    /**
     * initData treats only a list of exactly three plans as an existing plan. Any other size
     * starts a new one.
     */
    @Autowired(name = "remindPlanBean")
    @JvmField
    var remindPlans = arrayListOf<RemindPlanBean.RemindPlan>()

    @Autowired(name = "petServeTip")
    @JvmField
    var petServeTip: String = ""

    /**
     * Chooses remindPlanAdd or remindPlanUpdate in submitRemindPlans, and hides the delete button
     * in initView. The delete click handler also returns early while this is true.
     */
    @Autowired(name = "isAdd")
    @JvmField
    var isAddMode = true

    /*是否是第一次添加计划*/
    private var isNewPlan: Boolean = true

    /*第一次疫苗*/
    private var firstPlan: RemindPlanBean.RemindPlan = RemindPlanBean.RemindPlan()
    /**
     * Null until the user picks a date or initData loads one. The second-date picker won't open
     * while this is null, and the third needs both this and secondDate.
     */
    private var firstDate: Date? = null
    /**
     * Holds the chosen AlertOp.alertTime and is passed to setAlert as afterTime. setAlert divides
     * it by 60 and then by 24 to get whole days, so 1440 becomes 1 (明天).
     */
    private var firstAlertDays = 0
    /*第二次*/
    private var secondPlan: RemindPlanBean.RemindPlan = RemindPlanBean.RemindPlan()
    private var secondDate: Date? = null
    private var secondAlertDays = 0
    /*跟踪疫苗*/
    private var thirdPlan: RemindPlanBean.RemindPlan = RemindPlanBean.RemindPlan()
    private var thirdDate: Date? = null
    private var thirdAlertDays = 0

    /*当前设置提前提醒的是第几次疫苗*/
    private var alertType = 0


    /*确定按钮状态*/
    private var canSubmit = false

    /**
     * initTimePicker rebuilds this for every date-field click, with that field's range. onClick
     * must therefore call initTimePicker before setDate and show.
     */
    private lateinit var pickerTime: TimePickerView
    /**
     * Built once by initAlertPicker from initView, and shared by all three alert fields.
     */
    private lateinit var pickerAlert: OptionsPickerView<String>

    /*是否可以移动*/
    internal var dragReady = true

    /*是否可以清除*/
    internal var clearReady = false

    /**
     * Created on first use. The limit of 9 also decides how many more images the picker may add,
     * which is 9 minus the current size.
     */
    private val adapterImg: PublishImageAdapter by lazy {
        PublishImageAdapter()
            .setMaxImgCount(MAX_IMAGE_COUNT)
    }

    companion object {
        /**
         * These type values select which plan, date and alert field a picker callback writes to.
         */
        private const val TYPE_FIRST = 1
        private const val TYPE_SECOND = 2
        private const val TYPE_THIRD = 3


        private const val TYPE_ALERT_FIRST = 1
        /**
         * The gap in days between doses used by calcAdvanceDate. It is also formatted into the
         * placeholder text of the second and third date fields.
         */
        private const val ADVANCE_DAYS = 21

        private const val MAX_IMAGE_COUNT = 9
    }

    /**
     * Passes petServeTypeId to the base class under the key "type".
     */
    override fun getExtraParameter(): MutableMap<String, String> {
        return mutableMapOf("type" to petServeTypeId)
    }

    override fun getFlag() = "21"

    override fun providerVMClass(): Class<PetPlanViewModel> = PetPlanViewModel::class.java

    /**
     * Long-press drag reordering for the photo grid. The add-image cell is left out of every
     * callback, and swiping is off because the swipe flags are 0.
     */
    private val mItemTouchHelper: ItemTouchHelper = ItemTouchHelper(object : ItemTouchHelper.Callback() {

        //是否可以拖动（长按）
        override fun isLongPressDragEnabled(): Boolean {
            return true
        }

        //不支持滑动，不处理
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        }

        //对拖动开始，拖动完毕状态的改变
        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            //itemViewType 为 1 时是添加图片的条目，不参与拖动
            val type = viewHolder?.itemViewType ?: PublishImageAdapter.ADD_TYPE
            // A null holder, which ItemTouchHelper passes when a drag ends, falls back to
            // ADD_TYPE, so super is not called in that case.
            if (type != PublishImageAdapter.ADD_TYPE) {
                // Dims a photo to 0.7 while it is being dragged. clearView restores it to 1.0.
                if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                    viewHolder?.itemView?.alpha = 0.7f
                }
                super.onSelectedChanged(viewHolder, actionState)
            }
        }

        //当拖动Item越过了某一个Item后next的位置数据改变
        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            // Both positions are read before any swap. The loops below move the item one step at a
            // time, so every item in between shifts by one place.
            val fromPos = viewHolder.absoluteAdapterPosition
            val toPos = target.absoluteAdapterPosition
            // A drop onto the add cell is reported as handled, but the data is not swapped and the
            // adapter is not notified.
            if (target.itemViewType == PublishImageAdapter.ADD_TYPE) {
                return true
            }
            if (fromPos < toPos) {
                if (fromPos < toPos) {
                    // Moving from 1 to 3 swaps (1,2) and then (2,3). The item ends at 3, and the
                    // items that were at 2 and 3 move up to 1 and 2.
                    for (i in fromPos until toPos) {
                        Collections.swap(adapterImg.data, i, i + 1)
                    }
                }
            } else {
                // Moving from 4 to 1 swaps (4,3), (3,2) and (2,1). When the two positions are
                // equal, neither branch swaps anything.
                if (toPos + 1 <= fromPos) {
                    for (i in fromPos downTo toPos + 1) {
                        Collections.swap(
                            adapterImg.data,
                            i,
                            i - 1
                        )
                    }
                }
            }
            // Notifies the adapter only after the data list already matches the new order, so the
            // list and the views stay in step.
            adapterImg.notifyItemMoved(fromPos, toPos)

            // Returning true tells ItemTouchHelper that the move happened.
            return true
        }

        //当Item被拖动完成，或者滑动完成之后清除该Item上所有的状态
        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            // Runs when the drag ends.
            if (viewHolder.itemViewType != PublishImageAdapter.ADD_TYPE) {
                // Undoes the 0.7 alpha set in onSelectedChanged when the drag started.
                viewHolder.itemView.alpha = 1.0f
                // clearReady becomes true only after onChildDraw's grow animation has finished.
                // The shrink therefore plays at most once per drag, and its listener then re-arms
                // dragReady for the next drag.
                if (clearReady) {
                    clearReady = false
                    val scaleSmall = AnimatorSet()
                    scaleSmall.playTogether(
                        ObjectAnimator.ofFloat(viewHolder.itemView, "scaleX", 1.1f, 1.0f),
                        ObjectAnimator.ofFloat(
                            viewHolder.itemView,
                            "scaleY",
                            1.1f,
                            1.0f
                        )
                    )
                    scaleSmall.interpolator = LinearInterpolator()
                    // Lasts 50 ms, the same as the grow animation in onChildDraw.
                    scaleSmall.duration = 50
                    scaleSmall.addListener(ClearAnimationListener(this@PetPlanImmuneActivity))
                    scaleSmall.start()
                }
                super.clearView(recyclerView, viewHolder)
                // Rebinds the dropped cell at its current adapter position.
                adapterImg.notifyItemChanged(viewHolder.absoluteAdapterPosition)
            }
        }

        //当选择了某个item之后，item变化的View
        override fun onChildDraw(
            c: Canvas,
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            dX: Float,
            dY: Float,
            actionState: Int,
            isCurrentlyActive: Boolean
        ) {
            if (viewHolder.itemViewType != PublishImageAdapter.ADD_TYPE) {
                // onChildDraw runs on every frame of a drag. dragReady limits the grow animation
                // to the first frame until the shrink's listener resets the flag.
                if (dragReady) {
                    dragReady = false
                    val scaleSmall = AnimatorSet()
                    scaleSmall.playTogether(
                        ObjectAnimator.ofFloat(viewHolder.itemView, "scaleX", 1.0f, 1.1f),
                        ObjectAnimator.ofFloat(viewHolder.itemView, "scaleY", 1.0f, 1.1f)
                    )
                    scaleSmall.duration = 50
                    scaleSmall.interpolator = LinearInterpolator()
                    // When the grow finishes, ScaleAnimationListener sets clearReady, which lets
                    // clearView play the shrink.
                    scaleSmall.addListener(ScaleAnimationListener(this@PetPlanImmuneActivity))
                    scaleSmall.start()
                }
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
            }
        }

        //返回可以拖动的方向
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            // With no movement flags, the add cell can't be picked up.
            if (viewHolder.itemViewType == PublishImageAdapter.ADD_TYPE) {
                return ItemTouchHelper.Callback.makeMovementFlags(0, 0)
            }
            // Drag is allowed in all four directions because the photos sit in a grid.
            val dragFlags = ItemTouchHelper.UP or
                    ItemTouchHelper.DOWN or
                    ItemTouchHelper.LEFT or
                    ItemTouchHelper.RIGHT
            val swipeFlags = 0
            return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags)
        }
    })

    /**
     * Sends all three plans as one JSON array under "params", in first, second, third order.
     */
    private fun submitRemindPlans(){
        val plans = arrayListOf(firstPlan, secondPlan, thirdPlan)

        val plansJson: String = plans.toJson()

        if(isAddMode) {
            mViewModel.remindPlanAdd(hashMapOf("params" to plansJson))
        }else{
            mViewModel.remindPlanUpdate(hashMapOf("params" to plansJson))
        }

    }

    /**
     * If permission is granted, an event is added for each dose date before the screen finishes
     * with RESULT_OK. Both refusal callbacks only show a toast and finish with RESULT_OK.
     */
    private fun requestPermission() {
        PermissionUtil.requestPermissions(
            this,
            listOf(
                Manifest.permission.READ_CALENDAR,
                Manifest.permission.WRITE_CALENDAR
            ),

            {
                // scheduleCalendarAlert skips null or non-positive dates, so a dose without a date
                // adds no event.
                scheduleCalendarAlert(firstDate, firstAlertDays)
                scheduleCalendarAlert(secondDate, secondAlertDays)
                scheduleCalendarAlert(thirdDate, thirdAlertDays)

                setResult(RESULT_OK)
                finish()
            },

            {
                toast("需要允许日历读写权限才能使用")
                setResult(RESULT_OK)
                finish()
            },

            {
                toast("需要允许日历读写权限才能使用")
                setResult(RESULT_OK)
                finish()
            }
        )
    }

    /**
     * afterTime is divided by 60 and then by 24 into whole days for the description. For example,
     * 2880 gives 2 (后天) and 4320 gives "3天后".
     */
    private fun setAlert(alertDate: Long, endDate: Long, afterTime: Int) {


        val dayAfter:String

        // The 3 case and the else branch build the same "N天后" text. Only 0, 1 and 2 get words of
        // their own.
        when(afterTime / 60 / 24){
            3 -> dayAfter = "${afterTime / 60 / 24 }天后"
            2 -> dayAfter = "后天"
            1 -> dayAfter = "明天"
            0 -> dayAfter = "今天"
            else -> dayAfter = "${afterTime / 60 / 24 }天后"

        }

        val event = CalendarEvent().apply {
            this.title = "${petServeName}"
            this.description = "${petName}${dayAfter}需要${petServeName}了"
            this.start = alertDate
            this.end = endDate
            this.remindTime = afterTime
        }
        // Handles the results -2, -1 and 0, and shows nothing for any other result. A 0 result
        // still counts as a failure when eventId is -1.
        CalendarProviderManager.addCalendarEvent(this, event) { eventId, result ->
            when (result) {

                -2 -> {
                    toast("请打开日历的读写权限")
                }

                -1 -> {
                    toast("提醒设置失败")
                }

                0 -> {
                    if (eventId != -1L) {
                        toast("提醒设置成功")
                    } else {
                        toast("提醒设置失败")
                    }
                }

            }
        }
    }

    /**
     * "Yes" goes on to the calendar permission request. "No" finishes with RESULT_OK without
     * adding any event.
     */
    private fun showWriteCalendarDialog() {
        DialogUtil.showMessageDialog(
            this,
            "是否将新计划添加至本地日历提醒?",
            positiveText = "是",
            negativeText = "否",
            owner = this,
            posBlock = { requestPermission() },
            negBlock = {
                setResult(RESULT_OK)
                finish()
            }
        )
    }

    /**
     * The Boolean is not read, so any value emitted by planSaved counts as a successful save.
     */
    private fun onSaveSuccessShowDialog(bool: Boolean?){
        dismissLoadingDialog()
        showWriteCalendarDialog()
    }

    /**
     * Every message from toastMessage, not only save errors, closes the loading dialog and is
     * shown as a toast.
     */
    private fun onSaveError(msg: String){
        dismissLoadingDialog()
        toast(msg)
    }


    /**
     * Finishes with RESULT_OK whatever the Boolean holds.
     */
    private fun onDeleteSuccess(bool: Boolean?){
        dismissLoadingDialog()
        setResult(RESULT_OK)
        finish()
    }

    private fun onDeleteError(msg: String){
        dismissLoadingDialog()
        toast(msg)
    }

    /**
     * Uploads the local images in compressList. Once the upload succeeds, every plan gets one
     * comma-joined photo string, with the URLs from httpList first and then the newly uploaded
     * paths.
     */
    private fun uploadImages(compressList: List<ImageEntity>, httpList: List<String>){
        UploadImgAsyncTask(
            context = this,
            picOssType = PicOssTypeOp.IMMUNE_PIC,
            startBlock = {

            },
            progressBlock = {

            },
            completeBlock = { result ->
                if (result.isSuc){
                    if (result.paths.isEmpty()){
                        dismissLoadingDialog()
                    }
                    if(httpList.isNotEmpty()){
                        // For example, httpList [a, b] and uploaded paths [c] give "a,b,c". All
                        // three plans receive the same string.
                        firstPlan.remindPlanPhoto = httpList.joinToString(separator = ",") + "," + result.paths
                            .joinToString(separator = ",")
                        secondPlan.remindPlanPhoto = httpList.joinToString(separator = ",") + "," + result.paths
                            .joinToString(separator = ",")
                        thirdPlan.remindPlanPhoto = httpList.joinToString(separator = ",") + "," + result.paths
                            .joinToString(separator = ",")
                    }else {
                        firstPlan.remindPlanPhoto = result.paths.joinToString(separator = ",")
                        secondPlan.remindPlanPhoto = result.paths.joinToString(separator = ",")
                        thirdPlan.remindPlanPhoto = result.paths.joinToString(separator = ",")
                    }
                    // Submits only after the photo fields are set. When the upload fails, only the
                    // loading dialog is closed and nothing is submitted.
                    submitRemindPlans()
                }else{
                    dismissLoadingDialog()
                }

            }
        ).execute(*compressList.toTypedArray())
    }

    /**
     * Enables the matching alert field only when the date is later than the current moment, time
     * of day included. It also writes the date as yyyy-MM-dd into that plan's remindPlanTime. A
     * null date disables the field.
     */
    private fun updateAlertDate(alertType: Int, alertDate: Date?){
        val today = Calendar.getInstance().time
        val bool = alertDate != null && alertDate > today
        when(alertType){
            TYPE_FIRST -> {
                setAlertTextState(binding.immuneFirstAlert, bool)
                firstPlan.remindPlanTime = TimeUtil.simpleDateFormat("yyyy-MM-dd", alertDate)
            }
            TYPE_SECOND -> {
                setAlertTextState(binding.immuneSecondAlert, bool)
                secondPlan.remindPlanTime = TimeUtil.simpleDateFormat("yyyy-MM-dd", alertDate)
            }
            TYPE_THIRD -> {
                setAlertTextState(binding.immuneThirdAlert, bool)
                thirdPlan.remindPlanTime = TimeUtil.simpleDateFormat("yyyy-MM-dd", alertDate)
            }
        }
    }

    /*设置提前时间的可点击效果*/
    private fun setAlertTextState(tv: TextView, bool: Boolean) {
        // A disabled field also gets the hint colour, so it both looks and acts unavailable.
        tv.isEnabled = bool
        if (bool) {
            tv.setTextColor(getCol(R.color.primary_text))
        } else {
            tv.setTextColor(getCol(R.color.hint_text))
        }
    }

    /*设置确定按钮可点击效果*/
    private fun refreshSubmitButtonState() {
        // isSelected sets the look and isEnabled sets whether it can be clicked. Both follow
        // canSubmit, which this class only ever sets to true.
        binding.immuneSubmit.isSelected = canSubmit
        binding.immuneSubmit.isEnabled = canSubmit
    }

    /**
     * Enables the second and third date fields and gives them the normal text colours. It is
     * called once a first date exists, whether picked or loaded.
     */
    private fun applyDateColors() {
        binding.immuneSecondDateTitle.setTextColor(getCol(R.color.minor_text))
        binding.immuneSecondDate.isEnabled = true
        binding.immuneSecondDate.setTextColor(getCol(R.color.primary_text))
        binding.immuneThirdDateTitle.setTextColor(getCol(R.color.minor_text))
        binding.immuneThirdDate.isEnabled = true
        binding.immuneThirdDate.setTextColor(getCol(R.color.primary_text))
    }

    /*按顺序取第一个与今天间隔不小于0的日期，都不满足时取今天*/
    private fun pickValidDate(vararg candidates: Date?): String {
        // Both dates are reduced to yyyy-MM-dd before TimeUtil.getIntervalTimes compares them, so
        // the time of day is ignored and a date on today's day gives 0 and qualifies.
        for (date in candidates) {
            val diff = TimeUtil.getIntervalTimes(
                TimeUtil.simpleDateFormat("yyyy-MM-dd", date),
                TimeUtil.simpleDateFormat("yyyy-MM-dd", Date()),
                SomeConstants.TimeUnit.SEC,
                SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)
            )
            if (diff >= 0) {
                return TimeUtil.simpleDateFormat("yyyy-MM-dd", date)
            }
        }
        return TimeUtil.simpleDateFormat("yyyy-MM-dd", Date())
    }

    /**
     * The custom-plan screen, opened with request code 1, returns here. requestCode is not
     * checked, so any RESULT_OK closes this screen and passes RESULT_OK on.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK)
            finish()
        }
    }


    override fun initView() {

        binding.immuneToolbar.title = petServeName

        //加载健康小贴士
        if(HtmlUtil.replaceHtmlFlag(petServeTip).isNotBlank()){
            binding.immuneTipRoot.visible()
            binding.immuneTip.text = Html.fromHtml(petServeTip)
        }else{
            binding.immuneTipRoot.gone()
        }


        // Placeholder text showing the 21-day gap. It stays until a first date is picked or
        // existing plans are loaded.
        binding.immuneSecondDate.text = String.format(getString(R.string.pet_serve_immune), ADVANCE_DAYS)
        binding.immuneThirdDate.text = String.format(getString(R.string.pet_serve_immune), ADVANCE_DAYS)

        /*新增时隐藏删除按钮*/
        if(isAddMode) binding.immuneDel.gone() else binding.immuneDel.visible()

        /*设置图片列表*/
        val recyclerView = binding.petServeImgRv
        // A three-column grid with 12dp spacing between cells.
        recyclerView
            .gridLayoutManager(3, false)
            .bindItemDecoration(GridSpaceItemDecoration(12.getDp2pxToInt()))
            .bindAdapter(adapterImg)
            .addOnItemClickListener { _, _, position ->
                /*点击添加按钮选图，点击图片预览*/
                if (adapterImg.getItemViewType(position) == PublishImageAdapter.ADD_TYPE) {
                    // The picker may add only the free slots. With 4 images, for example, 5 more
                    // can be chosen.
                    openImagePicker(MAX_IMAGE_COUNT - adapterImg.data.size)
                } else {
                    // The preview gets every image path, decoded, and opens at the tapped
                    // position.
                    if (adapterImg.data.isNotEmpty()) {
                        PreviewUtil.publishPreview(
                            recyclerView,
                            adapterImg.data.map { it.imagePath.decodeImgUrl() }.toMutableList(),
                            position
                        )
                    }
                }
            }
            .addOnItemChildClickListener { _, view, position ->
                if (adapterImg.getItemViewType(position) != PublishImageAdapter.ADD_TYPE) {
                    if (view.id == R.id.itemPublishDel) {//删除
                        // -1 means the holder has no adapter position, so nothing is removed.
                        if (position != -1) {
                            // With a single image, the list is copied, emptied and set again
                            // through setList instead of removeAt.
                            if (adapterImg.data.size == 1) {
                                val list = adapterImg.data.toMutableList()
                                list.removeAt(position)
                                adapterImg.setList(list)
                            } else {
                                adapterImg.removeAt(position)
                            }
                        }
                    } else if (view.id == R.id.itemPublishModify) {//打开编辑
                        openImageEdit(adapterImg.data[position].imagePath, position)
                    }
                }
            }
        // Turns on the long-press drag reordering defined in mItemTouchHelper for this grid.
        mItemTouchHelper.attachToRecyclerView(recyclerView)

        // The alert fields' click handlers in onClick rely on pickerAlert having been initialized
        // here.
        initAlertPicker()
    }

    private fun openImageEdit(imgUrl: String, position: Int){
        // The edited image's path and size overwrite the entry at the same position, and only that
        // cell is redrawn.
        ImagePickerUtil.editImage(this, imgUrl) {
            adapterImg.data[position].imagePath = it.imagePath
            adapterImg.data[position].imageWidth = it.imageWidth
            adapterImg.data[position].imageHeight = it.imageHeight
            adapterImg.notifyItemChanged(position)
        }
    }

    private fun openImagePicker(canSelect: Int){
        ImagePickerUtil.openImagePicker(this, canSelect)
        {
            // Copies the current list, appends the picked images and hands the new list to
            // setList, so adapterImg.data is not changed in place.
            adapterImg.data.map { it }.toMutableList().apply {
                addAll(it)
                adapterImg.setList(this)
            }
        }
    }


    private fun initAlertPicker() {
        // The chosen option index goes straight into AlertOp.values(), so the options are in enum
        // order.
        val alertList = AlertOp.values()
        pickerAlert = PickerUtil.initOptionsPicker(
            this,
            opBlock = { options1, options2, options3 ->
                when (alertType) {
                    TYPE_FIRST -> {
                        binding.immuneFirstAlert.text = alertList[options1].alertName
                        firstAlertDays = alertList[options1].alertTime
                        firstPlan.remindPlanInAdvance = alertList[options1].alertId
                        // An alert choice enables submit only after that dose has a date.
                        if (this@PetPlanImmuneActivity.firstDate != null) {
                            canSubmit = true
                            refreshSubmitButtonState()
                        }
                    }

                    TYPE_SECOND -> {
                        binding.immuneSecondAlert.text = alertList[options1].alertName
                        secondAlertDays = alertList[options1].alertTime
                        secondPlan.remindPlanInAdvance = alertList[options1].alertId
                        if (this@PetPlanImmuneActivity.secondDate != null) {
                            canSubmit = true
                            refreshSubmitButtonState()
                        }
                    }

                    TYPE_THIRD -> {
                        binding.immuneThirdAlert.text = alertList[options1].alertName
                        thirdAlertDays = alertList[options1].alertTime
                        thirdPlan.remindPlanInAdvance = alertList[options1].alertId
                        if (this@PetPlanImmuneActivity.thirdDate != null) {
                            canSubmit = true
                            refreshSubmitButtonState()
                        }
                    }

                }
            }
        ).apply {
            // Only the first column is used, and it starts at index 0.
            setPicker(alertList.map { it.alertName }, null, null)
            setSelectOptions(0)
        }
    }



    /**
     * Builds a fresh date picker for one field. type fixes, at build time, which updates its
     * callback runs, and every pick enables submit.
     */
    private fun initTimePicker(type: Int, startDate: Calendar, endDate: Calendar) {
        pickerTime = PickerUtil.initDatePicker(
            this,
            startDate,
            endDate,
            timeBlock = { date ->
                when (type) {
                    TYPE_FIRST -> {
                        firstDate = date
                        binding.immuneFirstDate.text = TimeUtil.simpleDateFormat("yyyy-MM-dd", date)
                        updateAlertDate(alertType = TYPE_FIRST, firstDate)
                        // The later doses are recomputed from this date, overwriting any earlier
                        // choice. A first dose on day D gives the second dose D+21 and the third
                        // D+42.
                        secondDate = calcAdvanceDate(firstDate)
                        binding.immuneSecondDate.text = TimeUtil.simpleDateFormat("yyyy-MM-dd", secondDate)
                        updateAlertDate(alertType = TYPE_SECOND, secondDate)
                        thirdDate = calcAdvanceDate(secondDate)
                        binding.immuneThirdDate.text = TimeUtil.simpleDateFormat("yyyy-MM-dd", thirdDate)
                        updateAlertDate(alertType = TYPE_THIRD, thirdDate)
                        applyDateColors()
                    }

                    TYPE_SECOND -> {
                        secondDate = date
                        binding.immuneSecondDate.text = TimeUtil.simpleDateFormat("yyyy-MM-dd", date)
                        updateAlertDate(alertType = TYPE_SECOND, secondDate)
                        // Changing the second date moves only the third, to the second date plus
                        // 21 days. The first date stays as it is.
                        thirdDate = calcAdvanceDate(secondDate)
                        binding.immuneThirdDate.text = TimeUtil.simpleDateFormat("yyyy-MM-dd", thirdDate)
                        updateAlertDate(alertType = TYPE_THIRD, thirdDate)
                    }

                    TYPE_THIRD -> {
                        // Changing the third date touches nothing else.
                        thirdDate = date
                        binding.immuneThirdDate.text = TimeUtil.simpleDateFormat("yyyy-MM-dd", date)
                        updateAlertDate(alertType = TYPE_THIRD, thirdDate)
                    }
                }
                canSubmit = true
                refreshSubmitButtonState()

            }
        )
    }

    /**
     * Adds a 09:00–10:00 event on the day of the date. alertDays is passed on to setAlert as
     * afterTime.
     */
    private fun scheduleCalendarAlert(date: Date?, alertDays: Int) {
        // Unset dates and dates at or before the epoch are skipped.
        if (date == null || date.time <= 0L) return
        val startText = TimeUtil.date2String(date, SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())) + " 09:00:00"
        val endText = TimeUtil.date2String(date, SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())) + " 10:00:00"
        setAlert(
            TimeUtil.string2Milliseconds(startText),
            TimeUtil.string2Milliseconds(endText),
            alertDays
        )
    }

    /*基准日期加21天；基准日期无效时返回当前时间*/
    private fun calcAdvanceDate(base: Date?): Date {
        // The calendar starts at now, so a null or non-positive base returns the current time
        // rather than a date 21 days later.
        val selectedDate = Calendar.getInstance()
        if (base != null && base.time > 0L) {
            selectedDate.time = base
            // Calendar.add rolls over into the next month and year. For example, the 20th of a
            // 30-day month plus 21 days is the 11th of the next month.
            selectedDate.add(Calendar.DATE, ADVANCE_DAYS)
        }
        return selectedDate.time
    }

    override fun initData() {
        // Exactly three plans means an existing plan, taken in order as first, second and third.
        // Any other count keeps the three blank plans and fills in their ids and period.
        if (remindPlans.isNotEmpty() && remindPlans.size == 3) {
            isNewPlan = false
            // The objects from the list become the edited plans, so later writes go to those same
            // objects.
            firstPlan = remindPlans[0]
            secondPlan = remindPlans[1]
            thirdPlan = remindPlans[2]

            binding.immuneFirstDate.text = firstPlan.remindPlanTime
            binding.immuneSecondDate.text = secondPlan.remindPlanTime
            binding.immuneThirdDate.text = thirdPlan.remindPlanTime

            // AlertOp.typeOf maps the stored remindPlanInAdvance to its option, which supplies
            // both the label and the alertTime.
            binding.immuneFirstAlert.text = AlertOp.typeOf(firstPlan.remindPlanInAdvance).alertName
            firstAlertDays = AlertOp.typeOf(firstPlan.remindPlanInAdvance).alertTime
            binding.immuneSecondAlert.text = AlertOp.typeOf(secondPlan.remindPlanInAdvance).alertName
            secondAlertDays = AlertOp.typeOf(secondPlan.remindPlanInAdvance).alertTime

            binding.immuneThirdAlert.text = AlertOp.typeOf(thirdPlan.remindPlanInAdvance).alertName
            thirdAlertDays = AlertOp.typeOf(thirdPlan.remindPlanInAdvance).alertTime

            // The stored yyyy-MM-dd strings are parsed back into dates so that the pickers, the
            // cascade and the calendar events can use them.
            firstDate = TimeUtil.string2Date("yyyy-MM-dd", firstPlan.remindPlanTime)
            secondDate = TimeUtil.string2Date("yyyy-MM-dd", secondPlan.remindPlanTime)
            thirdDate = TimeUtil.string2Date("yyyy-MM-dd", thirdPlan.remindPlanTime)
            applyDateColors()

            // All three alert fields are enabled here even when the loaded dates are past, unlike
            // in updateAlertDate.
            setAlertTextState(binding.immuneFirstAlert, true)
            setAlertTextState(binding.immuneSecondAlert, true)
            setAlertTextState(binding.immuneThirdAlert, true)

            // Photos are read only from the first plan, because uploadImages gives all three plans
            // the same photo string.
            if (firstPlan.remindPlanPhoto.isNotEmpty()){
                adapterImg.setList(imageStrToImages(firstPlan.remindPlanPhoto))
            }

            canSubmit = true
            refreshSubmitButtonState()
        }else{
            isNewPlan = true
            firstPlan.remindPlanTypeId = petRemindTypeId
            firstPlan.remindPlanPetId = petId
            // Every plan gets the same period from RemindCycleOp.CGQ, stored as text.
            firstPlan.remindPlanPeriod = RemindCycleOp.CGQ.days.toString()

            secondPlan.remindPlanTypeId = petRemindTypeId
            secondPlan.remindPlanPetId = petId
            secondPlan.remindPlanPeriod = RemindCycleOp.CGQ.days.toString()

            thirdPlan.remindPlanTypeId = petRemindTypeId
            thirdPlan.remindPlanPetId = petId
            thirdPlan.remindPlanPeriod = RemindCycleOp.CGQ.days.toString()
        }

    }

    override fun onClick() {

        /*选择第一次疫苗日期*/
        binding.immuneFirstDate.invoke {
            // The first-date picker spans from one year before now to one year after.
            val startDate = Calendar.getInstance()
            startDate.add(Calendar.YEAR, -1)
            val endDate = Calendar.getInstance()
            endDate.add(Calendar.YEAR, 1)
            initTimePicker(TYPE_FIRST, startDate, endDate)
            // A new plan opens the picker at today, and an existing plan at its stored first date.
            if(isNewPlan){
                pickerTime.setDate(Calendar.getInstance())
            }else{
                pickerTime.setDate(dateToCalendar(this.firstDate))
            }
            pickerTime.show()
        }

        /*选择第一次疫苗提醒*/
        binding.immuneFirstAlert.invoke {
            alertType = TYPE_FIRST
            // The stored alertId, converted to Int, is used as the option index to preselect.
            pickerAlert.setSelectOptions(AlertOp.typeOf(firstPlan.remindPlanInAdvance).alertId.changeInt())
            pickerAlert.show()
        }

        /*选择第二次疫苗日期*/
        binding.immuneSecondDate.invoke {
            // The second-date picker opens only once a first date exists. Its range runs from the
            // first date plus 1 day to the first date plus 364 days.
            firstDate?.let{
                val startDate = dateToCalendar(it).apply {
                    this.add(Calendar.DATE, 1)
                }
                val endDate = dateToCalendar(it).apply {
                    this.add(Calendar.DATE, 364)
                }
                initTimePicker(TYPE_SECOND, startDate, endDate)
                if(isNewPlan){
                    pickerTime.setDate(startDate)
                }else{
                    pickerTime.setDate(dateToCalendar(this.secondDate))
                }
                pickerTime.show()
            }
        }

        /*选择第二次疫苗提醒*/
        binding.immuneSecondAlert.invoke {
            alertType = TYPE_SECOND
            pickerAlert.setSelectOptions(AlertOp.typeOf(secondPlan.remindPlanInAdvance).alertId.changeInt())
            pickerAlert.show()
        }

        /*选择第三次(跟踪疫苗)疫苗日期*/
        binding.immuneThirdDate.invoke {
            // The third-date picker needs both earlier dates. Its range runs from the day after
            // the second date to 365 days after the first.
            if(firstDate == null || secondDate ==null) return@invoke
            val startDate = dateToCalendar(secondDate).apply {
                this.add(Calendar.DATE, 1)
            }
            val endDate = dateToCalendar(firstDate).apply {
                this.add(Calendar.DATE, 365)
            }
            initTimePicker(TYPE_THIRD, startDate, endDate)
            if(isNewPlan){
                pickerTime.setDate(startDate)
            }else{
                pickerTime.setDate(dateToCalendar(this.thirdDate))
            }
            pickerTime.show()
        }

        /*选择第三次(跟踪疫苗)疫苗提醒*/
        binding.immuneThirdAlert.invoke {
            alertType = TYPE_THIRD
            pickerAlert.setSelectOptions(AlertOp.typeOf(thirdPlan.remindPlanInAdvance).alertId.changeInt())
            pickerAlert.show()
        }

        // Submit does not save on this screen. It opens the custom-plan screen with request code
        // 1, passing the pet details and the date chosen by pickValidDate. onActivityResult then
        // closes this screen.
        binding.immuneSubmit.invoke {
            toast("疫苗计划全新升级为自定义计划")

            ARouter.getInstance()
                .build("/information/petAddCustom")
                .withString("petId", petId)
                .withString("petName", petName)
                .withString("petServeName", RemindOp.IMMUNE.remindName)
                .withString("petImmuneDate", pickValidDate(firstDate, secondDate, thirdDate))
                .withBoolean("isAdd", true)
                .navigation(this, 1)

        }

        binding.immuneDel.invoke {
            // Deleting applies only to saved plans.
            if(isAddMode) return@invoke
            DialogUtil.showMessageDialog(
                this,
                "是否删除当前计划?",
                positiveText = "删除",
                owner = this,
                posBlock = {
                    showLoadingDialog()
                    val planIds = mutableListOf(firstPlan.remindPlanId, secondPlan.remindPlanId, thirdPlan.remindPlanId)
                    mViewModel.remindPlanRemove(hashMapOf("ids" to planIds.joinToString(",") { it }))
                    },
                negBlock = {}
            )
        }
    }

    /**
     * Save results arrive through planSaved and toastMessage, and delete results through
     * deleteSuccess and removeError. Each of these handlers closes the loading dialog.
     */
    override fun startObserve() {
        mViewModel.planSaved.observe(this) { data -> onSaveSuccessShowDialog(data) }
        mViewModel.toastMessage.observe(this) { msg -> onSaveError(msg) }
        mViewModel.deleteSuccess.observe(this) { data -> onDeleteSuccess(data) }
        mViewModel.removeError.observe(this) { msg -> onDeleteError(msg) }
    }
}

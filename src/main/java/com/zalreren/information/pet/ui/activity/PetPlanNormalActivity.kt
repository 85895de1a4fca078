/*
 * Creates or edits one pet reminder plan, keeping every form change in remindPlan and sending it
 * through PetPlanViewModel. initView fills the form from the routing extras: default values when
 * adding, the first passed plan when editing. It also builds the date and alert pickers. onClick
 * wires the buttons, and the save button checks required fields before handing off to
 * SubmitPlanClickListener. For the exam type, uploadImages merges uploaded and remote photo paths
 * before savePlan. The view-model observers then either show a toast or close the screen with
 * RESULT_OK, and a saved plan with a future date first offers a local calendar event. isModified
 * records edits so that back navigation can ask to save.
 */
package com.zalreren.information.pet.ui.activity

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Canvas
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.View
import android.view.animation.LinearInterpolator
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
import com.zalreren.common.view.UploadResult
import com.zalreren.information.R
import com.zalreren.information.databinding.ActivityPetPlanNormalBinding
import com.zalreren.information.mine.entity.PlanCycleEntity
import com.zalreren.information.pet.vm.PetPlanViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.constant.ARouterConstants
import com.zalreren.pethelper.constant.SomeConstants
import com.zalreren.pethelper.entity.ImageEntity
import com.zalreren.pethelper.op.AlertOp
import com.zalreren.pethelper.op.PicOssTypeOp
import com.zalreren.pethelper.op.PlanCustomCycleOp
import com.zalreren.pethelper.op.RemindCycleOp
import com.zalreren.pethelper.op.RemindOp
import com.zalreren.pethelper.op.WeekOp
import com.zalreren.pethelper.util.DialogUtil
import com.zalreren.pethelper.util.HtmlUtil
import com.zalreren.pethelper.util.KeyboardHelper
import com.zalreren.pethelper.util.PermissionUtil
import com.zalreren.pethelper.util.PickerUtil
import com.zalreren.pethelper.util.PreviewUtil
import com.zalreren.pethelper.util.TimeUtil
import com.zalreren.pethelper.util.calendar.CalendarEvent
import com.zalreren.pethelper.util.calendar.CalendarProviderManager
import com.zalreren.pethelper.util.ext.addOnItemChildClickListener
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnItemLongClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindItemDecoration
import com.zalreren.pethelper.util.ext.changeInt
import com.zalreren.pethelper.util.ext.decodeImgUrl
import com.zalreren.pethelper.util.ext.dp2pxToInt
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.gridLayoutManager
import com.zalreren.pethelper.util.ext.imageStrToImages
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.obtainText
import com.zalreren.pethelper.util.ext.toJson
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.view.decoration.GridSpaceItemDecoration
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.Locale

@Route(path = "/information/petAddServe")
class PetPlanNormalActivity : BaseActivity<ActivityPetPlanNormalBinding, PetPlanViewModel>() {

    /**
     * Copied into remindPlan.remindPlanPetId only on the add path; an edited plan keeps its own
     * pet id.
     */
    @JvmField
    @Autowired(name = "petId")
    var petId = ""

    /**
     * Used only in the text of the calendar event description.
     */
    @JvmField
    @Autowired(name = "petName")
    var petName = ""

    /**
     * Shown as the title bar text, and used as the calendar event title and inside its
     * description.
     */
    @JvmField
    @Autowired(name = "petServeName")
    var petServeName = ""

    /**
     * Written into remindPlan.remindPlanTypeId only when adding.
     */
    @JvmField
    @Autowired(name = "petRemindTypeId")
    var petRemindTypeId = ""

    /**
     * Compared with the RemindOp remindType values to choose the visible sections and to decide
     * whether a medicine is required on save; also sent as "type" by getExtraParameter.
     */
    @JvmField
    @Autowired(name = "petServeTypeId")
    var petServeTypeId = ""

    /**
     * HTML text; its section is shown only when the text left after removing markup is not blank.
     */
    @JvmField
    @Autowired(name = "petServeTip")
    var petServeTip = ""

    /**
     * Chooses the defaults or the prefill path in initView and the add or update call in savePlan.
     */
    @JvmField
    @Autowired(name = "isAdd")
    var isAdd = true

    /**
     * Only element 0 is edited; an empty list makes initView start from a new RemindPlan.
     */
    @JvmField
    @Autowired(name = "remindPlanBean")
    var remindPlans: ArrayList<RemindPlanBean.RemindPlan> = arrayListOf()

    //投稿图片数据
    internal val adapterImg by lazy {
        // Bound to the grid only for the exam type, because initRv runs only there. Being
        // internal, it can be reached by other code in the module.
        PublishImageAdapter()
    }

    companion object{

        /**
         * Request code for the custom cycle page; onActivityResult acts only on this code.
         */
        private const val REQUEST_CYCLE = 101

        //最大图片数量
        private const val MAX_IMAGE_COUNT = 9

    }

    override fun getFlag(): String {
        return "21"
    }

    /**
     * Passes the serve type to the base class under the key "type".
     */
    override fun getExtraParameter(): MutableMap<String, String> {
        return mutableMapOf("type" to petServeTypeId)
    }

    @SuppressLint("SetTextI18n")
    override fun initView() = with(binding) {
        petServeBar.setTitle(petServeName)
        //是否开启小贴士
        if (HtmlUtil.replaceHtmlFlag(this@PetPlanNormalActivity.petServeTip).isNotBlank()){
            petServeTipRoot.visible()
            petServeTip.text = Html.fromHtml(this@PetPlanNormalActivity.petServeTip)
        }else{
            petServeTipRoot.gone()
        }

        // The two deworming types show the medicine input, which save requires for them. The exam
        // type shows the photo section instead, and all other types show neither.
        when (petServeTypeId) {
            RemindOp.EXPEL_IN.remindType,RemindOp.EXPEL_OUT.remindType -> {
                petExpelRoot.visible()
                petExpelLine.visible()
                petAlertTime.setText(RemindCycleOp.TZ.cycleName)
            }
            RemindOp.EXAM.remindType -> {
                petExpelRoot.gone()
                petExpelLine.gone()
                petServeExamRoot.visible()
                petServeExamLine.visible()
                //初始化图片列表
                initRv()
            }
            else -> {
                petExpelRoot.gone()
                petExpelLine.gone()
            }
        }

        //初始化时间选择器
        initTimePicker()
        //初始化提醒时间选择器
        initAlertPicker()

        //是否在新增
        remindPlan = if (remindPlans.isNotEmpty()) remindPlans[0] else RemindPlanBean.RemindPlan()
        // New plans default to tomorrow, a one-day-ahead alert and no repeat cycle (period "0").
        // Calendar.add rolls the month over, so adding on the last day of a month gives the first
        // day of the next one.
        if (isAdd) {
            petServeDel.gone()//新增时隐藏
            //明天
            Calendar.getInstance().apply {
                add(Calendar.DAY_OF_MONTH, 1)
            }.run {
                petAlertTime.setText(AlertOp.ONE_DAY.alertName)
                alertTime = AlertOp.ONE_DAY.alertTime
                remindPlan.remindPlanPeriod = "0"
                remindPlan.remindPlanPeriodType = PlanCustomCycleOp.NONE.cycleId
                petServeTime.text = TimeUtil.simpleDateFormat("yyyy-MM-dd", time)
                // Keeps tomorrow together with the current time of day; planSaved and
                // addAlertsForDate read it later.
                selectedDate = time
                remindPlan.remindPlanTime = TimeUtil.simpleDateFormat("yyyy-MM-dd", time)
                remindPlan.remindPlanInAdvance = AlertOp.ONE_DAY.alertId
                remindPlan.remindPlanTypeId = petRemindTypeId
                remindPlan.remindPlanPetId = petId
            }
        }else{
            // The edit path fills the form from the passed plan. The delete button is shown only
            // here, because only a stored plan has a remindPlanId to remove.
            petServeDel.visible()
            petExpelEdit.run {
                setText(remindPlan.remindPlanMedicine)
                // Puts the cursor after the prefilled medicine name.
                setSelection(remindPlan.remindPlanMedicine.length)
            }
            petServeTime.text = remindPlan.remindPlanTime
            // Rebuilt from the stored date string, so the date-based tests in planSaved work for
            // edited plans too.
            selectedDate = TimeUtil.string2Date("yyyy-MM-dd", remindPlan.remindPlanTime)
            petAlertTime.setText( AlertOp.typeOf(remindPlan.remindPlanInAdvance).alertName)
            alertTime = AlertOp.typeOf(remindPlan.remindPlanInAdvance).alertTime

            // Stored photos are a comma-joined string; they load only for the exam type, whose
            // grid was bound above.
            if (petServeTypeId == RemindOp.EXAM.remindType){
                if (remindPlan.remindPlanPhoto.isNotEmpty()){
                    val photos = imageStrToImages(remindPlan.remindPlanPhoto)
                    adapterImg.setList(photos)
                }
            }

        }

        // Runs after both branches because the label depends on remindPlanPeriodType, which the
        // add branch has just set to NONE.
        refreshCycleText()

        // Added after the prefill, so the setText on the edit path does not mark the form as
        // modified; only typing by the user does.
        petExpelEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                remindPlan.remindPlanMedicine = petExpelEdit.obtainText()
                isModified = true
            }

        })
        // Uses the stored in-advance id as a picker index, so the preselection matches only while
        // alertId values equal positions in AlertOp.values().
        pickerAlert.setSelectOptions(remindPlan.remindPlanInAdvance.changeInt())
    }

    /**
     * Together with canScaleDown, lets each drag run one scale-up and one scale-down. A scale-down
     * can start only after the scale-up has finished, and the next scale-up only after that
     * scale-down has finished.
     */
    private var canScaleUp = true
    private var canScaleDown = false

    /**
     * Long-press drag reorders the photos in adapterImg.data; swipe is turned off and the add tile
     * can neither move nor be dropped on.
     */
    private val mItemTouchHelper = ItemTouchHelper(object : ItemTouchHelper.Callback() {

        override fun isLongPressDragEnabled() = true

        // Never called, because getMovementFlags gives zero swipe flags.
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

        }

        override fun getMovementFlags(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
        ): Int {
            val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            val swipeFlags = 0
            // Zero flags make the add tile impossible to drag.
            if (viewHolder.itemViewType == PublishImageAdapter.ADD_TYPE) {
                return ItemTouchHelper.Callback.makeMovementFlags(0, 0)
            }
            return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags) //拖拽和滑动事件

        }


        // Runs when a drag ends. It restores full opacity and, if the scale-up had finished,
        // shrinks the item from 1.1 back to 1.0 over 50 ms. The final notifyItemChanged rebinds
        // the item at its new position.
        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            if (viewHolder.itemViewType == PublishImageAdapter.ADD_TYPE) return
            viewHolder.itemView.alpha = 1.0f
            if (canScaleDown) {
                canScaleDown = false
                val animatorSet = AnimatorSet()
                val scaleXAnimator = ObjectAnimator.ofFloat(
                    viewHolder.itemView,
                    "scaleX",
                    1.1f,
                    1.0f
                )
                val scaleYAnimator = ObjectAnimator.ofFloat(
                    viewHolder.itemView,
                    "scaleY",
                    1.1f,
                    1.0f
                )
                animatorSet.playTogether(scaleXAnimator, scaleYAnimator)
                animatorSet.interpolator = LinearInterpolator()
                animatorSet.duration = 50
                animatorSet.start()
                animatorSet.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        canScaleUp = true
                    }
                })
            }

            super.clearView(recyclerView, viewHolder)
            adapterImg.notifyItemChanged(viewHolder.absoluteAdapterPosition)
        }

        // Swaps neighbours one step at a time so every item between from and to shifts by one
        // place, which is what notifyItemMoved reports. For example, moving index 0 to 2 in
        // [A,B,C] gives [B,A,C] and then [B,C,A]. A drop onto the add tile returns true but
        // changes nothing.
        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            val from = viewHolder.absoluteAdapterPosition //得到拖动ViewHolder的position
            val to = target.absoluteAdapterPosition //得到目标ViewHolder的position

            if (target.itemViewType == PublishImageAdapter.ADD_TYPE) return true

            if (from < to) {
                for (i in from until to) {
                    Collections.swap(adapterImg.data, i, i + 1)
                }
            } else {
                for (i in from downTo to + 1) {
                    Collections.swap(adapterImg.data, i, i - 1)
                }
            }

            adapterImg.notifyItemMoved(from, to)

            return true
        }

        // A null holder falls back to ADD_TYPE, so calls without a holder skip super as the add
        // tile does. A real photo is dimmed to 0.7 while it is dragged.
        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            if ((viewHolder?.itemViewType?:PublishImageAdapter.ADD_TYPE) != PublishImageAdapter.ADD_TYPE) {
                if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                    viewHolder?.itemView?.alpha = 0.7f
                }
                super.onSelectedChanged(viewHolder, actionState)
            }
        }

        // Starts the 1.0 to 1.1 scale-up only once per drag, on the first draw after canScaleUp is
        // set. Its end enables the scale-down that clearView runs.
        override fun onChildDraw(
            c: Canvas,
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            dX: Float,
            dY: Float,
            actionState: Int,
            isCurrentlyActive: Boolean
        ) {
            if (viewHolder.itemViewType == PublishImageAdapter.ADD_TYPE) return

            if (canScaleUp) {
                canScaleUp = false
                //放大动画
                val animatorSet = AnimatorSet()
                val scaleXAnimator =
                    ObjectAnimator.ofFloat(
                        viewHolder.itemView,
                        "scaleX",
                        1.0f,
                        1.1f
                    )
                val scaleYAnimator =
                    ObjectAnimator.ofFloat(
                        viewHolder.itemView,
                        "scaleY",
                        1.0f,
                        1.1f
                    )
                animatorSet.playTogether(scaleXAnimator, scaleYAnimator)
                animatorSet.duration = 50
                animatorSet.interpolator = LinearInterpolator()
                animatorSet.start()
                animatorSet.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        canScaleDown = true
                    }
                })
            }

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
    })

    /**
     * Three-column grid with 12dp spacing; item taps, button taps and the drag helper all act on
     * adapterImg.
     */
    private fun initRv() {
        binding.petServeImgRv.gridLayoutManager(3, false)
            .bindItemDecoration(GridSpaceItemDecoration(12.dp2pxToInt))
            .bindAdapter(adapterImg)
            .addOnItemClickListener { _, _, position ->
                KeyboardHelper.hideKeyboard(binding.petExpelEdit)
                if (adapterImg.getItemViewType(position) == PublishImageAdapter.ADD_TYPE) {//加号
                    // Asks only for the free slots: with 4 photos the picker allows 9 - 4 = 5
                    // more.
                    openImagePicker(MAX_IMAGE_COUNT - adapterImg.data.size)
                } else { //打开预览
                    if (adapterImg.data.isEmpty()) return@addOnItemClickListener
                    // Preview gets decoded paths for all photos and opens at the tapped position.
                    val localMedias = adapterImg.data.map { decodeImgUrl(it.imagePath) }
                    PreviewUtil.publishPreview(binding.petServeImgRv, localMedias.toMutableList(), position)
                }
            }.addOnItemChildClickListener { _, view, position ->
                KeyboardHelper.hideKeyboard(binding.petExpelEdit)
                if (adapterImg.getItemViewType(position) == PublishImageAdapter.ADD_TYPE) return@addOnItemChildClickListener
                when (view.id) {
                    R.id.itemPublishDel -> {//删除
                        // Ignores taps reported without a valid position. When only one photo is
                        // left, the list is copied, emptied and set again instead of removing in
                        // place.
                        if (position != -1) {
                            if (adapterImg.data.size == 1) {
                                val data = adapterImg.data.toMutableList()
                                data.removeAt(position)
                                adapterImg.setList(data)
                            } else {
                                adapterImg.removeAt(position)
                            }
                        }
                    }
                    R.id.itemPublishModify -> {//编辑
                        // The edit result replaces the path and size at the same position, so the
                        // photo order is kept.
                        openImageEdit(adapterImg.data[position].imagePath, position)
                    }
                }
            }.addOnItemLongClickListener { _, _, _ ->
                KeyboardHelper.hideKeyboard(binding.petExpelEdit)
                // Returns false, so the long press is not reported as handled.
                false
            }
        mItemTouchHelper.attachToRecyclerView(binding.petServeImgRv)

    }

    /**
     * 选择时间 选择器
     */
    private fun initTimePicker() {
        // The date picker allows five years before and after the current date.
        val startTime = Calendar.getInstance()
        startTime.add(Calendar.YEAR, -5)
        val endTime = Calendar.getInstance()
        endTime.add(Calendar.YEAR, +5)

        datePicker = PickerUtil.initDatePicker(this, startTime, endTime, title = "计划时间") { date ->
            selectedDate = date
            // The same formatted string is shown and stored, so the label and remindPlanTime
            // always match.
            val dateStr = TimeUtil.simpleDateFormat("yyyy-MM-dd", date)
            binding.petServeTime.text = dateStr
            remindPlan.remindPlanTime = dateStr
            //两个时间戳差值
            val intervalTimes = TimeUtil.getIntervalTimes(TimeUtil.simpleDateFormat("yyyy-MM-dd", date),
                TimeUtil.simpleDateFormat("yyyy-MM-dd", Date()), SomeConstants.TimeUnit.SEC, SimpleDateFormat("yyyy-MM-dd"))

            // Both dates are cut to yyyy-MM-dd, so the time of day is ignored. A zero or negative
            // interval shows the date tip. Either way the form is marked as changed.
            isModified = true
            if (intervalTimes <= 0){
                binding.petServeDateTip.visible()
            }else{
                binding.petServeDateTip.gone()
            }
        }
    }

    /**
     * Null until initView sets it; it is updated by every date pick.
     */
    private var selectedDate:Date? = null
    /**
     * Set by medicine typing, date picks, cycle results and alert picks (the last only when a date
     * exists); onBackPressed reads it.
     */
    private var isModified = false

    /**
     * 选择时间 选择器
     */
    private lateinit var datePicker: TimePickerView
    private lateinit var pickerAlert: OptionsPickerView<String>
    /**
     * The chosen option index maps directly into AlertOp.values(). The chosen entry supplies
     * alertTime for the calendar event, the label text and the in-advance id saved with the plan.
     */
    private fun initAlertPicker() {
        val alertList = AlertOp.values()
        pickerAlert =
            PickerUtil.initOptionsPicker(this, "提醒时间") { options1, _, _ ->
                alertTime = alertList[options1].alertTime
                binding.petAlertTime.setText(alertList[options1].alertName)
                remindPlan.remindPlanInAdvance = alertList[options1].alertId
                if (selectedDate != null){
                    isModified = true
                }
            }
        pickerAlert.setPicker(alertList.map { it.alertName }.toList(), null, null)
    }
    /**
     * setAlert treats this value as minutes when it divides by 24 * 60 to get whole days, and
     * passes it on unchanged as remindTime.
     */
    private var alertTime = 0

    private fun openImageEdit(img: String, position: Int) {
        // Changes the item object in place and then refreshes the whole list, because the item's
        // path and size both change.
        ImagePickerUtil.editImage(this, img) {
            adapterImg.data[position].imagePath = it.imagePath
            adapterImg.data[position].imageWidth = it.imageWidth
            adapterImg.data[position].imageHeight = it.imageHeight
            adapterImg.notifyDataSetChanged()
        }
    }

    /**
     * 打开图片选择器
     * @param imgSize Int 还可以选择的图片数量
     */
    private fun openImagePicker(imgSize: Int) {
        ImagePickerUtil.openImagePicker(this, imgSize) {
            // New picks are appended after the existing photos, on a copy of the list that
            // replaces the adapter data.
            val data = adapterImg.data.toMutableList()
            data.addAll(it)
            adapterImg.setList(data)
        }
    }

    /**
     * Two error streams, toastMessage and removeError, share planSavedError, which closes the
     * loading dialog and shows the text. Success for save and delete each leads to a path that
     * finishes the screen.
     */
    override fun startObserve() {
        mViewModel.planSaved.observe(this){
            planSaved(it)
        }

        mViewModel.toastMessage.observe(this){
            planSavedError(it)
        }

        mViewModel.deleteSuccess.observe(this){
            deleteSaved(it)
        }

        mViewModel.removeError.observe(this){
            planSavedError(it)
        }
    }

    /**
     * Sends the plan as a one-element JSON list under "params"; isAdd picks add or update.
     * uploadImages calls it after the photo paths have been merged.
     */
    internal fun savePlan() {
        val dataMap = hashMapOf("params" to mutableListOf(remindPlan).toJson())
        if (isAdd){
            mViewModel.remindPlanAdd(dataMap)
        }else{
            mViewModel.remindPlanUpdate(dataMap)
        }
    }

    /**
     * Of the three callbacks, only the first writes to the calendar, and all three end with
     * RESULT_OK and close the screen.
     */
    private fun requestPermission() {
        PermissionUtil.requestPermissions(
            this,
            listOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR),
            {
                // After a refusal the plan is already saved, so the screen still returns RESULT_OK
                // and closes.
                addAlertsForDate(selectedDate)
                setResult(Activity.RESULT_OK)
                finish()
            },
            {
                setResult(Activity.RESULT_OK)
                finish()
            },
            {
                setResult(Activity.RESULT_OK)
                finish()
            }
        )
    }

    private fun addAlertsForDate(date: Date?) {

        // Nothing is added without a usable date: null or a time at or before the epoch is
        // skipped.
        if (date == null || date.time <= 0) return

        // The event covers 09:00 to 10:00 of the selected day, with the time of day in
        // selectedDate replaced.
        var mAlarmStart = "${TimeUtil.date2String(date , SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()))} 09:00:00"//开始时间
        var mAlarmEnd = "${TimeUtil.date2String(date , SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()))} 10:00:00"//结束时间

        setAlert(TimeUtil.string2Milliseconds(mAlarmStart), TimeUtil.string2Milliseconds(mAlarmEnd))
    }

    /**
     * 向本地日历添加提醒事件
     * @param mAlarmStart 开始时间
     * @param mAlarmEnd 结束时间
     */
    private fun setAlert(mAlarmStart: Long, mAlarmEnd: Long) {
        // Whole days by integer division. 0 to 1439 minutes give 今天, 1440 gives 明天, 2880 gives 后天,
        // and 4320 gives "3天后".
        val alertAfter = when(alertTime / (24 * 60)){
            0 -> "今天"
            1 -> "明天"
            2 -> "后天"
            else ->  ((alertTime / (24 * 60)).toString() + "天后")
        }
        val calendarEvent = CalendarEvent(
            title = petServeName,
            description = "${petName}${alertAfter}需要${petServeName}了",
            remindTime =  alertTime,
            start = mAlarmStart,
            end = mAlarmEnd
        )
        //添加事件
        CalendarProviderManager.addCalendarEvent(this, calendarEvent) { _, _ -> }
    }

    /**
     * The Boolean payload is not read. A positive interval, the same test under which the date
     * picker hides petServeDateTip, offers the calendar dialog; any other value finishes the
     * screen at once.
     */
    private fun planSaved(obj:Boolean?){
        dismissLoadingDialog()
        //判断计划时间是否已经过去了
        //两个时间戳差值
        val intervalTimes = TimeUtil.getIntervalTimes(TimeUtil.simpleDateFormat("yyyy-MM-dd", selectedDate),
            TimeUtil.simpleDateFormat("yyyy-MM-dd", Date()), SomeConstants.TimeUnit.SEC, SimpleDateFormat("yyyy-MM-dd"))

        if (intervalTimes > 0){//日历中添加提醒
            showWriteCalendarDialog()
        }else{
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * "Yes" goes on to the calendar permission request; "no" returns RESULT_OK and closes.
     */
    private fun showWriteCalendarDialog(){
        DialogUtil.showMessageDialog(
            this,
            "是否将新计划添加至本地日历提醒?",
            "是",
            "否",
            this,
            posBlock = {requestPermission()}
        ) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * Shared by the save and delete failure streams. The screen stays open so the user can try
     * again.
     */
    private fun planSavedError(error:String){
        dismissLoadingDialog()
        error.toast()
    }

    /**
     * Closes with RESULT_OK whatever the payload is, so the caller can reload its list.
     */
    private fun deleteSaved(obj:Boolean?){
        dismissLoadingDialog()
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Turns the period type and period data into a label. For example, CUSTOM_DAY with period "3"
     * shows "每3天". An unknown type leaves the current text unchanged.
     */
    private fun refreshCycleText(){
        val type = remindPlan.remindPlanPeriodType
        when{
            type == PlanCustomCycleOp.NONE.cycleId -> {
                binding.petServeCycle.setText(PlanCustomCycleOp.NONE.cycleName)
            }
            type == PlanCustomCycleOp.EVERY_DAY.cycleId -> {
                binding.petServeCycle.setText(PlanCustomCycleOp.EVERY_DAY.cycleName)
            }
            type == PlanCustomCycleOp.EVERY_WEEK.cycleId -> {
                binding.petServeCycle.setText(WeekOp.nameOf( remindPlan.remindPlanPeriod))
            }
            type == PlanCustomCycleOp.CUSTOM_DAY.cycleId -> {
                binding.petServeCycle.setText("每${remindPlan.remindPlanPeriod}天")
            }
            type == PlanCustomCycleOp.CUSTOM_WEEK.cycleId -> {
                binding.petServeCycle.setText(getSelWeekNames( remindPlan.remindPlanPeriod))
            }
        }

    }

    private fun getSelWeekNames(weekStr: String): String {
        // Splits a comma-separated day list such as "1,3", names each part through WeekOp.nameOf
        // and joins the names with "、".
        return weekStr.split(",").joinToString("、") { WeekOp.nameOf(it) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and results without data are ignored; a cycle result replaces both
        // period fields and refreshes the label.
        if (resultCode == Activity.RESULT_OK){
            if (data == null) return
            when(requestCode){
                REQUEST_CYCLE -> {
                    val planCycleEntity = data.getSerializableExtra("planCycleEntity") as PlanCycleEntity
                    remindPlan.remindPlanPeriodType = planCycleEntity.cycleId
                    remindPlan.remindPlanPeriod = planCycleEntity.cycleData
                    isModified = true
                    refreshCycleText()
                }
            }
        }
    }

    /**
     * Assigned in initView. Every click handler, picker callback and upload step reads or writes
     * this object, so none may run before initView.
     */
    internal lateinit var remindPlan:RemindPlanBean.RemindPlan

    override fun providerVMClass(): Class<PetPlanViewModel> {
        return PetPlanViewModel::class.java
    }

    /**
     * Each handler hides the keyboard first so that pickers and dialogs are not covered by it.
     */
    override fun onClick(): Unit = with(binding) {
        petServeTimeRoot.invoke {
            KeyboardHelper.hideKeyboard(petExpelEdit)
            datePicker.show()
        }

        petServeCycleRoot.invoke {
            KeyboardHelper.hideKeyboard(petExpelEdit)
            // Sends the current cycle so the cycle page can show it; the reply comes back through
            // onActivityResult with REQUEST_CYCLE.
            ARouter.getInstance().build(ARouterConstants.MINE_PET_ADD_CUSTOM_CYCLE)
                .withSerializable("planCycleEntity", PlanCycleEntity(remindPlan.remindPlanPeriodType, remindPlan.remindPlanPeriod)).navigation(this@PetPlanNormalActivity,REQUEST_CYCLE)
        }

        petAlertTimeRoot.invoke {
            KeyboardHelper.hideKeyboard(petExpelEdit)
            pickerAlert.show()
        }

        // Checks the fields in order: the date must be set for every type, and a medicine name is
        // needed only for the two deworming types. The first missing field shows its tip and stops
        // the save.
        petServeSave.invoke {
            KeyboardHelper.hideKeyboard(petExpelEdit)
            //判空
            if (remindPlan.remindPlanTime.isBlank()) {
                View.VISIBLE.also { petServeDateTip.visibility = it }
                return@invoke
            } else {
                View.GONE.also { petServeDateTip.visibility = it }
            }

            if (petServeTypeId == RemindOp.EXPEL_OUT.remindType || petServeTypeId == RemindOp.EXPEL_IN.remindType) {//除虫
                if (remindPlan.remindPlanMedicine.isBlank()) {
                    View.VISIBLE.also { petServeNameTip.visibility = it }
                    return@invoke
                } else {
                    View.GONE.also { petServeNameTip.visibility = it }
                }
            }

            // Every later path closes the loading dialog: planSaved, one of the error observers,
            // or the upload failure branch.
            SubmitPlanClickListener(this, this@PetPlanNormalActivity)(it)
        }

        petServeDel.invoke {
            KeyboardHelper.hideKeyboard(petExpelEdit)
            // After confirmation a loading dialog covers the removal of this planId. deleteSuccess
            // finishes the screen, and removeError dismisses the dialog and shows a toast.
            DialogUtil.showMessageDialog(this@PetPlanNormalActivity, getString(R.string.alert_plan_del), getString(R.string.yes), getString(R.string.no), this@PetPlanNormalActivity, posBlock = {
                showLoadingDialog()
                mViewModel.remindPlanRemove(mutableMapOf(Pair("planId", remindPlan.remindPlanId)))
            })
        }
    }

    /**
     * With unsaved changes, "save" clicks the save button, so the same checks and submission run;
     * "don't save" finishes without a result. Without changes, back works as usual.
     */
    override fun onBackPressed() {
        KeyboardHelper.hideKeyboard(binding.petExpelEdit)
        //保存确认
        if (isModified) {
            DialogUtil.showMessageDialog(
                this,
                "是否保存修改内容?",
                "保存",
                "不保存",
                this,
                posBlock = {
                    binding.petServeSave.performClick()
                },
                negBlock = {
                    finish()
                }
            )
        } else {
            super.onBackPressed()
        }
    }

    /**
     * compressList holds the local photos to upload and httpList the already remote ones. Each
     * entry keeps its grid index in originPosition. For a grid [R, L1, L2], R has index 0 and the
     * uploads p1 and p2 return in compressList order, giving "R,p1,p2".
     */
    internal fun uploadImages(compressList:List<ImageEntity>, httpList:List<ImageEntity>) {
        UploadImgAsyncTask(this,PicOssTypeOp.PHYSICAL_PIC,startBlock = { },progressBlock = { },completeBlock = { result: UploadResult ->
            if (result.isSuc) {
                // An empty upload result closes the loading dialog here; the plan is still merged
                // and saved below.
                if (result.paths.isEmpty()) dismissLoadingDialog()

                val sb = arrayOfNulls<String>(result.paths.size + httpList.size)//初始化字符数组
                val flag = httpList.isNotEmpty()// 有无远程图片

                if (flag) {//如果远程图片不为空
                    result.paths.forEachIndexed { index, str ->
                        if (compressList[index].originPosition != -1) {
                            sb[compressList[index].originPosition] = str
                        }
                    }
                    httpList.forEach {
                        if (it.originPosition != -1) {
                            sb[it.originPosition] = it.imagePath
                        }
                    }
                    remindPlan.remindPlanPhoto = sb.joinToString(",")
                }else{
                    // Without remote photos the upload order is used as it is.
                    remindPlan.remindPlanPhoto = result.paths.joinToString(",")
                }
                savePlan()

            } else {
                // A failed upload closes the dialog and skips savePlan, so nothing is saved.
                dismissLoadingDialog()
            }
        }).execute(*compressList.toTypedArray())
    }

}

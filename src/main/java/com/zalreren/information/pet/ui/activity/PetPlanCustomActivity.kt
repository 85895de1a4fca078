/*
 * Runs the screen that creates or edits one custom pet plan: a name, a start date, a repeat cycle
 * and up to five times of day. initView fills planBean, either from defaults in add mode or from
 * the "planEntity" extra in edit mode, then builds the time list and both pickers; the click
 * handlers change planBean and the list in place. Save checks the input and sends planBean to
 * PetPlanViewModel, and startObserve routes the add, update and delete results to handlers. Those
 * handlers may write local calendar events through CalendarProviderManager and keep their ids in
 * SPHelper under the plan id before closing with RESULT_OK.
 */
package com.zalreren.information.pet.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bigkoo.pickerview.view.TimePickerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalreren.information.databinding.ActivityPetPlanCustomBinding
import com.zalreren.information.mine.entity.PlanCycleEntity
import com.zalreren.information.pet.entity.PetPlanCustomTimeEntity
import com.zalreren.information.pet.entity.PlanCustomBean
import com.zalreren.information.pet.ui.adapter.PetPlanCustomTimeAdapter
import com.zalreren.information.pet.vm.PetPlanViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.constant.SomeConstants
import com.zalreren.pethelper.op.PlanCustomCycleOp
import com.zalreren.pethelper.op.WeekOp
import com.zalreren.pethelper.util.DialogUtil
import com.zalreren.pethelper.util.KeyboardHelper
import com.zalreren.pethelper.util.PermissionUtil
import com.zalreren.pethelper.util.PickerUtil
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.TimeUtil
import com.zalreren.pethelper.util.calendar.CalendarEvent
import com.zalreren.pethelper.util.calendar.CalendarProviderManager
import com.zalreren.pethelper.util.ext.addOnItemChildClickListener
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindVerticalItemNormalDecoration
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.getSpecialInputFilter
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.obtainText
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.ext.visible
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The route's isAdd, petId and petName fields are filled from intent extras by
 * PetPlanCustomActivityARouterAutowired.
 */
@Route(path = "/information/petAddCustom")
class PetPlanCustomActivity : BaseActivity<ActivityPetPlanCustomBinding, PetPlanViewModel>() {

    companion object {
        /**
         * Request code for the cycle screen opened from the repeat row; onActivityResult matches
         * on it.
         */
        const val REQUEST_CODE_PLAN_CYCLE = 101

    }

    /**
     * Passed as the first constructor argument of the new PlanCustomBean in add mode.
     */
    @Autowired(name = "petId")
    @JvmField
    var petId = ""

    @Autowired(name = "petName")
    @JvmField
    var petName = ""

    /**
     * True creates a new plan. False edits one and needs a serializable "planEntity" extra. The
     * injector keeps true when the extra is missing.
     */
    @Autowired(name = "isAdd")
    @JvmField
    var isAdd = true

    /**
     * Both pickers are created at the end of initView; touching them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pickerDate : TimePickerView

    private lateinit var pickerTime : TimePickerView

    private var isRepeatable = false

    /**
     * Stays null until initView sets it. Seeds the date picker, the recurrence end and the day of
     * every calendar event.
     */
    private var startDate : Date? = null

    /**
     * Holds the time rows plus at most one trailing row with isAdd = true; the click handlers keep
     * the list at five items or fewer.
     */
    private val timeAdapter by lazy { PetPlanCustomTimeAdapter() }
    private val timeEntities = arrayListOf<PetPlanCustomTimeEntity>()

    /**
     * Index of the row waiting for a time picker result; -1 means no row is waiting.
     */
    private var selectedTimeIndex = -1

    /**
     * Single object sent to the view model for add, update and delete; every edit on the screen
     * mutates it in place.
     */
    private lateinit var planBean : PlanCustomBean

    /**
     * Set only by onAddSuccess. A non-blank value sends requestCalendarPermission down the
     * add-reminders path and becomes the SPHelper key.
     */
    private var savedPlanId = ""
    /**
     * Event ids collected by the addCalendarEvent callbacks; addCalendarReminders stores them and
     * then clears the list.
     */
    private val calendarEventIds = mutableListOf<Long>()

    override fun getFlag(): String = "21"

    override fun initView() {
        binding.apply {
            petPlanCustomNameEdit.filters = getSpecialInputFilter(8, 2)
            KeyboardHelper.showKeyboard(petPlanCustomNameEdit)
            // Add mode starts today with the NONE cycle and cycleData "0"; the start date is
            // formatted as yyyy-MM-dd for planBean.
            if(isAdd) {
                petPlanCustomPlanRoot.visible()
                petPlanCustomDel.gone()
                val newDate = Calendar.getInstance()
                petPlanCustomDate.text = TimeUtil.simpleDateFormat("yyyy-MM-dd", newDate.time)
                startDate = newDate.time
                petPlanCustomCycle.text = PlanCustomCycleOp.NONE.cycleName
                planBean = PlanCustomBean(
                    petId,
                    cycleId = PlanCustomCycleOp.NONE.cycleId,
                    cycleData = "0",
                    startDate = TimeUtil.simpleDateFormat("yyyy-MM-dd", newDate.time)
                )
            } else {
                // Throws if the extra is missing or is not a PlanCustomBean, because the cast
                // targets a non-null type.
                planBean = intent.getSerializableExtra("planEntity") as PlanCustomBean
                petPlanCustomPlanRoot.gone()
                petPlanCustomTitleBar.setTitle(planBean.planName)
                petPlanCustomDel.visible()
                bindPlanToViews()
            }

            // Applies in both modes, so in edit mode it replaces the name bindPlanToViews just
            // set.
            intent.getStringExtra("petServeName")?.let {
                petPlanCustomNameEdit.setText(it)
                petPlanCustomNameEdit.setSelection(it.length)
            }

            // A passed date replaces startDate, planBean.startDate and the label set above.
            intent.getStringExtra("petImmuneDate")?.let {
                val date = TimeUtil.string2Date("yyyy-MM-dd", it)
                petPlanCustomDate.text = TimeUtil.simpleDateFormat("yyyy-MM-dd", date)
                startDate = date
                planBean.startDate = TimeUtil.simpleDateFormat("yyyy-MM-dd", date)
            }
        }

        // Must run after planBean is set above, because loadTimeEntries reads planBean.planTime
        // and the date picker callback writes planBean.startDate.
        initTimeRecycler()
        initDatePicker()
        initTimePicker()
    }


    override fun providerVMClass(): Class<PetPlanViewModel> = PetPlanViewModel::class.java

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled result or a null Intent leaves the cycle unchanged.
        if (resultCode == Activity.RESULT_OK && null != data) {
            when(requestCode) {
                REQUEST_CODE_PLAN_CYCLE ->{
                    //周期设置
                    val cycleEntity = data.getSerializableExtra("planCycleEntity") as PlanCycleEntity
                    // Only planBean and the label change here; nothing is saved until Save is
                    // pressed.
                    planBean.cycleId = cycleEntity.cycleId
                    planBean.cycleData = cycleEntity.cycleData
                    refreshCycleText()
                }
            }
        }
    }

    override fun onBackPressed() {
        KeyboardHelper.hideKeyboard(binding.petPlanCustomNameEdit)
        super.onBackPressed()
    }

    override fun onClick() {
        binding.apply {
            petPlanCustomDateRoot.invoke {
                KeyboardHelper.hideKeyboard(petPlanCustomNameEdit)
                val date = Calendar.getInstance()
                // Opens on the current start date, or on now while startDate is null.
                date.time = startDate ?: Calendar.getInstance().time
                pickerDate.setDate(date)
                pickerDate.show()
            }

            petPlanCustomRepeatRoot.invoke {
                KeyboardHelper.hideKeyboard(petPlanCustomNameEdit)
                // Sends the current cycle so the cycle screen can preselect it; the choice comes
                // back through REQUEST_CODE_PLAN_CYCLE.
                ARouter.getInstance()
                    .build("/information/petAddCustomCycle")
                    .withSerializable("planCycleEntity",
                        PlanCycleEntity(
                            planBean.cycleId,
                            planBean.cycleData))
                    .navigation(this@PetPlanCustomActivity,
                        REQUEST_CODE_PLAN_CYCLE
                    )
            }

            petPlanCustomDel.invoke {
                KeyboardHelper.hideKeyboard(petPlanCustomNameEdit)
                if(!isAdd) {
                    // Asks for confirmation, then deletes. The outcome arrives through
                    // deleteSuccess or removeError.
                    DialogUtil.showMessageDialog(
                        this@PetPlanCustomActivity,
                        "是否删除当前计划?",
                        "删除",
                        owner = this@PetPlanCustomActivity,
                        posBlock = {
                            showLoadingDialog()
                            mViewModel.deleteCustomPlan(planBean.planId)
                        }
                    )
                }
            }

            petPlanCustomSave.invoke {
                KeyboardHelper.hideKeyboard(petPlanCustomNameEdit)
                savePlanFromInput()
            }
        }
    }

    /**
     * Each success handler dismisses the loading dialog shown before the request, then moves on to
     * the calendar or finish step.
     */
    override fun startObserve() {
        mViewModel.addResult.observe(this) {
            onAddSuccess(it)
        }
        mViewModel.addError.observe(this) {
            onAddError(it)
        }
        mViewModel.remindPlanSuccess.observe(this) {
            onUpdateSuccess(it)
        }
        mViewModel.remindPlanMessage.observe(this) {
            onUpdateError(it)
        }
        mViewModel.deleteSuccess.observe(this) {
            onDeleteSuccess(it)
        }
        mViewModel.removeError.observe(this) {
            onDeleteError(it)
        }
    }

    private fun initDatePicker() {
        // The date picker spans five years before and five years after now.
        val startTime = Calendar.getInstance().apply {
            add(Calendar.YEAR, -5)
        }
        val endTime = Calendar.getInstance().apply {
            add(Calendar.YEAR, 5)
        }
        pickerDate = PickerUtil.initDatePicker(this, startTime, endTime, title = "开始日期") { date ->
            startDate = date
            planBean.startDate = TimeUtil.simpleDateFormat("yyyy-MM-dd", date)
            binding.petPlanCustomDate.text = planBean.startDate
            // Compares the chosen day with today in seconds through TimeUtil.getIntervalTimes.
            // finishOrAskCalendar repeats the same check to decide whether to offer the calendar
            // dialog.
            val interval = TimeUtil.getIntervalTimes(
                TimeUtil.simpleDateFormat("yyyy-MM-dd", date),
                TimeUtil.simpleDateFormat("yyyy-MM-dd", Date()),
                SomeConstants.TimeUnit.SEC,
                SimpleDateFormat("yyyy-MM-dd")
            )
            // A non-positive interval shows the tip and hides the repeat row; a positive one does
            // the reverse.
            if(interval <= 0) {
                isRepeatable = false
                binding.petPlanCustomTip.visible()
                binding.petPlanCustomRepeatRoot.gone()
            } else {
                isRepeatable = true
                binding.petPlanCustomTip.gone()
                binding.petPlanCustomRepeatRoot.visible()
            }
        }
    }

    private fun initTimePicker() {
        val startTime = Calendar.getInstance()
        val endTime = Calendar.getInstance()
        // Start and end are both the current time when passed to PickerUtil.
        pickerTime = PickerUtil.initTimePicker(
            this,
            startTime,
            endTime,
            title = "计划时间"
        ) { date ->
            if (selectedTimeIndex != -1) {
                // Writes the HH:mm time into the waiting row. Resetting the index keeps a later
                // picker result from overwriting the same row.
                timeAdapter.data[selectedTimeIndex].timeStr = TimeUtil.simpleDateFormat("HH:mm", date)
                timeAdapter.notifyItemChanged(selectedTimeIndex)
                selectedTimeIndex = -1
            }
        }
    }


    private fun initTimeRecycler() {
        binding.apply {
            petPlanCustomTimeRv.linearLayoutVertical(false)
                .bindVerticalItemNormalDecoration()
                .bindAdapter(timeAdapter)
                .addOnItemClickListener { adapter, view, position ->
                    KeyboardHelper.hideKeyboard(petPlanCustomNameEdit)
                    // view type 0 is a time entry, any other type is the "add" entry
                    if (timeAdapter.getItemViewType(position) == 0) {
                        // The picker opens preset to the next full hour, not to the row's current
                        // time.
                        selectedTimeIndex = position
                        pickerTime.setDate(getNextHourCalendarInstance())
                        pickerTime.show()
                    } else {
                        // The add row turns into an empty time row in place. A new add row is
                        // appended only while there are fewer than five items. Example: four times
                        // plus the add row is five items; clicking add gives five time rows and no
                        // add row.
                        timeAdapter.data[position] = PetPlanCustomTimeEntity("")
                        if(timeAdapter.data.size < 5) timeAdapter.data.add(PetPlanCustomTimeEntity("", true))
                        timeAdapter.notifyDataSetChanged()
                    }
                }
                .addOnItemChildClickListener({ adapter, view, position ->
                KeyboardHelper.hideKeyboard(petPlanCustomNameEdit)
                // Any child click removes that row.
                timeAdapter.removeAt(position)
                val addIndex = timeAdapter.data.any { it.isAdd }
                // Restores the add row when the list has fallen below five items and has none.
                // Example: removing one of five time rows leaves four rows, so an add row is
                // appended.
                if(timeAdapter.data.size < 5 && !addIndex) {
                    timeAdapter.data.add(PetPlanCustomTimeEntity("", true))
                    timeAdapter.notifyDataSetChanged()
                }
            })
        }

        // Fills the adapter only after it is bound to the RecyclerView.
        loadTimeEntries()

    }

    private fun bindPlanToViews() {
        binding.apply {
            petPlanCustomNameEdit.setText(planBean.planName)
            petPlanCustomNameEdit.setSelection(planBean.planName.length)
            // The stored yyyy-MM-dd start date is parsed back into startDate so the picker and the
            // recurrence rule can use it.
            startDate = TimeUtil.string2Date("yyyy-MM-dd", planBean.startDate)
            petPlanCustomDate.text = TimeUtil.simpleDateFormat("yyyy-MM-dd", startDate)
        }
        refreshCycleText()
    }

    private fun savePlanFromInput() {
        // Name and times are copied into planBean before validation, so planBean is changed even
        // when a check fails.
        planBean.planName = binding.petPlanCustomNameEdit.obtainText()
        planBean.planTime = joinPlanTimes()
        // The checks run in order and the first failure shows its toast. Example: the name "a"
        // passes the blank check and fails the two-character check.
        when {
            planBean.planName.isBlank() -> toast("请输入计划名称")
            planBean.planName.length < 2 -> toast("计划名称至少两个字符")
            planBean.startDate.isBlank() -> toast("请选择计划开始日期")
            planBean.planTime.isBlank() -> toast("请选择计划时间")
            else -> {
                showLoadingDialog()
                if (isAdd) {
                    mViewModel.addCustomPlan(planBean)
                } else {
                    mViewModel.updateCustomPlan(planBean)
                }
            }
        }
    }

    private fun getNextHourCalendarInstance(): Calendar {
        return Calendar.getInstance().apply {
            // Example: 14:35 becomes 15:00. At 23:40 it becomes 00:00 on the next day.
            add(Calendar.HOUR, 1)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
    }

    private fun joinPlanTimes(): String {
        // Skips the add row and blank rows, and keeps the first of any duplicate times. Example:
        // "08:00", "", "08:00", "19:30", add row gives "08:00,19:30".
        return timeAdapter.data
            .filter { !it.isAdd && it.timeStr.isNotBlank() }
            .distinctBy { it.timeStr }
            .joinToString(",") { it.timeStr }
    }

    /**
     * Builds an RFC 5545 RRULE string that ends one year after startDate. The UNTIL value is that
     * date as yyyyMMdd followed by T000000Z. The NONE cycle and unknown cycle ids return null.
     */
    private fun buildRecurrenceRule(): String? {
        val calendar = Calendar.getInstance()
        calendar.time = startDate!!
        calendar.add(Calendar.YEAR, 1)
        val until = TimeUtil.simpleDateFormat("yyyyMMdd", calendar.time)
        return when {
            planBean.cycleId == PlanCustomCycleOp.NONE.cycleId -> null
            planBean.cycleId == PlanCustomCycleOp.EVERY_DAY.cycleId ->
                "FREQ=DAILY;UNTIL=${until}T000000Z"
            planBean.cycleId == PlanCustomCycleOp.EVERY_WEEK.cycleId ->
                "FREQ=WEEKLY;INTERVAL=1;WKST=${WeekOp.ruleOf(planBean.cycleData)};BYDAY=${WeekOp.ruleOf(planBean.cycleData)};UNTIL=${until}T000000Z"
            // cycleData is the day interval here. Example: "3" gives
            // FREQ=DAILY;INTERVAL=3;UNTIL=….
            planBean.cycleId == PlanCustomCycleOp.CUSTOM_DAY.cycleId ->
                "FREQ=DAILY;INTERVAL=${planBean.cycleData};UNTIL=${until}T000000Z"
            planBean.cycleId == PlanCustomCycleOp.CUSTOM_WEEK.cycleId ->
                "FREQ=WEEKLY;WKST=SU;BYDAY=${joinWeekRules(planBean.cycleData)};UNTIL=${until}T000000Z"
            else -> null
        }
    }

    /**
     * Turns comma-separated week ids into their names joined by "、" for the cycle label.
     */
    private fun joinWeekNames(weekIds: String): String {
        return weekIds.split(",").joinToString("、") { WeekOp.nameOf(it) }
    }

    /**
     * Turns comma-separated week ids into rule codes joined by commas for BYDAY.
     */
    private fun joinWeekRules(weekIds: String): String {
        return weekIds.split(",").joinToString(",") { WeekOp.ruleOf(it) }
    }

    private fun refreshCycleText() {
        binding.apply {
            // An unknown cycleId leaves the current label as it is.
            when {
                planBean.cycleId == PlanCustomCycleOp.NONE.cycleId ->
                    petPlanCustomCycle.text = PlanCustomCycleOp.NONE.cycleName
                planBean.cycleId == PlanCustomCycleOp.EVERY_DAY.cycleId ->
                    petPlanCustomCycle.text = PlanCustomCycleOp.EVERY_DAY.cycleName
                planBean.cycleId == PlanCustomCycleOp.EVERY_WEEK.cycleId ->
                    petPlanCustomCycle.text = WeekOp.nameOf(planBean.cycleData)
                planBean.cycleId == PlanCustomCycleOp.CUSTOM_DAY.cycleId ->
                    petPlanCustomCycle.text = "每${planBean.cycleData}天"
                planBean.cycleId == PlanCustomCycleOp.CUSTOM_WEEK.cycleId ->
                    petPlanCustomCycle.text = joinWeekNames(planBean.cycleData)
            }
        }
    }

    private fun loadTimeEntries() {
        // Add mode starts with one time at the next full hour plus the add row.
        if (isAdd) {
            timeEntities.add(
                PetPlanCustomTimeEntity(
                    timeStr = TimeUtil.simpleDateFormat("HH:mm", getNextHourCalendarInstance().time)
                )
            )
            timeEntities.add(PetPlanCustomTimeEntity("", true))
            timeAdapter.setList(timeEntities)
        } else {
            // A blank planTime splits into a single empty string, which becomes one empty time
            // row.
            planBean.planTime.split(",").forEach {
                timeEntities.add(PetPlanCustomTimeEntity(timeStr = it))
            }
            if (timeEntities.size < 5) {
                timeEntities.add(PetPlanCustomTimeEntity("", true))
            }
            timeAdapter.setList(timeEntities)
        }
    }

    /**
     * Every branch, granted or not, finishes with RESULT_OK. The branch taken depends on the mode:
     * isDelete only removes events, a non-blank savedPlanId adds events for a new plan, and
     * otherwise the plan's old events are replaced.
     */
    private fun requestCalendarPermission(isDelete: Boolean = false) {
        PermissionUtil.requestPermissions(
            context = this,
            permissions = listOf(
                Manifest.permission.READ_CALENDAR,
                Manifest.permission.WRITE_CALENDAR
            ),
            grantBlock = {
                if(isDelete) {
                    deleteCalendarEvents(true)
                    setResult(Activity.RESULT_OK)
                    onBackPressed()
                } else if (savedPlanId.isNotBlank()) {
                    addCalendarReminders()
                    setResult(Activity.RESULT_OK)
                    onBackPressed()
                } else {
                    deleteCalendarEvents()
                    setResult(Activity.RESULT_OK)
                    onBackPressed()
                }
            },
            deniedBlock = {
                toast("需要日历读写权限才能使用")
                setResult(Activity.RESULT_OK)
                onBackPressed()
            },
            neverBlock = {
                toast("需要日历读写权限才能使用")
                setResult(Activity.RESULT_OK)
                onBackPressed()
            }
        )
    }

    /**
     * Removes the events stored under planBean.planId and clears that stored list, then adds
     * events from the current inputs unless isDelete is true. A blank planId does nothing at all,
     * so no events are added either.
     */
    private fun deleteCalendarEvents(isDelete: Boolean = false) {
        if (planBean.planId.isNotBlank()) {
            SPHelper.getCustomPlanEventIdList(planBean.planId).forEach { eventId ->
                CalendarProviderManager.deleteCalendarEvent(this, eventId)
            }
            SPHelper.deleteCustomPlanEventIds(planBean.planId)
            if(!isDelete) {
                addCalendarReminders()
            }
        }
    }

    /**
     * Makes one event per distinct time on the start date. Start equals end, and every event
     * shares the same recurrence rule.
     */
    private fun addCalendarReminders() {
        startDate?.let { date ->
            if (date.time > 0L) {
                val tempTimeStrList = binding.petPlanCustomTimeRv.let {
                    timeAdapter.data.filter { !it.isAdd && it.timeStr.isNotBlank() }
                        .map { it.timeStr }
                }
                tempTimeStrList.distinct().forEach { timeStr ->
                    val showTime = "${TimeUtil.date2String(date, SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()))} $timeStr:00"
                    val newCalendarEvent = CalendarEvent(
                        title = binding.petPlanCustomNameEdit.obtainText(),
                        description = binding.petPlanCustomNameEdit.obtainText(),
                        eventLocation = "",
                        start = TimeUtil.string2Milliseconds(showTime),
                        end = TimeUtil.string2Milliseconds(showTime),
                        rRule = buildRecurrenceRule(),
                        remindTime = 0
                    )
                    // Result -2 asks the user to grant calendar access, and -1 reports failure.
                    // Result 0 records the id only when it is not -1.
                    CalendarProviderManager.addCalendarEvent(this, newCalendarEvent) { eventId, result ->
                        when(result) {
                            -2 -> {
                                toast("请打开日历的读写权限")
                            }
                            0 -> {
                                if (eventId != -1L) {
                                    calendarEventIds.add(eventId)
                                    toast("提醒设置成功")
                                } else {
                                    toast("提醒设置失败")
                                }
                            }
                            -1 -> {
                                toast("提醒设置失败")
                            }
                        }
                    }
                }
                //保存结果
                if(savedPlanId.isNotBlank()) {
                    SPHelper.saveCustomPlan(savedPlanId, calendarEventIds)
                } else {
                    SPHelper.saveCustomPlan(planBean.planId, calendarEventIds)
                }
                calendarEventIds.clear()
            }
        }
    }

    private fun finishOrAskCalendar() {
        // Same start-date check as the date picker: a positive interval offers calendar reminders,
        // and otherwise the screen finishes at once.
        val interval = TimeUtil.getIntervalTimes(
            TimeUtil.simpleDateFormat("yyyy-MM-dd", startDate),
            TimeUtil.simpleDateFormat("yyyy-MM-dd", Date()),
            SomeConstants.TimeUnit.SEC,
            SimpleDateFormat("yyyy-MM-dd")
        )
        if (interval > 0) {
            showWriteCalendarDialog()
        } else {
            setResult(Activity.RESULT_OK)
            onBackPressed()
        }
    }

    private fun showWriteCalendarDialog() {
        // "Yes" goes through the permission flow; "no" finishes with RESULT_OK and writes no
        // events.
        DialogUtil.showMessageDialog(
            this,
            "是否将新计划添加至本地日历提醒?",
            "是",
            "否",
            this,
            posBlock = {
                requestCalendarPermission()
            },
            negBlock = {
                setResult(Activity.RESULT_OK)
                onBackPressed()
            }
        )
    }

    private fun onAddSuccess(planId: String) {
        dismissLoadingDialog()
        // Stored before finishOrAskCalendar, so the calendar flow takes the add-reminders branch
        // with this id.
        savedPlanId = planId
        finishOrAskCalendar()
        LiveEventBus.get<String>("refreshCustomPlanList").post("")
    }

    private fun onAddError(message: String) {
        dismissLoadingDialog()
        toast(message)
    }

    private fun onUpdateSuccess(success: Boolean?) {
        dismissLoadingDialog()
        // savedPlanId stays blank after an update, so the calendar flow replaces the plan's stored
        // events.
        finishOrAskCalendar()
        LiveEventBus.get<String>("refreshCustomPlanList").post("")
        LiveEventBus.get<String>("refreshCustomHistoryList").post("")
    }

    private fun onUpdateError(message: String) {
        dismissLoadingDialog()
        toast(message)
    }

    private fun onDeleteSuccess(success: Boolean?) {
        dismissLoadingDialog()
        // Passing true removes the plan's stored calendar events without adding new ones.
        requestCalendarPermission(true)
        LiveEventBus.get<String>("refreshCustomPlanList").post("")
        LiveEventBus.get<String>("closeCustomPlanHistory").post("")
    }

    private fun onDeleteError(message: String) {
        dismissLoadingDialog()
        toast(message)
    }

    override fun getExtraParameter(): MutableMap<String, String> {
        return mutableMapOf("type" to "-1")
    }

}

/*
 * Lets a user create or edit a three-dose immunization reminder plan for one pet, reached through
 * an ARouter route. Route arguments fill the autowired fields, and initData either loads three
 * existing RemindPlan objects or seeds three new ones. Click handling opens date and alert pickers
 * that write into those plans and into the shared date and alert-offset fields. Picking an earlier
 * dose's date moves the later doses 21 days apart. Saving uploads any locally picked images, puts
 * the combined URL list on all three plans and sends them as one JSON payload through
 * PetRecordViewModel. On success the user may add calendar events before the screen finishes with
 * RESULT_OK.
 */
package com.zalreren.information.pet.ui.activity

import android.Manifest
import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.hitomi.tilibrary.transfer.Transferee
import com.zalreren.common.UploadImgAsyncTask
import com.zalreren.common.ui.adapter.PublishImageAdapter
import com.zalreren.common.util.ImagePickerUtil
import com.zalreren.information.R
import com.zalreren.information.pet.entity.RemindPlan
import com.zalreren.information.pet.vm.PetRecordViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.entity.ImageEntity
import com.zalreren.pethelper.op.AlertOp
import com.zalreren.pethelper.op.PicOssTypeOp
import com.zalreren.pethelper.op.RemindCycleOp
import com.zalreren.pethelper.util.DialogUtil
import com.zalreren.pethelper.util.HtmlUtil
import com.zalreren.pethelper.util.PermissionUtil
import com.zalreren.pethelper.util.PickerUtil
import com.zalreren.pethelper.util.TimeUtil
import com.zalreren.pethelper.util.calendar.CalendarEvent
import com.zalreren.pethelper.util.calendar.CalendarProviderManager
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnItemLongClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindItemDecoration
import com.zalreren.pethelper.util.ext.clicksThrottleFirst
import com.zalreren.pethelper.util.ext.decodeImgUrl
import com.zalreren.pethelper.util.ext.dp2pxToInt
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.gridLayoutManager
import com.zalreren.pethelper.util.ext.imageStrToImages
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.view.decoration.GridSpaceItemDecoration
import kotlinx.android.synthetic.main.activity_pet_immune.*
import com.vansz.glideimageloader.GlideImageLoader
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.hitomi.tilibrary.transfer.TransferConfig
import com.hitomi.tilibrary.style.index.NumberIndexIndicator
import com.hitomi.tilibrary.style.progress.ProgressPieIndicator
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The screen has three parallel rows (first, second, third dose), each with a date field, an alert
 * field, a RemindPlan, a Date and an alert offset kept in the matching field trio below.
 */
@Route(path = "/information/petAddImmune")
class PetImmuneActivity : BaseActivity<PetRecordViewModel>() {

    /**
     * ALERT_FIRST to ALERT_THIRD identify the three rows in the picker callbacks, and DAYS_AFTER
     * is the gap in days between consecutive doses.
     */
    companion object {
        /**
         * The image grid accepts at most this many pictures in total.
         */
        private const val MAX_IMAGES = 9
        /**
         * With this gap, a first dose on day D gives a second dose on D+21 and a third on D+42
         * (see computeNextDate).
         */
        private const val DAYS_AFTER = 21
        private const val ALERT_FIRST = 1
        private const val ALERT_SECOND = 2
        private const val ALERT_THIRD = 3
    }

    @Autowired(name = "petId")
    @JvmField var petId: String = ""

    @Autowired(name = "petName")
    @JvmField var petName: String = ""

    @Autowired(name = "petServeName")
    @JvmField var petServeName: String = ""

    @Autowired(name = "petRemindTypeId")
    @JvmField var petRemindTypeId: String = ""

    @Autowired(name = "petServeTypeId")
    @JvmField var petServeTypeId: String = ""

    /**
     * Holding exactly three plans puts the screen in edit mode (see initData). Any other size
     * starts a new plan.
     */
    @Autowired(name = "remindPlanBean")
    @JvmField var remindPlans: ArrayList<RemindPlan> = arrayListOf()

    @Autowired(name = "petServeTip")
    @JvmField var petServeTip: String = ""

    /**
     * Decides whether the delete button is shown and whether submitPlans calls add or update.
     */
    @Autowired(name = "isAdd")
    @JvmField var isAdd: Boolean = true

    /**
     * Set only by initData. Delete does nothing while this is true, whatever isAdd says.
     */
    private var newPlan = true
    /**
     * The plans sent on save. In edit mode initData replaces them with the passed-in objects, so
     * edits change those objects in place.
     */
    private var firstPlan = RemindPlan()
    private var secondPlan = RemindPlan()
    private var thirdPlan = RemindPlan()

    private lateinit var pickerTime: TimePickerView
    private lateinit var pickerAlert: OptionsPickerView<String>

    /**
     * Null until a date is picked or loaded. Null dates skip calendar scheduling and keep alert
     * changes from marking the screen as changed.
     */
    private var firstDate: Date? = null
    private var secondDate: Date? = null
    private var thirdDate: Date? = null

    /**
     * Drives the save button's enabled state and the back-press prompt.
     */
    private var hasChanges = false

    private val transfereeLazy = lazy { Transferee.getDefault(this) }
    private val transferee by transfereeLazy

    private val imageAdapterLazy = lazy { PublishImageAdapter() }
    private val imageAdapter by imageAdapterLazy

    /**
     * Alert offsets copied from AlertOp.alertTime. addCalendarReminder divides them by 1440 to
     * label the day.
     */
    private var firstAlertTime = 0
    private var secondAlertTime = 0
    private var thirdAlertTime = 0

    override fun getLayoutResId(): Int = R.layout.activity_pet_immune


    override fun providerVMClass(): Class<PetRecordViewModel> = PetRecordViewModel::class.java

    /**
     * Builds the static UI. Plan data is filled in later by initData.
     */
    override fun initView() {
        immuneBar.setTitle(petServeName)

        // The tip is shown only if text remains after HTML flags are stripped, so a tip made only
        // of markup stays hidden.
        if (HtmlUtil.replaceHtmlFlag(petServeTip).isNotBlank()) {
            immuneTipRoot.visible()
            immuneTip.text = Html.fromHtml(petServeTip)
        } else {
            immuneTipRoot.gone()
        }

        // Before any first date is chosen, both later rows show the same 21-day hint text.
        immuneSecondTime.text = String.format(getString(R.string.pet_serve_immune), DAYS_AFTER)
        immuneThirdTime.text = String.format(getString(R.string.pet_serve_immune), DAYS_AFTER)

        if (isAdd) immuneDel.gone() else immuneDel.visible()

        // The image viewer config is bound to the grid so full-screen preview can animate from the
        // tapped cell.
        val pictureSelector = TransferConfig.build()
            .setProgressIndicator(ProgressPieIndicator())
            .setIndexIndicator(NumberIndexIndicator())
            .setImageLoader(GlideImageLoader.with(this))
            .setJustLoadHitPage(true)
            .bindRecyclerView(petServeImgRv, R.id.itemPublishImgVideo)

        // Three-column grid with 12dp spacing.
        petServeImgRv.gridLayoutManager(3, false)
            .bindItemDecoration(GridSpaceItemDecoration(12.dp2pxToInt))
            .bindAdapter(imageAdapter)
            .addOnItemClickListener { _, _, position ->
                // view type 1 is the "add image" cell
                if (imageAdapter.getItemViewType(position) == 1) {
                    // Only the remaining capacity is offered. With 4 images already present, the
                    // picker allows 5 more.
                    openImagePicker(MAX_IMAGES - imageAdapter.data.size)
                } else {
                    if (imageAdapter.data.isNotEmpty()) {
                        // The preview list is rebuilt on every tap so it always matches the
                        // adapter's current images.
                        val imgUrls = imageAdapter.data.map { it.imagePath.decodeImgUrl() }
                        //设置图片集合
                        pictureSelector.setSourceUrlList(imgUrls)
                        pictureSelector.setNowThumbnailIndex(position)
                        //跳转图片浏览预览页
                        transferee.apply(pictureSelector).show()
                    }
                }
            }
            .addOnItemLongClickListener { _, _, position ->
                if (imageAdapter.getItemViewType(position) != 1) {
                    // A long press on a real image opens the editor for that image. The add cell
                    // ignores long presses.
                    openImageEditor(imageAdapter.data[position].imagePath, position)
                }
            }

        initAlertPicker()
        bindClickListeners(
            immuneFirstTime,
            immuneFirstAlert,
            immuneSecondTime,
            immuneSecondAlert,
            immuneThirdTime,
            immuneThirdAlert,
            immuneSave,
            immuneDel
        )
    }

    /**
     * Each view's throttled click stream is routed into clickHandler, so rapid repeated taps cause
     * one action.
     */
    private fun bindClickListeners(vararg views: View) {
        views.forEach { view ->
            view.clicksThrottleFirst().subscribe { clickHandler(view) }
        }
    }

    /**
     * One options picker is shared by all three alert rows. selectedAlertIndex, set in
     * clickHandler just before show(), tells the callback which row to update.
     */
    private fun initAlertPicker() {
        // The enum order defines the picker indices, so `first` in the callback indexes this same
        // list.
        val alertArr = AlertOp.values().toList()
        pickerAlert = PickerUtil.initOptionsPicker(this) { first: Int, _: Int, _: Int ->
            when (selectedAlertIndex) {
                ALERT_FIRST -> {
                    immuneFirstAlert.text = alertArr[first].alertName
                    firstAlertTime = alertArr[first].alertTime
                    firstPlan.remindPlanInAdvance = alertArr[first].alertId
                    // An alert change counts as a change only once that row has a date.
                    if (firstDate != null) {
                        hasChanges = true
                        updateSaveButton()
                    }
                }
                ALERT_SECOND -> {
                    immuneSecondAlert.text = alertArr[first].alertName
                    secondAlertTime = alertArr[first].alertTime
                    secondPlan.remindPlanInAdvance = alertArr[first].alertId
                    if (secondDate != null) {
                        hasChanges = true
                        updateSaveButton()
                    }
                }
                ALERT_THIRD -> {
                    immuneThirdAlert.text = alertArr[first].alertName
                    thirdAlertTime = alertArr[first].alertTime
                    thirdPlan.remindPlanInAdvance = alertArr[first].alertId
                    if (thirdDate != null) {
                        hasChanges = true
                        updateSaveButton()
                    }
                }
            }
        }
        val optionsItems = alertArr.map { it.alertName }
            .toList()

        pickerAlert.setPicker(optionsItems, null, null)
        // The picker starts on the first option until a row reopens it at its stored value.
        pickerAlert.setSelectOptions(0)
    }

    /**
     * 弹出提醒设置条件
     */
    private var selectedAlertIndex = 0

    /**
     * A new time picker is built on every open, so each row gets its own date range and callback
     * type.
     */
    private fun initTimePicker(type: Int, startDate: Calendar, endDate: Calendar) {
        pickerTime = PickerUtil.initTimePicker(this, startDate, endDate) { date: Date ->
            when (type) {
                // Choosing the first date cascades: the second becomes first+21 and the third
                // becomes second+21, then the later rows become editable.
                ALERT_FIRST -> {
                    firstDate = date
                    immuneFirstTime.text = TimeUtil.simpleDateFormat("yyyy-MM-dd", date)
                    applyAlertDate(ALERT_FIRST, firstDate)
                    secondDate = computeNextDate(firstDate)
                    immuneSecondTime.text = TimeUtil.simpleDateFormat("yyyy-MM-dd", secondDate)
                    applyAlertDate(ALERT_SECOND, secondDate)
                    thirdDate = computeNextDate(secondDate)
                    immuneThirdTime.text = TimeUtil.simpleDateFormat("yyyy-MM-dd", thirdDate)
                    applyAlertDate(ALERT_THIRD, thirdDate)
                    resetTimeColors()
                }
                // Choosing the second date recomputes only the third. The first date is left
                // unchanged.
                ALERT_SECOND -> {
                    secondDate = date
                    immuneSecondTime.text = TimeUtil.simpleDateFormat("yyyy-MM-dd", date)
                    applyAlertDate(ALERT_SECOND, secondDate)
                    thirdDate = computeNextDate(secondDate)
                    immuneThirdTime.text = TimeUtil.simpleDateFormat("yyyy-MM-dd", thirdDate)
                    applyAlertDate(ALERT_THIRD, thirdDate)
                }
                ALERT_THIRD -> {
                    thirdDate = date
                    immuneThirdTime.text = TimeUtil.simpleDateFormat("yyyy-MM-dd", date)
                    applyAlertDate(ALERT_THIRD, thirdDate)
                }
            }
            // Any date pick marks the screen as changed, whichever row it came from.
            hasChanges = true
            updateSaveButton()
        }
    }

    /**
     * Writes the formatted date into the row's plan and enables that row's alert field only when
     * the date is strictly after the current moment. A null date leaves the alert field disabled.
     */
    private fun applyAlertDate(alert: Int, date: Date?) {
        val calendar = Calendar.getInstance()
        val now = calendar.time
        val future = date != null && date > now

        when (alert) {
            ALERT_FIRST -> {
                val tv = immuneFirstAlert
                updateAlertView(tv, future)
                firstPlan.remindPlanTime = TimeUtil.simpleDateFormat("yyyy-MM-dd", date)
            }
            ALERT_SECOND -> {
                val tv = immuneSecondAlert
                updateAlertView(tv, future)
                secondPlan.remindPlanTime = TimeUtil.simpleDateFormat("yyyy-MM-dd", date)
            }
            ALERT_THIRD -> {
                val tv = immuneThirdAlert
                updateAlertView(tv, future)
                thirdPlan.remindPlanTime = TimeUtil.simpleDateFormat("yyyy-MM-dd", date)
            }
        }
    }

    /**
     * Enabled alert fields use the primary text color and disabled ones use the hint color.
     */
    private fun updateAlertView(tv: TextView, enabled: Boolean) {
        tv.isEnabled = enabled
        if (enabled) {
            tv.setTextColor(getCol(R.color.primary_text))
        } else {
            tv.setTextColor(getCol(R.color.hint_text))
        }
    }

    /**
     * Save is both selected (for styling) and enabled only while hasChanges is true.
     */
    private fun updateSaveButton() {
        immuneSave.apply {
            isSelected = hasChanges
            isEnabled = hasChanges
        }
    }

    /**
     * Enables the second and third date fields and restores their normal colors. It runs after a
     * first date is chosen or plans are loaded.
     */
    private fun resetTimeColors() {
        immuneSecondTitle.setTextColor(getCol(R.color.minor_text))
        immuneSecondTime.isEnabled = true
        immuneSecondTime.setTextColor(getCol(R.color.primary_text))
        immuneThirdTitle.setTextColor(getCol(R.color.minor_text))
        immuneThirdTime.isEnabled = true
        immuneThirdTime.setTextColor(getCol(R.color.primary_text))
    }

    /**
     * Dispatches taps by view identity. Every view passed to bindClickListeners needs a branch
     * here, or its taps are ignored.
     */
    private fun clickHandler(view: View) {
        when (view) {
            immuneFirstTime -> {
                // The first date can be chosen from today up to ten years ahead.
                initTimePicker(
                    ALERT_FIRST,
                    Calendar.getInstance(),
                    Calendar.getInstance().apply { add(Calendar.YEAR, 10) }
                )
                pickerTime.show()
            }
            immuneSecondTime -> {
                // Later doses cannot be chosen earlier than 21 days from today.
                initTimePicker(
                    ALERT_SECOND,
                    Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, DAYS_AFTER) },
                    Calendar.getInstance().apply { add(Calendar.YEAR, 10) }
                )
                pickerTime.show()
            }
            immuneThirdTime -> {
                initTimePicker(
                    ALERT_THIRD,
                    Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, DAYS_AFTER) },
                    Calendar.getInstance().apply { add(Calendar.YEAR, 10) }
                )
                pickerTime.show()
            }
            immuneFirstAlert -> {
                selectedAlertIndex = ALERT_FIRST
                // Reopens the picker at the option whose index equals the row's stored alert id.
                pickerAlert.setSelectOptions(firstPlan.remindPlanInAdvance.toInt())
                pickerAlert.show()
            }
            immuneSecondAlert -> {
                selectedAlertIndex = ALERT_SECOND
                pickerAlert.setSelectOptions(secondPlan.remindPlanInAdvance.toInt())
                pickerAlert.show()
            }
            immuneThirdAlert -> {
                selectedAlertIndex = ALERT_THIRD
                pickerAlert.setSelectOptions(thirdPlan.remindPlanInAdvance.toInt())
                pickerAlert.show()
            }
            immuneSave -> {
                showLoadingDialog()
                val httpList = mutableListOf<String>() // images that are already uploaded
                val localImages = mutableListOf<ImageEntity>() // newly picked images

                // Entries starting with "http" are treated as already uploaded and kept as-is.
                // Everything else is uploaded first.
                imageAdapter.data.forEach { img ->
                    if (img.imagePath.startsWith("http"))
                        httpList.add(img.imagePath)
                    else
                        localImages.add(img)
                }

                if (localImages.isNotEmpty()) {
                    uploadImages(localImages, httpList)
                } else {
                    // With no new images, the plans are saved straight away with the kept URLs. An
                    // empty list joins to an empty string.
                    val urls = httpList.joinToString(",")
                    firstPlan.remindPlanPhoto  = urls
                    secondPlan.remindPlanPhoto = urls
                    thirdPlan.remindPlanPhoto  = urls
                    submitPlans()
                }
            }
            immuneDel -> {
                if (!newPlan) {
                    showLoadingDialog()
                    // All passed-in plans are deleted together. removeSuccess then closes the
                    // screen.
                    mViewModel.deleteRemindPlan(remindPlans)
                }
            }
        }
    }

    /**
     * Schedules a 09:00–10:00 event on the plan's day. Null dates and dates at or before epoch
     * zero are skipped.
     */
    private fun scheduleAlertEvents(date: Date?, afterTime: Int) {
        if (date != null && date.time > 0) {
            val alertStart = TimeUtil.date2String(date, SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())) + " 09:00:00"
            val alertEnd   = TimeUtil.date2String(date, SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())) + " 10:00:00"
            addCalendarReminder(
                TimeUtil.string2Milliseconds(alertStart),
                TimeUtil.string2Milliseconds(alertEnd),
                afterTime
            )
        }
    }

    /**
     * Returns date + 21 days. For a null or non-positive date it returns the current time with no
     * offset added.
     */
    private fun computeNextDate(date: Date?): Date {
        val calendar = Calendar.getInstance()
        if (date != null && date.time > 0) {
            calendar.time = date
            calendar.add(Calendar.DAY_OF_MONTH, DAYS_AFTER)
        }
        return calendar.time
    }

    /**
     * Must run after initView, because it writes into the views and the adapter set up there.
     */
    override fun initData() {
        if (remindPlans.isNotEmpty() && remindPlans.size == 3) {
            newPlan = false
            // load existing plans
            firstPlan  = remindPlans[0]
            secondPlan = remindPlans[1]
            thirdPlan  = remindPlans[2]

            immuneFirstTime.text  = firstPlan.remindPlanTime
            immuneSecondTime.text = secondPlan.remindPlanTime
            immuneThirdTime.text  = thirdPlan.remindPlanTime

            // Each stored alert id is turned back into its display name and offset through
            // AlertOp.typeOf.
            immuneFirstAlert.text  = AlertOp.typeOf(firstPlan.remindPlanInAdvance).alertName
            firstAlertTime         = AlertOp.typeOf(firstPlan.remindPlanInAdvance).alertTime
            immuneSecondAlert.text = AlertOp.typeOf(secondPlan.remindPlanInAdvance).alertName
            secondAlertTime        = AlertOp.typeOf(secondPlan.remindPlanInAdvance).alertTime
            immuneThirdAlert.text  = AlertOp.typeOf(thirdPlan.remindPlanInAdvance).alertName
            thirdAlertTime         = AlertOp.typeOf(thirdPlan.remindPlanInAdvance).alertTime

            // The Date fields are parsed back from the plan strings so that cascading and calendar
            // scheduling work without a new pick.
            firstDate  = TimeUtil.string2Date("yyyy-MM-dd", firstPlan.remindPlanTime)
            secondDate = TimeUtil.string2Date("yyyy-MM-dd", secondPlan.remindPlanTime)
            thirdDate  = TimeUtil.string2Date("yyyy-MM-dd", thirdPlan.remindPlanTime)

            resetTimeColors()
            updateAlertView(immuneFirstAlert, true)
            updateAlertView(immuneSecondAlert, true)
            updateAlertView(immuneThirdAlert, true)

            // Images come from the first plan only, because saving writes the same photo string to
            // all three.
            if (firstPlan.remindPlanPhoto.isNotEmpty()) {
                imageAdapter.setList(firstPlan.remindPlanPhoto.imageStrToImages())
            }

            // A loaded plan starts as changed, so save is enabled and back press prompts straight
            // away.
            hasChanges = true
            updateSaveButton()
        } else {
            // New plans share the type id, pet id and cycle length from RemindCycleOp.CGQ. Dates
            // and alerts come from the pickers.
            newPlan = true
            // initialize new plan
            firstPlan.remindPlanTypeId  = petRemindTypeId
            firstPlan.remindPlanPetId   = petId
            firstPlan.remindPlanPeriod  = RemindCycleOp.CGQ.days.toString()
            secondPlan.remindPlanTypeId = petRemindTypeId
            secondPlan.remindPlanPetId  = petId
            secondPlan.remindPlanPeriod = RemindCycleOp.CGQ.days.toString()
            thirdPlan.remindPlanTypeId  = petRemindTypeId
            thirdPlan.remindPlanPetId   = petId
            thirdPlan.remindPlanPeriod  = RemindCycleOp.CGQ.days.toString()
        }
    }

    /**
     * Picked images are appended after the existing ones. Setting a new list refreshes the grid.
     */
    private fun openImagePicker(imageCount: Int) {
        ImagePickerUtil.pickImages(this, imageCount) { result ->
            val currentImages = imageAdapter.data.toMutableList()
            currentImages.addAll(result)
            imageAdapter.setList(currentImages)
        }
    }

    /**
     * The edited result replaces path and size in place at the same position, then the whole grid
     * is redrawn.
     */
    private fun openImageEditor(image: String, position: Int) {
        ImagePickerUtil.editImage(this, image) { imageResult ->
            imageAdapter.data[position].apply {
                imagePath   = imageResult.imagePath
                imageWidth  = imageResult.imageWidth
                imageHeight = imageResult.imageHeight
            }
            imageAdapter.notifyDataSetChanged()
        }
    }

    /**
     * All three plans go out together as one JSON array under the "params" key. isAdd, not
     * newPlan, picks add versus update.
     */
    private fun submitPlans() {
        val planList = mutableListOf(firstPlan, secondPlan, thirdPlan)
        val json = Gson().toJson(planList)

        if (isAdd) {
            mViewModel.addRemindPlan(hashMapOf("params" to json))
        } else {
            mViewModel.updateRemindPlan(hashMapOf("params" to json))
        }
    }

    /**
     * Uploads the local images in the background. The resulting URLs are appended after the kept
     * http ones before the plans are saved.
     */
    private fun uploadImages(compressed: List<ImageEntity>, httpImages: List<String>) {
        UploadImgAsyncTask(
            this,
            PicOssTypeOp.IMMUNE_PIC,
            onStart = {},
            onProgress = {}
        ) { ossResult ->
            if (ossResult.succeeded()) {
                if (ossResult.uploadedUrls().isEmpty()) {
                    dismissLoadingDialog()
                }
                val urls = if (httpImages.isNotEmpty()) {
                    // Kept URLs come first. Two kept URLs and one upload give three
                    // comma-separated entries.
                    val joined = httpImages.joinToString(",") + "," + ossResult.uploadedUrls().joinToString(",")
                    joined
                } else {
                    ossResult.uploadedUrls().joinToString(",")
                }
                firstPlan.remindPlanPhoto  = urls
                secondPlan.remindPlanPhoto = urls
                thirdPlan.remindPlanPhoto  = urls
                submitPlans()
            } else {
                // A failed upload only closes the loading dialog. Nothing is saved and the user
                // stays on the screen.
                dismissLoadingDialog()
            }
        }.execute(*compressed.toTypedArray())
    }

    /**
     * Every result closes the loading dialog. Errors are shown as toasts and leave the screen open
     * for a retry.
     */
    override fun startObserve() {
        mViewModel.apply {
            saveSuccess.observe(this@PetImmuneActivity, Observer {
                dismissLoadingDialog()
                // offer to write the saved plan into the local calendar
                showWriteCalendarDialog()
            })
            saveError.observe(this@PetImmuneActivity, Observer    {
                dismissLoadingDialog()
                toast(it)
            })
            removeSuccess.observe(this@PetImmuneActivity, Observer {
                dismissLoadingDialog()
                // RESULT_OK lets the caller know the plan list changed.
                setResult(RESULT_OK)
                finish()
            })
            removeError.observe(this@PetImmuneActivity, Observer   {
                dismissLoadingDialog()
                toast(it)
            })
        }
    }

    /**
     * Whether permission is granted or denied, the plan is already saved, so both paths finish
     * with RESULT_OK. Only a grant writes calendar events.
     */
    private fun requestCalendarPermission() {
        PermissionUtil.requestPermissions(
            this,
            listOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR),
            "为了防止错过宠物计划提醒，我们需要申请日历权限，在本地日历添加提醒事项",
            {
                // Each dose gets its own event, using that row's alert offset.
                scheduleAlertEvents(firstDate, firstAlertTime)
                scheduleAlertEvents(secondDate, secondAlertTime)
                scheduleAlertEvents(thirdDate, thirdAlertTime)
                setResult(RESULT_OK)
                finish()
            },
            {
                toast("需要日历读写权限才能使用")
                setResult(RESULT_OK)
                finish()
            }
        )
    }

    /**
     * 提示录入日历,需要权限
     */
    private fun showWriteCalendarDialog() {
        // Declining calendar entry still finishes with RESULT_OK, because the save has already
        // succeeded.
        DialogUtil.showMessageDialog(
            this,
            "是否将新计划添加至本地日历提醒?",
            "是",
            "否",
            this,
            onPositiveClickLister = { requestCalendarPermission() },
            onNegativeClickLister = {
                setResult(RESULT_OK)
                finish()
            }
        )
    }

    /**
     * Adds a reminder event for the plan to the local calendar.
     */
    private fun addCalendarReminder(alertStart: Long, alertEnd: Long, afterTime: Int) {
        // Integer division by 1440 (minutes in a day) gives the day label. 0 means today, 1
        // tomorrow and 2 the day after. 4320 gives 3, which becomes "3天后".
        val dayLabel = when (afterTime / 1440) {
            0 -> "今天"
            1 -> "明天"
            2 -> "后天"
            else -> "${afterTime / 1440}天后"
        }
        // The event title is the service name, and the description joins pet name, day label and
        // service name. afterTime is passed into the event's reminder slot.
        val calendarEvent = CalendarEvent(
            0L,
            0L,
            petServeName,
            "$petName" + dayLabel + "需要${petServeName}了",
            "",
            0,
            0,
            alertStart,
            alertEnd,
            null,
            null,
            null,
            0,
            0,
            0,
            0,
            null,
            null,
            0,
            0,
            null,
            null,
            afterTime,
            null
        )
        // Only results 0, -1 and -2 produce a toast. Any other result stays silent.
        when (CalendarProviderManager.addCalendarEvent(this, calendarEvent)) {
            0 -> toast("提醒设置成功")
            -1 -> toast("提醒设置失败")
            -2 -> toast("请打开日历的读写权限")
        }
    }



    /**
     * Unsaved changes trigger a prompt. Choosing save simulates a tap on the save button, and
     * choosing not to save finishes without setting a result.
     */
    override fun onBackPressed() {
        if (hasChanges) {
            DialogUtil.showMessageDialog(
                this,
                "是否保存修改内容?",
                "保存",
                "不保存",
                this,
                onPositiveClickLister = { immuneSave.performClick() },
                onNegativeClickLister = { finish() }
            )
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // The preview viewer is released before the activity is torn down.
        transferee.destroy()
        super.onDestroy()
    }

}

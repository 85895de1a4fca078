/*
 * Drives a screen that creates or edits one pet reminder plan. The route extras fill the fields.
 * initView then builds the form either from fresh defaults or from the first RemindPlan passed in,
 * and the three pickers write each choice straight into remindPlan. Saving turns that plan into a
 * one-element JSON list and sends it through the view model. For the exam type, local photos are
 * first compressed and uploaded. The view model's save and remove LiveData finish the flow: a
 * successful save offers a local calendar event, and each closing branch returns RESULT_OK.
 */
package com.zalreren.information.pet.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.text.Html
import android.view.View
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
import com.zalreren.pethelper.op.RemindOp
import com.zalreren.pethelper.util.DialogUtil
import com.zalreren.pethelper.util.HtmlUtil
import com.zalreren.pethelper.util.KeyboardHelper
import com.zalreren.pethelper.util.LubanUtil
import com.zalreren.pethelper.util.PermissionUtil
import com.zalreren.pethelper.util.PickerUtil
import com.zalreren.pethelper.util.TimeUtil
import com.zalreren.pethelper.util.calendar.CalendarEvent
import com.zalreren.pethelper.util.calendar.CalendarProviderManager
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnItemLongClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindItemDecoration
import com.zalreren.pethelper.util.ext.changeInt
import com.zalreren.pethelper.util.ext.clicksThrottleFirst
import com.zalreren.pethelper.util.ext.decodeImgUrl
import com.zalreren.pethelper.util.ext.getDp2pxToInt
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.gridLayoutManager
import com.zalreren.pethelper.util.ext.imageStrToImages
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.view.decoration.GridSpaceItemDecoration
import com.zalreren.pethelper.view.popWindow.OperatePicDialog
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.hitomi.tilibrary.transfer.TransferConfig
import kotlinx.android.synthetic.main.activity_pet_serve.*
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.jvm.JvmField

//添加具体服务
@Route(path = "/information/petAddServe")
class PetServeActivity: BaseActivity<PetRecordViewModel>() {

    /**
     * Route extras filled by the injector. A field keeps the default shown here when its extra is
     * absent.
     */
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
    @Autowired(name = "petServeTip")
    @JvmField
    var serveTip: String = ""
    /**
     * When true, the delete button is hidden, defaults are written into remindPlan, and savePlan
     * calls addRemindPlan instead of updateRemindPlan.
     */
    @Autowired(name = "isAdd")
    @JvmField
    var isAdd: Boolean = true

    /**
     * Only element 0 is used, as the plan being edited. An empty list means a new RemindPlan is
     * created in initView.
     */
    @Autowired(name = "remindPlanBean")
    @JvmField
    var remindPlanBean: MutableList<RemindPlan> = mutableListOf()

    private lateinit var pickerTime: TimePickerView
    private lateinit var pickerAlert: OptionsPickerView<String>
    private lateinit var pickerCycle: OptionsPickerView<String>
    /**
     * addToCalendar divides this by 1440 to get a day count, so it is handled as minutes. It is
     * passed to the calendar event unchanged.
     */
    private var alertTime: Int = 0

    /**
     * The one plan object that every picker callback and save path mutates. It is assigned in
     * initView after the pickers are built, and the pickers only read it from their callbacks.
     */
    private lateinit var remindPlan: RemindPlan

    /**
     * Created on first access, and released in onDestroy.
     */
    private val transferee: Transferee by lazy {
        Transferee.getDefault(this)
    }

    /**
     * The photo grid adapter, capped at maxImageCount (9) entries.
     */
    private val adapterImg by lazy {
        PublishImageAdapter().setMaxCount(maxImageCount)
    }

    /**
     * Presets the time picker and gives the calendar event its day. When null, the picker opens at
     * the current time and scheduleReminders adds nothing.
     */
    private var planDate: Date? = null

    @SuppressLint("SetTextI18n")
    override fun initView() {
        petServeBar.title = petServeName

        // The tip section is shown only when replaceHtmlFlag leaves non-blank text, and the raw
        // HTML is then rendered with Html.fromHtml.
        if (HtmlUtil.replaceHtmlFlag(serveTip).isNotBlank()) {
            petServeTipRoot.visible()
            petServeTip.text = Html.fromHtml(serveTip)
        } else {
            petServeTipRoot.gone()
        }

        if (petServeTypeId == RemindOp.EXPEL_IN.remindType || petServeTypeId == RemindOp.EXPEL_OUT.remindType) {
            petExpelRoot.visible()
            petExpelLine.visible()
            petAlertTime.text = RemindCycleOp.TZ.cycleName
        } else if (petServeTypeId == RemindOp.EXAM.remindType) {
            petExpelRoot.gone()
            petExpelLine.gone()
            petServeExamRoot.visible()
            petServeExamLine.visible()

            initRv()
        } else {
            petExpelRoot.gone()
            petExpelLine.gone()
        }

        if (isAdd) {
            petServeDel.gone()
        } else {
            petServeDel.visible()
        }

        // The pickers must exist before setSelectOptions below and before any click can call show
        // on them.
        initTimePicker()
        initAlertPicker()
        initCyclePicker()
        remindPlan = if (remindPlanBean.isNotEmpty()) remindPlanBean[0] else RemindPlan()

        if (isAdd) {
            // Add mode defaults to the day after today, a one-day advance alert and the default
            // cycle for this serve type.
            val toady = Calendar.getInstance()
            toady.add(Calendar.DATE, 1)
            petAlertTime.text = AlertOp.ONE_DAY.alertName
            alertTime = AlertOp.ONE_DAY.alertTime
            petServeCycle.text = RemindOp.cycleOf(petServeTypeId).cycleName
            petServeTime.text = TimeUtil.simpleDateFormat("yyyy-MM-dd", toady.time)
            planDate = toady.time

            // The defaults are copied into the plan so that saving without touching any picker
            // still sends a complete plan.
            this.remindPlan.apply {
                remindPlanTime = TimeUtil.simpleDateFormat("yyyy-MM-dd", toady.time)
                remindPlanPeriod = RemindOp.cycleOf(petServeTypeId).days.toString()
                remindPlanInAdvance = AlertOp.ONE_DAY.alertId
                remindPlanTypeId = petRemindTypeId
                remindPlanPetId = petId
            }
        } else {
            // Edit mode derives every label and alertTime from the stored plan strings.
            petServeTime.text = remindPlan.remindPlanTime
            planDate = TimeUtil.string2Date("yyyy-MM-dd", remindPlan.remindPlanTime)
            petServeCycle.text = RemindCycleOp.typeOf(remindPlan.remindPlanPeriod).cycleName
            petAlertTime.text = AlertOp.typeOf(remindPlan.remindPlanInAdvance).alertName
            alertTime = AlertOp.typeOf(remindPlan.remindPlanInAdvance).alertTime

            if (petServeTypeId == RemindOp.EXAM.remindType) {
                // Stored photos are loaded into the grid only for the exam type, because only that
                // type has the grid bound.
                if (remindPlan.remindPlanPhoto.isNotEmpty()) {
                    val images = remindPlan.remindPlanPhoto.imageStrToImages()
                    adapterImg.setList(images)
                }
            }
        }

        // Presets the wheels from the plan, so reopening a picker starts at the stored choice
        // rather than at row 0.
        pickerAlert.setSelectOptions(changeInt(remindPlan.remindPlanInAdvance))
        pickerCycle.setSelectOptions(RemindCycleOp.getPosition(remindPlan.remindPlanPeriod))

        click(
            petServeTimeRoot,
            petServeCycleRoot,
            petAlertTimeRoot,
            petServeSave,
            petServeDel
        )
    }

    /**
     * Each view gets a throttled click stream. The keyboard is hidden first, because petExpelEdit
     * may still hold focus.
     */
    private fun click(vararg views: View) {
        views.forEach { view ->
            view.clicksThrottleFirst().subscribe {
                KeyboardHelper.hideKeyboard(petExpelEdit)
                when (view) {
                    petServeTimeRoot -> {
                        // The picker opens at the plan date, or at the current time when there is
                        // none.
                        pickerTime.setDate(
                            (Calendar.getInstance()).apply {
                                time = planDate ?: Calendar.getInstance().time
                            }
                        )
                        pickerTime.show()
                    }
                    petServeCycleRoot -> {
                        pickerCycle.show()
                    }
                    petAlertTimeRoot -> {
                        pickerAlert.show()
                    }
                    // Non-exam plans save directly. An exam plan with no photos clears
                    // remindPlanPhoto and saves. An exam plan with photos splits them into local
                    // and remote paths first.
                    petServeSave -> {
                        //证明
                        if (petServeTypeId == RemindOp.EXAM.remindType) {
                            if (adapterImg.data.isNotEmpty()) {
                                // Paths not starting with "http" are local files. For example,
                                // [local a, remote b] compresses a and keeps b as it is.
                                val compressList = mutableListOf<ImageEntity>().apply {
                                    adapterImg.data.forEach { images ->
                                        if (!images.imagePath.startsWith("http") && !images.imagePath.startsWith("https")) {
                                            this.add(images)
                                        }
                                    }
                                }
                                val httpList = mutableListOf<ImageEntity>().apply {
                                    adapterImg.data.forEach { images ->
                                        if (images.imagePath.startsWith("http") || images.imagePath.startsWith("https")) {
                                            this.add(images)
                                        }
                                    }
                                }

                                // Local images are compressed, then uploaded in uploadImages,
                                // which merges the new paths with the remote ones before saving.
                                if (compressList.isNotEmpty()) {
                                    LubanUtil.compressImagesWH(
                                        this@PetServeActivity,
                                        compressList,
                                        { showLoadingDialog() },
                                        { dismissLoadingDialog() }
                                    ) { successList ->
                                        uploadImages(successList, httpList.map { it.imagePath })
                                    }
                                } else {
                                    // When every photo is already remote, the paths are joined
                                    // with commas, so p1 and p2 give "p1,p2".
                                    remindPlan.apply {
                                        remindPlanPhoto = httpList.joinToString(",") { it.imagePath }
                                    }
                                    showLoadingDialog()
                                    savePlan()
                                }
                            } else {
                                showLoadingDialog()
                                remindPlan.apply {
                                    remindPlanPhoto = ""
                                }
                                savePlan()
                            }
                        } else {
                            showLoadingDialog()
                            savePlan()
                        }
                    }
                    petServeDel -> {
                        // Delete is offered only when editing. After confirmation, remindPlanId is
                        // sent as "ids", and the outcome comes back through removeSuccess or
                        // removeError.
                        if (!isAdd) {
                            DialogUtil.showMessageDialog(
                                this,
                                "是否删除当前计划?",
                                "删除",
                                lifecycleOwner = this,
                                leftClick = {
                                    showLoadingDialog()
                                    mViewModel.removeRemindPlan(hashMapOf(
                                        "ids" to remindPlan.remindPlanId,
                                    ))
                                }
                            ) {

                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * A save success leads to the calendar prompt. A remove success returns RESULT_OK and closes.
     * Either error shows its message as a toast. Every branch first closes the loading dialog that
     * was opened before the request.
     */
    override fun startObserve() {
        mViewModel.run {
            saveSuccess.observe(this@PetServeActivity, Observer {
                dismissLoadingDialog()
                showWriteCalendarDialog()
            })
            saveError.observe(this@PetServeActivity, Observer {
                dismissLoadingDialog()
                toast(it)
            })
            removeSuccess.observe(this@PetServeActivity, Observer {
                dismissLoadingDialog()
                setResult(RESULT_OK)
                finish()
            })
            removeError.observe(this@PetServeActivity, Observer {
                dismissLoadingDialog()
                toast(it)
            })
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_pet_serve
    }

    override fun providerVMClass(): Class<PetRecordViewModel> = PetRecordViewModel::class.java

    override fun initData() {

    }

    override fun onBackPressed() {
        KeyboardHelper.hideKeyboard(petExpelEdit)
        // If a picker changed something, the user can save, which reruns the save button's full
        // path, or leave without saving.
        if (edited) {
            DialogUtil.showMessageDialog(
                this,
                "是否保存修改内容?",
                "保存", "不保存", this,
                leftClick = {
                    petServeSave.performClick()
                },
                rightClick = {
                    finish()
                }
            )
        } else super.onBackPressed()
    }

    /**
     * Set by the time and cycle pickers, and by the alert picker only when planDate is non-null.
     * Image changes do not set it.
     */
    private var edited = false

    private fun initTimePicker() {
        // Dates can be chosen from now up to one year ahead. The callback keeps planDate, the
        // label and remindPlanTime (yyyy-MM-dd) in step.
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        endDate.add(Calendar.YEAR, 1)
        pickerTime = PickerUtil.initTimePicker(
            this, startDate, endDate, title = "计划时间"
        ) {
            planDate = it
            edited = true
            petServeTime.text = TimeUtil.simpleDateFormat("yyyy-MM-dd", it)
            remindPlan.remindPlanTime = TimeUtil.simpleDateFormat("yyyy-MM-dd", it)
        }
    }

    private fun initAlertPicker() {
        val alertList = AlertOp.values()
        pickerAlert = PickerUtil.initOptionsPicker(this, "提醒时间") { options1, _, _ ->
            alertTime = alertList[options1].alertTime
            petAlertTime.text = alertList[options1].alertName
            remindPlan.remindPlanInAdvance = alertList[options1].alertId
            // The alert change counts as an edit only when a plan date exists.
            planDate?.let {
                edited = true
            }
        }
        pickerAlert.setPicker(alertList.map { item -> item.alertName }.toList(), null, null)
        // Row 0 is only a starting point. initView overrides it from the plan.
        pickerAlert.setSelectOptions(0)
    }

    private fun initCyclePicker() {
        val cycleList = RemindCycleOp.values()
        pickerCycle = PickerUtil.initOptionsPicker(this, "计划周期") { options1, _, _ ->
            petServeCycle.text = cycleList[options1].cycleName
            // The chosen cycle's days are stored as a string. RemindCycleOp.typeOf and getPosition
            // read it back in edit mode.
            remindPlan.remindPlanPeriod = cycleList[options1].days.toString()
            edited = true
        }
        pickerCycle.setPicker(cycleList.map { item -> item.cycleName }.toList(), null, null)
        pickerCycle.setSelectOptions(0)
    }

    private fun initRv() {
        // 图片预览的配置
        val config = TransferConfig.build()
            .setProgressIndicator(com.hitomi.tilibrary.style.progress.ProgressPieIndicator())
            .setIndexIndicator(com.hitomi.tilibrary.style.index.NumberIndexIndicator())
            .setImageLoader(com.vansz.glideimageloader.GlideImageLoader.with(this))
            .setJustLoadHitPage(true)
            .bindRecyclerView(petServeImgRv, R.id.itemPublishImgVideo)
        // The grid has three columns with 12dp spacing. View type 1 is the add cell, which opens
        // the picker for the remaining slots (9 minus 4 images gives 5). Any other cell opens the
        // viewer at the tapped index, using decoded URLs.
        petServeImgRv.gridLayoutManager(3, false)
            .bindItemDecoration(GridSpaceItemDecoration(12.getDp2pxToInt()))
            .bindAdapter(adapterImg)
            .addOnItemClickListener { _, _, position ->
                if (adapterImg.getItemViewType(position) == 1) {
                    openImagePicker(maxImageCount - adapterImg.data.size)
                } else {
                    if (adapterImg.data.isNotEmpty()) {
                        config.setSourceUrlList(adapterImg.data.map { it.imagePath.decodeImgUrl() })
                        config.setNowThumbnailIndex(position)
                        transferee.apply(config).apply { show() }
                    }
                }
            }.addOnItemLongClickListener{ _, _, position ->
                if (adapterImg.getItemViewType(position) != 1) {
                    OperatePicDialog(
                        edit = {
                           openImageEdit(adapterImg.data[position].imagePath, position)
                        },
                        delete = {
                            if (position != -1) {
                                // When the last image is removed, the list is replaced with an
                                // emptied copy through setList instead of removeAt.
                                if (adapterImg.data.size == 1) {
                                    val tempImages = mutableListOf<ImageEntity>().apply {
                                        addAll(adapterImg.data)
                                    }
                                    tempImages.removeAt(position)
                                    adapterImg.setList(tempImages)
                                } else {
                                    adapterImg.removeAt(position)
                                }
                            }
                        }
                    ).show(supportFragmentManager, OperatePicDialog.operatePicDialogTAG)
                }
                false
            }
    }

    /**
     * 打开图片编辑
     */
    private fun openImageEdit(image: String, position: Int) {
        // The edited result replaces the path and size in place at the same position, then the
        // whole grid is redrawn.
        ImagePickerUtil.editImage(this, image) {
            adapterImg.data[position].apply {
                this.imagePath = it.imagePath
                this.imageWidth = it.imageWidth
                this.imageHeight = it.imageHeight
            }
            adapterImg.notifyDataSetChanged()
        }
    }

    /**
     * 打开图片选择器
     */
    private fun openImagePicker(imageCount: Int) {
        ImagePickerUtil.pickImages(this, imageCount) {
            // New picks are appended after the existing images, and the combined list replaces the
            // adapter's data.
            val tempImages = mutableListOf<ImageEntity>().apply {
                addAll(adapterImg.data)
                addAll(it)
            }
            adapterImg.setList(tempImages)
        }
    }

    private fun savePlan() {
        // The single plan is wrapped in a list and sent as JSON under "params". isAdd decides
        // between the add and update requests.
        val plan = Gson().toJson(mutableListOf<RemindPlan>().apply {
            this.add(remindPlan)
        })
        if (isAdd) {
            mViewModel.addRemindPlan(hashMapOf("params" to plan))
        } else {
            mViewModel.updateRemindPlan(hashMapOf("params" to plan))
        }

    }

    private fun scheduleReminders(planDate: Date?) {
        // Adds a 09:00–10:00 local event on the plan day. It is skipped when planDate is null or
        // not after the epoch.
        planDate?.run {
            if (this.time > 0) {
                val itemDateStart = TimeUtil.date2String(this, SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())) + " 09:00:00"
                val itemDateEnd = TimeUtil.date2String(this, SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())) + " 10:00:00"
                addToCalendar(TimeUtil.string2Milliseconds(itemDateStart), TimeUtil.string2Milliseconds(itemDateEnd))
            }
        }
    }

    /**
     * The plan is already saved, so the screen closes whether the permission is granted or
     * denied.
     */
    private fun requestPermission() {
        // The plan is already saved at this point, so both outcomes set RESULT_OK and finish.
        PermissionUtil.requestPermissions(
            this,
            listOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR),
            "为了防止错过宠物计划提醒，我们需要申请日历权限，在本地日历添加提醒事项",
            granted = {
                scheduleReminders(planDate)
                setResult(RESULT_OK)
                finish()
            },
            denied = {
                toast("需要日历读写权限才能使用")
                setResult(RESULT_OK)
                finish()
            }
        )
    }

    private fun showWriteCalendarDialog() {
        // Shown only after a successful save. Choosing "否" finishes without touching the calendar.
        DialogUtil.showMessageDialog(
            this,
            "是否将新计划添加至本地日历提醒?",
            "是", "否", this,
            leftClick = {
                requestPermission()
            },
            rightClick = {
                setResult(RESULT_OK)
                finish()
            }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        transferee.destroy()
    }

    /**
     * 添加日历
     */
    private fun addToCalendar(cFrom: Long, cTo: Long) {
        // Integer division turns minutes into whole days: 1440 gives 1 ("明天"), 4320 gives 3
        // ("3天后"). Anything under 1440 reads "今天".
        val tempDesc = when (alertTime / 1440) {
            0 -> "今天"
            1 -> "明天"
            2 -> "后天"
            else -> "${alertTime/1440}天后"
        }
        val desc = "${petName}${tempDesc}需要${petServeName}了"

        val calendarEvent = CalendarEvent(
            title = petServeName,
            description = desc,
            alertTime = alertTime,
            cFrom = cFrom,
            cTo = cTo
        )
        val result = CalendarProviderManager.addCalendarEvent(this, calendarEvent)

        // The toasts treat 0 as success, -1 as failure and -2 as a missing permission. Any other
        // code shows nothing.
        when(result) {
            0 -> {
                toast("提醒设置成功")
            }
            -1 -> {
                toast("提醒设置失败")
            }
            -2 -> {
                toast("请打开日历的读写权限")
            }
        }
    }

    /**
     * 上传图片
     */
    private fun uploadImages(list: List<ImageEntity>, httpList: List<String>) {
        // Uploads the compressed local images under the PHYSICAL_PIC type. Any other outcome
        // closes the loading dialog without saving.
        UploadImgAsyncTask(
            this,
            PicOssTypeOp.PHYSICAL_PIC,
            progress = {
            },
             error = {
                 dismissLoadingDialog()
                 toast("图片上传失败")
             },
             complete = {
                 if (it.isSuc) {
                     if (it.paths.isEmpty()) {
                         dismissLoadingDialog()
                     }
                     //上传的图片拼接上原本的图片
                     remindPlan.apply {
                         // Remote paths come first, then the uploaded ones. Remote [a] plus
                         // uploaded [b, c] gives "a,b,c".
                         if (httpList.isNotEmpty()) {
                             remindPlanPhoto = httpList.joinToString(",") + "," + it.paths.joinToString(",")
                         } else {
                             remindPlanPhoto = it.paths.joinToString(",")
                         }
                     }
                     savePlan()
                 } else {
                     dismissLoadingDialog()
                 }
             }).execute(*list.toTypedArray())
    }

    companion object {
        /**
         * The most photos the exam grid accepts. It is also the base for the remaining count
         * passed to the picker.
         */
        private const val maxImageCount = 9
    }
}

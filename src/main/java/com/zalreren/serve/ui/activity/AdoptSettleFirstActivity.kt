/*
 * Drives the first page of a two-step form for posting or editing an adoption listing. It fills
 * one shared AdoptDetailBean, mBean, from text dialogs, option pickers, single-choice lists, a
 * breed chooser result and a grid of condition toggles. It then validates the bean and passes it
 * to /serve/adoptSettleSecond. In create mode, initView builds a fresh bean carrying the stored
 * user id and phone, and preselects defaults. In edit mode, initData requests the listing by
 * fosterPlaceId, and the adoptDetail observer replaces mBean and calls refreshUi to restore every
 * selection. View-model observers also decide whether the deposit can be edited, and they close
 * the page after a publish result, an update or a "finishAdoptFirst" event.
 */
package com.zalreren.serve.ui.activity

import androidx.lifecycle.lifecycleScope
import com.zalreren.common.vm.loadPayList
import kotlinx.coroutines.launch
import android.content.Intent
import android.text.InputType
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bigkoo.pickerview.view.OptionsPickerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalreren.common.entity.AdoptDetailBean
import com.zalreren.common.entity.CommonChooseEntity
import com.zalreren.common.entity.PetBreedBean
import com.zalreren.common.ui.adapter.CommonChooseAdapter
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.constant.TipsConstants
import com.zalreren.pethelper.op.ExpelInOp
import com.zalreren.pethelper.op.ExpelOutOp
import com.zalreren.pethelper.op.ImmuneOp
import com.zalreren.pethelper.op.PaySceneOp
import com.zalreren.pethelper.op.PayTypeOp
import com.zalreren.pethelper.op.PetAgeOp
import com.zalreren.pethelper.op.PetGenderOp
import com.zalreren.pethelper.op.ServeTypeOp
import com.zalreren.pethelper.op.SterilizationOp
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.DialogUtil
import com.zalreren.pethelper.util.PickerUtil
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.TextUtil
import com.zalreren.pethelper.util.ext.changeInt
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.isNullOrBlank
import com.zalreren.pethelper.util.ext.loge
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindItemDecoration
import com.zalreren.pethelper.util.ext.dp2pxToInt
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.gridLayoutManager
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.linearLayoutHorizontal
import com.zalreren.pethelper.util.ext.obtainText
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.view.decoration.GridSpaceItemDecoration
import com.zalreren.pethelper.view.decoration.HorizontalSpaceItemDecoration
import com.zalreren.serve.R
import com.zalreren.serve.databinding.ActivityAdoptSettleFirstBinding
import com.zalreren.serve.ui.adapter.AdoptConditionAdapter
import com.zalreren.serve.vm.AdoptViewModel

/**
 * 领养发布第一步
 */
@Route(path = "/serve/adoptSettleFirst")
class AdoptSettleFirstActivity : BaseActivity<ActivityAdoptSettleFirstBinding, AdoptViewModel>() {

    @JvmField
    @Autowired(name = "settleHideReason")
    var settleHideReason = true

    /**
     * Chooses between create mode and edit mode. Edit mode loads the existing listing, skips
     * default selections, leaves the clock and deposit rows inert, and is forwarded to the second
     * step.
     */
    @JvmField
    @Autowired(name = "settleIsEdit")
    var settleIsEdit = false

    /**
     * The listing being built; every picker, dialog and choice handler writes into it. Create mode
     * assigns it in initView. In edit mode it is first assigned when adoptDetail emits.
     */
    private lateinit var mBean: AdoptDetailBean

    /**
     * Read lazily from the "fosterPlaceId" extra rather than injected, and empty when the extra is
     * absent. It is the id passed to getAdoptDetail on load and on retry.
     */
    private val fosterId: String by lazy { intent.getStringExtra("fosterPlaceId") ?: "" }

    /**
     * Stays false until payTypes emits a non-empty list; the deposit row opens its dialog only
     * while this is true.
     */
    private var depositAvailable = false

    private lateinit var pickerClock: OptionsPickerView<String>

    /**
     * Draws the same leading asterisk as required labels, but in white, so optional labels keep
     * the same leading character without the red mark.
     */
    private fun setOptionalTitle(tv: TextView, str: String) {
        TextUtil.getBuilder("")
                .append("*").setForegroundColor(getCol(R.color.white))
                .append(str).into(tv)
    }

    /**
     * Required labels get a red asterisk before the text, built through the same TextUtil chain as
     * optional ones.
     */
    private fun setRequiredTitle(tv: TextView, str: String) {
        TextUtil.getBuilder("")
                .append("*").setForegroundColor(getCol(R.color.accent_red))
                .append(str).into(tv)

    }

    /**
     * Observes with this activity as lifecycle owner and finishes on any post to
     * "finishAdoptFirst"; the String payload is ignored.
     */
    private fun observeFinishEvent() {
        LiveEventBus.get("finishAdoptFirst", String::class.java).observe(this) {
            finish()
        }
    }

    /**
     * Turns the condition grid into "1"/"0" flags by position, in the order of conditionOptions.
     * For example, if only items 0 and 6 are selected, sameCity and leash become "1" and the other
     * five become "0". Position 6 falls into the else branch.
     */
    private fun goToSecondStep() {
        for (index in conditionAdapter.data.indices) {
            val flag = if (conditionAdapter.data[index].isSelected) {
                "1"
            } else {
                "0"
            }
            when (index) {
                0 -> {
                    mBean.sameCity = flag
                }
                1 -> {
                    mBean.returnVisit = flag
                }
                2 -> {
                    mBean.window = flag
                }
                3 -> {
                    mBean.environment = flag
                }
                4 -> {
                    mBean.balcony = flag
                }
                5 -> {
                    mBean.dogLicense = flag
                }
                else -> {
                    mBean.leash = flag
                }
            }
        }
        // Sends mBean as a Serializable under "adoptEntity" along with the edit flag; this
        // activity is not finished here.
        ARouter.getInstance().build("/serve/adoptSettleSecond")
                .withSerializable("adoptEntity", mBean)
                .withBoolean("settleIsEdit", settleIsEdit)
                .navigation()
    }

    /**
     * Each choice list pairs an adapter with an index field holding its selected position. Every
     * index starts at 2, which setupChooseRv preselects in create mode and the click handler reads
     * to clear the previous choice.
     */
    private val genderAdapter: CommonChooseAdapter by lazy { CommonChooseAdapter() }

    private var genderIndex = 2

    private val sterilizationAdapter: CommonChooseAdapter by lazy { CommonChooseAdapter() }

    private var sterilizationIndex = 2

    private val immuneAdapter: CommonChooseAdapter by lazy { CommonChooseAdapter() }

    private var immuneIndex = 2

    private val expelInAdapter: CommonChooseAdapter by lazy { CommonChooseAdapter() }

    private var expelInIndex = 2

    private val expelOutAdapter: CommonChooseAdapter by lazy { CommonChooseAdapter() }

    private var expelOutIndex = 2

    /**
     * The ids "0", "1" and "2" are what gets stored in mBean.petOrigin; with originIndex at 2, the
     * third entry is the create-mode default.
     */
    private val originOptions = mutableListOf(
            CommonChooseEntity("0", "家养"),
            CommonChooseEntity("1", "流浪"),
            CommonChooseEntity("2", "其他")
    )

    private val originAdapter: CommonChooseAdapter by lazy { CommonChooseAdapter() }

    private var originIndex = 2

    /**
     * The type must be one of the CHOOSE_TYPE_* values, as initView passes. Any other type reads
     * originIndex as the old index but saves nothing in the click handler.
     */
    private fun setupChooseRv(type: Int, rv: RecyclerView,
                              adapterChoose: CommonChooseAdapter, data: MutableList<CommonChooseEntity>, oldPosition: Int) {
        // The click handler keeps each list single-choice. It reads the stored index for this
        // type, clears that item if it differs from the tapped one, then selects the tapped item
        // and writes both the position and its chooseId back. Example: genderIndex 2 and a tap on
        // 0 unselect item 2, select item 0, set genderIndex to 0 and store item 0's chooseId in
        // petGender.
        rv.linearLayoutHorizontal().bindItemDecoration(HorizontalSpaceItemDecoration(10f)).bindAdapter(adapterChoose)
                .addOnItemClickListener { _, _, position ->
                    val oldIndex = when (type) {
                        CHOOSE_TYPE_GENDER -> genderIndex
                        CHOOSE_TYPE_STERILIZATION -> sterilizationIndex
                        CHOOSE_TYPE_IMMUNE -> immuneIndex
                        CHOOSE_TYPE_EXPEL_IN -> expelInIndex
                        CHOOSE_TYPE_EXPEL_OUT -> expelOutIndex
                        else -> originIndex
                    }
                    // 单选：取消旧选项，选中新选项
                    if (oldIndex != position && oldIndex in adapterChoose.data.indices) {
                        adapterChoose.data[oldIndex].isSelected = false
                        adapterChoose.notifyItemChanged(oldIndex)
                    }
                    adapterChoose.data[position].isSelected = true
                    adapterChoose.notifyItemChanged(position)
                    // The bean stores the entity's chooseId, not the list position, so refreshUi
                    // can later find the item again by id.
                    val chooseId = adapterChoose.data[position].chooseId
                    when (type) {
                        CHOOSE_TYPE_GENDER -> {
                            genderIndex = position
                            mBean.petGender = chooseId
                        }
                        CHOOSE_TYPE_STERILIZATION -> {
                            sterilizationIndex = position
                            mBean.petSterilization = chooseId
                        }
                        CHOOSE_TYPE_IMMUNE -> {
                            immuneIndex = position
                            mBean.petImmune = chooseId
                        }
                        CHOOSE_TYPE_EXPEL_IN -> {
                            expelInIndex = position
                            mBean.petExpelIn = chooseId
                        }
                        CHOOSE_TYPE_EXPEL_OUT -> {
                            expelOutIndex = position
                            mBean.petExpelOut = chooseId
                        }
                        CHOOSE_TYPE_ORIGIN -> {
                            originIndex = position
                            mBean.petOrigin = chooseId
                        }
                    }
                }
        // The listener is attached before the data is set. In create mode, the item at oldPosition
        // is only flagged as selected in the data; mBean's field is not written until the user
        // taps, so the bean keeps its own initial value for that field.
        adapterChoose.setList(data)
        if (!settleIsEdit) {
            adapterChoose.data[oldPosition].isSelected = true
        }
    }

    /**
     * Filled by initClockPicker with labels from "4周" to "24周" (21 entries); index 0 is 4 weeks.
     */
    private val clockHours = mutableListOf<String>()

    private fun initClockPicker() {
        // The range is inclusive, so there are 21 labels. The list is appended to rather than
        // replaced, so this runs once, from initView.
        for (i in 4..24) {
            clockHours.add("${i}周")
        }
        // Shows the chosen label and stores only the number in mark. For example, option 3 gives
        // "7周" on screen and "7" in mBean.mark.
        pickerClock = PickerUtil.initOptionsPicker(this, "领养打卡") { options1, _, _ ->
            binding.adoptSettleClock.text = clockHours[options1]
            mBean.mark = clockHours[options1].replace("周", "")
        }
        pickerClock.setPicker(clockHours)
        // Create mode defaults to the first entry, 4 weeks. Edit mode keeps the loaded mark, which
        // refreshUi shows with "周" appended.
        if (!settleIsEdit) {
            pickerClock.setSelectOptions(0)
            binding.adoptSettleClock.text = clockHours[0]
            mBean.mark = clockHours[0].replace("周", "")
        }
    }

    /**
     * The order here is the position-to-field mapping used by goToSecondStep and
     * restoreConditionSelections; reordering this list changes which bean field each toggle sets.
     */
    private val conditionOptions = mutableListOf(
            CommonChooseEntity("0", "仅限同城"),
            CommonChooseEntity("1", "接受回访"),
            CommonChooseEntity("2", "有防护窗"),
            CommonChooseEntity("3", "室内散养"),
            CommonChooseEntity("4", "封闭阳台"),
            CommonChooseEntity("5", "办理犬证"),
            CommonChooseEntity("6", "出门牵绳")
    )

    private val conditionAdapter: AdoptConditionAdapter by lazy { AdoptConditionAdapter() }

    private fun initConditionRv() {
        // Lays the conditions out in a 3-column grid with 12dp spacing, so the seven entries fill
        // two full rows and one single item.
        binding.adoptSettleConditionRv.gridLayoutManager(3).bindItemDecoration(GridSpaceItemDecoration(12.dp2pxToInt)).bindAdapter(conditionAdapter)
        conditionAdapter.setList(conditionOptions)
    }

    /**
     * Logs the bean, then checks fields in a fixed order and stops at the first failure with its
     * toast. Title, breed id and gender must be non-blank, and the remaining choices must not be
     * "-1". Age, clock, deposit and conditions are not checked here.
     */
    private fun validateAndNext() {
        loge(mBean)
        if (mBean.title.isBlank()) {
            getString(R.string.serve_settle_title_hint).toast()
            return
        }
        if (mBean.petBreedId.isBlank()) {
            getString(R.string.adopt_settle_breed_hint).toast()
            return
        }
        if (mBean.petGender.isBlank()) {
            getString(R.string.adopt_settle_gender_hint).toast()
            return
        }
        if (mBean.petSterilization == "-1") {
            getString(R.string.adopt_settle_sterilization_hint).toast()
            return
        }
        if (mBean.petImmune == "-1") {
            getString(R.string.adopt_settle_immune_hint).toast()
            return
        }
        if (mBean.petExpelIn == "-1") {
            getString(R.string.adopt_settle_expel_in_hint).toast()
            return
        }
        if (mBean.petExpelOut == "-1") {
            getString(R.string.adopt_settle_expel_out_hint).toast()
            return
        }
        if (mBean.petOrigin == "-1") {
            getString(R.string.adopt_settle_source_hint).toast()
            return
        }
        goToSecondStep()
    }

    /**
     * The options are PetAgeOp.values() in declaration order, and petBirthday stores the chosen
     * ordinal as text. Picking option 2 stores "2" and shows that entry's des; refreshUi later
     * passes the parsed number to PetAgeOp.typeOf.
     */
    private fun initPetAgePicker() {
        pickerAge = PickerUtil.initOptionsPicker(this, "宠物年龄") { options1, _, _ ->
            mBean.petBirthday = options1.toString()
            binding.adoptSettleBirthday.text = PetAgeOp.values()[options1].des
        }
        pickerAge.setPicker(PetAgeOp.values().map { it.des })
    }

    private lateinit var pickerAge: OptionsPickerView<String>

    /**
     * Calls conditionAdapter.change with the position of each flag equal to "1". Flags holding any
     * other value leave their item untouched; positions match conditionOptions.
     */
    private fun restoreConditionSelections() {
        if (mBean.sameCity == "1") conditionAdapter.change(0)
        if (mBean.returnVisit == "1") conditionAdapter.change(1)
        if (mBean.window == "1") conditionAdapter.change(2)
        if (mBean.environment == "1") conditionAdapter.change(3)
        if (mBean.balcony == "1") conditionAdapter.change(4)
        if (mBean.dogLicense == "1") conditionAdapter.change(5)
        if (mBean.leash == "1") conditionAdapter.change(6)
    }

    /**
     * Runs each time adoptDetail emits. It copies the bean into the views and re-selects choice
     * items by chooseId, updating the index fields so the next tap clears the restored item.
     */
    private fun refreshUi() {
        // 原因
        if (settleHideReason) {
            // settleHideReason decides visibility; the reason text is only bound when the block is
            // shown.
            binding.adoptSettleReason.gone()
        } else {
            binding.adoptSettleReason.visible()
            binding.adoptSettleReasonTv.text = mBean.reason
        }

        binding.adoptSettleTipRoot.visible()
        binding.adoptSettleName.text = mBean.title
        binding.adoptSettleBreed.text = mBean.petBreedName

        // A blank petBirthday leaves the text empty and shows the age hint instead.
        if (mBean.petBirthday.isNotBlank()) {
            binding.adoptSettleBirthday.text = PetAgeOp.typeOf(mBean.petBirthday.changeInt()).des
        } else {
            binding.adoptSettleBirthday.hint = getString(R.string.adopt_settle_age_hint)
        }

        // 领养打卡
        binding.adoptSettleClock.text = mBean.mark + "周"

        // 领养押金
        binding.adoptSettleDeposit.setTextColor(getCol(R.color.title_text))
        // Null, blank and "0" all display "无"; any other value gets "元" appended, so "200" shows
        // as "200元".
        if (!mBean.deposit.isNullOrBlank()) {
            if (mBean.deposit != "0") {
                binding.adoptSettleDeposit.text = "${mBean.deposit}元"
            } else {
                binding.adoptSettleDeposit.text = "无"
            }
        } else {
            binding.adoptSettleDeposit.text = "无"
        }

        //性别恢复
        genderAdapter.data.forEachIndexed { index, choose ->
            if (mBean.petGender == choose.chooseId) {
                // Matching is by chooseId, not position. For example, a petGender equal to the
                // second entry's id selects index 1 and sets genderIndex to 1. The blocks below
                // repeat this pattern for the other five lists.
                genderAdapter.data[index].isSelected = true
                genderAdapter.notifyItemChanged(index)
                genderIndex = index
            }
        }

        sterilizationAdapter.data.forEachIndexed { index, choose ->
            if (mBean.petSterilization == choose.chooseId) {
                sterilizationAdapter.data[index].isSelected = true
                sterilizationAdapter.notifyItemChanged(index)
                sterilizationIndex = index
            }
        }

        immuneAdapter.data.forEachIndexed { index, choose ->
            if (mBean.petImmune == choose.chooseId) {
                immuneAdapter.data[index].isSelected = true
                immuneAdapter.notifyItemChanged(index)
                immuneIndex = index
            }
        }

        expelInAdapter.data.forEachIndexed { index, choose ->
            if (mBean.petExpelIn == choose.chooseId) {
                expelInAdapter.data[index].isSelected = true
                expelInAdapter.notifyItemChanged(index)
                expelInIndex = index
            }
        }

        expelOutAdapter.data.forEachIndexed { index, choose ->
            if (mBean.petExpelOut == choose.chooseId) {
                expelOutAdapter.data[index].isSelected = true
                expelOutAdapter.notifyItemChanged(index)
                expelOutIndex = index
            }
        }

        originAdapter.data.forEachIndexed { index, choose ->
            if (mBean.petOrigin == choose.chooseId) {
                originAdapter.data[index].isSelected = true
                originAdapter.notifyItemChanged(index)
                originIndex = index
            }
        }

        // Conditions are restored last, from the string flags, through the grid adapter.
        restoreConditionSelections()
    }

    /**
     * The prefill strips "元" from the current label, turning "200元" into "200", and becomes empty
     * when the label equals the deposit hint string.
     */
    private fun showDepositDialog() {
        val preFill = if (binding.adoptSettleDeposit.obtainText() == getString(R.string.adopt_settle_deposit_hint)) {
            ""
        } else {
            binding.adoptSettleDeposit.obtainText().replace("元", "")
        }
        // The dialog caps input at 4 characters. The range shown in hintText is only a hint passed
        // to DialogUtil.
        DialogUtil.showDepositEditDialog(this, title = "请输入领养押金",
                preFill = preFill,
                maxLength = 4,
                hintText = "100 ≤ 领养押金 ≤ 1000",
                owner = this,
                posBlock = {
                    if (it.isBlank()) {
                        // Blank input clears the text so the hint shows, and stores "0", which
                        // refreshUi would render as "无".
                        binding.adoptSettleDeposit.text = ""
                        binding.adoptSettleDeposit.hint = getString(R.string.adopt_settle_deposit_hint)
                        mBean.deposit = "0"
                    } else {
                        // The title color is reapplied before writing the amount, and the typed
                        // text is stored as-is in deposit.
                        binding.adoptSettleDeposit.setTextColor(getCol(R.color.title_text))
                        binding.adoptSettleDeposit.text = "${it}元"
                        mBean.deposit = it
                    }
                })
    }

    /**
     * Picks a phone or text keyboard from the type, adds the length hint only for titles, and
     * writes back only for EDIT_TYPE_TITLE; other types just show the dialog.
     */
    private fun showEditDialog(type: Int, message: String = "", preFill: String = "", maxLength: Int = 10,
                               minLength: Int = 1, title: String = "") {
        val inputType = if (type == EDIT_TYPE_PHONE) {
            InputType.TYPE_CLASS_PHONE
        } else {
            InputType.TYPE_CLASS_TEXT
        }
        val fillHint = if (type == EDIT_TYPE_TITLE) {
            "2-10个字符支持中英文,数字"
        } else {
            ""
        }
        DialogUtil.showEditDialog(this, title = title, message = message, hintText = fillHint, preFill = preFill,
                maxLength = maxLength, minLength = minLength, inputType = inputType, owner = this,
                posBlock = {
                    if (type == EDIT_TYPE_TITLE) {
                        binding.adoptSettleName.text = it
                        mBean.title = it
                    }
                })
    }

    /**
     * The pay-list load runs in lifecycleScope, so it is cancelled with the activity; its outcome
     * arrives through payTypes or payTypesError. The detail request is made only in edit mode.
     */
    override fun initData() {
        lifecycleScope.launch { mViewModel.loadPayList(PaySceneOp.ADOPT, PayTypeOp.RECHARGE) }
        if (settleIsEdit) mViewModel.getAdoptDetail(fosterId)
    }

    /**
     * Order matters here. The create-mode bean must exist before initClockPicker, which writes
     * mBean.mark in that mode. Each setupChooseRv call passes its index field, still 2 at this
     * point, as the default position.
     */
    override fun initView() {
        observeFinishEvent()
        if (!settleIsEdit) {
            mBean = AdoptDetailBean()
            mBean.userId = SPHelper.getUserId()
            mBean.phone = SPHelper.getUserPhone()
        } else {
            // In edit mode the root is registered for load states, which startObserve and
            // loadErrorClick drive through showApiSuccess, showApiError and showNoNetwork.
            initLoadSir(binding.adoptSettleRoot)
        }

        setRequiredTitle(binding.adoptSettleTitle, "为必填信息")
        setRequiredTitle(binding.adoptSettleNameTitle, "标　题")
        setRequiredTitle(binding.adoptSettleBreedTitle, "品　种")
        setOptionalTitle(binding.adoptSettleBirthdayTitle, "年　龄")

        setRequiredTitle(binding.adoptSettleGenderTitle, "性　别")
        setRequiredTitle(binding.adoptSettleSterilizationTitle, "绝　育")
        setRequiredTitle(binding.adoptSettleImmuneTitle, "免　疫")
        setRequiredTitle(binding.adoptSettleExpelInTitle, "内驱虫")
        setRequiredTitle(binding.adoptSettleExpelOutTitle, "外驱虫")
        setRequiredTitle(binding.adoptSettleOriginTitle, "来　源")
        setOptionalTitle(binding.adoptSettleFacilityTitle, "领养要求")

        initClockPicker()

        setupChooseRv(CHOOSE_TYPE_GENDER, binding.adoptSettleGenderRv, genderAdapter, PetGenderOp.values().map {
            CommonChooseEntity(it.genderId, it.genderName)
        }.toMutableList(), genderIndex)

        setupChooseRv(CHOOSE_TYPE_STERILIZATION, binding.adoptSettleSterilizationRv, sterilizationAdapter, SterilizationOp.values().map {
            CommonChooseEntity(it.sterilizationId, it.sterilizationName)
        }.toMutableList(), sterilizationIndex)

        setupChooseRv(CHOOSE_TYPE_IMMUNE, binding.adoptSettleImmuneRv, immuneAdapter, ImmuneOp.values().map {
            CommonChooseEntity(it.immuneId, it.immuneName)
        }.toMutableList(), immuneIndex)

        setupChooseRv(CHOOSE_TYPE_EXPEL_IN, binding.adoptSettleExpelInRv, expelInAdapter, ExpelInOp.values().map {
            // The "内" and "外" characters are stripped from the displayed names; the ids are passed
            // through unchanged.
            CommonChooseEntity(it.expelInId, it.expelInName.replace("内", ""))
        }.toMutableList(), expelInIndex)

        setupChooseRv(CHOOSE_TYPE_EXPEL_OUT, binding.adoptSettleExpelOutRv, expelOutAdapter, ExpelOutOp.values().map {
            CommonChooseEntity(it.expelOutId, it.expelOutName.replace("外", ""))
        }.toMutableList(), expelOutIndex)

        setupChooseRv(CHOOSE_TYPE_ORIGIN, binding.adoptSettleOriginRv, originAdapter, originOptions, originIndex)

        initPetAgePicker()
        initConditionRv()
    }


    /**
     * Retries the same detail request as initData, with the same fosterId.
     */
    override fun loadErrorClick() {
        mViewModel.getAdoptDetail(fosterId)
    }

    /**
     * Handles only REQUEST_PET_CHOOSE with RESULT_OK. The PetBreedBean under "petChooseInfo" is
     * read once per field. A missing extra leaves kindId, petBreedId and the name empty, and
     * validateAndNext then stops at the breed check.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                REQUEST_PET_CHOOSE -> {
                    mBean.kindId = data?.getParcelableExtra<PetBreedBean>("petChooseInfo")?.breedKindId
                            ?: ""
                    mBean.petBreedId = data?.getParcelableExtra<PetBreedBean>("petChooseInfo")?.breedId
                            ?: ""
                    mBean.petBreedName = data?.getParcelableExtra<PetBreedBean>("petChooseInfo")?.breedName
                            ?: ""
                    binding.adoptSettleBreed.text = data?.getParcelableExtra<PetBreedBean>("petChooseInfo")?.breedName
                            ?: ""
                }
            }

        }
    }

    /**
     * The title dialog accepts 2 to 10 characters. In edit mode the deposit and clock rows do
     * nothing when tapped.
     */
    override fun onClick() {
        binding.adoptSettleNameRoot.invoke {
            showEditDialog(type = EDIT_TYPE_TITLE, maxLength = 10, minLength = 2, title = "标题")
        }

        binding.adoptSettleBreedRoot.invoke {
            ARouterUtil.startActivity(this, "/common/petChoose", REQUEST_PET_CHOOSE)
        }

        binding.adoptSettleBirthdayRoot.invoke {
            pickerAge.show()
        }

        binding.adoptSettleClockTip.invoke {
            // Opens the shared web page, titled with the deposit explanation string, at the tip
            // URL stored by SPHelper under ADOPT_DEPOSIT_EXPLAIN.
            ARouter.getInstance().build("/common/web")
                    .withString("title", getString(R.string.adopt_deposit_explain))
                    .withString("protocolUrl", SPHelper.getTip(TipsConstants.ADOPT_DEPOSIT_EXPLAIN)).navigation()
        }

        binding.adoptSettleClockDepositRoot.invoke {
            if (settleIsEdit) return@invoke
            // Outside edit mode, a tap either opens the deposit dialog or only toasts, depending
            // on whether the pay list came back non-empty.
            if (depositAvailable) showDepositDialog() else "领养押金暂不可用".toast()
        }

        binding.adoptSettleClockRoot.invoke {
            if (!settleIsEdit) pickerClock.show()
        }

        binding.adoptSettleNext.invoke {
            validateAndNext()
        }
    }

    /**
     * Every observer uses this activity as owner. adoptDetail replaces the whole bean, so edits
     * made before it arrives are overwritten.
     */
    override fun startObserve() {
        mViewModel.let {
            it.adoptDetail.observe(this) {
                mBean = it
                refreshUi()
                showApiSuccess()
            }

            it.adoptDetailError.observe(this) {
                if (isNoNetwork(it)) showNoNetwork()
                else showApiError()
            }

            it.settleResult.observe(this) {
                dismissLoadingDialog()
                // Copies the server's id, creation time and status into the bean, then passes them
                // to the success page and closes this step.
                mBean.fosterId = it.fosterId
                mBean.createTime = it.createTime
                mBean.adoptStatus = it.adoptStatus
                ARouter.getInstance().build("/serve/settleSuccess")
                        .withString("settleType", ServeTypeOp.ADOPT.serveType)
                        .withString("settleId", mBean.fosterId)
                        .withString("settleCreateTime", mBean.createTime)
                        .withInt("settleStatus", mBean.adoptStatus)
                        .navigation()
                finish()
            }
            it.updateSuccess.observe(this) {
                // 发布一条刷新领养的event
                LiveEventBus.get("refreshAdoptShops", String::class.java).post("")
                dismissLoadingDialog()
                "信息已修改,请等待审核".toast()
                finish()
            }
            it.settleError.observe(this) {
                dismissLoadingDialog()
                it.toast()
            }

            // An empty list and an error have the same effect: the deposit becomes unavailable and
            // shows "-".
            it.payTypes.observe(this) {
                if (it.isNotEmpty()) depositAvailable = true
                else {
                    depositAvailable = false
                    binding.adoptSettleDeposit.text = "-"
                }
            }

            it.payTypesError.observe(this) {
                depositAvailable = false
                binding.adoptSettleDeposit.text = "-"
            }
        }
    }

    override fun providerVMClass(): Class<AdoptViewModel> = AdoptViewModel::class.java

    /**
     * EDIT_TYPE_* values are read only by showEditDialog and CHOOSE_TYPE_* values only by
     * setupChooseRv, so their overlapping numbers never meet. REQUEST_PET_CHOOSE is both passed to
     * ARouterUtil.startActivity and matched in onActivityResult.
     */
    companion object {
        private const val EDIT_TYPE_TITLE = 0
        private const val EDIT_TYPE_PHONE = 1
        private const val CHOOSE_TYPE_GENDER = 1
        private const val CHOOSE_TYPE_STERILIZATION = 2
        private const val CHOOSE_TYPE_IMMUNE = 3
        private const val CHOOSE_TYPE_EXPEL_IN = 4
        private const val CHOOSE_TYPE_EXPEL_OUT = 5
        private const val CHOOSE_TYPE_ORIGIN = 6
        private const val REQUEST_PET_CHOOSE = 103
    }
}

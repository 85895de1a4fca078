/*
 * Collects an adopter's pledge for one pet and passes it on to the next step. The pet's
 * AdoptDetailBean comes from the intent, and its fields are copied into a PromiseAdoptEntity. That
 * same item then gathers the adopter's gender, age, contact phone, four single-choice answers and
 * a reason, and validateAndSubmit routes it to /serve/adoptEnterPromise. Gender and age are also
 * written to the user profile through CommonViewModel: each request records pendingChangeType
 * first, and the userInfoChanged and petError observers read it to decide which field to show and
 * store. Profile data from loadMineInfo prefills gender and age and locks those rows once they are
 * set.
 */
package com.zalreren.serve.ui.activity

import androidx.lifecycle.lifecycleScope
import com.zalreren.common.vm.ChangeUserAgeAction
import com.zalreren.common.vm.changeUserGender
import com.zalreren.common.vm.loadMineInfo
import kotlinx.coroutines.launch
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.InputType
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bigkoo.pickerview.view.OptionsPickerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalreren.common.entity.AdoptDetailBean
import com.zalreren.common.entity.CommonChooseEntity
import com.zalreren.common.ui.adapter.CommonChooseAdapter
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.op.AvatarTypeOp
import com.zalreren.pethelper.op.ChangeUserInfoOp
import com.zalreren.pethelper.op.ContentHintOp
import com.zalreren.pethelper.op.IncomeOp
import com.zalreren.pethelper.op.LiveOp
import com.zalreren.pethelper.op.MarryOp
import com.zalreren.pethelper.op.PaidOp
import com.zalreren.pethelper.op.PetAgeOp
import com.zalreren.pethelper.op.SocialOp
import com.zalreren.pethelper.op.UserGenderOp
import com.zalreren.pethelper.util.DialogUtil
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.PickerUtil
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindItemDecoration
import com.zalreren.pethelper.util.ext.changeInt
import com.zalreren.pethelper.util.ext.dealPetGender
import com.zalreren.pethelper.util.ext.dealTextHint
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.linearLayoutHorizontal
import com.zalreren.pethelper.util.ext.obtainText
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.view.decoration.HorizontalSpaceItemDecoration
import com.zalreren.serve.R
import com.zalreren.serve.databinding.ActivityPromiseAdoptBinding
import com.zalreren.serve.entity.PromiseAdoptEntity

@Route(path = "/serve/adoptPromise")
class PromiseAdoptActivity : BaseActivity<ActivityPromiseAdoptBinding, CommonViewModel>() {

    /**
     * The TYPE_ values only tell the four choice groups apart inside the single click listener
     * that initChooseRv builds. REQUEST_REMARK pairs the reason editor launch with its result in
     * onActivityResult.
     */
    companion object {
        private const val TYPE_MARRIAGE   = 1
        private const val TYPE_LIVE       = 2
        private const val TYPE_SOCIETY    = 3
        private const val TYPE_INCOME     = 4
        private const val REQUEST_REMARK  = 101
    }

    /**
     * Assigned in initNormalPicker, which initView calls. The gender row's click handler shows
     * this picker, so it has to exist before that row can be tapped.
     */
    private lateinit var pickerNormal: OptionsPickerView<String>

    /**
     * Read on first access from the "adoptEntity" extra. The cast is to a non-null type, so an
     * absent extra or one of another type ends in an exception rather than a null.
     */
    private val entity: AdoptDetailBean  by lazy { intent.getSerializableExtra("adoptEntity") as AdoptDetailBean }
    /**
     * This one object collects the whole form, and validateAndSubmit passes this same instance on
     * under "adoptEnterEntity".
     */
    private val item: PromiseAdoptEntity by lazy { PromiseAdoptEntity() }

    private val adapterMarriage: CommonChooseAdapter by lazy { CommonChooseAdapter() }
    /**
     * Holds the selected position in the marriage list, or -1 when nothing is selected. liveIndex,
     * societyIndex and incomeIndex follow the same rule for their groups.
     */
    private var marriageIndex: Int = -1

    private val adapterLive: CommonChooseAdapter by lazy { CommonChooseAdapter() }
    private var liveIndex: Int = -1

    private val adapterSociety: CommonChooseAdapter by lazy { CommonChooseAdapter() }
    private var societyIndex: Int = -1

    private val adapterIncome: CommonChooseAdapter by lazy { CommonChooseAdapter() }
    private var incomeIndex: Int = -1

    /**
     * Which profile field the last change request targeted, so the shared userInfoChanged and
     * petError observers know what to update. It stays -1 until the first change request, and
     * while it is -1 neither field is touched.
     */
    private var pendingChangeType = -1

    override fun providerVMClass() = CommonViewModel::class.java

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // Registers the finish listener first, then fills in the pet details, builds the four
        // choice lists and creates the gender picker.
        observeFinishEvent()
        loadPetInfo()
        initChooseLists()
        initNormalPicker()
    }

    // ── 加载宠物信息 ──────────────────────────────────────────────────────────

    private fun loadPetInfo() {
        // split returns at least one element, so index 0 is always in range. For "a.jpg,b.jpg" it
        // gives "a.jpg". With no images the emptiness check below shows the default avatar
        // instead.
        val first = entity.images.split(",")[0]
        if (entity.images.isNotEmpty()) {
            ImageLoader.loadAvatar(this, first, binding.petAvatar, AvatarTypeOp.PET.avatarType)
        } else {
            binding.petAvatar.setImageResource(R.mipmap.ic_default_pet_avatar)
        }

        binding.titleText.text = entity.title
        // Prefills the contact from the stored phone number and moves the cursor to its end.
        // validateAndSubmit reads the input again, so whatever the user types replaces this value.
        item.adoptOrderContact = SPHelper.getUserPhone()
        binding.phoneInput.setText(item.adoptOrderContact)
        binding.phoneInput.setSelection(item.adoptOrderContact.length)
        binding.isFreeText.text = PaidOp.Companion.nameOf(entity.paid)
        // The paid label is filled but then hidden, and nothing on this screen makes it visible
        // again.
        binding.isFreeText.gone()
        // The age part is left blank when changeInt of the birthday gives 0. Otherwise PetAgeOp
        // maps that number to its description, and the gender part goes through dealPetGender.
        binding.petInfoText.text = "${entity.kindName} ${dealPetGender(entity.petGender)} ${if (entity.petBirthday.changeInt() == 0) "" else PetAgeOp.typeOf(entity.petBirthday.changeInt()).des}"

        // The pet fields are copied into item so the next screen receives them along with the
        // adopter's answers. Note that orderId takes the entity's fosterId.
        item.petKindId        = entity.kindId
        item.petKindName      = entity.kindName
        item.petBreedId       = entity.petBreedId
        item.petBreedName     = entity.petBreedName
        item.petGender        = entity.petGender
        item.petBirthday      = entity.petBirthday
        item.petSterilization = entity.petSterilization
        item.petImmune        = entity.petImmune
        item.petExpelIn       = entity.petExpelIn
        item.petExpelOut      = entity.petExpelOut
        item.images           = entity.images
        item.orderId          = entity.fosterId
    }

    // ── 初始化选项列表 ────────────────────────────────────────────────────────

    private fun initChooseLists() {
        // Each group's options come from its enum in declaration order, and the click handler
        // indexes the same values() array by the tapped position.
        initChooseRv(TYPE_MARRIAGE, binding.marriageRecycler, adapterMarriage,
            MarryOp.values().map { CommonChooseEntity(it.marryId, it.marryName) })
        initChooseRv(TYPE_LIVE, binding.liveRecycler, adapterLive,
            LiveOp.values().map { CommonChooseEntity(it.liveId, it.liveName) })
        initChooseRv(TYPE_SOCIETY, binding.societyRecycler, adapterSociety,
            SocialOp.values().map { CommonChooseEntity(it.socialId, it.socialName) })
        initChooseRv(TYPE_INCOME, binding.incomeRecycler, adapterIncome,
            IncomeOp.values().map { CommonChooseEntity(it.incomeId, it.incomeName) })
    }

    private fun initChooseRv(
        type: Int,
        rv: RecyclerView,
        adapterChoose: CommonChooseAdapter,
        data: List<CommonChooseEntity>
    ) {
        // Lays the list out horizontally with 10f spacing, binds the adapter, then wires one
        // listener. Its type argument picks which index field and which item property a tap
        // changes. The data is filled in by setList only after the listener is attached.
        rv.linearLayoutHorizontal()
            .bindItemDecoration(HorizontalSpaceItemDecoration(10f))
            .bindAdapter(adapterChoose)
            .addOnItemClickListener { _, _, position ->
                when (type) {
                    TYPE_MARRIAGE -> {
                        // Tapping the already selected option clears it. "-1" is the value
                        // validateAndSubmit treats as no choice.
                        if (marriageIndex == position) {
                            marriageIndex = -1
                            item.marriage = "-1"
                            adapterChoose.data[position].isSelected = false
                            adapterChoose.notifyItemChanged(position)
                            return@addOnItemClickListener
                        }
                        // The stored id depends on the tapped position in the list built from
                        // MarryOp.values() lining up with the enum order read back here. Reordering
                        // either side changes which id is saved. The same holds for the other
                        // three groups.
                        item.marriage = MarryOp.values()[position].marryId
                        // The first argument is the previously selected position, or the tapped
                        // one when nothing was selected. Example: with marriageIndex 2, tapping 0
                        // calls updateSelection(2, 0) and sets marriageIndex to 0. Tapping 0 again
                        // then takes the clearing branch above.
                        adapterChoose.updateSelection(if (marriageIndex < 0) position else marriageIndex, position)
                        marriageIndex = position
                    }
                    // Uses the same clear-or-select steps as the marriage group, with liveIndex
                    // and item.live. The society and income groups below do the same with their
                    // own fields.
                    TYPE_LIVE -> {
                        if (liveIndex == position) {
                            liveIndex = -1
                            item.live = "-1"
                            adapterChoose.data[position].isSelected = false
                            adapterChoose.notifyItemChanged(position)
                            return@addOnItemClickListener
                        }
                        item.live = LiveOp.values()[position].liveId
                        adapterChoose.updateSelection(if (liveIndex < 0) position else liveIndex, position)
                        liveIndex = position
                    }
                    TYPE_SOCIETY -> {
                        if (societyIndex == position) {
                            societyIndex = -1
                            item.society = "-1"
                            adapterChoose.data[position].isSelected = false
                            adapterChoose.notifyItemChanged(position)
                            return@addOnItemClickListener
                        }
                        item.society = SocialOp.values()[position].socialId
                        adapterChoose.updateSelection(if (societyIndex < 0) position else societyIndex, position)
                        societyIndex = position
                    }
                    TYPE_INCOME -> {
                        if (incomeIndex == position) {
                            incomeIndex = -1
                            item.income = "-1"
                            adapterChoose.data[position].isSelected = false
                            adapterChoose.notifyItemChanged(position)
                            return@addOnItemClickListener
                        }
                        item.income = IncomeOp.values()[position].incomeId
                        adapterChoose.updateSelection(if (incomeIndex < 0) position else incomeIndex, position)
                        incomeIndex = position
                    }
                }
            }
        adapterChoose.setList(data)
    }

    // ── 初始化性别选择器 ──────────────────────────────────────────────────────

    private fun initNormalPicker() {
        // options1 is the index picked in the name list set below, and it is mapped back through
        // UserGenderOp.values() in the same order. pendingChangeType is set before the request
        // starts so that the observers answering it, which also dismiss the loading dialog, treat
        // the result as a gender change.
        pickerNormal = PickerUtil.initOptionsPicker(this, "选择您的性别") { options1, _, _ ->
            item.userGender = UserGenderOp.values()[options1].genderId
            pendingChangeType = ChangeUserInfoOp.CHANGE_USER_GENDER.changeType
            showLoadingDialog()
            lifecycleScope.launch { mViewModel.changeUserGender(item.userGender) }
        }
        pickerNormal.setPicker(UserGenderOp.values().map { it.genderName }, null, null)
    }

    // ── 初始化事件处理 ────────────────────────────────────────────────────────

    override fun onClick() {
        binding.genderRoot.invoke {
            // Reopens with the first option preselected each time, whatever was picked before.
            pickerNormal.setSelectOptions(0)
            pickerNormal.show()
        }

        binding.ageRoot.invoke {
            // pendingChangeType and item.userAge are set before the request so the userInfoChanged
            // handler shows and stores the typed age. The field accepts digits only, up to 3
            // characters.
            DialogUtil.showEditDialog(
                context = this,
                hintText = "输入您的年龄",
                maxLength = 3,
                minLength = 1,
                inputType = InputType.TYPE_CLASS_NUMBER,
                posBlock = { inputText ->
                    showLoadingDialog()
                    pendingChangeType = ChangeUserInfoOp.CHANGE_USER_AGE.changeType
                    item.userAge = inputText
                    lifecycleScope.launch { ChangeUserAgeAction(inputText, mViewModel)() }
                },
                negBlock = { }
            )
        }

        // Opens the shared editor with the current reason, passed through dealTextHint. The edited
        // text comes back under the same "contentEditChange" key in onActivityResult.
        binding.remarkRoot.invoke {
            ARouter.getInstance().build("/common/contentEdit")
                .withString("contentEditTitle", "领养理由")
                .withString("contentEditChange", dealTextHint(this@PromiseAdoptActivity, binding.remarkText, ContentHintOp.PROMISE_ADOPT.hint))
                .navigation(this, REQUEST_REMARK)
        }

        binding.titleBar.rightView.invoke {
            validateAndSubmit()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from the reason editor is handled. A null intent or a missing
        // extra becomes an empty reason, which validateAndSubmit then rejects with its reason
        // toast.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_REMARK) {
            val newContent = data?.getStringExtra("contentEditChange") ?: ""
            binding.remarkText.setContent(newContent)
            item.reason = newContent
        }
    }

    private fun validateAndSubmit() {
        // The phone field is read again here, so edits made after the prefill are what gets
        // submitted.
        item.adoptOrderContact = binding.phoneInput.obtainText()
        // The checks run top to bottom and only the first failure is reported. Navigation happens
        // only when every check passes. Example: with gender and age set but the phone field
        // cleared, only the contact toast shows, even if the choice groups and the reason are also
        // empty.
        when {
            item.userGender.isBlank() -> toast("请选择您的性别")
            item.userAge.isBlank() -> toast("请输入您的年龄")
            item.adoptOrderContact.isBlank() -> toast("请输入您的联系方式")
            item.marriage == "-1" -> toast("请选择您的婚姻状态")
            item.live == "-1" -> toast("请选择您的住房情况")
            item.society == "-1" -> toast("请选择您的社会身份")
            item.income == "-1" -> toast("请选择您的收入情况")
            item.reason.isBlank() -> toast("请输入领养理由")
            else -> ARouter.getInstance().build("/serve/adoptEnterPromise")
                .withSerializable("adoptEnterEntity", item)
                .navigation()
        }
    }

    // ── 监听用户信息及修改结果 ────────────────────────────────────────────────

    override fun startObserve() {
        // A non-blank gender from the profile is copied into item and the row is disabled, so the
        // picker cannot change it. A blank one leaves the row open with its arrow and hint. Age
        // works the same way, except that "0" also counts as not set.
        mViewModel.mineInfo.observe(this) { bean ->
            if (bean.userGender.isNotBlank()) {
                binding.genderRoot.isEnabled = false
                binding.genderText.text = UserGenderOp.nameOf(bean.userGender)
                item.userGender = bean.userGender
            } else {
                binding.genderRoot.isEnabled = true
                binding.genderArrow.visible()
                binding.genderText.hint = "请选择您的性别"
            }
            if (bean.userAge.isNotBlank() && bean.userAge != "0") {
                binding.ageRoot.isEnabled = false
                binding.ageText.text = "${bean.userAge}岁"
                item.userAge = bean.userAge
            } else {
                binding.ageRoot.isEnabled = true
                binding.ageArrow.visible()
                binding.ageText.hint = "请输入您的年龄"
            }
        }
        // On a profile error both rows are unlocked, and their prompts are written as text in the
        // hint color. validateAndSubmit still checks item.userGender and item.userAge, not these
        // labels.
        mViewModel.userError.observe(this) {
            binding.genderRoot.isEnabled = true
            binding.genderArrow.visible()
            binding.genderText.text = "请选择您的性别"
            binding.genderText.setTextColor(getCol(R.color.hint_text))
            binding.ageRoot.isEnabled = true
            binding.ageArrow.visible()
            binding.ageText.text = "请输入您的年龄"
            binding.ageText.setTextColor(getCol(R.color.hint_text))
        }
        // Shows the value already placed in item for the pending field and saves it through
        // SPHelper under "userGender" or "userAge". item was filled before the request, so nothing
        // is read from the response here.
        mViewModel.userInfoChanged.observe(this) { isSuccess ->
            dismissLoadingDialog()
            when (pendingChangeType) {
                ChangeUserInfoOp.CHANGE_USER_GENDER.changeType -> {
                    binding.genderText.text = UserGenderOp.nameOf(item.userGender)
                    SPHelper.putSp("userGender", item.userGender)
                }
                ChangeUserInfoOp.CHANGE_USER_AGE.changeType -> {
                    binding.ageText.text = "${item.userAge}岁"
                    SPHelper.putSp("userAge", item.userAge)
                }
            }
        }
        // The error text comes from ChangeUserInfoOp.typeOf for the pending change type, so it
        // matches whichever request, gender or age, was made last.
        mViewModel.petError.observe(this) {
            dismissLoadingDialog()
            toast(ChangeUserInfoOp.typeOf(pendingChangeType).errMsg)
        }
    }

    /**
     * Starts the profile load whose result drives the mineInfo and userError observers.
     */
    override fun initData() = mViewModel.loadMineInfo()

    /**
     * Closes this screen when a String is posted on "finishPromiseAdopt". The payload is ignored,
     * and the observer is bound to this activity's lifecycle.
     */
    private fun observeFinishEvent(){
        LiveEventBus
            .get("finishPromiseAdopt", String::class.java)
            .observe(this){
                finish()
            }
    }
}

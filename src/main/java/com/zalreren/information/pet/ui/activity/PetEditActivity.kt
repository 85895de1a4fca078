/*
 * Edits one pet's details on a single screen. initData asks the view model for the pet, and the
 * petInfo observer stores it in entity and fills every row through bindPetInfo. Each later edit (a
 * text dialog, the shared date picker, a choice list, a screen opened for a result, or an avatar
 * upload) writes into that same entity and calls updatePet, which sends the whole object. Save and
 * delete results are posted on the refreshPetInfo LiveEventBus channel. entity is assigned only
 * when petInfo arrives, so edits rely on the load having finished first.
 */
package com.zalreren.information.pet.ui.activity

import android.app.Activity
import android.content.Intent
import android.text.InputType
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bigkoo.pickerview.view.TimePickerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalreren.common.entity.CommonChooseEntity
import com.zalreren.common.entity.PetBean
import com.zalreren.common.entity.PetBreedBean
import com.zalreren.common.ui.adapter.CommonChooseAdapter
import com.zalreren.common.util.ImagePickerUtil
import com.zalreren.common.view.UploadImgAsyncTask
import com.zalreren.common.view.UploadResult
import com.zalreren.common.vm.loadPetInfo
import com.zalreren.information.R
import com.zalreren.information.databinding.ActivityPetEditBinding
import com.zalreren.information.pet.vm.PetViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.entity.ImageEntity
import com.zalreren.pethelper.op.AvatarTypeOp
import com.zalreren.pethelper.op.ContentHintOp
import com.zalreren.pethelper.op.PetGenderOp
import com.zalreren.pethelper.op.PicOssTypeOp
import com.zalreren.pethelper.op.SterilizationOp
import com.zalreren.pethelper.util.DialogUtil
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.PickerUtil
import com.zalreren.pethelper.util.ShareUtil
import com.zalreren.pethelper.util.TimeUtil
import com.zalreren.pethelper.util.ext.dealTextHint
import com.zalreren.pethelper.util.ext.dealWeight
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindItemDecoration
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.linearLayoutHorizontal
import com.zalreren.pethelper.util.ext.obtainText
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.view.decoration.HorizontalSpaceItemDecoration
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * ARouter opens this screen by this path, and callers pass the pet id under the key petId.
 */
@Route(path = "/information/petEdit")
class PetEditActivity : BaseActivity<ActivityPetEditBinding, PetViewModel>() {

    /**
     * The EDIT_TYPE values choose the branch in showEditDialog and setupChooseRecycler. The
     * REQUEST codes pair each screen opened for a result with its branch in onActivityResult.
     */
    companion object {
        private const val EDIT_TYPE_NAME = 0
        private const val EDIT_TYPE_WEIGHT = 1
        private const val EDIT_TYPE_NUMBER = 2
        private const val EDIT_TYPE_GENDER = 3
        private const val EDIT_TYPE_STERILIZATION = 4
        private const val REQUEST_REMARK_EDIT = 0x65
        private const val REQUEST_PROFILE_EDIT = 0x66
        private const val REQUEST_BREED_CHOOSE = 0x67
    }

    /**
     * Stays empty until ARouter injection fills it. initData sends it to loadPetInfo as it stands.
     */
    @Autowired(name = "petId")
    @JvmField
    var petId = ""

    /**
     * A working copy that edits change in place. updatePet sends the whole object, so fields
     * changed earlier are sent again with each later edit.
     */
    private lateinit var entity: PetBean
    private val adapterGender by lazy { CommonChooseAdapter() }
    private val adapterSterilization by lazy { CommonChooseAdapter() }
    /**
     * These start at 0 and 2. They are overwritten by list taps and by bindPetInfo when a loaded
     * value matches a choice.
     */
    private var selectedGenderIndex = 0
    private var selectedSterilizationIndex = 2

    private var petNickname = ""

    private var breedName = ""

    /**
     * These hold yyyy-MM-dd strings used to preset the picker. They are filled from the loaded pet
     * and from picker results.
     */
    private var birthday = ""
    private var homeTime = ""
    /**
     * The birthday and home-time rows share one picker, so this flag tells its callback which
     * field to write.
     */
    private var isEditingBirthday = false
    /**
     * Taken once when the activity is created. It is the picker's start date when the stored date
     * is blank.
     */
    private val today: Calendar = Calendar.getInstance()
    private lateinit var pickerTime: TimePickerView

    override fun providerVMClass(): Class<PetViewModel> = PetViewModel::class.java



    override fun initData() {
        // The result comes back through petInfo or petInfoError in startObserve.
        mViewModel.launch { mViewModel.loadPetInfo(petId) }
    }

    override fun initView() {
        initLoadSir(binding.addRoot)
        binding.titleBar.setTitle("编辑宠物信息")
        binding.titleBar.rightView.gone()
        binding.deleteText.visible()
        //性别
        val genderChoices = ArrayList<CommonChooseEntity>()
        // Options are added in enum declaration order, so list positions follow that order.
        PetGenderOp.values().forEach {
            genderChoices.add(CommonChooseEntity(it.genderId, it.genderName))
        }
        setupChooseRecycler(
            EDIT_TYPE_GENDER,
            binding.genderRecycler,
            adapterGender,
            genderChoices
        )
        //绝育
        val sterilizationChoices = ArrayList<CommonChooseEntity>()
        SterilizationOp.values().forEach {
            sterilizationChoices.add(CommonChooseEntity(it.sterilizationId, it.sterilizationName))
        }
        setupChooseRecycler(
            EDIT_TYPE_STERILIZATION,
            binding.sterilizationRecycler,
            adapterSterilization,
            sterilizationChoices
        )
        // pickerTime is lateinit, so the picker must exist before the birthday or home row is
        // tapped.
        initTimePicker()
    }

    override fun startObserve() {
        // entity has to be assigned before bindPetInfo, which reads it throughout.
        mViewModel.petInfo.observe(this) {
            entity = it
            bindPetInfo()
        }
        mViewModel.petInfoError.observe(this) {
            // Picks the no-network or API error state depending on what isNoNetwork reports for
            // the error.
            if (isNoNetwork(it)) showNoNetwork()
            else showApiError()
        }

        mViewModel.pet.observe(this) {
            // The saved pet is posted with optionStatus set to 2. The loading dialog opened by
            // updatePet is closed here or in petError.
            it.optionStatus = 2
            LiveEventBus.get<PetBean>("refreshPetInfo").post(it)
            dismissLoadingDialog()
        }
        mViewModel.petError.observe(this) {
            toast(it)
            dismissLoadingDialog()
        }
        mViewModel.deleteSuccess.observe(this) {
            // Posts a fresh PetBean where only optionStatus is set (to 3), then closes the screen.
            LiveEventBus.get<PetBean>("refreshPetInfo").post(PetBean(optionStatus = 3))
            dismissLoadingDialog()
            toast("删除成功")
            finish()
        }
        mViewModel.deleteError.observe(this) {
            toast("删除失败")
            dismissLoadingDialog()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or empty results are ignored, so entity and the rows stay as they were.
        if (resultCode == Activity.RESULT_OK && data != null) {
            when (requestCode) {
                REQUEST_BREED_CHOOSE -> {
                    // If the extra is missing, pet is null and both id and name become empty
                    // strings, which are still saved.
                    val pet = data.getParcelableExtra<PetBreedBean>("petChooseInfo")
                    val id = pet?.breedId.orEmpty()
                    val name = pet?.breedName.orEmpty()
                    entity.breedId = id
                    entity.breedName = name
                    updatePet()
                    binding.breedText.text = name
                }
                REQUEST_REMARK_EDIT -> {
                    val remark =
                        data.getStringExtra("contentEditChange").orEmpty()
                    entity.petRemark = remark
                    updatePet()
                    binding.remarkText.setContent(remark)
                }
                REQUEST_PROFILE_EDIT -> {
                    val profile =
                        data.getStringExtra("profileEditChange").orEmpty()
                    entity.petProfile = profile
                    updatePet()
                    binding.profileText.text = profile
                }
            }
        }
    }

    override fun onClick() {
        binding.apply {
            binding.avatarRoot.invoke {
                openAvatarPicker()
            }
            binding.titleBar.rightView.invoke {
                checkInputs()
            }
            nameRoot.invoke {
                showEditDialog(
                    EDIT_TYPE_NAME,
                    R.string.edit_pet_name_hint,
                    title = "修改昵称"
                )
            }
            // Sends the current breedKindId. The chosen breed returns under REQUEST_BREED_CHOOSE.
            breedRoot.invoke {
                ARouter.getInstance()
                    .build("/common/petChoose")
                    .withString("petEditKindId",entity.breedKindId)
                    .navigation(this@PetEditActivity, REQUEST_BREED_CHOOSE)
            }
            birthdayRoot.invoke {
                // Set before the picker opens so the shared callback writes the birthday and not
                // the home time.
                isEditingBirthday = true
                if (birthday.isBlank()) {
                    pickerTime.setDate(today)
                } else {
                    val calendar = Calendar.getInstance()
                    // Parses the string with the same yyyy-MM-dd pattern that initTimePicker
                    // writes.
                    calendar.time = TimeUtil.string2Date("yyyy-MM-dd",birthday)
                    pickerTime.setDate(calendar)
                }
                pickerTime.setTitleText("宠物生日")
                pickerTime.show()
            }
            weightRoot.invoke {
                // Weight input is limited to 4 characters and uses a decimal number keyboard.
                showEditDialog(
                    EDIT_TYPE_WEIGHT,
                    R.string.edit_pet_weight_hint,
                    4,
                    title = "修改体重"
                )
            }
            homeRoot.invoke {
                // false sends the picker result to the home-time fields.
                isEditingBirthday = false
                if (homeTime.isBlank()) {
                    pickerTime.setDate(today)
                } else {
                    val calendar = Calendar.getInstance()
                    calendar.time = TimeUtil.string2Date("yyyy-MM-dd",homeTime)
                    pickerTime.setDate(calendar)
                }
                pickerTime.setTitleText("到家时间")
                pickerTime.show()
            }
            // The number dialog allows up to 20 characters on a digits-only keyboard.
            numberRoot.invoke {
                showEditDialog(
                    EDIT_TYPE_NUMBER,
                    R.string.edit_pet_number_hint,
                    20,
                    title = "修改携宠编号"
                )
            }
            openMini.invoke {
                ShareUtil.openWxMini(this@PetEditActivity)
            }
            binding.profileRoot.invoke {
                // dealTextHint works out the text to pass from the profile row and the slogan
                // hint. The edited profile returns under REQUEST_PROFILE_EDIT.
                ARouter.getInstance()
                    .build("/information/petProfileEdit")
                    .withString("profileEditChange", dealTextHint(this@PetEditActivity, binding.profileText, ContentHintOp.CARD_SLOGAN.hint))
                    .withString("petBreedId", entity.breedId)
                    .navigation(this@PetEditActivity, REQUEST_PROFILE_EDIT)
            }
            remarkRoot.invoke {
                // Opens the shared content editor with a title, the current remark, a hint, and a
                // 140-character limit.
                ARouter.getInstance()
                    .build("/common/contentEdit")
                    .withString(
                        "contentEditTitle",
                        "宠物描述"
                    )
                    .withString(
                        "contentEditChange",
                        dealTextHint(this@PetEditActivity, binding.remarkText, ContentHintOp.PET_INTRO.hint)
                    )
                    .withString(
                        "contentEditHint",
                        getString(R.string.pet_intro_tip)
                    )
                    .withInt("contentEditMax", 140)
                    .navigation(this@PetEditActivity, REQUEST_REMARK_EDIT)
            }
            exampleText.invoke {
                DialogUtil.showLoseCardExample(this@PetEditActivity)
            }
            binding.deleteText.invoke {
                // Deletion is refused while isBindingCard is 2. That same value also
                // switches on the remark row in bindPetInfo.
                if (entity.isBindingCard == 2){
                    toast("无法删除宠物，请先联系客服解绑防丢牌")
                    return@invoke
                }
                // Only the positive button deletes. The outcome arrives through deleteSuccess or
                // deleteError.
                DialogUtil.showMessageDialog(
                    this@PetEditActivity,
                    "是否删除您的这只宠物?",
                    "删除",
                    owner = this@PetEditActivity,
                    posBlock = {
                        mViewModel.deletePet(entity.petId)
                    },
                    negBlock = {

                    }
                )
            }
        }
    }

    /**
     * Builds a horizontal single-choice list with 10f spacing between items. type decides which
     * pet field a tap writes. For example, tapping position 1 in the gender list sets
     * selectedGenderIndex to 1 and petGender to item 1's chooseId, then saves.
     */
    private fun setupChooseRecycler(
        type: Int,
        rv: RecyclerView,
        adapterChoose: CommonChooseAdapter,
        data: List<CommonChooseEntity>,
    ) = rv.run {
        linearLayoutHorizontal()
            .bindItemDecoration(
                HorizontalSpaceItemDecoration(
                    10f
                )
            )
            .bindAdapter(adapterChoose)
            .addOnItemClickListener { _, _, position ->
                // single choice: mark the tapped item and save it to the pet
                adapterChoose.data.forEachIndexed { index, item ->
                    item.isSelected = index == position
                }
                // A full refresh is used because a tap can change the selected flag on any item,
                // not just one.
                adapterChoose.notifyDataSetChanged()
                val chooseId = adapterChoose.data[position].chooseId
                if (type == EDIT_TYPE_GENDER) {
                    selectedGenderIndex = position
                    entity.petGender = chooseId
                } else {
                    selectedSterilizationIndex = position
                    entity.petSterilizationStatus = chooseId
                }
                updatePet()
            }
        // The data is set after the listener, and bindPetInfo later marks the item that matches
        // the loaded pet.
        adapterChoose.setList(data)
    }


    /**
     * The picker range runs from 20 years before now up to now, so a future date cannot be chosen.
     */
    private fun initTimePicker() {
        val startDate = Calendar.getInstance()
        startDate.add(Calendar.YEAR, -20)
        val endDate = Calendar.getInstance()
        pickerTime = PickerUtil.initDatePicker(
            context = this,
            startDate = startDate,
            endDate = endDate
        ) { date: Date ->
            if (isEditingBirthday) {
                // The same formatted string goes into the local field (for presetting), into
                // entity (for saving), and into the row.
                birthday = TimeUtil.simpleDateFormat("yyyy-MM-dd",date)
                entity.petBirthday = TimeUtil.simpleDateFormat("yyyy-MM-dd",date)
                updatePet()
                binding.birthdayText.text = TimeUtil.simpleDateFormat("yyyy-MM-dd",date)
            } else {
                homeTime = TimeUtil.simpleDateFormat("yyyy-MM-dd",date)
                entity.petHomeTime = TimeUtil.simpleDateFormat("yyyy-MM-dd",date)
                updatePet()
                binding.homeTimeText.text = TimeUtil.simpleDateFormat("yyyy-MM-dd",date)
            }
        }
    }

    /**
     * Checks the conditions in order and shows a toast only for the first one that fails. Nothing
     * happens when both pass.
     */
    private fun checkInputs() {
        when {
            petNickname.isBlank() -> {
                toast("请输入宠物昵称")
            }
            breedName.isEmpty() -> {
                toast("请选择宠物品种")
            }
        }
    }

    /**
     * type sets the keyboard, the prefill and the tip line. max defaults to 10 characters. For
     * example, weight uses a decimal keyboard, a 4-character limit, and the row text with kg
     * removed as the prefill.
     */
    private fun showEditDialog(type: Int, @StringRes hintRes: Int, max: Int = 10, title: String = "") {
            val mType = when(type){
                EDIT_TYPE_NAME -> InputType.TYPE_CLASS_TEXT
                EDIT_TYPE_WEIGHT -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                EDIT_TYPE_NUMBER -> InputType.TYPE_CLASS_NUMBER
                else -> InputType.TYPE_CLASS_TEXT
            }
        val default = when (type) {
            EDIT_TYPE_NAME -> binding.nameText.obtainText()
            EDIT_TYPE_WEIGHT -> {
                // Removes every kg so the prefill is just the number, for example 5.2kg becomes
                // 5.2.
                binding.weightText.obtainText().replace("kg", "")
            }
            EDIT_TYPE_NUMBER -> {
                entity.petAdoptionNumber
            }
            else -> binding.nameText.obtainText()
        }
        // The name dialog gets minLength 1 and every other type gets 0.
        val canBeEmpty = type == EDIT_TYPE_NAME
        val tip = when (type) {
            EDIT_TYPE_NAME -> "1-10个字符"
            EDIT_TYPE_NUMBER -> "1-20个字符，只支持数字"
            else -> ""
        }
        DialogUtil.showEditDialog(
            context = this@PetEditActivity,
            title = title,
            message = "",
            hintRes = hintRes,
            preFill = default,
            inputType = mType,
            maxLength = max,
            minLength = if (canBeEmpty) 1 else 0,
            restrictLimit = tip,
            owner = this@PetEditActivity,
            posBlock = { value: String ->
                when (type) {
                    // Each branch writes entity and its row. updatePet then runs for every type
                    // after the when.
                    EDIT_TYPE_NAME -> {
                        entity.petNickname = value
                        binding.nameText.text = value
                    }
                    EDIT_TYPE_WEIGHT -> {
                        entity.petWeight = value
                        binding.weightText.text = dealWeight(value, true)
                    }
                    EDIT_TYPE_NUMBER -> {
                        entity.petAdoptionNumber = value
                        binding.numberText.text = value
                    }
                }
                updatePet()
            },
            negBlock = {},
        )
    }



    /**
     * Every edit ends here. The dialog opened here is closed by the pet or petError observer.
     */
    private fun updatePet() {
        showLoadingDialog()
        mViewModel.updatePetInfo(entity)
    }

    /**
     * Copies the loaded pet into the rows and the two choice lists, then leaves the loading state.
     */
    private fun bindPetInfo() {
        val avatar = entity.petAvatar
        ImageLoader.loadAvatar(this@PetEditActivity, avatar, binding.avatar, AvatarTypeOp.PET.avatarType)
        // Stored so the picker opens on the pet's current dates.
        birthday = entity.petBirthday
        homeTime = entity.petHomeTime
        binding.nameText.text = entity.petNickname
        binding.weightText.text = dealWeight(entity.petWeight, true)
        binding.numberText.text = entity.petAdoptionNumber
        // isBindingCard 2 shows the remark row and hides openMini. Any other value does the
        // reverse.
        if (entity.isBindingCard == 2) {
            binding.remarkRoot.visible()
            binding.openMini.gone()
            binding.remarkText.setContent(entity.petRemark)
        } else {
            binding.openMini.visible()
            binding.remarkRoot.gone()
        }
        binding.profileText.text = entity.petProfile
        binding.breedText.text = entity.breedName
        binding.birthdayText.text = entity.petBirthday
        binding.homeTimeText.text = entity.petHomeTime
        // Only items whose chooseId equals the pet's value are marked, one item at a time. If none
        // matches, nothing is selected and the index keeps its earlier value.
        adapterGender.data.forEachIndexed { index, item ->
            if (entity.petGender == item.chooseId) {
                item.isSelected = true
                selectedGenderIndex = index
                adapterGender.notifyItemChanged(index)
            }
        }
        adapterSterilization.data.forEachIndexed { index, item ->
            if (entity.petSterilizationStatus == item.chooseId) {
                item.isSelected = true
                selectedSterilizationIndex = index
                adapterSterilization.notifyItemChanged(index)
            }
        }
        showApiSuccess()
    }



    /**
     * The two blocks show and hide the loading dialog around picking. The single picked image is
     * wrapped in a list for uploading.
     */
    private fun openAvatarPicker() {
        ImagePickerUtil.openAvatarPicker(
            this,
            { showLoadingDialog() },
            { dismissLoadingDialog() }
        ) { mList ->
            uploadAvatar(listOf(mList))
        }
    }

    /**
     * Uploads under PET_AVATAR with count 1. On success the first returned path becomes the
     * avatar, is shown at once, and is saved. The loading dialog then stays open until the save
     * result arrives.
     */
    private fun uploadAvatar(compressList: List<ImageEntity>) {
        UploadImgAsyncTask(this,
            PicOssTypeOp.PET_AVATAR,
            1,
            {},
            {},
        ) { result: UploadResult ->
            if (result.isSuc) {
                // A success with no paths only closes the dialog, and the avatar is left
                // unchanged.
                if (result.paths.isEmpty()) {
                    dismissLoadingDialog()
                } else {
                    entity.petAvatar = result.paths[0]
                    val avatar = entity.petAvatar
                    ImageLoader.loadAvatar(this, avatar, binding.avatar, AvatarTypeOp.PET.avatarType)
                    updatePet()
                }
            } else {
                dismissLoadingDialog()
            }
        }.execute(*compressList.toTypedArray())
    }

}

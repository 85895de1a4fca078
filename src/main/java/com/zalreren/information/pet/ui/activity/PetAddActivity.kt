/*
 * Lets a user create a pet record or edit an existing one, depending on the routed isAddPet flag.
 * In add mode every edit is kept in the activity's own fields and sent once, as a string map, when
 * the title bar's right button passes validation. In edit mode the pet is first loaded by petId
 * into mPet, and each change is written into mPet and pushed at once through updatePetRemote. A
 * loading dialog is shown before each view-model call and is dismissed by the matching success or
 * error observer in startObserve. Saving and deleting both post to the "refreshPetList" event
 * channel.
 */
package com.zalreren.information.pet.ui.activity

import android.content.Intent
import android.text.InputType
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalreren.common.UploadImgAsyncTask
import com.zalreren.common.entity.CommonChooseEntity
import com.zalreren.common.entity.PetBean
import com.zalreren.common.entity.PetBreedBean
import com.zalreren.common.ui.adapter.CommonChooseAdapter
import com.zalreren.common.util.ImagePickerUtil
import com.zalreren.information.R
import com.zalreren.information.pet.vm.PetViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.entity.ImageEntity
import com.zalreren.pethelper.op.AvatarTypeOp
import com.zalreren.pethelper.op.ContentHintOp
import com.zalreren.pethelper.op.PetGenderOp
import com.zalreren.pethelper.op.PicOssTypeOp
import com.zalreren.pethelper.op.SterilizationOp
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.DialogUtil
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.PickerUtil
import com.zalreren.pethelper.util.ShareUtil
import com.zalreren.pethelper.util.TimeUtil
import com.zalreren.pethelper.util.ext.*
import com.zalreren.pethelper.view.decoration.HorizontalSpaceItemDecoration
import kotlinx.android.synthetic.main.activity_pet_add.*
import com.bigkoo.pickerview.view.TimePickerView
import java.util.Calendar
import java.util.HashMap

/**
 * Desc:宠物的添加以及编辑
 */
@Route(path = "/information/petAdd")
class PetAddActivity : BaseActivity<PetViewModel>(){

    /**
     * Routed flag that picks the mode. When true, the add-mode fields are used and nothing is
     * loaded; when false, the screen edits the pet named by petId.
     */
    @JvmField
    @Autowired(name = "isAddPet")
    var isAddPet = true

    /**
     * Id of the pet being edited; it is read only on edit paths (load, delete and the edit-only
     * params entry).
     */
    @JvmField
    @Autowired(name = "petId")
    var petId = ""

    /** 性别选择适配器 */
    private val mGenderAdapter by lazy { CommonChooseAdapter() }

    /** 绝育选择适配器 */
    private val mSterilizationAdapter by lazy { CommonChooseAdapter() }

    /** 性别选中的高亮状态 */
    private var mGenderTag = 0

    /** 绝育选中的高亮状态 */
    private var mSterilizationTag = 2

    /**
     * Set only by the petDetail observer, so it exists only in edit mode after the load succeeds.
     * Reading it earlier throws UninitializedPropertyAccessException, which is why every use sits
     * behind an edit-mode branch or the edit-only delete button.
     */
    private lateinit var mPet : PetBean

    /**
     * One shared date picker serves both the birthday row and the home-time row; isPickingBirthday
     * tells its callback which field the chosen date belongs to.
     */
    private lateinit var mTimePicker: TimePickerView

    /** 宠物性别选中的id */
    private var mGenderId = PetGenderOp.GG.genderId

    /** 宠物昵称 */
    private var mPetNickname = ""

    /** 宠物品种id */
    private var mBreedId = ""

    /** 宠物品种name */
    private var mBreedName = ""

    /** 宠物出生日期 */
    private var mBirthday = ""

    /** 宠物到家时间 */
    private var mHomeTime = ""

    /** 宠物绝育状态id */
    private var mSterilizationId = SterilizationOp.UN_KNOW.sterilizationId

    /** 宠物体重 */
    private var mPetWeight = ""

    /** 宠物编号 */
    private var mAdoptionNumber = ""

    /** 宠物描述 */
    private var mRemark = ""

    /** 宠物头像 */
    private var mPetAvatar = ""

    /**
     * Captured once when the activity is created, then used as the picker's starting date whenever
     * the matching date field is still blank.
     */
    private val mCalendar: Calendar = Calendar.getInstance()


    /** 是否是选择宠物生日（否则为选择宠物归家时间） */
    private var isPickingBirthday = false

    /**
     * The TYPE_ values route showEditDialog and setupChooseRecycler; the request codes route the
     * results in onActivityResult.
     */
    companion object{
        private const val TYPE_NAME = 0
        private const val TYPE_WEIGHT = 1
        private const val TYPE_NUMBER = 2
        private const val TYPE_GENDER = 3
        private const val TYPE_STERILIZATION = 4
        /**
         * TYPE_WEIGHT (1) and TYPE_NUMBER (2) must keep these values, because showEditDialog picks
         * the input type by the literals 1 and 2.
         */
        private const val REMARK_REQUEST_CODE = 101
        private const val BREED_REQUEST_CODE = 102
    }

    override fun getLayoutResId() = R.layout.activity_pet_add

    /**
     * Adapts the title bar and visible rows to the mode, fills the two choice lists, and builds
     * the date picker before any click handler that uses it can run.
     */
    override fun initView() {
        if (isAddPet){
            petAddBar.setTitle("添加宠物")
            petAddBar.rightView.visible()
            petDel.gone()
            petAddAvatar.setImageResource(R.mipmap.ic_default_pet_avatar)
            petOpenMini.visible()
        }else{
            // Only edit mode starts in a load state; fillPetInfo ends it with showApiSuccess, and
            // the petDetailError observer ends it with showNoNetwork or showApiError.
            initLoadSir(petAddRoot)
            petAddBar.setTitle("编辑宠物信息")
            petAddBar.rightView.gone()
            petDel.visible()
        }

        //性别选择
        setupChooseRecycler(TYPE_GENDER,
            petAddGenderRv,
            mGenderAdapter,
            PetGenderOp.values().toList().map { CommonChooseEntity(it.genderId,it.genderName) },
        mGenderTag)

        //绝育状态选择
        setupChooseRecycler(TYPE_STERILIZATION,petAddSterilizationRv,
            mSterilizationAdapter,
            SterilizationOp.values().toList().map { CommonChooseEntity(it.sterilizationId,it.sterilizationName)},
        mSterilizationTag)

        // Must run before the click handlers below, because the date rows call mTimePicker, which
        // is lateinit.
        setupTimePicker()

        click(
            petAddAvatarRoot,petAddNameRoot,petAddBreedRoot,petAddBirthdayRoot,petWeightRoot,petAddHomeRoot,
            petAddNumberRoot,petAddRemarkRoot,exampleTv,petOpenMini,petDel,petAddBar.rightView)
    }

    /** 为各个视图绑定防抖点击事件 */
    private fun click(vararg views: View) {
        // Each view gets a throttled click stream, and the when compares against the view that
        // fired it, so one subscriber handles every row.
        views.forEach { view ->
            view.clicksThrottleFirst().subscribe {
                when(view){
                    petAddAvatarRoot ->{

                        // The picked image goes to uploadPetImages, which stores the avatar
                        // locally in add mode or saves it at once in edit mode.
                        ImagePickerUtil.pickSingleImage(this@PetAddActivity,
                            {showLoadingDialog()},
                            {dismissLoadingDialog()},
                            {
                                uploadPetImages(listOf(it))
                            })


                    }
                    petAddNameRoot ->{
                        // 编辑或者添加宠物昵称
                        showEditDialog(TYPE_NAME,R.string.edit_pet_name_hint, title = "修改昵称")
                    }
                    petAddBreedRoot ->{
                        //选择宠物品种
                        ARouterUtil.startActivity(this@PetAddActivity,"/common/petChoose",
                            BREED_REQUEST_CODE)
                    }
                    petAddBirthdayRoot ->{
                        //选择宠物生日
                        isPickingBirthday = true
                        if (mBirthday.isBlank()){
                            mTimePicker.setDate(mCalendar)
                        }else {
                            // A saved date is parsed with the same "yyyy-MM-dd" pattern the picker
                            // callback writes, so "2021-03-05" reopens the picker on 5 March 2021.
                            val mSelectDate = Calendar.getInstance()
                            mSelectDate.time = TimeUtil.string2Date("yyyy-MM-dd",mBirthday)
                            mTimePicker.setDate(mSelectDate)
                        }
                        mTimePicker.setTitleText("宠物生日")
                        mTimePicker.show()
                    }
                    petWeightRoot ->{
                        //编辑宠物体重 4
                        showEditDialog(TYPE_WEIGHT,R.string.edit_pet_weight_hint, 4, "修改体重")
                    }
                    petAddHomeRoot ->{
                        //选择宠物到家时间
                        isPickingBirthday = false
                        if (mHomeTime.isBlank()){
                            mTimePicker.setDate(mCalendar)
                        }else {
                            val mSelectDate = Calendar.getInstance()
                            mSelectDate.time = TimeUtil.string2Date("yyyy-MM-dd",mHomeTime)
                            mTimePicker.setDate(mSelectDate)
                        }
                        mTimePicker.setTitleText("到家时间")
                        mTimePicker.show()
                    }
                    petAddNumberRoot ->{
                        //编辑携宠编号 20
                        showEditDialog(TYPE_NUMBER,R.string.edit_pet_number_hint, 20,"修改携宠编号")
                    }
                    petAddRemarkRoot ->{
                        //填写宠物描述
                        ARouter.getInstance().build("/common/contentEdit")
                            .withString("contentEditTitle","宠物描述")
                            .withString("contentEditChange",
                                dealTextHint(this@PetAddActivity,
                                    petAddRemark,
                                ContentHintOp.PET_INTRO.hint))
                            .withString("contentEditHint",getString(R.string.pet_intro_tip))
                            .withInt("contentEditMax",140)
                            .navigation(this@PetAddActivity, REMARK_REQUEST_CODE)
                    }
                    exampleTv ->{
                        //丢卡具体描述
                        DialogUtil.showLoseCardExample(this@PetAddActivity)
                    }
                    petOpenMini ->{
                        //打开微信小程序
                        ShareUtil.openWxMini(this@PetAddActivity)
                    }
                    // Visible only in add mode (see initView), so submitting happens only when a
                    // pet is being created.
                    petAddBar.rightView ->{
                        //添加宠物
                        checkAndSubmit()
                    }

                    petDel ->{
                        // A value of 2 blocks deletion, and fillPetInfo uses the same value to
                        // show the remark row; return@subscribe only leaves this click, not the
                        // stream.
                        if (mPet.isBindingCard == 2){
                            toast("无法删除宠物，请先联系客服解绑防丢牌")
                            return@subscribe
                        }else{

                            // Deletion happens only after confirmation; its outcome is handled by
                            // the deletePetSuccess and deletePetError observers, which dismiss
                            // this loading dialog.
                            DialogUtil.showMessageDialog(
                                this@PetAddActivity,
                                "是否删除您的这只宠物?",
                                "删除",
                                owner = this@PetAddActivity,
                                confirmBlock = {
                                    showLoadingDialog()
                                    mViewModel.deletePet(petId)
                                },
                                cancelBlock = {}
                            )
                        }
                    }
                    else ->{

                    }
                }
            }
        }
    }

    /**
     * Requires a non-blank nickname and a chosen breed, showing a toast at the first rule that
     * fails. Both checks read the add-mode fields.
     */
    private fun checkAndSubmit(){
        if (mPetNickname.isBlank()){
            toast("请输入宠物昵称")
            return
        }
        if (mBreedId.isEmpty()){
            toast("请选择宠物品种")
            return
        }
        // The add request is sent only here; edit mode saves each change as it is made instead.
        if (isAddPet){
            showLoadingDialog()
            mViewModel.addPet(
                buildPetParams()
            )
        }
    }

    /**
     * Always sends breed, avatar, nickname, gender and sterilization, even when empty. The
     * optional fields are added only when they are non-blank, so the server never receives an
     * empty birthday, weight and the like.
     */
    private fun buildPetParams(): HashMap<String, String> {
        val params = hashMapOf<String, String>()
        // The pet id is included only outside add mode, where it identifies the record to change.
        if (!isAddPet) {
            params["petId"] = petId
        }
        params["breedId"] = mBreedId
        params["breedName"] = mBreedName
        params["petAvatar"] = mPetAvatar
        params["petNickname"] = mPetNickname
        params["petGender"] = mGenderId
        params["petSterilizationStatus"] = mSterilizationId
        if (!mBirthday.isBlank()) params["petBirthday"] = mBirthday
        if (!mHomeTime.isBlank()) params["petHomeTime"] = mHomeTime
        if (!mPetWeight.isBlank()) params["petWeight"] = mPetWeight
        if (!mAdoptionNumber.isBlank()) params["petAdoptionNumber"] = mAdoptionNumber
        if (!mRemark.isBlank()) params["petRemark"] = mRemark
        return params
    }

    override fun providerVMClass() = PetViewModel::class.java

    /**
     * In add mode there is nothing to fetch; in edit mode the result arrives through the petDetail
     * observer in startObserve.
     */
    override fun initData() {
        if (!isAddPet){
            mViewModel.loadPetDetail(petId)
        }
    }

    /** 有内容时以正文色显示内容，否则只切换为提示色 */
    private fun TextView.applyText(str: String) {
        // A blank value keeps whatever text the view already shows, such as a layout placeholder,
        // and only switches it to the hint colour.
        if (!str.isBlank()) {
            setTextColor(getCol(R.color.primary_text))
            text = str
        } else {
            setTextColor(getCol(R.color.hint_text))
        }
    }


    /**
     * 初始化select选择器中相关点击事件和选中事件以及recyclerview水平方向的布局和适配器
     * @param type Int
     * @param rv RecyclerView
     * @param adapter CommonChooseAdapter
     * @param list List<CommonChooseEntity>
     * @param choosedTag Int
     */
    private fun setupChooseRecycler(
        type: Int,
        rv: RecyclerView,
        adapter: CommonChooseAdapter,
        list: List<CommonChooseEntity>,
        choosedTag: Int
    ) {
        rv.linearLayoutHorizontal().bindItemDecoration(HorizontalSpaceItemDecoration(10F))
            .bindAdapter(adapter).addOnItemClickListener { _, _, position ->
                when(type) {
                    TYPE_GENDER -> {
                        // A tap on the already-selected item is ignored. Otherwise the highlight
                        // moves from the old index to the new one, and the chosen id is stored
                        // (add mode) or saved at once (edit mode) before the tag is updated.
                        if (mGenderTag != position) {
                            adapter.changeSelected(mGenderTag, position)
                            if (isAddPet){
                                mGenderId = adapter.data[position].chooseId
                            }else{
                                mPet.petGender = adapter.data[position].chooseId
                                updatePetRemote()
                            }
                            mGenderTag = position
                        }
                    }
                    TYPE_STERILIZATION -> {
                        if (mSterilizationTag != position) {
                            adapter.changeSelected(mSterilizationTag, position)
                            if (isAddPet){
                                mSterilizationId = adapter.data[position].chooseId
                            }else{
                                mPet.petSterilizationStatus = adapter.data[position].chooseId
                                updatePetRemote()
                            }
                            mSterilizationTag = position
                        }
                    }
                    else -> {

                    }
                }
            }

        // The click listener is attached before the data is set, and choosedTag must be a valid
        // index. For example, the sterilization default of 2 needs at least three SterilizationOp
        // values.
        adapter.setList(list)
        // In edit mode nothing is preselected here; fillPetInfo highlights the pet's saved gender
        // and status once it is loaded.
        if (isAddPet){
            adapter.data[choosedTag].selected = true
        }
    }

    /**
     * Builds the shared picker from two calendars, one twenty years back and one at the current
     * moment. The callback formats the chosen date as "yyyy-MM-dd", stores it, and in edit mode
     * saves it at once.
     */
    private fun setupTimePicker(){

        val selectDate = Calendar.getInstance()
        selectDate.add(Calendar.YEAR,-20)

        val pickerStart: Calendar = Calendar.getInstance()

        mTimePicker = PickerUtil.initTimePicker(this@PetAddActivity ,
            selectDate,
            pickerStart
        ) {
            // The branch taken depends on which row last opened the picker.
            if (isPickingBirthday) {
                mBirthday = TimeUtil.simpleDateFormat("yyyy-MM-dd", it)
                if (!isAddPet){
                    mPet.petBirthday = TimeUtil.simpleDateFormat("yyyy-MM-dd", it)
                    updatePetRemote()
                }

                petAddBirthday.applyText(TimeUtil.simpleDateFormat("yyyy-MM-dd", it))
            } else {
                mHomeTime = TimeUtil.simpleDateFormat("yyyy-MM-dd", it)
                if (!isAddPet){
                    mPet.petHomeTime = TimeUtil.simpleDateFormat("yyyy-MM-dd", it)
                    updatePetRemote()
                }
                petAddHomeTime.applyText(TimeUtil.simpleDateFormat("yyyy-MM-dd", it))
            }
        }

    }

    /**
     * Copies the loaded pet into the views and the two choice lists; it runs each time petDetail
     * emits.
     */
    private fun fillPetInfo() {

        ImageLoader.loadAvatar(this@PetAddActivity, mPet.petAvatar, petAddAvatar,AvatarTypeOp.PET.avatarType)

        // Copied so that reopening the picker starts on the saved dates instead of today.
        mBirthday = mPet.petBirthday
        mHomeTime = mPet.petHomeTime

        petAddName.applyText(mPet.petNickname)
        petWeight.applyText(dealWeight(mPet.petWeight, true))
        petAddNumber.applyText(mPet.petAdoptionNumber)

        // Pets with isBindingCard == 2 get the editable remark row; all others get the
        // mini-program entry instead.
        if (mPet.isBindingCard == 2) {
            petAddRemarkRoot.visible()
            petOpenMini.gone()
            petAddRemark.applyText(mPet.petRemark)
        } else {
            petOpenMini.visible()
            petAddRemarkRoot.gone()
        }

        petAddBreed.applyText(mPet.breedName)
        petAddBirthday.applyText(mPet.petBirthday)
        petAddHomeTime.applyText(mPet.petHomeTime)

        // 刷新宠物性别
        mGenderAdapter.data.forEachIndexed { index, entity->
            if (mPet.petGender == entity.chooseId){
                // Only the entry whose id equals the pet's value is marked and redrawn. If none
                // matches, nothing is highlighted and mGenderTag keeps its earlier value.
                mGenderAdapter.data[index].selected = true
                mGenderTag = index
                mGenderAdapter.notifyItemChanged(mGenderTag)
            }
        }

        // 刷新宠物绝育状态
        mSterilizationAdapter.data.forEachIndexed { index, entity->
            if (mPet.petSterilizationStatus == entity.chooseId){
                mSterilizationAdapter.data[index].selected = true
                mSterilizationTag = index
                mSterilizationAdapter.notifyItemChanged(mSterilizationTag)
            }
        }
        showApiSuccess()
    }

    /**
     * 弹框修改内容
     *
     * @param type 1.修改宠物体重，2.修改携宠编号 , 0 修改昵称
     */
    private fun showEditDialog(type: Int, @StringRes content: Int, maxNum: Int = 10, title:String = "") {
        // Weight allows decimal numbers, the adoption number allows digits only, and the nickname
        // allows free text.
        val inputType = when (type) {
            1 -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            2 -> InputType.TYPE_CLASS_NUMBER
            else -> InputType.TYPE_CLASS_TEXT
        }
        // Add mode always opens an empty box. Edit mode prefills the current value, taking the
        // weight from the displayed text and the number and name from the stored or displayed
        // value.
        val inputStr: String = if (isAddPet){
            ""
        }else{
            when (type) {
                // The displayed weight carries a "kg" suffix (see the confirm block), so "5.2kg"
                // prefills as "5.2".
                TYPE_WEIGHT -> petWeight.obtainText().replace("kg", "")
                TYPE_NUMBER -> mPet.petAdoptionNumber
                else -> petAddName.obtainText()
            }
        }
        val isText = type == TYPE_NAME
        val hint = when {
            type == TYPE_NAME -> "1-10个字符支持中英文,数字"
            type == TYPE_NUMBER -> "1-20个字符，只支持数字"
            else -> ""
        }
        // The confirm block updates the row's display in both modes, then either keeps the value
        // in the add-mode field or writes it into mPet.
        DialogUtil.showEditDialog(this@PetAddActivity,title,"",content,
            inputStr = inputStr,
            inputType = inputType,
            maxNum = maxNum,
            isText = isText,
            hint = hint,
            owner = this@PetAddActivity,
            confirmBlock = { str ->
                when(type){
                    TYPE_WEIGHT ->{
                        petWeight.applyText(str + "kg")
                        if (isAddPet){
                            mPetWeight = str
                        }else{
                            mPet.petWeight = str
                        }
                    }
                    TYPE_NUMBER ->{
                        petAddNumber.applyText(str)
                        if (isAddPet){
                            mAdoptionNumber = str
                        }else{
                            mPet.petAdoptionNumber = str
                        }
                    }
                    TYPE_NAME -> {
                        petAddName.applyText(str)
                        if (isAddPet){
                            mPetNickname = str
                        }else{
                            mPet.petNickname = str
                        }
                    }

                }
                if (!isAddPet){
                    // One remote save per confirmed edit, after the matching mPet field has been
                    // set.
                    updatePetRemote()
                }
            },
            cancelBlock = {}
        )
    }

    /**
     * 处理品种选择与宠物描述编辑的返回结果
     *
     * @param resultCode Int
     * @param data Intent?
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) : Unit {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed returns are ignored, so the stored breed and remark stay unchanged.
        if (resultCode == RESULT_OK){
            if (requestCode == BREED_REQUEST_CODE){
                // A missing intent or missing "petChooseInfo" parcel yields empty strings; in add
                // mode an empty breed id then fails the checkAndSubmit breed check.
                val breedId = data?.getParcelableExtra<PetBreedBean>("petChooseInfo")?.breedId?:""
                val breedName = data?.getParcelableExtra<PetBreedBean>("petChooseInfo")?.breedName?:""
                if (isAddPet){
                    mBreedId = breedId
                    mBreedName = breedName
                }else{
                    mPet.breedId = breedId
                    mPet.breedName = breedName
                    updatePetRemote()
                }

                petAddBreed.applyText(breedName)

            }
            if (requestCode == REMARK_REQUEST_CODE){
                val remark = data?.getStringExtra("contentEditChange") ?: ""
                if (isAddPet){
                    mRemark = remark
                }else{
                    mPet.petRemark = remark
                    updatePetRemote()
                }

                petAddRemark.applyText(remark)

            }
        }
    }

    /**
     * Sends the whole mPet object; the loading dialog is dismissed by the savePetSuccess or
     * savePetError observer.
     */
    private fun updatePetRemote() {
        showLoadingDialog()
        mViewModel.updatePet(mPet)
    }

    /**
     * Uploads the picked images as pet avatars and uses only the first returned URL.
     */
    private fun uploadPetImages(compressList: List<ImageEntity>){
        UploadImgAsyncTask(this@PetAddActivity,
            PicOssTypeOp.PET_AVATAR,
            1,
            {},
            {},
            updateView = {
            if (it.isSuccess()) {
                // A successful upload with no URLs leaves the avatar unchanged and just closes the
                // loading dialog.
                if (it.getUrls().isEmpty()) {
                    dismissLoadingDialog()
                    return@UploadImgAsyncTask
                }
                if (isAddPet){
                    mPetAvatar = it.getUrls()[0]
                    ImageLoader.loadAvatar(this, mPetAvatar, petAddAvatar, AvatarTypeOp.PET.avatarType)
                    dismissLoadingDialog()
                }else{
                    // In edit mode the avatar is saved at once, and updatePetRemote takes over the
                    // loading dialog, so it is not dismissed on this path.
                    mPet.petAvatar = it.getUrls()[0]
                    ImageLoader.loadAvatar(this, mPet.petAvatar, petAddAvatar, AvatarTypeOp.PET.avatarType)
                    updatePetRemote()
                }
            } else {
                dismissLoadingDialog()
            }
        })
            .execute(*compressList.toTypedArray())
    }

    override fun startObserve() {

        mViewModel.apply {
            // mPet must be assigned before fillPetInfo runs, since fillPetInfo reads every field
            // from it.
            petDetail().observe(this@PetAddActivity,{

                mPet = it

                fillPetInfo()
            })
            petDetailError().observe(this@PetAddActivity,{
                if (isNoNetwork(it)){
                    showNoNetwork()
                }else{
                    showApiError()
                }
            })
            // Both modes refresh the pet list, but only add mode closes the screen, so editing can
            // continue after each save.
            savePetSuccess().observe(this@PetAddActivity,{
                LiveEventBus.get("refreshPetList").post(false)
                dismissLoadingDialog()
                if (isAddPet){
                    toast("添加成功")
                    finish()
                }
            })
            savePetError().observe(this@PetAddActivity,{
                toast(it)
                dismissLoadingDialog()
            })
            // Deletion always closes the screen; it posts true to the list refresh, where a save
            // posts false.
            deletePetSuccess().observe(this@PetAddActivity,{
                LiveEventBus.get("refreshPetList").post(true)
                dismissLoadingDialog()
                toast("删除成功")
                finish()
            })
            deletePetError().observe(this@PetAddActivity,{
                toast("删除失败")
                dismissLoadingDialog()
            })
        }
    }
}

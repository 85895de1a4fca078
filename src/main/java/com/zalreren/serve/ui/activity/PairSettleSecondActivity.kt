/*
 * Second page of a pairing application form: it reads a PairDetailBean from the intent, writes the
 * user's gender, birthday, weight, address, keeping time and immune, expel-in, expel-out and
 * descent choices into that same object, and submits it through PairViewModel as a new or an
 * edited application depending on isEdit. Each choice row is built from an Op enum into a
 * CommonChooseAdapter, with a matching index field that tracks the selected position. One date
 * picker serves both birthday and keeping time, switched by isBirthdayPick. LiveData observers
 * handle loading and saving the keeping time and the submit results, which close both form pages.
 */
package com.zalreren.serve.ui.activity

import com.zalreren.common.vm.loadMineInfo
import androidx.lifecycle.lifecycleScope
import com.zalreren.common.vm.changeUserPetTime
import kotlinx.coroutines.launch
import android.content.Intent
import android.text.InputType
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bigkoo.pickerview.view.TimePickerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalreren.common.entity.CommonChooseEntity
import com.zalreren.common.entity.PairDetailBean
import com.zalreren.common.ui.adapter.CommonChooseAdapter
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.entity.LocationEntity
import com.zalreren.pethelper.op.DescentOp
import com.zalreren.pethelper.op.ExpelInOp
import com.zalreren.pethelper.op.ExpelOutOp
import com.zalreren.pethelper.op.ImmuneOp
import com.zalreren.pethelper.op.PetGenderOp
import com.zalreren.pethelper.op.ServeTypeOp
import com.zalreren.pethelper.util.DialogUtil
import com.zalreren.pethelper.util.PickerUtil
import com.zalreren.pethelper.util.TextUtil
import com.zalreren.pethelper.util.TimeUtil
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindItemDecoration
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.linearLayoutHorizontal
import com.zalreren.pethelper.util.ext.obtainText
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.view.decoration.HorizontalSpaceItemDecoration
import com.zalreren.serve.R
import com.zalreren.serve.databinding.ActivityPairSettleSecondBinding
import com.zalreren.serve.vm.PairViewModel

import java.util.Calendar
import java.util.Date

/**
 * 配对信息填写第二页
 */
@Route(path = "/serve/pairSettleSecond")
class PairSettleSecondActivity : BaseActivity<ActivityPairSettleSecondBinding, PairViewModel>() {

    // 日期选择器
    private lateinit var pickerTime: TimePickerView

    // true 表示选择生日, false 表示选择养宠时间
    private var isBirthdayPick = false

    // 协议选择状态
    private var protocolChecked = false

    /**
     * Holds the first two PetGenderOp values only, built in initGenderRv; it starts with nothing
     * selected, unlike the other choice rows.
     */
    private val genderAdapter by lazy {
        CommonChooseAdapter()
    }

    /**
     * -1 means no gender is selected yet. The click handler and fillFormData rely on this value to
     * tell a first selection from a change.
     */
    private var genderIndex = -1

    private val immuneAdapter by lazy {
        CommonChooseAdapter()
    }

    /**
     * Adapter positions, not ids. When not editing, initChooseRv marks these positions as
     * selected. In edit mode, fillFormData overwrites them with the position whose chooseId
     * matches the bean.
     */
    private var immuneIndex = 2

    private val expelInAdapter by lazy {
        CommonChooseAdapter()
    }

    private var expelInIndex = 2

    private val expelOutAdapter by lazy {
        CommonChooseAdapter()
    }

    private var expelOutIndex = 2

    private val descentAdapter by lazy {
        CommonChooseAdapter()
    }

    private var descentIndex = 0

    /**
     * Captured once when the activity is created. The picker opens on this moment whenever the
     * field being picked is still blank.
     */
    private val calendar = Calendar.getInstance()

    /**
     * The intent must carry a PairDetailBean under "pairEntity", or the cast throws on first
     * access. Every form handler mutates this one instance, and it is the object passed to
     * pairSettle or updatePairSettle.
     */
    private val pairEntity by lazy {
        intent.getSerializableExtra("pairEntity") as PairDetailBean
    }

    /**
     * 给view添加白色前缀颜色
     */
    private fun setWhiteLabel(tv: TextView, str: String) {
        // Builds the label as an asterisk followed by the text. Only the asterisk gets the white
        // color, so the label has the same shape as a required one.
        TextUtil.getBuilder("").append("*").setForegroundColor(getCol(R.color.white)).append(str).into(tv)
    }

    /**
     * 给view添加红色前缀颜色
     */
    private fun setRedLabel(tv: TextView, str: String) {
        // Same layout as setWhiteLabel, but the asterisk is red. initView uses it for the fields
        // that need a value.
        TextUtil.getBuilder("").append("*").setForegroundColor(getCol(R.color.accent_red)).append(str).into(tv)
    }

    /**
     * 提交
     */
    private fun submit() {

        // The phone is copied from the text field before any check. It is kept in the bean even
        // when a later check rejects the submit.
        pairEntity.phone = binding.I.obtainText()

        // The checks run in a fixed order, and only the first failure is reported as a toast.
        // PetGenderOp.UNKNOWN counts as missing, the same as a blank id.
        if (pairEntity.petGender.isBlank() || pairEntity.petGender == PetGenderOp.UNKNOWN.genderId) {
            toast(getString(R.string.adopt_settle_gender_hint))
            return
        }

        if (pairEntity.petBirthday.isBlank()) {
            toast(getString(R.string.serve_settle_birthday_hint))
            return
        }

        if (pairEntity.address.isBlank()) {
            toast(getString(R.string.pair_settle_address_hint))
            return
        }

        if (pairEntity.userPetTime.isBlank()) {
            toast(getString(R.string.foster_settle_time_hint))
            return
        }

        // The protocol is checked last, so the user only sees this tip once every required field
        // is filled.
        if (!protocolChecked) {
            toast(getString(R.string.pair_settle_protocol_tip))
            return
        }

        requestSubmit()
    }

    private fun initChooseRv(
        type: Int,
        rv: RecyclerView,
        adapterChoose: CommonChooseAdapter,
        data: MutableList<CommonChooseEntity>,
        oldPosition: Int
    ) {
        // One builder serves the immune, expel-in, expel-out and descent rows. The type argument
        // picks which index field and which bean field the click handler updates. Tapping the item
        // already selected does nothing.
        rv.linearLayoutHorizontal()
            .bindItemDecoration(HorizontalSpaceItemDecoration(10f))
            .bindAdapter(adapterChoose)
            .addOnItemClickListener { _, _, position ->
                when (type) {
                    // updateSelection receives the old and new positions, so the index must be
                    // stored only after the call. The bean stores the row's chooseId, not its
                    // position.
                    IMMUNE_TYPE -> if (immuneIndex != position) {
                        adapterChoose.updateSelection(immuneIndex, position)
                        pairEntity.petImmune = adapterChoose.data[position].chooseId
                        immuneIndex = position
                    }
                    EXPEL_IN_TYPE -> if (expelInIndex != position) {
                        adapterChoose.updateSelection(expelInIndex, position)
                        pairEntity.petExpelIn = adapterChoose.data[position].chooseId
                        expelInIndex = position
                    }
                    EXPEL_OUT_TYPE -> if (expelOutIndex != position) {
                        adapterChoose.updateSelection(expelOutIndex, position)
                        pairEntity.petExpelOut = adapterChoose.data[position].chooseId
                        expelOutIndex = position
                    }
                    DESCENT_TYPE -> if (descentIndex != position) {
                        adapterChoose.updateSelection(descentIndex, position)
                        pairEntity.petDescent = adapterChoose.data[position].chooseId
                        descentIndex = position
                    }
                }
            }

        // The list is set before marking the default, because data[oldPosition] only exists after
        // setList. oldPosition must be inside the enum's size.
        adapterChoose.setList(data)

        // In edit mode no default is marked here. fillFormData selects the item matching the saved
        // bean instead.
        if (!isEdit) {
            adapterChoose.data[oldPosition].isSelected = true
        }
    }


    /**
     * 选择宠物性别
     */
    private fun initGenderRv() {
        val rv = binding.s
        rv.linearLayoutHorizontal()
            .bindItemDecoration(HorizontalSpaceItemDecoration(10f))
            .bindAdapter(genderAdapter)
            .addOnItemClickListener { _, _, position ->

                if (genderIndex != position) {
                    // On the first pick there is no previous index to hand to updateSelection. The
                    // row is marked directly and the whole list is refreshed.
                    if (genderIndex == -1) {
                        genderAdapter.data[position].isSelected = true
                        genderAdapter.notifyDataSetChanged()
                    } else {
                        genderAdapter.updateSelection(genderIndex, position)
                    }
                    pairEntity.petGender = genderAdapter.data[position].chooseId
                    genderIndex = position
                }

            }

        // map keeps the enum's declaration order, and subList(0, 2) keeps only the first two
        // entries as choices.
        val data = PetGenderOp.values().map {
            CommonChooseEntity(it.genderId, it.genderName)
        }.subList(0, 2)

        genderAdapter.setList(data)
    }

    /**
     * 初始化日期选择器
     */
    private fun initTimePicker() {

        // 设置可以选择日期为 20年前 - 当前
        val selectStartCal = Calendar.getInstance().apply {
            // The selectable range runs from 20 years before now up to the current moment.
            add(Calendar.YEAR, -20)
        }
        val selectEndCal = Calendar.getInstance()

        // The callback reads isBirthdayPick, which the click handlers set just before show(). That
        // flag decides whether the chosen date becomes the birthday or the keeping time.
        pickerTime = PickerUtil.initDatePicker(
            this,
            selectStartCal,
            selectEndCal
        ) { date ->
            if (isBirthdayPick) {
                // The birthday is only stored and shown here. It reaches the server later, with
                // the whole bean in requestSubmit.
                pairEntity.petBirthday = TimeUtil.simpleDateFormat("yyyy-MM-dd", date)
                binding.v.text = pairEntity.petBirthday
            } else {
                // Unlike the birthday, the keeping time is saved to the server as soon as it is
                // picked; the dialog is dismissed by userInfoChanged or petError.
                showLoadingDialog()
                // The value is stored before the save returns, but the text view is only updated
                // in userInfoChanged.
                pairEntity.userPetTime = TimeUtil.simpleDateFormat("yyyy-MM-dd", date)
                lifecycleScope.launch { mViewModel.changeUserPetTime(pairEntity.userPetTime) }
            }
        }
    }

    /**
     * 提交数据
     */
    private fun requestSubmit() {
        // The dialog stays up until pairSettleResult, updateSettled or pairSettleError fires in
        // startObserve.
        showLoadingDialog()
        if (isEdit) {
            mViewModel.updatePairSettle(pairEntity)
        } else {
            mViewModel.pairSettle(pairEntity)
        }
    }

    /**
     * 接收地图选择返回数据
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful result for REQUEST_LOCATION is handled. Any other code leaves the
        // address unchanged.
        when (resultCode) {
            RESULT_OK -> {
                when (requestCode) {
                    REQUEST_LOCATION -> {
                        val entity = data?.getParcelableExtra<LocationEntity>("locInfo")!!

                        // The parts are joined with no separator. The same string is checked for
                        // blank in submit and shown in h.
                        pairEntity.address =
                            entity.province + entity.city + entity.district + entity.address + entity.name
                        // poi holds just city and district. For example, city "A" and district "B"
                        // give "A|B".
                        pairEntity.poi = entity.city + "|" + entity.district

                        pairEntity.cityCode = entity.cityCode
                        pairEntity.adCode = entity.adCode

                        pairEntity.lat = entity.lat
                        pairEntity.lng = entity.lng

                        binding.h.text = pairEntity.address
                    }
                }
            }
        }
    }

    /**
     * 将主页跳转过来的信息进行保存
     * 然后对应的进行编辑
     */
    private fun fillFormData() {
        // This runs at the end of initView, after the adapters have their lists. The loops below
        // need that data to match the saved ids.
        binding.apply {
            B.setText(pairEntity.petNickname)
            y.setText(pairEntity.petBreedName)

            I.setText(pairEntity.phone)
            // Places the cursor after the last character of the prefilled phone.
            I.setSelection(pairEntity.phone.length)

            if (!pairEntity.petBirthday.isBlank()) {
                v.setText(pairEntity.petBirthday)
            } else {
                v.hint = getString(R.string.serve_settle_birthday_hint)
            }

            // A weight of "", "0" or "0.0" is treated as unset and shows the hint. Any other value
            // is shown with a "kg" suffix.
            if (!pairEntity.petWeight.isBlank() && pairEntity.petWeight != "0" && pairEntity.petWeight != "0.0") {
                F.setText(pairEntity.petWeight + "kg")
            } else {
                F.hint = "请填写宠物宠物体重"
            }

            if (pairEntity.petGender.isBlank() || pairEntity.petGender == PetGenderOp.UNKNOWN.genderId) {
                genderIndex = -1
            } else {
                run {
                    // If no entry matches the saved id, genderIndex keeps its value and nothing is
                    // marked.
                    genderAdapter.data.forEachIndexed { index, genderEntity ->
                        if (pairEntity.petGender == genderEntity.chooseId) {
                            genderAdapter.data[index].isSelected = true
                            genderAdapter.notifyItemChanged(index)
                            genderIndex = index
                        }
                    }
                }
            }

            // The address and the four choice rows are restored only when editing. A new
            // application keeps the default positions set in initChooseRv.
            if (isEdit) {
                h.setText(pairEntity.address)

                immuneAdapter.run {
                    data.forEachIndexed { index, entity ->
                        if (pairEntity.petImmune == entity.chooseId) {
                            data[index].isSelected = true
                            notifyItemChanged(index)
                            immuneIndex = index
                        }
                    }
                }

                expelInAdapter.run {
                    data.forEachIndexed { index, entity ->
                        if (pairEntity.petExpelIn == entity.chooseId) {
                            data[index].isSelected = true
                            notifyItemChanged(index)
                            expelInIndex = index
                        }
                    }
                }

                expelOutAdapter.run {
                    data.forEachIndexed { index, entity ->
                        if (pairEntity.petExpelOut == entity.chooseId) {
                            data[index].isSelected = true
                            notifyItemChanged(index)
                            expelOutIndex = index
                        }
                    }
                }

                descentAdapter.run {
                    data.forEachIndexed { index, entity ->
                        if (pairEntity.petDescent == entity.chooseId) {
                            data[index].isSelected = true
                            notifyItemChanged(index)
                            descentIndex = index
                        }
                    }
                }

            }

        }
    }

    /**
     * Starts the profile load. Its result lands in mineInfo or userError in startObserve and fills
     * the keeping-time field.
     */
    override fun initData() {
        mViewModel.loadMineInfo()
    }

    override fun initView() {
        binding.apply {
            initGenderRv()
            // Each row receives its current index field as the default position, so the index and
            // the displayed selection start out equal.
            initChooseRv(IMMUNE_TYPE, t, immuneAdapter, ImmuneOp.values().map {
                CommonChooseEntity(it.immuneId, it.immuneName)
            }.toMutableList(), immuneIndex)

            initChooseRv(EXPEL_IN_TYPE, o, expelInAdapter, ExpelInOp.values().map {
                // Removes every occurrence of that character from each expel-in name before
                // display. The id is left unchanged.
                CommonChooseEntity(it.expelInId, it.expelInName.replace("内", ""))
            }.toMutableList(), expelInIndex)

            initChooseRv(EXPEL_OUT_TYPE, q, expelOutAdapter, ExpelOutOp.values().map {
                CommonChooseEntity(it.expelOutId, it.expelOutName.replace("外", ""))
            }.toMutableList(), expelOutIndex)

            initChooseRv(DESCENT_TYPE, n, descentAdapter, DescentOp.values().map {
                CommonChooseEntity(it.descentId, it.descentName)
            }.toMutableList(), descentIndex)

            initTimePicker()

            setRedLabel(C, "昵称")

            setRedLabel(z, "品种")

            setRedLabel(A, "性别")

            setRedLabel(x, "生日")

            setWhiteLabel(H, "体重")

            setWhiteLabel(u, "免疫　")

            setWhiteLabel(p, "内驱虫")

            setWhiteLabel(r, "外驱虫")

            setWhiteLabel(K, "电话")

            setRedLabel(j, "地址")

            setRedLabel(M, "养宠时间")

            // Must run after the initChooseRv calls and initGenderRv, since it searches the
            // adapters' data.
            fillFormData()

        }

        // Without LinkMovementMethod, the ClickableSpan in L would not receive taps.
        binding.L.movementMethod = LinkMovementMethod.getInstance()

        // Only the bracketed title is colored and given the click span. The leading text stays
        // plain.
        TextUtil.getBuilder("")
            .append("我同意 ")
            .append("《小爪服务协议》")
            .setForegroundColor(getCol(R.color.colorPrimary))
            .setClickSpan(ProtocolClickSpan())
            .into(binding.L)
    }

    override fun providerVMClass(): Class<PairViewModel> {
        return PairViewModel::class.java
    }

    override fun startObserve() {
        mViewModel.run {
            // 获取个人信息成功
            mineInfo.observe(this@PairSettleSecondActivity) {
                // An empty profile value leaves the bean's keeping time as it was and only shows
                // the hint. Otherwise the server value is reformatted to yyyy-MM-dd before it is
                // stored and shown.
                if (it.userPetTime.isEmpty()) {
                    binding.D.hint = getString(R.string.foster_settle_time_hint)
                } else {
                    pairEntity.userPetTime =
                        TimeUtil.simpleDateFormat(
                            "yyyy-MM-dd",
                            TimeUtil.string2Date(it.userPetTime)
                        )
                    binding.D.text = pairEntity.userPetTime
                }
            }

            // 获取个人信息失败
            userError.observe(this@PairSettleSecondActivity) {
                binding.D.hint = getString(R.string.foster_settle_time_hint)
            }

            // 保存养宠时间成功
            userInfoChanged.observe(this@PairSettleSecondActivity) {
                // Paired with the showLoadingDialog in the keeping-time picker callback. The text
                // view is updated only now, from the value stored before the save.
                dismissLoadingDialog()
                binding.D.text = pairEntity.userPetTime
            }

            // 保存养宠时间失败
            petError.observe(this@PairSettleSecondActivity) {
                dismissLoadingDialog()
                toast(it)
            }

            // 提交数据成功
            pairSettleResult.observe(this@PairSettleSecondActivity) {

                dismissLoadingDialog()

                // The server's id, creation time and status are copied into the bean so they can
                // be passed as extras to the success page.
                pairEntity.pairId = it.pairId
                pairEntity.createTime = it.createTime
                pairEntity.pairStatus = it.pairStatus

                ARouter.getInstance().build("/serve/settleSuccess")
                    .withString("settleType", ServeTypeOp.PAIR.serveType)
                    .withString("settleId", pairEntity.pairId)
                    .withString("settleCreateTime", pairEntity.createTime)
                    .withInt("settleStatus", pairEntity.pairStatus)
                    .navigation()
                // Tells the first form page to close, then finishes this one, so going back does
                // not return to the form.
                LiveEventBus.get<String>("finishPairFirst").post("关闭配对第一页")
                finish()
            }

            // 修改申请成功
            updateSettled.observe(this@PairSettleSecondActivity) {
                // Unlike a new submission, an edit refreshes the pair shop list and stays on the
                // previous screen instead of opening the success page.
                LiveEventBus.get("refreshPairShops", String::class.java).post("")
                dismissLoadingDialog()
                toast("信息已修改,请等待审核")
                LiveEventBus.get<String>("finishPairFirst").post("关闭配对第一页")
                finish()
            }

            // 提交数据失败
            pairSettleError.observe(this@PairSettleSecondActivity) {
                dismissLoadingDialog()
                toast(it)
            }

        }
    }

    /**
     * 封装弹窗
     */
    private fun showEditDialog(
        type: Int,
        message: String = "",
        preFill: String = "",
        maxLength: Int = 10,
        minLength: Int = 1,
        title: String = ""
    ) {
        var inputType = InputType.TYPE_CLASS_TEXT
        // The weight dialog accepts only digits and a decimal point. Every other type uses plain
        // text input.
        if (type == WEIGHT_EDIT_TYPE) {
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        }
        DialogUtil.showEditDialog(
            this,
            title,
            message,
            null,
            "",
            preFill,
            inputType,
            maxLength,
            minLength,
            "",
            this,
            "",
            { content ->
                if (type == WEIGHT_EDIT_TYPE) {
                    // The weight text is stored exactly as typed. Only the display gets the "kg"
                    // suffix.
                    pairEntity.petWeight = content
                    binding.F.setText(content + "kg")
                }
            },
            {}
        )
    }

    override fun onClick() {
        binding.run {

            // The flag is set before show() so that the shared picker's callback writes the
            // birthday. A saved birthday that fails to parse falls back to the current date.
            w.invoke {
                isBirthdayPick = true
                if (pairEntity.petBirthday.isBlank()) {
                    pickerTime.setDate(calendar)
                } else {
                    val cal = Calendar.getInstance()
                    cal.time = TimeUtil.string2Date("yyyy-MM-dd", pairEntity.petBirthday) ?: Date()
                    pickerTime.setDate(cal)
                }
                pickerTime.setTitleText("宠物生日")
                pickerTime.show()
            }

            G.invoke {
                // Weight input is limited to 8 characters. minLength keeps its default of 1.
                showEditDialog(WEIGHT_EDIT_TYPE, maxLength = 8, title = "修改体重")
            }

            m.invoke { }

            // The location result comes back through onActivityResult under REQUEST_LOCATION.
            i.invoke {
                ARouter.getInstance().build("/common/location")
                    .withBoolean("isLocMust", true)
                    .withBoolean("noLoc", false)
                    .navigation(this@PairSettleSecondActivity, REQUEST_LOCATION)
            }

            // The mirror of the birthday handler. Clearing the flag makes the picker callback save
            // the keeping time to the server at once.
            E.invoke {
                isBirthdayPick = false
                if (pairEntity.userPetTime.isBlank()) {
                    pickerTime.setDate(calendar)
                } else {
                    val cal = Calendar.getInstance()
                    cal.time = TimeUtil.string2Date("yyyy-MM-dd", pairEntity.userPetTime) ?: Date()
                    pickerTime.setDate(cal)
                }
                pickerTime.setTitleText("养宠时间")
                pickerTime.show()
            }

            // Toggles the agreement state and its icon together. submit refuses to continue while
            // the state is false.
            l.invoke {
                if (protocolChecked) {
                    k.setImageResource(R.mipmap.ic_settle_circle)
                    protocolChecked = false
                } else {
                    k.setImageResource(R.mipmap.ic_settle_circle_select)
                    protocolChecked = true
                }
            }

            N.invoke {
                submit()
            }

        }
    }

    /**
     * 协议文字点击
     */
    private class ProtocolClickSpan : ClickableSpan() {
        override fun onClick(widget: View) {
        }
    }


    companion object {
        // 类型
        private const val WEIGHT_EDIT_TYPE = 1
        private const val IMMUNE_TYPE = 2
        private const val EXPEL_IN_TYPE = 3
        private const val EXPEL_OUT_TYPE = 4
        private const val DESCENT_TYPE = 5
        /**
         * The request code used for the location page. onActivityResult matches results against
         * it.
         */
        private const val REQUEST_LOCATION = 102
    }

    /**
     * Marked for ARouter injection under the key "settleIsEdit". It defaults to false, which
     * selects pairSettle over updatePairSettle and controls how the choice rows are preselected.
     */
    @Autowired(name = "settleIsEdit")
    @JvmField
    var isEdit = false
}

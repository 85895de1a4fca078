/*
 * First step of a two-step form for registering or editing a foster place. Text dialogs, a
 * location screen, two wheel pickers and four single-choice rows each write straight into one
 * shared FosterDetailBean and its matching view. In edit mode the bean is replaced by the fetched
 * detail, and fillViews copies it back into the views and selection indices. The Next button
 * checks the bean field by field and routes it, with the edit flag, to the second step. The four
 * index fields are shared by the row click handler and fillViews, so each row has exactly one item
 * marked selected.
 */
package com.zalreren.serve.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.text.InputType
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bigkoo.pickerview.view.OptionsPickerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalreren.common.entity.CommonChooseEntity
import com.zalreren.common.entity.FosterDetailBean
import com.zalreren.common.ui.adapter.CommonChooseAdapter
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.entity.LocationEntity
import com.zalreren.pethelper.op.BalconyOp
import com.zalreren.pethelper.op.WindowOp
import com.zalreren.pethelper.util.DialogUtil
import com.zalreren.pethelper.util.PickerUtil
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.TextUtil
import com.zalreren.pethelper.util.ext.loge
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindItemDecoration
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.linearLayoutHorizontal
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.view.decoration.HorizontalSpaceItemDecoration
import com.zalreren.serve.R
import com.zalreren.serve.databinding.ActivityFosterSettleFirstBinding
import com.zalreren.serve.vm.FosterViewModel

import kotlin.jvm.JvmField

@Route(path = "/serve/fosterSettleFirst")
class FosterSettleFirstActivity : BaseActivity<ActivityFosterSettleFirstBinding, FosterViewModel>() {

	/**
	 * Injected by ARouter. When true, initData fetches the existing record, default row
	 * preselection is skipped, and the flag is forwarded to the second step.
	 */
	@JvmField
	@Autowired(name = "settleIsEdit")
	var settleIsEdit = false

	/**
	 * When false, fillViews shows the bean's refuseReason above the form.
	 */
	@JvmField
	@Autowired(name = "settleHideReason")
	var hideReason = true

	/**
	 * Holds every form value. Create mode sets it in initView; edit mode sets it only when the
	 * detail observer fires.
	 */
	private lateinit var entity: FosterDetailBean

	/**
	 * Empty string when the extra is absent.
	 */
	private val placeId by lazy { intent.getStringExtra("fosterPlaceId") ?: "" }

	private val rooms = arrayListOf<String>()
	private val halls = arrayListOf<String>()
	private val floors = arrayListOf<String>()

	private lateinit var roomPicker: OptionsPickerView<String>
	private lateinit var normalPicker: OptionsPickerView<String>

	override fun initData() {
		(0..10).forEach {
			rooms.add("${it}室")
			halls.add("${it}厅")
		}
		(1..99).forEach { floors.add("${it}楼") }
		// Drops "0室", leaving rooms as 1室..10室 (10 entries) against 11 hall entries.
		rooms.removeAt(INDEX_ZERO)
		if (settleIsEdit) mViewModel.getFosterDetail(placeId)
	}

	/**
	 * Prefixes the label with a red asterisk, e.g. "名称" is shown as "*名称".
	 */
	private fun setRequiredLabel(tv: TextView, str: String) {
		TextUtil.getBuilder("")
			.append("*")
			.setForegroundColor(getCol(R.color.accent_red))
			.append(str)
			.into(tv)
	}

	/**
	 * Any post on this key closes this screen while it is alive.
	 */
	private fun observeFinishEvent() {
		LiveEventBus.get("finishFosterFirst", String::class.java)
			.observe(this) { finish() }
	}

	/**
	 * Checks in a fixed order and toasts only the first missing field, so the user fixes one field
	 * at a time. A facility value of "-1" counts as not chosen. Navigation happens only when every
	 * check passes.
	 */
	private fun validateEntity() {
		loge(entity)
		when {
			entity.name.isBlank() -> {
				toast(getString(R.string.foster_settle_name_hint))
			}
			entity.address.isBlank() -> {
				toast(getString(R.string.foster_settle_address_hint))
			}
			entity.area.isBlank() -> {
				toast(getString(R.string.foster_settle_area_hint))
			}
			entity.room.isBlank() -> {
				toast(getString(R.string.foster_settle_room_hint))
			}
			entity.floor.isBlank() -> {
				toast(getString(R.string.foster_settle_floor_hint))
			}
			entity.window == "-1" -> {
				toast(getString(R.string.settle_window_hint))
			}
			entity.balcony == "-1" -> {
				toast(getString(R.string.settle_balcony_hint))
			}
			entity.air == "-1" -> {
				toast(getString(R.string.foster_settle_air_hint))
			}
			entity.heating == "-1" -> {
				toast(getString(R.string.foster_settle_heating_hint))
			}
			else -> {
				navigateToSecond()
			}
		}
	}

	private fun navigateToSecond() {
		ARouter.getInstance()
			.build("/serve/fosterSettleSecond")
			.withSerializable("fosterEntity", entity)
			.withBoolean("settleIsEdit", settleIsEdit)
			.navigation()
	}

	/**
	 * type selects the index field and bean field to update: 1 window, 2 balcony, 3 air, anything
	 * else heating.
	 */
	private fun setupChooseRecycler(
		type: Int,
		rv: RecyclerView,
		adapterChoose: CommonChooseAdapter,
		data: List<CommonChooseEntity>,
		oldPosition: Int
	) {
		rv.linearLayoutHorizontal()
			.bindItemDecoration(HorizontalSpaceItemDecoration(10f))
			.bindAdapter(adapterChoose)
			.addOnItemClickListener { _, _, position ->
				// type: 1 window, 2 balcony, 3 air, 4 heating
				val oldIndex = when (type) {
					1 -> windowIndex
					2 -> balconyIndex
					3 -> airIndex
					else -> heatingIndex
				}
				// Clears the item at the stored index first. If the same item is tapped again, it
				// is cleared and then reselected, so it stays selected.
				adapterChoose.data[oldIndex].isSelected = false
				adapterChoose.notifyItemChanged(oldIndex)
				adapterChoose.data[position].isSelected = true
				adapterChoose.notifyItemChanged(position)
				val chooseId = adapterChoose.data[position].chooseId
				when (type) {
					1 -> {
						windowIndex = position
						entity.window = chooseId
					}
					2 -> {
						balconyIndex = position
						entity.balcony = chooseId
					}
					3 -> {
						airIndex = position
						entity.air = chooseId
					}
					else -> {
						heatingIndex = position
						entity.heating = chooseId
					}
				}
			}
		adapterChoose.setList(data)
		// In edit mode nothing is preselected here; fillViews marks the item that matches the
		// loaded bean.
		if (!settleIsEdit) adapterChoose.data[oldPosition].isSelected = true
	}

	private val windowAdapter by lazy { CommonChooseAdapter() }
	/**
	 * Position of the selected item in windowAdapter. It starts at 1, the default selection in
	 * create mode. The other index fields work the same way.
	 */
	private var windowIndex = 1

	private val balconyAdapter by lazy { CommonChooseAdapter() }
	private var balconyIndex = 2

	private val airAdapter by lazy { CommonChooseAdapter() }
	private var airIndex = 1
	private val heatingAdapter by lazy { CommonChooseAdapter() }
	private var heatingIndex = 1

	/**
	 * chooseId "1" means present and "0" absent. The id is stored in entity.air. With airIndex 1,
	 * the create-mode default is "无空调".
	 */
	private val airOptions = mutableListOf(
		CommonChooseEntity(
			chooseId = "1",
			chooseName = "有空调"
		),
		CommonChooseEntity(
			chooseId = "0",
			chooseName = "无空调"
		)
	)

	private val heatingOptions = mutableListOf(
		CommonChooseEntity(
			chooseId = "1",
			chooseName = "有暖气"
		),
		CommonChooseEntity(
			chooseId = "0",
			chooseName = "无暖气"
		)
	)

	private fun initNormalPicker() {
		// Picking index 4 shows "5楼" and stores "5"; fillViews appends "楼" again for display.
		normalPicker = PickerUtil.initOptionsPicker(this, "楼层") { optionsOne, _, _ ->
			binding.fosterSettleFloor.setText(floors[optionsOne])
			entity.floor = floors[optionsOne].replace("楼", "")
		}
		normalPicker.setNPicker(floors, null, null)
	}

	private fun initRoomPicker() {
		// Picking room index 2 and hall index 1 gives "3室1厅", which is stored unchanged in
		// entity.room.
		roomPicker = PickerUtil.initOptionsPicker(this, "厅室") { optionsOne, optionsTwo, _ ->
			binding.fosterSettleRoom.setText("${rooms[optionsOne]}${halls[optionsTwo]}")
			entity.room = "${rooms[optionsOne]}${halls[optionsTwo]}"
		}

		roomPicker.setNPicker(rooms, halls, null)
		// Opens on the first entries, "1室0厅".
		roomPicker.setSelectOptions(INDEX_ZERO, INDEX_ZERO)
	}

	override fun initView() {
		observeFinishEvent()
		binding.apply {
			// Create mode builds a fresh bean from the stored user id and phone. Edit mode instead
			// attaches load states to the root view and waits for the fetched bean.
			if (!settleIsEdit) {
				entity = FosterDetailBean().apply {
					userId = SPHelper.userId
					phone = SPHelper.userPhone
				}
			} else {
				initLoadSir(fosterSettleRoot)
			}
			setRequiredLabel(fosterSettleTitle, "为必填信息")
			setRequiredLabel(fosterSettleNameTitle, "名称")
			setRequiredLabel(fosterSettleHouseTitle, "房屋信息")
			setRequiredLabel(fosterSettleFacilityTitle, "基础设施")

			setupChooseRecycler(
				1,
				fosterSettleWindowRv,
				windowAdapter,
				WindowOp.values().map { CommonChooseEntity(it.windowId, it.windowName) },
				windowIndex
			)
			setupChooseRecycler(
				2,
				fosterSettleBalconyRv,
				balconyAdapter,
				BalconyOp.values().map { CommonChooseEntity(it.balconyId, it.balconyName) },
				balconyIndex
			)
			setupChooseRecycler(
				3,
				fosterSettleAirRv,
				airAdapter,
				airOptions,
				airIndex
			)
			setupChooseRecycler(
				4,
				fosterSettleHeatingRv,
				heatingAdapter,
				heatingOptions,
				heatingIndex
			)

			initNormalPicker()
			initRoomPicker()
		}
	}

	@SuppressLint("SetTextI18n")
	private fun fillViews() {
		if (hideReason) binding.fosterSettleReason.gone() else binding.fosterSettleReason.apply {
			visible()
			text = entity.refuseReason
		}
		binding.fosterSettleTipRoot.visible()
		binding.fosterSettleName.setText(entity.name)
		binding.fosterSettleAddress.setText(entity.address)
		// The bean keeps the bare number; only the view shows the "m²" suffix.
		binding.fosterSettleArea.setText("${entity.area}m²")
		binding.fosterSettleRoom.setText(entity.room)
		binding.fosterSettleFloor.setText("${entity.floor}楼")
		// Selects the item whose chooseId equals the bean's value and records its position. If
		// nothing matches, the index keeps its initial value.
		windowAdapter.data.forEachIndexed { index, e ->
			if (entity.window == e.chooseId) {
				windowAdapter.data[index].isSelected = true
				windowAdapter.notifyItemChanged(index)
				windowIndex = index
			}
		}
		balconyAdapter.data.forEachIndexed { index, e ->
			if (entity.balcony == e.chooseId) {
				balconyAdapter.data[index].isSelected = true
				balconyAdapter.notifyItemChanged(index)
				balconyIndex = index
			}
		}
		airAdapter.data.forEachIndexed { index, e ->
			if (entity.air == e.chooseId) {
				airAdapter.data[index].isSelected = true
				airAdapter.notifyItemChanged(index)
				airIndex = index
			}
		}

		heatingAdapter.data.forEachIndexed { index, e ->
			if (entity.heating == e.chooseId) {
				heatingAdapter.data[index].isSelected = true
				heatingAdapter.notifyItemChanged(index)
				heatingIndex = index
			}
		}
	}

	/**
	 * Retries the detail fetch with the same extra that placeId reads.
	 */
	override fun loadErrorClick() {
		val id = intent.getStringExtra("fosterPlaceId") ?: ""
		mViewModel.getFosterDetail(id)
	}

	override fun onClick() {
		binding.apply {
			// Type INDEX_ZERO gives a text input with the length hint, capped at 10 characters.
			fosterSettleNameRoot.invoke {
				showEditDialog(
					INDEX_ZERO,
					nameDialogMessage,
					maxLength = 10,
					title = "家庭名称"
				)
			}
			fosterSettleAddressRoot.invoke {
				// The result comes back through onActivityResult under LOCATION_REQUEST_CODE.
				ARouter.getInstance()
					.build("/common/location")
					.withBoolean("isLocMust", true)
					.withBoolean("noLoc", false)
					.navigation(this@FosterSettleFirstActivity, LOCATION_REQUEST_CODE)
			}
			// Type DEFAULT_SELECTED (1) gives a decimal number input with no hint.
			fosterSettleAreaRoot.invoke {
				showEditDialog(
					DEFAULT_SELECTED,
					title = "房屋面积"
				)
			}
			fosterSettleRoomRoot.invoke {
				roomPicker.show()
			}
			fosterSettleFloorRoot.invoke {
				// Resets the wheel to "1楼" each time before showing.
				normalPicker.setSelectOptions(0)
				normalPicker.show()
			}
			fosterSettleNext.invoke {
				validateEntity()
			}
		}
	}

	override fun startObserve() {
		mViewModel.fosterDetail.observe(this) {
			// The bean must be assigned before fillViews, because fillViews reads it.
			entity = it
			fillViews()
			showApiSuccess()
		}
		mViewModel.detailError.observe(this) {
			// Shows the no-network state or a general API error state, depending on the error.
			if (isNoNetwork(it)) showNoNetwork() else showApiError()
		}
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// The address is the concatenation of province, city, district, address and name. poi
		// joins city and district with "|", e.g. city "A" and district "B" give "A|B".
		if (resultCode == RESULT_OK && requestCode == LOCATION_REQUEST_CODE) {
			data?.getParcelableExtra<LocationEntity?>("locInfo")!!.apply {
				entity.address =
					"$province$city$district$address$name"
				entity.poi = "$city|$district"
				entity.cityCode = cityCode
				entity.adCode = adCode
				entity.lat = lat
				entity.lng = lng
				binding.fosterSettleAddress.setText(entity.address)
			}
		}
	}

	override fun providerVMClass() = FosterViewModel::class.java

	/**
	 * type decides both input mode and target. INDEX_ZERO edits the name as text; any other value
	 * gets the text hint removed and writes the area. DEFAULT_SELECTED also switches to decimal
	 * input.
	 */
	private fun showEditDialog(
		type: Int,
		message: String = "",
		preFill: String = "",
		maxLength: Int = 10,
		title: String = ""
	) {
		val inputType = if (type == DEFAULT_SELECTED) InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL else InputType.TYPE_CLASS_TEXT
		val inputDesc = if (type == INDEX_ZERO) EDIT_DIALOG_DESC else ""

		DialogUtil.showEditDialog(
			context = this,
			title = title,
			message = message,
			preFill = preFill,
			inputType = inputType,
			maxLength = maxLength,
			hintText = inputDesc,
			owner = this,
			posBlock = { content ->
				// type 0 edits the name, otherwise the area
				if (type == INDEX_ZERO) {
					binding.fosterSettleName.setText(content)
					entity.name = content
				} else {
					binding.fosterSettleArea.setText("${content}m²")
					entity.area = content
				}
			},
			negBlock = {}
		)
	}

	companion object {
		/**
		 * INDEX_ZERO serves as the first picker index, the removed room entry and the name-dialog
		 * type.
		 */
		private const val INDEX_ZERO = 0
		private const val EDIT_DIALOG_DESC = "2-10个字符支持中英文,数字"
		private const val nameDialogMessage = "其他用户通过家庭名称可以找到您的家庭"
		private const val LIMIT_ONE = 1
		/**
		 * Used as the area-dialog type code, not as a list position.
		 */
		private const val DEFAULT_SELECTED = 1
		private const val BALCONY_DEFAULT = 2
		private const val AIR_DEFAULT = 3
		private const val HEATING_DEFAULT = 4
		/**
		 * Must match the code checked in onActivityResult.
		 */
		private const val LOCATION_REQUEST_CODE = 102
	}
}

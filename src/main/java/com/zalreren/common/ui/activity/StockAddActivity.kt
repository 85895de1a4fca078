/*
 * Runs the screen that creates or edits a pet's stock record, which is a purchase with an amount,
 * a unit, a category, dates, a remark and up to three images. initView reads the pet and an
 * optional existing record from the intent, and initData either fills the form from that record or
 * leaves it blank. The pickers and the category grid write their choices into the activity's
 * fields. The save button checks those fields, compresses and uploads any local images, and then
 * asks StockViewModel to add or update the record. The observers in startObserve handle the
 * result: they post a refresh event and can offer a local calendar reminder, whose event id and
 * date are stored under stockId so that a later edit can replace it.
 */
package com.zalreren.common.ui.activity

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Canvas
import android.view.animation.LinearInterpolator

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalreren.common.R
import com.zalreren.common.databinding.ActivityStockAddBinding
import com.zalreren.common.entity.AccountKindEntity
import com.zalreren.common.entity.PetBean
import com.zalreren.common.entity.StockRecordBean
import com.zalreren.common.ui.adapter.AccountKindAdapter
import com.zalreren.common.ui.adapter.PublishImageAdapter
import com.zalreren.common.util.ImagePickerUtil
import com.zalreren.common.view.UploadImgAsyncTask
import com.zalreren.common.vm.StockViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.constant.SomeConstants
import com.zalreren.pethelper.entity.ImageEntity
import com.zalreren.pethelper.op.AvatarTypeOp
import com.zalreren.pethelper.op.PicOssTypeOp
import com.zalreren.pethelper.op.SpendTypeOp
import com.zalreren.pethelper.op.StockUnitOp
import com.zalreren.pethelper.util.DialogUtil
import com.zalreren.pethelper.util.FileUtil
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.KeyboardHelper
import com.zalreren.pethelper.util.LubanUtil
import com.zalreren.pethelper.util.PermissionUtil
import com.zalreren.pethelper.util.PickerUtil
import com.zalreren.pethelper.util.PreviewUtil
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.TimeUtil
import com.zalreren.pethelper.util.calendar.CalendarEvent
import com.zalreren.pethelper.util.calendar.CalendarProviderManager
import com.zalreren.pethelper.util.ext.addOnItemChildClickListener
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnItemLongClickListener
import com.zalreren.pethelper.util.ext.appendAsterisk
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindItemDecoration
import com.zalreren.pethelper.util.ext.changeLong
import com.zalreren.pethelper.util.ext.decodeImgUrl
import com.zalreren.pethelper.util.ext.dp2pxToInt
import com.zalreren.pethelper.util.ext.gridLayoutManager
import com.zalreren.pethelper.util.ext.imageStrToImages
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isHttps
import com.zalreren.pethelper.util.ext.obtainText
import com.zalreren.pethelper.util.ext.sliceStr
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.getAddStockMap
import com.zalreren.pethelper.view.decoration.GridSpaceItemDecoration

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.Locale

/**
 * The router path registered here is how other screens open this activity; they pass a PetBean as
 * "petEntity" and, for editing, a StockRecordBean as "stockRecordEntity".
 */
@Route(path = "/common/stackAdd")
class StockAddActivity : BaseActivity<ActivityStockAddBinding, StockViewModel>() {
    /**
     * This is assigned from the intent in initView and replaced when the pet picker returns. Every
     * save, the account jump and the calendar text read it, so it must be set before any click
     * handler runs.
     */
    private lateinit var petBean: PetBean

    /**
     * 可能存在编辑的记录实体
     */
    private var stockRecord: StockRecordBean? = null

    // 上下、左右拖动图片加放大缩小动画所用参数
    private var canScaleUp = true
    /**
     * These two flags pair each drag's scale-up with one scale-down. canScaleDown becomes true
     * only after the 50 ms grow animation ends, and canScaleUp becomes true again only after the
     * shrink animation ends.
     */
    private var canScaleDown = false

    /**
     * 消费类型选择
     */
    private var stockCate = SpendTypeOp.STAPLE_FOOD.typeId

    /**
     * 单位选择
     */
    private var stockUnit = StockUnitOp.DEFAULT

    /**
     * 时间选择器
     */
    private lateinit var stockPickerTime: TimePickerView
    /**
     * The pickers are built in initView through initTimePicker and initUnitPicker. The click
     * handlers that call show() depend on that having happened first.
     */
    private lateinit var stockExpirePickerTime: TimePickerView
    private lateinit var pickerUnit: OptionsPickerView<String>

    /**
     *购买或者过期时间
     */
    private var stockTimeText = ""
    /**
     * Both hold dates formatted as yyyy-MM-dd, and an empty string means no date has been chosen.
     * They are sent to the server as they are, and showTips, the calendar reminder and the saved
     * reminder key compare against them.
     */
    private var expireDateText = ""

    /**
     * This is created once with the activity. It is the date a picker opens on when its text field
     * is still empty.
     */
    private val calendar = Calendar.getInstance()

    /**
     * 库存id
     */
    private var stockId = ""

    // 类型推荐
    private val accountKindAdapter by lazy { AccountKindAdapter() }

    // 最大可选图片数量
    private var imageCount = 3
    /**
     * The adapter is capped at imageCount images. The same field also sets how many more images
     * the picker may return.
     */
    private val adapterImg by lazy { PublishImageAdapter().setMaxImgCount(imageCount) }

    /**
     * This drag helper reorders the image grid. The trailing "add" cell (ADD_TYPE) can never move,
     * be dragged over into or be animated, and a dragged image is dimmed and slightly enlarged
     * until it is dropped.
     */
    private val mItemTouchHelper =
            ItemTouchHelper(object : ItemTouchHelper.Callback() {
                // A long press on any cell starts a drag directly. getMovementFlags then refuses
                // the add cell.
                override fun isLongPressDragEnabled(): Boolean {
                    return true
                }

                override fun getMovementFlags(
                        recyclerView: RecyclerView,
                        viewHolder: RecyclerView.ViewHolder
                ): Int {
                    // The alpha is lowered here, when movement flags are queried, and clearView
                    // restores it to 1.0.
                    if (viewHolder.itemViewType != PublishImageAdapter.ADD_TYPE) {
                        viewHolder.itemView.alpha = 0.7f
                    } else {
                        // Zero flags for the add cell mean it can be neither dragged nor swiped.
                        return makeMovementFlags(0, 0)
                    }
                    return makeMovementFlags(
                            ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT or
                                    ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0
                    )
                }

                override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                    // A null holder, which is what the helper passes when a drag ends, falls back
                    // to ADD_TYPE. So super is called only while a real image cell is being
                    // selected.
                    if ((viewHolder?.itemViewType ?: PublishImageAdapter.ADD_TYPE) != PublishImageAdapter.ADD_TYPE) {
                        super.onSelectedChanged(viewHolder, actionState)
                    }
                }

                override fun onChildDraw(
                        c: Canvas,
                        recyclerView: RecyclerView,
                        viewHolder: RecyclerView.ViewHolder,
                        dX: Float,
                        dY: Float,
                        actionState: Int,
                        isCurrentlyActive: Boolean
                ) {
                    if (viewHolder.itemViewType != PublishImageAdapter.ADD_TYPE) {
                        // The guard lets the grow animation start once per drag, even though
                        // onChildDraw runs on every frame of the gesture.
                        if (canScaleUp) {
                            canScaleUp = false
                            val animatorSet = AnimatorSet()
                            animatorSet.playTogether(
                                    ObjectAnimator.ofFloat(
                                            viewHolder.itemView, "scaleX",
                                            1.0f, 1.1f
                                    ),
                                    ObjectAnimator.ofFloat(
                                            viewHolder.itemView, "scaleY",
                                            1.0f, 1.1f
                                    )
                            )
                            animatorSet.duration = 50
                            animatorSet.interpolator = LinearInterpolator()
                            animatorSet.start()
                            animatorSet.addListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: Animator) {
                                    canScaleDown = true
                                }
                            })
                        }
                        // super is only reached for image cells, so the add cell is never
                        // translated by the drag offset.
                        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
                    }
                }

                // The swipe direction flags are 0, so the helper never asks for a swipe.
                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                }

                override fun onMove(
                        recyclerView: RecyclerView,
                        viewHolder: RecyclerView.ViewHolder,
                        target: RecyclerView.ViewHolder
                ): Boolean {
                    val fromPosition = viewHolder.absoluteAdapterPosition
                    val toPosition = target.absoluteAdapterPosition
                    // Moving onto the add cell changes nothing. Otherwise adjacent swaps walk the
                    // item to its target. For example, moving from 0 to 2 swaps (0,1) and then
                    // (1,2), so [A,B,C] becomes [B,C,A], which matches what notifyItemMoved
                    // animates.
                    if (target.itemViewType != PublishImageAdapter.ADD_TYPE) {
                        if (fromPosition < toPosition) {
                            for (i in fromPosition until toPosition) {
                                Collections.swap(adapterImg.data, i, i + 1)
                            }
                        } else {
                            for (i in fromPosition downTo toPosition + 1) {
                                Collections.swap(adapterImg.data, i, i - 1)
                            }
                        }
                        adapterImg.notifyItemMoved(fromPosition, toPosition)
                    }
                    // This returns true even when the target was the add cell, where no data
                    // changed.
                    return true
                }

                override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                    if (viewHolder.itemViewType != PublishImageAdapter.ADD_TYPE) {
                        viewHolder.itemView.alpha = 1.0f
                        // The item shrinks back only if the grow animation has already finished.
                        // canScaleUp is re-armed only when this shrink ends.
                        if (canScaleDown) {
                            canScaleDown = false
                            val animatorSet = AnimatorSet()
                            animatorSet.playTogether(
                                    ObjectAnimator.ofFloat(
                                            viewHolder.itemView, "scaleX",
                                            1.1f, 1.0f
                                    ),
                                    ObjectAnimator.ofFloat(
                                            viewHolder.itemView, "scaleY",
                                            1.1f, 1.0f
                                    )
                            )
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
                        // The cell is rebound after the drop so its contents match the reordered
                        // data.
                        adapterImg.notifyItemChanged(viewHolder.absoluteAdapterPosition)
                    }
                }
            })

    /**
     * In edit mode the pet selector is disabled, because the record stays tied to its pet, and the
     * form is filled. A new record simply shows the loaded state.
     */
    override fun initData() {
        stockRecord?.run {
            binding.addStockPetRoot.isEnabled = false
            fillStockRecord(this)
        } ?: let {
            binding.addStockPetRoot.isEnabled = true
            showApiSuccess()
        }
    }

    override fun initView() = binding.run {
        initLoadSir(stockAddRoot)
        // This unchecked cast fails if the caller did not pass a PetBean under "petEntity".
        petBean = intent.getSerializableExtra("petEntity") as PetBean
        // A missing extra or one of another type leaves stockRecord null, which makes this an add
        // rather than an edit.
        intent.getSerializableExtra("stockRecordEntity").apply {
            if (this is StockRecordBean) {
                stockRecord = this
            }
        }
        // The record is only stored here. initData reads it to decide between filling the form and
        // starting blank.
        showPetInfo()
        stockType.appendAsterisk("物品类型")
        addStockWeight.appendAsterisk("物品总量")
        addStockUnit.appendAsterisk("物品单位")
        addStockTime.appendAsterisk("囤货时间")
        initKindRv()
        initImgRv()
        initTimePicker()
        initUnitPicker()
    }

    override fun onClick(): Unit = binding.run {
        addStockPetRoot.invoke {
            ARouter.getInstance()
                    .build("/information/allPet")
                    .withBoolean("isFromSel", true)
                    .navigation(this@StockAddActivity, REQUEST_CODE_PET)
        }
        stockBar.rightView.invoke {
            when {
                // Only amount, unit and stock date are required, and they are checked in that
                // order, so only the first missing one is reported. Name, price, expiry and remark
                // may be empty.
                addStockWeightEt.obtainText().isEmpty() -> {
                    toast("请输入物品总量")
                    return@invoke
                }
                addStockUnitName.obtainText().isEmpty()   -> {
                    toast("请选择物品单位")
                    return@invoke
                }
                addStockTimeName.obtainText().isEmpty()   -> {
                    toast("请选择下次囤货时间")
                    return@invoke
                }
            }
            //判断是否 有图片需要上传
            if (adapterImg.data.isNotEmpty()) {
                // Each image's index in the grid is recorded before the list is split, so that
                // uploadImages can put the uploaded links back into the original order.
                adapterImg.data.forEachIndexed { index, entity ->
                    entity.originPosition = index
                }
                // Any path beginning with "http" (which includes "https") counts as already
                // uploaded. Everything else is a local file that must be compressed and uploaded
                // first.
                val waitCompressList = adapterImg.data.filter {
                    !it.imagePath.startsWith("http") && !it.imagePath.startsWith("https")
                } as MutableList<ImageEntity>
                val httpList = adapterImg.data.filter {
                    it.imagePath.startsWith("http") || it.imagePath.startsWith("https")
                } as MutableList<ImageEntity>

                // The loading dialog is shown by the compressor's start callback and closed on
                // error. On success, saving continues through uploadImages.
                if (waitCompressList.isNotEmpty()) {
                    LubanUtil.compressImagesWHOriginPosition(
                            this@StockAddActivity,
                            waitCompressList,
                            startBlock = { showLoadingDialog() },
                            errorBlock = { dismissLoadingDialog() },
                            successBlock = { succList ->
                                uploadImages(succList, httpList)
                            }
                    )

                } else {
                    // With only remote images there is nothing to upload, so their paths are
                    // joined with commas in grid order and saved directly.
                    showLoadingDialog()
                    saveStock(httpList.joinToString(",") { it.imagePath })
                }
            } else {
                // With no images the record is saved with the default empty image string.
                showLoadingDialog()
                saveStock()
            }
        }
        addStockAccountRoot.invoke {
            // This opens the account screen pre-filled with this pet, the chosen category and
            // whatever price text was typed.
            ARouter.getInstance().build("/information/account")
                    .withString("petId", petBean.petId)
                    .withInt("accountType", stockCate)
                    .withString("accountMoney", addStockPriceEt.obtainText())
                    .navigation()
        }
        addStockUnitRoot.invoke {
            KeyboardHelper.hideKeyboard(addStockNameEt)
            pickerUnit.show()
        }
        addStockTimeRoot.invoke {
            KeyboardHelper.hideKeyboard(addStockNameEt)
            stockPickerTime.apply {
                // When no date has been chosen, the picker opens on the activity's creation time.
                // Otherwise the stored text is parsed.
                if (stockTimeText.isEmpty())
                    setDate(calendar)
                else {
                    // This local calendar shadows the field. If parsing fails it stays at the
                    // current time rather than the creation time.
                    val calendar = Calendar.getInstance()
                    // 将date与calendar同步
                    TimeUtil.string2Date("yyyy-MM-dd", stockTimeText)?.let { date ->
                        calendar.time = date
                    }
                    setDate(calendar)
                }
                setTitleText("囤货时间")
                show()
            }
        }
        addStockExpireRoot.invoke {
            KeyboardHelper.hideKeyboard(addStockNameEt)
            stockExpirePickerTime.apply {
                // This is the same choice as for the stock date, but driven by expireDateText.
                if (expireDateText.isEmpty())
                    setDate(calendar)
                else {
                    val calendar = Calendar.getInstance()
                    // 将date与calendar同步
                    TimeUtil.string2Date("yyyy-MM-dd", expireDateText)?.let { date ->
                        calendar.time = date
                    }
                    setDate(calendar)
                }
                setTitleText("过期时间")
                show()
            }
        }
    }

    override fun startObserve() {
        // Each LiveData result is routed to its handler. Add returns the new id, update returns a
        // flag, and both error streams show their message.
        mViewModel.getAddResult().observe(this, Observer {
            onStockAdded(it)
        })
        mViewModel.getAddError().observe(this, Observer {
            onStockAddError(it)
        })
        mViewModel.getUpdateSuccess().observe(this, Observer {
            onStockEdited(it)
        })
        mViewModel.getUpdateError().observe(this, Observer {
            onStockEditError(it)
        })
    }

    override fun providerVMClass(): Class<StockViewModel> = StockViewModel::class.java

    override fun getFlag(): String {
        return "29"
    }

    /**
     *  初始化类型推荐
     */
    private fun initKindRv() = binding.stockTypeRv.gridLayoutManager(6)
            .bindItemDecoration(GridSpaceItemDecoration(12.dp2pxToInt))
            .bindAdapter(accountKindAdapter)
            .addOnItemClickListener { adapter, view, position ->
                stockCate = accountKindAdapter.data[position].spendType.typeId
                // The id of the tapped entry becomes the category that is saved and sent to the
                // account screen, and the adapter highlights the match.
                accountKindAdapter.selectSpendType(stockCate)
            }.run {
                // Six categories are offered in a six-column grid. Each is marked selected when
                // its id equals stockCate, which by default is the staple food type.
                accountKindAdapter.setList(
                        arrayListOf(
                                SpendTypeOp.STAPLE_FOOD,
                                SpendTypeOp.SNACKS, SpendTypeOp.CAT_LITTER, SpendTypeOp.CARE,
                                SpendTypeOp.DISEASE,
                                SpendTypeOp.WASH
                        ).map {
                            AccountKindEntity(it, it.typeId == stockCate)
                        }
                )
            }

    /**
     *  初始化图片选择
     */
    private fun initImgRv() = binding.addStockImgRv.gridLayoutManager(3, false)
            .bindItemDecoration(GridSpaceItemDecoration(12.dp2pxToInt))

            .bindAdapter(adapterImg)
            .addOnItemClickListener { adapter, view, position ->
                KeyboardHelper.hideKeyboard(binding.addStockNameEt)
                // Tapping the add cell asks the picker for the remaining capacity, for example 3 −
                // 1 existing = 2. Tapping an image previews every image, with decoded URLs,
                // starting at that position.
                if (adapterImg.getItemViewType(position) == PublishImageAdapter.ADD_TYPE) {
                    openImagePicker(imageCount - adapterImg.data.size)
                } else if (adapterImg.data.isNotEmpty()) {
                    PreviewUtil.publishPreview(binding.addStockImgRv, adapterImg.data
                            .map { it.imagePath.decodeImgUrl() }.toMutableList(), position)
                }
            }
            .addOnItemChildClickListener { adapter, view, position ->
                KeyboardHelper.hideKeyboard(binding.addStockNameEt)
                // Child clicks on the add cell are ignored, so only real image cells can be
                // deleted or edited.
                if (adapterImg.getItemViewType(position) != PublishImageAdapter.ADD_TYPE) {
                    when (view.id) {
                        R.id.itemPublishDel -> {
                            if (position != RecyclerView.NO_POSITION) {
                                // When the last image is deleted, the whole list is replaced with
                                // an emptied copy instead of calling removeAt.
                                if (adapterImg.data.size == 1) {
                                    adapterImg.setList(adapterImg.data.toMutableList().apply {
                                        removeAt(position)
                                    })
                                } else {
                                    adapterImg.removeAt(position)
                                }
                            }
                        }
                        R.id.itemPublishModify -> {
                            // The editor is given the current path, and its result overwrites this
                            // same entry in place.
                            openImageEdit(adapterImg.data[position].imagePath, position)
                        }
                    }
                }


            }
            .addOnItemLongClickListener { adapter, view, position ->
                KeyboardHelper.hideKeyboard(binding.addStockNameEt)
                // Returning false leaves the long click unconsumed.
                false
            }
            .run {
                // The drag helper is attached last, after the adapter is bound.
                mItemTouchHelper.attachToRecyclerView(binding.addStockImgRv)
            }

    /**
     * 初始化所有的时间选择器
     */
    private fun initTimePicker() {
        // Both pickers allow dates from now to 20 years ahead. They share the same startDate and
        // endDate objects.
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        endDate.add(Calendar.YEAR, 20)
        // Choosing a stock date stores it as yyyy-MM-dd, shows it, and rechecks it against the
        // expiry date.
        stockPickerTime = PickerUtil.initDatePicker(
                context = this,
                startDate = startDate,
                endDate = endDate,
                timeBlock = {
                    stockTimeText = TimeUtil.simpleDateFormat("yyyy-MM-dd", it)
                    binding.addStockTimeName.setText(stockTimeText)
                    showTips()
                }
        )
        // Choosing an expiry date runs the same check, so the warning can appear whichever date is
        // picked second.
        stockExpirePickerTime = PickerUtil.initDatePicker(
                context = this,
                startDate = startDate,
                endDate = endDate,
                timeBlock = {
                    expireDateText = TimeUtil.simpleDateFormat("yyyy-MM-dd", it)
                    binding.addStockExpireName.setText(expireDateText)
                    showTips()
                }
        )
    }

    /**
     * 初始化物品单位选择
     */
    private fun initUnitPicker() {
        pickerUnit = PickerUtil.initOptionsPicker(
                context = this,
                title = "单位",
                opBlock = { option1, _, _ ->
                    stockUnit = StockUnitOp.values()[option1]
                    binding.addStockUnitName.setText(stockUnit.des)
                }
        )
        // The labels are built from StockUnitOp.values() in declaration order, so the index in
        // opBlock maps back to the same constant.
        pickerUnit.setPicker(StockUnitOp.values().map { it.des }.toList(), null, null)
        // The picker starts on the first unit. stockUnit itself stays StockUnitOp.DEFAULT until
        // the user picks a unit.
        pickerUnit.setSelectOptions(0)
    }

    /**
     * 显示宠物信息
     */
    private fun showPetInfo() {
        binding.run {
            // This refreshes the header avatar and nickname. It is called at start-up and again
            // after a different pet is chosen.
            ImageLoader.loadAvatar(this@StockAddActivity, petBean.petAvatar, addStockPetAvatar,
                    AvatarTypeOp.PET.avatarType)
            addStockPetName.text = petBean.petNickname
        }
    }

    /**
     *  填充已有记录的数据
     */
    private fun fillStockRecord(stockRecordBean: StockRecordBean) = binding.run {
        // Keeping the record's id here lets saveStock update this record instead of creating one,
        // and it is also the key for the stored calendar reminder.
        stockId = stockRecordBean.stockId
        stockCate = stockRecordBean.stockGoodsCate
        accountKindAdapter.selectSpendType(stockCate)

        addStockNameEt.setText(stockRecordBean.stockGoodsName)
        addStockPriceEt.setText(stockRecordBean.stockGoodsPrice)
        addStockWeightEt.setText(stockRecordBean.stockGoodsWeight)

        // Only the first ten characters are kept, which is the length of a yyyy-MM-dd date. This
        // value is later compared with the stored reminder date.
        stockTimeText = stockRecordBean.stockTime.sliceStr(0..9)
        addStockTimeName.setText(stockTimeText)

        // The full string is kept for saving, but only its first ten characters are displayed.
        expireDateText = stockRecordBean.stockExpirationDate
        if (expireDateText.isNotEmpty())
            addStockExpireName.setText(expireDateText.sliceStr(0..9))

        // The unit is rebuilt from the record's unit value, so the picker's later choice replaces
        // it by index.
        stockUnit = StockUnitOp.typeOf(stockRecordBean.stockGoodsUnit)
        addStockUnitName.setText(stockUnit.des)
        if (stockRecordBean.stockRemark.isNotEmpty())
            addRemarkEdit.setText(stockRecordBean.stockRemark)

        //因为imagePath有可能本地有可能是http图片，所以得判断是否存在，不存在则从列表移除
        if (stockRecordBean.stockImage.isNotEmpty()) {
            // Only https links and local files that still exist on the device are kept. Entries
            // pointing at deleted local files are dropped.
            adapterImg.setList(
                    imageStrToImages(stockRecordBean.stockImage, 1)
                            .filter { it.imagePath.isHttps() || FileUtil.checkFileExist(it.imagePath) }
            )
        }

        // The form is shown only after every field has been filled.
        showApiSuccess()
    }

    /**
     *  按日期添加当天9点到10点的日历提醒
     */
    private fun addCalendarAlert(date: Date?) {
        // A null date (for example an unparsable stockTimeText) or a non-positive time means no
        // reminder is created.
        date?.let {
            if (it.time > 0L) {
                // The event spans 09:00:00 to 10:00:00 on the stock date, built as strings and
                // converted to milliseconds.
                val startTimeS = TimeUtil.date2String(it, SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())) + " 09:00:00"
                val endTimeS = TimeUtil.date2String(it, SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())) + " 10:00:00"
                setAlert(TimeUtil.string2Milliseconds(startTimeS), TimeUtil.string2Milliseconds(endTimeS))
            }
        }
    }

    /**
     * 图片编辑
     */
    private fun openImageEdit(image: String, position: Int) =
            ImagePickerUtil.editImage(this, image) { img ->
                img.apply {
                    // The existing entity is mutated rather than replaced, so its position and
                    // originPosition fields stay as they were.
                    adapterImg.data[position].run {
                        this.imagePath = img.imagePath
                        this.imageWidth = img.imageWidth
                        this.imageHeight = img.imageHeight
                    }
                }
                // Only the edited cell is rebound.
                adapterImg.notifyItemChanged(position)
            }

    /**
     * 选择图片
     */
    private fun openImagePicker(imageCount: Int) =
            ImagePickerUtil.openImagePicker(this, imageCount) { mutableList ->
                adapterImg.setList(adapterImg.data.toMutableList().apply {
                    // New picks are appended after the existing images in a copy, and setList then
                    // replaces the adapter's data.
                    addAll(mutableList)
                })
            }

    /**
     * images  图片链接用 都好隔开
     */
    private fun saveStock(images: String = "") {
        // A non-null stockRecord means edit mode, so the update sends stockId along with the same
        // form values that an add sends.
        stockRecord?.run {
            mViewModel.updateStockRecord(
                    getAddStockMap(
                            stockId, petBean.petId, binding.addStockNameEt.obtainText(),
                            binding.addStockPriceEt.obtainText(), stockCate.toString(),
                            stockUnit.typeId.toString(), binding.addStockWeightEt.obtainText(),
                            stockTimeText, expireDateText, images,
                            binding.addRemarkEdit.obtainText()
                    )
            )
        } ?: let {
            // In add mode no stock id is passed. The server's reply, handled in onStockAdded,
            // supplies the new one.
            mViewModel.addStockRecord(
                    getAddStockMap(
                            petId = petBean.petId, stockGoodsName = binding.addStockNameEt.obtainText(),
                            stockGoodsPrice = binding.addStockPriceEt.obtainText(), stockGoodsCate = stockCate.toString(),
                            stockGoodsUnit = stockUnit.typeId.toString(), stockGoodsWeight = binding.addStockWeightEt.obtainText(),
                            stockTime = stockTimeText, stockExpirationDate = expireDateText,
                            stockImage = images, stockRemark = binding.addRemarkEdit.obtainText()
                    )
            )
        }
    }

    /**
     *  上传图片
     *
     *  @param compressList 压缩后待上传的本地图片
     *
     *  @param httpList 原有的就是存在的http的网络图片
     */
    private fun uploadImages(compressList: List<ImageEntity>,
                             httpList: List<ImageEntity>) {
        // Each compressed local image is uploaded, and the returned links are merged with the
        // existing remote links before saving.
        UploadImgAsyncTask(
                context = this,
                picOssType = PicOssTypeOp.STOCK_PIC,
                startBlock = {},
                progressBlock = { progress -> },
                completeBlock = { result ->
                    if (result.isSuc) {
                        // A successful upload with no returned paths closes the dialog and does
                        // not save.
                        if (result.paths.isEmpty()) {
                            dismissLoadingDialog()
                            return@UploadImgAsyncTask
                        }
                        // 即使有本地已经上传到服务器的图片，我们也要保证图片的顺序，所以长度 = 压缩图片上传后的网络图片数量 + 原有的网络图片数量
                        val imageArray = Array<String?>(
                                result.paths.size + httpList.size) { _ -> null }

                        // The merge assumes result.paths[i] belongs to compressList[i]. For
                        // example, a grid [local A, http B, local C] has originPositions 0, 1 and
                        // 2. With compressList [A, C] and paths [a', c'], the array is filled at
                        // slots 0 and 2 with a' and c', and slot 1 with B, which gives "a',B,c'".
                        if (httpList.isNotEmpty()) {
                            result.paths.forEachIndexed { index, s ->
                                compressList[index].also { imgEntity ->
                                    if (imgEntity.originPosition != -1) {
                                        imageArray[imgEntity.originPosition] = s
                                    }
                                }
                            }
                            // Remote images go back into the slots recorded in onClick, beside the
                            // new uploads.
                            httpList.forEachIndexed { _, entity ->
                                if (entity.originPosition != -1) {
                                    imageArray[entity.originPosition] = entity.imagePath
                                }
                            }
                            saveStock(imageArray.joinToString(","))
                        } else {
                            // With no remote images the uploaded links are saved in the order they
                            // were returned.
                            saveStock(result.paths.joinToString(","))
                        }
                    } else
                        dismissLoadingDialog()
                }).execute(*compressList.toTypedArray())
    }

    /**
     * 添加库存成功
     */
    private fun onStockAdded(s: String) {
        // After a successful add, the pet's stock list is told to refresh, and the returned string
        // becomes stockId so that a reminder can be saved under it.
        dismissLoadingDialog()
        toast("添加成功")
        //通知刷新宠物库存
        LiveEventBus.get<Any>("refreshPetStock").post(petBean.petId)
        //保存库存id
        stockId = s
        // The activity closes through the dialog's callbacks, not here.
        showWriteCalendarDialog()
    }

    private fun onStockAddError(s: String) {
        dismissLoadingDialog()
        toast(s)
    }

    /**
     * 修改库存结果
     */
    private fun onStockEdited(shouldAdd: Boolean) {
        dismissLoadingDialog()
        // A false result only closes the loading dialog and leaves the screen open.
        if (!shouldAdd) {
            return
        }
        toast("修改成功")
        //通知刷新宠物库存
        LiveEventBus.get<Any>("refreshPetStock").post(petBean.petId)
        //接着判断是否存在添加到日历
        (SPHelper.getSp(stockId, "") as String)
            .split("_")
            .let {
                // The stored value has the form "eventId_date", written by setAlert. With no
                // value, splitting "" gives one part, so a new reminder is offered.
                if (it.size > 1) {
                    // If the stock date has changed, an update is offered, which deletes event
                    // it[0] before adding a new one. If the date is unchanged, the screen simply
                    // closes.
                    if (it[1] != stockTimeText) {
                        //删除
                        showWriteCalendarDialog(true, it[0])
                    } else
                        finish()
                } else
                    showWriteCalendarDialog()
            }
    }

    private fun onStockEditError(s: String) {
        dismissLoadingDialog()
        toast(s)
    }

    companion object {
        const val REQUEST_CODE_PET = 101
    }

    /**
     * 获取权限后执行添加日历事务
     */
    private fun requestPermission(isUpdate: Boolean = false, eventId: String = "-1") {
        // All three outcomes end by closing the activity. Only the first callback creates the
        // reminder, and in update mode it deletes the old event first.
        PermissionUtil.requestPermissions(this,
                listOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR),
                {
                    if (isUpdate) {
                        // The stored event id is a string and is converted to a long for the
                        // delete.
                        CalendarProviderManager.deleteCalendarEvent(this, eventId.changeLong())
                    }
                    addCalendarAlert(TimeUtil.string2Date("yyyy-MM-dd", stockTimeText))
                    finish()
                },
                {
                    // The second and third callbacks do the same thing: show the message and close
                    // without a reminder.
                    toast("需要日历读写权限才能使用")
                    finish()
                },
                {
                    toast("需要日历读写权限才能使用")
                    finish()
                }
        )
    }

    /**
     * 添加至本地日历
     */
    private fun setAlert(alertStart: Long, alertEnd: Long) {
        // The description combines the pet's nickname with the item name that is in the form at
        // this moment.
        CalendarEvent(title = "甜宠温馨提醒",
                description = "${petBean.petNickname}的${binding.addStockNameEt.obtainText()}该囤货了",
                eventLocation = "",
                start = alertStart,
                end = alertEnd,
                rRule = null,
                remindTime = 4320
        ).apply {
            CalendarProviderManager.addCalendarEvent(this@StockAddActivity, this) { id, result ->
                when (result) {
                    -1 -> {
                        toast("提醒设置失败")
                    }
                    -2 -> {
                        toast("请打开日历的读写权限")
                    }
                    0  -> {
                        // A result of 0 counts as success only when a real id comes back.
                        // Otherwise the same failure message as for -1 is shown.
                        if (id != -1L) {
                            toast("提醒设置成功")
                            // 我这里直接将id和时间拼在一起当value
                            SPHelper.putSp(stockId, "${id}_${binding.addStockTimeName.obtainText()}")
                        } else
                            toast("提醒设置失败")
                    }
                }
            }
        }
    }

    /**
     * 过期时间不晚于囤货时间时，提示修改囤货日期
     */
    private fun showTips() {
        // The check runs only once both dates are set. If the interval returned for the expiry and
        // stock dates is zero or negative, the user is asked whether to change the stock date.
        if (expireDateText.isNotEmpty() && stockTimeText.isNotEmpty()) {
            val timeGap = TimeUtil.getIntervalTimes(expireDateText, stockTimeText,
                    SomeConstants.TimeUnit.SEC, SimpleDateFormat("yyyy-MM-dd"))
            // Choosing "yes" simulates a tap on the stock date row, which reopens its picker on
            // the current stock date.
            if (timeGap <= 0) {
                DialogUtil.showMessageDialog(
                        context = this,
                        title = "该物品要过期了，是否修改囤货日期?",
                        positiveText = "是",
                        negativeText = "否",
                        owner = this,
                        posBlock = {
                            binding.addStockTimeRoot.performClick()
                        },
                        negBlock = {}
                )
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful reply from the pet picker that carries data replaces the pet. In edit
        // mode that row is disabled, so this request is never made.
        if (resultCode == RESULT_OK && data != null && requestCode == REQUEST_CODE_PET) {
            petBean = data.getSerializableExtra("petEntity") as PetBean
            showPetInfo()
        }
    }

    /**
     * 显示
     * @param isUpdate 是否是更新提醒
     * @param eventId 更新的eventId
     */
    private fun showWriteCalendarDialog(isUpdate: Boolean = false,
                                        eventId: String = "-1") {
        // "No" closes the screen, and "yes" goes on to the calendar permission request. isUpdate
        // only changes the title and whether the old eventId is deleted.
        DialogUtil.showMessageDialog(
                context = this,
                title = if (isUpdate) "是否将下次囤货提醒更新至本地日历" else "是否将下次囤货提醒添加至本地日历?",
                positiveText = "是",
                negativeText = "否",
                owner = this,
                posBlock = {
                    requestPermission(isUpdate, eventId)
                },
                negBlock = {
                    finish()
                }
        )
    }

    override fun onBackPressed() {
        // The keyboard is hidden before the default back handling closes the screen.
        KeyboardHelper.hideKeyboard(binding.addStockNameEt)
        super.onBackPressed()
    }
}

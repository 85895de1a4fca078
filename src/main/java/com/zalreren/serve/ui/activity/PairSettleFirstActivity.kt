/*
 * Collects the first step of a pet pairing post: a title, one of the user's pets, a paid option,
 * an explanation and up to nine images. When done, it hands the filled PairDetailBean to the
 * second step. For a new post, initView builds a fresh bean. In edit mode, initData requests the
 * saved pair, and the pairDetail observer replaces the bean and fills the form through
 * bindPairDetail. Clicks write straight into mBean, and checkAndSubmit validates it, compresses
 * and uploads local images, keeps remote URLs, and stores the ordered comma-joined image list
 * before navigating.
 */
package com.zalreren.serve.ui.activity

import androidx.lifecycle.lifecycleScope
import com.zalreren.common.vm.loadPetList
import kotlinx.coroutines.launch
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Canvas
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalreren.common.entity.CommonChooseEntity
import com.zalreren.common.entity.PairDetailBean
import com.zalreren.common.entity.PetBean
import com.zalreren.common.ui.adapter.CommonChooseAdapter
import com.zalreren.common.ui.adapter.PublishImageAdapter
import com.zalreren.common.util.ImagePickerUtil
import com.zalreren.common.view.UploadImgAsyncTask
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.entity.ImageEntity
import com.zalreren.pethelper.op.ContentHintOp
import com.zalreren.pethelper.op.PaidOp
import com.zalreren.pethelper.op.PicOssTypeOp
import com.zalreren.pethelper.util.DialogUtil
import com.zalreren.pethelper.util.LubanUtil
import com.zalreren.pethelper.util.PreviewUtil
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.TextUtil
import com.zalreren.pethelper.util.ext.*
import com.zalreren.pethelper.view.decoration.GridSpaceItemDecoration
import com.zalreren.pethelper.view.decoration.HorizontalSpaceItemDecoration
import com.zalreren.serve.R
import com.zalreren.serve.databinding.ActivityPairSettleFirstBinding
import com.zalreren.serve.ui.adapter.PairPetAdapter
import com.zalreren.serve.vm.PairViewModel
import java.util.Collections

/**
 * 宠物配对发布第一步
 */
@Route(path = "/serve/pairSettleFirst")
class PairSettleFirstActivity : BaseActivity<ActivityPairSettleFirstBinding, PairViewModel>() {

    /**
     * Injected by ARouter from the settleIsEdit extra. When true, the page loads an existing pair
     * by pairId instead of building a new bean, and the flag is passed on to the second step.
     */
    @Autowired(name = "settleIsEdit")
    @JvmField
    var isEdit = false

    /**
     * Injected by ARouter. When false, bindPairDetail shows the pair's reason text; otherwise the
     * reason view is hidden.
     */
    @Autowired(name = "settleHideReason")
    @JvmField
    var hideReason = true

    /**
     * Assigned in initView for a new post, or by the pairDetail observer in edit mode. In edit
     * mode it stays uninitialized until the detail arrives, which is why the petPage observer
     * checks isInitialized.
     */
    private lateinit var mBean: PairDetailBean

    /**
     * Read lazily from the intent. A missing extra becomes an empty string, which is what
     * getPairDetail then receives.
     */
    private val pairId: String by lazy {
        intent.getStringExtra("pairId") ?: ""
    }

    private val petAdapter: PairPetAdapter by lazy { PairPetAdapter() }

    private val paidAdapter: CommonChooseAdapter by lazy { CommonChooseAdapter() }

    private val imageAdapter: PublishImageAdapter by lazy { PublishImageAdapter() }

    // 拖拽时放大动画是否可执行
    private var canScaleUp = true
    // 松手时缩小动画是否可执行
    private var canScaleDown = false

    /**
     * Adapter position of the selected pet row. -1 means no row is selected yet, and the pet click
     * handler treats that as the first selection.
     */
    private var petIndex = -1
    /**
     * Adapter position of the selected paid option. It starts at the first option, which
     * initPaidRecycler marks as selected for new posts.
     */
    private var paidIndex = 0

    private val titleMsg: String by lazy {
        getString(R.string.pair_settle_title_hint)
    }

    /**
     * Builds the label as a red asterisk followed by the given text, which marks the field as
     * required.
     */
    private fun setRequiredLabel(tv: TextView, str: String) {
        TextUtil.getBuilder("")
            .append("*")
            .setForegroundColor(getCol(R.color.accent_red))
            .append(str)
            .into(tv)
    }

    /**
     * Checks fields in a fixed order: title, pet, explanation, then at least one image. It shows a
     * toast and stops at the first one that is missing.
     */
    private fun checkAndSubmit() {
        loge(mBean)
        // 检查配对信息
        if (mBean.title.isBlank()) {
            toast(getString(R.string.serve_settle_title_hint))
            return
        }
        if (mBean.petId.isBlank()) {
            toast("至少选择一个需要配对的宠物")
            return
        }
        if (mBean.explain.isBlank()) {
            toast(getString(R.string.pair_settle_explain_title_hint))
            return
        }
        if (imageAdapter.data.isEmpty()) {
            toast(getString(R.string.settle_image_hint))
            return
        }

        // Each image records its current grid index. Local and remote images are then handled
        // separately, and uploadImages uses these indexes to put every URL back at its displayed
        // position, so the first image stays the cover.
        imageAdapter.data.forEachIndexed { index, imageEntity ->
            imageEntity.originPosition = index
        }

        val entities = imageAdapter.data

        // Paths not starting with http are local files that must be compressed and uploaded. The
        // http ones are reused as they are.
        val compressList = ArrayList<ImageEntity>()
        entities.forEach {
            if (!it.imagePath.startsWith("http") && !it.imagePath.startsWith("https")) {
                compressList.add(it)
            }
        }

        val httpList = ArrayList<ImageEntity>()
        entities.forEach {
            if (it.imagePath.startsWith("http") || it.imagePath.startsWith("https")) {
                httpList.add(it)
            }
        }

        // With local images, the compression callbacks drive the loading dialog and the work
        // continues in uploadImages. With only remote URLs, the joined list is written to the bean
        // and navigation happens at once.
        if (compressList.isNotEmpty()) {
            LubanUtil.compressImagesWHOriginPosition(this, compressList, {
                showLoadingDialog()
            }, {
                dismissLoadingDialog()
            }, {
                uploadImages(it, httpList)
            })
        } else {
            showLoadingDialog()
            val imageStr = httpList.joinToString(",") {
                it.imagePath
            }
            mBean.images = imageStr
            dismissLoadingDialog()
            navigateToSecond()
        }
    }

    private fun observeLiveEvents() {
        // 观察是否修改宠物完毕
        LiveEventBus.get("refreshPetInfo", PetBean::class.java).observe(this) {
            // After a pet is added or changed elsewhere, this reloads the first page of up to 100
            // of the current user's pets. The petPage observer then re-marks the chosen pet.
            lifecycleScope.launch { mViewModel.loadPetList(1, 100, SPHelper.userId, null) }
        }
        // 完成第一步
        LiveEventBus.get("finishPairFirst", String::class.java).observe(this) {
            // Any finishPairFirst event closes this page, so it does not remain behind the later
            // step.
            finish()
        }
    }

    /**
     * Sends the bean as a Serializable extra plus the edit flag. This page stays open until
     * finishPairFirst is posted.
     */
    private fun navigateToSecond() {
        ARouter.getInstance()
            .build("/serve/pairSettleSecond")
            .withSerializable("pairEntity", mBean)
            .withBoolean("settleIsEdit", isEdit)
            .navigation()
    }

    /**
     * Three-column image grid. Tapping the add cell opens the picker for the remaining slots; for
     * example, with 4 images the picker allows 5.
     */
    private fun initImageRecycler() {
        binding.pairSettleImgRv
            .gridLayoutManager(3, false)
            .bindItemDecoration(GridSpaceItemDecoration(12.dp2pxToInt))
            .bindAdapter(imageAdapter)
            .addOnItemClickListener { _, _, position ->
                // 类型1为添加图片按钮
                if (imageAdapter.getItemViewType(position) == PublishImageAdapter.ADD_TYPE) {
                    openImagePicker(MAX_IMAGE_COUNT - imageAdapter.data.size)
                } else {
                    if (imageAdapter.data.size > 0) {
                        // The preview receives every image path, decoded, and starts at the tapped
                        // position.
                        PreviewUtil.publishPreview(
                            binding.pairSettleImgRv,
                            imageAdapter.data.map { it.imagePath.decodeImgUrl() }.toMutableList(),
                            position
                        )
                    }
                }
            }
            .addOnItemChildClickListener { _, view, position ->
                if (imageAdapter.getItemViewType(position) != PublishImageAdapter.ADD_TYPE) {
                    when (view.id) {
                        R.id.itemPublishDel -> {
                            // 删除操作
                            if (position != -1) {
                                // When the only image is deleted, the list is rebuilt and set in
                                // full instead of being removed in place.
                                if (imageAdapter.data.size == 1) {
                                    val removeList = imageAdapter.data.toMutableList()
                                    removeList.removeAt(position)
                                    imageAdapter.setList(removeList)
                                } else {
                                    imageAdapter.removeAt(position)
                                }
                            }
                        }
                        // Editing replaces this entity's path and size in place through
                        // openImageEdit.
                        R.id.itemPublishModify -> {
                            // 编辑图片
                            openImageEdit(imageAdapter.data[position].imagePath, position)
                        }
                    }
                }
            }
            .addOnItemLongClickListener { _, _, _ -> true }
        // The itemTouchHelper property is created at construction, before initView calls this
        // method. Long-clicks are consumed by the listener above, while the helper starts the drag
        // itself.
        itemTouchHelper.attachToRecyclerView(binding.pairSettleImgRv)
    }

    /**
     * 拖动监听实体(itemTouchHelper)
     */
    private val itemTouchHelper = ItemTouchHelper(object : ItemTouchHelper.Callback() {

        override fun getMovementFlags(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
        ): Int {
            // The add cell gets no flags, so it can never be dragged. Image cells drag in all four
            // directions, and swiping is disabled by the zero swipe flags.
            if (viewHolder.itemViewType == PublishImageAdapter.ADD_TYPE) {
                return makeMovementFlags(0, 0)
            }
            return makeMovementFlags(
                ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT or ItemTouchHelper.UP or ItemTouchHelper.DOWN,
                0
            )
        }

        /**
         * 当拖拽交换item时
         */
        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            // Moves the dragged image with adjacent swaps, so the items in between shift by one.
            // For example, moving from 1 to 3 swaps (1,2) and then (2,3), turning A B C D into A C
            // D B. When the target is the add cell, nothing moves, but true is still returned.
            val fromPosition = viewHolder.absoluteAdapterPosition
            val toPosition = target.absoluteAdapterPosition
            if (target.itemViewType != PublishImageAdapter.ADD_TYPE) {
                // 交换图片位置
                if (fromPosition < toPosition) {
                    for (i in fromPosition until toPosition) {
                        Collections.swap(imageAdapter.data, i, i + 1)
                    }
                } else {
                    // Upward case. Moving from 3 to 1 swaps (3,2) and then (2,1), turning A B C D
                    // into A D B C.
                    for (i in fromPosition downTo toPosition + 1) {
                        Collections.swap(imageAdapter.data, i, i - 1)
                    }
                }
                // 界面交换
                imageAdapter.notifyItemMoved(fromPosition, toPosition)
            }
            return true
        }

        /**
         * 长按拖拽生效
         */
        override fun isLongPressDragEnabled(): Boolean {
            return true
        }

        /**
         * 不处理滑动
         */
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, i: Int) {

        }

        /**
         * 添加按钮不响应选中状态变化
         */
        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            // A null viewHolder is treated like the add cell, so super is called only when the
            // holder is an image cell.
            if ((viewHolder?.itemViewType ?: PublishImageAdapter.ADD_TYPE) != PublishImageAdapter.ADD_TYPE) {
                // Dimming is applied when a drag starts on an image cell. clearView sets alpha
                // back to 1.
                if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                    viewHolder?.itemView?.alpha = 0.7f
                }
                super.onSelectedChanged(viewHolder, actionState)
            }
        }

        override fun onChildDraw(
            c: Canvas,
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean
        ) {
            // 设置拖动时的动画效果
            if (viewHolder.itemViewType != PublishImageAdapter.ADD_TYPE) {
                // The scale-up runs once per drag because canScaleUp is cleared here and is set
                // again only when clearView's scale-down finishes. canScaleDown becomes true only
                // after this 50 ms animation ends.
                if (canScaleUp) {
                    canScaleUp = false
                    val set = AnimatorSet()
                    set.playTogether(
                        ObjectAnimator.ofFloat(viewHolder.itemView, "scaleX", 1f, 1.1f),
                        ObjectAnimator.ofFloat(viewHolder.itemView, "scaleY", 1f, 1.1f)
                    )
                    set.duration = 50
                    set.interpolator = LinearInterpolator()
                    set.start()
                    set.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            canScaleDown = true
                        }
                    })
                }
                // Only image cells get the helper's default translation drawing.
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
            }
        }

        /**
         * 在手指松开的时候还原参数
         */
        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            // 不为添加按钮才能操作
            if (viewHolder.itemViewType != PublishImageAdapter.ADD_TYPE) {
                // Undoes the 0.7 alpha applied when the drag started.
                viewHolder.itemView.alpha = 1.0f
                // 判断动画是否开启
                if (canScaleDown) {
                    canScaleDown = false
                    val set = AnimatorSet()
                    set.playTogether(
                        ObjectAnimator.ofFloat(viewHolder.itemView, "scaleX", 1.1f, 1.0f),
                        ObjectAnimator.ofFloat(viewHolder.itemView, "scaleY", 1.1f, 1.0f)
                    )
                    set.interpolator = LinearInterpolator()
                    set.duration = 50
                    set.start()
                    set.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            canScaleUp = true
                        }
                    })
                }
                // After the helper resets the view, the row at its final position is rebound.
                super.clearView(recyclerView, viewHolder)
                // 刷新
                imageAdapter.notifyItemChanged(viewHolder.absoluteAdapterPosition)
            }

        }

    })

    /**
     * Horizontal list holding one option for each PaidOp value. Tapping a different option moves
     * the highlight from paidIndex and stores the option's chooseId in mBean.paid. Tapping the
     * current one does nothing.
     */
    private fun initPaidRecycler() {
        binding.pairSettlePaidRv
            .linearLayoutHorizontal()
            .bindItemDecoration(HorizontalSpaceItemDecoration(10f))
            .bindAdapter(paidAdapter)
            .addOnItemClickListener { _, _, position ->
                if (paidIndex != position) {
                    paidAdapter.updateSelection(paidIndex, position)
                    mBean.paid = paidAdapter.data[position].chooseId
                    paidIndex = position
                }
            }

        paidAdapter.setList(PaidOp.values().map {
            CommonChooseEntity(
                it.paidId,
                it.pairName
            )
        })

        // Only new posts preselect index 0 here. In edit mode, bindPairDetail selects the option
        // that matches the saved paid value.
        if (!isEdit) {
            paidAdapter.data[paidIndex].isSelected = true
        }
    }

    /**
     * Single-choice pet list. A first tap, a tap on the selected row, and a tap on another row are
     * handled separately.
     */
    private fun initPetRecycler() {
        binding.pairSettlePetRv
            .linearLayoutVertical()
            .bindAdapter(petAdapter)
            .addOnItemClickListener { _, _, position ->
                when (petIndex) {
                    // 判断是不是第一次点击
                    -1 -> {
                        // First selection: mark the row, copy its pet fields into the bean, and
                        // remember the position.
                        petAdapter.data[position].isSelected = true
                        petAdapter.notifyItemChanged(position)
                        // 获取配对的宠物数据
                        petAdapter.data[position].let {
                            applyPetToPair(it)
                        }
                        petIndex = position
                    }
                    // 判断是不是两次点了同一个地方
                    position -> {
                        return@addOnItemClickListener
                    }
                    // 取消上一个点击位置
                    else -> {
                        // moveSelection updates both rows' highlight, and then the new pet's
                        // fields overwrite the bean's pet fields.
                        petAdapter.moveSelection(petIndex, position)
                        // 获取配对的宠物数据
                        petAdapter.data[position].let {
                            applyPetToPair(it)
                        }
                        // 更新上一次位置
                        petIndex = position
                    }
                }
            }
    }

    /**
     * The editor's callback writes the edited path and dimensions into the entity at the given
     * position and then redraws the whole grid.
     */
    private fun openImageEdit(image: String, position: Int) {
        ImagePickerUtil.editImage(this, image) {
            imageAdapter.data[position].imagePath = it.imagePath
            imageAdapter.data[position].imageWidth = it.imageWidth
            imageAdapter.data[position].imageHeight = it.imageHeight
            imageAdapter.notifyDataSetChanged()
        }
    }

    /**
     * 添加图片
     */
    private fun openImagePicker(imageCount: Int) {
        // Picked images are appended after the current ones in a new list, so the existing order
        // is kept.
        ImagePickerUtil.openImagePicker(this, imageCount) {
            val newList = imageAdapter.data.toMutableList()
            newList.addAll(it)
            imageAdapter.setList(newList)
        }
    }

    /**
     * Fills the form and the three selections from the loaded bean.
     */
    private fun bindPairDetail() {
        // 是否展示理由
        if (hideReason) {
            binding.pairSettleReason.gone()
        } else {
            binding.pairSettleReason.visible()
            binding.pairSettleReason.text = mBean.reason
        }
        binding.pairSettleTipRoot.visible()

        binding.pairSettleName.text = mBean.title

        binding.pairSettleExplain.text = mBean.explain

        // Every option whose chooseId equals the saved paid value is marked, and paidIndex ends at
        // the last match.
        for ((index, parid) in paidAdapter.data.withIndex()) {
            if (mBean.paid == parid.chooseId) {
                paidAdapter.data[index].isSelected = true
                paidAdapter.notifyItemChanged(index)
                paidIndex = index
            }
        }

        // Pets already in petAdapter are highlighted here; a petPage that arrives later marks the
        // pet itself.
        for ((index, pet) in petAdapter.data.withIndex()) {
            // A match marks that row and records its index in petIndex.
            if (mBean.petId == pet.petId) {
                petAdapter.data[index].isSelected = true
                petAdapter.notifyItemChanged(index)
                petIndex = index
            }
        }

        // The comma-joined image string is turned into entities by imageStrToImages. An empty
        // string leaves the grid unchanged.
        if (mBean.images.isNotEmpty()) {
            val images = imageStrToImages(mBean.images)
            imageAdapter.setList(images)
        }
    }

    /**
     * Copies the identifying and profile fields of the chosen pet into the pair bean. This
     * replaces any earlier choice.
     */
    private fun applyPetToPair(item: PetBean) {
        mBean.petId = item.petId
        mBean.petNickname = item.petNickname
        mBean.petAvatar = item.petAvatar
        mBean.petBreedId = item.breedId
        mBean.petBreedName = item.breedName
        mBean.petGender = item.petGender
        mBean.petBirthday = item.petBirthday
        mBean.petWeight = item.petWeight
    }

    /**
     * 上传图片
     */
    private fun uploadImages(compressList: List<ImageEntity>, httpList: List<ImageEntity>) {
        // Uploads the compressed local images as pair pictures. The result callback builds the
        // final ordered image string and moves to the second step on success.
        UploadImgAsyncTask(this, PicOssTypeOp.PAIR_PIC, startBlock = {}, progressBlock = {}) {
            if (it.isSuc) {
                // A successful upload that returns no paths closes the dialog and stays on this
                // page.
                if (it.paths.isEmpty()) {
                    dismissLoadingDialog()
                    return@UploadImgAsyncTask
                }
                // Slots are indexed by originPosition. For example, with grid [local A, remote B,
                // local C], compressList holds A(0) and C(2), so uploaded a and c fill slots 0 and
                // 2 and B fills slot 1, giving "a,B,c".
                val totalList = arrayOfNulls<String>(it.paths.size + httpList.size)
                val notEmpty = httpList.isNotEmpty()
                if (notEmpty) {
                    // 上传后的图片在数组中标注原始位置
                    it.paths.forEachIndexed { index, s ->
                        if (compressList[index].originPosition != -1) {
                            totalList[compressList[index].originPosition] = s
                        }
                    }
                    // 将httpList的值也放进去
                    httpList.forEach { httpEntity ->
                        if (httpEntity.originPosition != -1) {
                            totalList[httpEntity.originPosition] = httpEntity.imagePath
                        }
                    }
                    mBean.images = totalList.joinToString(",")
                    dismissLoadingDialog()
                    // 跳转下一步
                    navigateToSecond()
                } else {
                    // With no remote images, the uploaded paths are joined in the order they were
                    // returned.
                    mBean.images = it.paths.joinToString(",")
                    dismissLoadingDialog()
                    // 跳转下一步
                    navigateToSecond()
                }
            } else {
                // A failed upload only closes the dialog, and the user stays on this page.
                dismissLoadingDialog()
            }
        }.execute(*compressList.toTypedArray())
    }

    /**
     * Registers the bus observers, then loads the user's pets. In edit mode, it also requests the
     * saved pair, and its result arrives through the pairDetail observer.
     */
    override fun initData() {
        observeLiveEvents()
        // Loads the first page of up to 100 of the current user's pets.
        lifecycleScope.launch { mViewModel.loadPetList(1, 100, SPHelper.userId, null) }
        if (isEdit) {
            mViewModel.getPairDetail(pairId)
        }
    }

    override fun initView() {
        if (!isEdit) {
            // A new post starts with the user's id and phone. In edit mode, the LoadSir states are
            // attached to the root while the detail loads.
            mBean = PairDetailBean().apply {
                userId = SPHelper.getUserId()
                phone = SPHelper.getUserPhone()
            }
        } else {
            initLoadSir(binding.pairSettleRoot)
        }

        // 必填信息样式
        setRequiredLabel(binding.pairSettleTitle, "为必填信息")
        setRequiredLabel(binding.pairSettleNameTitle, "标题")
        setRequiredLabel(binding.pairSettleImgTitle, "上传图片(第一张图将作为封面)")
        setRequiredLabel(binding.pairSettlePetTitle, "选择配对宠物")
        setRequiredLabel(binding.pairSettleExplainTitle, "配对说明")

        // The explanation view starts in the hint color.
        binding.pairSettleExplain.setTextColor(getCol(R.color.hint_text))

        // The paid list is filled here and only marked for new posts. The pet list is filled later
        // by the petPage observer.
        initPaidRecycler()
        initPetRecycler()
        initImageRecycler()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_EDIT_EXPLAIN -> {
                    // A missing extra becomes an empty explanation, which checkAndSubmit then
                    // rejects.
                    val text = data?.getStringExtra("contentEditChange") ?: ""
                    mBean.explain = text
                    binding.pairSettleExplain.text = text
                }
            }
        }
    }

    /**
     * Wires the title, add-pet, explanation and next-step buttons to their actions.
     */
    override fun onClick() {
        // 标题
        binding.pairSettleNameRoot.invoke {
            // Title dialog accepting 2 to 10 characters. Confirming writes the text to both the
            // bean and the label.
            DialogUtil.showEditDialog(
                this,
                "标题",
                titleMsg,
                maxLength = 10,
                minLength = 2,
                hintText = "2-10个字符支持中英文,数字",
                owner = this,
                posBlock = { text ->
                    mBean.title = text
                    binding.pairSettleName.text = text
                },
                negBlock = {}
            )
        }
        // 添加宠物
        binding.pairSettleAddPet.invoke {
            // Opens the pet editor. A refreshPetInfo event afterwards reloads the list here.
            ARouter.getInstance().build("/information/petAdd").navigation()
        }
        // 输入内容
        binding.pairSettleExplainRoot.invoke {
            // Opens the explanation editor for a result, passing the current text as resolved by
            // dealTextHint with the pairing hint. The edited text returns through
            // onActivityResult.
            ARouter.getInstance().build("/common/contentEdit")
                .withString("contentEditTitle", "配对说明")
                .withString(
                    "contentEditChange",
                    dealTextHint(this, binding.pairSettleExplain, ContentHintOp.SETTLE_PAIR.hint)
                )
                .navigation(this, REQUEST_CODE_EDIT_EXPLAIN)
        }
        // 下一步
        binding.pairSettleNext.invoke {
            // Validates the form and, if it passes, uploads images and continues to the second
            // step.
            checkAndSubmit()
        }
    }

    /**
     * Observes the pet page, the pair detail and the detail error.
     */
    override fun startObserve() {
        mViewModel.run {
            petPage.observe(this@PairSettleFirstActivity) {
                // An empty page leaves the current list unchanged. Otherwise, petIndex becomes the
                // index of the pet whose id matches the bean, or -1, and getOrNull skips the
                // marking when nothing matches.
                if (it.records.isNotEmpty()) {
                    // The reloaded rows come unselected, so the chosen pet's row is marked again.
                    petIndex = if (::mBean.isInitialized) it.records.indexOfFirst { pet -> pet.petId == mBean.petId } else -1
                    it.records.getOrNull(petIndex)?.isSelected = true
                    petAdapter.setList(it.records)
                }
            }
            pairDetail.observe(this@PairSettleFirstActivity) {
                // The loaded detail replaces the bean, and then the form and selections are
                // rebuilt from it and the success state is shown.
                mBean = it
                bindPairDetail()
                showApiSuccess()
            }
            pairDetailError.observe(this@PairSettleFirstActivity) {
                // A network failure shows the no-network state. Any other error shows the generic
                // error state.
                if (isNoNetwork(it)) {
                    showNoNetwork()
                } else {
                    showApiError()
                }
            }
        }
    }

    companion object{
        /**
         * Request code shared by the explanation editor launch and onActivityResult.
         */
        private const val REQUEST_CODE_EDIT_EXPLAIN = 101
        /**
         * Upper limit of images in the grid. The picker is asked for this value minus the current
         * count.
         */
        private const val MAX_IMAGE_COUNT = 9
    }

    /**
     * Tells BaseActivity to create a PairViewModel for mViewModel.
     */
    override fun providerVMClass(): Class<PairViewModel> = PairViewModel::class.java

}

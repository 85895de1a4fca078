/*
 * Runs the second step of creating or editing an adoption listing. The step collects a phone
 * number, address, story, price option, protocol consent and up to nine images, all stored on an
 * AdoptDetailBean passed in from the first step. The image grid supports picking, editing,
 * deleting, previewing and long-press drag reordering through an ItemTouchHelper. On publish,
 * local images are compressed and uploaded, their URLs are merged in grid order with images that
 * are already remote, and the bean is sent to the view model as a create or an update. Observers
 * of the view model close this screen and the first step, and on create they open the success
 * page.
 */
package com.zalreren.serve.ui.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Canvas
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalreren.common.entity.AdoptDetailBean
import com.zalreren.common.entity.CommonChooseEntity
import com.zalreren.common.ui.adapter.CommonChooseAdapter
import com.zalreren.common.ui.adapter.PublishImageAdapter
import com.zalreren.common.util.ImagePickerUtil
import com.zalreren.common.view.UploadImgAsyncTask
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.entity.ImageEntity
import com.zalreren.pethelper.entity.LocationEntity
import com.zalreren.pethelper.op.ContentHintOp
import com.zalreren.pethelper.op.PaidOp
import com.zalreren.pethelper.op.PicOssTypeOp
import com.zalreren.pethelper.op.ServeTypeOp
import com.zalreren.pethelper.util.KeyboardHelper
import com.zalreren.pethelper.util.LubanUtil
import com.zalreren.pethelper.util.PreviewUtil
import com.zalreren.pethelper.util.TextUtil
import com.zalreren.pethelper.util.ext.addOnItemChildClickListener
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnItemLongClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindItemDecoration
import com.zalreren.pethelper.util.ext.dealTextHint
import com.zalreren.pethelper.util.ext.decodeImgUrl
import com.zalreren.pethelper.util.ext.dp2pxToInt
import com.zalreren.pethelper.util.ext.gridLayoutManager
import com.zalreren.pethelper.util.ext.imageStrToImages
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.linearLayoutHorizontal
import com.zalreren.pethelper.util.ext.loge
import com.zalreren.pethelper.util.ext.logi
import com.zalreren.pethelper.util.ext.obtainText
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.view.decoration.GridSpaceItemDecoration
import com.zalreren.pethelper.view.decoration.HorizontalSpaceItemDecoration
import com.zalreren.serve.R
import com.zalreren.serve.databinding.ActivityAdoptSettleSecondBinding
import com.zalreren.serve.vm.AdoptViewModel
import java.util.Collections

/**
 * Route target; settleEdit is filled from the "settleIsEdit" extra and picks updateAdoptSettle
 * over adoptSettle in submitSettle and the restore branch in restoreForm.
 */
@Route(path = "/serve/adoptSettleSecond")
class AdoptSettleSecondActivity : BaseActivity<ActivityAdoptSettleSecondBinding, AdoptViewModel>() {

    // 是否为编辑
    @JvmField
    @Autowired(name = "settleIsEdit")
    var settleEdit = false

    // 领养数据
    private val entity: AdoptDetailBean by lazy {
        // Read on first access, after the intent is available. Every form field writes straight
        // into this bean, and it is the object that gets submitted.
        intent.getSerializableExtra("adoptEntity") as AdoptDetailBean
    }

    // 信息费描述
    private val paidAdapter: CommonChooseAdapter by lazy {
        CommonChooseAdapter()
    }

    /**
     * Adapter index of the selected price option; it starts at 0, which initPaidRecycler selects
     * for new listings, and restoreForm moves it to the saved option in edit mode.
     */
    private var paidIndex: Int = 0

    // 配图
    private val imageAdapter: PublishImageAdapter by lazy {
        PublishImageAdapter()
    }

    /**
     * A handshake that lets each drag play the pop-up animation once. onChildDraw clears
     * scaleUpEnabled, its end sets scaleDownEnabled, and clearView shrinks the cell back and
     * re-enables scaleUpEnabled when that finishes.
     */
    private var scaleUpEnabled = true
    private var scaleDownEnabled = false

    // 拖拽排序
    private val itemTouchHelper = ItemTouchHelper(object : ItemTouchHelper.Callback() {

        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            // The type 1 cell never gets the 0.7 alpha that onSelectedChanged sets, so it is not
            // restored here either.
            if (viewHolder.itemViewType != PublishImageAdapter.ADD_TYPE) {
                // Undoes the 0.7 alpha that onSelectedChanged applies at drag start.
                viewHolder.itemView.alpha = 1f
                if (scaleDownEnabled) {
                    scaleDownEnabled = false
                    val animator = AnimatorSet().apply {
                        playTogether(
                            ObjectAnimator.ofFloat(viewHolder.itemView, "scaleX", 1.1f, 1f),
                            ObjectAnimator.ofFloat(viewHolder.itemView, "scaleY", 1.1f, 1f)
                        )
                        interpolator = LinearInterpolator()
                        duration = 50
                        start()
                    }
                    animator.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            scaleUpEnabled = true
                        }
                    })
                }
                super.clearView(recyclerView, viewHolder)
                // Rebinds the dropped cell so its content reflects its new position after the
                // drag.
                imageAdapter.notifyItemChanged(viewHolder.absoluteAdapterPosition)
            }
        }

        // Only image cells may be dragged, in all four directions; the add cell gets no flags, and
        // swiping is never enabled.
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            //拖拽的标记
            val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            if (viewHolder.itemViewType == PublishImageAdapter.ADD_TYPE) {
                return makeMovementFlags(0, 0)
            }
            return makeMovementFlags(dragFlags, 0)
        }

        // 当选中Item时候会调用该方法，重写此方法可以实现选中时候的一些UI变化
        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            // A null holder, as reported when the drag goes idle, is treated like the add cell and
            // returns before super is called.
            if ((viewHolder?.itemViewType ?: PublishImageAdapter.ADD_TYPE) == PublishImageAdapter.ADD_TYPE) {
                return
            } else {
                //设置透明度
                if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                    viewHolder?.itemView?.alpha = 0.7f
                }
                super.onSelectedChanged(viewHolder, actionState)
            }
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

        override fun isLongPressDragEnabled(): Boolean = true

        // 拖拽过程中多次回调该方法
        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            // Moves the dragged item one step at a time so every item in between shifts by one;
            // for example, from 0 to 2 swaps (0,1) then (1,2), leaving the old items 1 and 2 at 0
            // and 1.
            val fromPosition = viewHolder.absoluteAdapterPosition
            val toPosition = target.absoluteAdapterPosition
            // Dropping onto the add cell leaves the data untouched.
            if (target.itemViewType == PublishImageAdapter.ADD_TYPE) {
                return true
            }
            if (fromPosition < toPosition) {
                for (i in fromPosition until toPosition) {
                    Collections.swap(imageAdapter.data, i, i + 1)
                }
            } else {
                for (i in fromPosition downTo toPosition + 1) {
                    Collections.swap(imageAdapter.data, i, i - 1)
                }
            }
            imageAdapter.notifyItemMoved(fromPosition, toPosition)
            return true
        }

        override fun onChildDraw(
            canvas: Canvas,
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            dX: Float,
            dY: Float,
            actionState: Int,
            isCurrentlyActive: Boolean
        ) {
            // The add cell never scales; image cells scale up once per drag, gated by
            // scaleUpEnabled.
            if (viewHolder.itemViewType == PublishImageAdapter.ADD_TYPE) return
            //让Item有弹起来的感觉
            if (scaleUpEnabled) {
                scaleUpEnabled = false
                val animator = AnimatorSet().apply {
                    playTogether(
                        ObjectAnimator.ofFloat(viewHolder.itemView, "scaleX", 1f, 1.1f),
                        ObjectAnimator.ofFloat(viewHolder.itemView, "scaleY", 1f, 1.1f)
                    )
                    duration = 50
                    interpolator = LinearInterpolator()
                    start()
                }
                animator.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        scaleDownEnabled = true
                    }
                })
            }
            super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        }
    })

    private var protocolIsCheck = false

    override fun providerVMClass(): Class<AdoptViewModel> = AdoptViewModel::class.java

    /**
     * Both helpers prefix the title with an asterisk that differs only in color. Red marks the
     * image, address and story titles, the three fields checkPublish requires; phone and price use
     * the white variant.
     */
    private fun styleLightTitle(tv: TextView, str: String) {
        TextUtil.getBuilder("")
            .append("*")
            .setForegroundColor(getCol(R.color.white))
            .append(str)
            .into(tv)
    }

    private fun styleRedTitle(tv: TextView, str: String) {
        TextUtil.getBuilder("")
            .append("*")
            .setForegroundColor(getCol(R.color.accent_red))
            .append(str)
            .into(tv)
    }

    /**
     * The phone is copied from the field before validation, so it is stored even when publishing
     * stops. Checks run in a fixed order (address, images, story, protocol), and only the first
     * failure is toasted.
     */
    private fun checkPublish() {
        entity.phone = binding.adoptSettlePhone.obtainText()
        loge(entity)
        if (entity.address.isBlank()) {
            toast(getString(R.string.adopt_settle_address_hint))
        } else if (imageAdapter.data.isEmpty()) {
            toast(getString(R.string.settle_image_hint))
        } else if (entity.explain.isBlank()) {
            toast(getString(R.string.adopt_settle_explain_title_hint))
        } else if (!protocolIsCheck) {
            toast(getString(R.string.adopt_settle_protocol_tip))
        } else {
            // Stamps each image with its grid index so uploaded URLs can be put back in display
            // order after local and remote images are split.
            imageAdapter.data.forEachIndexed { index, imageEntity ->
                imageEntity.originPosition = index
            }
            // Images whose path starts with "http" are already uploaded and are kept as is;
            // everything else is a local file that must be compressed and uploaded.
            val newSrcList = imageAdapter.data.filterNot {
                it.imagePath.startsWith("http") || it.imagePath.startsWith("https")
            }
            val httpList = imageAdapter.data.filter {
                it.imagePath.startsWith("http") || it.imagePath.startsWith("https")
            }
            if (newSrcList.isNotEmpty()) {
                LubanUtil.compressImagesWHOriginPosition(
                    this,
                    newSrcList,
                    {
                        showLoadingDialog()
                    }, {
                        dismissLoadingDialog()
                    }, { compressList ->
                        uploadImages(compressList, httpList)
                    })
            } else {
                // With no local images, the saved remote URLs are joined with commas in grid order
                // and submitted directly.
                showLoadingDialog()
                entity.images = httpList.joinToString(",") {
                    it.imagePath
                }
                submitSettle()
            }
        }
    }

    /**
     * imageCount is how many more images may be chosen; picked images are appended to a copy of
     * the current list, which then replaces the adapter data.
     */
    private fun openImagePicker(imageCount: Int) {
        ImagePickerUtil.openImagePicker(this, imageCount) { list ->
            val newList = imageAdapter.data.toMutableList().also {
                it.addAll(list)
            }
            imageAdapter.setList(newList)
        }
    }

    /**
     * Updates the edited image's path and size in place at position, then redraws the whole grid.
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
     * Both calls report back through the observers in startObserve.
     */
    private fun submitSettle() {
        if (settleEdit) {
            mViewModel.updateAdoptSettle(entity)
        } else {
            mViewModel.adoptSettle(entity)
        }
    }

    /**
     * The phone is restored in both modes, with the cursor at its end. Price, address, story and
     * images are restored only when editing. This depends on initPaidRecycler having filled
     * paidAdapter first, which initView ensures.
     */
    private fun restoreForm() {
        binding.adoptSettlePhone.apply {
            setText(entity.phone)
            setSelection(entity.phone.length)
        }
        if (settleEdit) {
            paidAdapter.data.forEachIndexed { index, commonChooseEntity ->
                if (entity.paid == commonChooseEntity.chooseId) {
                    paidAdapter.data[index].isSelected = true
                    paidAdapter.notifyItemChanged(index)
                    paidIndex = index
                }
            }
            binding.adoptSettleAddress.setText(entity.address)
            binding.adoptSettleExplain.setContent(entity.explain)
            if (entity.images.isNotEmpty()) {
                val images = imageStrToImages(entity.images)
                imageAdapter.setList(images)
            }
        }
    }

    /**
     * Uploads the compressed local images, then assembles entity.images and submits.
     */
    private fun uploadImages(compressList: List<ImageEntity>, httpList: List<ImageEntity>) {
        UploadImgAsyncTask(
            this,
            PicOssTypeOp.ADOPT_PIC,
            startBlock = {
                logi("-----开始上传-----")
            }, progressBlock = {
                logi("-----当前进度-----$it")
            }, completeBlock = {
                if (it.isSuc) {
                    // A successful upload with no returned paths ends here, without submitting.
                    if (it.paths.isEmpty()) {
                        dismissLoadingDialog()
                        return@UploadImgAsyncTask
                    }
                    // Sized for every image so each URL lands at its originPosition. For example,
                    // with grid [local A, remote B, local C], paths [a, c] go to slots 0 and 2 and
                    // B to slot 1, giving "a,B,c".
                    val imageUrl = arrayOfNulls<String>(it.paths.size + httpList.size)
                    if (httpList.isNotEmpty()) {
                        it.paths.forEachIndexed { index, uploadUrl ->
                            if (compressList[index].originPosition != -1) {
                                // Relies on each compressed entry keeping the originPosition
                                // stamped in checkPublish and on paths arriving in compressList
                                // order.
                                imageUrl[compressList[index].originPosition] = uploadUrl
                            }
                        }
                        httpList.forEach { imageEntity ->
                            if (imageEntity.originPosition != -1) {
                                imageUrl[imageEntity.originPosition] = imageEntity.imagePath
                            }
                        }
                        entity.images = imageUrl.joinToString(",")
                        submitSettle()
                    } else {
                        // With no remote images, the upload order alone matches the grid, so the
                        // paths are joined directly.
                        entity.images = it.paths.joinToString(",")
                        submitSettle()
                    }
                } else {
                    dismissLoadingDialog()
                }
            }).execute(*compressList.toTypedArray())
    }

    /**
     * initPaidRecycler and initImageRecycler must run before restoreForm, which writes into both
     * adapters.
     */
    override fun initView() {
        styleRedTitle(binding.adoptSettleImgTitle, "上传图片(第一张图将作为封面)")
        styleLightTitle(binding.adoptSettlePhoneTitle, "电话")
        styleRedTitle(binding.adoptSettleAddressTitle, "地址")
        styleRedTitle(binding.adoptSettleExplainTitle, "领养故事")
        styleLightTitle(binding.adoptSettlePaidTitle, "价格")
        binding.adoptSettleProtocol.apply {
            movementMethod = LinkMovementMethod.getInstance()
            TextUtil.getBuilder("")
                .append("我同意 ")
                .append("《小爪服务协议》")
                .setForegroundColor(getCol(R.color.colorPrimary))
                .setClickSpan(ProtocolClickSpan())
                .into(this)
        }
        initPaidRecycler()
        initImageRecycler()
        restoreForm()
    }

    /**
     * Tapping a different option moves the highlight from paidIndex to position and records that
     * option's chooseId on the bean; tapping the current option does nothing.
     */
    private fun initPaidRecycler() {
        binding.adoptSettlePaidRv.apply {
            linearLayoutHorizontal()
                .bindItemDecoration(HorizontalSpaceItemDecoration(10f))
                .bindAdapter(paidAdapter)
                .addOnItemClickListener { _, _, position ->
                    if (paidIndex != position) {
                        paidAdapter.updateSelection(paidIndex, position)
                        entity.paid = paidAdapter.data[position].chooseId
                        paidIndex = position
                    }
                }
        }
        // One option for each PaidOp value, in declaration order.
        val list = PaidOp.values().map {
            CommonChooseEntity(it.paidId, it.pairName)
        }
        paidAdapter.setList(list)
        // New listings start with the first option highlighted; edit mode leaves the selection to
        // restoreForm.
        if (!settleEdit) {
            paidAdapter.data[paidIndex].isSelected = true
        }
    }

    /**
     * Three-column image grid whose last cell may be the add cell; the keyboard is hidden before
     * every click and long press.
     */
    private fun initImageRecycler() {
        binding.adoptSettleImgRv.apply {
            gridLayoutManager(3, false)
                .bindItemDecoration(GridSpaceItemDecoration(12.dp2pxToInt))
                .bindAdapter(imageAdapter)
                .addOnItemClickListener { _, _, position ->
                    KeyboardHelper.hideKeyboard(binding.adoptSettlePhone)
                    if (imageAdapter.getItemViewType(position) == PublishImageAdapter.ADD_TYPE) {
                        // Caps the total at maxImageCount; for example, with 4 images already in
                        // the grid, up to 5 more can be picked.
                        openImagePicker(maxImageCount - imageAdapter.data.size)
                    } else if (imageAdapter.data.isNotEmpty()) {
                        // Previews all images, with decoded URLs, starting at the tapped position.
                        PreviewUtil.publishPreview(
                            binding.adoptSettleImgRv,
                            imageAdapter.data.map {
                                it.imagePath.decodeImgUrl()
                            }.toMutableList(),
                            position
                        )
                    }
                }
                .addOnItemChildClickListener { _, view, position ->
                    KeyboardHelper.hideKeyboard(binding.adoptSettlePhone)
                    if (imageAdapter.getItemViewType(position) != PublishImageAdapter.ADD_TYPE) {
                        when (view.id) {
                            R.id.itemPublishDel -> {
                                // Guards against a click arriving when the holder no longer has an
                                // adapter position.
                                if (position != -1) {
                                    // Deleting the last image rebuilds the list through setList;
                                    // otherwise the adapter removes the single item.
                                    if (imageAdapter.data.size == 1) {
                                        val newList = imageAdapter.data.toMutableList().apply {
                                            removeAt(position)
                                        }
                                        imageAdapter.setList(newList)
                                    } else {
                                        imageAdapter.removeAt(position)
                                    }
                                }
                            }
                            R.id.itemPublishModify -> {
                                openImageEdit(imageAdapter.data[position].imagePath, position)
                            }
                        }
                    }
                }
                .addOnItemLongClickListener { _, _, _ ->
                    KeyboardHelper.hideKeyboard(binding.adoptSettlePhone)
                    // Returning false leaves the long press unconsumed, so ItemTouchHelper can
                    // still start a drag.
                    false
                }
        }
        itemTouchHelper.attachToRecyclerView(binding.adoptSettleImgRv)
    }

    /**
     * All success and error paths dismiss the loading dialog shown during publishing.
     */
    override fun startObserve() {
        mViewModel.settleResult.observe(this) {
            dismissLoadingDialog()
            // Copies the server-assigned id, creation time and status onto the bean before passing
            // them to the success page.
            entity.fosterId = it.fosterId
            entity.createTime = it.createTime
            entity.adoptStatus = it.adoptStatus
            ARouter.getInstance().build("/serve/settleSuccess")
                .withString("settleType", ServeTypeOp.ADOPT.serveType)
                .withString("settleId", entity.fosterId)
                .withString("settleCreateTime", entity.createTime)
                .withInt("settleStatus", entity.adoptStatus)
                .navigation()
            // Tells the first step of the flow to close as well, then closes this screen.
            LiveEventBus.get("finishAdoptFirst", String::class.java).post("关闭送养第一页")
            finish()
        }
        mViewModel.updateSuccess.observe(this) {
            // After an edit, asks listeners to reload adoption listings, then closes both steps
            // like a create does.
            LiveEventBus.get("refreshAdoptShops", String::class.java).post("")
            dismissLoadingDialog()
            toast("信息已修改,请等待审核")
            LiveEventBus.get("finishAdoptFirst", String::class.java).post("关闭送养第一页")
            finish()
        }
        mViewModel.settleError.observe(this) {
            dismissLoadingDialog()
            toast(it)
        }
    }

    override fun onBackPressed() {
        KeyboardHelper.hideKeyboard(binding.adoptSettlePhone)
        super.onBackPressed()
    }

    override fun onClick() {
        // Opens the location picker, with a location required, and expects a result under
        // requestLocation.
        binding.adoptSettleAddressRoot.invoke {
            ARouter.getInstance()
                .build("/common/location")
                .withBoolean("isLocMust", true)
                .withBoolean("noLoc", false)
                .navigation(this, requestLocation)
        }
        binding.adoptSettleExplainRoot.invoke {
            ARouter.getInstance()
                .build("/common/contentEdit")
                .withString("contentEditTitle", "领养故事")
                .withString("contentEditChange", dealTextHint(this, binding.adoptSettleExplain, ContentHintOp.SETTLE_ADOPT.hint))
                .navigation(this, requestExplainEdit)
        }
        binding.adoptSettleCheckRoot.invoke {
            // Toggles the consent flag and its icon; checkPublish refuses to submit while it is
            // false.
            if (protocolIsCheck) {
                binding.adoptSettleCheck.setImageResource(R.mipmap.ic_settle_circle)
                protocolIsCheck = false
            } else {
                binding.adoptSettleCheck.setImageResource(R.mipmap.ic_settle_circle_select)
                protocolIsCheck = true
            }
        }
        binding.adoptSettlePublish.invoke {
            checkPublish()
        }
    }

    /** 服务协议点击 */
    private class ProtocolClickSpan : ClickableSpan() {
        override fun onClick(widget: View) {
        }
    }

    /**
     * maxImageCount caps the image grid; the two request codes route results in onActivityResult.
     */
    companion object {
        private const val maxImageCount = 9
        private const val requestLocation = 102
        private const val requestExplainEdit = 101
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored, leaving the bean unchanged.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                requestLocation -> {
                    val locInfo = data?.getParcelableExtra<LocationEntity>("locInfo")!!
                    // The address is the plain concatenation of province, city, district, address
                    // and name. poi joins city and district with a bar, for example city X and
                    // district Y give "X|Y".
                    entity.address = locInfo.province + locInfo.city + locInfo.district + locInfo.address + locInfo.name
                    entity.poi = locInfo.city + "|" + locInfo.district
                    entity.cityCode = locInfo.cityCode
                    entity.adCode = locInfo.adCode
                    entity.lat = locInfo.lat
                    entity.lng = locInfo.lng
                    binding.adoptSettleAddress.setText(entity.address)
                }
                requestExplainEdit -> {
                    // A missing extra clears the story to an empty string, which checkPublish then
                    // rejects.
                    val content = data?.getStringExtra("contentEditChange") ?: ""
                    entity.explain = content
                    binding.adoptSettleExplain.setContent(content)
                }
            }
        }
    }
}

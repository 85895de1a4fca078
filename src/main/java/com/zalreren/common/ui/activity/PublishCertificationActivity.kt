/*
 * Runs the screen where a user applies for the certification category passed in the intent. It
 * shows that category's texts and, when present, a rejection reason, then loads the current status
 * to enable or disable the submit button. Up to nine images sit in a three-column grid, where they
 * can be added, dragged to reorder, edited, deleted or previewed. On submit, the images are
 * compressed and uploaded, and the comma-joined paths are sent together with the reason text
 * through the view model. The observers close the loading dialog and then either finish the screen
 * or show the error.
 */
package com.zalreren.common.ui.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Canvas
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalreren.common.R
import com.zalreren.common.databinding.ActivityPublishCertificationBinding
import com.zalreren.common.entity.CertBean
import com.zalreren.common.ui.adapter.PublishImageAdapter
import com.zalreren.common.util.ImagePickerUtil
import com.zalreren.common.view.UploadImgAsyncTask
import com.zalreren.common.vm.PublishViewModel
import com.zalreren.common.vm.getUserCertificationStatus
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.entity.ImageEntity
import com.zalreren.pethelper.op.CertificationStatusOp
import com.zalreren.pethelper.op.PicOssTypeOp
import com.zalreren.pethelper.util.DialogUtil
import com.zalreren.pethelper.util.KeyboardHelper
import com.zalreren.pethelper.util.LubanUtil
import com.zalreren.pethelper.util.PreviewUtil
import com.zalreren.pethelper.util.getCertMap
import com.zalreren.pethelper.util.ext.addOnItemChildClickListener
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnItemLongClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindItemDecoration
import com.zalreren.pethelper.util.ext.decodeImgUrl
import com.zalreren.pethelper.util.ext.dp2pxToInt
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.gridLayoutManager
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.obtainText
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.view.decoration.GridSpaceItemDecoration
import java.util.Collections

@Route(path = "/common/publishCertification")
class PublishCertificationActivity : BaseActivity<ActivityPublishCertificationBinding, PublishViewModel>() {

    companion object {
        /**
         * Cap on the number of images, given both to the adapter and to the picker: with 4 images
         * already chosen, the picker is opened for 9 - 4 = 5 more.
         */
        private const val MAX_IMG_COUNT = 9
    }

    /**
     * 认证分类类型
     */
    private val certEntity: CertBean by lazy { intent.getSerializableExtra("certificationEntity") as CertBean }

    /**
     * Comma-joined paths returned by the upload. It is set only in uploadImages, right before
     * submitCert, and stays as initialised when the user submits with no images.
     */
    private var uploadedImages: String = ""

    /**
     * The two flags alternate the scale animations. onChildDraw starts the scale-up only while
     * drawAnimReady is set, and the end of that animation sets clearAnimReady. clearView shrinks
     * the item only while clearAnimReady is set, and the end of the shrink sets drawAnimReady
     * again.
     */
    private var drawAnimReady = true
    private var clearAnimReady = false

    /**
     * Its data list is the image list that the drag, delete, edit and picker code below all change
     * in place.
     */
    private val imgAdapter: PublishImageAdapter by lazy { // 图片适配器
        PublishImageAdapter().setMaxImgCount(MAX_IMG_COUNT)
    }

    /**
     * RecyclerView 的拖拽交互接管器
     */
    private val dragHelper = ItemTouchHelper(object : ItemTouchHelper.Callback() {
        override fun isLongPressDragEnabled(): Boolean {
            return true
        }

        // Dragging is allowed in all four grid directions, and the swipe flags are 0, so swiping
        // is turned off.
        override fun getMovementFlags(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
        ): Int {
            val dragFlags = ItemTouchHelper.UP or
                    ItemTouchHelper.DOWN or
                    ItemTouchHelper.LEFT or
                    ItemTouchHelper.RIGHT
            return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, 0)
        }

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            // Both positions are read before any swap, so notifyItemMoved below receives the
            // original pair.
            val fromPosition = viewHolder.absoluteAdapterPosition
            val toPosition = target.absoluteAdapterPosition
            val viewType = target.itemViewType

            // Moves involving the add tile are ignored, so it keeps its place. true is still
            // returned in that case.
            if (viewType != PublishImageAdapter.ADD_TYPE && viewHolder.itemViewType != PublishImageAdapter.ADD_TYPE) {
                // Shifts the item one neighbour at a time. For example, moving from 0 to 2 swaps
                // (0,1) and then (1,2), so the dragged item lands at index 2 and the items in
                // between move back one place.
                if (fromPosition < toPosition) {
                    for (i in fromPosition until toPosition) {
                        Collections.swap(imgAdapter.data, i, i + 1)
                    }
                } else {
                    for (i in fromPosition downTo toPosition + 1) {
                        Collections.swap(imgAdapter.data, i, i - 1)
                    }
                }
                imgAdapter.notifyItemMoved(fromPosition, toPosition)
            }
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        }

        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            // A null holder counts as the add tile, so in that case neither the alpha change nor
            // super runs.
            val viewType = viewHolder?.itemViewType ?: PublishImageAdapter.ADD_TYPE
            // 条目类型 1 为添加图片
            if (viewType != PublishImageAdapter.ADD_TYPE) {
                if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                    // Dims the lifted item while it is dragged. clearView sets the alpha back to
                    // 1.
                    viewHolder?.itemView?.alpha = 0.7f
                }
                super.onSelectedChanged(viewHolder, actionState)
            }
        }

        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            val viewType = viewHolder.itemViewType
            if (viewType != PublishImageAdapter.ADD_TYPE) {
                viewHolder.itemView.alpha = 1f
                // Shrinks the item back from 1.1 to 1 only after the matching scale-up in
                // onChildDraw has finished.
                if (clearAnimReady) {
                    clearAnimReady = false
                    val set = AnimatorSet()
                    set.playTogether(
                        ObjectAnimator.ofFloat(
                            viewHolder.itemView,
                            "scaleX",
                            1.1f,
                            1f
                        ),
                        ObjectAnimator.ofFloat(
                            viewHolder.itemView,
                            "scaleY",
                            1.1f,
                            1f
                        )
                    )
                    set.interpolator = LinearInterpolator()
                    set.duration = 50L
                    set.start()
                    set.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            drawAnimReady = true
                        }
                    })
                }

                super.clearView(recyclerView, viewHolder)
                // Rebinds the released item at the position where it ended up.
                imgAdapter.notifyItemChanged(viewHolder.absoluteAdapterPosition)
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
            val viewType = viewHolder.itemViewType
            if (viewType != PublishImageAdapter.ADD_TYPE) {
                // onChildDraw is called on every frame of a drag, and this flag keeps the scale-up
                // to a single start per lift.
                if (drawAnimReady) {
                    drawAnimReady = false
                    val set = AnimatorSet()
                    set.playTogether(
                        ObjectAnimator.ofFloat(
                            viewHolder.itemView,
                            "scaleX",
                            1f,
                            1.1f
                        ),
                        ObjectAnimator.ofFloat(
                            viewHolder.itemView,
                            "scaleY",
                            1f,
                            1.1f
                        )
                    )
                    set.duration = 50L
                    set.interpolator = LinearInterpolator()
                    set.start()
                    set.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            clearAnimReady = true
                        }
                    })
                }
                // super moves the view by dX/dY. It is skipped for the add tile, so that tile is
                // never drawn as moving.
                super.onChildDraw(
                    c,
                    recyclerView,
                    viewHolder,
                    dX,
                    dY,
                    actionState,
                    isCurrentlyActive
                )
            }
        }
    })

    override fun providerVMClass(): Class<PublishViewModel> = PublishViewModel::class.java

    override fun initView() {
        // Sets up the load-state views that startObserve later switches with showApiSuccess,
        // showApiError and showNoNetwork.
        initLoadSir(binding.publishCertRoot)
        binding.publishCertBar.setTitle(certEntity.certName)
        binding.publishCertEdit.hint = certEntity.certRemark
        binding.publishCertContent.text = certEntity.certDescription
        // 判断是否是驳回原因
        if (CertificationStatusOp.typeOf(certEntity.status) == CertificationStatusOp.AUDIT_FAIL
            && certEntity.certReason.isNotBlank()
        ) {
            binding.publishCertTipRoot.visible()
            binding.publishCertTip.text = certEntity.certReason
        } else {
            binding.publishCertTipRoot.gone()
        }
        initImageRv()
        binding.publishCertCommit.invoke {
            // With no images, compression and upload are skipped. submitCert then checks the
            // reason text itself.
            if (imgAdapter.data.isEmpty()) {
                submitCert()
                return@invoke
            }
            // With images, the reason text is checked before compression, so nothing is uploaded
            // while the reason is empty.
            if (binding.publishCertEdit.obtainText().isEmpty()) {
                toast("请填写申请理由")
                return@invoke
            }
            // The start and end callbacks show and hide the loading dialog. The success callback
            // passes the compressed list on to the upload.
            LubanUtil.compressImagesWH(
                this,
                imgAdapter.data,
                {
                    //开始压缩:显示loading
                    showLoadingDialog()
                },
                { //结束压缩:隐藏loading
                    dismissLoadingDialog()
                },
                { compressFileList ->
                    //压缩成功
                    uploadImages(compressFileList)
                })
        }
    }

    override fun startObserve() {
        // Status 0 disables the button and shows the text sent by the server. Any other status
        // enables it with the fixed apply label.
        mViewModel.certStatus.observe(this) { data ->
            if (data.status == 0) {
                binding.publishCertCommit.text = data.btnText
                binding.publishCertCommit.isSelected = false
                binding.publishCertCommit.isEnabled = false
            } else {
                binding.publishCertCommit.text = "申请"
                binding.publishCertCommit.isSelected = true
                binding.publishCertCommit.isEnabled = true
            }
            showApiSuccess()
        }

        mViewModel.certError.observe(this) {
            if (isNoNetwork(it)) {
                showNoNetwork()
            } else {
                showApiError()
            }
        }

        // A successful submission closes the loading dialog, shows a toast and closes the screen.
        mViewModel.creatorResult.observe(this) {
            dismissLoadingDialog()
            toast("认证提交成功")
            finish()
        }

        // A failed submission closes the loading dialog and shows the message, and the screen
        // stays open so the user can try again.
        mViewModel.addCertError.observe(this) {
            dismissLoadingDialog()
            toast(it)
        }
    }

    override fun initData() {
        // The result arrives through certStatus, or through certError if the request fails.
        mViewModel.launch { mViewModel.getUserCertificationStatus(certEntity.certId) }
    }

    /**
     * RecyclerView 初始化
     */
    private fun initImageRv() {
        // Three columns with a 12dp gap. Each listener first hides the keyboard of the reason
        // field.
        binding.publishCertRv
            .gridLayoutManager(3, false)
            .bindItemDecoration(GridSpaceItemDecoration(12.dp2pxToInt))
            .bindAdapter(imgAdapter)
            .addOnItemClickListener { _, _, position ->
            KeyboardHelper.hideKeyboard(binding.publishCertEdit)
            // The add tile opens the picker for the slots that remain, MAX_IMG_COUNT minus the
            // current count.
            if (imgAdapter.getItemViewType(position) == PublishImageAdapter.ADD_TYPE) {
                //添加
                openImagePicker(MAX_IMG_COUNT - imgAdapter.data.size)
            } else {
                //预览
                if (imgAdapter.data.isNotEmpty()) {
                    // The preview URLs follow the order of data, and the clicked position is used
                    // as the start index into that list.
                    val urls = arrayListOf<String>().apply {
                        repeat(imgAdapter.data.size) {
                            add(imgAdapter.data[it].imagePath.decodeImgUrl())
                        }
                    }
                    PreviewUtil.publishPreview(binding.publishCertRv, urls, position)
                }
            }
        }.addOnItemChildClickListener { _, view, position ->
            //点击
            KeyboardHelper.hideKeyboard(binding.publishCertEdit)
            if (imgAdapter.getItemViewType(position) != PublishImageAdapter.ADD_TYPE) {
                when (view.id) {
                    R.id.itemPublishDel -> { //删除
                        // Skips clicks whose holder no longer has an adapter position (-1).
                        if (position != -1) {
                            //如果图片只剩一张，特殊处理
                            if (imgAdapter.data.size == 1) {
                                val data = imgAdapter.data.toMutableList()
                                data.removeAt(position)
                                imgAdapter.setList(data)
                            } else {
                                imgAdapter.removeAt(position)
                            }
                        }
                    }

                    R.id.itemPublishModify -> { // 编辑
                        // The position of the clicked item is passed on so that the edit result
                        // can be written back to the same index.
                        openImageEdit(imgAdapter.data[position].imagePath, position)
                    }

                    else -> {}
                }
            }
        }.addOnItemLongClickListener { _, _, _ ->
            //长按
            KeyboardHelper.hideKeyboard(binding.publishCertEdit)
            // Returns false, so the long click is not reported as consumed.
            false
        }
        // Attaches the drag callbacks defined above to this grid.
        dragHelper.attachToRecyclerView(binding.publishCertRv)
    }

    /**
     * 打开图片编辑
     */
    private fun openImageEdit(image: String, position: Int) {
        // Overwrites the path and size of the entity at the captured position and rebinds only
        // that item.
        ImagePickerUtil.editImage(this, image) { pickerResult ->
            imgAdapter.data[position].imagePath = pickerResult.imagePath
            imgAdapter.data[position].imageWidth = pickerResult.imageWidth
            imgAdapter.data[position].imageHeight = pickerResult.imageHeight
            imgAdapter.notifyItemChanged(position)
        }
    }

    /**
     * 打开图片选择器
     */
    private fun openImagePicker(count: Int) {
        // Appends the picked images to a copy of the list and resets the adapter with it.
        ImagePickerUtil.openImagePicker(this, count) {
            val data = imgAdapter.data.toMutableList()
            data.addAll(it)
            imgAdapter.setList(data)
        }
    }

    private fun submitCert() {
        // The reason text is checked here again because this method is also reached directly when
        // there are no images.
        if (binding.publishCertEdit.obtainText().isEmpty()) {
            toast("请填写申请理由")
            return
        }
        showLoadingDialog()
        // getCertMap builds the request from the uploaded paths, the reason text and the
        // certification id. Its outcome reaches creatorResult or addCertError.
        mViewModel.addCert(
            getCertMap(
                uploadedImages,
                binding.publishCertEdit.obtainText(),
                certEntity.certId
            )
        )
    }

    override fun onBackPressed() {
        // Asks for confirmation when a reason or any image has been entered. Otherwise it hides
        // the keyboard and goes back normally.
        if (binding.publishCertEdit.obtainText().isNotEmpty() || imgAdapter.data.isNotEmpty()) {
            confirmQuit()
        } else {
            KeyboardHelper.hideKeyboard(binding.publishCertEdit)
            super.onBackPressed()
        }
    }

    private fun confirmQuit() {
        // The positive button closes the screen. Any other choice leaves the screen open.
        DialogUtil.showMessageDialog(
            this,
            "是否退出?",
            owner = this,
            posBlock = {
                finish()
            }
        )
    }

    /**
     * Uploads the compressed images as certification pictures. The start and progress callbacks do
     * nothing, so the loading dialog is the only feedback the user sees.
     */
    private fun uploadImages(compressFileList: List<ImageEntity>) {
        UploadImgAsyncTask(
            context = this,
            picOssType = PicOssTypeOp.CERTIFICATION_PIC,
            startBlock = {
            },
            progressBlock = {
            }
        ) { result ->
            if (result.isSuc.not()) {
                //force break load.
                dismissLoadingDialog()
                // On failure the loading dialog is closed and nothing is submitted.
                return@UploadImgAsyncTask
            }
            // A successful result with no paths is also stopped here, without submitting.
            if (result.paths.isEmpty()) {
                //force break load.
                dismissLoadingDialog()
                return@UploadImgAsyncTask
            }
            // For example, the paths ["a", "b"] are stored as "a,b" and then submitted.
            uploadedImages = result.paths.joinToString(",")
            submitCert()
        }.execute(*compressFileList.toTypedArray())
    }
}

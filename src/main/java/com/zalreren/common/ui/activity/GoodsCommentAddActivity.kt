/*
 * A screen where the user scores one product SKU, writes a review and can attach up to 9 pictures
 * before submitting. initView fills the header from the serialized SKU in the intent. onClick
 * checks the rating and the 50-character minimum, then either sends the review map at once or
 * compresses the images, uploads them and sends the map with the joined paths. startObserve closes
 * the loading dialog when the view model reports success or an error. The soft keyboard and the
 * emoji panel share the selected state of switchIv: when it is selected, the emoji panel is in
 * use.
 */
package com.zalreren.common.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.zalreren.common.R
import com.zalreren.common.databinding.ActivityGoodsCommentAddBinding
import com.zalreren.common.entity.UnionGoodsSkuBean
import com.zalreren.common.view.UploadImgAsyncTask
import com.zalreren.pethelper.entity.ImageEntity
import com.zalreren.pethelper.op.PicOssTypeOp
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.KeyboardHelper
import com.zalreren.pethelper.util.LubanUtil
import com.zalreren.pethelper.util.getGoodsCommentMap
import com.zalreren.pethelper.util.ext.decodeImgUrl
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.obtainText
import com.zalreren.pethelper.util.ext.textWatcher
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.view.keyboard.KeyboardX
import com.zalreren.pethelper.view.keyboard.getCurrentScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@Route(path = "/common/goodsCommentAdd")
class GoodsCommentAddActivity : BasePublishActivity<ActivityGoodsCommentAddBinding>(){

    /**
     * The cast throws if the extra is missing or of another type, so every caller must put a
     * UnionGoodsSkuBean under this key.
     */
    private val goodsSkuEntity by lazy {
        intent.getSerializableExtra("unionGoodsSkuEntity") as UnionGoodsSkuBean
    }

    private val keyboardX by lazy {
        KeyboardX()
    }

    companion object{
        /** 图片最大数量 **/
        private const val MAX_IMAGE_COUNT = 9
    }

    override fun initView() {
        ImmersionBar.with(this, false).run {
            fitsSystemWindows(true)
            statusBarColor(R.color.white)
            statusBarDarkFont(true, 0.2f)
            init()
        }
        // The counter shows the full current length, so pasting 60 characters shows 60 at once.
        binding.contentEdit.textWatcher {
            onTextChanged { s, _, _, _ ->
                binding.contentEditNum.text = s.length.toString()
            }
        }
        ImageLoader.load(
            this,
            goodsSkuEntity.skuImg.decodeImgUrl(),
            binding.goodsIv
        )
        binding.goodsName.text = goodsSkuEntity.skuName
        // The brand is shown in the goodsPrice view, and that view is hidden when the brand is an
        // empty string.
        if (goodsSkuEntity.brandName.isEmpty()){
            binding.goodsPrice.gone()
        }else{
            binding.goodsPrice.visible()
            binding.goodsPrice.text = "品牌：${goodsSkuEntity.brandName}"
        }

        KeyboardHelper.showKeyboard(binding.contentEdit)
        setView(binding.contentEdit, binding.goodsCommentPicRv, MAX_IMAGE_COUNT)
        initRecyclerView()
        setupKeyboardListeners()
    }

    override fun onBackPressed() {
        // Back closes an open panel first, so it takes a second press to leave the screen.
        if (binding.panelRoot.isOpen()) {
            hideCommentPanel()
        } else {
            finish()
        }
    }

    override fun onClick() {
        binding.goodsCommentAddBar.rightView.invoke {
            // A rating of 0 means the user has not scored the product.
            if (binding.goodsCommentScore.rating <= 0) {
                toast("商品怎么样？打个分吧")
            }else if (binding.contentEdit.obtainText().length < 50) {
                toast("点评最低需50字")
            } else {
                if (adapterImg.data.isNotEmpty()) {
                    // The loading dialog opens when compression starts and closes only on a
                    // compression error. On success it stays open through the upload and the
                    // submit until startObserve closes it.
                    LubanUtil.compressImagesWH(
                        this@GoodsCommentAddActivity,
                        adapterImg.data,
                        startBlock = { showLoadingDialog() },
                        errorBlock = { dismissLoadingDialog() },
                        successBlock = {
                            uploadImages(it)
                        }
                    )
                } else {
                    // When there are no images, the review is sent at once without a picture
                    // field.
                    showLoadingDialog()
                    mViewModel.addGoodsComment(
                        getGoodsCommentMap(
                            goodsSkuEntity.brandId,
                            goodsSkuEntity.skuId,
                            binding.contentEdit.obtainText(),
                            binding.goodsCommentScore.rating.toString()
                        )
                    )
                }
            }
        }
    }

    override fun startObserve() {
        mViewModel.done.observe(this){
            dismissLoadingDialog()
            toast("评价成功")
            finish()
        }
        mViewModel.generalError.observe(this){
            dismissLoadingDialog()
            toast(it)
        }
    }

    /**
     * This runs only after compression succeeds, and it receives the compressed files.
     */
    private fun uploadImages(compressFileList: List<ImageEntity>) {
        val uploadTask = UploadImgAsyncTask(
            this,
            PicOssTypeOp.GOODS_COMMENT_PIC,
            startBlock = {},
            progressBlock = {},
            completeBlock = { result ->
                if (result.isSuc) {
                    // When the upload succeeds but returns no paths, the dialog closes, yet the
                    // review is still sent with an empty joined string. Paths a and b become
                    // "a,b".
                    if (result.paths.isEmpty()) dismissLoadingDialog()
                    mViewModel.addGoodsComment(
                        getGoodsCommentMap(
                            goodsSkuEntity.brandId,
                            goodsSkuEntity.skuId,
                            binding.contentEdit.obtainText(),
                            binding.goodsCommentScore.rating.toString(),
                            result.paths.joinToString(",")
                        )
                    )
                } else dismissLoadingDialog()
            }
        )
        // The list is spread into the task's vararg parameters.
        uploadTask.execute(*compressFileList.toTypedArray())
    }

    /**
     * initView sets up ImmersionBar itself.
     */
    override fun useImmersionBar(): Boolean = false

    private fun setupKeyboardListeners() {
        keyboardX.visibleFlow()
            .onEach { visible ->
                if (!visible && !binding.switchIv.isSelected) {
                    binding.panelRoot.close()
                    binding.commentLl.gone()
                }
            }.launchIn(binding.panelRoot.getCurrentScope())

        keyboardX.heightFlow()
            .onEach { height ->
                if (height > 0) {
                    binding.commentLl.visible()
                }
            }.launchIn(binding.panelRoot.getCurrentScope())

        // A touch on the text field switches back to keyboard mode and resets the icon.
        binding.contentEdit.setOnTouchListener { _, _ ->
            with(binding) {
                keyboardX.apply {
                    switchIv.isSelected = false
                    switchIv.setImageResource(R.mipmap.ic_emoji)
                    if (!isKeyboardShow()) showKeyboard(contentEdit)
                }
            }
            // Returning false leaves the touch unconsumed, so the EditText still places its
            // cursor.
            return@setOnTouchListener false
        }

        binding.switchIv.invoke {
            it.isSelected = !it.isSelected
            if (it.isSelected) {
                binding.switchIv.setImageResource(R.mipmap.ic_keyboard)
                binding.panelRoot.open()
                binding.emojiView.createView(this, binding.contentEdit)
                // The panel opens first, and then the keyboard is hidden. Because switchIv is
                // already selected, the visibility flow above does not close the panel.
                if (keyboardX.isKeyboardShow()) keyboardX.forceHideKeyboard(it)
            } else {
                keyboardX.showKeyboard(binding.contentEdit)
                binding.switchIv.setImageResource(R.mipmap.ic_emoji)
            }
        }

        binding.completeTv.invoke { hideCommentPanel() }
    }

    /**
     * This resets the shared selected state as well as hiding the views, so the next keyboard hide
     * closes the panel as usual.
     */
    private fun hideCommentPanel() {
        binding.switchIv.isSelected = false
        binding.switchIv.setImageResource(R.mipmap.ic_emoji)
        binding.commentLl.gone()
        binding.panelRoot.close()
        KeyboardHelper.hideKeyboard(binding.contentEdit)
    }

}

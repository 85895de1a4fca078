/*
 * Builds the screen for publishing a question. It has a required question field capped at 40
 * characters, a second content field, images or a video, pets, tags, and an emoji panel that swaps
 * places with the soft keyboard. Publishing, updating and saving a draft all pass through
 * judgeCommit. It checks the question text and tags, compresses and uploads local images or
 * requests an upload token for a local video, then hands a comma-joined media string to
 * submitPublish. submitPublish picks draft, publish or update from draftMode and postDetail. The
 * startObserve observers then close the loading dialog and decide where the screen goes next.
 */
package com.zalreren.publish.activity

import com.zalreren.common.vm.loadOssToken
import android.annotation.SuppressLint
import android.text.InputFilter
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.umeng.analytics.MobclickAgent
import com.zalreren.common.entity.PublishChooseEntity
import com.zalreren.common.ui.activity.BasePublishVIActivity
import com.zalreren.common.view.UploadImgAsyncTask
import com.zalreren.common.view.UploadResult
import com.zalreren.pethelper.constant.PublishChooseConstants
import com.zalreren.pethelper.constant.PublishSourceConstants
import com.zalreren.pethelper.entity.ImageEntity
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.op.PicOssTypeOp
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.util.KeyboardHelper
import com.zalreren.pethelper.util.LubanUtil
import com.zalreren.pethelper.util.uMPointMap
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.obtainText
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.view.keyboard.getCurrentScope
import com.zalreren.publish.R
import com.zalreren.publish.databinding.ActivityQuestionPublishBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * @describe 发布问题
 */
@Route(path = "/publish/question")
class PublishQuestionActivity : BasePublishVIActivity<ActivityQuestionPublishBinding>() {

    /**
     * maxLength is both the InputFilter cap on the question field and the limit passed to setView
     * along with the publishQuestionNum view.
     */
    companion object {
        private const val maxLength = 40
    }

    /**
     * The done, error and draft observers here all dismiss the loading dialog that judgeCommit
     * showed before sending its request.
     */
    override fun startObserve() {

        mViewModel.let {

            // An empty page changes nothing. When editing (postDetail set), the pets named in
            // postPetId replace the current pet items; otherwise one pet is preselected.
            it.petPage.observe(this) { list ->
                if (list.records.isNotEmpty()) {
                    if (postDetail != null) {
                        // A blank postPetId leaves the pet items untouched, because removePetItems
                        // is never reached.
                        if (postDetail != null && postDetail!!.postPetId.isNotBlank()) {
                            removePetItems()
                            // postPetId is a comma list, e.g. "12,34". Every pet on this page
                            // whose petId equals one of the parts is added at index 1. An id
                            // repeated in the list adds that pet once per repetition, and pets
                            // missing from this page are not added.
                            list.records.forEach { pet ->
                                postDetail!!.postPetId.split(",").forEach { id ->
                                    if (pet.petId == id) {
                                        locationAdapter.addData(
                                            1,
                                            PublishChooseEntity(
                                                PublishChooseConstants.PET_CHOOSE,
                                                petId = pet.petId,
                                                petName = pet.petNickname,
                                                petAvatar = pet.petAvatar
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    } else {
                        // For publishType 4 or 5 only the pet matching petId is preselected; for
                        // other types the first pet in the page is used.
                        if (publishType == 4 || publishType == 5) {
                            // If no pet on this page has the given petId, nothing is preselected.
                            list.records.forEach { pet ->
                                if (pet.petId == petId) {
                                    locationAdapter.addData(
                                        1,
                                        PublishChooseEntity(
                                            PublishChooseConstants.PET_CHOOSE,
                                            petId = pet.petId,
                                            petName = pet.petNickname,
                                            petAvatar = pet.petAvatar
                                        )
                                    )
                                }
                            }
                        } else {
                            // records is non-empty in this branch, so index 0 exists.
                            locationAdapter.addData(
                                1,
                                PublishChooseEntity(
                                    PublishChooseConstants.PET_CHOOSE,
                                    petId = list.records[0].petId,
                                    petName = list.records[0].petNickname,
                                    petAvatar = list.records[0].petAvatar
                                )
                            )
                        }
                    }
                }
            }

            // Tag items are cleared on every non-empty result, even when not editing, and only an
            // edit adds tags back. An empty result leaves the list as it is.
            it.tagCategories.observe(this) { result ->
                if (result.isNotEmpty()) {
                    removeTagItems()
                    if (postDetail != null) {
                        // A tag is re-added only when its tagId is one whole part of the
                        // comma-separated postTagId. The substring filter narrows the candidates,
                        // and the split check then rejects partial matches such as 1 inside 12.
                        result.forEach { category ->
                            category.tags.filter { tag ->
                                postDetail!!.postTagId.contains(tag.tagId)
                            }.forEach { tag ->
                                if (postDetail!!.postTagId.split(",").contains(tag.tagId)) {
                                    // When hasTopicChoice() is true the tag goes in at index 1,
                                    // otherwise it is appended at the end.
                                    if (hasTopicChoice()) {
                                        topicAdapter.addData(
                                            1,
                                            PublishChooseEntity(
                                                PublishChooseConstants.TAG_CHOOSE,
                                                tagId = tag.tagId,
                                                tagName = tag.tagName
                                            )
                                        )
                                    } else {
                                        topicAdapter.addData(
                                            PublishChooseEntity(
                                                PublishChooseConstants.TAG_CHOOSE,
                                                tagId = tag.tagId,
                                                tagName = tag.tagName
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // A token arrives only after judgeCommit requested one for a local video. The value
            // uploadVideo hands to its success callback goes straight to submitPublish as the
            // media string, and a failure ends with a toast.
            it.ossToken.observe(this) { token ->
                uploadVideo(token, {
                    submitPublish(it)
                }, {
                    dismissLoadingDialog()
                    toast("视频上传失败")
                })
            }

            // If the token request fails, the video is not uploaded and nothing is submitted.
            it.ossTokenError.observe(this) {
                dismissLoadingDialog()
                toast("上传失败")
            }

            // Publish and update both report here, and every branch hides the keyboard and
            // finishes the screen.
            it.done.observe(this) {
                dismissLoadingDialog()
                // A postDetail with a non-blank postId means an edit, so only the detail screen is
                // refreshed.
                if (postDetail != null && postDetail!!.postId.isNotBlank()) {
                    LiveEventBus.get("refreshDetail", String::class.java).post("更新成功")
                    toast("更新成功")
                } else {
                    toast("发布成功")
                    // goToAttentionLazy defaults to true, so unless the caller passed false, a new
                    // post sends the user to the main screen with GoToAttention set.
                    if (goToAttentionLazy.value) {
                        LiveEventBus.get("refreshAttention", String::class.java).post("发布成功")
                        LiveEventBus.get("finishPublishSucBefore", String::class.java).post("")
                        ARouter.getInstance().build("/app/main")
                            .withBoolean("GoToAttention", true).navigation()
                    } else {
                        LiveEventBus.get("refreshCurrentPage", String::class.java).post("发布成功")
                        // A non-blank petId means the post is tied to a pet, so the adopt clock
                        // page is refreshed too.
                        if (petId.isNotBlank()) {
                            LiveEventBus.get("refreshAdoptClock", String::class.java).post("发布成功")
                        }
                    }
                }
                KeyboardHelper.hideKeyboard(binding.publishQuestionEdit)
                finish()
            }

            // A failed publish or update keeps the screen and its input, so the user can send
            // again.
            it.generalError.observe(this) { message ->
                dismissLoadingDialog()
                toast(message)
            }

            // The back-button quit dialog sets finishAfterDraft to true, so saving finishes the
            // screen. The close button's dialog sets it to false, so the draft box opens instead,
            // and the flag is reset for the next save.
            it.draftSaved.observe(this) {
                dismissLoadingDialog()
                toast("草稿保存成功")
                draftMode = false
                if (finishAfterDraft) {
                    finish()
                } else {
                    finishAfterDraft = true
                    openDraftBox()
                }
            }

            // Clearing draftMode means a later submit publishes unless a dialog sets it again;
            // finishAfterDraft keeps whatever the dialog set.
            it.draftSaveError.observe(this) { message ->
                dismissLoadingDialog()
                toast(message)
                draftMode = false
            }
        }

    }

    /**
     * Returns a single entry: type mapped to the question publish type.
     */
    override fun getExtraParameter(): MutableMap<String, String> {
        return mutableMapOf(
            "type" to PublishOp.QUESTION.publishType
        )
    }

    override fun getFlag(): String {
        return "6"
    }

    /**
     * While true, submitPublish saves a draft instead of publishing. Only the quit and draft-box
     * dialogs set it, and 发布 clears it.
     */
    private var draftMode = false
    /**
     * Only the draftSaved observer reads and resets this. The quit dialog and 发布 set it to true;
     * the draft-box dialog sets it to false.
     */
    private var finishAfterDraft = true
    /**
     * Read from the intent once, on the first successful new post; a missing extra counts as true.
     */
    private val goToAttentionLazy = lazy {
        intent.getBooleanExtra("GoToAttention", true)
    }

    /**
     * Returns input to a plain state: switch unselected with the emoji icon, comment bar hidden,
     * panel closed and keyboard hidden. With the switch off, the keyboard-visibility rule in
     * initView can close the panel again.
     */
    private fun resetPanels() {
        binding.switchIv.isSelected = false
        binding.switchIv.setImageResource(R.mipmap.ic_emoji)
        binding.commentLayout.gone()
        binding.panel.close()
        KeyboardHelper.hideKeyboard(binding.completeText)
    }

    /**
     * Both checks also guard draft saves, since the dialogs reach saving through this method. A
     * refused check returns before any loading dialog appears.
     */
    private fun judgeCommit() {
        if (binding.publishQuestionEdit.obtainText().isEmpty()) {
            toast("需要输入问题描述才能发布")
            return
        }
        if (countTags() == 0) {
            toast("需要选择问题标签才能发布")
            return
        }

        // Any item in imageAdapter sends the submit down the media route: mode 1 takes the image
        // branch and mode 2 the video branch.
        if (imageAdapter.data.isNotEmpty()) {
            when (imageMode) {
                1 -> {

                    //处理图片
                    imageAdapter.data.forEachIndexed { index, it ->
                        it.originPosition = index
                    }
                    // Each image has just recorded its list index as originPosition, so uploaded
                    // local files can be merged back with web images in their first order. Paths
                    // starting with http count as already uploaded.
                    val compressImages = imageAdapter.data.filter {
                        !it.imagePath.startsWith("http") && !it.imagePath.startsWith("https")
                    }
                    val httpImages = imageAdapter.data.filter {
                        it.imagePath.startsWith("http") || it.imagePath.startsWith("https")
                    }
                    // Local images are compressed first. The loading dialog opens in startBlock,
                    // and on success uploadImages continues with the compressed list and the web
                    // images.
                    if (compressImages.isNotEmpty()) {
                        LubanUtil.compressImagesWHOriginPosition(this,
                            compressImages,
                            startBlock = {
                                showLoadingDialog()
                            },
                            errorBlock = {
                                dismissLoadingDialog()
                            }, successBlock = { list ->
                                uploadImages(list, httpImages)
                            })
                    } else {
                        // With only web images nothing needs uploading, so their paths are joined
                        // in list order; three web images give their three paths separated by
                        // commas.
                        showLoadingDialog()
                        val images = httpImages.joinToString(",") {
                            it.imagePath
                        }
                        submitPublish(images)
                    }
                }
                2 -> {
                    // A local videoPath needs an upload token first; the upload and the submit
                    // continue in the ossToken observer.
                    if (videoPath.isNotBlank()) {
                        showLoadingDialog()
                        mViewModel.loadOssToken()
                    }
                    // A non-blank videoId is submitted directly as the media string.
                    if (videoId.isNotBlank()) {
                        showLoadingDialog()
                        submitPublish(videoId)
                    }
                }
            }
        } else {
            // With no media at all, the submit goes out with an empty media string.
            showLoadingDialog()
            submitPublish()
        }

    }

    /**
     * The argument is a comma-joined list of image URLs, a video value, or empty. draftMode is
     * checked first, so a draft is saved even while editing. Otherwise a missing postDetail or
     * blank postId publishes a new post, and anything else updates the existing one.
     */
    private fun submitPublish(imagesOrVideoId: String = "") {
        if (draftMode) {
            //草稿
            val body = buildDraftParams(imagesOrVideoId)
            mViewModel.saveDraft(body)
        } else {
            //发布或更新
            if (postDetail == null || postDetail!!.postId.isBlank()) {
                //发布
                val body = buildPublishParams(imagesOrVideoId)
                mViewModel.publish(body)
            } else {
                //更新
                val body = buildEditParams(imagesOrVideoId)
                mViewModel.update(body)
            }
        }
    }

    /**
     * Uploads the compressed images, then builds the media string. The returned paths must line up
     * with compressList by index, because each URL is placed at
     * compressList[index].originPosition.
     */
    private fun uploadImages(compressList: List<ImageEntity>, httpList: List<ImageEntity>) {
        UploadImgAsyncTask(this, PicOssTypeOp.QUESTION_PIC,
            startBlock = {},
            progressBlock = {},
            completeBlock = { result: UploadResult ->
                if (result.isSuc) {
                    // A successful upload with no paths only closes the loading dialog and submits
                    // nothing.
                    if (result.paths.isEmpty()) {
                        dismissLoadingDialog()
                        return@UploadImgAsyncTask
                    }
                    // Merge example: A (local), B (web) and C (local) get originPosition 0, 1 and
                    // 2. compressList is [A, C] and httpList is [B], and the upload returns [uA,
                    // uC]. The array of size 3 becomes [uA, B, uC], joined as "uA,B,uC".
                    val images = arrayOfNulls<String>(result.paths.size + httpList.size)
                    if (httpList.isNotEmpty()) {
                        // 按原始位置合并上传后的图片与网络图片
                        result.paths.forEachIndexed { index, url ->
                            if (compressList[index].originPosition != -1) {
                                images[compressList[index].originPosition] = url
                            }
                        }
                        httpList.forEach {
                            if (it.originPosition != -1) {
                                images[it.originPosition] = it.imagePath
                            }
                        }
                        submitPublish(images.joinToString(","))
                    } else {
                        // With no web images, the upload order is used as is.
                        submitPublish(result.paths.joinToString(","))
                    }
                } else {
                    // A failed upload only closes the loading dialog; no toast is shown and
                    // nothing is submitted.
                    dismissLoadingDialog()
                }
            }).execute(*compressList.toTypedArray())
    }

    /**
     * Opens the draft box for the question type with draftToPublish false, started for a result
     * with request code 106.
     */
    private fun openDraftBox() {
        ARouter.getInstance()
            .build("/publish/draftBox")
            .withBoolean("draftToPublish", false)
            .withString("publishType", PublishOp.QUESTION.publishType)
            .navigation(this, 106)
    }

    @SuppressLint("SetTextI18n", "CheckResult")
    override fun initView() {
        ImmersionBar.with(this, false)
            .fitsSystemWindows(true)
            .statusBarDarkFont(true, 0.2f)
            .init()
        // publishType comes from the publishSource extra, defaulting to NORMAL_PUBLISH; the
        // petPage observer checks it for 4 or 5.
        publishType = intent.getIntExtra("publishSource", PublishSourceConstants.NORMAL_PUBLISH)
        binding.let {
            // Caps the question field at maxLength characters, whether typed or pasted.
            it.publishQuestionEdit.filters = arrayOf(InputFilter.LengthFilter(maxLength))
            val type = PublishOp.QUESTION
            setView(
                type.publishType,
                it.publishQuestionEdit,
                it.publishQuestionNum,
                maxLength,
                it.publishQuestionImgVideoRv,
                it.publishQuestionBar.publishTitle,
                it.publishQuestionBar.publishGo,
                it.publishQuestionBottom.publishTopicTagRv,
                it.publishQuestionBottom.publishLocationGroupPetRv,
                it.publishQuestionBottom.publishImg,
                it.publishQuestionBottom.publishImgIv,
                it.publishQuestionBottom.publishVideo,
                it.publishQuestionBottom.publishVideoIv,
                it.publishQuestionBottom.publishTopic,
                it.publishQuestionBottom.publishTopicIv,
                it.publishQuestionBottom.publishTag,
                it.publishQuestionBottom.publishTagIv,
                it.publishQuestionBottom.publishTagTipIv,
                it.publishQuestionBottom.publishPetSync,
                it.publishQuestionBottom.publishPetSyncIv,
                it.publishQuestionBottom.publishMore,
                it.publishQuestionBottom.publishMoreIv,
                it.publishQuestionContentEdit
            )

            // An intent carrying a PostDetailBean under postEntity puts the screen into editing
            // that post; any other type under that key is ignored.
            val intentPost = intent.getSerializableExtra("postEntity")
            if (intentPost != null && intentPost is PostDetailBean) {
                postDetail = intentPost
            }

            // Without a post the default choice items are set up; with one, the screen is filled
            // from postDetail.
            if (postDetail == null) {
                setupChooseItems()
            } else {
                //设置整体信息
                populateFromPostDetail()
            }

            // Records an analytics event for opening the publish screen, with the question type's
            // code and name.
            MobclickAgent.onEvent(this, "publish_total", uMPointMap(type.publishType, type.publishName))
            // Whichever field gains focus shows its own emoji view and resets the switch to the
            // emoji icon, so emoji input goes to the focused field.
            it.publishQuestionEdit.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    it.emojiViewTitle.visible()
                    it.emojiViewContent.gone()
                    it.switchIv.isSelected = false
                    it.switchIv.setImageResource(R.mipmap.ic_emoji)
                }
            }
            it.publishQuestionContentEdit.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    it.emojiViewTitle.gone()
                    it.emojiViewContent.visible()
                    it.switchIv.isSelected = false
                    it.switchIv.setImageResource(R.mipmap.ic_emoji)
                }
            }
            // Tapping a field raises the keyboard only when it is not already up.
            it.publishQuestionEdit.invoke {
                if (!keyboardX.isKeyboardShow()) {
                    keyboardX.showKeyboard(binding.publishQuestionEdit)
                }
            }
            it.publishQuestionContentEdit.invoke{
                if (!keyboardX.isKeyboardShow()) {
                    keyboardX.showKeyboard(binding.publishQuestionContentEdit)
                }
            }
            // Selecting opens the panel, binds both emoji views to their fields and hides the
            // keyboard. Deselecting shows the keyboard for the question field if it has focus,
            // otherwise for the content field.
            it.switchIv.invoke { view ->
                view.isSelected = !view.isSelected
                if (view.isSelected) {
                    //选中显示表情
                    it.switchIv.setImageResource(R.mipmap.ic_keyboard)
                    it.panel.open()
                    it.emojiViewTitle.createView(this, it.publishQuestionEdit)
                    it.emojiViewContent.createView(this, it.publishQuestionContentEdit)
                    if (keyboardX.isKeyboardShow()) {
                        keyboardX.forceHideKeyboard(view)
                    }
                } else {
                    keyboardX.showKeyboard(if (it.publishQuestionEdit.hasFocus()) it.publishQuestionEdit else it.publishQuestionContentEdit)
                    it.switchIv.setImageResource(R.mipmap.ic_emoji)
                }
            }

            it.completeText.invoke {
                resetPanels()
            }

        }
        //键盘监听
        keyboardX.visibleFlow().onEach { visible ->
            if (!visible && !binding.switchIv.isSelected) {
                // The keyboard going away while the emoji switch is off closes the panel and the
                // comment bar. With the switch on, the panel stays open for the emoji views.
                binding.panel.close()
                binding.commentLayout.gone()
            }
        }.launchIn(binding.panel.getCurrentScope())

        keyboardX.heightFlow().onEach { height ->
            if (height > 0) {
                // Any positive keyboard height shows the comment bar. Both flows are collected in
                // the panel's current scope.
                binding.commentLayout.visible()
            }
        }.launchIn(binding.panel.getCurrentScope())

    }

    override fun hideKeyboard() {
        binding.publishQuestionEdit.clearFocus()
        binding.publishQuestionContentEdit.clearFocus()
        resetPanels()
    }

    /**
     * Back first closes an open emoji panel, and only a later press leaves. Empty question text
     * with no media leaves at once, so text typed only in the content field does not prompt for a
     * draft.
     */
    override fun onBackPressed() {
        if (binding.panel.isOpen()) {
            resetPanels()
        } else {
            if (binding.publishQuestionEdit.obtainText().isEmpty() && imageAdapter.data.isEmpty()) {
                finish()
            } else {
                // Saving from the quit dialog runs judgeCommit as a draft, and the screen finishes
                // once the draft is saved.
                showQuitDialog({
                    finishAfterDraft = true
                    draftMode = true
                    judgeCommit()
                })
            }
        }
    }

    override fun onClick() {
        binding.let {
            it.publishQuestionBar.publishBack.invoke {
                onBackPressed()
            }
            it.publishQuestionBar.publishDraft.invoke {
                // With nothing entered, the draft box opens directly. Otherwise the dialog offers
                // to save first, after which draftSaved opens the box, or to open the box without
                // saving.
                if (binding.publishQuestionEdit.obtainText().isEmpty() && imageAdapter.data.isEmpty()) {
                    openDraftBox()
                } else {
                    showDraftBoxDialog({
                        finishAfterDraft = false
                        draftMode = true
                        judgeCommit()
                    }, {
                        openDraftBox()
                    })
                }
            }
            it.publishQuestionBar.publishGo.invoke {
                // A draft save that the checks refused leaves its flags set; 发布 publishes.
                draftMode = false
                finishAfterDraft = true
                judgeCommit()
            }
        }

    }


}

/*
 * Runs the screen for writing or editing a note post: title, body, images or a video, tags, pets
 * and goods, sent either as a new post, as an update, or as a draft. A single path, judgeCommit,
 * validates the form and uploads local media, and publishNote then calls one of three view-model
 * requests. Their results come back through the observers set up in startObserve, which close the
 * loading dialog, show a toast and finish the page or open the draft box. The flags draftSaving
 * and finishAfterDraft are shared by the buttons, judgeCommit, publishNote and those observers, so
 * a button must set both flags before it calls judgeCommit. NoteSelGoodsManager is a process-wide
 * list of chosen goods that is filled before the goods chooser opens and cleared when a post is
 * published, updated or the page is destroyed.
 */
package com.zalreren.publish.activity

import com.zalreren.common.vm.loadOssToken
import android.annotation.SuppressLint
import android.text.InputFilter
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalreren.common.entity.PublishChooseEntity
import com.zalreren.common.ui.activity.BasePublishVIActivity
import com.zalreren.common.view.UploadImgAsyncTask
import com.zalreren.pethelper.constant.PublishChooseConstants
import com.zalreren.pethelper.constant.PublishSourceConstants
import com.zalreren.pethelper.constant.TipsConstants
import com.zalreren.pethelper.entity.ImageEntity
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.op.PicOssTypeOp
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.util.KeyboardHelper
import com.zalreren.pethelper.util.LubanUtil
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.obtainText
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.util.ext.textWatcher
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.manager.NoteSelGoodsManager
import com.zalreren.pethelper.util.uMPointMap
import com.zalreren.pethelper.view.keyboard.getCurrentScope
import com.zalreren.publish.R
import com.zalreren.publish.databinding.ActivityNotePublishBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Opened by ARouter at this path; the class reads the edit target from the "postEntity" extra and
 * the launch context from "publishSource", "noteTagFilter" and "GoToAttention".
 */
@Route(path = "/publish/note")
class PublishNoteActivity : BasePublishVIActivity<ActivityNotePublishBinding>() {

    companion object {
        /**
         * The same 40-character cap feeds both the title InputFilter and setView's counter, so
         * changing it here changes both.
         */
        private const val MAX_TITLE_LENGTH = 40
    }

    // 是否跳转首页"关注"页
    private val gotoAttention: Boolean by lazy { intent.getBooleanExtra("GoToAttention", true) }

    // 是否正在保存草稿
    private var draftSaving: Boolean = false

    // 草稿保存成功后是否直接结束页面
    private var finishAfterDraft: Boolean = true

    /**
     * Bound to this activity's lifecycle; the posted id is compared with every goods entry, and
     * the last matching index is the one removed.
     */
    private fun registerGoodsDeleteObserver() {
        LiveEventBus.get("refreshNoteSelGoodsDelete", String::class.java).observe(this) { goodsId ->
            var removeIndex = -1
            goodsAdapter.data.forEachIndexed { index, goodsBean ->
                if (goodsId == goodsBean.goodsId) {
                    removeIndex = index
                }
            }
            // removeIndex stays -1 when no goods entry matches, and this range check then skips
            // the removal.
            if (removeIndex in 0 until goodsAdapter.data.size) {
                goodsAdapter.removeAt(removeIndex)
            }
        }
    }

    /**
     * Started with request code 106 and draftToPublish set to false, filtered to the note publish
     * type.
     */
    private fun openDraftBox() {
        ARouter.getInstance().build("/publish/draftBox")
            .withBoolean("draftToPublish", false)
            .withString("publishType", PublishOp.NOTE.publishType)
            .navigation(this, 106)
    }

    /**
     * Resetting isSelected here matters, because the switchIv handler toggles it: the next tap
     * then opens the emoji panel again instead of going back to the keyboard.
     */
    private fun hideEmojiPanel() {
        binding.switchIv.isSelected = false
        binding.switchIv.setImageResource(R.mipmap.ic_emoji)
        binding.commentLl.gone()
        binding.panelRoot.close()
        KeyboardHelper.hideKeyboard(binding.completeTv)
    }

    /**
     * Shared by publish and by draft save; draftSaving relaxes only the 100-character body rule
     * and the tag rule, while the title and media are always required. Example: title set, 20
     * characters of body, one image and no tags is saved as a draft but is stopped at the body
     * check when publishing.
     */
    private fun judgeCommit() {
        if (binding.publishNoteTitleEdit.obtainText().isBlank()) {
            toast("需要输入标题才能发布")
            return
        }
        if (binding.publishNoteContentEdit.obtainText().length < 100 && !draftSaving) {
            toast("发布笔记需要100字以上哦~")
            return
        }
        if (imageAdapter.data.isEmpty()) {
            toast("需要图片或视频才能发布")
            return
        }
        if (countTags() == 0 && !draftSaving) {
            toast("需要选择笔记标签才能发布")
            return
        }
        if (imageAdapter.data.isNotEmpty()) {
            // 1 means the media list holds images and 2 means it holds a video.
            when (imageMode) {
                1 -> {
                    // Each entry keeps its list index so that uploadImages can put returned URLs
                    // back into the user's order.
                    imageAdapter.data.forEachIndexed { index, imageEntity ->
                        imageEntity.originPosition = index
                    }
                    // For [local A, remote B, local C], toUploadList is [A, C] with positions 0
                    // and 2, and uploadedList is [B] with position 1.
                    val toUploadList =
                        imageAdapter.data.filter { !it.imagePath.startsWith("http") && !it.imagePath.startsWith("https") }
                    val uploadedList =
                        imageAdapter.data.filter { it.imagePath.startsWith("http") || it.imagePath.startsWith("https") }
                    if (toUploadList.isNotEmpty()) {
                        // Local images are compressed first (the loading dialog is shown and
                        // dismissed around that step), and the compressed files go to uploadImages
                        // together with the remote entries.
                        LubanUtil.compressImagesWHOriginPosition(this, toUploadList, { showLoadingDialog() }, { dismissLoadingDialog() }) { fileList ->
                            uploadImages(fileList, uploadedList)
                        }
                    } else {
                        // When every image is already remote, nothing is uploaded and the paths
                        // are joined in list order.
                        showLoadingDialog()
                        publishNote(uploadedList.joinToString(",") { it.imagePath })
                    }
                }
                2 -> {
                    // A local video only requests an OSS token here; the upload and the call to
                    // publishNote continue in the ossToken observer.
                    if (videoPath.isNotBlank()) {
                        showLoadingDialog()
                        mViewModel.loadOssToken()
                    }
                    // A non-blank videoId is published directly without any upload.
                    if (videoId.isNotBlank()) {
                        showLoadingDialog()
                        publishNote(videoId)
                    }
                }
            }
        }
    }

    /**
     * The index-based lookup into compressList assumes that it.paths comes back in the same order
     * as the files passed to execute.
     */
    private fun uploadImages(compressList: List<ImageEntity>, httpList: List<ImageEntity>) {
        UploadImgAsyncTask(
            this, PicOssTypeOp.NOTE_PIC,
            startBlock = {},
            progressBlock = {
            },
            completeBlock = {
                if (it.isSuc) {
                    // A successful upload that returns no paths closes the dialog without
                    // publishing.
                    if (it.paths.isEmpty()) {
                        dismissLoadingDialog()
                        return@UploadImgAsyncTask
                    }
                    // The array holds uploaded plus remote entries, and each is placed at its
                    // originPosition. Example: paths [a, c] for A and C, plus B at position 1,
                    // give "a,B,c".
                    val fileArray = arrayOfNulls<String>(it.paths.size + httpList.size)
                    if (httpList.isNotEmpty()) {
                        it.paths.forEachIndexed { compressIndex, url ->
                            if (compressList[compressIndex].originPosition != -1) {
                                fileArray[compressList[compressIndex].originPosition] = url
                            }
                        }
                        httpList.forEach { httpBean ->
                            if (httpBean.originPosition != -1) {
                                fileArray[httpBean.originPosition] = httpBean.imagePath
                            }
                        }
                        publishNote(fileArray.joinToString(","))
                    } else {
                        // When no remote images exist, the uploaded paths are joined in the order
                        // they were returned.
                        publishNote(it.paths.joinToString(","))
                    }
                } else {
                    // A failed upload only closes the dialog; the form stays unchanged, so the
                    // user can try again.
                    dismissLoadingDialog()
                }
            }
        ).execute(*compressList.toTypedArray())
    }

    /**
     * The string is a comma-joined image list or a video id or key. An update is chosen only when
     * postDetail carries a non-blank postId; otherwise a new post is created.
     */
    private fun publishNote(imagesOrVideoId: String = "") {
        if (draftSaving) {
            // 保存草稿
            mViewModel.saveDraft(buildDraftParams(imagesOrVideoId))
        } else {
            // 真正发布或更新
            if (postDetail != null && postDetail?.postId?.isNotBlank() == true) {
                mViewModel.update(buildEditParams(imagesOrVideoId))
            } else {
                mViewModel.publish(buildPublishParams(imagesOrVideoId))
            }
        }
    }

    /**
     * Clearing focus on both editors before hiding the panel stops either editor from keeping the
     * keyboard open.
     */
    override fun hideKeyboard() {
        binding.publishNoteTitleEdit.clearFocus()
        binding.publishNoteContentEdit.clearFocus()
        hideEmojiPanel()
    }

    /**
     * An open emoji panel takes the first back press, and only the next press reaches the quit
     * logic.
     */
    override fun onBackPressed() {
        if (binding.panelRoot.isOpen()) {
            hideEmojiPanel()
        } else {
            // An empty form closes without asking. Otherwise the quit dialog's save action saves a
            // draft, and because it sets finishAfterDraft to true, draftSaved then finishes the
            // page.
            if (binding.publishNoteTitleEdit.obtainText().isEmpty()
                && binding.publishNoteContentEdit.obtainText().isEmpty()
                && imageAdapter.data.isEmpty()) {
                finish()
            } else {
                showQuitDialog {
                    finishAfterDraft = true
                    draftSaving = true
                    judgeCommit()
                }
            }
        }
    }

    override fun getExtraParameter(): MutableMap<String, String> {
        return mutableMapOf("type" to PublishOp.NOTE.publishType)
    }

    override fun getFlag(): String = "6"

    /**
     * postDetail is read before the choose items are set up, because that value decides between
     * default items and the edit form.
     */
    @SuppressLint("SetTextI18n", "CheckResult")
    override fun initView() {
        ImmersionBar.with(this, false).apply {
            fitsSystemWindows(true)
            statusBarDarkFont(true, 0.2f)
            init()
        }
        registerGoodsDeleteObserver()
        // This sets the class-level publishType to the launch source, which the pet observer
        // checks against 4 and 5; the local publishType declared below shadows it and holds only
        // the note type for setView.
        publishType = intent.getIntExtra("publishSource", PublishSourceConstants.NORMAL_PUBLISH)
        val noteTagFilter = intent.getStringExtra("noteTagFilter")
        // A missing or empty extra becomes "".
        noteType = if (noteTagFilter.isNullOrEmpty()) "" else noteTagFilter
        binding.publishNoteTitleEdit.filters = arrayOf(InputFilter.LengthFilter(MAX_TITLE_LENGTH))
        val publishType = PublishOp.NOTE.publishType
        setView(
            publishType,
            binding.publishNoteTitleEdit,
            binding.publishNoteTitleNum,
            MAX_TITLE_LENGTH,
            binding.publishNoteImgVideoRv,
            binding.publishNoteBar.publishTitle,
            binding.publishNoteBar.publishGo,
            binding.publishNoteBottom.publishTopicTagRv,
            binding.publishNoteBottom.publishLocationGroupPetRv,
            binding.publishNoteBottom.publishImg,
            binding.publishNoteBottom.publishImgIv,
            binding.publishNoteBottom.publishVideo,
            binding.publishNoteBottom.publishVideoIv,
            binding.publishNoteBottom.publishTopic,
            binding.publishNoteBottom.publishTopicIv,
            binding.publishNoteBottom.publishTag,
            binding.publishNoteBottom.publishTagIv,
            binding.publishNoteBottom.publishTagTipIv,
            binding.publishNoteBottom.publishPetSync,
            binding.publishNoteBottom.publishPetSyncIv,
            binding.publishNoteBottom.publishMore,
            binding.publishNoteBottom.publishMoreIv,
            binding.publishNoteContentEdit,
            binding.publishNoteGoodsRv)
        binding.publishNoteContentNum.text = "0"
        // The counter shows the raw body length on each change, and the 100-character check in
        // judgeCommit is measured against the same length.
        binding.publishNoteContentEdit.textWatcher {
            this.onTextChanged { charSequence, _, _, _ -> binding.publishNoteContentNum.text = charSequence.length.toString() }
        }
        // An extra of any other type is ignored and leaves postDetail untouched.
        val postDetailBean = intent.getSerializableExtra("postEntity")
        if (postDetailBean is PostDetailBean) {
            postDetail = postDetailBean
        }
        // A new note gets the default choose items, and an edited post has its saved values filled
        // in.
        if (postDetail == null) {
            setupChooseItems()
        } else {
            populateFromPostDetail()
        }
        com.umeng.analytics.MobclickAgent.onEvent(this, "publish_total", uMPointMap(PublishOp.NOTE.publishType, PublishOp.NOTE.publishName))
        // 事件监听
        setListenerToRootView()
    }

    /**
     * Each bar button sets draftSaving and finishAfterDraft before calling judgeCommit, because
     * publishNote and draftSaved both act on those flags.
     */
    override fun onClick() {
        binding.publishNoteBar.publishBack.invoke {
            onBackPressed()
        }
        // An empty form opens the draft box at once. Otherwise the first dialog action saves a
        // draft with finishAfterDraft set to false, so draftSaved opens the box instead of closing
        // the page, and the second action opens the box without saving.
        binding.publishNoteBar.publishDraft.invoke {
            if (binding.publishNoteTitleEdit.obtainText().isEmpty()
                && binding.publishNoteContentEdit.obtainText().isEmpty()
                && imageAdapter.data.isEmpty()) {
                openDraftBox()
            } else {
                showDraftBoxDialog({
                    finishAfterDraft = false
                    draftSaving = true
                    judgeCommit()
                }, { openDraftBox() })
            }
        }
        binding.publishNoteBar.publishGo.invoke {
            // A draft save that the checks refused leaves its flags set; 发布 publishes.
            draftSaving = false
            finishAfterDraft = true
            judgeCommit()
        }
    }

    override fun startObserve() {
        mViewModel.run {
            // Pet items are always inserted at index 1, so a later insert goes ahead of an earlier
            // one. Example: in edit mode with postPetId "p1,p2" and records in order p1, p2, p2
            // ends up at index 1 and p1 at index 2. A new post from source 4 or 5 adds only the
            // pet whose id equals petId; any other source adds the first record.
            petPage.observe(this@PublishNoteActivity) { petPage ->
                if (petPage.records.isNotEmpty()) {
                    if (this@PublishNoteActivity.postDetail != null) {
                        if (this@PublishNoteActivity.postDetail?.postPetId?.isNotBlank() == true) {
                            removePetItems()
                            petPage.records.forEach { pet ->
                                this@PublishNoteActivity.postDetail?.postPetId?.split(",")?.forEach {
                                    if (pet.petId == it) {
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
                    } else if (publishType != 4 && publishType != 5) {
                        // 取宠物列表中的第一个宠物
                        petPage.records[0].apply {
                            locationAdapter.addData(1, PublishChooseEntity(PublishChooseConstants.PET_CHOOSE, petId = petId, petName = petNickname, petAvatar = petAvatar))
                        }
                    } else {
                        petPage.records.forEach { pet0 ->
                            if (pet0.petId == this@PublishNoteActivity.petId) {
                                locationAdapter.addData(1, PublishChooseEntity(PublishChooseConstants.PET_CHOOSE, petId = pet0.petId, petName = pet0.petNickname, petAvatar = pet0.petAvatar))
                            }
                        }
                    }
                }
            }
            // Tags are restored only in edit mode. The substring test is a coarse filter and the
            // split test an exact one: with postTagId "12,3", tag "1" passes the first test but
            // not the second.
            tagCategories.observe(this@PublishNoteActivity) { tags ->
                if (tags.isNotEmpty()) {
                    removeTagItems()
                    this@PublishNoteActivity.postDetail?.let { postDetailBean ->
                        tags.forEach { tagCategoryBean ->
                            tagCategoryBean.tags.filter { postDetailBean.postTagId.contains(it.tagId) }
                                .forEach { tagBean ->
                                    if (postDetailBean.postTagId.split(",").contains(tagBean.tagId)) {
                                        val entity = PublishChooseEntity(
                                            PublishChooseConstants.TAG_CHOOSE, tagId = tagBean.tagId, tagName = tagBean.tagName
                                        )
                                        // When a topic is chosen, tags go after it at index 1;
                                        // otherwise they are appended.
                                        if (hasTopicChoice()) {
                                            topicAdapter.addData(1, entity)
                                        } else {
                                            topicAdapter.addData(entity)
                                        }
                                    }
                                }
                        }
                    }
                }
            }
            // Upload failure and token failure both close the dialog and show the same toast.
            ossToken.observe(this@PublishNoteActivity) {
                // 发布之前先上传视频
                uploadVideo(it, { videoKey -> publishNote(videoKey) }, {
                    dismissLoadingDialog()
                    toast("视频上传失败")
                })
            }
            ossTokenError.observe(this@PublishNoteActivity) {
                dismissLoadingDialog()
                toast("视频上传失败")
            }
            // Both branches clear the shared goods selection before the page finishes.
            done.observe(this@PublishNoteActivity) {
                dismissLoadingDialog()
                if (this@PublishNoteActivity.postDetail != null) {
                    NoteSelGoodsManager.getInstance().clear()
                    LiveEventBus.get<String>("refreshDetail").post("更新成功")
                    toast("更新成功")
                } else {
                    toast("发布成功")
                    NoteSelGoodsManager.getInstance().clear()
                    // gotoAttention defaults to true when the extra is absent, so the default
                    // route goes to the main page's attention tab.
                    if (gotoAttention) {
                        LiveEventBus.get<String>("refreshAttention").post("发布成功")
                        LiveEventBus.get<String>("finishPublishSucBefore").post("")
                        ARouter.getInstance()
                            .build("/app/main")
                            .withBoolean("GoToAttention", true)
                            .navigation()
                    } else {
                        LiveEventBus.get<String>("refreshCurrentPage").post("发布成功")
                        if (this@PublishNoteActivity.petId.isNotBlank()) {
                            LiveEventBus.get<String>("refreshAdoptClock").post("发布成功")
                        }
                    }
                }
                KeyboardHelper.hideKeyboard(binding.publishNoteTitleEdit)
                finish()
            }
            generalError.observe(this@PublishNoteActivity) {
                dismissLoadingDialog()
                toast(it)
            }
            // draftSaving is reset before the page closes or the draft box opens; finishAfterDraft
            // is set back to true in the draft-box case, so a later save closes the page unless a
            // button sets it again.
            draftSaved.observe(this@PublishNoteActivity) {
                dismissLoadingDialog()
                toast("草稿保存成功")
                draftSaving = false
                if (finishAfterDraft) {
                    finish()
                } else {
                    finishAfterDraft = true
                    openDraftBox()
                }
            }
            // Resetting draftSaving means the next judgeCommit runs the full publish checks.
            draftSaveError.observe(this@PublishNoteActivity) {
                dismissLoadingDialog()
                toast(it)
                draftSaving = false
            }
            // A null status counts as not 1 and opens the certificate page; only status 1 opens
            // the goods chooser, using request code 107.
            artCreatorStatus.observe(this@PublishNoteActivity) {
                dismissLoadingDialog()
                if ((it ?: 0) != 1) {
                    ARouter.getInstance().build("/common/saleCert")
                        .withString("title", "甜宠好物推荐官")
                        .withString("protocolUrl", SPHelper.getTip(TipsConstants.SALE_CERT_URL))
                        .navigation()
                } else {
                    // 跳转到选择商品界面,先把之前选择的商品加到选中列表里面
                    val noteSelGoodsManager = NoteSelGoodsManager.getInstance()
                    // Clearing first makes the shared list match goodsAdapter exactly, with no
                    // leftovers from an earlier visit.
                    noteSelGoodsManager.clear()
                    noteSelGoodsManager.selGoodsList.addAll(goodsAdapter.data)
                    ARouter.getInstance().build("/common/goodsChoose").navigation(this@PublishNoteActivity, 107)
                }
            }
            artCreatorError.observe(this@PublishNoteActivity) {
                dismissLoadingDialog()
                toast(it)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the singleton on destroy keeps this page's goods selection from appearing in
        // the next publish page.
        NoteSelGoodsManager.getInstance().clear()
    }

    private fun setListenerToRootView() {
        // While switchIv is selected, the keyboard was hidden on purpose to show emojis, so the
        // panel and bar stay open.
        keyboardX.visibleFlow().onEach { visible ->
            if (!visible && !binding.switchIv.isSelected) {
                binding.panelRoot.close()
                binding.commentLl.gone()
            }
        }.launchIn(binding.panelRoot.getCurrentScope())
        // The emoji bar appears whenever the keyboard reports a positive height.
        keyboardX.heightFlow().onEach { height ->
            if (height > 0) {
                binding.commentLl.visible()
            }
        }.launchIn(binding.panelRoot.getCurrentScope())
        // Only the emoji view for the focused editor is visible, so emoji input goes into that
        // editor.
        binding.publishNoteTitleEdit.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.emojiViewTitle.visible()
                binding.emojiViewContent.gone()
                binding.switchIv.isSelected = false
                binding.switchIv.setImageResource(R.mipmap.ic_emoji)
            }
        }
        binding.publishNoteContentEdit.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.emojiViewTitle.gone()
                binding.emojiViewContent.visible()
                binding.switchIv.isSelected = false
                binding.switchIv.setImageResource(R.mipmap.ic_emoji)
            }
        }
        // A tap raises the keyboard only when it is hidden, which also covers tapping the editor
        // while the emoji panel is showing.
        binding.publishNoteTitleEdit.invoke(false) {
            if (!keyboardX.isKeyboardShow()) {
                keyboardX.showKeyboard(binding.publishNoteTitleEdit)
            }
        }
        binding.publishNoteContentEdit.invoke(false) {
            if (!keyboardX.isKeyboardShow()) {
                keyboardX.showKeyboard(binding.publishNoteContentEdit)
            }
        }
        // Selected means the emoji panel is showing: the emoji views are bound to their editors
        // and the keyboard is force-hidden.
        binding.switchIv.invoke {
            it.isSelected = !it.isSelected
            if (it.isSelected) {
                binding.switchIv.setImageResource(R.mipmap.ic_keyboard)
                binding.panelRoot.open()
                binding.emojiViewTitle.createView(this@PublishNoteActivity, binding.publishNoteTitleEdit)
                binding.emojiViewContent.createView(this@PublishNoteActivity, binding.publishNoteContentEdit)
                if (keyboardX.isKeyboardShow()) {
                    keyboardX.forceHideKeyboard(it)
                }
            } else {
                // The keyboard comes back for the title when it has focus, and for the body in
                // every other case.
                keyboardX.showKeyboard(if (binding.publishNoteTitleEdit.hasFocus()) binding.publishNoteTitleEdit else binding.publishNoteContentEdit)
                binding.switchIv.setImageResource(R.mipmap.ic_emoji)
            }
        }
        binding.completeTv.invoke {
            hideEmojiPanel()
        }
    }
}

/*
 * Runs the screen for composing a post of up to 500 characters with images or a video, creating a
 * new post or editing one passed in as postEntity. The publish, back and draft-box actions set the
 * shared flags saveDraft and finishAfterSave, then call judgeCommit. judgeCommit checks the text
 * and, by attachment type, compresses and uploads images or requests an OSS token for a video.
 * publishWithIds then picks draft save, update or publish on mViewModel, and the observers in
 * startObserve react to each result. The flags must be set before judgeCommit runs, and the draft
 * observers reset them afterwards.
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
import com.zalreren.publish.databinding.ActivityTweetPublishBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * 发帖页面
 *
 */
@Route(path = "/publish/tweet")
class PublishTweetActivity : BasePublishVIActivity<ActivityTweetPublishBinding>() {

    /**
     * 保存草稿
     */
    private var saveDraft = false

    /**
     * 保存草稿后结束当前页面，否则跳转到草稿箱页面
     */
    private var finishAfterSave = true

    /**
     * 发布成功后是否跳转到关注流，默认是true
     */
    private val gotoAttention: Boolean by lazy { intent.getBooleanExtra("GoToAttention", true) }

    @SuppressLint("SetTextI18n", "CheckResult")
    override fun initView() {
        ImmersionBar.with(this, false)
            .fitsSystemWindows(true)
            .statusBarDarkFont(true, 0.2f)
            .init()
        // publishType falls back to NORMAL_PUBLISH when no publishSource extra is given; the
        // petPage observer later treats the values 4 and 5 specially.
        publishType = intent.getIntExtra("publishSource",PublishSourceConstants.NORMAL_PUBLISH)
        with(binding){
            // The input filter caps the editor at MAX_TEXT_LENGTH characters, and the same limit
            // goes to setView with the counter view.
            publishTweetEdit.filters = arrayOf(InputFilter.LengthFilter(MAX_TEXT_LENGTH))
            setView(PublishOp.TWEET.publishType,
                publishTweetEdit,publishTweetNum, MAX_TEXT_LENGTH,publishTweetImgVideoRv,
                publishTweetBar.publishTitle,publishTweetBar.publishGo,
                publishTweetBottom.publishTopicTagRv,publishTweetBottom.publishLocationGroupPetRv,
                publishTweetBottom.publishImg,publishTweetBottom.publishImgIv,
                publishTweetBottom.publishVideo,publishTweetBottom.publishVideoIv,
                publishTweetBottom.publishTopic,publishTweetBottom.publishTopicIv,
                publishTweetBottom.publishTag,publishTweetBottom.publishTagIv,publishTweetBottom.publishTagTipIv,
                publishTweetBottom.publishPetSync,publishTweetBottom.publishPetSyncIv,
                publishTweetBottom.publishMore,publishTweetBottom.publishMoreIv)
            // Only a PostDetailBean is accepted; a missing extra or any other type leaves
            // postDetail null, so the screen stays in new-post mode.
            intent.getSerializableExtra("postEntity").let {
                if(it is PostDetailBean){
                    postDetail = it
                }
            }
            // A null postDetail means a fresh post with the default choice items; otherwise the
            // screen is filled from the post being edited.
            if(postDetail == null){
                // 设置基础选项
                setupChooseItems()

            }else{
                populateFromPostDetail()
            }
            // One analytics event is sent each time the screen is set up, tagged with the tweet
            // publish type and name.
            MobclickAgent.onEvent(this@PublishTweetActivity, "publish_total", uMPointMap(PublishOp.TWEET.publishType,PublishOp.TWEET.publishName))
            setListenerToRootView()
        }
    }

    /**
     *  事件监听
     * */
    private fun setListenerToRootView() {
        // 键盘隐藏且未选中表情时，收起面板
        keyboardX.visibleFlow().onEach {
            // The early return keeps the panel open while the switch is selected, which is what
            // lets the emoji panel survive the keyboard hiding right after it opens.
            if (it || binding.switchIv.isSelected)
                return@onEach
            binding.panel.close()
            binding.commentLayout.gone()
        }.launchIn(binding.panel.getCurrentScope())

        // Any positive keyboard height shows the input bar; a height of zero does not hide it,
        // which is left to the visibility flow and closeCommentPanel.
        keyboardX.heightFlow().onEach {
            if (it > 0)
                binding.commentLayout.visible()
        }.launchIn(binding.panel.getCurrentScope())

        // Touching the editor returns to keyboard mode by clearing the emoji switch and showing
        // the keyboard if it is not already up.
        binding.publishTweetEdit.invoke {
            binding.switchIv.isSelected = false
            binding.switchIv.setImageResource(R.mipmap.ic_emoji)
            if(!keyboardX.isKeyboardShow()){
                keyboardX.showKeyboard(binding.publishTweetEdit)
            }
        }
        binding.switchIv.invoke {
            // Selected means the emoji panel is shown. The flag is set before the keyboard is
            // hidden, so the visibility flow sees it selected and does not close the panel.
            it.isSelected = !it.isSelected
            if(it.isSelected){
                binding.switchIv.setImageResource(R.mipmap.ic_keyboard)
                binding.panel.open()
                binding.emojiView.createView(this@PublishTweetActivity,binding.publishTweetEdit)
                if(keyboardX.isKeyboardShow()){
                    keyboardX.forceHideKeyboard(it)
                }
            }else{
                // Switching back to the keyboard leaves the panel open; the keyboard visibility
                // and height flows take over from here.
                keyboardX.showKeyboard(binding.publishTweetEdit)
                binding.switchIv.setImageResource(R.mipmap.ic_emoji)
            }

        }
        binding.completeText.invoke {
            closeCommentPanel()
        }
    }
    /**
     * Puts the emoji switch, input bar, panel and keyboard back into their closed state in one
     * call, used by the done button, back press and hideKeyboard.
     */
    private fun closeCommentPanel() {
        binding.switchIv.isSelected = false
        binding.switchIv.setImageResource(R.mipmap.ic_emoji)
        binding.commentLayout.gone()
        binding.panel.close()
        KeyboardHelper.hideKeyboard(binding.publishTweetEdit)
    }

    override fun hideKeyboard() {
        // Focus is cleared first so the editor does not keep the cursor after the keyboard and
        // panel close.
        binding.publishTweetEdit.clearFocus()
        closeCommentPanel()
    }

    override fun onBackPressed() {
        // A back press with the panel open only closes the panel and keeps the page.
        if(binding.panel.isOpen()){
            closeCommentPanel()
            return
        }
        // With no text and no images the page just closes. Otherwise the quit dialog's confirm
        // block saves a draft, and draftSaved then finishes the page because finishAfterSave is
        // true.
        if (binding.publishTweetEdit.obtainText().isEmpty() && imageAdapter.data.isEmpty()) {
            finish()
        } else {
            showQuitDialog {
                finishAfterSave = true
                saveDraft = true
                judgeCommit()
            }
        }
    }
    override fun onClick() {
        binding.publishTweetBar.publishBack.invoke {
            onBackPressed()
        }
        // With nothing to save the draft box opens at once. Otherwise the dialog's first block
        // saves a draft and then opens the draft box (finishAfterSave false), and the second opens
        // it without saving.
        binding.publishTweetBar.publishDraft.invoke {
            if (binding.publishTweetEdit.obtainText().isEmpty() && imageAdapter.data.isEmpty()) {
                openDraftBox()
            } else {
                showDraftBoxDialog({
                    finishAfterSave = false
                    saveDraft = true
                    judgeCommit()
                }) {
                    openDraftBox()
                }
            }
        }
        binding.publishTweetBar.publishGo.invoke {
            // A draft save that the checks refused leaves its flags set; 发布 publishes.
            saveDraft = false
            finishAfterSave = true
            judgeCommit()
        }
    }

    /**
     * 跳转到草稿箱
     */
    private fun openDraftBox() {
        // Opens the draft box with request code 106, passing the tweet publish type and
        // draftToPublish set to false.
        ARouter.getInstance().build("/publish/draftBox")
            .withBoolean("draftToPublish", false)
            .withString("publishType", PublishOp.TWEET.publishType)
            .navigation(this@PublishTweetActivity, 106)
    }

    /**
     * 判断是否可以发布
     */
    private fun judgeCommit() {
        // Blank text stops every path, draft saves included, before any loading dialog is shown.
        if (binding.publishTweetEdit.obtainText().isBlank()) {
            toast("需要输入内容才能发布")
        } else if (imageAdapter.data.isEmpty()) {
            // Without attachments the default empty id string is sent.
            showLoadingDialog()
            // 发起网络请求
            publishWithIds()
        } else {
            // Mode 1 is images and 2 is video; any other mode sends nothing and shows no loading
            // dialog.
            when (imageMode) {
                // 图片
                1 -> {
                    // Each image is stamped with its adapter index before the list is split, so
                    // upload results can be put back in order. Example: [local A, remote B, local
                    // C] gives positions 0, 1, 2, compressList [A, C] and urlList [B].
                    imageAdapter.data.withIndex().forEach { it.value.originPosition = it.index }
                    val compressList = imageAdapter.data.filter { !it.imagePath.startsWith("http") && !it.imagePath.startsWith("https") }
                    val urlList = imageAdapter.data.filter { it.imagePath.startsWith("http") || it.imagePath.startsWith("https") }
                    if (compressList.isNotEmpty()) {
                        // The loading dialog shows during compression and is dismissed when it
                        // ends, and the compressed list goes on to uploadImages, which reads
                        // originPosition from each entry.
                        LubanUtil.compressImagesWHOriginPosition(this@PublishTweetActivity,
                            compressList,
                            { showLoadingDialog() },
                            { dismissLoadingDialog() },
                            { uploadImages(it, urlList) })
                    } else {
                        // With only remote URLs there is nothing to upload, so they are joined in
                        // adapter order and sent.
                        showLoadingDialog()
                        // 全是http图片地址，直接发起网络请求
                        publishWithIds(urlList.joinToString(",") { it.imagePath })
                    }
                }
                // 视频
                2 -> {
                    // A local video path starts the token request, and the ossToken observer
                    // uploads the file and then sends its id; an existing videoId is sent as it
                    // is. Each check runs on its own.
                    if (videoPath.isNotBlank()) {
                        showLoadingDialog()
                        mViewModel.loadOssToken()
                    }
                    if (videoId.isNotBlank()) {
                        showLoadingDialog()
                        publishWithIds(videoId)
                    }
                }
            }
        }
    }

    /**
     * 直接上传多张图片
     */
    private fun uploadImages(compressList: List<ImageEntity>, httpList: List<ImageEntity>) {
        // Uploads the compressed files with empty start and progress callbacks; the result block
        // decides what gets sent.
        UploadImgAsyncTask(this@PublishTweetActivity, PicOssTypeOp.TWEET_PIC, startBlock = {}, progressBlock = {}) { ossResult ->
            if (ossResult.isSuc) {
                // A successful upload that returns no paths only closes the dialog and sends
                // nothing.
                if (ossResult.paths.isEmpty()) {
                    dismissLoadingDialog()
                    return@UploadImgAsyncTask
                }
                // The array has one slot per uploaded path plus one per remote URL, and
                // ossResult.paths is matched to compressList by index. Example: paths [a', c'] for
                // A and C, plus B at position 1, fill a', B, c' and join as "a',B,c'".
                val imageUrlList = arrayOfNulls<String>(ossResult.paths.size + httpList.size)
                if (httpList.isNotEmpty()) {
                    ossResult.paths.withIndex().forEach {
                        if (compressList[it.index].originPosition != -1) {
                            imageUrlList[compressList[it.index].originPosition] = it.value
                        }
                    }
                    httpList.forEach { entity ->
                        if (entity.originPosition != -1) {
                            imageUrlList[entity.originPosition] = entity.imagePath
                        }
                    }
                    // 有新图片和http地址，按原始位置组装图片地址
                    publishWithIds(imageUrlList.joinToString(","))
                } else {
                    // 没有http地址，直接使用新上传的图片地址
                    publishWithIds(ossResult.paths.joinToString(","))
                }
            } else {
                // A failed upload closes the loading dialog without a message.
                dismissLoadingDialog()
            }
        }.execute(*compressList.toTypedArray())
    }

    /**
     * 最后发布
     */
    private fun publishWithIds(imagesOrVideoId: String = "") {
        // A pending draft save overrides both update and publish. The flag is set by the quit and
        // draft-box dialogs, and cleared in draftSaved, draftSaveError and by 发布.
        if (saveDraft) {
            mViewModel.saveDraft(buildDraftParams(imagesOrVideoId))
        } else {
            // An update is sent only when the edited post has a non-blank postId; otherwise the
            // post is published as new, even when postDetail is set.
            if (postDetail != null && postDetail!!.postId.isNotBlank()) {
                mViewModel.update(buildEditParams(imagesOrVideoId))
            } else {
                mViewModel.publish(buildPublishParams(imagesOrVideoId))
            }
        }
    }

    /**
     * Adds the tweet publish type as "type" to the base class's extra parameters.
     */
    override fun getExtraParameter() = mutableMapOf("type" to PublishOp.TWEET.publishType)
    override fun startObserve() {
        mViewModel.run {
            // An empty pet page changes nothing. In edit mode the pet items are removed and each
            // record whose id is listed in postPetId goes in at index 1, so later matches land
            // first: "p1,p3" against records p1, p2, p3 yields p3 and then p1.
            petPage.observe(this@PublishTweetActivity) {
                if (it.records.isNotEmpty()) {
                    //编辑
                    if (this@PublishTweetActivity.postDetail != null) {
                        val detail = this@PublishTweetActivity.postDetail
                        if (detail != null && detail.postPetId.isNotBlank()) {
                            // 先移除宠物选项，再满足逻辑重新添加宠物选项
                            removePetItems()
                            it.records.forEach{ bean->
                                detail.postPetId.split(",").forEach { petString ->
                                    if(bean.petId==petString){
                                        locationAdapter.addData(1,
                                            PublishChooseEntity(PublishChooseConstants.PET_CHOOSE,
                                                petId = bean.petId, petName = bean.petNickname,
                                                petAvatar = bean.petAvatar))
                                    }
                                }

                            }
                        }
                    }else{
                        // For a new post, sources 4 and 5 show only the pet whose id matches this
                        // screen's petId; any other source shows the first record.
                        when(publishType){
                            4, 5 -> {
                                // 只显示与传入的宠物id对应的宠物
                                it.records.forEach { bean ->
                                    if(bean.petId==this@PublishTweetActivity.petId){
                                        locationAdapter.addData(1,
                                            PublishChooseEntity(PublishChooseConstants.PET_CHOOSE,
                                                petId = bean.petId, petName = bean.petNickname,
                                                petAvatar = bean.petAvatar)
                                        )
                                    }
                                }
                            }else -> {
                            locationAdapter.addData(1,
                                PublishChooseEntity(PublishChooseConstants.PET_CHOOSE,
                                    petId = it.records[0].petId, petName = it.records[0].petNickname,
                                    petAvatar = it.records[0].petAvatar)
                            )
                        }
                        }
                    }

                }
            }
            // Tag items are always removed first, but tags are added back only in edit mode. The
            // substring filter is narrowed by an exact split match: with postTagId "12,3", tag "1"
            // passes the contains check but not the split check.
            tagCategories.observe(this@PublishTweetActivity){
                if (it.isNotEmpty()) {
                    removeTagItems()
                    this@PublishTweetActivity.postDetail?.let { detail->
                        it.forEach { category->
                            val items = category.tags.filter { tag -> detail.postTagId.contains(tag.tagId) }
                            items.forEach { item->
                                if(detail.postTagId.split(",").contains(item.tagId)){
                                    // When a topic choice is present, tags are inserted at index 1
                                    // so the first entry keeps its place; otherwise they are
                                    // appended.
                                    if(hasTopicChoice()){
                                        topicAdapter.addData(1,
                                            PublishChooseEntity(PublishChooseConstants.TAG_CHOOSE,
                                                tagId = item.tagId, tagName = item.tagName)
                                        )
                                    }else{
                                        topicAdapter.addData(
                                            PublishChooseEntity(PublishChooseConstants.TAG_CHOOSE,
                                                tagId = item.tagId, tagName = item.tagName)
                                        )
                                    }
                                }
                            }
                        }

                    }

                }
            }
            // The token drives the video upload. On success the returned id goes to
            // publishWithIds, and on failure the dialog closes with a message.
            ossToken.observe(this@PublishTweetActivity) {
                uploadVideo(it, {
                    publishWithIds(it)
                }) {
                    dismissLoadingDialog()
                    toast("视频上传失败")
                }
            }
            ossTokenError.observe(this@PublishTweetActivity) {
                dismissLoadingDialog()
                toast("上传失败")
            }
            // A saved draft clears saveDraft. finishAfterSave decides between closing the page and
            // opening the draft box, and it is set back to true for the next action.
            draftSaved.observe(this@PublishTweetActivity) {
                dismissLoadingDialog()
                toast("草稿保存成功")
                saveDraft = false
                if (finishAfterSave) {
                    finish()
                } else {
                    finishAfterSave = true
                    openDraftBox()
                }
            }
            // A failed save clears saveDraft, so the next attempt publishes unless a dialog sets
            // it again. finishAfterSave is left unchanged.
            draftSaveError.observe(this@PublishTweetActivity) {
                dismissLoadingDialog()
                toast(it)
                saveDraft = false
            }
            // An update and a new publish post different refresh events, and both end by closing
            // the page and hiding the keyboard.
            done.observe(this@PublishTweetActivity) {
                dismissLoadingDialog()
                if(this@PublishTweetActivity.postDetail?.postId?.isNotBlank() == true){
                    LiveEventBus.get<String>("refreshDetail").post("更新成功")
                    toast("更新成功")
                }else{
                    toast("发布成功")
                    // gotoAttention comes from the GoToAttention extra and defaults to true. When
                    // true, the attention feed refreshes, earlier publish screens are told to
                    // close, and the main screen opens on the attention tab.
                    if (gotoAttention) {
                        LiveEventBus.get<String>("refreshAttention").post("发布成功")
                        LiveEventBus.get<String>("finishPublishSucBefore").post("")
                        ARouter.getInstance().build("/app/main")
                            .withBoolean("GoToAttention", true)
                            .navigation()
                    } else {
                        // Otherwise only the current page refreshes, and when a petId was given
                        // either refreshBaskPet gets petKindId or, if that is blank,
                        // refreshAdoptClock is posted.
                        LiveEventBus.get<String>("refreshCurrentPage").post("发布成功")
                        if(this@PublishTweetActivity.petId.isNotBlank()){
                            if(petKindId.isNotBlank()){
                                LiveEventBus.get<String>("refreshBaskPet").post(petKindId)
                            }else{
                                LiveEventBus.get<String>("refreshAdoptClock").post("发布成功")
                            }
                        }


                    }
                }
                finish()
                KeyboardHelper.hideKeyboard(binding.publishTweetEdit)
            }
            // Any other view model error closes the loading dialog and shows the message as it is.
            generalError.observe(this@PublishTweetActivity) {
                dismissLoadingDialog()
                toast(it)
            }
        }
    }

    override fun getFlag() = "6"

    companion object {
        /**
         * 最长输入 500 字
         */
        private const val MAX_TEXT_LENGTH = 500

    }
}

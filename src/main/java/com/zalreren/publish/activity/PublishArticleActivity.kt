/*
 * Hosts a rich-text editor for writing an article, then either hands the title and HTML body to
 * the article send page or saves them as a draft. Each of the three top-bar buttons, plus the
 * hardware back key, sets or clears a pending flag and then asks the editor for its content. The
 * editor's onGetTitleContent callback reads those flags to choose between the draft, quit and
 * next-step paths. Draft saves go through mViewModel.saveDraft, and its draftSaved and
 * draftSaveError live data, observed in startObserve, end the loading state; finishAfterSave then
 * decides whether to close the page or open the draft box. Content is loaded from an intent extra
 * or from a draft picked in the draft box (request code 105), or typed fresh. Inserted images are
 * edited, compressed and uploaded before their URL goes into the editor.
 */
package com.zalreren.publish.activity

import android.app.Activity
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.umeng.analytics.MobclickAgent
import com.zalreren.common.ui.activity.BasePublishActivity
import com.zalreren.common.util.ImagePickerUtil
import com.zalreren.common.view.UploadImgAsyncTask
import com.zalreren.pethelper.entity.ImageEntity
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.op.PicOssTypeOp
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.util.DialogUtil
import com.zalreren.pethelper.util.HtmlUtil
import com.zalreren.pethelper.util.KeyboardHelper
import com.zalreren.pethelper.util.LubanUtil
import com.zalreren.pethelper.util.getPublishImageMap
import com.zalreren.pethelper.util.uMPointMap
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isNullOrBlank
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.publish.R
import com.zalreren.publish.databinding.ActivityArticlePublishBinding
import me.jingbin.richeditor.editrichview.SimpleRichEditor
import me.jingbin.richeditor.editrichview.base.RichEditor

@Route(path = "/publish/article")
class PublishArticleActivity : BasePublishActivity<ActivityArticlePublishBinding>() {

    //是否正在请求
    private var requesting: Boolean = false

    //文章信息
    private var postDetail: PostDetailBean? = null
    //标签
    private val tagData by lazy { intent.getSerializableExtra("postArticleTag") }
    /**
     * Read once from the intent, defaulting to true, and forwarded unchanged to the send page in
     * both navigation branches.
     */
    private val goToAttention by lazy { intent.getBooleanExtra("GoToAttention", true) }

    /**
     * Empty until an existing post or a chosen draft is loaded; it is passed as draftId on every
     * draft save, so saves after a load target that draft.
     */
    private var draftBoxId: String = ""
    //小组
    private var groupId: String = ""
    private var groupName: String = ""
    /**
     * Like the other group, topic and tag fields, this is only read from the intent when no
     * postEntity extra is given, and is only forwarded on the new-article path.
     */
    private var groupEnable = true
    //话题
    private var topicId: String = ""
    private var topicName: String = ""
    private var topicEnable = true
    //标签
    private var tagId: String = ""
    private var tagName: String = ""
    //发布身份
    private var publishPetId: String = ""

    override fun getFlag(): String = "6"

    override fun getExtraParameter(): MutableMap<String, String> {
        return mutableMapOf("type" to PublishOp.ARTICLE.publishType)
    }

    /**
     * Opens the draft box with request code 105; a chosen draft comes back through
     * onActivityResult and replaces the editor content.
     */
    private fun openDraftBoxPage() {
        ARouter.getInstance().build("/publish/draftBox")
                .withBoolean("draftToPublish", false)
                .withString("publishType", PublishOp.ARTICLE.publishType)
                .navigation(this, 105)
    }

    /**
     * Chain for a picked image: edit it, compress the single result with the loading dialog shown,
     * then upload it so the editor can embed the uploaded path.
     */
    private fun openImageEditor(image: String) {
        ImagePickerUtil.editImage(this, image) {
            val compressList = mutableListOf<ImageEntity>()
            compressList.add(it)
            LubanUtil.compressImagesWH(this,
                    compressList,
                    { showLoadingDialog() },
                    { dismissLoadingDialog() },
                    { uploadImages(it) })
        }
    }

    /**
     * Builds the save request from the article type, the title, the HTML body and the current
     * draftBoxId.
     */
    private fun publishArticle(title: String, content: String) {
        val articleMap = getPublishImageMap(
                postType = PublishOp.ARTICLE.publishType,
                postTitle = title,
                postContent = content, draftId = draftBoxId)

        // The draft-button and quit flows both save through here. Results arrive through
        // draftSaved or draftSaveError.
        mViewModel.saveDraft(articleMap)
    }

    /**
     * finishAfterSave picks the follow-up: true, set by the quit dialog, closes the page; false,
     * set by the draft button, opens the draft box and resets the flag to true for the next save.
     */
    private fun onDraftSaved(b: Boolean) {
        dismissLoadingDialog()
        toast("草稿保存成功")
        requesting = false
        if (finishAfterSave) {
            finish()
        } else {
            finishAfterSave = true
            openDraftBoxPage()
        }
    }

    private fun onRequestFailed(s: String) {
        dismissLoadingDialog()
        toast(s)
        requesting = false
    }

    /**
     * Only the first uploaded path is inserted into the editor; on a failed upload or an empty
     * path list nothing is inserted, but the loading dialog is still dismissed.
     */
    private fun uploadImages(compressList: List<ImageEntity>) {
        UploadImgAsyncTask(this, PicOssTypeOp.ARTICLE_PIC,
                startBlock = { },
                progressBlock = { },
                completeBlock = { uploadResult ->
                    if (uploadResult.isSuc) {
                        if (uploadResult.paths.isNotEmpty()) {
                            binding.richEdit.edAddimgsrc(uploadResult.paths[0])
                        }
                    }
                    dismissLoadingDialog()
                }).execute(*compressList.toTypedArray())
    }

    override fun initView() {
        val binding = this.binding
        // 初始化默认名称
        binding.publishArticleBar.publishTitle.setText("发布文章")
        binding.publishArticleBar.publishGo.setText("下一步")
        // 编辑
        val savc = intent.getSerializableExtra("postEntity")
        // An incoming post switches the page into edit mode: its title and body fill the editor,
        // and the intent's group, topic, tag and pet extras are ignored.
        if (savc is PostDetailBean) {
            postDetail = savc
            draftBoxId = savc.draftBoxId
        }
        if (postDetail != null) {
            binding.richEdit.setHtml(postDetail!!.postTitle, postDetail!!.postContent)
        } else {
            //小组名称
            groupId = intent.getStringExtra("groupId") ?: ""
            // Defaults are display labels, not ids: an absent group shows the "choose group" text
            // and an absent topic shows the topic hint string.
            groupName = intent.getStringExtra("groupName") ?: "选择小组"
            groupEnable = intent.getBooleanExtra("groupEnable", true)
            //话题名称
            topicId = intent.getStringExtra("topicId") ?: ""
            topicName = intent.getStringExtra("topicName") ?: getString(R.string.note_topic_hint)
            topicEnable = intent.getBooleanExtra("topicEnable", true)
            //标签
            tagId = intent.getStringExtra("tagId") ?: ""
            tagName = intent.getStringExtra("tagName") ?: ""
            //身份
            publishPetId = intent.getStringExtra("publishPetId") ?: ""
        }
        // The editor requests content only through this listener; image insertion runs picker,
        // editor, compression and upload in that order.
        binding.richEdit.setLuBottomMenu(binding.luBottomMenu)
        binding.richEdit.setOnButtonClickListener(object : SimpleRichEditor.OnButtonClickListener {

            override fun hideKeyboard() {
                KeyboardHelper.hideKeyboard(binding.richEdit)
            }

            override fun addLink() {
                //插入链接
                DialogUtil.showInsertLink(this@PublishArticleActivity) { text, url -> binding.richEdit.insertLink(text, url) }
            }

            override fun addImage() {
                ImagePickerUtil.openSingleImagePicker(this@PublishArticleActivity) {
                    //选择图片
                    if (it.isNotEmpty()) {
                        openImageEditor(it[0].imagePath)
                    }
                }
            }
        })

        binding.richEdit.setOnOutHandleListener(object : RichEditor.OnOutHandleListener {

            override fun onGetTitleContent(title: String, content: String) {
                // Checked before pendingPublish, so a pending draft save wins if both flags are
                // set; each flag is cleared as soon as it is consumed so the next content request
                // falls through to validation.
                if (pendingDraftSave) {
                    //存草稿
                    pendingDraftSave = false
                    // There is nothing to save when the title is blank, the content reduced by
                    // HtmlUtil.replaceHtmlFlag is blank and no "<img " tag is present; an
                    // image-only body therefore still counts as content.
                    if (title.isNullOrBlank() && HtmlUtil.replaceHtmlFlag(content).isNullOrBlank() && !content.contains("<img ")) {
                        openDraftBoxPage()
                    } else {
                        // The dialog is posted with runOnUiThread so it runs on the main thread
                        // whichever thread delivers this callback.
                        runOnUiThread {
                            goToDraftBox(
                                    postBlock = {
                                        finishAfterSave = false
                                        requesting = true
                                        publishArticle(title, content)
                                    },
                                    negBlock = {
                                        openDraftBoxPage()
                                    })
                        }
                    }

                } else if (pendingPublish) {
                    pendingPublish = false
                    // On quit, an empty article closes the page at once; otherwise the quit
                    // dialog's save action saves a draft with finishAfterSave true, so a
                    // successful save closes the page.
                    if (title.isNullOrBlank() && HtmlUtil.replaceHtmlFlag(content).isNullOrBlank() && !content.contains("<img ")) {
                        finish()
                    } else {
                        runOnUiThread {
                            showQuitDialog {
                                finishAfterSave = true
                                requesting = true
                                publishArticle(title, content)
                            }
                        }
                    }
                } else {
                    // Validation order is title present, title length, then body text; for example
                    // a 41-character title is rejected and a 40-character one passes.
                    if (title.isNullOrBlank()) {
                        toast("请填写标题")
                        return
                    }
                    if (title.length > 40) {
                        toast("最多输入40个字")
                        return
                    }
                    if (HtmlUtil.replaceHtmlFlag(content).isNullOrBlank()) {
                        toast("请填写内容")
                        return
                    }
                    // A new article forwards the group, topic, tag and pet choices; an edited post
                    // or loaded draft forwards the post itself and tagData instead. Both branches
                    // use request code 1, whose OK result closes this page.
                    if (postDetail == null) {
                        ARouter.getInstance()
                                .build("/publish/articleSend")
                                .withString("articleTitle", title)
                                .withString("tagId", tagId)
                                .withString("tagName", tagName)
                                .withString("groupId", groupId)
                                .withString("groupName", groupName)
                                .withBoolean("groupEnable", groupEnable)
                                .withString("topicId", topicId)
                                .withString("topicName", topicName)
                                .withBoolean("topicEnable", topicEnable)
                                .withString("publishPetId", publishPetId)
                                .withBoolean("GoToAttention", goToAttention)
                                .withString("articleContent", content)
                                .navigation(this@PublishArticleActivity, 1)
                    } else {
                        ARouter.getInstance()
                                .build("/publish/articleSend")
                                .withString("articleTitle", title)
                                .withBoolean("GoToAttention", goToAttention)
                                .withString("articleContent", content)
                                .withSerializable("articleDetail", postDetail!!)
                                .withSerializable("postArticleTag", tagData)
                                .navigation(this@PublishArticleActivity, 1)
                    }
                }
            }

            override fun onClickHeaderImageListener() {
            }
        })
        //总发布量
        MobclickAgent.onEvent(this, "publish_total", uMPointMap(PublishOp.ARTICLE.publishType, PublishOp.ARTICLE.publishName))
    }

    override fun initData() {
    }

    /**
     * Set by the back button and by onBackPressed, cleared by the next-step button; it marks the
     * content request as a quit.
     */
    private var pendingPublish = false

    /**
     * Set by the draft button and consumed by the next onGetTitleContent call.
     */
    private var pendingDraftSave = false

    /**
     * Defaults to true so a save triggered from the quit dialog closes the page; only the
     * draft-button path sets it to false.
     */
    private var finishAfterSave = true

    /**
     * These observers pair with publishArticle: success and failure both dismiss the loading
     * dialog and reset the requesting state.
     */
    override fun startObserve() {
        super.startObserve()

        mViewModel.draftSaved.observe(this, { onDraftSaved(it) })
        mViewModel.draftSaveError.observe(this, { onRequestFailed(it) })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // The send page reported success, so the editor page closes as well.
                1 -> {
                    finish()
                }
                105 -> {
                    if (data != null) {
                        // Loading a draft also sets postDetail, so a later next-step uses the edit
                        // branch and passes the draft as articleDetail.
                        val savcData = data.getSerializableExtra("postEntity") as PostDetailBean
                        postDetail = savcData
                        draftBoxId = savcData.draftBoxId
                        binding.richEdit.setHtml(postDetail!!.postTitle, postDetail!!.postContent)
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        // Routes the system back key through the same quit flow as the top-bar back button, so
        // unsaved content prompts the quit dialog.
        binding.publishArticleBar.publishBack.performClick()
    }

    override fun onClick() {
        binding.publishArticleBar.publishBack.invoke {
            pendingPublish = true
            KeyboardHelper.hideKeyboard(binding.richEdit)
            // The quit flow hides the keyboard before the content request so the quit dialog is
            // not covered.
            binding.richEdit.edThishtml()
        }

        binding.publishArticleBar.publishDraft.invoke {
            pendingDraftSave = true
            binding.richEdit.edThishtml()
        }

        binding.publishArticleBar.publishGo.invoke {
            // Clears only the quit flag; the callback then validates and opens the send page
            // unless a draft save is still pending.
            pendingPublish = false
            binding.richEdit.edThishtml()
        }
    }
}

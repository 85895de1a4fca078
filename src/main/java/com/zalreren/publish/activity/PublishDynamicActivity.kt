/*
 * This is the screen for publishing a dynamic post. It can refill its fields from an open draft,
 * save the current text, topic and media as a draft in the local database, and send the post
 * through the view model. publishDynamicSaver stores a DetailBean as JSON inside a PostDB row. Two
 * observers handle the rest: one reacts to an upload token, and one reacts to the publish result.
 * On success the result observer posts refresh events, hides the keyboard, deletes any loaded
 * draft and closes the screen.
 */
package com.zalreren.publish.activity

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.zalreren.common.db.PostDB
import com.zalreren.pethelper.util.TimeUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalreren.common.db.SweetDatabase
import com.zalreren.common.entity.DetailBean
import com.zalreren.common.entity.OssToken
import com.zalreren.pethelper.app.toast
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.util.KeyboardHelper
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.obtainText
import com.zalreren.publish.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_publish_dynamic.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class PublishDynamicActivity : PublishBaseActivity(R.layout.activity_publish_dynamic) {


    override fun initWidget() {
        super.initWidget()
        setTitleText(getString(R.string.publish_dynamic_topic))
        configTagTv()
        // When a draft is open, the post text comes from detailEntity. An empty topic clears
        // topicIdOf and shows the hint instead of the tag.
        if (draftOf != null) {
            viewModel.getAllPetAndDetail(postId = draftPostIdOf)
            dynamicEdit.setText(detailEntity!!.postTitle)
            tagTv.visibility = if (TextUtils.isEmpty(detailEntity!!.postTopic)) {
                topicIdOf = ""
                tagTipHint.visible()
                View.GONE
            } else {
                tagTv.visible()
                tagTv.text = "#${detailEntity!!.postTopic}#"
                View.VISIBLE
            }
            // The HQ row is shown, and its checkbox checked, only when postAuth is exactly "1".
            hqLl.visibility = if (detailEntity!!.postAuth == "1") {
                hqCb.isChecked = true
                View.VISIBLE
            } else {
                View.GONE
            }
            judge { publishType ->
                judge(publishType.contains("1")) {
                    viewModel.getAllPetAndDetail(postId = draftPostIdOf)
                }
            }
        }
    }

    /**
     * The database calls run on whatever dispatcher the caller uses. Only sucBlock is switched to
     * Main, because it may touch views.
     */
    override suspend fun publishDynamicSaver(sucBlock:() -> Unit) {
        if (detailEntity == null) detailEntity = DetailBean()
        detailEntity!!.postTitle = dynamicEdit.obtainText()
        if (draftOf == null) {
            // A new draft takes draftPostIdOf as its key, so the lookup below decides between
            // updating and inserting.
            draftOf = PostDB()
            draftOf!!.postId = draftPostIdOf
        }
        // In the video case (mediaType 2), postContentType is "1" and an existing cover image is
        // kept. Otherwise every adapter item's path is joined with commas, so two images give
        // "a.jpg,b.jpg".
        detailEntity!!.postContentType = judge(mediaType() == 2,"1","0")
        if (mediaType() == 2) {
            if (detailEntity!!.postImage.isEmpty()) detailEntity!!.postImage = videoCoverPath()
        } else {
            detailEntity!!.postImage = adapterDy.data.joinToString(",", transform = ::obtainImagePath)
        }
        draftOf!!.also {
            it.classify = PublishOp.DYNAMIC.publishType
            it.updateTime = TimeUtil.now()
            it.userId = SPHelper.userId
            it.contentText = dynamicEdit.obtainText()
            // The JSON is built after postTitle, postContentType and postImage are set, so the
            // stored draft contains them.
            it.contentJson = Gson().toJson(detailEntity)
            // update the stored draft, or insert it and keep the generated id
            if (SweetDatabase.getInstance(applicationContext).otherDao().getDraftById(it.postId) != null) {
                SweetDatabase.getInstance(applicationContext).otherDao().updateDraft(it)
            } else {
                it.postId = SweetDatabase.getInstance(applicationContext).otherDao().insertDraft(it)
            }
        }
        withContext(Dispatchers.Main) {
            sucBlock()
        }
    }

    /**
     * An empty topicIdOf is sent as a null topicId. postContentType follows the same rule as the
     * draft save. On success, the result is handed to publishWithMediaOf.
     */
    override fun publishHttp() {
        dealForPublish(dealPublishCall = {
            viewModel.publishHttp(
                title = dynamicEdit.obtainText(),
                petArrayStr = petIdsOf.joinToString(","),
                isOriginal = isOriginalOf,
                isShowHQ = isShowHQHttpParm,
                publishType = PublishOp.DYNAMIC.publishType,
                isArticle = "0",
                sucBlock = { publishWithMediaOf(it) },
                fileList = translateMediaToFile(),
                feed = feedHttpParm,
                topicId = judge(topicIdOf.isEmpty(), null, topicIdOf),
                isPetAuth = mPetListData.requireAuthAdpoterStr(),
                postContentType = judge(mediaType() == 2, "1", "0")
            )

        })
    }


    /**
     * Each emitted token starts an upload. A successful upload continues publishing with the
     * returned URL; a failed one dismisses the loading indicator and shows a toast.
     */
    inner class OssTokenObserver : Observer<OssToken> {
        override fun onChanged(ossToken: OssToken) {
            uploadByOssToken(
                ossToken
                , sucBlock = { publishWithMediaUrl(it) }, fai
            = {
                    dismissLoading()
                    toast("视频上传失败")
                }
            )
        }
    }

    inner class PublishResultObserver : Observer<Boolean> {
        override fun onChanged(isSuc: Boolean?) {
            // Loading is dismissed for every result, including null, but only true carries on.
            dismissLoading()
            if (isSuc != true) return
            // Editing an article that was not opened from the user's own drafts counts as an
            // update and refreshes the detail page. Everything else counts as a new publish.
            if (articleEdit && !isDraftFromMineOf) {
                LiveEventBus.get("refreshDetail").post("更新成功")
                toast("更新成功")
            } else {
                toast("发布成功")
                if (isGoToAttentionOf) {
                    LiveEventBus.get("refreshAttention").post("发布成功")
                    LiveEventBus.get("finishPublishSucBefore").post("")
                    ARouter.getInstance().build("/app/main")
                        .withBoolean("GoToAttention", true).navigation()
                } else {
                    LiveEventBus.get("refreshCurrentPage").post("发布成功")
                }
            }
            KeyboardHelper.hideKeyboard(publishTopicRoot)
            // Without a draft the screen closes at once. With one, the draft is deleted on IO
            // first and the screen closes on Main, so it closes only after the delete.
            if (draftOf == null) finish() else {
                GlobalScope.launch(Dispatchers.IO) {
                    SweetDatabase.getInstance(applicationContext).otherDao().deleteDraft(draftOf!!)
                    withContext(Dispatchers.Main) {
                        finish()
                    }
                }
            }
        }
    }
}

/*
 * Runs the screen for writing a short text post of the tweet type, with images or one video and
 * optional pets, tags, topic, group and location. On open it either takes a preset group, topic
 * and tag from the intent or, in edit mode, fills every field from a DetailBean; pets and hot tags
 * arrive later through view-model LiveData that startObserve handles. The location, topic, tag,
 * group and draft-box rows open choosers whose answers come back by request code in
 * onActivityResult and land in fields such as groupId, topicId, poi and imageMode that this class
 * does not declare. Publishing runs publishCheck, which first uploads local images or a local
 * video, then publishPost, which builds the request map and calls publish or update. The done
 * LiveData then returns RESULT_OK and closes the screen.
 */
package com.zalreren.publish.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.umeng.analytics.MobclickAgent
import com.zalreren.common.view.UploadImgAsyncTask
import com.zalreren.common.db.PostDB
import com.zalreren.common.entity.DetailBean
import com.zalreren.common.entity.TagBean
import com.zalreren.common.entity.TopicBean
import com.zalreren.common.ui.activity.BasePublishVIActivity
import com.zalreren.common.vm.getHotTag
import com.zalreren.common.vm.loadMyPets
import com.zalreren.common.vm.loadOssToken
import com.zalreren.pethelper.util.ext.imageStrToImages
import com.zalreren.pethelper.util.ext.judgeNetImage
import com.zalreren.pethelper.util.ext.loge
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.entity.ImageEntity
import com.zalreren.pethelper.entity.LocationEntity
import com.zalreren.pethelper.op.PicOssTypeOp
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.util.KeyboardHelper
import com.zalreren.pethelper.util.LubanUtil
import com.zalreren.pethelper.util.bindAdapter
import com.zalreren.pethelper.util.bindItemDecoration
import com.zalreren.pethelper.util.clicksThrottleFirst
import com.zalreren.pethelper.util.getPublishImageMap
import com.zalreren.pethelper.util.getPublishVideoMap
import com.zalreren.pethelper.util.linearLayoutHorizontal
import com.zalreren.pethelper.util.obtainText
import com.zalreren.pethelper.util.uMPointMap
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.util.ext.textWatcher
import com.zalreren.pethelper.view.decoration.HorizontalSpaceItemDecoration
import com.zalreren.publish.R
import com.zalreren.publish.adapter.PublishPetAdapter
import com.zalreren.publish.adapter.PublishTagAdapter
import com.zalreren.publish.databinding.ActivityDynamicPublishBinding
import com.zalreren.pethelper.util.FileUtil
import kotlinx.android.synthetic.main.activity_dynamic_publish.*
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import rxhttp.wrapper.utils.GsonUtil

/**
 * Reached through the ARouter path "/publish/dynamic"; when articleEdit is true the screen opens
 * on an existing post passed as the articleDetail extra, otherwise it starts a new post.
 */
@Route(path = "/publish/dynamic")
class PublishDynamicActivity :
    BasePublishVIActivity<ActivityDynamicPublishBinding>() {
    // 需要编辑的文章
    @JvmField
    @Autowired(name = "articleIsEdit")
    var articleEdit: Boolean = false
    /**
     * Assigned only in the edit branch of initView, from the articleDetail extra; the pet observer
     * and the edit branch of publishPost read it with !!.
     */
    private var detailBean: DetailBean? = null

    /**
     * Read lazily from the intent on first use; a draft opened from the user's own list is sent
     * through publish, not update, as publishPost shows.
     */
    private val isDraftFromMine by lazy { intent.getBooleanExtra("draftFromMine", false) }
    /**
     * Defaults to 0 when the extra is absent; used only to give the placeholder draft its id.
     */
    private val draftPostId by lazy { intent.getLongExtra("draftPostId", 0L) }
    /**
     * Passed back unchanged as the GoToAttention extra of the RESULT_OK intent once publishing is
     * done; defaults to true.
     */
    private val isGoToAttention by lazy { intent.getBooleanExtra("GoToAttention", true) }
    /**
     * Filled either with a placeholder that carries only draftPostId, or with the draft entity
     * chosen in the draft box (request 105).
     */
    private var draft: PostDB? = null

    /**
     * Holds the user's pets; each item's isSelected flag decides what selectedPetIds sends.
     */
    private val petAdapter by lazy { PublishPetAdapter() }
    /**
     * Holds at most five tags in most paths; each item's isSelected flag decides what
     * selectedTagIds sends.
     */
    private val tagAdapter by lazy { PublishTagAdapter() }

    /**
     * False when the caller locks the group, which disables the group row and hides its arrow.
     */
    private var groupEnabled = true
    private var topicEnabled = true
    /**
     * Paired with tagId, a non-empty tagName makes the tag observer pin the caller's tag first in
     * the list.
     */
    private var tagName = ""

    /**
     * Only starts the loads; the pets and hot tags reach the petPage and tagList observers in
     * startObserve.
     */
    override fun initData() {
        mViewModel.loadMyPets()
        mViewModel.getHotTag(PublishOp.TWEET)
    }

    @SuppressLint("SetTextI18n", "CheckResult")
    override fun initView() {
        // Registered first so a clearPostImages event is observed for the whole life of the
        // screen.
        observeClearImages()

        // The counter shows the current length against MAX_TEXT_LENGTH, so 12 typed characters
        // read "12/500".
        dynamicNum.text = "0/$MAX_TEXT_LENGTH"

        dynamicEdit.textWatcher {
            afterTextChanged {
                // A null editable would show "null/500" because the length is read with a safe
                // call.
                dynamicNum.text = "${it?.length}/$MAX_TEXT_LENGTH"
            }
        }

        // 图片
        recyclerPicture(dynamicImgRv)

        // Sets up the pet and tag rows before either observer can fill them.
        initRecycler()

        // New post: the caller may preset a group, topic and tag and may lock the group and topic
        // rows.
        if (!articleEdit) {
            groupId = intent.getStringExtra("groupId") ?: ""
            // With no groupName extra the row shows the placeholder text; the topic name falls
            // back to the hint string.
            val groupName = intent.getStringExtra("groupName") ?: "选择小组"
            groupEnabled = intent.getBooleanExtra("groupEnable", true)
            topicId = intent.getStringExtra("topicId") ?: ""
            val topicName = intent.getStringExtra("topicName") ?: getString(R.string.note_topic_hint)
            topicEnabled = intent.getBooleanExtra("topicEnable", true)
            // An empty tagId means no tag is pinned; the tag row then shows the hot tags as they
            // come.
            tagId = intent.getStringExtra("tagId") ?: ""
            tagName = intent.getStringExtra("tagName") ?: ""

            publishGroupName.text = groupName
            publishTopicName.text = topicName

            // 小组控件
            publishGroupRoot.isEnabled = groupEnabled
            // The arrow is shown only when the row can be tapped.
            publishGroupArrow.isVisible = groupEnabled
            // 话题控件
            publishTopicRoot.isEnabled = topicEnabled
            publishTopicArrow.isVisible = topicEnabled
        } else {
            // Edit mode needs the articleDetail extra to hold a DetailBean; the cast has no null
            // fallback.
            detailBean = intent.getSerializableExtra("articleDetail") as DetailBean
            // Copies the post's location, group, topic, tags, text and media into the screen
            // before the observers run.
            fillEditData(detailBean!!)
            // A draft from the user's list gets a PostDB that holds only draftPostId, unless the
            // draft box has already set one.
            if (isDraftFromMine && draft == null) {
                draft = PostDB()
                draft?.setId(draftPostId)
            }
        }

        // Clicks are throttled so quick repeats fire once. The location, topic, tag and group rows
        // open their choosers, whose answers come back in onActivityResult.
        bindClicks(left, publishLocRoot, publishTopicRoot, publishTagRoot, publishGroupRoot, publishTv, draftTv)
        // Logs an analytics event with the tweet type and name each time the screen is set up.
        MobclickAgent.onEvent(this, "publish_total", uMPointMap(PublishOp.TWEET.publishType, PublishOp.TWEET.publishName))
    }

    /**
     * On the clearPostImages bus event this clears the image string and video id of the post being
     * edited; the observer is bound to this activity's lifecycle.
     */
    private fun observeClearImages() {
        LiveEventBus.get<Any>("clearPostImages").observe(this) {
            detailBean!!.postImage = ""
            detailBean!!.postVid = ""
        }
    }

    /**
     * Both rows are horizontal lists with 10F spacing; a tap toggles the item through the
     * adapter's change.
     */
    private fun initRecycler() {
        // 宠物
        publishPetRv.linearLayoutHorizontal()
            .bindItemDecoration(HorizontalSpaceItemDecoration(10F))
            .bindAdapter(petAdapter)
            .setOnItemClickListener { _, _, position ->
                petAdapter.change(position)
            }

        // 标签
        publishTagRv.linearLayoutHorizontal()
            .bindItemDecoration(HorizontalSpaceItemDecoration(10F))
            .bindAdapter(tagAdapter)
            .setOnItemClickListener { _, _, position ->
                // 新建时从外部带入的标签不能取消
                if (!articleEdit) {
                    // On a new post the tag brought in by the caller stays selected: tapping it
                    // returns early.
                    if (tagAdapter.data[position].tagId == tagId) {
                        return@setOnItemClickListener
                    }
                }
                tagAdapter.change(position)
            }
    }

    /**
     * Each view gets its own throttled click stream, and the handler picks the action by view id;
     * request codes are 101 topic, 102 tag, 103 location, 104 group and 105 draft box.
     */
    private fun bindClicks(vararg views: View) {
        for (view in views) {
            view.clicksThrottleFirst().subscribe {
                when (view.id) {
                    R.id.left -> onBackPressed()
                    // Location is optional here, and noLoc tells the chooser whether a place is
                    // set now, true while poi is empty.
                    R.id.publishLocRoot -> ARouter.getInstance().build("/common/location")
                        .withBoolean("isLocMust", false)
                        .withBoolean("noLoc", poi.isEmpty())
                        .navigation(this, 103)
                    R.id.publishTopicRoot -> ARouter.getInstance().build("/common/topicChoose")
                        .withString("publishType", PublishOp.TWEET.publishType)
                        .navigation(this, 101)
                    R.id.publishTagRoot -> ARouter.getInstance().build("/common/tagChoose")
                        .withString("publishType", PublishOp.TWEET.publishType)
                        .navigation(this, 102)
                    // The group chooser answers with groupId and groupName under request 104.
                    R.id.publishGroupRoot -> ARouter.getInstance().build("/publish/syncGroup")
                        .navigation(this, 104)
                    R.id.publishTv -> publishCheck()
                    R.id.draftTv -> toDraftBox()
                }
            }
        }
    }

    /**
     * Opens the draft box for the tweet type; the chosen draft returns under 105 and its text and
     * media are loaded into the form.
     */
    private fun toDraftBox() {
        val op = PublishOp.TWEET
        ARouter.getInstance().build("/publish/draftBox")
            .withString("title", op.publishName)
            .withString("publishType", op.publishType)
            .navigation(this, 105)
    }

    /**
     * All observers are bound to this activity, so results arriving after it is destroyed are
     * dropped.
     */
    override fun startObserve() {
        mViewModel.run {
            // The pet section stays hidden unless the page has at least one record.
            petPage.observe(this@PublishDynamicActivity) {
                if (it != null && it.records.isNotEmpty()) {
                    publishPetTitle.visible()
                    publishPetRv.visible()
                    publishPetLine.visible()
                    petAdapter.setNewData(it.records)
                    if (articleEdit) {
                        // postPetId is a comma-separated id list; "3,7" marks the pets whose petId
                        // is 3 or 7 as selected.
                        it.records.forEachIndexed { index, record ->
                            detailBean!!.postPetId.split(",").forEachIndexed { _, s ->
                                if (record.petId == s) {
                                    petAdapter.data[index].isSelected = true
                                }
                            }
                        }
                    } else {
                        // On a new post the first pet starts selected.
                        petAdapter.data[0].isSelected = true
                    }
                }
            }

            // An empty or null hot list changes nothing, so in edit mode the tags set by
            // fillEditData remain.
            tagList.observe(this@PublishDynamicActivity, object : Observer<List<TagBean>> {
                override fun onChanged(list: List<TagBean>?) {
                    if (!list.isNullOrEmpty()) {
                        // Example: the caller's tag plus six hot tags that do not repeat it makes
                        // seven entries, and the row shows the caller's tag first, selected,
                        // followed by the first four hot tags.
                        if (!articleEdit && tagId.isNotEmpty() && tagName.isNotEmpty()) {
                            val tagList = list.filterNot { it.tagId == tagId }.toMutableList()
                            tagList.add(0, TagBean(tagId = tagId, tagName = tagName, isSelected = true))
                            if (tagList.size > 5) {
                                tagAdapter.setNewData(tagList.subList(0, 5))
                            } else {
                                tagAdapter.setNewData(tagList)
                            }
                        } else {
                            // Edit mode puts the post's own tags first, all selected, then adds
                            // hot tags that are not already contained, and cuts the result to
                            // five.
                            if (articleEdit) {
                                val bean = detailBean
                                if (bean != null) {
                                    if (!bean.tags.isNullOrEmpty()) {
                                        val tags = arrayListOf<TagBean>()
                                        bean.tags.forEachIndexed { index, _ ->
                                            tags.add(
                                                TagBean(
                                                    tagId = bean.tags[index].tagId,
                                                    tagName = bean.tags[index].tagName,
                                                    isSelected = true
                                                )
                                            )
                                        }
                                        list.forEach {
                                            if (!tags.contains(it)) {
                                                tags.add(it)
                                            }
                                        }
                                        if (tags.size > 5) {
                                            tagAdapter.setNewData(tags.subList(0, 5))
                                        } else {
                                            tagAdapter.setNewData(tags)
                                        }
                                    } else {
                                        // A post with no tags shows the hot list as it comes,
                                        // without the five-tag cut.
                                        tagAdapter.setList(list)
                                    }
                                }
                            } else {
                                // No pinned tag and not editing: the hot list is shown as it
                                // comes.
                                tagAdapter.setList(list)
                            }
                        }
                    }
                }
            })

            // Fires after publishCheck asks for a token for a local video; the upload's success
            // lambda receives the video id and posts with it, and the failure lambda only closes
            // the loading dialog.
            ossToken.observe(this@PublishDynamicActivity) {
                uploadVideo(it, { id -> publishPost(id) }) { dismissLoadingDialog() }
            }

            // A failed token request closes the dialog and shows an upload-failed toast; nothing
            // is posted.
            ossTokenError.observe(this@PublishDynamicActivity) {
                dismissLoadingDialog()
                "上传失败".toast()
            }

            // Publish or update succeeded: the caller gets RESULT_OK with the GoToAttention flag
            // and the screen closes.
            done.observe(this@PublishDynamicActivity) {
                dismissLoadingDialog()
                setResult(
                    Activity.RESULT_OK, Intent().apply {
                        putExtra("GoToAttention", isGoToAttention)
                    }
                )
                finish()
            }

            // The error value is shown as a toast and the form stays as it was, so the user can
            // try again.
            generalError.observe(this@PublishDynamicActivity) {
                dismissLoadingDialog()
                it.toast()
            }
        }
    }

    override fun hideKeyboard() {
        KeyboardHelper.hideKeyboard(dynamicEdit)
    }

    /**
     * Runs the block as a coroutine on the main dispatcher, so it runs after the current call has
     * returned; the scope is global, not tied to this activity.
     */
    private fun launchWithCallback(sucBlock: () -> Unit) {
        GlobalScope.launch(Dispatchers.Main) {
            sucBlock.invoke()
        }
    }

    /**
     * Uploads the compressed local images as tweet pictures; network addresses are placed before
     * the uploaded paths, so two addresses A and B with one upload C post "A,B,C".
     */
    private fun compressAndUpload(compressList: List<ImageEntity>, httpList: List<String>) {
        UploadImgAsyncTask(
            this,
            PicOssTypeOp.TWEET_PIC,
            startBlock = {},
            progressBlock = {}
        ) { result ->
            if (result.isSuc) {
                // A successful upload with no paths, or a failed upload, only closes the loading
                // dialog and posts nothing.
                if (result.paths.isNullOrEmpty()) {
                    dismissLoadingDialog()
                } else if (httpList.isNotEmpty()) {
                    publishPost("${httpList.joinToString(",")},${result.paths.joinToString(",")}")
                } else {
                    publishPost(result.paths.joinToString(","))
                }
            } else {
                dismissLoadingDialog()
            }
        }.execute(*compressList.toTypedArray())
    }

    // 本地图片先压缩上传，网络图片直接使用地址
    private fun publishCheck() {
        // Text is required even when images or a video are attached.
        if (dynamicEdit.obtainText().isEmpty()) {
            "需要输入内容才能发布".toast()
            return
        }
        // imageMode 1 means images, 2 a video; the edit and draft loaders set 0 when there is no
        // media.
        if (imageAdapter.data.isNotEmpty()) {
            when (imageMode) {
                1 -> {
                    // Paths starting with "http" count as already on the network; every other path
                    // is treated as a local file to compress.
                    val localList = imageAdapter.data.filterNot {
                        it.imagePath.startsWith("http") || it.imagePath.startsWith("https")
                    }
                    val netList = imageAdapter.data.filter {
                        it.imagePath.startsWith("http") || it.imagePath.startsWith("https")
                    }
                    if (localList.isNotEmpty()) {
                        // Compression shows the loading dialog when it starts and closes it on
                        // error; its result goes to compressAndUpload along with the network
                        // paths.
                        LubanUtil.compressImagesWH(this, localList, {
                            showLoadingDialog()
                        }, {
                            dismissLoadingDialog()
                        }) {
                            compressAndUpload(it, netList.map { image -> image.imagePath })
                        }
                    } else {
                        // With only network images nothing is uploaded; their paths are joined
                        // with commas and posted straight away.
                        publishPost(netList.joinToString(",") { it.imagePath })
                    }
                }
                2 -> {
                    // A local video is uploaded through the view model, and the post is sent later
                    // from the ossToken observer. A video that already has an id is posted
                    // with that id straight away.
                    if (videoPath.isNotBlank()) {
                        showLoadingDialog()
                        mViewModel.loadOssToken()
                    }
                    if (videoId.isNotBlank()) {
                        showLoadingDialog()
                        publishPost(videoId)
                    }
                }
            }
        } else {
            // No media: the post is sent with an empty image string.
            showLoadingDialog()
            publishPost()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The publish base reads 101 to 103 into its own choice lists, which this screen does not
        // set up (it calls no setView), so it handles those answers alone.
        if (requestCode !in 101..103) super.onActivityResult(requestCode, resultCode, data)
        // Every case below reads its answer only when the chooser returned RESULT_OK.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                102 -> {
                    // 之前选中的 + 接下来点选的 ，去掉重复 最多5个
                    // The chooser answers a tweet with the picked tags (at most 3) under "tagList". Each
                    // goes to the front in turn, last first, so they keep the chooser's order.
                    (data!!.getSerializableExtra("tagList") as List<TagBean>).asReversed().forEach { tag ->
                        val tempTag = tagAdapter.data.filterNot { it.tagId == tag.tagId }.toMutableList()
                        // Any copy of the tag already in the row was dropped above, so a picked
                        // tag appears once, at the front.
                        tempTag.add(0, tag)
                        // With more than five, the last unselected tag is dropped: with only A
                        // selected, [T,A,B,C,D,E] loses E and shows [T,A,B,C,D].
                        if (tempTag.size > 5) {
                            tempTag.reverse()
                            val index = tempTag.indexOfFirst { !it.isSelected }
                            // If every tag is selected, indexOfFirst gives -1, nothing is removed,
                            // and the cut to five drops the last one.
                            if (index in 0 until tempTag.size) {
                                tempTag.removeAt(index)
                            }
                            tempTag.reverse()
                            // The row is emptied before the new list is set.
                            tagAdapter.replaceData(arrayListOf())
                            tagAdapter.setNewData(tempTag.subList(0, 5))
                        } else {
                            tagAdapter.replaceData(arrayListOf())
                            tagAdapter.setNewData(tempTag)
                        }
                    }
                }
                101 -> {
                    // An empty topicId means the topic was cleared, so the hint text comes back.
                    val topic = data?.getParcelableExtra<TopicBean>("topicEntity")!!
                    if (topic.topicId.isEmpty()) {
                        publishTopicName.text = getString(R.string.note_topic_hint)
                    } else {
                        publishTopicName.text = topic.topicTitle
                    }
                    topicId = topic.topicId
                }
                103 -> {
                    // Choosing no location clears the label and poi; otherwise the coordinates are
                    // stored as strings and poi reads "city·name", such as "Hangzhou·West Lake".
                    val loc = data?.getParcelableExtra<LocationEntity>("locInfo")!!
                    if (!loc.isNoLoc) {
                        latitude = loc.lat.toString()
                        longitude = loc.lng.toString()
                        cityCode = loc.cityCode
                        poi = "${loc.city}·${loc.name}"
                        publishLoc.text = poi
                    } else {
                        publishLoc.text = ""
                        poi = ""
                    }
                }
                104 -> {
                    // A missing groupId becomes an empty string.
                    groupId = data!!.getStringExtra("groupId") ?: ""
                    val groupName = data.getStringExtra("groupName")
                    publishGroupName.text = groupName
                }
                105 -> {
                    data?.run {
                        // The draft's content is a DetailBean stored as JSON; only its text and
                        // media are loaded here, in the same way fillEditData loads them.
                        draft = getSerializableExtra("draftEntity") as PostDB
                        GsonUtil.fromJson<DetailBean>(
                            draft!!.getContent(),
                            object : TypeToken<DetailBean>() {}.type
                        ).apply {
                            dynamicEdit.setText(postTitle)
                            dynamicEdit.setSelection(postTitle.length)
                            // Content type "0" is the image form with up to nine pictures; any
                            // other value is the video form.
                            if (postContentType == "0") {
                                imageAdapter.setMaxImgCount(9)
                                if (postImage.isNotEmpty()) {
                                    imageMode = 1
                                    val list = imageStrToImages(postImage)
                                    // Only network images and local files that still exist are
                                    // shown.
                                    imageAdapter.setList(list.filter { it.imagePath.judgeNetImage() || FileUtil.checkFileExist(it.imagePath) })
                                } else {
                                    imageMode = 0
                                }
                            } else {
                                if (postImage.isNotEmpty()) {
                                    imageMode = 2
                                    // A draft that already has a video id is posted with that id;
                                    // otherwise postImage is the local video path to upload.
                                    if (postVid.isNotEmpty()) {
                                        videoId = postVid
                                    } else {
                                        videoPath = postImage
                                    }
                                    imageAdapter.setMaxImgCount(1)
                                    val list = imageStrToImages(postImage, 2, postVid)
                                    imageAdapter.setList(list)
                                } else {
                                    imageMode = 0
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * With no text and no images the screen closes at once; otherwise showQuitDialog asks first.
     */
    override fun onBackPressed() {
        if (dynamicEdit.obtainText().isEmpty() && imageAdapter.data.isEmpty()) {
            KeyboardHelper.hideKeyboard(dynamicEdit)
            super.onBackPressed()
        } else {
            showQuitDialog {
                // Edit mode closes straight away; a new post closes through launchWithCallback.
                if (articleEdit) {
                    finish()
                } else {
                    launchWithCallback {
                        finish()
                    }
                }
            }
        }
    }


    /**
     * 选中的宠物
     */
    private val selectedPetIds: String
        get() {
            // Comma-joined ids of the selected pets: pets 3 and 7 selected give "3,7", and none
            // selected gives "".
            return if (petAdapter.data.isNotEmpty()) {
                petAdapter.data.filter { it.isSelected }.joinToString(",") { "${it.petId}" }
            } else {
                ""
            }
        }

    /**
     * 选中的Tag
     */
    private val selectedTagIds: String
        get() {
            // Comma-joined ids of the selected tags, or "" when the row is empty or nothing is
            // selected.
            return if (tagAdapter.data.isNotEmpty()) {
                tagAdapter.data.filter { it.isSelected }.joinToString(",") { it.tagId }
            } else {
                ""
            }
        }

    // 编辑已发布内容时提交修改，否则新建发布
    private fun publishPost(imageOrVideoId: String = "") {
        // Only a published post opened for editing is updated by postId. A draft opened from the
        // user's own list goes through publish, even when articleEdit is set.
        if (articleEdit && !isDraftFromMine) {
            // A video sends content type "1" with the id in postVid; images send type "0" with the
            // comma-joined paths in postImage.
            if (imageMode == 2) {
                mViewModel.update(
                    getPublishVideoMap(
                        PublishOp.TWEET.publishType,
                        dynamicEdit.obtainText(),
                        postLabel = selectedTagIds,
                        postTopicId = topicId,
                        postId = detailBean!!.postId,
                        postLatitude = latitude,
                        postLongitude = longitude,
                        postCityCode = cityCode,
                        postPoi = poi,
                        postPetId = selectedPetIds,
                        postGroupId = groupId,
                        postContentType = "1",
                        postVid = imageOrVideoId
                    )
                )
            } else {
                // The update carries the edited post's postId; the publish maps below send no
                // postId.
                mViewModel.update(
                    getPublishImageMap(
                        PublishOp.TWEET.publishType,
                        dynamicEdit.obtainText(),
                        postImage = imageOrVideoId,
                        postLabel = selectedTagIds,
                        postTopicId = topicId,
                        postId = detailBean!!.postId,
                        postLatitude = latitude,
                        postLongitude = longitude,
                        postCityCode = cityCode,
                        postPoi = poi,
                        postPetId = selectedPetIds,
                        postGroupId = groupId,
                        postContentType = "0"
                    )
                )
            }
        } else if (imageMode == 2) {
            // A new video post sends the id from the upload or from the draft.
            mViewModel.publish(
                getPublishVideoMap(
                    PublishOp.TWEET.publishType,
                    dynamicEdit.obtainText(),
                    postLabel = selectedTagIds,
                    postTopicId = topicId,
                    postLatitude = latitude,
                    postLongitude = longitude,
                    postCityCode = cityCode,
                    postPoi = poi,
                    postPetId = selectedPetIds,
                    postGroupId = groupId,
                    postContentType = "1",
                    postVid = imageOrVideoId
                )
            )
        } else {
            // A new image or text post; an empty string means no pictures.
            mViewModel.publish(
                getPublishImageMap(
                    PublishOp.TWEET.publishType,
                    dynamicEdit.obtainText(),
                    postImage = imageOrVideoId,
                    postLabel = selectedTagIds,
                    postTopicId = topicId,
                    postLatitude = latitude,
                    postLongitude = longitude,
                    postCityCode = cityCode,
                    postPoi = poi,
                    postPetId = selectedPetIds,
                    postGroupId = groupId,
                    postContentType = "0"
                )
            )
        }
    }

    // 填充文章内容
    private fun fillEditData(detailEntity: DetailBean) {
        // Writes the entity to the debug log.
        loge(detailEntity, "说说编辑实体")
        // These values are stored in the shared fields, so publishPost sends them unchanged unless
        // the user picks new ones.
        latitude = detailEntity.postLatitude
        longitude = detailEntity.postLongitude
        poi = detailEntity.postPoi
        publishLoc.text = poi
        groupId = detailEntity.postGroupId
        publishGroupName.text = detailEntity.postGroupName
        topicId = detailEntity.postTopicId
        publishTopicName.text = detailEntity.topicTitle
        // The post's own tags fill the row now; the tag observer later merges them with the hot
        // tags.
        tagAdapter.setNewData(detailEntity.tags)
        dynamicEdit.setText(detailEntity.postTitle)
        dynamicEdit.setSelection(detailEntity.postTitle.length)
        // Content type "0" allows up to nine images, and the loaded list keeps only network images
        // or local files that still exist.
        if (detailEntity.postContentType == "0") {
            imageAdapter.setMaxImgCount(9)
            if (detailEntity.postImage.isNotEmpty()) {
                imageMode = 1
                val list = imageStrToImages(detailEntity.postImage, 1)
                imageAdapter.setList(list.filter { it.imagePath.judgeNetImage() || FileUtil.checkFileExist(it.imagePath) })
            } else {
                imageMode = 0
            }
        } else {
            // A video post with a video id is posted by that id; otherwise postImage is the local
            // path to upload. Without media the picker goes back to nine images.
            if (detailEntity.postImage.isNotEmpty()) {
                imageMode = 2
                if (detailEntity.postVid.isNotEmpty()) {
                    videoId = detailEntity.postVid
                } else {
                    videoPath = detailEntity.postImage
                }
                imageAdapter.setList(imageStrToImages(detailEntity.postImage, 2, detailEntity.postVid))
                imageAdapter.setMaxImgCount(1)
            } else {
                imageMode = 0
                imageAdapter.setMaxImgCount(9)
            }
        }
    }

    /**
     * MAX_TEXT_LENGTH is the upper number shown in the character counter.
     */
    companion object {
        // 动态文字最大数量
        private const val MAX_TEXT_LENGTH = 500
    }

}

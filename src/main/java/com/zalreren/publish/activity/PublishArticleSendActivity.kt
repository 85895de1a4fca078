/*
 * Final step of posting an article: the title and body arrive as route extras, and this screen
 * gathers pets, tags, topic, group, location and the reward flag before sending. initView picks
 * edit mode, when an articleDetail extra is present, or new-post mode, and copies either the
 * post's fields or the launch extras into the private fields. initData asks the view model for the
 * user's pets and hot article tags, and startObserve fills the two horizontal lists when they
 * arrive. The topic, tag, location and group pickers open with request codes 101 to 104, and
 * onActivityResult folds their results back in. The toolbar's right view builds one parameter map
 * and calls update or publish, and the done observer posts refresh events and closes the screen.
 */
package com.zalreren.publish.activity

import com.zalreren.common.vm.getHotTag
import com.zalreren.common.vm.loadMyPets
import android.app.Activity
import android.content.Intent
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalreren.common.entity.ArticleTagEntity
import com.zalreren.common.entity.TagBean
import com.zalreren.common.entity.TopicBean
import com.zalreren.common.ui.activity.BasePublishActivity
import com.zalreren.pethelper.entity.LocationEntity
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.op.OperateStatusOp
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.util.KeyboardHelper
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.getPublishImageMap
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindItemDecoration
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isNullOrBlank
import com.zalreren.pethelper.util.ext.linearLayoutHorizontal
import com.zalreren.pethelper.util.ext.setVisible
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.view.decoration.HorizontalSpaceItemDecoration
import com.zalreren.publish.R
import com.zalreren.publish.adapter.PublishPetAdapter
import com.zalreren.publish.adapter.PublishTagAdapter
import com.zalreren.publish.databinding.ActivityArticlePublishSendBinding
import kotlin.jvm.JvmField

/**
 * 文章发布页
 */
@Route(path = "/publish/articleSend")
class PublishArticleSendActivity : BasePublishActivity<ActivityArticlePublishSendBinding>() {

    /**
     * Article body passed in by the previous page through ARouter and sent unchanged as
     * postContent.
     */
    @JvmField
    @Autowired(name = "articleContent")
    var articleContent: String = ""

    /**
     * Article title, sent as postTitle; both fields stay "" when the extra is missing.
     */
    @JvmField
    @Autowired(name = "articleTitle")
    var articleTitle: String = ""
    /**
     * When non-null the screen is in edit mode, and initView, both list observers, the send button
     * and the done handler all branch on it.
     */
    private var postDetail: PostDetailBean? = null //编辑的文章的原对象数据
    /**
     * Taken from the edited post and passed as draftId only on the publish path, so it stays ""
     * for a brand-new post.
     */
    private var draftBoxId: String = "" //文章的草稿箱Id

    /**
     * Defaults to true when the extra is absent; after a new post it chooses between opening the
     * main screen and only refreshing the current page.
     */
    private val goToAttention by lazy {
        intent.getBooleanExtra("GoToAttention", true)
    }

    /**
     * Read once on first use in the tagList observer, and only in edit mode, where each element is
     * cast to ArticleTagEntity.
     */
    private val tagData by lazy {
        intent.getSerializableExtra("postArticleTag")
    }

    private val petAdapter by lazy { PublishPetAdapter() }
    private val tagAdapter by lazy { PublishTagAdapter() }

    /**
     * Group and topic state; the Enable flags come from launch extras and lock the picker rows
     * when false.
     */
    private var groupId = ""
    private var groupEnable = true
    private var topicId = ""
    private var topicEnable = true
    /**
     * Fixed tag passed in for a new post; it is put first among the hot tags and cannot be
     * unselected by tapping.
     */
    private var tagId = ""
    private var tagName = ""
    /**
     * When set, the pet list shows only this pet, preselected and disabled, and a
     * refreshAdoptClock event is posted after publishing.
     */
    private var publishPetId = ""
    /**
     * Filled either from the edited post or from the location picker result, and sent as strings.
     */
    private var latitude: String = ""
    private var longitude: String = ""
    private var cityCode: String = ""
    private var poi: String = ""

    /**
     * Comma-joined ids of the selected pets, e.g. pets 12 and 15 selected out of three gives
     * "12,15"; "" when nothing is selected or the list is empty.
     */
    private fun getPetIds(): String =
        if (petAdapter.data.isNotEmpty()) {
            petAdapter.data.filter { it.isSelected }.joinToString(",") { it.petId }
        } else {
            ""
        }

    /**
     * Same scheme for tags; the send button refuses to go on while this would be empty.
     */
    private fun getTagIds(): String =
        if (tagAdapter.data.isNotEmpty()) {
            tagAdapter.data.filter { it.isSelected }.joinToString(",") { it.tagId }
        } else {
            ""
        }

    /**
     * Both requests answer through petPage and tagList, which startObserve watches.
     */
    override fun initData() {
        mViewModel.loadMyPets()
        mViewModel.getHotTag(PublishOp.ARTICLE)
    }

    override fun initView() {
        val binding = this.binding
        // Edit mode starts only when the extra is a PostDetailBean; any other value leaves
        // postDetail null and the screen in new-post mode.
        if (intent.getSerializableExtra("articleDetail") is PostDetailBean) {
            postDetail = intent.getSerializableExtra("articleDetail") as PostDetailBean
            draftBoxId = (postDetail as PostDetailBean).draftBoxId
        }
        binding.publishPetRv
            .linearLayoutHorizontal()
            .bindItemDecoration(HorizontalSpaceItemDecoration(10F))
            .bindAdapter(petAdapter)
            .addOnItemClickListener { _, _, position ->
                petAdapter.change(position)
            }
        // Tapping toggles a tag, except in new-post mode on the fixed tag from the intent, which
        // stays selected.
        binding.publishTagRv
            .linearLayoutHorizontal()
            .bindItemDecoration(HorizontalSpaceItemDecoration(10F))
            .bindAdapter(tagAdapter)
            .addOnItemClickListener { _, _, position ->
                if (postDetail == null && tagAdapter.data[position].tagId == tagId) {
                    //不能取消外部传入的固定标签
                } else {
                    tagAdapter.change(position)
                }
            }
        // The reward row is shown only to users allowed to reward, but the switch is still read
        // when sending.
        binding.rewardLine.setVisible(SPHelper.isUserCanReword())
        binding.rewardRoot.setVisible(SPHelper.isUserCanReword())
        // In edit mode the choice is written straight into postDetail.postReward; for a new post
        // nothing is stored here and the switch is read at send time.
        binding.rewardSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            postDetail?.postReward = (if (isChecked) {
                OperateStatusOp.OPEN
            } else {
                OperateStatusOp.CLOSE
            }).statusId
        }
        // Edit mode: location and topic come from the post, while groupId stays "" and the group
        // and topic rows keep their default enabled state.
        postDetail?.let {
            latitude = it.postLatitude
            longitude = it.postLongitude
            poi = it.postPoi
            binding.rewardSwitch.setCheckedImmediately(
                OperateStatusOp.typeOf(it.postReward) == OperateStatusOp.OPEN
            )
            binding.publishLoc.text = poi
            binding.publishTopicName.text = it.topicTitle
            topicId = it.postTopicId
        } ?: run {
            // New-post mode: the reward switch starts on exactly when the user may reward, and
            // every other value comes from launch extras with fallbacks.
            binding.rewardSwitch.isChecked = SPHelper.isUserCanReword()
            groupId = intent.getStringExtra("groupId") ?: ""
            val groupName = intent.getStringExtra("groupName") ?: "选择小组"
            groupEnable = intent.getBooleanExtra("groupEnable", true)
            topicId = intent.getStringExtra("topicId") ?: ""
            val topicName = intent.getStringExtra("topicName") ?: getString(R.string.note_topic_hint)
            topicEnable = intent.getBooleanExtra("topicEnable", true)
            tagId = intent.getStringExtra("tagId") ?: ""
            tagName = intent.getStringExtra("tagName") ?: ""
            publishPetId = intent.getStringExtra("publishPetId") ?: ""
            binding.publishGroupName.text = groupName
            binding.publishTopicName.text = topicName
            binding.publishGroupRoot.isEnabled = groupEnable
            // A disabled row also hides its arrow.
            binding.publishGroupArrow.visibility = (if (groupEnable) View.VISIBLE else View.GONE)
            binding.publishTopicRoot.isEnabled = topicEnable
            binding.publishTopicArrow.visibility = (if (topicEnable) View.VISIBLE else View.GONE)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are ignored unless RESULT_OK; each request code matches one picker opened in
        // onClick.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Topic picker: an empty topicId means no topic, which shows the hint text and
                // stores "".
                101 -> {
                    val topicEntity: TopicBean = data!!.getParcelableExtra("topicEntity")!!
                    if (topicEntity.topicId.isEmpty()) {
                        binding.publishTopicName.text = getString(R.string.note_topic_hint)
                    } else {
                        binding.publishTopicName.text = topicEntity.topicTitle
                    }
                    topicId = topicEntity.topicId
                }
                // Tag picker: the chosen tag goes to the front as selected, any older copy with
                // the same id is dropped, and the list is cut to 5.
                102 -> {
                    val tagEntity: TagBean =
                        data!!.getSerializableExtra("tagEntity")!! as TagBean
                    tagEntity.isSelected = true
                    val tags = tagAdapter.data.filter { tagEntity.tagId != it.tagId }
                    var result = tags.toMutableList()
                    result.add(0, tagEntity)
                    // The double reverse makes the scan find the unselected tag nearest the front.
                    // Example: [X new, A selected, B, C, D, E] reversed is [E, D, C, B, A, X]; the
                    // last unselected index is 3 (B), so B is removed and the list becomes [X, A,
                    // C, D, E].
                    if (result.size > 5) {
                        result.reverse()
                        var findIndex = -1
                        result.forEachIndexed { index, tagBean ->
                            if (!tagBean.isSelected) {
                                findIndex = index
                            }
                        }
                        if (findIndex > -1 && findIndex < result.size) {
                            result.removeAt(findIndex)
                        }
                        result.reverse()
                        // If every tag was selected, nothing is removed above, and this cut drops
                        // the tags beyond the fifth.
                        result = result.subList(0, 5)
                    }
                    tagAdapter.setList(result)
                }
                // Location picker: a real place sets coordinates, city code and a "city·name"
                // label; choosing no location clears only the label and poi, leaving latitude,
                // longitude and cityCode as they were.
                103 -> {
                    val locInfo: LocationEntity = data!!.getParcelableExtra("locInfo")!!
                    if (!locInfo.isNoLoc) {
                        latitude = locInfo.lat.toString()
                        longitude = locInfo.lng.toString()
                        cityCode = locInfo.cityCode
                        poi = locInfo.city + '·' + locInfo.name
                        binding.publishLoc.text = poi
                    } else {
                        binding.publishLoc.text = ""
                        poi = ""
                    }
                }
                // Group picker: a missing groupId resets to "", and the label takes the returned
                // name as is.
                104 -> {
                    groupId = data!!.getStringExtra("groupId") ?: ""
                    val groupName = data.getStringExtra("groupName")
                    binding.publishGroupName.text = groupName
                }
            }
        }
    }

    override fun onClick() {
        val binding = this.binding
        //[发布位置]
        binding.publishLocRoot.invoke {
            // isLocMust false lets the user publish without a location; noLoc tells the picker
            // whether none is set now.
            ARouter.getInstance().build("/common/location")
                .withBoolean("isLocMust", false) //true为必须定位，false为非必须
                .withBoolean("noLoc", poi.isEmpty())
                .navigation(this, 103)
        }
        //[选择话题]
        binding.publishTopicRoot.invoke {
            // Topic results come back under 101.
            ARouter.getInstance().build("/common/topicChoose")
                .withString("publishType", PublishOp.ARTICLE.publishType)
                .navigation(this, 101)
        }
        //[选择标签]
        binding.publishTagRoot.invoke {
            // Selection is capped at 3 before the picker opens, so a pick made from here adds at
            // most a third selected tag, while the list itself may hold up to 5 entries.
            val selectCount = tagAdapter.data.count { it.isSelected }
            if (selectCount >= 3) {
                toast("最多选择3个标签")
            } else {
                ARouter.getInstance().build("/common/tagChoose")
                    .withString("publishType", PublishOp.ARTICLE.publishType)
                    .navigation(this, 102)
            }
        }
        binding.publishGroupRoot.invoke {
            ARouter.getInstance().build("/publish/syncGroup").navigation(this, 104)
        }
        //[发布]
        binding.articleSendToolBar.rightView.invoke {
            // At least one selected tag is required; the loading dialog appears only after this
            // check, so the early return leaves no dialog to dismiss.
            if (tagAdapter.data.filter { it.isSelected }.isEmpty()) {
                toast("需要选择文章标签才能发布")
                return@invoke
            }
            showLoadingDialog()
            //PublishImageMap参数构建器
            if (postDetail != null && !postDetail?.postId.isNullOrBlank()) {
                // Update path: editing a post with a non-blank postId sends that postId and no
                // draftId.
                val paramsMap = getPublishImageMap(
                    postType = PublishOp.ARTICLE.publishType,
                    postTitle = articleTitle,
                    postContent = articleContent,
                    postLabel = getTagIds(),
                    postTopicId = topicId,
                    postId = postDetail?.postId ?: "",
                    postLatitude = latitude,
                    postLongitude = longitude,
                    postCityCode = cityCode,
                    postPoi = poi,
                    postPetId = getPetIds(),
                    postGroupId = groupId,
                    postReward = (if (binding.rewardSwitch.isChecked) OperateStatusOp.OPEN else OperateStatusOp.CLOSE).statusId,
                )
                mViewModel.update(paramsMap)
            } else {
                // Publish path: a new post, or an edited item without a postId, sends draftBoxId
                // as draftId.
                val paramsMap = getPublishImageMap(
                    postType = PublishOp.ARTICLE.publishType,
                    postTitle = articleTitle,
                    postContent = articleContent,
                    postLabel = getTagIds(),
                    postTopicId = topicId,
                    postLatitude = latitude,
                    postLongitude = longitude,
                    postCityCode = cityCode,
                    postPoi = poi,
                    postPetId = getPetIds(),
                    postGroupId = groupId,
                    postReward = (if (binding.rewardSwitch.isChecked) OperateStatusOp.OPEN else OperateStatusOp.CLOSE).statusId,
                    draftId = draftBoxId,
                )
                // The outcome arrives through done or generalError in startObserve, and both
                // dismiss the dialog.
                mViewModel.publish(paramsMap)
            }
        }
    }

    override fun startObserve() {
        // Nothing is shown when the user has no pets; the title, list and divider appear only for
        // a non-empty page.
        mViewModel.petPage.observe(this) {
            if (it.records.isNotEmpty()) {
                binding.publishPetTitle.visible()
                binding.publishPetRv.visible()
                binding.publishPetLine.visible()
                // Edit mode: the full list is shown and each pet whose id appears in the post's
                // comma-separated postPetId is selected, e.g. "3,8" selects pets 3 and 8.
                postDetail?.let { detail ->
                    petAdapter.setList(it.records)
                    it.records.forEachIndexed { index, postPet ->
                        detail.postPetId.split(",").forEach { petId ->
                            if (postPet.petId == petId)
                                petAdapter.data[index].isSelected = true
                        }
                    }
                } ?: run {
                    // A fixed pet shows only that pet, selected and disabled; if it is not among
                    // the records, the list is left unset.
                    if (publishPetId.isNotBlank()) {
                        it.records
                            .filter { pet -> publishPetId == pet.petId }
                            .apply {
                                if (this.isNotEmpty()) {
                                    petAdapter.setList(this)
                                    petAdapter.data[0].isSelected = true
                                    petAdapter.disableItem(0)
                                }
                            }
                    } else {
                        // Otherwise all pets are listed and the first is preselected; records is
                        // non-empty here, so index 0 exists.
                        petAdapter.setList(it.records)
                        petAdapter.data[0].isSelected = true
                    }
                }
            }
        }
        // Edit mode: the post's existing tags, built from tagData as selected entries, come first,
        // and all hot tags follow as received.
        mViewModel.tagList.observe(this) { tag ->
            if (tag.isNotEmpty()) {
                postDetail?.let {
                    val tags = ArrayList<TagBean>()
                    (tagData as? ArrayList<*>)?.forEach { tagObj ->
                        val articleTag = tagObj as ArticleTagEntity
                        tags.add(
                            TagBean(
                                tagId = articleTag.topicAndTopicId,
                                tagName = articleTag.name,
                                isSelected = true
                            )
                        )
                    }
                    tags.addAll(tag)
                    tagAdapter.setList(tags)
                } ?: run {
                    // New-post mode with a fixed tag: it is placed first and selected, any hot tag
                    // with the same id is dropped, and at most 5 entries are kept.
                    if (tagId.isNotEmpty() && tagName.isNotEmpty()) {
                        val tags = tag.filter { tagId != it.tagId }
                        val result = tags.toMutableList()
                        val tagEntity = TagBean(tagId = tagId, tagName = tagName, isSelected = true)
                        result.add(0, tagEntity)
                        if (result.size > 5) {
                            tagAdapter.setList(result.subList(0, 5))
                        } else tagAdapter.setList(result)
                    } else tagAdapter.setList(tag)
                }
            }
        }
        // 发布结果
        mViewModel.done.observe(this) {
            // Edit mode posts refreshDetail; a new post takes the main-screen route or a page
            // refresh depending on goToAttention.
            dismissLoadingDialog()
            if (postDetail != null) {
                LiveEventBus.get("refreshDetail", String::class.java)
                    .post("更新成功")
                toast("更新成功")
            } else {
                toast("发布成功")
                if (goToAttention) {
                    LiveEventBus.get("refreshAttention", String::class.java)
                        .post("发布成功")
                    // Posts finishPublishSucBefore with an empty payload, then opens the main
                    // route with GoToAttention set to true.
                    LiveEventBus.get("finishPublishSucBefore", String::class.java)
                        .post("")
                    ARouter.getInstance().build("/app/main")
                        .withBoolean("GoToAttention", true)
                        .navigation()
                } else {
                    LiveEventBus.get("refreshCurrentPage", String::class.java)
                        .post("发布成功")
                    if (publishPetId.isNotBlank())
                        LiveEventBus.get("refreshAdoptClock", String::class.java)
                            .post("发布成功")
                }
            }
            // Every successful outcome ends here: the keyboard is hidden, RESULT_OK is set for the
            // caller, and the screen finishes.
            KeyboardHelper.hideKeyboard(binding.publishTopicRoot)
            setResult(Activity.RESULT_OK)
            finish()
        }
        // A failure only closes the dialog and shows the message; the screen stays open with all
        // selections intact.
        mViewModel.generalError.observe(this) {
            dismissLoadingDialog()
            toast(it)
        }
    }
}

/*
 * Shows one question post: it loads the post by postId through ArticleDetailModel, then either
 * swaps the screen to a status page (violation, deleted, under review, or failed review for anyone
 * but the author) or binds the title, body, images or video, tags, feature collections, counts and
 * like and favorite state. Taps in onClick go through loginOperate to view-model calls, whose
 * LiveData results come back to the observers in startObserve. Like and comment changes also
 * travel through the LiveEventBus keys "refreshPostLike" and "refreshCommentList", so events
 * posted elsewhere for the same post update this screen too. Most actions dereference postDetail,
 * which is set only by a detail result that passes the status checks. The share menu's actions
 * live in shareOperate.
 */
package com.zalreren.discover.ui.activity

import com.zalreren.common.vm.favoritePost
import com.zalreren.common.vm.praisePost
import com.zalreren.common.vm.requestCompare
import com.zalreren.common.vm.publishComment
import me.toptas.fancyshowcase.listener.OnViewInflateListener
import android.view.View
import com.zalreren.common.vm.deletePost
import android.net.Uri
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.umeng.socialize.bean.SHARE_MEDIA
import com.zalreren.common.entity.ArticleCommentBean
import com.zalreren.common.transition.TransitionHelper
import com.zalreren.common.entity.ArticleTagEntity
import com.zalreren.common.entity.CommentRefreshEntity
import com.zalreren.common.entity.LikeRefreshEntity
import com.zalreren.common.entity.TagBean
import com.zalreren.common.entity.TagCategoryBean
import com.zalreren.common.ui.fragment.MoreCommentFragment
import com.zalreren.common.vm.ArticleDetailModel
import com.zalreren.discover.R
import com.zalreren.discover.databinding.ActivityQuesDetailBinding
import com.zalreren.discover.ui.adapter.ArticleTagAdapter
import com.zalreren.discover.ui.view.QuesCommentDialog
import com.zalreren.discover.ui.view.QuesPraiseDialog
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.entity.EmbodyEntity
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.op.EmptyHintOp
import com.zalreren.pethelper.op.H5ToAppPathOp
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.op.ReportTypeOp
import com.zalreren.pethelper.op.ShareDefaultImgOp
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.PreviewUtil
import com.zalreren.pethelper.util.ClipboardUtil
import com.zalreren.pethelper.util.DealSinaContentUtil
import com.zalreren.pethelper.util.DialogUtil
import com.zalreren.pethelper.util.HtmlUtil
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.KeyboardHelper
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ShareUtil
import com.zalreren.pethelper.util.TextUtil
import com.zalreren.pethelper.util.TimeConvertUtil
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.changeInt
import com.zalreren.pethelper.util.ext.decodeImgUrl
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.dealNum
import com.zalreren.pethelper.util.ext.dealShareImg
import com.zalreren.pethelper.util.ext.dp2px
import com.zalreren.pethelper.util.ext.dp2pxToInt
import com.zalreren.pethelper.util.ext.screenWidth
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.invisible
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.isNullOrBlank
import com.zalreren.pethelper.util.ext.linearLayoutHorizontal
import com.zalreren.pethelper.util.ext.loginOperate
import com.zalreren.pethelper.util.ext.playVideo
import com.zalreren.pethelper.util.ext.setGone
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.view.goodview.GoodView
import com.zalreren.pethelper.view.popWindow.ShareOperate
import com.zalreren.pethelper.view.popWindow.SharePostDetailDialog

import me.toptas.fancyshowcase.FancyShowCaseQueue
import me.toptas.fancyshowcase.FancyShowCaseView

/**
 * Description: 问题详情
 */
@Route(path = "/discover/questionDetail")
class QuesDetailActivity : BaseActivity<ActivityQuesDetailBinding, ArticleDetailModel>() {

    /**
     * Read once, on first use, from the "postId" intent extra. An absent extra becomes "", and
     * that empty id is still sent to every request.
     */
    private val postId: String by lazy { intent.getStringExtra("postId") ?: "" }
    /**
     * Stays null until a detail result passes every status check in the postDetailResult observer.
     * A later rejected result returns before assignment and leaves the previous value in place.
     */
    private var postDetail : PostDetailBean? = null
    /**
     * 0 means not liked. praise1Ll flips it before sending, and postLikeRefresh posts its current
     * value.
     */
    private var upvoteStatus = 0            //点赞状态
    /**
     * Read inverted: a detail with isFavorite == 0 sets this to true. favoriteSuccess shows the
     * "+1" collected state while it is true and then negates it.
     */
    private var collected = false           //未收藏时为true
    /**
     * Seeded from postCommentCount, then kept locally by ±1 as comment events arrive, so the text
     * in scanTv stays current without a reload.
     */
    private var commentCount = 0L           //评论数
    /**
     * Seeded from postLikeCount and then changed by ±1 in the refreshPostLike handler.
     */
    private var likeCount = 0L              //点赞数

    /**
     * Both animators are created anew on each accepted detail result. Before the first one exists,
     * the favorite and like handlers would hit an uninitialised lateinit.
     */
    private lateinit var collectGoodView : GoodView
    private lateinit var praiseGoodView : GoodView
    /**
     * Built in the detail observer. answerLl checks isInitialized, so a tap before the first
     * successful load does nothing.
     */
    private lateinit var quesCommentDialog : QuesCommentDialog
    /**
     * Added only once, on the first accepted detail. The refreshCommentList handler calls into it
     * and so relies on that load having happened.
     */
    private lateinit var commentFragment : MoreCommentFragment
    /**
     * The fixed post type sent with every request, route and event filter on this screen.
     */
    private val publishType = PublishOp.QUESTION.publishType
    /**
     * Holds the text of the last comment sent until its success event is handled. It is carried in
     * the refresh event and cleared once the comment is inserted.
     */
    private var commentDraft = ""

    private val tagAdapter by lazy { ArticleTagAdapter() }
    /**
     * Reused on every tag result: cleared and refilled, then handed to the adapter.
     */
    private var tagEntities = ArrayList<ArticleTagEntity>()

    private var guideShowCase : FancyShowCaseQueue ?= null
    /**
     * Keeps the comment fragment from being added twice, because "refreshDetail" fetches the
     * detail again.
     */
    private var firstLoad = true

    override fun providerVMClass(): Class<ArticleDetailModel> = ArticleDetailModel::class.java

    override fun initData() {
        // The same fetch runs from loadErrorClick and from the "refreshDetail" event, and all of
        // them land in postDetailResult or postDetailError.
        mViewModel.getDetailByPostId(postId, publishType)
    }

    override fun initView() {
        observeEvents()
        initLoadSir(binding.csl)
        // Routes a tag tap by its kind. A topic entry opens the topic page with the post's
        // postTopicId, not the entry's own id. The adoption-card entry opens the adopt-clock page
        // with adoptClockFrom 0. Any other entry opens the tag page with its id.
        binding.quesFlagRv.linearLayoutHorizontal().bindAdapter(tagAdapter).addOnItemClickListener { _, _, position ->
            if (tagAdapter.data[position].isTopic){
                ARouter.getInstance().build("/discover/topicDetail")
                        .withString("topicId",postDetail!!.postTopicId)
                        .navigation()
            }else if (tagAdapter.data[position].isPushCard){
                ARouter.getInstance().build("/serve/adoptClock")
                        .withInt("adoptClockFrom",0)
                        .navigation()
            }else {
                ARouter.getInstance().build("/common/tagDetail")
                        .withString("tagId",tagAdapter.data[position].topicAndTopicId)
                        .navigation()
            }
        }
    }

    override fun loadErrorClick() {
        mViewModel.getDetailByPostId(postId, publishType)
    }

    override fun onClick() {
        binding.backIv.invoke {
            finish()
        }

        binding.shareLl.invoke {
            // The dialog's share actions dereference postDetail, so the menu opens only after a
            // detail is held. The edit and delete entries appear only when the signed-in user is
            // the post's author.
            if (postDetail != null){
                SharePostDetailDialog.newInstance()
                    .showEditDel(SPHelper.isSelf(postDetail!!.postUserId))
                    .setIShareOperate(shareOperate)
                    .setCurrentRewordStatus(0)
                    .repost(true)
                    .ques(true)
                    .show(supportFragmentManager,"SharePostDetailDialogTag")
            }
        }

        binding.praiseLl.invoke {
            // Opens only once a detail is held, because postDetail is dereferenced with !!.
            if (postDetail != null){
                QuesPraiseDialog(postDetail!!).show(supportFragmentManager,"QuesPraiseDialog")
            }
        }

        // The request carries no state. The favoriteSuccess observer decides from collected
        // whether the result means added or removed.
        binding.collectLl.invoke {
            loginOperate {
                mViewModel.favoritePost(postId, publishType)
            }
        }

        // The dialog's send callback starts the publish. The outcome arrives in sentCommentId or
        // commentSendError.
        binding.answerLl.invoke {
            loginOperate {
                if (::quesCommentDialog.isInitialized){
                    quesCommentDialog.show(supportFragmentManager, "QuesCommentDialog")
                }
            }
        }

        binding.inviteLl.invoke {
            loginOperate {
                ARouter.getInstance().build("/discover/inviteChooseUser")
                    .withString("postType", publishType)
                    .withString("postId", postId)
                    .navigation()
            }
        }

        // Updates optimistically: the status flips first and the new value is sent. For example, 0
        // becomes 1 and 1 is requested. The icon and count change only when the refreshPostLike
        // event posted from postLiked comes back.
        binding.praise1Ll.invoke {
            loginOperate {
                upvoteStatus = if (upvoteStatus == 0) 1 else 0
                mViewModel.praisePost(postId, publishType, upvoteStatus)
            }
        }
    }

    override fun startObserve() {
        super.startObserve()
        with(mViewModel){
            // The status checks run in a fixed order, and each rejection hides sharing and returns
            // before postDetail is set. This keeps the share and praise dialogs closed when no
            // post was accepted.
            postDetailResult.observe(this@QuesDetailActivity){
                if (it.postStatus == 2){
                    showViolation()
                    binding.shareLl.invisible()
                    return@observe
                }

                if (it.isDeleted == 1){
                    showDel(EmptyHintOp.POST_DETAIL_DELTE.hintStr)
                    binding.shareLl.invisible()     //该访问的帖子出问题了，没有对应的结果
                    return@observe
                }

                if (it.postAuditStatus == "0"){
                    showVideoAuditing()
                    binding.shareLl.invisible()
                    return@observe
                }

                // Review status "2" blocks everyone except the author. The author gets the full
                // page plus the failure banner.
                if (it.postAuditStatus == "2"){
                    if (!SPHelper.isSelf(it.postUserId)){
                        showVideoAuditFail()
                        binding.shareLl.invisible()
                        return@observe
                    }else{
                        binding.quesVideoAuditFailLl.visible()
                    }
                }

                this@QuesDetailActivity.postDetail = it
                // postDetail is assigned before this request goes out, because handleTagList reads
                // it with !!.
                mViewModel.requestCompare(publishType)

                if (firstLoad){
                    firstLoad = false
                    initCommentFragment()
                }

                // postContentType 0 is laid out as an image post. Every other value is treated as
                // a video whose cover is the first entry of postImage.
                if (it.postContentType == 0){
                    bindImages(it)
                }else{
                    bindVideo(it)
                }
                // When postChosen is "1", the ic_jx_big icon is placed before the title.
                binding.quesTitle
                    .append(it.postChosen == "1","",R.mipmap.ic_jx_big,40f,20f)
                    .setContent(it.postTitle)
                binding.quesContentTv.setContent(it.postContent)
                binding.quesContentTv.setGone(it.postContent.isNullOrBlank())
                bindFeaturePosts(it)

                commentCount = it.postCommentCount
                likeCount = it.postLikeCount
                upvoteStatus = it.upvoteAttitude
                binding.praiseTv.text = "${likeCount.dealNum()}赞"
                // Produces, for example, "12回答 · 340浏览", with both numbers formatted by dealNum.
                binding.scanTv.text = "${commentCount.dealNum()}回答" + " · ${it.postPageViews.dealNum()}浏览"

                // The inverted rule from the field: isFavorite 0 gives collected true, which
                // renders the not-yet-collected "收藏" state below.
                collected = it.isFavorite == 0
                //收藏、点赞动画
                collectGoodView = GoodView(this@QuesDetailActivity)
                praiseGoodView = GoodView(this@QuesDetailActivity)

                // The callback stores the text in commentDraft before publishing. The
                // getSentCommentId observer forwards that text in the refresh event, and the
                // refreshCommentList handler clears it once the comment is inserted.
                quesCommentDialog = QuesCommentDialog(it.postTitle){ comment ->
                    commentDraft = comment
                    // A guard against a null postDetail. In practice the dialog is built only
                    // after postDetail is set.
                    if (this@QuesDetailActivity.postDetail != null){
                        mViewModel.publishComment(postId, publishType, comment)
                    }
                }
                // Renders the stored state without animation. The "+1" effect plays only in the
                // refreshPostLike handler.
                binding.praise1Iv.setImageResource(if (upvoteStatus == 0) R.mipmap.ic_ques_unpraise else R.mipmap.ic_ques_praise)
                binding.praise1Tv.text = if (upvoteStatus == 0) "点赞" else "已点赞"
                binding.praise1Tv.setTextColor(getCol(if (upvoteStatus == 0) R.color.minor_text else R.color.colorPrimary))

                binding.collectIv.setImageResource(if (collected) R.mipmap.ic_ques_uncollect else R.mipmap.ic_ques_collect)
                binding.collectTv.text = if (collected) "收藏" else "已收藏"
                binding.collectTv.setTextColor(getCol(if (collected) R.color.minor_text else R.color.colorPrimary))
                showApiSuccess()

                // Runs on every accepted result, but the SPHelper flag makes the guide appear only
                // once per install.
                initGuide()

            }

            // A failed load shows the no-network page when isNoNetwork matches the error, and the
            // generic error page otherwise.
            postDetailError.observe(this@QuesDetailActivity){
                if (isNoNetwork(it)){
                    showNoNetwork()
                }else{
                    showApiError()
                }
            }

            tagCategories.observe(this@QuesDetailActivity){
                handleTagList(it)
            }

            postLiked.observe(this@QuesDetailActivity){
                postLikeRefresh(it)
            }

            favoriteSuccess.observe(this@QuesDetailActivity){
                // Decides from the state before the toggle. collected true means this request
                // added the favorite, so it shows "+1" and "已收藏". The flag is negated afterwards.
                if (collected){
                    collectGoodView.setText("+1")
                            .setTextColor(ContextCompat.getColor(this@QuesDetailActivity, R.color.accent_orange))
                            .show(binding.collectIv)
                    binding.collectIv.setImageResource(R.mipmap.ic_ques_collect)
                    binding.collectTv.text = "已收藏"
                    binding.collectTv.setTextColor(getCol(R.color.colorPrimary))
                }else{
                    collectGoodView.reset()
                    binding.collectIv.setImageResource(R.mipmap.ic_ques_uncollect)
                    binding.collectTv.text = "收藏"
                    binding.collectTv.setTextColor(getCol(R.color.minor_text))
                }
                collected = !collected
            }

            // After a successful delete, "refreshCurrentPage" is posted so listening screens can
            // reload before this one closes.
            postDeleted.observe(this@QuesDetailActivity){
                toast("删除成功")
                LiveEventBus.get("refreshCurrentPage", String::class.java).post("删除成功")
                finish()
            }

            sentCommentId.observe(this@QuesDetailActivity){
                // Sends the new comment id, the text kept in commentDraft, and the post author's
                // id, or "0" when no detail is held. This screen's own refreshCommentList handler
                // then inserts the comment. Other listeners for this key get the same event.
                LiveEventBus.get("refreshCommentList", CommentRefreshEntity::class.java).post(CommentRefreshEntity(false, it, commentDraft, postId, publishType, this@QuesDetailActivity.postDetail?.postUserId ?: "0"))
                toast("发布成功")
                quesCommentDialog.dismiss()
            }

            commentSendError.observe(this@QuesDetailActivity){
                toast("发布失败")
            }

            // Reply to shareOperate.edit. Both this and the error path close the loading dialog
            // that edit opened.
            editPostDetail.observe(this@QuesDetailActivity){
                dismissLoadingDialog()
                ARouter.getInstance().build("/publish/question")
                    .withSerializable("postEntity",it)
                    .navigation()
            }

            editPostDetailError.observe(this@QuesDetailActivity){
                dismissLoadingDialog()
                toast(it)
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        KeyboardHelper.hideKeyboard(binding.quesDetailRoot)
    }

    private fun initGuide(){
        // While the guide is shown, the status bar is made transparent. The completion listener
        // sets it back to white with dark font. The flag is saved right after show() is called,
        // not when the guide completes.
        if (!SPHelper.isGuidePost){
            ImmersionBar.with(this,false).apply {
                transparentStatusBar()
                fitsSystemWindows(true)
                statusBarDarkFont(true, 0.2f)
                init()
            }
            // Spotlights the share icon and closes on any touch. The inflate callback is left
            // empty, so the custom layout is shown as inflated.
            val view = FancyShowCaseView.Builder(this)
                .focusOn(binding.shareIv)
                .backgroundColor(getCol(R.color.transparent50))
                .closeOnTouch(true)
                .customView(R.layout.layout_post_share_guide, object : OnViewInflateListener {
                    override fun onViewInflated(view: View) {
                    }
                })
                .build()
            guideShowCase = FancyShowCaseQueue().add(view)
            guideShowCase!!.show()

            guideShowCase!!.setCompleteListener {
                ImmersionBar.with(this,false).apply {
                    fitsSystemWindows(true)
                    statusBarColor(com.zalreren.common.R.color.white)
                    statusBarDarkFont(true, 0.2f)
                    keyboardEnable(true)
                    init()
                }
            }

            SPHelper.isGuidePost = true
        }
    }

    private fun initCommentFragment(){
        // The fragment is placed in quesCommentContainer and owns the comment list. insertData and
        // delData are called on it from the comment event handler.
        commentFragment = MoreCommentFragment.newInstance(postId, publishType)
        supportFragmentManager.beginTransaction().add(R.id.quesCommentContainer,commentFragment).commit()
    }

    private fun bindImages(it : PostDetailBean){
        binding.quesVideoRoot.gone()
         // postImage holds comma-separated encoded URLs, and each one is decoded before display.
         if (it.postImage.isNullOrBlank()){
             binding.quesImgLayout.gone()
        }else{
             val imgList = it.postImage.split(",").map { s -> s.decodeImgUrl() }
             var images = imgList.toList()
             when {
                 images.isEmpty() -> {
                     binding.quesImgLayout.gone()
                 }
                 // At most nine images are shown. For example, twelve entries keep indices 0 to 8,
                 // and the preview receives the same trimmed list.
                 images.size > 9 -> {
                     images = images.subList(0,9)
                 }
             }
            binding.quesImgLayout.visible()
            binding.quesImgLayout.bindData(images)

            binding.quesImgLayout.setOnImageClickListener { rv, position ->
                PreviewUtil.postPreview(rv, images.toMutableList(), position)
            }

         }
    }

    private fun bindVideo(it: PostDetailBean){
        binding.quesImgLayout.gone()
        // For videos, the first entry is the cover URL. Its query parameters w, h and duration
        // describe the video.
        val imgList = it.postImage.split(",")
        binding.quesVideoRoot.visible()
        val uri = Uri.parse(imgList[0].decodeImgUrl())
        val videoWidth = uri.getQueryParameter("w") ?: "0"
        val videoHeight = uri.getQueryParameter("h") ?: "0"
        val duration = uri.getQueryParameter("duration") ?: ""
        // duration is read as seconds and sent to formatMs in milliseconds: "75" becomes 75000. A
        // missing value leaves the label empty.
        binding.quesVideoTime.text = if (duration.isNotBlank()) TimeConvertUtil.formatMs(duration.toLong()*1000) else ""
        binding.quesVideoCount.text = "${it.postPageViews.dealNum()}次播放"
        val layoutParams = binding.quesVideoRoot.layoutParams
        // An unknown size, where w or h is absent and falls back to "0", gets the same 16:9 box as
        // a landscape video.
        if (videoWidth == "0" || videoHeight == "0"){
            val cRealWidth = screenWidth - 24.dp2pxToInt
            // Integer math. On a 1080 px screen where 24dp is 72 px: 1008 / 16 = 63, and 63 * 9
            // gives a height of 567.
            val lpH = cRealWidth / 16 * 9
            layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT
            layoutParams.height = lpH
            binding.quesVideoRoot.layoutParams = layoutParams

            val coverParams = binding.quesVideoCover.layoutParams
            coverParams.width = LinearLayout.LayoutParams.MATCH_PARENT
            coverParams.height = lpH
            binding.quesVideoCover.layoutParams = coverParams
        }else{
            // Only width strictly greater than height counts as landscape. A square video falls to
            // the portrait branch.
            if (videoWidth.changeInt() > videoHeight.changeInt()){
                val cRealWidth = screenWidth - 24.dp2pxToInt
                val lpH = cRealWidth / 16 * 9
                layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT
                layoutParams.height = lpH
                binding.quesVideoRoot.layoutParams = layoutParams

                val coverParams = binding.quesVideoCover.layoutParams
                coverParams.width = LinearLayout.LayoutParams.MATCH_PARENT
                coverParams.height = lpH
                binding.quesVideoCover.layoutParams = coverParams

            }else{
                // Portrait uses 60% of the available width in a 3:4 box. For example, 1008 * 0.6 =
                // 604.8 becomes 604, then 604 / 3 * 4 = 804 px high.
                val realWidth = (screenWidth - 24.dp2px) * 0.6
                val realHeight = realWidth.toInt() / 3 *4
                layoutParams.width = realWidth.toInt()
                layoutParams.height = realHeight
                binding.quesVideoRoot.layoutParams = layoutParams

                val coverParams = binding.quesVideoCover.layoutParams
                coverParams.width = realWidth.toInt()
                coverParams.height = realHeight
                binding.quesVideoCover.layoutParams = coverParams
            }
        }

        ImageLoader.loadCenterCrop(this, imgList[0], binding.quesVideoCover)
        binding.quesVideoRoot.invoke {
            // The content type and review status are passed to playVideo, and the lambda runs the
            // player route. The player gets the cover's on-screen bounds for the transition and a
            // bean carrying only postId and the type.
            playVideo(postDetail!!.postContentType.toString(), postDetail!!.postAuditStatus, {
                ARouter.getInstance().build("/common/videoPlay")
                    .withParcelable("videoAnimal", TransitionHelper.getSourceViewParam(binding.quesVideoRoot))
                    .withSerializable("articleDetail", PostDetailBean(postId = postId, postType = publishType))
                    .navigation(this@QuesDetailActivity)
            })
        }
    }

    private fun bindFeaturePosts(detailBean: PostDetailBean){
        // The label names only the first collection. Several collections add "等", and tapping then
        // opens a picker instead of the single collection's page.
        if (detailBean.featurePostVos.isNotEmpty()){
            binding.embodyCl.root.visible()
            TextUtil.getBuilder("")
                .append(detailBean.featurePostVos[0].featureName).setForegroundColor(getCol(R.color.title_text)).setBold()
                .append(if (detailBean.featurePostVos.size == 1) " 收录了该内容" else " 等收录了该内容")
                .into(binding.embodyCl.nameText)
            binding.embodyCl.root.invoke {
                if (detailBean.featurePostVos.size == 1) {
                    ARouter.getInstance().build("/home/thematicDetail")
                        .withString("thematicId", detailBean.featurePostVos[0].featurePostFeatureId)
                        .withString("personType", detailBean.subjectInformationCategoryType)
                        .navigation()
                } else {
                    DialogUtil.showEmbodyPop(this@QuesDetailActivity, detailBean.subjectInformationCategoryType,
                        detailBean.featurePostVos.map { EmbodyEntity(it.featurePostFeatureId, it.featureName) },
                        binding.embodyCl.root)
                }
            }
        }else{
            binding.embodyCl.root.gone()
        }
    }

    private fun handleTagList(list: List<TagCategoryBean>){
        tagEntities.clear()
        // Topic and tags are listed only when the post has tag ids. The adoption card below is
        // added either way.
        if (postDetail!!.postTagId.isNotBlank()){
            if (!postDetail!!.topicTitle.isNullOrBlank()){
                // The topic entry, when the post has a topic title, is added first, so it leads
                // the row.
                tagEntities.add(ArticleTagEntity(true,false,postDetail!!.topicTitle,postDetail!!.postTopicId))
            }
            list.map {
                val tagData = it.tags
                //获取本文所有的标签
                val selectTag = arrayListOf<TagBean>()
                tagData.forEach { tag ->
                    if (postDetail!!.postTagId.contains(tag.tagId)){
                        selectTag.add(tag)
                    }
                }
                selectTag.forEachIndexed { index, tagBean ->
                    tagEntities.add(ArticleTagEntity(false,false,tagBean.tagName,tagBean.tagId))
                }
            }
        }
        // The adoption-card entry carries no text or id and is always last.
        if (postDetail!!.isAdoptMarkPost == 1){
            tagEntities.add(ArticleTagEntity(false,true,"",""))
        }
        tagAdapter.setList(tagEntities)
    }

    private fun postLikeRefresh(b : Boolean){
        // Posts the already-toggled upvoteStatus. This screen's own refreshPostLike handler then
        // updates the icon and the count.
        LiveEventBus.get("refreshPostLike", LikeRefreshEntity::class.java).post(LikeRefreshEntity(postId, upvoteStatus))
    }

    private fun observeEvents(){
        with(binding){
            LiveEventBus.get("refreshCommentList", CommentRefreshEntity::class.java).observe(this@QuesDetailActivity, Observer {
                // Events for other posts or other types are ignored. Events with this post id and
                // type are applied here whichever screen posted them.
                if (postId == it.postId && publishType == it.postType){
                    if (it.del){
                        // A deletion lowers the count by one and removes that comment id from the
                        // fragment.
                        commentCount -= 1
                        scanTv.text = "${commentCount.dealNum()}回答" + " · ${postDetail!!.postPageViews.dealNum()}浏览"
                        commentFragment.delData(it.commentId)
                    } else {
                        // Builds the inserted row from the signed-in user's SPHelper profile.
                        // Author flag "1" is set when the commenter is the post author, and "0"
                        // otherwise.
                        val commentBean = ArticleCommentBean(it.comment, it.commentId, it.postId, "", it.postType, SPHelper.getUserAvatar(), SPHelper.getUserId(), SPHelper.getUserNickname(), SPHelper.getUserGrowth(), if (SPHelper.getUserId() == it.postUserId) "1" else "0", isCreator = SPHelper.isCreator(), subjectInformationCategoryType = SPHelper.getUserCreatorType())
                        commentFragment.insertData(commentBean)
                        commentDraft = ""
                        commentCount += 1
                        scanTv.text = "${commentCount.dealNum()}回答" + " · ${postDetail!!.postPageViews.dealNum()}浏览"
                    }
                }
            })

            // Fetches the detail again. firstLoad keeps the comment fragment from being added
            // twice on the next result.
            LiveEventBus.get("refreshDetail", String::class.java).observe(this@QuesDetailActivity, Observer { mViewModel.getDetailByPostId(postId, publishType) })

                LiveEventBus.get("refreshPostLike", LikeRefreshEntity::class.java).observe(this@QuesDetailActivity, Observer {
                    if (it.targetId == postId){
                        // Any likeStatus above 0 means liked. It plays the "+1" animation and adds
                        // one to likeCount. Otherwise the animation resets and one is subtracted.
                        if (it.likeStatus > 0){
                            praiseGoodView.setText("+1")
                                    .setTextColor(ContextCompat.getColor(this@QuesDetailActivity, R.color.accent_orange))
                                    .show(praise1Iv)
                            praise1Iv.setImageResource(R.mipmap.ic_ques_praise)
                            praise1Tv.text = "已点赞"
                            praise1Tv.setTextColor(getCol(R.color.colorPrimary))
                            likeCount += 1
                        }else {
                            praiseGoodView.reset()
                            praise1Iv.setImageResource(R.mipmap.ic_ques_unpraise)
                            praise1Tv.text = "点赞"
                            praise1Tv.setTextColor(getCol(R.color.minor_text))
                            likeCount -= 1
                        }
                        praiseTv.text = "${likeCount.dealNum()}赞"
                    }
                })
        }
    }

    private fun postDel(){
        // Confirmation only. The positive button sends the delete, and postDeleted then closes the
        // screen. The negative block does nothing.
        DialogUtil.showMessageDialog(this,"是否删除当前${PublishOp.typeOf(publishType).publishName}", "删除", owner = this, posBlock = {
            mViewModel.deletePost(postId, publishType)
        }) {
        }
    }

    /**
     * Share menu actions. The menu is opened only with a held postDetail, so the !! dereferences
     * below rely on that. Every outward share and the poster refuse while review status is "2".
     */
    private val shareOperate = object: ShareOperate(){
        override fun shareWX() {
            if (postDetail!!.postAuditStatus == "2"){
                toast("审核未通过，请修改后再试")
                return
            }
            // Shares as a mini-program card with the body's HTML markup removed, an image taken
            // from postImage by dealShareImg, and the QA detail path with postId. The loading
            // dialog is dismissed by both the loading block and the completion block.
            ShareUtil.shareMini(this@QuesDetailActivity, SHARE_MEDIA.WEIXIN,postDetail!!.postWebUrl,postDetail!!.postTitle, HtmlUtil.replaceHtmlFlag(postDetail!!.postContent),dealShareImg(postDetail!!.postImage), H5ToAppPathOp.QA_DETAIL,postId,shareType = ShareDefaultImgOp.POST.type,
                showLoadingBlock = { dismissLoadingDialog() }) {
                dismissLoadingDialog()
            }
        }

        override fun shareWb() {
            if (postDetail!!.postAuditStatus == "2"){
                toast("审核未通过，请修改后再试")
                return
            }
            // Weibo gets an image share whose text comes from DealSinaContentUtil.shareQuestion
            // with the post's web URL.
            ShareUtil.shareImage(this@QuesDetailActivity,
                SHARE_MEDIA.SINA,
                dealShareImg(postDetail!!.postImage),
                DealSinaContentUtil.shareQuestion(postDetail!!.postWebUrl),
                showLoadingBlock = { dismissLoadingDialog() }
            ) {
                dismissLoadingDialog()
            }
        }

        override fun shareFriendCircle() {
            if (postDetail!!.postAuditStatus == "2"){
                toast("审核未通过，请修改后再试")
                return
            }
            ShareUtil.shareUrl(this@QuesDetailActivity, SHARE_MEDIA.WEIXIN_CIRCLE,postDetail!!.postWebUrl,postDetail!!.postTitle,postDetail!!.postContent,dealShareImg(postDetail!!.postImage),
                showLoadingBlock = { dismissLoadingDialog() }) {
                dismissLoadingDialog()
            }
        }

        override fun shareQQ() {
            if (postDetail!!.postAuditStatus == "2"){
                toast("审核未通过，请修改后再试")
                return
            }
            ShareUtil.shareUrl(this@QuesDetailActivity, SHARE_MEDIA.QQ,postDetail!!.postWebUrl,postDetail!!.postTitle,postDetail!!.postContent,dealShareImg(postDetail!!.postImage),
                showLoadingBlock = { dismissLoadingDialog() }) {
                dismissLoadingDialog()
            }
        }

        override fun shareQzone() {
            if (postDetail!!.postAuditStatus == "2"){
                toast("审核未通过，请修改后再试")
                return
            }
            ShareUtil.shareUrl(this@QuesDetailActivity, SHARE_MEDIA.QZONE,postDetail!!.postWebUrl,postDetail!!.postTitle,postDetail!!.postContent,
                dealShareImg(postDetail!!.postImage),
                showLoadingBlock = { dismissLoadingDialog() }
            ) {
                dismissLoadingDialog()
            }
        }

        override fun shareLink() {
            // Copies the web URL only when it is non-blank. With no URL, nothing is copied and no
            // toast is shown.
            if (!postDetail!!.postWebUrl.isNullOrBlank()){
                ClipboardUtil.copyText(this@QuesDetailActivity,postDetail!!.postWebUrl)
                toast(getString(com.zalreren.common.R.string.line_copy_suc))
            }
        }

        override fun repost() {
            ARouter.getInstance().build("/publish/repost")
                .withSerializable("postEntity", postDetail!!)
                .navigation()
        }

        override fun edit() {
            // The loading dialog stays up until editPostDetail or editPostDetailError answers.
            showLoadingDialog()
            mViewModel.getEditDetail(postId, publishType)
        }

        override fun report() {
            // Opens the report page only when the post has an author id. The target type comes
            // from ReportTypeOp for this post type.
            if (postDetail!!.postUserId.isNotBlank()){
                ARouter.getInstance().build("/common/report")
                    .withString("reportTargetId",postId)
                    .withString("reportTargetType",ReportTypeOp.typeOf(publishType).typeId)
                    .navigation()
            }
        }

        override fun del() {
            postDel()
        }

        override fun closeOrOpen(authorNow: Int) {
        }

        override fun noInteresting() {
            toast(getString(R.string.no_interesting))
        }

        override fun gotoPerson(){
            ARouterUtil.goToPerson(postDetail!!.postUserId,postDetail!!.postUserNickname)
        }

        override fun createPoster() {
            // The poster page gets the whole detail bean, under the same review-status rule as the
            // share targets.
            if (postDetail!!.postAuditStatus == "2"){
                toast("审核未通过，请修改后再试")
                return
            }
            ARouter.getInstance().build("/common/sharePoster")
                    .withSerializable("articleDetail",postDetail)
                    .navigation()
        }
    }

}

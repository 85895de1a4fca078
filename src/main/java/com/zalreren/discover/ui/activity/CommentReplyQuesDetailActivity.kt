/*
 * Shows a question post together with a single comment or reply thread, and sends new text to that
 * thread from a bottom input bar that switches between the soft keyboard and an emoji panel. The
 * post id and thread ids come from intent extras. initData asks ArticleDetailModel for the post.
 * onPostLoaded either stops on a blocked state or fills the header, media, collection banner and
 * tab. The tagCategories observer then builds the tag chips from the stored postDetail. The
 * keyboard flows, the emoji switch and the back key share one set of panel state, and
 * resetInputPanel returns all of it to closed.
 */
package com.zalreren.discover.ui.activity

import com.zalreren.common.vm.requestCompare
import android.net.Uri
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalreren.common.entity.ArticleTagEntity
import com.zalreren.common.transition.TransitionHelper
import com.zalreren.common.vm.ArticleDetailModel
import com.zalreren.discover.R
import com.zalreren.discover.databinding.ActivityCommentReplyQuesDetailBinding
import com.zalreren.discover.ui.adapter.ArticleTagAdapter
import com.zalreren.discover.ui.fragment.CommentReplyCommentDetailFragment
import com.zalreren.discover.ui.fragment.CommentReplyReplyDetailFragment
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.entity.EmbodyEntity
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.op.EmptyHintOp
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.util.DialogUtil
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.KeyboardHelper
import com.zalreren.pethelper.util.PreviewUtil
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.TextUtil
import com.zalreren.pethelper.util.TimeConvertUtil
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.changeInt
import com.zalreren.pethelper.util.ext.clear
import com.zalreren.pethelper.util.ext.dealNum
import com.zalreren.pethelper.util.ext.decodeImgUrl
import com.zalreren.pethelper.util.ext.dp2px
import com.zalreren.pethelper.util.ext.dp2pxToInt
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.initClipTabAndVp2
import com.zalreren.pethelper.util.ext.invisible
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.isNullOrBlank
import com.zalreren.pethelper.util.ext.linearLayoutHorizontal
import com.zalreren.pethelper.util.ext.loginOperate
import com.zalreren.pethelper.util.ext.obtainText
import com.zalreren.pethelper.util.ext.playVideo
import com.zalreren.pethelper.util.ext.screenWidth
import com.zalreren.pethelper.util.ext.setGone
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.view.keyboard.KeyboardX
import com.zalreren.pethelper.view.keyboard.currentScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@Route(path = "/discover/commentReplyQuestionDetail")
class CommentReplyQuesDetailActivity : BaseActivity<ActivityCommentReplyQuesDetailBinding, ArticleDetailModel>() {

    /**
     * A missing extra becomes an empty string; setupTabs treats empty as absent.
     */
    private val commentReplyTypeLazy by lazy { intent.getStringExtra("replyType") ?: "" }
    private val replyIdLazy by lazy { intent.getStringExtra("replyID") ?: "" }

    /**
     * The same question type is passed to the detail load, the retry and requestCompare.
     */
    private val publishType: String = PublishOp.QUESTION.publishType

    private val tagAdapterLazy by lazy { ArticleTagAdapter() }

    /**
     * Rebuilt by the tagCategories observer and handed whole to the tag adapter.
     */
    private var articleTags: ArrayList<ArticleTagEntity> = arrayListOf()

    /**
     * Holds exactly one fragment after setupTabs; the comment button only ever talks to index 0.
     */
    private val tabFragments: MutableList<Fragment> = ArrayList()

    private val keyboardXLazy by lazy { KeyboardX() }
    /**
     * Lets the first hint event through without opening the keyboard; later events open it.
     */
    private var isFirstEdit = true

    override fun useImmersionBar(): Boolean = false

    /**
     * Stays null until a post passes every status check in onPostLoaded; the tag observer and
     * video click dereference it with !!.
     */
    private var postDetail: PostDetailBean? = null

    /**
     * Sets a white status bar with dark icons, since useImmersionBar returns false and the base
     * setup is skipped.
     */
    override fun initView() {
        val immersionBar = ImmersionBar.with(this, false)
        immersionBar.fitsSystemWindows(true)
        immersionBar.statusBarColor(R.color.white)
        immersionBar.statusBarDarkFont(true, 0.2f)
        immersionBar.init()

        observeEvents()

        initLoadSir(binding.csl)

        // The tag kind picks the route: a topic chip opens the post's topic, the adopt-mark chip
        // opens the adopt clock with source 0, and any other chip opens the tag by its own id.
        binding.quesFlagRv.linearLayoutHorizontal().bindAdapter(tagAdapter).addOnItemClickListener { _, _, position ->
            if (tagAdapter.data[position].isTopic) {
                ARouter.getInstance().build("/discover/topicDetail").withString("topicId", postDetail!!.postTopicId).navigation()
            } else if (tagAdapter.data[position].isPushCard) {
                ARouter.getInstance().build("/serve/adoptClock").withInt("adoptClockFrom", 0).navigation()
            } else {
                ARouter.getInstance().build("/common/tagDetail").withString("tagId", tagAdapter.data[position].topicAndTopicId).navigation()
            }
        }
        binding.commentBtn.invoke {

            // Text is only sent once loginOperate lets the block run; the field is then cleared
            // and the panel and keyboard closed so the next entry starts fresh.
            loginOperate {
                if (tabFragments.isNotEmpty()) {
                    val fragment = tabFragments[0]
                    // The fragment type set in setupTabs decides whether the text becomes a
                    // top-level comment or a reply.
                    if (fragment is CommentReplyCommentDetailFragment) {
                        fragment.insertComment(binding.commentEt.obtainText())
                    }
                    if (fragment is CommentReplyReplyDetailFragment) {
                        fragment.insertReply(binding.commentEt.obtainText())
                    }
                    binding.commentEt.clear()
                    resetInputPanel()
                }
            }
        }
        setupKeyboardListeners()
    }

    /**
     * Puts the input bar back to its idle state: the switch icon is reset to emoji and hidden, the
     * panel closed and the keyboard hidden. It is used after sending and on back.
     */
    private fun resetInputPanel() {
        binding.switchIv.setImageResource(R.mipmap.ic_emoji)
        binding.switchIv.gone()
        binding.panelRoot.close()
        KeyboardHelper.hideKeyboard(binding.commentEt)
    }

    /**
     * Coordinates three things: keyboard visibility, keyboard height and the switch icon's
     * selected flag, where selected means the emoji panel is in use.
     */
    private fun setupKeyboardListeners() {

        // When the keyboard hides while emoji mode is off, the panel and switch are closed; in
        // emoji mode the panel must stay open even though the keyboard went away.
        keyboardX.visibleFlow().onEach { isVisible -> if (!isVisible && !binding.switchIv.isSelected) {
            binding.panelRoot.close()
            binding.switchIv.gone()
        } }.launchIn(binding.panelRoot.currentScope)

        // The switch only appears once the keyboard reports a real height, so it is never shown
        // for a zero-height keyboard.
        keyboardX.heightFlow().onEach { height -> if (height > 0) binding.switchIv.visible() }.launchIn(binding.panelRoot.currentScope)

        // Tapping the field always leaves emoji mode first, so that the visibility flow above can
        // close the panel later.
        binding.commentEt.invoke {
            binding.switchIv.isSelected = false
            binding.switchIv.setImageResource(R.mipmap.ic_emoji)
            if (!keyboardX.isKeyboardShow()) {
                keyboardX.showKeyboard(it)
            }
        }

        // Toggling to selected opens the panel, builds the emoji view for the field and forces the
        // keyboard down. Toggling back shows the keyboard and restores the emoji icon.
        binding.switchIv.invoke {
            it.isSelected = !it.isSelected
            if (it.isSelected) {
                binding.switchIv.setImageResource(R.mipmap.ic_keyboard)
                binding.panelRoot.open()
                binding.emojiView.createView(this@CommentReplyQuesDetailActivity, binding.commentEt)
                if (keyboardX.isKeyboardShow()) {
                    keyboardX.forceHideKeyboard(it)
                }
            } else {
                keyboardX.showKeyboard(binding.commentEt)
                binding.switchIv.setImageResource(R.mipmap.ic_emoji)
            }
        }
    }

    private val commentIdLazy by lazy { intent.getStringExtra("articleCommentId") ?: "" }
    private val commentId: String get() = commentIdLazy
    private val commentReplyType: String get() = commentReplyTypeLazy
    private val replyId: String get() = replyIdLazy

    /**
     * Builds one tab. A reply thread is used only when both replyType and replyID are non-empty;
     * otherwise the comment thread for articleCommentId is shown. The list is cleared first, so
     * repeated loads never stack fragments.
     */
    private fun setupTabs() {
        tabFragments.clear()
        val titles = arrayListOf("回答")
        if (commentReplyType.isNotEmpty() && replyId.isNotEmpty()) {
            tabFragments.add(CommentReplyReplyDetailFragment.newInstance(commentId, commentReplyType, replyId))
        } else {
            tabFragments.add(CommentReplyCommentDetailFragment.newInstance(commentId))
        }
        initClipTabAndVp2(this, tabFragments, titles, binding.dyTab, binding.dyVp, false)
    }

    private val tagAdapter: ArticleTagAdapter get() = tagAdapterLazy

    /**
     * Retry from the error page repeats the same load as initData.
     */
    override fun loadErrorClick() {
        mViewModel.getDetailByPostId(postId, publishType)
    }

    override fun initData() {
        mViewModel.getDetailByPostId(postId, publishType)
    }

    override fun startObserve() {
        super.startObserve()
        mViewModel.postDetailResult.observe(this) { articleDetail -> onPostLoaded(articleDetail) }
        // The error message decides the page shown: a no-network message gets the offline page,
        // and anything else gets the general error page.
        mViewModel.postDetailError.observe(this) { msg ->
            if (isNoNetwork(msg)) {
                showNoNetwork()
            } else {
                showApiError()
            }
        }

        // The chips are only rebuilt when the post has tag ids. The topic chip comes first if
        // there is a topic title, then every category tag whose tagId occurs in the postTagId
        // string. An adopt-mark post then gets one extra chip with empty text and id.
        mViewModel.tagCategories.observe(this) { list ->
            if (postDetail!!.postTagId.isNotBlank()) {
                articleTags.clear()
                if (!postDetail!!.topicTitle.isNullOrBlank()) {
                    articleTags.add(ArticleTagEntity(true, false, postDetail!!.topicTitle, postDetail!!.postTopicId))
                }
                for (it in list) {
                    it.tags.filter { tagBean -> postDetail!!.postTagId.contains(tagBean.tagId) }.forEach { tagBean ->
                        articleTags.add(ArticleTagEntity(false, false, tagBean.tagName, tagBean.tagId))
                    }
                }
            }
            if (postDetail!!.isAdoptMarkPost == 1) {
                articleTags.add(ArticleTagEntity(false, true, "", ""))
            }
            tagAdapter.setList(articleTags)
        }
    }

    /**
     * Both events are bound to this activity's lifecycle, so they stop arriving once it is
     * destroyed.
     */
    private fun observeEvents() {

        LiveEventBus.get("commentReplayDetailFinish", String::class.java)
            .observe(this) { finish() }

        // The payload becomes the field's hint, so the thread fragment can retarget the input.
        LiveEventBus.get("CommentReplayDetailEditUI", String::class.java)
            .observe(this) {
                binding.commentEt.hint = it
                if (isFirstEdit) {
                    isFirstEdit = false
                } else {
                    KeyboardHelper.showKeyboard(binding.commentEt)
                }
            }
    }

    private val postId: String by lazy { intent.getStringExtra("postId") ?: "" }


    /**
     * The checks run in a fixed order: violation (status 2), deleted, under audit ("0"), then
     * audit failed ("2"). Each blocked case shows its page, hides the title bar's right view and
     * returns before postDetail is set. An owner of a failed post still sees the content, with the
     * failure banner shown.
     */
    private fun onPostLoaded(articleDetail: PostDetailBean) {
        with(binding) {

            if (articleDetail.postStatus == 2) {
                showViolation()
                quesBar.rightView.invisible()
                return
            }

            if (articleDetail.isDeleted == 1) {
                showDel(EmptyHintOp.POST_DETAIL_DELTE.hintStr)
                quesBar.rightView.invisible()
                return
            }
            if (articleDetail.postAuditStatus == "0") {
                showVideoAuditing()
                quesBar.rightView.invisible()
                return
            }

            if (articleDetail.postAuditStatus == "2") {
                if (!SPHelper.isSelf(articleDetail.postUserId)) {
                    showVideoAuditFail()
                    quesBar.rightView.invisible()
                    return
                }
                quesVideoAuditFailLl.visible()
            }

            // Stored before requestCompare, so a tag list that arrives afterwards finds a post to
            // read from.
            postDetail = articleDetail
            mViewModel.requestCompare(publishType)

            // Content type 0 is image-text; every other value is treated as video.
            if (articleDetail.postContentType == 0) {//图文
                setImageLayout(articleDetail)
            } else {//视频
                setVideoLayout(articleDetail)
            }

            quesTitle.append(articleDetail.postChosen == "1", "", R.mipmap.ic_jx_big, 40.0f, 20.0f).setContent(articleDetail.postTitle)
            praiseTv.text = "${articleDetail.postLikeCount.dealNum()}赞"
            scanTv.text = "${articleDetail.postCommentCount.dealNum()}回答 · ${articleDetail.postPageViews.dealNum()}浏览"

            quesContentTv.setContent(articleDetail.postContent)
            quesContentTv.setGone(articleDetail.postContent.isNullOrBlank())


            setInclude(articleDetail)

            setupTabs()
            showApiSuccess()

            // The app bar collapses half a second after the content is shown, so the thread gets
            // more of the screen at first.
            android.os.Handler().postDelayed({ appBar.setExpanded(false) }, 500)

        }
    }

    /**
     * The image string is comma-separated. Each entry is decoded, and at most the first nine are
     * shown; for example, 12 entries show entries 0 to 8. Preview opens the same capped list at
     * the tapped position.
     */
    private fun setImageLayout(articleDetail : PostDetailBean) {
        with(binding) {
            quesVideoRoot.gone()
            if (articleDetail.postImage.isNullOrBlank()) {
                quesImgLayout.gone()
            } else {
                var images = articleDetail.postImage.split(",").map { it.decodeImgUrl() }
                if (images.isEmpty()) {
                    quesImgLayout.gone()
                } else if (images.size > 9) {
                    // 最多展示 9 张
                    images = images.subList(0, 9)
                }
                quesImgLayout.visible()
                quesImgLayout.bindData(images)
                quesImgLayout.setOnImageClickListener { rv, position ->
                    PreviewUtil.postPreview(rv, images.toMutableList(), position)
                }
            }
        }
    }

    /**
     * The first comma entry is the video cover, and its query string carries w, h and duration,
     * with duration in seconds and converted to milliseconds for the time label.
     */
    private fun setVideoLayout(articleDetail : PostDetailBean) {
        with(binding) {

            quesImgLayout.gone()
            val postImageList = articleDetail.postImage.split(",")
            quesVideoRoot.visible()
            val decodeStr = postImageList[0].decodeImgUrl()
            val uri = Uri.parse(decodeStr)
            val w = uri.getQueryParameter("w") ?: "0"
            val h = uri.getQueryParameter("h") ?: "0"

            val _duration = uri.getQueryParameter("duration") ?: ""

            quesVideoTime.text = if (_duration.isNotBlank()) TimeConvertUtil.formatMs(_duration.toLong() * 1000) else ""

            quesVideoCount.text = "${articleDetail.postPageViews.dealNum()}次播放"

            val params: ViewGroup.LayoutParams = quesVideoRoot.getLayoutParams()
            // Size is only derived when both w and h are present. Landscape (w greater than h)
            // uses the full width and 16:9; taller or square videos take 60% of the width at 3:4.
            // The cover view always matches the root.
            if (w != "0" && h != "0") {// 同时存在才设置 ！！！
                if (w.changeInt() > h.changeInt()) {
                    // Integer division truncates, e.g. 1080px screen, 24dp = 72px: (1080 - 72) /
                    // 16 * 9 = 63 * 9 = 567px.
                    val panelHeight = (screenWidth - 24.dp2pxToInt) / 16 * 9
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT
                    params.height = panelHeight
                    quesVideoRoot.setLayoutParams(params)
                    val videoImage = quesVideoCover.layoutParams
                    videoImage.width = ViewGroup.LayoutParams.MATCH_PARENT
                    videoImage.height = panelHeight
                    quesVideoCover.layoutParams = videoImage
                } else {
                    val bfb = 0.6
                    // E.g. 1080px screen and 24dp = 72px: (1080 - 72) * 0.6 = 604.8, so 604; 604 /
                    // 3 * 4 = 201 * 4 = 804px tall.
                    val panelWidth = ((screenWidth - 24.dp2px) * bfb).toInt()
                    val panelHeight = panelWidth / 3 * 4
                    params.width = panelWidth
                    params.height = panelHeight
                    quesVideoRoot.setLayoutParams(params)
                    val videoImage = quesVideoCover.layoutParams
                    videoImage.width = panelWidth
                    videoImage.height = panelHeight
                    quesVideoCover.layoutParams = videoImage
                }
            } else {
                // Missing size data falls back to the same full-width 16:9 box as landscape.
                val panelHeight = (screenWidth - 24.dp2pxToInt) / 16 * 9
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                params.height = panelHeight
                quesVideoRoot.setLayoutParams(params)
                val videoImage = quesVideoCover.layoutParams
                videoImage.width = ViewGroup.LayoutParams.MATCH_PARENT
                videoImage.height = panelHeight
                quesVideoCover.layoutParams = videoImage
            }

            ImageLoader.loadCenterCrop(this@CommentReplyQuesDetailActivity, postImageList[0], quesVideoCover)
            quesVideoRoot.invoke {
                // playVideo receives the content type and audit status; the player opens with the
                // cover's position for the transition and the whole post.
                playVideo(postDetail!!.postContentType.toString(), postDetail!!.postAuditStatus, {
                    ARouter.getInstance().build("/common/videoPlay").withParcelable("videoAnimal", TransitionHelper.getSourceViewParam(quesVideoRoot)).withSerializable("articleDetail", postDetail).navigation(this@CommentReplyQuesDetailActivity)
                })
            }

        }

    }

    /**
     * Shows the collection banner only when the post belongs to at least one collection. One
     * collection opens its page directly. Several show the first name with a suffix meaning "and
     * others" and open a picker listing all of them.
     */
    private fun setInclude(articleDetail : PostDetailBean) {
        with(binding) {
            if (articleDetail.featurePostVos.isNotEmpty()) {
                embodyCl.root.visible()
                TextUtil.getBuilder("")
                    .append(articleDetail.featurePostVos[0].featureName)
                    .setForegroundColor(getCol(R.color.title_text))
                    .setBold().append(if (articleDetail.featurePostVos.size == 1) " 收录了该内容" else " 等收录了该内容")
                    .into(embodyCl.nameText)
                embodyCl.root.invoke {
                    if (articleDetail.featurePostVos.size == 1) {
                        ARouter.getInstance().build("/home/thematicDetail")
                            .withString("thematicId", articleDetail.featurePostVos[0].featurePostFeatureId)
                            .withString("personType", articleDetail.subjectInformationCategoryType)
                            .navigation()
                    } else {
                        DialogUtil.showEmbodyPop(
                            this@CommentReplyQuesDetailActivity,
                            articleDetail.subjectInformationCategoryType,
                            articleDetail.featurePostVos.map { mapVal ->
                                EmbodyEntity(mapVal.featurePostFeatureId, mapVal.featureName)
                            } as ArrayList<EmbodyEntity>,
                            embodyCl.root
                        )
                    }
                }
            } else {
                embodyCl.root.gone()
            }
        }
    }


    override fun providerVMClass(): Class<ArticleDetailModel> = ArticleDetailModel::class.java

    /**
     * Back first closes an open emoji panel and the keyboard. Only a second press, with the panel
     * closed, finishes the activity.
     */
    override fun onBackPressed() {
        if (binding.panelRoot.isOpen()) {
            resetInputPanel()
        } else {
            finish()
        }
    }


    private val keyboardX: KeyboardX get() = keyboardXLazy
}

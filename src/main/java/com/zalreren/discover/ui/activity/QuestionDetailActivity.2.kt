/*
 * Shows one question or idle-item post, chosen by the "postId" extra, and lets the user comment on
 * it, like it, save it, follow its author and share it. initData and loadErrorClick ask
 * ArticleDetailModel for the post, and the postDetail observer fills the header, images, tags and
 * bottom bar from the DetailBean it gets back. Clicks go through one throttled handler that calls
 * view-model actions, and their results come back through the LiveData observers registered in
 * startObserve. Those observers update local state (commentCount, upvoteCount, isPraised,
 * isCollected) and rebuild the tab titles through clipAdapter, which stays null until
 * buildViewPager runs after the first successful load. LiveEventBus links this screen with others:
 * it listens on "refreshCommentList" and "refreshDetail" and posts "refreshCurrentPage" and
 * "refreshPostLike".
 */
package com.zalreren.discover.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.umeng.socialize.UMShareAPI
import com.zalreren.common.entity.ArticleCommentBean
import com.zalreren.common.entity.DetailBean
import com.zalreren.common.entity.LikeRefreshEntity
import com.zalreren.common.entity.TagBean
import com.zalreren.discover.R
import com.zalreren.discover.entity.ArticleTagBean
import com.zalreren.discover.ui.adapter.TagAdapter
import com.zalreren.discover.ui.fragment.MoreCommentFragment
import com.zalreren.discover.ui.fragment.PraiseFragment
import com.zalreren.discover.vm.ArticleDetailModel
import com.zalreren.pethelper.app.dealNum
import com.zalreren.pethelper.app.dealPosterSource
import com.zalreren.pethelper.app.decodeImgUrl
import com.zalreren.pethelper.app.getLevel
import com.zalreren.pethelper.app.isNoNetwork
import com.zalreren.pethelper.app.toast
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.entity.EmbodyBean
import com.zalreren.pethelper.op.EmptyHintOp
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.util.DialogUtil
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.KeyboardHelper
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.bindAdapter
import com.zalreren.pethelper.util.clicksThrottleFirst
import com.zalreren.pethelper.util.linearLayoutHorizontal
import com.zalreren.pethelper.util.ktx.ext.gone
import com.zalreren.pethelper.util.ktx.ext.invisible
import com.zalreren.pethelper.util.ktx.ext.isVisible
import com.zalreren.pethelper.util.ktx.ext.setGone
import com.zalreren.pethelper.util.ktx.ext.setVisible
import com.zalreren.pethelper.util.ktx.ext.visible
import com.zalreren.pethelper.view.goodview.GoodView
import com.zalreren.pethelper.view.tab.adapter.ClipAdapter
import com.zalreren.pethelper.view.viewPager.CommonViewPagerAdapter

import com.zalreren.pethelper.util.TextUtil
import com.zalreren.pethelper.util.ext.changeInt
import com.zalreren.pethelper.util.ext.isNullOrBlank
import com.vansz.glideimageloader.GlideImageLoader
import com.hitomi.tilibrary.style.index.NumberIndexIndicator
import com.hitomi.tilibrary.transfer.TransferConfig
import com.hitomi.tilibrary.transfer.Transferee

import kotlinx.android.synthetic.main.activity_question_detail.*

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

import net.lucode.hackware.magicindicator.ViewPagerHelper

/**
 * @Description: 问题详情页
 */
@Route(path = "/discover/questionDetail")
class QuestionDetailActivity : BaseActivity<ArticleDetailModel>() {

    /**
     * Set from the post's tag id string on each successful load. It picks the page title, the
     * input hint, the first tab's prefix, and whether topics are fetched.
     */
    private var isComment = false
    /**
     * Read once on first use; a missing extra gives an empty id.
     */
    private val postId: String by lazy { intent.getStringExtra("postId") ?: "" }
    private val publishType: String = PublishOp.QUESTION.publishType

    /**
     * Both flags start as "flag value == 0" from the detail. The proPraise and favorite observers
     * flip them after each successful toggle.
     */
    private var isPraised = false
    private var isCollected = false

    private lateinit var praiseGoodView: GoodView
    private lateinit var collectGoodView: GoodView

    /**
     * Stays null until the first normal post is delivered; the title-bar menu does nothing while
     * it is null.
     */
    private var detailBean: DetailBean? = null
    /**
     * Seeded from the detail, then moved by one on local events instead of being fetched again.
     * The tab titles are always rebuilt from these two values.
     */
    private var commentCount: Long = 0
    private var upvoteCount: Long = 0
    /**
     * Created only in buildViewPager. Its non-null value is what stops the pager from being built
     * a second time.
     */
    private var clipAdapter: ClipAdapter? = null
    private val tagAdapter: TagAdapter by lazy { TagAdapter() }
    /**
     * Full-screen image viewer shared by all image clicks; it is destroyed in onDestroy.
     */
    private val dialogHelper: Transferee by lazy { Transferee.getDefault(this) }

    private var postWebUrl = ""
    private var postUserId = ""
    private var tagId = ""
    /**
     * Holds the text being published so the comment observer can build a local record from it. It
     * is reset to empty on both success and failure.
     */
    private var draftComment = ""
    /**
     * Both lists are cleared and rebuilt on each postTopics emission that has a non-blank tagId.
     */
    private var articleTags = arrayListOf<ArticleTagBean>()
    private var tagBeans = arrayListOf<TagBean.Tag>()

    private var callbackListener = QuestionDetailShareOperate(this)

    override fun getLayoutResId(): Int = R.layout.activity_question_detail

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // Each event on this key counts as one comment removed. The count drops by one and both
        // titles are rebuilt, so 12 comments becomes "… 11".
        LiveEventBus.get("refreshCommentList", String::class.java)
            .observe(this, Observer {
                commentCount -= 1
                clipAdapter!!.refreshTitles(
                    arrayListOf(
                        "${if (isComment) "评论 " else "问答 "}${commentCount.dealNum()}",
                        "点赞 ${upvoteCount.dealNum()}"
                    )
                )
            })
        // Any event on this key reloads the whole post with the same id and type.
        LiveEventBus.get("refreshDetail", String::class.java)
            .observe(this, Observer {
                mViewModel.fetchPost(postId, publishType)
            })

        initLoadSir(csl)

        // Every listed view shares one handler that chooses its action by the view's id.
        bindClickListeners(
            proBar.rightView,
            attentionAtt,
            recommendLl,
            praiseLl,
            collectLl,
            detailRecommendBtn,
            queTopicLl,
            proCiv,
            recommendEt
        )
        // Tapping a tag opens the common tag-detail route with that tag's id.
        proFlagRv.linearLayoutHorizontal().bindAdapter(tagAdapter).setOnItemClickListener { _, _, position ->
            val tagBean = tagAdapter.data[position]
            ARouter.getInstance()
                .build("/common/tagDetail")
                .withString("tagId", tagBean.id)
                .navigation()
        }

        observeKeyboardVisibility()
    }

    override fun providerVMClass(): Class<ArticleDetailModel> = ArticleDetailModel::class.java

    /**
     * Each view gets a throttled click stream, so rapid repeat taps collapse into one. The
     * title-bar right view is matched by its runtime id, because it has no R.id constant here.
     */
    private fun bindClickListeners(vararg views: View) {
        val bind: (View) -> Unit = { view ->
            view.clicksThrottleFirst()
                .subscribe {
                    when (view.id) {
                        proBar.rightView.id -> {
                            // Ignores menu taps until a post has loaded, because the popup needs
                            // postUserId.
                            if (detailBean== null) return@subscribe
                            // The last argument is true when the viewer wrote the post; it is
                            // computed by comparing the stored user id.
                            val popView = DialogUtil.showTitleBarDetailPop(this@QuestionDetailActivity, postUserId, true, true, postUserId == SPHelper.getUserId())
                            popView.setNoPopOpt {
                                // Delete and Complaint show a loading dialog and wait for the
                                // view-model result. A successful delete ends in the delPost
                                // observer, which closes this screen.
                                when (this) {
                                    is PetHelperPopViewOp.Delete -> {
                                        mViewModel.delPost(postId)
                                        showLoadingDialog()
                                    }
                                    is PetHelperPopViewOp.Complaint -> {
                                        mViewModel.report(postId)
                                        showLoadingDialog()
                                    }
                                    is PetHelperPopViewOp.Share -> {
                                        clickArticleShare(view, postWebUrl, callbackListener)
                                    }
                                }
                            }
                        }
                        R.id.attentionAtt -> mViewModel.follow(postUserId, mViewModel.proAttention_)
                        // Switches between page 0 (comments) and page 1 (likes) without animation.
                        R.id.recommendLl -> {
                            proVp.setCurrentItem(
                                if (proVp.currentItem == 0) {
                                    1
                                } else {
                                    0
                                }, false
                            )
                        }
                        R.id.praiseLl -> mViewModel.switchPraise(postId, publishType, praiseIv)
                        R.id.collectLl -> mViewModel.favorite(postId, collectIv)
                        R.id.detailRecommendBtn -> {
                            KeyboardHelper.showKeyboard(recommendEt)
                        }
                        R.id.queTopicLl -> {
                            ARouter.getInstance()
                                .build(DISCOVER_TOPIC_DETAIL_PAGE)
                                .withString("topicId", detailBean?.topicId?:"")
                                .navigation()
                        }
                        R.id.proCiv -> {
                            startUserInfoPage(postUserId)
                        }
                        // Checks the login state first. The entered text is then stored in
                        // draftComment before publishing, so the comment observer can show it
                        // locally.
                        R.id.recommendEt -> {
                            SPHelper.getUserId()
                                .toJumpPageIfTokenValidWithLogin {
                                    replyContext_.postWithLogin {
                                        draftComment = this
                                        mViewModel.publishComment(
                                            this,
                                            postId,
                                            postUserId,
                                            publishType
                                        )
                                    }
                                }
                        }
                    }
                }
        }
        views.forEach { bind(it) }
    }

    /**
     * Detects the soft keyboard from layout changes by comparing the content root's bottom with
     * the visible frame's bottom. The threshold is 100 dp; at density 3 that is 300 px, so an 800
     * px gap counts as showing.
     */
    private fun observeKeyboardVisibility() {
        val rootView = window.decorView.findViewById<View>(android.R.id.content)
        val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val r = Rect()
            rootView.getWindowVisibleDisplayFrame(r)
            val heightDiff = rootView.bottom - r.bottom
            val threshold = 100 * rootView.resources.displayMetrics.density
            val isKeyboardShowing = heightDiff > threshold
            // The delay of 100 ms applies the change after the layout pass. While the keyboard
            // shows, bottomLl is hidden and detailRecommendBtn is shown; when it hides, the
            // reverse happens.
            rootView.postDelayed({
                bottomLl.setGone(isKeyboardShowing)
                (isKeyboardShowing).let {
                    detailRecommendBtn.setGone(!it)
                }
            }, 100)
        }
        rootView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    override fun initData() {
        mViewModel.fetchPost(postId, publishType)
    }

    /**
     * 重新加载
     */
    override fun loadErrorClick() {
        mViewModel.fetchPost(postId, publishType)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes activity results on to UMShareAPI so share callbacks can finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        // Frees the image viewer and the share API before the base teardown.
        dialogHelper.destroy()
        UMShareAPI.get(this).release()
        super.onDestroy()
    }

    @SuppressLint("SetTextI18n", "RestrictedApi", "CheckResult")
    override fun startObserve() {
        super.startObserve()
        mViewModel.apply {

            // A postStatus of 2 shows the violation state and an isDeleted of 1 shows the deleted
            // hint. Both hide the bottom bar and the menu and stop before any field is bound.
            postDetail.observe(this@QuestionDetailActivity, Observer {
                if (it.postStatus ==2){
                    showViolation()
                    bottomLayout.gone()
                    proBar.rightView.invisible()
                    return@Observer
                }else{
                    if (it.isDeleted == 1){
                        showDel(EmptyHintOp.POST_DETAIL_DELTE.hintStr)
                        bottomLayout.gone()
                        proBar.rightView.invisible()
                        return@Observer
                    }else{
                        bottomLayout.visible()
                    }
                }
                creatorTv.text = it.isCreator
                creatorLl.setVisible(!it.isCreator.isNullOrBlank())
                detailBean = it
                // Comment input is enabled only when postStatus is exactly 1.
                recommendEt.isEnabled = it.postStatus == 1
                ImageLoader.loadAvatar(this@QuestionDetailActivity, it.postUserAvatar, proCiv)
                postUserId = it.postUserId
                postWebUrl = it.postWebUrl
                tagId = it.postTagId
                // The tag id string is searched for one fixed id; a match marks the post as the
                // comment variant.
                isComment = tagId.contains("1278492374447689730")
                proBar.setTitle(if (isComment) "闲置详情" else "问答详情")
                recommendEt.setHint(getString(if (isComment) R.string.detail_comment_hint else R.string.detail_question_comment_hint))
                // Topic tags are fetched only for the non-comment variant; the comment variant
                // hides the tag row.
                if (!isComment) {
                    fetchPostTopics(publishType)
                } else {
                    proFlagRv.gone()
                }

                commentCount = it.postCommentCount
                upvoteCount = it.postUpvoteCount
                // A flag of 0 sets the state to true, and a true isPraised or isCollected shows
                // the ic_un_* icon.
                isPraised = it.iupvoted.changeInt() == 0
                isCollected = it.ifavorited.changeInt() == 0
                // New GoodView instances are created on every detail emission, so a reload
                // replaces the previous animators.
                collectGoodView = GoodView(this@QuestionDetailActivity)
                praiseGoodView = GoodView(this@QuestionDetailActivity)
                praiseIv.setImageResource(if (isPraised) R.mipmap.ic_un_praise else R.mipmap.ic_praise)
                collectIv.setImageResource(if (isCollected) R.mipmap.ic_un_collect else R.mipmap.ic_collect)

                proNameTv.text = it.postUserNickname
                proDesTv.text = dealPosterSource(it.createTime, it.updateTime, it.postSource)

                // The follow button is shown only on other users' posts; "1" means already
                // followed.
                if (!SPHelper.isSelf(postUserId)) {
                    attentionAtt.visible()
                    attentionAtt.isSelected = it.ifollowed == "1"
                    attentionAtt.text = if (attentionAtt.isSelected) "已关注" else "关注"
                }

                proTitle.text = it.postTitle
                queTopicTv.text = it.topicTitle
                queTopicLl.setGone(it.topicTitle.isNullOrBlank())
                quesContentTv.text = it.postContent
                quesContentTv.setGone(it.postContent.isNullOrBlank())

                bindPostImages(it)

                localTv.text = it.postPoi
                localIv.setGone(it.postPoi.isNullOrBlank())
                scanTv.text = it.postPageViews.dealNum()

                lvTv.text = getLevel(it.growthValue)
                lvTv.visible()

                // Runs on every load but builds only once, so the tab titles keep the counts from
                // the first load until a local event rebuilds them.
                buildViewPager()
                // With one collection the row opens that thematic page directly. With several, the
                // text gets the "等" suffix and a tap shows a popup listing them all.
                if (it.featurePostVos.isNotEmpty()) {
                    embodyCl.visible()
                    TextUtil.getBuilder("").append(it.featurePostVos[0].featureName)
                        .setForegroundColor(getCol(R.color.title_text)).setBold()
                        .append(if (it.featurePostVos.size == 1) " 收录了该内容" else " 等收录了该内容")
                        .into(embodyTv)
                    embodyCl.setOnClickListener { _ ->
                        if (it.featurePostVos.size == 1) {
                            ARouter.getInstance().build("/home/thematicDetail")
                                .withString(
                                    "thematicId",
                                    it.featurePostVos[0].featurePostFeatureId
                                )
                                .navigation()
                        } else {
                            DialogUtil.showEmbodyPop(
                                this@QuestionDetailActivity,
                                it.featurePostVos.map { bean -> EmbodyBean(bean.featurePostFeatureId, bean.featureName) },
                                embodyCl
                            )
                        }
                    }
                } else {
                    embodyCl.gone()
                }

                showApiSuccess()
            })
            // Network loss gets its own state; every other error shows the generic API error.
            postDetailError.observe(this@QuestionDetailActivity) {
                if (it.isNoNetwork()) {
                    showNoNetwork()
                } else {
                    showApiError()
                }
            }
            // Flips the follow state locally on success rather than reading it from the response.
            proAttention_.observe(this@QuestionDetailActivity) {
                attentionAtt.isSelected = !attentionAtt.isSelected
                attentionAtt.text = if (attentionAtt.isSelected) "已关注" else "关注"
            }
            // After a delete, tells other pages to refresh through "refreshCurrentPage" and closes
            // this screen.
            delPost.observe(this@QuestionDetailActivity) {
                toast("删除成功")
                LiveEventBus.get<String>("refreshCurrentPage").post("删除成功")
                finish()
            }

            proAttentionError.observe(this@QuestionDetailActivity, ToastStringObserver.instance)


            // Keeps only the tags whose tagId appears as a substring of the post's tag id string.
            // With tagId "a1,b2" and topic tags "a1" and "c3", only "a1" is kept. The adapter is
            // given the list even when tagId is blank.
            postTopics.observe(this@QuestionDetailActivity) {
                if (tagId.isNotBlank()) {
                    tagBeans.clear()
                    articleTags.clear()
                    for (topic in it) {
                        val tags = topic.tags
                        val iterator = tags.iterator()
                        val allTags = arrayListOf<TagBean.Tag>()
                        while (iterator.hasNext()) {
                            val next = iterator.next()
                            if (tagId.contains(next.tagId)) {
                                allTags.add(next)
                            }
                        }

                        for (tag in allTags) {
                            val articleTag = ArticleTagBean(false, tag.tagName, tag.tagId)
                            articleTags.add(articleTag)
                            tagBeans.add(TagBean.Tag(tagId = tag.tagId, tagName = tag.tagName, isSelect = true))
                        }
                    }
                }
                tagAdapter.setNewData(articleTags)
            }
            postTopicsError.observe(this@QuestionDetailActivity, EmptyStringObserver.instance)

            // Inserts the new comment locally only when the comments page is the current page. The
            // record is built from draftComment, the returned value and the cached user data, and
            // its last field is "1" when the current user wrote the post.
            comment.observe(this@QuestionDetailActivity) {
                if ((proVp.adapter as CommonViewPagerAdapter)
                    .getItem(proVp.currentItem) is MoreCommentFragment
                ) {
                    ((proVp.adapter as CommonViewPagerAdapter).getItem(proVp.currentItem)
                            as MoreCommentFragment).addComment(
                        ArticleCommentBean.Record(
                            draftComment,
                            it,
                            postId,
                            "",
                            publishType,
                            SPHelper.getUserAvatar(),
                            SPHelper.getUserId(),
                            SPHelper.getUserNickname(),
                            SPHelper.getUserGrowthValue(),
                            if (SPHelper.getUserId() == detailBean?.postUserId) "1" else "0"
                        )
                    )
                }
                draftComment = ""
                toast("发表成功")
                // The count is increased even when no fragment got the record, so the title still
                // reads one higher.
                commentCount += 1
                clipAdapter!!.refreshTitles(
                    arrayListOf(
                        "${if (isComment) "评论 " else "问答 "}${commentCount.dealNum()}",
                        "点赞 ${upvoteCount.dealNum()}"
                    )
                )
            }
            commentError.observe(this@QuestionDetailActivity, Observer {
                draftComment = ""
                toast("发表失败")
            })

            // The state before the flip picks the branch. Starting from isPraised true with 5
            // likes, it adds a praise, shows "+1", moves to 6, sets isPraised false and then posts
            // 1 on "refreshPostLike".
            proPraise.observe(this@QuestionDetailActivity, Observer {
                if (isPraised) {
                    (proVp.adapter!! as
                            CommonViewPagerAdapter).run {
                        // The likes fragment is updated only when the pager has exactly two pages
                        // and page 1 is a PraiseFragment.
                        if (count == 2
                            && getItem(1) is PraiseFragment
                        ) {
                            (getItem(1) as PraiseFragment).addPraise()
                        }
                    }
                    praiseGoodView.setText("+1")
                        .setTextColor(ContextCompat.getColor(this@QuestionDetailActivity, R.color.accent_orange))
                        .show(praiseIv)
                    praiseIv.setImageResource(R.mipmap.ic_praise)
                    upvoteCount += 1
                } else {
                    (proVp.adapter!! as
                            CommonViewPagerAdapter).run {
                        if (count == 2
                            && getItem(1) is PraiseFragment
                        ) {
                            (getItem(1) as PraiseFragment).removePraise()
                        }
                    }
                    praiseGoodView.reset()
                    praiseIv.setImageResource(R.mipmap.ic_un_praise)
                    upvoteCount -= 1
                }
                isPraised = !isPraised
                clipAdapter!!.refreshTitles(
                    arrayListOf(
                        "${if (isComment) "评论 " else "问答 "}${commentCount.dealNum()}",
                        "点赞 ${upvoteCount.dealNum()}"
                    )
                )

                LiveEventBus.get<LikeRefreshEntity>("refreshPostLike")
                    .post(LikeRefreshEntity(postId, if (isPraised) 0 else 1))
            })
            proPraiseError.observe(this@QuestionDetailActivity, NoOpStringObserver.instance)

            // Works like the praise toggle but keeps no count; the old value of isCollected
            // decides between the "+1" animation and the reset.
            favorite.observe(this@QuestionDetailActivity, Observer {
                if (isCollected) {
                    collectGoodView.setText("+1")
                        .setTextColor(ContextCompat.getColor(this@QuestionDetailActivity, R.color.accent_orange))
                        .show(collectIv)
                    collectIv.setImageResource(R.mipmap.ic_collect)
                } else {
                    collectGoodView.reset()
                    collectIv.setImageResource(R.mipmap.ic_un_collect)
                }

                isCollected = !isCollected
            })
            favoriteError.observe(this@QuestionDetailActivity, DefaultStringObserver.instance)

        }
    }

    /**
     * Builds the comments and likes pages and their tab navigator once, using the counts current
     * at that moment. An offscreen limit of 2 keeps both fragments alive, so later addComment and
     * addPraise calls reach live instances.
     */
    private fun buildViewPager() {
        if(clipAdapter!=null)return
        proVp.adapter = CommonViewPagerAdapter(
            supportFragmentManager
        ).apply {
            addFragment(MoreCommentFragment.newInstance(postId, publishType))
            addFragment(PraiseFragment.newInstance(postId, publishType))
        }
        val commonNavigator = CommonNavigator(this)
        commonNavigator.isAdjustMode = false
        commonNavigator.isSkimOver = true
        val titleDataList =
            arrayListOf<String>(
                "${if (isComment) "评论 " else "问答 "}${commentCount.dealNum()}",
                "点赞 ${upvoteCount.dealNum()}"
            )
        clipAdapter = ClipAdapter(this, proVp, titleDataList)
        commonNavigator.adapter = clipAdapter
        proTab.navigator = commonNavigator

        ViewPagerHelper.bind(proTab, proVp)
        proVp.currentItem = 0
        proVp.offscreenPageLimit = titleDataList.size
        proVp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Switching pages hides the keyboard and hides the comment input on the likes page
            // (position 1).
            override fun onPageSelected(position: Int) {
                KeyboardHelper.hideKeyboard(recommendEt)
                recommendEt.setGone(position == 1)
            }
        })
    }

    /**
     * A blank image field hides the grid. Otherwise the comma-separated URLs are decoded and cut
     * to the first 9, so 12 URLs show only 9.
     */
    private fun bindPostImages(detail: DetailBean) {
        if (detail.postImage.isNullOrBlank()) {
            quesImgLayout.gone()
            return
        }
        var allImages = detail.postImage.split(",").map { it.decodeImgUrl() }
        if (allImages.isEmpty()) {
            quesImgLayout.gone()
        } else if (allImages.size > 9) {
            allImages = allImages.subList(0, 9)
        }

        quesImgLayout.visible()
        quesImgLayout.bindData(allImages)

        // The viewer config uses the same trimmed list and is bound to the grid's RecyclerView, so
        // a thumbnail's position matches its viewer page.
        val quesImgLayoutBuilder = TransferConfig.build().setSourceUrlList(allImages).setProgressIndicator(com.hitomi.tilibrary.style.progress.ProgressPieIndicator())
            .setIndexIndicator(NumberIndexIndicator()).setImageLoader(GlideImageLoader.with(this))
            .setJustLoadHitPage(true)
            .setOnLongClickListener(ShareImageListener(this))
            .bindRecyclerView(quesImgLayout.rv, R.id.item_multi_image)

        // While the keyboard button is visible, a tap only closes the keyboard. Otherwise the
        // viewer opens at the tapped position.
        quesImgLayout.setOnImageClickListener { _, pos ->
            if (detailRecommendBtn.isVisible()) {
                KeyboardHelper.hideKeyboard(recommendEt)
            } else {
                quesImgLayoutBuilder.setNowThumbnailIndex(pos)
                dialogHelper.apply(quesImgLayoutBuilder)
                    .show(object : Transferee.OnTransfereeStateChangeListener {
                        // Sets up ImmersionBar again after the viewer closes, because the viewer
                        // changes the system bars.
                        override fun onDismiss() {
                            ImmersionBar.with(this@QuestionDetailActivity)
                                .run {
                                    fitsSystemWindows(true)
                                    autoDarkModeEnable(true, 0.2f)
                                    keyboardEnable(true)
                                    init()
                                }
                        }

                        override fun onShow() {
                        }
                    })
            }
        }
    }
}

/*
 * Loads one tag by tagId through loadTagDetail. Once the answer holds a non-blank tagId, it fills
 * the header and creates the two post tabs. Follow state and both counts live in fields, so the
 * follow toggle and the "tagPosterCount" event can redraw the header line through bindCounts
 * without a new request. The app bar offset drives a collapsed flag that swaps the back and share
 * icons and fades the toolbar title. Publishing an article first asks checkArtCreator, and the
 * artCreatorStatus result decides between opening the article editor and opening certification.
 */
package com.zalreren.common.ui.activity

import android.view.View
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalreren.common.R
import com.zalreren.common.databinding.ActivityTagDetailBinding
import com.zalreren.common.entity.TagBean
import com.zalreren.common.entity.TagRefreshEntity
import com.zalreren.common.ui.fragment.TagDetailFragment
import com.zalreren.common.ui.fragment.TagDetailRecommendFragment
import com.zalreren.common.vm.TagViewModel
import com.zalreren.common.vm.changeFollow
import com.zalreren.common.vm.checkArtCreator
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.op.FollowTargetTypeOp
import com.zalreren.pethelper.op.H5ToAppPathOp
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.util.DialogUtil
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.ShareDialogUtil
import com.zalreren.pethelper.util.ViewUtil
import com.zalreren.pethelper.util.getFollowChangeMap
import com.zalreren.pethelper.util.ext.dealNum
import com.zalreren.pethelper.util.ext.decodeImgUrl
import com.zalreren.pethelper.util.ext.initClipTabAndVp2
import com.zalreren.pethelper.util.ext.invisible
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.obtainText
import com.zalreren.pethelper.util.ext.publishOperate
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.ext.visible

/**
 * 标签详情: the tag's header (avatar, name, description, post and follower counts, follow), the
 * tabs 全部 / 推荐 of its posts, share, and publishing into the tag.
 */
@Route(path = "/common/tagDetail")
class TagDetailActivity : BaseActivity<ActivityTagDetailBinding, TagViewModel>(), AppBarLayout.OnOffsetChangedListener {

    //标签id
    @Autowired(name = "tagId")
    @JvmField
    var tagId: String = ""

    /**
     * True unless the loaded tag reports an isFollow other than 0. It is flipped on each confirmed
     * follow change.
     */
    private var notFollowed = true

    /**
     * Follower count shown in the header. A follow change moves it by one, and it never drops
     * below 0.
     */
    private var followCount: Long = 0

    /**
     * Stays 0 until a tagPosterCount event for this tag arrives, because the detail answer does
     * not set it.
     */
    private var postCount: Long = 0

    /**
     * Share link taken from the detail answer. It stays empty until the load, and only
     * bindTagDetail makes the share button visible.
     */
    private var webUrl = ""

    /**
     * Kept in raw form; decodeImgUrl is applied only when sharing.
     */
    private var tagAvatar = ""

    /**
     * Makes the icon swap and the title animation run only when the offset crosses the threshold,
     * not on every scroll step.
     */
    private var collapsed = false

    override fun providerVMClass(): Class<TagViewModel> = TagViewModel::class.java

    /**
     * The immersion bar is set up by hand in initView, so the toolbar can serve as the title bar
     * with a dark status bar font.
     */
    override fun useImmersionBar(): Boolean = false

    override fun initView() {
        // The post count arrives from the 推荐 tab (type 2) once its first page is loaded.
        LiveEventBus.get("tagPosterCount", TagRefreshEntity::class.java).observe(this) {
            // Events for other tags are ignored.
            if (it.tagId == tagId) {
                postCount = it.totalCount
                bindCounts()
            }
        }
        ImmersionBar.with(this, false).titleBar(binding.toolBar).statusBarDarkFont(true, 0.2f).init()
        initLoadSir(binding.detailRoot)
        setSupportActionBar(binding.toolBar)
        binding.appBar.addOnOffsetChangedListener(this)
    }

    override fun initData() {
        // The same type 2 is passed on the first load and on retry.
        mViewModel.loadTagDetail(tagId, 2)
    }

    override fun loadErrorClick() {
        mViewModel.loadTagDetail(tagId, 2)
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Same threshold as the topic detail: past 52% of the header the title fades in.
        val alpha = Math.abs(verticalOffset) / appBarLayout.totalScrollRange.toFloat()
        if (alpha >= 0.52f) {
            if (!collapsed) {
                binding.backButton.setImageResource(R.mipmap.ic_arrow_back_black)
                ViewUtil.startAlphaAnimation(binding.title, View.VISIBLE)
                binding.shareButton.setImageResource(R.mipmap.ic_black_person_share)
                collapsed = true
            }
        } else if (collapsed) {
            binding.backButton.setImageResource(R.mipmap.ic_arrow_back_white)
            ViewUtil.startAlphaAnimation(binding.title, View.INVISIBLE)
            binding.shareButton.setImageResource(R.mipmap.ic_white_person_share)
            collapsed = false
        }
    }

    override fun startObserve() {
        mViewModel.tagDetail.observe(this) {
            // A blank tagId in the answer means the tag could not be loaded.
            if (it.tagDetailEntity.tagId.isNotBlank()) {
                bindTagDetail(it.tagDetailEntity)
                setupViewPager()
                showApiSuccess()
            } else {
                showApiError()
            }
        }
        mViewModel.changeSuccess.observe(this) {
            dismissLoadingDialog()
            // The state flips only after the server confirms, so a failure (userError) leaves the
            // button as it was.
            notFollowed = !notFollowed
            if (notFollowed) {
                if (followCount > 0) followCount--
            } else {
                followCount++
            }
            bindFollow()
        }
        mViewModel.userError.observe(this) {
            dismissLoadingDialog()
        }
        mViewModel.artCreatorStatus.observe(this) {
            dismissLoadingDialog()
            // 1 is the only status that opens the editor. Any other value shows the tip and opens
            // certification.
            if (it == 1) {
                ARouter.getInstance().build("/publish/article")
                    .withString("tagId", tagId)
                    .withString("tagName", binding.title.obtainText())
                    .withBoolean("GoToAttention", false)
                    .navigation()
            } else {
                toast(getString(R.string.publish_art_tip))
                ARouter.getInstance().build("/common/certification").navigation()
            }
        }
        mViewModel.artCreatorError.observe(this) {
            dismissLoadingDialog()
            toast(it)
        }
    }

    override fun onClick() {
        binding.backButton.invoke {
            onBackPressed()
        }
        binding.attentionText.invoke {
            showLoadingDialog()
            // The same request is sent for following and for unfollowing, and changeSuccess treats
            // its result as a toggle.
            mViewModel.changeFollow(getFollowChangeMap(tagId, FollowTargetTypeOp.SUBSCRIBE))
        }
        binding.attentionNumber.invoke {
            OpenFansListAction(this)()
        }
        binding.shareButton.invoke {
            // Title and description are taken from the views bindTagDetail filled, and the avatar
            // url is decoded only here.
            ShareDialogUtil.h5Share(
                activity = this,
                url = webUrl,
                title = binding.title.obtainText(),
                description = binding.description.obtainText(),
                thumbUrl = tagAvatar.decodeImgUrl(),
                type = H5ToAppPathOp.TAG_DETAIL,
                pathId = tagId,
                showLoadingBlock = { showLoadingDialog() },
                dismissLoadingBlock = { dismissLoadingDialog() }
            )
        }
        binding.publishButton.invoke {
            DialogUtil.showTagPublish(
                this,
                binding.publishButton,
                PublishTweetAction(this, binding),
                PublishQuestionAction(this, binding),
                PublishNoteAction(this, binding)
            ) {
                // 文章: only an approved creator may write one (artCreatorStatus below).
                publishOperate(this, PublishOp.ARTICLE) {
                    showLoadingDialog()
                    mViewModel.checkArtCreator()
                }
            }
        }
    }

    private fun bindTagDetail(tag: TagBean) {
        webUrl = tag.webUrl
        tagAvatar = tag.tagAvatar
        ImageLoader.load(this, tag.tagAvatar, binding.tagImage)
        binding.title.text = tag.tagName
        // The toolbar title shows only once the header is collapsed (onOffsetChanged).
        binding.title.invisible()
        binding.description.text = tag.tagDescription
        binding.shareButton.visible()
        followCount = tag.followCount
        // Only 0 means not followed.
        notFollowed = tag.isFollow == 0
        bindFollow()
    }

    private fun bindFollow() {
        binding.attentionText.text = if (notFollowed) "关注" else "已关注"
        binding.attentionText.isSelected = !notFollowed
        bindCounts()
    }

    private fun bindCounts() {
        binding.attentionNumber.text = "${dealNum(postCount)}篇内容 · ${dealNum(followCount)}人关注"
    }

    private fun setupViewPager() {
        val fragments = mutableListOf<Fragment>(
            TagDetailFragment.newInstance(1, tagId),
            TagDetailRecommendFragment.create(2, tagId)
        )
        // The two fragments carry types 1 and 2, matching the titles 全部 and 推荐 by position.
        initClipTabAndVp2(this, fragments, listOf("全部", "推荐"), binding.tabIndicator, binding.viewPager, false, 1)
    }
}

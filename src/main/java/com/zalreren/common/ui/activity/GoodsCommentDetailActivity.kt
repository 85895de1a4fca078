/*
 * Shows one goods comment as the list header, with its replies paged below, and sends replies from
 * the bottom input. initData requests the comment and page 1 of the replies. The goodsComment
 * observer fills the header and sets the default reply target to the comment. Tapping a reply
 * switches the target to that reply. The send button, behind login, calls goodsReplyRequest with
 * the current target. The goodsReply observer then resets the target to the comment and reloads
 * page 1. page and hasMore drive paging, and replyType, replyTargetId and replyTargetUserId decide
 * where the next reply goes.
 */
package com.zalreren.common.ui.activity

import com.zalreren.common.vm.getGoodsComment
import com.zalreren.common.vm.goodsReplyRequest
import com.zalreren.common.vm.loadGoodsReplyList
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zalreren.common.R
import com.zalreren.common.databinding.ActivityGoodsCommentDetailBinding
import com.zalreren.common.databinding.HeadGoodsCommentBinding
import com.zalreren.common.entity.GoodsCommentBean
import com.zalreren.common.ui.adapter.GoodsCommentPicAdapter
import com.zalreren.common.ui.adapter.GoodsReplyCommentAdapter
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.util.KeyboardHelper
import com.zalreren.pethelper.util.PreviewUtil
import com.zalreren.pethelper.util.TimeConvertUtil
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnLoadMoreListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindItemDecoration
import com.zalreren.pethelper.util.ext.changeFloat
import com.zalreren.pethelper.util.ext.clear
import com.zalreren.pethelper.util.ext.decodeImgUrl
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.linearLayoutHorizontal
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.loadMoreComplete
import com.zalreren.pethelper.util.ext.loadMoreEnd
import com.zalreren.pethelper.util.ext.loadMoreFail
import com.zalreren.pethelper.util.ext.loginOperate
import com.zalreren.pethelper.util.ext.obtainText
import com.zalreren.pethelper.util.ext.setVisible
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.view.decoration.HorizontalSpaceItemDecoration

/**
 * 商品评论详情：评论（goodsCommentId）在列表头部，下面是它的回复；底部输入框回复评论，点一条回复则回复那个人。
 */
@Route(path = "/common/goodsCommentDetail")
class GoodsCommentDetailActivity : BaseActivity<ActivityGoodsCommentDetailBinding, CommonViewModel>(), OnRefreshListener,
    OnLoadMoreListener {

    /**
     * The route extra that holds the comment id. It serves both as the comment to load and as the
     * default reply target.
     */
    @JvmField
    @Autowired(name = "goodsCommentId")
    var goodsCommentId: String = ""

    /**
     * The next reply page to request. Callers set it before calling loadReplies.
     */
    private var page = 1
    /**
     * Stays false until replies arrive, so a load-more before that ends the list.
     */
    private var hasMore = false

    /** The comment's author, and the reply being answered (type 2) or none (type 1, the comment itself). */
    private var commentUserId = ""
    /**
     * "1" answers the comment itself. Tapping a reply sets "2", and a successful send sets "1"
     * again.
     */
    private var replyType = "1"
    /**
     * Starts empty and gets goodsCommentId once the comment loads, provided no reply has been
     * picked.
     */
    private var replyTargetId = ""
    private var replyTargetUserId = ""

    private val replyAdapter by lazy { GoodsReplyCommentAdapter() }
    /**
     * Inflated once and added as the adapter's header in initView. bindComment fills it each time
     * the comment arrives.
     */
    private val head by lazy { HeadGoodsCommentBinding.inflate(layoutInflater) }

    /**
     * Requests whatever page holds. The replies arrive in goodsReplies or goodsRepliesError.
     */
    private fun loadReplies() {
        mViewModel.launch { mViewModel.loadGoodsReplyList(page, goodsCommentId) }
    }

    override fun initData() {
        // The comment and the first reply page are requested together. Each answer is handled by
        // its own observer.
        mViewModel.getGoodsComment(goodsCommentId)
        page = 1
        loadReplies()
    }

    override fun initView() {
        binding.goodsCommentDetailBar.setTitle("评论详情")
        initLoadSir(binding.commentDetailLl)
        binding.goodsCommentSrf.setOnRefreshListener(this)
        // The header view is attached before the adapter is bound to the RecyclerView.
        replyAdapter.addHeaderView(head.root)
        binding.goodsCommentReplyRv.linearLayoutVertical()
            .bindAdapter(replyAdapter)
            .addOnItemClickListener { _, _, position ->
                val reply = replyAdapter.data[position]
                // The chosen reply stays the target until a send succeeds. Tapping another reply
                // replaces it.
                replyType = "2"
                replyTargetId = reply.goodsReviewsReplyId
                replyTargetUserId = reply.goodsReviewsReplyUserId
                binding.commentEt.hint = "回复 ${reply.userNickname}"
                KeyboardHelper.showKeyboard(binding.commentEt)
            }
            .addOnLoadMoreListener(this)
    }

    override fun loadErrorClick() {
        initData()
    }

    override fun onClick() {
        binding.commentBtn.invoke {
            loginOperate {
                // Blank input stops here with a toast, and no request is sent.
                val content = binding.commentEt.obtainText()
                if (content.isBlank()) {
                    toast("请输入回复内容")
                    return@loginOperate
                }
                // The loading dialog is dismissed in the goodsReply observer.
                showLoadingDialog()
                mViewModel.launch {
                    // Sends the current type and target, whether the comment or a tapped reply.
                    goodsReplyRequest(replyType, goodsCommentId, content, replyTargetId, replyTargetUserId, mViewModel)
                }
            }
        }
        binding.switchIv.invoke {
            // isSelected tracks whether the emoji panel is open. When it is, the icon shows a
            // keyboard, to switch back.
            it.isSelected = !it.isSelected
            if (it.isSelected) {
                binding.switchIv.setImageResource(R.mipmap.ic_keyboard)
                // The emoji view is created on every opening of the panel.
                binding.emojiView.createView(this, binding.commentEt)
                binding.panelRoot.open()
                KeyboardHelper.hideKeyboard(binding.commentEt)
            } else {
                binding.switchIv.setImageResource(R.mipmap.ic_emoji)
                binding.panelRoot.close()
                KeyboardHelper.showKeyboard(binding.commentEt)
            }
        }
    }

    override fun onBackPressed() {
        // Back first closes an open emoji panel and restores the switch state. It finishes the
        // screen only when the panel is already closed.
        if (binding.panelRoot.isOpen()) {
            binding.switchIv.isSelected = false
            binding.switchIv.setImageResource(R.mipmap.ic_emoji)
            binding.panelRoot.close()
        } else {
            finish()
        }
    }

    override fun startObserve() {
        mViewModel.run {
            goodsComment.observe(this@GoodsCommentDetailActivity) {
                bindComment(it)
                showApiSuccess()
            }
            goodsCommentError.observe(this@GoodsCommentDetailActivity) {
                if (isNoNetwork(it)) showNoNetwork() else showApiError()
            }
            goodsReplies.observe(this@GoodsCommentDetailActivity) {
                // The refresh header is finished with a 200 ms delay, on both success and error.
                binding.goodsCommentSrf.finishRefresh(200)
                // For example, pages = 2 at page 1 gives hasMore true and page 2. A second
                // response leaves hasMore false.
                hasMore = page < it.pages
                if (page == 1) replyAdapter.setList(it.records) else replyAdapter.addData(it.records)
                if (hasMore) page++
                replyAdapter.loadMoreComplete()
            }
            goodsRepliesError.observe(this@GoodsCommentDetailActivity) {
                binding.goodsCommentSrf.finishRefresh(200)
                // Marks the load-more as failed instead of finished. The error text is also shown
                // as a toast.
                replyAdapter.loadMoreFail()
                toast(it)
            }
            goodsReply.observe(this@GoodsCommentDetailActivity) {
                // After a successful send, the input and hint are cleared and the target returns
                // to the comment. Page 1 is then reloaded so the new reply shows.
                dismissLoadingDialog()
                binding.commentEt.clear()
                binding.commentEt.hint = ""
                replyType = "1"
                replyTargetId = goodsCommentId
                replyTargetUserId = commentUserId
                KeyboardHelper.hideKeyboard(binding.commentEt)
                page = 1
                loadReplies()
            }
        }
    }

    private fun bindComment(comment: GoodsCommentBean) {
        // Kept so that the reply target can be reset after each send. It is also given to the
        // adapter.
        commentUserId = comment.goodsCommentUserId
        replyAdapter.setCommentUserId(commentUserId)
        // The target is updated only while answering the comment, so reloading the comment does
        // not overwrite a reply the user picked.
        if (replyType == "1") {
            replyTargetId = goodsCommentId
            replyTargetUserId = commentUserId
        }
        head.apply {
            goodsCommentHeadCiv.loadAvatar(comment.userAvatar, comment.rankingLevel)
            goodsCommentNameTv.text = comment.userNickname
            goodsCommentDateTv.text = TimeConvertUtil.convertBeforeTime(comment.createTime)
            goodsCommentTypeTv.text = comment.goodsSpecificationName
            // The score string goes through changeFloat before it sets the rating.
            goodsCommentScore.rating = comment.goodsCommentScore.changeFloat()
            goodsCommentContentTv.setContent(comment.goodsCommentContent)
            // The picture row is hidden when the comment has no images.
            goodsCommentPicRv.setVisible(comment.goodsCommentImage.isNotEmpty())
            if (comment.goodsCommentImage.isNotEmpty()) {
                // Decoded, then split on commas into one URL per picture. A tap previews the full
                // list, starting from the tapped position.
                val picList = comment.goodsCommentImage.decodeImgUrl().split(",")
                goodsCommentPicRv.linearLayoutHorizontal()
                    .bindItemDecoration(HorizontalSpaceItemDecoration(5f))
                    .bindAdapter(GoodsCommentPicAdapter())
                    .addOnItemClickListener { _, _, pos ->
                        PreviewUtil.goodsCommentPreview(goodsCommentPicRv, picList.toMutableList(), pos)
                    }
                    .setList(picList)
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        loadReplies()
    }

    override fun onLoadMore() {
        // With no more pages, load-more ends the list instead of requesting again.
        if (hasMore) loadReplies() else replyAdapter.loadMoreEnd(true)
    }

    override fun providerVMClass(): Class<CommonViewModel> = CommonViewModel::class.java
}

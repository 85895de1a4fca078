/*
 * Searches tags by the typed keyword, page by page, through TagViewModel.searchTags and shows the
 * results in tagAdapter. pageNum is shared between the request and the tagPage observer: search
 * sets it, the observer uses it to decide between replacing and appending, and then advances it
 * when more pages exist, so a load more asks for the next page. Tapping a row either returns the
 * tag to the caller or opens its detail, depending on tagSearchFrom. Tapping a row's child view
 * toggles following, one request at a time.
 */
package com.zalreren.common.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.inputmethod.EditorInfo
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.zalreren.common.databinding.ActivityTagSearchBinding
import com.zalreren.common.ui.adapter.TagAdapter
import com.zalreren.common.vm.TagViewModel
import com.zalreren.common.vm.changeFollow
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.constant.TagSearchFromConstants
import com.zalreren.pethelper.op.FollowTargetTypeOp
import com.zalreren.pethelper.util.KeyboardHelper
import com.zalreren.pethelper.util.getFollowChangeMap
import com.zalreren.pethelper.util.getTagSearchMap
import com.zalreren.pethelper.util.ext.addOnItemChildClickListener
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.obtainText
import com.zalreren.pethelper.util.ext.setErrorView
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.setNoNetworkView
import com.zalreren.pethelper.util.ext.toast

/**
 * 搜索标签（v1/tag/page/list，按名称）。tagSearchFrom 1（标签列表）：点击打开标签详情；
 * 2（标签选择）：点击以 "tagEntity" 返回。
 */
@Route(path = "/common/tagSearch")
class TagSearchActivity : BaseActivity<ActivityTagSearchBinding, TagViewModel>() {

    /**
     * Defaults to 1. Only FROM_TAG_CHOOSE returns the tag as a result; any other value opens the
     * tag's detail.
     */
    @JvmField
    @Autowired(name = "tagSearchFrom")
    var tagSearchFrom: Int = 1

    private val tagAdapter by lazy { TagAdapter() }

    /**
     * After each page this holds the next page to request, if more exist. A refresh or a new
     * search resets it to 1.
     */
    private var pageNum = 1
    /**
     * False until the first page arrives, so an early load more ends with no more data.
     */
    private var hasMore = false

    // -1 while no follow request is in progress
    private var followPosition = -1

    override fun providerVMClass(): Class<TagViewModel> = TagViewModel::class.java

    override fun initView() {
        binding.searchEdit.hint = "搜索标签"
        binding.finishButton.text = "取消"
        binding.recyclerView.linearLayoutVertical().bindAdapter(tagAdapter).addOnItemClickListener { _, _, position ->
            val tag = tagAdapter.data[position]
            if (tagSearchFrom == TagSearchFromConstants.FROM_TAG_CHOOSE) {
                setResult(Activity.RESULT_OK, Intent().putExtra("tagEntity", tag))
                finish()
            } else {
                ARouter.getInstance().build("/common/tagDetail").withString("tagId", tag.tagId).navigation()
            }
        }.addOnItemChildClickListener { _, _, position ->
            if (followPosition == -1) {
                showLoadingDialog()
                followPosition = position
                mViewModel.changeFollow(getFollowChangeMap(tagAdapter.data[position].tagId, FollowTargetTypeOp.SUBSCRIBE))
            }
        }
        binding.refreshLayout.setOnRefreshListener { search(1) }
        // Load more ends only through a footer; the app's other lists page through their adapters.
        binding.refreshLayout.setRefreshFooter(ClassicsFooter(this))
        // For example, with 3 pages: after page 1 arrives, pageNum becomes 2 and the next load
        // more requests page 2.
        binding.refreshLayout.setOnLoadMoreListener { if (hasMore) search(pageNum) else it.finishLoadMoreWithNoMoreData() }
        binding.searchEdit.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // A blank keyword is never sent. Returning false leaves the editor action
                // unconsumed.
                if (binding.searchEdit.obtainText().isBlank()) toast("请输入内容") else search(1)
            }
            false
        }
    }

    private fun search(page: Int) {
        pageNum = page
        // The keyword is read on every call, so a load more uses whatever the box holds now.
        mViewModel.searchTags(getTagSearchMap(page, keyword = binding.searchEdit.obtainText()))
    }

    override fun onClick() {
        binding.finishButton.invoke { onBackPressed() }
    }

    override fun startObserve() {
        mViewModel.tagPage.observe(this) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            // For example, with pageNum 1 and 3 pages, hasMore is true and pageNum becomes 2. On
            // page 3, 3 < 3 is false and pageNum stays 3.
            hasMore = pageNum < it.pages
            when {
                // An empty first page shows the no-data view, while an empty later page appends
                // nothing.
                it.records.isEmpty() && pageNum == 1 -> tagAdapter.setNoDataView()
                pageNum == 1 -> tagAdapter.setList(it.records)
                else -> tagAdapter.addData(it.records)
            }
            if (hasMore) pageNum++
        }
        mViewModel.errorMsg.observe(this) {
            binding.refreshLayout.finishRefresh()
            // Load more is finished as failed. Errors on later pages leave the list as it was.
            binding.refreshLayout.finishLoadMore(false)
            if (pageNum == 1) {
                if (isNoNetwork(it)) tagAdapter.setNoNetworkView() else tagAdapter.setErrorView()
            }
        }
        mViewModel.changeSuccess.observe(this) {
            dismissLoadingDialog()
            // The row's follow state is flipped in place, without reloading the page.
            tagAdapter.toggleFollow(followPosition)
            followPosition = -1
        }
        mViewModel.userError.observe(this) {
            dismissLoadingDialog()
            followPosition = -1
        }
    }

    override fun onBackPressed() {
        // Hidden before leaving, so the keyboard does not stay up over the previous screen.
        KeyboardHelper.hideKeyboard(binding.searchEdit)
        super.onBackPressed()
    }
}

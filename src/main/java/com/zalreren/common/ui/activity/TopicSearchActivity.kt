/*
 * Searches topics by title, fifteen per page, and on a row tap either returns the topic to the
 * caller or opens its detail page, depending on topicSearchFrom. The keyboard search action and
 * pull to refresh call search(1), load more calls search(pageNum), and the topicPage observer
 * fills or extends the adapter and moves pageNum on. A tap on a row's child view sends a follow
 * change; followPosition holds that row until changeSuccess toggles it or userError clears it.
 */
package com.zalreren.common.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.inputmethod.EditorInfo
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.zalreren.common.databinding.ActivityTopicSearchBinding
import com.zalreren.common.ui.adapter.TopicAdapter
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.common.vm.changeFollow
import com.zalreren.common.vm.loadTopicPage
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.constant.TopicSearchFromConstants
import com.zalreren.pethelper.op.FollowTargetTypeOp
import com.zalreren.pethelper.util.KeyboardHelper
import com.zalreren.pethelper.util.getFollowChangeMap
import com.zalreren.pethelper.util.getTopicMap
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
 * 搜索话题（v1/topic/page/list，按标题）。topicSearchFrom 1（话题广场）：点击打开话题详情；
 * 2（话题选择）：点击以 "topicEntity" 返回。
 */
@Route(path = "/common/topicSearch")
class TopicSearchActivity : BaseActivity<ActivityTopicSearchBinding, CommonViewModel>() {

    /**
     * Filled by ARouter injection from the route's extras; any value other than FROM_TOPIC_CHOOSE
     * opens topic detail on tap.
     */
    @JvmField
    @Autowired(name = "topicSearchFrom")
    var topicSearchFrom: Int = 1

    private val topicAdapter by lazy { TopicAdapter() }

    /**
     * Page of the latest request; after a result that has more pages, it already points at the
     * next page to load.
     */
    private var pageNum = 1
    private var hasMore = false

    // -1 while no follow request is in progress
    private var followPosition = -1

    override fun providerVMClass(): Class<CommonViewModel> = CommonViewModel::class.java

    override fun initView() {
        binding.edit.hint = "搜索话题"
        binding.finish.text = "取消"
        binding.rv.linearLayoutVertical().bindAdapter(topicAdapter).addOnItemClickListener { _, _, position ->
            val topic = topicAdapter.data[position]
            if (topicSearchFrom == TopicSearchFromConstants.FROM_TOPIC_CHOOSE) {
                setResult(Activity.RESULT_OK, Intent().putExtra("topicEntity", topic))
                finish()
            } else {
                ARouter.getInstance().build("/discover/topicDetail").withString("topicId", topic.topicId).navigation()
            }
        }.addOnItemChildClickListener { _, _, position ->
            if (followPosition == -1) {
                // Only one follow request runs at a time: taps while followPosition is set are
                // ignored until a success or a user error resets it.
                showLoadingDialog()
                followPosition = position
                mViewModel.changeFollow(getFollowChangeMap(topicAdapter.data[position].topicId, FollowTargetTypeOp.TOPIC))
            }
        }
        binding.refresh.setOnRefreshListener { search(1) }
        // Load more ends only through a footer; the app's other lists page through their adapters.
        binding.refresh.setRefreshFooter(ClassicsFooter(this))
        // Example: with 3 pages, search(1) leaves pageNum at 2, and load more fetches page 2, then
        // page 3; after page 3 hasMore is false, so the next pull ends with the no-more-data
        // footer.
        binding.refresh.setOnLoadMoreListener { if (hasMore) search(pageNum) else it.finishLoadMoreWithNoMoreData() }
        binding.edit.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (binding.edit.obtainText().isBlank()) toast("请输入内容") else search(1)
            }
            // Returning false leaves the editor action unconsumed, so the default handling still
            // runs after the search starts.
            false
        }
    }

    private fun search(page: Int) {
        pageNum = page
        // The query is read from the edit text at call time, so load more uses whatever is typed
        // now.
        mViewModel.loadTopicPage(getTopicMap(page, 15, topicTitle = binding.edit.obtainText()))
    }

    override fun onClick() {
        binding.finish.invoke { onBackPressed() }
    }

    override fun startObserve() {
        mViewModel.topicPage.observe(this) {
            binding.refresh.finishRefresh()
            binding.refresh.finishLoadMore()
            hasMore = pageNum < it.pages
            when {
                it.records.isEmpty() && pageNum == 1 -> topicAdapter.setNoDataView()
                pageNum == 1 -> topicAdapter.setList(it.records)
                else -> topicAdapter.addData(it.records)
            }
            if (hasMore) pageNum++
        }
        mViewModel.topicListError.observe(this) {
            binding.refresh.finishRefresh()
            // finishLoadMore(false) marks the load as failed; pageNum was not advanced, so the
            // next load more retries the same page, and an error past page one keeps the list
            // shown.
            binding.refresh.finishLoadMore(false)
            if (pageNum == 1) {
                if (isNoNetwork(it)) topicAdapter.setNoNetworkView() else topicAdapter.setErrorView()
            }
        }
        mViewModel.changeSuccess.observe(this) {
            dismissLoadingDialog()
            // followPosition still names the row that was tapped when the request went out, which
            // is the row toggled here.
            topicAdapter.toggleFollow(followPosition)
            followPosition = -1
        }
        mViewModel.userError.observe(this) {
            dismissLoadingDialog()
            followPosition = -1
        }
    }

    override fun onBackPressed() {
        KeyboardHelper.hideKeyboard(binding.edit)
        super.onBackPressed()
    }
}

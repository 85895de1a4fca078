/*
 * Shows a paged list of drafts of one publish type, loads it through CommonViewModel, and handles
 * the results in the LiveData observers registered by startObserve. Page requests come from
 * initData, the retry view, loadErrorClick and load-more, and all of them call loadDraftList.
 * Results arrive in onPageLoaded, which sets hasMore before applyList advances page. Tapping a row
 * fetches that draft's detail, which either opens the publish page or is returned to the caller. A
 * long press confirms deletion and stores the row index in deletePosition until a delete callback
 * clears it.
 */
package com.zalreren.publish.activity

import androidx.lifecycle.lifecycleScope
import com.zalreren.common.vm.getDraftDetail
import com.zalreren.common.vm.loadDraftList
import com.zalreren.common.vm.removeDraft
import kotlinx.coroutines.launch
import android.app.Activity
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.zalreren.common.entity.PageBean
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.op.EmptyHintOp
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.util.DialogUtil
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnItemLongClickListener
import com.zalreren.pethelper.util.ext.addOnLoadMoreListener
import com.zalreren.pethelper.util.ext.addOnRetryListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.loadMoreComplete
import com.zalreren.pethelper.util.ext.loadMoreEnd
import com.zalreren.pethelper.util.ext.loadMoreFail
import com.zalreren.pethelper.util.ext.setErrorView
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.setNoNetworkView
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.publish.adapter.DraftBoxAdapter
import com.zalreren.publish.databinding.ActivityDraftBoxBinding

/**
 * 草稿箱
 */
@Route(path = "/publish/draftBox")
class DraftBoxActivity : BaseActivity<ActivityDraftBoxBinding, CommonViewModel>(), OnLoadMoreListener {

    /**是否还要数据，如果没数据了，就不在更新page了 */
    private var hasMore = false
    /**下一页的页面数量 */
    private var page = 1
    /**
     * Index of the row waiting to be deleted, or -1 when no delete is pending; it is set in the
     * confirm callback and reset by both delete handlers.
     */
    private var deletePosition = -1

    /**跳转去发布页(草稿转发布) */
    private val draftToPublish by lazy { intent.getBooleanExtra("draftToPublish", true) }
    /**帖子的类型 */
    private val type by lazy { intent.getStringExtra("publishType") ?: PublishOp.ARTICLE.publishType }

    private val adapterDraftBox by lazy { DraftBoxAdapter() }

    //回调的观察和数据逻辑处理
    private fun applyList(list: List<PostDetailBean>) {
        // An empty list goes to the no-data view whatever the page, so an empty later page also
        // takes this branch instead of addData.
        if (list.isEmpty()) {
            adapterDraftBox.setNoDataView(EmptyHintOp.DRAFT.hintStr)
        } else if (page == 1) {
            adapterDraftBox.setList(list)
        } else {
            adapterDraftBox.addData(list)
        }
        // page only advances while more pages exist. For example, with pages = 3, loading page 1
        // sets page to 2 and loading page 2 sets it to 3. Loading page 3 gives 3 < 3, false, so
        // page stays 3.
        if (hasMore) {
            page++
        }
        adapterDraftBox.loadMoreComplete()
    }

    private fun onPageLoaded(bean: PageBean<PostDetailBean>) {
        // Compares the page number just requested, before applyList increments it.
        hasMore = page < bean.pages
        applyList(bean.records)
    }

    private fun onLoadError(s: String) {
        // While more pages exist, the error is treated as a failed load-more and only the footer
        // changes. Otherwise the whole list shows a no-network or generic error view, chosen from
        // the message.
        if (hasMore) {
            adapterDraftBox.loadMoreFail()
        } else {
            if (isNoNetwork(s)) {
                adapterDraftBox.setNoNetworkView()
            } else {
                adapterDraftBox.setErrorView()
            }
        }
    }

    private fun onDeleteSuccess(success: Boolean) {
        dismissLoadingDialog()
        // The row is removed only on success and only while a delete is pending. The row index
        // comes from the position captured when deletion was confirmed.
        if (success && deletePosition != -1) {
            adapterDraftBox.removeAt(deletePosition)
        }
        // Reset even when nothing was removed, so a later callback cannot remove a stale index.
        deletePosition = -1
    }

    private fun onDeleteError(s: String) {
        dismissLoadingDialog()
        toast(s)
        deletePosition = -1
    }

    /*草稿的详情回调*/
    private fun onDraftSelected(bean: PostDetailBean) {
        dismissLoadingDialog()
        // draftToPublish is true when the intent lacks the extra, so the default is to open the
        // publish page for the type.
        if (draftToPublish) {
            ARouter.getInstance()
                    .build(PublishOp.typeOf(type).publishPath)
                    .withSerializable("postEntity", bean)
                    .navigation()

        } else {
            // Picker mode: the draft goes back to the caller as the activity result and this
            // screen closes.
            val intent = Intent()
            intent.putExtra("postEntity", bean)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    private fun onOperationError(s: String) {
        dismissLoadingDialog()
        toast(s)
    }

    override fun initView() {
        // type falls back to ARTICLE when no publishType extra is given.
        binding.titleBar.setTitle("${PublishOp.typeOf(type).publishName}草稿箱")
        binding.rv.apply {
            linearLayoutVertical()  //规定为垂直的列表布局
                    .bindAdapter(adapterDraftBox)
                    //设置进入草稿箱，可编辑该草稿，会跳转去发布页面，再次编辑草稿
                    .addOnItemClickListener { _, _, position ->
                        showLoadingDialog()
                        // The loading dialog shown here is dismissed by onDraftSelected or by
                        // onOperationError.
                        mViewModel.getDraftDetail(adapterDraftBox.data[position].draftBoxId)
                    }
                    .addOnItemLongClickListener { _, _, position ->
                        //删除草稿
                        DialogUtil.showMessageDialog(
                                this@DraftBoxActivity,
                                "是否删除当前草稿?",
                                "删除",
                                owner = this@DraftBoxActivity,
                                negBlock = { },
                                posBlock = {
                                    deletePosition = position
                                    showLoadingDialog()
                                    lifecycleScope.launch {
                                        // Reads the index back from deletePosition inside the
                                        // coroutine, so the captured position and the index used
                                        // for removal stay the same value.
                                        mViewModel.removeDraft(adapterDraftBox.data[deletePosition].draftBoxId)
                                    }
                                })
                        // Returning true consumes the long press.
                        true
                    }
                    .addOnLoadMoreListener(this@DraftBoxActivity)
                    .addOnRetryListener {
                        // Restarting at page 1 makes applyList replace the list instead of
                        // appending.
                        page = 1
                        mViewModel.loadDraftList(page, type)
                    }
        }
    }

    override fun initData() {
        page = 1
        mViewModel.loadDraftList(page, type)
    }

    override fun loadErrorClick() {
        page = 1
        mViewModel.loadDraftList(page, type)
    }

    /**
     * Requests the current page value, which applyList has already advanced past the last page
     * loaded.
     */
    override fun onLoadMore() {
        if (hasMore) {
            mViewModel.loadDraftList(page, type)
        } else {
            adapterDraftBox.loadMoreEnd()
        }
    }

    override fun startObserve() {
        mViewModel.run {
            postDetailPage.observe(this@DraftBoxActivity, ::onPageLoaded)
            postError.observe(this@DraftBoxActivity, ::onLoadError)
            draftRemoved.observe(this@DraftBoxActivity, ::onDeleteSuccess)
            removeDraftError.observe(this@DraftBoxActivity, ::onDeleteError)
            postDetail.observe(this@DraftBoxActivity, ::onDraftSelected)
            postDetailErrorMsg.observe(this@DraftBoxActivity, ::onOperationError)
        }
    }

    override fun providerVMClass() = CommonViewModel::class.java

}

/*
 * Searches for users to invite to a post, shows the results page by page in InviteUserAdapter, and
 * sends invite requests. Typed text reaches search() in two ways: the keyboard search action, or
 * debounced text changes. search() resets paging and asks InviteViewModel for page 1. Observers in
 * startObserve fill the list or show an error view, then move pageNum forward. Refresh, retry and
 * load-more reuse searchKeyword and pageNum. selectedPosition allows only one invite request at a
 * time.
 */
package com.zalreren.discover.ui.activity

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.inputmethod.EditorInfo

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.gyf.immersionbar.ImmersionBar
import com.jakewharton.rxbinding4.widget.textChanges
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zalreren.common.entity.UserInfoBean
import com.zalreren.common.ui.adapter.InviteUserAdapter
import com.zalreren.discover.databinding.ActivityInviteSearchBinding
import com.zalreren.discover.vm.InviteViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.KeyboardHelper
import com.zalreren.pethelper.util.addInviteMap
import com.zalreren.pethelper.util.getInviteSearchMap
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnItemChildClickListener
import com.zalreren.pethelper.util.ext.addOnLoadMoreListener
import com.zalreren.pethelper.util.ext.addOnRetryListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.loadMoreComplete
import com.zalreren.pethelper.util.ext.loadMoreEnd
import com.zalreren.pethelper.util.ext.loadMoreFail
import com.zalreren.pethelper.util.ext.obtainText
import com.zalreren.pethelper.util.ext.setErrorView
import com.zalreren.pethelper.util.ext.setLoadingView
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.setNoNetworkView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

import java.util.concurrent.TimeUnit

/**
 * @Description: 搜索好友
 */
@Route(path = "/discover/inviteSearchUser")
class InviteSearchActivity :
    BaseActivity<ActivityInviteSearchBinding, InviteViewModel>(),
    OnLoadMoreListener,
    OnRefreshListener {

    @JvmField
    @Autowired(name = "postType")
    var postType: String = ""

    @JvmField
    @Autowired(name = "postId")
    var postId: String = ""

    /**
     * 用户adapter
     */
    private val adapterUser by lazy { InviteUserAdapter() }

    /**
     * True while pageNum < the page count of the last response. It decides whether pageNum
     * advances, whether load-more fetches, and how errors are shown.
     */
    private var hasMore = false
    /**
     * -1 means no invite is pending. Otherwise it holds the adapter row whose invite request is in
     * flight.
     */
    private var selectedPosition = -1
    /**
     * Page to request next. For example, with pages=3 page 1 arrives, hasMore is true and pageNum
     * becomes 2. Page 2 arrives, 2<3, so pageNum becomes 3. After page 3, 3<3 is false and pageNum
     * stays 3, so the next load-more ends the list.
     */
    private var pageNum = 1
    /**
     * Last non-blank keyword searched. A blank search leaves it unchanged.
     */
    private var searchKeyword = ""
    private var searchDisposable: Disposable? = null

    override fun onBackPressed() {
        // Hides the soft keyboard before the activity closes.
        KeyboardHelper.hideKeyboard(binding.inviteSearchEdit)
        super.onBackPressed()
    }

    override fun initView() {
        binding.apply {
            /*头部状态栏*/
            ImmersionBar.with(this@InviteSearchActivity, false).run{
                // Pads the search bar below the status bar. Paired with useImmersionBar returning
                // false.
                titleBar(inviteSearchBar)
                statusBarDarkFont(true, 0.2f)
                keyboardEnable(false)
                init()
            }

            /*点击键盘搜索*/
            inviteSearchEdit.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The search action with an empty field shows a toast instead of searching.
                    if (!TextUtils.isEmpty(inviteSearchEdit.obtainText())) {
                            search(inviteSearchEdit.obtainText())
                    } else {
                        toast("请输入关键字!")
                    }
                }
                // Returning false reports the editor action as not consumed.
                false
            }
            /*文本框自动搜索*/
            searchDisposable = inviteSearchEdit.textChanges()
                .debounce(600, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .filter {
                    if (it.isBlank()) {
                        search("")
                    }
                    // Blank text is cleared inside filter as a side effect and then dropped. Only
                    // text that is non-empty after trimming continues.
                    it.toString().trim().isNotEmpty()
                }
                .switchMap {
                    Observable.just(it).map { sequence -> sequence.toString().trim() }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (!it.isNullOrBlank()) {
                        search(it)
                    }
                }

            initRv()

            inviteSearchFinish.invoke {
                onBackPressed()
            }
        }
    }

    override fun startObserve() {
        mViewModel.run {
            // hasMore is computed before showUsers, so the pageNum++ there sees the new value.
            getUserPage().observe(this@InviteSearchActivity) {
                hasMore = pageNum < it.pages
                showUsers(it.records)
            }
            getSearchError().observe(this@InviteSearchActivity) {
                // Stops the refresh animation after 200 ms and re-enables pull-to-refresh, which
                // onLoadMore turns off.
                binding.inviteSearchRefresh.finishRefresh(200)
                binding.inviteSearchRefresh.setEnableRefresh(true)
                // While more pages remain and a later page was requested, a failure is reported as
                // a load-more failure and the shown rows stay. Otherwise (page 1) the whole list is
                // swapped for the no-network or error view.
                if (hasMore && pageNum > 1) {
                    adapterUser.loadMoreFail()
                } else {
                    if (isNoNetwork(it)) {
                        adapterUser.setNoNetworkView()
                    } else {
                        adapterUser.setErrorView()
                    }
                }
            }
            getAddInviteSuccess().observe(this@InviteSearchActivity){
                dismissLoadingDialog()
                // Marks the stored row as invited, then frees the lock so another invite can
                // start.
                adapterUser.invite(selectedPosition)
                selectedPosition = -1
            }
            getAddInviteError().observe(this@InviteSearchActivity){
                dismissLoadingDialog()
                // On failure only the lock is released and the row stays unchanged.
                selectedPosition = -1
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun initRv() = with(binding) {
        inviteSearchRefresh.setOnRefreshListener(this@InviteSearchActivity)
        inviteSearchRv.linearLayoutVertical()
            .bindAdapter(adapterUser)
            .addOnItemClickListener { _, _, position ->
                val bean = adapterUser.data[position]
                // Tapping a row opens that user's profile.
                ARouterUtil.goToPerson(bean.userId, bean.userNickname)
            }
            .addOnItemChildClickListener { _, _, position ->
                if (selectedPosition == -1) {
                    if (adapterUser.data[position].isInvite == 0) {
                        showLoadingDialog()
                        selectedPosition = position
                        mViewModel.addInvite(
                            addInviteMap(
                                postId,
                                postType,
                                adapterUser.data[position].userId
                            )
                        )
                    }
                }
            }
            .addOnLoadMoreListener(this@InviteSearchActivity)
            .addOnRetryListener {
                // Retry restarts at page 1 with the last keyword.
                pageNum = 1
                adapterUser.setLoadingView()
                mViewModel.getInviteSearchList(getInviteSearchMap(searchKeyword, postId, postType, pageNum))
            }
        // The list shows the no-data view until the first search returns.
        adapterUser.setNoDataView()
    }

    private fun showUsers(list: List<UserInfoBean>) {
        binding.inviteSearchRefresh.finishRefresh(200)
        binding.inviteSearchRefresh.setEnableRefresh(true)
        // An empty result shows the no-data view. Otherwise page 1 replaces the rows and later
        // pages are appended.
        if (list.isEmpty()) {
            adapterUser.setNoDataView()
        } else {
            if (pageNum == 1) {
                adapterUser.setList(list)
            } else {
                adapterUser.addData(list)
            }
        }
        // Advances only when more pages remain, so load-more requests the following page.
        if (hasMore) {
            pageNum++
        }
        // Ends the adapter's load-more state so the next scroll to the bottom can trigger
        // onLoadMore again.
        adapterUser.loadMoreComplete()
    }

    private fun search(str: String) {
        // A blank query clears the list without a request.
        if (str.isBlank()) {
            adapterUser.setNoDataView()
        } else {
            this.searchKeyword = str
            // Cleared so that a failure of this page-1 request is shown as the full error view,
            // not as a load-more failure.
            hasMore = false
            adapterUser.setLoadingView()
            pageNum = 1
            mViewModel.getInviteSearchList(getInviteSearchMap(searchKeyword, postId, postType, pageNum))
        }
    }

    /**
     * Returns false; the immersion bar is configured in initView.
     */
    override fun useImmersionBar(): Boolean {
        return false
    }

    override fun providerVMClass(): Class<InviteViewModel> {
        return InviteViewModel::class.java
    }

    override fun onDestroy() {
        // Stops the debounced text stream so it can no longer call search after the activity is
        // destroyed.
        searchDisposable?.dispose()
        super.onDestroy()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Pull-to-refresh reloads page 1 of the current keyword.
        pageNum = 1
        mViewModel.getInviteSearchList(getInviteSearchMap(searchKeyword, postId, postType, pageNum))
    }

    override fun onLoadMore() {
        // Pull-to-refresh stays off while a page loads. It is re-enabled by the page or error
        // observer, or here when no pages remain.
        binding.inviteSearchRefresh.setEnableRefresh(false)
        if (hasMore) {
            mViewModel.getInviteSearchList(getInviteSearchMap(searchKeyword, postId, postType, pageNum))
        } else {
            adapterUser.loadMoreEnd()
            binding.inviteSearchRefresh.setEnableRefresh(true)
        }
    }
}

/*
 * Searches the adoption blacklist by phone number and shows the matches in a paged list. Typed
 * text is debounced and sent to the view model, and the IME search key, pull-to-refresh, retry and
 * load-more send the same query with the current pageNum. Each result page comes back through the
 * blackListPage observer, which sets hasMore and hands the records to showBlackList; that method
 * fills or appends the list and advances pageNum. Tapping a row loads reports for its blacklistId,
 * and the report observer then opens either the detail screen or the report list.
 */
package com.zalreren.serve.ui.activity

import android.annotation.SuppressLint
import android.view.inputmethod.EditorInfo
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.gyf.immersionbar.ImmersionBar
import com.jakewharton.rxbinding4.widget.textChanges
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.op.BlackTypeOp
import com.zalreren.pethelper.op.EmptyHintOp
import com.zalreren.pethelper.util.KeyboardHelper
import com.zalreren.pethelper.util.getBlackListMap
import com.zalreren.pethelper.util.getListMap
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnLoadMoreListener
import com.zalreren.pethelper.util.ext.addOnRetryListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindVerticalItemNormalDecoration
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.loadMoreComplete
import com.zalreren.pethelper.util.ext.loadMoreEnd
import com.zalreren.pethelper.util.ext.obtainText
import com.zalreren.pethelper.util.ext.setLoadingView
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.serve.R
import com.zalreren.serve.databinding.ActivityBlackSearchBinding
import com.zalreren.serve.entity.BlackBean
import com.zalreren.serve.ui.adapter.BlackSearchAdapter
import com.zalreren.serve.vm.AdoptBlackViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * 搜索领养黑名单
 **/
@Route(path = "/serve/blackSearch")
class BlackSearchActivity : BaseActivity<ActivityBlackSearchBinding, AdoptBlackViewModel>(),
    OnRefreshListener, OnLoadMoreListener {


    private val adapterSearch: BlackSearchAdapter by lazy { BlackSearchAdapter() }

    /**
     * Next page to request. Every new query resets it to 1, and only showBlackList moves it
     * forward.
     */
    private var pageNum: Int = 1
    /**
     * Set by the blackListPage observer just before showBlackList reads it.
     */
    private var hasMore: Boolean = false
    /**
     * Kept so onDestroy can dispose the debounced search stream.
     */
    private var searchDisposable: Disposable? = null

    /**
     * Saved from the tapped row so the blackReportPage observer can pass it on when navigating; it
     * stays empty until a row is tapped.
     */
    private var blacklistId: String = ""

    /**
     * 初始显示无数据视图
     */
    override fun initData() {
        // Shows the empty hint before any search has run.
        adapterSearch.setNoDataView(EmptyHintOp.NO_DATA.hintStr)
    }

    override fun initView() {

        // The status bar is set up here by hand because useImmersionBar returns false;
        // keyboardEnable keeps the layout usable while the soft keyboard is open.
        ImmersionBar.with(this, false)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .autoDarkModeEnable(true, 0.2f)
            .keyboardEnable(true)
            .init()

        /**
         * 初始化搜索结果RecyclerView
         */
        initRecyclerView()
        // The handler returns false, so default editor-action handling still runs after the search
        // request.
        binding.searchEdit.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // A blank query only shows a toast and sends no request.
                if (binding.searchEdit.obtainText().isBlank()) {
                    toast("请输入内容")
                } else {
                    pageNum = 1
                    mViewModel.getBlackList(
                        getBlackListMap(
                            pageNum,
                            type = BlackTypeOp.ADOPT.type,
                            phoneNumber = binding.searchEdit.obtainText()
                        )
                    )
                }
            }
            false
        }
        // The debounce runs on the main thread, so typing "138" quickly sends one request 600 ms
        // after the last key.
        searchDisposable = binding.searchEdit.textChanges()
            .debounce(600L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .filter {
                // Clearing the field brings back the empty hint, and the filter below drops the
                // blank text so no request is sent.
                if (it.isBlank()) {
                    adapterSearch.setNoDataView(EmptyHintOp.NO_DATA.hintStr)
                }
                it.toString().trim().isNotEmpty()
            }
            .switchMap {
                // This step only trims the text; the request below reads obtainText() again
                // instead of using this trimmed value.
                Observable.just(it).map { text -> text.toString().trim() }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (it.isNotBlank()) {
                    pageNum = 1
                    mViewModel.getBlackList(
                        getBlackListMap(
                            pageNum,
                            type = BlackTypeOp.ADOPT.type,
                            phoneNumber = binding.searchEdit.obtainText()
                        )
                    )
                }
            }

        // The finish button goes through onBackPressed so the keyboard is hidden first.
        binding.finishText.invoke {
            onBackPressed()
        }


    }

    override fun onBackPressed() {
        KeyboardHelper.hideKeyboard(binding.searchEdit)
        super.onBackPressed()
    }

    /**
     * 加载更多监听
     */
    override fun onLoadMore() {
        // Refresh is turned off while the next page is requested and turned back on in the same
        // call.
        binding.refreshLayout.setEnableRefresh(false)
        if (hasMore) {
            mViewModel.getBlackList(
                getBlackListMap(
                    pageNum,
                    type = BlackTypeOp.ADOPT.type,
                    phoneNumber = binding.searchEdit.obtainText()
                )
            )
        } else {
            // No further pages exist, so the adapter shows its end-of-list state.
            adapterSearch.loadMoreEnd()
        }
        binding.refreshLayout.setEnableRefresh(true)
    }

    /**
     * 初始化RecyclerView
     */
    @SuppressLint("CheckResult")
    private fun initRecyclerView() {

        binding.refreshLayout.setOnRefreshListener(this)
        //设置RecyclerView的样式
        binding.recyclerView.linearLayoutVertical()
            .bindVerticalItemNormalDecoration()
            .bindAdapter(adapterSearch)
            .addOnItemClickListener { _, _, position ->
                showLoadingDialog()
                // The position indexes straight into the adapter's current data.
                blacklistId = adapterSearch.data[position].blacklistId
                // Requests the first page of reports for this entry; the observer only tells one
                // record apart from more than one.
                mViewModel.getBlackReportList(getListMap(1, 2, "blacklistId" to blacklistId))
            }
            .addOnLoadMoreListener(this)
            .addOnRetryListener {
                // Retry restarts from page 1 and shows the loading view.
                pageNum = 1
                adapterSearch.setLoadingView()
                mViewModel.getBlackList(
                    getBlackListMap(
                        pageNum,
                        type = BlackTypeOp.ADOPT.type,
                        phoneNumber = binding.searchEdit.obtainText()
                    )
                )
            }


    }

    /**
     * 下拉刷新监听
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Pull-to-refresh always restarts the same query from page 1.
        pageNum = 1
        mViewModel.getBlackList(
            getBlackListMap(
                pageNum,
                type = BlackTypeOp.ADOPT.type,
                phoneNumber = binding.searchEdit.obtainText()
            )
        )
    }


    /**
     * 观察数据变化
     */
    override fun startObserve() {
        mViewModel.apply {
            blackListPage.observe(this@BlackSearchActivity) {
                // For example, pageNum 1 with 3 pages gives true, and showBlackList then moves
                // pageNum to 2.
                hasMore = pageNum < it.pages
                showBlackList(it.records)
            }
            blackReportPage.observe(this@BlackSearchActivity) {
                dismissLoadingDialog()
                // With zero records the loading dialog is dismissed and no navigation happens.
                if (it.records.size == 1) {
                    ARouter.getInstance().build("/serve/adoptBlackReportDetail")
                        .withString("blackReportId", it.records[0].reportId)
                        .withString("blacklistId", blacklistId).navigation()
                } else if (it.records.size > 1) {
                    ARouter.getInstance().build("/serve/adoptBlackReport")
                        .withString("blacklistId", blacklistId).navigation()
                }
            }
            // Dismisses the loading dialog shown on row tap, so a failed report request does not
            // leave it open.
            blackReportError.observe(this@BlackSearchActivity) {
                dismissLoadingDialog()
            }
        }
    }


    /**
     * 展示是否有数据
     *
     */
    private fun showBlackList(list: MutableList<BlackBean>) {
        // Ends the pull-to-refresh animation after 200 ms.
        binding.refreshLayout.finishRefresh(200)
        when {
            // An empty page shows the no-data hint, whatever page it is; page 1 replaces the list
            // and later pages are appended.
            list.isEmpty() -> adapterSearch.setNoDataView(EmptyHintOp.NO_DATA.hintStr)
            pageNum == 1 -> adapterSearch.setList(list)
            else -> adapterSearch.addData(list)
        }
        // pageNum moves forward only after the data is placed, so the next onLoadMore asks for the
        // following page.
        if (hasMore) pageNum++
        adapterSearch.loadMoreComplete()
    }

    /**
     * 返回ViewModel
     *
     * @return Class<VM>
     */
    override fun providerVMClass(): Class<AdoptBlackViewModel> =
        AdoptBlackViewModel::class.java

    /**
     * False because initView configures ImmersionBar itself.
     */
    override fun useImmersionBar(): Boolean = false

    override fun onDestroy() {
        // Stops the debounced text stream so it sends no more requests after the screen is gone.
        searchDisposable?.dispose()
        super.onDestroy()
    }
}

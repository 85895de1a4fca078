/*
 * Searches foods by keyword, with paged results, pull-to-refresh and load-more. Text typed into
 * the field is debounced and trimmed before it reaches search, and the keyboard's search key calls
 * search directly. search resets paging and asks EatViewModel for the first page. Each page
 * arrives in onFoodPageLoaded, which records whether more pages exist; handleFoodList then
 * replaces or appends the items and advances page, so while more pages exist page holds the next
 * one to request. Load-more, refresh and retry all reuse the stored keyword, and the text
 * subscription is disposed in onDestroy.
 */
package com.zalreren.common.ui.activity

import android.text.TextUtils
import android.view.inputmethod.EditorInfo
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.gyf.immersionbar.ImmersionBar
import com.jakewharton.rxbinding4.widget.textChanges
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zalreren.common.R
import com.zalreren.common.databinding.ActivityEatSearchBinding
import com.zalreren.common.entity.FoodCategoryDetailBean
import com.zalreren.common.entity.PageBean
import com.zalreren.common.ui.adapter.FoodAdapter
import com.zalreren.common.vm.EatViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.track.TrackManager
import com.zalreren.pethelper.util.KeyboardHelper
import com.zalreren.pethelper.util.getCommonSearchMap
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnLoadMoreListener
import com.zalreren.pethelper.util.ext.addOnRetryListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindVerticalItemNormalDecoration
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.loadMoreComplete
import com.zalreren.pethelper.util.ext.loadMoreEnd
import com.zalreren.pethelper.util.ext.loadMoreFail
import com.zalreren.pethelper.util.ext.obtainText
import com.zalreren.pethelper.util.ext.setErrorView
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.setNoNetworkView
import com.zalreren.pethelper.util.ext.toast
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * 搜索食物
 */
@Route(path = "/common/eatSearch")
class EatSearchActivity : BaseActivity<ActivityEatSearchBinding, EatViewModel>(),
    OnRefreshListener, OnLoadMoreListener {

    private val foodAdapter by lazy { FoodAdapter() }
    /**
     * Number of the page to request next. search, refresh and retry reset it to 1, and
     * handleFoodList raises it after a page arrives while more remain.
     */
    private var page = 1
    /**
     * True when the page just received is below data.pages; onLoadMore only requests another page
     * while this holds.
     */
    private var hasMorePages = false
    /**
     * Last text passed to search, reused by load-more, refresh and retry; it is stored even when
     * blank.
     */
    private var keyword: String = ""
    private var searchDisposable: Disposable? = null

    override fun providerVMClass(): Class<EatViewModel> = EatViewModel::class.java

    override fun useImmersionBar(): Boolean = false

    override fun initData() {
    }

    override fun initView() = with(binding) {
        // useImmersionBar returns false, so the status bar is set up here instead, with the search
        // bar as title bar and dark status icons.
        ImmersionBar.with(this@EatSearchActivity,false).apply {
            titleBar(eatSearchBar)
            statusBarDarkFont(true,0.2f)
            keyboardEnable(false)
        }.init()

        initLoadSir(eatSearchRefresh, isNeedErrLoading = true)

        initSearchInput()

        initSearchRecycler()

        // The keyboard opens at once so typing can start without tapping the field.
        KeyboardHelper.showKeyboard(eatSearchEdit)
    }

    override fun startObserve() {
        mViewModel.run {
            foodPages.observe(this@EatSearchActivity){
                onFoodPageLoaded(it)
            }
            foodPageError.observe(this@EatSearchActivity){
                onFoodPageError(it)
            }
        }
    }
    /**
     * 搜索
     */
    private fun search(word: String) {
        keyword = word
        // Blank words never reach the view model: the list is cleared and the empty state shows
        // the search hint.
        if (word.isBlank()) {
            // 关键字为空, 直接清掉搜索列表, 展示空页面
            foodAdapter.setList(emptyList())
            val tip = getString(R.string.search_eat_hint)
            showApiEmpty(tip)
        } else {
            showApiLoading()
            // 开始搜索
            page = 1
            // hasMorePages is reset along with page, so a load-more fired before the first result
            // arrives ends the list instead of requesting a page of the old search.
            hasMorePages = false
            mViewModel.getFoodPageList(getCommonSearchMap(page, keyword = keyword))
            TrackManager.getInstance().clickEvent("16", "16_3",
                mutableMapOf("keyword" to keyword))

        }
    }

    private fun onFoodPageLoaded(data: PageBean<FoodCategoryDetailBean>) {
        // Example with data.pages = 3: after page 1, 1 < 3 holds and handleFoodList moves page to
        // 2; after page 2, page becomes 3; after page 3, 3 < 3 is false, page stays 3 and the next
        // onLoadMore calls loadMoreEnd.
        hasMorePages = page < data.pages
        handleFoodList(data.records)
        showApiSuccess()
    }

    private fun onFoodPageError(msg: String) {
        // Refresh is stopped and re-enabled here as in handleFoodList, since onLoadMore disables
        // it while a page loads.
        binding.eatSearchRefresh.finishRefresh(200)
        binding.eatSearchRefresh.setEnableRefresh(true)
        // The page-level loading state from search or retry is dropped so the adapter's footer or
        // error view can be seen.
        showApiSuccess()
        // While more pages are pending and a later page was requested, the failure goes to the
        // load-more footer and the loaded items stay. Otherwise the whole list shows a network or
        // error view.
        if (hasMorePages && page > 1) {
            foodAdapter.loadMoreFail()
        } else if (isNoNetwork(msg)) {
            foodAdapter.setNoNetworkView()
        } else {
            foodAdapter.setErrorView()
        }
    }

    private fun initSearchInput() = with(binding) {
        eatSearchEdit.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The keyboard's search key searches at once without waiting for the debounce, or
                // shows a toast when the field is empty; returning false leaves the action
                // unconsumed.
                if (!TextUtils.isEmpty(eatSearchEdit.obtainText())) {
                    search(eatSearchEdit.obtainText())
                } else {
                    toast("请输入关键字!")
                }
            }
            false
        }

        // The subscription is kept in searchDisposable so onDestroy can stop it.
        searchDisposable = eatSearchEdit.textChanges()
            .debounce(600L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()) //使用防抖操作符，在指定时间内过滤掉发射过于频繁的数据项，如果在指定时间内有新数据项发射则舍弃当前数据项并重新计时
            .filter {
                if (it.isBlank()) { //输入框内容为空
                    // Blank or whitespace-only text resets the results through search(""), and the
                    // filter then drops that value so it never reaches subscribe.
                    search("")
                }
                it.trim().isNotEmpty() //输入框内容如果全为空格则不处理
            }
            .switchMap { //在最新值没有返回之前，如果有新值进来，将会取消掉上一个未返回的值,只接受最新的
                // Observable.just emits at once, so this step hands on each text trimmed, with
                // nothing left pending to cancel.
                Observable.just(it).map { text -> text.toString().trim() }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (it.isNotBlank()) {
                    search(it)
                }
            }
    }

    private fun initSearchRecycler() = with(binding){
        eatSearchRefresh.setOnRefreshListener(this@EatSearchActivity)
        eatSearchContentRv.linearLayoutVertical()
            .bindVerticalItemNormalDecoration()
            .bindAdapter(foodAdapter)
            .addOnItemClickListener { _, _, position ->
                //跳转到详情界面
                ARouter.getInstance()
                    .build("/common/eatDetail")
                    .withString("foodId", foodAdapter.data[position].foodId)
                    .navigation()
            }
            .addOnLoadMoreListener(this@EatSearchActivity)
            .addOnRetryListener {
                // A retry from the list's error view starts again at the first page of the current
                // keyword, under the page-level loading state.
                page=1
                showApiLoading()
                mViewModel.getFoodPageList(getCommonSearchMap(page, keyword = keyword))
            }
    }

    private fun handleFoodList(foods: MutableList<FoodCategoryDetailBean>) {
        binding.eatSearchRefresh.finishRefresh(200)
        binding.eatSearchRefresh.setEnableRefresh(true)
        // An empty result shows the no-data view only for the first page; an empty later page
        // leaves the loaded items as they are.
        if (foods.isEmpty()) {
            if (page == 1) {
                foodAdapter.setNoDataView()
            }
        } else {
            if (page == 1) {
                foodAdapter.setList(foods)
            } else {
                foodAdapter.addData(foods)
            }
        }
        // Advancing only after the items are placed keeps the page == 1 checks above tied to the
        // page that was just received.
        if (hasMorePages){
            page++
        }
        foodAdapter.loadMoreComplete()
    }


    override fun onLoadMore() {
        // Pull-to-refresh is disabled while a further page loads, because a refresh would reset
        // page to 1 in the middle of that request; handleFoodList or onFoodPageError turns it back
        // on.
        binding.eatSearchRefresh.setEnableRefresh(false)
        if (hasMorePages) {
            mViewModel.getFoodPageList(getCommonSearchMap(page, keyword = keyword))
        } else {
            foodAdapter.loadMoreEnd()
            binding.eatSearchRefresh.setEnableRefresh(true)
        }
    }

    override fun onDestroy() {
        // Disposing before super stops debounced text from calling search after the screen is
        // gone.
        searchDisposable?.dispose()
        super.onDestroy()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Refresh asks for the first page again, so handleFoodList replaces the list because page
        // is 1.
        page = 1
        mViewModel.getFoodPageList(getCommonSearchMap(page, keyword = keyword))
    }
}

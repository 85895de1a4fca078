/*
 * Runs a goods search across every goods source: initTabs builds one GoodsSearchFragment page per
 * GoodsSourceOp, and each keyword is posted on the "searchGoods" bus for those pages. A keyword
 * comes from the IME search key or from a 600 ms debounce of the text field. History and hot-word
 * tags only fill the field, and the debounce then runs the search. Search history lives in
 * SPHelper and hot words come from NoteGoodsViewModel. The "isGoodsHotSearchLook" preference ("0"
 * shown, "1" hidden) and hotFlag together decide whether hot words are shown, fetched or hidden.
 */
package com.zalreren.common.ui.activity

import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.jakewharton.rxbinding4.widget.textChanges
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalreren.common.R
import com.zalreren.common.databinding.ActivityGoodsSearchBinding
import com.zalreren.common.ui.adapter.SearchTagAdapter
import com.zalreren.common.ui.fragment.GoodsSearchFragment
import com.zalreren.common.vm.NoteGoodsViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.op.GoodsSourceOp
import com.zalreren.pethelper.track.TrackManager
import com.zalreren.pethelper.util.DialogUtil
import com.zalreren.pethelper.util.KeyboardHelper
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.flowLayoutManager
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.initClipTabAndVp2
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.obtainText
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.ext.visible
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * 商品搜索界面 (the shop tab's search box): a keyword typed or picked from the history or hot words
 * is broadcast on "searchGoods" to one GoodsSearchFragment per goods source.
 */
@Route(path = "/common/goodsSearch")
class GoodsSearchActivity : BaseActivity<ActivityGoodsSearchBinding, NoteGoodsViewModel>() {
    override fun providerVMClass(): Class<NoteGoodsViewModel> = NoteGoodsViewModel::class.java

    private val hotAdapter by lazy { SearchTagAdapter() }
    /**
     * This becomes true once hot words arrive, even as an empty list, and false after a failed
     * request. When the hot list is shown again, it decides between reusing the loaded words and
     * requesting them again.
     */
    private var hotFlag = false
    /**
     * Kept so onDestroy can end the text-change subscription.
     */
    private var textDisposable: Disposable? = null
    private val historyAdapter by lazy { SearchTagAdapter() }

    override fun getFlag(): String = "64"

    override fun useImmersionBar(): Boolean = false

    override fun initData() {
        binding.run {
            // With the preference at "0", which is also the default, hot words are fetched at
            // start. Otherwise the list is hidden and no request is made.
            if (SPHelper.getSp("isGoodsHotSearchLook", "0").toString() == "0") {
                hotLook.setImageResource(R.mipmap.ic_search_look_open)
                mViewModel.getHotSearch()
            } else {
                hotLook.setImageResource(R.mipmap.ic_search_look_close)
                hotRv.gone()
            }
        }
    }

    /*
     *初始化view
     */
    override fun initView() {
        binding.run {
            // Because useImmersionBar returns false, the screen sets up its own bar here, with bar
            // as the title bar, a dark status-bar font and keyboardEnable(false).
            ImmersionBar.with(this@GoodsSearchActivity, false)
                .titleBar(bar)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(false)
                .init()

            initTabs()
            edit.setOnEditorActionListener { _, i, _ ->
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    // The IME search key posts and saves the field's text without trimming it,
                    // unlike the debounced path, and an empty field only shows a toast.
                    if (edit.obtainText().isNotEmpty()) {
                        postSearchKeyword(edit.obtainText())
                        saveAndShowKeyword(edit.obtainText())
                    } else {
                        toast("请输入关键字!")
                    }
                }
                // Returning false leaves the editor action unconsumed, so the IME's default
                // handling still runs.
                return@setOnEditorActionListener false
            }

            // Text changes, starting with the field's initial value, are debounced for 600 ms on
            // the main thread. For example, typing " cat " and pausing posts and saves "cat".
            textDisposable = edit.textChanges()
                .debounce(600, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .filter {
                    // The filter has a side effect: a blank field posts "" so the search root
                    // reappears, and then the value is dropped.
                    if (it.isBlank()) {
                        postSearchKeyword("")
                    }
                    return@filter it.toString().trim().isNotEmpty()
                }.map {
                    return@map it.toString().trim()
                }.observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (it.isNotBlank()) {
                        postSearchKeyword(it)
                        saveAndShowKeyword(it)
                    }
                }

            showSearchHistory()
            initHotRv()
            initHistoryRv()
        }
    }

    /*
     *初始化点击事件
     */
    override fun onClick() {
        binding.run {
            hotLook.invoke {
                // This toggles the preference. Hiding writes "1". Showing writes "0" and reuses
                // the loaded words when hotFlag is set, or else fetches them.
                if (SPHelper.getSp("isGoodsHotSearchLook", "0").toString() == "0") {
                    hotLook.setImageResource(R.mipmap.ic_search_look_close)
                    hotRv.gone()
                    SPHelper.putSp("isGoodsHotSearchLook", "1")
                } else {
                    hotLook.setImageResource(R.mipmap.ic_search_look_open)
                    SPHelper.putSp("isGoodsHotSearchLook", "0")
                    if (hotFlag) {
                        hotRv.visible()
                    } else {
                        mViewModel.getHotSearch()
                    }
                }
            }

            //完成搜索返回上页
            finish.invoke { onBackPressed() }

            //清空历史记录按钮
            historyClear.invoke {
                // Only the positive button clears the stored history and hides the history block.
                DialogUtil.showMessageDialog(
                    this@GoodsSearchActivity,
                    "确定清空历史记录吗?",
                    "清空",
                    owner = this@GoodsSearchActivity,
                    posBlock = {
                        SPHelper.clearGoodsSearchHistory()
                        historyRoot.gone()
                    }
                )
            }

        }
    }

    /*
     *观察热搜数据
     */
    override fun startObserve() {
        mViewModel.apply {
            hotSearchWords.observe(this@GoodsSearchActivity) {
                // This is set even for an empty list, so an empty answer is not fetched again when
                // the list is reopened.
                hotFlag = true
                binding.run {
                    if (it.isNotEmpty()) {
                        hotRv.visible()
                        hotAdapter.setList(it)
                    } else {
                        hotRv.gone()
                    }
                }
            }
            hotSearchError.observe(this@GoodsSearchActivity) {
                // After a failure, reopening the hot list or a login change requests the words
                // again.
                hotFlag = false
            }
        }
    }

    /**
     * 登陆回调方法
     */
    override fun refreshLogin() {
        // This re-reads the history and re-applies the hot-word preference, exactly as
        // refreshUnLogin does after logout.
        binding.run {
            /*
             *登陆成功后刷新业务数据
             */
            showSearchHistory()
            if (SPHelper.getSp("isGoodsHotSearchLook", "0").toString() == "0") {
                hotLook.setImageResource(R.mipmap.ic_search_look_open)
                if (hotFlag) {
                    hotRv.visible()
                } else {
                    mViewModel.getHotSearch()
                }
            } else {
                hotLook.setImageResource(R.mipmap.ic_search_look_close)
                hotRv.gone()
            }
        }
    }

    /**
     * 退出登陆的回调方法
     */
    override fun refreshUnLogin() {
        binding.run {
            /*
             *退出登陆后刷新业务数据
             */
            showSearchHistory()
            if (SPHelper.getSp("isGoodsHotSearchLook", "0").toString() == "0") {
                hotLook.setImageResource(R.mipmap.ic_search_look_open)
                if (hotFlag) {
                    hotRv.visible()
                } else {
                    mViewModel.getHotSearch()
                }
            } else {
                hotLook.setImageResource(R.mipmap.ic_search_look_close)
                hotRv.gone()
            }
        }
    }

    private fun initHistoryRv() {
        binding.run {
            historyRv.flowLayoutManager().bindAdapter(historyAdapter).run {
                // A history tag only fills the field, with the cursor at the end, and hides the
                // search root. The debounced text watcher then posts and saves the keyword 600 ms
                // later.
                addOnItemClickListener { _, _, position ->
                    val tag = historyAdapter.data[position]
                    edit.setText(tag)
                    edit.setSelection(tag.length)
                    searchRoot.gone()
                }
            }
        }
    }

    private fun initHotRv() {
        binding.run {
            //热搜关键词点击事件
            hotRv.flowLayoutManager().bindAdapter(hotAdapter).run {
                // This works like a history tag, and the click is also tracked.
                addOnItemClickListener { _, _, position ->
                    val tag = hotAdapter.data[position]
                    edit.setText(tag)
                    edit.setSelection(tag.length)
                    searchRoot.gone()
                    // Page "64" matches getFlag; "64_4" tags hot-keyword clicks along with the
                    // keyword.
                    TrackManager.getInstance()
                        .clickEvent(
                            "64",
                            "64_4",
                            mutableMapOf("keyword" to tag)
                        )
                }
            }
        }
    }

    private fun showSearchHistory() {
        binding.run {
            // The history is read fresh each time, so saves and clears show up here. An empty
            // history hides the whole block.
            val list = SPHelper.getGoodsSearchHistory()
            if (list.isNotEmpty()) {
                historyRoot.visible()
                historyAdapter.setList(list)
            } else {
                historyRoot.gone()
            }
        }
    }

    private fun initTabs() {
        binding.run {
            val fragments = arrayListOf<Fragment>()

            // Pages and titles both come from GoodsSourceOp.values(), so page i, tab title i and
            // source i always match.
            val sources = GoodsSourceOp.values().toMutableList()
            val titles = GoodsSourceOp.values().map { it.sourceName }.toMutableList()
            sources.forEach {
                fragments += GoodsSearchFragment.newInstance(it.sourceId)
            }

            initClipTabAndVp2(this@GoodsSearchActivity, 
                fragments,
                titles,
                tab,
                viewPager,
                true
            )
        }
    }

    private fun saveAndShowKeyword(keyword: String) {
        binding.run {
            historyRoot.visible()
            // The keyword is saved first and the list is then read back, so the adapter shows the
            // list as SPHelper stores it rather than appending the keyword itself.
            SPHelper.saveGoodsSearchHistory(keyword)
            val list = SPHelper.getGoodsSearchHistory()
            historyAdapter.setList(list)
        }
    }

    /**
     * Blank keywords show the search root again and non-blank ones hide it. Either way the
     * keyword, even empty, is broadcast on "searchGoods".
     */
    private fun postSearchKeyword(keyword: String) {
        if (keyword.isNotBlank()) {
            binding.searchRoot.gone()
        } else {
            binding.searchRoot.visible()
        }
        LiveEventBus
            .get("searchGoods", String::class.java)
            .post(keyword)
    }

    override fun onBackPressed() {
        // The keyboard is hidden before the screen leaves, and the finish button goes through here
        // too.
        KeyboardHelper.hideKeyboard(binding.edit)
        super.onBackPressed()
    }

    override fun onDestroy() {
        // This is disposed first, so a pending debounced keyword cannot reach the bus or the views
        // after destruction.
        textDisposable?.dispose()
        super.onDestroy()
        // Listeners on "searchGoods" receive an empty keyword when this screen is destroyed.
        LiveEventBus
            .get("searchGoods", String::class.java)
            .post("")
    }

}

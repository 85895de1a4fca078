/*
 * Runs the search screen: a keyword typed or picked in the edit field is broadcast on the
 * LiveEventBus channel "searchAll" to the post, group and user fragments in the tabs, and is saved
 * as search history through SPHelper. Keywords enter by two paths: the keyboard search action
 * fires at once, while a debounced text-change stream fires after typing pauses. A suggestion
 * panel holding the history and hot-word tag lists is shown while the keyword is blank. The
 * preference "isHotSearchLook" ("0" means shown) controls the hot-word list, and the hotLoaded
 * flag decides whether showing it can reuse loaded words or must fetch them again from the view
 * model.
 */
package com.zalreren.home.ui.activity

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.inputmethod.EditorInfo

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.jakewharton.rxbinding4.widget.textChanges
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalreren.common.ui.adapter.SearchTagAdapter
import com.zalreren.common.vm.SearchViewModel
import com.zalreren.home.R
import com.zalreren.home.databinding.ActivitySearchBinding
import com.zalreren.home.ui.fragment.SearchGroupFragment
import com.zalreren.home.ui.fragment.SearchPostFragment
import com.zalreren.home.ui.fragment.SearchUserFragment
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.op.PublishOp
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
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

import java.util.concurrent.TimeUnit

/**
 * Opened through ARouter by this path rather than by an explicit intent.
 */
@Route(path = "/home/search")
class SearchActivity : BaseActivity<ActivitySearchBinding, SearchViewModel>() {



    /**
     * Both tag adapters hold plain strings, and a click on either one copies the tapped tag into
     * the edit field.
     */
    private val hotAdapter by lazy {
        SearchTagAdapter()
    }

    private val historyAdapter by lazy {
        SearchTagAdapter()
    }


    /**
     * Set true when hotWords emits and false on errorMsg, so a later reveal refetches only if the
     * last load did not succeed.
     */
    private var hotLoaded = false
    /**
     * Kept so that onDestroy can end the text-change subscription started in initView.
     */
    private var searchDisposable: Disposable? = null

    private fun initHistoryRv() {
        binding.historyList
            .flowLayoutManager()
            .bindAdapter(historyAdapter)
            .addOnItemClickListener { _, _, position ->
                val historyItem = historyAdapter.data[position]
                // setText fires textChanges, so the debounced stream later posts and records this
                // tag; the click itself does not search.
                binding.edit.setText(historyItem)
                // Puts the cursor at the end, e.g. tag "cat" of length 3 puts it after the "t".
                binding.edit.setSelection(historyItem.length)
                // Hides the panel at once instead of waiting 600 ms for the debounced post to hide
                // it.
                binding.chooseRoot.gone()
            }
    }

    private fun initHotRv() {
        binding.hotList
            .flowLayoutManager()
            .bindAdapter(hotAdapter)
            .addOnItemClickListener { _, _, position ->
                val hotItem = hotAdapter.data[position]
                binding.edit.setText(hotItem)
                binding.edit.setSelection(hotItem.length)
                binding.chooseRoot.gone()
            }
    }
    override fun initData() {
        // A missing preference defaults to "0", so hot words are shown and fetched on first use;
        // any other value hides them.
        if (SPHelper.getSp("isHotSearchLook", "0").toString() == "0") {
            binding.hotLook.setImageResource(R.mipmap.ic_search_look_open)
            // The list's visibility is set later by the hotWords observer, not here.
            mViewModel.getHotSearch()
        } else {
            binding.hotLook.setImageResource(R.mipmap.ic_search_look_close)
            binding.hotList.gone()
        }
    }

    @SuppressLint("CheckResult")
    override fun initView() {
        ImmersionBar.with(this, false).apply {
            titleBar(binding.toolbar)
            statusBarDarkFont(true, 0.2f)
            keyboardEnable(false)
            init()
        }

        binding.run {

            initTabs()

            // The search key posts without waiting for the debounce, and a blank field only shows
            // a toast.
            edit.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(edit.obtainText())) {
                        postSearchKeyword(edit.obtainText())
                        recordSearchHistory(edit.obtainText())
                    } else {
                        toast("请输入关键字!")
                    }
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                false
            }
            // Debounce waits until 600 ms pass with no new text, so typing "dog" quickly gives one
            // "dog" instead of "d", "do", "dog".
            searchDisposable = edit.textChanges()
                .debounce(600, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .filter {
                    // Clearing the field posts "" as a side effect inside the filter, which
                    // restores the panel and clears the fragments' keyword; blank text then stops
                    // here and is never recorded.
                    if (it.isBlank()) {
                        postSearchKeyword("")
                    }
                    it.trim().toString().isNotEmpty()
                }
                .switchMap {
                    Observable.just(it)
                        .map { it.trim().toString() }
                }
                // 切换到主线程进行处理
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { term ->
                    if (!term.isBlank()) {
                        postSearchKeyword(term)
                        recordSearchHistory(term)
                    }
                }
        }
        // History comes straight from storage, while hot words arrive later through the observer.
        showSearchHistory()
        initHotRv()
        initHistoryRv()
    }

    /**
     * The whole history section is hidden when storage has no entries.
     */
    private fun showSearchHistory() {
        val history = SPHelper.getSearchHistory()
        if (history.isNotEmpty()) {
            binding.historyRoot.visible()
            historyAdapter.setList(history)
        } else {
            binding.historyRoot.gone()
        }
    }

    override fun onClick() {
        binding.run {
            hotLook.invoke {
                // Flips the preference; on reveal it refetches only when no hot-word load has
                // succeeded yet.
                if (SPHelper.getSp("isHotSearchLook", "0").toString() == "0") {
                    hotLook.setImageResource(R.mipmap.ic_search_look_close)
                    hotList.gone()
                    SPHelper.putSp("isHotSearchLook", "1")
                } else {
                    hotLook.setImageResource(R.mipmap.ic_search_look_open)
                    SPHelper.putSp("isHotSearchLook", "0")
                    if (hotLoaded) {
                        binding.hotList.visible()
                    } else {
                        mViewModel.getHotSearch()
                    }
                }
            }
            finish.invoke {
                onBackPressed()
            }
            historyClear.invoke {
                // Storage and the section are cleared only when the confirm button is pressed.
                DialogUtil.showMessageDialog(this@SearchActivity,
                    "确定清空历史记录吗?",
                    "清空",
                    owner = this@SearchActivity,
                    posBlock = {
                        SPHelper.clearSearchHistory()
                        binding.historyRoot.gone()
                    }
                )
            }
        }
    }

    override fun onBackPressed() {
        // The keyboard is hidden while the edit view is still attached.
        KeyboardHelper.hideKeyboard(binding.edit)
        super.onBackPressed()
    }

    override fun startObserve() {
        // An empty result hides the list even though the load counts as done.
        mViewModel.hotWords.observe(this) { ret ->
            hotLoaded = true
            binding.run {
                if (ret.isNotEmpty()) {
                    hotList.visible()
                    hotAdapter.setList(ret)
                } else {
                    hotList.gone()
                }
            }
        }
        // Any error message resets the flag, so the next reveal asks for hot words again.
        mViewModel.errorMsg.observe(this) {
            hotLoaded = false
        }
    }

    override fun providerVMClass() = SearchViewModel::class.java
    override fun useImmersionBar() = false

    /**
     * Disposes the text stream before teardown, then posts "" on "searchAll" so listening screens
     * drop the last keyword.
     */
    override fun onDestroy() {
        searchDisposable?.dispose()
        super.onDestroy()
        LiveEventBus.get("searchAll", String::class.java).post("")
    }

    /**
     * Builds six tabs whose titles and fragments are added in the same order so their indexes
     * match: the first uses an empty type, then article, note and question types, then group and
     * user.
     */
    private fun initTabs() {
        binding.run {
            val fragmentList = ArrayList<Fragment>()
            val titles: MutableList<String> = mutableListOf("综合")
            fragmentList.add(SearchPostFragment.newInstance(""))
            arrayListOf(PublishOp.ARTICLE, PublishOp.NOTE, PublishOp.QUESTION).forEach {
                fragmentList.add(SearchPostFragment.newInstance(it.publishType))
                titles.add(it.publishName)
            }
            titles.add("小组")
            fragmentList.add(SearchGroupFragment())
            titles.add("用户")
            fragmentList.add(SearchUserFragment())
            initClipTabAndVp2(
                this@SearchActivity,
                fragmentList,
                titles,
                tab,
                viewPager,
                true
            )
        }
    }

    /**
     * Saves, then reads the list back, so the adapter shows what storage kept, in its order.
     */
    private fun recordSearchHistory(searchKeyword: String) {
        binding.historyRoot.visible()
        /*将搜索记录存入sp */
        SPHelper.saveSearchHistory(searchKeyword)
        /*获取搜索历史*/
        val history: List<String> = SPHelper.getSearchHistory()
        historyAdapter.setList(history)
    }

    /**
     * A blank keyword shows the suggestion panel and a non-blank one hides it, and every keyword,
     * blank or not, is then broadcast.
     */
    private fun postSearchKeyword(searchKeyword: String) {
        if (searchKeyword.isBlank()) {
            binding.chooseRoot.visible()
        } else {
            binding.chooseRoot.gone()
        }
        LiveEventBus.get("searchAll", String::class.java).post(searchKeyword)
    }

    /**
     * Re-syncs history and hot words from storage when the login state is refreshed, and fetches
     * hot words only if they are shown but not yet loaded.
     */
    override fun refreshLogin() {
        binding.run {
            showSearchHistory()
            if (SPHelper.getSp("isHotSearchLook", "0").toString() == "0") {
                hotLook.setImageResource(R.mipmap.ic_search_look_open)
                if (hotLoaded) {
                    hotList.visible()
                } else {
                    mViewModel.getHotSearch()
                }
            } else {
                hotLook.setImageResource(R.mipmap.ic_search_look_close)
                hotList.gone()
            }
        }
    }

    /**
     * Runs the same steps as refreshLogin, so both login states rebuild the panel in the same way.
     */
    override fun refreshUnLogin() {
        binding.run {
            showSearchHistory()
            if (SPHelper.getSp("isHotSearchLook", "0").toString() == "0") {
                hotLook.setImageResource(R.mipmap.ic_search_look_open)
                if (hotLoaded) {
                    hotList.visible()
                } else {
                    mViewModel.getHotSearch()
                }
            } else {
                hotLook.setImageResource(R.mipmap.ic_search_look_close)
                hotList.gone()
            }
        }
    }
}

/*
 * Shows a pet ranking for one tab. The first three records of page 1 go into a header and the rest
 * go into a paged list. Initial load, pull-to-refresh, retry and a rank-type choice in the dialog
 * all reset page to 1 and call getPetRank with the current searchType. The petRankPage observer
 * works out hasNext and passes the records to setData. setData rebuilds the header and list on
 * page 1, appends on later pages, and advances page only while more pages remain. page, hasNext,
 * searchTypeOp and petRankList are shared by the request, observer and click paths, so a new rank
 * type must be stored before the label is redrawn and the request is sent.
 */
package com.zalreren.discover.ui.fragment

import com.zalreren.common.vm.getPetRank
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.ethanhua.skeleton.Skeleton
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zalreren.common.entity.PetRankBean
import com.zalreren.common.ui.adapter.PetRankAdapter
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.common.databinding.FragmentCommonListBinding
import com.zalreren.discover.R
import com.zalreren.discover.databinding.HeadPetRankBinding
import com.zalreren.pethelper.base.BaseFragment
import com.zalreren.pethelper.constant.TipsConstants
import com.zalreren.pethelper.op.SearchTypeOp
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.getListMap
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnLoadMoreListener
import com.zalreren.pethelper.util.ext.addOnRetryListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindVerticalSpaceItemDecoration
import com.zalreren.pethelper.util.ext.dealNum
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.loadMoreComplete
import com.zalreren.pethelper.util.ext.loadMoreEnd
import com.zalreren.pethelper.util.ext.loadMoreFail
import com.zalreren.pethelper.util.ext.obtainText
import com.zalreren.pethelper.util.ext.setErrorView
import com.zalreren.pethelper.util.ext.setNoNetworkView
import com.zalreren.pethelper.view.CustomTextView
import com.zalreren.pethelper.view.popWindow.OperateRankDialog

/**
 * The fragment is its own refresh and load-more listener. Both callbacks build their request from
 * the page and searchTypeOp fields.
 */
class PetRankFragment : BaseFragment<FragmentCommonListBinding, CommonViewModel>(),
    OnRefreshListener, OnLoadMoreListener {
    companion object {
        /**
         * The tab is stored under "tabName". The lazy tab property reads it back, falling back to
         * an empty string, and getExtraParameter returns it.
         */
        fun newInstance(tab: String): PetRankFragment {
            val fragment = PetRankFragment()
            fragment.arguments = bundleOf(Pair("tabName", tab))
            return fragment
        }
    }

    /**
     * 是否还有下一页
     */
    private var hasNext = false

    /**
     * tab名
     */
    private val tab: String by lazy { arguments?.getString("tabName", "") ?: "" }

    /**
     * 页码
     */
    var page = 1

    /**
     * 搜索类型
     */
    var searchTypeOp = SearchTypeOp.DAY

    /**
     * 宠物列表
     */
    private val petRankList = mutableListOf<PetRankBean>()

    /**
     * 适配器
     */
    private val petRankAdapter: PetRankAdapter by lazy { PetRankAdapter() }

    /**
     * 头部
     */
    private val headBinding: HeadPetRankBinding by lazy {
        // The header is inflated against the RecyclerView's parent so it gets that parent's layout
        // params, but it is not attached there because the adapter adds it as a header. Being
        // lazy, it must not be touched before binding exists.
        HeadPetRankBinding.inflate(
            LayoutInflater.from(activity),
            binding.commonRv.parent as ViewGroup,
            false
        )
    }

    /**
     * The builder chain ends in show(), so the first access (initLazy or retry) puts the skeleton
     * over commonRefresh with a 2000 ms duration. It is hidden again by setData on page 1 or by
     * the error observer.
     */
    private val skeleton by lazy {
        Skeleton.bind(binding.commonRefresh)
            .duration((1000 * 2).toInt())
            .load(R.layout.fragment_pet_rank_skeleton)//骨架屏的资源文件
            .color(R.color.skeleton_bg)//设置骨架屏颜色
            .show()

    }


    override fun getFlag() = "36"
    override fun providerVMClass() = CommonViewModel::class.java

    override fun getExtraParameter(): MutableMap<String, String> {
        return mutableMapOf("tabName" to tab)
    }

    /**
     * Order matters: the label is drawn, the skeleton covers the list, and page is reset before
     * the first-page request so the observer treats the response as page 1.
     */
    override fun initLazy() {
        changeSelectTv()
        skeleton.show()
        page = 1
        mViewModel.getPetRank(getListMap(page, pairs = *arrayOf("searchType" to searchTypeOp.type)))
    }

    /**
     * 改变选择文字
     */
    fun changeSelectTv() {
        val headBinding = headBinding
        // Each branch splits the label string at the selected rank. The labels before it go in the
        // third argument, the labels from it onward go in the fourth, and the selected label comes
        // fifth. For WEEK that is "日榜/" and "周榜/月榜/总榜" with "周榜". Both callbacks forward to
        // selectTv's own click.
        if(searchTypeOp == SearchTypeOp.DAY) {
            CustomTextView(
                rootActivity,
                headBinding.selectTv,
                "",
                "日榜/周榜/月榜/总榜",
                "日榜",
                R.color.colorPrimary, { headBinding.selectTv.performClick() }, { headBinding.selectTv.performClick() }
            ).transform()
        }
        if(searchTypeOp == SearchTypeOp.WEEK) {
            CustomTextView(
                rootActivity,
                headBinding.selectTv,
                "日榜/",
                "周榜/月榜/总榜",
                "周榜",
                R.color.colorPrimary, { headBinding.selectTv.performClick() }, { headBinding.selectTv.performClick() }
            ).transform()
        }
        if(searchTypeOp == SearchTypeOp.MONTH) {
            CustomTextView(
                rootActivity,
                headBinding.selectTv,
                "日榜/周榜/",
                "月榜/总榜",
                "月榜",
                R.color.colorPrimary, { headBinding.selectTv.performClick() }, { headBinding.selectTv.performClick() }
            ).transform()
        }
        if(searchTypeOp == SearchTypeOp.ALL) {
            CustomTextView(
                rootActivity,
                headBinding.selectTv,
                "日榜/周榜/月榜/",
                "总榜",
                "总榜",
                R.color.colorPrimary, { headBinding.selectTv.performClick() }, { headBinding.selectTv.performClick() }
            ).transform()
        }
    }

    @SuppressLint("CheckResult")
    override fun initView() {
        // Pull-to-refresh calls onRefresh below.
        binding.commonRefresh.setOnRefreshListener(this)
        // Each row opens the pet dynamic page with the petId of the adapter record at the clicked
        // position. The retry handler reloads page 1 under the skeleton without redrawing the
        // label.
        binding.commonRv.linearLayoutVertical()
            .bindVerticalSpaceItemDecoration(1f)
            .bindAdapter(petRankAdapter)
            .addOnItemClickListener { _, _, position ->
                ARouter.getInstance().build("/information/petDynamic")
                    .withString("petId", petRankAdapter.data[position].petId)
                    .navigation()
            }
            .addOnLoadMoreListener(this)
            .addOnRetryListener {
                skeleton.show()
                page = 1
                mViewModel.getPetRank(getListMap(page, pairs = *arrayOf("searchType" to searchTypeOp.type)))
            }
        // The header is added once here. setData only changes its contents afterwards.
        petRankAdapter.addHeaderView(headBinding.root)
        // A board of three or fewer leaves the list empty; its header still shows above the
        // empty view.
        petRankAdapter.headerWithEmptyEnable = true
    }

    override fun onClick() {
        val headBinding = headBinding
        // These handlers index petRankList[0], [1] and [2], so each only acts when the stored
        // first page holds a record for its header slot.
        headBinding.firAvatarIv.invoke {
            if (petRankList.size > 0) ARouter.getInstance().build("/information/petDynamic")
                .withString("petId", petRankList[0].petId)
                .navigation()
        }
        headBinding.secAvatarIv.invoke {
            if (petRankList.size > 1) ARouter.getInstance().build("/information/petDynamic")
                .withString("petId", petRankList[1].petId)
                .navigation()
        }
        headBinding.trdAvatarIv.invoke {
            if (petRankList.size > 2) ARouter.getInstance().build("/information/petDynamic")
                .withString("petId", petRankList[2].petId)
                .navigation()
        }
        // Each dialog block stores its rank type, redraws the label, and requests page 1. No
        // skeleton is shown, so the old board stays visible until setData replaces it.
        headBinding.selectTv.invoke {
            OperateRankDialog.newInstance()
                .setDayBlock {
                    searchTypeOp = SearchTypeOp.DAY
                    changeSelectTv()
                    page = 1
                    mViewModel.getPetRank(
                        getListMap(page, pairs = *arrayOf("searchType" to searchTypeOp.type))
                    )

                }
                .setWeekBlock {
                    searchTypeOp = SearchTypeOp.WEEK
                    changeSelectTv()
                    page = 1
                    mViewModel.getPetRank(
                        getListMap(page, pairs = *arrayOf("searchType" to searchTypeOp.type))
                    )

                }
                .setMouthBlock {
                    searchTypeOp = SearchTypeOp.MONTH
                    changeSelectTv()
                    page = 1
                    mViewModel.getPetRank(
                        getListMap(page, pairs = *arrayOf("searchType" to searchTypeOp.type))
                    )

                }
                .setAllBlock {
                    searchTypeOp = SearchTypeOp.ALL
                    changeSelectTv()
                    page = 1
                    mViewModel.getPetRank(
                        getListMap(page, pairs = *arrayOf("searchType" to searchTypeOp.type))
                    )
                }
                .show(parentFragmentManager, "OperateRankDialog")

        }
        // Opens the web page titled with desTv's current text. Its URL is the tip stored under
        // TipsConstants.PET_RANK.
        headBinding.desTv.invoke {
            ARouter.getInstance().build("/common/web")
                .withString("title", headBinding.desTv.obtainText())
                .withString("protocolUrl", SPHelper.getTip(TipsConstants.PET_RANK))
                .navigation()
        }
    }

    /**
     * 加载更多
     */
    override fun onLoadMore() {
        // Pull-to-refresh is switched off until the load-more request succeeds or fails.
        binding.commonRefresh.setEnableRefresh(false)
        // page was already advanced by setData after the last success, so this requests the next
        // unseen page. When no page remains, the footer shows its end state and refresh is
        // re-enabled at once because no response will arrive to do it.
        if (hasNext) {
            mViewModel.getPetRank(getListMap(page, pairs = *arrayOf("searchType" to searchTypeOp.type)))
        } else {
            petRankAdapter.loadMoreEnd()
            binding.commonRefresh.setEnableRefresh(true)
        }
    }

    /**
     * 刷新
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Unlike initLazy, refresh shows no skeleton. The pull indicator stays until setData or
        // the error observer finishes it.
        changeSelectTv()
        page = 1
        mViewModel.getPetRank(getListMap(page, pairs = *arrayOf("searchType" to searchTypeOp.type)))
    }

    override fun startObserve() {
        mViewModel.petRankPage.observe(this) {
            // This uses the page that was just requested, before setData advances it. With 3 pages
            // in total: page 1 gives true and page becomes 2, page 2 gives true and page becomes
            // 3, and page 3 gives false, so page stays 3 and the next load-more ends the list.
            hasNext = (page < it.pages)
            setData(it.records)
        }
        // Failure path. While more pages remain and a later page failed, only the load-more
        // footer shows the failure and loaded rows stay. Otherwise (page 1) the whole list is
        // swapped for a no-network or error view.
        mViewModel.petRankPageError.observe(this) {
            // Every failure ends the refresh indicator, undoes the refresh lock set in onLoadMore,
            // and removes the skeleton.
            binding.commonRefresh.finishRefresh(200)
            binding.commonRefresh.setEnableRefresh(true)
            skeleton.hide()
            if (hasNext && page > 1) {
                petRankAdapter.loadMoreFail()
            } else {
                // isNoNetwork picks between the two full-list views from the error value.
                if (isNoNetwork(it)) petRankAdapter.setNoNetworkView() else petRankAdapter.setErrorView()
            }
        }
    }

    /**
     * 设置数据
     */
    private fun setData(it: List<PetRankBean>) {
        val headBinding = headBinding
        // The indicator finishes after a 200 ms delay. Refresh is re-enabled here because
        // onLoadMore turned it off.
        binding.commonRefresh.finishRefresh(200)
        binding.commonRefresh.setEnableRefresh(true)
        if (page == 1) {
            // petRankList is replaced only on page 1, so the header click handlers always index
            // the current board's first page.
            petRankList.clear()
            petRankList.addAll(it)
            // Header and list are rewritten from whatever arrived. A header slot with no record
            // shows a blank name and score and the default avatar.
            ImageLoader.loadAvatar(rootActivity, petRankList.getOrNull(0)?.petAvatar ?: "", headBinding.firAvatarIv)
            headBinding.firNameTv.text = petRankList.getOrNull(0)?.petNickname
            headBinding.firScoreTv.text = petRankList.getOrNull(0)?.petCount?.dealNum()
            ImageLoader.loadAvatar(rootActivity, petRankList.getOrNull(1)?.petAvatar ?: "", headBinding.secAvatarIv)
            headBinding.secNameTv.text = petRankList.getOrNull(1)?.petNickname
            headBinding.secScoreTv.text = petRankList.getOrNull(1)?.petCount?.dealNum()
            ImageLoader.loadAvatar(rootActivity, petRankList.getOrNull(2)?.petAvatar ?: "", headBinding.trdAvatarIv)
            headBinding.trdNameTv.text = petRankList.getOrNull(2)?.petNickname
            headBinding.trdScoreTv.text = petRankList.getOrNull(2)?.petCount?.dealNum()
            // Indices 0 to 2 go to the header, so the list starts at rank four and is capped
            // at index 15 (exclusive). With 20 records, ranks 4 to 15 show as 12 rows and the
            // other 5 are dropped. With 3 records or fewer the list is empty.
            petRankAdapter.setList(petRankList.subList(minOf(3, petRankList.size), if (petRankList.size < 15) petRankList.size else 15))
            // The skeleton is hidden only after the first page fills the header and list. Later
            // pages never showed it.
            skeleton.hide()
        } else {
            // Later pages go only to the adapter. petRankList keeps the first page, and nothing is
            // trimmed from the appended records.
            petRankAdapter.addData(it)
        }
        // page advances only while more pages exist, so after the last page it still holds that
        // page's number. loadMoreComplete runs for both branches to reset the footer.
        if (hasNext) page++
        petRankAdapter.loadMoreComplete()
    }

}

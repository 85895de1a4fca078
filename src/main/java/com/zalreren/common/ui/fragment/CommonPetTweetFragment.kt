/*
 * Shows a paged list of posts for one pet kind, filling a lazily built adapter from the view
 * model's page and error streams. initLazy shows the skeleton and requests the current page, then
 * the observers in startObserve either replace or append rows and advance page, or choose a
 * failure view. page and hasNext are shared by refresh, load-more, retry and the event-bus
 * listener. All of these except load-more reset page to 1 before reloading.
 */
package com.zalreren.common.ui.fragment

import android.annotation.SuppressLint
import androidx.core.os.bundleOf
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.ethanhua.skeleton.SkeletonScreen
import com.ethanhua.skeleton.Skeleton
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zalreren.common.R
import com.zalreren.common.databinding.FragmentCommonPetPostBinding
import com.zalreren.common.ui.adapter.CommonPetPostAdapter
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.common.vm.getPostListByPetKind
import com.zalreren.pethelper.base.BaseFragment
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.util.getListMap
import com.zalreren.pethelper.util.ext.addOnLoadMoreListener
import com.zalreren.pethelper.util.ext.addOnRetryListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindVerticalItemNormalDecoration
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.loadMoreComplete
import com.zalreren.pethelper.util.ext.loadMoreEnd
import com.zalreren.pethelper.util.ext.loadMoreFail
import com.zalreren.pethelper.util.ext.setErrorView
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.setNoNetworkView

/**
 * @desc PetTweetFragment 同一类型宠物帖子
 */
class CommonPetTweetFragment:BaseFragment<FragmentCommonPetPostBinding,CommonViewModel>(), OnRefreshListener, OnLoadMoreListener{

    companion object FragmentFactory{
        private const val KIND_ID = "CommonPetTweetFragment_TagId"

        /**
         * kindId is stored in the arguments bundle under KIND_ID, where the lazy kindId property
         * reads it back.
         */
        fun newInstance(kindId: String): CommonPetTweetFragment {
            val instance = CommonPetTweetFragment()
            val bundle = bundleOf(KIND_ID to kindId)
            instance.arguments = bundle
            return instance
        }
    }

    private var hasNext = false //是否有下一页

    /**
     * A missing argument gives an empty string, which is then sent as the kind filter.
     */
    private val kindId by lazy {
        arguments?.getString(KIND_ID).orEmpty()
    }

    private val adapterPetPost by lazy {
        CommonPetPostAdapter()
    }

    /**
     * The next page to request: it starts at 1 and is advanced only in setPostData, after a page
     * arrives while hasNext is true.
     */
    private var page = 1

    /**
     * The builder ends with show(), so the skeleton appears the first time this property is read.
     */
    private val skeleton: SkeletonScreen by lazy {
        Skeleton.bind(binding.commonPetPostRv)
                .adapter(adapterPetPost)
                .duration(2000)
                .load(R.layout.item_dynamic_skeleton)
                .color(R.color.skeleton_bg)
                .show()
    }

    override fun providerVMClass(): Class<CommonViewModel> = CommonViewModel::class.java

    override fun initLazy() {
        skeleton.show()
        getListData()
    }

    override fun initView() {
        // Only events whose id equals this fragment's kindId reload the list, starting from page 1
        // and without showing the skeleton.
        LiveEventBus.get("refreshBaskPet", String::class.java).observe(this,{ petId->
            if (petId == kindId) {
                page = 1
                getListData()
            }
        })
        initRv()
    }

    override fun startObserve() {
        mViewModel.postFeedPage.observe(this,{petPage->
            hasNext = page < petPage.pages
            setPostData(petPage.records)
        })
        mViewModel.postFeedError.observe(this,{ result ->
            //先把骨架屏消失掉
            skeleton.hide()
            // hasNext comes from the last successful response. When it is true and a later page
            // was requested, the failure is treated as a failed load-more, not a failed first load.
            if (hasNext && page > 1) {
                //走到这里证明是加载更多出错，所以显示加载也出错的布局
                adapterPetPost.loadMoreFail()
            } else {
                //走到这里说明有可能是首次加载列表出错以及网络无连接
                if (isNoNetwork(result)) {
                    adapterPetPost.setNoNetworkView()
                } else {
                    adapterPetPost.setErrorView()
                }
            }
        })
    }

    override fun onLoadMore() {
        // When the last response had no further pages, no request is sent and the adapter is told
        // the list has ended.
        if (hasNext) {
            getListData()
        } else {
            adapterPetPost.loadMoreEnd()
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        getListData()
    }

    private fun getListData() {
        // The page and kindId in effect at call time go into the request, and its result arrives
        // through postFeedPage or postFeedError.
        mViewModel.launch { mViewModel.getPostListByPetKind(getListMap(page, pairs = *arrayOf("kindId" to kindId))) }
    }

    @SuppressLint("CheckResult")
    private fun initRv() {
        binding.commonPetPostRv.linearLayoutVertical().bindVerticalItemNormalDecoration()
                .bindAdapter(adapterPetPost).addOnLoadMoreListener(this).addOnRetryListener {
                    // Retry restarts from page 1 and shows the skeleton again until a response
                    // hides it.
                    page = 1
                    skeleton.show()
                    getListData()
                }
    }
    private fun setPostData(list: MutableList<PostDetailBean>) {
        if (list.isEmpty()) {
            // The skeleton is hidden here only for a first page, because later pages never show
            // it.
            if (page == 1) {
                skeleton.hide()
            }
            adapterPetPost.setNoDataView()
        } else {
            // Page 1 replaces all rows, and later pages are appended to the existing ones.
            if (page == 1) {
                adapterPetPost.setList(list)
                skeleton.hide()
            } else {
                adapterPetPost.addData(list)
            }
        }
        // With pages = 3, a response for page 1 moves page to 2, so the next load-more requests
        // page 2.
        if (hasNext) {
            page++
        }
        adapterPetPost.loadMoreComplete()
    }
}

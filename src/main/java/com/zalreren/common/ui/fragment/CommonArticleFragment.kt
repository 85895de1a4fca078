/*
 * Shows a list of posts, one page at a time, with pull-to-refresh, load-more, retry and a skeleton
 * placeholder. The fragment arguments choose which ViewModel request `getListData` sends. The
 * first load reads the cache. Refresh, retry and load-more ask the network. Results come back
 * through the `postFeedPage` and `postFeedError` observers, which fill the adapter and update the
 * shared `page` and `hasNext` counters. LiveEventBus events change the like status of rows or
 * remove deleted rows that are already shown.
 */
package com.zalreren.common.ui.fragment

import com.zalreren.common.vm.loadHotPostList
import com.zalreren.common.vm.getPostList
import android.annotation.SuppressLint
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zalreren.common.R
import com.zalreren.common.databinding.FragmentCommonPostBinding
import com.zalreren.common.entity.DelRefreshEntity
import com.zalreren.common.entity.LikeRefreshEntity
import com.zalreren.common.ui.adapter.CommonPostAdapter
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.pethelper.base.BaseFragment
import com.zalreren.pethelper.constant.CommonConstants
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.util.getAllPostListMap
import com.zalreren.pethelper.util.getHotPostListMap
import com.zalreren.pethelper.util.ext.addOnItemClickListener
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

/**
 * Bundle keys that `createInstance` writes and the lazy properties below read, so both sides must
 * use the same constant.
 */
private const val TYPE = "DiscoverArtFragment_Type"
private const val TAG_ID = "DiscoverArtFragment_TagId"
private const val TagCategory_ID = "DiscoverArtFragment_TagCategoryId"
private const val KIND = "DiscoverArtFragment_Kind"

/**
 *@description 一个简单的文章列表
 */
class CommonArticleFragment : BaseFragment<FragmentCommonPostBinding, CommonViewModel>(), OnRefreshListener,
    OnLoadMoreListener {

    /**
     * These are lazy so the arguments are read after `createInstance` has attached them; when an
     * argument is missing they fall back to "0", "" and 0.
     */
    private val postType by lazy { arguments?.getString(TYPE, "0")?:"0" }
    private val tagId by lazy { arguments?.getString(TAG_ID, "")?:"" }
    private val categoryId by lazy { arguments?.getString(TagCategory_ID, "")?:"" }
    /**
     * `kind` picks the request in `getListData`: 1 is the plain list with an empty tag, 2 is the
     * hot list, and any other value is the tag-filtered list.
     */
    private val kind by lazy { arguments?.getInt(KIND, 0)?:0 }
    private val adapterArt by lazy { CommonPostAdapter() }
    /**
     * `page` is the page number the next request asks for; refresh and retry set it back to 1, and
     * `setPostData` moves it forward only while `hasNext` is true.
     */
    private var page = 1
    private var hasNext = false
    /**骨架屏*/
    private val skeleton:SkeletonScreen by lazy {
        // `binding` must already exist when this is first used; the chain ends in `show()`, so the
        // first use also shows the skeleton.
        Skeleton.bind(binding.commonPostRv)
                .adapter(adapterArt)
                .duration(2000)
                .load(R.layout.item_art_skeleton)
                .color(R.color.skeleton_bg)
                .show() }

    /**
     * Runs from `initLazy` with the fragment as lifecycle owner, so the observers stop when the
     * fragment's lifecycle ends.
     */
    private fun dataEvent() {
        //点赞信息更新
        LiveEventBus.get("refreshPostLike", LikeRefreshEntity::class.java).observe(this, Observer {
            if (it != null && adapterArt.data.isNotEmpty()){
                // Every row whose `postId` matches is updated, so duplicate rows of the same post
                // all change.
                adapterArt.data.forEachIndexed { index, postDetailBean ->
                    if(it.targetId == postDetailBean.postId){
                        adapterArt.updateLikeStatus(index,it.likeStatus)
                    }
                }
            }
        })
        //帖子信息删除
        LiveEventBus.get("refreshPostDel", DelRefreshEntity::class.java).observe(this, Observer {
            if(it != null){
                for(iteam in adapterArt.data){
                    // A row is removed only when both `postId` and `postType` match.
                    if (it.postId == iteam.postId && it.postType == iteam.postType){
                        adapterArt.remove(iteam)
                        toast("删除成功")
                        // 删除后列表已变化，不能继续遍历
                        break
                    }
                }
            }
        })
    }

    /**
     * `isReadCache` only chooses the data-source constant; the parameter map is always built from
     * the current `page` with 0 as its second argument.
     */
    private fun getListData(isReadCache:Boolean = false) {
        when(kind){
            1 -> {
                if (isReadCache){
                    mViewModel.getPostList(CommonConstants.READ_CACHE, getAllPostListMap(page, 0, postType, "", categoryId))
                }else{
                    mViewModel.getPostList(CommonConstants.REQUEST_NETWORK, getAllPostListMap(page, 0, postType, "", categoryId))
                }
            }
            //正在热搜
            2 -> if (isReadCache){
                // The hot-list call runs inside `mViewModel.launch` and takes no tag id.
                mViewModel.launch { mViewModel.loadHotPostList(CommonConstants.READ_CACHE, getHotPostListMap(page, 0, postType, categoryId)) }
            }else{
                mViewModel.launch { mViewModel.loadHotPostList(CommonConstants.REQUEST_NETWORK, getHotPostListMap(page, 0, postType, categoryId)) }
            }
            //默认普通流
            else -> {
                if (isReadCache){
                    mViewModel.getPostList(CommonConstants.READ_CACHE, getAllPostListMap(page, 0, postType, tagId, categoryId))
                }else{
                    mViewModel.getPostList(CommonConstants.REQUEST_NETWORK, getAllPostListMap(page, 0, postType, tagId, categoryId))
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun initRv() {
        binding.commonPostRefresh.setOnRefreshListener(this)
        binding.commonPostRv.linearLayoutVertical()
            .bindAdapter(adapterArt)
            .addOnItemClickListener { adapter, view, position ->
                ARouter.getInstance()
                    .build(PublishOp.typeOf(postType).detailPath)
                    .withString("postId",adapterArt.data[position].postId)
                    .navigation()

            }
            .addOnLoadMoreListener(this)
            .addOnRetryListener {
                // Retry starts again from the first page behind the skeleton and asks the network.
                page = 1
                skeleton.show()
                getListData()
            }
    }

    /**
     * Called only by the `postFeedPage` observer, after it has set `hasNext`. Example with `pages`
     * = 3: page 1 fills the list and `page` becomes 2; page 2 is appended and `page` becomes 3;
     * then 3 < 3 is false, so `page` stays 3 and the next `onLoadMore` ends paging.
     */
    private fun setPostData(list: MutableList<PostDetailBean>) {
        binding.commonPostRefresh.finishRefresh(200)
        binding.commonPostRefresh.setEnableRefresh(true)
        // On an empty result the skeleton is hidden only on the first page; on any page the
        // no-data view is set.
        if(list.isEmpty()){
            if (page == 1){
                skeleton.hide()
            }
            adapterArt.setNoDataView()
        }else{
            if (page == 1){
                adapterArt.setList(list)
                skeleton.hide()
            }else{
                adapterArt.addData(list)
            }
        }
        // `hasNext` was computed for the page just received, so this points `page` at the
        // following page.
        if (hasNext)page++
        adapterArt.loadMoreComplete()
    }

    override fun initLazy() {
        // The event subscriptions are set up before the first request is sent.
        dataEvent()
        skeleton.show()
        getListData(true)
    }
    //初始化view
    override fun initView() {
        initRv()
    }
    //列表操作
    override fun onLoadMore() {
        //加载更多期间暂时禁用刷新
        binding.commonPostRefresh.setEnableRefresh(false)
        // When no page remains, refresh is turned back on here; otherwise `setPostData` or the
        // error observer turns it back on.
        if(hasNext){
            getListData()
        }else{
            adapterArt.loadMoreEnd()
            binding.commonPostRefresh.setEnableRefresh(true)
        }
    }
    //列表刷新
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // `hasNext` keeps its old value until the first-page result recomputes it.
        page = 1
        getListData()
    }

    override fun startObserve() {
        //请求结果
        mViewModel.run {
            //操作结果数据
            postFeedPage.observe(this@CommonArticleFragment, Observer {
                // Compares the requested page with the total page count from the response; for
                // example, page 2 of 2 gives false.
                hasNext = page < it.pages
                setPostData(it.records)
            })
            //操作结果异常
            postFeedError.observe(this@CommonArticleFragment, Observer {
                binding.commonPostRefresh.finishRefresh(200)
                binding.commonPostRefresh.setEnableRefresh(true)
                skeleton.hide()
                // hasNext and page decide how a failure is shown. If a later page was requested
                // and more pages were expected, only the load-more footer fails and the rows stay.
                // Otherwise the whole list is replaced by the no-network or error view.
                if(hasNext && page > 1){
                    adapterArt.loadMoreFail()
                }else{
                    if (isNoNetwork(it)){
                        adapterArt.setNoNetworkView()
                    }else{
                        adapterArt.setErrorView()
                    }
                }
            })
        }
    }

    //伴生对象
    companion object {
        /**
         * `kind` defaults to 0, which gives the tag-filtered request.
         */
        fun createInstance(postType:String, tagId:String, categoryId:String, kind:Int = 0):CommonArticleFragment{
            val fragment =
                CommonArticleFragment()
            return fragment.apply {
                arguments = bundleOf(
                    TYPE to postType,
                    TAG_ID to tagId,
                    TagCategory_ID to categoryId,
                    KIND to kind
                )
            }
        }
    }

    /**
     * Returns the ViewModel type that matches the base class's second type parameter.
     */
    override fun providerVMClass(): Class<CommonViewModel> = CommonViewModel::class.java


}

/*
 * Shows the question-and-answer tab. A header holds up to three hot questions and shortcut
 * buttons, and a paged list of question posts sits below it. Loading is chained: initLazy and
 * pull-to-refresh ask the view model for the hot list, and its result or error reaches
 * setHotQaData, which resets page to 1 and requests the first list page. Each page result then
 * flows through the postFeedPage observer into setPostData. The fields page and hasNext are shared
 * by these steps and by onLoadMore. Event-bus messages patch like states, drop deleted posts, and
 * reload the first page on login or logout.
 */
package com.zalreren.common.ui.fragment

import com.zalreren.pethelper.constant.CommonConstants
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.ethanhua.skeleton.Skeleton
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.zalreren.common.R
import com.zalreren.common.databinding.FragmentHomeCommonOptionBinding
import com.zalreren.common.databinding.HeadHomeQaBinding
import com.zalreren.common.entity.DelRefreshEntity
import com.zalreren.common.entity.LikeRefreshEntity
import com.zalreren.common.ui.adapter.CommonPostAdapter
import com.zalreren.common.ui.adapter.HomeQaHotAdapter
import com.zalreren.common.vm.HomeOptionViewModel
import com.zalreren.common.vm.getPostList
import com.zalreren.pethelper.base.BaseFragment
import com.zalreren.pethelper.constant.PublishSourceConstants
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.getAllPostListMap
import com.zalreren.pethelper.util.getHotPostListMap
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindVerticalItemNormalDecoration
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnLoadMoreListener
import com.zalreren.pethelper.util.ext.addOnRetryListener
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.loadMoreComplete
import com.zalreren.pethelper.util.ext.loadMoreEnd
import com.zalreren.pethelper.util.ext.loadMoreFail
import com.zalreren.pethelper.util.ext.setErrorView
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.setNoNetworkView
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.loginOperate
import com.zalreren.pethelper.util.ext.publishOperate

class HomeQaFragment :
    BaseFragment<FragmentHomeCommonOptionBinding, HomeOptionViewModel>(), OnRefreshListener, OnLoadMoreListener {


    companion object {
        /**
         * Stores the tab name under the key "tabName", which the lazy tab field reads back.
         */
        fun newInstance(tab:String):HomeQaFragment {
            return HomeQaFragment().apply {
               arguments = bundleOf("tabName" to tab)
            }
        }
    }

    /**
     * Set on each page result as page < total pages, using page before setPostData advances it; it
     * gates load-more requests and decides between a footer failure and a full error view.
     */
    private var hasNext = false

    /**
     * Falls back to an empty string when arguments are missing or lack the key, and is read once,
     * on first use.
     */
    private val tab:String by lazy {
        arguments?.getString("tabName", "") ?: ""
    }

    /**
     * Inflated against the list's parent so layout parameters resolve, but not attached, because
     * adapterPost shows it as a header view.
     */
    private val headBinding: HeadHomeQaBinding by lazy {
        HeadHomeQaBinding.inflate(LayoutInflater.from((binding.commonList.parent as ViewGroup).context)
                             ,binding.commonList.parent as ViewGroup
                             ,false)
    }

    private val adapterHot: HomeQaHotAdapter by lazy {
        HomeQaHotAdapter()
    }

    private val adapterPost: CommonPostAdapter by lazy {
        CommonPostAdapter(true)
    }

    /**
     * Holds the next page number to request; it is reset to 1 before every first-page load and
     * advanced only in setPostData.
     */
    private var page = 1

    /**
     * Built on first access, and that first access also shows it over the refresh layout; later
     * calls reuse the same instance.
     */
    private val skeleton by lazy {
        Skeleton.bind(binding.commonRefresh)
            .load(R.layout.fragment_recommend_view_skeleton)
            .duration(2000)
            .color(R.color.skeleton_bg)
            .show()
    }

    override fun providerVMClass(): Class<HomeOptionViewModel> = HomeOptionViewModel::class.java

    private fun dataEvent(){
        LiveEventBus.get("refreshPostLike", LikeRefreshEntity::class.java)
            .observe(this) {
                it?.let {
                    // Matching is by postId alone, so every copy of a post that appears more than
                    // once is updated.
                    adapterPost.data.forEachIndexed { index, s ->
                        // the header view takes position 0
                        if (it.targetId == s.postId) {
                            adapterPost.updateLikeStatus(index + 1, it.likeStatus)
                                    }
                                }
                            }
                        }

        LiveEventBus.get("refreshPostDel", DelRefreshEntity::class.java)
            .observe(this) {
                it?.let {
                    // Iterates over a copy because remove changes adapterPost.data, and a list
                    // cannot be changed while it is being iterated directly. Both postId and
                    // postType must match, and a toast follows each removed post.
                    adapterPost.data.toList().forEach { post ->
                        if (it.postId == post.postId && it.postType == post.postType) {
                            adapterPost.remove(post)
                            toast("删除成功")
                        }
                    }
                }
            }

       //游客
        LiveEventBus.get("unLogin", String::class.java)
            .observe(this) {
                // Resets paging and reloads only the first list page; the hot list is left as it
                // is.
                page = 1
                mViewModel.getPostList(CommonConstants.REQUEST_NETWORK, 
                    getAllPostListMap(
                        page,
                        postType = PublishOp.QUESTION.publishType
                    )
                )
            }
        // Same first-page reload as for the unLogin event.
        LiveEventBus.get("login", String::class.java)
            .observe(this) {
                page = 1
                mViewModel.getPostList(CommonConstants.REQUEST_NETWORK, 
                    getAllPostListMap(
                        page,
                        postType = PublishOp.QUESTION.publishType
                    )
                )
            }
    }

    private fun initHeadView() {
        headBinding.run {
            // Hot item clicks read postId from adapterHot.data at the clicked position.
            homeQaHotRv.linearLayoutVertical()
                .bindVerticalItemNormalDecoration()
                .bindAdapter(adapterHot)
                .addOnItemClickListener { _, _, position ->
                    ARouter.getInstance()
                        .build("/discover/questionDetail")
                        .withString("postId", adapterHot.data[position].postId)
                        .navigation()
                }
            homeQaAnswer.invoke {
                ARouterUtil.startActivity("/common/noAnswer")
            }
            homeQaPublish.invoke {
                // The navigation block goes to publishOperate together with the host activity and
                // the question type, so it runs only when that helper calls it.
                publishOperate(rootActivity,PublishOp.QUESTION){
                    ARouter.getInstance()
                        .build("/publish/question")
                        .withInt("publishSource", PublishSourceConstants.NORMAL_PUBLISH)
                        .navigation()
                }

            }
            // The invite screen opens from inside loginOperate's block rather than directly.
            homeQaInvite.invoke {
                //邀请回答
                loginOperate{
                    ARouterUtil.startActivity("/common/answerAndInvite")
                }
            }
            // Opens the full post list filtered to the question type, with the tab's label as
            // title.
            homeQaHotAllRoot.invoke {
                ARouter.getInstance()
                    .build("/discover/post")
                    .withString("publishType", PublishOp.QUESTION.publishType)
                    .withString("title", "问答")
                    .navigation()
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun initRv() {
        binding.commonRefresh.setOnRefreshListener(this)
        binding.commonList.linearLayoutVertical()
            .bindAdapter(adapterPost)
            .addOnItemClickListener { _, _, position ->
                ARouter.getInstance()
                    .build(PublishOp.QUESTION.detailPath)
                    .withString("postId", adapterPost.data[position].postId)
                    .navigation()
            }
            .addOnLoadMoreListener(this)
            .addOnRetryListener {
                // Retry starts over from page 1 and shows the skeleton again while the first page
                // loads.
                page = 1
                skeleton.show()
                mViewModel.getPostList(CommonConstants.REQUEST_NETWORK, 
                    getAllPostListMap(
                        page,
                        postType = PublishOp.QUESTION.publishType
                    )
                )
            }

        // Removing first keeps the header from being added twice if initRv runs again on the same
        // adapter.
        adapterPost.removeHeaderView(headBinding.root)
        adapterPost.addHeaderView(headBinding.root)

    }


    private fun setHotQaData(list: List<PostDetailBean>) {
        if (list.isNotEmpty()) {
            headBinding.homeQaHotRoot.visible()
            // With three or more hot posts, three are picked at random on each call, so five posts
            // give a random three; fewer than three are shown as they are.
            if (list.size >= 3 ) adapterHot.setList(list.shuffled().take(3)) else adapterHot.setList(list)
        } else {
            headBinding.homeQaHotRoot.gone()
        }
        // The list load is chained here, so both a hot-list result and a hot-list error lead to a
        // fresh first page.
        page = 1

        mViewModel.getPostList(CommonConstants.REQUEST_NETWORK, 
            getAllPostListMap(
                page,
                postType = PublishOp.QUESTION.publishType
            )
        )
    }

    //设置问答数据
    private fun setPostData(list: List<PostDetailBean>) {
        // The refresh indicator closes after a 200 ms delay, and refresh is re-enabled because
        // onLoadMore disables it.
        binding.commonRefresh.finishRefresh(200)
        binding.commonRefresh.setEnableRefresh(true)
        if (list.isEmpty()) {
            // An empty result calls setNoDataView on any page; the skeleton is hidden only on page
            // 1, where it may still be showing.
            if (page == 1) {
                skeleton.hide()
            }
            adapterPost.setNoDataView()


        } else {
            // Page 1 replaces the data; later pages are appended.
            if (page == 1) {
                skeleton.hide()
                adapterPost.setList(list)
            } else {
                adapterPost.addData(list)
            }
        }
        // With 3 total pages: after page 1, 1 < 3 makes hasNext true and page becomes 2; after
        // page 2, page becomes 3; after page 3, 3 < 3 is false, so page stays 3 and the next
        // onLoadMore ends loading.
        if (hasNext) {
            page++
        }
        adapterPost.loadMoreComplete()
    }

    override fun getFlag(): String {
        return "2"
    }

    /**
     * Returns the tab name under the same "tabName" key used for the arguments.
     */
    override fun getExtraParameter(): MutableMap<String, String> {
        return mutableMapOf("tabName" to tab)
    }

    /**
     * Subscribes to bus events, then shows the skeleton and starts the chain with hot page 1; the
     * list itself is requested later, in setHotQaData.
     */
    override fun initLazy() {
        dataEvent()
        skeleton.show()
        mViewModel.getHotPostListForHome(
            getHotPostListMap(
                1,
                postType = PublishOp.QUESTION.publishType
            )
        )
    }

    override fun initView() {
        initRv()
        initHeadView()

    }

    override fun onLoadMore() {
        // Pull-to-refresh is switched off until the next page arrives or fails.
        binding.commonRefresh.setEnableRefresh(false)
        if (hasNext) {
            mViewModel.getPostList(CommonConstants.REQUEST_NETWORK, 
                getAllPostListMap(
                    page,
                    postType = PublishOp.QUESTION.publishType
                )
            )
        } else {
            // With no next page no request is pending, so load-more is ended and refresh is
            // re-enabled at once.
            adapterPost.loadMoreEnd()
            binding.commonRefresh.setEnableRefresh(true)
        }
    }

    //下拉刷新问答数据
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Reloads the hot list, and through setHotQaData the first list page, so pull-to-refresh
        // renews both sections.
        page = 1
        mViewModel.getHotPostListForHome(
            getHotPostListMap(
                1,
                postType = PublishOp.QUESTION.publishType
            )
        )
    }

    //滚动到列表头部
    fun scrollToTop(){
        // Position 0 is the header, so this scrolls to the header rather than to the first post.
        binding.commonList.scrollToPosition(0)
    }


    override fun startObserve() {


        // hasNext must be computed before setPostData runs, because setPostData advances page when
        // hasNext is true.
        mViewModel.postFeedPage.observe(this){ pageBean ->
            hasNext = page < pageBean.pages
            setPostData(pageBean.records)
        }

        mViewModel.postFeedError.observe(this, Observer{
            skeleton.hide()
            // Repeats setPostData's refresh cleanup so a failed load still ends the indicator and
            // re-enables pull-to-refresh.
            binding.commonRefresh.finishRefresh(200)
            binding.commonRefresh.setEnableRefresh(true)
            // While hasNext is true and a later page was requested, earlier pages are already on
            // screen, so only the load-more footer shows failure. Otherwise the whole list is
            // replaced by a no-network or error view.
            if (hasNext && page > 1)
                adapterPost.loadMoreFail()
            else {
                if (isNoNetwork(it))
                    adapterPost.setNoNetworkView()
                    else adapterPost.setErrorView()
            }
        })

        //setHotQaData 中回调page为1去加载列表数据
        mViewModel.posts.observe(this, Observer {
            setHotQaData(it.records)
        })

        //热门问答回调
        mViewModel.errorMsg.observe(this, Observer {
            // When the hot list fails, it is taken as empty: the hot section is hidden and the
            // first-page list load still starts.
            setHotQaData(emptyList())
        })

    }
}

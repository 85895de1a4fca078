/*
 * Shows a topic browser: a vertical list of topic types, a paged topic list for the chosen type,
 * and a horizontal strip of top topics. initData requests the type page, and when it arrives
 * startObserve adds two fixed entries in front, marks the entry at chooseTypeIndex as selected,
 * and requests page 1 of topics along with the top topics. Topic pages return through topicPage
 * into setTopicList, which replaces or appends rows and advances currentPage while hasNext is
 * true. Follow taps store their row in position, which the changeSuccess and userError observers
 * clear; until then, later taps are ignored.
 */
package com.zalreren.discover.ui.activity

import com.zalreren.common.vm.loadTopicPage
import com.zalreren.common.vm.loadTopTopics
import com.zalreren.common.vm.loadInitialTopics
import com.zalreren.common.vm.changeFollow
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalreren.common.entity.TopicBean
import com.zalreren.common.entity.TopicRefreshEntity
import com.zalreren.common.entity.TopicTypeBean
import com.zalreren.common.ui.adapter.TopicAdapter
import com.zalreren.common.ui.adapter.TopicChooseTypeAdapter
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.discover.databinding.ActivityTopicBinding
import com.zalreren.discover.ui.adapter.TopTopicAdapter
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.constant.TopicSearchFromConstants
import com.zalreren.pethelper.op.FollowTargetTypeOp
import com.zalreren.pethelper.util.*
import com.zalreren.pethelper.util.ext.*
import com.zalreren.pethelper.util.ext.addOnItemChildClickListener
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindItemDecoration
import com.zalreren.pethelper.util.ext.linearLayoutHorizontal
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.view.decoration.HorizontalSpaceItemDecoration

@Route(path = "/discover/topic")
class TopicActivity : BaseActivity<ActivityTopicBinding, CommonViewModel>(), OnLoadMoreListener {


    private val requireTopAdapter by lazy { TopTopicAdapter() }

    private val requireTypeAdapter by lazy { TopicChooseTypeAdapter() }
    private val requireTopicAdapter by lazy { TopicAdapter() }

    // 话题类型
    private var topicTypeId:String = ""
    // 推荐类型时为 "1"
    private var topFlag :String = ""

    //选择的类型位置
    private var chooseTypeIndex: Int = 1

    /**
     * Number of the next page to request; setTopicList increments it only while hasNext is true.
     */
    private var currentPage = 1
    /**
     * Index of the row whose follow request is pending, or -1 when none is pending.
     */
    private var position = -1

    /**
     * Set from each topicPage reply. It decides whether load-more fetches or ends, and whether a
     * list error shows as a load-more failure or as a full-list view.
     */
    private var hasNext = false


    private fun initChooseTypeList() {
        binding.chooseTypeRv.linearLayoutVertical().bindAdapter(requireTypeAdapter).addOnItemClickListener { _, _, position ->
            if (chooseTypeIndex != position) {
                // Receives the old and new index, so chooseTypeIndex must still hold the old value
                // here.
                requireTypeAdapter.selectType(chooseTypeIndex, position)
                // Clearing rows and resetting page and hasNext makes setTopicList treat the reply
                // as page 1 and replace the list.
                requireTopicAdapter.setList(emptyList())
                requireTopicAdapter.setLoadingView()
                currentPage = 1
                hasNext = false
                // Index 1 is the fixed "推荐" entry built in startObserve, so only that entry sends
                // flag "1".
                topFlag = if(1 == position) "1" else ""
                // Both fixed entries carry an empty topicTypeId, so "全部" requests with an empty
                // type id.
                topicTypeId = requireTypeAdapter.data.get(position).topicTypeId
                mViewModel.loadTopicPage(getTopicMap(page = currentPage, limit = 15, topicTypeId =  topicTypeId, topicIsRecommend = topFlag))
                chooseTypeIndex = position
            }
        }
    }

    private fun initChooseList() {
        binding.chooseRv.linearLayoutVertical().bindAdapter(requireTopicAdapter).addOnItemClickListener { _, _, position ->
            //跳转话题话题详情
            ARouter.getInstance().build("/discover/topicDetail").withString("topicId",requireTopicAdapter.data.get(position).topicId).navigation()
        }.addOnItemChildClickListener { _, _, position ->
            if (this@TopicActivity.position == -1) {
                showLoadingDialog()
                this@TopicActivity.position = position
                //关注
                mViewModel.changeFollow(getFollowChangeMap(requireTopicAdapter.data.get(position).topicId,FollowTargetTypeOp.TOPIC))
            }

        }.addOnLoadMoreListener(this).addOnRetryListener {
            // Retry restarts at page 1 with the current type and flag.
            requireTopicAdapter.setLoadingView()
            currentPage = 1
            mViewModel.loadTopicPage(getTopicMap(page = currentPage, limit = 15, topicTypeId =  topicTypeId, topicIsRecommend = topFlag))
        }
    }

    private fun initTopList() {
        binding.topRv.linearLayoutHorizontal().bindItemDecoration(HorizontalSpaceItemDecoration(8f)).bindAdapter(requireTopAdapter).addOnItemClickListener { _, _, position ->
            ARouter.getInstance().build("/discover/topicDetail").withString("topicId",requireTopAdapter.data[position].topicId).navigation()
        }

    }

    /**
     * currentPage was already advanced in setTopicList. Example: with pages = 3, the page 1 reply
     * sets hasNext, currentPage becomes 2, and this call requests page 2.
     */
    override fun onLoadMore() {
        if (hasNext) {
            mViewModel.loadTopicPage(getTopicMap(page = currentPage, limit = 15, topicTypeId =  topicTypeId, topicIsRecommend = topFlag))
        } else {
            requireTopicAdapter.loadMoreEnd()
        }

    }

    override fun initData() {
        //加载话题类型
        mViewModel.loadInitialTopics(getTopicMap())
    }

    override fun initView() {


        //监听到了话题改变
        LiveEventBus.get<TopicRefreshEntity>("refreshTopic", TopicRefreshEntity::class.java).observe(this) {
            if(null != it){
                // The loop does not stop at the first match, so every row with that topicId gets
                // the new follow status.
                requireTopicAdapter.data.forEachIndexed { index, topicBean ->
                    if(it.topicId == topicBean.topicId){
                        //状态发生改变
                        requireTopicAdapter.data.get(index).isFollow =  it.followStatus
                        requireTopicAdapter.notifyItemChanged(index)
                    }

                }
            }
        }

        //加载状态
        binding.chooseRvRoot.let { initLoadSir(it) }
        initChooseTypeList()
        initChooseList()
        initTopList()
    }

    override fun loadErrorClick() {
        //加载话题类型
        mViewModel.loadInitialTopics(getTopicMap())
    }

    override fun onClick() {
        //跳转话题搜索
        binding.topicSearch.invoke {
            ARouter.getInstance().build("/common/topicSearch")
                .withInt("topicSearchFrom", TopicSearchFromConstants.FROM_TOPIC)
                .navigation()
        }
    }

    override fun startObserve() {
        //话题总类型
        mViewModel.topicTypePage.observe(this) {   // 接收数据
            // Top topics are requested every time a type page arrives, even an empty one.
            mViewModel.loadTopTopics()
            if(it.records.isEmpty())showApiEmpty() else{
                showApiSuccess()
                // The two fixed entries occupy indexes 0 and 1, ahead of the server types.
                val mutableListOf = ArrayList<TopicTypeBean>()
                mutableListOf.add(TopicTypeBean("","全部",""))
                mutableListOf.add(TopicTypeBean("","推荐",""))
                mutableListOf.addAll(it.records)
                requireTypeAdapter.setList(mutableListOf)
                // chooseTypeIndex starts at 1, so "推荐" is selected on the first load.
                requireTypeAdapter.data[chooseTypeIndex].isSelected = true
                currentPage = 1
                requireTopicAdapter.setLoadingView()
                // Forced to "1" to match the default selection of "推荐".
                topFlag = "1"
                mViewModel.loadTopicPage(getTopicMap(page = currentPage, limit = 15, topicTypeId =  topicTypeId, topicIsRecommend = topFlag))
            }

        }
        mViewModel.topicTypeError.observe(this) {
            if(isNoNetwork(it)) showNoNetwork() else  showApiError()
        }

        //话题列表
        mViewModel.topicPage.observe(this) {   // 接收数据
            // This uses the page number of the reply just received, before setTopicList advances
            // it. Example: currentPage 3 with pages 3 gives false, and the page stays at 3.
            hasNext = currentPage < it.pages
            setTopicList(it.records)
        }
        //话题列表加载失败
        mViewModel.topicListError.observe(this) {
            // While hasNext is true, earlier pages are already on screen, so only the load-more
            // footer shows the failure.
            if (hasNext) {
                requireTopicAdapter.loadMoreFail()
            } else {
                if(isNoNetwork(it)){
                    requireTopicAdapter.setNoNetworkView()
                }else{
                    //失败
                    requireTopicAdapter.setErrorView()
                }
            }
        }


        //关注成功
        mViewModel.changeSuccess.observe(this) {
            dismissLoadingDialog()
            //改变当前的选中的状态
            requireTopicAdapter.toggleFollow(position)
            position = -1
        }
        //关注失败
        mViewModel.userError.observe(this) {
            // Clearing position on failure lets the user tap follow again.
            dismissLoadingDialog()
            position = -1
        }


        //顶部话题列表
        mViewModel.topicList.observe(this) {   // 接收数据
            requireTopAdapter.setList(it)
        }
        mViewModel.topTopicError.observe(this) {
        }


    }

    private fun setTopicList(list: List<TopicBean>) {
        // An empty page after the first leaves the existing rows untouched.
        if (list.isEmpty()) {
            if (currentPage == 1) {
                requireTopicAdapter.setNoDataView()
            }
        } else {
            if (currentPage == 1) {
                requireTopicAdapter.setList(list)

            } else {
                requireTopicAdapter.addData(list)
            }
        }
        // Advancing only while more pages remain keeps onLoadMore from asking past the last page.
        if (hasNext) {
            currentPage++
        }

        // Runs after every reply, empty ones included, so the load-more footer never stays in its
        // loading state.
        requireTopicAdapter.loadMoreComplete()


    }

    override fun providerVMClass(): Class<CommonViewModel> = CommonViewModel::class.java

}

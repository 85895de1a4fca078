/*
 * Loads topic types with loadInitialTopics, puts a local 推荐 entry in front of them, and loads the
 * topics of the selected type into the right-hand list through loadTopicPage. The type state lives
 * in typeIndex, topicTypeId and recommend, which together form each topic request. Every topic
 * list starts with a 不参与话题 row. Picking a row, or a topic returned from the topic search, finishes
 * with that TopicBean as the result. A row's child view toggles following the topic, one request
 * at a time.
 */
package com.zalreren.common.ui.activity

import android.app.Activity
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zalreren.common.databinding.ActivityTopicChooseBinding
import com.zalreren.common.entity.TopicBean
import com.zalreren.common.entity.TopicTypeBean
import com.zalreren.common.ui.adapter.TopicChooseAdapter
import com.zalreren.common.ui.adapter.TopicChooseTypeAdapter
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.common.vm.changeFollow
import com.zalreren.common.vm.loadInitialTopics
import com.zalreren.common.vm.loadTopicPage
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.constant.TopicSearchFromConstants
import com.zalreren.pethelper.op.FollowTargetTypeOp
import com.zalreren.pethelper.util.getFollowChangeMap
import com.zalreren.pethelper.util.getTopicMap
import com.zalreren.pethelper.util.ext.addOnItemChildClickListener
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.setErrorView
import com.zalreren.pethelper.util.ext.setLoadingView
import com.zalreren.pethelper.util.ext.setNoNetworkView

/**
 * 发布时选择话题：左侧话题类型（推荐 + 服务端类型），右侧话题，首行"不参与话题"。
 * 结果以 "topicEntity"（TopicBean）返回；topicId 为空表示不参与话题。
 */
@Route(path = "/common/topicChoose")
class TopicChooseActivity : BaseActivity<ActivityTopicChooseBinding, CommonViewModel>() {

    companion object {
        /**
         * Request code for the topic search. Only this code, together with RESULT_OK, is taken as
         * an answer.
         */
        private const val REQUEST_SEARCH = 101
    }

    private val typeAdapter by lazy { TopicChooseTypeAdapter() }
    private val topicAdapter by lazy { TopicChooseAdapter() }

    /**
     * Index of the highlighted type. The topicTypePage observer uses it to mark the entry as
     * selected.
     */
    private var typeIndex = 0
    /**
     * Empty until a type is tapped. It then holds the tapped entry's topicTypeId.
     */
    private var topicTypeId = ""
    /**
     * "1" only for the 推荐 entry and empty for server types, so recommended topics are requested
     * only at index 0.
     */
    private var recommend = "1"

    // -1 while no follow request is in progress
    private var followPosition = -1

    override fun providerVMClass(): Class<CommonViewModel> = CommonViewModel::class.java

    override fun initView() {
        binding.bar.title = "选择话题"
        initLoadSir(binding.chooseRoot)
        binding.chooseTypeRv.linearLayoutVertical().bindAdapter(typeAdapter).addOnItemClickListener { _, _, position ->
            if (typeIndex != position) {
                typeAdapter.selectType(typeIndex, position)
                typeIndex = position
                // Index 0 is the synthetic 推荐 entry; the others are the server's types.
                recommend = if (position == 0) "1" else ""
                topicTypeId = typeAdapter.data[position].topicTypeId
                loadTopics()
            }
        }
        binding.chooseRv.linearLayoutVertical().bindAdapter(topicAdapter).addOnItemClickListener { _, _, position ->
            chooseTopic(topicAdapter.data[position])
        }.addOnItemChildClickListener { _, _, position ->
            if (followPosition == -1) {
                showLoadingDialog()
                followPosition = position
                mViewModel.changeFollow(getFollowChangeMap(topicAdapter.data[position].topicId, FollowTargetTypeOp.TOPIC))
            }
        }
    }

    override fun initData() {
        // Types are requested with the default topic map, and the retry repeats the same call.
        mViewModel.loadInitialTopics(getTopicMap())
    }

    override fun loadErrorClick() {
        mViewModel.loadInitialTopics(getTopicMap())
    }

    override fun onClick() {
        binding.chooseSearch.invoke {
            ARouter.getInstance().build("/common/topicSearch")
                .withInt("topicSearchFrom", TopicSearchFromConstants.FROM_TOPIC_CHOOSE)
                .navigation(this, REQUEST_SEARCH)
        }
    }

    private fun loadTopics() {
        // The list is cleared before setLoadingView, so the old type's topics are not shown while
        // the new ones load.
        topicAdapter.setList(emptyList())
        topicAdapter.setLoadingView()
        // For example, choosing the third entry sends that type's topicTypeId with an empty
        // topicIsRecommend. Choosing 推荐 sends its own id with "1".
        mViewModel.loadTopicPage(getTopicMap(topicTypeId = topicTypeId, topicIsRecommend = recommend))
    }

    private fun chooseTopic(topic: TopicBean) {
        setResult(Activity.RESULT_OK, Intent().putExtra("topicEntity", topic))
        finish()
    }

    override fun startObserve() {
        mViewModel.topicTypePage.observe(this) {
            showApiSuccess()
            // The local 推荐 entry always sits at index 0, before the server's types.
            val types = arrayListOf(TopicTypeBean("", "推荐", ""))
            types.addAll(it.records)
            // typeIndex is 0 on the first load, so 推荐 starts out marked.
            types[typeIndex].isSelected = true
            typeAdapter.setList(types)
            // Topics are requested for whatever the current selection is.
            loadTopics()
        }
        mViewModel.topicTypeError.observe(this) {
            if (isNoNetwork(it)) showNoNetwork() else showApiError()
        }
        mViewModel.topicPage.observe(this) {
            // The first row takes no topic (a blank topicId clears the composer's topic).
            topicAdapter.setList(listOf(TopicBean(topicTitle = "不参与话题")) + it.records)
        }
        mViewModel.topicListError.observe(this) {
            // Topic errors change only the right-hand list; the type list stays as it is.
            if (isNoNetwork(it)) topicAdapter.setNoNetworkView() else topicAdapter.setErrorView()
        }
        mViewModel.changeSuccess.observe(this) {
            dismissLoadingDialog()
            topicAdapter.toggleFollow(followPosition)
            followPosition = -1
        }
        mViewModel.userError.observe(this) {
            dismissLoadingDialog()
            followPosition = -1
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A topic picked in the search is this screen's answer too.
        if (requestCode == REQUEST_SEARCH && resultCode == Activity.RESULT_OK && data != null) {
            // A missing topic extra is ignored and the screen stays open.
            data.getParcelableExtra<TopicBean>("topicEntity")?.let { chooseTopic(it) }
        }
    }
}

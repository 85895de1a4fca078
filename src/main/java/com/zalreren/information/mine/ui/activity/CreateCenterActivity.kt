/*
 * Shows the creation center: four draft counts, plus a list of features for the create-center
 * position, where each count row opens the draft box for its publish type. Loading is chained.
 * Every resume or error retry requests the draft counts. The counts observer writes them and then
 * requests the feature list. The feature-list observer fills the adapter and clears the load
 * state, while any error message switches to the error view.
 */
package com.zalreren.information.mine.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zalreren.common.entity.DraftCountBean
import com.zalreren.common.entity.FeatureListBean
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.common.vm.getFeatureListByPosition
import com.zalreren.information.mine.vm.getDraftCount
import com.zalreren.information.mine.ui.adapter.FeatureListAdapter
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.op.FeaturePositionOp
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.information.databinding.ActivityCreateCenterBinding

/**
 * @description: 创作中心
 */
@Route(path = "/information/createCenter")
class CreateCenterActivity : BaseActivity<ActivityCreateCenterBinding, CommonViewModel>() {
    /**
     * 功能列表的 Adapter
     */
    private val featureListAdapter by lazy { FeatureListAdapter() }

    /**
     * Runs on each draftCounts emission, and requesting the feature list here chains the second
     * request onto the first, so the feature list is fetched after the counts have been shown.
     */
    private fun updateCounts(bean: DraftCountBean) {
        binding.apply {
            dyNumTv.text = bean.tweetCount
            noteNumTv.text = bean.notesCount
            quesNumTv.text = bean.qaCount
            artNumTv.text = bean.articleCount
        }
        mViewModel.getFeatureListByPosition(FeaturePositionOp.CREATE_CENTER)
    }

    private fun resetCounts(error: String) {
        binding.apply {
            dyNumTv.text = "0"
            noteNumTv.text = "0"
            quesNumTv.text = "0"
            artNumTv.text = "0"
        }
        mViewModel.getFeatureListByPosition(FeaturePositionOp.CREATE_CENTER)
    }

    /**
     * Drops features whose postList is empty before the adapter gets them; for example, three
     * features where one has no posts leave two rows. Success is shown here because this is the
     * last step of the load chain.
     */
    private fun showFeatureList(list: MutableList<FeatureListBean>) {
        featureListAdapter.setList(list.filter { it.postList.isNotEmpty() })
        showApiSuccess()
    }

    override fun initView() {
        binding.apply {
            // nsc is registered as the area whose load state showApiSuccess and showApiError
            // switch.
            initLoadSir(nsc)
            rcv
                .linearLayoutVertical()
                .bindAdapter(featureListAdapter)
        }
    }

    /**
     * Retrying restarts the chain from the counts request, which then re-requests the feature
     * list.
     */
    override fun loadErrorClick() {
        mViewModel.getDraftCount()
    }

    override fun onClick() {
        binding.apply {
            //动态
            dyCtl.invoke {
                ARouter.getInstance()
                    .build("/publish/draftBox")
                    .withString("publishType", PublishOp.TWEET.publishType)
                    .navigation()
            }
            // 笔记
            noteCtl.invoke {
                ARouter.getInstance()
                    .build("/publish/draftBox")
                    .withString("publishType", PublishOp.NOTE.publishType)
                    .navigation()
            }
            //提问
            quesCtl.invoke {
                ARouter.getInstance()
                    .build("/publish/draftBox")
                    .withString("publishType", PublishOp.QUESTION.publishType)
                    .navigation()
            }
            //文章
            artCtl.invoke {
                ARouter.getInstance()
                    .build("/publish/draftBox")
                    .withString("publishType", PublishOp.ARTICLE.publishType)
                    .navigation()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Requesting here instead of once at start means counts and features are fetched again
        // each time the screen comes to the foreground, including the first time it is shown.
        mViewModel.getDraftCount()
    }

    override fun startObserve() {
        super.startObserve()
        mViewModel.apply {
            draftCounts.observe(this@CreateCenterActivity) { updateCounts(it) }
            featureListByPositionBeans.observe(this@CreateCenterActivity) { showFeatureList(it.toMutableList()) }
            // An error from either request shows the error view; the message text itself is not
            // used.
            errorMessage.observe(this@CreateCenterActivity) { showApiError() }
        }
    }

    override fun providerVMClass(): Class<CommonViewModel> {
        return CommonViewModel::class.java
    }
}

/*
 * Shows the onboarding list of groups, lets the user pick some, then opens the person guide with
 * the chosen ids. Loading starts in initData, and the observers in startObserve put the result or
 * an empty, no-network or error state into one shared adapter. Next is enabled by the adapter's
 * selection listener. Skip and Next go to the same route. Back is ignored, and the screen closes
 * when a "finishGuideGroup" event arrives.
 */
package com.zalreren.common.ui.activity

import android.annotation.SuppressLint
import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalreren.common.databinding.ActivityGuideGroupBinding
import com.zalreren.common.ui.adapter.GuideGroupRootAdapter
import com.zalreren.common.vm.GuideViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.util.ext.addOnRetryListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.clicksThrottleFirst
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.setErrorView
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.setNoNetworkView
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.android.synthetic.main.activity_guide_group.*

@Route(path = "/common/guideGroup")
class GuideGroupActivity : BaseActivity<ActivityGuideGroupBinding, GuideViewModel>() {
    override fun providerVMClass() = GuideViewModel::class.java

    override fun initData() {
        // Results arrive through guideGroups or guideGroupError, observed in startObserve.
        mViewModel.getGuideGroup()
    }

    override fun initView() {
        //结束事件
        observeFinishEvent()
        //配置群组列表
        initRecyclerView()
        //绑定点击事件
        bindClicks(guideGroupSkip, guideGroupNext)

    }

    override fun startObserve() {
        mViewModel.guideGroups.observe(this, Observer { result ->
            if (result.records.isEmpty()) {
                // An empty records list shows the empty-state view instead of a blank list.
                groupAdapter.setNoDataView()
            } else {
                groupAdapter.setList(result.records)
            }
        })
        mViewModel.guideGroupError.observe(this, Observer { error ->
            if(isNoNetwork(error)){
                groupAdapter.setNoNetworkView()
            }else{
                groupAdapter.setErrorView()
            }

        })
    }

    override fun onBackPressed() {
        // Back navigation is disabled on this screen
    }

    /**
     * 结束当前界面
     */
    private fun observeFinishEvent() {
        // Any String posted under this key finishes the activity while this observer is active.
        LiveEventBus.get("finishGuideGroup", String::class.java)
            .observe(this, Observer {
                finish()
            })
    }

    /**
     * 配置群组列表
     */
    @SuppressLint("CheckResult")
    private fun initRecyclerView() {
        //添加适配器
        guideGroupRv.linearLayoutVertical()
            .bindAdapter(groupAdapter).addOnRetryListener {
                // Retry repeats the same request, so the startObserve observers handle its outcome
                // again.
                mViewModel.getGuideGroup()
            }
        //监听是否可以点击下一步
        groupAdapter.setListener {
            // The Next button's enabled state follows whatever the adapter reports about the
            // current selection.
            guideGroupNext.isEnabled = it
        }
    }

    /**
     * 配置点击事件
     */
    private fun bindClicks(vararg views: View) {
        // Clicks are throttled per view, so rapid taps should trigger a single navigation.
        views.forEach { view ->
            view.clicksThrottleFirst().subscribe(GuideClickConsumer(view, this))
        }
    }

    // Picks the action by comparing the clicked view with the activity's two buttons. Any other
    // view does nothing.
    class GuideClickConsumer(private val clicked: View, private val activity: GuideGroupActivity) : Consumer<Unit> {
        override fun accept(t: Unit?) {
            when {
                clicked == activity.guideGroupSkip -> ARouter.getInstance().build("/common/guidePerson")
                    .withString("guideGroupIds", "").navigation()
                clicked == activity.guideGroupNext -> {
                    // For example, ids 3 and 7 become "3,7", and no selection gives "", the same
                    // value Skip sends.
                    val selectedGroupIds = activity.groupAdapter.selectionIds
                    ARouter.getInstance().build("/common/guidePerson")
                        .withString("guideGroupIds", if (selectedGroupIds.isNotEmpty()) selectedGroupIds.joinToString(",") else "").navigation()
                }
            }
        }
    }

    // Created on first access, then shared by the list, the observers and the Next handler.
    private val groupAdapter by lazy {
        GuideGroupRootAdapter()
    }

}

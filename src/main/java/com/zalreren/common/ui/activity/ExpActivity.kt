/*
 * Shows the user's growth level and the tasks that earn growth. On each resume it asks the view
 * model for mine info; when that arrives it builds one card per ExpOp level and one equity item
 * per ExpEquityOp, all keyed to the level index found from growthValue, and only then requests the
 * task list. Tasks from the server are matched to ExpTaskOp by id, and only those with status 2
 * are listed. A mine info error switches the page to a no-network or API error state, while a task
 * error just hides the task section.
 */
package com.zalreren.common.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.zalreren.common.entity.ExpTaskBean
import com.zalreren.common.entity.ExpTaskEntity
import com.zalreren.common.ui.adapter.ExpCardAdapter
import com.zalreren.common.ui.adapter.ExpEquityAdapter
import com.zalreren.common.ui.adapter.ExpTaskAdapter
import com.zalreren.common.databinding.ActivityExpBinding
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.common.vm.loadMineInfo
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.entity.ExpEntity
import com.zalreren.pethelper.entity.ExpEquityEntity
import com.zalreren.pethelper.entity.MineInfoBean
import com.zalreren.pethelper.op.ExpEquityOp
import com.zalreren.pethelper.op.ExpOp
import com.zalreren.pethelper.op.ExpTaskOp
import com.zalreren.pethelper.util.ExpRouteUtil
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindVerticalSpaceItemDecoration
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.gridLayoutManager
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.yarolegovich.discretescrollview.transform.ScaleTransformer
import com.zalreren.common.vm.loadExpTask

@Route(path = "/common/Experience")
class ExpActivity : BaseActivity<ActivityExpBinding, CommonViewModel>() {
    private val adapterCard: ExpCardAdapter by lazy { ExpCardAdapter() }
    private val adapterEquity: ExpEquityAdapter by lazy { ExpEquityAdapter() }
    private val adapterTask: ExpTaskAdapter by lazy { ExpTaskAdapter() }

    override fun providerVMClass(): Class<CommonViewModel> = CommonViewModel::class.java

    /**
     * The task request is chained off the mine info result, so this one call refreshes both the
     * level cards and the task list each time the screen returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        mViewModel.loadMineInfo()
    }

    override fun initView() {
        initLoadSir(binding.expScroll)
        initEquityList()
        initTaskRv()
    }

    override fun startObserve() {
        mViewModel.mineInfo.observe(this) { onMineInfoLoaded(it) }
        mViewModel.userError.observe(this) { onExpLoadError(it) }
        mViewModel.expTasks.observe(this) { onTaskListLoaded(it) }
        mViewModel.expError.observe(this) { hideTaskSection(it) }
    }

    private fun onMineInfoLoaded(info: MineInfoBean) {
        bindExpData(info)
        showApiSuccess()
        // Tasks are requested only after mine info succeeds, so a failed mine info load leaves the
        // task list unrequested.
        mViewModel.loadExpTask()
    }

    private fun onExpLoadError(msg: String) {
        if (isNoNetwork(msg)) showNoNetwork() else showApiError()
    }

    private fun onTaskListLoaded(tasks: List<ExpTaskBean>) {
        bindTasks(tasks)
    }

    private fun hideTaskSection(msg: String) {
        binding.expTaskTitle.gone()
        binding.expTaskRv.gone()
    }

    private fun bindExpData(info: MineInfoBean) {
        // ExpOp.indexOf turns growthValue into a position within ExpOp.values(). That position
        // drives the card states, the initial scroll and equity unlocking below.
        val currentIndex = ExpOp.indexOf(info.growthValue)

        val cards = mutableListOf<ExpEntity>()
        val equityList = mutableListOf<ExpEquityEntity>()

        ExpOp.values().forEachIndexed { index, op ->
            cards.add(
                ExpEntity(
                    op.min, op.max, op.lv, op.nextLevel,
                    op.progress, op.color, op.bg, op.nameRes,
                    op.badge, op.progressBg, info.growthValue,
                    // 2: level already passed, 1: current level, 0: not yet reached
                    when {
                        // For example, with currentIndex 2, cards 0 and 1 get 2, card 2 gets 1,
                        // and every later card gets 0.
                        index < currentIndex -> 2
                        index == currentIndex -> 1
                        else -> 0
                    }
                )
            )
        }
        adapterCard.setList(cards)
        // The adapter and the scale transformer are set again on every mine info result, so each
        // resume reapplies them. Scrolling to currentIndex brings the card for the user's level
        // into view.
        binding.expCardRv.adapter = adapterCard
        binding.expCardRv.scrollToPosition(currentIndex)
        binding.expCardRv.setItemTransformer(
            ScaleTransformer.Builder()
                .setMinScale(0.92f)
                .build()
        )

        // An equity is unlocked when currentIndex is at or past its limitPosition; with
        // currentIndex 2, equities with limitPosition 0, 1 or 2 are unlocked.
        ExpEquityOp.values().forEach { op ->
            equityList.add(
                ExpEquityEntity(
                    op.lockImg, op.unlockImg, op.equityName,
                    op.equityTip, op.limit,
                    currentIndex >= op.limitPosition
                )
            )
        }
        adapterEquity.setList(equityList)
    }

    private fun bindTasks(list: List<ExpTaskBean>) {
        binding.expTaskTitle.visible()
        binding.expTaskRv.visible()

        val taskList = mutableListOf<ExpTaskEntity>()
        // Because the outer loop runs over ExpTaskOp, the list follows enum order rather than
        // server order. Server tasks whose id matches no ExpTaskOp are dropped, and duplicate
        // server entries for one id each add an item.
        ExpTaskOp.values().forEach { op ->
            list.forEach { task ->
                if (op.taskId == task.growthValueConfigId)
                    taskList.add(
                        ExpTaskEntity(
                            task.growthValueConfigId, task.growthValueConfigDescription,
                            op.icon, task.growthValueConfigScore, task.taskStatus,
                        )
                    )
            }
        }
        // Only tasks with taskStatus 2 reach the adapter. If none match, the title and list were
        // already made visible and stay shown but empty.
        adapterTask.setList(taskList.filter { it.taskStatus == 2 })
    }

    private fun initEquityList() {
        binding.expEquityRv.run {
            gridLayoutManager(3)
            bindAdapter(adapterEquity)
        }
    }

    private fun initTaskRv() {
        binding.expTaskRv.run {
            linearLayoutVertical()
            bindVerticalSpaceItemDecoration()
            bindAdapter(adapterTask)
            // The position is looked up in adapterTask.data at click time, so it indexes the
            // filtered list that is currently shown.
            adapterTask.addOnItemClickListener { _, _, position ->
                ExpRouteUtil.route(adapterTask.data[position].taskId)
            }
        }
    }
}

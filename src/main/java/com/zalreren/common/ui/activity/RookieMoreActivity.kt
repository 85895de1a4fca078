/*
 * Shows rookie tasks in three vertical lists and lets the user open an unfinished task's page.
 * Each onResume asks the view model for task status. The status observer turns the result into
 * task entities, drops some, sorts by id and splits the list by position into the three adapters.
 * Error observers switch the load state to no-network or a general error. A separate
 * creator-status observer sends the user either to certification or to a new article editor.
 */
package com.zalreren.common.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zalreren.common.R
import com.zalreren.common.databinding.ActivityRookieMoreBinding
import com.zalreren.common.entity.TaskEntity
import com.zalreren.common.ui.adapter.IntegralAdapter
import com.zalreren.common.vm.IntegralViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.op.TaskOp
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.ext.addOnItemChildClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.toast

/**
 * 新手任务界面
 */
@Route(path = "/common/rookieTask")
class RookieMoreActivity : BaseActivity<ActivityRookieMoreBinding, IntegralViewModel>() {

    /**
     * Each section has its own adapter, so a click position indexes only that section's slice of
     * the sorted tasks.
     */
    private val adapterPerson by lazy { IntegralAdapter() }

    private val adapterPet by lazy { IntegralAdapter() }

    private val adapterPublish by lazy { IntegralAdapter() }

    override fun initView() {

        // The load-state views wrap the scroll view, so success and error states cover all three
        // lists at once.
        initLoadSir(binding.rookieScroll)

        // Only items with taskStatus 0 open their task's router path; any other status ignores the
        // click.
        binding.rookiePersonRv.linearLayoutVertical()
            .bindAdapter(adapterPerson)
            .addOnItemChildClickListener { _, _, position ->
                if (adapterPerson.data[position].taskStatus == 0) {
                    ARouterUtil.startActivity(adapterPerson.data[position].taskOp.routerPath)
                }
            }

        binding.rookiePetRv.linearLayoutVertical()
            .bindAdapter(adapterPet)
            .addOnItemChildClickListener { _, _, position ->
                if (adapterPet.data[position].taskStatus == 0) {
                    ARouterUtil.startActivity(adapterPet.data[position].taskOp.routerPath)
                }
            }

        binding.rookiePublishRv.linearLayoutVertical()
            .bindAdapter(adapterPublish)
            .addOnItemChildClickListener { _, _, position ->
                if (adapterPublish.data[position].taskStatus == 0) {
                    ARouterUtil.startActivity(adapterPublish.data[position].taskOp.routerPath)
                }
            }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume refreshes finish states after the user returns from a task
        // page.
        mViewModel.loadTaskStatus()
    }

    override fun startObserve() {
        with(mViewModel) {

            taskStatus.observe(this@RookieMoreActivity) {
                // 排除无效任务及编号 14、22、23 的任务
                val sortResult = it.map {
                    // Ids that typeOf maps to TaskOp.NULL are dropped by the filter below, along
                    // with ids 14, 22 and 23.
                    TaskEntity(TaskOp.typeOf(it.taskId), it.finish)
                }.filter {
                    it.taskOp.taskId != TaskOp.NULL.taskId
                            && it.taskOp.taskId != 14
                            && it.taskOp.taskId != 22
                            && it.taskOp.taskId != 23
                }.sortedBy {
                    it.taskOp.taskId
                }

                // The split is by fixed position: indices 0–3 fill the person list, 4–5 the pet
                // list and 6–9 the publish list. Fewer than ten remaining tasks make subList
                // throw. Any tasks past index 9 are not shown.
                val resultOfPerson = sortResult.subList(0, 4)
                val resultOfPet = sortResult.subList(4, 6)
                val resultOfPublish = sortResult.subList(6, 10)

                adapterPerson.setList(resultOfPerson)
                adapterPet.setList(resultOfPet)
                adapterPublish.setList(resultOfPublish)

                showApiSuccess()
            }

            taskStatusError.observe(this@RookieMoreActivity) {
                if (isNoNetwork(it)) {
                    showNoNetwork()
                } else {
                    showApiError()
                }
            }

            artCreatorStatus.observe(this@RookieMoreActivity) {
                dismissLoadingDialog()
                // A null or any value other than 1 shows the tip and opens certification. Only 1
                // reaches the article editor.
                if (it == null || it != 1) {
                    val showTips = getString(R.string.publish_art_tip)
                    toast(showTips)
                    ARouter.getInstance().build("/common/certification").navigation()
                    return@observe
                }
                // The articleIsEdit flag is false, so the editor opens for a new article.
                ARouter.getInstance().build("/publish/article").withBoolean("articleIsEdit", false).navigation()
            }

            // Both creator observers dismiss the loading dialog first, so it closes on success and
            // on failure.
            artCreatorError.observe(this@RookieMoreActivity) {
                dismissLoadingDialog()
                toast(it)
            }
        }
    }

    override fun providerVMClass(): Class<IntegralViewModel> = IntegralViewModel::class.java
}

/*
 * Drives the daily sign-in screen, which shows the sweet-bean score, a sign-in calendar, rookie
 * and daily task lists, a goods grid and a pending sweet-bean claim. initData sends the first
 * combined request and shows any stored one-time badges. onResume refreshes the score and the
 * pending claim, and startObserve passes each SignViewModel LiveData result to its own handler
 * method. Sign-in and claim taps open a loading dialog, which the matching success or message
 * handler closes. The calendar depends on signDateList, expanded and signedToday, while
 * pointConfigList, filled by the combined load, supplies the routes used when a daily task is
 * tapped.
 */
package com.zalreren.common.ui.activity

import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.noober.background.drawable.DrawableCreator
import com.zalreren.common.R
import com.zalreren.common.db.SweetDatabase
import com.zalreren.common.databinding.ActivitySignBinding
import com.zalreren.common.entity.ConSignAddBean
import com.zalreren.common.entity.ConSignAllEntity
import com.zalreren.common.entity.ConSignBean
import com.zalreren.common.entity.ConSignEntity
import com.zalreren.common.entity.GoodsBean
import com.zalreren.common.entity.PointConfigBean
import com.zalreren.common.entity.SignDateBean
import com.zalreren.common.entity.TaskEntity
import com.zalreren.common.entity.TaskStatusBean
import com.zalreren.common.ui.adapter.ConSignAdapter
import com.zalreren.common.ui.adapter.GoodsIntegralAdapter
import com.zalreren.common.ui.adapter.IntegralAdapter
import com.zalreren.common.vm.SignViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.constant.TipsConstants
import com.zalreren.pethelper.entity.PrizeBean
import com.zalreren.pethelper.op.LuckyOp
import com.zalreren.pethelper.op.RouteMapperOp
import com.zalreren.pethelper.op.TaskOp
import com.zalreren.pethelper.track.TrackManager
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.DialogUtil
import com.zalreren.pethelper.util.MoshiUtil
import com.zalreren.pethelper.util.RouteMapperUtil
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.goodsMap
import com.zalreren.pethelper.util.ext.addOnItemChildClickListener
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindItemDecoration
import com.zalreren.pethelper.util.ext.changeInt
import com.zalreren.pethelper.util.ext.dp2px
import com.zalreren.pethelper.util.ext.dp2pxToInt
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.gridLayoutManager
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.loginOperate
import com.zalreren.pethelper.util.ext.obtainText
import com.zalreren.pethelper.util.ext.safeSubList
import com.zalreren.pethelper.util.ext.setVisible
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.view.decoration.GridSpaceItemDecoration
import com.zalreren.pethelper.view.decoration.SpacesItemDecoration
import com.zalreren.pethelper.view.popWindow.BadgeDialog
import com.zalreren.pethelper.view.popWindow.PlayRewardDialog
import com.zalreren.pethelper.view.popWindow.entity.BadgeDetailEntity
import com.zalreren.pethelper.view.popWindow.entity.BadgeEntity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 签到
 */
@Route(path = "/common/sign")
class SignActivity : BaseActivity<ActivitySignBinding, SignViewModel>() {

    /**
     * Set only from the server's dayCheck in updateSignCalendar. updateSignButton reads it to pick
     * the button's look, text and enabled state.
     */
    private var signedToday = false
    /**
     * Starts collapsed. The spread toggle flips it, and a successful sign-in forces it to true.
     * Both updateExpandView and updateDateList read it, so both must run after it changes.
     */
    private var expanded = false
    /**
     * Pending claimable amount from the last onSweetCoinsLoaded. onClaimSuccess adds it to the
     * displayed score without asking the server again.
     */
    private var sweetCount = 0L

    /**
     * The drawable is lazy, so it is built on first use in updateSignButton, after the activity
     * exists and getCol can resolve the colour.
     */
    private val notSignDrawable by lazy {
        DrawableCreator.Builder()
            .setCornersRadius(50.dp2px)
            .setSolidColor(getCol(R.color.colorPrimary))
            .build()
    }

    private val signedDrawable by lazy {
        DrawableCreator.Builder()
            .setCornersRadius(50.dp2px)
            .setSolidColor(getCol(R.color.colorPrimary_shallow))
            .build()
    }

    override fun providerVMClass(): Class<SignViewModel> = SignViewModel::class.java

    override fun useImmersionBar() = false

    /**
     * A single adapter serves the calendar in both modes. Only the list handed to it changes
     * between the collapsed week and the full range.
     */
    private val signAdapter by lazy {
        ConSignAdapter()
    }

    /**
     * Holds the full date range from the last calendar load. When collapsed, the adapter gets a
     * six-item slice of it, and this list stays intact so expanding can show everything without a
     * new request.
     */
    private val signDateList = arrayListOf<SignDateBean>()

    private val rookieAdapter by lazy {
        IntegralAdapter()
    }

    private val dailyAdapter by lazy {
        IntegralAdapter()
    }

    private val goodsAdapter by lazy {
        GoodsIntegralAdapter()
    }

    /**
     * Replaced wholesale by each combined load. The daily-task click handler searches it by
     * pointsConfigId, and it is empty until that first load arrives.
     */
    private val pointConfigList = arrayListOf<PointConfigBean>()

    override fun initView() {
        //沉浸式状态栏
        ImmersionBar.with(this, false)
            .titleBar(binding.signBar)
            .keyboardEnable(true)
            .init()
        initLoadSir(binding.signRoot)
        //初始化展开view
        updateExpandView()
        // A missing key reads as 1, so the freeze entry appears only when the stored value is
        // exactly 2.
        if (SPHelper.getSp("userIsFreeze", 1) == 2) {
            binding.signFreeze.visible()
        }
        //初始化列表相关
        initRecyclerViews()
    }

    /**
     * Retries with the same request and arguments that initData sends on first load.
     */
    override fun loadErrorClick() {
        mViewModel.requestFirst(
            goodsMap(
                page = 1,
                limit = 1
            )
        )
    }

    override fun onClick() {
        with(binding) {
            // Entries wrapped in loginOperate need a logged-in user before navigating. The rule,
            // shop and lucky entries navigate directly.
            signBar.rightView.invoke {
                loginOperate {
                    ARouter.getInstance().build("/common/IntegralDetail").navigation()
                }
            }
            signRule.invoke {
                ARouter.getInstance().build("/common/web")
                    .withString("title", "甜豆规则")
                    .withString("protocolUrl", SPHelper.getTip(TipsConstants.SIGN_RULE))
                    .navigation()
            }
            signShop.invoke {
                ARouter.getInstance().build("/common/goodsList").navigation()
            }
            signPan.invoke {
                ARouterUtil.startActivity("/common/luckyPan")
            }
            signBox.invoke {
                ARouterUtil.startActivity("/common/luckyBox")
            }
            signMinePrize.invoke {
                loginOperate {
                    ARouter.getInstance().build("/common/luckyRecord")
                        .withString("luckyType", LuckyOp.SIGN.type)
                        .navigation()
                }
            }
            integralRookieMore.invoke {
                loginOperate {
                    ARouter.getInstance().build("/common/rookieTask").navigation()
                }
            }
            integralGoodsMore.invoke {
                ARouter.getInstance().build("/common/goodsList").navigation()
            }
            signSpread.invoke {
                // Both the header and the calendar must follow the new flag. Without
                // updateDateList the grid would keep its old slice after the toggle.
                expanded = !expanded
                updateExpandView()
                //刷新日历列表
                updateDateList()
            }
            signSign.invoke {
                // The loading dialog stays up until onSignSuccess or onSignMessage dismisses it.
                // Those handlers are the only exits from this tap's wait.
                showLoadingDialog()
                mViewModel.addSign()
            }
            signFreeze.invoke {
                DialogUtil.showFreezeDialog(this@SignActivity)
            }
            integralGo.invoke {
                showLoadingDialog()
                mViewModel.receiveSweetBean()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, for example after completing a task elsewhere, so
        // the score and pending claim reflect changes made away from this screen.
        mViewModel.getScore()
        mViewModel.getSweetBean()
    }

    override fun initData() {
        // 移除一次性弹框数据并展示
        lifecycleScope.launch {
            val sweetData = withContext(Dispatchers.IO) {
                SweetDatabase.getInstance().badgeDao.querySweetData()
            }
            // Badges stored for one-time display are shown once and then deleted, so a second
            // visit does not show them again. The read and delete run on the I/O dispatcher, and
            // the dialog is shown on the main thread.
            if (sweetData.isNotEmpty()) {
                val jsonList = sweetData.map {
                    it.json
                }
                // mapNotNull drops any stored JSON that parses to null, so only readable badge
                // details go into the dialog.
                val detailList = jsonList.mapNotNull {
                    MoshiUtil.moshiBuild.adapter(BadgeDetailEntity::class.java).fromJson(it)
                }
                val badgeEntity = BadgeEntity(1, detailList)
                BadgeDialog.newInstance(badgeEntity).show(supportFragmentManager, "BadgeDialog")
                withContext(Dispatchers.IO) {
                    // The rows are deleted after the dialog is shown, whether or not the user
                    // interacts with it. The next visit therefore finds nothing to show.
                    SweetDatabase.getInstance().badgeDao.deleteSweetData()
                }
            }
        }
        // This runs alongside the badge coroutine, not after it, so the network load does not wait
        // for the database read.
        mViewModel.requestFirst(
            goodsMap(
                page = 1,
                limit = 1
            )
        )

    }

    override fun startObserve() {
        mViewModel.run {
            // The score can reach signNum from three places: this observer,
            // onConSignAllLoaded/onConSignLoaded, and the local addition in onClaimSuccess. The
            // last one to arrive wins.
            getScoreLiveData().observe(this@SignActivity) { onSweetCountChanged(it) }
            getConSignAll().observe(this@SignActivity) { onConSignAllLoaded(it) }
            getConSign().observe(this@SignActivity) { onConSignLoaded(it) }
            getAddSign().observe(this@SignActivity) { onSignSuccess(it) }
            getAddSignError().observe(this@SignActivity) { onSignMessage(it) }
            getSweetBeanLiveData().observe(this@SignActivity) { onSweetCoinsLoaded(it) }
            getReceiveSuccess().observe(this@SignActivity) { onClaimSuccess(it) }
            getReceiveError().observe(this@SignActivity) { onClaimMessage(it) }
        }
    }

    private fun onSweetCountChanged(count: Long?) {
        binding.signNum.setContent(count.toString())
    }

    private fun onConSignAllLoaded(allEntity: ConSignAllEntity) {
        // The score is written before the error checks, so it updates even when the calendar part
        // failed.
        binding.signNum.setContent(allEntity.score.toString())
        // A non-blank errorMsg wins over any data. A no-network message shows the no-network state
        // and stops there, and any other message shows the API error state.
        if (allEntity.signBean.errorMsg.isNotBlank()) {
            if (isNoNetwork(allEntity.signBean.errorMsg)) {
                showNoNetwork()
                return
            }
            showApiError()
        } else if (allEntity.signBean.dateList.isNotEmpty()) {
            //替换跳转链接
            pointConfigList.clear()
            // Replaced before the lists are updated, so that daily-task taps route with this
            // load's configuration.
            pointConfigList.addAll(allEntity.pointConfigList)
            //修改签到日历
            updateSignCalendar(allEntity.signBean)
            //修改萌新任务
            updateRookieTasks(allEntity.taskList)
            //修改商品列表
            updateGoodsList(allEntity.goodsList)
        } else {
            // An empty date list with no error message is still treated as a failed load, because
            // the calendar cannot be drawn without dates.
            showApiError()
        }
    }

    /**
     * The lighter refresh requested after a sign-in uses the same error rules as the combined
     * load. It only redraws the calendar and leaves tasks, goods and pointConfigList as they were.
     */
    private fun onConSignLoaded(conSign: ConSignEntity) {
        binding.signNum.setContent(conSign.score.toString())
        if (conSign.signBean.errorMsg.isNotBlank()) {
            if (isNoNetwork(conSign.signBean.errorMsg)) {
                showNoNetwork()
                return
            }
            showApiError()
        } else if (conSign.signBean.dateList.isNotEmpty()) {
            updateSignCalendar(conSign.signBean)
        } else {
            showApiError()
        }
    }

    /**
     * This is the failure path for addSign. It must dismiss the loading dialog opened by the sign
     * button, or the dialog would stay up.
     */
    private fun onSignMessage(message: String) {
        dismissLoadingDialog()
        toast(message)
    }

    private fun onSignSuccess(addSuccess: ConSignAddBean) {
        dismissLoadingDialog()
        // rewardType 2 carries a prize that opens a reward dialog with the prize fields. Any other
        // value only shows a toast.
        if (addSuccess.rewardType == 2) {
            val prize = PrizeBean(
                prizeImg = addSuccess.prizeImage,
                prizeName = addSuccess.prizeName,
                prizeType = addSuccess.prizeType,
                eventRecordId = addSuccess.eventRecordId
            )
            PlayRewardDialog.newInstance(prize).show(supportFragmentManager, "PlayRewardDialog")
        } else {
            toast("签到成功")
        }
        //签到成功后展开
        expanded = true
        // The header is switched to expanded here, but the grid changes only when requestConSign's
        // result reaches onConSignLoaded. updateSignCalendar then calls updateDateList with
        // expanded already true, so the full range appears.
        updateExpandView()

        //重新获取日历和分数
        mViewModel.requestConSign()
    }

    private fun onSweetCoinsLoaded(sweetCount: Long) {
        this.sweetCount = sweetCount
        binding.integralScore.setText("+" + sweetCount + "豆")
        // The claim card shows only for a positive amount. Zero hides it, and so does a negative
        // value.
        binding.sweetCv.setVisible(sweetCount > 0L)
    }

    private fun onClaimSuccess(result: Boolean?) {
        dismissLoadingDialog()
        toast("领取成功")
        with(binding) {
            // The score is updated locally from the stored pending amount. For example, a
            // displayed 120 with sweetCount 30 becomes 150. The card is hidden so the same amount
            // cannot be claimed twice from the view.
            signNum.setContent((signNum.obtainText().changeInt() + sweetCount).toString())
            sweetCv.gone()
        }
    }

    private fun onClaimMessage(message: String) {
        dismissLoadingDialog()
        toast(message)
    }

    /**
     * 更新是否展开状态
     */
    private fun updateExpandView() {
        // The label and arrow are the only visible effect. The calendar's content is changed
        // separately by updateDateList.
        with(binding) {
            if (expanded) {
                signSpreadTv.text = "收起"
                signSpreadIv.setImageResource(R.mipmap.ic_arrow_black_up)
            } else {
                signSpreadTv.text = "展开"
                signSpreadIv.setImageResource(R.mipmap.ic_arrow_black_down)
            }
        }
    }

    private fun updateSignCalendar(signBean: ConSignBean) {
        with(binding) {
            //更新签到天数
            signDays.text = "连续签到" + signBean.totalDays + "天"
            //是否已签到
            signedToday = signBean.dayCheck == 1
            // The button has to be refreshed here because signedToday has just changed. A stale
            // enabled button would allow a second addSign.
            updateSignButton()
            //更新日期列表
            signDateList.clear()
            signDateList.addAll(signBean.dateList)
            updateDateList()
        }
        // Leaves the load-error or no-network state once a usable calendar has been drawn.
        showApiSuccess()
    }

    /**
     * 更新签到按钮
     */
    private fun updateSignButton() {
        with(binding) {
            if (signedToday) {
                signSign.background = signedDrawable
                signSign.text = "今日已签到"
                signSign.isEnabled = false
            } else {
                signSign.background = notSignDrawable
                signSign.text = "立即签到"
                signSign.isEnabled = true
            }
        }
    }

    /**
     * 更新签到表
     */
    private fun updateDateList() {
        // Expanded mode shows every date. Collapsed mode shows exactly one six-day row, matching
        // the six-column grid.
        if (expanded) {
            signAdapter.setList(signDateList)
        } else {
            //判断有没有已完成
            val isFinished = signDateList.any { it.isCheck == 1 }
            // If no day is checked, the first six dates are shown. safeSubList is used so a range
            // shorter than six is still passed as is.
            if (!isFinished) {
                //没有完成签到
                signAdapter.setList(signDateList.safeSubList(0, 6))
            } else {
                //找到最后一次签到所在的周，若是该周最后一天则取下一周
                var index = 0
                //按周遍历，6天为一周
                val list = signDateList.chunked(6)
                // The loop runs over every day, so index ends at the week of the last checked
                // date. Example: with 30 dates there are 5 chunks. If the last check is at
                // position 11, that is week 1 and k is 5, so index becomes 2 and dates 12–17 are
                // shown. If the last check is at position 8, index stays 1.
                list.forEachIndexed { weekIndex, week ->
                    //遍历是否已完成
                    for (k in week.indices) {
                        if (week[k].isCheck == 1) {
                            // The move to the next week applies only while weekIndex is below 4. A
                            // last check on the final day of week 4 or later keeps that week.
                            index = if (k == 5 && weekIndex < 4) weekIndex + 1 else weekIndex
                        }
                    }
                }
                // index comes from the loop above, so it always points at a chunk at or after the
                // last checked date's week.
                signAdapter.setList(list[index])
            }
        }
    }

    /**
     * RecyclerView初始化相关
     */
    private fun initRecyclerViews() {
        // The calendar grid has 6 columns, the same size as the chunks in updateDateList, so a
        // collapsed week fills exactly one row.
        with(binding) {
            //签到
            signRv.gridLayoutManager(6)
                .bindItemDecoration(GridSpaceItemDecoration(6.dp2pxToInt))
                .bindAdapter(signAdapter)

            //萌新任务
            integralRookieRv.linearLayoutVertical()
                .bindItemDecoration(SpacesItemDecoration(this@SignActivity))
                .bindAdapter(rookieAdapter)
                .addOnItemChildClickListener { _, _, position ->
                    loginOperate {
                        // Only tasks with status 0 navigate. A tap on a task with any other status
                        // passes the login check and then does nothing.
                        if (rookieAdapter.data[position].taskStatus == 0) {
                            ARouterUtil.startActivity(rookieAdapter.data[position].taskOp.routerPath)
                        }
                    }
                }

            //日常任务
            integralDailyRv.linearLayoutVertical()
                .bindItemDecoration(SpacesItemDecoration(this@SignActivity))
                .bindAdapter(dailyAdapter)
                .addOnItemChildClickListener { _, _, position ->
                    when (dailyAdapter.data[position].taskOp) {
                        // Each daily task looks for a pointConfigList entry whose pointsConfigId
                        // equals its taskId. It uses the first match's URL, or a fixed fallback
                        // when there is none. T_36 and T_37 fall back to an empty string, and T_26
                        // to a fixed path.
                        TaskOp.T_36 -> {
                            val url = pointConfigList.filter {
                                it.pointsConfigId == TaskOp.T_36.taskId
                            }
                            RouteMapperUtil.routeMapper(
                                if (url.isNotEmpty()) url[0].pointsConfigUrl else ""
                            )
                        }
                        TaskOp.T_26 -> {
                            val url = pointConfigList.filter {
                                it.pointsConfigId == TaskOp.T_26.taskId
                            }
                            RouteMapperUtil.routeMapper(
                                if (url.isNotEmpty()) url[0].pointsConfigUrl
                                else "/post/article/1512276607425253378"
                            )
                        }
                        TaskOp.T_37 -> {
                            val url = pointConfigList.filter {
                                it.pointsConfigId == TaskOp.T_37.taskId
                            }
                            RouteMapperUtil.routeMapper(
                                if (url.isNotEmpty()) url[0].pointsConfigUrl else ""
                            )
                        }
                        // T_24 is the only daily task that needs login, and it falls back to the
                        // RECOMMEND route when no config matches.
                        TaskOp.T_24 -> {
                            loginOperate {
                                val url = pointConfigList.filter {
                                    it.pointsConfigId == TaskOp.T_24.taskId
                                }
                                RouteMapperUtil.routeMapper(
                                    if (url.isNotEmpty()) url[0].pointsConfigUrl else RouteMapperOp.RECOMMEND.confRoute
                                )
                            }

                        }
                        TaskOp.T_38 -> {
                            val url = pointConfigList.filter {
                                it.pointsConfigId == TaskOp.T_38.taskId
                            }
                            RouteMapperUtil.routeMapper(
                                if (url.isNotEmpty()) url[0].pointsConfigUrl else RouteMapperOp.MALL.confRoute
                            )
                        }
                        else -> {
                        }
                    }
                    // The click event is recorded for every daily-task tap after the when block,
                    // even when T_24's login check stops navigation.
                    TrackManager.getInstance().clickEvent(
                        getFlag(),
                        "30_3",
                        mutableMapOf(Pair("id", "${dailyAdapter.data[position].taskOp.taskId}"))
                    )
                }
                .setList(
                    arrayListOf(
                        TaskEntity(TaskOp.T_36),
                        TaskEntity(TaskOp.T_26),
                        TaskEntity(TaskOp.T_37),
                        TaskEntity(TaskOp.T_24),
                        TaskEntity(TaskOp.T_38)
                    )
                )

            //商品
            integralGoodsRv.gridLayoutManager(2)
                .bindItemDecoration(GridSpaceItemDecoration(6.dp2pxToInt))
                .bindAdapter(goodsAdapter)
                .addOnItemClickListener { _, _, position ->
                    ARouter.getInstance().build("/common/goodsDetail")
                        .withString("goodsId", goodsAdapter.data[position].goodsId)
                        .navigation()
                }
        }
    }

    /**
     * An empty goods list hides the whole goods section instead of showing an empty grid.
     */
    private fun updateGoodsList(goodsList: List<GoodsBean>) {
        if (goodsList.isNotEmpty()) {
            binding.integralGoodsRoot.visible()
            goodsAdapter.setList(goodsList)
        } else {
            binding.integralGoodsRoot.gone()
        }
    }


    private fun updateRookieTasks(taskList: List<TaskStatusBean>) {
        with(binding) {
            if (taskList.isNotEmpty()) {
                //显示萌新任务
                integralRookieRoot.visible()
                integralDailyRoot.visible()
                // Task ids map through TaskOp.typeOf. Tasks that resolve to NULL, or whose id is
                // 14, 22 or 23, are removed before sorting.
                val data = taskList.map {
                    TaskEntity(taskOp = TaskOp.typeOf(it.taskId), taskStatus = it.finish)
                }.filter { task ->
                    //过滤掉无效任务及编号为14、22、23的任务
                    task.taskOp.taskId != TaskOp.NULL.taskId
                            && task.taskOp.taskId != 14
                            && task.taskOp.taskId != 22
                            && task.taskOp.taskId != 23
                }.sortedBy {
                    // sortedBy is stable, so sorting by status after sorting by id keeps ids in
                    // ascending order among equal statuses. Example: ids 1, 2, 3, 5 with statuses
                    // 1, 0, 0, 0 give 2, 3, 5. The rookie section stays visible only if one of
                    // those three has status 0, while the daily section stays shown.
                    it.taskOp.taskId
                }
                //取前10个任务，未完成的排在前面，展示其中3个
                rookieAdapter.setList(
                    data.take(10)
                        .sortedBy { it.taskOp.taskId }
                        .sortedBy { it.taskStatus }.take(3)
                )
                //当萌新任务没完成才显示
                integralRookieRoot.setVisible(
                    rookieAdapter.data.any { it.taskStatus == 0 }
                )
            } else {
                // An empty task list hides the daily section as well, even though its five entries
                // are set locally in initRecyclerViews.
                integralRookieRoot.gone()
                integralDailyRoot.gone()
            }
        }
    }
}

/*
 * Shows one pet's history for one reminder type as a paged list, through a chain of loads. The
 * reminder type is fetched first, and its result sets the service name and the list. The pet's
 * info then fills the header, and only after that are records requested. Pages arrive through
 * petRecordHistory, where page and hasNextPage track the next page to ask for. Every change
 * (delete, completion, completion date, or an edited plan returned from the add screen) resets
 * page to 1 and reloads, while pull-to-refresh and load-more share one loader.
 */
package com.zalreren.information.pet.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.umeng.analytics.MobclickAgent
import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.PetBean
import com.zalreren.common.entity.PetRecordHistoryBean
import com.zalreren.common.entity.RemindPlanBean
import com.zalreren.common.vm.loadPetInfo
import com.zalreren.information.R
import com.zalreren.information.databinding.ActivityPetRecordHistoryBinding
import com.zalreren.information.databinding.HeadPetRecordHistoryBinding
import com.zalreren.information.pet.ui.adapter.PetHistoryAdapter
import com.zalreren.information.pet.vm.PetPlanViewModel
import com.zalreren.information.pet.vm.loadRemindHistory
import com.zalreren.information.pet.vm.loadRemindPlan
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.op.AvatarTypeOp
import com.zalreren.pethelper.op.RemindOp
import com.zalreren.pethelper.util.DialogUtil
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.PickerUtil
import com.zalreren.pethelper.util.TimeUtil
import com.zalreren.pethelper.util.uMPointMap
import com.zalreren.pethelper.util.ext.addOnLoadMoreListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.isNullOrBlank
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.loadMoreComplete
import com.zalreren.pethelper.util.ext.loadMoreEnd
import com.zalreren.pethelper.util.ext.loadMoreFail
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.view.popWindow.OperatePetHistoryPlanDialog
import java.util.Calendar

/**
 * 查看宠物服务的历史记录activity
 */
@Route(path = "/information/petRecordHistory")
class PetRecordHistoryActivity : BaseActivity<ActivityPetRecordHistoryBinding, PetPlanViewModel>(),
    OnRefreshListener, OnLoadMoreListener {

    // region 变量及获取器
    companion object {
        /**
         * Used for both the immune and the serve add screens; onActivityResult checks only the
         * result code, not this value.
         */
        private const val REQUEST_CODE = 1
    }

    @JvmField
    @Autowired(name = "petId")
    var petId: String = ""

    @JvmField
    @Autowired(name = "petRemindTypeId")
    var petRemindTypeId: String = ""

    /**
     * The routed value is replaced by remindTypeTypeId once the reminder type loads, and that
     * later value drives the name, the adapter and the choice of add screen.
     */
    @JvmField
    @Autowired(name = "petServeTypeId")
    var petServeTypeId: String = ""

    // 宠物昵称及服务类型信息
    private var petName: String = ""
    private var petServeName: String = ""
    private var petServeTip: String = ""

    // 宠物服务的历史记录
    private val historyAdapter: PetHistoryAdapter by lazy {
        // The lazy adapter receives petServeTypeId as it is at first access, which happens in
        // setupRecyclerView after the remindType observer has set it. The item callback opens an
        // operation dialog whose three blocks each show a loading dialog and call the view model;
        // their success observers reset to page 1 and reload.
        PetHistoryAdapter(petServeTypeId) { planBean ->
            OperatePetHistoryPlanDialog.newInstance().setStatus(planBean.remindPlanStatus)
                .setModifyDateBlock {
                    // The picker allows dates from five years back up to now and starts on today;
                    // the picked date is formatted as yyyyMMdd before it is sent.
                    val selectedDate = Calendar.getInstance()
                    selectedDate.add(Calendar.YEAR, -5)
                    val endDate = Calendar.getInstance()
                    val pickerView =
                        PickerUtil.initDatePicker(
                            this,
                            selectedDate,
                            endDate,
                            title = "选择日期"
                        ) { tvTime ->
                            showLoadingDialog()
                            mViewModel.updateCompleteTime(
                                planBean.remindPlanId,
                                TimeUtil.simpleDateFormat(
                                    "yyyyMMdd",
                                    tvTime
                                )
                            )
                        }
                    pickerView.setDate(Calendar.getInstance())
                    pickerView.show()
                }.setConfirmBlock {
                    showLoadingDialog()
                    mViewModel.updateComplete(planBean.remindPlanId)
                }.setDelBlock {
                    // Deletion asks for confirmation first; the plan id is sent under the key ids.
                    DialogUtil.showMessageDialog(
                        this,
                        "是否删除当前记录?",
                        "删除",
                        owner = this,
                        posBlock = {
                            showLoadingDialog()
                            mViewModel.remindPlanRemove(
                                hashMapOf("ids" to planBean.remindPlanId)
                            )
                        },
                        negBlock = {}
                    )
                }
                .show(supportFragmentManager, OperatePetHistoryPlanDialog.OperatePetHistoryPlanTAG)
        }
    }
    // 请求数据需要page和还有没有下一页
    private var page: Int = 1
    /**
     * After a page arrives, page holds the next page to request when hasNextPage is true,
     * otherwise it stays on the last loaded page.
     */
    private var hasNextPage: Boolean = false

    // 头部的自测服务信息
    private val headBinding: HeadPetRecordHistoryBinding by lazy {
        // Inflated against the RecyclerView's parent with attachToRoot false, so it takes layout
        // params from that parent but is added only as the adapter header.
        HeadPetRecordHistoryBinding.inflate(
            LayoutInflater.from((binding.petRecordHistoryRv.parent as ViewGroup).context),
            binding.petRecordHistoryRv.parent as ViewGroup,
            false
        )
    }

    // endregion 变量及获取器

    // region 方法区
    override fun initData() {
        // Starts the load chain: remindType, then petInfo, then the records.
        mViewModel.getRemindPlanType(petRemindTypeId)
    }

    // 没有数据的按钮点击,或者加载错误的点击
    override fun loadErrorClick() {
        mViewModel.getRemindPlanType(petRemindTypeId)
    }

    override fun initView() {
        // 初始化加载状态页
        initLoadSir(binding.petRecordHistoryRefresh)
        // 顶部
        binding.petRecordHistoryToolBar.setRightTitle("修改计划")
        binding.petRecordHistoryToolBar.setRightTitleColor(getCol(R.color.colorPrimary))
        // Fetches the current plan; the remindPlanBean observer then opens the add screen, with
        // isAdd true when no plan exists yet.
        binding.petRecordHistoryToolBar.rightView.invoke {
            showLoadingDialog()
            mViewModel.loadRemindPlan(
                hashMapOf(
                    "remindPlanPetId" to petId,
                    "remindPlanTypeId" to petRemindTypeId
                )
            )
            MobclickAgent.onEvent(this, "plan_total", uMPointMap(petRemindTypeId, petServeName))
        }
        binding.petRecordHistoryToolBar.leftView.invoke {
            // A change already set RESULT_OK when it happened.
            finish()
        }
    }

    // 请求历史数据的方法
    private fun loadRecords() {
        // Always asks for 10 records of the current page; the answer comes back through
        // petRecordHistory or remindHistoryError.
        mViewModel.loadRemindHistory(
            hashMapOf(
                "remindPlanPetId" to petId,
                "remindPlanTypeId" to petRemindTypeId,
                "page" to page.toString(),
                "limit" to 10.toString()
            )
        )
    }

    // 设置历史数据的recyclerview事件
    private fun setupRecyclerView() {
        binding.petRecordHistoryRefresh.setOnRefreshListener(this)
        // setupRecyclerView runs on every remindType emission, such as after an error retry, so
        // the parent check keeps the header from being added twice.
        if (headBinding.root.parent == null) historyAdapter.addHeaderView(headBinding.root)
        binding.petRecordHistoryRv.linearLayoutVertical()
            .bindAdapter(historyAdapter)
            .addOnLoadMoreListener(this)
    }

    // 展示记录
    private fun handleRecords(records: List<PetRecordHistoryBean>) {
        // Ends the refresh animation after 200 ms and re-enables pull-to-refresh, which onLoadMore
        // turned off.
        binding.petRecordHistoryRefresh.finishRefresh(200)
        binding.petRecordHistoryRefresh.setEnableRefresh(true)
        when {
            // An empty later page leaves the list as it is; only an empty first page shows the
            // empty state.
            records.isEmpty() -> {
                // 如果是第一页无数据显示空 不是第一页默认不动
                if (page == 1) showApiEmpty()
            }
            page == 1 -> {
                showApiSuccess()
                historyAdapter.setList(annotateYears(records.sortedWith(RemindTimeDescComparator())))
            }
            else -> {
                // Later pages are merged with the rows already shown and the whole list is
                // re-sorted, so the year tags are recomputed over the combined list.
                val list = mutableListOf<PetRecordHistoryBean>()
                list.addAll(historyAdapter.data)
                list.addAll(records)
                historyAdapter.setList(annotateYears(list.sortedWith(RemindTimeDescListComparator())))
            }
        }
        // Example with 3 pages: loading page 1 gives hasNextPage true and page 2, page 2 gives
        // page 3, and page 3 gives hasNextPage false, so page stays 3.
        if (hasNextPage) page++
        historyAdapter.loadMoreComplete()
    }

    // 将list根据年份添加tag
    private fun annotateYears(sortList: List<PetRecordHistoryBean>): List<PetRecordHistoryBean> {
        // Walks the descending list and tags only the first record of each year, so 2023-05-01,
        // 2023-01-02 and 2022-12-30 become 2023年, empty and 2022年. Records whose time is blank or
        // does not split into three dash-separated parts keep whatever year they had. The beans
        // are changed in place and the same objects are returned.
        val yearSet = mutableListOf<String>()
        return sortList.map {
            if (!it.remindPlanTime.isNullOrBlank() && it.remindPlanTime.split("-")
                    .size == 3
            ) {
                val timeList = it.remindPlanTime.split("-")
                if (!yearSet.contains(timeList[0])) {
                    yearSet.add(timeList[0])
                    it.year = "${timeList[0]}年"
                } else {
                    it.year = ""
                }
            }
            it
        }
    }

    /**
     * Observers cover the load chain, list paging and the edit results; each error observer
     * chooses between the no-network state and the generic error state, or a toast for edits.
     */
    override fun startObserve() = with(mViewModel) {
        remindType.observe(this@PetRecordHistoryActivity) {
            // 获取服务类型信息以请求历史记录
            petServeTypeId = it.remindTypeTypeId
            petServeTip = it.remindTypeRemark
            petServeName = RemindOp.nameOf(petServeTypeId)
            binding.petRecordHistoryToolBar.setTitle(petServeName)
            // Called on each reminder type result, so the header guard in setupRecyclerView
            // matters on retries.
            setupRecyclerView()
            // 获取宠物信息,记录返回的宠物名字
            launch { loadPetInfo(this@PetRecordHistoryActivity.petId) }
        }
        remindTypeMessage.observe(this@PetRecordHistoryActivity) {
            if (isNoNetwork(it)) {
                showNoNetwork()
            } else {
                showApiError()
            }
        }
        // Each petInfo emission refills the header and reloads the current page.
        petInfo.observe(this@PetRecordHistoryActivity) {
            // 设置头像昵称,开始去请求历史记录
            ImageLoader.loadAvatar(
                this@PetRecordHistoryActivity,
                it.petAvatar,
                headBinding.petRecordHistoryAvatar,
                AvatarTypeOp.PET.avatarType
            )
            headBinding.petRecordHistoryName.text = it.petNickname
            petName = it.petNickname
            loadRecords()
        }
        petInfoError.observe(this@PetRecordHistoryActivity) {
            if (isNoNetwork(it)) {
                showNoNetwork()
            } else {
                showApiError()
            }
        }
        petRecordHistory.observe(this@PetRecordHistoryActivity) {
            // Computed before handleRecords, which reads it to decide whether to advance page.
            hasNextPage = page < it.pages
            handleRecords(it.records)
        }
        remindHistoryError.observe(this@PetRecordHistoryActivity) {
            binding.petRecordHistoryRefresh.finishRefresh(200)
            binding.petRecordHistoryRefresh.setEnableRefresh(true)
            // Past the first page, earlier pages are already shown, so the failure is reported on
            // the load-more footer and the list is kept. Otherwise the whole page switches to the
            // no-network or error state.
            if (page > 1) {
                historyAdapter.loadMoreFail()
            } else {
                if (isNoNetwork(it)) {
                    showNoNetwork()
                } else {
                    showApiError()
                }
            }
        }
        // 当删除成功之后,重新请求数据
        deleteSuccess.observe(this@PetRecordHistoryActivity) {
            dismissLoadingDialog()
            // Reset to the first page so handleRecords replaces the list instead of merging into
            // it.
            page = 1
            loadRecords()
        }
        removeError.observe(this@PetRecordHistoryActivity) {
            dismissLoadingDialog()
            toast(it)
        }
        remindPlanUpdated.observe(this@PetRecordHistoryActivity) {
            dismissLoadingDialog()
            page = 1
            loadRecords()
            toast("修改成功")
        }
        remindPlanError.observe(this@PetRecordHistoryActivity) {
            dismissLoadingDialog()
            toast(it)
        }
        completeTimeUpdated.observe(this@PetRecordHistoryActivity) {
            dismissLoadingDialog()
            page = 1
            loadRecords()
        }
        completeTimeError.observe(this@PetRecordHistoryActivity) {
            dismissLoadingDialog()
            toast(it)
        }
        remindPlanBean.observe(this@PetRecordHistoryActivity) {
            dismissLoadingDialog()
            // 保存返回的计划,isAdd是如果是空,说明就是没有计划,之前没有添加,我们这才能进数据进行添加,不为空,就是已经添加过了,我们进行修改
            if (RemindOp.typeOf(petServeTypeId) == RemindOp.IMMUNE) {
                // Immune reminders go to their own add screen, and every other type goes to the
                // serve add screen with the same extras.
                ARouter.getInstance().build("/information/petAddImmune")
                    .withString("petId", this@PetRecordHistoryActivity.petId)
                    .withString("petName", petName)
                    .withBoolean("isAdd", it.remindPlans.isEmpty())
                    .withSerializable("remindPlanBean", it.remindPlans.toMutableList() as ArrayList)
                    .withString("petServeName", petServeName)
                    .withString("petServeTypeId", petServeTypeId)
                    .withString("petRemindTypeId", petRemindTypeId)
                    .withString("petServeTip", petServeTip)
                    .navigation(this@PetRecordHistoryActivity, REQUEST_CODE)
            } else {
                ARouter.getInstance().build("/information/petAddServe")
                    .withString("petId", this@PetRecordHistoryActivity.petId)
                    .withString("petName", petName)
                    .withBoolean("isAdd", it.remindPlans.isEmpty())
                    .withSerializable("remindPlanBean", it.remindPlans.toMutableList() as ArrayList)
                    .withString("petServeName", petServeName)
                    .withString("petServeTypeId", petServeTypeId)
                    .withString("petRemindTypeId", petRemindTypeId)
                    .withString("petServeTip", petServeTip)
                    .navigation(this@PetRecordHistoryActivity, REQUEST_CODE)
            }
        }
        remindPlanErr.observe(this@PetRecordHistoryActivity) {
            dismissLoadingDialog()
            toast(it)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        this.loadRecords()
    }

    /**
     * Refresh stays off while a page loads, so a pull cannot reset page mid-request. It is turned
     * back on in handleRecords, in remindHistoryError, or right here when there is nothing more to
     * load.
     */
    override fun onLoadMore() {
        // 加载数据有两种情况,如果有数据加载,没有数据就关闭
        binding.petRecordHistoryRefresh.setEnableRefresh(false)
        if (hasNextPage) {
            loadRecords()
        } else {
            historyAdapter.loadMoreEnd()
            binding.petRecordHistoryRefresh.setEnableRefresh(true)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any RESULT_OK reloads from page 1 and passes RESULT_OK on to this screen's caller.
        if (resultCode == Activity.RESULT_OK) {
            // 发送一个返回值,是否修改了
            page = 1
            setResult(Activity.RESULT_OK)
            loadRecords()
        }
    }

    // endregion 方法区
    // 日期倒序排列 让大的放在前面
    class RemindTimeDescComparator : Comparator<PetRecordHistoryBean> {
        override fun compare(o1: PetRecordHistoryBean, o2: PetRecordHistoryBean): Int {
            // Swapping the arguments to compareValues gives descending order of remindPlanTime as
            // strings, so newer dates come first when all values share one date format.
            return compareValues(o2.remindPlanTime, o1.remindPlanTime)
        }
    }

    // 日期倒序排列 让大的放在前面
    class RemindTimeDescListComparator : Comparator<PetRecordHistoryBean> {
        override fun compare(o3: PetRecordHistoryBean, o4: PetRecordHistoryBean): Int {
            // Same ordering as RemindTimeDescComparator; used when later pages are merged into the
            // list.
            return compareValues(o4.remindPlanTime, o3.remindPlanTime)
        }
    }

    override fun providerVMClass(): Class<PetPlanViewModel> = PetPlanViewModel::class.java

    override fun getFlag(): String = "20"

    /**
     * Reads petServeTypeId at call time, so it holds the routed value until the reminder type has
     * loaded.
     */
    override fun getExtraParameter(): MutableMap<String, String> = mutableMapOf("type" to petServeTypeId)
}

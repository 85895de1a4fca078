/*
 * Shows a paged, pull-to-refresh list of pet plan notifications and lets the user act on a plan,
 * then offers to put the plan's follow-up reminders into the device calendar. Item button clicks
 * send a status update through PetPlanViewModel. A successful update reloads the list and queries
 * the next plans, which fill a yes/no dialog and, once calendar permissions are granted, become
 * events through setAlert. The page and hasNext fields are shared by the request, observer and
 * load-more paths. currentPlanId and currentPetName carry the clicked item into the later
 * observers.
 */
package com.zalreren.common.ui.fragment

import android.Manifest
import android.annotation.SuppressLint
import androidx.lifecycle.Observer
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zalreren.common.R
import com.zalreren.common.databinding.FragmentPetPlanBinding
import com.zalreren.common.entity.PetPlanNoticeBean
import com.zalreren.common.entity.RemindNextPlanBean
import com.zalreren.common.ui.adapter.PetPlanAdapter
import com.zalreren.common.vm.PetPlanViewModel
import com.zalreren.pethelper.base.BaseFragment
import com.zalreren.pethelper.util.DialogUtil
import com.zalreren.pethelper.util.PermissionUtil
import com.zalreren.pethelper.util.TimeUtil
import com.zalreren.pethelper.util.calendar.CalendarEvent
import com.zalreren.pethelper.util.calendar.CalendarProviderManager
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.ext.addOnItemChildClickListener
import com.zalreren.pethelper.util.ext.addOnLoadMoreListener
import com.zalreren.pethelper.util.ext.addOnRetryListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.loadMoreComplete
import com.zalreren.pethelper.util.ext.loadMoreEnd
import com.zalreren.pethelper.util.ext.loadMoreFail
import com.zalreren.pethelper.util.ext.setErrorView
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.setNoNetworkView
import java.text.SimpleDateFormat
import java.util.Locale

class PetPlanConfirmFragment : BaseFragment<FragmentPetPlanBinding, PetPlanViewModel>(), OnRefreshListener, OnLoadMoreListener {
    /**
     * Set by the notificationPage observer before setPetPlanData runs. It decides whether
     * onLoadMore sends a request and whether a failed load counts as a load-more failure.
     */
    private var hasNext = false
    /**
     * Holds the plan id of the last clicked item, so actionSucceeded can query that plan's next
     * reminders.
     */
    private var currentPlanId: String = ""
    /**
     * Holds the pet name of the last clicked item. setAlert puts it at the start of the event
     * description.
     */
    private var currentPetName: String = ""
    /**
     * The next page to request, counting from 1. Refresh, retry and initLazy reset it to 1, and
     * setPetPlanData advances it only while more pages remain.
     */
    private var page = 1

    /**
     * If remindPlanTime does not parse as yyyy-MM-dd, nothing is added. Otherwise the code builds
     * a one-hour event from 09:00 to 10:00 on that day.
     */
    fun setAlert(remindNextPlan: RemindNextPlanBean) {
        TimeUtil.string2Date("yyyy-MM-dd", remindNextPlan.remindPlanTime)?.let { remindPlanTime ->
            val remindPlanInAdvanceDate = when (remindNextPlan.remindPlanInAdvance) {
                1 -> {
                    "明天"
                }
                2 -> {
                    "后天"
                }
                else -> {
                    "${remindNextPlan.remindPlanInAdvance}天后"
                }
            }
            // The parsed date is formatted back to yyyy-MM-dd before a fixed clock time is added,
            // giving a full date-time string to convert to milliseconds.
            val startTime =
                TimeUtil.date2String(
                    remindPlanTime,
                    SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                ) + " 09:00:00"
            val endTime =
                TimeUtil.date2String(
                    remindPlanTime,
                    SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                ) + " 10:00:00"
            val startTimeMillise =
                TimeUtil.string2Milliseconds(startTime)
            val endTimeMillise =
                TimeUtil.string2Milliseconds(endTime)
            // remindTime is in minutes, worked out as 24*60*remindPlanInAdvance. For example, an
            // advance of 2 gives 2880 minutes, which is two days before the start.
            val calendarEvent = CalendarEvent(
                //时间
                start = startTimeMillise,
                end = endTimeMillise,
                title = remindNextPlan.remindTypeName,
                description = "$currentPetName$remindPlanInAdvanceDate" + "需要${remindNextPlan.remindTypeName}了",
                eventLocation = "",
                rRule = null,
                remindTime = 24 * 60 * remindNextPlan.remindPlanInAdvance
            )
            // With no attached context, no event is created. In the callback, code -1 means
            // failure, 0 means success unless resultCode is -1L, and -2 asks for calendar
            // permission. Any other code shows nothing.
            context?.let { ctx ->
                CalendarProviderManager.addCalendarEvent(
                    ctx,
                    calendarEvent
                ) { resultCode, code ->
                    when (code) {
                        -1 -> {
                            toast("提醒设置失败")
                        }
                        0 -> {
                            if (resultCode != -1L) {
                                toast("提醒设置成功")
                            } else {
                                toast("提醒设置失败")
                            }
                        }
                        -2 -> {
                            toast("请打开日历的读写权限")
                        }
                    }
                }
            }
        }
    }

    /**
     * Ends the refresh after a 200 ms delay and turns refresh back on, because onLoadMore turns it
     * off.
     */
    private fun setPetPlanData(list: List<PetPlanNoticeBean>) {
        binding.messageNoticeRefresh.finishRefresh(200)
        binding.messageNoticeRefresh.setEnableRefresh(true)
        // An empty result hides the skeleton only on page 1, but it shows the no-data view on any
        // page.
        if (list.isEmpty()) {
            if (page == 1) {
                skeleton.hide()
            }
            petPlanAdapter.setNoDataView()
        } else if (page == 1) {
            petPlanAdapter.setList(list)
            skeleton.hide()
        } else {
            petPlanAdapter.addData(list)
        }
        // Relies on hasNext being computed for the page just loaded. For example, page 1 of 3
        // gives hasNext true, so page becomes 2.
        if (hasNext) {
            page++
        }
        petPlanAdapter.loadMoreComplete()
    }

    private val petPlanAdapter by lazy { PetPlanAdapter() }
    /**
     * On first access this binds a skeleton over the RecyclerView and shows it right away.
     */
    private val skeleton: SkeletonScreen by lazy {
        Skeleton.bind(binding.petPlanRv)
            .adapter(petPlanAdapter)
            .duration(2000)
            .load(R.layout.item_pet_paln_skeleton)
            .color(R.color.skeleton_bg)
            .show()
    }
    override fun providerVMClass(): Class<PetPlanViewModel> = PetPlanViewModel::class.java
    @SuppressLint("CheckResult")
    override fun initView() {
        binding.messageNoticeRefresh.setOnRefreshListener(this)
        binding.petPlanRv
            .linearLayoutVertical()
            .bindAdapter(petPlanAdapter)
            .addOnItemChildClickListener { _, view, position ->
                showLoadingDialog()
                // The position indexes the adapter's current data. Plan id and pet name are saved
                // here for the success and next-plan observers.
                val petPlanNoticeBean = petPlanAdapter.data[position]
                currentPlanId = petPlanNoticeBean.notificationRecordPlanId
                currentPetName = petPlanNoticeBean.petNickName
                // A click on leftTv sends status "2", and a click on any other child view sends
                // "3".
                mViewModel.updateRemindPlanStatus(
                    hashMapOf(
                        Pair(
                            "remindPlanStatus",
                            if (view.id == R.id.leftTv) "2" else "3"
                        ),
                        Pair("notificationRecordId", petPlanNoticeBean.notificationRecordId),
                        Pair("remindPlanId", currentPlanId)
                    )
                )
            }
            .addOnLoadMoreListener(this)
            .addOnRetryListener {
                // Retry starts again from the first page with the skeleton visible.
                page = 1
                skeleton.show()
                mViewModel.getNotificationList("1", page)
            }
    }

    /**
     * Runs the first load with the skeleton showing while page 1 is requested.
     */
    override fun initLazy() {
        skeleton.show() // show skeleton
        page = 1
        mViewModel.getNotificationList("1", page)
    }

    override fun startObserve() {
        super.startObserve()
        // Compares the page just requested with the total before page is advanced. For example,
        // page 3 with 3 pages gives false, so no further requests are made.
        mViewModel.notificationPage.observe(this, Observer { data ->
            hasNext = page < data.pages
            setPetPlanData(data.records)
        })
        mViewModel.notificationErrorMsg.observe(this, Observer { errorMsg ->
            binding.messageNoticeRefresh.finishRefresh()
            binding.messageNoticeRefresh.setEnableRefresh(true)
            // The skeleton is hidden here because neither error branch below reaches
            // setPetPlanData.
            skeleton.hide()
            // When more pages exist, a failed later page is treated as a load-more failure and
            // the loaded rows stay. Otherwise the whole list is replaced by a network or error
            // view.
            if (hasNext && page > 1) {
                petPlanAdapter.loadMoreFail()
            } else {
                if (isNoNetwork(errorMsg.orEmpty())) {
                    petPlanAdapter.setNoNetworkView()
                } else {
                    petPlanAdapter.setErrorView()
                }
            }
        })
        // autoRefresh leads to onRefresh, which reloads from page 1. The loading dialog stays open
        // until nextPlanList or nextPlanErrorMsg arrives.
        mViewModel.actionSucceeded.observe(this, Observer {
            binding.messageNoticeRefresh.autoRefresh()
            mViewModel.queryRemindNextPlan(currentPlanId)
        })
        mViewModel.actionErrorMsg.observe(this, Observer { errorMsg ->
            dismissLoadingDialog()
            toast(errorMsg.orEmpty())
        })
        // Only the positive button asks for both calendar permissions. On grant, setAlert runs for
        // each returned plan, and on denial or never-ask a toast is shown. The negative button has
        // no action here.
        mViewModel.nextPlanList.observe(this, Observer { list ->
            dismissLoadingDialog()
            activity?.apply {
                DialogUtil.showMessageDialog(
                    this,
                    "是否将新计划添加至本地日历提醒?",
                    "是",
                    "否",
                    this@PetPlanConfirmFragment,
                    posBlock = {
                        PermissionUtil.requestPermissions(
                            this,
                            listOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR),
                            grantBlock = {
                                list.forEach {
                                    setAlert(it)
                                }
                            },
                            deniedBlock = { deniedPermissions ->
                                toast("需要允许日历读写权限才能使用")
                            },
                            neverBlock = { deniedPermissions ->
                                toast("需要允许日历读写权限才能使用")
                            }
                        )
                    })
            }
        })
        // Only closes the loading dialog, and no message is shown.
        mViewModel.nextPlanErrorMsg.observe(this, Observer {
            dismissLoadingDialog()
        })
    }

    /**
     * Resets to page 1. setPetPlanData then replaces the adapter data instead of appending.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        mViewModel.getNotificationList("1", page)
    }

    /**
     * Refresh is turned off while a load-more runs. It is turned back on by setPetPlanData, by the
     * error observer, or right here when no pages remain.
     */
    override fun onLoadMore() {
        binding.messageNoticeRefresh.setEnableRefresh(false)
        if (hasNext) {
            mViewModel.getNotificationList("1", page)
        } else {
            petPlanAdapter.loadMoreEnd()
            binding.messageNoticeRefresh.setEnableRefresh(true)
        }
    }
}

/*
 * Shows a paged list of pet plan reminders requested from the view model with status "0". First
 * load, retry and pull-to-refresh reset page to 1 and ask again. Load-more asks for the current
 * page. When a page arrives, the notificationPage observer works out hasNext and passes the
 * records to setPetPlanData, which replaces or appends them and moves page forward. A click on an
 * item button sends a delay request, and when that succeeds, autoRefresh reloads from page 1.
 */
package com.zalreren.common.ui.fragment

import android.annotation.SuppressLint
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.ethanhua.skeleton.SkeletonScreen
import com.ethanhua.skeleton.Skeleton
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zalreren.common.R
import com.zalreren.common.databinding.FragmentPetPlanBinding
import com.zalreren.common.entity.PetPlanNoticeBean
import com.zalreren.common.ui.adapter.PetPlanAdapter
import com.zalreren.common.vm.PetPlanViewModel
import com.zalreren.pethelper.base.BaseFragment
import com.zalreren.pethelper.util.ext.*

/**
 *  描述：宠物提醒通知列表
 */

class PetPlanNoticeFragment : BaseFragment<FragmentPetPlanBinding, PetPlanViewModel>(),
    OnRefreshListener, OnLoadMoreListener {

    private val petPlanAdapter: PetPlanAdapter by lazy { PetPlanAdapter() }
    // Built on first access, which already binds the skeleton to the list and shows it, so any
    // later show or hide reuses the same screen.
    private val skeleton: SkeletonScreen by lazy {
         Skeleton.bind(binding.petPlanRv)
            .adapter(petPlanAdapter)
            .duration(2000)
            .load(R.layout.item_pet_paln_skeleton)
            .color(R.color.skeleton_bg)
            .show()
    }
    // Holds the page to request next, because setPetPlanData moves it forward as soon as a page
    // arrives.
    private var page = 1
    private var hasNext = false

    // Page 1 replaces the adapter data and later pages append to it. Both paths end by finishing
    // the header refresh and the load-more state.
    private fun setPetPlanData(list:List<PetPlanNoticeBean>){
        binding.messageNoticeRefresh.finishRefresh(200)
        binding.messageNoticeRefresh.setEnableRefresh(true)
        if(list.isNullOrEmpty()){
            if (page == 1){
                skeleton.hide()
            }
            petPlanAdapter.setNoDataView()
        }else{
            if (page == 1){
                petPlanAdapter.setList(list)
                skeleton.hide()
            }else{
                petPlanAdapter.addData(list)
            }
        }
        // Example with 3 pages: after page 1 arrives, hasNext is 1 < 3, so page becomes 2. After
        // page 3 arrives, hasNext is false and page stays at 3.
        if (hasNext){
            page++
        }
        petPlanAdapter.loadMoreComplete()
    }

    override fun initLazy() {
        skeleton.show()
        page = 1
        mViewModel.getNotificationList("0",page)
    }

    @SuppressLint("CheckResult")
    override fun initView() {
        binding.messageNoticeRefresh.setOnRefreshListener(this)
        binding.petPlanRv
            .linearLayoutVertical()
            .bindAdapter(petPlanAdapter)
            .addOnItemChildClickListener {_,v,position->
                val isDelay = v.id != R.id.leftTv
                val delayDay = if ( v.id == R.id.leftTv) "0" else "1"//点击左侧按钮返回0,否则返回1
                val map = HashMap<String, String>()
                map["isDelay"] =  isDelay.toString()
                map["delayDay"] = delayDay.toString()
                // The position indexes the adapter's current data, so a click right after a
                // refresh applies to the list now shown.
                map["remindPlanId"] =  petPlanAdapter.data[position].notificationRecordPlanId
                map["notificationRecordId"] =  petPlanAdapter.data[position].notificationRecordId
                mViewModel.remindPlanDelay(map)
            }
            .addOnLoadMoreListener(this)
            .addOnRetryListener {
                page = 1
                skeleton.show()
                mViewModel.getNotificationList(status = "0",page)
            }
    }

    override fun onLoadMore() {
        // Pull-to-refresh is turned off while a further page loads, so a refresh cannot reset page
        // in the middle. It is turned on again when data or an error arrives, or right here when
        // no page is left.
        binding.messageNoticeRefresh.setEnableRefresh(false)
        if (hasNext){
          mViewModel.getNotificationList("0",page)
        } else {
            petPlanAdapter.loadMoreEnd()
            binding.messageNoticeRefresh.setEnableRefresh(true)
        }

    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        mViewModel.getNotificationList(status = "0",page)
    }

    override fun startObserve() {
        super.startObserve()
        mViewModel.notificationPage.observe(this){
            // Compared before setPetPlanData increments page, so it asks whether a page after the
            // one just received exists.
            hasNext = page < it.pages
            setPetPlanData(it.records)
        }

        mViewModel.notificationErrorMsg.observe(this){
            binding.messageNoticeRefresh.finishRefresh()
            binding.messageNoticeRefresh.setEnableRefresh(true)
            skeleton.hide()
            // When more pages remain and a later page failed, the list is kept and only the
            // load-more footer shows the failure.
            if (hasNext && page > 1){
                petPlanAdapter.loadMoreFail()
                return@observe
            }
            //网络检测
            if (isNoNetwork(it.orEmpty())) {
                petPlanAdapter.setNoNetworkView()
            } else {
                petPlanAdapter.setErrorView()
            }
        }
        // autoRefresh fires onRefresh, which reloads from page 1 so the delayed reminder shows its
        // new state.
        mViewModel.actionSucceeded.observe(this){
            dismissLoadingDialog()
            binding.messageNoticeRefresh.autoRefresh()
        }

        mViewModel.actionErrorMsg.observe(this){
            dismissLoadingDialog()
            toast(it.orEmpty())
        }
    }

    override fun providerVMClass(): Class<PetPlanViewModel> = PetPlanViewModel::class.java

}

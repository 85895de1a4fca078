/*
 * Lists nearby recommended foster places, loading them through ServeViewModel with the stored
 * location. initLazy shows a skeleton and requests data. startObserve hides the skeleton and then
 * fills the adapter or shows an empty, error or no-network view, and taps on those views retry the
 * request. Tapping a row opens the foster detail route.
 */
package com.zalreren.serve.ui.fragment

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.base.BaseFragment
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.clicksThrottleFirst
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.serve.R
import com.zalreren.serve.databinding.FragmentRecommFosterBinding
import com.zalreren.serve.entity.RecommendFosterBean
import com.zalreren.serve.ui.adapter.RecommFosterAdapter
import com.zalreren.serve.vm.ServeViewModel

/**
 *  description : 附近推荐寄养
 */

class RecommendFosterFragment : BaseFragment<FragmentRecommFosterBinding, ServeViewModel>() {

    /**
     * These values are read from SPHelper once, when the fragment is created, and later requests
     * reuse them.
     */
    private var longitude = SPHelper.getLongitude()//当前定位经度
    private var latitude = SPHelper.getLatitude()//当前定位纬度
    private var cityCode = SPHelper.getCityCode()//当前定位城市Code

    private val adapter: RecommFosterAdapter by lazy { RecommFosterAdapter() }
    /**
     * This is built from requireView(), so it must first be touched after the view exists. The
     * builder already shows the skeleton, and later show() calls display it again.
     */
    private val skeletonScreen: SkeletonScreen by lazy {
        Skeleton.bind(requireView().findViewById<RecyclerView>(R.id.recFosterRv)).adapter(adapter).load(R.layout.item_recomm_server_skeleton).duration(2000).color(R.color.skeleton_bg).show()
    }

    /**
     * Each state view is inflated with the list's parent for layout params but is not attached.
     * The adapter attaches whichever view is set as its empty view.
     */
    private val emptyView by lazy { layoutInflater.inflate(R.layout.view_empty, requireView().findViewById<RecyclerView>(R.id.recFosterRv).parent as ViewGroup, false) }
    private val errorView by lazy { layoutInflater.inflate(R.layout.view_error, requireView().findViewById<RecyclerView>(R.id.recFosterRv).parent as ViewGroup, false) }
    private val noNetworkView by lazy { layoutInflater.inflate(R.layout.view_no_network, requireView().findViewById<RecyclerView>(R.id.recFosterRv).parent as ViewGroup, false) }

    companion object {
        fun newInstance() : RecommendFosterFragment {
            // autoRefresh defaults to false, so no request is made here, and loading waits for
            // initLazy.
            return RecommendFosterFragment().withAutoRefresh()
        }
    }

    private fun requestData() {
        val paramsMap = hashMapOf<String, Any>(
            "cityCode"  to cityCode,
            "latitude"  to latitude,
            "longitude" to longitude
        )
        mViewModel.recommendFoster(paramsMap)
    }

    fun withAutoRefresh(autoRefresh:Boolean = false) : RecommendFosterFragment{
        if (autoRefresh) {
            requestData()
        }
        return this
    }

    override fun initLazy() {
        skeletonScreen.show()
        requestData()
    }

    @SuppressLint("CheckResult")
    override fun initView() {
        //刷新重试
        errorView.findViewById<View>(R.id.errorRoot).clicksThrottleFirst().subscribe {
            // Showing the skeleton again before retrying makes the list look as if it is loading.
            skeletonScreen.show()
            requestData()
        }
        noNetworkView.findViewById<View>(R.id.noNetworkRootLayout).clicksThrottleFirst().subscribe {
            skeletonScreen.show()
            requestData()
        }
        //初始化页面加载
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recFosterRv)
        // The tapped item is cast to RecommendFosterBean, and its id is passed under the key
        // fosterPlaceId.
        recyclerView.linearLayoutVertical().bindAdapter(adapter).setOnItemClickListener { adapter, view, position ->
            ARouter.getInstance().build("/serve/fosterDetail")
                .withString("fosterPlaceId", (adapter.data[position] as RecommendFosterBean).fosteragePlaceId)
                .navigation()
        }
    }

    override fun providerVMClass(): Class<ServeViewModel> = ServeViewModel::class.java

    override fun startObserve() {
        mViewModel.recommendFosterLiveData.observe(this, Observer {
            skeletonScreen.hide()
            // Old rows are cleared before the empty view is set, so a refresh that returns nothing
            // does not leave stale items.
            if (it.isNullOrEmpty()) {
                adapter.replaceData(arrayListOf())
                adapter.setEmptyView(emptyView)
            } else {
                adapter.setNewData(it)
            }
        })

        mViewModel.recommendFosterErrorLiveData.observe(this, Observer {
            skeletonScreen.hide()
            // Rows already loaded are kept. The chosen no-network or error view appears only while
            // the list is empty.
            if (isNoNetwork(it)) {
                adapter.setEmptyView(noNetworkView)
            } else {
                adapter.setEmptyView(errorView)
            }
        })
    }

}

/*
 * Shows a paged, two-column staggered list of pair posts fetched through PairViewModel, in either
 * the default order or sorted by distance. initView sets up the list and skeleton, then asks for
 * location permission. On grant, the device is located through AMap and its city and coordinates
 * are saved to SPHelper. If permission is refused or locating fails, setDefaultLocation runs
 * instead, and every path ends in loadData. Results and errors come back through the LiveData
 * observers in startObserve, which update the page and hasMore state shared by refresh, load-more,
 * retry and the sort tabs.
 */
package com.zalreren.serve.ui.activity

import com.zalreren.common.vm.requestUserAuthentication
import android.annotation.SuppressLint
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.location.AMapLocationClient
import com.amap.api.services.core.ServiceSettings
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.ethanhua.skeleton.Skeleton
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zalreren.common.entity.PairBean
import com.zalreren.common.entity.UserAuthenticationBean
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.op.ServeOp
import com.zalreren.pethelper.util.DialogUtil
import com.zalreren.pethelper.util.LocationUtil
import com.zalreren.pethelper.util.PermissionUtil
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.getPairListMap
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnLoadMoreListener
import com.zalreren.pethelper.util.ext.addOnRetryListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindItemDecoration
import com.zalreren.pethelper.util.ext.getDp2pxToInt
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.loadMoreComplete
import com.zalreren.pethelper.util.ext.loadMoreEnd
import com.zalreren.pethelper.util.ext.loadMoreFail
import com.zalreren.pethelper.util.ext.loginOperate
import com.zalreren.pethelper.util.ext.setDefaultLocation
import com.zalreren.pethelper.util.ext.setErrorView
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.setNoNetworkView
import com.zalreren.pethelper.util.ext.staggeredGridLayoutManager
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.view.decoration.GridSpaceItemDecoration
import com.zalreren.serve.R
import com.zalreren.serve.databinding.ActivityPairBinding
import com.zalreren.serve.ui.adapter.PairAdapter
import com.zalreren.serve.vm.PairViewModel

@Route(path = "/serve/pair")
class PairActivity : BaseActivity<ActivityPairBinding,PairViewModel>(),OnRefreshListener, OnLoadMoreListener {

    //Vm访问需要的经纬度
    private val longitude by lazy { SPHelper.longitude }
    private val latitude by lazy { SPHelper.latitude }

    //发帖类型，0是综合，1是距离最近
    private var pairType = "0"

    //分页
    private var page = 1
    /**
     * page is the next page to request, not the last one loaded, because onPairSuccess increments
     * it only when hasMore is true. hasMore is recomputed from each response as page < pages.
     */
    private var hasMore = false

    //帖子列表适配器
    private val adapter by lazy { PairAdapter() }
    /**
     * The first access binds the skeleton over the refresh layout and shows it at once; every
     * later show and hide call reuses that same instance.
     */
    private val skeleton by lazy {
        Skeleton.bind(binding.pairRefresh)
            .duration(2000)
            .load(R.layout.skeleton_stagger)
            .color(R.color.skeleton_bg)
            .show()
    }

    //Vm访问需要的cityCode
    private var cityCode = SPHelper.cityCode

    /**
     * Created only in locate, so it stays null when permission is refused; onDestroy passes it to
     * stopLocationService either way.
     */
    private var locationClient: AMapLocationClient? = null

    @SuppressLint("CheckResult")
    private fun initRecyclerView() {
        binding.pairRefresh.setOnRefreshListener(this)
        binding.pairRv
            .staggeredGridLayoutManager(2) //瀑布流布局
            .bindItemDecoration(GridSpaceItemDecoration(getDp2pxToInt(12)))
            .bindAdapter(adapter)
            .addOnItemClickListener { _, _, position ->
                ARouter.getInstance().build("/serve/pairDetail")
                    .withString("pairId",adapter.data[position].pairId).navigation()
            }
            .addOnLoadMoreListener(this)
            .addOnRetryListener {//错误点击事件
                // Retry restarts from the first page with the current sort, so the success handler
                // replaces the list instead of appending to it.
                page = 1
                skeleton.show()
                mViewModel.getPairList(getPairListMap(page, sortCode = pairType, longitude = longitude, latitude = latitude, cityCode = cityCode))
            }
    }

    override fun onClick() {
        // Each sort tab highlights itself, resets the other tab's colour and goes back to page 1,
        // so the newly sorted results replace the current list.
        binding.zhTv.invoke {
            binding.zhTv.setTextColor(getCol(R.color.colorPrimary))
            binding.distanceTv.setTextColor(getCol(R.color.primary_text))
            pairType = "0"
            page = 1
            skeleton.show()
            mViewModel.getPairList(getPairListMap(page, sortCode = pairType, longitude = longitude, latitude = latitude, cityCode = cityCode))
        }
        binding.distanceTv.invoke {
            binding.distanceTv.setTextColor(getCol(R.color.colorPrimary))
            binding.zhTv.setTextColor(getCol(R.color.primary_text))
            pairType = "1"
            page = 1
            skeleton.show()
            mViewModel.getPairList(getPairListMap(page, sortCode = pairType, longitude = longitude, latitude = latitude, cityCode = cityCode))
        }
        binding.pairTitleBar.rightView.invoke {
            // loginOperate gates the request; the result arrives through the userAuthentication
            // observer and is handled in onAuthenticationSuccess.
            loginOperate {
                //发送入驻请求
                mViewModel.requestUserAuthentication()
            }
        }
    }

    @SuppressLint("CheckResult")
    override fun initView() {
        initRecyclerView()
        // Shown before permission is asked, so the placeholder covers the list while locating;
        // onPairSuccess or onPairListError hides it.
        skeleton.show()
        //Android 权限请求
        requestPermission()
    }

    //请求权限
    private fun requestPermission() {
        // The first callback runs on grant and starts locating. The other two both fall back to
        // the default location and load at once, so every outcome sends the first request.
        PermissionUtil.requestPermissions(this, listOf(
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION"),
            {
                locate()
            },
            {
                setDefaultLocation()
                loadData()
            },
            {
                setDefaultLocation()
                loadData()
            })
    }

    //加载数据
    private fun loadData(){
        mViewModel.getPairList(getPairListMap(page, sortCode = pairType, longitude = longitude, latitude = latitude, cityCode = cityCode))
    }

    override fun providerVMClass() = PairViewModel::class.java

    //定位
    private fun locate(){
        //定位前更新隐私合规状态
        ServiceSettings.updatePrivacyShow(this,true,true)
        ServiceSettings.updatePrivacyAgree(this,true)
        //定位
        locationClient = AMapLocationClient(this)
        // On success the city code is kept in the field used by requests, and the city and
        // coordinates are saved to SPHelper before loading. The lazy longitude and latitude pick
        // up these saved values only if they were not read earlier.
        LocationUtil.startLocationService(locationClient!!, { location ->
            cityCode = location.cityCode
            SPHelper.cityCode = location.cityCode
            // Stores the city name with every 市 character removed.
            SPHelper.cityName = location.city.replace("市","")
            SPHelper.longitude = location.longitude.toString()
            SPHelper.latitude = location.latitude.toString()
            loadData()
        },{
            setDefaultLocation()
            loadData()
        })
    }

    override fun startObserve() {
        //帖子列表
        mViewModel.pairList.observe(this, Observer { pageBean ->
            hasMore = page < pageBean.pages
            // Example: with pages = 3, the response for page 1 sets hasMore true and onPairSuccess
            // moves page to 2. The response for page 3 sets hasMore false, page stays 3, and the
            // next onLoadMore ends loading.
            onPairSuccess(pageBean.records)
        })
        //帖子列表错误
        mViewModel.pairListError.observe(this, Observer {
            onPairListError(it)
        })
        //入驻请求成功
        mViewModel.userAuthentication.observe(this, Observer {
            onAuthenticationSuccess(it)
        })
        //入驻请求错误
        mViewModel.userAuthenticationError.observe(this, Observer {
            showToast(it)
        })
    }

    //帖子列表加载成功
    private fun onPairSuccess(items: List<PairBean>) {
        // Ends the pull-to-refresh animation after a 200 ms delay and re-enables refresh, which
        // onLoadMore turned off while the page was loading.
        binding.pairRefresh.finishRefresh(200)
        binding.pairRefresh.setEnableRefresh(true)
        if (items.isEmpty()) {
            // On the first page the skeleton is still covering the list, so it has to be hidden
            // for the empty view to be seen.
            if (page == 1) skeleton.hide()
            adapter.setNoDataView()
        } else {
            if (page == 1) {
                adapter.setList(items)
                skeleton.hide()
            } else {
                adapter.addData(items)
            }
        }
        // Must run after the items are placed, because the page == 1 checks above refer to the
        // page that just arrived.
        if (hasMore) page++
        adapter.loadMoreComplete()
    }

    //帖子列表加载失败
    private fun onPairListError(it: String) {
        binding.pairRefresh.finishRefresh(200)
        binding.pairRefresh.setEnableRefresh(true)
        skeleton.hide()
        // When a later page was requested and more pages remain, only the load-more footer shows
        // the failure and the loaded items stay. Otherwise the whole list is replaced by an error
        // view.
        if (hasMore && page > 1) adapter.loadMoreFail()
        else {
            // isNoNetwork inspects the error message to choose between the no-network view and the
            // generic error view.
            if (isNoNetwork(it)) adapter.setNoNetworkView()
            else adapter.setErrorView()
        }
    }

    //展示吐司
    private fun showToast(it: String) {
        toast(it)
    }

    //帖子入驻认证成功
    private fun onAuthenticationSuccess(it: UserAuthenticationBean) {
        val authenticationId = it.userAuthenticationIdResult
        // Only "0" and "2" open the settle form as a new, non-edit entry. Any other value, null
        // included, shows the real-name verification prompt instead.
        if (authenticationId == "0" ||
            authenticationId == "2"
        ) {
            ARouter.getInstance()
                .build("/serve/pairSettleFirst")
                .withBoolean("settleIsEdit",false)
                .withBoolean("settleHideReason",false)
                .navigation()
        } else {
            // The positive action opens the authentication page tagged with the pair serve type;
            // the trailing lambda is empty.
            DialogUtil.showMessageDialog(this,
                "完成实名认证才能发帖哦", owner = this,
                posBlock = {
                    //跳转认证信息页面
                    ARouter.getInstance()
                        .build("/serve/authMessage").withBoolean("authenticationFrom",false)
                        .withString("authenticationServeType",ServeOp.PAIR.serveType).navigation()
                }) {

            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Pull-to-refresh restarts at page 1 without showing the skeleton, so the refresh header
        // is the only loading indicator.
        page = 1
        mViewModel.getPairList(getPairListMap(page, sortCode = pairType, longitude = longitude, latitude = latitude, cityCode = cityCode))
    }

    override fun onLoadMore() {
        // Refresh is disabled while a page loads so that a pull cannot reset page in the middle of
        // a request. It is re-enabled here when no pages remain, or otherwise by the success and
        // error handlers.
        binding.pairRefresh.setEnableRefresh(false)
        if (hasMore) mViewModel.getPairList(getPairListMap(page, sortCode = pairType, longitude = longitude, latitude = latitude, cityCode = cityCode))
        else {
            adapter.loadMoreEnd()
            binding.pairRefresh.setEnableRefresh(true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        LocationUtil.stopLocationService(locationClient)
    }

}

/*
 * Builds the service tab from one response: a header banner, a fixed menu grid, and three
 * recommendation grids for adoption, score goods and union goods. The first lazy load goes to
 * requestPermission, which either starts AMap location or falls back to a default location; both
 * paths end in request(true). request reads the city code and coordinates from SPHelper, so
 * location results must be stored there before it is called. startObserve receives serveLiveData
 * and passes each list to its section setter, ends any pull-to-refresh and marks the load
 * successful. Pull-to-refresh and the load-error retry both call request(false) instead.
 */
package com.zalreren.serve.ui.fragment

import android.Manifest
import android.annotation.SuppressLint
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.location.AMapLocationClient
import com.amap.api.services.core.ServiceSettings
import com.gyf.immersionbar.ImmersionBar
import com.zalreren.common.entity.GoodsBean
import com.zalreren.pethelper.base.BaseLoadFragment
import com.zalreren.pethelper.entity.CommonBannerBean
import com.zalreren.pethelper.entity.UnionGoodsBean
import com.zalreren.pethelper.op.BannerOp
import com.zalreren.pethelper.op.ServeMenuOp
import com.zalreren.pethelper.track.TrackManager
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.DialogUtil
import com.zalreren.pethelper.util.LocationUtil
import com.zalreren.pethelper.util.PermissionUtil
import com.zalreren.pethelper.util.RouteMapperUtil
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ShareUtil
import com.zalreren.pethelper.util.goodsMap
import com.zalreren.pethelper.util.ext.setDefaultLocation
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindItemDecoration
import com.zalreren.pethelper.util.ext.getDp2pxToInt
import com.zalreren.pethelper.util.ext.getScreenWidth
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.gridLayoutManager
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.view.banner.BannerEntity
import com.zalreren.pethelper.view.banner.BannerNetAdapter
import com.zalreren.pethelper.view.decoration.GridSpaceItemDecoration
import com.zalreren.serve.R
import com.zalreren.serve.databinding.FragmentServeBinding
import com.zalreren.serve.entity.RecommendAdoptBean
import com.zalreren.serve.ui.adapter.ServeAdoptAdapter
import com.zalreren.serve.ui.adapter.ServeGoodsAdapter
import com.zalreren.serve.ui.adapter.ServeMenuAdapter
import com.zalreren.serve.ui.adapter.ServeScoreAdapter
import com.zalreren.serve.vm.ServeViewModel
import com.zhpan.bannerview.BannerViewPager
import rxhttp.wrapper.cahce.CacheMode

/**
 * Uses binding, mViewModel, rootView, rootActivity and lifecycle from the base class, which also
 * calls the overridden hooks below.
 */
class ServeFragment : BaseLoadFragment<FragmentServeBinding, ServeViewModel>() {

    //region 高德地图相关

    private var locationClient: AMapLocationClient? = null

    //endregion

    //region 头部轮播图
    private val banner by lazy { rootView.findViewById<BannerViewPager<BannerEntity>>(R.id.serveBanner) }

    /**
     * 初始化轮播
     */
    private fun initBanner() {
        //初始化轮播，可动态调整大小
        val params = banner.layoutParams
        // The banner is full screen width and half as tall, a 2:1 box; a 1080px-wide screen gives
        // 1080 by 540.
        params.width = getScreenWidth()
        params.height = getScreenWidth() / 2
        banner.layoutParams = params
        banner.setAdapter(BannerNetAdapter())
        // Passes the fragment's lifecycle to the banner so the banner can follow the fragment's
        // lifecycle events.
        banner.setLifecycleRegistry(lifecycle)
    }

    //endregion

    //region 服务功能

    /**
     * 服务列表适配器
     */
    private val adapterMenu: ServeMenuAdapter by lazy { ServeMenuAdapter() }

    /**
     * 初始化功能列表
     */
    private fun initMenuRv() {
        // Four-column grid. A click looks up the item by its adapter position and opens that
        // item's menuRoute.
        binding.serveMenuRv.gridLayoutManager(4).bindAdapter(adapterMenu).addOnItemClickListener { _, _, position ->
            ARouterUtil.startActivity(adapterMenu.data[position].menuRoute)
        }
        // Menu entries are every ServeMenuOp constant in declaration order, set locally and never
        // taken from the network.
        adapterMenu.setList(ServeMenuOp.values().toList())
    }

    //endregion

    //region 领养

    /**
     * 推荐领养适配器
     */
    private val adapterAdopt: ServeAdoptAdapter by lazy { ServeAdoptAdapter() }

    /**
     * 更新领养推荐
     */
    private fun setAdoptData(list: List<RecommendAdoptBean>) {
        // An empty list hides both the section header and its grid, so no empty section title is
        // left on screen.
        if (list.isNotEmpty()) {
            binding.serveAdoptRoot.visible()
            binding.serveAdoptRv.visible()
            // More than three items gives three random ones, so five items show a different three
            // on each refresh. One to three items are shown in server order.
            if (list.size > 3) adapterAdopt.setList(list.shuffled().take(3)) else adapterAdopt.setList(list)
        } else {
            binding.serveAdoptRoot.gone()
            binding.serveAdoptRv.gone()
        }
    }

    private fun initAdoptRv() {
        // Three columns with 12dp gaps, converted to pixels. A click passes that item's fosterId
        // to the adoption detail route.
        binding.serveAdoptRv.gridLayoutManager(3).bindItemDecoration(GridSpaceItemDecoration(12.getDp2pxToInt()))
            .bindAdapter(adapterAdopt).addOnItemClickListener { _, _, position ->
                ARouter.getInstance().build("/serve/adoptDetail")
                    .withString("fosterId", adapterAdopt.data[position].fosterId).navigation()
            }
    }

    //endregion

    //region 积分商品

    /**
     * 积分商品适配器
     */
    private val adapterScore: ServeScoreAdapter by lazy { ServeScoreAdapter() }

    /**
     * 更新积分商品
     */
    private fun setScoreData(list: List<GoodsBean>) {
        if (list.isNotEmpty()) {
            binding.serveScoreRoot.visible()
            binding.serveScoreRv.visible()
            // Uses the same cap of three with random choice as the adoption section.
            if (list.size > 3) adapterScore.setList(list.shuffled().take(3)) else adapterScore.setList(list)
        } else {
            binding.serveScoreRoot.gone()
            binding.serveScoreRv.gone()
        }
    }

    private fun initScoreRv() {
        // A click opens goods detail using the clicked item's goodsId.
        binding.serveScoreRv.gridLayoutManager(3).bindItemDecoration(GridSpaceItemDecoration(12.getDp2pxToInt()))
            .bindAdapter(adapterScore).addOnItemClickListener { _, _, position ->
                ARouter.getInstance().build("/common/goodsDetail")
                    .withString("goodsId", adapterScore.data[position].goodsId).navigation()
            }
    }

    //endregion

    //region 推荐联盟商品

    /**
     * 联盟商品适配器
     */
    private val adapterGoods: ServeGoodsAdapter by lazy { ServeGoodsAdapter() }

    /**
     * 更新联盟商品
     */
    private fun setGoodsData(list: List<UnionGoodsBean>) {
        if (list.isNotEmpty()) {
            binding.serveGoodsRoot.visible()
            binding.serveGoodsRv.visible()
            // Uses the same cap of three with random choice as the other recommendation sections.
            if (list.size > 3) adapterGoods.setList(list.shuffled().take(3)) else adapterGoods.setList(list)
        } else {
            binding.serveGoodsRoot.gone()
            binding.serveGoodsRv.gone()
        }
    }

    private fun initGoodsRv() {
        binding.serveGoodsRv.gridLayoutManager(3).bindItemDecoration(GridSpaceItemDecoration(12.getDp2pxToInt()))
            .bindAdapter(adapterGoods).addOnItemClickListener { _, _, position ->
                val data = adapterGoods.data[position]
                // Sends the whole item as a Serializable extra, so UnionGoodsBean must stay
                // Serializable. The flag marks the entry as coming from recommendations.
                ARouter.getInstance().build("/common/unionGoodsDetail")
                    .withBoolean("isFromRecommendGoods", true)
                    .withSerializable("unionGoodsEntity", data).navigation()
            }
    }

    //endregion

    //region 请求相关

    /**
     * 更新轮播图
     */
    private fun setBannerData(list: List<CommonBannerBean>) {
        if (list.isNotEmpty()) {
            banner.visible()
            // The click listener indexes this same list, so banner page positions match bannerList
            // indices one to one.
            val bannerList = list.map { BannerEntity(it.bannerUrl, it.bannerCopywritingUrl, it.bannerDescription) }.toList()
            // Each data update replaces the listener with one bound to the new list. It is set
            // before create so that the first pages already respond to clicks.
            banner.setOnPageClickListener { _, position ->
                RouteMapperUtil.routeMapper(bannerList[position].url, bannerList[position].title)
                // Records the click under the SERVE banner tag with the page title.
                TrackManager.getInstance().clickBanner(BannerOp.SERVE, bannerList[position].title)
            }
            banner.create(bannerList)
        } else {
            banner.gone()
        }
    }

    /**
     * The location parameters are read from SPHelper when this runs. With isCache true, four
     * explicit cache modes are passed: the first reads the cache and uses the network only if the
     * cache fails; the other three try the network first and fall back to the cache. With false,
     * requestServe's own default modes apply.
     */
    fun request(isCache: Boolean) {
        if (isCache) {
            //服务
            mViewModel.requestServe(
                hashMapOf(
                    "cityCode" to SPHelper.cityCode,
                    "latitude" to SPHelper.latitude,
                    "longitude" to SPHelper.longitude
                ),
                goodsMap("", "", page = 1),
                CacheMode.READ_CACHE_FAILED_REQUEST_NETWORK,
                CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE,
                CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE,
                CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE
            )
        } else {
            //服务
            mViewModel.requestServe(
                hashMapOf(
                    "cityCode" to SPHelper.cityCode,
                    "latitude" to SPHelper.latitude,
                    "longitude" to SPHelper.longitude
                ),
                goodsMap("", "", page = 1)
            )
        }
    }

    /**
     * 权限申请
     */
    private fun requestPermission() {
        // The persisted denial flag skips the explanation dialog entirely and goes straight to the
        // default location.
        if (SPHelper.isDeniedLocation) {
            //如果用户拒绝设置不再询问，就不允许再进行弹窗申请，否则没有意义
            setDefaultLocation()
            request(true)
        } else {
            if (!PermissionUtil.isGrantedLocation(rootActivity)) {
                // An explanation dialog comes before the system prompt. Its confirm action asks
                // for permission; its cancel action is treated as a denial.
                DialogUtil.showExplainDialog(
                    rootActivity, getString(R.string.permission_explain_loc_serve),
                    {
                        // Both coarse and fine location are requested. Only the first callback
                        // starts location; the other two both store the denial and load with the
                        // default location.
                        PermissionUtil.requestPermissions(rootActivity, listOf(Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION), {
                            SPHelper.isDeniedLocation = false
                            startLocation()
                        }, {
                            SPHelper.isDeniedLocation = true
                            setDefaultLocation()
                            request(true)
                        }, {
                            SPHelper.isDeniedLocation = true
                            setDefaultLocation()
                            request(true)
                        })
                    },
                    {
                        //说明拒绝提供定位数据
                        SPHelper.isDeniedLocation = true
                        setDefaultLocation()
                        request(true)
                    })
            } else {
                //说明拒绝提供定位数据后恢复之前的标志
                SPHelper.isDeniedLocation = false
                startLocation()
            }
        }
    }

    /**
     * 开始定位
     */
    fun startLocation() {
        // The privacy show and agree flags are set before the AMapLocationClient is created, as
        // the AMap SDK expects.
        ServiceSettings.updatePrivacyShow(rootActivity, true, true)
        ServiceSettings.updatePrivacyAgree(rootActivity, true)
        // A new client is created on each call and kept in the field so onDestroy can stop it.
        locationClient = AMapLocationClient(rootActivity)
        LocationUtil.startLocationService(locationClient!!, {
            // Removes every occurrence of one fixed character from the city name before saving it.
            val cityName = it.city.replace("\u5e02", "")
            SPHelper.cityCode = it.cityCode
            SPHelper.cityName = cityName
            // Coordinates are stored as strings, which request then sends as they are.
            SPHelper.longitude = it.longitude.toString()
            SPHelper.latitude = it.latitude.toString()
            //定位成功后，重新请求数据
            request(true)
        }, {
            //定位失败时使用默认城市
            setDefaultLocation()
            request(true)
        })
    }

    override fun getFlag(): String = "4"

    override fun loadErrorClick() {
        // A retry after a load error uses the default cache modes of requestServe.
        request(false)
    }

    //endregion

    override fun initLazy() {
        // No data is requested here directly; the first request waits until location has
        // succeeded, failed or been refused.
        requestPermission()
    }

    override fun initResume() {
        super.initResume()
        // The transparent status bar is set again on every resume, so it is restored after other
        // screens change it.
        ImmersionBar.with(this, false)
            .transparentStatusBar()
            .init()
    }

    @SuppressLint("CheckResult")
    override fun initView() {
        initBanner()
        initMenuRv()
        initAdoptRv()
        initScoreRv()
        initGoodsRv()
        // The refresh indicator is ended in the serveLiveData observer, not here.
        binding.serveRefresh.setOnRefreshListener {
            request(false)
        }
    }

    override fun onClick() {
        //小程序
        binding.serveWxMini.invoke {
            // Opens the WeChat mini program through ShareUtil.
            ShareUtil.openWxMini(rootActivity)
        }
        //领养按钮
        binding.serveAdoptRoot.invoke {
            // The section headers open the full list pages, reusing the menu routes for adoption
            // and score.
            ARouterUtil.startActivity(ServeMenuOp.ADOPT.menuRoute)
        }
        //积分商品按钮
        binding.serveScoreRoot.invoke {
            ARouterUtil.startActivity(ServeMenuOp.SCORE.menuRoute)
        }
        //联盟商品按钮
        binding.serveGoodsRoot.invoke {
            // Carries the same recommendation flag as the union goods detail click.
            ARouter.getInstance().build("/common/unionGroup")
                .withBoolean("isFromRecommendGoods", true)
                .navigation()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // locationClient is still null if location never started, so a nullable value is passed.
        LocationUtil.stopLocationService(locationClient)
    }

    override fun startObserve() {
        mViewModel.serveLiveData.observe(this) {
            // Ends the refresh with a 200 ms delay. This also runs on the first load, when no
            // refresh is in progress.
            binding.serveRefresh.finishRefresh(200)
            setBannerData(it.bannerList)
            setAdoptData(it.recommendAdoptList)
            setScoreData(it.recommendScoreList)
            setGoodsData(it.recommendGoodsList)
            // Called only after all four sections are filled, so the base class shows content in
            // place of the loading state.
            showApiSuccess()
        }
    }

    /**
     * Tells the base class which ViewModel class to create for mViewModel.
     */
    override fun providerVMClass(): Class<ServeViewModel> = ServeViewModel::class.java

}

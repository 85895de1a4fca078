/*
 * Shows foster places in a two-column staggered grid under a collapsible header that holds a
 * banner, a story entry and three filter tabs. Pages are requested through the view model and
 * drawn as its LiveData fields emit. At start-up a location is resolved first: a remembered
 * denial, a refused permission or a location error falls back to setDefaultLocation, while a
 * granted permission runs a location request whose result is stored before the data load. Every
 * list request is built by buildCommonParams from the shared page, sort, area and filter fields,
 * which the popup menus, pull-to-refresh, retry and load-more set before asking for data. Filter
 * popups are held until the app bar has fully collapsed and are then shown from onOffsetChanged.
 */
package com.zalreren.serve.ui.activity

import androidx.lifecycle.lifecycleScope
import com.zalreren.common.vm.requestUserAuthentication
import com.zalreren.common.vm.bannerListRequest
import kotlinx.coroutines.launch
import android.Manifest
import android.annotation.SuppressLint
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.location.AMapLocationClient
import com.amap.api.services.core.ServiceSettings
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.ethanhua.skeleton.SkeletonScreen
import com.ethanhua.skeleton.Skeleton
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.PartShadowPopupView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zalreren.common.entity.FosterPlaceBean
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.constant.TipsConstants
import com.zalreren.pethelper.op.BannerOp
import com.zalreren.pethelper.op.ServeOp
import com.zalreren.pethelper.track.TrackManager
import com.zalreren.pethelper.util.DialogUtil
import com.zalreren.pethelper.util.LocationUtil
import com.zalreren.pethelper.util.getFosterPlace
import com.zalreren.pethelper.util.PermissionUtil
import com.zalreren.pethelper.util.RouteMapperUtil
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ViewUtil
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnLoadMoreListener
import com.zalreren.pethelper.util.ext.addOnRetryListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindItemDecoration
import com.zalreren.pethelper.util.ext.getDp2pxToInt
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.loadMoreComplete
import com.zalreren.pethelper.util.ext.loadMoreEnd
import com.zalreren.pethelper.util.ext.loadMoreFail
import com.zalreren.pethelper.util.ext.loginOperate
import com.zalreren.pethelper.util.ext.obtainText
import com.zalreren.pethelper.util.ext.setErrorView
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.setNoNetworkView
import com.zalreren.pethelper.util.ext.staggeredGridLayoutManager
import com.zalreren.pethelper.util.ext.setDefaultLocation
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.view.banner.BannerEntity
import com.zalreren.pethelper.view.banner.BannerNetAdapter
import com.zalreren.pethelper.view.decoration.GridSpaceItemDecoration
import com.zalreren.serve.R
import com.zalreren.serve.databinding.ActivityFosterBinding
import com.zalreren.serve.ui.adapter.FosterAdapter
import com.zalreren.serve.ui.serveMenu.ServeFosterSXMenu
import com.zalreren.serve.ui.serveMenu.ServeFosterZHMenu
import com.zalreren.serve.ui.serveMenu.ServePCDMenu
import com.zalreren.serve.vm.FosterViewModel
import com.zhpan.bannerview.BannerViewPager
import kotlin.math.abs

/**
 * Registered at the "/serve/foster" route; the activity implements the refresh, app bar offset and
 * load-more listeners itself, so those callbacks arrive in the overrides below.
 */
@Route(path = "/serve/foster")
class FosterActivity : BaseActivity<ActivityFosterBinding, FosterViewModel>(), OnRefreshListener, OnOffsetChangedListener, OnLoadMoreListener {
    //定位client
    private var locationClient: AMapLocationClient? = null

    /**
     * True once the header title has faded in; updateTitleAlpha checks it so each fade animation
     * starts only when the state actually changes.
     */
    private var isCollapsed: Boolean = false

    //是否有下一页
    private var hasMore = false

    //弹窗
    private var isWaitToDialog: Boolean = false
    /**
     * Popup for the tab tapped last; onClick assigns it but only onOffsetChanged shows it, and
     * that method checks isInitialized because offsets change before any tab is tapped.
     */
    private lateinit var dialog: PartShadowPopupView
    /**
     * Sort code sent as sortCode; it starts at "0" and takes the id of the item picked in the
     * fosterZHMenu callback.
     */
    private var type: String = "0"

    //定位信息
    private val mLongitude: String by lazy {
        // Read once, when buildCommonParams first runs; later writes to the stored longitude are
        // not seen by this activity, and the same holds for mLatitude.
        SPHelper.getLongitude()
    }
    private val mLatitude: String by lazy {
        SPHelper.getLatitude()
    }
    /**
     * Taken from storage when the activity is created, then overwritten by a successful location
     * result or a city menu choice.
     */
    private var mCityCode = SPHelper.getCityCode()
    /**
     * Empty means no district filter; it is set only when the chosen area has no sub-districts.
     */
    private var mDistrictCode = ""

    //筛选
    private var mAirConditioningFilter = ""
    /**
     * Filter strings are copied as is from the filter menu result and stay empty until a choice is
     * made.
     */
    private var mBalconyFilter = ""
    private var mHeatingFilter = ""
    private var mWindowFilter = ""

    /**
     * One-based number of the page the next request asks for; it is reset to 1 before every fresh
     * load and advanced in onListLoaded only when hasMore is true.
     */
    private var page: Int = 1

    private val pcdMenu by lazy {
        ServePCDMenu(this) {
            // The label reads "同城" when the chosen name is "不限", and the chosen name otherwise.
            binding.cityTv.text = it.name.let { name ->
                if (name == "不限") {
                    "同城"
                } else {
                    name
                }
            }
            mCityCode = it.citycode
            // A chosen item with an empty districts list sends its adcode as districtCode; an item
            // with sub-districts sends "", so only the city code filters.
            mDistrictCode = if (it.districts.isEmpty()) {
                it.adcode
            } else {
                ""
            }

            // Menu callbacks restart from page 1 and refetch only the place list, not the banner
            // or stories; the skeleton covers the grid until onListLoaded or the error observer
            // hides it.
            page = 1
            skeletonScreen.show()
            mViewModel.getFosterPlaceList(paramsMap = buildCommonParams())
        }
    }

    private val fosterSxMenu by lazy {
        ServeFosterSXMenu(this) {
            mAirConditioningFilter = it.airConditioning
            mBalconyFilter = it.balcony
            mHeatingFilter = it.heating
            mWindowFilter = it.window

            page = 1
            skeletonScreen.show()
            mViewModel.getFosterPlaceList(paramsMap = buildCommonParams())
        }
    }

    private val fosterZHMenu by lazy {
        ServeFosterZHMenu(this) {
            // Label and sort code come from the same picked item, so the text shown always matches
            // the sortCode that is sent.
            binding.zhTv.text = it.selected
            type = it.id
            page = 1
            skeletonScreen.show()
            mViewModel.getFosterPlaceList(paramsMap = buildCommonParams())
        }
    }

    private val fosterAdapter by lazy {
        FosterAdapter()
    }

    /**
     * 构建网络请求参数
     */
    private fun buildCommonParams() =
        getFosterPlace(page, sortCode = type, longitude = mLongitude, latitude = mLatitude, fosterPlaceCityCode = mCityCode, districtCode = mDistrictCode, fosterPlaceAirConditioning = mAirConditioningFilter, fosterPlaceBalcony = mBalconyFilter, fosterPlaceHeating = mHeatingFilter, fosterPlaceWindow = mWindowFilter)

    /**
     * 更新标题栏透明度
     */
    private fun updateTitleAlpha(alpha: Float) {
        // The value is the collapse fraction computed in onOffsetChanged: with totalScrollRange
        // 400 and offset -220 it is 0.55, which is at least 0.52, so the title and divider fade in
        // and the back arrow turns black; below 0.52 the change is reversed.
        if (alpha >= 0.52f) {
            if (!isCollapsed) {
                ViewUtil.startAlphaAnimation(binding.fosterToolTitle, View.VISIBLE)
                ViewUtil.startAlphaAnimation(binding.line.root, View.VISIBLE)
                binding.fosterToolBack.setImageResource(R.mipmap.ic_arrow_back_black)
                isCollapsed = true
            }
        } else {
            if (isCollapsed) {
                ViewUtil.startAlphaAnimation(binding.fosterToolTitle, View.INVISIBLE)
                ViewUtil.startAlphaAnimation(binding.line.root, View.INVISIBLE)
                binding.fosterToolBack.setImageResource(R.mipmap.ic_arrow_back_white)
                isCollapsed = false
            }
        }
    }

    private val bannerViewPager by lazy {
        // Looked up from rootView the first time it is used, which is in initView.
        rootView.findViewById<BannerViewPager<BannerEntity>>(R.id.banner)
    }

    /**
     * 初始化RV
     */
    @SuppressLint("CheckResult")
    private fun initRecycler() {
        binding.fosterRefresh.setOnRefreshListener(this@FosterActivity)
        // Two columns with 12dp spacing; an item click opens the detail page with the
        // fosteragePlaceId of the item at that position in the adapter's current data.
        binding.fosterRv.staggeredGridLayoutManager(2)
            .bindItemDecoration(GridSpaceItemDecoration(12.getDp2pxToInt()))
            .bindAdapter(fosterAdapter)
            .addOnItemClickListener { _, _, position ->
                ARouter.getInstance().build("/serve/fosterDetail")
                    .withString("fosterPlaceId", fosterAdapter.data[position].fosteragePlaceId).navigation()
            }
            .addOnLoadMoreListener(this@FosterActivity)
            .addOnRetryListener {
                // Retry restarts a full load: banner, stories and page 1 of the list.
                skeletonScreen.show()
                page = 1
                loadFosterData()
            }
    }

    /**
     * 初始化数据
     */
    private fun loadFosterData() {
        // 获取Banner列表
        lifecycleScope.launch { mViewModel.bannerListRequest(BannerOp.FOSTER) }
        // 获取寄养故事
        mViewModel.getFosterStoryList()
        // 获取远程数据
        mViewModel.getFosterPlaceList(paramsMap = buildCommonParams())
    }

    /**
     * 检查定位权限
     */
    private fun checkAuthority() {
        // A stored denial skips the explanation dialog and loads with the default location.
        // Without permission the dialog's accept, system refusal, never-ask and decline paths end
        // either in startLocation or in the default location plus a load. Each refusal stores
        // true, so later visits take this first branch.
        if (SPHelper.isDeniedLocation()) {
            setDefaultLocation()
            loadFosterData()
        } else if (!PermissionUtil.isGrantedLocation(this@FosterActivity)) {
            DialogUtil.showExplainDialog(
                this@FosterActivity, getString(R.string.permission_explain_loc_foster),
                posBlock = {
                    // 请求定位权限
                    PermissionUtil.requestPermissions(this@FosterActivity, listOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION), grantBlock = {
                        // 正常获取定位权限
                        SPHelper.setDeniedLocation(false)
                        startLocation()
                    }, deniedBlock = {
                        // 请求被拒，执行业务上合理降级
                        SPHelper.setDeniedLocation(true)
                        setDefaultLocation()
                        loadFosterData()
                    }, neverBlock = {
                        SPHelper.setDeniedLocation(true)
                        setDefaultLocation()
                        loadFosterData()
                    })
                },
                negBlock = {
                    // 记录用户拒绝行为
                    SPHelper.setDeniedLocation(true)
                    setDefaultLocation()
                    loadFosterData()
                })
        } else {
            // Clears any stored denial, because permission is present now.
            SPHelper.setDeniedLocation(false)
            startLocation()
        }
    }

    private fun onListLoaded(data: List<FosterPlaceBean>) {
        // Runs for refresh, menu and load-more results alike; refresh is finished after 200 ms and
        // re-enabled, which undoes the disable in onLoadMore.
        binding.fosterRefresh.finishRefresh(200)
        binding.fosterRefresh.setEnableRefresh(true)
        // An empty result on any page shows the no-data view; the skeleton is hidden only on page
        // 1 because load-more never shows it.
        if (data.isNullOrEmpty()) {
            if (page == 1) {
                skeletonScreen.hide()
            }
            fosterAdapter.setNoDataView()
        } else {
            if (page == 1) {
                fosterAdapter.setList(data)
                skeletonScreen.hide()
            } else {
                fosterAdapter.addData(data)
            }
        }
        // Example with pages = 3: page 1 arrives, 1 < 3, so page becomes 2; page 2 arrives, page
        // becomes 3; page 3 arrives, 3 < 3 is false, so page stays 3 and the next onLoadMore ends
        // loading.
        if (hasMore) {
            page++
        }
        fosterAdapter.loadMoreComplete()
    }

    private val skeletonScreen: SkeletonScreen by lazy {
        // The chain ends in show(), so the first access already displays the placeholder over the
        // refresh layout.
        Skeleton.bind(binding.fosterRefresh).duration(2000).load(R.layout.skeleton_stagger).color(R.color.skeleton_bg).show()
    }

    /**
     * startLocation
     */
    private fun startLocation() {
        // Privacy display and consent are reported to ServiceSettings before the location client
        // is created.
        ServiceSettings.updatePrivacyShow(this, true, true)
        ServiceSettings.updatePrivacyAgree(this, true)
        // Each call makes a new client; onDestroy stops only the one held last.
        locationClient = AMapLocationClient(this)
        // On success the city is stored without "市", and the coordinates are written before
        // loadFosterData, so the lazy mLongitude and mLatitude read them if no request has read
        // them yet. On error the default location is used, so the list still loads.
        LocationUtil.startLocationService(locationClient!!,
            sucBlock = {
                mCityCode = it.cityCode
                var city: String = it.city
                city = city.replace("市", "")
                SPHelper.setCityCode(it.cityCode)
                SPHelper.setCityName(city)
                SPHelper.setLongitude(it.longitude.toString())
                SPHelper.setLatitude(it.latitude.toString())
                loadFosterData()
            }, errBlock = {
                setDefaultLocation()
                loadFosterData()
            })
    }

    override fun startObserve() {
        mViewModel.let { vm ->
            // 获取寄养列表
            vm.placeList.observe(this@FosterActivity) { by ->
                hasMore = page < by.pages
                onListLoaded(by.records)
            }
            // 获取数据失败
            vm.placeListError.observe(this@FosterActivity) {
                // Refresh state and skeleton are reset on every failure, so a failed refresh or
                // menu reload does not leave the spinner or placeholder on screen.
                binding.fosterRefresh.finishRefresh(200)
                binding.fosterRefresh.setEnableRefresh(true)
                skeletonScreen.hide()
                // When a later page was requested and more pages exist, the failure is treated as
                // a failed load-more and the loaded items stay. Otherwise the whole list is replaced
                // by a no-network or error view.
                if (hasMore && page > 1) {
                    fosterAdapter.loadMoreFail()
                } else {
                    if (isNoNetwork(it)) {
                        fosterAdapter.setNoNetworkView()
                    } else {
                        fosterAdapter.setErrorView()
                    }
                }
            }
            // 认证
            vm.userAuthentication.observe(this@FosterActivity) {
                // Both authentication observers dismiss the loading dialog opened by the
                // fosterSendLl click.
                dismissLoadingDialog()
                val flag = it.userAuthenticationIdResult
                // "0" or "2" opens the first settle page with both flags false; any other value
                // shows a dialog whose confirm opens the authentication page with the foster serve
                // type.
                if (flag == "0" || flag == "2") {
                    ARouter.getInstance().build("/serve/fosterSettleFirst")
                        .withBoolean("settleIsEdit", false)
                        .withBoolean("settleHideReason", false)
                        .navigation()
                } else {
                    DialogUtil.showMessageDialog(this@FosterActivity, "完成实名认证才能发帖哦", owner = this@FosterActivity, posBlock = {
                        ARouter.getInstance()
                            .build("/serve/authMessage")
                            .withBoolean("authenticationFrom", false)
                            .withString("authenticationServeType", ServeOp.FOSTER.serveType)
                            .navigation()
                    }, negBlock = {})
                }
            }
            // 认证失败
            vm.userAuthenticationError.observe(this@FosterActivity) {
                dismissLoadingDialog()
                toast(it)
            }
            // BANNER
            vm.bannerList.observe(this@FosterActivity) { data ->
                val mBannerData = data.map { BannerEntity(it.bannerUrl, it.bannerCopywritingUrl, it.bannerDescription) }
                // The click listener indexes the list built from this emission; it is replaced on
                // each emission, together with the pages passed to create.
                bannerViewPager.setOnPageClickListener { view, position ->
                    RouteMapperUtil.routeMapper(mBannerData[position].url, mBannerData[position].title)
                    TrackManager.getInstance().clickBanner(BannerOp.FOSTER, mBannerData[position].title)
                }
                bannerViewPager.create(mBannerData)
            }
            // 寄养故事
            vm.fosterStoryList.observe(this@FosterActivity) { list ->
                val bannerList = list
                    .map { bean -> BannerEntity(bean.bannerUrl, bean.bannerCopywritingUrl, bean.bannerDescription) }
                // Only the first story is used: tapping the story row routes to its url and tracks
                // its title. An empty list sets no click action here.
                if (bannerList.isNotEmpty()) {
                    binding.fosterLogLl.invoke {
                        RouteMapperUtil.routeMapper(bannerList[0].url, bannerList[0].title)
                        TrackManager.getInstance().clickBanner(BannerOp.FOSTER_STORY, bannerList[0].title)
                    }
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    override fun initView() {
        // The toolbar gets status bar spacing and dark status bar text, set up here directly.
        ImmersionBar.with(this, false).run {
            titleBar(binding.fosterToolBar)
            statusBarDarkFont(true, 0.2f)
            init()
        }
        // The banner gets its adapter and is tied to the activity lifecycle before any banner data
        // arrives.
        bannerViewPager.let { vp ->
            vp.setAdapter(BannerNetAdapter())
            vp.setLifecycleRegistry(lifecycle)
        }
        binding.fosterAppBar.addOnOffsetChangedListener(this)
        initRecycler()
        // Listeners, adapter and skeleton are set before checkAuthority, so results from any
        // location path find the list ready.
        skeletonScreen.show()
        checkAuthority()
    }

    override fun onClick() {
        binding.run {
            // Each tab marks a pending popup, builds it anchored at the tapped view, collapses the
            // app bar and highlights its own label while resetting the other two; the popup itself
            // is shown by onOffsetChanged.
            zhTv.invoke { v ->
                isWaitToDialog = true
                dialog = XPopup.Builder(this@FosterActivity).atView(v).asCustom(fosterZHMenu) as PartShadowPopupView
                fosterAppBar.setExpanded(false)
                zhTv.setTextColor(getCol(R.color.colorPrimary))
                cityTv.setTextColor(getCol(R.color.primary_text))
                sxTv.setTextColor(getCol(R.color.primary_text))
            }
            cityLl.invoke { v ->
                isWaitToDialog = true
                dialog = XPopup.Builder(this@FosterActivity).atView(v).asCustom(pcdMenu) as PartShadowPopupView
                fosterAppBar.setExpanded(false)
                cityTv.setTextColor(getCol(R.color.colorPrimary))
                zhTv.setTextColor(getCol(R.color.primary_text))
                sxTv.setTextColor(getCol(R.color.primary_text))
            }
            sxLl.invoke { v ->
                isWaitToDialog = true
                dialog = XPopup.Builder(this@FosterActivity).atView(v).asCustom(fosterSxMenu) as PartShadowPopupView
                fosterAppBar.setExpanded(false)
                sxTv.setTextColor(getCol(R.color.colorPrimary))
                cityTv.setTextColor(getCol(R.color.primary_text))
                zhTv.setTextColor(getCol(R.color.primary_text))
            }
            fosterToolBack.invoke {
                finish()
            }
            fosterManualLl.invoke {
                // The web page title comes from the label text and the URL from the stored tip.
                ARouter.getInstance().build("/common/web").withString("title", fosterManualTv.obtainText())
                    .withString("protocolUrl", SPHelper.getTip(TipsConstants.FOSTER_MANUAL))
                    .navigation()
            }
            fosterSendLl.invoke {
                // loginOperate gates the action on login; the loading dialog then covers the
                // authentication request until an observer dismisses it.
                loginOperate {
                    showLoadingDialog()
                    mViewModel.requestUserAuthentication()
                }
            }
        }
    }

    override fun getFlag(): String {
        return "39"
    }

    override fun useImmersionBar(): Boolean {
        return false
    }

    /**
     * Stops the last client; locationClient is still null if startLocation never ran.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 停止定位服务
        LocationUtil.stopLocationService(locationClient)
    }

    override fun providerVMClass(): Class<FosterViewModel> {
        return FosterViewModel::class.java
    }

    override fun onLoadMore() {
        // Pull-to-refresh is disabled around the load-more request so a refresh cannot run at the
        // same time. It is re-enabled when the load-more ends.
        binding.fosterRefresh.setEnableRefresh(false)
        if (hasMore) {
            mViewModel.getFosterPlaceList(paramsMap = buildCommonParams())
        } else {
            // With no further pages no response will arrive to re-enable refresh, so it is turned
            // back on right away.
            fosterAdapter.loadMoreEnd()
            binding.fosterRefresh.setEnableRefresh(true)
        }
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // A pending popup is shown only when the offset equals the full scroll range, meaning the
        // bar is fully collapsed. The flag is then cleared so further scrolling does not reopen
        // it. An uninitialised or already showing popup returns early and skips the title update
        // for that offset.
        if (isWaitToDialog && -verticalOffset == appBarLayout.totalScrollRange) {
            if (!::dialog.isInitialized || dialog.isShow) {
                return
            }
            dialog.show()
            isWaitToDialog = false
        }
        val scale: Float = abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange
        updateTitleAlpha(scale)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Pull-to-refresh reloads the banner, stories and page 1; the refresh indicator is
        // finished in onListLoaded or in the error observer.
        page = 1
        loadFosterData()
    }
}

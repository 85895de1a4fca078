/*
 * Shows a two-column, paged list of adoptable pets, with a banner, a collapsing app bar and filter
 * menus, and lets the user open a pet's details or start an adoption post. initView binds the
 * views and then asks for location permission. However that ends, requestAdoptList loads pet
 * kinds, banners and the first page, and the observers in startObserve render the results. The
 * filter fields, page and hasMore are shared state: every menu pick, refresh, retry and load-more
 * builds its query from them through buildParams, and showAdoptList advances page. A filter popup
 * is built on tap, and onOffsetChanged shows it only once the app bar is fully collapsed.
 */
package com.zalreren.serve.ui.activity

import androidx.lifecycle.lifecycleScope
import com.zalreren.common.vm.getPetKinds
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
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.PartShadowPopupView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zalreren.common.entity.AdoptBean
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.constant.TipsConstants
import com.zalreren.pethelper.op.BannerOp
import com.zalreren.pethelper.op.ServeOp
import com.zalreren.pethelper.track.TrackManager
import com.zalreren.pethelper.util.DialogUtil
import com.zalreren.pethelper.util.LocationUtil
import com.zalreren.pethelper.util.PermissionUtil
import com.zalreren.pethelper.util.RouteMapperUtil
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ViewUtil
import com.zalreren.pethelper.util.getAdoptListMap
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.loadMoreComplete
import com.zalreren.pethelper.util.ext.loadMoreEnd
import com.zalreren.pethelper.util.ext.loadMoreFail
import com.zalreren.pethelper.util.ext.obtainText
import com.zalreren.pethelper.util.ext.setDefaultLocation
import com.zalreren.pethelper.util.ext.setErrorView
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.setNoNetworkView
import com.zalreren.pethelper.util.ext.adoptOperate
import com.zalreren.pethelper.util.ext.loginOperate
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindItemDecoration
import com.zalreren.pethelper.util.ext.staggeredGridLayoutManager
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnLoadMoreListener
import com.zalreren.pethelper.util.ext.addOnRetryListener
import com.zalreren.pethelper.util.ext.dp2pxToInt
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.view.banner.BannerEntity
import com.zalreren.pethelper.view.banner.BannerNetAdapter
import com.zalreren.pethelper.view.decoration.GridSpaceItemDecoration
import com.zalreren.serve.R
import com.zalreren.serve.databinding.ActivityAdoptBinding
import com.zalreren.serve.ui.adapter.AdoptAdapter
import com.zalreren.serve.ui.serveMenu.ServeAdoptConditionMenu
import com.zalreren.serve.ui.serveMenu.ServeAdoptSXMenu
import com.zalreren.serve.ui.serveMenu.ServeBreedItem
import com.zalreren.serve.ui.serveMenu.ServeBreedMenu
import com.zalreren.serve.ui.serveMenu.ServePCDMenu
import com.zalreren.serve.vm.AdoptViewModel
import com.zhpan.bannerview.BannerViewPager

import kotlin.math.abs

@Route(path = "/serve/adopt")
class AdoptActivity : BaseActivity<ActivityAdoptBinding, AdoptViewModel>(),
    OnRefreshListener, OnOffsetChangedListener, OnLoadMoreListener {

    // 定位客户端
    private var locationClient: AMapLocationClient? = null

    // 是否有更多数据
    private var hasMore = false

    // 等待 AppBar 折叠后显示 popup
    private var popupPending = false
    /**
     * Popup built by the most recent filter-tab tap. onOffsetChanged shows it once the app bar
     * reaches full collapse while popupPending is set.
     */
    private var popupView: PartShadowPopupView? = null

    // 骨架屏
    private lateinit var skeleton: SkeletonScreen

    // 标题是否显示
    private var titleShown = false

    /**
     * Sent as sortCode. Nothing in this class assigns it, so every request sends "0".
     */
    private var sortType = "0"

    // 经度
    private val longitude: String by lazy {
        // Read from SPHelper on first use and then fixed for the activity's life. Coordinates that
        // startLocation stores are only picked up if they are written before the first buildParams
        // call; the same holds for latitude.
        SPHelper.getLongitude()
    }

    // 纬度
    private val latitude: String by lazy {
        SPHelper.getLatitude()
    }

    // 城市编码
    private var cityCode: String = SPHelper.getCityCode()

    // 区域编码
    private var districtCode: String = ""

    // 品种编码
    private var breedId: String = ""

    private var sex: String = ""

    private var age: String = ""

    private var size: String = ""

    /**
     * These nine fields start empty and are filled only by serveAdoptConditionMenu. buildParams
     * sends each one under the name of the menu property it came from.
     */
    private var ageRange: String = ""

    private var weightRange: String = ""

    private var vaccineStatus: String = ""

    private var sterilization: String = ""

    private var healthStatus: String = ""

    private var sourceType: String = ""

    private var provinceCode: String = ""

    private var district: String = ""

    private var statusFilter: String = ""

    // 适配器
    private val adapterAdopter: AdoptAdapter by lazy {
        AdoptAdapter()
    }

    // 页码
    private var page: Int = 1

    // 品种菜单
    private val serveBreedMenu: ServeBreedMenu by lazy {
        // Created on first access, either when pet kinds arrive in startObserve or on the first
        // zlLl tap. Picking an entry shows its label, stores its id and reloads from page 1. The
        // leading 全部 entry has an empty id, so picking it clears breedId.
        ServeBreedMenu(this) {
            binding.zlTv.text = it.selected
            breedId = it.id
            page = 1
            // Each menu reload shows the skeleton first. showAdoptList or the adoptListError
            // observer hides it again.
            skeleton.show()
            mViewModel.getAdoptList(buildParams())
        }
    }

    // 区域菜单
    private val servePCDMenu: ServePCDMenu by lazy {
        ServePCDMenu(this) {
            // When the picked name is 不限, the label reads 同城 instead.
            binding.cityTv.text = if (it.name == "不限") "同城" else it.name
            cityCode = it.citycode
            // districtCode takes the adcode only for an entry with no sub-districts. Otherwise it
            // is cleared, and cityCode is the only location code sent with a value.
            districtCode = if (it.districts.isEmpty()) it.adcode else ""
            page = 1
            skeleton.show()
            mViewModel.getAdoptList(buildParams())
        }
    }

    private val serveAdoptSXMenu: ServeAdoptSXMenu by lazy {
        ServeAdoptSXMenu(this) {
            // Each field takes the property whose name buildParams later sends it under. For
            // example, sex holds fosterPetSterilizationStatus and goes out as
            // fosterPetSterilizationStatus.
            sex = it.fosterPetSterilizationStatus
            age = it.fosterPetGender
            size = it.fosterPetOrigin
            page = 1
            skeleton.show()
            mViewModel.getAdoptList(buildParams())
        }
    }

    // 条件菜单
    private val serveAdoptConditionMenu: ServeAdoptConditionMenu by lazy {
        ServeAdoptConditionMenu(this) {
            ageRange = it.sameCity
            weightRange = it.returnVisit
            vaccineStatus = it.mark
            sterilization = it.window
            healthStatus = it.environment
            sourceType = it.balcony
            provinceCode = it.deposit
            district = it.dogLicense
            statusFilter = it.leash
            page = 1
            skeleton.show()
            mViewModel.getAdoptList(buildParams())
        }
    }

    // Banner
    private val banner: BannerViewPager<BannerEntity> by lazy {
        // Looked up by id under rootView on first use rather than through binding.
        rootView.findViewById(R.id.banner)
    }

    // 领养列表请求参数
    private fun buildParams(): Map<String, String> = getAdoptListMap(
        page,
        sortCode = sortType,
        longitude = longitude,
        latitude = latitude,
        cityCode = cityCode,
        districtCode = districtCode,
        petKindId = breedId,
        fosterPetSterilizationStatus = sex,
        fosterPetGender = age,
        fosterPetOrigin = size,
        sameCity = ageRange,
        returnVisit = weightRange,
        mark = vaccineStatus,
        window = sterilization,
        environment = healthStatus,
        balcony = sourceType,
        deposit = provinceCode,
        dogLicense = district,
        leash = statusFilter
    )

    /**
     * 更新标题透明度
     */
    private fun updateTitleAlpha(percentage: Float) {
        // At 52% collapse or more, the title and divider fade in and the back icon turns black;
        // below that, the change is reversed. titleShown makes each animation run only when the
        // threshold is crossed. For example, with a scroll range of 300, an offset of -180 gives
        // 0.6 and fades the title in once, and -150 gives 0.5 and fades it out.
        with(binding) {
            if (percentage >= 0.52f) {
                if (!titleShown) {
                    ViewUtil.startAlphaAnimation(adoptToolTitle, View.VISIBLE)
                    ViewUtil.startAlphaAnimation(line.root, View.VISIBLE)
                    adoptToolBack.setImageResource(R.mipmap.ic_arrow_back_black)
                }
                titleShown = true
            } else {
                if (titleShown) {
                    ViewUtil.startAlphaAnimation(adoptToolTitle, View.INVISIBLE)
                    ViewUtil.startAlphaAnimation(line.root, View.INVISIBLE)
                    adoptToolBack.setImageResource(R.mipmap.ic_arrow_back_white)
                }
                titleShown = false
            }
        }
    }

    /**
     * 设置 RecyclerView 可用
     */
    @SuppressLint("CheckResult")
    private fun initRv() {
        // Pull-to-refresh goes to onRefresh, and reaching the end of the list goes to onLoadMore.
        binding.adopterRefresh.setOnRefreshListener(this)
        binding.adopterRv.apply {
            // Two-column staggered grid with 12dp spacing. Tapping an item opens the detail page
            // with the fosterId of the tapped position.
            staggeredGridLayoutManager(2).bindItemDecoration(
                GridSpaceItemDecoration(12.dp2pxToInt)
            ).bindAdapter(adapterAdopter).addOnItemClickListener { _, _, position ->
                ARouter.getInstance().build("/serve/adoptDetail")
                    .withString("fosterId", adapterAdopter.data[position].fosterId)
                    .navigation()
            }.addOnLoadMoreListener(this@AdoptActivity).addOnRetryListener {
                // Retry restarts from page 1 through requestAdoptList, so pet kinds and banners
                // are fetched again as well.
                page = 1
                skeleton.show()
                requestAdoptList()
            }
        }
    }

    /**
     * 请求领养列表
     */
    private fun requestAdoptList() {
        // The banner request runs in a coroutine in lifecycleScope, so it is cancelled when the
        // activity's lifecycle is destroyed. The kinds and list requests are plain calls whose
        // results arrive through the observers in startObserve.
        mViewModel.getPetKinds()
        lifecycleScope.launch { mViewModel.bannerListRequest(BannerOp.ADOPT) }
        mViewModel.getAdoptList(buildParams())
    }

    /**
     * 检查定位权限
     */
    private fun requestPermission() {
        // Once a denial is stored, later launches skip both the explanation dialog and the system
        // prompt and go straight to the default location.
        if (SPHelper.isDeniedLocation()) {
            setDefaultLocation()
            requestAdoptList()
        } else {
            // Without permission, an explanation dialog comes first. Confirming it asks the system
            // for coarse and fine location. Declining it stores the denial, applies the default
            // location and loads the list.
            if (!PermissionUtil.isGrantedLocation(this)) {
                val reason = getString(R.string.permission_explain_loc_adopt)
                DialogUtil.showExplainDialog(this, reason, {
                    // The first callback clears the stored denial and starts locating. The other
                    // two callbacks both store the denial, apply the default location and load the
                    // list.
                    PermissionUtil.requestPermissions(this, listOf(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ), {
                        SPHelper.setDeniedLocation(false)
                        startLocation()
                    }, {
                        SPHelper.setDeniedLocation(true)
                        setDefaultLocation()
                        requestAdoptList()
                    }, {
                        SPHelper.setDeniedLocation(true)
                        setDefaultLocation()
                        requestAdoptList()
                    })
                }, {
                    SPHelper.setDeniedLocation(true)
                    setDefaultLocation()
                    requestAdoptList()
                })
            } else {
                // Permission is already granted, so any earlier stored denial is cleared and
                // locating starts without asking.
                SPHelper.setDeniedLocation(false)
                startLocation()
            }
        }
    }

    /**
     * 显示领养列表
     */
    private fun showAdoptList(list: List<AdoptBean>) {
        // Ends the pull-refresh animation after 200 ms and re-enables refresh, which onLoadMore
        // disables while a page is loading.
        binding.adopterRefresh.finishRefresh(200)
        binding.adopterRefresh.setEnableRefresh(true)
        // An empty result sets the no-data view on any page. The skeleton is hidden only when page
        // is 1.
        if (list.isEmpty()) {
            if (page == 1) skeleton.hide()
            adapterAdopter.setNoDataView()
        } else {
            // Page 1 replaces the adapter's data; later pages are appended.
            if (page == 1) {
                adapterAdopter.setList(list)
                skeleton.hide()
            } else {
                adapterAdopter.addData(list)
            }
        }
        // page advances only after a successful result with more pages, so it names the next page
        // to fetch. For example, with pages = 3, results for pages 1 and 2 move page to 2 and then
        // 3. The result for page 3 leaves it at 3, and onLoadMore then ends loading.
        if (hasMore) {
            page++
        }
        adapterAdopter.loadMoreComplete()
    }

    /**
     * 开启定位服务
     */
    private fun startLocation() {
        // The AMap SDK needs its privacy flags set before an AMapLocationClient is created, so
        // both calls come first.
        ServiceSettings.updatePrivacyShow(this, true, true)
        ServiceSettings.updatePrivacyAgree(this, true)
        locationClient = AMapLocationClient(this)
        // On success, the city code goes to the field and to SPHelper. The city name is stored
        // without 市, the coordinates are stored, and the list is loaded. On failure, the default
        // location is applied and the list is loaded.
        LocationUtil.startLocationService(locationClient!!, {
            cityCode = it.cityCode
            val city = it.city.replace("市", "")
            SPHelper.setCityCode(cityCode)
            SPHelper.setCityName(city)
            SPHelper.setLongitude(it.longitude.toString())
            SPHelper.setLatitude(it.latitude.toString())
            requestAdoptList()
        }, {
            setDefaultLocation()
            requestAdoptList()
        })
    }

    override fun startObserve() {
        with(mViewModel) {
            // 领养结果
            adoptPage.observe(this@AdoptActivity) {
                // hasMore is computed from the page just requested, before showAdoptList
                // increments it. For example, page 1 of 3 gives true.
                hasMore = page < it.pages
                showAdoptList(it.records)
            }
            adoptListError.observe(this@AdoptActivity) {
                // When a later page was requested and more pages were expected, the failure counts
                // as a load-more failure and the loaded items stay. Otherwise the whole list shows
                // the no-network or error view.
                binding.adopterRefresh.finishRefresh(200)
                binding.adopterRefresh.setEnableRefresh(true)
                // The skeleton is hidden on every failure, whatever view follows.
                skeleton.hide()
                if (hasMore && page > 1) {
                    adapterAdopter.loadMoreFail()
                } else if (isNoNetwork(it)) {
                    adapterAdopter.setNoNetworkView()
                } else {
                    adapterAdopter.setErrorView()
                }
            }
            // 用户认证
            userAuthentication.observe(this@AdoptActivity) {
                dismissLoadingDialog()
                // Only results "0" and "2" go through adoptOperate to the settle form. Any other
                // value shows a dialog whose positive button opens the authentication page for the
                // adopt serve type.
                if (it.userAuthenticationIdResult == "0" ||
                    it.userAuthenticationIdResult == "2") {
                    adoptOperate {
                        ARouter.getInstance().build("/serve/adoptSettleFirst")
                            .withBoolean("settleIsEdit", false)
                            .withBoolean("settleHideReason", false)
                            .navigation()
                    }
                } else {
                    DialogUtil.showMessageDialog(this@AdoptActivity,
                        getString(R.string.send_adopt),
                        owner = this@AdoptActivity,
                        posBlock = {
                            ARouter.getInstance().build("/serve/authMessage")
                                .withBoolean("authenticationFrom", false)
                                .withString("authenticationServeType", ServeOp.ADOPT.serveType)
                                .navigation()
                        },
                        negBlock = {})
                }
            }
            // Closes the loading dialog shown by the adoptSendLl tap and toasts the error.
            userAuthenticationError.observe(this@AdoptActivity) {
                dismissLoadingDialog()
                it.toast()
            }
            // Banner
            bannerList.observe(this@AdoptActivity) { list ->
                val bannerList = list.map { BannerEntity(it.bannerUrl,
                    it.bannerCopywritingUrl, it.bannerDescription) }.toList()
                // The click listener is replaced on each emission and indexes that emission's
                // list. A click routes by the banner's url and records its title with
                // TrackManager.
                banner.setOnPageClickListener { _, i ->
                    RouteMapperUtil.routeMapper(bannerList[i].url, bannerList[i].title)
                    TrackManager.getInstance().clickBanner(BannerOp.ADOPT, bannerList[i].title)
                }
                banner.create(bannerList)
            }
            // 品种
            petKindPage.observe(this@AdoptActivity) { page ->
                if (page.records.isNotEmpty()) {
                    // Here page is the emitted result, not the page field. The menu gets a
                    // selected 全部 entry with an empty id, followed by one entry per kind that uses
                    // the kind name for both labels. An empty record list leaves the menu as it
                    // was.
                    serveBreedMenu.setData(mutableListOf<ServeBreedItem>().apply {
                        add(ServeBreedItem("全部", "种类", "", true))
                        page.records.forEach {
                            add(ServeBreedItem(it.kindName, it.kindName, it.kindId))
                        }
                    })
                }
            }
        }
    }

    override fun initData() {
    }

    @SuppressLint("CheckResult")
    override fun initView() {
        // Sets the toolbar as the title bar and uses dark status-bar icons. The dark-icon call
        // falls back to a 0.2 alpha where dark icons are unsupported.
        val bar = ImmersionBar.with(this, false)
        bar.titleBar(binding.adoptToolBar)
        bar.statusBarDarkFont(true, 0.2f)
        bar.init()
        // The banner gets its adapter and lifecycle before any banner data arrives.
        banner.setAdapter(BannerNetAdapter())
            .setLifecycleRegistry(lifecycle)
        initRv()
        binding.adoptAppBar.addOnOffsetChangedListener(this)
        // The skeleton is bound before requestPermission because every load path ends with
        // skeleton.hide(), and the lateinit must already be set by then.
        skeleton = Skeleton.bind(binding.adopterRefresh)
            .duration(2000)
            .load(R.layout.skeleton_stagger)
            .color(R.color.skeleton_bg)
            .show()
        requestPermission()
    }

    override fun onClick() {
        with (binding) {
            // Tapping zhLl collapses the bar, highlights only zhTv and reloads from page 1 with
            // the current filters. It opens no popup.
            zhLl.invoke {
                adoptAppBar.setExpanded(false)
                zhTv.setTextColor(getCol(R.color.colorPrimary))
                zlTv.setTextColor(getCol(R.color.primary_text))
                cityTv.setTextColor(getCol(R.color.primary_text))
                conditionTv.setTextColor(getCol(R.color.primary_text))
                sxTv.setTextColor(getCol(R.color.primary_text))
                page = 1
                skeleton.show()
                mViewModel.getAdoptList(buildParams())
            }
            zlLl.invoke {
                // The four popup tabs mark a popup as pending, build it anchored to the tapped
                // view, collapse the bar and highlight only their own label. onOffsetChanged shows
                // the popup later.
                popupPending = true
                popupView = XPopup.Builder(this@AdoptActivity)
                    .atView(it)
                    .asCustom(serveBreedMenu) as PartShadowPopupView
                adoptAppBar.setExpanded(false)
                zlTv.setTextColor(getCol(R.color.colorPrimary))
                zhTv.setTextColor(getCol(R.color.primary_text))
                cityTv.setTextColor(getCol(R.color.primary_text))
                conditionTv.setTextColor(getCol(R.color.primary_text))
                sxTv.setTextColor(getCol(R.color.primary_text))
            }
            cityLl.invoke {
                popupPending = true
                popupView = XPopup.Builder(this@AdoptActivity)
                    .atView(it)
                    .asCustom(servePCDMenu) as PartShadowPopupView
                adoptAppBar.setExpanded(false)
                cityTv.setTextColor(getCol(R.color.colorPrimary))
                zlTv.setTextColor(getCol(R.color.primary_text))
                zhTv.setTextColor(getCol(R.color.primary_text))
                conditionTv.setTextColor(getCol(R.color.primary_text))
                sxTv.setTextColor(getCol(R.color.primary_text))
            }
            conditionLl.invoke {
                popupPending = true
                popupView = XPopup.Builder(this@AdoptActivity)
                    .atView(it)
                    .asCustom(serveAdoptConditionMenu) as PartShadowPopupView
                adoptAppBar.setExpanded(false)
                conditionTv.setTextColor(getCol(R.color.colorPrimary))
                sxTv.setTextColor(getCol(R.color.primary_text))
                zlTv.setTextColor(getCol(R.color.primary_text))
                zhTv.setTextColor(getCol(R.color.primary_text))
                cityTv.setTextColor(getCol(R.color.primary_text))
            }
            sxLl.invoke {
                popupPending = true
                popupView = XPopup.Builder(this@AdoptActivity)
                    .atView(it)
                    .asCustom(serveAdoptSXMenu) as PartShadowPopupView
                adoptAppBar.setExpanded(false)
                sxTv.setTextColor(getCol(R.color.colorPrimary))
                zlTv.setTextColor(getCol(R.color.primary_text))
                zhTv.setTextColor(getCol(R.color.primary_text))
                cityTv.setTextColor(getCol(R.color.primary_text))
                conditionTv.setTextColor(getCol(R.color.primary_text))
            }
            adoptManualLl.invoke {
                // Opens the web page using this row's label as the title and the stored
                // ADOPT_MANUAL tip as the URL.
                ARouter.getInstance().build("/common/web")
                    .withString("title", adoptManualTv.obtainText())
                    .withString("protocolUrl", SPHelper.getTip(TipsConstants.ADOPT_MANUAL))
                    .navigation()
            }
            adoptBlackLl.invoke {
                ARouter.getInstance().build("/serve/adoptBlack").navigation()
            }
            adoptSendLl.invoke {
                // Behind loginOperate, shows a loading dialog and requests authentication. Both
                // userAuthentication observers close the dialog.
                loginOperate {
                    showLoadingDialog()
                    mViewModel.requestUserAuthentication()
                }
            }
            adoptLogLl.invoke {
                ARouter.getInstance().build("/serve/adoptClock")
                    .withInt("adoptClockFrom", 0)
                    .navigation()
            }
            adoptToolBack.invoke { finish() }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // locationClient stays null when startLocation never ran, and it is passed to
        // stopLocationService either way.
        LocationUtil.stopLocationService(locationClient)
    }

    override fun onLoadMore() {
        // Refresh is disabled while a page loads. It is re-enabled by showAdoptList, by the error
        // observer, or right below when there are no more pages.
        binding.adopterRefresh.setEnableRefresh(false)
        if (hasMore) {
            mViewModel.getAdoptList(buildParams())
        } else {
            adapterAdopter.loadMoreEnd()
            binding.adopterRefresh.setEnableRefresh(true)
        }
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // verticalOffset is 0 when the bar is expanded and -totalScrollRange when it is fully
        // collapsed. A missing or already-showing popup returns early, which skips the title
        // update for that callback and leaves popupPending set.
        if (popupPending && -verticalOffset == appBarLayout.totalScrollRange) {
            if (popupView == null || popupView?.isShow == true) return
            popupView?.show()
            popupPending = false
        }
        // For example, an offset of -120 with a scroll range of 240 gives 0.5, which is under the
        // 0.52 threshold in updateTitleAlpha.
        val percentage = abs(verticalOffset) / appBarLayout.totalScrollRange.toFloat()
        updateTitleAlpha(percentage)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Restarts from page 1 and reloads banners and the list. Unlike requestAdoptList, it does
        // not fetch pet kinds again and does not show the skeleton.
        page = 1
        lifecycleScope.launch { mViewModel.bannerListRequest(BannerOp.ADOPT) }
        mViewModel.getAdoptList(buildParams())
    }

    /**
     * initView configures ImmersionBar for this screen directly.
     */
    override fun useImmersionBar(): Boolean = false

    override fun providerVMClass(): Class<AdoptViewModel> = AdoptViewModel::class.java

    override fun getFlag(): String = "38"
}

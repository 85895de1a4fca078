/*
 * Shows a paged list of posts for the user's city, with a header that either asks for location
 * permission or offers to switch city. initLazy shows a skeleton and resolves the city from a
 * stored denial, a permission prompt or a location fix, and from there the list is loaded through
 * request(). request() either loads the city page directly or first fetches an insert block, whose
 * observer then loads the page. The pages observer sets hasNext and calls setPostData, which
 * places the insert block on page 1 and advances page. The fields page, hasNext and insertList are
 * shared by these steps, so callers reset page to 1 before a fresh load.
 */
package com.zalreren.common.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.location.AMapLocationClient
import com.amap.api.services.core.ServiceSettings
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.ethanhua.skeleton.Skeleton
import com.hjq.permissions.XXPermissions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.noober.background.drawable.DrawableCreator
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zalreren.common.R
import com.zalreren.common.databinding.FragmentCommonListBinding
import com.zalreren.common.databinding.HeadSameCityBinding
import com.zalreren.common.entity.DelRefreshEntity
import com.zalreren.common.entity.LikeRefreshEntity
import com.zalreren.common.ui.adapter.CommonPostAdapter
import com.zalreren.common.vm.SameCityViewModel
import com.zalreren.common.vm.getPostInsertList
import com.zalreren.pethelper.base.BaseFragment
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.entity.PostInsertBean
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.util.DialogUtil
import com.zalreren.pethelper.util.LocationUtil
import com.zalreren.pethelper.util.PermissionUtil
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.getListMap
import com.zalreren.pethelper.util.getSameCityMap
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnLoadMoreListener
import com.zalreren.pethelper.util.ext.addOnRetryListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.getColor
import com.zalreren.pethelper.util.ext.getDp2px
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.loadMoreComplete
import com.zalreren.pethelper.util.ext.loadMoreEnd
import com.zalreren.pethelper.util.ext.loadMoreFail
import com.zalreren.pethelper.util.ext.setDefaultLocation
import com.zalreren.pethelper.util.ext.setErrorView
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.setNoNetworkView
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.ext.visible

/**
 * Acts as its own pull-to-refresh and load-more listener; both are registered in initRv.
 */
class SameCityFragment : BaseFragment<FragmentCommonListBinding, SameCityViewModel>(),
    OnRefreshListener,
    OnLoadMoreListener {

    companion object {
        private const val APPEAR_POSITION = "SameCityFragment_Appear_Position"
        private const val INSERT_POSITION = "SameCityFragment_Position"
        private const val INSERT_TYPE = "SameCityFragment_InsertType"
        /**
         * Packs the arguments read lazily below. With the default appearPosition of 0, each city
         * request sets filterTweet to true and getFlag returns "1".
         */
        fun newInstance(
            tab: String,
            insertType : Int,
            insertPosition : Int,
            appearPosition : Int = 0
        ): SameCityFragment {
            val fragment = SameCityFragment()
            val bundle = Bundle()
            bundle.putString("tabName", tab)
            bundle.putInt(INSERT_TYPE,insertType)
            bundle.putInt(INSERT_POSITION,insertPosition)
            bundle.putInt(APPEAR_POSITION,appearPosition)
            fragment.arguments = bundle
            return fragment
        }
    }

    //高德定位
    private var locationClient: AMapLocationClient? = null

    private val tab by lazy { arguments?.getString("tabName", "") ?: "" }
    private val insertType by lazy { arguments?.getInt(INSERT_TYPE, 0) ?: 0 }
    /**
     * A value of -1, or an insertType of 0, makes request() skip the insert-list fetch and load
     * the city page directly.
     */
    private val insertPosition by lazy { arguments?.getInt(INSERT_POSITION, -1) ?: -1 }
    private val appearPosition by lazy { arguments?.getInt(APPEAR_POSITION, 0) ?: 0 }
    /**
     * Set only by the pages observer as page < total pages. onLoadMore, the error observer and
     * setPostData read it to decide whether to fetch, fail softly or advance page.
     */
    private var hasNext = false
    /**
     * Guards dataEvent so bus observers are registered once per fragment instance, even when the
     * view state is restored again.
     */
    private var eventsObserved = false

    //same city adapter
    private val adapterSame by lazy { CommonPostAdapter(true) }

    /**
     * Inflated against the recycler's parent so layout params resolve, but not attached: the
     * adapter adds it as a header view in initRv.
     */
    internal val headerBinding by lazy {
        HeadSameCityBinding.inflate(
            LayoutInflater.from((binding.commonRv.parent as ViewGroup).context),
            binding.commonRv.parent as ViewGroup,
            false
        )
    }
    /**
     * Replaced only when an insert response has records, so an empty response leaves the previous
     * block in place. setPostData reads it on page 1 only.
     */
    private val insertList = arrayListOf<PostInsertBean>()
    /**
     * One-based number of the next page to fetch. setPostData increments it after a successful
     * load while hasNext is true.
     */
    private var page = 1

    /**
     * The first access binds the skeleton to the recycler and shows it, because the chain ends in
     * show(). Later calls show or hide the same instance.
     */
    private val skeleton by lazy {
        Skeleton.bind(binding.commonRv)
            .adapter(adapterSame)
            .load(R.layout.item_dynamic_skeleton)
            .duration(2000)
            .color(R.color.skeleton_bg)
            .show()
    }

    /**
     * 事件总线数据监听
     */
    private fun dataEvent() {
        // Checks every loaded post rather than stopping at the first match, so duplicates of the
        // same postId all get the new like status.
        LiveEventBus.get("refreshPostLike", LikeRefreshEntity::class.java).observe(this) {
            it?.let {
                if (adapterSame.data.isNotEmpty()) {
                    adapterSame.data.forEachIndexed { index, postDetailBean ->
                        if (it.targetId == postDetailBean.postId) {
                            // the header view takes adapter position 0
                            adapterSame.updateLikeStatus(index + 1, it.likeStatus)
                        }
                    }
                }
            }
        }
        LiveEventBus.get("refreshPostDel", DelRefreshEntity::class.java).observe(this) {
            it?.let {
                // Iterates over a copy, so removing an item from the adapter inside the loop does
                // not alter the list being walked. A match needs both postId and postType, and
                // each removed item shows its own toast.
                adapterSame.data.toList().forEach { postDel ->
                    if (it.postId == postDel.postId && it.postType == postDel.postType) {
                        adapterSame.remove(postDel)
                        toast("删除成功")
                    }
                }
            }
        }
        // Starts location again when this event arrives, without first checking whether permission
        // was granted.
        LiveEventBus.get("permissionSettingFrom", String::class.java).observe(this) {
            startLocation()
        }
        // A change in login state reloads from page 1 through request(), which may fetch the
        // insert block again.
        LiveEventBus.get("unLogin", String::class.java).observe(this) {
            page = 1
            request()
        }
        LiveEventBus.get("login", String::class.java).observe(this) {
            page = 1
            request()
        }
    }

    @SuppressLint("CheckResult")
    private fun initRv() {
        binding.commonRefresh.setOnRefreshListener(this)
        binding.commonRv
            .linearLayoutVertical()
            .bindAdapter(adapterSame)
            .addOnItemClickListener { _, _, position ->
                adapterSame.data[position].run {
                    // Opens the detail screen whose route PublishOp picks from the post's type,
                    // passing the postId.
                    ARouter.getInstance()
                        .build(PublishOp.typeOf(this.postType).detailPath)
                        .withString("postId", this.postId)
                        .navigation()
                }
            }
            .addOnLoadMoreListener(this)
            .addOnRetryListener {
                // Retry reloads page 1 by loading the city page directly, so unlike request() it
                // never fetches the insert block.
                page = 1
                skeleton.show()
                mViewModel.getSameCity(
                    getSameCityMap(
                        page = page,
                        cityCode = SPHelper.cityCode,
                        filterTweet = appearPosition == 0
                    )
                )
            }
        // Removing before adding keeps the header from being added twice when initRv runs again on
        // a recreated view.
        adapterSame.removeHeaderView(headerBinding.root)
        adapterSame.addHeaderView(headerBinding.root)
    }

    override fun getExtraParameter(): MutableMap<String, String> = mutableMapOf("tabName" to tab)

    override fun initLazy() {
        // The skeleton is shown before location is resolved, so a placeholder is visible while
        // permission dialogs or the location fix are pending.
        skeleton.show()
        requestLocationFirst()
    }

    override fun initView() {
        initRv()
    }

    override fun onLoadMore() {
        // Refresh is turned off around the load-more call and turned back on once its result or
        // error arrives.
        binding.commonRefresh.setEnableRefresh(false)
        // page already points past the last loaded page because setPostData advanced it. Without
        // more pages no response is coming, so load-more is ended and refresh is re-enabled at
        // once.
        if (hasNext) {
            mViewModel.getSameCity(
                getSameCityMap(
                    page = page,
                    cityCode = SPHelper.cityCode,
                    filterTweet = appearPosition == 0
                )
            )
        } else {
            adapterSame.loadMoreEnd()
            binding.commonRefresh.setEnableRefresh(true)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Starts again from page 1, so a pull-to-refresh goes through the insert-block path when
        // it is configured.
        page = 1
        request()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Bus observers are bound to the fragment's lifecycle and registered here once, after the
        // view state is first restored.
        if (!eventsObserved) {
            // The flag is set before registering so that any re-entry cannot register the
            // observers twice.
            eventsObserved = true
            dataEvent()
        }
    }

    fun scrollToTop() {
        binding.commonRv.scrollToPosition(0)
    }

    override fun onDestroy() {
        // locationClient is null if location was never started.
        LocationUtil.stopLocationService(locationClient)
        super.onDestroy()
    }

    /**
     * 加载数据
     */
    internal fun request() {
        // Fetches the insert block first when both insertType and insertPosition are configured.
        // The insertPage observer, or its error observer, then issues the city request, so the
        // block is in place before setPostData builds page 1.
        if (insertType == 0 || insertPosition == -1) {
            mViewModel.getSameCity(
                getSameCityMap(
                    page = page,
                    cityCode = SPHelper.cityCode,
                    filterTweet = appearPosition == 0
                )
            )
        } else {
            // The insert block is always requested as page 1, filtered by insertType.
            mViewModel.getPostInsertList(getListMap(1, pairs = *arrayOf("type" to insertType.toString())))
        }

    }

    /**
     * Returns "1" for the default appearPosition of 0 and "2" otherwise, matching the filterTweet
     * choice used in every city request.
     */
    override fun getFlag(): String = if (appearPosition == 0) "1" else "2"

    /**
     * 绑定LiveData
     */
    override fun startObserve() {
        // Stores the insert records and then loads the city page using the current page, which
        // request() callers have already reset where needed.
        mViewModel.insertPage.observe(this) { pageBean ->
            if (pageBean.records.isNotEmpty()) {
                insertList.clear()
                insertList.addAll(pageBean.records)
            }
            mViewModel.getSameCity(
                getSameCityMap(
                    page = page,
                    cityCode = SPHelper.cityCode,
                    filterTweet = appearPosition == 0
                )
            )
        }
        // A failed insert-page request reloads the list from page 1.
        mViewModel.insertPageError.observe(this) {
            page = 1
            mViewModel.getSameCity(
                getSameCityMap(
                    page = page,
                    cityCode = SPHelper.cityCode,
                    filterTweet = appearPosition == 0
                )
            )
        }
        // hasNext must be set before setPostData, because setPostData reads it to advance page.
        // For example, on page 1 with 3 total pages hasNext is true and page becomes 2. On page 3,
        // 3 < 3 is false, so page stays 3 and the next load-more ends the list.
        mViewModel.pages.observe(this) { pages ->
            hasNext = page < pages.pages
            setPostData(pages.records)
        }
        mViewModel.errorMsg.observe(this) { message ->
            binding.commonRefresh.finishRefresh(200)
            binding.commonRefresh.setEnableRefresh(true)
            skeleton.hide()
            // While more pages exist, an error on a later page is treated as a failed page load,
            // which keeps the loaded items and allows a retry. Otherwise the whole list shows a
            // no-network or error view.
            if (hasNext && page > 1) {
                adapterSame.loadMoreFail()
            } else {
                if (isNoNetwork(message)) {
                    adapterSame.setNoNetworkView()
                } else {
                    adapterSame.setErrorView()
                }
            }
        }
    }

    /**
     * 权限请求
     */
    private fun requestLocationClick() {
        // Asks for both location permissions. The first callback handles a grant and starts
        // location from page 1. The second handles a denial by falling back to the default
        // location and the permission header. The third records the denial and opens the system
        // permission screen for the permissions passed to it.
        PermissionUtil.requestPermissions(rootActivity, listOf("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"),{
            SPHelper.isDeniedLocation = false
            page = 1
            startLocation()
        },{
            SPHelper.isDeniedLocation = true
            setDefaultLocation()
            headerBinding.root.visible()
            setNoLocationHeadData()
            page = 1
            request()
        },{
            SPHelper.isDeniedLocation = true
            XXPermissions.startPermissionActivity(rootActivity,it)
        })
    }

    private fun requestLocationFirst() {
        // Chooses one of three paths. A stored denial uses the default location without asking.
        // Missing permission shows an explanation dialog first. A granted permission goes straight
        // to a location fix.
        when {
            // A stored denial loads the list right away and shows the header without re-asking for
            // permission.
            SPHelper.isDeniedLocation -> {
                setDefaultLocation()
                headerBinding.root.visible()
                request()
            }
            !PermissionUtil.isGrantedLocation(rootActivity) -> {
                // Confirming the explanation requests the permissions, and cancelling it falls
                // back to the default location. Unlike requestLocationClick, the third permission
                // callback here also falls back instead of opening the settings screen.
                DialogUtil.showExplainDialog(rootActivity, getString(R.string.permission_explain_loc_same) , {
                    PermissionUtil.requestPermissions(rootActivity, listOf("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"),{
                        SPHelper.isDeniedLocation = false
                        startLocation()
                    },{
                        SPHelper.isDeniedLocation = true
                        setDefaultLocation()
                        headerBinding.root.visible()
                        setNoLocationHeadData()
                        request()
                    },{
                        SPHelper.isDeniedLocation = true
                        setDefaultLocation()
                        headerBinding.root.visible()
                        setNoLocationHeadData()
                        request()
                    })
                },{
                    SPHelper.isDeniedLocation = true
                    setDefaultLocation()
                    headerBinding.root.visible()
                    setNoLocationHeadData()
                    request()
                })
            }
            else -> {
                SPHelper.isDeniedLocation = false
                startLocation()
            }
        }
    }

    /**
     * Turns the header into a switch-city prompt. Tapping it saves the new city code and name,
     * broadcasts the name on "homeLocation", reloads from page 1 and hides the header.
     */
    private fun setChangeLocationHeadData(cityCode: String, cityName: String) {
        headerBinding.apply {
            val shapeBgDrawable = DrawableCreator.Builder().setCornersRadius(getDp2px(5))
                .setSolidColor(getColor("#FFF2DE")).build()
            val shapeBtnDrawable =
                DrawableCreator.Builder().setCornersRadius(getDp2px(20)).setSolidColor(getCol(R.color.accent_orange))
                    .build()
            sameCityHeadRoot.background = shapeBgDrawable
            sameCityHeadImg.setImageResource(R.mipmap.ic_same_city_location_change)
            sameCityHeadTitle.text = "切换定位"
            sameCityHeadContent.text = "当前定位显示你在 “$cityName”"
            sameCityHeadBtn.background = shapeBtnDrawable
            sameCityHeadBtn.text = "切换到$cityName"
            root.invoke {
                SPHelper.cityCode = cityCode
                SPHelper.cityName = cityName
                LiveEventBus.get("homeLocation", String::class.java).post(cityName)
                page = 1
                request()
                root.gone()
            }
        }
    }

    /**
     * Turns the header into a permission prompt. Tapping it runs requestLocationClick, which
     * reloads from page 1 on grant or denial.
     */
    internal fun setNoLocationHeadData() {
        headerBinding.apply {
            val shapeBgDrawable = DrawableCreator.Builder().setCornersRadius(getDp2px(5))
                .setSolidColor(getCol(R.color.color_tag)).build()
            val shapeBtnDrawable =
                DrawableCreator.Builder().setCornersRadius(getDp2px(20)).setSolidColor(getCol(R.color.colorPrimary))
                    .build()
            sameCityHeadRoot.background = shapeBgDrawable
            sameCityHeadImg.setImageResource(R.mipmap.ic_same_city_no_location)
            sameCityHeadTitle.text = "允许访问您的位置"
            sameCityHeadContent.text = "开启定位权限，获取同城优质内容"
            sameCityHeadBtn.background = shapeBtnDrawable
            sameCityHeadBtn.text = "立即开启"
            root.invoke { requestLocationClick() }
        }
    }

    private fun setPostData(list: MutableList<PostDetailBean>) {
        binding.commonRefresh.finishRefresh(200)
        // An empty result calls setNoDataView on any page, but hides the skeleton only on page 1.
        if (list.isEmpty()) {
            if (page == 1) skeleton.hide()
            adapterSame.setNoDataView()
        } else {
            when (page) {
                1 -> {
                    if (insertList.isNotEmpty()) {
                        val nullBean = PostDetailBean(postInsertList = ArrayList(insertList))
                        nullBean.postInsertType = insertType
                        // The insert block goes in at insertPosition on page 1 only. A position
                        // past the end of the list places the block last. For example, with 10
                        // records and insertPosition 3, the block becomes the fourth item.
                        list.add(minOf(insertPosition, list.size), nullBean)
                    }
                    // setList replaces all rows on page 1, and later pages are appended with
                    // addData.
                    adapterSame.setList(list)
                    skeleton.hide()
                }
                else -> adapterSame.addData(list)
            }
        }
        // page is advanced only while more pages exist, so after the last page it stays on that
        // page. Load-more completion and the refresh switch are reset on every path through this
        // method.
        if (hasNext) page++
        adapterSame.loadMoreComplete()
        binding.commonRefresh.setEnableRefresh(true)
    }

    /**
     * Confirming saves the located city, its coordinates as strings and the name broadcast, hides
     * the header, then reloads. Cancelling reloads with the stored city. Neither branch resets
     * page.
     */
    private fun showCityChangeDialog(locCityCode: String, locCityName: String, longitude: Double, latitude: Double) {
        DialogUtil.showMessageDialog(rootActivity, "定位您在${locCityName},是否切换?", owner = this, posBlock = {
            SPHelper.cityCode = locCityCode
            SPHelper.cityName = locCityName
            SPHelper.longitude = longitude.toString()
            SPHelper.latitude = latitude.toString()
            LiveEventBus.get("homeLocation", String::class.java).post(locCityName)
            headerBinding.root.gone()
            request()
        }, negBlock = {
            request()
        })
    }

    internal fun startLocation() {
        // The map SDK's privacy consent calls are made before the location client is created, and
        // a new client is created on every call.
        ServiceSettings.updatePrivacyShow(rootActivity, true, true)
        ServiceSettings.updatePrivacyAgree(rootActivity, true)
        locationClient = AMapLocationClient(rootActivity)
        LocationUtil.startLocationService(locationClient!!,{
            val cityCode = it.cityCode
            // Removes every "市" character from the city name, not only a trailing one.
            val cityName = it.city.replace("市", "")
            // When a city is already stored and differs from the fix, loading is deferred to the
            // dialog's buttons while the header offers the switch. When it matches, the list loads
            // at once. When none is stored, the fix is saved and broadcast before loading.
            if (SPHelper.contain("cityCode")) {
                if (SPHelper.cityCode != cityCode) {
                    showCityChangeDialog(cityCode, cityName, it.longitude, it.latitude)
                    headerBinding.root.visible()
                    setChangeLocationHeadData(cityCode, cityName)
                } else {
                    headerBinding.root.gone()
                    request()
                }
            } else {
                SPHelper.cityCode = cityCode
                SPHelper.cityName = cityName
                SPHelper.longitude = it.longitude.toString()
                SPHelper.latitude = it.latitude.toString()
                LiveEventBus.get("homeLocation", String::class.java).post(cityName)
                headerBinding.root.gone()
                request()
            }
        },{
            // A failed location fix falls back to the default location, shows the permission
            // header and loads the list.
            setDefaultLocation()
            headerBinding.root.visible()
            setNoLocationHeadData()
            request()
        })
    }

    /**
     * Tells BaseFragment which ViewModel class backs mViewModel.
     */
    override fun providerVMClass(): Class<SameCityViewModel> = SameCityViewModel::class.java
}

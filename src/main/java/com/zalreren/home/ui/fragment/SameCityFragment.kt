/*
 * Shows a paged list of same-city posts, with an optional block of inserted records placed into
 * the first page. initLazy registers the event-bus observers, shows the skeleton and calls
 * request(). When insert arguments are set, request() fetches the insert records first and their
 * observer then starts the same-city request. Each page result sets hasNext and goes through
 * setPostData, which fills the adapter and advances page. The fields page, cityCode and hasNext
 * are shared by refresh, load more, retry, login events, city switching and location results, so
 * each path resets page before reloading.
 */
package com.zalreren.home.ui.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.location.AMapLocationClient
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.ethanhua.skeleton.SkeletonScreen
import com.hitomi.tilibrary.transfer.Transferee
import com.jeremyliao.liveeventbus.LiveEventBus
import com.permissionx.guolindev.callback.ExplainReasonCallbackWithBeforeParam
import com.permissionx.guolindev.callback.RequestCallback
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zalreren.common.entity.DelRefreshEntity
import com.zalreren.common.entity.LikeRefreshEntity
import com.zalreren.common.entity.PostDetailBean
import com.zalreren.common.entity.PostInsertBean
import com.zalreren.common.ui.adapter.CommonPostAdapter
import com.zalreren.home.R
import com.zalreren.home.vm.SameCityViewModel
import com.zalreren.pethelper.base.BaseFragment
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.util.DialogUtil
import com.zalreren.pethelper.util.LocationService
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ShareDialogUtil
import com.zalreren.pethelper.util.getListMap
import com.zalreren.pethelper.util.getSameCityMap
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnLoadMoreListener
import com.zalreren.pethelper.util.ext.addOnRetryListener
import com.zalreren.pethelper.util.ext.bindAdapter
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
import com.ethanhua.skeleton.Skeleton
import kotlinx.android.synthetic.main.fragment_same_city.*

/**
 * 同城Fragment
 */
class SameCityFragment : BaseFragment<SameCityViewModel>(), OnRefreshListener, OnLoadMoreListener {

    // Set in the pagesLiveData observer just before setPostData runs. It decides whether page
    // advances, whether load more fetches or ends, and whether an error shows a load-more failure
    // or a full error view.
    private var hasNext = false
    internal val transferee: Transferee by lazy {
        Transferee.getDefault(rootActivity)
    }

    // Defaults to 0 without arguments; request() only loads insert records when this is non-zero
    // and insertPosition is not -1.
    private val insertType: Int by lazy {
        arguments?.getInt(INSERT_TYPE, 0) ?: 0
    }
    private val insertPosition: Int by lazy {
        arguments?.getInt(INSERT_POSITION, -1) ?: -1
    }

    private val adapterSame: CommonPostAdapter by lazy {
        CommonPostAdapter()
    }
    // Replaced only when a non-empty insert result arrives, so an empty result keeps the previous
    // records.
    private val insertList = mutableListOf<PostInsertBean>()


    // 辅助
    internal var page = 1
    // 同城
    internal var cityCode = SPHelper.cityCode
    // Changed only when the user confirms the city-change dialog, which also writes it to
    // SPHelper.
    private var cityName = SPHelper.cityName
    // Stays null until all location permissions are granted, and onDestroy passes it to
    // stopLocationService even if it is still null.
    internal var locationClient: AMapLocationClient? = null
    // The builder ends with show(), so the first access both binds the skeleton to sameRv and
    // displays it.
    private val skeleton: SkeletonScreen by lazy {
        Skeleton.bind(sameRv)
            .adapter(adapterSame)
            .load(R.layout.item_dynamic_skeleton)
            .duration(2000)
            .color(R.color.skeleton_bg)
            .show()
    }



    // Observers are tied to this fragment's lifecycle. The two sticky ones also receive the last
    // value posted before they were registered.
    private fun dataEvent() {
        LiveEventBus.get("refreshPostLike", LikeRefreshEntity::class.java)
            .observe(this, object : Observer<LikeRefreshEntity> {
                override fun onChanged(entity: LikeRefreshEntity?) {
                    if (entity != null) {
                        if (adapterSame.data.isNotEmpty()) {
                            // Every item whose postId matches is updated, not only the first one.
                            for ((ind, value) in adapterSame.data.withIndex()) {
                                if (entity.targetId == value.postId) {
                                    adapterSame.refreshLikeStatus(ind, entity.likeStatus)
                                }
                            }
                        }
                    }
                }

            })

        LiveEventBus.get("refreshPostDel", DelRefreshEntity::class.java)
            .observe(this, object : Observer<DelRefreshEntity> {
                override fun onChanged(entity: DelRefreshEntity?) {
                    if (entity != null) {
                        for (value in adapterSame.data) {
                            // An item must match both postId and postType; only the first match is
                            // removed.
                            if (entity.postId == value.postId && entity.postType == value.postType) {
                                adapterSame.remove(value)
                                toast("删除成功")
                                // 列表已被修改，不能继续遍历
                                break
                            }
                        }
                    }
                }

            })

        LiveEventBus.get("location", ArrayList::class.java)
            .observeSticky(this, object : Observer<ArrayList<*>> {
                override fun onChanged(list: ArrayList<*>) {
                    // The list is read as [city code, city name]; any other size is ignored.
                    if (list.size == 2) {
                        showCityChangeDialog(list[0] as String, list[1] as String)
                    }
                }

            })

        LiveEventBus.get("locationDenied", String::class.java)
            .observeSticky(this, object : Observer<String> {
                override fun onChanged(s: String?) {
                    requestLocation()
                }

            })

        LiveEventBus.get("unLogin", String::class.java)
            .observe(this, object : Observer<String> {
                override fun onChanged(s: String?) {
                    // Logging out and logging in both reload from the first page, including the
                    // insert records when they are configured.
                    page = 1
                    request()
                }

            })

        LiveEventBus.get("login", String::class.java)
            .observe(this, object : Observer<String> {
                override fun onChanged(s: String?) {
                    page = 1
                    request()
                }

            })

    }

    @SuppressLint("CheckResult")
    private fun initRv() {
        sameRefresh.setOnRefreshListener(this)
        // Tapping an item opens the detail route that PublishOp chooses for that post's type,
        // passing its postId.
        sameRv.linearLayoutVertical()
            .bindAdapter(adapterSame)
            .addOnItemClickListener { _: BaseQuickAdapter<*, *>, _: View, position: Int ->
                ARouter.getInstance()
                    .build(PublishOp.typeOf(adapterSame.data[position].postType).detailPath)
                    .withString("postId", adapterSame.data[position].postId)
                    .navigation()
            }
            .addOnLoadMoreListener(this)
            .addOnRetryListener {
                // Retry asks for the same-city list directly and does not reload insert records,
                // so insertList keeps its last contents.
                page = 1
                skeleton.show()
                mViewModel.requestSameCity(getSameCityMap(page = page, cityCode = cityCode))
            }
        adapterSame.setOnImagePreviewListener { config, position ->
            config.setNowThumbnailIndex(position)
            // The tapped image's index is set as the current thumbnail before the viewer opens.
            transferee.apply(config).show()
        }
        adapterSame.setOnImageShareListener {
            // The loading dialog shows while the image file is prepared and is dismissed
            // afterwards.
            ShareDialogUtil.imageShare(rootActivity, it, transferee.getImageFile(it), onPrepared = {
                showLoadingDialog()
            }, postLoading = {
                dismissLoadingDialog()
            })
        }

    }

    // With insert arguments, only the insert records are fetched here: the first page filtered by
    // insertType. The same-city request is then sent from the insertLiveData observer.
    private fun request() {
        if (insertType != 0 && insertPosition != -1) {
            mViewModel.requestInsertList(getListMap(1, type = arrayOf("type" to insertType.toString())))
        } else {
            mViewModel.requestSameCity(getSameCityMap(page = page, cityCode = cityCode))
        }
    }

    // If the user denies a permission, a dialog explains why it is needed. Every outcome ends in a
    // same-city request.
    private fun requestLocation() {
        //高德地图定位
        com.permissionx.guolindev.PermissionX.init(this)
            .permissions(
                listOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            )
            // 定位权限被拒绝时说明申请原因
            .onExplainRequestReason(ExplainReasonCallbackWithBeforeParam { scope, deniedList, _ ->
                scope.showRequestReasonDialog(deniedList, "为了可以更好的找到同城宠友,我们需要申请定位权限", "确定", "取消")
            })
            .request(object : RequestCallback {
                override fun onResult(
                    allGranted: Boolean,
                    grantedList: List<String>,
                    deniedList: List<String>
                ) {
                    if (allGranted) {
                        // A new client is made on each fully granted request, replacing any
                        // earlier reference.
                        locationClient = AMapLocationClient(rootActivity)
                        LocationService.startLocationService(locationClient!!, {
                            cityCode = it.cityCode
                            // Only the code and coordinates are stored here; cityName and
                            // SPHelper's name are left unchanged.
                            SPHelper.putSp("cityCode", it.cityCode)
                            SPHelper.putSp("longitude", "${it.longitude}")
                            SPHelper.putSp("latitude", "${it.latitude}")
                            // "市" is stripped, and any name still longer than three characters is
                            // shown as "同城". A four-character remainder therefore becomes "同城",
                            // while a three-character one is kept.
                            val name = it.city.replace("市", "").let { value ->
                                if (value.length > 3) "同城" else value
                            }
                            LiveEventBus
                                .get("homeLocation", String::class.java)
                                .post(name)
                            mViewModel.requestSameCity(
                                getSameCityMap(
                                    page = page,
                                    cityCode = it.cityCode
                                )
                            )
                        }, {
                            // When locating fails, the request uses the cityCode field as it
                            // stands after setDefaultLocation.
                            setDefaultLocation()
                            mViewModel.requestSameCity(getSameCityMap(page = page, cityCode = cityCode))
                        })
                    } else {
                        setDefaultLocation()
                        mViewModel.requestSameCity(getSameCityMap(page = page, cityCode = cityCode))
                    }

                }

            })
    }

    /**
     * 处理同城数据显示
     * @param list MutableList<PostDetailBean>
     */
    private fun setPostData(list: MutableList<PostDetailBean>) {
        // Finishes the pull-refresh after 200 ms and re-enables refresh, which onLoadMore turns
        // off while a page loads.
        sameRefresh.finishRefresh(200)
        sameRefresh.setEnableRefresh(true)
        if (list.isEmpty()) {
            if (page == 1) {
                skeleton.hide()
            }
            // An empty result shows the no-data view on the adapter, whatever the page.
            setNoDataView(adapterSame)
        } else {
            // Only the first page replaces the list. For example, an insertPosition of 5 with a
            // 3-post page puts the block at index 3, after the last post.
            if (page == 1) {
                if (insertList.isNotEmpty()) {
                    // The insert block is placed only into the first page, at insertPosition, so
                    // that index is capped at the size of that page. It is skipped when
                    // no insert records arrived.
                    list.add(minOf(insertPosition, list.size), PostDetailBean(insertType = insertType, insertList = insertList))
                }
                adapterSame.setList(list)
                skeleton.hide()
            } else {
                // Later pages are appended to the posts already shown.
                adapterSame.addData(list)
            }
        }
        // With pages = 3, page goes 1 → 2 → 3. At 3 hasNext is false, so page stays put and the
        // next load more ends the list.
        if (hasNext) {
            ++page
        }
        loadMoreComplete(adapterSame)
    }

    private fun showCityChangeDialog(locCityCode: String, locCityName: String) {
        // Confirming resets to the first page, saves the code and the shortened name, and posts
        // the name on "homeLocation". Cancelling changes nothing.
        DialogUtil.showMessageDialog(rootActivity,
            "定位您在${locCityName.replace("市", "")},是否切换?",
            lifecycleOwner = this, onConfirm = {
                page = 1
                cityCode = locCityCode
                cityName = locCityName.replace("市", "").let {
                    if (it.length > 3) "同城" else it
                }
                SPHelper.putSp("cityCode", cityCode)
                SPHelper.putSp("cityName", cityName)
                LiveEventBus
                    .get("homeLocation", String::class.java)
                    .post(cityName)
                mViewModel.requestSameCity(getSameCityMap(page = page, cityCode = cityCode))
            })
    }

    override fun getLayoutResId() = R.layout.fragment_same_city

    // Only the list is set up here; loading waits for initLazy.
    override fun initView() {
        initRv()
    }

    override fun startObserve() {
        mViewModel.insertLiveData.observe(this, Observer {
            // The same-city request goes out whether or not insert records came back.
            if (it.records.isNotEmpty()) {
                insertList.clear()
                insertList.addAll(it.records)
            }
            mViewModel.requestSameCity(getSameCityMap(page = page, cityCode = cityCode))
        })
        // Reloads the same-city list at the current page and city.
        mViewModel.reloadLiveData.observe(this, Observer {
            mViewModel.requestSameCity(getSameCityMap(page = page, cityCode = cityCode))
        })
        mViewModel.pagesLiveData.observe(this, Observer {
            // Compared with page before setPostData advances it. For example, page 2 of 2 gives
            // false.
            hasNext = page < it.pages
            setPostData(it.records)
        })
        mViewModel.errorLiveData.observe(this, Observer {
            sameRefresh.finishRefresh(200)
            sameRefresh.setEnableRefresh(true)
            skeleton.hide()
            // When more pages were expected, the shown list stays and only the load-more footer
            // fails. Otherwise the list is replaced by a no-network or a general error view.
            if(hasNext) {
                loadMoreFail(adapterSame)
            }else {
                if (isNoNetwork(it)) {
                    setNoNetworkView(adapterSame)
                } else {
                    setErrorView(adapterSame)
                }
            }
        })
    }

    override fun initLazy() {
        // Observers are registered before the first request so that results and sticky events
        // reach them.
        dataEvent()
        skeleton.show()
        request()
    }

    companion object {
        /**
         * Bundle keys read by the lazy insertType and insertPosition fields.
         */
        private const val INSERT_TYPE = "SameCityFragment_InsertType" // 插入类型
        private const val INSERT_POSITION = "SameCityFragment_Position" //插入位置

        /**
         * 创建同城Fragment
         * @param type Int 插入类型
         * @param position Int 插入位置
         */
        fun newInstance(
            type: Int,
            position: Int,
        ): SameCityFragment {
            // Both values go into the arguments. Passing type 0 or position -1 turns off the
            // insert block.
            return SameCityFragment().apply {
                arguments = bundleOf(
                    INSERT_TYPE to type,
                    INSERT_POSITION to position
                )
            }
        }

    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // A refresh also reloads the insert records when they are configured, because it goes
        // through request().
        page = 1
        request()
    }

    override fun onLoadMore() {
        // Pull-refresh is disabled while a page loads, so a refresh and a load more do not
        // overlap. setPostData or the error observer turns it back on.
        sameRefresh.setEnableRefresh(false)
        if (hasNext) {
            mViewModel.requestSameCity(getSameCityMap(page = page, cityCode = cityCode))
        } else {
            loadMoreEnd(adapterSame)
            sameRefresh.setEnableRefresh(true)
        }
    }

    // Returns null when the view no longer exists.
    fun scrollToTop(): Unit? = sameRv?.scrollToPosition(0)


    override fun onDestroy() {
        super.onDestroy()
        // Releases the image viewer and stops location updates when the fragment is destroyed.
        transferee.destroy()
        LocationService.stopLocationService(locationClient)
    }

    override fun providerVMClass() = SameCityViewModel::class.java
}

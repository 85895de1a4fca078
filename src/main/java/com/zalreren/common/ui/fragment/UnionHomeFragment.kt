/*
 * Shows the shopping home screen, with a banner on top and goods tabs below. The stored cat or dog
 * choice picks a banner type, and that type is sent to the view model. The `unionHome` result
 * fills the banner and builds one tab per goods group. An error switches the page to a no-network
 * or API-error state. `bannerType` is shared state: `initView` sets it, and the first request, the
 * retry and the `chooseCatOrDog` bus event all read it, so it must be set before any of them run.
 */
package com.zalreren.common.ui.fragment

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalreren.common.R
import com.zalreren.common.databinding.FragmentUnionHomeBinding
import com.zalreren.common.entity.UnionTypeBean
import com.zalreren.common.vm.UnionGoodsViewModel
import com.zalreren.pethelper.base.BaseFragment
import com.zalreren.pethelper.entity.CommonBannerBean
import com.zalreren.pethelper.op.BannerOp
import com.zalreren.pethelper.op.UnionGroupTypeOp
import com.zalreren.pethelper.track.TrackManager
import com.zalreren.pethelper.util.RouteMapperUtil
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ext.initClipTabAndVp2
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.view.banner.BannerEntity
import com.zalreren.pethelper.view.banner.BannerNetAdapter
import com.zhpan.bannerview.BannerViewPager

/**
 * @Description 联盟首页
 */
class UnionHomeFragment : BaseFragment<FragmentUnionHomeBinding, UnionGoodsViewModel>() {

    // Banner类型
    private lateinit var bannerType: String
    /**
     * Looked up lazily from the binding root, so the first access must come after the binding
     * exists; here that is in `initView`.
     */
    private val banner: BannerViewPager<BannerEntity> by lazy {
        binding.root.findViewById(R.id.unionHomeBanner)
    }

    override fun providerVMClass(): Class<UnionGoodsViewModel> = UnionGoodsViewModel::class.java

    /**
     * `initEvent` registers the bus observer before the banner type is computed. Any stored value
     * other than the cat or dog id falls back to the recommend banner. The same mapping is
     * repeated in `initEvent`, and the two copies must stay in step.
     */
    override fun initView() {
        initEvent()
        initLoadSir(binding.root.findViewById(R.id.unionHomeRoot))
        bannerType =
            when(SPHelper.getCatOrDog()){
                UnionGroupTypeOp.CAT.typeId -> BannerOp.UNION_CAT.type
                UnionGroupTypeOp.DOG.typeId -> BannerOp.UNION_DOG.type
                else -> BannerOp.UNION_RECOMMEND.type
            }
        // banner
        banner.apply {
            setAdapter(BannerNetAdapter())
            setLifecycleRegistry(lifecycle)
        }
    }

    override fun initLazy() {
        // Reads the `lateinit` `bannerType`. If this ran before `initView` assigned it, Kotlin
        // would throw `UninitializedPropertyAccessException`.
        mViewModel.requestUnionHome(bannerType)
    }

    override fun initResume() {
        ImmersionBar.with(this,false).run {
            fitsSystemWindows(true)
            statusBarColor(R.color.white)
            statusBarDarkFont(true,.2f)
            keyboardEnable(true)
            init()
        }
    }

    override fun startObserve() {
        // 注册UI 事件
        mViewModel.unionHome.observe(this, Observer { bean ->
            setBannerData(bean.bannerList)
            initVp(bean.unionTypeList)
        })
        // `isNoNetwork` on the error value picks which of the two error states is shown.
        mViewModel.unionHomeError.observe(this, Observer {
            if (isNoNetwork(it)) {
                showNoNetwork()
            } else {
                showApiError()
            }
        })
    }

    override fun loadErrorClick() {
        // Retry repeats the request with whatever banner type is current, including one changed by
        // the bus event.
        mViewModel.requestUnionHome(bannerType)
    }

    override fun onClick() {
        // 搜索框
        binding.root.findViewById<View>(R.id.unionHomeSearch).invoke {
            ARouter.getInstance().build("/common/goodsSearch").navigation()
        }
    }

    private fun initEvent(){
        // 标识猫，狗
        LiveEventBus.get("chooseCatOrDog", String::class.java).observe(this){
            // The event payload is ignored and the choice is read again from `SPHelper`, so the
            // sender must store the new value before posting. Only `bannerType` changes, and a new
            // `requestUnionHome` is sent.
            bannerType =
                when(SPHelper.getCatOrDog()){
                    UnionGroupTypeOp.CAT.typeId -> BannerOp.UNION_CAT.type
                    UnionGroupTypeOp.DOG.typeId -> BannerOp.UNION_DOG.type
                    else -> BannerOp.UNION_RECOMMEND.type
                }
            mViewModel.requestUnionHome(bannerType)
        }
    }

    /**
     * A fixed "好物推荐" tab always comes first, then one tab per group. Fragments and titles line up
     * by index: with two groups, both lists hold three entries, and group 0 sits at index 1.
     */
    private fun initVp(unionTypeList: List<UnionTypeBean>) {
        if (unionTypeList.isNotEmpty()) {
            val fragmentList = ArrayList<Fragment>()
            val tabTitleList = ArrayList<String>()
            fragmentList.add(UnionWellFragment.create())
            tabTitleList.add("好物推荐")
            // Titles are added in the same order that `forEach` below adds fragments, which keeps
            // tab i matched to page i.
            tabTitleList.addAll(unionTypeList.map { it.promotionGoodsGroupName })
            unionTypeList.forEach {
                fragmentList.add(UnionGoodsFragment.newInstance(it.promotionGoodsGroupId, true))
            }
            initClipTabAndVp2(this, fragmentList, tabTitleList, binding.unionHomeTab, binding.unionHomeVp, false)
            showApiSuccess()
        } else {
            showApiEmpty()
        }
    }

    private fun setBannerData(bannerList: List<CommonBannerBean>) {

        if (bannerList.isNotEmpty()) {
            banner.visible()
            val mBannerList = bannerList.map {
                BannerEntity(
                    it.bannerUrl,
                    it.bannerCopywritingUrl,
                    it.bannerDescription
                )
            }.toList()
            // The listener captures this call's `mBannerList`, so `position` indexes the list most
            // recently passed to `create`. The tracking call reads `bannerType` at click time, not
            // at load time.
            banner.setOnPageClickListener { _, position ->
                RouteMapperUtil.routeMapper(mBannerList[position].url, mBannerList[position].title)
                TrackManager.instance.clickBanner(BannerOp.typeOf(bannerType), mBannerList[position].title)
            }
            banner.create(mBannerList)
        } else {
            banner.gone()
        }
    }

     /**
      * Named companion, so Kotlin callers write `UnionHomeFragment.newInstance()`.
      */
     companion object Factory{
         fun newInstance() = UnionHomeFragment()
     }
}

package com.zalreren.common.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.zalreren.common.R
import com.zalreren.common.databinding.ActivityGoodsBinding
import com.zalreren.common.entity.GoodsTypeBean
import com.zalreren.common.ui.fragment.GoodsFragment
import com.zalreren.common.vm.GoodsViewModel
import com.zalreren.common.vm.loadBanners
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.entity.CommonBannerBean
import com.zalreren.pethelper.op.BannerOp
import com.zalreren.pethelper.track.TrackManager
import com.zalreren.pethelper.util.RouteMapperUtil
import com.zalreren.pethelper.util.ext.getDp2pxToInt
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.initClipTabAndVp2
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.view.banner.BannerEntity
import com.zalreren.pethelper.view.banner.BannerNetAdapter
import com.zhpan.bannerview.BannerViewPager

@Route(path = "/common/goodsList")
class GoodsActivity : BaseActivity<ActivityGoodsBinding,GoodsViewModel>()  {

    private val bannerView: BannerViewPager<BannerEntity> by lazy {
        findViewById(R.id.goodsBanner)
    }

    private fun setupBanner() {
        bannerView.run {
            setAdapter(BannerNetAdapter())
            setLifecycleRegistry(lifecycle)
            setRoundCorner(getDp2pxToInt(5))
        }
    }

    private fun setupTabs(list: List<GoodsTypeBean>) {
        val fragments = ArrayList<GoodsFragment>()
        val widgets = mutableListOf<String>()

        /**
         * 全部
         */
        widgets.add("全部")
        // The leading "全部" tab uses an empty category id, so tab i+1 matches list[i]. Titles and
        // fragments are added in the same order and must stay paired.
        fragments.add(GoodsFragment.newInstance(""))


        list.forEach {
            fragments.add(GoodsFragment.newInstance(it.goodsCategoryId))
            widgets.add(it.goodsCategoryName)
        }
        initClipTabAndVp2(
            this,
            fragments,
            widgets,
            binding.goodsTab,
            binding.goodsVp,
            false
        )
    }

    private fun showBanners(list:List<CommonBannerBean>){
        binding.run {
            // An empty banner list hides the banner instead of creating it with no pages.
            if (list.isNotEmpty()){
                bannerView.visible()

                val newBanners = list.map {
                    BannerEntity(
                        it.bannerUrl,
                        it.bannerCopywritingUrl,
                        it.bannerDescription
                    )
                }.toList()

                // The listener captures this newBanners, so position indexes the same list passed
                // to create below.
                bannerView.setOnPageClickListener { _, position ->
                    RouteMapperUtil.routeMapper(newBanners[position].url, newBanners[position].title)
                    TrackManager.instance.clickBanner(
                        BannerOp.typeOf(BannerOp.SCORE_GOODS.type),
                        newBanners[position].title
                    )
                }

                bannerView.create(newBanners)

            }else{
                bannerView.gone()
            }
        }

    }



    override fun initData() {
        mViewModel.loadBanners(BannerOp.SCORE_GOODS)
        mViewModel.getGoodsType()
    }

    override fun initView() {
        initLoadSir(
            binding.goodsRoot
        )
        setupBanner()
    }

    /**
     * Retry reloads only the goods types. A banner failure just hides the banner and never shows
     * the error page.
     */
    override fun loadErrorClick() {
        mViewModel.getGoodsType()
    }

    override fun startObserve() {
        mViewModel.run {
            /**
             * 加载Banner数据
             */
            bannerList.observe(this@GoodsActivity){
                showBanners(it)
            }

            bannerError.observe(this@GoodsActivity){
                bannerView.gone()
            }

            /**
             * 加载商品分类
             */
            goodsTypeList.observe(this@GoodsActivity){
                // The tabs are rebuilt from the full list each time goodsTypeList emits, and then
                // the success state is shown.
                setupTabs(it)
                showApiSuccess()
            }

            goodsTypeError.observe(this@GoodsActivity){
                if (isNoNetwork(it)){
                    showNoNetwork()
                }else{
                    showApiError()
                }
            }
        }
    }

    /**
     * 获取当前Activity的标记
     */
    override fun getFlag(): String = "31"



    /**
     * 指定当前Activity的ViewModel对象
     */
    override fun providerVMClass() = GoodsViewModel::class.java


}

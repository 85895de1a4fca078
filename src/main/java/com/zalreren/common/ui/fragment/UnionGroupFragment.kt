/*
 * Shows a goods-group page made of a header, which holds a banner and a category grid, above a
 * list of goods groups, all filled from one view-model request. initView must run first: it
 * derives bannerType from groupType and builds the header and list, and initLazy, the retry
 * listener and loadErrorClick all read that lateinit field when they call requestUnionGroup with
 * the same arguments. startObserve passes each result to setBannerData and then to setGoodsData
 * before showing the success state. An error shows either the no-network state or the generic
 * error state.
 */
package com.zalreren.common.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.launcher.ARouter
import com.zalreren.common.R
import com.zalreren.common.databinding.FragmentUnionGroupBinding
import com.zalreren.common.databinding.HeadUnionGroupBinding
import com.zalreren.common.entity.UnionGroupBean
import com.zalreren.common.ui.adapter.UnionGroupAdapter
import com.zalreren.common.vm.UnionGoodsViewModel
import com.zalreren.pethelper.base.BaseFragment
import com.zalreren.pethelper.entity.CommonBannerBean
import com.zalreren.pethelper.op.BannerOp
import com.zalreren.pethelper.op.UnionGroupTypeOp
import com.zalreren.pethelper.track.TrackManager
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.RouteMapperUtil
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.addOnRetryListener
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.safeSubList
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.view.banner.BannerEntity
import com.zalreren.pethelper.view.banner.BannerNetAdapter
import com.zhpan.bannerview.BannerViewPager
import rxhttp.wrapper.cahce.CacheMode

class UnionGroupFragment : BaseFragment<FragmentUnionGroupBinding, UnionGoodsViewModel>() {

    /**
     * 类别
     */
    private val groupType: String by lazy {
        // Read once, on first access, from the arguments that newInstance stores; a missing bundle
        // or key gives an empty string.
        arguments?.getString(TYPE, "") ?: ""
    }

    private val isFromRecommendGoods: Boolean by lazy {
        arguments?.getBoolean(FROM_RECOMMEND_GOODS, false) ?: false
    }

    private val adapterGroup: UnionGroupAdapter by lazy {
        UnionGroupAdapter(isFromRecommendGoods)
    }

    /**
     * Inflated against the RecyclerView's parent so it gets proper layout params, but not attached
     * (false), because initRv adds it as an adapter header; touching it before binding exists
     * would fail.
     */
    private val headBinding: HeadUnionGroupBinding by lazy {
        val parent = binding.unionGroupRv.parent as ViewGroup
        HeadUnionGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }
    private val banner by lazy { headBinding.root.findViewById<BannerViewPager<BannerEntity>>(R.id.unionGroupBanner) }

    /**
     * banner的数据类型
     */
    private lateinit var bannerType: String

    override fun initLazy() {
        mViewModel.requestUnionGroup(
            groupType,
            bannerType,
            isFromRecommendGoods,
            CacheMode.READ_CACHE_FAILED_REQUEST_NETWORK
        )
    }

    override fun initView() {
        initLoadSir(binding.unionGroupRoot)
        // Must be assigned before initLazy or any retry runs, since reading an unassigned lateinit
        // property throws; CAT and DOG get their own banner types, and every other group type uses
        // the recommend banner.
        bannerType = when (groupType) {
            UnionGroupTypeOp.CAT.typeId -> BannerOp.UNION_CAT.type
            UnionGroupTypeOp.DOG.typeId -> BannerOp.UNION_DOG.type
            else -> BannerOp.UNION_RECOMMEND.type
        }
        initHeadView()
        initRv()
    }

    private fun initHeadView() {
        //设置轮播适配器
        banner.setAdapter(BannerNetAdapter())
            .setLifecycleRegistry(lifecycle)
        // The grid's page indicator is shown only on the recommend page.
        headBinding.unionGroupPage
            .setPointIsShow(groupType == UnionGroupTypeOp.RECOMMEND.typeId)
            .show()
    }

    private fun initRv() {
        binding.unionGroupRv
            .linearLayoutVertical()
            .bindAdapter(adapterGroup)
            .addOnRetryListener {
                mViewModel.requestUnionGroup(
                    groupType,
                    bannerType,
                    isFromRecommendGoods,
                    CacheMode.READ_CACHE_FAILED_REQUEST_NETWORK
                )
            }
        // The header root is added once here; setGoodsData later only changes its contents.
        adapterGroup.addHeaderView(headBinding.root)
    }

    private fun setBannerData(list: List<CommonBannerBean>) {
        // An empty banner list hides the banner view instead of leaving an empty carousel.
        if (list.isNotEmpty()) {
            //出现轮播效果
            banner.visible()
            // The click listener indexes this same list, so a page position maps straight to its
            // entity's url and title.
            val bannerEntities = list.map {
                BannerEntity(it.bannerUrl, it.bannerCopywritingUrl, it.bannerDescription)
            }
            //绑定数据
            banner.setOnPageClickListener { _, position ->
                RouteMapperUtil.routeMapper(bannerEntities[position].url, bannerEntities[position].title)
                // The click is tracked after routing, using the banner type chosen in initView.
                TrackManager
                    .instance
                    .clickBanner(BannerOp.typeOf(bannerType), bannerEntities[position].title)
            }
                .create(bannerEntities)
        } else {
            banner.gone()
        }
    }

    private fun setGoodsData(list: List<UnionGroupBean>) {
        // The grid and the list get different data: the list always gets at most the first 7
        // groups, while the grid gets every group on the recommend page and, on other pages, at
        // most 7 plus a "more" cell, so 10 groups give 8 cells and 3 give 4.
        if (list.isNotEmpty()) {
            //其他：取前7添加更多数据
            val unionGroupList = if (groupType != UnionGroupTypeOp.RECOMMEND.typeId) {
                list.safeSubList(0, 7).also { it.add(UnionGroupBean(isMore = true)) }
            } else {
                list.toMutableList()
            }
            // The cell count must match unionGroupList, because both callbacks use the cell index
            // i to look up an item there.
            headBinding.unionGroupPage
                .setDataAllCount(unionGroupList.size)
                .setImageTextLoaderInterface { imageView, textView, i ->
                    if (unionGroupList[i].isMore) {
                        imageView.setImageResource(R.mipmap.ic_union_shop_more)
                        textView.text = "更多"
                    } else {
                        ImageLoader.loadCorner(rootActivity, unionGroupList[i].categoryImage, imageView)
                        textView.text = unionGroupList[i].categoryName
                    }
                }
                .setGridItemClickListener { i ->
                    val item = unionGroupList[i]
                    // The "more" cell opens the category list for this group type; any other cell
                    // opens the goods page with that category's id and name.
                    if (item.isMore) {
                        //进入更多
                        ARouter.getInstance().build("/common/unionGoodsCategoryList")
                            .withBoolean(
                                "isFromRecommendGoods",
                                isFromRecommendGoods
                            )
                            .withString("unionGoodsCategoryType", groupType)
                            .navigation()
                    } else {
                        ARouter.getInstance().build("/common/unionGoods")
                            .withBoolean(
                                "isFromRecommendGoods",
                                isFromRecommendGoods
                            )
                            .withString(
                                "unionGoodsCategoryId",
                                item.categoryId
                            )
                            .withString(
                                "unionGoodsCategoryName",
                                item.categoryName
                            ).navigation()
                    }
                }
                .show()

            //构造adapter数据
            adapterGroup.setList(list.safeSubList(0, 7))
        } else {
            // With no groups the list shows its no-data view, and the header grid is left as it
            // was.
            adapterGroup.setNoDataView()
        }
    }

    override fun startObserve() {
        // On success the banner is set first, then the groups, and only then the success state is
        // shown.
        mViewModel.unionAssemble.observe(this, {
            setBannerData(it.bannerList)
            setGoodsData(it.unionGroupList)
            showApiSuccess()
        })
        mViewModel.unionAssembleError.observe(this, {
            //判断网络情况
            if (isNoNetwork(it)) {
                showNoNetwork()
            } else {
                showApiError()
            }
        })
    }

    override fun onClick() {
        //点击搜索
        headBinding.unionGroupSearch.invoke {
            ARouter.getInstance().build("/common/goodsSearch").navigation()
        }
    }

    /**
     * Repeats the initLazy request with the same cache-then-network mode.
     */
    override fun loadErrorClick() {
        mViewModel.requestUnionGroup(
            groupType,
            bannerType,
            isFromRecommendGoods,
            CacheMode.READ_CACHE_FAILED_REQUEST_NETWORK
        )
    }

    override fun providerVMClass(): Class<UnionGoodsViewModel> = UnionGoodsViewModel::class.java

    /**
     * 界面管理类
     */
    companion object UnionGroupFragmentFactory {
        private const val TYPE = "UnionGroupFragment_Type"
        private const val FROM_RECOMMEND_GOODS = "UnionGroupFragment_From_Recommend_Goods"

        /**
         * Both values travel in the arguments bundle, so the lazy fields above can read them back
         * after the fragment is recreated; isFromRecommendGoods defaults to false.
         */
        fun newInstance(type: String, isFromRecommendGoods: Boolean = false) = UnionGroupFragment().apply {
            arguments = bundleOf(
                TYPE to type,
                FROM_RECOMMEND_GOODS to isFromRecommendGoods
            )
        }
    }
}

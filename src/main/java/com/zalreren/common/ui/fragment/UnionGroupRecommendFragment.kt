/*
 * A fragment that shows a banner carousel above a tab strip with paged content, whose first page
 * is a fixed well-goods page and whose later pages each show one goods category. newInstance
 * stores the type and the recommend flag in the arguments, which are read lazily. initView must
 * run before initLazy or loadErrorClick, because both read the lateinit bannerType that initView
 * derives from groupType. Results flow from the view model's LiveData through startObserve:
 * assembled data feeds both setBannerData and initVp, and a bare group list only rebuilds the
 * tabs. Failures from either source switch the page to a no-network or generic error state.
 */
package com.zalreren.common.ui.fragment

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalreren.common.R
import com.zalreren.common.databinding.FragmentUnionGroupRecommendBinding
import com.zalreren.common.entity.UnionGroupBean
import com.zalreren.common.vm.UnionGoodsViewModel
import com.zalreren.pethelper.base.BaseFragment
import com.zalreren.pethelper.entity.CommonBannerBean
import com.zalreren.pethelper.op.BannerOp
import com.zalreren.pethelper.op.UnionGroupTypeOp
import com.zalreren.pethelper.track.TrackManager
import com.zalreren.pethelper.util.RouteMapperUtil
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ext.initClipTabAndVp2
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.view.banner.BannerEntity
import com.zalreren.pethelper.view.banner.BannerNetAdapter
import com.zhpan.bannerview.BannerViewPager

/**
 * 联盟推荐
 */
class UnionGroupRecommendFragment :
    BaseFragment<FragmentUnionGroupRecommendBinding, UnionGoodsViewModel>() {

    companion object {
        private const val TYPE =
            "UnionGroupRecommendFragment_Type"

        private const val FROM_RECOMMEND_GOODS =
            "UnionGroupRecommendFragment_From_Recommend_Goods"

        /**
         * isFromRecommendGoods defaults to false, and both values go into the arguments bundle so
         * that the lazy properties can read them back.
         */
        fun newInstance(type: String, isFromRecommendGoods: Boolean = false): UnionGroupRecommendFragment {
            return UnionGroupRecommendFragment().apply {
                arguments = bundleOf(
                    TYPE to type,
                    FROM_RECOMMEND_GOODS to isFromRecommendGoods
                )
            }
        }
    }
    override fun providerVMClass() = UnionGoodsViewModel::class.java

    /**
     * A missing type becomes an empty string, which falls to the else branch in initView and
     * selects the recommend banner type.
     */
    private val groupType: String by lazy { arguments?.getString(TYPE, "") ?: "" }

    private val isFromRecommendGoods: Boolean by lazy {
        arguments?.getBoolean(FROM_RECOMMEND_GOODS, false) ?: false
    }

    private val banner: BannerViewPager<BannerEntity> by lazy {
        binding.root.findViewById(R.id.unionRecommendBanner)
    }

    /**
     * Assigned only in initView, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bannerType: String

    override fun initLazy() {
        mViewModel.fetchUnionGroups(groupType, bannerType, isFromRecommendGoods)
    }

    private fun initEvent() {
        // The event payload is ignored, and the reload uses the cat-or-dog choice stored in
        // SPHelper.
        LiveEventBus.get("chooseCatOrDog", String::class.java).observe(this) {
            mViewModel.getUnionRecommend(SPHelper.getCatOrDog(), isFromRecommendGoods)
        }
    }

    private fun initVp(list: List<UnionGroupBean>) {
        binding.apply {
            if (list.isNotEmpty()) {
                // fragList and titles must stay index-aligned. The extra page takes index 0, so
                // category i sits at tab i+1; for example, two categories give three tabs.
                val fragList = ArrayList<Fragment>()
                val titles = ArrayList<String>()
                // 添加一个好物推荐
                fragList.add(UnionWellFragment.newInstance())
                titles.add("好物推荐")
                titles.addAll(list.map {
                    it.categoryName
                })
                list.forEach {
                    fragList.add(UnionGoodsFragment.newInstance(it.categoryId))
                }
                initClipTabAndVp2(fragList, titles, unionRecommendTab, unionRecommendVp, false)
                showApiSuccess()
            } else {
                // An empty list shows the empty state without clearing tabs that were built
                // earlier.
                showApiEmpty()
            }
        }
    }

    private fun setBannerData(list: List<CommonBannerBean>) {
        if (list.isNotEmpty()) {
            banner.visible()
            val listData = list.map {
                BannerEntity(
                    it.bannerUrl,
                    it.bannerCopywritingUrl,
                    it.bannerDescription,
                )
            }.toList()
            // The click handler reads listData from this call, so each new banner list replaces
            // what a click at a given position routes to and tracks.
            banner.setOnPageClickListener { _, position ->
                RouteMapperUtil.routeMapper(listData[position].url, listData[position].title)
                // 埋点
                TrackManager.getInstance()
                    .clickBanner(BannerOp.typeOf(bannerType), listData[position].title)
            }
            banner.create(listData)
        } else {
            // An empty list hides the banner instead of showing an empty carousel.
            banner.gone()
        }
    }

    override fun initView() {
        initEvent()

        initLoadSir(binding.unionRecommendRoot)

        // 根据不同的type，给banner不同的type
        bannerType = when (groupType) {
            UnionGroupTypeOp.DOG.typeId -> BannerOp.UNION_DOG.type
            UnionGroupTypeOp.CAT.typeId -> BannerOp.UNION_CAT.type
            else -> BannerOp.UNION_RECOMMEND.type
        }

        // banner
        banner.setAdapter(BannerNetAdapter())
        // This ties the banner to the fragment's lifecycle.
        banner.setLifecycleRegistry(lifecycle)
    }

    override fun onClick() {
        binding.apply {
            /**
             * 点击搜索框
             */
            mSearch.invoke {
                ARouter.getInstance().build("/common/goodsSearch").navigation()
            }
        }
    }

    override fun startObserve() {
        mViewModel.apply {
            getUnionAssemble().observe(this@UnionGroupRecommendFragment) {
                setBannerData(it.bannerList)
                initVp(it.unionGroupList)
            }
            getUnionAssembleError().observe(this@UnionGroupRecommendFragment) {
                // The same isNoNetwork check is used for both error streams, so assembled and
                // plain loads fail the same way.
                if (isNoNetwork(it)) {
                    showNoNetwork()
                } else {
                    showApiError()
                }
            }

            // 不要banner
            getUnionGroupList().observe(this@UnionGroupRecommendFragment) {
                // This path never touches the banner, so a banner set by an earlier assembled load
                // stays visible.
                initVp(it)
            }
            getUnionGroupError().observe(this@UnionGroupRecommendFragment) {
                if (isNoNetwork(it)) {
                    showNoNetwork()
                } else {
                    showApiError()
                }
            }

        }
    }

    override fun loadErrorClick() {
        // The retry repeats the first fetch with the same three arguments.
        mViewModel.fetchUnionGroups(groupType, bannerType, isFromRecommendGoods)
    }

}

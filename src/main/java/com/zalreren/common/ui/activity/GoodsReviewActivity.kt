/*
 * Shows a review page for one product: the SKU id from the intent drives a chain of view model
 * requests, and LiveData observers render each answer. The brand response fills the brand header
 * and SKU list and selects the matching SKU; binding that SKU asks for secondary data, a compare
 * list plus the first page of posts. Further pages come from load-more on the post grid. The
 * fields page and hasMore are shared by appendPosts, onLoadMore and the observers. Like changes on
 * posts are matched to grid items through the "refreshPostLike" bus channel.
 */
package com.zalreren.common.ui.activity

import android.text.method.LinkMovementMethod
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalreren.common.R
import com.zalreren.common.databinding.ActivityGoodsReviewBinding
import com.zalreren.common.entity.LikeRefreshEntity
import com.zalreren.common.entity.UnionGoodsBrandBean
import com.zalreren.common.entity.UnionGoodsSkuBean
import com.zalreren.common.ui.adapter.StaggerAdapter
import com.zalreren.common.ui.adapter.UnionGoodsCompareAdapter
import com.zalreren.common.ui.adapter.UnionGoodsIngredientAdapter
import com.zalreren.common.ui.adapter.UnionGoodsSkuAdapter
import com.zalreren.common.vm.UnionGoodsViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.constant.TipsConstants
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.PreviewUtil
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.TextUtil
import com.zalreren.pethelper.util.ViewUtil
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.addOnLoadMoreListener
import com.zalreren.pethelper.util.ext.addOnRetryListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindItemDecoration
import com.zalreren.pethelper.util.ext.bindVerticalSpaceItemDecoration
import com.zalreren.pethelper.util.ext.flowLayoutManager
import com.zalreren.pethelper.util.ext.dp2pxToInt
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.loadMoreComplete
import com.zalreren.pethelper.util.ext.loadMoreEnd
import com.zalreren.pethelper.util.ext.loadMoreFail
import com.zalreren.pethelper.util.ext.screenWidth
import com.zalreren.pethelper.util.ext.setErrorView
import com.zalreren.pethelper.util.ext.setKeywordContent
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.setNoNetworkView
import com.zalreren.pethelper.util.ext.staggeredGridLayoutManager
import com.zalreren.pethelper.util.ext.toast
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.util.ext.isNoNetwork
import com.zalreren.pethelper.util.union.IUnionOperatorInterface
import com.zalreren.pethelper.util.union.UnionFactory
import com.zalreren.pethelper.view.decoration.GridSpaceItemDecoration
import android.text.TextPaint
import android.text.style.ClickableSpan

/**
 * Route under which other screens open this page; they pass the SKU id as the string extra
 * "unionGoodsSkuId".
 */
@Route(path = "/common/unionGoodsReview")
class GoodsReviewActivity : BaseActivity<ActivityGoodsReviewBinding, UnionGoodsViewModel>(), OnLoadMoreListener {

    private val skuAdapter by lazy { UnionGoodsSkuAdapter() }

    private val ingredientAdapter by lazy { UnionGoodsIngredientAdapter() }

    private val compareAdapter by lazy { UnionGoodsCompareAdapter() }

    private val recommendAdapter by lazy { StaggerAdapter() }

    /**
     * Resolves to an empty string when there is no intent or no extra. Every request on this page
     * uses it, and bindBrand uses it to pick the initially selected SKU.
     */
    private val skuId by lazy { intent?.getStringExtra("unionGoodsSkuId") ?: "" }

    /**
     * Stays empty until bindBrand runs, so getExtraParameter reports an empty "id" before the
     * brand response arrives.
     */
    private var brandId = ""

    /**
     * -1 means no SKU is selected yet; the value is passed to updateSelected as the previous
     * selection.
     */
    private var selectedIndex = -1

    /**
     * Keeps the fade animations from restarting on every scroll event; they run only when the
     * scroll position crosses the threshold.
     */
    private var isTitleShown = false

    /**
     * The page number the next appended batch belongs to; page 1 replaces the grid, later pages
     * append.
     */
    private var page = 1

    /**
     * Decides whether a load-more request goes out and whether a feed error is shown in the footer
     * or as a full error view.
     */
    private var hasMore = false

    /**
     * Sent together with postId on the bus once postLiked fires.
     */
    private var likeStatus = 0

    private var postId = ""

    override fun getFlag(): String {
        return "72"
    }

    override fun providerVMClass(): Class<UnionGoodsViewModel> {
        return UnionGoodsViewModel::class.java
    }

    override fun useImmersionBar(): Boolean {
        return false
    }

    /**
     * Extra parameters handed to the base class; the brand id is empty until the brand response is
     * bound.
     */
    override fun getExtraParameter(): MutableMap<String, String> {
        return mutableMapOf("id" to brandId)
    }

    override fun initData() {
        // Starts the chain: SKU list, then brand binding, then secondary data.
        mViewModel.getUnionGoodsSkuList(skuId)

    }

    override fun initView() {
        observeLikeRefresh()

        // The title bar is set as the status bar's title view, and the status bar gets dark icons.
        val bar = ImmersionBar.with(this, false)
        bar.titleBar(binding.bar)
            .statusBarDarkFont(true, 0.2f)
            .init()

        // Registers the root as the area for loading, empty and error states; a tap on the error
        // state calls loadErrorClick.
        initLoadSir(binding.reviewRoot)
        // Sized before any image loads, so updateTitleAlpha can rely on the image height.
        resizeImage()
        initSkuRv()
        initIngredientRv()
        initCompareRv()
        initRecommendRv()

        binding.scroll.apply {
            setOnVerticalScrollChangeListener { v, scrollY, oldScrollX, oldScrollY ->
                updateTitleAlpha(scrollY)
            }
        }
    }

    /**
     * A retry repeats only the first request; everything else follows from its answer.
     */
    override fun loadErrorClick() {
        mViewModel.getUnionGoodsSkuList(skuId)
    }

    override fun onClick() {
        binding.back.invoke {
            onBackPressed()
        }

        binding.barBack.invoke {
            onBackPressed()
        }

        // Opens the goods list in compare mode for the same SKU id.
        binding.compareMore.invoke {
            ARouter.getInstance()
                .build("/common/unionGoodsList")
                .withBoolean("isUnionCompare", true)
                .withString("unionGoodsSkuId", skuId)
                .navigation()
        }
    }

    override fun startObserve() {
        mViewModel.goodsBrand.observe(this) {
            bindBrand(it)
        }
        // Any brand failure replaces the whole page with the no-network view or the API error
        // view.
        mViewModel.goodsBrandError.observe(this) {
            if (isNoNetwork(it)) showNoNetwork()
            else showApiError()
        }
        mViewModel.reviewSecondary.observe(this) {
            // The compare section is hidden when the list is empty.
            if (it.unionGoodsCompareList.isNotEmpty()) {
                binding.compareRoot.visible()
                compareAdapter.setList(it.unionGoodsCompareList)
            } else {
                binding.compareRoot.gone()
            }

            // An empty first page means no more pages. The success state is shown only here, so
            // the page stays loading until the secondary data arrives.
            hasMore = it.unionGoodsPostList.isNotEmpty()
            appendPosts(it.unionGoodsPostList)

            showApiSuccess()
        }
        mViewModel.postFeedPage.observe(this) {
            // Evaluated before appendPosts, which increments page. For example, with pages = 3 and
            // page = 2, hasMore is true and page becomes 3. The next response then gives 3 < 3,
            // false, so page stays 3 and the next scroll ends loading.
            hasMore = page < it.pages
            appendPosts(it.records)
        }
        mViewModel.postFeedError.observe(this) {
            // While more pages are expected, the error only marks the footer as failed. Otherwise
            // the grid is replaced by the no-network view or the error view, whose retry resets to
            // page 1.
            if (hasMore) recommendAdapter.loadMoreFail()
            else {
                if (isNoNetwork(it)) recommendAdapter.setNoNetworkView()
                else recommendAdapter.setErrorView()
            }
        }
        mViewModel.postLiked.observe(this) {
            // Posts on the same channel that observeLikeRefresh listens to, so this page's own
            // grid also refreshes.
            LiveEventBus.get("refreshPostLike", LikeRefreshEntity::class.java).post(LikeRefreshEntity(postId, likeStatus))
        }
    }

    override fun onLoadMore() {
        // Requests the current page value, which appendPosts has already advanced past the last
        // loaded page.
        if (hasMore) mViewModel.getUnionGoodsPost(page, skuId)
        else recommendAdapter.loadMoreEnd()
    }

    /**
     * 跳转指定渠道
     */
    private fun openGoodsLink(link: String, goodsSource: String) {
        // A blank link does nothing. The factory result is nullable, and a null result means no
        // jump and no dialog.
        if (link.isNotBlank()) {
            val union = UnionFactory.createIUnion(goodsSource, object : IUnionOperatorInterface {
                override fun dismiss() {
                    dismissLoadingDialog()
                }

                override fun showDialog() {
                    showLoadingDialog()
                }

                override fun showMsg(msg: String) {
                    toast(msg)
                }

            })
            union?.jump(link, this)
        }
    }

    /**
     * 根据滚动画渐变显示不同标题
     */
    private fun updateTitleAlpha(scrollY: Int) {
        // The threshold is half the image height. The image is square at screen width, so on a
        // 1080 px wide screen the bar fades in after 540 px of scroll.
        if (scrollY >= binding.image.height / 2) {
            if (!isTitleShown) {
                ViewUtil.startAlphaAnimation(binding.bar, View.VISIBLE)
                ViewUtil.startAlphaAnimation(binding.barBack, View.VISIBLE)
                ViewUtil.startAlphaAnimation(binding.back, View.INVISIBLE)
                ViewUtil.startAlphaAnimation(binding.barTitle, View.VISIBLE)
                isTitleShown = true
            }
        } else if (isTitleShown) {
            ViewUtil.startAlphaAnimation(binding.bar, View.INVISIBLE)
            ViewUtil.startAlphaAnimation(binding.barBack, View.INVISIBLE)
            ViewUtil.startAlphaAnimation(binding.back, View.VISIBLE)
            ViewUtil.startAlphaAnimation(binding.barTitle, View.INVISIBLE)
            isTitleShown = false
        }
    }

    /**
     * Makes the header image a square as wide as the screen.
     */
    private fun resizeImage() {
        val params = binding.image.layoutParams
        params.width = screenWidth
        params.height = screenWidth
        binding.image.layoutParams = params
    }

    private fun initSkuRv() {
        binding.skuRv.flowLayoutManager()
            .bindAdapter(skuAdapter)
            .addOnItemClickListener { adapter, view, position ->
                if (selectedIndex != position) {
                    skuAdapter.updateSelected(selectedIndex, position)

                    bindSku(skuAdapter.data[position])

                    selectedIndex = position
                }
            }
    }

    private fun initIngredientRv() {
        binding.ingredientRv.linearLayoutVertical()
            .bindAdapter(ingredientAdapter)
    }

    private fun initCompareRv() {
        binding.compareRv.linearLayoutVertical()
            .bindVerticalSpaceItemDecoration()
            .bindAdapter(compareAdapter)
            .addOnItemClickListener { adapter, view, position ->
                openGoodsLink(compareAdapter.data[position].goodsBuyLink, compareAdapter.data[position].goodsSource)
            }
    }

    private fun initRecommendRv() {
        // Two-column staggered grid with 6 dp spacing. This activity is the load-more listener, so
        // scrolling to the end calls onLoadMore.
        binding.recommendRv.staggeredGridLayoutManager(2)
            .bindItemDecoration(GridSpaceItemDecoration(6.dp2pxToInt))
            .bindAdapter(recommendAdapter)
            .addOnItemClickListener { adapter, view, position ->
                // 跳转帖子页面
                ARouter.getInstance()
                    .build(PublishOp.typeOf(recommendAdapter.data[position].postType).detailPath)
                    .withString("postId", recommendAdapter.data[position].postId)
                    .navigation()
            }.addOnLoadMoreListener(this)
            .addOnRetryListener {
                // Resetting to page 1 makes appendPosts replace the list instead of adding to it.
                page = 1
                mViewModel.getUnionGoodsPost(page, skuId)
            }

    }
    /**
     * 绑定品牌信息
     */
    private fun bindBrand(body: UnionGoodsBrandBean) {
        brandId = body.goodsBrandId

        binding.brandName.text = body.goodsBrandAlias
        if (body.goodsBrandManufactor.isNotBlank()) {
            binding.manufacturerRoot.visible()
            binding.manufacturer.text = body.goodsBrandManufactor
        } else {
            binding.manufacturerRoot.gone()
        }

        val sku = body.goodsSpecifications
        if (sku.isNotEmpty()) {
            // A provisional title from the first SKU; bindSku overwrites it when a SKU matches the
            // intent id.
            binding.barTitle.text = sku[0].skuName + "测评"
            binding.skuTitle.text = "规格（${sku.size}）"
            skuAdapter.setList(sku)

            // Marks the SKU whose id equals the intent id. If none matches, selectedIndex stays -1
            // and no SKU details or secondary data are requested.
            skuAdapter.data.forEachIndexed { index, unionGoodsSkuBean ->
                if (skuId == unionGoodsSkuBean.skuId) {
                    selectedIndex = index
                    unionGoodsSkuBean.isSelected = true
                    // The selected flag is set directly on the item, so a full refresh is needed
                    // for it to show.
                    skuAdapter.notifyDataSetChanged()
                    bindSku(unionGoodsSkuBean)
                }
            }
        } else {
            binding.barTitle.text = "商品测评"
        }
    }

    /**
     * 绑定商品
     */
    private fun bindSku(body: UnionGoodsSkuBean) {
        // The title, image and detail sections follow each SKU selection.
        binding.barTitle.text = body.skuName + "测评"

        ImageLoader.load(this, body.skuImg, binding.image)
        // Tapping the header image opens a preview of the same image URL.
        binding.image.invoke {
            with(PreviewUtil) { binding.image.singlePreview(body.skuImg) }
        }

        binding.name.setKeywordContent(body.skuName)

        // Each optional section is hidden when its field is blank or empty, so no empty heading
        // stays on screen.
        if (body.rawMaterials.isNotBlank()) {
            binding.rawRoot.visible()
            binding.raw.setKeywordContent(body.rawMaterials)
        } else {
            binding.rawRoot.gone()
        }

        if (body.componentList.isNotEmpty()) {
            binding.ingredientRoot.visible()
            ingredientAdapter.setList(body.componentList)

            // Without LinkMovementMethod the ClickableSpan below would not receive taps.
            binding.ingredientTip.movementMethod = LinkMovementMethod.getInstance()
            // Builds the tip text with a trailing clickable title in the primary color that opens
            // the explanation page.
            TextUtil.getBuilder("")
                .append(getString(R.string.union_goods_ingredient))
                .append("《成分分析说明》")
                .setForegroundColor(getCol(R.color.colorPrimary))
                .setClickSpan(IngredientExplainSpan())
                .into(binding.ingredientTip)
        } else {
            binding.ingredientRoot.gone()
        }

        if (body.additive.isNotBlank()) {
            binding.additiveRoot.visible()
            binding.additive.setKeywordContent(body.additive)
        } else {
            binding.additiveRoot.gone()
        }

        // Uses the intent SKU id, not the id of the SKU just bound; the answer lands in the
        // reviewSecondary observer.
        mViewModel.requestUnionReviewSecondary(skuId)
    }

    private fun appendPosts(records: List<PostDetailBean>) {
        // An empty response on page 1 shows the no-data view; on later pages the existing list is
        // left as it is.
        if (records.isEmpty()) {
            if (page == 1) recommendAdapter.setNoDataView()
        } else {
            if (page == 1) recommendAdapter.setList(records)
            else recommendAdapter.addData(records)
        }

        // Advances only while more pages exist, so onLoadMore requests the following page.
        if (hasMore) page++
        recommendAdapter.loadMoreComplete()
    }

    /**
     * 监听点赞->更新是否喜欢
     */
    private fun observeLikeRefresh() {
        // Bound to this activity's lifecycle. Each event updates the upvote state of every grid
        // item whose postId equals the event's targetId.
        LiveEventBus.get("refreshPostLike", LikeRefreshEntity::class.java)
            .observe(this) {
                it?.apply {
                    recommendAdapter.data.forEachIndexed { index, postDetailBean ->
                        if (this.targetId == postDetailBean.postId) {
                            recommendAdapter.updateUpvote(index, this.likeStatus)
                        }
                    }
                }
            }
    }

    /**
     * 成分分析说明
     */
    class IngredientExplainSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            // Opens the web page titled "成分分析说明", with the URL read from the stored tips under the
            // ingredient explanation key.
            ARouter.getInstance().build("/common/web")
                .withString("title", "成分分析说明")
                .withString("protocolUrl", SPHelper.getTip(TipsConstants.UNION_GOODS_INGREDIENT_EXPLAIN))
                .navigation()
        }

        override fun updateDrawState(ds: TextPaint) {
            // Turns off the default link underline, so only the foreground color marks the
            // clickable text.
            ds.isUnderlineText = false
        }
    }
}

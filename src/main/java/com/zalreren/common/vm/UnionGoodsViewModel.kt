/*
 * Exposes LiveData fields that screens observe and starts the network requests that fill them,
 * each public method launching one coroutine through the inherited launch. Many methods hand off
 * to helper functions or loader classes that receive this view model and write its fields. The
 * request* methods and getMoney instead build one composite entity from several private *Async
 * requests, awaiting them one at a time and posting the entity once at the end. Those *Async
 * helpers turn a failure into an empty list, empty bean or "0", so a composite entity is posted
 * with defaults rather than an error.
 */
package com.zalreren.common.vm

import androidx.lifecycle.MutableLiveData
import com.zalreren.common.entity.BalanceDetailBean
import com.zalreren.common.entity.BalanceRecordBean
import com.zalreren.common.entity.CompareEntity
import com.zalreren.common.entity.GoodsCommentBean
import com.zalreren.common.entity.MoneyEntity
import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.RebaseRecordBean
import com.zalreren.common.entity.SkuDetailSecondaryEntity
import com.zalreren.common.entity.SubscribeSkuBean
import com.zalreren.common.entity.UnionAssembleEntity
import com.zalreren.common.entity.UnionCategoryBean
import com.zalreren.common.entity.UnionGoodsBrandBean
import com.zalreren.common.entity.UnionGoodsSecondaryEntity
import com.zalreren.common.entity.UnionGoodsSkuBean
import com.zalreren.common.entity.UnionGoodsTypeBean
import com.zalreren.common.entity.UnionGroupBean
import com.zalreren.common.entity.UnionHomeEntity
import com.zalreren.common.entity.UnionReviewSecondaryEntity
import com.zalreren.common.entity.UnionTypeBean
import com.zalreren.common.entity.WithdrawalRecordBean
import com.zalreren.pethelper.constant.ApiConstants
import com.zalreren.pethelper.entity.CommonBannerBean
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.entity.UnionGoodsBean
import com.zalreren.pethelper.net.errorMsg
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.getGoodsCommentListMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import rxhttp.async
import rxhttp.awaitResult
import rxhttp.onErrorReturn
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.cahce.CacheMode
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse

/**
 * Every request runs inside launch from CommonViewModel, and every result is handed back only
 * through the LiveData fields below; no method returns data to its caller.
 */
class UnionGoodsViewModel : CommonViewModel() {

    /**
     * Fields come in pairs: a private MutableLiveData and a getter that returns that same object,
     * still typed as MutableLiveData. This is why the methods below can set values through the
     * public names, and observers can set them too.
     */
    private val _unionTypeList = MutableLiveData<List<UnionTypeBean>>()
    val unionTypeList get() = _unionTypeList

    /**
     * Receives the error message from getUnionHomeType, but only after all of its retries have
     * failed.
     */
    private val _homeErrorMsg = MutableLiveData<String>()
    val homeErrorMsg get() = _homeErrorMsg

    private val _unionGroupList = MutableLiveData<List<UnionGroupBean>>()
    val unionGroupList get() = _unionGroupList

    private val _unionGroupError = MutableLiveData<String>()
    val unionGroupError get() = _unionGroupError

    private val _goodsTypeList = MutableLiveData<List<UnionGoodsTypeBean>>()
    val goodsTypeList get() = _goodsTypeList

    private val _goodsTypeError = MutableLiveData<String>()
    val goodsTypeError get() = _goodsTypeError

    private val _unionGroupPage = MutableLiveData<PageBean<UnionGroupBean>>()
    val unionGroupPage get() = _unionGroupPage

    private val _unionGroupPageError = MutableLiveData<String>()
    val unionGroupPageError get() = _unionGroupPageError

    /**
     * Set by requestUnionHome with a banner list and a type list. A failure in either one shows up
     * only as an empty list inside the entity.
     */
    private val _unionHome = MutableLiveData<UnionHomeEntity>()
    val unionHome get() = _unionHome

    private val _unionHomeError = MutableLiveData<String>()
    val unionHomeError get() = _unionHomeError

    /**
     * Set by requestUnionGroup, which fills the entity the same way requestUnionHome does: banners
     * first, then groups.
     */
    private val _unionAssemble = MutableLiveData<UnionAssembleEntity>()
    val unionAssemble get() = _unionAssemble

    private val _unionAssembleError = MutableLiveData<String>()
    val unionAssembleError get() = _unionAssembleError

    /**
     * Set by requestUnionDetailSecondary. This field and the two below receive whole entities, and
     * their requests fall back to defaults instead of reporting failures.
     */
    private val _goodsSecondary = MutableLiveData<UnionGoodsSecondaryEntity>()
    val goodsSecondary get() = _goodsSecondary

    /**
     * Set by requestUnionReviewSecondary.
     */
    private val _reviewSecondary = MutableLiveData<UnionReviewSecondaryEntity>()
    val reviewSecondary get() = _reviewSecondary

    /**
     * Set by requestSkuDetailSecondary.
     */
    private val _skuDetailSecondary = MutableLiveData<SkuDetailSecondaryEntity>()
    val skuDetailSecondary get() = _skuDetailSecondary

    // 商品对比: the two SKUs of a compareId and the first comments of each
    val compareEntity = MutableLiveData<CompareEntity>()

    private val _goodsPage = MutableLiveData<PageBean<UnionGoodsBean>>()
    val goodsPage get() = _goodsPage

    private val _goodsPageError = MutableLiveData<String>()
    val goodsPageError get() = _goodsPageError

    private val _recommendGoodsPage = MutableLiveData<PageBean<UnionGoodsBean>>()
    val recommendGoodsPage get() = _recommendGoodsPage

    private val _recommendGoodsError = MutableLiveData<String>()
    val recommendGoodsError get() = _recommendGoodsError

    private val _goodsBean = MutableLiveData<UnionGoodsBean>()
    val goodsBean get() = _goodsBean

    private val _goodsBeanError = MutableLiveData<String>()
    val goodsBeanError get() = _goodsBeanError

    private val _goodsSku = MutableLiveData<UnionGoodsSkuBean>()
    val goodsSku get() = _goodsSku

    private val _goodsSkuError = MutableLiveData<String>()
    val goodsSkuError get() = _goodsSkuError

    private val _goodsSkuList = MutableLiveData<List<UnionGoodsSkuBean>>()
    val goodsSkuList get() = _goodsSkuList

    private val _goodsSkuListError = MutableLiveData<String>()
    val goodsSkuListError get() = _goodsSkuListError

    private val _goodsBrand = MutableLiveData<UnionGoodsBrandBean>()
    val goodsBrand get() = _goodsBrand

    private val _goodsBrandError = MutableLiveData<String>()
    val goodsBrandError get() = _goodsBrandError

    private val _actionSuccess = MutableLiveData<Boolean>()
    val actionSuccess get() = _actionSuccess

    private val _actionError = MutableLiveData<String>()
    val actionError get() = _actionError

    /**
     * Set by getMoney. Each of its three amounts falls back to "0", so getMoney writes no error
     * field.
     */
    private val _moneyEntity = MutableLiveData<MoneyEntity>()
    val moneyEntity get() = _moneyEntity

    private val _withdrawalRecordPage = MutableLiveData<PageBean<WithdrawalRecordBean>>()
    val withdrawalRecordPage get() = _withdrawalRecordPage

    private val _withdrawalRecordError = MutableLiveData<String>()
    val withdrawalRecordError get() = _withdrawalRecordError

    private val _rebaseRecordPage = MutableLiveData<PageBean<RebaseRecordBean>>()
    val rebaseRecordPage get() = _rebaseRecordPage

    private val _rebaseRecordError = MutableLiveData<String>()
    val rebaseRecordError get() = _rebaseRecordError

    private val _balanceRecordPage = MutableLiveData<PageBean<BalanceRecordBean>>()
    val balanceRecordPage get() = _balanceRecordPage

    private val _balanceRecordError = MutableLiveData<String>()
    val balanceRecordError get() = _balanceRecordError

    private val _balanceDetail = MutableLiveData<BalanceDetailBean>()
    val balanceDetail get() = _balanceDetail

    private val _balanceDetailError = MutableLiveData<String>()
    val balanceDetailError get() = _balanceDetailError

    private val _unionCategory = MutableLiveData<UnionCategoryBean>()
    val unionCategory get() = _unionCategory

    private val _unionCategoryError = MutableLiveData<String>()
    val unionCategoryError get() = _unionCategoryError

    private val _subscribePage = MutableLiveData<PageBean<SubscribeSkuBean>>()
    val subscribePage get() = _subscribePage

    private val _subscribeError = MutableLiveData<String>()
    val subscribeError get() = _subscribeError

    private val _subscribeSku = MutableLiveData<SubscribeSkuBean>()
    val subscribeSku get() = _subscribeSku

    private val _subscribeSkuError = MutableLiveData<String>()
    val subscribeSkuError get() = _subscribeSkuError

    private val _addedSubscribeSku = MutableLiveData<SubscribeSkuBean>()
    val addedSubscribeSku get() = _addedSubscribeSku

    private val _addedSubscribeSkuError = MutableLiveData<String>()
    val addedSubscribeSkuError get() = _addedSubscribeSkuError

    private val _updatedSubscribeSku = MutableLiveData<SubscribeSkuBean>()
    val updatedSubscribeSku get() = _updatedSubscribeSku

    private val _updatedSubscribeSkuError = MutableLiveData<String>()
    val updatedSubscribeSkuError get() = _updatedSubscribeSkuError

    private val _deleteSubscribeSuccess = MutableLiveData<Boolean>()
    val deleteSubscribeSuccess get() = _deleteSubscribeSuccess

    private val _deleteSubscribeError = MutableLiveData<String>()
    val deleteSubscribeError get() = _deleteSubscribeError

    /**
     * Receives the Int body returned by checkWechatRemind; a failure goes to wechatRemindError
     * instead.
     */
    private val _resultCode = MutableLiveData<Int>()
    val resultCode get() = _resultCode

    private val _wechatRemindError = MutableLiveData<String>()
    val wechatRemindError get() = _wechatRemindError

    //绑定联盟订单
    fun bindGoodsOrder(orderId: String) {
        // Inside launch the receiver is a CoroutineScope (getMoney passes this as one), so the
        // view model itself has to be named with this@UnionGoodsViewModel.
        this.launch {
            bindGoodsOrderRequest(orderId, this@UnionGoodsViewModel)
        }
    }

    //下单能赚的分类接口
    fun getUnionCategory(categoryId: String) {
        this.launch {
            UnionCategoryLoader(categoryId, this@UnionGoodsViewModel).load()
        }
    }

    //检查微信提醒
    fun checkWechatRemind() {
        this.launch {
            // There is no retry here: one attempt, and awaitResult wraps the outcome as a Result,
            // so a failure becomes a message in wechatRemindError instead of an exception.
            RxHttp.postJson("v3/user_mp_relate/check/wechat/remind")
                .toResponse<Int>()
                .awaitResult { resultCode.value = it }
                .onFailure { wechatRemindError.value = it.errorMsg }
        }
    }

    //查询联盟商品列表
    fun getUnionGoodsList(paramsMap: Map<String, String>) {
        this.launch {
            unionGoodsListRequest(paramsMap)
        }
    }

    //商品提现记录
    fun getWithdrawalRecord(paramsMap: Map<String, String>) {
        this.launch {
            withdrawalRecordRequest(paramsMap)
        }
    }

    //余额明细详情
    fun getBalanceDetail(id: String, type: String) {
        this.launch {
            balanceDetailRequest(id, type)
        }
    }

    fun getWellGoodsList(page: Int) {
        this.launch {
            wellGoodsListRequest(page)
        }
    }

    //商品类型
    fun getUnionGoodsType(type: String) {
        this.launch {
            loadUnionGoodsType(type, this@UnionGoodsViewModel)
        }
    }

    //推广收益记录
    fun getBalanceRecord(page: Int, typeId: String) {
        this.launch {
            balanceRecordRequest(page, typeId)
        }
    }

    //商品分类列表
    fun getGoodsCategoryList(paramsMap: Map<String, String>) {
        this.launch {
            loadGoodsCategoryList(paramsMap)
        }
    }

    //我的订单分页接口
    fun getGoodsOrderRecord(page: Int, typeId: String) {
        this.launch {
            loadGoodsOrderRecord(page, typeId, this@UnionGoodsViewModel)
        }
    }

    //获取链接
    fun getUnionLink(url: String) {
        this.launch {
            loadUnionLink(url)
        }
    }

    //用户订阅列表
    fun getUserSubscribe(page: Int) {
        this.launch {
            userSubscribeRequest(page)
        }
    }

    //获取单个订阅记录
    fun getSkuSubscribe(skuId: String) {
        this.launch {
            loadSkuSubscribe(skuId, this@UnionGoodsViewModel)
        }
    }

    //添加订阅记录
    fun addSubscribe(paramsMap: Map<String, String>) {
        this.launch {
            addSubscribeRequest(paramsMap, this@UnionGoodsViewModel)
        }
    }

    //删除订阅
    fun deleteSubscribe(recordId: String) {
        this.launch {
            deleteSubscribeRequest(recordId, this@UnionGoodsViewModel)
        }
    }

    //更新订阅
    fun updateSubscribe(paramsMap: Map<String, String>) {
        this.launch {
            invokeUpdateSubscribe(paramsMap)
        }
    }

    /**
     * Unlike getUnionGoodsCompareAsync, which sends only the SKU id, this passes page and limit to
     * the loader; the defaults are page 1 with 20 items.
     */
    fun getUnionGoodsCompare(skuId: String, page: Int = 1, limit: Int = 20) {
        this.launch {
            UnionGoodsCompareLoader(page, limit, skuId, this@UnionGoodsViewModel).load()
        }
    }

    fun getUnionGoodsDetail(goodsId: String, source: String) {
        this.launch {
            unionGoodsDetailRequest(goodsId, source)
        }
    }

    fun getUnionGoodsPost(page: Int, skuId: String) {
        this.launch {
            unionGoodsPostRequest(page, skuId)
        }
    }

    /**
     * With the defaults this asks for page 1 with 6 items, the same values that
     * getUnionGoodsRecommendAsync hard-codes.
     */
    fun getUnionGoodsRecommend(goodsCategory: String, page: Int = 1, limit: Int = 6) {
        this.launch {
            UnionGoodsRecommendCoroutine(page, limit, goodsCategory, this@UnionGoodsViewModel).execute()
        }
    }

    fun getUnionGoodsSame(skuId: String) {
        this.launch {
            UnionGoodsSameCoroutine(skuId, this@UnionGoodsViewModel).execute()
        }
    }

    fun getUnionGoodsSkuDetail(skuId: String) {
        this.launch {
            UnionGoodsSkuDetailCoroutine(skuId, this@UnionGoodsViewModel).execute()
        }
    }

    fun getUnionGoodsSkuList(skuId: String) {
        this.launch {
            loadUnionGoodsSkuList(skuId, this@UnionGoodsViewModel)
        }
    }

    fun getUnionRecommend(groupType: String, isFromRecommendGoods: Boolean) {
        this.launch {
            loadUnionRecommend(groupType, isFromRecommendGoods)
        }
    }

    //首页分组
    fun getUnionHomeType() {
        this.launch {
            // retry(2, 1000) { true } retries on any error, up to twice and one second apart, so
            // there are at most three attempts before onFailure posts the message.
            // getUnionHomeTypeAsync sends the same request but turns a failure into an empty list.
            RxHttp.postJson("v1/promotion_goods_group/list")
                .add("promotionGoodsGroupType", SPHelper.catOrDog)
                .toResponse<List<UnionTypeBean>>()
                .retry(2, 1000) { true }
                .awaitResult { unionTypeList.value = it }
                .onFailure { homeErrorMsg.value = it.errorMsg }
        }
    }

    //依次获取可提现、未结算和提现中的金额
    fun getMoney() {
        this.launch {
            // The entity is posted only once all three amounts are set, so observers never see a
            // partly filled MoneyEntity.
            val entity = MoneyEntity()
            // Each async is awaited before the next one is created, so the three requests run one
            // after another. A failed one yields "0" rather than stopping the rest.
            entity.cashMoney = getCashMoneyAsync(this).await()
            entity.futureMoney = getFutureMoneyAsync(this).await()
            entity.pendingMoney = getPendingMoneyAsync(this).await()
            moneyEntity.value = entity
        }
    }

    fun requestSkuDetailSecondary(brandId: String, skuId: String) {
        this.launch {
            val entity = SkuDetailSecondaryEntity()
            // The compare list, the same-SKU list and the comments are fetched in turn. Their
            // failures yield empty lists or an empty page.
            entity.compareList = getUnionGoodsCompareAsync(this, skuId).await()
            entity.sameList = getUnionGoodsSameAsync(this, skuId).await()
            // Only five comments are requested here, compared with the default of 15 used by
            // requestUnionDetailSecondary.
            val commentPage = getGoodsCommentAsync(this, brandId, skuId, limit = 5).await()
            // The entity's own commentList is replaced only when records exist, so an empty or
            // failed page keeps the entity's default.
            if (commentPage.records.isNotEmpty()) {
                entity.commentList = commentPage.records
            }
            skuDetailSecondary.value = entity
        }
    }

    /**
     * compareId names the two SKUs as "leftId,rightId" (SkuDetailAdapter, UnionGoodsSameActivity).
     * Both come from one list/ids request in the order named; each side's comments are its first
     * three with the total as its count. A failed SKU request leaves that side an empty bean.
     */
    fun requestCompare(compareId: String) {
        this.launch {
            val entity = CompareEntity()
            // For example, "12,34" splits into ["12", "34"]. With no comma, "12" gives ["12"], and
            // then first and last are the same id.
            val ids = compareId.split(",")
            val skus = CompareGoodsAwait(
                RxHttp.postJson(ApiConstants.GET_COMPARE_GOOD_REBATES)
                    .add("ids", compareId)
                    .toResponse<List<UnionGoodsSkuBean?>?>()
            ).await().orEmpty().filterNotNull()
            // Keeps every SKU returned, nulls removed, in addition to the two chosen sides below.
            entity.unionGoodsSkuBean = skus.toMutableList()
            // Matching is by skuId rather than position in the response, so the left side is the
            // first id in compareId whatever order the server returns.
            entity.leftUnionGoodsSkuBean = skus.firstOrNull { it.skuId == ids.first() } ?: UnionGoodsSkuBean()
            entity.rightUnionGoodsSkuBean = skus.firstOrNull { it.skuId == ids.last() } ?: UnionGoodsSkuBean()
            val left = entity.leftUnionGoodsSkuBean
            val right = entity.rightUnionGoodsSkuBean
            // An empty fallback bean still sends its own brandId and skuId here, so a missing side
            // still makes a comment request.
            val leftPage = getGoodsCommentAsync(this, left.brandId, left.skuId, limit = 3).await()
            val rightPage = getGoodsCommentAsync(this, right.brandId, right.skuId, limit = 3).await()
            // The count is the page total, not the number of records fetched. For example, a total
            // of 57 with limit 3 gives "57" alongside three comments.
            entity.leftCommentCount = leftPage.total.toString()
            entity.leftCommentBean = leftPage.records
            entity.rightCommentCount = rightPage.total.toString()
            entity.rightCommentBean = rightPage.records
            compareEntity.value = entity
        }
    }

    fun requestUnionDetailSecondary(skuId: String, brandId: String) {
        this.launch {
            val entity = UnionGoodsSecondaryEntity()
            // A failed SKU detail request yields an empty UnionGoodsSkuBean, not an error, and the
            // comment request still follows.
            entity.unionSkuBean = getUnionGoodsSkuDetailAsync(this, skuId).await()
            val commentPage = getGoodsCommentAsync(this, brandId, skuId).await()
            if (commentPage.records.isNotEmpty()) {
                entity.unionGoodsCommentList = commentPage.records
            }
            goodsSecondary.value = entity
        }
    }

    /**
     * bannerCacheMode only affects the banner request. The default NETWORK_SUCCESS_WRITE_CACHE
     * asks the network and writes the response to cache on success.
     */
    fun requestUnionGroup(
        groupType: String,
        bannerType: String,
        isFromRecommendGoods: Boolean,
        bannerCacheMode: CacheMode = CacheMode.NETWORK_SUCCESS_WRITE_CACHE
    ) {
        this.launch {
            val entity = UnionAssembleEntity()
            // Banners are awaited before the group request is even created, so the two run one
            // after the other, not in parallel.
            entity.bannerList = getUnionBannerAsync(this, bannerType, bannerCacheMode).await()
            entity.unionGroupList = getUnionRecommendAsync(this, groupType, isFromRecommendGoods).await()
            unionAssemble.value = entity
        }
    }

    /**
     * Same pattern as requestUnionGroup, but the second request is the home type list, which has
     * no caller-supplied filter.
     */
    fun requestUnionHome(
        bannerType: String,
        bannerCacheMode: CacheMode = CacheMode.NETWORK_SUCCESS_WRITE_CACHE
    ) {
        this.launch {
            val entity = UnionHomeEntity()
            entity.bannerList = getUnionBannerAsync(this, bannerType, bannerCacheMode).await()
            // Uses the same request as getUnionHomeType, with the same retries, but a failure
            // leaves unionTypeList empty instead of reaching homeErrorMsg.
            entity.unionTypeList = getUnionHomeTypeAsync(this).await()
            unionHome.value = entity
        }
    }

    fun requestUnionReviewSecondary(skuId: String) {
        this.launch {
            val entity = UnionReviewSecondaryEntity()
            // The compare list is fetched first, then the first page of posts; either one failing
            // leaves an empty default.
            entity.unionGoodsCompareList = getUnionGoodsCompareAsync(this, skuId).await()
            val postPage = getUnionGoodsPostAsync(this, skuId).await()
            // The entity's post list is replaced only when the page has records; otherwise its
            // default stays.
            if (postPage.records.isNotEmpty()) {
                entity.unionGoodsPostList = postPage.records
            }
            reviewSecondary.value = entity
        }
    }

    //首页分组
    private suspend fun getUnionHomeTypeAsync(scope: CoroutineScope): Deferred<List<UnionTypeBean>> =
        RxHttp.postJson("v1/promotion_goods_group/list")
            .add("promotionGoodsGroupType", SPHelper.catOrDog)
            .toResponse<List<UnionTypeBean>>()
            .retry(2, 1000) { true }
            .onErrorReturn { emptyList() }
            .async(scope)

    /**
     * source is "2" only when isFromRecommendGoods is true. Otherwise the field is still sent,
     * with an empty value.
     */
    private suspend fun getUnionRecommendAsync(
        scope: CoroutineScope,
        groupType: String,
        isFromRecommendGoods: Boolean
    ): Deferred<List<UnionGroupBean>> =
        RxHttp.postJson("v1/promotion_goods_category/list/params")
            .add("promotionGoodsGroupType", groupType)
            .add("source", if (isFromRecommendGoods) "2" else "")
            .toResponse<List<UnionGroupBean>>()
            .retry(2, 1000) { true }
            .onErrorReturn { emptyList() }
            .async(scope)

    /**
     * The only helper here that sets a cache mode; the rest go to the network each call. Up to
     * three attempts before the empty list is used.
     */
    private suspend fun getUnionBannerAsync(
        scope: CoroutineScope,
        bannerType: String,
        cacheMode: CacheMode
    ): Deferred<List<CommonBannerBean>> =
        RxHttp.postJson("v1/banner/position/list")
            .setCacheMode(cacheMode)
            .add("bannerPosition", bannerType)
            .toResponse<List<CommonBannerBean>>()
            .retry(2, 1000) { true }
            .onErrorReturn { emptyList() }
            .async(scope)

    /**
     * The SKU id is part of the path rather than the body. After three failed attempts an empty
     * bean is returned.
     */
    private suspend fun getUnionGoodsSkuDetailAsync(
        scope: CoroutineScope,
        skuId: String
    ): Deferred<UnionGoodsSkuBean> =
        RxHttp.postJson("v2/goods_rebates_specification/get/$skuId")
            .toResponse<UnionGoodsSkuBean>()
            .retry(2, 1000) { true }
            .onErrorReturn { UnionGoodsSkuBean() }
            .async(scope)

    /**
     * No retry, unlike the group, banner and detail helpers; one failure gives an empty list.
     */
    private suspend fun getUnionGoodsSameAsync(
        scope: CoroutineScope,
        skuId: String
    ): Deferred<List<UnionGoodsSkuBean>> =
        RxHttp.postJson("v2/goods_rebates_specification/comparison/list")
            .add("goodsRebatesSpecificationId", skuId)
            .toResponse<List<UnionGoodsSkuBean>>()
            .onErrorReturn { emptyList() }
            .async(scope)

    /**
     * Always page 1 with 6 items for the given platformGoodsCategory; a failure gives an empty
     * PageBean.
     */
    private suspend fun getUnionGoodsRecommendAsync(
        scope: CoroutineScope,
        goodsCategory: String
    ): Deferred<PageBean<UnionGoodsBean>> =
        RxHttp.postJson("v2/promotion_goods/recommend/goods/list")
            .add("page", 1)
            .add("limit", 6)
            .add("platformGoodsCategory", goodsCategory)
            .toResponse<PageBean<UnionGoodsBean>>()
            .onErrorReturn { PageBean() }
            .async(scope)

    /**
     * First page of 20 posts for the SKU, sent as goodsRebatesSpecificationId; a failure gives an
     * empty PageBean.
     */
    private suspend fun getUnionGoodsPostAsync(
        scope: CoroutineScope,
        skuId: String
    ): Deferred<PageBean<PostDetailBean>> =
        RxHttp.postJson("v2/post/page/list/specification")
            .add("page", 1)
            .add("limit", 20)
            .add("goodsRebatesSpecificationId", skuId)
            .toResponse<PageBean<PostDetailBean>>()
            .onErrorReturn { PageBean() }
            .async(scope)

    /**
     * The first page of the SKU's comments. A failure yields an empty PageBean.
     */
    private suspend fun getGoodsCommentAsync(
        scope: CoroutineScope,
        brandId: String,
        skuId: String,
        limit: Int = 15
    ): Deferred<PageBean<GoodsCommentBean>> =
        GoodsCommentListOnErrorReturn(
            RxHttp.postJson("v2/goods_comment/page/list")
                .addAll(getGoodsCommentListMap(1, limit, brandId, skuId))
                .toParser(GoodsCommentPageParser())
        ).async(scope)

    /**
     * Sends the SKU id under platformGoodsSpecificationsId, a different key from the
     * goodsRebatesSpecificationId used by the same-SKU and post lists. There is no retry.
     */
    private suspend fun getUnionGoodsCompareAsync(
        scope: CoroutineScope,
        skuId: String
    ): Deferred<List<UnionGoodsBean>> =
        RxHttp.postJson("v2/promotion_goods/comparison/list")
            .add("platformGoodsSpecificationsId", skuId)
            .toResponse<List<UnionGoodsBean>>()
            .onErrorReturn { emptyList() }
            .async(scope)

    /**
     * Amounts arrive as Strings; a failure gives "0" so getMoney can still post its entity.
     */
    private suspend fun getFutureMoneyAsync(scope: CoroutineScope): Deferred<String> =
        RxHttp.postJson("v1/promotion_goods_order/future/status/money")
            .toResponse<String>()
            .onErrorReturn { "0" }
            .async(scope)

    /**
     * Same fallback as the other two amounts: "0" on any failure.
     */
    private suspend fun getPendingMoneyAsync(scope: CoroutineScope): Deferred<String> =
        RxHttp.postJson("v1/promotion_withdrawal_record/pending/status/money")
            .toResponse<String>()
            .onErrorReturn { "0" }
            .async(scope)

    /**
     * Awaited first in getMoney, so this request always starts before the other two.
     */
    private suspend fun getCashMoneyAsync(scope: CoroutineScope): Deferred<String> =
        RxHttp.postJson("v1/user_balance_detail/cash")
            .toResponse<String>()
            .onErrorReturn { "0" }
            .async(scope)
}

/*
 * Holds the observable fields that screens watch and sends RxHttp POST requests whose outcomes are
 * written into them. Each request builds a JSON body, parses the reply with a ResponseParser
 * subclass and then writes either the parsed value into one field or the error message into
 * another, never both. The member functions start their own coroutine in viewModelScope and retry
 * timeouts. The top-level suspend extensions run in the caller's coroutine with no retry, and they
 * share userInfoChanged for success and petError for most failures. No request returns its result,
 * so callers learn the outcome only by observing the fields.
 */
package com.zalreren.common.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zalreren.common.entity.ActEntity
import com.zalreren.common.entity.AdoptBean
import com.zalreren.common.entity.ArticleCommentBean
import com.zalreren.common.entity.BadgeBean
import com.zalreren.common.entity.CertBean
import com.zalreren.common.entity.CertCategoryBean
import com.zalreren.common.entity.CertStatusBean
import com.zalreren.common.entity.ChannelTagBean
import com.zalreren.common.entity.CluGuideBean
import com.zalreren.common.entity.DraftCountBean
import com.zalreren.common.entity.ExpTaskBean
import com.zalreren.common.entity.ExperienceDetailBean
import com.zalreren.common.entity.FeatureListBean
import com.zalreren.common.entity.FollowBean
import com.zalreren.common.entity.FosterPlaceBean
import com.zalreren.common.entity.GoodsCommentBean
import com.zalreren.common.entity.GoodsReplyBean
import com.zalreren.common.entity.IntegralDetailBean
import com.zalreren.common.entity.InterestUserBean
import com.zalreren.common.entity.MemberShipBean
import com.zalreren.common.entity.OfficialBean
import com.zalreren.common.entity.OssTokenBean
import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.PetBean
import com.zalreren.common.entity.PetBreedBean
import com.zalreren.common.entity.PetKindBean
import com.zalreren.common.entity.PetRankBean
import com.zalreren.common.entity.PetRecordHistoryBean
import com.zalreren.common.entity.PrizeDetailBean
import com.zalreren.common.entity.RankShareUrlBean
import com.zalreren.common.entity.RemindPlanBean
import com.zalreren.common.entity.RemindPlanBean.RemindPlan
import com.zalreren.common.entity.SettingPushStatusBean
import com.zalreren.common.entity.TagBean
import com.zalreren.common.entity.TagCategoryBean
import com.zalreren.common.entity.TagTypeBean
import com.zalreren.common.entity.ThematicDetailListBean
import com.zalreren.common.entity.TopicBean
import com.zalreren.common.entity.TopicTypeBean
import com.zalreren.common.entity.UnionGoodsSkuBean
import com.zalreren.common.entity.UserAuthenticationBean
import com.zalreren.common.entity.UserInfoBean
import com.zalreren.common.entity.UserRankBean
import com.zalreren.common.entity.VersionResponse
import com.zalreren.pethelper.base.BaseViewModel
import com.zalreren.pethelper.entity.AnnouncementBean
import com.zalreren.pethelper.entity.ErrorEntity
import com.zalreren.pethelper.entity.CommonBannerBean
import com.zalreren.pethelper.entity.KeywordBean
import com.zalreren.pethelper.entity.MineInfoBean
import com.zalreren.pethelper.entity.PayTypeBean
import com.zalreren.pethelper.entity.PostInsertBean
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.entity.TipsBean
import com.zalreren.pethelper.net.ResponseParser
import com.zalreren.pethelper.net.errorMsg
import kotlinx.coroutines.launch
import rxhttp.awaitResult
import rxhttp.retry
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * Open so subclasses inherit every field and request function. The suspend extensions at the end
 * of the file reach the same public fields from outside the class.
 */
open class CommonViewModel : BaseViewModel() {

    /**
     * Written by getSubjectInformation with the parsed certificate list. A second call replaces
     * the first list once its reply arrives.
     */
    val subjectCerts = UnPeekLiveData<List<CertBean>>()
    /**
     * Receives the error text when getRewardConfig fails. rewardAmounts is left untouched in that
     * case, so it keeps its last value.
     */
    val rewardAmountsError = StringLiveData()
    /**
     * Written by getSaleCert with the single CertBean for the requested type. Failures of that
     * call go to saleCertError instead.
     */
    val cert = UnPeekLiveData<CertBean>()
    /**
     * The list of Int parsed from a successful getRewardConfig reply.
     */
    val rewardAmounts = UnPeekLiveData<List<Int>>()
    val remindPlan = StringLiveData()
    /**
     * Together with remindPlanResult, this holds the outcome of getRemindPlan: the error text goes
     * here, and each call writes only one of the two.
     */
    val remindPlanErr = StringLiveData()
    /**
     * Set to the RemindPlan parsed from a successful getRemindPlan reply.
     */
    val remindPlanResult = MutableLiveData<RemindPlan>()

    /**
     * Every holder from here on is a public MutableLiveData, so any observer that holds this
     * ViewModel can both read and write it. Most are not written anywhere in this file.
     */
    val act = MutableLiveData<ActEntity>()
    val topicTypeError = MutableLiveData<String>()
    val adoptPage = MutableLiveData<PageBean<AdoptBean>>()
    val insertPage = MutableLiveData<PageBean<PostInsertBean>>()
    val announcement = MutableLiveData<AnnouncementBean>()
    val announcementMessage = MutableLiveData<String>()
    val announcementPage = MutableLiveData<PageBean<AnnouncementBean>>()
    val artCreatorStatus = MutableLiveData<Int>()
    val badgeBean = MutableLiveData<BadgeBean>()
    val skuLikeError = MutableLiveData<String>()
    val bannerError = MutableLiveData<String>()
    val bannerList = MutableLiveData<List<CommonBannerBean>>()
    val commentLoadError = MutableLiveData<String>()
    /**
     * changeUserBanner stores the URL it sent here, not a value from the server. It is written
     * only after the server accepts the change.
     */
    val bannerUrlState = MutableLiveData<String>()
    val categoryError = MutableLiveData<String>()
    val certCategories = MutableLiveData<List<CertCategoryBean>>()
    val certError = MutableLiveData<String>()
    val certStatus = MutableLiveData<CertStatusBean>()
    val payAuthSuccess = MutableLiveData<Boolean>()
    val changeSuccess = MutableLiveData<Boolean>()
    val channelTypeError = MutableLiveData<String>()
    val channelTags = MutableLiveData<List<ChannelTagBean>>()
    val postFeedError = MutableLiveData<String>()
    val cluGuide = MutableLiveData<CluGuideBean>()
    val commentListData = MutableLiveData<PageBean<ArticleCommentBean>>()
    val interestUserError = MutableLiveData<String>()
    val depositApplicationSuccess = MutableLiveData<Boolean>()
    val draftCounts = MutableLiveData<DraftCountBean>()
    val hotTagError = MutableLiveData<String>()
    val errorInfo = MutableLiveData<ErrorEntity>()
    val errorMessage = MutableLiveData<String>()
    val petsExistCount = MutableLiveData<Int>()
    val expTasks = MutableLiveData<List<ExpTaskBean>>()
    val experienceDetailPage = MutableLiveData<PageBean<ExperienceDetailBean>>()
    val failMessage = MutableLiveData<String>()
    val favoriteBreedMessage = MutableLiveData<String>()
    val adoptAuthError = MutableLiveData<String>()
    val featureList = MutableLiveData<List<FeatureListBean>>()
    val featureListByPositionBeans = MutableLiveData<List<FeatureListBean>>()
    val topTopicError = MutableLiveData<String>()
    val postLiked = MutableLiveData<Boolean>()
    val followMessage = MutableLiveData<String>()
    val followPage = MutableLiveData<PageBean<FollowBean>>()
    val postFeedPage = MutableLiveData<PageBean<PostDetailBean>>()
    val fosterPlaces = MutableLiveData<PageBean<FosterPlaceBean>>()
    val goodsComment = MutableLiveData<GoodsCommentBean>()
    val goodsCommentError = MutableLiveData<String>()
    val goodsCommentMessage = MutableLiveData<String>()
    val goodsCommentPage = MutableLiveData<PageBean<GoodsCommentBean>>()
    val goodsComments = MutableLiveData<PageBean<GoodsCommentBean>>()
    val goodsReplies = MutableLiveData<PageBean<GoodsReplyBean>>()
    val goodsRepliesError = MutableLiveData<String>()
    val goodsReply = MutableLiveData<GoodsReplyBean>()
    val draftRemoved = MutableLiveData<Boolean>()
    val rewardSent = MutableLiveData<Boolean>()
    val deleteMessageError = MutableLiveData<String>()
    val messageDeleted = MutableLiveData<Boolean>()
    val removeCommentError = MutableLiveData<String>()
    val commentSendError = MutableLiveData<String>()
    val sentCommentId = MutableLiveData<String>()
    val integralPage = MutableLiveData<PageBean<IntegralDetailBean>>()
    val messageStatusError = MutableLiveData<String>()
    val interestUsers = MutableLiveData<List<InterestUserBean>>()
    val petRankPageError = MutableLiveData<String>()
    val keywordList = MutableLiveData<List<KeywordBean>>()
    val kindError = MutableLiveData<String>()
    val postDeleted = MutableLiveData<Boolean>()
    val phoneValidated = MutableLiveData<Boolean>()
    val messageStatusUpdated = MutableLiveData<Boolean>()
    /**
     * Each write in these files stores true, after a successful avatar, city, favorite-pet or
     * gender update or from IntroUpdateCallback. Observers should treat it as a refresh signal,
     * not as a state that ever flips back.
     */
    val userInfoChanged = MutableLiveData<Boolean>()
    val memberShipBean = MutableLiveData<MemberShipBean>()
    val setMessageReadError = MutableLiveData<String>()
    val mineInfo = MutableLiveData<MineInfoBean>()
    val minePoints = MutableLiveData<Long>()
    val smsCountdown = MutableLiveData<Any>()
    val officialUserError = MutableLiveData<String>()
    val officials = MutableLiveData<PageBean<OfficialBean>>()
    /**
     * Error text from getSaleCert. Its success value goes to cert.
     */
    val saleCertError = MutableLiveData<String>()
    val ossToken = MutableLiveData<OssTokenBean>()
    val userPermissionResult = MutableLiveData<Int>()
    val surveyIncomplete = MutableLiveData<Boolean>()
    val adoptListError = MutableLiveData<String>()
    val depositApplicationError = MutableLiveData<String>()
    val payTypes = MutableLiveData<List<PayTypeBean>>()
    val commentLiked = MutableLiveData<Boolean>()
    val petBreeds = MutableLiveData<List<PetBreedBean>>()
    /**
     * Also receives the failure messages of changeUserAvatar, changeUserCity,
     * changeUserFavoritePet and changeUserGender. An observer therefore cannot tell from this
     * field alone which request failed.
     */
    val petError = MutableLiveData<String>()
    val petListError = MutableLiveData<String>()
    val petInfoError = MutableLiveData<String>()
    val petInfo = MutableLiveData<PetBean>()
    val petKindPage = MutableLiveData<PageBean<PetKindBean>>()
    val petPage = MutableLiveData<PageBean<PetBean>>()
    val rewardStatusChanged = MutableLiveData<Boolean>()
    val petRankPage = MutableLiveData<PageBean<PetRankBean>>()
    val petRecordHistory = MutableLiveData<PageBean<PetRecordHistoryBean>>()
    val payTypesError = MutableLiveData<String>()
    val postDetail = MutableLiveData<PostDetailBean>()
    val postDetailErrorMsg = MutableLiveData<String>()
    val postDetailPage = MutableLiveData<PageBean<PostDetailBean>>()
    val postError = MutableLiveData<String>()
    val postLikeError = MutableLiveData<String>()
    val deletePostError = MutableLiveData<String>()
    val prizeDetail = MutableLiveData<PrizeDetailBean>()
    val prizeDetailError = MutableLiveData<String>()
    val commentTopError = MutableLiveData<String>()
    /**
     * Failure text from changeUserBanner. Its success goes to bannerUrlState.
     */
    val profileImageError = MutableLiveData<String>()
    val replyLiked = MutableLiveData<Boolean>()
    val pushStatus = MutableLiveData<SettingPushStatusBean>()
    val commentTopChanged = MutableLiveData<Boolean>()
    val growthRecordError = MutableLiveData<String>()
    val rankShareUrl = MutableLiveData<RankShareUrlBean>()
    val validPhoneError = MutableLiveData<String>()
    val remindHistoryError = MutableLiveData<String>()
    val payOrder = MutableLiveData<String>()
    val remindPlanBean = MutableLiveData<RemindPlanBean>()
    val surveyAnswered = MutableLiveData<Boolean>()
    val aliAuthInfo = MutableLiveData<String>()
    val topicListError = MutableLiveData<String>()
    val userSettingError = MutableLiveData<String>()
    val removeDraftError = MutableLiveData<String>()
    val userSettingUpdated = MutableLiveData<Boolean>()
    val badgeListError = MutableLiveData<String>()
    val skuLiked = MutableLiveData<Boolean>()
    val insertPageError = MutableLiveData<String>()
    val rewardStatusError = MutableLiveData<String>()
    val sendSmsFlag = MutableLiveData<Boolean>()
    val settingError = MutableLiveData<String>()
    val settingsMessage = MutableLiveData<String>()
    val yzCouponUrl = MutableLiveData<String>()
    val tagCategories = MutableLiveData<List<TagCategoryBean>>()
    val tagList = MutableLiveData<List<TagBean>>()
    val tagMessage = MutableLiveData<String>()
    val tagPage = MutableLiveData<PageBean<TagBean>>()
    val tagPageError = MutableLiveData<String>()
    val tagTypes = MutableLiveData<PageBean<TagTypeBean>>()
    val thematicDetails = MutableLiveData<PageBean<ThematicDetailListBean>>()
    val timSign = MutableLiveData<String>()
    val withdrawalSuccess = MutableLiveData<Boolean>()
    val tips = MutableLiveData<List<TipsBean>>()
    val paySuccess = MutableLiveData<Boolean>()
    val tipsError = MutableLiveData<String>()
    val yzOrderPageUrl = MutableLiveData<String>()
    val yzOrderPageUrlError = MutableLiveData<String>()
    val announcementListError = MutableLiveData<String>()
    val topicList = MutableLiveData<List<TopicBean>>()
    val topicPage = MutableLiveData<PageBean<TopicBean>>()
    val topicTypePage = MutableLiveData<PageBean<TopicTypeBean>>()
    val unionGoodsSkus = MutableLiveData<PageBean<UnionGoodsSkuBean>>()
    val unionGoodsSkusError = MutableLiveData<String>()
    val commentRemoved = MutableLiveData<Boolean>()
    val userAuthentication = MutableLiveData<UserAuthenticationBean>()
    val userAuthenticationError = MutableLiveData<String>()
    val userError = MutableLiveData<String>()
    val userInfoResult = MutableLiveData<UserInfoBean>()
    val userInfoError = MutableLiveData<String>()
    val userRankError = MutableLiveData<String>()
    val userRankPage = MutableLiveData<PageBean<UserRankBean>>()
    val messagesRead = MutableLiveData<Boolean>()
    val version = MutableLiveData<VersionResponse>()
    val checkVersionError = MutableLiveData<String>()
    val timSignError = MutableLiveData<String>()
    val keywordMessage = MutableLiveData<String>()
    val unreadMessageBean = MutableLiveData<com.zalreren.common.entity.MessageUnReadBean>()
    val notices = MutableLiveData<PageBean<com.zalreren.common.entity.NoticeBean>>()
    val noticeMessage = MutableLiveData<String>()
    val configStatus = MutableLiveData<com.zalreren.common.entity.ConfigStatusEntity>()
    val artCreatorError = MutableLiveData<String>()
    val minePointsError = MutableLiveData<String>()
    val ossTokenError = MutableLiveData<String>()
    val wikiError = MutableLiveData<String>()
    val withdrawalError = MutableLiveData<String>()
    val aliAuthErrorMsg = MutableLiveData<String>()
    val certCategoryError = MutableLiveData<String>()
    val expError = MutableLiveData<String>()
    val orderCreateError = MutableLiveData<String>()
    val userPermissionError = MutableLiveData<String>()
    val rankTop3 = MutableLiveData<List<com.zalreren.pethelper.view.popWindow.entity.RankTopEntity>>()

    /**
     * Returns at once. The reply arrives later through subjectCerts. If two calls overlap, the
     * field ends up with the list from whichever reply arrives last.
     */
    fun getSubjectInformation(userId: String) {
        // viewModelScope is cancelled when the ViewModel is cleared, so no field is written after
        // that. It runs on the main dispatcher, which lets the result block assign LiveData values
        // directly.
        viewModelScope.launch {
            // postJson sends the added fields as a JSON body, here {"certificationSubjectUserId":
            // userId}. The anonymous ResponseParser subclass exists so that the List<CertBean>
            // type argument is kept at runtime for parsing.
            RxHttp.postJson("v1/subject_information/list/by_userId")
                .add("certificationSubjectUserId", userId)
                .toParser(object : ResponseParser<List<CertBean>>() {})
                .retry(2, 1000) { isTimeoutError(it) }
                .awaitResult { subjectCerts.value = it }
                .onFailure {
                    remindPlan.value = it.errorMsg
                }
        }
    }

    /**
     * Each entry of paramsMap becomes a top-level string field of the JSON body, so the caller
     * decides every filter sent to the server.
     */
    fun getRemindPlan(paramsMap: Map<String, String>) {
        // Cancelled together with the ViewModel, like the other member requests.
        viewModelScope.launch {
            // Unlike getSubjectInformation, this call adds no fixed fields, so the body consists
            // only of the map's entries.
            RxHttp.postJson("v1/remind_plan/find_remind_plan")

                .addAll(paramsMap)
                .toParser(object : ResponseParser<RemindPlan>() {})
                .retry(2, 1000) {
                    // The predicate decides whether to retry. Only timeouts are retried, at most
                    // twice and 1000 ms apart. For example, two timeouts followed by a success
                    // deliver the plan after about two extra seconds, while a parse or server
                    // error goes straight to onFailure.
                    isTimeoutError(it)
                }
                .awaitResult { remindPlanResult.value = it }
                .onFailure {
                    // Reached only after any retries are used up or skipped. remindPlanResult
                    // keeps its previous value.
                    remindPlanErr.value = it.errorMsg
                }
        }
    }

    /**
     * 获取奖励配置
     */
    fun getRewardConfig(rewardConfigId: String) {
        // Fire-and-forget like the other member requests: the caller gets nothing back and must
        // observe rewardAmounts or rewardAmountsError.
        viewModelScope.launch {
            // The id goes into the path, not the body. For example, rewardConfigId "7" requests
            // v1/reward_config/get/7.
            RxHttp.postJson("v1/reward_config/get/${rewardConfigId}")
                .toParser(object : ResponseParser<List<Int>>() {})
                .retry(2, 1000) { isTimeoutError(it) }
                .awaitResult { rewardAmounts.value = it }
                .onFailure {
                    // Timeouts reach this point only after the two retries have also timed out.
                    rewardAmountsError.value = it.errorMsg
                }
        }
    }

    /**
     * 按类型获取认证信息
     */
    fun getSaleCert(type: Int) {
        // The result lands in cert on success or in saleCertError on failure.
        viewModelScope.launch {
            // type is sent as the JSON number field subjectInformationType. The reply is parsed as
            // a single CertBean, not as a list.
            RxHttp.postJson("v1/subject_information/get/subject/type")
                .add("subjectInformationType", type)
                .toParser(object : ResponseParser<CertBean>() {})
                .retry(2, 1000) { isTimeoutError(it) }
                .awaitResult { cert.value = it }
                .onFailure { saleCertError.value = it.errorMsg }
        }
    }

}

/**
 * Unlike the member requests, this suspends the caller's coroutine until the reply is handled and
 * does not retry on timeout. It must be called from a coroutine on the main thread, because its
 * blocks call setValue on LiveData, which requires the main thread.
 */
suspend fun CommonViewModel.changeUserAvatar(userAvatar: String) {
    // AvatarUpdateParser has an Any result, so the reply body only decides between success and
    // failure.
    RxHttp.postJson("v1/update/avatar").add("userAvatar", userAvatar).toParser(AvatarUpdateParser())
        .awaitResult {
            // Signals success only. The new avatar value is not stored in any field here.
            userInfoChanged.setValue(true)
        }.onFailure {
            // Shares petError with the other profile updates below.
            petError.value = it.errorMsg
        }
}

/**
 * Suspends in the caller's coroutine with no retry. Like the other extensions, it must run on the
 * main thread because of setValue.
 */
suspend fun CommonViewModel.changeUserBanner(bannerUrl: String) {
    // The URL is sent as userProfileImage and parsed with ProfileImageUpdateParser.
    RxHttp.postJson("v1/update/profile/image").add("userProfileImage", bannerUrl)
        .toParser(ProfileImageUpdateParser())
        .awaitResult {
            // Publishes the URL passed in rather than anything from the reply, so observers see
            // exactly what was sent.
            bannerUrlState.setValue(bannerUrl)
        }.onFailure {
            // Unlike the other profile updates, failures here go to profileImageError, not
            // petError.
            profileImageError.value = it.errorMsg
        }
}

suspend fun CommonViewModel.changeUserCity(userCity: String) {
    // Sends {"userCity": userCity}. A timeout fails immediately because there is no retry.
    RxHttp.postJson("v1/update/city")
        .add("userCity", userCity).toParser(CityUpdateParser())
        .awaitResult {
            // Same success signal as the avatar, favorite-pet and gender updates.
            userInfoChanged.setValue(true)
        }.onFailure {
            // Shares petError with the other profile updates.
            petError.value = it.errorMsg
        }
}

/**
 * 修改用户喜欢的宠物
 */
suspend fun CommonViewModel.changeUserFavoritePet(userFavoritePet: String) {
    // Sends userFavoritePet as a JSON string field and parses the reply with
    // FavoritePetUpdateParser.
    RxHttp.postJson("v1/update/favorite/pet")
        .add("userFavoritePet", userFavoritePet)
        .toParser(FavoritePetUpdateParser())
        .awaitResult {
            // Same userInfoChanged signal as the other profile updates. The chosen pet is not
            // stored here.
            userInfoChanged.setValue(true)
        }.onFailure {
            // Shares petError with the avatar, city and gender updates.
            petError.value = it.errorMsg
        }
}

/**
 * 修改用户性别
 */
suspend fun CommonViewModel.changeUserGender(userGender: String) {
    // Sends userGender as a string field exactly as given and parses the reply with
    // GenderUpdateParser.
    RxHttp.postJson("v1/update/gender").add("userGender", userGender)
        .toParser(GenderUpdateParser())
        .awaitResult {
            // Signals success through the shared userInfoChanged flag.
            userInfoChanged.setValue(true)
        }.onFailure {
            // Shares petError with the avatar, city and favorite-pet updates.
            petError.value = it.errorMsg
        }
}

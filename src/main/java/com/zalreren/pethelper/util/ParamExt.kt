/*
 * Builds the flat string-to-string parameter maps that the app's requests are assembled from, with
 * one top-level function per request shape and no state shared between calls. Each function
 * returns a new HashMap that renames its arguments to the key names the receiving side expects.
 * Int arguments become decimal strings, Boolean flags become "1" or an empty string, and the
 * FollowTargetTypeOp, EvaluationOp, OrderTypeOp and PairOrderTypeOp arguments are read through
 * their type or typeId property. Arguments left at their default of "" still put their key into
 * the map, holding an empty value. Paged queries add "page" and "limit", with limit defaulting to
 * 15 in most functions and to 100 for pets and topics. getPgyVersionMap also reads the installed
 * package's version name from the Android PackageManager.
 */
package com.zalreren.pethelper.util

import com.zalreren.pethelper.entity.RepostUserBean
import com.zalreren.pethelper.op.ChannelOp
import com.zalreren.pethelper.op.EvaluationOp
import com.zalreren.pethelper.op.FollowTargetTypeOp
import com.zalreren.pethelper.op.OrderTypeOp
import com.zalreren.pethelper.op.PairOrderTypeOp
import com.zalreren.pethelper.op.PraiseOp
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.op.UserGenderOp
import com.zalreren.pethelper.util.ext.getApplication
import com.zalreren.pethelper.util.ext.toJson

/**
 * Each foster-prefixed argument is sent under a key without that prefix. For example,
 * fosterEvaluationReplyOrderId goes out as "evaluationReplyOrderId". All four arguments are
 * required and pass through as given.
 */
fun addFosterReplyMap(
    fosterEvaluationReplyContent: String,
    fosterEvaluationReplyEvaluationId: String,
    fosterEvaluationReplyOrderId: String,
    fosterEvaluationReplyUserId: String,
): Map<String, String> = hashMapOf(
    "evaluationReplyContent" to fosterEvaluationReplyContent,
    "evaluationReplyEvaluationId" to fosterEvaluationReplyEvaluationId,
    "evaluationReplyOrderId" to fosterEvaluationReplyOrderId,
    "evaluationReplyUserId" to fosterEvaluationReplyUserId,
)

/**
 * Only evaluationType is converted, by reading its type property; score and anonymity are the
 * caller's strings as given. When no image is passed, "evaluationImage" is still sent with an
 * empty string.
 */
fun addFosterCommentMap(
    fosterEvaluationContent: String,
    fosterEvaluationOrderId: String,
    fosterEvaluationPlaceId: String,
    fosterEvaluationScore: String,
    fosterEvaluationUserId: String,
    evaluationType: EvaluationOp,
    evaluationAnonymous: String,
    fosterEvaluationImage: String = "",
): Map<String, String> = hashMapOf(
    "evaluationContent" to fosterEvaluationContent,
    "evaluationOrderId" to fosterEvaluationOrderId,
    "evaluationPlaceId" to fosterEvaluationPlaceId,
    "evaluationScore" to fosterEvaluationScore,
    "evaluationUserId" to fosterEvaluationUserId,
    "evaluationType" to evaluationType.type,
    "evaluationAnonymous" to evaluationAnonymous,
    "evaluationImage" to fosterEvaluationImage,
)

/**
 * kind goes under "healthTestAdviceKind", while the other record fields use the "healthTestRecord"
 * prefix and dimensionList is sent unprefixed. dimensionList is one string, so a list of
 * dimensions has to be encoded by the caller first.
 */
fun addHealthRecordMap(
    kind: String,
    sample: String,
    petId: String,
    time: String,
    recordId: String,
    dimensionList: String,
): Map<String, String> = hashMapOf(
    "healthTestAdviceKind" to kind,
    "healthTestRecordSample" to sample,
    "healthTestRecordPetId" to petId,
    "healthTestRecordTime" to time,
    "healthTestRecordId" to recordId,
    "dimensionList" to dimensionList,
)

/**
 * The userId argument is sent under the "postInviteAnswererId" key.
 */
fun addInviteMap(
    postId: String,
    postType: String,
    userId: String,
): Map<String, String> = hashMapOf(
    "postInvitePostId" to postId,
    "postInvitePostType" to postType,
    "postInviteAnswererId" to userId,
)

/**
 * Only petId and time are required. recordId defaults to "", so a call without it still sends
 * "electronicMedicalRecordId" with an empty value. Three arguments are renamed: target becomes
 * "electronicMedicalRecordIndex", disease becomes "electronicMedicalRecordSymptom" and medicine
 * becomes "electronicMedicalRecordDrug".
 */
fun getAddMedicalMap(
    recordId: String = "",
    petId: String,
    time: String,
    hospital: String = "",
    target: String = "",
    disease: String = "",
    result: String = "",
    medicine: String = "",
    images: String = "",
): Map<String, String> = hashMapOf(
    "electronicMedicalRecordId" to recordId,
    "electronicMedicalRecordPetId" to petId,
    "electronicMedicalRecordTime" to time,
    "electronicMedicalRecordHospital" to hospital,
    "electronicMedicalRecordIndex" to target,
    "electronicMedicalRecordSymptom" to disease,
    "electronicMedicalRecordResult" to result,
    "electronicMedicalRecordDrug" to medicine,
    "electronicMedicalRecordImage" to images,
)

/**
 * Sends the same keys as getUpdatePetWeightMap except "weightRecordId". remark has no default, so
 * a caller with no remark passes "" itself.
 */
fun getAddPetWeightMap(
    petId: String,
    weight: String,
    date: String,
    remark: String,
    images: String = "",
): Map<String, String> = hashMapOf(
    "weightRecordPetId" to petId,
    "weightRecordValue" to weight,
    "weightRecordDate" to date,
    "weightRecordRemark" to remark,
    "weightRecordImage" to images
)

/**
 * recordId comes after the defaulted images parameter and has no default of its own. A call must
 * therefore pass images positionally or name recordId, e.g. getUpdatePetWeightMap(id, "4.2", date,
 * "", recordId = rid).
 */
fun getUpdatePetWeightMap(
    petId: String,
    weight: String,
    date: String,
    remark: String,
    images: String = "",
    recordId: String,
): Map<String, String> = hashMapOf(
    "weightRecordPetId" to petId,
    "weightRecordValue" to weight,
    "weightRecordDate" to date,
    "weightRecordRemark" to remark,
    "weightRecordImage" to images,
    "weightRecordId" to recordId
)

/**
 * Every argument except petId defaults to "", so the map always carries all eleven keys. A call
 * giving only petId sends "stockPetId" plus ten empty values.
 */
fun getAddStockMap(
    stockId: String = "",
    petId: String,
    stockGoodsName: String = "", // 物品名称
    stockGoodsPrice: String = "", // 物品价格
    stockGoodsCate: String = "", // 物品分类
    stockGoodsUnit: String = "", // 物品单位
    stockGoodsWeight: String = "", // 物品重量
    stockTime: String = "", // 购买时间
    stockExpirationDate: String = "", // 有效日期
    stockImage: String = "", // 物品图片
    stockRemark: String = "",// 备注
): Map<String, String> = hashMapOf(
    "stockId" to stockId,
    "stockPetId" to petId,
    "stockGoodsName" to stockGoodsName,
    "stockGoodsPrice" to stockGoodsPrice,
    "stockGoodsCate" to stockGoodsCate,
    "stockGoodsUnit" to stockGoodsUnit,
    "stockGoodsWeight" to stockGoodsWeight,
    "stockTime" to stockTime,
    "stockExpirationDate" to stockExpirationDate,
    "stockImage" to stockImage,
    "stockRemark" to stockRemark,
)

/**
 * skuId is sent as "goodsPriceSubscriptionSpecificationId". Both prices travel as the caller's
 * preformatted strings.
 */
fun getAddSubscribeMap(
    skuId: String,
    userId: String,
    currentPrice: String,
    expectedPrice: String,
): Map<String, String> = hashMapOf(
    "goodsPriceSubscriptionSpecificationId" to skuId,
    "goodsPriceSubscriptionUserId" to userId,
    "goodsPriceSubscriptionCurrentPrice" to currentPrice,
    "goodsPriceSubscriptionExpectedPrice" to expectedPrice,
)

/**
 * Apart from limit every argument is required, so callers pass "" for filters they do not use. The
 * eight condition arguments from sameCity to leash get a "fosterCondition" prefix, e.g. dogLicense
 * becomes "fosterConditionDogLicense", while the pet filters keep their own names.
 */
fun getAdoptListMap(
    page: Int,
    limit: Int = 15,
    sortCode: String, // 排序类型
    longitude: String, // 当前经度
    latitude: String, // 当前纬度
    cityCode: String, // 城市编码
    districtCode: String, // 区域编码
    petKindId: String, // 收养宠物的种类
    fosterPetSterilizationStatus: String,
    fosterPetGender: String,
    fosterPetOrigin: String,
    sameCity: String,
    returnVisit: String,
    mark: String,
    window: String,
    environment: String,
    balcony: String,
    deposit: String,
    dogLicense: String,
    leash: String,
): Map<String, String> = hashMapOf(
    "page" to page.toString(),
    "limit" to limit.toString(),
    "sortCode" to sortCode,
    "longitude" to longitude,
    "latitude" to latitude,
    "cityCode" to cityCode,
    "districtCode" to districtCode,
    "petKindId" to petKindId,
    "fosterPetSterilizationStatus" to fosterPetSterilizationStatus,
    "fosterPetGender" to fosterPetGender,
    "fosterPetOrigin" to fosterPetOrigin,
    "fosterConditionSameCity" to sameCity,
    "fosterConditionReturnVisit" to returnVisit,
    "fosterConditionMark" to mark,
    "fosterConditionWindow" to window,
    "fosterConditionEnvironment" to environment,
    "fosterConditionBalcony" to balcony,
    "fosterConditionDeposit" to deposit,
    "fosterConditionDogLicense" to dogLicense,
    "fosterConditionLeash" to leash,
)

/**
 * page is converted with toString, so page 2 with the default limit yields "page" = "2" and
 * "limit" = "15". Tag and category default to "".
 */
fun getAllPostListMap(
    page: Int,
    limit: Int = 15,
    postType: String, // 查询分类
    postTagId: String = "", // 标签id
    postTagCategory: String = "", // 分组id
): Map<String, String> = hashMapOf(
    "page" to page.toString(),
    "limit" to limit.toString(),
    "postType" to postType,
    "postTagId" to postTagId,
    "postTagCategory" to postTagCategory,
)

/**
 * name becomes "userAuthenticationRealname", and cardNum and image become
 * "userAuthenticationIdCardNo" and "userAuthenticationIdCardImage".
 */
fun getAuthMap(
    id: String,
    name: String,
    cardNum: String,
    image: String,
): Map<String, String> = hashMapOf(
    // 传入的id是userAuthentication的id
    "userAuthenticationId" to id,
    "userAuthenticationRealname" to name,
    "userAuthenticationIdCardNo" to cardNum,
    "userAuthenticationIdCardImage" to image,
)

/**
 * type is sent as "blacklistType". phoneNumber defaults to "" and is then sent as an empty value.
 */
fun getBlackListMap(
    page: Int,
    limit: Int = 15,
    type: String,
    phoneNumber: String = "",// 手机号
): Map<String, String> = hashMapOf(
    "page" to page.toString(),
    "limit" to limit.toString(),
    "blacklistType" to type,
    "phoneNumber" to phoneNumber
)

/**
 * Sends only paging plus the raw status string, the same key set as getPairOrder.
 */
fun getBusinessOrder(
    page: Int,
    limit: Int = 15,
    status: String,
): Map<String, String> = hashMapOf(
    "page" to page.toString(),
    "limit" to limit.toString(),
    "status" to status
)

/**
 * The reason comes first in the parameter list. Both parameters are String, so swapping id and
 * reason at a call site still compiles. They are sent as "fosterageOrderId" and
 * "fosterageOrderCancelReason".
 */
fun getCancelOrder(
    fosterOrderCancelReason: String,
    fosterOrderId: String,
): Map<String, String> = hashMapOf(
    "fosterageOrderId" to fosterOrderId,
    "fosterageOrderCancelReason" to fosterOrderCancelReason
)

/**
 * Takes its arguments in the same order as getCancelOrder, reason first and id second, but uses
 * "pairOrder" keys instead.
 */
fun getCancelPairOrder(
    pairOrderCancelReason: String,
    pairOrderId: String,
): Map<String, String> = hashMapOf(
    "pairOrderId" to pairOrderId,
    "pairOrderCancelReason" to pairOrderCancelReason
)

/**
 * certId defaults to "" and is sent as "creatorApplicationSubjectInformationId". content becomes
 * "creatorApplicationSelfRecommendation".
 */
fun getCertMap(
    image: String,
    content: String,
    certId: String = "",
): Map<String, String> = hashMapOf(
    "creatorApplicationImage" to image,
    "creatorApplicationSelfRecommendation" to content,
    "creatorApplicationSubjectInformationId" to certId,
)

/**
 * Produces the same three keys as getEvaluationSearchMap. keyword defaults to "", and "keyword" is
 * still sent with an empty value.
 */
fun getCommonSearchMap(
    page: Int,
    limit: Int = 15,
    keyword: String = "",
): Map<String, String> = hashMapOf(
    "page" to page.toString(),
    "limit" to limit.toString(),
    "keyword" to keyword
)

/**
 * userId is sent as "messageTargetUserId" alongside the raw messageType string.
 */
fun getCountsMap(
    userId: String,
    messageType: String, // 消息分类
): Map<String, String> = hashMapOf(
    "messageTargetUserId" to userId,
    "messageType" to messageType
)

/**
 * Both arguments default to "", so a bare call yields a two-key map of empty values.
 */
fun getCreatorCountMap(
    postType: String = "",
    postId: String = "",
): Map<String, String> = hashMapOf(
    "postType" to postType,
    "postId" to postId,
)

/**
 * searchDay is the only Int here; its default of 30 is sent as "30".
 */
fun getCreatorReportMap(
    postType: String = "",
    postId: String = "",
    searchDay: Int = 30,
): Map<String, String> = hashMapOf(
    "postType" to postType,
    "postId" to postId,
    "searchDay" to searchDay.toString()
)

/**
 * Same keys and defaults as getCommonSearchMap.
 */
fun getEvaluationSearchMap(
    page: Int,
    limit: Int = 15,
    keyword: String = "",
): Map<String, String> = hashMapOf(
    "page" to page.toString(),
    "limit" to limit.toString(),
    "keyword" to keyword
)

/**
 * A paged lookup filtered by a nickname that defaults to "".
 */
fun getExpertMap(
    page: Int,
    limit: Int = 15,
    userNickname: String = "", // 达人昵称
): Map<String, String> = hashMapOf(
    "page" to page.toString(),
    "limit" to limit.toString(),
    "userNickname" to userNickname,
)

/**
 * The target type defaults to FollowTargetTypeOp.USER and is sent through its type property. This
 * map is keyed by "followTargetId", whereas getFollowCountMap and getFollowMap key by
 * "followUserId".
 */
fun getFansCountMap(
    followTargetId: String,
    followTargetType: FollowTargetTypeOp = FollowTargetTypeOp.USER,
): Map<String, String> = hashMapOf(
    "followTargetId" to followTargetId,
    "followTargetType" to followTargetType.type
)

/**
 * The paged form of getFansCountMap, with the same two keys plus page and limit.
 */
fun getFansMap(
    followTargetId: String,
    page: Int,
    limit: Int = 15,
    followTargetType: FollowTargetTypeOp = FollowTargetTypeOp.USER,
): Map<String, String> = hashMapOf(
    "followTargetId" to followTargetId,
    "followTargetType" to followTargetType.type,
    "page" to page.toString(),
    "limit" to limit.toString()
)

/**
 * Title and content are required. Contact and image default to "" and are sent empty when omitted.
 */
fun getFeedbackMap(
    feedbackTitle: String,
    feedbackContent: String,
    feedbackContactInformation: String = "",
    feedbackImage: String = "",
): Map<String, String> = hashMapOf(
    "feedbackTitle" to feedbackTitle,
    "feedbackContent" to feedbackContent,
    "feedbackImage" to feedbackImage,
    "feedbackContactInformation" to feedbackContactInformation
)

/**
 * Builds the same two keys as getFansCountMap, with the same USER default.
 */
fun getFollowChangeMap(
    followTargetId: String,
    followTargetType: FollowTargetTypeOp = FollowTargetTypeOp.USER, // 关注类型
): Map<String, String> = hashMapOf(
    "followTargetId" to followTargetId,
    "followTargetType" to followTargetType.type
)

/**
 * Keyed by "followUserId" instead of "followTargetId"; otherwise built like getFansCountMap.
 */
fun getFollowCountMap(
    followUserId: String,
    followTargetType: FollowTargetTypeOp = FollowTargetTypeOp.USER,
): Map<String, String> = hashMapOf(
    "followUserId" to followUserId,
    "followTargetType" to followTargetType.type
)

/**
 * The paged form of getFollowCountMap.
 */
fun getFollowMap(
    followUserId: String,
    page: Int,
    limit: Int = 15,
    followTargetType: FollowTargetTypeOp = FollowTargetTypeOp.USER,
): Map<String, String> = hashMapOf(
    "followUserId" to followUserId,
    "followTargetType" to followTargetType.type,
    "page" to page.toString(),
    "limit" to limit.toString()
)

/**
 * fosterEvaluationPlaceId is sent as "evaluationPlaceId". evaluationType is read through its type
 * property, as in addFosterCommentMap.
 */
fun getFosterCommentListMap(
    page: Int,
    limit: Int = 15,
    evaluationType: EvaluationOp,
    fosterEvaluationPlaceId: String,

    ): Map<String, String> = hashMapOf(
    "page" to page.toString(),
    "limit" to limit.toString(),
    "evaluationType" to evaluationType.type,
    "evaluationPlaceId" to fosterEvaluationPlaceId
)

/**
 * Adds a fixed "sortDirection" of "1" that no argument controls, next to the caller's sortCode.
 * fosterPlaceCityCode goes out as plain "cityCode", while the four facility flags get a
 * "fosteragePlace" prefix, e.g. fosterPlaceHeating becomes "fosteragePlaceHeating".
 */
fun getFosterPlace(
    page: Int,
    limit: Int = 15,
    sortCode: String, // 排序类型
    longitude: String, // 当前经度
    latitude: String, // 当前纬度
    fosterPlaceCityCode: String, // 城市编码
    districtCode: String, // 区域编码
    fosterPlaceAirConditioning: String,
    fosterPlaceBalcony: String,
    fosterPlaceHeating: String,
    fosterPlaceWindow: String,
): Map<String, String> = hashMapOf(
    "page" to page.toString(),
    "limit" to limit.toString(),
    "sortDirection" to "1",
    "sortCode" to sortCode,
    "longitude" to longitude,
    "latitude" to latitude,
    "cityCode" to fosterPlaceCityCode,
    "districtCode" to districtCode,
    "fosteragePlaceAirConditioning" to fosterPlaceAirConditioning,
    "fosteragePlaceBalcony" to fosterPlaceBalcony,
    "fosteragePlaceHeating" to fosterPlaceHeating,
    "fosteragePlaceWindow" to fosterPlaceWindow,
)

/**
 * skuId becomes "goodsCommentSpecificationsId". accurateQuery defaults to "" and passes through
 * unchanged.
 */
fun getGoodsCommentListMap(
    page: Int,
    limit: Int = 15,
    brandId: String,
    skuId: String,
    accurateQuery: String = "",
): Map<String, String> = hashMapOf(
    "page" to page.toString(),
    "limit" to limit.toString(),
    "goodsCommentBrandId" to brandId,
    "goodsCommentSpecificationsId" to skuId,
    "accurateQuery" to accurateQuery
)

/**
 * The score is sent as the caller's string, and the image defaults to "".
 */
fun getGoodsCommentMap(
    goodsCommentBrandId: String,
    goodsCommentSpecificationsId: String,
    goodsCommentContent: String,
    goodsCommentScore: String,
    goodsCommentImage: String = "",
): Map<String, String> = hashMapOf(
    "goodsCommentBrandId" to goodsCommentBrandId,
    "goodsCommentSpecificationsId" to goodsCommentSpecificationsId,
    "goodsCommentContent" to goodsCommentContent,
    "goodsCommentScore" to goodsCommentScore,
    "goodsCommentImage" to goodsCommentImage
)

/**
 * Unlike most list builders, page also defaults here, to 1. So getGoodsListMap() alone is a valid
 * call, giving "page" = "1", "limit" = "15" and three empty filters.
 */
fun getGoodsListMap(
    page: Int = 1,
    limit: Int = 15,
    type: String = "",
    groupId: String = "",
    isRecommended: String = "",
): Map<String, String> = hashMapOf(
    "page" to page.toString(),
    "limit" to limit.toString(),
    "promotionGoodsGroupType" to type,
    "promotionGoodsCategoryGroupId" to groupId,
    "promotionGoodsCategoryRecommended" to isRecommended
)

/**
 * groupKindId defaults to ""; the key is then still sent, holding an empty value.
 */
fun getGroupMap(
    page: Int,
    limit: Int = 15,
    groupKindId: String = "",
): Map<String, String> = hashMapOf(
    "page" to page.toString(),
    "limit" to limit.toString(),
    "groupKindId" to groupKindId,
)

/**
 * groupName serves as the search term.
 */
fun getGroupSearchMap(
    page: Int,
    limit: Int = 15,
    groupName: String = "",
): Map<String, String> = hashMapOf(
    "page" to page.toString(),
    "limit" to limit.toString(),
    "groupName" to groupName
)

/**
 * Each flag becomes "1" when true and "" when false, so a default call sends "filter" and
 * "isRandom" as empty strings rather than "0". The Boolean isFilter is sent under the key
 * "filter".
 */
fun getHotPostListMap(
    page: Int,
    limit: Int = 15,
    postType: String, // 查询分类
    postTagCategory: String = "",
    isFilter: Boolean = false,
    isRandom: Boolean = false,
): Map<String, String> = hashMapOf(
    "page" to page.toString(),
    "limit" to limit.toString(),
    "postType" to postType,
    "postTagCategory" to postTagCategory,
    "filter" to if (isFilter) {"1"} else {""},
    "isRandom" to if (isRandom) {"1"} else {""}
)

/**
 * Same keys as getInviteUserMap, except that the nickname search term replaces "kindId". Every
 * argument but limit is required.
 */
fun getInviteSearchMap(
    userNickname: String,
    postId: String,
    postType: String,
    page: Int,
    limit: Int = 15,
): Map<String, String> = hashMapOf(
    "userNickname" to userNickname,
    "postId" to postId,
    "postType" to postType,
    "page" to page.toString(),
    "limit" to limit.toString(),
)

/**
 * Same shape as getInviteSearchMap, with kindId in place of the nickname.
 */
fun getInviteUserMap(
    kindId: String,
    postId: String,
    postType: String,
    page: Int,
    limit: Int = 15,
): Map<String, String> = hashMapOf(
    "kindId" to kindId,
    "postId" to postId,
    "postType" to postType,
    "page" to page.toString(),
    "limit" to limit.toString(),
)

/**
 * upvoteAttitude is an Int that defaults to PraiseOp.DEFAULT.typeId and is sent as its decimal
 * string.
 */
fun getLikeChangeMap(
    upvoteTargetId: String, //文章id
    upvoteTargetType: String, //文章类型
    upvoteAttitude: Int = PraiseOp.DEFAULT.typeId, //点赞状态
): Map<String, String> = hashMapOf(
    "upvoteTargetId" to upvoteTargetId,
    "upvoteTargetType" to upvoteTargetType,
    "upvoteAttitude" to upvoteAttitude.toString()
)

/**
 * The extra pairs are put after page and limit, and hashMapOf keeps the last value for a repeated
 * key, so getListMap(2, 15, "page" to "9") sends "page" = "9". Because limit sits between page and
 * the vararg, a pair cannot directly follow page positionally; callers either give limit
 * explicitly or pass the pairs as a named argument.
 */
fun getListMap(
    page: Int,
    limit: Int = 15,
    vararg pairs: Pair<String, String>,
): Map<String, String> = hashMapOf(
    "page" to page.toString(),
    "limit" to limit.toString(),
    *pairs
)

/**
 * username, password and loginType are placed in the map exactly as given.
 */
fun getLoginMap(
    username: String,
    password: String,
    loginType: String,
): Map<String, String> = hashMapOf(
    "username" to username,
    "password" to password,
    "loginType" to loginType
)

/**
 * officialId is sent as "messagePushSenderId" and defaults to "".
 */
fun getOfficialListMap(
    page: Int,
    limit: Int = 15,
    officialId: String = "",
): Map<String, String> = hashMapOf(
    "page" to page.toString(),
    "limit" to limit.toString(),
    "messagePushSenderId" to officialId,
)

/**
 * Every argument has a default. goodsSource becomes "platformGoodsType", goodsCategory becomes
 * "platformGoodsCategory" and keyword becomes "platformGoodsName".
 */
fun getOtherGoodsMap(
    goodsSource: String = "",
    goodsCategory: String = "",
    keyword: String = "",
    page: Int = 1,
    limit: Int = 15,
): Map<String, String> = hashMapOf(
    "platformGoodsType" to goodsSource,
    "platformGoodsCategory" to goodsCategory,
    "platformGoodsName" to keyword,
    "page" to page.toString(),
    "limit" to limit.toString(),
)

/**
 * Uses the same sort and location keys as getAdoptListMap, without the district and filter keys.
 */
fun getPairListMap(
    page: Int,
    limit: Int = 15,
    sortCode: String, // 排序类型
    longitude: String, // 当前经度
    latitude: String, // 当前纬度
    cityCode: String, // 城市编码
): Map<String, String> = hashMapOf(
    "page" to page.toString(),
    "limit" to limit.toString(),
    "sortCode" to sortCode,
    "longitude" to longitude,
    "latitude" to latitude,
    "cityCode" to cityCode
)

/**
 * Same keys as getBusinessOrder.
 */
fun getPairOrder(
    page: Int,
    limit: Int = 15,
    status: String,
): Map<String, String> = hashMapOf(
    "page" to page.toString(),
    "limit" to limit.toString(),
    "status" to status
)

/**
 * A paged list keyed by "pairUserId".
 */
fun getPairUserList(
    page: Int,
    limit: Int = 15,
    pairUserId: String,
): Map<String, String> = hashMapOf(
    "page" to page.toString(),
    "limit" to limit.toString(),
    "pairUserId" to pairUserId
)

/**
 * orderId is sent as "adoptOrderId", whereas getPayStatusMap uses plain "orderId". payType is an
 * Int converted to text, and platform defaults to "app".
 */
fun getPayMap(
    orderId: String,
    payType: Int,
    platform: String = "app"
): Map<String, String> = hashMapOf(
    "adoptOrderId" to orderId,
    "payType" to payType.toString(),
    "platform" to platform
)

/**
 * Both Int arguments are sent as decimal strings, with orderType next to payType; platform
 * defaults to "app".
 */
fun getPayStatusMap(
    orderId: String,
    payType: Int,
    orderType: Int,
    platform: String = "app"
): Map<String, String> = hashMapOf(
    "orderId" to orderId,
    "payType" to payType.toString(),
    "orderType" to orderType.toString(),
    "platform" to platform
)

/**
 * limit defaults to 100 here rather than 15, so getPetListMap(1) sends "page" = "1" and "limit" =
 * "100". petUserId and petOrigin default to "".
 */
fun getPetListMap(
    page: Int,
    limit: Int = 100,
    petUserId: String = "", // 用户id
    petOrigin: String = ""
): Map<String, String> = hashMapOf(
    "page" to page.toString(),
    "limit" to limit.toString(),
    "petUserId" to petUserId,
    "petOrigin" to petOrigin
)

/**
 * petId is sent as "archivesPetId".
 */
fun getPetPostMap(
    page: Int,
    limit: Int = 15,
    petId: String,
): Map<String, String> = hashMapOf(
    "page" to page.toString(),
    "limit" to limit.toString(),
    "archivesPetId" to petId
)


/**
 * Unlike the other builders, this one fills the map step by step, taking two keys from
 * ChannelOp.typeOf(3) and the version name of the running package.
 */
fun getPgyVersionMap(): Map<String, String> {
    val map = hashMapOf<String, String>()

    // typeOf is called separately for each key, once for pgyApiKey and once for pgyAppKey.
    map["_api_key"] = ChannelOp.typeOf(3).pgyApiKey
    map["appKey"] = ChannelOp.typeOf(3).pgyAppKey
    // 取不到版本名时使用默认版本
    val buildVersion: String = try {
        // Any exception from these lookups, such as PackageManager.NameNotFoundException from
        // getPackageInfo, is caught below. Flags 0 requests no optional package details.
        val pm = getApplication().packageManager
        val pi = pm.getPackageInfo(getApplication().packageName, 0)
        pi.versionName
    } catch (e: Exception) {
        // The stack trace is only printed. The function still returns normally, with the fallback
        // "1.0.0" as the version.
        e.printStackTrace()
        "1.0.0"
    }
    // buildVersion is stored last, so the map has these three keys whether or not the package
    // lookup succeeded.
    map["buildVersion"] = buildVersion

    return map
}

/**
 * filter passes through as a string, while filterTweet is a Boolean turned into "1" or "". So
 * getPostListByChannelMap(1, filterTweet = true) sends "filterTweet" = "1", "filter" = "" and
 * "sortType" = "0".
 */
fun getPostListByChannelMap(
    page: Int,
    limit: Int = 15,
    sortType: String = "0",
    tagGroupId: String = "",
    tagId: String = "",
    channelId: String = "",
    filter: String = "",
    filterTweet: Boolean = false,
    petId: String = "",
): Map<String, String> = hashMapOf(
    "page" to page.toString(),
    "limit" to limit.toString(),
    "sortType" to sortType,  // 默认0
    "tagGroupId" to tagGroupId,
    "tagId" to tagId,
    "channelId" to channelId,
    "filter" to filter,
    "filterTweet" to if (filterTweet) "1" else "",
    "petId" to petId
)

/**
 * isFilter is sent as "filter" with "1" or "". Every other argument except page and limit is a
 * string defaulting to "", or to "0" for sortType.
 */
fun getPostListByConditionMap(
    page: Int,
    limit: Int = 15,
    postGroupId: String = "", // 帖子所在圈子id
    postPetId: String = "", // 宠物id
    postTagId: String = "", // 标签id
    postTopicId: String = "", // 话题id
    sortType: String = "0",
    topicMenuType: String = "",
    classificationTagId: String = "", // 分类id
    isFilter: Boolean = false,
): Map<String, String> = hashMapOf(
    "page" to page.toString(),
    "limit" to limit.toString(),
    "postGroupId" to postGroupId,
    "postPetId" to postPetId,
    "postTagId" to postTagId,
    "postTopicId" to postTopicId,
    "sortType" to sortType,
    "topicMenuType" to topicMenuType,
    "classificationTagId" to classificationTagId,
    "filter" to if (isFilter) "1" else ""
)

/**
 * tagGroupRelateTagId is sent under its own name, a different key from the "tagId" used by
 * getPostListByChannelMap.
 */
fun getPostListByTagMap(
    page: Int,
    limit: Int = 15,
    sortType: String = "0",
    tagGroupId: String = "",
    tagGroupRelateTagId: String = "",
): Map<String, String> = hashMapOf(
    "page" to page.toString(),
    "limit" to limit.toString(),
    "sortType" to sortType,  // 默认0
    "tagGroupId" to tagGroupId,
    "tagGroupRelateTagId" to tagGroupRelateTagId,
)

/**
 * postType is the only required filter; author, nickname, title and topic default to "".
 */
fun getPostListMap(
    page: Int,
    limit: Int = 15,
    postType: String, // 文章类型
    postUserId: String = "", // 作者id
    userNickname: String = "",// 作者昵称
    postTitle: String = "", // 文章标题
    postTopicId: String = "", // 话题id
): Map<String, String> = hashMapOf(
    "page" to page.toString(),
    "limit" to limit.toString(),
    "postType" to postType,
    "postUserId" to postUserId,
    "userNickname" to userNickname,
    "postTitle" to postTitle,
    "postTopicId" to postTopicId,
)

/**
 * postId and postType are required, while the author and tag filters default to "".
 */
fun getPostRecommendListMap(
    page: Int,
    limit: Int = 15,
    postId: String,
    postType: String,
    postUserId: String = "",
    postTagId: String = ""
): Map<String, String> = hashMapOf(
    "page" to page.toString(),
    "limit" to limit.toString(),
    "postId" to postId,
    "postType" to postType,
    "postUserId" to postUserId,
    "postTagId" to postTagId
)

/**
 * Every argument is required and sent as a string. Several are renamed: live becomes
 * "adoptOrderHousing", society becomes "adoptOrderSocialIdentity" and phone becomes
 * "adoptOrderContact". userGender, userAge and breedId keep unprefixed keys.
 */
fun getPromiseAdoptMap(
    fosterId: String,
    userGender: String,
    userAge: String,
    marriage: String,
    live: String,
    society: String,
    income: String,
    reason: String,
    breedId: String,
    phone: String,
): Map<String, String> = hashMapOf(
    "adoptOrderFosterId" to fosterId,
    "userGender" to userGender,
    "userAge" to userAge,
    "adoptOrderMarriageStatus" to marriage,
    "adoptOrderHousing" to live,
    "adoptOrderSocialIdentity" to society,
    "adoptOrderMonthlyIncome" to income,
    "adoptOrderReason" to reason,
    "breedId" to breedId,
    "adoptOrderContact" to phone
)

/**
 * petIds is a single string sent as "fosterageOrderPetId", so several ids have to be joined into
 * one string before the call.
 */
fun getPromiseCheckMap(
    petIds: String,
    startDate: String,
    endDate: String,
): Map<String, String> = hashMapOf(
    "fosterageOrderPetId" to petIds,
    "fosterageOrderStartDate" to startDate,
    "fosterageOrderEndDate" to endDate
)

/**
 * Uses the same pet, start date and end date keys as getPromiseCheckMap, and adds user, place,
 * remark and contact; phone becomes "fosterageOrderContact".
 */
fun getPromiseForsterMap(
    userId: String,
    placeId: String,
    petId: String,
    startDate: String,
    endDate: String,
    remark: String = "",
    phone: String = "",
): Map<String, String> = hashMapOf(
    "fosterageOrderUserId" to userId,
    "fosterageOrderPlaceId" to placeId,
    "fosterageOrderPetId" to petId,
    "fosterageOrderStartDate" to startDate,
    "fosterageOrderEndDate" to endDate,
    "fosterageOrderRemark" to remark,
    "fosterageOrderContact" to phone
)

/**
 * pairId becomes "pairOrderTableId". All four arguments are required.
 */
fun getPromisePairMap(
    promisePetId: String,
    pairId: String,
    promiseTime: String,
    remark: String,
): Map<String, String> = hashMapOf(
    "pairOrderPetId" to promisePetId,
    "pairOrderTableId" to pairId,
    "pairOrderTime" to promiseTime,
    "pairOrderRemark" to remark,
)

/**
 * proofType is sent as "proofIdentity", and proofImage defaults to "".
 */
fun getProofMap(
    proofId: String,
    proofType: String,
    proofDetail: String,
    proofImage: String = "",
): Map<String, String> = hashMapOf(
    "proofReportId" to proofId,
    "proofIdentity" to proofType,
    "proofDetail" to proofDetail,
    "proofImage" to proofImage
)

/**
 * Shares every key with getPublishVideoMap, except that this one sends "postImage" where that one
 * sends "postVid". Several names change: postLabel becomes "postTagId", postCityCode becomes
 * "cityCode", draftId becomes "draftBoxId", goodsList becomes "postGoodsList" and noteType becomes
 * "postClassification". postReward is an Int defaulting to 0, sent as "0".
 */
fun getPublishImageMap(
    postType: String,
    postTitle: String = "",
    postContent: String = "",
    postImage: String = "",
    postTagCategoryId: String = "",
    postLabel: String = "",
    postTopicId: String = "",
    postId: String = "",
    postLatitude: String = "",
    postLongitude: String = "",
    postCityCode: String = "",
    postPoi: String = "",
    postPetId: String = "",
    postGroupId: String = "",
    postContentType: String = "0",
    postReward: Int = 0,
    draftId: String = "",
    goodsList: String = "",
    noteType: String = "",
): Map<String, String> = hashMapOf(
    "postType" to postType,
    "postContent" to postContent,
    "postTitle" to postTitle,
    "postImage" to postImage,
    "postTagCategoryId" to postTagCategoryId,// 标签分类
    "postTagId" to postLabel,
    "postTopicId" to postTopicId,
    "postId" to postId,
    "postLatitude" to postLatitude,
    "postLongitude" to postLongitude,
    "cityCode" to postCityCode,
    "postPoi" to postPoi,
    "postPetId" to postPetId,
    "postGroupId" to postGroupId,
    "postContentType" to postContentType,
    "postReward" to postReward.toString(),
    "draftBoxId" to draftId,
    "postGoodsList" to goodsList,
    "postClassification" to noteType,
)

/**
 * Built the same way as getPublishImageMap, with postVid in place of postImage. postContentType
 * likewise defaults to "0".
 */
fun getPublishVideoMap(
    postType: String,
    postTitle: String = "",
    postContent: String = "",
    postTagCategoryId: String = "",
    postLabel: String = "",
    postTopicId: String = "",
    postId: String = "",
    postLatitude: String = "",
    postLongitude: String = "",
    postCityCode: String = "",
    postPoi: String = "",
    postPetId: String = "",
    postGroupId: String = "",
    postContentType: String = "0",
    postVid: String = "",
    postReward: Int = 0,
    draftId: String = "",
    goodsList: String = "",
    noteType: String = "",
): Map<String, String> = hashMapOf(
    "postType" to postType,
    "postContent" to postContent,
    "postTitle" to postTitle,
    "postTagCategoryId" to postTagCategoryId,// 标签分类
    "postTagId" to postLabel,
    "postTopicId" to postTopicId,
    "postId" to postId,
    "postLatitude" to postLatitude,
    "postLongitude" to postLongitude,
    "cityCode" to postCityCode,
    "postPoi" to postPoi,
    "postPetId" to postPetId,
    "postGroupId" to postGroupId,
    "postContentType" to postContentType,
    "postVid" to postVid,
    "postReward" to postReward.toString(),
    "draftBoxId" to draftId,
    "postGoodsList" to goodsList,
    "postClassification" to noteType,
)

/**
 * reportTargetType defaults to "" and is sent even when empty.
 */
fun getReportMap(
    reportTargetId: String,
    reportReason: String,
    reportDescription: String,
    reportImage: String = "",
    reportTargetType: String = "",
): Map<String, String> = hashMapOf(
    "reportTargetId" to reportTargetId,
    "reportReason" to reportReason,
    "reportDescription" to reportDescription,
    "reportImage" to reportImage,
    "reportTargetType" to reportTargetType,
)

/**
 * postType defaults to PublishOp.TWEET.publishType, and isRepost defaults to "2", sent as
 * "postIsRepost". userList has no default and comes last, so calls that skip earlier defaults must
 * name it. The list is serialized with the toJson extension into a single "repostUserList" string,
 * even when it is empty.
 */
fun getRepostMap(
    repostPostType: String,
    repostPostId: String,
    postType: String = PublishOp.TWEET.publishType,
    postId: String = "",
    postTitle: String = "",
    isRepost: String = "2",
    isComment: String = "",
    userList: List<RepostUserBean>,
): Map<String, String> = hashMapOf(
    "postType" to postType,
    "postId" to postId,
    "postTitle" to postTitle,
    "repostPostType" to repostPostType,
    "repostPostId" to repostPostId,
    "postIsRepost" to isRepost,
    "isComment" to isComment,
    "repostUserList" to userList.toJson()
)

/**
 * filterTweet becomes "1" when true and "" otherwise, and cityCode defaults to "".
 */
fun getSameCityMap(
    page: Int,
    limit: Int = 15,
    cityCode: String = "",
    filterTweet: Boolean = false,
): Map<String, String> = hashMapOf(
    "page" to page.toString(),
    "limit" to limit.toString(),
    "cityCode" to cityCode,
    "filterTweet" to if (filterTweet) "1" else ""
)

/**
 * The Int arguments are converted with toString. dimension is sent under "knowledgeLatitude" and
 * petCycle under "knowledgeGrowthCycle"; page defaults to 1 here.
 */
fun getScienceGuideMap(
    kindId: String, // 种类id
    petCycle: Int, // 宠物生命周期
    dimension: Int, // 维度
    page: Int = 1, // 当前页
    limit: Int = 15, // 每页数量
): Map<String, String> = hashMapOf(
    "knowledgeKindId" to kindId,
    "knowledgeGrowthCycle" to petCycle.toString(),
    "knowledgeLatitude" to dimension.toString(),
    "page" to page.toString(),
    "limit" to limit.toString()
)

/**
 * Every filter defaults to "", so getSearchMap(1) sends five keys, three of them empty.
 */
fun getSearchMap(
    page: Int,
    limit: Int = 15,
    keyword: String = "",
    postType: String = "", // 查询分类
    wikiFilter: String = "",
): Map<String, String> = hashMapOf(
    "page" to page.toString(),
    "limit" to limit.toString(),
    "keyword" to keyword,
    "postType" to postType,
    "wikiFilter" to wikiFilter
)

/**
 * The keyword parameter is sent under "tagName".
 */
fun getTagSearchMap(
    page: Int,
    limit: Int = 15,
    keyword: String = "",
): Map<String, String> = hashMapOf(
    "page" to page.toString(),
    "limit" to limit.toString(),
    "tagName" to keyword,
)

/**
 * type becomes "searchType", filter passes through as text, and filterTweet becomes "1" or "".
 */
fun getThematicDetailMap(
    page: Int,
    limit: Int = 15,
    featureId: String,
    type: String = "",
    filter: String = "",
    filterTweet: Boolean = false,
): Map<String, String> = hashMapOf(
    "page" to page.toString(),
    "limit" to limit.toString(),
    "featurePostFeatureId" to featureId,
    "searchType" to type,
    "filter" to filter,
    "filterTweet" to if (filterTweet) "1" else ""
)

/**
 * uid goes out as "username". "password" is filled by RandomUtil.getRandomString(6), which is
 * called on every invocation rather than taken from an argument. gender is converted through
 * UserGenderOp.idOf, while the other values pass through unchanged.
 */
fun getThirdLoginMap(
    loginType: String,
    uid: String,
    thirdToken: String,
    nickname: String,
    avatar: String,
    gender: String,
    openId: String = ""
): Map<String, String> = hashMapOf(
    "loginType" to loginType,
    "username" to uid,
    "password" to RandomUtil.getRandomString(6),
    "thirdToken" to thirdToken,
    "nickname" to nickname,
    "avatar" to avatar,
    "gender" to UserGenderOp.idOf(gender),
    "openId" to openId
)

/**
 * Every argument has a default, with limit at 100, so getTopicMap() sends "page" = "1", "limit" =
 * "100" and ten empty filters. The parameter topicIsRecommend is sent under the key
 * "topicIsRecommended".
 */
fun getTopicMap(
    page: Int = 1, // 当前页
    limit: Int = 100, // 每页数量
    topicTypeId: String = "",
    topicTypeName: String = "",
    topicIsRecommend: String = "",
    isHot: String = "", // 是否热门
    topicTitle: String = "",
    topicType: String = "",
    sort: String = "",
    topicRole: String = "",
    appearPosition: String = "",
    isActivity: String = "", // 是否活动话题
): Map<String, String> = hashMapOf(
    "page" to page.toString(),
    "limit" to limit.toString(),
    "topicTypeId" to topicTypeId,
    "topicTypeName" to topicTypeName,
    "topicIsRecommended" to topicIsRecommend,
    "isHot" to isHot,
    "topicTitle" to topicTitle,
    "topicType" to topicType,
    "sort" to sort,
    "topicRole" to topicRole,
    "appearPosition" to appearPosition,
    "isActivity" to isActivity
)

/**
 * Same keys as getAddSubscribeMap, plus "goodsPriceSubscriptionId" taken from recordId.
 */
fun getUpdateSubscribeMap(
    recordId: String,
    skuId: String,
    userId: String,
    currentPrice: String,
    expectedPrice: String,
): Map<String, String> = hashMapOf(
    "goodsPriceSubscriptionId" to recordId,
    "goodsPriceSubscriptionSpecificationId" to skuId,
    "goodsPriceSubscriptionUserId" to userId,
    "goodsPriceSubscriptionCurrentPrice" to currentPrice,
    "goodsPriceSubscriptionExpectedPrice" to expectedPrice,
)

/**
 * fosterUserId is the only filter.
 */
fun getUserAdopt(
    page: Int,
    limit: Int = 15,
    fosterUserId: String,
): Map<String, String> = hashMapOf(
    "page" to page.toString(),
    "limit" to limit.toString(),
    "fosterUserId" to fosterUserId
)

/**
 * fosterPlaceUserId is sent as "fosteragePlaceUserId".
 */
fun getUserFosterPlace(
    page: Int,
    limit: Int = 15,
    fosterPlaceUserId: String,
): Map<String, String> = hashMapOf(
    "page" to page.toString(),
    "limit" to limit.toString(),
    "fosteragePlaceUserId" to fosterPlaceUserId
)

/**
 * Only paging, with no filter keys.
 */
fun getUserOrder(
    page: Int,
    limit: Int = 15,
): Map<String, String> = hashMapOf(
    "page" to page.toString(),
    "limit" to limit.toString()
)

/**
 * All four arguments have defaults, so page 1 and limit 15 are used when omitted.
 */
fun getYzGoodsMap(
    groupId: String = "",
    keyword: String = "",
    page: Int = 1,
    limit: Int = 15,
): Map<String, String> = hashMapOf(
    "groupId" to groupId,
    "keyword" to keyword,
    "page" to page.toString(),
    "limit" to limit.toString(),
)

/**
 * page has no default although it follows three defaulted parameters, so it is usually passed by
 * name, e.g. goodsMap(page = 2). typeId is sent as "goodsCategoryId" and merchantId as
 * "goodsMerchantId".
 */
fun goodsMap(
    typeId: String = "", // 商品类别id
    merchantId: String = "",
    goodsRecommended: String = "",
    page: Int,
    limit: Int = 15,
): Map<String, String> = hashMapOf(
    "goodsMerchantId" to merchantId,
    "goodsCategoryId" to typeId,
    "goodsRecommended" to goodsRecommended,
    "page" to page.toString(),
    "limit" to limit.toString()
)

/**
 * A two-key map sending id as "sweetPetsId" and name as "sweetPetsName".
 */
fun uMPointMap(id: String, name: String): Map<String, String> = hashMapOf(
    "sweetPetsId" to id,
    "sweetPetsName" to name
)

/**
 * typeId is put in without conversion, so on OrderTypeOp it is a String. In getLikeChangeMap, by
 * contrast, PraiseOp.typeId is converted from an Int.
 */
fun updateOrderStatus(
    fosterOrderId: String,
    fosterOrderStatus: OrderTypeOp,
): Map<String, String> = hashMapOf(
    "fosterageOrderId" to fosterOrderId,
    "fosterageOrderStatus" to fosterOrderStatus.typeId
)

/**
 * name becomes "eventRecordReceiver" and address becomes "eventRecordDeliveryAddress"; phone is
 * sent as "eventRecordPhone".
 */
fun updatePrizeAddressMap(recordId: String, name: String, phone: String, address: String): Map<String, String> = hashMapOf(
    "eventRecordId" to recordId,
    "eventRecordReceiver" to name,
    "eventRecordPhone" to phone,
    "eventRecordDeliveryAddress" to address,
)


/**
 * Follows the same pattern as updateOrderStatus, reading typeId from PairOrderTypeOp as a String.
 */
fun updatePairOrderStatus(
    pairOrderId: String,
    pairOrderStatus: PairOrderTypeOp,
): Map<String, String> = hashMapOf(
    "pairOrderId" to pairOrderId,
    "pairOrderStatus" to pairOrderStatus.typeId
)

/**
 * The two Int ids are converted with toString, and accountTypeId is sent as "billRecordType".
 * amount stays the caller's string, so "12.50" reaches the map unchanged.
 */
fun addBillRecordMap(
    date: String,
    amount: String,
    categoryId: Int,
    remark: String,
    petId: String,
    accountTypeId: Int,
): Map<String, String> = hashMapOf(
    "billRecordAccountingDate" to date,
    "billRecordAmount" to amount,
    "billRecordCategoryId" to categoryId.toString(),
    "billRecordRemark" to remark,
    "billRecordPetId" to petId,
    "billRecordType" to accountTypeId.toString()
)

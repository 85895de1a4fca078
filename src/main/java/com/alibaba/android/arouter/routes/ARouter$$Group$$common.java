/*
 * Fills a route table for the group named "common": each entry maps a route path to an Activity
 * class that the ARouter router can open for that path. The one method, loadInto, writes 157
 * entries with Map.put, one per statement. Each entry stores the RouteType.ACTIVITY kind, the
 * destination class, the path written in lower case, the group name, an optional map from
 * parameter name to an integer type code, a priority of -1 and an extra value of
 * Integer.MIN_VALUE. The class keeps no state. The caller supplies the map and decides when to
 * load it, and later route lookups read the entries back from that map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zalreren.common.ui.activity.AccountSafeActivity;
import com.zalreren.common.ui.activity.AdActivity;
import com.zalreren.common.ui.activity.AdoptBusinessNoAgreeActivity;
import com.zalreren.common.ui.activity.AllDiseaseActivity;
import com.zalreren.common.ui.activity.AnswerAndInviteActivity;
import com.zalreren.common.ui.activity.BalanceActivity;
import com.zalreren.common.ui.activity.BalanceDetailActivity;
import com.zalreren.common.ui.activity.BindOrderActivity;
import com.zalreren.common.ui.activity.BindPhoneActivity;
import com.zalreren.common.ui.activity.BrandDetailActivity;
import com.zalreren.common.ui.activity.ChangeLocationActivity;
import com.zalreren.common.ui.activity.ChangeServiceActivity;
import com.zalreren.common.ui.activity.ChannelActivity;
import com.zalreren.common.ui.activity.ChannelTypeActivity;
import com.zalreren.common.ui.activity.ChatActivity;
import com.zalreren.common.ui.activity.ChooseMinePetsActivity;
import com.zalreren.common.ui.activity.CommonUnionGoodsActivity;
import com.zalreren.common.ui.activity.CompareDetailActivity;
import com.zalreren.common.ui.activity.ContentEditActivity;
import com.zalreren.common.ui.activity.ConvertConfirmActivity;
import com.zalreren.common.ui.activity.ConvertSucActivity;
import com.zalreren.common.ui.activity.CreateCardActivity;
import com.zalreren.common.ui.activity.DeductDepositActivity;
import com.zalreren.common.ui.activity.DiseaseCheckActivity;
import com.zalreren.common.ui.activity.DiseaseDetailActivity;
import com.zalreren.common.ui.activity.DiseaseListActivity;
import com.zalreren.common.ui.activity.DiseaseSearchActivity;
import com.zalreren.common.ui.activity.EarnMoneyActivity;
import com.zalreren.common.ui.activity.EarnMoneyShareActivity;
import com.zalreren.common.ui.activity.EatActivity;
import com.zalreren.common.ui.activity.EatDetailActivity;
import com.zalreren.common.ui.activity.EatSearchActivity;
import com.zalreren.common.ui.activity.ExpActivity;
import com.zalreren.common.ui.activity.ExperienceDetailActivity;
import com.zalreren.common.ui.activity.FeedbackActivity;
import com.zalreren.common.ui.activity.FindPasswordActivity;
import com.zalreren.common.ui.activity.FollowActivity;
import com.zalreren.common.ui.activity.GoodsActivity;
import com.zalreren.common.ui.activity.GoodsChooseActivity;
import com.zalreren.common.ui.activity.GoodsChooseSearchActivity;
import com.zalreren.common.ui.activity.GoodsCommentAddActivity;
import com.zalreren.common.ui.activity.GoodsCommentDetailActivity;
import com.zalreren.common.ui.activity.GoodsCommentListActivity;
import com.zalreren.common.ui.activity.GoodsDetailActivity;
import com.zalreren.common.ui.activity.GoodsEvaluationActivity;
import com.zalreren.common.ui.activity.GoodsReviewActivity;
import com.zalreren.common.ui.activity.GoodsSearchActivity;
import com.zalreren.common.ui.activity.GroupFansListActivity;
import com.zalreren.common.ui.activity.HealthHistoryActivity;
import com.zalreren.common.ui.activity.HealthReportActivity;
import com.zalreren.common.ui.activity.HealthReportPostersActivity;
import com.zalreren.common.ui.activity.HealthTestActivity;
import com.zalreren.common.ui.activity.HotTopicActivity;
import com.zalreren.common.ui.activity.IdCardCameraActivity;
import com.zalreren.common.ui.activity.IntegralDetailActivity;
import com.zalreren.common.ui.activity.IntroActivity;
import com.zalreren.common.ui.activity.InviteFriendActivity;
import com.zalreren.common.ui.activity.InviteShareActivity;
import com.zalreren.common.ui.activity.LocationActivity;
import com.zalreren.common.ui.activity.LoginActivity;
import com.zalreren.common.ui.activity.LogoutActivity;
import com.zalreren.common.ui.activity.LogoutSucActivity;
import com.zalreren.common.ui.activity.LostComboActivity;
import com.zalreren.common.ui.activity.LuckyBoxActivity;
import com.zalreren.common.ui.activity.LuckyPanActivity;
import com.zalreren.common.ui.activity.LuckyRecordActivity;
import com.zalreren.common.ui.activity.MapActivity;
import com.zalreren.common.ui.activity.MedicalAddActivity;
import com.zalreren.common.ui.activity.MedicalRecordActivity;
import com.zalreren.common.ui.activity.MessageActivity;
import com.zalreren.common.ui.activity.MessageCollectActivity;
import com.zalreren.common.ui.activity.MessageCommentActivity;
import com.zalreren.common.ui.activity.MessageLetterActivity;
import com.zalreren.common.ui.activity.MessageNoticeActivity;
import com.zalreren.common.ui.activity.MessageNoticeDetailActivity;
import com.zalreren.common.ui.activity.MessagePetPlanNoticeActivity;
import com.zalreren.common.ui.activity.MessagePraiseActivity;
import com.zalreren.common.ui.activity.ModifyPasswordActivity;
import com.zalreren.common.ui.activity.ModifyPhoneActivity;
import com.zalreren.common.ui.activity.MyConvertActivity;
import com.zalreren.common.ui.activity.MyConvertDetailActivity;
import com.zalreren.common.ui.activity.MyWalletActivity;
import com.zalreren.common.ui.activity.NoAnswerQaActivity;
import com.zalreren.common.ui.activity.OfficialActivity;
import com.zalreren.common.ui.activity.OfficialUserActivity;
import com.zalreren.common.ui.activity.OneKeyLoginActivity;
import com.zalreren.common.ui.activity.PayChooseActivity;
import com.zalreren.common.ui.activity.PetChooseActivity;
import com.zalreren.common.ui.activity.PetWeightActivity;
import com.zalreren.common.ui.activity.PetWeightAddActivity;
import com.zalreren.common.ui.activity.PrizeDetailActivity;
import com.zalreren.common.ui.activity.PublishCertificationActivity;
import com.zalreren.common.ui.activity.PublishProofActivity;
import com.zalreren.common.ui.activity.PublishReportActivity;
import com.zalreren.common.ui.activity.QuestionSurveyActivity;
import com.zalreren.common.ui.activity.RankBrandActivity;
import com.zalreren.common.ui.activity.RankCommentsActivity;
import com.zalreren.common.ui.activity.RankStapleActivity;
import com.zalreren.common.ui.activity.RebateOrdersActivity;
import com.zalreren.common.ui.activity.ReportActivity;
import com.zalreren.common.ui.activity.RookieMoreActivity;
import com.zalreren.common.ui.activity.SaleCertActivity;
import com.zalreren.common.ui.activity.ScienceDetailActivity;
import com.zalreren.common.ui.activity.ScienceDimensionActivity;
import com.zalreren.common.ui.activity.ScienceGuideActivity;
import com.zalreren.common.ui.activity.ScienceSearchActivity;
import com.zalreren.common.ui.activity.SettingAboutUsActivity;
import com.zalreren.common.ui.activity.SettingActivity;
import com.zalreren.common.ui.activity.SettingAddressActivity;
import com.zalreren.common.ui.activity.SettingAddressListActivity;
import com.zalreren.common.ui.activity.SettingLabActivity;
import com.zalreren.common.ui.activity.SettingNoticeActivity;
import com.zalreren.common.ui.activity.SettingPasswordValidPhoneActivity;
import com.zalreren.common.ui.activity.SettingPhoneValidPhoneActivity;
import com.zalreren.common.ui.activity.SettingPrivacyActivity;
import com.zalreren.common.ui.activity.SettingWXCSActivity;
import com.zalreren.common.ui.activity.ShareAdoptPosterActivity;
import com.zalreren.common.ui.activity.ShareAdoptPosterChooseActivity;
import com.zalreren.common.ui.activity.ShareImgActivity;
import com.zalreren.common.ui.activity.ShareKeywordActivity;
import com.zalreren.common.ui.activity.SharePersonPosterActivity;
import com.zalreren.common.ui.activity.ShareServePosterActivity;
import com.zalreren.common.ui.activity.ShopActivity;
import com.zalreren.common.ui.activity.ShoppingRebateActivity;
import com.zalreren.common.ui.activity.SignActivity;
import com.zalreren.common.ui.activity.SplashActivity;
import com.zalreren.common.ui.activity.StockActivity;
import com.zalreren.common.ui.activity.StockAddActivity;
import com.zalreren.common.ui.activity.SubscribeListActivity;
import com.zalreren.common.ui.activity.SubscribeSkuActivity;
import com.zalreren.common.ui.activity.SweetCertificationActivity;
import com.zalreren.common.ui.activity.SymptomDetailActivity;
import com.zalreren.common.ui.activity.TagChooseActivity;
import com.zalreren.common.ui.activity.TagDetailActivity;
import com.zalreren.common.ui.activity.TagListActivity;
import com.zalreren.common.ui.activity.TagSearchActivity;
import com.zalreren.common.ui.activity.ThirdActivity;
import com.zalreren.common.ui.activity.TopicChooseActivity;
import com.zalreren.common.ui.activity.TopicSearchActivity;
import com.zalreren.common.ui.activity.TranspondActivity;
import com.zalreren.common.ui.activity.UnionGoodsActivity;
import com.zalreren.common.ui.activity.UnionGoodsCategoryActivity;
import com.zalreren.common.ui.activity.UnionGoodsDetailActivity;
import com.zalreren.common.ui.activity.UnionGoodsListActivity;
import com.zalreren.common.ui.activity.UnionGoodsSameActivity;
import com.zalreren.common.ui.activity.UnionGoodsSkuDetailActivity;
import com.zalreren.common.ui.activity.UnionGroupActivity;
import com.zalreren.common.ui.activity.UnionLinkActivity;
import com.zalreren.common.ui.activity.VideoPlayActivity;
import com.zalreren.common.ui.activity.WebActivity;
import com.zalreren.common.ui.activity.WikiActivity;
import com.zalreren.common.ui.activity.WikiAllActivity;
import com.zalreren.common.ui.activity.WikiSearchActivity;
import com.zalreren.common.ui.activity.WithDrawalActivity;
import com.zalreren.common.ui.activity.WithdrawalRecordActivity;
import com.zalreren.common.ui.activity.YZWebActivity;
import com.zalreren.common.ui.activity.video.VideoRecorderActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Has no fields and no constructor logic, so one instance can load the same entries into any
 * number of maps. Implementing IRouteGroup lets the router call loadInto without knowing which
 * activities exist in this group.
 */
public class ARouter$$Group$$common implements IRouteGroup {
  /**
   * Changes the supplied map in place and returns nothing. It never reads or clears what is
   * already in the map, so entries under other keys survive, while a value already stored under
   * one of these keys is replaced, because Map.put overwrites. A null atlas fails with a
   * NullPointerException at the first put, before anything is written.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps the mixed-case path, while the third argument is the same path in lower case
    // ("/common/Experience" against "/common/experience"). Every entry follows this pattern, so a
    // new route should supply both forms. A null fifth argument means the route declares no typed
    // parameters.
    atlas.put("/common/Experience", RouteMeta.build(RouteType.ACTIVITY, ExpActivity.class, "/common/experience", "common", null, -1, Integer.MIN_VALUE));
    // The double-brace HashMap is an anonymous subclass whose instance initializer runs the put
    // calls, so each call to loadInto builds new parameter maps. Here the single key growthValue
    // gets code 8, the code used by most parameters in this group.
    atlas.put("/common/ExperienceDetail", RouteMeta.build(RouteType.ACTIVITY, ExperienceDetailActivity.class, "/common/experiencedetail", "common", new HashMap<String, Integer>() {{put("growthValue", 8); }}, -1, Integer.MIN_VALUE));
    // Keys are in ASCII order, so the three upper-case keys sort ahead of "/common/ad". The order
    // only helps reading: each put stands alone, and a lookup by key does not depend on where an
    // entry was written.
    atlas.put("/common/IntegralDetail", RouteMeta.build(RouteType.ACTIVITY, IntegralDetailActivity.class, "/common/integraldetail", "common", null, -1, Integer.MIN_VALUE));
    // Priority -1 and extra Integer.MIN_VALUE are the same on every entry in this method, so no
    // route in this group sets its own priority or extra value. An entry added by hand should pass
    // the same pair unless a different value is meant.
    atlas.put("/common/ad", RouteMeta.build(RouteType.ACTIVITY, AdActivity.class, "/common/ad", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/addMedical", RouteMeta.build(RouteType.ACTIVITY, MedicalAddActivity.class, "/common/addmedical", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/adoptBusinessNoAgree", RouteMeta.build(RouteType.ACTIVITY, AdoptBusinessNoAgreeActivity.class, "/common/adoptbusinessnoagree", "common", null, -1, Integer.MIN_VALUE));
    // The path and the class name differ here: "/common/announcement" opens
    // MessageNoticeDetailActivity. Searching for a route by its class name alone can therefore
    // miss it. Its only typed parameter is noticeId.
    atlas.put("/common/announcement", RouteMeta.build(RouteType.ACTIVITY, MessageNoticeDetailActivity.class, "/common/announcement", "common", new HashMap<String, Integer>() {{put("noticeId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/common/answerAndInvite", RouteMeta.build(RouteType.ACTIVITY, AnswerAndInviteActivity.class, "/common/answerandinvite", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/balance", RouteMeta.build(RouteType.ACTIVITY, BalanceActivity.class, "/common/balance", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/balanceDetail", RouteMeta.build(RouteType.ACTIVITY, BalanceDetailActivity.class, "/common/balancedetail", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/bindPhone", RouteMeta.build(RouteType.ACTIVITY, BindPhoneActivity.class, "/common/bindphone", "common", null, -1, Integer.MIN_VALUE));
    // A parameter map can hold several keys; brandName and brandId both get code 8. HashMap keeps
    // no insertion order, so the order of the put calls inside the braces has no effect on the
    // route.
    atlas.put("/common/brandDetail", RouteMeta.build(RouteType.ACTIVITY, BrandDetailActivity.class, "/common/branddetail", "common", new HashMap<String, Integer>() {{put("brandName", 8); put("brandId", 8); }}, -1, Integer.MIN_VALUE));
    // "/common/certification" goes to SweetCertificationActivity, while
    // "/common/publishCertification" further down goes to PublishCertificationActivity. The two
    // routes differ only in the key string, so a caller must use the exact key for the screen it
    // wants.
    atlas.put("/common/certification", RouteMeta.build(RouteType.ACTIVITY, SweetCertificationActivity.class, "/common/certification", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/changeLocation", RouteMeta.build(RouteType.ACTIVITY, ChangeLocationActivity.class, "/common/changelocation", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/changeService", RouteMeta.build(RouteType.ACTIVITY, ChangeServiceActivity.class, "/common/changeservice", "common", null, -1, Integer.MIN_VALUE));
    // channelId is declared here, and again on "/common/channelType" below. Each route carries its
    // own map, so editing one route's parameters never affects another route that uses the same
    // name.
    atlas.put("/common/channel", RouteMeta.build(RouteType.ACTIVITY, ChannelActivity.class, "/common/channel", "common", new HashMap<String, Integer>() {{put("channelId", 8); }}, -1, Integer.MIN_VALUE));
    // Three keys share code 8. title also appears on the map, publishReport, saleCert and web
    // routes. Each of those maps is a separate object, so removing title from one route leaves the
    // others as they are.
    atlas.put("/common/channelType", RouteMeta.build(RouteType.ACTIVITY, ChannelTypeActivity.class, "/common/channeltype", "common", new HashMap<String, Integer>() {{put("tagTypeId", 8); put("title", 8); put("channelId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/common/chat", RouteMeta.build(RouteType.ACTIVITY, ChatActivity.class, "/common/chat", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/chooseMinePets", RouteMeta.build(RouteType.ACTIVITY, ChooseMinePetsActivity.class, "/common/chooseminepets", "common", new HashMap<String, Integer>() {{put("publishChoosePets", 8); }}, -1, Integer.MIN_VALUE));
    // unionGoodsCategoryId is also declared on "/common/unionGoods" with the same code. Here it is
    // paired with petKindType rather than with a category name.
    atlas.put("/common/commonUnionGoods", RouteMeta.build(RouteType.ACTIVITY, CommonUnionGoodsActivity.class, "/common/commonuniongoods", "common", new HashMap<String, Integer>() {{put("petKindType", 8); put("unionGoodsCategoryId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/common/contentEdit", RouteMeta.build(RouteType.ACTIVITY, ContentEditActivity.class, "/common/contentedit", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/convertConfirm", RouteMeta.build(RouteType.ACTIVITY, ConvertConfirmActivity.class, "/common/convertconfirm", "common", null, -1, Integer.MIN_VALUE));
    // goodsOrderId appears here and on "/common/myConvertDetail", both with code 8. The two routes
    // go to different activities, ConvertSucActivity and MyConvertDetailActivity.
    atlas.put("/common/convertSuc", RouteMeta.build(RouteType.ACTIVITY, ConvertSucActivity.class, "/common/convertsuc", "common", new HashMap<String, Integer>() {{put("goodsOrderId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/common/createCard", RouteMeta.build(RouteType.ACTIVITY, CreateCardActivity.class, "/common/createcard", "common", new HashMap<String, Integer>() {{put("petId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/common/deductDeposit", RouteMeta.build(RouteType.ACTIVITY, DeductDepositActivity.class, "/common/deductdeposit", "common", null, -1, Integer.MIN_VALUE));
    // The short path "/common/disease" goes to AllDiseaseActivity and takes no parameters. The
    // detail routes below take an id.
    atlas.put("/common/disease", RouteMeta.build(RouteType.ACTIVITY, AllDiseaseActivity.class, "/common/disease", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/diseaseCheck", RouteMeta.build(RouteType.ACTIVITY, DiseaseCheckActivity.class, "/common/diseasecheck", "common", null, -1, Integer.MIN_VALUE));
    // diseaseDetailId is declared here and on "/common/symptomDetail", which goes to
    // SymptomDetailActivity. Both routes take the same single key with the same code.
    atlas.put("/common/diseaseDetail", RouteMeta.build(RouteType.ACTIVITY, DiseaseDetailActivity.class, "/common/diseasedetail", "common", new HashMap<String, Integer>() {{put("diseaseDetailId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/common/diseaseList", RouteMeta.build(RouteType.ACTIVITY, DiseaseListActivity.class, "/common/diseaselist", "common", new HashMap<String, Integer>() {{put("keyword", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/common/diseaseSearch", RouteMeta.build(RouteType.ACTIVITY, DiseaseSearchActivity.class, "/common/diseasesearch", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/earnMoney", RouteMeta.build(RouteType.ACTIVITY, EarnMoneyActivity.class, "/common/earnmoney", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/earnMoneyShare", RouteMeta.build(RouteType.ACTIVITY, EarnMoneyShareActivity.class, "/common/earnmoneyshare", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/eat", RouteMeta.build(RouteType.ACTIVITY, EatActivity.class, "/common/eat", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/eatDetail", RouteMeta.build(RouteType.ACTIVITY, EatDetailActivity.class, "/common/eatdetail", "common", new HashMap<String, Integer>() {{put("foodId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/common/eatSearch", RouteMeta.build(RouteType.ACTIVITY, EatSearchActivity.class, "/common/eatsearch", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/feedback", RouteMeta.build(RouteType.ACTIVITY, FeedbackActivity.class, "/common/feedback", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/findPassword", RouteMeta.build(RouteType.ACTIVITY, FindPasswordActivity.class, "/common/findpassword", "common", null, -1, Integer.MIN_VALUE));
    // The two keys in one route get different codes: isFollow has 0 and userId has 8. Codes are
    // set per key, not per route, so each put must carry the code for that key.
    atlas.put("/common/follow", RouteMeta.build(RouteType.ACTIVITY, FollowActivity.class, "/common/follow", "common", new HashMap<String, Integer>() {{put("isFollow", 0); put("userId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/common/goodsChoose", RouteMeta.build(RouteType.ACTIVITY, GoodsChooseActivity.class, "/common/goodschoose", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/goodsChooseSearch", RouteMeta.build(RouteType.ACTIVITY, GoodsChooseSearchActivity.class, "/common/goodschoosesearch", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/goodsCommentAdd", RouteMeta.build(RouteType.ACTIVITY, GoodsCommentAddActivity.class, "/common/goodscommentadd", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/goodsCommentDetail", RouteMeta.build(RouteType.ACTIVITY, GoodsCommentDetailActivity.class, "/common/goodscommentdetail", "common", new HashMap<String, Integer>() {{put("goodsCommentId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/common/goodsCommentList", RouteMeta.build(RouteType.ACTIVITY, GoodsCommentListActivity.class, "/common/goodscommentlist", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/goodsDetail", RouteMeta.build(RouteType.ACTIVITY, GoodsDetailActivity.class, "/common/goodsdetail", "common", new HashMap<String, Integer>() {{put("goodsId", 8); }}, -1, Integer.MIN_VALUE));
    // The key says goodsList but the class is GoodsActivity. The route is found through the key
    // string, not the class name.
    atlas.put("/common/goodsList", RouteMeta.build(RouteType.ACTIVITY, GoodsActivity.class, "/common/goodslist", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/goodsSearch", RouteMeta.build(RouteType.ACTIVITY, GoodsSearchActivity.class, "/common/goodssearch", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/groupFansList", RouteMeta.build(RouteType.ACTIVITY, GroupFansListActivity.class, "/common/groupfanslist", "common", new HashMap<String, Integer>() {{put("groupId", 8); put("followtargetType", 8); }}, -1, Integer.MIN_VALUE));
    // petId with code 8 is declared on this route and on medicalRecord, petWeight, createCard and
    // stackUp. In each of those it is the only parameter.
    atlas.put("/common/healthHistory", RouteMeta.build(RouteType.ACTIVITY, HealthHistoryActivity.class, "/common/healthhistory", "common", new HashMap<String, Integer>() {{put("petId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/common/healthReport", RouteMeta.build(RouteType.ACTIVITY, HealthReportActivity.class, "/common/healthreport", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/healthReportPosters", RouteMeta.build(RouteType.ACTIVITY, HealthReportPostersActivity.class, "/common/healthreportposters", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/healthTest", RouteMeta.build(RouteType.ACTIVITY, HealthTestActivity.class, "/common/healthtest", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/hotTopic", RouteMeta.build(RouteType.ACTIVITY, HotTopicActivity.class, "/common/hottopic", "common", null, -1, Integer.MIN_VALUE));
    // The key IdCardCameraType starts with a capital letter and gets code 3. Parameter names are
    // compared as exact strings, so a caller's extra must match this casing.
    atlas.put("/common/idCardCamera", RouteMeta.build(RouteType.ACTIVITY, IdCardCameraActivity.class, "/common/idcardcamera", "common", new HashMap<String, Integer>() {{put("IdCardCameraType", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/common/intro", RouteMeta.build(RouteType.ACTIVITY, IntroActivity.class, "/common/intro", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/inviteFriend", RouteMeta.build(RouteType.ACTIVITY, InviteFriendActivity.class, "/common/invitefriend", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/inviteShare", RouteMeta.build(RouteType.ACTIVITY, InviteShareActivity.class, "/common/inviteshare", "common", null, -1, Integer.MIN_VALUE));
    // isLocMust uses code 0, the same code as isFollow on "/common/follow". It is the only typed
    // parameter of the location route.
    atlas.put("/common/location", RouteMeta.build(RouteType.ACTIVITY, LocationActivity.class, "/common/location", "common", new HashMap<String, Integer>() {{put("isLocMust", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/common/login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/common/login", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/logout", RouteMeta.build(RouteType.ACTIVITY, LogoutActivity.class, "/common/logout", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/logoutSuc", RouteMeta.build(RouteType.ACTIVITY, LogoutSucActivity.class, "/common/logoutsuc", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/lostCombo", RouteMeta.build(RouteType.ACTIVITY, LostComboActivity.class, "/common/lostcombo", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/luckyBox", RouteMeta.build(RouteType.ACTIVITY, LuckyBoxActivity.class, "/common/luckybox", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/luckyPan", RouteMeta.build(RouteType.ACTIVITY, LuckyPanActivity.class, "/common/luckypan", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/luckyRecord", RouteMeta.build(RouteType.ACTIVITY, LuckyRecordActivity.class, "/common/luckyrecord", "common", null, -1, Integer.MIN_VALUE));
    // The map route declares three parameters. latLng uses code 10, and no other entry in this
    // method uses that code; address and title use code 8.
    atlas.put("/common/map", RouteMeta.build(RouteType.ACTIVITY, MapActivity.class, "/common/map", "common", new HashMap<String, Integer>() {{put("address", 8); put("title", 8); put("latLng", 10); }}, -1, Integer.MIN_VALUE));
    atlas.put("/common/medicalRecord", RouteMeta.build(RouteType.ACTIVITY, MedicalRecordActivity.class, "/common/medicalrecord", "common", new HashMap<String, Integer>() {{put("petId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/common/message", RouteMeta.build(RouteType.ACTIVITY, MessageActivity.class, "/common/message", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/messageCollect", RouteMeta.build(RouteType.ACTIVITY, MessageCollectActivity.class, "/common/messagecollect", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/messageComment", RouteMeta.build(RouteType.ACTIVITY, MessageCommentActivity.class, "/common/messagecomment", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/messageLetter", RouteMeta.build(RouteType.ACTIVITY, MessageLetterActivity.class, "/common/messageletter", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/messageNotice", RouteMeta.build(RouteType.ACTIVITY, MessageNoticeActivity.class, "/common/messagenotice", "common", null, -1, Integer.MIN_VALUE));
    // petPlanTuiSongStatus is the only parameter of this route and uses code 3. Code 3 is also
    // used by IdCardCameraType, isVideoPreview and the two search-source keys further down.
    atlas.put("/common/messagePetPlanNotice", RouteMeta.build(RouteType.ACTIVITY, MessagePetPlanNoticeActivity.class, "/common/messagepetplannotice", "common", new HashMap<String, Integer>() {{put("petPlanTuiSongStatus", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/common/messagePraise", RouteMeta.build(RouteType.ACTIVITY, MessagePraiseActivity.class, "/common/messagepraise", "common", null, -1, Integer.MIN_VALUE));
    // modifyPassword takes phoneNumber with code 8, while the related modifyPhone route below
    // declares no parameters.
    atlas.put("/common/modifyPassword", RouteMeta.build(RouteType.ACTIVITY, ModifyPasswordActivity.class, "/common/modifypassword", "common", new HashMap<String, Integer>() {{put("phoneNumber", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/common/modifyPhone", RouteMeta.build(RouteType.ACTIVITY, ModifyPhoneActivity.class, "/common/modifyphone", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/myConvert", RouteMeta.build(RouteType.ACTIVITY, MyConvertActivity.class, "/common/myconvert", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/myConvertDetail", RouteMeta.build(RouteType.ACTIVITY, MyConvertDetailActivity.class, "/common/myconvertdetail", "common", new HashMap<String, Integer>() {{put("goodsOrderId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/common/myWallet", RouteMeta.build(RouteType.ACTIVITY, MyWalletActivity.class, "/common/mywallet", "common", null, -1, Integer.MIN_VALUE));
    // The key "/common/noAnswer" goes to NoAnswerQaActivity. This is another route whose path and
    // class name do not match word for word.
    atlas.put("/common/noAnswer", RouteMeta.build(RouteType.ACTIVITY, NoAnswerQaActivity.class, "/common/noanswer", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/official", RouteMeta.build(RouteType.ACTIVITY, OfficialActivity.class, "/common/official", "common", new HashMap<String, Integer>() {{put("officialId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/common/officialUser", RouteMeta.build(RouteType.ACTIVITY, OfficialUserActivity.class, "/common/officialuser", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/oneKeyLogin", RouteMeta.build(RouteType.ACTIVITY, OneKeyLoginActivity.class, "/common/onekeylogin", "common", null, -1, Integer.MIN_VALUE));
    // adoptOrderId and adoptOrderMoney both get code 8. The money value is declared with the same
    // code as the id, so it is converted like the other code-8 parameters.
    atlas.put("/common/payChoose", RouteMeta.build(RouteType.ACTIVITY, PayChooseActivity.class, "/common/paychoose", "common", new HashMap<String, Integer>() {{put("adoptOrderId", 8); put("adoptOrderMoney", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/common/petChoose", RouteMeta.build(RouteType.ACTIVITY, PetChooseActivity.class, "/common/petchoose", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/petWeight", RouteMeta.build(RouteType.ACTIVITY, PetWeightActivity.class, "/common/petweight", "common", new HashMap<String, Integer>() {{put("petId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/common/petWeightAdd", RouteMeta.build(RouteType.ACTIVITY, PetWeightAddActivity.class, "/common/petweightadd", "common", null, -1, Integer.MIN_VALUE));
    // luckyRecordId links the prize detail screen to an entry from the luckyRecord route above. It
    // is declared here with code 8 as the only parameter.
    atlas.put("/common/prizeDetail", RouteMeta.build(RouteType.ACTIVITY, PrizeDetailActivity.class, "/common/prizedetail", "common", new HashMap<String, Integer>() {{put("luckyRecordId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/common/publishCertification", RouteMeta.build(RouteType.ACTIVITY, PublishCertificationActivity.class, "/common/publishcertification", "common", null, -1, Integer.MIN_VALUE));
    // blackReportId is the only parameter of publishProof. The nearby publishReport and report
    // routes use different parameter names.
    atlas.put("/common/publishProof", RouteMeta.build(RouteType.ACTIVITY, PublishProofActivity.class, "/common/publishproof", "common", new HashMap<String, Integer>() {{put("blackReportId", 8); }}, -1, Integer.MIN_VALUE));
    // publishReport takes reportTargetId, reportTargetType and title. The "/common/report" entry
    // below takes only the first two, with the same codes.
    atlas.put("/common/publishReport", RouteMeta.build(RouteType.ACTIVITY, PublishReportActivity.class, "/common/publishreport", "common", new HashMap<String, Integer>() {{put("reportTargetId", 8); put("reportTargetType", 8); put("title", 8); }}, -1, Integer.MIN_VALUE));
    // questionSurvey mixes codes in one map: queSurveyCompleted and queSurveyPreview have 0 and
    // userId has 8. This follows the same pattern as the follow route.
    atlas.put("/common/questionSurvey", RouteMeta.build(RouteType.ACTIVITY, QuestionSurveyActivity.class, "/common/questionsurvey", "common", new HashMap<String, Integer>() {{put("queSurveyCompleted", 0); put("queSurveyPreview", 0); put("userId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/common/rankBrand", RouteMeta.build(RouteType.ACTIVITY, RankBrandActivity.class, "/common/rankbrand", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/rankComments", RouteMeta.build(RouteType.ACTIVITY, RankCommentsActivity.class, "/common/rankcomments", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/rankStaple", RouteMeta.build(RouteType.ACTIVITY, RankStapleActivity.class, "/common/rankstaple", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/report", RouteMeta.build(RouteType.ACTIVITY, ReportActivity.class, "/common/report", "common", new HashMap<String, Integer>() {{put("reportTargetId", 8); put("reportTargetType", 8); }}, -1, Integer.MIN_VALUE));
    // The key "/common/reviews" goes to GoodsEvaluationActivity, while GoodsReviewActivity is
    // reached through "/common/unionGoodsReview" further down. The similar names point to
    // different routes.
    atlas.put("/common/reviews", RouteMeta.build(RouteType.ACTIVITY, GoodsEvaluationActivity.class, "/common/reviews", "common", null, -1, Integer.MIN_VALUE));
    // "/common/rookieTask" opens RookieMoreActivity and declares no parameters.
    atlas.put("/common/rookieTask", RouteMeta.build(RouteType.ACTIVITY, RookieMoreActivity.class, "/common/rookietask", "common", null, -1, Integer.MIN_VALUE));
    // saleCert declares the same two keys with the same codes as "/common/web", title and
    // protocolUrl. The two routes still go to different classes, SaleCertActivity and WebActivity.
    atlas.put("/common/saleCert", RouteMeta.build(RouteType.ACTIVITY, SaleCertActivity.class, "/common/salecert", "common", new HashMap<String, Integer>() {{put("title", 8); put("protocolUrl", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/common/scienceDetail", RouteMeta.build(RouteType.ACTIVITY, ScienceDetailActivity.class, "/common/sciencedetail", "common", new HashMap<String, Integer>() {{put("scienceId", 8); }}, -1, Integer.MIN_VALUE));
    // scienceDimension and petCycleType use code 3, while petKindId uses code 8. This is the only
    // route that combines code 3 with code 8.
    atlas.put("/common/scienceDimension", RouteMeta.build(RouteType.ACTIVITY, ScienceDimensionActivity.class, "/common/sciencedimension", "common", new HashMap<String, Integer>() {{put("scienceDimension", 3); put("petCycleType", 3); put("petKindId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/common/scienceGuide", RouteMeta.build(RouteType.ACTIVITY, ScienceGuideActivity.class, "/common/scienceguide", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/scienceSearch", RouteMeta.build(RouteType.ACTIVITY, ScienceSearchActivity.class, "/common/sciencesearch", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/setting", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/common/setting", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/settingAboutUs", RouteMeta.build(RouteType.ACTIVITY, SettingAboutUsActivity.class, "/common/settingaboutus", "common", null, -1, Integer.MIN_VALUE));
    // "/common/settingAboutUsWxcs" goes to SettingWXCSActivity. The key's lower-case form in the
    // third argument is "/common/settingaboutuswxcs".
    atlas.put("/common/settingAboutUsWxcs", RouteMeta.build(RouteType.ACTIVITY, SettingWXCSActivity.class, "/common/settingaboutuswxcs", "common", null, -1, Integer.MIN_VALUE));
    // "/common/settingAccount" goes to AccountSafeActivity. The settings routes share the
    // "setting" prefix in their keys, but not all of their class names do.
    atlas.put("/common/settingAccount", RouteMeta.build(RouteType.ACTIVITY, AccountSafeActivity.class, "/common/settingaccount", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/settingAddress", RouteMeta.build(RouteType.ACTIVITY, SettingAddressActivity.class, "/common/settingaddress", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/settingAddressList", RouteMeta.build(RouteType.ACTIVITY, SettingAddressListActivity.class, "/common/settingaddresslist", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/settingLab", RouteMeta.build(RouteType.ACTIVITY, SettingLabActivity.class, "/common/settinglab", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/settingNotice", RouteMeta.build(RouteType.ACTIVITY, SettingNoticeActivity.class, "/common/settingnotice", "common", null, -1, Integer.MIN_VALUE));
    // The two validation routes here and on the next line differ only in the word after "setting"
    // in the key. Both declare no parameters.
    atlas.put("/common/settingPasswordValidPhone", RouteMeta.build(RouteType.ACTIVITY, SettingPasswordValidPhoneActivity.class, "/common/settingpasswordvalidphone", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/settingPhoneValidPhone", RouteMeta.build(RouteType.ACTIVITY, SettingPhoneValidPhoneActivity.class, "/common/settingphonevalidphone", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/settingPrivacy", RouteMeta.build(RouteType.ACTIVITY, SettingPrivacyActivity.class, "/common/settingprivacy", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/shareAdoptPoster", RouteMeta.build(RouteType.ACTIVITY, ShareAdoptPosterActivity.class, "/common/shareadoptposter", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/shareAdoptPosterChoose", RouteMeta.build(RouteType.ACTIVITY, ShareAdoptPosterChooseActivity.class, "/common/shareadoptposterchoose", "common", null, -1, Integer.MIN_VALUE));
    // keywordId is the only typed parameter of shareKeyword. The other share routes nearby declare
    // none, except sharePoster.
    atlas.put("/common/shareKeyword", RouteMeta.build(RouteType.ACTIVITY, ShareKeywordActivity.class, "/common/sharekeyword", "common", new HashMap<String, Integer>() {{put("keywordId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/common/sharePersonPoster", RouteMeta.build(RouteType.ACTIVITY, SharePersonPosterActivity.class, "/common/sharepersonposter", "common", null, -1, Integer.MIN_VALUE));
    // articleDetail uses code 9, and no other entry in this method uses that code.
    // "/common/sharePoster" opens ShareImgActivity.
    atlas.put("/common/sharePoster", RouteMeta.build(RouteType.ACTIVITY, ShareImgActivity.class, "/common/shareposter", "common", new HashMap<String, Integer>() {{put("articleDetail", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/common/shareServePoster", RouteMeta.build(RouteType.ACTIVITY, ShareServePosterActivity.class, "/common/shareserveposter", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/shop", RouteMeta.build(RouteType.ACTIVITY, ShopActivity.class, "/common/shop", "common", new HashMap<String, Integer>() {{put("shopId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/common/sign", RouteMeta.build(RouteType.ACTIVITY, SignActivity.class, "/common/sign", "common", null, -1, Integer.MIN_VALUE));
    // "/common/skuCompare" goes to CompareDetailActivity and "/common/skuSame" goes to
    // UnionGoodsSameActivity. The sku prefix in the key is not in either class name.
    atlas.put("/common/skuCompare", RouteMeta.build(RouteType.ACTIVITY, CompareDetailActivity.class, "/common/skucompare", "common", null, -1, Integer.MIN_VALUE));
    // unionGoodsSkuId is used only on this route. goodsSkuId, on subscribeDetail and
    // unionGoodsSkuDetail, is a different key.
    atlas.put("/common/skuSame", RouteMeta.build(RouteType.ACTIVITY, UnionGoodsSameActivity.class, "/common/skusame", "common", new HashMap<String, Integer>() {{put("unionGoodsSkuId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/common/splash", RouteMeta.build(RouteType.ACTIVITY, SplashActivity.class, "/common/splash", "common", null, -1, Integer.MIN_VALUE));
    // The keys use "stack" while the classes are StockAddActivity and StockActivity. Callers must
    // use the key string exactly as written here.
    atlas.put("/common/stackAdd", RouteMeta.build(RouteType.ACTIVITY, StockAddActivity.class, "/common/stackadd", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/stackUp", RouteMeta.build(RouteType.ACTIVITY, StockActivity.class, "/common/stackup", "common", new HashMap<String, Integer>() {{put("petId", 8); }}, -1, Integer.MIN_VALUE));
    // goodsSkuId is declared here and on "/common/unionGoodsSkuDetail" with code 8.
    // "/common/subscribeDetail" opens SubscribeSkuActivity.
    atlas.put("/common/subscribeDetail", RouteMeta.build(RouteType.ACTIVITY, SubscribeSkuActivity.class, "/common/subscribedetail", "common", new HashMap<String, Integer>() {{put("goodsSkuId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/common/subscribeList", RouteMeta.build(RouteType.ACTIVITY, SubscribeListActivity.class, "/common/subscribelist", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/symptomDetail", RouteMeta.build(RouteType.ACTIVITY, SymptomDetailActivity.class, "/common/symptomdetail", "common", new HashMap<String, Integer>() {{put("diseaseDetailId", 8); }}, -1, Integer.MIN_VALUE));
    // publishType is declared on tagChoose and topicChoose with the same code 8, so both choosers
    // receive it the same way.
    atlas.put("/common/tagChoose", RouteMeta.build(RouteType.ACTIVITY, TagChooseActivity.class, "/common/tagchoose", "common", new HashMap<String, Integer>() {{put("publishType", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/common/tagDetail", RouteMeta.build(RouteType.ACTIVITY, TagDetailActivity.class, "/common/tagdetail", "common", new HashMap<String, Integer>() {{put("tagId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/common/tagList", RouteMeta.build(RouteType.ACTIVITY, TagListActivity.class, "/common/taglist", "common", null, -1, Integer.MIN_VALUE));
    // tagSearchFrom uses code 3, like topicSearchFrom on "/common/topicSearch". Each is the single
    // parameter of its route.
    atlas.put("/common/tagSearch", RouteMeta.build(RouteType.ACTIVITY, TagSearchActivity.class, "/common/tagsearch", "common", new HashMap<String, Integer>() {{put("tagSearchFrom", 3); }}, -1, Integer.MIN_VALUE));
    // "/common/thirdLogin" opens ThirdActivity. It declares no parameters, unlike the
    // phone-related routes.
    atlas.put("/common/thirdLogin", RouteMeta.build(RouteType.ACTIVITY, ThirdActivity.class, "/common/thirdlogin", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/topicChoose", RouteMeta.build(RouteType.ACTIVITY, TopicChooseActivity.class, "/common/topicchoose", "common", new HashMap<String, Integer>() {{put("publishType", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/common/topicSearch", RouteMeta.build(RouteType.ACTIVITY, TopicSearchActivity.class, "/common/topicsearch", "common", new HashMap<String, Integer>() {{put("topicSearchFrom", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/common/transpond", RouteMeta.build(RouteType.ACTIVITY, TranspondActivity.class, "/common/transpond", "common", null, -1, Integer.MIN_VALUE));
    // "/common/unionBindOrder" goes to BindOrderActivity. Several union-prefixed keys below point
    // to classes without that prefix.
    atlas.put("/common/unionBindOrder", RouteMeta.build(RouteType.ACTIVITY, BindOrderActivity.class, "/common/unionbindorder", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/unionGoods", RouteMeta.build(RouteType.ACTIVITY, UnionGoodsActivity.class, "/common/uniongoods", "common", new HashMap<String, Integer>() {{put("unionGoodsCategoryId", 8); put("unionGoodsCategoryName", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/common/unionGoodsCategoryList", RouteMeta.build(RouteType.ACTIVITY, UnionGoodsCategoryActivity.class, "/common/uniongoodscategorylist", "common", null, -1, Integer.MIN_VALUE));
    // unionGoodsDetail declares no parameters, while unionGoodsSkuDetail below declares
    // goodsSkuId. The two routes are easy to confuse when adding extras.
    atlas.put("/common/unionGoodsDetail", RouteMeta.build(RouteType.ACTIVITY, UnionGoodsDetailActivity.class, "/common/uniongoodsdetail", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/unionGoodsList", RouteMeta.build(RouteType.ACTIVITY, UnionGoodsListActivity.class, "/common/uniongoodslist", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/unionGoodsReview", RouteMeta.build(RouteType.ACTIVITY, GoodsReviewActivity.class, "/common/uniongoodsreview", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/unionGoodsSkuDetail", RouteMeta.build(RouteType.ACTIVITY, UnionGoodsSkuDetailActivity.class, "/common/uniongoodsskudetail", "common", new HashMap<String, Integer>() {{put("goodsSkuId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/common/unionGroup", RouteMeta.build(RouteType.ACTIVITY, UnionGroupActivity.class, "/common/uniongroup", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/unionLink", RouteMeta.build(RouteType.ACTIVITY, UnionLinkActivity.class, "/common/unionlink", "common", null, -1, Integer.MIN_VALUE));
    // unionRebate opens ShoppingRebateActivity, and unionRebateOrders opens RebateOrdersActivity.
    // Both declare no parameters.
    atlas.put("/common/unionRebate", RouteMeta.build(RouteType.ACTIVITY, ShoppingRebateActivity.class, "/common/unionrebate", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/unionRebateOrders", RouteMeta.build(RouteType.ACTIVITY, RebateOrdersActivity.class, "/common/unionrebateorders", "common", null, -1, Integer.MIN_VALUE));
    // "/common/unionWithdrawalRecord" opens WithdrawalRecordActivity, while "/common/withdrawal"
    // opens WithDrawalActivity. The class names differ in letter case and are distinct classes.
    atlas.put("/common/unionWithdrawalRecord", RouteMeta.build(RouteType.ACTIVITY, WithdrawalRecordActivity.class, "/common/unionwithdrawalrecord", "common", null, -1, Integer.MIN_VALUE));
    // isVideoPreview uses code 3 and is this route's only parameter. The recorder route that
    // follows declares none.
    atlas.put("/common/videoPlay", RouteMeta.build(RouteType.ACTIVITY, VideoPlayActivity.class, "/common/videoplay", "common", new HashMap<String, Integer>() {{put("isVideoPreview", 3); }}, -1, Integer.MIN_VALUE));
    // VideoRecorderActivity is the only destination imported from the video subpackage. Its route
    // still sits in the same "common" group as the rest.
    atlas.put("/common/videoRecorder", RouteMeta.build(RouteType.ACTIVITY, VideoRecorderActivity.class, "/common/videorecorder", "common", null, -1, Integer.MIN_VALUE));
    // The web route takes title and protocolUrl with code 8, the same declaration as saleCert.
    // Keep the two in step if both screens are meant to accept the same extras.
    atlas.put("/common/web", RouteMeta.build(RouteType.ACTIVITY, WebActivity.class, "/common/web", "common", new HashMap<String, Integer>() {{put("title", 8); put("protocolUrl", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/common/wiki", RouteMeta.build(RouteType.ACTIVITY, WikiActivity.class, "/common/wiki", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/wikiAll", RouteMeta.build(RouteType.ACTIVITY, WikiAllActivity.class, "/common/wikiall", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/wikiSearch", RouteMeta.build(RouteType.ACTIVITY, WikiSearchActivity.class, "/common/wikisearch", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/withdrawal", RouteMeta.build(RouteType.ACTIVITY, WithDrawalActivity.class, "/common/withdrawal", "common", null, -1, Integer.MIN_VALUE));
    // This is the last of the 157 puts. When loadInto returns, the map holds these routes together
    // with whatever entries it already had under other keys.
    atlas.put("/common/yz", RouteMeta.build(RouteType.ACTIVITY, YZWebActivity.class, "/common/yz", "common", null, -1, Integer.MIN_VALUE));
  }
}

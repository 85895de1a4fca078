/*
 * Fills the route table for the "serve" group: one loadInto call puts 53 entries into the map the
 * caller passes in. Each entry is keyed by a path that starts with "/serve/" and maps to a
 * RouteMeta. That RouteMeta names an activity class, a lower-cased copy of the path, the group
 * name "serve", an optional table of parameter names to type codes, and two trailing values that
 * are the same in every entry. ARouter$$Root$$serve registers this class under the name "serve".
 * The class keeps no state of its own, and the filled map belongs to the caller.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zalreren.serve.ui.activity.AdoptActivity;
import com.zalreren.serve.ui.activity.AdoptAuthActivity;
import com.zalreren.serve.ui.activity.AdoptBlackActivity;
import com.zalreren.serve.ui.activity.AdoptBusinessOrderActivity;
import com.zalreren.serve.ui.activity.AdoptBusinessOrderDetailActivity;
import com.zalreren.serve.ui.activity.AdoptClockActivity;
import com.zalreren.serve.ui.activity.AdoptClockPetActivity;
import com.zalreren.serve.ui.activity.AdoptDefaultRecordActivity;
import com.zalreren.serve.ui.activity.AdoptDetailActivity;
import com.zalreren.serve.ui.activity.AdoptSettleFirstActivity;
import com.zalreren.serve.ui.activity.AdoptSettleSecondActivity;
import com.zalreren.serve.ui.activity.AdoptShopsActivity;
import com.zalreren.serve.ui.activity.AdoptUserOrderActivity;
import com.zalreren.serve.ui.activity.AdoptUserOrderDetailActivity;
import com.zalreren.serve.ui.activity.AuthActivity;
import com.zalreren.serve.ui.activity.AuthMessageActivity;
import com.zalreren.serve.ui.activity.BlackReportDetailActivity;
import com.zalreren.serve.ui.activity.BlackReportListActivity;
import com.zalreren.serve.ui.activity.BlackSearchActivity;
import com.zalreren.serve.ui.activity.BloodDetailActivity;
import com.zalreren.serve.ui.activity.BusinessOrderActivity;
import com.zalreren.serve.ui.activity.BusinessOrderDetailActivity;
import com.zalreren.serve.ui.activity.FosterActivity;
import com.zalreren.serve.ui.activity.FosterDetailActivity;
import com.zalreren.serve.ui.activity.FosterSettleFirstActivity;
import com.zalreren.serve.ui.activity.FosterSettleSecondActivity;
import com.zalreren.serve.ui.activity.FosterShopsActivity;
import com.zalreren.serve.ui.activity.MyAdoptActivity;
import com.zalreren.serve.ui.activity.OrderCommentActivity;
import com.zalreren.serve.ui.activity.PairActivity;
import com.zalreren.serve.ui.activity.PairBusinessOrderActivity;
import com.zalreren.serve.ui.activity.PairBusinessOrderDetailActivity;
import com.zalreren.serve.ui.activity.PairDetailActivity;
import com.zalreren.serve.ui.activity.PairOrderCommentActivity;
import com.zalreren.serve.ui.activity.PairSettleFirstActivity;
import com.zalreren.serve.ui.activity.PairSettleSecondActivity;
import com.zalreren.serve.ui.activity.PairShopsActivity;
import com.zalreren.serve.ui.activity.PairUserOrderActivity;
import com.zalreren.serve.ui.activity.PairUserOrderDetailActivity;
import com.zalreren.serve.ui.activity.PromiseAdoptActivity;
import com.zalreren.serve.ui.activity.PromiseAdoptEnterActivity;
import com.zalreren.serve.ui.activity.PromiseAdoptSuccessActivity;
import com.zalreren.serve.ui.activity.PromiseFosterActivity;
import com.zalreren.serve.ui.activity.PromiseFosterEnterActivity;
import com.zalreren.serve.ui.activity.PromiseFosterSuccessActivity;
import com.zalreren.serve.ui.activity.PromisePairActivity;
import com.zalreren.serve.ui.activity.PromisePairEnterActivity;
import com.zalreren.serve.ui.activity.PromisePairSuccessActivity;
import com.zalreren.serve.ui.activity.ServeMoreCommentActivity;
import com.zalreren.serve.ui.activity.ServeReplyActivity;
import com.zalreren.serve.ui.activity.SettleSuccessActivity;
import com.zalreren.serve.ui.activity.UserOrderActivity;
import com.zalreren.serve.ui.activity.UserOrderDetailActivity;

import java.util.Map;

/**
 * Declares no fields or constructor, so every instance writes exactly the same entries, and only
 * the class object needs to be known to register it.
 */
public class ARouter$$Group$$serve implements IRouteGroup {
  /**
   * Entries are added with plain put calls and nothing is removed, so a key already in atlas is
   * overwritten. Calling loadInto twice gives the same map as calling it once. A null atlas fails
   * with NullPointerException on the first put.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The simplest entry shape: the key and the stored path are the same string. A null parameter
    // table means the route declares no parameters. The values -1 and Integer.MIN_VALUE fill the
    // priority and extra positions of RouteMeta.build and repeat unchanged down to the last entry.
    atlas.put("/serve/adopt", RouteMeta.build(RouteType.ACTIVITY, AdoptActivity.class, "/serve/adopt", "serve", null, -1, Integer.MIN_VALUE));
    // The key keeps its mixed case, "/serve/adoptAuth", while the path stored in the RouteMeta is
    // lower-cased, "/serve/adoptauth". Both are separate literals, so renaming a route means
    // editing both strings by hand.
    atlas.put("/serve/adoptAuth", RouteMeta.build(RouteType.ACTIVITY, AdoptAuthActivity.class, "/serve/adoptauth", "serve", null, -1, Integer.MIN_VALUE));
    atlas.put("/serve/adoptBlack", RouteMeta.build(RouteType.ACTIVITY, AdoptBlackActivity.class, "/serve/adoptblack", "serve", null, -1, Integer.MIN_VALUE));
    // Each parameter table is a new anonymous HashMap subclass filled in its own initializer
    // block, so no two entries share a map. Here the key "adoptBlackReport" leads to
    // BlackReportListActivity, whose name does not match the route, so search by route key rather
    // than by class name.
    atlas.put("/serve/adoptBlackReport", RouteMeta.build(RouteType.ACTIVITY, BlackReportListActivity.class, "/serve/adoptblackreport", "serve", new java.util.HashMap<String, Integer>() {{put("blacklistId", 8);}}, -1, Integer.MIN_VALUE));
    // Two parameters share code 8 here. HashMap keeps no order, so the order of the puts inside
    // the block has no effect. Repeating a name inside one block would keep only its last value.
    atlas.put("/serve/adoptBlackReportDetail", RouteMeta.build(RouteType.ACTIVITY, BlackReportDetailActivity.class, "/serve/adoptblackreportdetail", "serve", new java.util.HashMap<String, Integer>() {{put("blackReportId", 8); put("blacklistId", 8);}}, -1, Integer.MIN_VALUE));
    atlas.put("/serve/adoptBusinessOrder", RouteMeta.build(RouteType.ACTIVITY, AdoptBusinessOrderActivity.class, "/serve/adoptbusinessorder", "serve", null, -1, Integer.MIN_VALUE));
    atlas.put("/serve/adoptBusinessOrderDetail", RouteMeta.build(RouteType.ACTIVITY, AdoptBusinessOrderDetailActivity.class, "/serve/adoptbusinessorderdetail", "serve", new java.util.HashMap<String, Integer>() {{put("adoptOrderId", 8);}}, -1, Integer.MIN_VALUE));
    // Another route whose name differs from its class: it leads to AdoptDefaultRecordActivity and
    // declares the single parameter "adoptViolationUserId".
    atlas.put("/serve/adoptBusinessOrderRecordDetail", RouteMeta.build(RouteType.ACTIVITY, AdoptDefaultRecordActivity.class, "/serve/adoptbusinessorderrecorddetail", "serve", new java.util.HashMap<String, Integer>() {{put("adoptViolationUserId", 8);}}, -1, Integer.MIN_VALUE));
    // Code 3 appears only here and on "settleStatus" in the settleSuccess route; every other
    // non-zero code in this table is 8, apart from one 9 on the orderComment route.
    atlas.put("/serve/adoptClock", RouteMeta.build(RouteType.ACTIVITY, AdoptClockActivity.class, "/serve/adoptclock", "serve", new java.util.HashMap<String, Integer>() {{put("adoptClockFrom", 3);}}, -1, Integer.MIN_VALUE));
    atlas.put("/serve/adoptClockPet", RouteMeta.build(RouteType.ACTIVITY, AdoptClockPetActivity.class, "/serve/adoptclockpet", "serve", new java.util.HashMap<String, Integer>() {{put("publishType", 8);}}, -1, Integer.MIN_VALUE));
    // The adopt detail route declares its parameter as "fosterId", so callers must pass exactly
    // that name, not an adopt-named one.
    atlas.put("/serve/adoptDetail", RouteMeta.build(RouteType.ACTIVITY, AdoptDetailActivity.class, "/serve/adoptdetail", "serve", new java.util.HashMap<String, Integer>() {{put("fosterId", 8);}}, -1, Integer.MIN_VALUE));
    atlas.put("/serve/adoptEnterPromise", RouteMeta.build(RouteType.ACTIVITY, PromiseAdoptEnterActivity.class, "/serve/adoptenterpromise", "serve", null, -1, Integer.MIN_VALUE));
    atlas.put("/serve/adoptPromise", RouteMeta.build(RouteType.ACTIVITY, PromiseAdoptActivity.class, "/serve/adoptpromise", "serve", null, -1, Integer.MIN_VALUE));
    // The first-step settle routes for adopt, foster and pair each declare "settleHideReason" and
    // "settleIsEdit" with code 0. The matching second-step routes declare only "settleIsEdit".
    // Keep the three families in step if a parameter is added.
    atlas.put("/serve/adoptSettleFirst", RouteMeta.build(RouteType.ACTIVITY, AdoptSettleFirstActivity.class, "/serve/adoptsettlefirst", "serve", new java.util.HashMap<String, Integer>() {{put("settleHideReason", 0); put("settleIsEdit", 0);}}, -1, Integer.MIN_VALUE));
    atlas.put("/serve/adoptSettleSecond", RouteMeta.build(RouteType.ACTIVITY, AdoptSettleSecondActivity.class, "/serve/adoptsettlesecond", "serve", new java.util.HashMap<String, Integer>() {{put("settleIsEdit", 0);}}, -1, Integer.MIN_VALUE));
    atlas.put("/serve/adoptShop", RouteMeta.build(RouteType.ACTIVITY, AdoptShopsActivity.class, "/serve/adoptshop", "serve", new java.util.HashMap<String, Integer>() {{put("userId", 8);}}, -1, Integer.MIN_VALUE));
    atlas.put("/serve/adoptUserOrder", RouteMeta.build(RouteType.ACTIVITY, AdoptUserOrderActivity.class, "/serve/adoptuserorder", "serve", null, -1, Integer.MIN_VALUE));
    atlas.put("/serve/adoptUserOrderDetail", RouteMeta.build(RouteType.ACTIVITY, AdoptUserOrderDetailActivity.class, "/serve/adoptuserorderdetail", "serve", new java.util.HashMap<String, Integer>() {{put("adoptOrderId", 8);}}, -1, Integer.MIN_VALUE));
    // The largest table, with eight names. "authenticationFrom" has code 0 while the other seven
    // have 8. The authMessage entry that follows repeats "authenticationFrom" and
    // "authenticationServeType" with the same codes.
    atlas.put("/serve/auth", RouteMeta.build(RouteType.ACTIVITY, AuthActivity.class, "/serve/auth", "serve", new java.util.HashMap<String, Integer>() {{put("authenticationCardID", 8); put("authenticationFrom", 0); put("authenticationServeType", 8); put("authenticationFailTip", 8); put("authenticationName", 8); put("authenticationId", 8); put("authenticationStatus", 8); put("authenticationPic", 8);}}, -1, Integer.MIN_VALUE));
    atlas.put("/serve/authMessage", RouteMeta.build(RouteType.ACTIVITY, AuthMessageActivity.class, "/serve/authmessage", "serve", new java.util.HashMap<String, Integer>() {{put("authenticationFrom", 0); put("authenticationServeType", 8);}}, -1, Integer.MIN_VALUE));
    atlas.put("/serve/blackSearch", RouteMeta.build(RouteType.ACTIVITY, BlackSearchActivity.class, "/serve/blacksearch", "serve", null, -1, Integer.MIN_VALUE));
    atlas.put("/serve/bloodDetail", RouteMeta.build(RouteType.ACTIVITY, BloodDetailActivity.class, "/serve/blooddetail", "serve", null, -1, Integer.MIN_VALUE));
    atlas.put("/serve/businessOrder", RouteMeta.build(RouteType.ACTIVITY, BusinessOrderActivity.class, "/serve/businessorder", "serve", null, -1, Integer.MIN_VALUE));
    atlas.put("/serve/businessOrderDetail", RouteMeta.build(RouteType.ACTIVITY, BusinessOrderDetailActivity.class, "/serve/businessorderdetail", "serve", new java.util.HashMap<String, Integer>() {{put("fosterOrderId", 8);}}, -1, Integer.MIN_VALUE));
    // The position of "enter" and "promise" in the key changes between services
    // ("adoptEnterPromise", "enterPromiseFoster", "promiseEnterPair"), so each key must be used
    // exactly as written here.
    atlas.put("/serve/enterPromiseFoster", RouteMeta.build(RouteType.ACTIVITY, PromiseFosterEnterActivity.class, "/serve/enterpromisefoster", "serve", null, -1, Integer.MIN_VALUE));
    atlas.put("/serve/foster", RouteMeta.build(RouteType.ACTIVITY, FosterActivity.class, "/serve/foster", "serve", null, -1, Integer.MIN_VALUE));
    atlas.put("/serve/fosterDetail", RouteMeta.build(RouteType.ACTIVITY, FosterDetailActivity.class, "/serve/fosterdetail", "serve", new java.util.HashMap<String, Integer>() {{put("fosterPlaceId", 8);}}, -1, Integer.MIN_VALUE));
    // ServeMoreCommentActivity is registered under a foster-prefixed key. Its "serveCommentType"
    // parameter also appears, with the same code, on the fosterReply route below.
    atlas.put("/serve/fosterMoreComment", RouteMeta.build(RouteType.ACTIVITY, ServeMoreCommentActivity.class, "/serve/fostermorecomment", "serve", new java.util.HashMap<String, Integer>() {{put("serveMoreCommentId", 8); put("serveCommentType", 8);}}, -1, Integer.MIN_VALUE));
    atlas.put("/serve/fosterReply", RouteMeta.build(RouteType.ACTIVITY, ServeReplyActivity.class, "/serve/fosterreply", "serve", new java.util.HashMap<String, Integer>() {{put("serveCommentId", 8); put("serveReplyId", 8); put("serveCommentType", 8);}}, -1, Integer.MIN_VALUE));
    atlas.put("/serve/fosterSettleFirst", RouteMeta.build(RouteType.ACTIVITY, FosterSettleFirstActivity.class, "/serve/fostersettlefirst", "serve", new java.util.HashMap<String, Integer>() {{put("settleHideReason", 0); put("settleIsEdit", 0);}}, -1, Integer.MIN_VALUE));
    atlas.put("/serve/fosterSettleSecond", RouteMeta.build(RouteType.ACTIVITY, FosterSettleSecondActivity.class, "/serve/fostersettlesecond", "serve", new java.util.HashMap<String, Integer>() {{put("settleIsEdit", 0);}}, -1, Integer.MIN_VALUE));
    atlas.put("/serve/fosterShop", RouteMeta.build(RouteType.ACTIVITY, FosterShopsActivity.class, "/serve/fostershop", "serve", new java.util.HashMap<String, Integer>() {{put("userId", 8);}}, -1, Integer.MIN_VALUE));
    atlas.put("/serve/myAdopt", RouteMeta.build(RouteType.ACTIVITY, MyAdoptActivity.class, "/serve/myadopt", "serve", null, -1, Integer.MIN_VALUE));
    // The only parameter with code 9. Its name is spelled "forsterServeOrderBean", and callers
    // must pass that exact spelling for it to match.
    atlas.put("/serve/orderComment", RouteMeta.build(RouteType.ACTIVITY, OrderCommentActivity.class, "/serve/ordercomment", "serve", new java.util.HashMap<String, Integer>() {{put("forsterServeOrderBean", 9);}}, -1, Integer.MIN_VALUE));
    atlas.put("/serve/pair", RouteMeta.build(RouteType.ACTIVITY, PairActivity.class, "/serve/pair", "serve", null, -1, Integer.MIN_VALUE));
    atlas.put("/serve/pairBusinessOrder", RouteMeta.build(RouteType.ACTIVITY, PairBusinessOrderActivity.class, "/serve/pairbusinessorder", "serve", null, -1, Integer.MIN_VALUE));
    // "pairOrderId" is declared on three routes: pairBusinessOrderDetail, pairOrderComment and
    // pairUserOrderDetail, all with code 8.
    atlas.put("/serve/pairBusinessOrderDetail", RouteMeta.build(RouteType.ACTIVITY, PairBusinessOrderDetailActivity.class, "/serve/pairbusinessorderdetail", "serve", new java.util.HashMap<String, Integer>() {{put("pairOrderId", 8);}}, -1, Integer.MIN_VALUE));
    atlas.put("/serve/pairDetail", RouteMeta.build(RouteType.ACTIVITY, PairDetailActivity.class, "/serve/pairdetail", "serve", new java.util.HashMap<String, Integer>() {{put("pairId", 8);}}, -1, Integer.MIN_VALUE));
    atlas.put("/serve/pairOrderComment", RouteMeta.build(RouteType.ACTIVITY, PairOrderCommentActivity.class, "/serve/pairordercomment", "serve", new java.util.HashMap<String, Integer>() {{put("pairOrderId", 8);}}, -1, Integer.MIN_VALUE));
    atlas.put("/serve/pairSettleFirst", RouteMeta.build(RouteType.ACTIVITY, PairSettleFirstActivity.class, "/serve/pairsettlefirst", "serve", new java.util.HashMap<String, Integer>() {{put("settleHideReason", 0); put("settleIsEdit", 0);}}, -1, Integer.MIN_VALUE));
    atlas.put("/serve/pairSettleSecond", RouteMeta.build(RouteType.ACTIVITY, PairSettleSecondActivity.class, "/serve/pairsettlesecond", "serve", new java.util.HashMap<String, Integer>() {{put("settleIsEdit", 0);}}, -1, Integer.MIN_VALUE));
    // The three shop routes (adoptShop, fosterShop and pairShop) each declare only "userId", with
    // code 8.
    atlas.put("/serve/pairShop", RouteMeta.build(RouteType.ACTIVITY, PairShopsActivity.class, "/serve/pairshop", "serve", new java.util.HashMap<String, Integer>() {{put("userId", 8);}}, -1, Integer.MIN_VALUE));
    atlas.put("/serve/pairUserOrder", RouteMeta.build(RouteType.ACTIVITY, PairUserOrderActivity.class, "/serve/pairuserorder", "serve", null, -1, Integer.MIN_VALUE));
    atlas.put("/serve/pairUserOrderDetail", RouteMeta.build(RouteType.ACTIVITY, PairUserOrderDetailActivity.class, "/serve/pairuserorderdetail", "serve", new java.util.HashMap<String, Integer>() {{put("pairOrderId", 8);}}, -1, Integer.MIN_VALUE));
    // The promise and promise-success routes for all three services declare no parameters, so they
    // pass null like the plain list pages.
    atlas.put("/serve/promiseAdoptSuccess", RouteMeta.build(RouteType.ACTIVITY, PromiseAdoptSuccessActivity.class, "/serve/promiseadoptsuccess", "serve", null, -1, Integer.MIN_VALUE));
    atlas.put("/serve/promiseEnterPair", RouteMeta.build(RouteType.ACTIVITY, PromisePairEnterActivity.class, "/serve/promiseenterpair", "serve", null, -1, Integer.MIN_VALUE));
    atlas.put("/serve/promiseFoster", RouteMeta.build(RouteType.ACTIVITY, PromiseFosterActivity.class, "/serve/promisefoster", "serve", null, -1, Integer.MIN_VALUE));
    atlas.put("/serve/promiseFosterSuccess", RouteMeta.build(RouteType.ACTIVITY, PromiseFosterSuccessActivity.class, "/serve/promisefostersuccess", "serve", null, -1, Integer.MIN_VALUE));
    atlas.put("/serve/promisePair", RouteMeta.build(RouteType.ACTIVITY, PromisePairActivity.class, "/serve/promisepair", "serve", null, -1, Integer.MIN_VALUE));
    atlas.put("/serve/promisePairSuccess", RouteMeta.build(RouteType.ACTIVITY, PromisePairSuccessActivity.class, "/serve/promisepairsuccess", "serve", null, -1, Integer.MIN_VALUE));
    // Declares four settle parameters. "settleStatus" has code 3, while "settleCreateTime",
    // "settleId" and "settleType" have code 8.
    atlas.put("/serve/settleSuccess", RouteMeta.build(RouteType.ACTIVITY, SettleSuccessActivity.class, "/serve/settlesuccess", "serve", new java.util.HashMap<String, Integer>() {{put("settleCreateTime", 8); put("settleId", 8); put("settleStatus", 3); put("settleType", 8);}}, -1, Integer.MIN_VALUE));
    atlas.put("/serve/userOrder", RouteMeta.build(RouteType.ACTIVITY, UserOrderActivity.class, "/serve/userorder", "serve", null, -1, Integer.MIN_VALUE));
    // The last entry. The unprefixed userOrderDetail route takes "fosterOrderId", the same name
    // and code as businessOrderDetail.
    atlas.put("/serve/userOrderDetail", RouteMeta.build(RouteType.ACTIVITY, UserOrderDetailActivity.class, "/serve/userorderdetail", "serve", new java.util.HashMap<String, Integer>() {{put("fosterOrderId", 8);}}, -1, Integer.MIN_VALUE));
  }
}

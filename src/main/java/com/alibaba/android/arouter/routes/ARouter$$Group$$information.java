/*
 * Registers the screens of the "information" group with ARouter. loadInto puts one RouteMeta per
 * path into the map it is given, and each entry ties a path string to an Activity class and to a
 * table of the extras that screen declares. Every entry uses RouteType.ACTIVITY, the group name
 * "information", priority -1 and Integer.MIN_VALUE for extras, which are the library's default
 * values. Entries differ only in target class and parameter table. The method keeps no state of
 * its own and writes only into the caller's map, so calling it again just replaces each entry with
 * an equal one.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zalreren.information.mine.ui.activity.BadgeDetailActivity;
import com.zalreren.information.mine.ui.activity.BadgeListActivity;
import com.zalreren.information.mine.ui.activity.ContentAnalysisActivity;
import com.zalreren.information.mine.ui.activity.CreateCenterActivity;
import com.zalreren.information.mine.ui.activity.CreatorCenterActivity;
import com.zalreren.information.mine.ui.activity.CreatorCollegeActivity;
import com.zalreren.information.mine.ui.activity.FansAnalysisActivity;
import com.zalreren.information.mine.ui.activity.LikePetActivity;
import com.zalreren.information.mine.ui.activity.MineAttActivity;
import com.zalreren.information.mine.ui.activity.MineCollectActivity;
import com.zalreren.information.mine.ui.activity.MineCommentActivity;
import com.zalreren.information.mine.ui.activity.MineInfoActivity;
import com.zalreren.information.mine.ui.activity.MinePraiseActivity;
import com.zalreren.information.mine.ui.activity.MyContentAnalysisActivity;
import com.zalreren.information.mine.ui.activity.PersonActivity;
import com.zalreren.information.mine.ui.activity.PersonDetailActivity;
import com.zalreren.information.mine.ui.activity.SingleContentAnalysisActivity;
import com.zalreren.information.mine.ui.activity.SweetVipActivity;
import com.zalreren.information.mine.ui.activity.VipRecordActivity;
import com.zalreren.information.pet.ui.activity.AccountActivity;
import com.zalreren.information.pet.ui.activity.AccountDailyDetailActivity;
import com.zalreren.information.pet.ui.activity.AccountHistoryStatisticsActivity;
import com.zalreren.information.pet.ui.activity.MineAllPetActivity;
import com.zalreren.information.pet.ui.activity.PetEditActivity;
import com.zalreren.information.pet.ui.activity.PetLossActivity;
import com.zalreren.information.pet.ui.activity.PetPlanCustomActivity;
import com.zalreren.information.pet.ui.activity.PetPlanCustomCycleActivity;
import com.zalreren.information.pet.ui.activity.PetPlanCustomDefineActivity;
import com.zalreren.information.pet.ui.activity.PetPlanImmuneActivity;
import com.zalreren.information.pet.ui.activity.PetPlanNormalActivity;
import com.zalreren.information.pet.ui.activity.PetPostActivity;
import com.zalreren.information.pet.ui.activity.PetProfileEditActivity;
import com.zalreren.information.pet.ui.activity.PetRecordActivity;
import com.zalreren.information.pet.ui.activity.PetRecordCustomHistoryActivity;
import com.zalreren.information.pet.ui.activity.PetRecordHistoryActivity;
import com.zalreren.information.pet.ui.activity.PetToolsActivity;
import com.zalreren.information.pet.ui.activity.PetsAddActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements IRouteGroup so the router can pull this group's routes into its shared table when it
 * needs them, by calling loadInto.
 */
public class ARouter$$Group$$information implements IRouteGroup {
  /**
   * Fills atlas, the route table the caller passes in, without reading or clearing it, so entries
   * that other groups added earlier stay in place.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps the capital C, and lookups in a Map match case, so a caller must use
    // "/information/Comment" exactly. The path handed to RouteMeta is the lowercased form, as on
    // every camelCase entry below. A null parameter table means this route declares no typed
    // extras.
    atlas.put("/information/Comment", RouteMeta.build(RouteType.ACTIVITY, MineCommentActivity.class, "/information/comment", "information", null, -1, Integer.MIN_VALUE));
    // A parameter table maps each extra name to ARouter's TypeKind ordinal, which the router uses
    // to convert values such as URI query parameters into typed Intent extras. Code 8 is String,
    // so petId arrives as a String, not a number. The anonymous HashMap subclass fills itself in
    // its instance initializer.
    atlas.put("/information/account", RouteMeta.build(RouteType.ACTIVITY, AccountActivity.class, "/information/account", "information", new HashMap<String, Integer>() {{put("petId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/information/accountDailyDetail", RouteMeta.build(RouteType.ACTIVITY, AccountDailyDetailActivity.class, "/information/accountdailydetail", "information", new HashMap<String, Integer>() {{put("petId", 8); }}, -1, Integer.MIN_VALUE));
    // Key order inside these tables means nothing, because HashMap keeps none. Both petName and
    // petId here are Strings.
    atlas.put("/information/accountHistoryStatistics", RouteMeta.build(RouteType.ACTIVITY, AccountHistoryStatisticsActivity.class, "/information/accounthistorystatistics", "information", new HashMap<String, Integer>() {{put("petName", 8); put("petId", 8); }}, -1, Integer.MIN_VALUE));
    // A route with no table still opens its screen. Extras a caller attaches still travel in the
    // Intent, but the router has no declared type to convert them to.
    atlas.put("/information/allPet", RouteMeta.build(RouteType.ACTIVITY, MineAllPetActivity.class, "/information/allpet", "information", null, -1, Integer.MIN_VALUE));
    atlas.put("/information/analysis", RouteMeta.build(RouteType.ACTIVITY, ContentAnalysisActivity.class, "/information/analysis", "information", null, -1, Integer.MIN_VALUE));
    atlas.put("/information/att", RouteMeta.build(RouteType.ACTIVITY, MineAttActivity.class, "/information/att", "information", null, -1, Integer.MIN_VALUE));
    atlas.put("/information/badgeDetail", RouteMeta.build(RouteType.ACTIVITY, BadgeDetailActivity.class, "/information/badgedetail", "information", null, -1, Integer.MIN_VALUE));
    atlas.put("/information/badgeList", RouteMeta.build(RouteType.ACTIVITY, BadgeListActivity.class, "/information/badgelist", "information", null, -1, Integer.MIN_VALUE));
    atlas.put("/information/collect", RouteMeta.build(RouteType.ACTIVITY, MineCollectActivity.class, "/information/collect", "information", null, -1, Integer.MIN_VALUE));
    // createCenter and creatorCenter are separate keys bound to separate Activity classes, so a
    // one-letter slip in a caller's path reaches the other screen or none.
    atlas.put("/information/createCenter", RouteMeta.build(RouteType.ACTIVITY, CreateCenterActivity.class, "/information/createcenter", "information", null, -1, Integer.MIN_VALUE));
    atlas.put("/information/creatorCenter", RouteMeta.build(RouteType.ACTIVITY, CreatorCenterActivity.class, "/information/creatorcenter", "information", null, -1, Integer.MIN_VALUE));
    atlas.put("/information/creatorCollege", RouteMeta.build(RouteType.ACTIVITY, CreatorCollegeActivity.class, "/information/creatorcollege", "information", null, -1, Integer.MIN_VALUE));
    atlas.put("/information/fansAnalysis", RouteMeta.build(RouteType.ACTIVITY, FansAnalysisActivity.class, "/information/fansanalysis", "information", null, -1, Integer.MIN_VALUE));
    atlas.put("/information/info", RouteMeta.build(RouteType.ACTIVITY, MineInfoActivity.class, "/information/info", "information", null, -1, Integer.MIN_VALUE));
    atlas.put("/information/likePet", RouteMeta.build(RouteType.ACTIVITY, LikePetActivity.class, "/information/likepet", "information", null, -1, Integer.MIN_VALUE));
    atlas.put("/information/myAnalysis", RouteMeta.build(RouteType.ACTIVITY, MyContentAnalysisActivity.class, "/information/myanalysis", "information", null, -1, Integer.MIN_VALUE));
    // Code 0 is boolean, so isPerson is typed as a boolean while userNickname and userId are
    // Strings.
    atlas.put("/information/person", RouteMeta.build(RouteType.ACTIVITY, PersonActivity.class, "/information/person", "information", new HashMap<String, Integer>() {{put("userNickname", 8); put("userId", 8); put("isPerson", 0); }}, -1, Integer.MIN_VALUE));
    // Declares the same userId and isPerson types as the person route but not userNickname.
    atlas.put("/information/personDetail", RouteMeta.build(RouteType.ACTIVITY, PersonDetailActivity.class, "/information/persondetail", "information", new HashMap<String, Integer>() {{put("userId", 8); put("isPerson", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/information/personVip", RouteMeta.build(RouteType.ACTIVITY, SweetVipActivity.class, "/information/personvip", "information", null, -1, Integer.MIN_VALUE));
    atlas.put("/information/personVipRecord", RouteMeta.build(RouteType.ACTIVITY, VipRecordActivity.class, "/information/personviprecord", "information", null, -1, Integer.MIN_VALUE));
    atlas.put("/information/petAdd", RouteMeta.build(RouteType.ACTIVITY, PetsAddActivity.class, "/information/petadd", "information", null, -1, Integer.MIN_VALUE));
    // isAdd is a boolean; petName and petId are Strings.
    atlas.put("/information/petAddCustom", RouteMeta.build(RouteType.ACTIVITY, PetPlanCustomActivity.class, "/information/petaddcustom", "information", new HashMap<String, Integer>() {{put("petName", 8); put("petId", 8); put("isAdd", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/information/petAddCustomCycle", RouteMeta.build(RouteType.ACTIVITY, PetPlanCustomCycleActivity.class, "/information/petaddcustomcycle", "information", null, -1, Integer.MIN_VALUE));
    atlas.put("/information/petAddCustomDefine", RouteMeta.build(RouteType.ACTIVITY, PetPlanCustomDefineActivity.class, "/information/petaddcustomdefine", "information", null, -1, Integer.MIN_VALUE));
    // Code 9 is Serializable, so remindPlanBean is carried as a Serializable object. The other
    // seven keys are six Strings and the boolean isAdd.
    atlas.put("/information/petAddImmune", RouteMeta.build(RouteType.ACTIVITY, PetPlanImmuneActivity.class, "/information/petaddimmune", "information", new HashMap<String, Integer>() {{put("petName", 8); put("petRemindTypeId", 8); put("petId", 8); put("petServeTypeId", 8); put("isAdd", 0); put("petServeName", 8); put("remindPlanBean", 9); put("petServeTip", 8); }}, -1, Integer.MIN_VALUE));
    // Declares the same eight extras and types as petAddImmune, only listed in another order,
    // which leaves the resulting table unchanged.
    atlas.put("/information/petAddServe", RouteMeta.build(RouteType.ACTIVITY, PetPlanNormalActivity.class, "/information/petaddserve", "information", new HashMap<String, Integer>() {{put("petName", 8); put("petRemindTypeId", 8); put("petId", 8); put("petServeTypeId", 8); put("isAdd", 0); put("petServeName", 8); put("petServeTip", 8); put("remindPlanBean", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/information/petDynamic", RouteMeta.build(RouteType.ACTIVITY, PetPostActivity.class, "/information/petdynamic", "information", new HashMap<String, Integer>() {{put("petId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/information/petEdit", RouteMeta.build(RouteType.ACTIVITY, PetEditActivity.class, "/information/petedit", "information", new HashMap<String, Integer>() {{put("petId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/information/petLoss", RouteMeta.build(RouteType.ACTIVITY, PetLossActivity.class, "/information/petloss", "information", new HashMap<String, Integer>() {{put("petId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/information/petProfileEdit", RouteMeta.build(RouteType.ACTIVITY, PetProfileEditActivity.class, "/information/petprofileedit", "information", null, -1, Integer.MIN_VALUE));
    atlas.put("/information/petRecord", RouteMeta.build(RouteType.ACTIVITY, PetRecordActivity.class, "/information/petrecord", "information", new HashMap<String, Integer>() {{put("petId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/information/petRecordCustomHistory", RouteMeta.build(RouteType.ACTIVITY, PetRecordCustomHistoryActivity.class, "/information/petrecordcustomhistory", "information", new HashMap<String, Integer>() {{put("petId", 8); }}, -1, Integer.MIN_VALUE));
    // petRemindTypeId, petId and petServeTypeId are all typed as Strings, so numeric values in a
    // URI stay text.
    atlas.put("/information/petRecordHistory", RouteMeta.build(RouteType.ACTIVITY, PetRecordHistoryActivity.class, "/information/petrecordhistory", "information", new HashMap<String, Integer>() {{put("petRemindTypeId", 8); put("petId", 8); put("petServeTypeId", 8); }}, -1, Integer.MIN_VALUE));
    // Only petName and petId are declared here. Any other extra a caller sends has no type entry
    // to drive conversion.
    atlas.put("/information/petTools", RouteMeta.build(RouteType.ACTIVITY, PetToolsActivity.class, "/information/pettools", "information", new HashMap<String, Integer>() {{put("petName", 8); put("petId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/information/praise", RouteMeta.build(RouteType.ACTIVITY, MinePraiseActivity.class, "/information/praise", "information", null, -1, Integer.MIN_VALUE));
    // Each key in this method is distinct, so no put overwrites an earlier one. Adding a route
    // whose key repeats one above would replace that entry without any error.
    atlas.put("/information/singleAnalysis", RouteMeta.build(RouteType.ACTIVITY, SingleContentAnalysisActivity.class, "/information/singleanalysis", "information", null, -1, Integer.MIN_VALUE));
  }
}

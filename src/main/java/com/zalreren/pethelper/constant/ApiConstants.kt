/*
 * Holds the HTTP status code treated as success and the server's API endpoint paths as
 * compile-time string constants, grouped by feature under banner comments. Each path begins with a
 * version segment such as v1, v2 or v3, except CHECK_VERSION_PGY. No path starts with a slash, so
 * under standard relative URL resolution against a base URL ending in a slash, each path is
 * appended to the base path rather than replacing it. Paths that end in a slash are built so that
 * a value concatenated to them becomes the last path segment. Being const val, every value is
 * inlined where it is used and can serve as an annotation argument.
 */
package com.zalreren.pethelper.constant

/**
 * desc   : Api接口常量类
 */

object ApiConstants {

    // http请求成功
    const val HTTP_SUCCESS = 200

    //获取APP Token
    const val GET_APP_TOKEN = "v1/upload/get_app_token"

    //查询当天是否已记录体重
    const val CHECK_TODAY_HAS_WEIGHT = "v2/weight_record/find/params"

    ///////////////////////////////////////////////////////////////////////////
    // 发表相关
    ///////////////////////////////////////////////////////////////////////////
    const val PUBLISH = "v1/post/add"
    /**
     * Sits under the same v1/post resource as PUBLISH. It has no trailing slash, so concatenating
     * an id such as 42 would give update42 rather than a new segment.
     */
    const val UPDATE = "v1/post/update"

    // 获取帖子编辑详情
    const val GET_EDIT_DETAIL_BY_POST_ID = "v1/post/edit/detail"

    /**
     * A complete paging path under v1/notification. Unlike DELETE_MESSAGE just below, it has no
     * trailing slash.
     */
    const val GET_NOTIFICATION_LIST = "v1/notification/page/list"
    /**
     * Ends with a slash, so concatenating a message id such as 42 yields v1/message/delete/42.
     * Without the slash the result would be v1/message/delete42.
     */
    const val DELETE_MESSAGE = "v1/message/delete/"
    /**
     * Shares the v1/remind_plan prefix with the reminder-plan paths in the check-in section
     * further down, so a change to that resource's base touches all of them.
     */
    const val QUERY_REMIND_NEXT_PLAN = "v1/remind_plan/next/plan"

    // 消息列表
    const val GET_MESSAGE_LIST = "v1/message/list"

    // 未读消息数量
    const val GET_MESSAGE_NO_READ_COUNT = "v1/message/get/noread/count"


    // 获取草稿箱列表
    const val GET_DRAFT_LIST = "v1/draft_box/page/list"

    // 获取草稿详情
    const val GET_DRAFT_DETAIL = "v1/draft_box/get/"

    // 删除草稿
    const val REMOVE_DRAFT = "v1/draft_box/remove"

    // 保存草稿箱
    const val SAVE_DRAFT = "v1/draft_box/save"

    // 操作阅读消息类型
    const val UPDATE_MESSAGE_STATUS = "v1/message/update/"

    // 获取草稿箱数量
    const val GET_DRAFT_BOX = "v1/draft_box/count"

    ///////////////////////////////////////////////////////////////////////////
    // 发现相关
    ///////////////////////////////////////////////////////////////////////////

    // 获取宠圈指南标签
    const val GET_PET_CLU_GUIDE_LIST = "v2/knowledge/home/list"

    // 宠圈指南列表
    const val GET_PET_CLU_GUIDE = "v2/knowledge/page/list"

    // 获取所有最后一次的计划
    const val GET_REMIND_PLAN = "v1/remind_plan/find_remind_plan"

    // 获取公告列表
    const val GET_ANNOUNCEMENT_LIST = "v1/announcement/page/list"

    // 获取公告详情
    const val GET_ANNOUNCEMENT_DETAIL = "v1/announcement/get/"

    // 查看宠圈指南
    const val KNOWLEDGE_BY_ID = "v2/knowledge/get"

    // 查看宠圈指南介绍
    const val GET_PET_GUIDE_INTRO= "v2/knowledge_latitude/get"

    /**
     * Differs from GET_SHOP_RECOMMEND only in its version segment (v1 here, v2 there), so the two
     * constants reach different endpoints and are not interchangeable.
     */
    const val GET_SERVE_RECOMMEND= "v1/promotion_goods/tb/recommend/list"

    // 搜索科学喂养
    const val SEARCH_SCIENCE = "v2/knowledge/page/list/keyword"

    // 发现页菜单
    const val GET_DISCOVER_MENU = "v1/menu_configuration/page/list/all"

    // 轮播图列表
    const val GET_BANNER_LIST = "v1/banner/position/list"

    //分享回调
    const val POST_SHARE = "v1/post/share"

    //获取帖子
    const val GET_POST_LIST = "v1/post/page/list/all"

    ///////////////////////////////////////////////////////////////////////////
    // 金刚操纵台
    ///////////////////////////////////////////////////////////////////////////

    // 真实剩余提现金额
    const val GET_CASH_MONEY = "v1/user_balance_detail/cash"

    // 佣金收益明细
    const val GET_BALANCE_RECORD = "v1/user_balance_detail/front/list"

    // 余额详情
    const val GET_BALANCE_DETAIL = "v1/user_balance_detail/get"

    // 提现管理列表
    const val GET_WITHDRAWAL_RECORD = "v1/promotion_withdrawal_record/page/list"

    // 新增提现记录
    const val ADD_WITHDRAWAL_RECORD = "v1/promotion_withdrawal_record/add"

    // 未来待进账
    const val GET_FUTURE_MONEY = "v1/promotion_goods_order/future/status/money"

    // 正在待提现
    const val GET_PENDING_MONEY = "v1/promotion_withdrawal_record/pending/status/money"

    // 商品订单记录
    const val GET_GOODS_ORDER_RECORD = "v1/promotion_goods_order/page/list"

    //查询分享邀请记录
    const val INVITE_SHARE = "v1/share_invitation/statistics"

    //查询是否领取糖果豆
    const val GET_SWEET_BEAN = "v1/share_invitation/check/receive"

    //领取免费糖果豆
    const val RECEIVE_SWEET_BEAN = "v1/share_invitation/receive/reward"

    /**
     * Under v1/fosterage_place, as are REMOVE_PLACE, UPDATE_PLACE_STATUS, FOSTER_DETAIL and
     * GET_FOSTER_PLACE_LIST. Constants for one resource are spread over several sections.
     */
    const val GET_RECOMMEND_FOSTER = "v1/fosterage_place/get/recommend"

    ///////////////////////////////////////////////////////////////////////////
    // 好物与爆打
    ///////////////////////////////////////////////////////////////////////////

    // 获取插入列表
    const val GET_POST_INSERT = "v2/home/page/list"

    /**
     * A complete path under v1/post, like GET_HOT_PAGE_LIST and GET_POST_LIST, with no trailing
     * slash.
     */
    const val GET_GOOD_PAGE_LIST = "v1/post/chosen/page/list"

    //获取文案配置
    const val GET_TIPS = "v1/copywriting_configuration/list"

    /**
     * The action is a single underscore-joined segment, get_post_by_hot, rather than
     * slash-separated parts.
     */
    const val GET_HOT_PAGE_LIST = "v1/post/get_post_by_hot"

    /**
     * The v2 counterpart of GET_SERVE_RECOMMEND. The strings are otherwise identical.
     */
    const val GET_SHOP_RECOMMEND = "v2/promotion_goods/tb/recommend/list"

    ///////////////////////////////////////////////////////////////////////////
    // 其他
    ///////////////////////////////////////////////////////////////////////////

    const val GET_TIME_SIGN= "v1/im/sign"

    //获取官方用户列表
    const val OFFICIAL_USER = "v1/message_push/page/list"

    //获取官方信息
    const val OFFICIAL_MESSAGE = "v1/message_push/page/senderid/list"

    //获取帖子标签列表
    const val GET_POST_TAG_LIST = "v1/tag/get/list/"

    //获取话题贴与分组标签
    const val GET_TOPIC_AND_GROUP_TAG = "v1/classification_tag/list"

    //验证手机号
    const val VALID_PHONE = "v1/phone/valid"

    //获取验证码
    const val SMS_CODE = "v1/sms/code"

    //提交领养信息
    const val ADOPT_SETTLE = "v1/foster/add"
    //更新领养信息
    const val UPDATE_ADOPT_SETTLE = "v1/foster/update"
    //移除领养信息
    const val REMOVE_ADOPT = "v1/foster/remove"

    //批量移除地址数据
    const val REMOVE_ADDRESS = "v1/address/remove"
    // 移除寄养地点
    const val REMOVE_PLACE = "v1/fosterage_place/remove"

    //查询领养帖子
    const val GET_ADOPT_CLOCK = "v1/post/get_foster_post_list"

    //查询领养信息
    const val GET_ADOPT_LIST = "v1/foster/page/list"

    //查询不能领养帖
    const val GET_NOT_ADOPT_LIST = "v1/foster/get/not/adopt"

    //查询领养信息
    const val ADOPT_DETAIL = "v1/foster/get/"

    /**
     * Reads from v2/goods_reviews_reply. ADD_GOODS_REPLY further down writes to the same resource
     * with the add action.
     */
    const val GET_REVIEWS_REPLY = "v2/goods_reviews_reply/page/list"

    /**********************************配对集合******************************************/

    //提交配对信息
    const val PAIR_SETTLE = "v1/pair/add"
    //更新配对信息
    const val UPDATE_PAIR_SETTLE = "v1/pair/update"
    //移除配对信息
    const val REMOVE_PAIR = "v1/pair/remove"

    //获取配对
    const val GET_PAIR_LIST = "v1/pair/page/list"

    //查询配对信息
    const val PAIR_DETAIL = "v1/pair/get/"

    // 推荐历史配对
    const val GET_RECOMMEND_PAIR = "v1/pair/get/recommend"

    /**
     * A complete path. GET_BREED below ends in a slash instead, so only that one forms a new
     * segment when an id is concatenated.
     */
    const val GET_FAVORITE_BREED = "v1/breed/get_favorite_breed_list"

    //查询品种信息
    const val GET_BREED = "v1/breed/get/"

    // 热门标签二级
    const val GET_TAG_TYPE = "v1/tag/get/group/list"

    // 标签
    const val GET_TAG_DETAIL = "v1/tag/get/"
    /**
     * Trailing slash: concatenating a group id such as 7 gives v1/tag_group/get/7.
     */
    const val GET_TAG_GROUP = "v1/tag_group/get/"
    const val GET_TAG_LIST = "v1/tag/list/by_type"
    /**
     * Ends with a slash even though it is a list path, so a concatenated tag id becomes the
     * segment after list.
     */
    const val GET_TAG_SECOND = "v1/tag/get/tag_id/list/"
    /**
     * Shares v1/tag_group with GET_TAG_GROUP but is a complete path with no trailing slash.
     */
    const val GET_TAG_SECOND_POST = "v1/tag_group/page/tag_id/post/list"
    /**
     * Points at the generic v1/tag/page/list path. No keyword segment appears in the path itself.
     */
    const val TAG_SEARCH = "v1/tag/page/list"

    ///////////////////////////////////////////////////////////////////////////
    // 寄养
    ///////////////////////////////////////////////////////////////////////////

    // 更新寄养地点状态
    const val UPDATE_PLACE_STATUS = "v1/fosterage_place/update/status"

    //查询领养违规列表
    const val GET_ADOPT_VIOLATION_LIST = "v1/adopt_violation/list"

    ///////////////////////////////////////////////////////////////////////////
    // 会员权益
    ///////////////////////////////////////////////////////////////////////////

    // 会员状态
    const val GET_MEMBER_STATUS = "v1/membership_record/user/member/status"

    // 购买会员
    const val GET_MEMBERSHIP_RECORD = "v1/membership_record/create/order"

    // 购买记录表
    const val GET_MEMBERSHIP_RECORD_LIST = "v1/membership_record/page/list"

    // 会员套餐列表
    const val GET_MEMBER_PLAN_CONFIGURATION = "v1/plan_configuration/list"

    /**
     * One of the few v3 paths. GET_POINTS_CONFIG, GET_INVITE_AWARD_RECORD and the goods_brand
     * paths are the others.
     */
    const val CHECK_WECHAT_REMIND = "v3/user_mp_relate/check/wechat/remind"

    //关注动态列表
    const val GET_ATTENTION = "v1/feed_flow/page/list"

    /**
     * Ends in user_id with no trailing slash, so concatenating an id such as 5 would produce
     * user_id5 rather than a separate segment.
     */
    const val GET_FLOW = "v1/feed_flow/get/feed_flow/user_id"

    /**
     * Under v1/feed_flow, alongside GET_ATTENTION and GET_FLOW.
     */
    const val GET_INTEREST = "v1/feed_flow/interest/list"

    //搜索话题列表
    const val GET_TOPIC_CHOOSE = "v1/topic/page/list"

    /**
     * Under v1/follow, which GET_FOLLOW, GET_FANS, CHANGE_FOLLOW, GUIDE_PERSON_BY_GROUP and
     * GUIDE_ADD_GROUP_PERSON also use from other sections.
     */
    const val GET_ATT_NUM = "v1/follow/total"
    //查询全部认证方式
    const val GET_SALE_CERT = "v1/subject_information/get/subject/type"
    //用户认证列表
    const val GET_SUBJECT_INFORMATION = "v1/subject_information/list/by_userId"
    //保存认证
    const val ADD_CERTIFICATION = "v1/creator_application/add"
    //查看用户认证状态
    const val GET_USER_CERTIFICATION_STATUS = "v1/creator_application/check/allow"
    //查看用户认证信息
    const val GET_USER_AUTHENTICATION = "v1/user_authentication/get/authentication"
    //保存认证信息
    const val AUTHENTICATION = "v1/user_authentication/update"
    //查看TAB列表设置
    const val GET_TAB_SETTING_ALL = "v2/user_channel_setting/front/list/more"
    //保存TAB列表信息
    const val ADD_TAB_SETTING = "v2/user_channel_setting/add"
    //获取用户TAB列表
    const val GET_USER_TAB_SETTING = "v2/user_channel_setting/front/list/like"
    // 获取种类
    const val GET_KIND = "v1/kind/get"

    /**
     * Extends GET_POST_LIST's page/list form with a user segment in place of all. Both are
     * complete paths.
     */
    const val GET_POST_USER = "v1/post/page/list/user"

    const val GET_GOODS_TYPE = "v1/goods_category/list"

    const val GET_GOODS_LIST = "v1/goods/page/list"

    /**
     * Trailing slash: a goods id such as 15 concatenated to it gives v1/goods/get/15.
     */
    const val GET_GOODS_DETAIL = "v1/goods/get/"

    const val GET_ORDER_LIST = "v1/order/page/list"

    /**
     * Despite its name, this targets v1/order/add, the same order resource as GET_ORDER_LIST and
     * GET_GOOD_ORDER_DETAIL.
     */
    const val ADD_GOOD = "v1/order/add"

    /**
     * Uses the camel-case segment addOrUpdate. URL paths are case-sensitive, so the casing must be
     * kept exactly.
     */
    const val ADD_YZ_OPEN_ID = "v1/mall_user_relate/addOrUpdate"

    /**
     * Trailing slash for the order id. Shares v1/order with ADD_GOOD and GET_ORDER_LIST.
     */
    const val GET_GOOD_ORDER_DETAIL = "v1/order/get/"

    /**
     * A complete paging path under v1/operation_activity.
     */
    const val GET_AD_ACT = "v1/operation_activity/page/list"

    ///////////////////////////////////////////////////////////////////////////
    // 用户相关
    ///////////////////////////////////////////////////////////////////////////

    //支付配置列表
    const val GET_PAY_LIST = "v1/pay_configuration/list"
    /**
     * Extends GET_PAY_LIST's v1/pay_configuration/list with two more segments.
     */
    const val GET_ALI_AUTH = "v1/pay_configuration/list/aliyun/grant"
    /**
     * The add action on the same v1/pay_configuration resource as the two list paths above.
     */
    const val ADD_PAY_AUTH = "v1/pay_configuration/add"

    //充值
    const val PAY = "v1/pay/create/order"

    //订单状态
    const val GET_PAY_STATUS = "v1/pay/query/order"

    // 用户配置
    const val GET_USER_SETTINGS = "v1/user_settings/get"
    /**
     * Pairs with GET_USER_SETTINGS on v1/user_settings. The read uses get and the write uses
     * update, and neither has a trailing slash.
     */
    const val UPDATE_USER_SETTINGS = "v1/user_settings/update"

    // 用户信息
    const val USER_INFO = "v1/get/"


    ///////////////////////////////////////////////////////////////////////////
    // 宠友相关
    ///////////////////////////////////////////////////////////////////////////

    //绑定商品订单
    const val BIND_GOODS_ORDER = "v1/promotion_goods_order/bind"

    /**
     * The plain paging path for fosterage places. GET_USER_FOSTER_PLACE further down is the same
     * path with /map appended.
     */
    const val GET_FOSTER_PLACE_LIST = "v1/fosterage_place/page/list"
    /**
     * Follows the page/list/map form also used by GET_USER_FOSTER_PLACE and GET_USER_ADOPT_LIST.
     * Without /map it would equal GET_PAIR_LIST.
     */
    const val GET_USER_PAIR_LIST = "v1/pair/page/list/map"

    //查询转让信息
    const val FOSTER_DETAIL = "v1/fosterage_place/get/"

    //提交转让信息
    const val FORSTER_SETTLE = "v1/fosterage_place/add"

    //更新转让信息
    const val UPDATE_FORSTER_SETTLE = "v1/fosterage_place/update"

    /**
     * Differs from GET_FOSTER_PLACE_LIST only by the trailing map segment.
     */
    const val GET_USER_FOSTER_PLACE = "v1/fosterage_place/page/list/map"

    // 用户领养列表
    const val GET_USER_ADOPT_LIST = "v1/foster/page/list/map"

    //下单
    const val PROMISE_FORSTER = "v1/fosterage_order/add"

    //用户寄养订单列表
    const val GET_USER_ORDER_LIST = "v1/fosterage_order/page/orders"

    // 领养订单
    const val GET_ADOPT_USER_ORDER = "v1/adopt_order/page/list"
    /**
     * Uses the list/status form also found in GET_PAIR_BUSINESS_ORDER and GET_BUSINESS_ORDER_LIST,
     * while GET_ADOPT_USER_ORDER above uses page/list.
     */
    const val GET_ADOPT_BUSINESS_ORDER = "v1/adopt_order/list/status"
    const val CANCEL_ADOPT_ORDER = "v1/adopt_order/cancel"
    const val PROMISE_ADOPT = "v1/adopt_order/add"
    const val UPDATE_ADOPT_ORDER_STATUS = "v1/adopt_order/update/status"
    const val UPDATE_ADOPT_ORDER_CERTIFICATE = "v1/adopt_order/update/certificate"
    /**
     * Ends with a slash, so an order id such as 9 yields v1/adopt_order/sell/get/9.
     */
    const val GET_ADOPT_BUSINESS_ORDER_DETAIL = "v1/adopt_order/sell/get/"
    /**
     * Mirrors GET_ADOPT_BUSINESS_ORDER_DETAIL with buy in place of sell. It also takes the id as
     * its last segment.
     */
    const val GET_ADOPT_USER_ORDER_DETAIL = "v1/adopt_order/buy/get/"

    // 配对订单
    const val GET_PAIR_BUSINESS_ORDER = "v1/pair_order/list/status"
    const val CANCEL_PAIR_ORDER = "v1/pair_order/cancel"
    const val PROMISE_PAIR = "v1/pair_order/add"
    const val UPDATE_PAIR_ORDER_STATUS = "v1/pair_order/update/status"
    /**
     * Targets v1/pair, not v1/pair_order as the surrounding order paths do.
     */
    const val UPDATE_PAIR_STATUS = "v1/pair/update/status"
    const val GET_PAIR_USER_ORDER = "v1/pair_order/page/list"
    /**
     * apply/get/ ends with a slash, so a concatenated id becomes the final segment, e.g.
     * v1/pair_order/apply/get/3.
     */
    const val GET_PAIR_USER_ORDER_DETAIL = "v1/pair_order/apply/get/"
    /**
     * Like GET_PAIR_USER_ORDER_DETAIL but with publish in place of apply.
     */
    const val GET_PAIR_BUSINESS_ORDER_DETAIL = "v1/pair_order/publish/get/"

    //用户订单进度
    const val USER_ORDER_PROGRESS = "v1/fosterage_order/user/progress/order"

    /**
     * The list/status form under v1/fosterage_order. The user-side GET_USER_ORDER_LIST uses
     * page/orders instead.
     */
    const val GET_BUSINESS_ORDER_LIST = "v1/fosterage_order/list/status"
    /**
     * CHECK_PET_NAME and CHECK_PET_EXIST share v1/pet/check and differ only in the last segment.
     */
    const val CHECK_PET_NAME = "v1/pet/check/name"
    const val CHECK_PET_EXIST = "v1/pet/check/exist"
    /**
     * The last segment, check_order_date, is one underscore-joined segment rather than nested
     * parts.
     */
    const val PROMISE_CHECK = "v1/fosterage_order/check_order_date"
    const val CANCEL_ORDER = "v1/fosterage_order/cancel"
    const val UPDATE_ORDER_STATUS = "v1/fosterage_order/update/status"
    /**
     * Trailing slash for the fosterage order id.
     */
    const val GET_ORDER_DETAIL = "v1/fosterage_order/get/"
    const val GET_USER_RANK = "v1/ranking/list"
    const val GET_POST_LIST_BY_CONDITION = "v1/post/get/page/list"
    const val GET_UPVOTE_COUNT = "v1/upvote/get/count"
    const val GET_REMIND_HISTORY = "v1/remind_plan/page/list"
    /**
     * Under v1/remind_type, like GET_REMIND_PLAN_TYPE and REMIND_TYPE_LIST further down.
     */
    const val GET_PET_MSG_REMIND = "v1/remind_type/get/last/plan"
    const val GET_GROWTH_RECORD = "v1/growth_record/page/list"
    const val GET_INTEGRAL_RECORD = "v1/points_record/page/list"
    /**
     * Shares v1/points_record with GET_INTEGRAL_RECORD, while GET_EXP_TASK lives under
     * v2/growth_config.
     */
    const val GET_TASK_STATUS = "v1/points_record/task/status"
    const val GET_EXP_TASK = "v2/growth_config/find/task/status"
    const val GET_PET_RANK = "v1/archives/get_pet_upvote"
    const val GET_LIST_POST = "v2/entry/post/list"
    /**
     * Ends with a slash after auth, so a concatenated id becomes the segment after it.
     */
    const val GET_VIDEO_AUTH = "v2/vod/get/auth/"
    const val GET_HOME_VIDEO_POST = "v2/post/video/page/list/all"
    /**
     * Holds exactly the same string as GET_HOME_VIDEO_POST, so both names reach one endpoint.
     * Editing one constant leaves the other unchanged.
     */
    const val GET_VIDEO_LIST = "v2/post/video/page/list/all"

    // 账号相关
    const val LOGIN = "v1/login/token"
    /**
     * LOGIN, LOGOUT and REFRESH_TOKEN all end in a token segment directly under v1.
     */
    const val LOGOUT = "v1/logout/token"
    const val REFRESH_TOKEN = "v1/refresh/token"
    /**
     * Has no resource segment before current, like the v1/update/... user paths further down.
     */
    const val MINE_INFO = "v1/current"
    const val UPDATE_PASSWORD = "v1/update/password"
    const val RECOVER_PASSWORD = "v1/recover/password"
    const val UPDATE_PHONE = "v1/update/phone"
    /**
     * Trailing slash even though it is a list path, so a concatenated value becomes the segment
     * after list.
     */
    const val GET_ARTICLE_HOT_TAG = "v1/tag/hot/list/"
    const val GET_UNION_GOODS_LIST = "v2/promotion_goods/page/list"
    /**
     * Uses the list/params form, as do CHECK_TODAY_HAS_WEIGHT, GET_FOOD_CATEGORY_LIST and
     * GET_DISEASE_ENTRY_LIST.
     */
    const val GET_UNION_RECOMMEND = "v1/promotion_goods_category/list/params"
    const val GET_UNION_GOODS_DETAIL = "v1/promotion_goods/get"
    /**
     * Differs from GET_UNION_GOODS_COMPARE_LIST only by the extra page segment.
     */
    const val GET_UNION_GOODS_COMPARE = "v2/promotion_goods/comparison/page/list"
    const val GET_UNION_GOODS_COMPARE_LIST = "v2/promotion_goods/comparison/list"
    const val GET_UNION_GOODS_POST_LIST = "v2/post/page/list/specification"
    const val GET_PROOF_LIST = "v1/proof/list/by_reportId"
    const val GET_UNION_GOODS_RECOMMEND = "v2/promotion_goods/recommend/goods/list"
    const val GET_SERVICES_SHOW = "v2/home/get/services/show"
    const val PROMOTION_GOODS_GROUP = "v1/promotion_goods_group/list"
    /**
     * Named as a category lookup, but it points at v1/promotion_goods_group/get/.
     * PROMOTION_GOODS_CATEGORY is the constant under promotion_goods_category.
     */
    const val GET_UNION_CATEGORY = "v1/promotion_goods_group/get/"
    const val PROMOTION_GOODS_CATEGORY = "v1/promotion_goods_category/page/list"
    /**
     * GET_BILL_STATISTICS, GET_BILL_RECORD and GET_BILL_SUM share v2/bill_record/pet/bill.
     * ADD_BILL_RECORD and DEL_BILL_RECORD write to v2/bill_record.
     */
    const val GET_BILL_STATISTICS = "v2/bill_record/pet/bill/statistics"
    const val GET_BILL_RECORD = "v2/bill_record/pet/bill/detailed"
    const val GET_BILL_SUM = "v2/bill_record/pet/bill/sum"
    const val GET_PET_WEIGHT_LIST = "v2/weight_record/pet/weight/record"
    /**
     * Ends with a slash, whereas CHECK_TODAY_HAS_WEIGHT on the same v2/weight_record resource ends
     * in params.
     */
    const val GET_PET_WEIGHT = "v2/weight_record/find/"

    //宠友相关 - 指导
    const val GUIDE_GROUP = "v1/kind/page/list/all"
    /**
     * Same v1/group resource as GET_GROUP_LIST_BY_NAME. The two paths are told apart only by the
     * kind or name segment.
     */
    const val GET_GROUP_LIST_BY_KIND = "v1/group/kind/list"
    const val GET_GROUP_LIST_BY_NAME = "v1/group/name/list"
    const val GET_CATEGORY_LIST = "v1/subject_information/category/list"
    const val GET_CHANNEL_POST_LIST = "v1/channel/page/list"
    /**
     * Ends in the camel-case groupId with no trailing slash. The casing must stay as written.
     */
    const val GUIDE_PERSON_BY_GROUP = "v1/follow/page/list/user/groupId"
    const val CHANGE_FOLLOW = "v1/follow/update"
    const val GUIDE_ADD_GROUP_PERSON = "v1/follow/add/follow"
    const val GET_NO_ANSWER_QA = "v2/post/page/list/qa/no_comment"
    const val GET_HOT_GROUP_LIST = "v1/group/hot/list"
    /**
     * Trailing slash for the group id.
     */
    const val GET_GROUP_DETAIL= "v1/group/get/"
    const val GET_POST_LIST_BY_PET_KIND = "v2/post/page/list/kindId"


    //宠物数据
    const val GET_PET_CYCLE = "v1/pet/get/cycle"


    /**
     * Another v2/weight_record path, next to ADD_PET_WEIGHT, UPDATE_PET_WEIGHT and
     * GET_PET_WEIGHT_LIST.
     */
    const val GET_PET_WEIGHT_REPORT = "v2/weight_record/report"

    const val GET_PET_REFERENCE = "v2/growth_value/get"

    const val GET_HOME_WIKI_POST = "v2/post/page/list/wiki"

    const val GET_HOME_TOPIC_POST = "v2/post/page/list/topic"

    const val GET_QA_INVITE_ME = "v2/post/qa/invite"

    /**
     * A v3 path, while the other points paths (GET_MINE_POINTS, GET_INTEGRAL_RECORD) are under v1.
     */
    const val GET_POINTS_CONFIG = "v3/points_config/url/list"
    // 获取推广商品链接
    const val GET_UNION_LINK = "v1/promotion_goods/get/link"

    /**
     * Shares the v1/yz prefix with GET_YZ_COUPON_LIST, GET_NOTE_NEAR_GOODS and GET_YZ_ORDER_URL.
     * GET_NOTE_GOODS_TYPE instead uses v2/yz_goods_group.
     */
    const val GET_NOTE_YZ_GOODS = "v1/yz/get/goods"

    const val GET_YZ_COUPON_LIST = "v1/yz/coupon/url"

    // 获取有赞商品分组
    const val GET_NOTE_GOODS_TYPE = "v2/yz_goods_group/list"

    //获取推荐商品
    const val GET_NOTE_OTHER_GOODS = "v1/promotion_goods/get/recommend/goods"

    const val GET_NOTE_NEAR_GOODS = "v1/yz/user/recently/added/goods"

    /**
     * Ends in type with no trailing slash, so a concatenated value would merge with that segment.
     */
    const val GET_YZ_ORDER_URL = "v1/yz/order/url/type"
    // 医疗记录

    const val GET_HEALTH_RECORDS = "v2/health_test_record/front/page/list"
    /**
     * Uses v2/health_test, while the record paths around it use v2/health_test_record.
     */
    const val GET_HEALTH_TEST= "v2/health_test/list"
    const val ADD_HEALTH_TEST_RECORD= "v2/health_test_record/add"
    const val UPDATE_HEALTH_TEST_RECORD = "v2/health_test_record/update"
    const val REMOVE_HEALTH_TEST_RECORD= "v2/health_test_record/remove"

    /**
     * Trailing slash: a record id such as 12 gives v2/health_test_record/get/12.
     */
    const val GET_HEALTH_TEST_RECORD= "v2/health_test_record/get/"

    // 服务评价
    const val GET_SERVE_COMMENT = "v1/evaluation/page/list"
    /**
     * Ends in orderId with no slash, unlike GET_SERVE_COMMENT_BY_ID below, which takes the id as a
     * new segment.
     */
    const val GET_SERVE_COMMENT_BY_ORDER_ID = "v1/evaluation/get/orderId"
    const val GET_SERVE_COMMENT_BY_ID = "v1/evaluation/get/"
    /**
     * Reads from v1/evaluation_reply, the resource ADD_SERVE_REPLY writes to.
     */
    const val GET_SERVE_REPLY_BY_ID = "v1/evaluation_reply/get/"

    const val DEL_BILL_RECORD = "v2/bill_record/remove"
    const val ADD_BILL_RECORD = "v2/bill_record/add"


    const val GET_USER_SUBSCRIBE_LIST = "v2/goods_price_subscription/page/list"
    /**
     * A complete path ending in by_specification_id, with no trailing slash.
     */
    const val GET_SKU_SUBSCRIBE= "v2/goods_price_subscription/get/by_specification_id"

    const val ADD_SKU_SUBSCRIBE = "v2/goods_price_subscription/add"
    const val UPDATE_SKU_SUBSCRIBE = "v2/goods_price_subscription/update"
    /**
     * Named DELETE but targets the remove action, as the other deletion paths in this object do.
     */
    const val DELETE_SKU_SUBSCRIBE = "v2/goods_price_subscription/remove"

    /**
     * Writes to v1/proof, which GET_PROOF_LIST reads by_reportId. ADD_REPORT targets the separate
     * v1/report resource.
     */
    const val ADD_PROOF = "v1/proof/add"
    const val ADD_REPORT = "v1/report/add"
    const val ADD_INVITE = "v1/post_invite/add"
    const val ADD_COMMENT = "v1/comment/add"
    /**
     * Replies go to v1/reply, not v1/comment. GET_REPLY_LIST, GET_REPLY_BY_DETAIL and
     * REMOVE_REPLY_COMMENT use the same resource.
     */
    const val ADD_REPLY_COMMENT = "v1/reply/add"
    const val ADD_SERVE_COMMENT = "v1/evaluation/add"
    const val ADD_SERVE_REPLY = "v1/evaluation_reply/add"
    const val ADD_GOODS_REPLY = "v2/goods_reviews_reply/add"

    // 徽章
    const val GET_BADGE_LIST = "v1/badge/page/list"
    const val GET_BADGE_DETAIL = "v1/badge/get"
    /**
     * Targets v1/user_badge rather than the v1/badge resource of the two paths above.
     */
    const val SET_BADGE = "v1/user_badge/setting"

    const val ADD_FEEDBACK = "v1/feedback/add"

    const val ADD_USER_FAVORITE = "v1/favorite/add"

    const val ADD_TRACK_LOG = "v2/tracking_logs/add"

    // 奖励配置状态
    const val GET_CONFIG_STATUS = "v1/reward_config/get/config/"

    /**
     * Both this and GET_CONFIG_STATUS end with a slash. That one inserts a config segment before
     * the id.
     */
    const val GET_REWARDCONFIG = "v1/reward_config/get/"

    // 悬赏
    const val SET_REWARD = "v1/post/reward"
    /**
     * Shares v1/post with SET_REWARD.
     */
    const val UPDATE_REWARD_STATUS = "v1/post/update/reward/status"

    const val BIND_THIRD_PLATFORM = "v1/bind/third"

    const val UNBIND_THIRD_PLATFORM = "v1/unbind/third"

    /**
     * Shares the v1/bind prefix with BIND_THIRD_PLATFORM, while unbinding uses v1/unbind.
     */
    const val BIND_THIRD_PHONE = "v1/bind/phone"

    const val ADD_ACCOUNT_CANCELLATION = "v1/account_cancellation/add"

    // 保证金申请
    const val ADD_DEPOSIT_APPLICATION = "v1/deposit_application/add"
    const val UPDATE_DEPOSIT_APPLICATION = "v1/deposit_application/update"

    /**
     * ADD_STOCK, UPDATE_STOCK and DEL_STOCK act on v2/stock. The read below uses page/record
     * instead of page/list.
     */
    const val ADD_STOCK = "v2/stock/add"
    const val UPDATE_STOCK = "v2/stock/update"
    const val DEL_STOCK = "v2/stock/remove"
    const val GET_STOCK_PAGE_LIST = "v2/stock/page/record"


    const val PET_RANKING_THREE = "v1/archives/pet/ranking/list"

    ///////////////////////////////////////////////////////////////////////////
    // 话题圈子
    ///////////////////////////////////////////////////////////////////////////

    const val GET_TOPIC_CHOOSE_TYPE = "v1/topic_type/page/list"

    /**
     * Trailing slash for the merchant id.
     */
    const val GET_SHOP_DETAIL = "v1/merchant/get/"

    /**
     * Under v1/upvote, shared with GET_UPVOTE_COUNT, GET_UPVOTE_LIST and GET_CURRENT_PRAISE_LIST.
     */
    const val CHANGE_LIKE = "v1/upvote/add"

    const val GET_TOP_TOPIC_LIST = "v1/topic/top/list"


    ///////////////////////////////////////////////////////////////////////////
    // 个人中心
    ///////////////////////////////////////////////////////////////////////////

    // 黑名单列表
    const val GET_BLACK_LIST = "v1/blacklist/page/list"

    // 黑名单举报列表
    const val GET_BLACK_REPORT_LIST = "v1/blacklist/report/list/byId"

    // 我的宠物列表
    const val MINE_PET_LIST = "v1/pet/page/list"

    // 添加宠物
    const val ADD_PET = "v1/pet/add"

    // 修改宠物信息
    const val UPDATE_PET_INFO = "v1/pet/update"

    // 删除宠物
    const val DELETE_PET = "v1/pet/remove"

    const val ADD_PET_WEIGHT = "v2/weight_record/add"

    /**
     * Pairs with ADD_PET_WEIGHT on v2/weight_record.
     */
    const val UPDATE_PET_WEIGHT = "v2/weight_record/update"

    // 宠物信息
    const val GET_PET_INFO = "v1/pet/get/"

    // 创建商品订单
    const val CREATE_SWEET_ORDER = "v1/order/create/order"

    // 取消商品订单
    const val CANCEL_SWEET_ORDER = "v1/order/cancel/order"



    // 获取评论列表
    const val GET_COMMENT_LIST = "v1/comment/page/list"

    // 获取获赞列表
    const val GET_UPVOTE_LIST = "v1/upvote/list"

    // 获取评论详情
    const val GET_COMMENT_DETAIL = "v1/comment/get/"

    // 获取回复列表
    const val GET_REPLY_LIST = "v1/reply/page/list"

    // 设置置顶
    const val SET_COMMENT_TOP_STATUS = "v1/comment/top/status"

    // 获取回复详情
    const val GET_REPLY_BY_DETAIL = "v1/reply/get/"

    // 删除评论回复
    const val REMOVE_REPLY_COMMENT = "v1/reply/remove"

    // 获取黑名单违规详情
    const val GET_BLACK_REPORT_DETAIL = "v1/blacklist/violation/get"

    // 分享黑名单
    const val SHARE_BLACKLIST = "v1/blacklist/list/link"

    // 删除评论
    const val REMOVE_COMMENT = "v1/comment/remove"

    // 删除帖子
    const val DELETE_POST = "v1/post/remove"

    // 更新头像
    const val CHANGE_USER_AVATAR = "v1/update/avatar"

    // 更新名称
    const val CHANGE_USER_USERNAME = "v1/update/username"

    // 更新自我描述
    const val CHANGE_USER_INTRO = "v1/update/profile"

    // 更新性别
    const val CHANGE_USER_GENDER = "v1/update/gender"

    // 更新年龄
    const val CHANGE_USER_AGE = "v1/update/age"

    // 更新城市
    const val CHANGE_USER_CITY = "v1/update/city"

    // 设置养宠时间
    const val CHANGE_USER_PET_TIME = "v1/update/pet/time"

    // 更新主页背景图
    const val CHANGE_USER_BANNER = "v1/update/profile/image"

    // 更新喜爱的宠物品种
    const val CHANGE_USER_FAVORITE_PET = "v1/update/favorite/pet"

    // 更新地址
    const val CHANGE_USER_ADDRESS = "v1/update/address"

    // 更新昵称
    const val CHANGE_USER_NICKNAME = "v1/update/nickname"



    // 获取收藏列表
    const val GET_COLLECT_LIST = "v1/favorite/post/pages"

    // 获取列表地址
    const val GET_ADDRESS_LIST = "v1/address/page/list"

    // 添加地址
    const val ADD_ADDRESS = "v1/address/add"

    // 更新地址
    const val UPDATE_ADDRESS = "v1/address/update"

    // 获取默认地址
    const val GET_DEFAULT_ADDRESS = "v1/address/get/default"

    // 设置默认地址
    const val SET_DEFAULT_ADDRESS = "v1/address/set/default"

    // 设置阅读消息
    const val SET_MESSAGE_READ = "v1/message/update/readed/type"





    // 获取关注
    const val GET_FOLLOW = "v1/follow/page/list"

    // 获取粉丝
    const val GET_FANS = "v1/follow/page/target/fans"

    // 获取签到
    const val GET_SIGN = "v1/check_in/list"

    // 添加签到
    const val ADD_SIGN = "v1/check_in/add"
    /**
     * The v2 check_in add. ADD_SIGN above uses v1, and the version segment alone decides which
     * endpoint is reached.
     */
    const val ADD_CON_SIGN = "v2/check_in/add"

    /**
     * The v2 check_in read, beside GET_SIGN's v1 check_in list.
     */
    const val GET_CON_SIGN = "v2/check_in/details"

    const val LUCKY_RECORD = "v2/event_record/list"

    // 抽奖
    const val START_DRAW = "v2/event/lottery/draw"

    const val LOST_COMBO_COUPON = "v2/card_coupon/add/coupon"

    const val ADD_RUA = "v2/like_value_record/add"

    /**
     * Trailing slash for the feature id.
     */
    const val GET_FEATURE_DETAIL = "v1/feature/get/"

    const val GET_INVITE_SEARCH_LIST = "v1/post_invite/search/user"

    const val GET_INVITE_USER_LIST = "v1/post_invite/user/list"

    /**
     * Contains a capital L in List. URL paths are case-sensitive, so it must stay as written.
     */
    const val GET_INVITE_TYPE_LIST = "v1/post_invite/kind/List"

    /**
     * A v3 path under card_invite_award_record, separate from the v1/share_invitation paths used
     * by INVITE_SHARE.
     */
    const val GET_INVITE_AWARD_RECORD = "v3/card_invite_award_record/invite/statistics"


    ///////////////////////////////////////////////////////////////////////////
    // 作品
    ///////////////////////////////////////////////////////////////////////////

    const val GET_FEATURE_LIST_BY_POSITION = "v1/feature_list_position/feature/post/list"
    /**
     * Uses the camel-case segment getFeatureById with no trailing slash.
     */
    const val GET_FEATURE_DETAIL_LIST = "v1/feature/getFeatureById"
    const val GET_FEATURE_LIST = "v1/feature_list/get"
    /**
     * GET_WIKI and GET_WIKI_TYPE share v1/feature_list/list and differ only in the by_id or
     * by_wiki segment.
     */
    const val GET_WIKI = "v1/feature_list/list/by_id"
    const val GET_WIKI_TYPE = "v1/feature_list/list/by_wiki"



    ///////////////////////////////////////////////////////////////////////////
    // 今日打卡
    ///////////////////////////////////////////////////////////////////////////

    // 星计划列表
    const val GET_CUSTOM_PLAN_LIST = "v2/backlog/records"
    /**
     * GET_CUSTOM_PLAN_RECORD and GET_CUSTOM_PLAN_RECORD_LIST read under v2/backlog.
     * UPDATE_CUSTOM_PLAN_TIME and CUSTOM_PLAN_REMOVE use v2/backlog_record, a different resource.
     */
    const val GET_CUSTOM_PLAN_RECORD = "v2/backlog/record"
    const val GET_CUSTOM_PLAN_RECORD_LIST = "v2/backlog/record/list"

    // 新增星计划
    const val ADD_CUSTOM_PLAN = "v2/backlog/add"

    // 更新星计划
    const val UPDATE_CUSTOM_PLAN = "v2/backlog/update"

    // 更新星计划时间
    const val UPDATE_CUSTOM_PLAN_TIME = "v2/backlog_record/update"

    // 完成星计划
    const val UPDATE_CUSTOM_PLAN_STATUS_COMPLETE = "v2/backlog/update/finished"

    // 删除星计划
    const val DELETE_CUSTOM_PLAN = "v2/backlog/remove"

    // 移除星计划记录
    const val CUSTOM_PLAN_REMOVE = "v2/backlog_record/remove"

    // 获取提醒类型
    const val GET_REMIND_PLAN_TYPE = "v1/remind_type/get/"

    // 宠物的提醒类型列表
    const val REMIND_TYPE_LIST = "v1/remind_type/list_pet_id"

    // 新增提醒计划
    const val REMIND_PLAN_ADD = "v1/remind_plan/add"

    // 删除提醒计划
    const val REMIND_PLAN_REMOVE = "v1/remind_plan/remove"

    // 更新提醒计划
    const val REMIND_PLAN_UPDATE = "v1/remind_plan/update"

    // 更新提醒状态
    const val UPDATE_REMIND_PLAN_STATUS = "v1/remind_plan/update_remind_plan_status"

    // 更新提醒状态
    const val UPDATE_REMIND_PLAN_STATUS_COMPLETE = "v1/remind_plan/update/status"

    // 更新提醒时间
    const val UPDATE_REMIND_PLAN_TIME = "v1/remind_plan/update/time"

    // 延迟提醒时间
    const val REMIND_PLAN_DELAY = "v1/remind_plan/delay"

    ///////////////////////////////////////////////////////////////////////////
    // 商品比价
    ///////////////////////////////////////////////////////////////////////////
    const val GET_COMPARE_GOOD_REBATES = "v2/goods_rebates_specification/list/ids"

    const val GET_RANK_SHARE_URL = "v2/goods_rebates_specification/get/share/url"

    const val GET_REBATES_SPECIFICATION_LIST = "v2/goods_rebates_specification/page/list"

    /**
     * Sits in the price comparison section but targets v1/topic/get/. The trailing slash takes a
     * topic id.
     */
    const val GET_USER_TOPIC_DETAIL = "v1/topic/get/"

    const val GET_GOODS_RANK_LIST = "v2/goods_rebates_specification/rank/list"

    const val GET_GOODS_COMMENTS_RANK_LIST = "v2/goods_rebates_specification/comment/rank/list"

    /**
     * Holds the same string as GET_BRAND_DETAIL, so both names reach one endpoint.
     */
    const val GET_UNION_GOODS_SKU_LIST= "v3/goods_brand/get"

    /**
     * Trailing slash for the specification id.
     */
    const val GET_UNION_GOODS_SKU_DETAIL= "v2/goods_rebates_specification/get/"

    const val GET_UNION_GOODS_SAME_LIST= "v2/goods_rebates_specification/comparison/list"

    // 获取品牌集合
    const val GET_BRAND_RANK= "v3/goods_brand/page/list"
    // 获取品牌信息
    const val GET_BRAND_DETAIL= "v3/goods_brand/get"

    /**
     * Extends GET_REBATES_SPECIFICATION_LIST's path with a keyword segment.
     */
    const val SEARCH_REBATES_SPECIFICATION_LIST = "v2/goods_rebates_specification/page/list/keyword"

    const val GET_CURRENT_PRAISE_LIST = "v1/upvote/target/pages"

    // 获取商品评论
    const val GET_GOODS_COMMENT = "v2/goods_comment/get"

    // 评论列表
    const val GET_GOODS_COMMENT_LIST = "v2/goods_comment/page/list"

    // 新增评论
    const val ADD_GOODS_COMMENT= "v2/goods_comment/add"

    /**
     * Uses v2/food_category, while the food paths below use v2/food.
     */
    const val GET_FOOD_CATEGORY = "v2/food_category/list"

    const val GET_FOOD_CATEGORY_LIST= "v2/food/list/params"

    /**
     * Trailing slash: a food id such as 8 gives v2/food/get/8.
     */
    const val GET_FOOD_DETAIL= "v2/food/get/"

    const val GET_FOOD_PAGE_LIST = "v2/food/page/list"

    // 词条详情
    const val GET_ENTRY = "v2/entry/get/"

    const val GET_LIST_ENTRY = "v2/entry/list/entry"

    /**
     * Uses the list/params form, as GET_FOOD_CATEGORY_LIST does.
     */
    const val GET_DISEASE_ENTRY_LIST = "v2/entry/list/params"

    /**
     * Starts with page directly after v1, with no resource segment first.
     */
    const val GET_EXPERT= "v1/page/list/expert"

    /**
     * Trailing slash after details. UPDATE_PRIZE_ADDRESS and LUCKY_RECORD share v2/event_record.
     */
    const val GET_PRIZE_DETAIL = "v2/event_record/details/"

    const val UPDATE_PRIZE_ADDRESS = "v2/event_record/update"

    const val GET_PET_LOSS_CARD = "v1/card_scan_code_record/list/petId"

    const val GET_LUCKY = "v2/event/details"

    const val GET_DISEASE_KIND_TYPE = "v2/disease_type/list/category"

    const val GET_DISEASE_SEARCH = "v2/entry/page/list"

    const val GET_KEYWORD_LIST = "v2/glossary/list"

    const val GET_REPOST_RECORD = "v2/repost_record/page/list"

    /**
     * Statistics here come in pairs: a base path and the same path with /report appended, e.g.
     * .../statistics/fans and .../statistics/fans/report.
     */
    const val GET_MINE_BROWSE_COUNT= "v2/creation_centre/statistics/browse"
    const val GET_MINE_BROWSE_REPORT= "v2/creation_centre/statistics/browse/report"
    const val GET_MINE_FANS_COUNT= "v2/creation_centre/statistics/fans"
    const val GET_MINE_FANS_REPORT= "v2/creation_centre/statistics/fans/report"
    const val GET_MINE_COLLECT_COUNT= "v2/creation_centre/statistics/favorite"
    const val GET_MINE_COLLECT_REPORT= "v2/creation_centre/statistics/favorite/report"
    const val GET_MINE_LIKE_COUNT= "v2/creation_centre/statistics/upvote"
    const val GET_MINE_LIKE_REPORT= "v2/creation_centre/statistics/upvote/report"
    const val GET_MINE_COMMENT_COUNT= "v2/creation_centre/statistics/comment"
    const val GET_MINE_COMMENT_REPORT= "v2/creation_centre/statistics/comment/report"
    const val GET_MINE_REPOST_COUNT= "v2/creation_centre/statistics/repost"
    const val GET_MINE_REPOST_REPORT= "v2/creation_centre/statistics/repost/report"
    const val GET_MINE_VISITOR_COUNT= "v2/creation_centre/statistics/visitor"
    const val GET_MINE_VISITOR_REPORT= "v2/creation_centre/statistics/visitor/report"
    const val GET_MINE_CHOSEN_COUNT= "v2/creation_centre/statistics/chosen"

    /**
     * Lies between the chosen count and chosen report paths but belongs to v1/user, not
     * creation_centre.
     */
    const val GET_MINE_POINTS = "v1/user/points"

    const val GET_MINE_CHOSEN_REPORT= "v2/creation_centre/statistics/chosen/report"
    /**
     * Uses release/post/count, so it does not follow the statistics pairing above.
     */
    const val GET_MINE_PUBLISH_COUNT= "v2/creation_centre/release/post/count"
    const val GET_MINE_CONTENT= "v2/creation_centre/user/content"

    /**
     * ADD_MEDICAL_RECORD, DELETE_MEDICAL_RECORD and UPDATE_MEDICAL_RECORD act on
     * v2/electronic_medical_record. The read ends in pet_id with no trailing slash.
     */
    const val ADD_MEDICAL_RECORD= "v2/electronic_medical_record/add"

    const val DELETE_MEDICAL_RECORD= "v2/electronic_medical_record/remove"
    const val GET_MEDICAL_RECORD= "v2/electronic_medical_record/pet_id"

    const val UPDATE_MEDICAL_RECORD= "v2/electronic_medical_record/update"

    const val GET_ART_CREATOR_STATUS= "v1/creator_application/check/publish/article"

    const val ADD_RECORD_VISITOR= "v2/visitor_record/add"

    const val ADD_COMMENT_VISITOR= "v2/comment_visitor_record/add"

    const val GET_PET_POST= "v1/post/get_list_pet_id"

    /**
     * v1/post/get with no trailing slash, while GET_EDIT_DETAIL_BY_POST_ID uses
     * v1/post/edit/detail.
     */
    const val GET_DETAIL_BY_POST_ID = "v1/post/get"

    /**
     * AUTH_USER_ANSWER_QUESTION and AUTH_USER_QUESTION share v1/questionnaire_answer with the add,
     * update and userId paths below.
     */
    const val AUTH_USER_ANSWER_QUESTION = "v1/questionnaire_answer/check/answer/all"

    const val AUTH_USER_QUESTION = "v1/questionnaire_answer/get/count"

    const val GET_QUESTION_SURVEY_LIST = "v1/questionnaire_title/list/questionnaire"

    const val GET_QUESTION_SURVEY_ANSWER = "v1/questionnaire_answer/get/userId"

    const val ADD_QUESTION_ANSWER= "v1/questionnaire_answer/add"

    const val UPDATE_QUESTION_ANSWER= "v1/questionnaire_answer/update"

    const val GET_HOME_GROUP_POST= "v2/post/page/list/group"

    /**
     * GET_CHANNEL_DETAIL and GET_CHANNEL_TAGS both end with a slash, so a channel id becomes their
     * last segment.
     */
    const val GET_CHANNEL_DETAIL = "v1/channel/get/"

    const val GET_CHANNEL_TAGS = "v1/channel/get/list/"

    const val GET_SAME_CITY= "v1/post/page/list/city"

    const val CHECK_USER_PERMISSION= "v1/user/check/permission"

    const val GET_SWEET_PROFILE_RANDOM= "v2/profile/random"

    const val TALENT_RANKING_THREE = "v1/talent/ranking/three/list"

    /**
     * HOT_SEARCH and SEARCH both use underscore-joined actions under v1/post.
     */
    const val HOT_SEARCH = "v1/post/get_hot_words"

    const val SEARCH = "v1/post/get_post_by_keyword"


    /**
     * The only path without a version segment. Under relative resolution it lands directly beneath
     * the base path as app/check.
     */
    const val CHECK_VERSION_PGY= "app/check"

}

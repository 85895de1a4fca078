/*
 * Holds, as compile-time string constants in one object, the route paths that pages are opened by
 * through ARouter, grouped by feature under headings. Each value is written as "/group/page":
 * ARouter needs the leading slash, and by default reads the first segment as the route group. A
 * page opens only when a registered path equals the requested one exactly. Because these are const
 * val, they can be passed as annotation arguments such as a route annotation's path. They are also
 * copied into every call site at compile time, so a changed value reaches a module only once that
 * module is rebuilt.
 */
package com.zalreren.pethelper.constant

/**
 *  ARouter 路由常量
 *  用于对路由参数统一管理，避免手打字符串，避免重复错误
 * @param LOGIN 登录模块
 * @param HOME 首页模块
 * @param INFORMATION 个人信息模块
 * @param COMMON 公共模块
 * @param APP app门户模块
 * @param DISCOVER 发现模块
 * @param SERVE 服务模块
 */
object ARouterConstants {

    /** LOGIN */
    const val LOGIN = "/common/login"
    /**
     * These login routes share the "common" group, so their default group comes from "/common/",
     * not from a login group. The name ONE_THIRD_LOGIN differs from its value
     * "/common/thirdLogin"; lookups go by the value alone.
     */
    const val ONE_LOGIN = "/common/oneKeyLogin"
    const val ONE_THIRD_LOGIN = "/common/thirdLogin"

    /** 首页 */
    const val SELECTION = "/home/selection"
    /**
     * All constants under the home heading use the "home" group. Changing only the first segment,
     * for example "/home/search" to "/common/search", moves the route into another default group.
     * Any page registered under the old path would then no longer match.
     */
    const val SEARCH = "/home/search"
    const val THEMATIC = "/home/thematic"
    const val THEMATIC_DETAIL = "/home/thematicDetail"
    const val SELECTION_AND_THEMATIC = "/home/selectionAndThematic"
    const val SELECTION_DETAIL = "/home/selectionDetail"

    /** 个人信息 */
    const val PERSON = "/information/person"
    /**
     * Most constants under the personal-information heading sit in the "information" group. The
     * headings in this object are comments only and do not decide a route's group; the first path
     * segment does.
     */
    const val MINE_ATT = "/information/att"
    const val PERSON_DETAIL = "/information/personDetail"
    const val MINE_PET_ADD = "/information/petAdd"
    const val MINE_PET_ADD_IMMUNE = "/information/petAddImmune"
    const val MINE_PET_ADD_CUSTOM = "/information/petAddCustom"
    const val MINE_PET_ADD_CUSTOM_DEFINE = "/information/petAddCustomDefine"
    const val MINE_PET_RECORD_HISTORY ="/information/petRecordHistory"
    const val MINE_PET_ADD_CUSTOM_CYCLE = "/information/petAddCustomCycle"
    const val MINE_PET_RECORD_CUSTOM_HISTORY ="/information/petRecordCustomHistory"
    const val MINE_PET_ADD_SERVE = "/information/petAddServe"
    const val MINE_PET_EDIT = "/information/petEdit"
    const val MINE_PET_TOOLS = "/information/petTools"
    const val MINE_PET_LOSS = "/information/petLoss"
    const val MINE_PET_RECORD = "/information/petRecord"
    const val MINE_PET_DYNAMIC = "/information/petDynamic"
    const val PET_PROFILE_EDIT = "/information/petProfileEdit"
    const val MINE_ACCOUNT = "/information/account"
    const val PERSON_VIP = "/information/personVip"
    const val PERSON_VIP_RECORD = "/information/personVipRecord"
    const val MINE_COLLECT = "/information/collect"
    const val MINE_PRAISE = "/information/praise"
    /**
     * Route lookup compares paths as exact strings, so case counts. This value is spelled with a
     * capital "C" ("/information/Comment"), and a request for "/information/comment" would not
     * match it.
     */
    const val MINE_COMMENT = "/information/Comment"
    const val MINE_INFO = "/information/info"
    const val MINE_ALL_PET = "/information/allPet"
    const val MINE_LIKE_PET = "/information/likePet"
    const val CONTENT_ANALYSIS = "/information/analysis"
    /**
     * Although it is listed under the personal-information heading, this value uses the "common"
     * group. Its default group is therefore "common", not "information".
     */
    const val CREATE_CARD = "/common/createCard"
    const val MINE_GROUP = "/information/group"
    const val MINE_TOPIC = "/information/mineTopic"
    const val BADGE_LIST = "/information/badgeList"
    const val BADGE_DETAIL = "/information/badgeDetail"
    const val CREATOR_COLLEGE = "/information/creatorCollege"
    const val CONTENT_MY_ANALYSIS = "/information/myAnalysis"
    const val CONTENT_SINGLE_ANALYSIS = "/information/singleAnalysis"
    const val CONTENT_FANS_ANALYSIS = "/information/fansAnalysis"
    const val CREATOR_CENTER = "/information/creatorCenter"
    /**
     * CREATOR_CENTER ("/information/creatorCenter") and CREATE_CENTER
     * ("/information/createCenter") differ only in the page segment. Each needs its own
     * registration, and each opens its own page.
     */
    const val CREATE_CENTER = "/information/createCenter"

    /** 公共模块 */
    const val COMMON_BIND_PHONE = "/common/bindPhone"
    /**
     * The common-module block mixes groups. Most values start with "/common/", but several further
     * down start with "/information/" or "/discover/". Check the value itself, not the heading
     * above it.
     */
    const val COMMON_MESSAGE = "/common/message"
    const val COMMON_MESSAGE_PRAISE = "/common/messagePraise"
    const val COMMON_MESSAGE_COMMENT = "/common/messageComment"
    const val COMMON_MESSAGE_COLLECT = "/common/messageCollect"
    const val COMMON_MESSAGE_NOTICE = "/common/messageNotice"
    const val COMMON_MESSAGE_LETTER = "/common/messageLetter"
    const val COMMON_MESSAGE_PET_PLAN_NOTICE = "/common/messagePetPlanNotice"
    const val COMMON_SHARE_PERSON_POSTER = "/common/sharePersonPoster"
    const val COMMON_SHARE_POSTER = "/common/sharePoster"
    const val COMMON_SHARE_SERVE_POSTER = "/common/shareServePoster"
    const val COMMON_FIND_PASSWORD = "/common/findPassword"
    const val CONTENT_EDIT = "/common/contentEdit"
    const val COMMON_MODIFY_PASSWORD = "/common/modifyPassword"
    const val COMMON_SETTING_PASSWORD_VALID_PHONE = "/common/settingPasswordValidPhone"
    const val COMMON_SETTING_PHONE_VALID_PHONE = "/common/settingPhoneValidPhone"
    const val COMMON_MODIFY_PHONE = "/common/modifyPhone"
    /**
     * The value is the single path "/common/follow". Whatever decides between a follow list and a
     * fans list is not carried in this path.
     */
    const val MINE_FOLLOW_OR_FANS = "/common/follow"
    const val SETTING = "/common/setting"
    const val SETTING_NOTICE = "/common/settingNotice"
    const val SETTING_ACCOUNT = "/common/settingAccount"
    const val SETTING_ADDRESS = "/common/settingAddress"
    const val SETTING_ADDRESS_LIST = "/common/settingAddressList"
    const val SETTING_ABOUT_US = "/common/settingAboutUs"
    const val SETTING_ABOUT_US_WXCS = "/common/settingAboutUsWxcs"
    const val SETTING_LAB = "/common/settingLab"
    const val SETTING_PRIVACY = "/common/settingPrivacy"
    const val DEDUCT_DEPOSIT = "/common/deductDeposit"
    const val CONVERT_CONFIRM = "/common/convertConfirm"
    const val CONVERT_SUC = "/common/convertSuc"
    /**
     * These two account routes, listed in the common block, use the "information" group. Their
     * default group therefore matches the personal-information routes, not their neighbours here.
     */
    const val MINE_ACCOUNT_HISTORY_STATISTICS = "/information/accountHistoryStatistics"
    const val MINE_ACCOUNT_DAILY_DETAIL = "/information/accountDailyDetail"
    /**
     * Spelled with a capital "I" in the page segment ("/common/IntegralDetail"). Because matching
     * is exact, the registered path must use the same case.
     */
    const val INTEGRAL_DETAIL = "/common/IntegralDetail"
    const val SIGN = "/common/sign"
    /**
     * The name USER_SUBSCRIBE and the value "/common/subscribeList" differ. Searches for where
     * this route is registered should use the string value.
     */
    const val USER_SUBSCRIBE = "/common/subscribeList"
    const val GROUP_FANS_LIST = "/common/groupFansList"
    const val INVITE_FRIEND = "/common/inviteFriend"
    const val INVITE_SHARE = "/common/inviteShare"
    const val CHAT = "/common/chat"
    const val LOCATION = "/common/location"
    const val SCIENCE_SEARCH = "/common/scienceSearch"
    const val SCIENCE_DETAIL = "/common/scienceDetail"
    const val SCIENCE_GUIDE = "/common/scienceGuide"
    const val SCIENCE_DIMENSION = "/common/scienceDimension"
    const val SUBSCRIBE_DETAIL = "/common/subscribeDetail"
    const val MY_WALLET = "/common/myWallet"
    const val BALANCE = "/common/balance"
    const val BALANCE_DETAIL = "/common/balanceDetail"
    const val WITHDRAWAL = "/common/withdrawal"
    const val MY_CONVERT = "/common/myConvert"
    const val MY_CONVERT_DETAIL = "/common/myConvertDetail"
    /**
     * These two invite routes, placed in the common block, use the "discover" group. Their default
     * group is the one shared by the discover and detail routes below.
     */
    const val INVITE_SEARCH_USER = "/discover/inviteSearchUser"
    const val INVITE_CHOOSE_USER = "/discover/inviteChooseUser"
    const val LOG_OUT = "/common/logout"
    const val BRAND_DETAIL = "/common/brandDetail"
    const val SHOP = "/common/shop"
    const val HOT_TOPIC = "/common/hotTopic"
    const val ANSWER_AND_INVITE = "/common/answerAndInvite"
    const val COMMON_CHANNEL = "/common/channel"
    const val COMMON_CHANNEL_TYPE = "/common/channelType"
    const val PET_CHOOSE = "/common/petChoose"
    const val CHOOSE_MINE_PETS = "/common/chooseMinePets"
    const val MAP = "/common/map"
    const val PUBLISH_FEEDBACK = "/common/feedback"
    const val COMMON_UNION_GOODS = "/common/commonUnionGoods"
    const val REPORT = "/common/report"
    const val LOG_OUT_SUC = "/common/logoutSuc"
    const val VIDEO_RECORDER = "/common/videoRecorder"
    const val VIDEO_PLAY = "/common/videoPlay"
    const val ADOPT_BUSINESS_NO_AGREE = "/common/adoptBusinessNoAgree"

    /** web */
    const val WEB = "/common/web"
    const val AD = "/common/ad"

    /** 商品 */
    const val GOODS_LIST = "/common/goodsList"
    const val GOODS_CHOOSE = "/common/goodsChoose"
    const val GOODS_CHOOSE_SEARCH = "/common/goodsChooseSearch"
    const val GOODS_SEARCH = "/common/goodsSearch"
    const val GOODS_DETAIL = "/common/goodsDetail"
    const val GOODS_SKU_SAME = "/common/skuSame"
    const val GOODS_SKU_COMPARE = "/common/skuCompare"
    const val GOODS_COMMENT_LIST = "/common/goodsCommentList"
    const val GOODS_COMMENT_DETAIL = "/common/goodsCommentDetail"
    const val GOODS_COMMENT_ADD = "/common/goodsCommentAdd"
    const val REVIEWS = "/common/reviews"

    /** 任务 */
    const val ROOKIE_TASK = "/common/rookieTask"
    const val LUCKY_BOX = "/common/luckyBox"
    const val PRIZE_DETAIL = "/common/prizeDetail"
    const val LUCKY_RECORD = "/common/luckyRecord"
    const val LUCKY_PAN = "/common/luckyPan"
    const val EARN_MONEY = "/common/earnMoney"
    const val LOST_COMBO = "/common/lostCombo"
    const val INTRO = "/common/intro"
    /**
     * The name NOTICE_DETAIL does not match its value "/common/announcement". The string is what
     * is matched.
     */
    const val NOTICE_DETAIL = "/common/announcement"
    const val EARN_MONEY_SHARE = "/common/earnMoneyShare"
    const val EXPERIENCE = "/common/Experience"
    const val EXPERIENCE_DETAIL = "/common/ExperienceDetail"

    /** 商品统联盟 */
    const val UNION_GOODS = "/common/unionGoods"
    const val ALL_DISEASE = "/common/disease"
    const val DISEASE_SEARCH = "/common/diseaseSearch"
    const val DISEASE_DETAIL = "/common/diseaseDetail"
    const val DISEASE_LIST = "/common/diseaseList"
    const val DISEASE_CHECK = "/common/diseaseCheck"
    const val SYMPTOM_DETAIL = "/common/symptomDetail"
    const val UNION_GOODS_LIST = "/common/unionGoodsList"
    const val UNION_GOODS_DETAIL = "/common/unionGoodsDetail"

    /** 发布 */
    const val DISCOVER_TOPIC = "/discover/topic"
    /**
     * In the publish block, the tweet, note, article, article-send and draft-box routes use the
     * "publish" group. The report, proof, certification, preview, weight, health-history and
     * union-category routes here use "common".
     */
    const val PUBLISH_TWEET = "/publish/tweet"
    const val PUBLISH_NOTE = "/publish/note"
    const val PUBLISH_ARTICLE = "/publish/article"
    const val PUBLISH_ARTICLE_SEND = "/publish/articleSend"
    const val PUBLISH_REPORT = "/common/publishReport"
    const val PUBLISH_PROOF = "/common/publishProof"
    const val PUBLISH_CERTIFICATION = "/common/publishCertification"
    const val PUBLISH_DRAFT_BOX = "/publish/draftBox"
    const val PET_POST_PREVIEW = "/common/petPostPreview"
    const val PET_WEIGHT = "/common/petWeight"
    const val PET_WEIGHT_ADD = "/common/petWeightAdd"
    const val HEALTH_HISTORY = "/common/healthHistory"
    const val UNION_GOODS_CATEGORY_LIST = "/common/unionGoodsCategoryList"

    /** 动态详情页 */
    const val TWEET_DETAIL = "/discover/tweetDetail"
    const val NOTE_DETAIL = "/discover/noteDetail"
    const val ARTICLE_DETAIL = "/discover/articleDetail"
    const val QUESTION_DETAIL = "/discover/questionDetail"
    const val QUESTION_COMMENT_DETAIL = "/discover/questionCommentDetail"
    const val DISCOVER_COMMENT_DETAIL = "/discover/commentDetail"
    const val DISCOVER_COMMENT_LIST = "/discover/commentList"
    const val DISCOVER_REPLY_DETAIL = "/discover/replyDetail"
    const val COMMENT_REPLY_TWEET_DETAIL = "/discover/commentReplyTweetDetail"
    const val COMMENT_REPLY_NOTE_DETAIL = "/discover/commentReplyNoteDetail"
    const val COMMENT_REPLY_ARTICLE_DETAIL = "/discover/commentReplyArticleDetail"
    const val COMMENT_REPLY_QUESTION_DETAIL = "/discover/commentReplyQuestionDetail"

    /** 发现 */
    const val DISCOVER_MORE_ARTICLE = "/discover/moreArticle"
    const val DISCOVER_POST = "/discover/post"
    const val DISCOVER_ARTICLE = "/discover/article"
    const val DISCOVER_MORE_NOTE = "/discover/moreNote"
    const val DISCOVER_MORE_COMMENT = "/discover/moreComment"
    const val DISCOVER_PRAISE_USER = "/discover/praiseUser"
    const val EXPERT_SEARCH = "/discover/expertSearch"
    const val EXPERT_RANK = "/discover/expertRank"
    const val PET_EXPERT_RANK = "/discover/petExpertRank"
    const val RANK = "/discover/rank"
    const val GROUP = "/discover/group"
    const val GROUP_DETAIL = "/discover/groupDetail"
    const val GROUP_SEARCH = "/discover/groupSearch"
    const val TAG_POST = "/discover/tagPost"

    /** 服务 */
    const val SERVE_ADOPT = "/serve/adopt"
    const val SERVE_ADOPT_USER_ORDER = "/serve/adoptUserOrder"
    const val SERVE_ADOPT_USER_ORDER_DETAIL = "/serve/adoptUserOrderDetail"

    /**
     * Business-side order routes for adoption. Each list, detail and record-detail page has its
     * own exact path, so adding a page means adding a constant here and registering the same
     * string.
     */
    const val SERVE_ADOPT_BUSINESS_ORDER = "/serve/adoptBusinessOrder"
    const val SERVE_ADOPT_BUSINESS_ORDER_DETAIL = "/serve/adoptBusinessOrderDetail"
    const val SERVE_ADOPT_BUSINESS_ORDER_RECORD_DETAIL = "/serve/adoptBusinessOrderRecordDetail"

    const val SERVE_MY_ADOPT = "/serve/myAdopt"
    const val SERVE_USER_ORDER = "/serve/userOrder"
    const val SERVE_USER_ORDER_DETAIL = "/serve/userOrderDetail"
    const val SERVE_BUSINESS_ORDER = "/serve/businessOrder"
    const val SERVE_BUSINESS_ORDER_DETAIL = "/serve/businessOrderDetail"
    const val SERVE_ORDER_COMMENT = "/serve/orderComment"

    /**
     * Pairing routes: the two settlement steps are separate paths ("pairSettleFirst",
     * "pairSettleSecond"), as are the order and comment routes that follow.
     */
    const val SERVE_PAIR = "/serve/pair"
    const val SERVE_PAIR_DETAIL = "/serve/pairDetail"
    const val SERVE_PAIR_SHOP = "/serve/pairShop"
    const val SERVE_PAIR_SETTLE_FIRST = "/serve/pairSettleFirst"
    const val SERVE_PAIR_SETTLE_SECOND= "/serve/pairSettleSecond"
    const val SERVE_BLOOD_DETAIL = "/serve/bloodDetail"

    const val SERVE_PAIR_USER_ORDER = "/serve/pairUserOrder"
    const val SERVE_PAIR_USER_ORDER_DETAIL = "/serve/pairUserOrderDetail"
    const val SERVE_PAIR_BUSINESS_ORDER = "/serve/pairBusinessOrder"
    const val SERVE_PAIR_BUSINESS_ORDER_DETAIL = "/serve/pairBusinessOrderDetail"
    const val SERVE_PAIR_ORDER_COMMENT = "/serve/pairOrderComment"

    const val SERVE_FOSTER = "/serve/foster"
    const val SERVE_FOSTER_DETAIL = "/serve/fosterDetail"
    const val SERVE_FOSTER_SHOP = "/serve/fosterShop"

    /**
     * ADOPT_AUTH starts with "ADOPT" but is still in the "serve" group ("/serve/adoptAuth").
     */
    const val SERVE_AUTH = "/serve/auth"
    const val SERVE_AUTH_MESSAGE = "/serve/authMessage"
    const val ADOPT_AUTH = "/serve/adoptAuth"

    const val SERVE_ADOPT_BLACK = "/serve/adoptBlack"
    const val SERVE_ADOPT_BLACK_REPORT = "/serve/adoptBlackReport"
    const val SERVE_BLACK_SEARCH = "/serve/blackSearch"
    const val SERVE_ADOPT_BLACK_REPORT_DETAIL = "/serve/adoptBlackReportDetail"

    const val SERVE_PROMISE_FOSTER = "/serve/promiseFoster"
    const val FOSTER_SETTLE_FIRST = "/serve/fosterSettleFirst"
    const val FOSTER_SETTLE_SECOND = "/serve/fosterSettleSecond"
    /**
     * SERVE_REPLY and SERVE_MORE_COMMENT have "foster" in their values ("/serve/fosterReply",
     * "/serve/fosterMoreComment") even though their names do not.
     */
    const val SERVE_REPLY = "/serve/fosterReply"
    const val SERVE_MORE_COMMENT = "/serve/fosterMoreComment"

    const val SERVE_PROMISE_PAIR = "/serve/promisePair"
    const val SERVE_PROMISE_ENTER_PAIR = "/serve/promiseEnterPair"

    const val ADOPT_PROMISE = "/serve/adoptPromise"
    const val ADOPT_ENTER_PROMISE = "/serve/adoptEnterPromise"
    const val ADOPT_SETTLE_FIRST = "/serve/adoptSettleFirst"
    const val ADOPT_SETTLE_SECOND = "/serve/adoptSettleSecond"
    const val ADOPT_CLOCK = "/serve/adoptClock"
    const val ADOPT_CLOCK_PET = "/serve/adoptClockPet"

    const val SERVE_ADOPT_SHOP = "/serve/adoptShop"
    const val SERVE_ADOPT_DETAIL = "/serve/adoptDetail"
    const val SERVE_SETTLE_SUCCESS = "/serve/settleSuccess"

    /**
     * The values use a "promise...Success" pattern ("/serve/promisePairSuccess") that is not in
     * the "SERVE_ENTER_..._SUCCESS" names. Search for these routes by value.
     */
    const val SERVE_ENTER_PAIR_SUCCESS = "/serve/promisePairSuccess"
    const val SERVE_ENTER_FOSTER_SUCCESS = "/serve/promiseFosterSuccess"
    const val SERVE_ENTER_ADOPT_SUCCESS = "/serve/promiseAdoptSuccess"
    const val SERVE_ENTER_PROMISE_FOSTER = "/serve/enterPromiseFoster"

    /**
     * The only constant in the "app" group. No other value here starts with "/app/".
     */
    const val MAIN = "/app/main"
    const val UNION_GROUP = "/common/unionGroup"
    const val TAG_DETAIL = "/common/tagDetail"
    const val TAG_LIST = "/common/tagList"
    const val TAG_SEARCH = "/common/tagSearch"
    const val TAG_CHOOSE = "/common/tagChoose"
    const val YZ = "/common/yz"

    const val NO_ANSWER = "/common/noAnswer"
    const val QUESTION_SURVEY = "/common/questionSurvey"
    /**
     * SYNC_GROUP and PUBLISH_QUESTION sit among common routes but use the "publish" group, like
     * PUBLISH_REPOST below.
     */
    const val SYNC_GROUP = "/publish/syncGroup"
    const val PUBLISH_QUESTION = "/publish/question"
    const val SHARE_KEYWORD = "/common/shareKeyword"
    const val EAT = "/common/eat"
    const val EAT_SEARCH = "/common/eatSearch"
    const val EAT_DETAIL = "/common/eatDetail"

    const val SPLASH = "/common/splash"
    /**
     * The names say STOCK while the values say "stackUp" and "stackAdd". Registrations must match
     * the values as written.
     */
    const val STOCK_UP = "/common/stackUp"
    const val STOCK_ADD = "/common/stackAdd"
    const val PUBLISH_REPOST = "/publish/repost"
    const val MEDICAL_RECORD = "/common/medicalRecord"
    const val ADD_MEDICAL_RECORD = "/common/addMedical"
    const val HEALTH_REPORT = "/common/healthReport"
    const val HEALTH_TEST = "/common/healthTest"
    const val HEALTH_REPORT_POSTERS = "/common/healthReportPosters"
    const val ADOPT_SHARE_POSTER = "/common/shareAdoptPoster"
    const val ADOPT_SHARE_POSTER_CHOOSE = "/common/shareAdoptPosterChoose"
    const val PAY_CHOOSE = "/common/payChoose"
    const val SETTING_CHANGE_SERVICE = "/common/changeService"
    const val SETTING_CHANGE_LOCATION = "/common/changeLocation"
    const val TRANSPOND = "/common/transpond"
    const val OFFICIAL = "/common/official"
    const val OFFICIAL_USER = "/common/officialUser"
    const val CERTIFICATION = "/common/certification"
    const val SALE_CERT = "/common/saleCert"
    /**
     * TOPIC_DETAIL is in the "discover" group, while TOPIC_SEARCH and TOPIC_CHOOSE just below are
     * in "common". The three topic routes therefore fall into two default groups.
     */
    const val TOPIC_DETAIL = "/discover/topicDetail"
    const val TOPIC_SEARCH = "/common/topicSearch"
    const val TOPIC_CHOOSE = "/common/topicChoose"
    const val WIKI = "/common/wiki"
    const val WIKI_ALL = "/common/wikiAll"
    const val WIKI_SEARCH = "/common/wikiSearch"

    /**
     * The union order, rebate, link, withdrawal and SKU routes below, and the ID-card camera route
     * among them, all use the "common" group. Each is a separate exact path.
     */
    const val UNION_BIND_ORDER = "/common/unionBindOrder"
    const val UNION_REBATE = "/common/unionRebate"
    const val UNION_REBATE_ORDERS = "/common/unionRebateOrders"
    const val UNION_LINK = "/common/unionLink"
    const val ID_CARD_CAMERA = "/common/idCardCamera"
    const val UNION_WITHDRAWAL_RECORD = "/common/unionWithdrawalRecord"
    const val UNION_GOODS_SKU_DETAIL = "/common/unionGoodsSkuDetail"
    const val UNION_GOODS_REVIEW = "/common/unionGoodsReview"
    /**
     * The three rank routes use the "common" group, unlike RANK, EXPERT_RANK and PET_EXPERT_RANK,
     * which are in "discover".
     */
    const val RANK_COMMENTS ="/common/rankComments"
    const val RANK_STAPLE ="/common/rankStaple"
    const val RANK_BRAND ="/common/rankBrand"

}

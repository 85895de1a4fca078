/*
 * Holds the key names under which login state, user profile fields, flags, histories and app
 * settings are saved in SharedPreferences, plus a few Int limits placed beside the keys they
 * belong to. Each constant's string value, not its name, is the stored key. Renaming a constant
 * keeps saved data, but editing a string leaves old entries unread under the previous key. Keys
 * are case-sensitive and must stay distinct, because two constants holding one string would read
 * and write the same entry.
 */
package com.zalreren.pethelper.constant

/**
 * 描述　: SharePreference存储常量
 *
 */
object SpConstants {

    const val TOKEN = "token"
    const val REFRESH_TOKEN = "refreshToken"
    const val USER_NICKNAME = "userNickname"
    const val USER_ALI_COUNT = "userAliCount"
    const val USER_WEIXIN = "userWeixin"
    const val USER_WEIXIN_NICK_NAME = "userWeixinNickName"
    const val USER_WEIBO = "userWeibo"
    const val USER_WEIBO_NICK_NAME = "userWeiboNickName"
    const val USER_QQ = "userQq"
    const val USER_QQ_NICK_NAME = "userQqNickName"
    const val USER_IM_COUNT = "userIMCount"
    const val USER_INVITE_URL = "userInviteUrl"
    const val USER_DAYS = "userDays"

    const val USER_AVATAR = "userAvatar"
    const val USER_ID = "userId"
    const val USER_USERNAME = "userUsername"
    /**
     * The stored string is userLevelFlag, not levelFlag, so search saved data by this value rather
     * than by the constant name.
     */
    const val LEVEL_FLAG = "userLevelFlag"
    const val USER_RANKINGLEVEL = "userRankingLevel"
    const val USER_GROWTHVALUE = "userGrowthValue"
    const val USER_FOSTER_STATUS = "userFosterStatus"
    const val HAS_PASSWORD = "hasPassword"
    const val USER_PHONE = "userPhone"
    const val USER_IS_FREEZE = "userIsFreeze"
    /**
     * The stored key is tokenRefreshOverdueGoLogin, which does not match the constant name.
     */
    const val TOKEN_REFRESH_FAIL = "tokenRefreshOverdueGoLogin"

    const val USER_PROFILE = "userProfile"

    const val PETS_ID = "petsId"
    const val CREATOR_TYPE = "creatorType"
    //搜索历史
    const val SEARCH_HISTORY = "searchHistory"
    /**
     * This is not a key but an Int, 10, named as the maximum count for SEARCH_HISTORY.
     */
    const val SEARCH_HISTORY_MAX_COUNT = 10

    //标签类型
    const val PETS_KIND_TYPE = "petsKindType"

    //是否第一次打开app
    const val FIRST_INSTALL = "firstInstallApp"

    //如果已经同意协议 后续就不再提示了
    const val AGREE_AGREEMENT = "AgreeAgreement"

    //是否首次打开观看视频
    const val FIRST_OPEN_VIDEO = "firstOpenVideo"

    //启动广告
    const val AD_DAY = "adDay"
    const val AD_PATH = "adPath"
    /**
     * This is stored under adPathUrl, so it and AD_PATH (adPath) are two separate entries.
     */
    const val AD_PATH_ROUTE = "adPathUrl"
    const val AD_TITLE = "adPathTitle"

    //首次打开奖励弹窗
    const val FIRST_OPEN_REWARD = "firstOpenReward"

    //排行榜
    const val RANK_DAY = "rankDay"

    const val IS_REWARD = "isReward"

    //城市
    const val CITY_NAME = "cityName"
    const val CITY_CODE = "cityCode"

    //左滑右滑
    const val CAT_OR_DOG = "catOrDog"

    //首页热门文章
    const val IS_NORMAL_UI = "isNormalUi"

    //首页一栏一行
    const val IS_NORMAL_TYPE_UI = "isNormalTypeUi"

    //定位
    const val LATITUDE = "latitude"

    const val LONGITUDE = "longitude"

    const val KEY_BOARD_HEIGHT = "lastKeyboardHeight"

    const val CREATOR = "creator"

    const val UUID = "uuid"

    //搜索商品历史
    const val GOODS_SEARCH_HISTORY = "goodsSearchHistory"
    /**
     * This is not a key but an Int, 10, named as the maximum count for GOODS_SEARCH_HISTORY.
     */
    const val GOODS_SEARCH_HISTORY_MAX_COUNT = 10

    //版本号
    const val IGNORE_VERSION = "ignoreVersion"
    const val NEW_VERSION = "newVersion"

    //首页热点广告
    const val IS_HOT_SEARCH_LOOK = "isHotSearchLook"

    //商品热点搜广告
    const val IS_GOODS_HOT_SEARCH_LOOK = "isGoodsHotSearchLook"

    //已提示过后续有无消息过通知弹窗
    const val SHOW_NOTICE_DIALOG = "isShowNoticeDialog"

    const val INTRO_UPDATE = "introUpdate"

    const val RECENT_USE_EMOJI = "recentUseEmoji"

    /**
     * This is not a key but an Int, 8, named as the cap for RECENT_USE_EMOJI.
     */
    const val RECENT_USE_EMOJI_MAX_COUNT = 8

    const val PROTOCOL_UPDATE = "protocolUpdate"

    //只显示订阅文章
    const val IS_SHOW_SUBSCRIBE = "isShowSubscribe"

    const val PET_BASE_URL = "petBaseUrl"

    //已显示过我的猫咖小红点
    const val IS_GUIDE_ADD_PET = "isGuideAddPet"

    //已显示过随手拍小红点
    const val IS_GUIDE_PET_POST_ONE = "isGuidePetPostOne"

    const val IS_GUIDE_LUCKY_BOX = "isGuideLuckyBox"

    const val IS_GUIDE_POST = "isGuidePost"

    const val IS_GUIDE_PUBLISH = "isGuidePublish"

    const val IS_GUIDE_PET_POST_TWO = "isGuidePetPostTwo"

    const val IS_GUIDE_PUBLISH_GOODS = "isGuidePublishGoods"

    //保存草稿 帖子
    const val PUBLISH_POST = "publishPost"

    //消息通知的小红点
    const val MESSAGE_NOTICE_TIP = "messageNoticeTip"

    //发现菜单的选项
    const val DISCOVER_MENU = "discoverMenu"

    const val IS_SHOW_CUL = "isShowCul"

    //已提示过是否显示帖子重复提醒弹窗
    const val TIP_LIST = "tipList"

    //首页菜单
    const val MAIN_TAB_LIST = "mainTabLists"

    //Youzan
    const val YOUZAN_COOKIE_KEY = "youzanCookieKey"
    const val YOUZAN_COOKIE_VALUE = "youzanCookieValue"

    //搜索页的关键字
    const val KEYWORD_LIST = "keywordList"

    //保存上次工具id
    const val PET_TOOLS_IDS = "petToolsIds"

    /**
     * Each of these three keys names its own entry, and each one has its own isDenied prefix
     * string.
     */
    const val IS_DENIED_LOCATION = "isDeniedLocation"
    const val IS_DENIED_STORAGE = "isDeniedStorage"
    const val IS_DENIED_PHONE_STATE = "isDeniedPhoneState"

    const val HEALTH_KIND_ID = "healthKindId"
    const val LOCAL_DEVICE_NAME = "localDeviceName"
    const val USER_GENDER = "userGender"
    const val USER_AGE = "userAge"

}

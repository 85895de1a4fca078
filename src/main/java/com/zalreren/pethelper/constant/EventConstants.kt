/*
 * Gathers event keys as compile-time string constants in one object, so senders and listeners can
 * refer to a key by name rather than retyping its text. Every value here is distinct and
 * case-sensitive, so two uses match only when they pass the same constant. Because const values
 * are copied into the calling code at compile time, changing a value means rebuilding every module
 * that reads it.
 */
package com.zalreren.pethelper.constant

/**
 *  通用event
 *
 *
 */
object EventConstants {
    /**
     * LOGIN, LOGOUT and UN_LOGIN hold three separate values, so matching on one never catches the
     * other two.
     */
    const val LOGIN = "login"
    const val LOGOUT = "logout"
    const val UN_LOGIN = "unLogin"

    //领养状态
    const val FINISH_ADOPT_AUTH = "finishAdoptAuth"
    const val REFRESH_ADOPT_BUSINESS_ORDER_LIST = "refreshAdoptBusinessOrderList" //领养商家端订单列表
    const val REFRESH_ADOPT_USER_ORDER_LIST = "refreshAdoptUserOrderList" //用户端领养
    /**
     * This value and the next are refreshBusinessOrderList and refreshUserOrderList; they share a
     * trailing comment but are separate keys, and neither equals the adopt-prefixed pair above.
     */
    const val REFRESH_BUSINESS_ORDER_LIST = "refreshBusinessOrderList" //投喂订单列表
    const val REFRESH_USER_ORDER_LIST = "refreshUserOrderList" //投喂订单列表


    /**
     * The four pet keys differ only in their last word (Info, Weight, Medical, Stock), so a typo
     * in that word gives a key nobody else uses.
     */
    const val REFRESH_PET_INFO = "refreshPetInfo"
    const val REFRESH_PET_WEIGHT = "refreshPetWeight"
    const val REFRESH_PET_MEDICAL = "refreshPetMedical"
    const val REFRESH_PET_STOCK = "refreshPetStock"

    const val REFRESH_POST_DEL = "refreshPostDel"
    const val REFRESH_POST_LIKE = "refreshPostLike"
    const val REFRESH_TOPIC = "refreshTopic"
    const val REFRESH_GROUP = "refreshGroup"
    const val REFRESH_COMMENT_TOP = "refreshCommentTop"
    const val REFRESH_COMMENT_LIST = "refreshCommentList"
    const val REFRESH_BASK_PET = "refreshBaskPet"  //提交晒宠
    const val REFRESH_DETAIL = "refreshDetail"
    const val REFRESH_CUL_RELATION_POST = "refreshCulRelationPost"

    const val REFRESH_USER_ATT = "refreshUserAtt"

    const val CHANGE_USER_AGE = "changeUserAge"
    const val CHANGE_USER_CITY = "changeUserCity"
    const val CHANGE_USER_PET_TIME = "changeUserPetTime"
    const val CHANGE_USER_FAVORITE_PET = "changeUserFavoritePet"
    const val CHANGE_USER_GENDER = "changeUserGender"
    const val CHANGE_USER_INTRO = "changeUserIntro"
    const val CHANGE_USER_BANNER = "changeUserBanner"
    const val CHANGE_AVATAR = "changeAvatar"
    const val ADD_PET_SUC = "addPetSuc"

    const val FINISH_PROMISE_PAIR = "finishPromisePair"
    const val FINISH_PROMISE_FOSTER = "finishPromiseFoster"
    const val FINISH_PROMISE_ADOPT = "finishPromiseAdopt"
    const val CHANGE_USERNAME = "changeUsername"
    const val CHANGE_NICKNAME = "changeNickname"

    const val REFRESH_CONVERT_LIST = "refreshConvertList"


    const val GROUP_POSTER_COUNT = "groupPosterCount"
    const val TOPIC_POSTER_COUNT = "topicPosterCount"
    const val TAG_POSTER_COUNT = "tagPosterCount"

    const val PERMISSION_SETTING_FROM = "permissionSettingFrom"

    /**
     * Unlike most keys here, this value is snake_case and must be matched exactly as
     * ques_comment_operate.
     */
    const val QUES_COMMENT_OPERATE = "ques_comment_operate"  //评论后台操作

    const val LOCATION_DENIED = "locationDenied"
    /**
     * LOCATION is location and HOME_LOCATION is homeLocation, so a listener on one does not
     * receive the other.
     */
    const val LOCATION = "location"
    const val HOME_LOCATION = "homeLocation"
    const val NOTICE_ADOPT_PAY_SUC = "noticeAdoptPaySuc"
    const val NOTICE_ADOPT_DEDUCT_DEPOSIT = "noticeAdoptDeductDeposit"
    const val CLOSE_CUSTOM_PLAN_HISTORY = "closeCustomPlanHistory"
    const val REFRESH_CUSTOM_HISTORY_LIST = "refreshCustomHistoryList"
    const val REFRESH_CUSTOM_PLAN_LIST = "refreshCustomPlanList"
    const val REQUEST_MAIN_DIALOG = "requestMainDialog"
    //健康预警
    const val REFRESH_HEALTH_TEST_RECORD = "refreshHealthTestRecord"
    const val HEALTH_TEST_PET_KIND = "healthTestPetKind"

    const val REFRESH_ATTENTION = "refreshAttention"

    const val REFRESH_NOTE_SEL_GOODS_STATUS = "refreshNoteSelGoodsStatus"

    const val SEARCH_GOODS = "searchGoods"

    const val REFRESH_NOTE_SEL_GOODS_DELETE = "refreshNoteSelGoodsDelete"

    const val SEARCH_NOTE_GOODS = "searchNoteGoods"

    const val SEARCH_ALL = "searchAll"

    const val REFRESH_CURRENT_PAGE = "refreshCurrentPage"
    const val REFRESH_NOTE_SEL_GOODS_NUM = "refreshNoteSelGoodsNum"

    const val COMMENT_REPLAY_DETAIL_FINISH = "commentReplayDetailFinish"

    /**
     * The value starts with an upper-case C, so it does not equal commentReplayDetailEditUI.
     */
    const val COMMENT_REPLAY_DETAIL_EDIT_UI = "CommentReplayDetailEditUI"

    //用户创建成功后界面结束前
    const val FINISH_PUBLISH_SUC_BEFORE = "finishPublishSucBefore"

    /**
     * CUL_BADGE and HOME_BADGE are upper-case values spelled the same as their constant names,
     * unlike homePublish below.
     */
    const val CUL_BADGE = "CUL_BADGE"
    const val HOME_BADGE = "HOME_BADGE"
    const val HOME_PUBLISH = "homePublish"

    const val TIM_RED = "timRed"

    const val CHOOSE_CAT_OR_DOG = "chooseCatOrDog"

    //领养商家列表数量变化
    const val REFRESH_ADOPT_SHOPS = "refreshAdoptShops"
    //配对商家列表数量变化
    const val REFRESH_PAIR_SHOPS = "refreshPairShops"
    //配对用户端订单列表刷新
    const val REFRESH_PAIR_USER_ORDER_LIST = "refreshPairUserOrderList"
    //配对订单列表刷新
    const val REFRESH_PAIR_BUSINESS_ORDER_LIST = "refreshPairBusinessOrderList"

    //寄养商家列表数量变化
    const val REFRESH_FOSTER_SHOPS = "refreshFosterShops"

    const val REFRESH_ADOPT_CLOCK = "refreshAdoptClock"
    const val ACCOUNT_TYPE = "accountType"

    /**
     * The value contains Receive, which the constant name leaves out; the next value is this one
     * without the Single suffix.
     */
    const val REFRESH_MESSAGE_COMMENT_RED_SINGLE = "refreshMessageReceiveCommentRedSingle"
    const val REFRESH_MESSAGE_COMMENT_RED = "refreshMessageReceiveCommentRed"
    const val REFRESH_MESSAGE_RECEIVE_REPLY = "refreshMessageReceiveReply"
    const val REFRESH_MESSAGE_RECEIVE_COMMENT = "refreshMessageReceiveComment"
    const val REFRESH_MESSAGE_RECEIVE_INVITE = "refreshMessageReceiveInvite"


    const val FINISH_FOSTER_FIRST = "finishFosterFirst"
    const val FINISH_ADOPT_FIRST = "finishAdoptFirst"
    const val FINISH_PAIR_FIRST = "finishPairFirst"

    const val FINISH_GUIDE_GROUP = "finishGuideGroup"

    /**
     * From here most values are snake_case, such as video_animal and update_address;
     * clearPostImages is the exception.
     */
    const val VIDEO_ANIMAL = "video_animal"
    const val CLEAR_POST_IMAGES = "clearPostImages"

    const val CHANNEL_EXCHANGE_UI = "channel_exchange_ui"


    const val CHANNEL_TYPE_EXCHANGE_UI = "channel_type_exchange_ui"

    const val UPDATE_ADDRESS = "update_address"
}

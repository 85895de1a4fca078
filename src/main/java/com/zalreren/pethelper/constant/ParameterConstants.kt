/*
 * Gathers, in one object, the String keys under which screens pass arguments to each other, plus
 * three Int request codes. Every member is a const val, so the compiler copies each value into the
 * code that uses it; after a value changes, every module that reads it must be rebuilt, or it
 * keeps the old text. A key only works in pairs: the side that puts an argument and the side that
 * reads it must use the same constant. The comment lines merely group related keys, and
 * declaration order and grouping have no effect at run time.
 */
package com.zalreren.pethelper.constant

/**
 * 导航传递的参数常量
 *
 */
object ParameterConstants {

    //通用
    const val TITLE = "title"

    /**
     * A key is matched as a whole, case-sensitive string, so a new key must not reuse any existing
     * value. Two arguments stored under one value in a single key-value container would overwrite
     * each other.
     */
    const val WITH_DRAW_MONEY = "withDrawMoney"
    const val ADDRESS = "address"
    const val ADDRESS_MY = "addressMy"
    /**
     * The Kotlin name LatLng breaks the upper-case pattern of its neighbours, but callers refer to
     * it exactly as written. Renaming it changes every reference, while the stored key stays
     * "latLng".
     */
    const val LatLng = "latLng"
    const val ONE_KEY_THIRD_TOKEN = "oneKeyThirdToken"
    const val THIRD_LOGIN_MINE_INFO = "thirdLoginMineInfo"
    const val ONE_KEY_THIRD_TYPE = "oneKeyThirdType"
    const val PHONE_NUMBER = "phoneNumber"
    const val ONE_KEY_THIRD_ID = "oneKeyThirdId"
    const val THIRD_LOGIN_TYPE = "thirdLoginType"
    const val PROTOCOL_URL = "protocolUrl"
    const val WEB_URL = "webUrl"
    const val YZ_TITLE = "youZanTitle"
    const val YZ_URL = "youZanUrl"
    const val IS_FOLLOW = "isFollow"
    const val COMPARE_ID = "compareId"
    const val IS_UNION_COMPARE = "isUnionCompare"
    const val SHOW_FAVORITE_PET = "isShowFavoritePet"
    const val PET_PREVIEW_LIST = "petPreviewList"
    const val PET_PREVIEW_CURRENT_INDEX = "petPreviewCurrentIndex"
    const val PET_PLAN_TUI_SONG_STATUS = "petPlanTuiSongStatus"
    const val INTEGRAL_VALUE = "integralValue"
    const val LOC_INFO = "locInfo"
    const val AUTHENTICATION_ID = "authenticationId"
    const val AUTHENTICATION_STATUS = "authenticationStatus"
    const val GUIDE_GROUP_IDS = "guideGroupIds"
    const val IS_ADD_PET = "isAddPet"
    const val IS_FROM_NOTE_GOODS = "isFromNoteGoods"
    /**
     * Unlike most values here, this one and the next start with a capital letter. Because lookup
     * is case-sensitive, "GoToMine" and "goToMine" are different keys, so readers must use the
     * constant rather than retyping the text.
     */
    const val GO_TO_MINE = "GoToMine"
    const val GO_TO_ATTENTION = "GoToAttention"
    const val BRAND_ID = "brandId"
    const val BRAND_NAME = "brandName"
    const val ARTICLE_IS_EDIT = "articleIsEdit"
    const val POST_ARTICLE_TAG = "postArticleTag"
    const val ACCOUNT_SELECT_DATE = "accountSelectDate"
    const val CONTENT_EDIT_HINT = "contentEditHint"
    const val AUTHENTICATION_FROM = "authenticationFrom"
    const val AUTHENTICATION_FAIL_TIP = "authenticationFailTip"
    const val CERTIFICATION_REASON = "certificationReason"
    const val IS_LOC_MUST = "isLocMust"
    const val PET_CHOOSE_INFO = "petChooseInfo"
    const val IS_VIDEO_PREVIEW = "isVideoPreview"
    const val VIDEO_PREVIEW_URL = "videoPreviewUrl"
    const val VIDEO_ANIMAL = "videoAnimal"

    //请求码
    const val REQUEST_ADDRESS_CODE = 1
    /**
     * Request codes are Int, not String, and are compared by number. Codes that may return to the
     * same screen need distinct values, which holds for the three here: 1, 2 and 2021.
     */
    const val REQUEST_ADD_ADDRESS = 2
    const val REQUEST_VIDEO_RECORDER = 2021

    /**
     * PUBLISH_TYPE and PUBLISH_SOURCE are listed after the request codes but are String keys like
     * the rest. Only the three members above are Int.
     */
    const val PUBLISH_TYPE = "publishType"
    const val PUBLISH_SOURCE = "publishSource"

    //提现相关
    const val ACCOUNT_TYPE = "accountType"
    const val ACCOUNT_MONEY = "accountMoney"

    const val CHANNEL_ID = "channelId"

    //发布话题
    const val TOPIC_NAME = "topicName"
    const val TOPIC_ID = "topicId"

    const val PERSON_TYPE = "personType"

    //选择品种需要的信息
    const val PET_TYPE = "petType"
    const val PET_NAME = "petName"
    const val PET_AVATAR = "petAvatar"


    //获取到的宠物
    const val PET_LIST = "petList"

    /**
     * Sits apart from the other CONTENT_EDIT_ keys below. Placement inside the object changes
     * nothing; only the value matters.
     */
    const val CONTENT_EDIT_TITLE = "contentEditTitle"

    //编辑信息数据
    const val CONTENT_EDIT_CHANGE = "contentEditChange"
    const val CONTENT_EDIT_MAX = "contentEditMax"
    const val CONTENT_EDIT_EMOJI = "contentEditEmoji"

    const val PROFILE_EDIT_CHANGE = "profileEditChange"

    const val IS_FROM_RECOMMEND_GOODS = "isFromRecommendGoods"

    const val LUCKY_TYPE = "luckyType"

    /**
     * "isAdd" and "isAddPet" share a prefix but are separate keys, since matching compares the
     * full string and never a prefix.
     */
    const val IS_ADD = "isAdd"

    const val PET_REMIND_TYPE_ID = "petRemindTypeId"

    const val PET_IMMUNE_DATE = "petImmuneDate"

    const val PLAN_ENTITY = "planEntity"

    const val PLAN_CYCLE_ENTITY = "planCycleEntity"

    const val REMIND_PLAN_BEAN = "remindPlanBean"

    /**
     * The value spells blacklist as one word, giving "blacklistId", while the name splits
     * BLACK_LIST. The value, not the name, is what gets stored.
     */
    const val BLACK_LIST_ID = "blacklistId"

    const val BLACK_REPORT_ID = "blackReportId"

    const val ARTICLE_CONTENT = "articleContent"

    const val ARTICLE_TITLE = "articleTitle"

    const val ARTICLE_DETAIL = "articleDetail"

    const val ARTICLE_FIRST_TAG_CATEGORY_ID = "articleFirstTagCategoryId"

    const val FROM_CONFIRM = "fromConfirm"

    //领取中奖信息详情
    const val LUCKY_RECORD_ID = "luckyRecordId"

    //金币提现
    const val REBATE_MONEY = "rebateMoney"

    //点击公告
    const val NOTICE_ID = "noticeId"

    //发布队伍
    const val GROUP_ID = "groupId"
    const val IS_PERSON = "isPerson"
    const val GROUP_NAME = "groupName"
    const val GROUP_ENABLE = "groupEnable"

    //发布选择相关
    const val TOPIC_ENABLE = "topicEnable"

    const val BADGE_ID = "badgeId"
    const val DRAFT_POST_ID = "draftPostId"
    const val DRAFT_TO_PUBLISH = "draftToPublish"
    const val TOPIC_ENTITY = "topicEntity"
    const val UNION_GOODS_ID = "unionGoodsId"
    const val UNION_GOODS_CATEGORY_ID = "unionGoodsCategoryId"
    const val UNION_GOODS_CATEGORY_NAME = "unionGoodsCategoryName"
    const val UNION_GOODS_CATEGORY_TYPE = "unionGoodsCategoryType"
    const val TOPIC_SEARCH_FROM = "topicSearchFrom"
    const val UNION_GOODS_ENTITY = "unionGoodsEntity"
    const val UNION_GOODS_SKU_ENTITY = "unionGoodsSkuEntity"
    const val UNION_GOODS_SKU_ID = "unionGoodsSkuId"
    const val UNION_GOODS_SOURCE = "unionGoodsSource"


    //达人详情
    const val USER_ID = "userId"
    const val USER_NICKNAME = "userNickname"
    const val POST_USER_ID = "postUserId"

    //宠物识别
    const val PET_KIND_ID = "petKindId"

    //宠物编辑的品种id
    const val PET_EDIT_KIND_ID = "petEditKindId"
    const val PET_BREED_ID = "petBreedId"
    const val PET_KIND_TYPE = "petKindType"

    const val SCIENCE_ID = "scienceId"
    const val SCIENCE_DIMENSION = "scienceDimension"

    //健康测试
    const val HEALTH_TEST_POSITION = "healthTestPosition"

    //疾病详情
    const val DISEASE_DETAIL_ID = "diseaseDetailId"
    const val DISEASE_DETAIL_INDEX = "diseaseDetailIndex"

    //支付方式
    const val PAY_SCENE = "payScene"

    //美食详情id
    const val FOOD_ID = "foodId"

    //帖子
    const val POST_ID = "postId"
    const val IS_FROM_SEL = "isFromSel"

    const val PET_CYCLE_TYPE = "petCycleType"
    const val GOODS_SKU_ID = "goodsSkuId"

    //内容详情的评论
    const val ARTICLE_COMMENT_ID = "articleCommentId"

    const val KEYWORD = "keyword"
    const val TAG_SEARCH_FROM = "tagSearchFrom"

    //标签搜索
    const val KEYWORD_ID = "keywordId"

    //实名认证
    const val AUTHENTICATION_NAME = "authenticationName"
    /**
     * Ends in upper-case "ID", as does REPLY_ID's "replyID", whereas most ID keys here end in
     * "Id". The difference counts during lookup.
     */
    const val AUTHENTICATION_CARD_ID = "authenticationCardID"
    const val AUTHENTICATION_PIC = "authenticationPic"
    const val NEED_AUTO_PAY = "needAutoPay"

    //宠物体重记录
    const val PET_WEIGHT_RECORD_ID = "petWeightRecordId"

    //宠物记录
    const val PET_RECORD_TITLE = "petRecordTitle"

    //余额明细
    const val BALANCE_DETAIL_BEAN = "balanceDetailBean"

    //动态标签
    const val TAG_LIST = "tagList"
    /**
     * The value is shortened to "selTagList" rather than following the name. TAG_LIST beside it
     * uses "tagList", so the two are separate keys.
     */
    const val TAG_SELECT_LIST = "selTagList"

    //动态标签详情
    const val TAG_ID = "tagId"
    const val TAG_NAME = "tagName"
    const val TAG_ENTITY = "tagEntity"
    const val TAG_TYPE_ID = "tagTypeId"

    /**
     * The value "noLoc" drops the "is" prefix that the name carries, unlike IS_LOC_MUST, whose
     * value keeps it. Search for the value when tracing where this argument is read.
     */
    const val IS_NO_LOC = "noLoc"
    //举报
    const val REPORT_TARGET_ID = "reportTargetId"
    const val REPORT_TARGET_TYPE = "reportTargetType"

    //评论抽屉
    const val COMMENT_IS_TOP = "commentIsTop"
    /**
     * Both this key and COMMENT_SCORE have values beginning with "forster" though their names do
     * not, so a search by name alone will not turn up the raw key text.
     */
    const val COMMENT_CONTENT = "forsterCommentContent"

    //回复id
    const val REPLY_ID = "replyID"
    const val REPLY_TYPE = "replyType"
    const val REPLY_USER_ID = "replyUserId"
    const val COMMENT_SCORE = "forsterCommentScore"
    const val COMMENT_USER_ID = "commentUserId"

    //评论点赞属性
    const val POST_UPVOTE_ATTITUDE = "postUpvoteAttitude"

    const val MINE_ATT_TYPE = "mineAttType"


    //我的社区
    const val GROWTH_VALUE = "growthValue"

    //宠物信息
    const val PET_ID = "petId"

    // 领养活动id
    const val ADOPT_ORDER_ID = "adoptOrderId"

    // 我的服务
    const val SETTLE_ID = "settleId"
    const val SETTLE_STATUS = "settleStatus"
    const val SETTLE_TYPE = "settleType"
    const val SETTLE_CREATE_TIME = "settleCreateTime"
    const val SETTLE_IS_EDIT = "settleIsEdit"
    const val SETTLE_HIDE_REASON = "settleHideReason"

    // 活动相关
    const val ADOPT_ENTITY = "adoptEntity"
    const val SERVE_POSTER_ENTITY = "servePosterEntity"
    const val CERTIFICATION_ENTITY = "certificationEntity"
    const val ADOPT_POSTER_ENTITY = "adoptPosterEntity"
    const val ADOPT_ENTER_ENTITY = "adoptEnterEntity"
    const val PAIR_ENTITY = "pairEntity"
    const val PAIR_ENTER_ENTITY = "pairEnterEntity"
    const val PAIR_ID = "pairId"
    const val ADOPT_ORDER_MONEY = "adoptOrderMoney"
    const val ADOPT_CLOCK_FROM = "adoptClockFrom"
    const val PET_ENTITY = "petEntity"
    const val MEDICAL_RECORD_ENTITY = "medicalRecordEntity"
    const val PUBLISH_CHOOSE_PETS = "publishChoosePets"



    // 服务流程相关
    const val SERVE_SCHEME_TYPE = "serveSchemeType"
    /**
     * Another value starting with a capital letter, "IdCardCameraType". Readers and writers must
     * share the constant to match it.
     */
    const val ID_CARD_CAMERA_TYPE = "IdCardCameraType"
    // 我的宠物
    const val PETS_EXIST_COUNT = "petsExistCount"
    const val PUBLISH_PET_ID = "publishPetId"
    const val PUBLISH_PET_KIND_ID = "publishPetKindId"
    // 领养活动
    const val ADOPT_VIOLATION_USER_ID = "adoptViolationUserId"
    const val SERVE_SCHEME_ID = "serveSchemeId"

    /**
     * Distinct from SHOW_FAVORITE_PET, whose value is "isShowFavoritePet", so the two keys can sit
     * in one container without clashing.
     */
    const val USER_FAVORITE_PET = "userFavoritePet"

    const val NOTE_TAG_FILTER = "noteTagFilter"

    const val OFFICIAL_ID = "officialId"
    const val FOSTER_PLACE_ID = "fosterPlaceId"

    //商机服务
    const val SHOP_ID = "shopId"

    //编辑服务
    const val FOSTER_ENTITY = "fosterEntity"
    const val FOSTER_ID = "fosterId"
    const val FOSTER_ORDER_ID = "fosterOrderId"

    const val CITY_CODE = "cityCode"

    //达人认证
    const val AUTHENTICATION_SERVE_TYPE = "authenticationServeType"


    //认证
    const val CERTIFICATION_ID = "certificationId"
    const val CERTIFICATION_NAME = "certificationName"
    const val CERTIFICATION_STATUS = "certificationStatus"
    const val CERTIFICATION_CONTENT = "certificationContent"
    const val CERTIFICATION_TIP = "certificationTip"

    //排行榜
    const val IS_PET_RANK = "isPetRank"

    //评论回复相关点
    const val SERVE_COMMENT_ID = "serveCommentId"
    const val SERVE_COMMENT_TYPE = "serveCommentType"
    const val MORE_COMMENT_SHOW_STATUS = "moreCommentShowStatus"
    const val SERVE_MORE_COMMENT_ID = "serveMoreCommentId"
    const val SERVE_REPLY_ID = "serveReplyId"

    //关注我的页面
    const val FollowTargetType = "followtargetType"

    const val GOODS_COMMENT_ID = "goodsCommentId"

    const val GOODS_COMMENT_PIC = "goodsCommentPic"

    //具体服务点评
    const val GOODS_ENTITY = "goodsEntity"
    const val GOODS_ID = "goodsId"
    const val GOODS_ORDER_ID = "goodsOrderId"

    const val POST_TYPE = "postType"

    const val HEALTH_RESULT_BEAN = "healthResultBean"

    //宠物体重记录
    const val PET_WEIGHT_ENTITY = "petWeightEntity"

    const val SERVE_NAME = "serveName"

    const val QUE_SURVEY_PREVIEW = "queSurveyPreview"
    const val QUE_SURVEY_COMPLETED = "queSurveyCompleted"

    const val PAIR_ORDER_ID = "pairOrderId"

    const val TIM_USER_INFO = "timUserInfo"

    //服务名称
    const val PET_SERVE_NAME = "petServeName"

    const val PET_SERVE_TIP = "petServeTip"
    const val PET_SERVE_TYPE_ID = "petServeTypeId"

    //聊天
    const val USER_INFO_ENTITY = "userInfoEntity"

    const val HEALTH_RECORD_ENTITY = "healthRecordEntity"
    /**
     * The ENTITY and ID keys for health records have different values. A container can hold both,
     * and reading one does not supply the other.
     */
    const val HEALTH_RECORD_ID = "healthRecordId"

    const val POST_ENTITY = "postEntity"

    const val PROMISE_ENTITY = "promiseEntity"

    const val STOCK_RECORD_ENTITY = "stockRecordEntity"

    //发布动态选择内容
    const val PUBLISH_NOTE_IMAGES = "publishNoteImages"

    //活动专题id
    const val THEMATIC_ID = "thematicId"
    const val THEMATIC_NAME = "thematicName"
    const val THEMATIC_LIST_ID = "thematicListId"

    // 帖子内容分析
    const val CONTENT_ANALYSIS_BEAN = "contentAnalysisBean"

    /**
     * Only String and primitive values may be const val. To hold anything else here, the member
     * would have to become a plain val, which callers then read at run time instead of having it
     * copied in.
     */
    const val FORSTER_SERVE_ORDER_BEAN = "forsterServeOrderBean"




}

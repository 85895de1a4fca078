/*
 * Translates configured route strings, possibly carrying an id in the path or query, into app page
 * routes. containOf picks a constant for a url, and it relies on splitParam to split a path ending
 * in a number into its route and its id. Each constant pairs confRoute, the incoming form, with
 * appRoute, the page to open. appKey names the argument that carries the extracted id. Lookups
 * scan values() in declaration order and take the first match, so for routes that are declared
 * twice the order decides the result.
 */
package com.zalreren.pethelper.op

import com.zalreren.pethelper.util.ext.isNullOrBlank

/**
 * appKey defaults to empty for list pages that take no id.
 */
enum class RouteMapperOp(val confRoute: String, val appRoute: String, val appKey: String = "") {
    /**
     * route mapper
     */
    ARTICLE("/post/articles", "/discover/article"),
    ARTICLE_DETAIL("/post/article", "/discover/articleDetail", "postId"),

    /**
     * TWEET, NOTE and QUESTION all open the same appRoute and differ only in confRoute.
     */
    TWEET("/post/tweets", "/discover/post"),
    TWEET_DETAIL("/post/tweet", "/discover/tweetDetail", "postId"),

    NOTE("/post/notes", "/discover/post"),
    NOTE_DETAIL("/post/note", "/discover/noteDetail", "postId"),

    QUESTION("/post/qaes", "/discover/post"),
    QUESTION_DETAIL("/post/qa", "/discover/questionDetail", "postId"),
    QA_COMMENT("/post/qa/answer", "/discover/questionCommentDetail", "articleCommentId"),

    TOPIC("/topics", "/discover/topic"),
    TOPIC_DETAIL("/topic", "/discover/topicDetail", "topicId"),

    GROUP("/groups", "/discover/group"),
    GROUP_DETAIL("/group", "/discover/groupDetail", "groupId"),

    TAG_LIST("/tags", "/common/tagList"),
    TAG_DETAIL("/tag", "/common/tagDetail", "tagId"),
    TAG_POST_DETAIL("/tag/category", "/common/channelType", "tagTypeId"),

    THEMATIC("/features", "/home/selectionAndThematic", "thematicListId"),
    THEMATIC_DETAIL("/feature", "/home/thematicDetail", "thematicId"),

    /**
     * SELECTION shares its appRoute and appKey with THEMATIC. The two are told apart only by
     * confRoute.
     */
    SELECTION("/selections", "/home/selectionAndThematic", "thematicListId"),
    SELECTION_DETAIL("/selection", "/home/selectionDetail", "thematicId"),

    CHANNEL("/channel", "/common/channel", "channelId"),

    FOSTER("/service/fosterages", "/serve/foster"),
    FOSTER_DETAIL("/service/fosterage", "/serve/fosterDetail", "fosterPlaceId"),

    ADOPT("/service/adopts", "/serve/adopt"),
    ADOPT_DETAIL("/service/adopt", "/serve/adoptDetail", "fosterId"),

    PAIR("/service/pairs", "/serve/pair"),
    PAIR_DETAIL("/service/pair", "/serve/pairDetail", "pairId"),

    TASKS("/tasks", "/common/sign"),

    SHOPS("/shops", "/common/goodsList"),
    SHOP("/shop", "/common/shop", "shopId"),
    GOODS("/goods", "/common/goodsDetail", "goodsId"),
    WHEEL("/wheel", "/common/luckyPan"),
    BOX("/boxes", "/common/luckyBox"),

    RANK("/rank", "/discover/rank"),
    EXPERT_RANK("/user/rank", "/discover/expertRank"),
    PET_RANK("/pet/rank", "/discover/petExpertRank"),

    NOTICE_DETAIL("/notification", "/common/announcement","noticeId"),

    STAPLE_RANK("/feature-list","/common/rankStaple"),
    REVIEW_RANK("/review-list","/common/rankComments"),
    BRAND_RANK("/brand-list","/common/rankBrand"),

    DISEASE_CHECK("/diseases","/common/diseaseCheck"),
    DISEASE_DETAIL("/disease","/common/diseaseDetail","diseaseDetailId"),
    SYMPTOM_DETAIL("/symptom","/common/symptomDetail","diseaseDetailId"),

    EAT("/foods","/common/eat"),
    EAT_DETAIL("/food","/common/eatDetail","foodId"),

    WIKI("/wiki","/common/wikiAll"),
    MEDICAL("/tool/emr","/common/medicalRecord"),
    PLAN("/tool/plan","/information/petRecord"),
    ACCOUNT("/tool/account","/information/account"),
    CHECK_UP("/tool/checkup","/common/healthHistory"),
    WEIGHT("/tool/weight","/common/petWeight"),
    IDENTITY("/tool/card","/common/createCard"),
    STOCK_UP("/tool/stockpile","/common/stackUp"),

    OFFICIAL("/message","/common/official","officialId"),

    RECOMMEND("/recommendation","/common/inviteFriend"),

    CERTIFICATION("/certification","/common/certification"),

    MALL("/mall","/common/yz"),
    /**
     * REBATE has the same confRoute as MALL. A lookup by equality therefore always finds MALL
     * first, and containOf reaches REBATE only through its prefix branch.
     */
    REBATE("/mall","/common/commonUnionGoods",""),
    UNION("/promotion","/common/unionGroup"),

    /**
     * MINIPROGRAM has no appRoute and is matched by prefix, so anything after "/miniprogram" is
     * ignored here.
     */
    MINIPROGRAM("/miniprogram","",""),
    SCIENCE_DETAIL("/knowledge", "/common/scienceDetail", "scienceId"),

    REVIEWS("/reviews","/common/reviews"),

    /**
     * NO_ROUTE is the result whenever no confRoute matches.
     */
    NO_ROUTE("no_route", "no_route");



    companion object{
        /**
         * The order of the branches matters. A query string is checked before the prefix tests, so
         * "/mall?x=1" resolves to MALL, not REBATE.
         */
        fun containOf(url: String): RouteMapperOp {
            // Example: "/post/article?postId=5" is cut to "/post/article", which gives
            // ARTICLE_DETAIL.
            return if (url.contains("?")){
                values().filter {
                    url.split("?")[0] == it.confRoute
                }.run {
                    if (isEmpty()) NO_ROUTE else this[0]
                }
            }else if(url.startsWith(MINIPROGRAM.confRoute)){
                MINIPROGRAM
            }else if(url.startsWith(MALL.confRoute)){
                if (url == MALL.confRoute) MALL else REBATE
            }else{
                // Index 0 is always present, because every branch of splitParam adds at least one
                // entry. Example: "/post/article/42" yields "/post/article", which gives
                // ARTICLE_DETAIL.
                val param = splitParam(url)[0]
                return values().filter {
                    param == it.confRoute
                }.run {
                    if (isEmpty()) NO_ROUTE else this[0]
                }
            }
        }

        /**
         * Returns the route first and, when one is found, the id second.
         */
        fun splitParam(url: String): List<String>{
            return mutableListOf<String>().apply {
                // Query form: the route is the part before "?". The id is the text after the first
                // "=", up to a second "=" if there is one. Example: "/tag?tagId=3" gives "/tag"
                // and "3".
                if (url.contains("?")){
                    this.add(url.split("?")[0])
                    url.split("=").run {
                        if (this.size>1){
                            this@apply.add(this[1])
                        }
                    }
                }else{
                    // Path form: the last "/" segment must parse as a Long to count as an id.
                    // Example: "/post/article/42" splits into "", "post", "article" and "42".
                    url.split("/").run {
                        try {
                            val stringBuffer = StringBuffer()
                            val lastItem = this[this.size-1]
                            // A non-numeric last segment throws here, and so does an empty one
                            // left by a trailing slash. The catch below then keeps the whole url
                            // as a single entry.
                            val lastLong = lastItem.toLong()
                            // Rebuilds the route from every segment except the last. Segments
                            // flagged by the imported isNullOrBlank are dropped, and each kept
                            // segment is prefixed with "/".
                            this.forEachIndexed { index, it ->
                                if (index<this.size-1&&!it.isNullOrBlank()){
                                    stringBuffer.append("/$it")
                                }
                            }
                            this@apply.add(stringBuffer.toString())
                            // The id is written back from the parsed Long, so a segment "007"
                            // becomes "7".
                            this@apply.add("$lastLong")
                        }catch (e: Exception){
                            this@apply.add(url)
                        }
                    }
                }
            }
        }
    }
}

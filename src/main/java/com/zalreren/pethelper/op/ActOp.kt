/*
 * Lists the activity window types, each with a name and a preference key; typeOf turns an actType
 * string back into its entry.
 */
package com.zalreren.pethelper.op

/**
 * 活动窗类型对应的SP保存用的 actType 及 key
 */
enum class ActOp(val actType: String,val actName: String, val spKey: String) {

    ACT_HOME("17","首页活动","ACT_HOME_TIME"),
    ACT_MAIN_TWEET("18","宠友说活动","ACT_MAIN_TWEET_TIME"),
    ACT_CUL("19","育宠活动","ACT_CUL_TIME"),
    ACT_SHOP("20","商城活动","ACT_SHOP_TIME"),
    ACT_MINE("21","个人中心活动","ACT_MINE_TIME");

    companion object {
        fun typeOf(actType: String): ActOp {
            val temp = arrayListOf<ActOp>()
            for (type in values()) {
                if (type.actType == actType) {
                    temp.add(type)
                }
            }
            // Matching uses exact string equality, so "017" or an unlisted type such as "22"
            // yields ACT_HOME.
            return if (temp.isEmpty()) ACT_HOME else temp[0]
        }
    }

}

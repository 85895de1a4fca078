/*
 * Describes one tracking event: evCtime and usId default to TimeUtil.getCurTimeString() and
 * SPHelper.userId, evaluated per construction when not passed, plus four more strings; toString
 * renders them as labelled lines.
 */
package com.zalreren.pethelper.entity

import com.squareup.moshi.JsonClass
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.TimeUtil
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class TrackPointBean(
    var evCtime: String = TimeUtil.getCurTimeString(),
    var usId: String = SPHelper.userId,
    var apPid: String = "",
    var evType: String = "",
    var evId: String = "",
    var evData: String = "",
) : Serializable {
    override fun toString(): String {
        return "时间：$evCtime \n事件类型：$evType \n页面id：$apPid 事件id:$evId \n参数：$evData \n"
    }
}

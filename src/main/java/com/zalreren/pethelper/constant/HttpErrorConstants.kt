package com.zalreren.pethelper.constant

/**
 * @Description    请求接口数据的错误码
 */
object HttpErrorConstants {

    //默认错误信息
    const val DEFAULT_ERR = 5000

    //token失效
    const val HTTP_TOKEN_INVALID_ERR = 401

    //token刷新冲突
    const val TOKEN_REFRESH_TIMES = "423"


}

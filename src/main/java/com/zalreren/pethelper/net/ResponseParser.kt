/*
 * Unwraps the server's BaseResponse envelope for RxHttp requests. On success it returns its data
 * as T; otherwise it throws a ParseException that NetErr turns into a code and a message.
 */
package com.zalreren.pethelper.net

import com.zalreren.pethelper.base.BaseResponse
import com.zalreren.pethelper.base.PageList
import com.zalreren.pethelper.constant.ApiConstants

import java.io.IOException
import java.lang.reflect.Type

import okhttp3.Response

import rxhttp.wrapper.annotation.Parser
import rxhttp.wrapper.exception.ParseException
import rxhttp.wrapper.parse.TypeParser
import rxhttp.wrapper.utils.convertTo

/**
 * Desc: 返回数据统一解析，可根据不同的条件处理数据并返回
 */
@Parser(name = "Response", wrappers = [PageList::class])
open class ResponseParser<T> : TypeParser<T> {
    constructor() : super()
    constructor(type: Type) : super(type)

    @Throws(IOException::class)
    override fun onParse(response: Response): T {
        //以data字段类型为泛型，返回最外层。
        val data = response.convertTo<BaseResponse<*>>(BaseResponse::class, *types)
        val t = data.data
        // A success code with null data also throws. An empty object, printed as "{}" or "{ }",
        // returns msg cast to T instead, so an empty payload yields the server message.
        if (data.code == ApiConstants.HTTP_SUCCESS && t != null) {
            return if (t.toString() == "{}" || t.toString() == "{ }") {
                data.msg as T
            } else {
                t as T
            }
        } else {
            throw ParseException(data.code.toString(), data.msg, response)
        }
    }
}

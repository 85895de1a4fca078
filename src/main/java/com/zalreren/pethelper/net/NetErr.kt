/*
 * Maps any Throwable from a request to an error code string and a user-facing message. Most
 * messages are string resources read through the application context. ParseException and unknown
 * errors keep their own message, and an HTTP error body is read as a BaseResponse for its msg.
 */
package com.zalreren.pethelper.net

import com.google.gson.JsonSyntaxException
import com.squareup.moshi.JsonDataException
import com.zalreren.base.R
import com.zalreren.pethelper.app.PetApplication
import com.zalreren.pethelper.base.BaseResponse
import com.zalreren.pethelper.util.MoshiUtil
import com.zalreren.pethelper.util.ext.isNetworkAvailable

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

import rxhttp.wrapper.exception.HttpStatusCodeException
import rxhttp.wrapper.exception.ParseException

/**
 * An HTTP failure gives its status code, a ParseException gives its own code (the server's code
 * when ResponseParser threw it), and anything else gives "-1".
 */
val Throwable.errorCode: String
    get() {
        val code = when (this) {
            is HttpStatusCodeException -> statusCode.toString()
            is ParseException -> errorCode
            else -> "-1"
        }
        return try {
            code
        } catch (e: Exception) {
            "-1"
        }
    }

val Throwable.errorMsg: String
    get() {
        val res = when {
            this is UnknownHostException -> {
                // An unknown host while the device has a network is shown as a request error, not
                // as no network.
                when {
                    isNetworkAvailable() -> R.string.request_error
                    else -> R.string.no_network
                }
            }
            this is SocketTimeoutException || this is TimeoutException || this is ConnectException -> R.string.no_network
            this is JsonSyntaxException -> R.string.request_error
            this is JsonDataException -> R.string.request_error
            this is ParseException -> return this.message ?: PetApplication.mContext.getString(R.string.request_error)
            this is HttpStatusCodeException -> {
                if (isNetworkAvailable()) {
                    try {
                        // With a network, the error body is parsed as a BaseResponse and its msg
                        // is returned. A null parse result or a parse exception falls back to the
                        // request error text, and without a network the branch falls through to
                        // no_network.
                        return if (MoshiUtil.moshiBuild.adapter(BaseResponse::class.java).fromJson(this.result) != null) {
                            MoshiUtil.moshiBuild.adapter(BaseResponse::class.java).fromJson(this.result)!!.msg
                        } else {
                            PetApplication.mContext.getString(R.string.request_error)
                        }
                    } catch (e: Exception) {
                        return PetApplication.mContext.getString(R.string.request_error)
                    }

                }
                R.string.no_network
            }
            else -> return this.message ?: PetApplication.mContext.getString(R.string.request_error)
        }
        return PetApplication.mContext.getString(res)
    }

// 函数写法，与 errorCode / errorMsg 相同
@JvmName("getErrorCodeOf")
fun Throwable.getErrorCode(): String = errorCode

@JvmName("getErrorMsgOf")
fun Throwable.getErrorMsg(): String = errorMsg

/*
 * Fire-and-forget reporting calls that POST JSON to backend endpoints on the IO dispatcher. Each
 * one logs and swallows any Exception, so a failed report does not reach the caller. The two
 * suspend functions must run inside a coroutine, while the other two block the calling thread
 * through runBlocking until the request finishes.
 */
package com.zalreren.pethelper.util.ext

import com.zalreren.pethelper.util.SPHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import rxhttp.wrapper.param.RxHttp

suspend fun dotPersonVisitor(userId: String) {
    withContext(Dispatchers.IO){
        try {
            RxHttp.postJson("v2/visitor_record/add")
                .addAll(
                    hashMapOf(
                        "visitorRecordViewedUserId" to userId
                    )
                )
                .execute()
        } catch (e: Exception){
            // The failure is only logged, so the caller gets no signal that the record was not
            // sent.
            e.printStackTrace()
        }
    }
}

suspend fun dotCommentVisitor(commentId: String) {
    withContext(Dispatchers.IO){
        try {
            RxHttp.postJson("v2/comment_visitor_record/add")
                .addAll(hashMapOf(
                    "commentVisitorRecordCommentId" to commentId,
                    "commentVisitorRecordUserId" to SPHelper.getUserId()
                ))
                .execute()
        } catch (e: Exception){
            e.printStackTrace()
        }
    }
}

fun dotYouZanOpenId(openId: String) {
    // This blocks the caller for the whole network round trip, so calling it on the main thread
    // stalls that thread.
    runBlocking {
        withContext(Dispatchers.IO){
            try {
                RxHttp.postJson("v1/mall_user_relate/addOrUpdate")
                    .addAll(hashMapOf(
                    "mallUserRelateYouzanId" to openId
                    ))
                    .execute()
            }catch (e: Exception){
                e.printStackTrace()
            }
        }
    }
}

fun dotLostCombo() {
    runBlocking {
        withContext(Dispatchers.IO){
            try {
                // The request carries no body fields, so the endpoint path alone identifies the
                // action.
                RxHttp.postJson("v2/card_coupon/add/coupon").execute()
            }catch (e: Exception){
                e.printStackTrace()
            }
        }
    }
}

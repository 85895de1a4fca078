package com.zalreren.pethelper.util.ext

import com.zalreren.pethelper.util.SPHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import rxhttp.wrapper.param.RxHttp

/**
 * Records a profile view by this user; errors are only printed, never rethrown.
 */
suspend fun dotPersonVisitor(userId: String) {
    withContext(Dispatchers.c()){
        try {
            RxHttp.a0("v2/visitor_record/add")
                .K0(
                    hashMapOf(
                        "visitorRecordViewedUserId" to userId
                    )
                )
                .E()
        } catch (e: Exception){
            e.printStackTrace()
        }
    }
}

/**
 * The viewer id is read from SPHelper at call time, not passed in.
 */
suspend fun dotCommentVisitor(commentId: String) {
    withContext(Dispatchers.c()){
        try {
            RxHttp.a0("v2/comment_visitor_record/add")
                .K0(hashMapOf(
                    "commentVisitorRecordCommentId" to commentId,
                    "commentVisitorRecordUserId" to SPHelper.userId
                ))
                .E()
        } catch (e: Exception){
            e.printStackTrace()
        }
    }
}

/**
 * Blocks the calling thread until the request finishes or fails.
 */
fun dotYouZanOpenId(openId: String) {
    runBlocking {
        withContext(Dispatchers.c()){
            try {
                RxHttp.a0("v1/mall_user_relate/addOrUpdate")
                    .K0(hashMapOf(
                    "mallUserRelateYouzanId" to openId
                    ))
                    .E()
            }catch (e: Exception){
                e.printStackTrace()
            }
        }
    }
}

fun dotLostCombo() {
    runBlocking {
        withContext(Dispatchers.c()){
            try {
                // Unlike the other calls here, this request carries no parameters.
                RxHttp.a0("v2/card_coupon/add/coupon").E()
            }catch (e: Exception){
                e.printStackTrace()
            }
        }
    }
}

/*
 * Deletes a post as a suspend extension on CommonPostAdapter. It runs a show step on the main
 * thread, posts the post's id and type as JSON, and runs a success step on the main thread. It
 * then broadcasts a refresh event with the same id and type. Each UI step is built from the
 * adapter and invoked with the main-thread scope.
 */
package com.zalreren.common.ui.adapter

import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalreren.common.entity.DelRefreshEntity
import com.zalreren.pethelper.entity.PostDetailBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

suspend fun CommonPostAdapter.delOperateCoroutine(item: PostDetailBean) {
    try {
        withContext(Dispatchers.Main) {
            DelOperateShowLoading(this@delOperateCoroutine)(this)
        }
        val requestParam = hashMapOf(
            "postId" to item.postId,
            "postType" to item.postType,
        )
        // await suspends until the response arrives and throws on failure, which sends control to
        // the catch block; the parsed value is never used.
        val param = RxHttp.postJson("v1/post/remove")
            .addAll(requestParam)
            .toAwait<Any>(DelOperateResponseParser())
            .await()
        withContext(Dispatchers.Main) {
            DelOperateSuccessDismissLoading(this@delOperateCoroutine)(this)
        }
        // Posted only after the request completed without throwing, so refreshPostDel listeners
        // see just those deletions.
        LiveEventBus.get("refreshPostDel", DelRefreshEntity::class.java).post(DelRefreshEntity(item.postId, item.postType))
    } catch (e: Exception) {
        // Any failure runs DelOperateFailDismissLoading instead of DelOperateSuccessDismissLoading
        // and skips the event.
        withContext(Dispatchers.Main) {
            DelOperateFailDismissLoading(this@delOperateCoroutine)(this)
        }
        e.printStackTrace()
    }
}

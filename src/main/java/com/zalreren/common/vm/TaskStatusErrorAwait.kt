package com.zalreren.common.vm

import com.zalreren.common.entity.TaskStatusBean
import kotlin.coroutines.cancellation.CancellationException
import rxhttp.wrapper.coroutines.Await

/**
 * @说明：  任务状态的await接口，出错时返回空列表
 */
class TaskStatusErrorAwait(private val await: Await<List<TaskStatusBean>>) : Await<List<TaskStatusBean>> {

    override suspend fun await(): List<TaskStatusBean> {
        return try {
            await.await()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Any failure yields an empty list, so requestFirst still gets a task list.
            listOf()
        }
    }
}

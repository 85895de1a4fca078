package com.zalreren.common.vm

import com.zalreren.common.entity.ConSignBean
import com.zalreren.pethelper.net.errorMsg
import kotlin.coroutines.cancellation.CancellationException
import rxhttp.wrapper.coroutines.Await

/**
 * @说明：  签到详情的await接口，出错时返回带错误信息的数据
 */
class ConSignErrorAwait(private val await: Await<ConSignBean>) : Await<ConSignBean> {

    override suspend fun await(): ConSignBean {
        return try {
            await.await()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Any failure becomes a bean with code and score 0, an empty date list and the
            // error message.
            val code = 0
            val score = 0
            val message = e.errorMsg
            ConSignBean(code, score, emptyList(), message)
        }
    }
}

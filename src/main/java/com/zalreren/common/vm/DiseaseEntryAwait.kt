package com.zalreren.common.vm

import com.zalreren.common.entity.DiseaseEntryBean
import kotlin.coroutines.cancellation.CancellationException
import rxhttp.wrapper.coroutines.Await

/**
 * 百科条目 Await 包装：请求失败时返回空条目。
 */
class DiseaseEntryAwait(
  private val await: Await<DiseaseEntryBean>,
) : Await<DiseaseEntryBean> {

  override suspend fun await(): DiseaseEntryBean {
    return try {
      await.await()
    } catch (e: CancellationException) {
      throw e
    } catch (e: Throwable) {
      // Any other Throwable yields a default DiseaseEntryBean instead of propagating.
      DiseaseEntryBean()
    }
  }

}

package com.zalreren.common.vm

import com.zalreren.common.entity.DiseaseListEntryBean
import kotlin.coroutines.cancellation.CancellationException
import rxhttp.wrapper.coroutines.Await

/**
 * 百科条目列表 Await：请求失败时返回空列表。
 */
class DiseaseListEntryAwait(
  private val await: Await<List<DiseaseListEntryBean>>,
) : Await<List<DiseaseListEntryBean>> {

  override suspend fun await(): List<DiseaseListEntryBean> {
    return try {
      await.await()
    } catch (e: CancellationException) {
      throw e
    } catch (e: Throwable) {
      // Any other Throwable gives a new empty list, so failure looks like no entries.
      arrayListOf()
    }
  }

}

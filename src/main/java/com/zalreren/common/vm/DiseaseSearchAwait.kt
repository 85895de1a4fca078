package com.zalreren.common.vm

import com.zalreren.common.entity.DiseaseEntryBean
import com.zalreren.common.entity.PageBean
import kotlin.coroutines.cancellation.CancellationException
import rxhttp.wrapper.coroutines.Await

/**
 * 百科列表 Await 包装：请求失败时返回空分页。
 */
class DiseaseSearchAwait(
  private val await: Await<PageBean<DiseaseEntryBean>>,
) : Await<PageBean<DiseaseEntryBean>> {

  override suspend fun await(): PageBean<DiseaseEntryBean> {
    return try {
      await.await()
    } catch (e: CancellationException) {
      throw e
    } catch (e: Throwable) {
      // Any other Throwable gives an empty page, so callers cannot tell failure from no results.
      PageBean()
    }
  }

}

package com.zalreren.common.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.entity.PostDetailBean
import kotlin.coroutines.cancellation.CancellationException
import rxhttp.wrapper.coroutines.Await

/**
 * 百科帖子列表 Await：请求失败时返回空分页。
 */
class DiseaseListPostAwait(
  private val await: Await<PageBean<PostDetailBean>>,
) : Await<PageBean<PostDetailBean>> {

  override suspend fun await(): PageBean<PostDetailBean> {
    return try {
      await.await()
    } catch (e: CancellationException) {
      throw e
    } catch (e: Throwable) {
      // Any other Throwable gives an empty page, so callers cannot tell failure from no posts.
      PageBean()
    }
  }

}

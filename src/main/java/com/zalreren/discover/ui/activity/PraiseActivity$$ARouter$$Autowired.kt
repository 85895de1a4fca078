/*
 * Copies the "postId" and "postType" string extras from a PraiseActivity's launching intent into
 * its fields. Any other target makes the cast throw ClassCastException.
 */
package com.zalreren.discover.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PraiseActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as PraiseActivity
    // With no extras bundle, or no such key, the field keeps its current value, because getString
    // falls back to the field itself.
    substitute.postId = substitute.intent.extras.let {
      if (null == it) {
        substitute.postId
      } else {
        it.getString("postId", substitute.postId)
      }
    }
    substitute.postType = substitute.intent.extras.let {
      if (null == it) {
        substitute.postType
      } else {
        it.getString("postType", substitute.postType)
      }
    }
  }
}

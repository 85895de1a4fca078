/*
 * Copies the isFollow and userId intent extras into a FollowActivity's fields, keeping each
 * field's current value when its extra is absent.
 */
package com.zalreren.common.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

public class `FollowActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as FollowActivity
    substitute.follow = substitute.intent.getBooleanExtra("isFollow", substitute.follow)
    // With no extras bundle at all, userId keeps its existing value.
    substitute.userId = if (substitute.intent.getExtras() == null) substitute.userId else
        substitute.intent.getExtras()!!.getString("userId", substitute.userId)
  }
}

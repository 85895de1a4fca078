/*
 * Copies the groupId and followtargetType string extras from a GroupFansListActivity's launch
 * intent into its fields. When an extra or the whole extras bundle is absent, the field keeps its
 * current value.
 */
package com.zalreren.common.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

open class `GroupFansListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if inject receives any other type.
        val substitute = target as GroupFansListActivity
        substitute.groupId =
            substitute.intent.extras?.getString("groupId", substitute.groupId) ?: substitute.groupId
        substitute.followTargetType =
            substitute.intent.extras?.getString("followtargetType", substitute.followTargetType)
                ?: substitute.followTargetType
    }
}

/*
 * Copies three string extras from the launching intent into fields of a PublishReportActivity.
 * Each field keeps its current value when the intent has no extras bundle or lacks that key.
 */
package com.zalreren.common.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PublishReportActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    @Suppress("DEPRECATION", "UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS", "IMPLICIT_CAST_TO_ANY")
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance()
                .navigation(SerializationService::class.java)
        // A null target, or one that is not a PublishReportActivity, makes this cast throw.
        val substitute = target as PublishReportActivity
        // getString with a default returns the current field value for a missing key, e.g. no
        // "title" leaves title as "".
        substitute.title =
                if ((substitute.intent.extras == null)) substitute.title
                else substitute.intent.extras!!.getString("title", substitute.title)
        substitute.targetId =
                if ((substitute.intent.extras == null)) substitute.targetId
                else substitute.intent.extras!!.getString("reportTargetId", substitute.targetId)
        substitute.targetType =
                if ((substitute.intent.extras == null)) substitute.targetType
                else substitute.intent.extras!!.getString("reportTargetType", substitute.targetType)
    }
}

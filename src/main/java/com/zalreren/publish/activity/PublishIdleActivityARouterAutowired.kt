/*
 * Routing injection for PublishIdleActivity: inject copies the articleIsEdit boolean extra into
 * isEdit.
 */
package com.zalreren.publish.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

//该类由build自动生成，不需手写。
class `PublishIdleActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java)
        val substitute = target as PublishIdleActivity
        // If the extra is absent, isEdit keeps its current value, false by default.
        substitute.isEdit = substitute.intent.getBooleanExtra("articleIsEdit",
            substitute.isEdit)
    }
}

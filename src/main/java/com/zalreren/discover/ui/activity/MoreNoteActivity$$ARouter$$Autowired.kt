/*
 * Copies the tagId and postId string extras of a MoreNoteActivity's intent into its fields. Each
 * field keeps its current value when the extras bundle or that key is absent.
 */
package com.zalreren.discover.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * ARouter注入服务
 */
class `MoreNoteActivity$$ARouter$$Autowired`: ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if target is null or is not a MoreNoteActivity.
        val substitute = target as MoreNoteActivity

        // Field tag: tagId
        substitute.tagId = substitute.intent.extras?.getString("tagId", substitute.tagId) ?: substitute.tagId
        // Field tag: postId
        substitute.postId = substitute.intent.extras?.getString("postId", substitute.postId) ?: substitute.postId

    }
}

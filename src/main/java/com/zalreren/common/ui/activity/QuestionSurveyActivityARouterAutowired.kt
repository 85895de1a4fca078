/*
 * Copies route extras into QuestionSurveyActivity's fields. When an extra is missing, each field
 * keeps its current value.
 */
package com.zalreren.common.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `QuestionSurveyActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // Throws ClassCastException if the object is not a QuestionSurveyActivity.
        val target = `object` as QuestionSurveyActivity
        // Checks extras for null first, then reads userId with the current value as the default.
        target.userId =
            if (null == target.intent.extras) target.userId else target.intent.extras!!
                .getString("userId", target.userId)
        // Flags that are missing keep their field values.
        target.surveyCompleted =
            target.intent.getBooleanExtra("queSurveyCompleted", target.surveyCompleted)
        target.surveyPreview =
            target.intent.getBooleanExtra("queSurveyPreview", target.surveyPreview)
    }
}

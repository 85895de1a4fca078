/*
 * Copies the launching intent's extras into the @Autowired fields of PetPlanImmuneActivity, one
 * key per field. inject has to run before the activity reads these fields. Each string falls back
 * to the field's current value when either the key or the whole extras bundle is missing.
 */
package com.zalreren.information.pet.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.zalreren.common.entity.RemindPlanBean

class `PetPlanImmuneActivity$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as PetPlanImmuneActivity
        // Both getString's default and the elvis keep the field's initializer. For example, petId
        // stays empty when no "petId" extra was passed.
        substitute.petId = substitute.intent.extras?.getString("petId", substitute.petId) ?: substitute.petId
        substitute.petName = substitute.intent.extras?.getString("petName", substitute.petName) ?: substitute.petName
        substitute.petServeName = substitute.intent.extras?.getString("petServeName", substitute.petServeName) ?: substitute.petServeName
        substitute.petRemindTypeId = substitute.intent.extras?.getString("petRemindTypeId", substitute.petRemindTypeId) ?: substitute.petRemindTypeId
        substitute.petServeTypeId = substitute.intent.extras?.getString("petServeTypeId", substitute.petServeTypeId) ?: substitute.petServeTypeId
        // The plan list arrives as a Serializable and is cast to a list of RemindPlan.
        substitute.remindPlans = substitute.intent.getSerializableExtra("remindPlanBean") as ArrayList<RemindPlanBean.RemindPlan>
        substitute.petServeTip = substitute.intent.extras?.getString("petServeTip", substitute.petServeTip) ?: substitute.petServeTip
        // Without an "isAdd" extra, the field keeps its initial value of true.
        substitute.isAddMode = substitute.intent.getBooleanExtra("isAdd", substitute.isAddMode)
    }
}

/*
 * Copies the "petId", "petName" and "isAdd" intent extras into PetPlanCustomActivity's fields.
 * Each field keeps its current value when its extra is absent.
 */
package com.zalreren.information.pet.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class PetPlanCustomActivityARouterAutowired : ISyringe {
    private var serializationService: SerializationService? = null

    @Suppress("WARNINGS")
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as PetPlanCustomActivity
        substitute.petId = substitute.intent.extras?.getString("petId") ?: substitute.petId
        substitute.petName = substitute.intent.extras?.getString("petName") ?: substitute.petName
        // Falls back to isAdd's current value, true by default, when the extra is missing.
        substitute.isAdd = substitute.intent.getBooleanExtra("isAdd", substitute.isAdd)
    }

}

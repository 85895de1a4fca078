/*
 * Copies launch arguments from the intent into a PetImmuneActivity when ARouter injects it. Each
 * string field reads the extra with its own key. It keeps its current value when the intent
 * carries no extras or lacks that key. The plan list and the add flag are read directly from the
 * intent.
 */
package com.zalreren.information.pet.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.zalreren.information.pet.entity.RemindPlan

class `PetImmuneActivity$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if the injected target is not a PetImmuneActivity, so this class only
        // serves that activity.
        val substitute = target as PetImmuneActivity
        //id
        substitute.petId = if (null == substitute.intent.extras) substitute.petId else substitute.intent.extras!!.getString("petId", substitute.petId)
        //昵称
        substitute.petName = if (null == substitute.intent.extras) substitute.petName else substitute.intent.extras!!.getString("petName", substitute.petName)

        // Same rule as the other strings: with no extras bundle, the existing value stays
        // untouched.
        substitute.petServeName = if (null == substitute.intent.extras) substitute.petServeName else substitute.intent.extras!!.getString("petServeName", substitute.petServeName)
        // 服务类型
        substitute.petRemindTypeId = if (null == substitute.intent.extras) substitute.petRemindTypeId else substitute.intent.extras!!.getString("petRemindTypeId", substitute.petRemindTypeId)

        substitute.petServeTypeId = if (null == substitute.intent.extras) substitute.petServeTypeId else substitute.intent.extras!!.getString("petServeTypeId", substitute.petServeTypeId)

        // Unlike the string fields, this one is overwritten with null when the "remindPlanBean"
        // extra is absent, dropping any previous list.
        substitute.remindPlans = substitute.intent.getSerializableExtra("remindPlanBean") as java.util.ArrayList<RemindPlan>?

        substitute.petServeTip = if (null == substitute.intent.extras) substitute.petServeTip else substitute.intent.extras!!.getString("petServeTip", substitute.petServeTip)

        // The current isAdd value is the default, so a missing extra leaves it as it was.
        substitute.isAdd = substitute.intent.getBooleanExtra("isAdd", substitute.isAdd)

    }
}

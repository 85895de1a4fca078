/*
 * Copies routed intent extras into PetPlanNormalActivity's fields: six pet strings, the isAdd flag
 * and the remindPlans list. inject has to run before those fields are read, since until then they
 * keep their initial values.
 */
package com.zalreren.information.pet.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import java.util.ArrayList

/**
 * Injects the routed extras into [PetPlanNormalActivity].
 */
public class `PetPlanNormalActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  public override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute: PetPlanNormalActivity = target as PetPlanNormalActivity
    // With no extras bundle a field keeps its current value; with a bundle, getString's default
    // also keeps it when the key is absent.
    substitute.petId = if (substitute.intent.extras == null)
        substitute.petId
        else substitute.intent.extras!!.getString("petId", substitute.petId)
    substitute.petName = if (substitute.intent.extras == null)
        substitute.petName
        else substitute.intent.extras!!.getString("petName", substitute.petName)
    substitute.petServeName = if (substitute.intent.extras == null)
        substitute.petServeName
        else substitute.intent.extras!!.getString("petServeName", substitute.petServeName)
    substitute.petRemindTypeId = if (substitute.intent.extras == null)
        substitute.petRemindTypeId
        else substitute.intent.extras!!.getString("petRemindTypeId", substitute.petRemindTypeId)
    substitute.petServeTypeId = if (substitute.intent.extras == null)
        substitute.petServeTypeId
        else substitute.intent.extras!!.getString("petServeTypeId", substitute.petServeTypeId)
    substitute.petServeTip = if (substitute.intent.extras == null)
        substitute.petServeTip
        else substitute.intent.extras!!.getString("petServeTip", substitute.petServeTip)
    // getBooleanExtra also copes with a missing bundle and falls back to the current isAdd.
    substitute.isAdd = substitute.intent.getBooleanExtra("isAdd", substitute.isAdd)
    // Unlike the other fields, remindPlans is overwritten with null when remindPlanBean is
    // missing, and a value of another type makes the cast throw.
    substitute.remindPlans = substitute.intent.getSerializableExtra("remindPlanBean") as
        ArrayList<PlanClassificationEntity>?
  }
}

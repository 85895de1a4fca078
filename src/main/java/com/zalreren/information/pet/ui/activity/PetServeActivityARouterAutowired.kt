/*
 * Copies route extras into the fields of PetServeActivity. Each string field takes its extra only
 * when the intent has an extras bundle, and keeps its current default when the key is missing.
 * isAdd is read as a boolean. remindPlanBean is parsed from a JSON string extra through the
 * router's SerializationService, only when that service is found. initView sees these values only
 * if inject has run before it.
 */
package com.zalreren.information.pet.ui.activity

import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.zalreren.information.pet.entity.RemindPlan

class `PetServeActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as PetServeActivity
    substitute.petId = if (substitute.intent.extras == null) substitute.petId else substitute.intent.extras!!.getString("petId", substitute.petId)
    substitute.petName = if (substitute.intent.extras == null) substitute.petName else substitute.intent.extras!!.getString("petName", substitute.petName)
    substitute.petServeName = if (substitute.intent.extras == null) substitute.petServeName else substitute.intent.extras!!.getString("petServeName", substitute.petServeName)
    substitute.petRemindTypeId = if (substitute.intent.extras == null) substitute.petRemindTypeId else substitute.intent.extras!!.getString("petRemindTypeId", substitute.petRemindTypeId)
    substitute.petServeTypeId = if (substitute.intent.extras == null) substitute.petServeTypeId else substitute.intent.extras!!.getString("petServeTypeId", substitute.petServeTypeId)
    // The key "petServeTip" differs from the field name serveTip.
    substitute.serveTip = if (substitute.intent.extras == null) substitute.serveTip else substitute.intent.extras!!.getString("petServeTip", substitute.serveTip)
    substitute.isAdd = substitute.intent.getBooleanExtra("isAdd", substitute.isAdd)
    val serializationService = this.serializationService
    if (null != serializationService) {
      // The string extra is passed as read, even when absent. The parsed list replaces the default
      // empty list.
      substitute.remindPlanBean = serializationService.parseObject(substitute.intent.getStringExtra("remindPlanBean"), object : TypeWrapper<MutableList<RemindPlan>>(){}.type)
    }
  }
}

/*
 * Copies the "petId" and "petName" string extras from the activity's launch intent into its
 * fields, falling back to each field's current value when the extras bundle or the key is missing;
 * it also looks up a SerializationService from ARouter first.
 */
package com.zalreren.information.pet.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * AutoWired 注入器
 */
class `AccountHistoryStatisticsActivity$$ARouter$$Autowired` : ISyringe {

  private var serializationService: SerializationService? = null
  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as AccountHistoryStatisticsActivity
    substitute.petId = substitute.intent.extras?.getString("petId", substitute.petId)?:substitute.petId
    substitute.petName = substitute.intent.extras?.getString("petName", substitute.petName)?:substitute.petName
  }
    
}

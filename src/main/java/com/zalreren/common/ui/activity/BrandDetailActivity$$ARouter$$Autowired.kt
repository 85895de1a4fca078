/*
 * Copies the "brandId" and "brandName" intent extras into a BrandDetailActivity when ARouter
 * injection runs, and leaves each field unchanged when its extra is missing.
 */
package com.zalreren.common.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `BrandDetailActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as BrandDetailActivity
        // When extras is null, the elvis falls back to the current field value. When the key is
        // absent, getString's default gives that same value.
        substitute.brandId = substitute.intent.extras?.getString("brandId", substitute.brandId) ?: substitute.brandId
        substitute.brandName = substitute.intent.extras?.getString("brandName", substitute.brandName) ?: substitute.brandName
    }
}

/*
 * Shows the result of a submitted adoption appointment, using the PromiseAdoptEntity forwarded by
 * the confirmation screen, which by then holds the server's order id and creation time. initView
 * shows the time and a one-line pet summary and plays the success animation. One button goes back,
 * and the other opens the order detail by that id and finishes this screen.
 */
package com.zalreren.serve.ui.activity

import android.annotation.SuppressLint
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zalreren.pethelper.base.BaseNormalActivity
import com.zalreren.pethelper.op.PetAgeOp
import com.zalreren.pethelper.util.ext.changeInt
import com.zalreren.pethelper.util.ext.dealPetGender
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isNullOrBlank
import com.zalreren.serve.databinding.ActivityPromiseAdoptSuccessBinding
import com.zalreren.serve.entity.PromiseAdoptEntity

/**
 * Describe : 提交成功后的界面展示
 */
@Route(path = "/serve/promiseAdoptSuccess")
class PromiseAdoptSuccessActivity : BaseNormalActivity<ActivityPromiseAdoptSuccessBinding>(){

    private val entity by lazy { intent.getSerializableExtra("adoptEnterEntity")as PromiseAdoptEntity }

    @SuppressLint("SetTextI18n")
    override fun initView() {

        binding.timeText.text = entity.createTime

        // A blank or "0" birthday leaves the age empty, so the summary becomes kind and gender
        // followed by a trailing space.
        val age = if(entity.petBirthday.isNullOrBlank() || entity.petBirthday == "0") "" else
            PetAgeOp.typeOf(entity.petBirthday.changeInt()).des

        binding.petInfoText.text = "${entity.petKindName} ${dealPetGender(entity.petGender)} $age"
        binding.successAnimation.playAnimation()

    }

    override fun onClick() {

        binding.finishText.invoke { onBackPressed() }

        binding.toDetailText.invoke {

            ARouter.getInstance()
                .build("/serve/adoptUserOrderDetail")
                .withString("adoptOrderId",entity.orderId)
                .navigation()

            // Finishing after starting navigation means returning from the order detail skips this
            // page.
            finish()

        }

    }

}

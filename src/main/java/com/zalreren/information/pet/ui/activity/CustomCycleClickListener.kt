/*
 * Click handler that hides the keyboard and routes to the custom-cycle screen. It passes a
 * PlanCycleEntity built from the current remindPlan's period type and period.
 */
package com.zalreren.information.pet.ui.activity

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.zalreren.information.databinding.ActivityPetPlanNormalBinding
import com.zalreren.information.mine.entity.PlanCycleEntity
import com.zalreren.pethelper.util.KeyboardHelper

internal class CustomCycleClickListener(
  private val binding: ActivityPetPlanNormalBinding,
  private val activity: PetPlanNormalActivity
) : (View) -> Unit {
  override fun invoke(it: View) {
    KeyboardHelper.hideKeyboard(binding.petExpelEdit)
    // Request code 101 lets the activity match the result that comes back from that screen.
    ARouter.getInstance().build("/information/petAddCustomCycle").withSerializable(
      "planCycleEntity",
      PlanCycleEntity(
        activity.remindPlan.remindPlanPeriodType,
        activity.remindPlan.remindPlanPeriod
      )
    ).navigation(activity, 101)
  }
}

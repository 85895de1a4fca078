/*
 * Confirm callback for deletion that calls viewModel.removeRemindPlan, sending the plan's
 * remindPlanId under the key ids.
 */
package com.zalreren.information.pet.ui.activity

internal class DeletePlanConfirmAction(
  private val activity: PetPlanNormalActivity
) : () -> Unit {
  override fun invoke() {
    activity.loadingPopup
    activity.viewModel.removeRemindPlan(
            hashMapOf(
                    "ids" to activity.remindPlan.remindPlanId
            ))
  }
}

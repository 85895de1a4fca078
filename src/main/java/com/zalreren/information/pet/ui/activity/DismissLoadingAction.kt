/*
 * No-argument callback wrapping the activity's dismissLoadingDialog, handed to LubanUtil on
 * submit.
 */
package com.zalreren.information.pet.ui.activity

internal class DismissLoadingAction(
  private val activity: PetPlanNormalActivity
) : () -> Unit {
  override fun invoke() {
    activity.dismissLoadingDialog()
  }
}

/*
 * No-argument callback wrapping the activity's showLoadingDialog, handed to LubanUtil on submit.
 */
package com.zalreren.information.pet.ui.activity

internal class LoadingPopupAction(
  private val activity: PetPlanNormalActivity
) : () -> Unit {
  override fun invoke() {
    activity.showLoadingDialog()
  }
}

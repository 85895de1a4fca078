/*
 * Click handler for deleting the current plan. After hiding the keyboard it asks for confirmation,
 * and only a confirmed choice reaches DeletePlanConfirmAction.
 */
package com.zalreren.information.pet.ui.activity

import android.view.View
import com.zalreren.information.databinding.ActivityPetPlanNormalBinding
import com.zalreren.pethelper.util.DialogUtil
import com.zalreren.pethelper.util.KeyboardHelper

internal class DeletePlanClickListener(
  private val binding: ActivityPetPlanNormalBinding,
  private val activity: PetPlanNormalActivity
) : (View) -> Unit {
  override fun invoke(it: View) {
    KeyboardHelper.hideKeyboard(binding.petExpelEdit)
    // A plan still being added (isAdd true) has nothing to delete, so the click then only hides
    // the keyboard; cancelling the dialog runs NoopAction.
    if (!activity.isAdd) DialogUtil.showMessageDialog(activity,
                                                      message = "是否删除当前计划?",
                                                      confirmBtn = "删除",
                                                      params = activity,
                                                      confirmListener = DeletePlanConfirmAction(activity),
                                                      cancelListener = NoopAction)
  }
}

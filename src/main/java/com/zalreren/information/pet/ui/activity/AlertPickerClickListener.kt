/*
 * Click handler that first hides the soft keyboard for binding.petExpelEdit, then calls x on the
 * activity's pickerAlert.
 */
package com.zalreren.information.pet.ui.activity

import android.view.View
import com.zalreren.information.databinding.ActivityPetPlanNormalBinding
import com.zalreren.pethelper.util.KeyboardHelper

internal class AlertPickerClickListener(
  private val binding: ActivityPetPlanNormalBinding,
  private val activity: PetPlanNormalActivity
) : (View) -> Unit {
  override fun invoke(it: View) {
    KeyboardHelper.hideKeyboard(binding.petExpelEdit)
    activity.pickerAlert.x()
  }
}

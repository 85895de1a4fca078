/*
 * Click handler that hides the keyboard, presets pickerTime's date, then calls x on pickerTime.
 */
package com.zalreren.information.pet.ui.activity

import android.view.View
import com.zalreren.information.databinding.ActivityPetPlanNormalBinding
import com.zalreren.pethelper.util.KeyboardHelper
import java.util.Calendar

internal class DatePickerClickListener(
  private val binding: ActivityPetPlanNormalBinding,
  private val activity: PetPlanNormalActivity
) : (View) -> Unit {
  override fun invoke(it: View) {
    KeyboardHelper.hideKeyboard(binding.petExpelEdit)
    // The preset is the activity's selectedDate, or the current time when none has been chosen
    // yet.
    activity.pickerTime.setDate(Calendar.getInstance().apply {
      time = activity.selectedDate ?: Calendar.getInstance().time
    })
    activity.pickerTime.x()
  }
}

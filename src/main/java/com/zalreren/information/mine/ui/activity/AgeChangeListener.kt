/*
 * Converts a chosen age with changeInt, stores the string form on the activity's user entity,
 * signals the age change type, shows loading and sends that stored value to updateAge.
 */
package com.zalreren.information.mine.ui.activity

import com.zalreren.pethelper.op.ChangeUserInfoOp
import com.zalreren.pethelper.util.ext.changeInt

private class AgeChangeListener(
    private val activity: MineInfoActivity,
) : (String) -> Unit {
    override fun invoke(age: String) {
        activity.userInfoEntity.userAge = age.changeInt().toString()
        activity.sendChangeType(ChangeUserInfoOp.CHANGE_USER_AGE.changeType)
        activity.showLoadingPopup()
        activity.viewModel.updateAge(activity.userInfoEntity.userAge)
    }
}

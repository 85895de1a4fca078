/*
 * Records the username change type, stores the new name on the activity's user entity, shows
 * loading and requests the update, with no checks applied first.
 */
package com.zalreren.information.mine.ui.activity

import com.zalreren.pethelper.op.ChangeUserInfoOp

private class UsernameChangeListener(
    private val activity: MineInfoActivity,
) : (String) -> Unit {
    override fun invoke(userName: String) {
        activity.sendChangeType(ChangeUserInfoOp.CHANGE_USER_USERNAME.changeType)
        activity.userInfoEntity.userName = userName
        activity.showLoadingPopup()
        activity.viewModel.updateUsername(userName)
    }
}

/*
 * Vets a nickname, then records the change type, stores the nickname, shows loading and calls
 * updateNickname.
 */
package com.zalreren.information.mine.ui.activity

import com.zalreren.information.R
import com.zalreren.pethelper.op.ChangeUserInfoOp
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ext.toast

private class NicknameChangeListener(
    private val activity: MineInfoActivity,
) : (String) -> Unit {
    override fun invoke(nickname: String) {
        // A nickname equal to the one already in SPHelper ends here, so nothing is sent.
        if (SPHelper.userNickname == nickname) return

        // A nickname containing the app's name string is rejected with a toast before any state
        // changes.
        if (nickname.contains(activity.getString(R.string.app_name))) {
            toast("昵称中不可使用“${activity.getString(R.string.app_name)}”相关文字")
            return
        }

        activity.sendChangeType(ChangeUserInfoOp.CHANGE_USER_NICKNAME.changeType)
        activity.userInfoEntity.userNickname = nickname
        activity.showLoadingPopup()
        activity.viewModel.updateNickname(nickname)
    }
}

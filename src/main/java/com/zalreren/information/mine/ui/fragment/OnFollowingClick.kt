package com.zalreren.information.mine.ui.fragment

import android.view.View
import com.zalreren.pethelper.util.ext.loginOperate

internal object OnFollowingClick : (View) -> Unit {
    override fun invoke(it: View) {
        // Same loginOperate pattern as OnCollectClick, passing GoToFollowing instead.
        loginOperate(GoToFollowing)
    }
}

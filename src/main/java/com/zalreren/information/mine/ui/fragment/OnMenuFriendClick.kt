package com.zalreren.information.mine.ui.fragment

import com.zalreren.pethelper.util.ARouterUtil

/**
 * 好友邀请
 */
internal val onMenuFriendClick : () -> Unit = {
    ARouterUtil.startActivity("/common/inviteFriend")
}

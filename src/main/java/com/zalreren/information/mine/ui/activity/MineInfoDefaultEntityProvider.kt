package com.zalreren.information.mine.ui.activity

import com.zalreren.information.mine.entity.UserInfoEntity

/**
 * Supplies a freshly constructed UserInfoEntity each time it is invoked.
 */
private object MineInfoDefaultEntityProvider : () -> UserInfoEntity {
    override fun invoke(): UserInfoEntity = UserInfoEntity()
}

/*
 * Fixes ResponseParser's generic type to UserAuthenticationBean for parsing user authentication
 * replies.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.UserAuthenticationBean
import com.zalreren.pethelper.net.ResponseParser

class UserAuthenticationParser : ResponseParser<UserAuthenticationBean>()

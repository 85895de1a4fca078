package com.zalreren.discover.vm

import com.zalreren.common.entity.UserRankBean
import com.zalreren.pethelper.net.ResponseParser

/**
 * Binds ResponseParser to UserRankBean so toParser yields that type.
 */
class UserRankParser : ResponseParser<UserRankBean>()

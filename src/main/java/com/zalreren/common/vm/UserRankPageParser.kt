/*
 * ResponseParser subclass whose result is a UserRankBean page, used by getUserRank.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.UserRankBean
import com.zalreren.pethelper.net.ResponseParser

class UserRankPageParser : ResponseParser<PageBean<UserRankBean>>()

/*
 * ResponseParser subclass that fixes the parsed result to a list of UserRankBean.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.UserRankBean
import com.zalreren.pethelper.net.ResponseParser

class UserRankListParser : ResponseParser<List<UserRankBean>>()

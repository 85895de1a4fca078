/*
 * Binds ResponseParser to a list of UserInfoBean for group member lookups.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.UserInfoBean
import com.zalreren.pethelper.net.ResponseParser

class PersonByGroupParser : ResponseParser<List<UserInfoBean>>()

/*
 * Parses a single UserInfoBean reply through the ResponseParser base class.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.UserInfoBean
import com.zalreren.pethelper.net.ResponseParser

class UserInfoParser : ResponseParser<UserInfoBean>()

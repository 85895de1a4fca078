/*
 * Parses login responses into LoginBean through the shared ResponseParser base.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.entity.LoginBean
import com.zalreren.pethelper.net.ResponseParser

class LoginResponseParser : ResponseParser<LoginBean>()

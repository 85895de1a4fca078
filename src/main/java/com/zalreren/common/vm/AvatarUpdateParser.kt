/*
 * Untyped ResponseParser subclass; changeUserAvatar uses it to parse its update reply.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.ResponseParser

class AvatarUpdateParser : ResponseParser<Any>()

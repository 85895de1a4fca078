/*
 * Declares a ResponseParser subclass with Any as its result type.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.net.ResponseParser

class VideoListParser : ResponseParser<Any>()

/*
 * Binds ResponseParser to OssTokenBean and adds no parsing logic of its own.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.OssTokenBean
import com.zalreren.pethelper.net.ResponseParser

class OssTokenResponseParser : ResponseParser<OssTokenBean>() {}

/*
 * Parses the MineInfoBean response body through the shared ResponseParser.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.entity.MineInfoBean
import com.zalreren.pethelper.net.ResponseParser

class MineInfoResponseParser : ResponseParser<MineInfoBean>()

/*
 * Response parser typed to MineInfoBean, which JsApi uses for the current-user request.
 */
package com.zalreren.common.util

import com.zalreren.pethelper.entity.MineInfoBean
import com.zalreren.pethelper.net.ResponseParser

class MineInfoParser : ResponseParser<MineInfoBean>()

/*
 * ResponseParser subclass that fixes the parsed result type to MineInfoBean.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.entity.MineInfoBean
import com.zalreren.pethelper.net.ResponseParser

class MineInfoParser : ResponseParser<MineInfoBean>()

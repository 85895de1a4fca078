/*
 * Gives the shared response parser GoodsBean as its concrete result type, for goods detail
 * requests.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.GoodsBean
import com.zalreren.pethelper.net.ResponseParser

class GoodsDetailParser : ResponseParser<GoodsBean>()

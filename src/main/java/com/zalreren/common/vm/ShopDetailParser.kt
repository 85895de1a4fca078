/*
 * Types the shared response parser to a single ShopBean result, for shop detail requests.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.ShopBean
import com.zalreren.pethelper.net.ResponseParser

class ShopDetailParser : ResponseParser<ShopBean>()

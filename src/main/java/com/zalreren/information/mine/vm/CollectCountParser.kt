/*
 * Fixes ResponseParser's result type to CreatorCenterCountBean; all parsing logic is inherited
 * unchanged.
 */
package com.zalreren.information.mine.vm

import com.zalreren.common.entity.CreatorCenterCountBean
import com.zalreren.pethelper.net.ResponseParser

class CollectCountParser : ResponseParser<CreatorCenterCountBean>()

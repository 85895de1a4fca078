/*
 * Fixes ResponseParser's type argument to CreatorCenterCountBean; its body is empty, so all
 * behavior is inherited.
 */
package com.zalreren.information.mine.vm

import com.zalreren.common.entity.CreatorCenterCountBean
import com.zalreren.pethelper.net.ResponseParser

class CreatorCenterCountParserB : ResponseParser<CreatorCenterCountBean>()

/*
 * Fixes ResponseParser's type argument to CreatorCenterCountBean, adding no members or behavior of
 * its own.
 */
package com.zalreren.information.mine.vm

import com.zalreren.common.entity.CreatorCenterCountBean
import com.zalreren.pethelper.net.ResponseParser

class CreatorCenterCountParserA : ResponseParser<CreatorCenterCountBean>()

/*
 * Fixes ResponseParser's result type to CreatorCenterCountBean; it declares no members, so
 * ResponseParser does all the parsing.
 */
package com.zalreren.information.mine.vm

import com.zalreren.common.entity.CreatorCenterCountBean
import com.zalreren.pethelper.net.ResponseParser

class ChosenCountParser : ResponseParser<CreatorCenterCountBean>()

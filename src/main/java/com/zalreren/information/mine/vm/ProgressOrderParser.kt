/*
 * Fixes ResponseParser's type to ProgressOrderBean; the class adds no members.
 */
package com.zalreren.information.mine.vm

import com.zalreren.common.entity.ProgressOrderBean
import com.zalreren.pethelper.net.ResponseParser

class ProgressOrderParser: ResponseParser<ProgressOrderBean>()

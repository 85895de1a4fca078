/*
 * Fixes ResponseParser's type argument to PublishCountBean, declaring no members of its own.
 */
package com.zalreren.information.mine.vm

import com.zalreren.common.entity.PublishCountBean
import com.zalreren.pethelper.net.ResponseParser

class PublishCountParser : ResponseParser<PublishCountBean>()

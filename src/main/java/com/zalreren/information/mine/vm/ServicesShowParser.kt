/*
 * Fixes ResponseParser's type to Any; the class adds no members.
 */
package com.zalreren.information.mine.vm

import com.zalreren.pethelper.net.ResponseParser

class ServicesShowParser: ResponseParser<Any>()

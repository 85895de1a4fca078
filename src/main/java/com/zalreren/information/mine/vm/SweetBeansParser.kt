/*
 * Fixes ResponseParser's type to Int; the class adds no members.
 */
package com.zalreren.information.mine.vm

import com.zalreren.pethelper.net.ResponseParser

class SweetBeansParser: ResponseParser<Int>()

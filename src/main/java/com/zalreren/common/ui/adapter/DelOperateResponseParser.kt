/*
 * Subclasses ResponseParser for a nullable Any result and adds no members.
 */
package com.zalreren.common.ui.adapter

import com.zalreren.pethelper.net.ResponseParser

class DelOperateResponseParser : ResponseParser<Any?>() {

}

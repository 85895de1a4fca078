/*
 * Parser typed to a list of ExpTaskBean that inherits ResponseParser's behavior.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.ExpTaskBean
import com.zalreren.pethelper.net.ResponseParser

class ExpTaskListParser : ResponseParser<List<ExpTaskBean>>()

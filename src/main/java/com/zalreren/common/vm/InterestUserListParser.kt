/*
 * Binds ResponseParser to a list of InterestUserBean, adding no behavior.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.InterestUserBean
import com.zalreren.pethelper.net.ResponseParser

class InterestUserListParser : ResponseParser<List<InterestUserBean>>()

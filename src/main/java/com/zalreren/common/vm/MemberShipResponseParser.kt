/*
 * Binds the generic ResponseParser to MemberShipBean for requestSweetShopMembership.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.MemberShipBean
import com.zalreren.pethelper.net.ResponseParser

class MemberShipResponseParser : ResponseParser<MemberShipBean>()

package com.zalreren.common.vm

import com.zalreren.common.entity.MemberStatusBean
import com.zalreren.pethelper.net.ResponseParser

/**
 * Parser for responses whose data is a single MemberStatusBean.
 */
class MemberStatusParser : ResponseParser<MemberStatusBean>()

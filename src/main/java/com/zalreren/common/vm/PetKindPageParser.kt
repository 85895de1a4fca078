package com.zalreren.common.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.PetKindBean
import com.zalreren.pethelper.net.ResponseParser

/**
 * Parser for responses whose data is a PageBean of PetKindBean.
 */
class PetKindPageParser : ResponseParser<PageBean<PetKindBean>>()

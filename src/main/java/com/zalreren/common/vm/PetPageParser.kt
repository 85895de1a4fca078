/*
 * ResponseParser subclass that fixes the parsed result to a PageBean of PetBean.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.PetBean
import com.zalreren.pethelper.net.ResponseParser

class PetPageParser : ResponseParser<PageBean<PetBean>>()

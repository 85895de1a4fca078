/*
 * Binds ResponseParser to a PageBean of PetKindBean, adding no behavior.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.PetKindBean
import com.zalreren.pethelper.net.ResponseParser

class KindParser : ResponseParser<PageBean<PetKindBean>>()

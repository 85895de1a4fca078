/*
 * Binds the generic ResponseParser to a PageBean of PetCustomHistoryBean entries.
 */
package com.zalreren.information.pet.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.information.pet.entity.PetCustomHistoryBean
import com.zalreren.pethelper.net.ResponseParser

class CustomHistoryParser : ResponseParser<PageBean<PetCustomHistoryBean>>()

/*
 * ResponseParser typed to PageBean<PetBean>, giving a named parser for pet pages.
 */
package com.zalreren.information.mine.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.PetBean
import com.zalreren.pethelper.net.ResponseParser

internal class PetPageParser : ResponseParser<PageBean<PetBean>>()

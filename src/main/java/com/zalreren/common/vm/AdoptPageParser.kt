/*
 * Fixes ResponseParser's generic type to PageBean<AdoptBean> for the adoption list request.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.AdoptBean
import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.net.ResponseParser

class AdoptPageParser : ResponseParser<PageBean<AdoptBean>>()

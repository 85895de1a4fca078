/*
 * Ties ResponseParser to PageBean<CulTabBean> for the discover menu request.
 */
package com.zalreren.discover.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.entity.CulTabBean
import com.zalreren.pethelper.net.ResponseParser

class DiscoverMenuParser : ResponseParser<PageBean<CulTabBean>>()

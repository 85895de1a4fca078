/*
 * Fixes ResponseParser's type to a PageBean of MinePraiseBean; the class adds nothing.
 */
package com.zalreren.information.mine.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.information.mine.entity.MinePraiseBean
import com.zalreren.pethelper.net.ResponseParser

class PraisePageParser : ResponseParser<PageBean<MinePraiseBean>>()

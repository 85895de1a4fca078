/*
 * Fixes the shared ResponseParser to PageBean<MinePraiseBean>, so loadMinePraise can pass it as a
 * concrete parser instance.
 */
package com.zalreren.information.mine.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.information.mine.entity.MinePraiseBean
import com.zalreren.pethelper.net.ResponseParser

class MinePraiseParser : ResponseParser<PageBean<MinePraiseBean>>()

/*
 * ResponseParser typed to PageBean<FollowBean>, giving a named parser for follow pages.
 */
package com.zalreren.information.mine.vm

import com.zalreren.common.entity.FollowBean
import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.net.ResponseParser

internal class FollowPageParser : ResponseParser<PageBean<FollowBean>>()

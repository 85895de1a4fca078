/*
 * Names a ResponseParser typed to PostDetailBean for PostDetailLoader.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.net.ResponseParser

class PostDetailParser : ResponseParser<PostDetailBean>()

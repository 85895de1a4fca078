/*
 * Names a ResponseParser typed to PostDetailBean for EditDetailLoader.
 */
package com.zalreren.common.vm

import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.net.ResponseParser

class EditDetailParser : ResponseParser<PostDetailBean>()

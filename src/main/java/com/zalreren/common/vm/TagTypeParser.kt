/*
 * ResponseParser subclass that fixes the parsed result type to TagTypeBean.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.TagTypeBean
import com.zalreren.pethelper.net.ResponseParser

class TagTypeParser : ResponseParser<TagTypeBean>()

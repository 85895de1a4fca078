/*
 * Parses the goods reply response into a GoodsReplyBean.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.GoodsReplyBean
import com.zalreren.pethelper.net.ResponseParser

class GoodsReplyResponseParser : ResponseParser<GoodsReplyBean>(); //新增电商回复

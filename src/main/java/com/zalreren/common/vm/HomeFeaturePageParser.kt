package com.zalreren.common.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.ThematicDetailListBean
import com.zalreren.pethelper.net.ResponseParser

/**
 * @Description: 用于处理首页推荐界面的分页解析
 */
class HomeFeaturePageParser : ResponseParser<PageBean<ThematicDetailListBean>>() {}

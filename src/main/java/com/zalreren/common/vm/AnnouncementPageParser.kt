package com.zalreren.common.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.entity.AnnouncementBean
import com.zalreren.pethelper.net.ResponseParser

/**
 * Parser for responses whose data is a PageBean of AnnouncementBean.
 */
class AnnouncementPageParser : ResponseParser<PageBean<AnnouncementBean>>()

package com.zalreren.common.vm

import com.zalreren.pethelper.entity.AnnouncementBean
import com.zalreren.pethelper.net.ResponseParser

/**
 * Parser for responses whose data is a single AnnouncementBean.
 */
class AnnouncementDetailParser : ResponseParser<AnnouncementBean>()

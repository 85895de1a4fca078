/*
 * Parses the official user list response into a PageBean of OfficialBean.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.OfficialBean
import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.net.ResponseParser

class OfficialUserResponseParser : ResponseParser<PageBean<OfficialBean>>()

/*
 * Parser whose type argument makes the result a page of PetRecordHistoryBean.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.PetRecordHistoryBean
import com.zalreren.pethelper.net.ResponseParser

class RemindHistoryParser : ResponseParser<PageBean<PetRecordHistoryBean>>()

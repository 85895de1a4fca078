/*
 * Parser that reads a query response as a PageBean of MedicalRecordBean.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.MedicalRecordBean
import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.net.ResponseParser

class GetMedicalRecordParser : ResponseParser<PageBean<MedicalRecordBean>>()

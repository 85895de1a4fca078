/*
 * Types ResponseParser as a page of ServeOrderBean for the business order list.
 */
package com.zalreren.serve.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.net.ResponseParser
import com.zalreren.serve.entity.ServeOrderBean

class BusinessOrderListParser : ResponseParser<PageBean<ServeOrderBean>>()

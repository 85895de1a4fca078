/*
 * Binds ResponseParser to a paged PetPlanNoticeBean result, used by getNotificationList.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.common.entity.PetPlanNoticeBean
import com.zalreren.pethelper.net.ResponseParser

class NotificationListParser : ResponseParser<PageBean<PetPlanNoticeBean>>()

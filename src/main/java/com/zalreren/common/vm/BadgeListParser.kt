/*
 * Fixes ResponseParser to BadgeBean, as badgeListRequest's toParser call needs.
 */
package com.zalreren.common.vm

import com.zalreren.common.entity.BadgeBean
import com.zalreren.pethelper.net.ResponseParser

class BadgeListParser  :
    ResponseParser<BadgeBean>()

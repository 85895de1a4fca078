package com.zalreren.common.vm

import com.zalreren.common.entity.PageBean
import com.zalreren.pethelper.entity.AnnouncementBean

/**
 * Posts each loaded page to model.announcementPage.
 */
class AnnouncementListHandler(private val model: CommonViewModel) : (PageBean<AnnouncementBean>) -> Unit {
    override fun invoke(it: PageBean<AnnouncementBean>) {
        model.announcementPage.value = it
    }

}

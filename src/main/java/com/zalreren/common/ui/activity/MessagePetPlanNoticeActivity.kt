/*
 * Shows pet-plan reminders as two tabs over a ViewPager2. initView hands initClipTabAndVp2 a
 * fragment list and a title list, and that call wires them to the tab view and pager from the
 * binding. The screen has no view model or data of its own.
 */
package com.zalreren.common.ui.activity

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalreren.common.databinding.ActivityMessagePetPlanNoticeBinding
import com.zalreren.common.ui.fragment.PetPlanConfirmFragment
import com.zalreren.common.ui.fragment.PetPlanNoticeFragment
import com.zalreren.pethelper.base.BaseNormalActivity
import com.zalreren.pethelper.util.ext.initClipTabAndVp2

/**
 * 宠物计划提醒: the reminder list and the plans waiting to be confirmed, one tab each.
 */
@Route(path = "/common/messagePetPlanNotice")
class MessagePetPlanNoticeActivity : BaseNormalActivity<ActivityMessagePetPlanNoticeBinding>() {

    override fun initView() {
        // Fragments and titles are given in matching order: PetPlanNoticeFragment goes with 计划提醒
        // and PetPlanConfirmFragment with 待确认. Reordering one list means reordering the other.
        initClipTabAndVp2(
            this,
            fragmentList = ArrayList<Fragment>().apply {
                add(PetPlanNoticeFragment())
                add(PetPlanConfirmFragment())
            },
            titleList = mutableListOf("计划提醒", "待确认"),
            tab = binding.messageNoticePetTab,
            vp2 = binding.messageNoticePetVp
        )
    }
}

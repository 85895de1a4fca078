/*
 * Settings lab screen whose rows either open another routed screen or delete stored preference
 * keys. onClick attaches one handler per row through the invoke extension, and initView has
 * nothing to set up. Each reset row removes its keys through SPHelper and then shows the same
 * success toast.
 */
package com.zalreren.common.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.zalreren.common.databinding.ActivitySettingLabBinding
import com.zalreren.pethelper.base.BaseNormalActivity
import com.zalreren.pethelper.op.TipOp
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.toast

@Route(path = "/common/settingLab")
class SettingLabActivity : BaseNormalActivity<ActivitySettingLabBinding>() {


    override fun onClick() {
        binding.settingChangeService.invoke {
            ARouterUtil.startActivity("/common/changeService")
        }

        binding.settingChangeLocation.invoke {
            ARouterUtil.startActivity("/common/changeLocation")
        }

        // Removes five keys in one tap, and the toast runs after all of them without checking any
        // result from SPHelper.remove.
        binding.settingResetPublishGuide.invoke {
            SPHelper.remove("isGuidePublish")
            SPHelper.remove("isGuidePublishGoods")
            SPHelper.remove("isGuidePost")
            SPHelper.remove("isGuideLuckyBox")
            SPHelper.remove("isShowSubscribe")
            toast("状态重置成功")
        }
        binding.settingResetRankGuide.invoke {
            // Takes the key from the TipOp entry instead of a string literal, unlike the publish
            // and pet rows.
            SPHelper.remove(TipOp.RANK.tipKey)
            toast("状态重置成功")
        }

        // Removes four keys, each named as a literal string.
        binding.settingResetPetGuide.invoke {
            SPHelper.remove("isShowCul")
            SPHelper.remove("isGuidePetPostOne")
            SPHelper.remove("isGuidePetPostTwo")
            SPHelper.remove("isGuideAddPet")
            toast("状态重置成功")
        }

        binding.settingResetPlanGuide.invoke {
            SPHelper.remove(TipOp.PLAN.tipKey)
            toast("状态重置成功")
        }

        // Like the rank and plan rows, removes the single key held by one TipOp entry.
        binding.settingResetAdoptClickGuide.invoke {
            SPHelper.remove(TipOp.ADOPT_CLOCK.tipKey)
            toast("状态重置成功")
        }

    }

    override fun initView() {

    }
}

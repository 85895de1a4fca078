/*
 * Shows four privacy switches, fills them from settings loaded through CommonViewModel, and sends
 * each change back to the server. The activity keeps its own copy of the loaded
 * SettingPushStatusBean. currentSwitch records which switch has a change in flight. A switch
 * listener sets currentSwitch and then edits the matching field of the shared bean before sending
 * the whole bean. The view model's replies decide what happens next: success clears currentSwitch,
 * while an error undoes that switch and its field.
 */
package com.zalreren.common.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.nightonke.jellytogglebutton.State
import com.zalreren.common.databinding.ActivitySetPrivacyBinding
import com.zalreren.common.entity.SettingPushStatusBean
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.common.vm.updateUserSetting
import com.zalreren.common.vm.loadUserSettings
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.util.ext.toast

/**
 * 用户隐私设置
 */
@Route(path = "/common/settingPrivacy")
class SettingPrivacyActivity : BaseActivity<ActivitySetPrivacyBinding, CommonViewModel>() {

    /**
     * Holds the settings last loaded and every change written by updateSetting that the server
     * did not reject; null until the first load arrives.
     */
    private var pushStatus: SettingPushStatusBean? = null
    /**
     * Index of the switch whose update is pending: 0 search by phone, 1 booking records, 2
     * evaluations, 3 phone model. It is -1 when no update is pending. updateSetting and the error
     * observer read it to choose which field to touch.
     */
    private var currentSwitch = -1

    override fun initView() {
        // The index must be set before updateSetting runs, because updateSetting reads it. LEFT
        // sends 0 and RIGHT sends 1. Any other state sends nothing.
        binding.searchPhoneSwitch.setOnStateChangeListener { _, state, _ ->
            currentSwitch = 0
            when (state) {
                State.LEFT -> updateSetting(0)
                State.RIGHT -> updateSetting(1)
                else -> {}
            }
        }
        binding.serverBookingSwitch.setOnStateChangeListener { _, state, _ ->
            currentSwitch = 1
            when (state) {
                State.LEFT -> updateSetting(0)
                State.RIGHT -> updateSetting(1)
                else -> {}
            }
        }
        binding.serverCommentSwitch.setOnStateChangeListener { _, state, _ ->
            currentSwitch = 2
            when (state) {
                State.LEFT -> updateSetting(0)
                State.RIGHT -> updateSetting(1)
                else -> {}
            }
        }

        binding.serverPhoneModeSwitch.setOnStateChangeListener { _, state, _ ->
            currentSwitch = 3
            when (state) {
                State.LEFT -> updateSetting(0)
                State.RIGHT -> updateSetting(1)
                else -> {}
            }
        }
    }

    /**
     * 更新用户隐私设置
     */
    private fun updateSetting(status: Int) {
        // If no settings have loaded yet, the tap sends nothing and currentSwitch stays set.
        pushStatus?.let {
            when (currentSwitch) {
                0 -> it.userSettingsPhoneAllowSearched = status
                1 -> it.userSettingsViewServiceRecords = status
                2 -> it.userSettingsViewServiceEvaluation = status
                3 -> it.userSettingsShowModel = status
            }
            // The whole bean is sent with all four fields. The bean is the same object this
            // activity holds, so the field edited above is what goes out.
            mViewModel.launch { mViewModel.updateUserSetting(it) }
        }
    }

    override fun initData() {
        mViewModel.loadUserSettings()
    }

    override fun startObserve() {
        mViewModel.run {
            // Inside run, pushStatus means the view model's LiveData, so the activity's field
            // needs the this@ qualifier to be assigned. The switches are shown checked only when a
            // field equals 1.
            pushStatus.observe(this@SettingPrivacyActivity, {
                binding.run {
                    this@SettingPrivacyActivity.pushStatus = it
                    searchPhoneSwitch.setCheckedImmediately(it.userSettingsPhoneAllowSearched == 1, false)
                    serverBookingSwitch.setCheckedImmediately(it.userSettingsViewServiceRecords == 1, false)
                    serverCommentSwitch.setCheckedImmediately(it.userSettingsViewServiceEvaluation == 1, false)
                    serverPhoneModeSwitch.setCheckedImmediately(it.userSettingsShowModel == 1, false)

                }
            })

            settingsMessage.observe(this@SettingPrivacyActivity, { })

            userSettingUpdated.observe(this@SettingPrivacyActivity, {
                // Clearing the index means a later error cannot undo a switch whose update already
                // succeeded.
                currentSwitch = -1
            })
            userSettingError.observe(this@SettingPrivacyActivity, {
                toast(it)
                // pushStatus already holds the value just sent. Checking against 0 turns the
                // switch back to where it was before the tap. For example, sending 0 sets it
                // checked again. The bean is then set back to the earlier value too.
                this@SettingPrivacyActivity.pushStatus?.let { push ->
                    binding.run {
                        // Example: with currentSwitch 1, the user turned booking records on and 1
                        // was sent. On error the field reads 1, so the switch is unchecked and the
                        // field goes back to 0. Index -1 matches no branch, so nothing changes.
                        when (currentSwitch) {
                            0 -> {
                                searchPhoneSwitch.setChecked(push.userSettingsPhoneAllowSearched == 0, false)
                                push.userSettingsPhoneAllowSearched = if (push.userSettingsPhoneAllowSearched == 0) 1 else 0
                            }
                            1 -> {
                                serverBookingSwitch.setChecked(push.userSettingsViewServiceRecords == 0, false)
                                push.userSettingsViewServiceRecords = if (push.userSettingsViewServiceRecords == 0) 1 else 0
                            }
                            2 -> {
                                serverCommentSwitch.setChecked(push.userSettingsViewServiceEvaluation == 0, false)
                                push.userSettingsViewServiceEvaluation = if (push.userSettingsViewServiceEvaluation == 0) 1 else 0
                            }
                            3 -> {
                                serverPhoneModeSwitch.setChecked(push.userSettingsShowModel == 0, false)
                                push.userSettingsShowModel = if (push.userSettingsShowModel == 0) 1 else 0
                            }
                        }
                        // The index is reset here so the next tap starts clean.
                        currentSwitch = -1
                    }
                }
            })
        }
    }

    /**
     * Tells the base class which view model type to create for mViewModel.
     */
    override fun providerVMClass(): Class<CommonViewModel> = CommonViewModel::class.java

}

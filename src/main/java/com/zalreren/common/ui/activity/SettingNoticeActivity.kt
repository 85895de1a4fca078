/*
 * Notification settings screen with six toggle switches, each tied to one 0/1 field of a
 * SettingPushStatusBean. initData asks CommonViewModel to load the settings, and the pushStatus
 * observer stores the bean and sets every switch without animation. Moving a switch stores its
 * index in switchIndex, writes the new value into the shared bean and sends the whole bean to the
 * view model. A success signal clears switchIndex. An error signal shows a toast, flips the
 * recorded switch back and reverts its field, so only the most recent change can be rolled back.
 */
package com.zalreren.common.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.nightonke.jellytogglebutton.JellyToggleButton
import com.nightonke.jellytogglebutton.State
import com.zalreren.common.databinding.ActivitySetNoticeBinding
import com.zalreren.common.entity.SettingPushStatusBean
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.common.vm.updateUserSetting
import com.zalreren.common.vm.loadUserSettings
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.util.ext.toast

@Route(path = "/common/settingNotice")
class SettingNoticeActivity : BaseActivity<ActivitySetNoticeBinding, CommonViewModel>() {

    /**
     * Last bean loaded by the view model, edited in place by both the toggle listeners and the
     * error rollback, so each update sends this edited copy.
     */
    private var pushStatus: SettingPushStatusBean? = null
    /**
     * Index 0 to 5 of the switch whose change is pending, or -1 when none is; listeners set it
     * before calling updateUserSetting.
     */
    private var switchIndex = -1

    /**
     * Drops the change with no request if settings have not loaded yet. Example: commentSwitch
     * moved to RIGHT gives index 2 and status 1, so userSettingsReceiveComment becomes 1 and the
     * full bean is sent.
     */
    private fun updateUserSetting(status: Int) {
        val data = pushStatus ?: return
        when (switchIndex) {
            0 -> data.userSettingsReceiveUpvote = status
            1 -> data.userSettingsReceiveFavorite = status
            2 -> data.userSettingsReceiveComment = status
            3 -> data.userSettingsReceiveReply = status
            4 -> data.userSettingsReceiveFollow = status
            5 -> data.userSettingsReceiveTweet = status
        }
        mViewModel.launch { mViewModel.updateUserSetting(data) }
    }

    /**
     * Animated variant used only by the error rollback, while the load path uses the immediate
     * variant below.
     */
    private fun setSwitchChecked(switch: JellyToggleButton, isChecked: Boolean) {
        switch.setChecked(isChecked, false)
    }


    private fun setSwitchCheckedImmediately(switch: JellyToggleButton, isChecked: Boolean) {
        switch.setCheckedImmediately(isChecked, false)
    }

    private fun initSwitchListeners() {
        // LEFT maps to 0 (off) and RIGHT to 1 (on). Other states send nothing but still overwrite
        // switchIndex, because it is set before the state is checked.
        binding.praiseSwitch.setOnStateChangeListener { _, state, _ ->
            switchIndex = 0
            when (state) {
                State.LEFT -> updateUserSetting(0)
                State.RIGHT -> updateUserSetting(1)
                else -> {}
            }
        }

        binding.collectSwitch.setOnStateChangeListener { _, state, _ ->
            switchIndex = 1
            when (state) {
                State.LEFT -> updateUserSetting(0)
                State.RIGHT -> updateUserSetting(1)
                else -> {}
            }
        }

        binding.commentSwitch.setOnStateChangeListener { _, state, _ ->
            switchIndex = 2
            when (state) {
                State.LEFT -> updateUserSetting(0)
                State.RIGHT -> updateUserSetting(1)
                else -> {}
            }
        }

        binding.replySwitch.setOnStateChangeListener { _, state, _ ->
            switchIndex = 3
            when (state) {
                State.LEFT -> updateUserSetting(0)
                State.RIGHT -> updateUserSetting(1)
                else -> {}
            }
        }

        binding.attentionSwitch.setOnStateChangeListener { _, state, _ ->
            switchIndex = 4
            when (state) {
                State.LEFT -> updateUserSetting(0)
                State.RIGHT -> updateUserSetting(1)
                else -> {}
            }
        }

        binding.attentionPersonSwitch.setOnStateChangeListener { _, state, _ ->
            switchIndex = 5
            when (state) {
                State.LEFT -> updateUserSetting(0)
                State.RIGHT -> updateUserSetting(1)
                else -> {}
            }
        }
    }

    override fun initView() {
        initSwitchListeners()
    }

    override fun startObserve() {
        // Each emission replaces the stored bean, and every switch is checked only when its field
        // equals 1.
        mViewModel.pushStatus.observe(this) { data ->
            pushStatus = data

            setSwitchCheckedImmediately(binding.praiseSwitch, data.userSettingsReceiveUpvote == 1)
            setSwitchCheckedImmediately(binding.collectSwitch, data.userSettingsReceiveFavorite == 1)
            setSwitchCheckedImmediately(binding.commentSwitch, data.userSettingsReceiveComment == 1)
            setSwitchCheckedImmediately(binding.replySwitch, data.userSettingsReceiveReply == 1)

            setSwitchCheckedImmediately(
                binding.attentionSwitch, data.userSettingsReceiveFollow == 1
            )

            setSwitchCheckedImmediately(
                binding.attentionPersonSwitch, data.userSettingsReceiveTweet == 1
            )
        }

        // Observed with an empty body, so settings messages have no visible effect on this screen.
        mViewModel.settingsMessage.observe(this) {

        }

        mViewModel.userSettingUpdated.observe(this) {
            // Clearing the index here keeps a later userSettingError emission from flipping a switch
            // that was already accepted.
            switchIndex = -1
        }


        // Update failed: show the message and flip the changed switch back
        mViewModel.userSettingError.observe(this) {
            toast(it)

            // With no loaded bean, only the toast appears and switchIndex keeps its value.
            val data = pushStatus ?: return@observe
            when (switchIndex) {
                // Sets the switch to the opposite of the value just written, then flips the field
                // with 1 - x. Example: comment turned on gives field 1; rollback unchecks the
                // switch (1 == 0 is false), and the field becomes 0.
                0 -> {
                    setSwitchChecked(binding.praiseSwitch, data.userSettingsReceiveUpvote == 0)
                    data.userSettingsReceiveUpvote = 1 - data.userSettingsReceiveUpvote
                }
                1 -> {
                    setSwitchChecked(
                        binding.collectSwitch, data.userSettingsReceiveFavorite == 0
                    )
                    data.userSettingsReceiveFavorite = 1 - data.userSettingsReceiveFavorite
                }

                2 -> {
                    setSwitchChecked(
                        binding.commentSwitch, data.userSettingsReceiveComment == 0
                    )
                    data.userSettingsReceiveComment = 1 - data.userSettingsReceiveComment
                }

                3 -> {
                    setSwitchChecked(
                        binding.replySwitch, data.userSettingsReceiveReply == 0
                    )
                    data.userSettingsReceiveReply = 1 - data.userSettingsReceiveReply
                }

                4 -> {
                    setSwitchChecked(
                        binding.attentionSwitch, data.userSettingsReceiveFollow == 0
                    )
                    data.userSettingsReceiveFollow = 1 - data.userSettingsReceiveFollow
                }

                5 -> {
                    setSwitchChecked(
                        binding.attentionPersonSwitch, data.userSettingsReceiveTweet == 0
                    )
                    data.userSettingsReceiveTweet = 1 - data.userSettingsReceiveTweet
                }

            }

            // Clears the index so a later error cannot revert the same switch a second time.
            switchIndex = -1
        }
    }

    override fun initData() {
        // Results arrive only through the pushStatus observer registered in startObserve.
        mViewModel.loadUserSettings()
    }

    override fun providerVMClass() = CommonViewModel::class.java
}

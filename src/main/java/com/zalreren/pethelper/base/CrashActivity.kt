/*
 * Serves as the error screen started with a CustomActivityOnCrash intent. It styles the status bar
 * itself and reads the crash config from the intent. It then wires two buttons: one restarts the
 * app with that config, and the other opens a CrashDialog showing the crash detail text.
 */
package com.zalreren.pethelper.base

import cat.ereza.customactivityoncrash.CustomActivityOnCrash
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.zalreren.base.R
import com.zalreren.base.databinding.ActivityCrashBinding
import com.zalreren.pethelper.util.ext.getCrashDetailMessage
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.view.popWindow.CrashDialog

class CrashActivity : BaseNormalActivity<ActivityCrashBinding>() {

    override fun initView() {
        ImmersionBar.with(this, false)
            .apply {
                fitsSystemWindows(true)
                statusBarColor(R.color.bg_default)
                statusBarDarkFont(true, 0.2f)
                keyboardEnable(true)
                init()
            }
        val config = CustomActivityOnCrash.getConfigFromIntent(intent)

        // Without a config there is nothing to pass to restartApplication, so the screen closes at
        // once.
        if (config == null) {
            finish()
            return
        }

        // The detail text is built once here and is reused by every dialog opened below.
        val crashMessage = getCrashDetailMessage(this, intent)

        binding.crashRestart.invoke {
            CustomActivityOnCrash.restartApplication(this, config)
        }

        binding.crashDetail.invoke {
            // Each tap builds a new popup, and isDestroyOnDismiss has it destroyed when dismissed.
            val dialog: BasePopupView =
                XPopup.Builder(this).isDestroyOnDismiss(true).hasShadowBg(true)
                    .asCustom(
                        CrashDialog(this, crashMessage)
                    )
            dialog.show()
        }
    }

    /**
     * Returns false because initView sets up ImmersionBar directly with its own colours.
     */
    override fun useImmersionBar(): Boolean = false
}

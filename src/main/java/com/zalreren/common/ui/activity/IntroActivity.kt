/*
 * Runs a five-slide onboarding screen built on AppIntro, with custom slide layouts, a parallax
 * page transition and controls in the primary color. Whether the user taps done or skip, the
 * screen opens the main route and closes itself.
 */
package com.zalreren.common.ui.activity

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.github.appintro.AppIntro
import com.github.appintro.AppIntroCustomLayoutFragment
import com.github.appintro.AppIntroPageTransformerType
import com.gyf.immersionbar.ImmersionBar
import com.zalreren.common.R
import com.zalreren.pethelper.util.ext.getCol

@Route(path = "/common/intro")
class IntroActivity : AppIntro() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 强制竖屏
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // 设置顶部沉浸
        ImmersionBar
            .with(this, false)
            .apply {
                // Makes the status bar transparent so slide layouts draw beneath it; init()
                // applies the configured settings.
                transparentStatusBar()
                init()
            }

        // 依赖注入
        ARouter.getInstance().inject(this)

        // 设置引导页
        addSlide(AppIntroCustomLayoutFragment.newInstance(R.layout.layout_intro_1))
        addSlide(AppIntroCustomLayoutFragment.newInstance(R.layout.layout_intro_2))
        addSlide(AppIntroCustomLayoutFragment.newInstance(R.layout.layout_intro_3))
        addSlide(AppIntroCustomLayoutFragment.newInstance(R.layout.layout_intro_4))
        addSlide(AppIntroCustomLayoutFragment.newInstance(R.layout.layout_intro_5))

        // 设置动画
        setTransformer(AppIntroPageTransformerType.Parallax())

        // 设置指示器
        setProgressIndicator()

        // 设置箭头颜色
        setNextArrowColor(getCol(R.color.colorPrimary))
        setColorDoneText(getCol(R.color.colorPrimary))
        setColorSkipButton(getCol(R.color.colorPrimary))
        // The selected dot uses the primary color, and the others use a translucent white.
        setIndicatorColor(
            selectedIndicatorColor = getCol(R.color.colorPrimary),
            unselectedIndicatorColor = getCol(R.color.transparent30_white)
        )
    }

    override fun onDonePressed(currentFragment: Fragment?) {
        super.onDonePressed(currentFragment)
        // Opens the main screen, then finish() removes this activity so Back does not return to
        // the intro.
        ARouter.getInstance().build("/app/main").navigation()
        finish()
    }

    override fun onSkipPressed(currentFragment: Fragment?) {
        super.onSkipPressed(currentFragment)
        // Skip leads to the same place as done, so the main screen is reached even if some slides
        // were not viewed.
        ARouter.getInstance().build("/app/main").navigation()
        finish()
    }

}

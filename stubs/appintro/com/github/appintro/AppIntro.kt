// Stand-in for AppIntro (com.github.appintro): an intro activity paging through its slides, with
// skip, next and done buttons and a page indicator.
package com.github.appintro

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

open class AppIntro : AppCompatActivity() {
    private val slides = mutableListOf<Fragment>()
    private lateinit var pager: ViewPager
    private lateinit var skipButton: TextView
    private lateinit var nextButton: TextView
    private lateinit var doneButton: TextView
    private lateinit var indicator: TextView
    private var progressIndicator = false
    private var selectedIndicatorColor = Color.WHITE
    private var unselectedIndicatorColor = Color.GRAY

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = FrameLayout(this)
        pager = ViewPager(this).apply { id = View.generateViewId() }
        root.addView(pager, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val bar = LinearLayout(this).apply { gravity = Gravity.CENTER_VERTICAL }
        val pad = (16 * resources.displayMetrics.density).toInt()
        skipButton = TextView(this).apply { text = "跳过"; setPadding(pad, pad, pad, pad) }
        indicator = TextView(this).apply { gravity = Gravity.CENTER }
        nextButton = TextView(this).apply { text = "→"; setPadding(pad, pad, pad, pad) }
        doneButton = TextView(this).apply { text = "完成"; setPadding(pad, pad, pad, pad); visibility = View.GONE }
        bar.addView(skipButton)
        bar.addView(indicator, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        bar.addView(nextButton)
        bar.addView(doneButton)
        root.addView(bar, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        setContentView(root)
        pager.adapter = object : FragmentStatePagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = slides.size
            override fun getItem(position: Int) = slides[position]
        }
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = updateBar()
        })
        skipButton.setOnClickListener { onSkipPressed(currentSlide()) }
        nextButton.setOnClickListener { pager.currentItem = pager.currentItem + 1 }
        doneButton.setOnClickListener { onDonePressed(currentSlide()) }
        updateBar()
    }

    private fun currentSlide(): Fragment? = slides.getOrNull(pager.currentItem)

    private fun updateBar() {
        val last = pager.currentItem >= slides.size - 1
        nextButton.visibility = if (last) View.GONE else View.VISIBLE
        doneButton.visibility = if (last) View.VISIBLE else View.GONE
        indicator.text = if (slides.isEmpty()) "" else if (progressIndicator) {
            "${pager.currentItem + 1}/${slides.size}"
        } else {
            (slides.indices).joinToString(" ") { if (it == pager.currentItem) "●" else "○" }
        }
        // Every dot is drawn in the selected colour. The unselected colour is stored but never
        // applied, while the library draws the other dots in it.
        indicator.setTextColor(selectedIndicatorColor)
    }

    fun addSlide(fragment: Fragment) {
        slides.add(fragment)
        pager.adapter?.notifyDataSetChanged()
        updateBar()
    }

    fun setTransformer(appIntroTransformer: AppIntroPageTransformerType) {
        // Only Parallax and Fade change the pages. Flow, Depth, Zoom and SlideOver leave them
        // untouched here, whereas the library animates each one.
        pager.setPageTransformer(true) { page, position ->
            when (appIntroTransformer) {
                is AppIntroPageTransformerType.Parallax -> if (page is ViewGroup) {
                    for (i in 0 until page.childCount) {
                        // Every child view moves by the image factor alone. The library moves the
                        // title, image and description views separately, each by its own factor.
                        page.getChildAt(i).translationX = -position * page.width *
                            appIntroTransformer.imageParallaxFactor.toFloat() / 2f
                    }
                }
                AppIntroPageTransformerType.Fade -> page.alpha = 1f - Math.abs(position)
                else -> Unit
            }
        }
    }

    /** Shows the page as "n/total" instead of dots. */
    fun setProgressIndicator() {
        progressIndicator = true
        updateBar()
    }

    fun setNextArrowColor(color: Int) = nextButton.setTextColor(color)

    fun setColorDoneText(color: Int) = doneButton.setTextColor(color)

    fun setColorSkipButton(color: Int) = skipButton.setTextColor(color)

    fun setIndicatorColor(selectedIndicatorColor: Int, unselectedIndicatorColor: Int) {
        this.selectedIndicatorColor = selectedIndicatorColor
        this.unselectedIndicatorColor = unselectedIndicatorColor
        updateBar()
    }

    protected open fun onDonePressed(currentFragment: Fragment?) {}

    protected open fun onSkipPressed(currentFragment: Fragment?) {}
}

/*
 * Builds the title row of a MagicIndicator CommonNavigator for a ViewPager2, with no indicator
 * line because getIndicator returns null. Each title's selection callbacks switch it between 18sp
 * bold and 15sp regular, on top of the colour swap the super calls make between normalColor and
 * selectedColor. Clicking a title sets vp2.currentItem to its index.
 */
package com.zalreren.pethelper.view.tab.adapter

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue

import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2

import com.zalreren.base.R
import com.zalreren.pethelper.util.ext.invoke

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * @Desc:选中放大加粗的tab，无指示线
 */
class ScaleTransBoldAdapter(private val vp2: ViewPager2, private val titles: List<String>) :
    CommonNavigatorAdapter() {

    override fun getCount(): Int {
        return titles.size
    }

    override fun getIndicator(context: Context): IPagerIndicator? {
        return null
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        return object : SimplePagerTitleView(context) {
            override fun onSelected(index: Int, totalCount: Int) {
                super.onSelected(index, totalCount)
                // Size and weight change together, and onDeselected must undo both, or a title
                // would stay enlarged after it loses selection.
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                typeface = Typeface.DEFAULT_BOLD
            }

            override fun onDeselected(index: Int, totalCount: Int) {
                super.onDeselected(index, totalCount)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                typeface = Typeface.DEFAULT
            }
        }.apply {
            text = titles[index]
            normalColor = ContextCompat.getColor(context, R.color.primary_text)
            selectedColor = ContextCompat.getColor(context, R.color.title_text)
            // Starts at the deselected size of 15sp, so every title has the unselected look until
            // the navigator reports a selection.
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            invoke {
                vp2.currentItem = index
            }
        }
    }
}

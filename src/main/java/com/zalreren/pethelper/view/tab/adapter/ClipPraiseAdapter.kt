/*
 * Builds tabs from PraiseTabEntity items, each tab a custom layout with a title, a content line
 * and an optional icon, plus an underline indicator. getTitleView inflates the layout per index,
 * fills it from the entity and installs a listener that recolours both texts when the tab is
 * selected or deselected; tapping moves the ViewPager2 to that index. refreshTitles swaps the
 * entity list and asks the navigator to rebuild, so count and indices stay consistent.
 */
package com.zalreren.pethelper.view.tab.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2

import com.zalreren.base.R
import com.zalreren.pethelper.entity.PraiseTabEntity
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.ext.getCol
import com.zalreren.pethelper.util.ext.getDp2px
import com.zalreren.pethelper.util.ext.getSp2px
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.visible

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

/**
 * @Desc:自定义布局的tab
 */
class ClipPraiseAdapter(private val context: Context, private val vp2: ViewPager2, private var praiseTabEntities: List<PraiseTabEntity>) :
    CommonNavigatorAdapter() {

    /**
     * Only the indicator uses this helper; the title listener goes through the imported
     * Context.getCol extension instead.
     */
    private fun getCol(@ColorRes colorId: Int) = ContextCompat.getColor(context, colorId)

    override fun getCount(): Int {
        return praiseTabEntities.size
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        return LinePagerIndicator(context).apply {
            mode = LinePagerIndicator.MODE_WRAP_CONTENT
            lineHeight = getDp2px(2).toFloat()
            lineWidth = getDp2px(10).toFloat()
            roundRadius = getDp2px(2).toFloat()
            startInterpolator = AccelerateInterpolator()
            endInterpolator = DecelerateInterpolator(2f)
            setColors(getCol(R.color.colorPrimary))
        }
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val commonPagerTitleView = CommonPagerTitleView(context)

        // load custom layout
        val customLayout = LayoutInflater.from(context).inflate(R.layout.item_custom_praise, null)
        // The three views are found once and captured by the listener below, so each tab's
        // listener recolours only its own layout.
        val praiseTitleTv = customLayout.findViewById<TextView>(R.id.praiseTitleTv)
        val titleIv = customLayout.findViewById<ImageView>(R.id.praiseTitleIv)
        val praiseContentTv = customLayout.findViewById<TextView>(R.id.praiseContentTv)

        commonPagerTitleView.setContentView(customLayout)

        praiseTitleTv.text = praiseTabEntities[index].title
        praiseContentTv.text = praiseTabEntities[index].content
        // An imageResource of -1 hides the icon; any other value makes it visible and hands the
        // resource to ImageLoader.
        if (praiseTabEntities[index].imageResource != -1) {
            titleIv.visible()
            ImageLoader.load(context, praiseTabEntities[index].imageResource, titleIv)
        } else {
            titleIv.gone()
        }



        // Colours change only on selection and deselection, so the text jumps between primary_text
        // and colorPrimary; with onEnter and onLeave empty, scroll progress has no effect on the
        // text.
        commonPagerTitleView.onPagerTitleChangeListener = object : CommonPagerTitleView.OnPagerTitleChangeListener {
            override fun onSelected(index: Int, totalCount: Int) {
                // context here is getTitleView's parameter, which shadows the adapter's field.
                praiseTitleTv.setTextColor(context.getCol(R.color.colorPrimary))
                praiseContentTv.setTextColor(context.getCol(R.color.colorPrimary))
            }

            override fun onDeselected(index: Int, totalCount: Int) {
                praiseTitleTv.setTextColor(context.getCol(R.color.primary_text))
                praiseContentTv.setTextColor(context.getCol(R.color.primary_text))
            }

            override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {

            }

            override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {

            }
        }

        commonPagerTitleView.invoke {
            vp2.currentItem = index
        }

        return commonPagerTitleView
    }

    fun refreshTitles(praiseTabEntities: List<PraiseTabEntity>) {
        // The new list is in place before notifying because the rebuild calls getCount and
        // getTitleView against it.
        this.praiseTabEntities = praiseTabEntities
        notifyDataSetChanged()
    }


}

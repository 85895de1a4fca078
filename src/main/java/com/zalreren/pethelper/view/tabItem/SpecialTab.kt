/*
 * A BaseTabItem that inflates special_tab into itself and shows either the default or the checked
 * icon and title colour. initialize, both colour setters and setChecked each store their value and
 * then call refresh. They can therefore run in any order, and the view shows the latest
 * combination. The two message methods set the badge directly.
 */
package com.zalreren.pethelper.view.tabItem

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.zalreren.base.databinding.SpecialTabBinding
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem

/**
 * A bottom tab of the main screen (special_tab): an icon above a title, and a red unread mark.
 * The checked tab shows its selected icon and checked text colour.
 */
class SpecialTab(context: Context) : BaseTabItem(context) {

    private val binding = SpecialTabBinding.inflate(LayoutInflater.from(context), this, true)

    private var defaultDrawable = 0
    private var checkedDrawable = 0
    /**
     * Both colours start equal, so checked and unchecked titles look alike until one of the colour
     * setters is called.
     */
    private var defaultTextColor = 0x56000000
    private var checkedTextColor = 0x56000000
    private var checked = false

    fun initialize(@DrawableRes drawableRes: Int, @DrawableRes checkedDrawableRes: Int, title: String) {
        defaultDrawable = drawableRes
        checkedDrawable = checkedDrawableRes
        binding.title.text = title
        refresh()
    }

    fun setTextDefaultColor(@ColorInt color: Int) {
        defaultTextColor = color
        refresh()
    }

    fun setTextCheckedColor(@ColorInt color: Int) {
        checkedTextColor = color
        refresh()
    }

    override fun setChecked(checked: Boolean) {
        this.checked = checked
        refresh()
    }

    override fun setMessageNumber(number: Int) {
        binding.mesRed.visibility = if (number > 0) View.VISIBLE else View.GONE
        // Above 99 the badge reads "99+": 150 gives "99+" and 7 gives "7". At 0 or below the text
        // is still set, but the badge is gone.
        binding.mesRed.text = if (number > 99) "99+" else number.toString()
    }

    override fun setHasMessage(hasMessage: Boolean) {
        binding.mesRed.text = ""
        binding.mesRed.visibility = if (hasMessage) View.VISIBLE else View.GONE
    }

    override fun getTitle(): String = binding.title.text.toString()

    private fun refresh() {
        val drawable = if (checked) checkedDrawable else defaultDrawable
        // A zero resource means none was given, so the icon keeps what it showed before; checked
        // with no checked drawable leaves the earlier icon in place.
        if (drawable != 0) binding.icon.setImageResource(drawable)
        binding.title.setTextColor(if (checked) checkedTextColor else defaultTextColor)
    }
}

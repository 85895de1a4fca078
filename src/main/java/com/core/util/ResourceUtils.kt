/*
 * Wraps Android resource lookups (string arrays, colors, dimensions, drawables, plain and
 * formatted strings) behind static calls that default to the application context from
 * AppContextHolder, so callers without a Context can still read resources. Each method forwards to
 * Resources or ContextCompat with an optional context override, and JvmStatic with JvmOverloads
 * lets Java callers leave out the trailing context argument.
 */
package com.core.util

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.annotation.ArrayRes
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import com.core.AppContextHolder

/**
 * 资源访问工具
 */
object ResourceUtils {

	/**
	 * 获取string下的array
	 */
	@JvmStatic
	@JvmOverloads
	fun getStringArray(@ArrayRes resID: Int, context: Context = AppContextHolder.requireApplication()): Array<String> {
		return context.resources.getStringArray(resID)
	}

	/**
	 * 获取colors下color的值
	 */
	@JvmStatic
	@JvmOverloads
	fun getColor(@ColorRes resId: Int, context: Context = AppContextHolder.requireApplication()): Int {
		// ContextCompat resolves the color through the given context, so the context passed in
		// decides which resources the value comes from.
		return ContextCompat.getColor(context, resId)
	}

	/**
	 * 获取dimens下dimens的值
	 */
	@JvmStatic
	@JvmOverloads
	fun getDimension(@DimenRes resID: Int, context: Context = AppContextHolder.requireApplication()): Int {
		// getDimension yields a float pixel value and toInt truncates toward zero, so 12.75px
		// becomes 12 rather than 13.
		return context.resources.getDimension(resID).toInt()
	}

	/**
	 * 获取drawable下的Drawable
	 */
	@JvmStatic
	@JvmOverloads
	fun getDrawable(@DrawableRes resID: Int, context: Context = AppContextHolder.requireApplication()): Drawable? {
		// ContextCompat can return null here, which is why the result type is nullable.
		return ContextCompat.getDrawable(context, resID)
	}

	/**
	 * 获取String的带占位符的值
	 */
	@JvmStatic
	@JvmOverloads
	fun getFormattedString(@StringRes resID: Int, num: Int, context: Context = AppContextHolder.requireApplication()): String {
		// num fills the string's format placeholder, e.g. a "%1$d items" resource with 3 gives "3
		// items".
		return context.resources.getString(resID, num)
	}

	/**
	 * 获取String里面的值
	 */
	@JvmStatic
	@JvmOverloads
	fun getString(@StringRes resID: Int, context: Context = AppContextHolder.requireApplication()): String {
		return context.resources.getString(resID)
	}

	/**
	 * 获取String的带占位符的值
	 */
	@JvmStatic
	@JvmOverloads
	fun getFormattedString(@StringRes resID: Int, strings: String?, context: Context = AppContextHolder.requireApplication()): String {
		return context.resources.getString(resID, strings)
	}

	/**
	 * 获取String的带占位符的值
	 */
	@JvmStatic
	@JvmOverloads
	fun getFormattedString(@StringRes resID: Int, one: String?, two: String?, three: String?, context: Context = AppContextHolder.requireApplication()): String {
		// The three values fill %1$s, %2$s and %3$s in order, and a null argument is formatted as
		// the text "null".
		return context.resources.getString(resID, one, two, three)
	}

	/**
	 * 获取String的带占位符的值
	 */
	@JvmStatic
	@JvmOverloads
	fun getFormattedString(@StringRes resID: Int, vararg content: Any, context: Context = AppContextHolder.requireApplication()): String {
		// The spread passes each element as its own format argument; because context follows the
		// vararg, a Kotlin caller must name context, or a Context given by position would be taken
		// as one more format argument.
		return context.resources.getString(resID, *content)
	}

}

/*
 * Top-level helpers for screen size, dp/sp conversion, short number display, click throttling,
 * logging and hashing. The conversions read display metrics from PetApplication.mContext rather
 * than from a passed Context. Several helpers exist both as a plain function and as an extension
 * that forward to each other; @JvmName gives the Java-side copies distinct names.
 */
package com.zalreren.pethelper.util.ext

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.util.TypedValue
import android.view.View

import androidx.annotation.ColorRes

import com.jakewharton.rxbinding4.view.clicks
import com.zalreren.pethelper.app.PetApplication
import com.zalreren.pethelper.util.NetworkUtil

import io.reactivex.rxjava3.core.Observable

import java.security.MessageDigest
import java.util.concurrent.TimeUnit

/** 屏幕宽度（px），同 getScreenWidth() */
val screenWidth: Int
    get() = getScreenWidth()

/** 屏幕高度（px），同 getScreenHeight() */
val screenHeight: Int
    get() = getScreenHeight()

/** 同 getApplication() */
val application: Application
    get() = getApplication()

/** View 截图，同 getBitmap() */
val View.bitmap: Bitmap
    get() = getBitmap()

/** 防暴力点击：500 毫秒内只取第一次点击 */
fun View.clicksThrottleFirst(): Observable<Unit> = clicks().throttleFirst(500L, TimeUnit.MILLISECONDS)

/** 是否网络图片（http/https 地址） */
fun String.judgeNetImage(): Boolean = startsWith("http://", true) || startsWith("https://", true)

/**
 * On the JVM the String extension and this function would both compile to judgeNetImage(String);
 * the JvmName keeps them apart.
 */
@JvmName("judgeNetImageOf")
fun judgeNetImage(path: String): Boolean = path.judgeNetImage()

fun isNetworkAvailable(): Boolean = NetworkUtil.isNetworkAvailable(PetApplication.mContext)

/**
 * The result follows the current density and, for sp, also the user's font scale.
 */
fun getDp2px(dp: Int): Float = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), PetApplication.mContext.resources.displayMetrics
)

fun getSp2px(sp: Int): Float = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), PetApplication.mContext.resources.displayMetrics
)

@JvmName("getDp2pxOf")
fun Int.getDp2px(): Float = getDp2px(this)

/**
 * toInt truncates, so 3 dp at density 2.75 is 8.25 and becomes 8.
 */
fun Int.getDp2pxToInt(): Int = getDp2px(this).toInt()

@JvmName("getSp2pxOf")
fun Int.getSp2px(): Float = getSp2px(this)

fun Int.getSp2pxToInt(): Int = getSp2px(this).toInt()

/** 万以上显示为 "1.2w"，如 12345 → "1.2w" */
fun dealNum(num: Long): String = if (num < 10000) num.toString() else String.format("%.1fw", num / 10000.0)

/**
 * Widened to Long and formatted there. %.1f rounds, so 19999 shows as "2.0w", and the decimal
 * separator follows the default locale.
 */
fun dealNum(num: Int): String = dealNum(num.toLong())

fun dealNum(num: String?): String = dealNum(num.changeLong())

/**
 * The three dealNumOf extensions may share a JVM name because their receivers differ (long, int,
 * String), so the Java signatures differ too.
 */
@JvmName("dealNumOf")
fun Long.dealNum(): String = dealNum(this)

@JvmName("dealNumOf")
fun Int.dealNum(): String = dealNum(this)

@JvmName("dealNumOf")
fun String?.dealNum(): String = dealNum(this)

/** 函数写法，与 context.getCol(colorRes) 相同 */
@JvmName("getColOf")
fun getCol(context: Context, @ColorRes colorRes: Int): Int = context.getCol(colorRes)

/** 函数写法，与 dp.getDp2pxToInt() 相同 */
@JvmName("getDp2pxToIntOf")
fun getDp2pxToInt(dp: Int): Int = dp.getDp2pxToInt()

/**
 * Forwards to log with the app's default tag.
 */
fun logi(message: Any, tag: String = "PetHelper") {
    log(message, tag)
}

/**
 * Hashes the string's UTF-8 bytes.
 */
fun String.md5(): String = hash(Hash.MD5)

fun String.sha256(): String = hash(Hash.SHA256)

/** 小写十六进制摘要 */
private fun String.hash(type: Hash): String {
    val algorithm = when (type) {
        Hash.MD5 -> "MD5"
        Hash.SHA1 -> "SHA-1"
        Hash.SHA224 -> "SHA-224"
        Hash.SHA256 -> "SHA-256"
        Hash.SHA384 -> "SHA-384"
        Hash.SHA512 -> "SHA-512"
    }
    // Each byte becomes two hex digits with the leading zero kept, so MD5 gives 32 characters and
    // SHA-256 gives 64.
    return MessageDigest.getInstance(algorithm).digest(toByteArray())
        .joinToString("") { "%02x".format(it) }
}

/*
 * Top-level helpers used across the app: Moshi JSON conversion, forgiving string-to-number
 * parsing, image-URL handling, MagicIndicator tab bars bound to ViewPager or ViewPager2 pages,
 * sized and bold SpannableString builders, input-format regexes, and app, package and device
 * queries. The number converters all rely on the file's own isNullOrBlank, so null, empty and
 * whitespace-only input gives zero rather than an exception. Each tab initialiser sets the pager
 * adapter first, then the navigator, then binds the indicator to the pager, and only then sets the
 * starting page, offscreen limit and selection listener. The app and package queries go through
 * getApplication(), so they need PetApplication.mContext to be an Application before they are
 * called.
 */
package com.zalreren.pethelper.util.ext

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.text.Spanned
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.content.pm.PackageInfoCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2

import cat.ereza.customactivityoncrash.CustomActivityOnCrash

import com.hjq.toast.ToastUtils
import com.squareup.moshi.Types
import com.zalreren.pethelper.app.PetApplication
import com.zalreren.pethelper.op.GoodsPayTypeOp
import com.zalreren.pethelper.pay.wxpay.WXPayInfo
import com.zalreren.pethelper.util.ImageUtil
import com.zalreren.pethelper.util.MoneyUtil
import com.zalreren.pethelper.util.MoshiUtil
import com.zalreren.pethelper.view.tab.adapter.ClipAdapter
import com.zalreren.pethelper.view.tab.adapter.ClipRankAdapter
import com.zalreren.pethelper.view.tab.adapter.ClipVpAdapter
import com.zalreren.pethelper.view.tab.adapter.ScaleTransBoldAdapter
import com.zalreren.pethelper.view.viewPager.ChildFragmentLazyStateAdapter
import com.zalreren.pethelper.view.viewPager.FragmentLazyStateAdapter
import com.zalreren.pethelper.view.viewPager.FragmentLazyStatePageAdapter
import com.zalreren.pethelper.view.viewPager.ViewPager2Helper

import io.reactivex.rxjava3.annotations.NonNull

import java.math.BigDecimal
import java.net.URLDecoder
import java.net.URLEncoder
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern
import java.util.zip.ZipFile

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper

/**
 * Serialises through Moshi's adapter for Any and falls back to an empty string if that adapter
 * gives null.
 */
fun Any.toJson() = MoshiUtil.moshiBuild.adapter(Any::class.java).toJson(this) ?: ""

// json转对象
inline fun <reified T> String.fromJson(): T? {
    // T::class.java drops type arguments, so this suits plain classes only; use listFromJson or
    // mapFromJson for generic containers.
    return MoshiUtil.moshiBuild.adapter(T::class.java).fromJson(this)
}

// json转列表
inline fun <reified T> String.listFromJson(): MutableList<T> {
    // Builds the full List<T> type so Moshi decodes each element as T; a null result, such as the
    // JSON literal null, becomes an empty mutable list.
    val type = Types.newParameterizedType(List::class.java, T::class.java)
    return MoshiUtil.fromJson<MutableList<T>>(this, type) ?: mutableListOf()
}

// json转map
inline fun <reified K, reified V> String.mapFromJson(): MutableMap<K, V> {
    // Builds Map<K, V> so both keys and values are typed; a null decode result gives an empty
    // mutable map.
    val type = Types.newParameterizedType(MutableMap::class.java, K::class.java, V::class.java)
    return MoshiUtil.fromJson<MutableMap<K, V>>(this, type) ?: mutableMapOf()
}

/**
 * True for null, empty or whitespace-only text; the isEmpty check adds nothing beyond isBlank.
 */
fun String?.isNullOrBlank() = this == null || this.isBlank() || this.isEmpty()

// 隐藏手机号中间四位
fun String?.hindPhoneNumber(): String = (this ?: "").replace("(\\d{3})\\d{4}(\\d{4})".toRegex(), "$1****$2")

/**
 * Runs f when the receiver is non-null and t otherwise, so both branches must return the same
 * type, e.g. name.notNull({ name }, { "none" }).
 */
@Suppress("UNCHECKED_CAST")
inline fun <T> Any?.notNull(f: () -> T, t: () -> T): T {
    return if (this != null) f() else t()
}

// URL 编码/解码
fun encodeImgUrl(imgUrl: String): String = URLEncoder.encode(imgUrl, "utf-8") ?: ""
fun decodeImgUrl(imgUrl: String): String = URLDecoder.decode(imgUrl, "utf-8") ?: ""

// 扩展写法，与 decodeImgUrl(imgUrl) 相同
@JvmName("decodeImgUrlExt")
fun String.decodeImgUrl(): String = decodeImgUrl(this)

// 图片地址拼接宽高参数
fun dealImageWH(imgUrl: String, width: Int, height: Int) = "$imgUrl?w=${width}&h=${height}"

/**
 * A null date leaves the Calendar at the current time instead of throwing.
 */
fun dateToCalendar(date: Date?): Calendar {
    val calendar = Calendar.getInstance()
    date?.let { calendar.time = date }
    return calendar
}

/**
 * Non-numeric or out-of-range text falls back to 0, e.g. "12a" and "99999999999" both give 0;
 * decimals like "3.5" also give 0 because toInt accepts integers only.
 */
fun String?.changeInt() = if (isNullOrBlank()) 0 else try {
    this!!.toInt()
} catch (e: NumberFormatException) {
    0
}

/**
 * Parses as a double first so decimal scores are accepted, then truncates toward zero: "85.9"
 * gives 85 and "abc" gives 0.
 */
fun String.changeScore() = changeDouble().toInt()

fun String?.changeLong() = if (isNullOrBlank()) 0L else try {
    this!!.toLong()
} catch (e: NumberFormatException) {
    0L
}

fun String?.changeDouble() = if (isNullOrBlank()) 0.00 else try {
    this!!.toDouble()
} catch (e: NumberFormatException) {
    0.00
}

fun String?.changeFloat() = if (isNullOrBlank()) 0.00F else try {
    this!!.toFloat()
} catch (e: NumberFormatException) {
    0.00F
}


/**
 * The text is first normalised by MoneyUtil.formatMoney and then formatted with the given
 * DecimalFormat pattern; the default "0.00" always shows two decimals, so "5" would print as
 * "5.00".
 */
fun String.changeMoney(pattern: String = "0.00") = DecimalFormat(pattern).format(
    BigDecimal(MoneyUtil.formatMoney(this))
).toString()


// 函数写法，与 str.changeInt() 等扩展相同
@JvmName("changeIntOf")
fun changeInt(str: String?) = str.changeInt()

@JvmName("changeLongOf")
fun changeLong(str: String?) = str.changeLong()

@JvmName("changeDoubleOf")
fun changeDouble(str: String?) = str.changeDouble()

@JvmName("changeFloatOf")
fun changeFloat(str: String?) = str.changeFloat()

@JvmName("getColorOf")
fun getColor(colorStr: String) = colorStr.getColor()

fun Context.getCol(@ColorRes colorRes: Int) = ContextCompat.getColor(this, colorRes)

/**
 * Accepts the formats Color.parseColor knows, such as "#RRGGBB" or "#AARRGGBB"; any malformed
 * string yields Color.RED instead of an exception.
 */
fun String.getColor(): Int {
    return try {
        Color.parseColor(this)
    } catch (e: Exception) {
        Color.RED
    }
}

fun Context.getDraw(@DrawableRes drawableRes: Int) = ContextCompat.getDrawable(this, drawableRes)

/**
 * Wires a ViewPager2 of activity-hosted fragments to a MagicIndicator whose titles are drawn by
 * ClipRankAdapter, with skim-over on and adjust mode optional.
 */
fun initRankClipTabAndVp2(
    fragmentActivity: FragmentActivity,
    fragmentList: List<Fragment>,
    titleList: List<String>,
    tab: MagicIndicator,
    vp2: ViewPager2,
    isAdjustMode: Boolean = false,
    currentItem: Int = 0,
    pageChangeBlock: (position: Int) -> Unit = {},
) {

    vp2.adapter = FragmentLazyStateAdapter(fragmentActivity, fragmentList)
    val commonNavigator = net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator(fragmentActivity)
    commonNavigator.isAdjustMode = isAdjustMode
    commonNavigator.isSkimOver = true
    commonNavigator.adapter = ClipRankAdapter(fragmentActivity, vp2, titleList)
    tab.navigator = commonNavigator
    ViewPager2Helper.bind(tab, vp2)
    // Page 0 is set at once; any other page is applied without animation, straight away if the
    // pager is already in a window, otherwise on its first attach.
    if (currentItem == 0) {
        vp2.currentItem = currentItem
    } else {
        if (ViewCompat.isAttachedToWindow(vp2)) {
            vp2.setCurrentItem(currentItem, false)
        } else {
            vp2.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {

                override fun onViewAttachedToWindow(v: View) {
                    // The listener removes itself before jumping so that later detach/attach
                    // cycles do not reset the user's page.
                    vp2.removeOnAttachStateChangeListener(this)
                    vp2.setCurrentItem(currentItem, false)
                }

                override fun onViewDetachedFromWindow(v: View) {}
            })
        }
    }
    // ViewPager2 rejects 0 as an offscreen limit, so an empty list falls back to 1; otherwise
    // every page is kept alive, e.g. 4 fragments give a limit of 4.
    vp2.offscreenPageLimit = if (fragmentList.isNotEmpty()) fragmentList.size else 1
    // Forwards each newly selected position to the caller's block.
    vp2.onPageSelected {
        pageChangeBlock(it)
    }
}

/**
 * Same steps as initRankClipTabAndVp2, but titles are drawn by ClipAdapter.
 */
fun initClipTabAndVp2(
    fragmentActivity: FragmentActivity,
    fragmentList: List<Fragment>,
    titleList: List<String>,
    tab: MagicIndicator,
    vp2: ViewPager2,
    isAdjustMode: Boolean = false,
    currentItem: Int = 0,
    pageChangeBlock: (position: Int) -> Unit = {},
) {

    vp2.adapter = FragmentLazyStateAdapter(fragmentActivity, fragmentList)
    val commonNavigator = net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator(fragmentActivity)
    commonNavigator.isAdjustMode = isAdjustMode
    commonNavigator.isSkimOver = true
    commonNavigator.adapter = ClipAdapter(fragmentActivity, vp2, titleList)
    tab.navigator = commonNavigator
    ViewPager2Helper.bind(tab, vp2)
    if (currentItem == 0) {
        vp2.currentItem = currentItem
    } else {
        if (ViewCompat.isAttachedToWindow(vp2)) {
            vp2.setCurrentItem(currentItem, false)
        } else {
            vp2.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {

                override fun onViewAttachedToWindow(v: View) {
                    vp2.removeOnAttachStateChangeListener(this)
                    vp2.setCurrentItem(currentItem, false)
                }

                override fun onViewDetachedFromWindow(v: View) {}
            })
        }
    }
    vp2.offscreenPageLimit = if (fragmentList.isNotEmpty()) fragmentList.size else 1
    vp2.onPageSelected {
        pageChangeBlock(it)
    }
}


/**
 * ViewPager variant: fragments come from the given FragmentManager and ViewPagerHelper binds the
 * indicator, not ViewPager2Helper.
 */
fun initClipTabAndVp(
    fragmentActivity: FragmentActivity,
    fragmentManager: FragmentManager,
    fragmentList: List<Fragment>,
    titleList: List<String>,
    tab: MagicIndicator,
    vp: ViewPager,
    isAdjustMode: Boolean = false,
    currentItem: Int = 0,
    pageChangeBlock: (position: Int) -> Unit = {},
) {
    vp.adapter = FragmentLazyStatePageAdapter(fragmentManager, fragmentList, titleList)
    val commonNavigator = net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator(fragmentActivity)
    commonNavigator.isAdjustMode = isAdjustMode
    commonNavigator.isSkimOver = true
    commonNavigator.adapter = ClipVpAdapter(fragmentActivity, vp, titleList)
    tab.navigator = commonNavigator
    ViewPagerHelper.bind(tab, vp)
    // Unlike the ViewPager2 variants, the start page is set right away whether or not the pager is
    // attached.
    vp.currentItem = currentItem
    // ViewPager raises a limit below 1 to 1 itself, so an empty list needs no special case here.
    vp.offscreenPageLimit = fragmentList.size
    vp.onPageSelected {
        pageChangeBlock(it)
    }
}

/**
 * Pages are child fragments of the given fragment, and the navigator context comes from
 * requireContext(), so the fragment must already be attached.
 */
fun initBoldTabAndVp2(
    fragment: Fragment,
    fragmentList: List<Fragment>,
    titleList: List<String>,
    tab: MagicIndicator,
    vp2: ViewPager2,
    isAdjustMode: Boolean = false,
    currentItem: Int = 0,
    pageChangeBlock: (position: Int) -> Unit = {},
) {
    vp2.adapter = ChildFragmentLazyStateAdapter(fragment, fragmentList)
    val commonNavigator = net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator(fragment.requireContext())
    commonNavigator.isAdjustMode = isAdjustMode
    commonNavigator.isSkimOver = true
    commonNavigator.adapter = ScaleTransBoldAdapter(vp2, titleList)
    tab.navigator = commonNavigator
    ViewPager2Helper.bind(tab, vp2)

    if (currentItem == 0) {
        vp2.currentItem = currentItem
    } else {
        if (ViewCompat.isAttachedToWindow(vp2)) {
            vp2.setCurrentItem(currentItem, false)
        } else {
            vp2.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    vp2.removeOnAttachStateChangeListener(this)
                    vp2.setCurrentItem(currentItem, false)
                }

                override fun onViewDetachedFromWindow(v: View) {}
            })
        }
    }
    vp2.offscreenPageLimit = if (fragmentList.isNotEmpty()) fragmentList.size else 1
    vp2.onPageSelected {
        pageChangeBlock(it)
    }
}

/**
 * Child-fragment overload of initClipTabAndVp2: same flow, with titles drawn by ClipAdapter built
 * from the fragment's context.
 */
fun initClipTabAndVp2(
    fragment: Fragment,
    fragmentList: List<Fragment>,
    titleList: List<String>,
    tab: MagicIndicator,
    vp2: ViewPager2,
    isAdjustMode: Boolean = false,
    currentItem: Int = 0,
    pageChangeBlock: (position: Int) -> Unit = {},
) {


    vp2.adapter = ChildFragmentLazyStateAdapter(fragment, fragmentList)
    val commonNavigator = net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator(fragment.requireContext())
    commonNavigator.isAdjustMode = isAdjustMode
    commonNavigator.isSkimOver = true
    commonNavigator.adapter = ClipAdapter(fragment.requireContext(), vp2, titleList)
    tab.navigator = commonNavigator
    ViewPager2Helper.bind(tab, vp2)

    if (currentItem == 0) {
        vp2.currentItem = currentItem
    } else {
        if (ViewCompat.isAttachedToWindow(vp2)) {
            vp2.setCurrentItem(currentItem, false)
        } else {
            vp2.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    vp2.removeOnAttachStateChangeListener(this)
                    vp2.setCurrentItem(currentItem, false)
                }

                override fun onViewDetachedFromWindow(v: View) {}
            })
        }
    }

    vp2.offscreenPageLimit = if (fragmentList.isNotEmpty()) fragmentList.size else 1

    vp2.onPageSelected {
        pageChangeBlock(it)
    }

}

/**
 * Counts non-empty pieces only, so "a,,b," split on "," counts 2; null or blank text counts 0.
 */
fun String?.splitSize(delimiters: String) =
        if (!isNullOrBlank() && this != null) split(delimiters).filter { it.isNotEmpty() }.size else 0

/**
 * Only the end is clamped to the last character: "hello".sliceStr(1..10) gives "ello". The start
 * must lie within the string, and an empty range or string gives "".
 */
fun String.sliceStr(indices: IntRange): String {
    if (this.isEmpty() || indices.isEmpty()) {
        return ""
    }
    val endIndices = if (indices.last >= this.length) this.length - 1 else indices.last
    return this.substring(startIndex = indices.first, endIndex = endIndices + 1)
}

/**
 * When end exceeds the size, the whole list is copied instead: a 3-item list with (0, 5) returns
 * all 3. start is not checked and must be valid.
 */
fun <T> List<T>.safeSubList(start: Int, end: Int): MutableList<T> =
        if (end <= this.size) this.subList(start, end).toMutableList() else this.toMutableList()

/**
 * Accepts 6 to 15 letters, digits or underscores with at least one letter, so "user_01" passes and
 * "123456" fails.
 */
fun isUsernameCompile(username: String): Boolean {
    val options = Pattern.CASE_INSENSITIVE
    val regex = "^(?=.*[a-zA-Z])[a-zA-Z0-9_]{6,15}\$"
    val p = Pattern.compile(regex, options)
    val m = p.matcher(username)
    return m.matches()
}

/**
 * Removes tabs, carriage returns and line feeds only; spaces are kept.
 */
fun replaceBlank(str: String): String {
    val p = Pattern.compile("\t|\r|\n")
    val m: Matcher = p.matcher(str)
    return m.replaceAll("")
}

/**
 * Needs 6 to 16 letters or digits, not all digits and not all letters: "abc123" passes, while
 * "123456" and "abcdef" fail.
 */
fun isPassword(password: String): Boolean {
    val p = Pattern.compile("^(?![0-9]+\$)(?![a-zA-Z]+\$)[0-9A-Za-z]{6,16}\$")
    val m = p.matcher(password)
    return m.matches()
}

/**
 * An index out of range, negative included, falls back to the first piece: splitting "a-b" on "-"
 * with index 5 gives "a".
 */
fun splitStr(str: String, delimiters: String, index: Int): String {
    try {
        return str.split(delimiters)[index]
    } catch (e: Exception) {
        return str.split(delimiters)[0]
    }
}

/**
 * Blank or empty JSON returns null without calling Moshi.
 */
fun json2WxPayInfo(json: String): WXPayInfo? =
        when {
            json.isNullOrBlank() -> null
            else -> MoshiUtil.moshiBuild.adapter(WXPayInfo::class.java).fromJson(json)
        }

// 函数写法，与 imgUrl.isGif() 相同
@JvmName("isGifOf")
fun isGif(imgUrl: String) = imgUrl.isGif()

fun String.isGif(): Boolean {
    try {
        val imgUrl = decodeImgUrl(this)
        return if (isHttps(imgUrl)) imgUrl.split("?")[0].uppercase(Locale.ROOT).endsWith(".GIF")
        else ImageUtil.getImageType(this)?.uppercase(Locale.ROOT)?.endsWith("GIF") ?: false
    } catch (e: Exception) {
    }
    return false
}

// 扩展写法，与 isHttps(url) 相同
@JvmName("isHttpsExt")
fun String.isHttps() = isHttps(this)

/**
 * True for any text starting with "http", which already covers "https".
 */
fun isHttps(url: String): Boolean {
    return url.startsWith("http") || url.startsWith("https")
}

/**
 * Score text and the pay-type label from GoodsPayTypeOp join into one string. AbsoluteSizeSpan
 * with dip=true sizes the score at scoreSize dp and the label at typeSize dp: for score "100" the
 * first 3 characters get 16dp.
 */
fun transform(score: String, type: Int, scoreSize: Int = 16, typeSize: Int = 12): SpannableString {
    val num = score
    val typeStr = GoodsPayTypeOp.typeOf(type).des
    val str = "$num$typeStr"
    val sp = SpannableString(str)
    sp.setSpan(AbsoluteSizeSpan(scoreSize, true), 0, num.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    sp.setSpan(AbsoluteSizeSpan(typeSize, true), num.length, sp.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return sp
}

/**
 * The number is bold at numSize dp; the symbol after it is plain at symbolSize dp.
 */
fun transformInvite(num: String, symbol: String, numSize: Int = 24, symbolSize: Int = 10): SpannableString {
    val sp = SpannableString(num + symbol)
    sp.setSpan(AbsoluteSizeSpan(numSize, true), 0, num.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    sp.setSpan(StyleSpan(Typeface.BOLD), 0, num.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    sp.setSpan(
            AbsoluteSizeSpan(symbolSize, true),
            num.length,
            sp.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return sp
}

/**
 * Same as transform(score, type), except the score part is also bold.
 */
fun transformGoods(score: String, type: Int, scoreSize: Int = 16, typeSize: Int = 12): SpannableString {
    val num = score
    val typeStr = GoodsPayTypeOp.typeOf(type).des
    val str = "$num$typeStr"
    val sp = SpannableString(str)
    sp.setSpan(AbsoluteSizeSpan(scoreSize, true), 0, num.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    sp.setSpan(StyleSpan(Typeface.BOLD), 0, num.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    sp.setSpan(AbsoluteSizeSpan(typeSize, true), num.length, sp.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return sp
}

/**
 * fir covers [0, fir.length) at scoreSize dp and sec the rest at priceSize dp, so by default the
 * second part is twice as large.
 */
fun transform(fir: String, sec: String, scoreSize: Int = 16, priceSize: Int = 32): SpannableString {
    val sp = SpannableString(fir + sec)
    sp.setSpan(AbsoluteSizeSpan(scoreSize, true), 0, fir.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    sp.setSpan(AbsoluteSizeSpan(priceSize, true), fir.length, sp.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return sp
}

// 联合字符转换
fun transformUnion(fir: String, sec: String, scoreSize: Int = 16, priceSize: Int = 32): SpannableString {
    val sp = SpannableString(fir + sec)
    sp.setSpan(AbsoluteSizeSpan(scoreSize, true), 0, fir.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

    sp.setSpan(AbsoluteSizeSpan(priceSize, true), fir.length, sp.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    sp.setSpan(StyleSpan(Typeface.BOLD), fir.length, sp.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return sp
}

/**
 * Returns "" when the view's text equals the hint string resource, otherwise the text itself.
 */
fun dealTextHint(context: Context, tv: TextView, @StringRes hint: Int): String {
    return if (tv.obtainText() == context.getString(hint)) {
        ""
    } else {
        tv.obtainText()
    }
}

fun log(
        message: Any,
        tag: String = "PetHelper"
) {
}

fun logStark(message: Any) {
}

fun loge(
        message: Any,
        tag: String = "PetHelper"
) {
}

// 取拼音首字母大写
fun String.toPinYinFirst(): String {
    // Converts to pinyin with no separator and upper-cases the first character, so "apple" gives
    // "A"; empty input gives "".
    return com.github.promeg.pinyinhelper.Pinyin.toPinyin(this, "").firstOrNull()?.uppercaseChar()?.toString() ?: ""
}

fun getApplication(): Application {
    // The cast requires mContext to be an Application instance; anything else throws
    // ClassCastException.
    return PetApplication.mContext as Application
}

/**
 * Builds a crash report from app name, version, package, current time, device, OS version and the
 * stack trace that CustomActivityOnCrash stored in the intent.
 */
fun getCrashDetailMessage(
        @NonNull context: Context,
        intent: Intent
): String {
    // Holds the time of this call, not a build time, and is formatted with a Chinese-style date
    // pattern.
    val buildDate = Date()
    val buildDateFormat: DateFormat = SimpleDateFormat(
            "yyyy年MM月dd日 HH点mm分ss秒", Locale.CHINA
    )

    // 版本号
    val versionName: String = getAppVersionName()
    // 应用名
    val appName: String = getAppName()
    // 包名
    val packageName: String = getPackageName()
    return ("Build App Name : ${appName} \n" +
            "Build version : ${versionName} \n" +
            "Build Package Name : ${packageName} \n" +
            "Current date : ${buildDateFormat.format(buildDate)} \n" +
            "Device : ${getDeviceModelName()} \n" +
            "OS version : Android ${Build.VERSION.RELEASE} (SDK ${Build.VERSION.SDK_INT}) \n" +
            "Stack trace :  \n" +
            CustomActivityOnCrash.getStackTraceFromIntent(intent)).let {
       // The "User actions" section is appended only when the intent carries an activity log;
       // otherwise the report ends with the stack trace.
       CustomActivityOnCrash.getActivityLogFromIntent(intent)?.let { userAction ->
            "$it\nUser actions : \n$userAction"
        } ?: it
    }
}

fun toast(msg: String) {
    ToastUtils.show(msg)
}

// 扩展写法，与 toast(msg) 相同
@JvmName("toastExt")
fun String.toast() = toast(this)

fun toastDebug(msg: String) {
    ToastUtils.debugShow(msg)
}

/**
 * Width in pixels of the default display, read through WindowManager.
 */
fun Context.getDisplayWidth(): Int {
    val localDisplayMetrics = DisplayMetrics()
    (getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(localDisplayMetrics)
    return localDisplayMetrics.widthPixels
}

fun isMobile(mobiles: String): Boolean {
    // Matches 11 digits that start with 1, with the second and third digits limited to the listed
    // ranges: "13812345678" passes, "12012345678" fails because 2 is not an allowed second digit,
    // and "15412345678" fails because 5 may not be followed by 4.
    val p = Pattern.compile("^1(3\\d|4[5-9]|5[0-35-9]|6[2567]|7[0-8]|8\\d|9[0-35-9])\\d{8}$")
    val m = p.matcher(mobiles)
    return m.matches()
}

fun getAppName(): String {
    return getApplication().applicationInfo.loadLabel(getApplication().packageManager).toString()
}

fun getPackageName(): String {
    return getApplication().packageName
}

/**
 * PackageInfoCompat reads the long version code on every API level; any failure is printed and
 * reported as 1.
 */
fun getAppVersionCode(): Long {
    return try {
        getActivitiesPackageInfo().let {
            PackageInfoCompat.getLongVersionCode(it)
        }
    } catch (e: java.lang.Exception) {
        e.printStackTrace();
        1L
    }
}

/**
 * A missing versionName or a lookup failure both give "1.0.0".
 */
fun getAppVersionName(): String {
    return try {
        getActivitiesPackageInfo().let {
            it.versionName ?: "1.0.0"
        }
    } catch (e: java.lang.Exception) {
        e.printStackTrace();
        "1.0.0"
    }
}

// 是否为深色模式
fun isAppDarkMode(): Boolean {
    // Masks uiMode down to its night bits, so only an explicit night-yes setting counts as dark.
    return (getApplication().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
}

// true 为debug模式 false为其他模式
fun isAppDebug(): Boolean {
    val packageManager = getApplication().packageManager
    val applicationInfo = packageManager.getApplicationInfo(getApplication().packageName, 0)
    // FLAG_DEBUGGABLE is set from the installed app's manifest, so this reads the build's
    // debuggable attribute at runtime.
    return (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
}

//检测应用是否安装
fun isAppInstall(packageName: String): Boolean {
    // getPackageInfo throws when the package is not found or not visible to this app, which ends
    // up returning false.
    try {
        PetApplication.mContext.packageManager.getPackageInfo(packageName, 0)
        return true
    } catch (e: Exception) {
        e.printStackTrace();
    }
    return false
}

fun isInstalledPackage(packageName: String): Boolean {
    // Scans the full list of installed packages visible to this app for an exact package-name
    // match.
    return PetApplication.mContext.packageManager.getInstalledPackages(0).any { packageInfo: PackageInfo ->
        packageInfo.packageName == packageName
    }
}

/**
 * Avoids repeating the brand: a model already starting with the manufacturer is used alone,
 * otherwise both are joined, e.g. "google" with "Pixel 7" gives "Google Pixel 7".
 */
private fun getDeviceModelName(): String {
    val manufacturer = Build.MANUFACTURER
    val model = Build.MODEL
    return if (model.startsWith(manufacturer)) {
        capitalize(model)
    } else {
        capitalize(manufacturer) + " " + model
    }
}

/**
 * Upper-cases only the first character and leaves the rest as is; empty text gives "".
 */
private fun capitalize(s: String): String {
    if (s.isEmpty()) {
        return ""
    }
    val first = s[0]
    return if (Character.isUpperCase(first)) {
        s
    } else {
        first.uppercaseChar().toString() + s.substring(1)
    }
}

private fun getBuildDateAsString(
        context: Context,
        dateFormat: DateFormat
): String? {
    var buildDate: String? = null
    try {
        val ai = context.packageManager.getApplicationInfo(context.packageName, 0)
        ZipFile(ai.sourceDir).let {
            val classesDex = it.getEntry("classes.dex")
            val time = classesDex.time
            it.close();
            buildDate = if (time > 312764400000) dateFormat.format(Date(time)) else null
        }
    } catch (ignored: Exception) {
    }
    return buildDate
}

// 取出应用的包信息
fun getActivitiesPackageInfo(): PackageInfo {
    // Flags 0 asks only for basic package data, no component lists.
    return getApplication().packageManager.getPackageInfo(getApplication().packageName, 0)
}

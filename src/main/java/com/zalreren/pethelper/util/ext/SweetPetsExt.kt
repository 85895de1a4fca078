/*
 * Provides top-level helpers for the pet app's screens: image URL rewriting for OSS styles and
 * thumbnails, once-per-day activity dialogs and floating banners, login gates for publishing and
 * Tencent IM chat, and many small formatters that turn raw server strings into display text. Much
 * of the state lives outside these functions, in SPHelper preferences and the ActDialogManager
 * singleton, so results depend on what was saved earlier. The image helpers form a chain:
 * dealUploadImage adds a style suffix at upload, getThumbType later recognises that suffix, and
 * dealGifCoverUrl picks a rewrite by the type. The dialog helpers use op.spKey both as the
 * preference key for the last show date and as the floating window tag.
 */
package com.zalreren.pethelper.util.ext

import android.Manifest
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.SidePattern
import com.tencent.imsdk.manager.BaseManager
import com.tencent.qcloud.tim.uikit.TUIKit
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit
import com.zalreren.base.R
import com.zalreren.pethelper.app.GlideApp
import com.zalreren.pethelper.app.PetApplication
import com.zalreren.pethelper.constant.SomeConstants
import com.zalreren.pethelper.entity.CommonBannerBean
import com.zalreren.pethelper.entity.ImageEntity
import com.zalreren.pethelper.entity.PetToolsEntity
import com.zalreren.pethelper.op.ActOp
import com.zalreren.pethelper.op.AdoptMarkOp
import com.zalreren.pethelper.op.CatAgeOp
import com.zalreren.pethelper.op.ChannelOp
import com.zalreren.pethelper.op.DefaultKindOp
import com.zalreren.pethelper.op.DogAgeOp
import com.zalreren.pethelper.op.GoodsPayTypeOp
import com.zalreren.pethelper.op.GoodsSourceOp
import com.zalreren.pethelper.op.LevelOp
import com.zalreren.pethelper.op.PetGenderOp
import com.zalreren.pethelper.op.PetToolsOp
import com.zalreren.pethelper.op.PicOssTypeOp
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.op.PushCardStatusOp
import com.zalreren.pethelper.thirdpush.ThirdPushTokenMgr
import com.zalreren.pethelper.track.TrackManager
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.DialogUtil
import com.zalreren.pethelper.util.MoneyUtil
import com.zalreren.pethelper.util.PermissionUtil
import com.zalreren.pethelper.util.RouteMapperUtil
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.TimeConvertUtil
import com.zalreren.pethelper.util.TimeUtil
import com.zalreren.pethelper.util.manager.ActDialogManager
import com.zalreren.pethelper.util.union.IUnionOperatorInterface
import com.zalreren.pethelper.util.union.UnionFactory
import com.zalreren.pethelper.view.CenterAlignImageSpan
import com.zalreren.pethelper.view.expandTextView.ExpandableTextView
import com.zalreren.pethelper.view.expandTextView.LinkType
import com.zalreren.pethelper.view.popWindow.ActDialog
import com.zalreren.pethelper.view.popWindow.KeywordExplainDialog
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/****************甜宠业务工具类****************/

/**
 * 处理图片后缀
 */
fun String.thumb(): String {
    // Result stays empty when the decoded URL is blank; otherwise every @!watermark_style in the
    // decoded URL is swapped for @!resize_style, so a watermarked upload is fetched in its resized
    // style.
    var newUrl: String = ""
    this.let { url ->
        val decodedUrl = url.decodeImgUrl()
        if (decodedUrl.isNotBlank()) {
            newUrl = decodedUrl
            if (decodedUrl.contains("@!watermark_style")) {
                newUrl = decodedUrl.replace("@!watermark_style", "@!resize_style")
            }
        }
    }
    return newUrl
}

/**
 * 处理图片后缀
 */
fun String.thumbAvatar(): String {
    // Adds a 50% OSS resize by rewriting each "?" in the decoded URL, so a URL with no "?" comes
    // back unchanged. When size parameters follow, a trailing comma joins them: a.jpg?w=10&h=20
    // becomes a.jpg?x-oss-process=image/resize,p_50,w=10&h=20. A blank decoded URL gives "".
    var newUrl: String = ""
    this.let { url ->
        val decodedUrl = url.decodeImgUrl()
        if (decodedUrl.isNotBlank()) {
            newUrl = if (decodedUrl.contains("w=")) {
                decodedUrl.replace("?", "?x-oss-process=image/resize,p_50,")
            } else {
                decodedUrl.replace("?", "?x-oss-process=image/resize,p_50")
            }
        }
    }
    return newUrl
}

/**
 * decorator for ActDialog
 */
fun showActDialog(fm: FragmentManager, op: ActOp, actList: List<CommonBannerBean>, closeBlock: () -> Unit = {}) {
    // With activities, the dialog is shown at most once per calendar day per op. The first call of
    // the day shows it, marks the op as shown in ActDialogManager and stores today's date under
    // op.spKey, which sends later calls that day to the same-day branch. closeBlock runs directly
    // only when no dialog is shown and the op's flag is still false; a shown dialog receives it
    // through setCloseBlock instead.
    if (actList.isNotEmpty()) {
        appearOnceEveryDay(op.spKey, {
            val actDialog = ActDialog.newInstance(actList)
                .setActOp(op)
                .setCloseBlock(closeBlock)
            actDialog.show(fm, "ActDialog")
            setActDialogStatus(op, true)
            SPHelper.putSp(op.spKey, TimeUtil.date2String(Calendar.getInstance().time))
        }, {
            if (!getActDialogStatus(op)) {
                closeBlock()
            }
        })
    } else {
        if (!getActDialogStatus(op)) {
            closeBlock()
        }
    }
}


/**
 * decorator for adopt publish
 */
inline fun adoptOperate(crossinline block: () -> Unit) {
    // Users whose saved foster status is "1" get a toast instead of the action; any other value,
    // including empty, runs block.
    if (SPHelper.userFosterStatus == "1") {
        toast("因违反甜宠社区规范，禁止发布送养")
    } else {
        block()
    }
}


/**
 * decorator for ActDialog
 */
fun appearOnceEveryDay(spConstants: String, block: () -> Unit, sameBlock: () -> Unit = {}) {
    // Runs block when nothing is stored under spConstants or the stored date is not today;
    // otherwise it runs sameBlock. It only reads the key: the caller must write the new date after
    // showing, as showActDialog does, or block would run on every call.
    val timeDate = Calendar.getInstance().time
    val actDialogShowTime: String = SPHelper.getSp(spConstants, "").toString()
    if (actDialogShowTime.isBlank()) {
        block()
    } else {
        val actDialogShowDate = TimeUtil.string2Date(actDialogShowTime)
        if (!TimeConvertUtil.isSameDay(timeDate, actDialogShowDate)) {
            block()
        } else {
            sameBlock()
        }
    }
}


/**
 * set ActDialog status
 */
fun setActDialogStatus(op: ActOp, isShow: Boolean) {
    // Each ActOp maps to its own flag on ActDialogManager.instance. These flags are separate from
    // the per-day date in SPHelper, and showActDialog checks them before calling closeBlock. Keep
    // this mapping in step with getActDialogStatus.
    when (op) {
        ActOp.ACT_HOME -> ActDialogManager.instance.homeDialogShow = isShow
        ActOp.ACT_MAIN_TWEET -> ActDialogManager.instance.tweetDialogShow = isShow
        ActOp.ACT_CUL -> ActDialogManager.instance.culDialogShow = isShow
        ActOp.ACT_SHOP -> ActDialogManager.instance.shopDialogShow = isShow
        ActOp.ACT_MINE -> ActDialogManager.instance.mineDialogShow = isShow
    }
}


/**
 * get ActDialog status
 */
fun getActDialogStatus(op: ActOp): Boolean {
    // As a when expression with no else branch, it must cover every ActOp, so a new ActOp value
    // needs a branch here before this compiles.
    return when (op) {
        ActOp.ACT_HOME -> ActDialogManager.instance.homeDialogShow
        ActOp.ACT_MAIN_TWEET -> ActDialogManager.instance.tweetDialogShow
        ActOp.ACT_CUL -> ActDialogManager.instance.culDialogShow
        ActOp.ACT_SHOP -> ActDialogManager.instance.shopDialogShow
        ActOp.ACT_MINE -> ActDialogManager.instance.mineDialogShow
    }
}


/**
 * operator for tim login & jump chatPage or message page
 */
fun checkTimLogin(isChat: Boolean, personUserId: String = "", personNickname: String = "", noLoginBlock: () -> Unit) {
    // App login is checked first: without a saved token and user id, the one-key login page opens.
    // With app login but no IM session, nothing is navigated and noLoginBlock is left to sign in.
    // With both, isChat picks the chat page for personUserId or the message list, and the list
    // ignores the person arguments.
    if (isLogin()) {
        // 判断是否已经登录过腾讯云
        if (BaseManager.getInstance().isLogined) {
            if (isChat) {
                val timUserInfo = getTimUserInfo(personUserId, personNickname)
                ARouter.getInstance().build("/common/chat").withSerializable("timUserInfo", timUserInfo).navigation()
            } else {
                ARouterUtil.startActivity("/common/messageLetter")
            }
        } else {
            noLoginBlock()
        }
    } else {
        ARouterUtil.startActivity("/common/oneKeyLogin")
    }
}


/**
 * tim login core ops
 */
fun loginTim(myUserId: String, personUserId: String, personNickname: String, timSign: String, sucBlock: (ChatInfo) -> Unit, errBlock: (String) -> Unit) {
    // On success, the push token is registered with IM and conversations are loaded before
    // sucBlock receives the ChatInfo for the other person, so IM is set up before the chat opens.
    // On failure, the error code is only logged and desc alone reaches errBlock.
    TUIKit.login(myUserId, timSign, object : IUIKitCallBack {
        override fun onSuccess(data: Any?) {
            ThirdPushTokenMgr.getInstance().setPushTokenToTIM()
            ConversationManagerKit.getInstance().loadConversation(null)
            val timUserInfo = getTimUserInfo(personUserId, personNickname)
            sucBlock(timUserInfo)
        }

        override fun onError(module: String, code: Int, desc: String) {
            log("聊天登录失败----$code")
            errBlock(desc)
        }
    })
}


/**
 * tim login for userId
 */
fun getTimUserInfo(userId: String, userNickname: String) = ChatInfo().also {
    // Only chatName and id are set; every other ChatInfo field stays at its default.
    it.chatName = userNickname
    it.id = userId
}

/**
 * publish click operator
 */
inline fun publishOperate(context: Context, publishOp: PublishOp, crossinline block: () -> Unit) {
    // Logged-in users run block at once. Others are sent to the one-key login page, and block is
    // not kept to run afterwards.
    if (isLogin()) {
        block()
    } else {
        ARouterUtil.startActivity("/common/oneKeyLogin")
    }
}

/**
 *
 * play video operator
 */
inline fun playVideo(
    postContentType: String,
    status: String,
    crossinline block: () -> Unit,
    noDetail: Boolean = true
) {
    // Only video posts (postContentType "1") are gated. Status "0" always shows the under-review
    // toast. Status "2" shows the rejected toast only when noDetail is true, so noDetail = false
    // lets a rejected video run block. Any other type or status runs block.
    if ("1" == postContentType && "0" == status) {
        toast("正在审核中，请稍后查看")
    } else if (noDetail && "1" == postContentType && "2" == status) {
        toast("审核未通过，请重新上传")
    }else{
        block()
    }
}


/**
 * needLogin operator
 */
inline fun loginOperate(crossinline block: () -> Unit) {
    // Same gate as publishOperate, without its extra parameters.
    if (isLogin()) {
        block()
    } else {
        ARouterUtil.startActivity("/common/oneKeyLogin")
    }
}


/**
 * whether user token and userId are both saved
 */
fun isLogin() = SPHelper.token.isNotEmpty() && SPHelper.userId.isNotEmpty()


/**
 * whether the error message is the no network hint
 */
fun isNoNetwork(errMsg: String) = errMsg == PetApplication.mContext.getString(R.string.no_network)


/**
 * mark adopt status
 */
fun markPushCardStatus(
    context: Context,
    weekStatus: Int,
    adoptMarkOp: AdoptMarkOp,
    textView: TextView
) {
    // Text and colour come in pairs: success and a clocked week use shallow_text, while failure
    // and an unclocked week use colorPrimary. For ING, weekStatus 1 means clocked and 2 unclocked.
    // Any other weekStatus, and any other AdoptMarkOp, clears the text but leaves the previous
    // text colour in place.
    when (adoptMarkOp) {
        AdoptMarkOp.SUC -> {
            textView.text = PushCardStatusOp.SUC.des
            textView.setTextColor(context.getCol(R.color.shallow_text))
        }
        AdoptMarkOp.FAIL -> {
            textView.text = PushCardStatusOp.FAIL.des
            textView.setTextColor(context.getCol(R.color.colorPrimary))
        }
        AdoptMarkOp.ING -> {
            if (weekStatus == 1) {
                textView.text = PushCardStatusOp.WEEK_CLOCKED.des
                textView.setTextColor(context.getCol(R.color.shallow_text))
            } else if (weekStatus == 2) {
                textView.text = PushCardStatusOp.WEEK_UNCLOCKED.des
                textView.setTextColor(context.getCol(R.color.colorPrimary))
            } else {
                textView.text = ""
            }
        }
        else -> {
            textView.text = ""
        }
    }
}


/**
 * show always float button
 */
fun showFloat(context: Context, bean: CommonBannerBean, op: ActOp, closeBlock: (ActOp) -> Unit) {
    // The float is tagged with op.spKey, the same tag used by dismissFloat and the close button.
    // The banner goes through dealGifCoverUrl without thumb, so a GIF banner is requested as a
    // JPG. Tapping the image routes by bannerCopywritingUrl and records click 57_3 with the op's
    // actType and title. Close dismisses the float, then passes the op to closeBlock.
    EasyFloat.with(context)
        .setLayout(R.layout.float_act) { floatViewer ->
            val floatImg: ImageView = floatViewer.findViewById(R.id.floatImg)
            val floatClose: ImageView = floatViewer.findViewById(R.id.floatClose)
            GlideApp.with(context)
                .load(dealGifCoverUrl(bean.bannerUrl))
                .error(R.color.default_image_color)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(floatImg)
            floatClose.invoke {
                EasyFloat.dismiss(op.spKey)
                closeBlock(op)
            }
            floatImg.invoke {
                RouteMapperUtil.routeMapper(bean.bannerCopywritingUrl, bean.bannerDescription)
                // 埋点
                TrackManager.instance.clickEvent("57", "57_3", mutableMapOf("position" to op.actType, "title" to bean.bannerDescription))
            }
        }
        .setSidePattern(SidePattern.RESULT_HORIZONTAL)
        .setGravity(Gravity.END or Gravity.CENTER_VERTICAL)
        .setLayoutChangedGravity(Gravity.END)
        .setTag(op.spKey)
        .show()
}


/**
 * dismiss always float button
 */
fun dismissFloat(op: ActOp) {
    // Uses the tag set in showFloat, so it only closes the float shown for this op.
    EasyFloat.dismiss(op.spKey)
}


/**
 * request phone state permission for home
 */
fun requestPhoneStateForMain(context: Context, requestBlock: () -> Unit) {
    // Once a denial is stored, this function skips both the explanation and the system prompt.
    // Otherwise, a permission that is not yet granted first shows the explanation. The grant
    // callback clears the flag, while the other two permission callbacks and cancelling the
    // explanation set it. Each branch ends in requestBlock, so callers continue whatever the
    // outcome.
    if (SPHelper.isDeniedPhoneState) {
        requestBlock()
    } else {
        if (!PermissionUtil.isGrantedPhoneState(context)) {
            DialogUtil.showExplainDialog(
                context,
                getApplication().getString(R.string.permission_explain_phone),
                {
                    PermissionUtil.requestPermissions(context, listOf(Manifest.permission.READ_PHONE_STATE), {
                        SPHelper.isDeniedPhoneState = false
                        requestBlock()
                    }, {
                        SPHelper.isDeniedPhoneState = true
                        requestBlock()
                    }, {
                        SPHelper.isDeniedPhoneState = true
                        requestBlock()
                    })
                }, {
                    SPHelper.isDeniedPhoneState = true
                    requestBlock()
                })
        } else {
            SPHelper.isDeniedPhoneState = false
            requestBlock()
        }
    }
}


/**
 * set default location
 */
fun setDefaultLocation() {
    // Writes a fixed city code, name and coordinates into SPHelper, overwriting any saved
    // location.
    SPHelper.cityCode = "029"
    SPHelper.cityName = "西安"
    SPHelper.longitude = "108.948024"
    SPHelper.latitude = "34.263161"
}


/**
 * set keyword click click action
 */
fun ExpandableTextView.setKeywordContent(str: String) {
    // dealKeyword first turns keywords into [name](id) links. A tap on a SELF link receives the
    // keyword id as s, opens KeywordExplainDialog for it, and its share action routes to the
    // keyword share page. The view's context must be an AppCompatActivity, since it is cast to one
    // to get the fragment manager.
    setContent(dealKeyword(str))
    onLinkClick { type, _, s ->
        if (type == LinkType.SELF) {
            val dialog = KeywordExplainDialog.newInstance(s!!).setShareBlock {
                ARouter.getInstance().build("/common/shareKeyword").withString("keywordId", s).navigation()
            }
            dialog.show((context as AppCompatActivity).supportFragmentManager, "KeywordExplainDialogTag")
        }
    }
}


/**
 * return keywordName
 */
fun getKeywordName(keywordId: String): String {
    // The first keyword whose id matches wins; an unknown id gives "".
    return SPHelper.keywordList.find { keywordId == it.keywordId }?.keywordName ?: ""
}


/**
 * return keywordDes
 */
fun getKeywordDes(keywordId: String): String {
    // Same lookup as getKeywordName, returning the description or "".
    return SPHelper.keywordList.find { keywordId == it.keywordId }?.keywordDes ?: ""
}


/**
 * insert Drawable for chosen post
 */
fun setJxSpan(
    context: Context,
    content: String,
    postChosen: String,
    res: Int,
    width: Float,
    height: Float,
    topText: String = ""
): SpannableStringBuilder {
    // For chosen posts ("1"), two leading spaces are added and the image span covers only the
    // first, which leaves a gap between icon and text. With topText "Top" and content "hi", the
    // text is "  Top hi": orange covers the first five characters (both spaces plus Top) and the
    // icon replaces index 0. If the post is not chosen, topText alone is coloured and there is no
    // icon; with neither, the content is returned plain.
    val spBuilder = if (postChosen == "1") {
        // 精选
        SpannableStringBuilder().apply {
            if (topText.isNotBlank()) {
                val graySpan = ForegroundColorSpan(context.getCol(R.color.accent_orange))
                append("  $topText")
                setSpan(graySpan, 0, topText.length + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                append(" $content")
            } else {
                append("  $content")
            }
            val drawable = context.getDraw(res)
            // The icon size is given in dp and converted to px; a null drawable skips sizing but
            // is still passed to the span.
            drawable?.setBounds(0, 0, width.dp2pxToInt, height.dp2pxToInt)
            setSpan(CenterAlignImageSpan(drawable), 0, 1, 1)
        }
    } else if (topText.isNotBlank()) {
        SpannableStringBuilder().apply {
            val graySpan = ForegroundColorSpan(context.getCol(R.color.accent_orange))
            append(topText)
            setSpan(graySpan, 0, topText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            append(" $content")
        }
    } else {
        SpannableStringBuilder(content)
    }
    return spBuilder
}


/**
 * textView as shape
 */
fun shapeBadgeSolid(v: TextView, fillColor: String, roundRadius: Float = 2f) {
    val drawable = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
    }

    try {
        // fillColor is expected as six hex digits without '#'. The background prefixes alpha 33
        // (about 20% opacity), so F76D45 gives fill #33F76D45 and text #F76D45. If any step
        // throws, the text turns #CCCCCC and the background is not applied.
        drawable.setColor("#${"33"}$fillColor".getColor())   // color alpha 20% and color
        drawable.cornerRadius = roundRadius.dp2px         // corner radius

        v.setTextColor("#$fillColor".getColor())
        v.background = drawable
    } catch (e: Exception) {
        v.setTextColor("#CCCCCC".getColor())
    }
}


/**
 * get gender by genderId
 */
fun dealPetGender(genderId: String, default: String = ""): String {
    // Any id that PetGenderOp.typeOf maps to UNKNOWN returns default.
    val gender = PetGenderOp.typeOf(genderId)
    return if (gender != PetGenderOp.UNKNOWN) {
        gender.genderName
    } else {
        default
    }
}


/**
 * get experience year
 */
fun dealExperience(time: String, defaultString: String = ""): String {
    return if (time.isNotBlank()) {
        // The day count since time (yyyy-MM-dd) is divided by 365 and truncated: 200 days gives 0
        // and "1年以下", and 800 days gives 2 and "2年以上". A blank time returns defaultString.
        val year = ((TimeUtil.getIntervalByNow(time, SomeConstants.TimeUnit.DAY, SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()))) / 365).toInt()
        if (year < 1) {
            "1年以下"
        } else {
            "${year}年以上"
        }
    } else {
        defaultString
    }
}


/**
 * get level by growth
 */
fun getLevel(growth: Int) = LevelOp.typeOf(growth).lv


/**
 * get level Res by growth
 */
fun getLevelRes(growth: Int) = LevelOp.typeOf(growth).res


/**
 * get level Arrow Res by growth
 */
fun getLevelArrowRes(growth: Int) = LevelOp.typeOf(growth).arrowRes


/**
 * get level full name
 */
fun getLevelFull(growth: Int) = "${LevelOp.typeOf(growth).lv} ${LevelOp.typeOf(growth).des}"


/**
 * get birthday of pet Age
 */
fun dealBirthday(petBirthday: String, emptyStr: String = "--"): String {
    return if (petBirthday.isNotBlank()) {
        // birthday must be in yyyy-MM-dd form, because the parsed date is asserted non-null below.
        // The age is computed as years, months and days, each part borrowing from the next larger
        // unit when it goes negative.
        val birthday = TimeUtil.string2Date("yyyy-MM-dd", petBirthday)
        val currentCalendar = Calendar.getInstance()
        val birthdayCalendar = Calendar.getInstance().apply {
            time = birthday!!
        }

        var year = currentCalendar.get(Calendar.YEAR) - birthdayCalendar.get(Calendar.YEAR)

        var month = currentCalendar.get(Calendar.MONTH) - birthdayCalendar.get(Calendar.MONTH)

        var day = currentCalendar.get(Calendar.DAY_OF_MONTH) - birthdayCalendar.get(Calendar.DAY_OF_MONTH)

        if (month < 0) {
            // Months wrap around the year: birth month index 10 and current index 2 give (12 - 10)
            // + 2 = 4 months, after one year is taken back.
            month = (12 - birthdayCalendar.get(Calendar.MONTH)) + currentCalendar.get(Calendar.MONTH)
            year--
        }
        if (day < 0) {
            // Days are borrowed from the month before the current one, where the last monthly
            // anniversary fell; a birth day past that month's end counts from its last day.
            val lastMonthDays = (currentCalendar.clone() as Calendar).apply { add(Calendar.MONTH, -1) }.getActualMaximum(Calendar.DAY_OF_MONTH)
            // Born on the 31st, checked on the 5th after a 30-day month: day = (30 - min(31, 30))
            // + 5 = 5, and one month is borrowed.
            day = (lastMonthDays - minOf(birthdayCalendar.get(Calendar.DAY_OF_MONTH), lastMonthDays)) + currentCalendar.get(Calendar.DAY_OF_MONTH)

            // Borrowing a month can push month below zero again, which in turn borrows a year.
            month--
            if (month < 0) {
                month += 12
                year--
            }
        }

        // Zero parts are left out, and days are dropped only when both years and months are
        // nonzero: 1 year 2 months 3 days reads "1岁2个月", while 2 months 3 days reads "2个月3天". A
        // birthday of today, with all parts zero, reads "1天".
        var result = "${year}岁${month}个月"
        if (year == 0 && month == 0 && day == 0) {
            result = "1天"
        }
        if (year == 0 && month == 0 && day != 0) {
            result = "${day}天"
        }
        if (year == 0 && month != 0 && day == 0) {
            result = "${month}个月"
        }
        if (year == 0 && month != 0 && day != 0) {
            result = "${month}个月${day}天"
        }
        if (year != 0 && month == 0 && day == 0) {
            result = "${year}岁"
        }
        if (year != 0 && month == 0 && day != 0) {
            result = "${year}岁${day}天"
        }
        if (year != 0 && month != 0 && day == 0) {
            result = "${year}岁${month}个月"
        }
        if (year != 0 && month != 0 && day != 0) {
            result = "${year}岁${month}个月"
        }
        result
    } else {
        emptyStr
    }
}


/**
 * get weight of format
 */
fun dealWeight(weight: String, isEdit: Boolean = false): String {
    // "0" and "0.0" count as no weight. Editing screens get "" so the input stays empty, and
    // display screens get "未知".
    return if (weight.isNotBlank() && weight != "0" && weight != "0.0") {
        "${weight}kg"
    } else {
        if (isEdit) {
            ""
        } else {
            "未知"
        }
    }
}


/**
 * get user age
 */
fun dealUserAge(userAge: String, placeHolder: String = ""): String {
    // "0" counts as no age and returns placeHolder.
    return if (userAge.isNotBlank() && userAge != "0") {
        "${userAge}岁"
    } else {
        placeHolder
    }
}


/**
 * deal device
 */
fun dealDevice(device: String): String {
    return if (device.isNotBlank()) {
        "来自${device}"
    } else {
        ""
    }
}

/**
 * deal post source
 */
fun dealPosterSource(createTime: String, updateTime: String, postSource: String): String {
    // The label depends on postSource alone.
    return if (postSource.isEmpty()) {
        ""
    } else {
        "来自${postSource}"
    }
}


/**
 * umShareUrl format
 */
fun dealUmShareUrl(url: String): String {
    // java.net.URL throws MalformedURLException for text that is not a valid URL. An existing
    // query gets the channel key appended after "&"; without one, a new query starts with "?". So
    // a path ending ?id=1 becomes ?id=1&um_from_appkey=..., and a bare path gets
    // ?um_from_appkey=....
    val query = URL(url).query
    val afterStr = if (query != null && query.isNotBlank()) {
        "&um_from_appkey=${ChannelOp.typeOf(3).umKey}"
    } else {
        "?um_from_appkey=${ChannelOp.typeOf(3).umKey}"
    }
    return "$url$afterStr"
}


/**
 * get pet age by type and living days
 */
fun dealPetAge(kindType: String, day: Long) = when (kindType) {
    // day is the pet's age in living days. CatAgeOp or DogAgeOp names the equivalent human age,
    // and other kinds give "".
    DefaultKindOp.CAT.kindType -> {
        "相当于人类的${CatAgeOp.nameOf(day)}"
    }
    DefaultKindOp.DOG.kindType -> {
        "相当于人类的${DogAgeOp.nameOf(day)}"
    }
    else -> {
        ""
    }
}


/**
 * image url type for upload
 */
fun dealUploadImage(uploadType: Int, imgUrl: String, width: Int, height: Int): String = when (uploadType) {
    // Type 1 keeps the raw URL, 2 adds the filled watermark style, and 3 adds the original style.
    // Any other type adds the plain watermark style, except GIFs, which get no style. Size
    // parameters are added only when both width and height are nonzero, and never for type 3.
    // getThumbType later reads these suffixes: watermark_style means type 1 and original_style
    // means type 2, while watermark_fill_style matches neither.
    1 -> {
        if (width != 0 && height != 0) {
            "$imgUrl?w=$width&h=$height"
        } else {
            imgUrl
        }
    }
    2 -> {
        if (width != 0 && height != 0) {
            "$imgUrl@!watermark_fill_style?w=$width&h=$height"
        } else {
            "$imgUrl@!watermark_fill_style"
        }
    }
    3 -> {
        "$imgUrl@!original_style"
    }
    else -> {
        if (isGif(imgUrl)) {
            if (width != 0 && height != 0) {
                "$imgUrl?w=$width&h=$height"
            } else {
                imgUrl
            }
        } else {
            if (width != 0 && height != 0) {
                "$imgUrl@!watermark_style?w=$width&h=$height"
            } else {
                "$imgUrl@!watermark_style"
            }
        }
    }
}


/**
 * image thumbNail url type
 */
fun getThumbType(imgUrl: String): Int = run {
    // Checks run in order and the first match wins, so a URL with @!watermark_style counts as 1
    // even if it is also an avatar path. -1 marks a blank decoded URL, 4 a third-party avatar
    // host, and 0 anything else.
    val url = imgUrl.decodeImgUrl()
    var type: Int
    if (url.isBlank()) {
        type = -1
    } else {
        type = if (url.contains("@!watermark_style")) {
            1
        } else if (url.contains("@!original_style")) {
            2
        } else if (url.contains(PicOssTypeOp.USER_AVATAR.path) || url.contains(PicOssTypeOp.PET_AVATAR.path)) {
            3
        } else if (isThirdAvatar(url)) {
            4
        } else {
            0
        }
    }
    type
}


// 扩展写法，与 dealGifCoverUrl(imgUrl, isThumb) 相同
@JvmName("dealGifCoverUrlExt")
fun String.dealGifCoverUrl(isThumb: Boolean = false): String = dealGifCoverUrl(this, isThumb)

/**
 * image gif thumbNail url type
 */
fun dealGifCoverUrl(imgUrl: String, isThumb: Boolean = false): String {
    // Only URLs that pass isHttps are rewritten; anything else is returned as given.
    var newUrl = imgUrl
    if (isHttps(imgUrl)) {
        val baseUrl = imgUrl.decodeImgUrl()
        newUrl = if (isThumb) {
            // With isThumb, the type from getThumbType picks the rewrite. -1 gives "", third-party
            // avatars pass through decoded, styled uploads switch to resize_style, user and pet
            // avatars get the resize_style process, and everything else is scaled to 30%.
            when (getThumbType(imgUrl)) {
                -1 -> {
                    ""
                }
                4 -> {
                    baseUrl
                }
                1 -> {
                    val needChangeUrl = baseUrl.replace("@!watermark_style", "@!resize_style")
                    // The GIF test runs on the raw imgUrl, while the text is rebuilt from the
                    // decoded one. GIF thumbnails are forced to JPG: p.gif@!resize_style?w=10&h=20
                    // becomes p.gif@!resize_style?x-oss-process=image/format,jpg,w=10&h=20, with
                    // the comma joining the existing parameters.
                    if (isGif(imgUrl)) {
                        if (baseUrl.contains("?")) {
                            if (needChangeUrl.contains("w=")) {
                                needChangeUrl.replace("?", "?x-oss-process=image/format,jpg,")
                            } else {
                                needChangeUrl.replace("?", "?x-oss-process=image/format,jpg")
                            }
                        } else {
                            "$needChangeUrl?x-oss-process=image/format,jpg"
                        }
                    } else {
                        needChangeUrl
                    }
                }
                2 -> {
                    // Same rewrite as type 1, starting from the original style instead of the
                    // watermark style.
                    val needChangeUrl = baseUrl.replace("@!original_style", "@!resize_style")
                    if (isGif(imgUrl)) {
                        if (baseUrl.contains("?")) {
                            if (needChangeUrl.contains("w=")) {
                                needChangeUrl.replace("?", "?x-oss-process=image/format,jpg,")
                            } else {
                                needChangeUrl.replace("?", "?x-oss-process=image/format,jpg")
                            }
                        } else {
                            "$needChangeUrl?x-oss-process=image/format,jpg"
                        }
                    } else {
                        needChangeUrl
                    }
                }
                3 -> {
                    // Avatars use a named OSS style rather than an image process, appended with
                    // "&" when a query already exists.
                    if (baseUrl.contains("?")) {
                        "$baseUrl&x-oss-process=style/resize_style"
                    } else {
                        "$baseUrl?x-oss-process=style/resize_style"
                    }
                }
                else -> {
                    // GIFs combine the JPG conversion with a 30% resize; other images are only
                    // resized.
                    if (isGif(imgUrl)) {
                        if (baseUrl.contains("?")) {
                            if (baseUrl.contains("w=")) {
                                baseUrl.replace("?", "?x-oss-process=image/format,jpg/resize,p_30,")
                            } else {
                                baseUrl.replace("?", "?x-oss-process=image/format,jpg/resize,p_30")
                            }
                        } else {
                            "$baseUrl?x-oss-process=image/format,jpg/resize,p_30"
                        }
                    } else if (baseUrl.contains("?")) {
                        "$baseUrl&x-oss-process=image/resize,p_30"
                    } else {
                        "$baseUrl?x-oss-process=image/resize,p_30"
                    }
                }
            }
        } else {
            // Without isThumb, only GIFs change, becoming JPG at full size; every other https URL
            // comes back decoded.
            if (isGif(imgUrl)) {
                if (baseUrl.contains("?")) {
                    if (baseUrl.contains("w=")) {
                        baseUrl.replace("?", "?x-oss-process=image/format,jpg,")
                    } else {
                        baseUrl.replace("?", "?x-oss-process=image/format,jpg")
                    }
                } else {
                    "$baseUrl?x-oss-process=image/format,jpg"
                }
            } else {
                baseUrl
            }
        }
    }
    return newUrl
}


/**
 * jump to goods page
 */
fun goToGoodsWeb(activity: FragmentActivity, goodsUrl: String, goodsType: String, loadingBlock: () -> Unit = {}, dismissBlock: () -> Unit = {}) {
    // 有赞商城特殊处理
    if (goodsType == GoodsSourceOp.YZ.sourceId) {
        // Goods from the YZ source open the in-app /common/yz page with a fixed title; no union
        // handler is created for them.
        ARouter.getInstance().build("/common/yz")
            .withString("youZanTitle", "商品详情")
            .withString("youZanUrl", goodsUrl)
            .navigation()
    } else {
        // UnionFactory picks a handler by goodsType, and the callbacks forward its loading,
        // dismiss and message events to the caller's lambdas and a toast. When it returns null,
        // nothing happens.
        val union = UnionFactory.createIUnion(goodsType, object : IUnionOperatorInterface {
            override fun dismiss() = dismissBlock()

            override fun showDialog() = loadingBlock()

            override fun showMsg(msg: String) = toast(msg)
        })
        union?.jump(goodsUrl, activity)
    }
}


/**
 * image urls to List<ImageEntity>
 */
fun imageStrToImages(images: String, type: Int = 1, videoId: String = ""): List<ImageEntity> {
    // Each comma-separated entry becomes one ImageEntity with the same pathType and videoId. An
    // empty string still yields one entry with an empty path, since split always returns at least
    // one element.
    val imgList = images.split(",").map {
        ImageEntity().apply {
            imagePath = it
            pathType = type
            this.videoId = videoId
        }
    }.toList()
    return imgList
}


/**
 * get poi name split by "|"
 */
fun splitPoi(poi: String): String {
    // Takes the second "|" part when there is one, so A|B|C gives B; without "|", the whole string
    // is returned.
    return if (poi.isNullOrBlank()) {
        ""
    } else {
        val splits = poi.split("|")
        if (splits.size > 1) {
            splits[1]
        } else {
            splits[0]
        }
    }
}


/**
 * goods price format
 */
fun transGoodsPrice(payType: Int, price: String, showSuffix: Boolean = false): String {
    // Score prices are truncated to whole points, so "120.9" shows as 120 plus the score unit. RMB
    // puts its label before the formatted amount, and other pay types append 元. Without the
    // suffix, only the number is returned.
    return if (showSuffix) {
        when {
            payType == GoodsPayTypeOp.SCORE.type -> {
                "${price.changeDouble().toInt()}${GoodsPayTypeOp.SCORE.des}"
            }
            payType == GoodsPayTypeOp.RMB.type -> {
                "${GoodsPayTypeOp.RMB.des}${MoneyUtil.decimalFormatMoney(price)}"
            }
            else -> {
                "${MoneyUtil.decimalFormatMoney(price)}元"
            }
        }
    } else {
        if (payType == GoodsPayTypeOp.SCORE.type) {
            price.changeDouble().toInt().toString()
        } else {
            MoneyUtil.decimalFormatMoney(price)
        }
    }
}


/**
 * get cityName WITHOUT shi Or shi greater than 3
 */
fun dealSameCityName(cityName: String): String {
    // Every 市 is removed, and a name still longer than three characters is replaced by "同城".
    return if (cityName.replace("市", "").length > 3) {
        "同城"
    } else {
        cityName.replace("市", "")
    }
}


/**
 * deal city
 */
fun dealCity(city: String): String {
    return if (city.isBlank()) {
        "未知"
    } else {
        city
    }
}


/**
 * deal chat message display
 */
fun dealUnRedCount(number: String) = if (number.changeDouble().toInt() > 99) {
    "99+"
} else {
    // Counts above 99 collapse to "99+"; fractions are truncated by toInt, so "12.7" shows as 12.
    number.changeDouble().toInt().toString()
}


/**
 * deal userReward
 */
fun dealRewardText(num: Long) = "${num.dealNum()}人赞赏"


/**
 * dealShareImg
 */
fun dealShareImg(imagesUrl: String): String {
    // split always returns at least one element, so the first decoded entry is used; an input
    // without commas is decoded whole.
    val shareImgArray = imagesUrl.split(",").map {
        it.decodeImgUrl()
    }
    return if (shareImgArray.isNotEmpty()) {
        shareImgArray[0]
    } else {
        ""
    }
}


/**
 * dealScore
 */
fun dealScore(score: String): String {
    // "0" and "0.0" count as unrated.
    return if (score.isNotBlank() && score != "0" && score != "0.0") {
        "${score}分"
    } else {
        "暂无评分"
    }
}


/**
 * dealIntroText
 */
fun dealIntro(context: Context, intro: String): String {
    // A blank intro falls back to the intro_hint resource, behind the same label.
    return if (intro.isBlank()) {
        "简介：" + context.getString(R.string.intro_hint)
    } else {
        "简介：$intro"
    }
}


/**
 * dealH5TitleBar
 */
fun dealH5TitleBar(url: String) = url.replace("index", "index-app")


/**
 * set keyword decoration
 */
fun dealKeyword(str: String): String {
    var content = str
    // The contains check runs on the original str, but each replace works on the accumulated
    // content. Every occurrence of a keyword name becomes [name](id) for ExpandableTextView's link
    // parsing, and the order of SPHelper.keywordList decides which keyword is linked first when
    // names overlap.
    SPHelper.keywordList.forEach { keyword ->
        if (str.contains(keyword.keywordName)) {
            content = content.replace(keyword.keywordName, "[${keyword.keywordName}](${keyword.keywordId})")
        }
    }
    return content
}


/**
 * replace em tags with colored font tags
 */
fun changeHtmlTextColor(str: String): String {
    // Plain-string form for HTML text: an HTML parser renders em highlights as font colour
    // #F76D45.
    return str.replace("<em>", "<font color=\"#F76D45\">").replace("</em>", "</font>")
}


/**
 * replace em tags with colored font tags
 */
fun changeHtmlTextColor(str: Spannable): Spannable {
    val spBuilder = SpannableStringBuilder(str)
    // Matches are collected first and replaced from last to first. Each replacement changes length
    // (4 characters become 22), and editing front to back would shift the offsets of later
    // matches. SpannableStringBuilder keeps the existing spans around the edits.
    Regex("<em>").findAll(spBuilder).toList().asReversed().forEach { spBuilder.replace(it.range.first, it.range.last + 1, "<font color=\"#F76D45\">") }
    Regex("</em>").findAll(spBuilder).toList().asReversed().forEach { spBuilder.replace(it.range.first, it.range.last + 1, "</font>") }
    return spBuilder
}


/**
 * get pet tools list for user choose
 */
fun getPetToolsList(hasMore: Boolean = false): List<PetToolsEntity> {
    val petToolsList = mutableListOf<PetToolsEntity>()
    val petToolsOpList = PetToolsOp.values().toList()
    val petToolsEntityList = mutableListOf<PetToolsEntity>().let { tempPetToolList ->
        if (SPHelper.petToolsIdList.isEmpty()) {
            // Without a saved order, every PetToolsOp is listed in declaration order.
            petToolsOpList.map { PetToolsEntity(it.toolsId, it.toolsName, it.toolsRes) }.toMutableList()
        } else {
            // Saved ids come first, in saved order, and ids with no matching op are skipped.
            SPHelper.petToolsIdList.forEach { toolId ->
                petToolsOpList.forEach { petToolsOp ->
                    if (toolId == petToolsOp.toolsId) {
                        tempPetToolList.add(PetToolsEntity(petToolsOp.toolsId, petToolsOp.toolsName, petToolsOp.toolsRes))
                    }
                }
            }
            // When the counts differ, every op missing from the saved list is appended after the
            // saved ones, so tools absent from the saved order still appear.
            if (SPHelper.petToolsIdList.size != petToolsOpList.size) {
                petToolsOpList.forEach { petToolsOp ->
                    if (!SPHelper.petToolsIdList.contains(petToolsOp.toolsId)) {
                        tempPetToolList.add(PetToolsEntity(petToolsOp.toolsId, petToolsOp.toolsName, petToolsOp.toolsRes))
                    }
                }
            }
            tempPetToolList
        }
    }
    petToolsList.addAll(petToolsEntityList)
    if (hasMore) {
        // With hasMore, the list is cut by safeSubList(0, 7) and followed by a "更多" entry with id
        // "-1" and the more icon.
        val defaultPetToolList = petToolsList.safeSubList(0, 7).toMutableList()
        defaultPetToolList.add(PetToolsEntity("-1", "更多", R.mipmap.ic_clu_more))
        return defaultPetToolList
    } else {
        return petToolsList
    }
}


/**
 * post status
 */
fun dealSettleStatus(status: Int): String {
    // 1 means rejected and 2 approved; any other value reads as pending.
    return when (status) {
        1 -> {
            "未通过"
        }
        2 -> {
            "已通过"
        }
        else -> {
            "待审核"
        }
    }
}


/**
 * toggle like status
 */
fun changeLikeStatus(status: Int) = if (status == 0) {
    // 0 becomes 1, and any other value becomes 0.
    1
} else {
    0
}


/**
 * is publish Post
 */
fun isPublishPost() = SPHelper.getSp("publishPost", 0) == 1


/** 是否是三方渠道头像 */
fun isThirdAvatar(url: String) = run{
    // Matches by substring anywhere in the URL. getThumbType returns 4 for these, and
    // dealGifCoverUrl then leaves them unchanged apart from decoding.
    url.contains("thirdqq.qlogo.cn") ||
            url.contains("thirdwx.qlogo.cn") ||
            url.contains("tvax2.sinaimg.cn")
}

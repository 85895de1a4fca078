/*
 * Loads sticker images from five asset folders into per-category lists and a shared
 * code-to-drawable map, then replaces bracketed codes in text with image spans. init must run
 * before parseEmojis. initFace clears all state and fills it folder by folder through initEmoji,
 * passing one InputStream along so that each file's stream is closed when the next one opens.
 * parseEmojis looks each regex match up in emojiHashMap and spans only the codes found there. One
 * shared instance is reached through the companion.
 */
package com.zalreren.pethelper.view.emoji

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.content.res.AssetManager
import android.text.Spannable
import android.widget.TextView
import com.zalreren.pethelper.app.PetApplication
import com.zalreren.pethelper.entity.EmojiBean
import com.zalreren.pethelper.util.ext.changeInt
import com.zalreren.pethelper.util.ext.getDp2pxToInt
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.regex.Pattern

class EmojiManager {
    private val facePath = "stickers/type2"
    private val catPath = "stickers/type3"
    private val dogPath = "stickers/type4"
    private val hamsterPath = "stickers/type5"
    private val chickenPath = "stickers/type6"
    private val emojiBeans: MutableList<EmojiBean> = ArrayList()
    private val catEmojiBeans: MutableList<EmojiBean> = ArrayList()
    private val dogEmojiBeans: MutableList<EmojiBean> = ArrayList()
    private val hamsterEmojiBeans: MutableList<EmojiBean> = ArrayList()
    private val chickenEmojiBeans: MutableList<EmojiBean> = ArrayList()

    fun getEmojiCodeFileHashMap(): HashMap<String, String> {
        return emojiCodeFileHashMap
    }

    /**
     * Unknown type values get a new empty list rather than one of the stored lists.
     */
    fun getFaces(type: Int): List<EmojiBean> {
        when (type) {
            EMOJI -> return emojiBeans
            CAT_EMOJI -> return catEmojiBeans
            DOG_EMOJI -> return dogEmojiBeans
            HAMSTER_EMOJI -> return hamsterEmojiBeans
            CHICKEN_EMOJI -> return chickenEmojiBeans
        }
        return ArrayList()
    }

    fun init() {
        initFace()
    }

    /**
     * 解析显示表情元素
     */
    fun parseEmojis(
        textView: TextView,
        tag: String,
        text: Spannable,
        emojiSize: Int
    ): Spannable {
        // Search start for indexOf. It moves past each spanned code, so in "[cat_3][cat_3]" the
        // second span starts at index 7, not 0.
        var startIndex = 0
        textView.tag = tag

        //移除之前的EmojiSpan
        val emojiSpans = text.getSpans(0, text.length, EmojiIconSpan::class.java)
        // Old EmojiIconSpan objects are removed first, so parsing the same text again after an
        // edit does not stack spans.
        for (i in 0..emojiSpans.size - 1) {
            text.removeSpan(emojiSpans[i])
        }
        //        [.+?]  匹配[]非\n且非贪婪
        val p = Pattern.compile(regex)
        val m = p.matcher(text)
        // The lazy pattern takes the shortest bracket pair, so "[a][b]" yields "[a]" and then
        // "[b]" rather than a single match.
        while (m.find()) {
            val emojiTag = m.group()
            val srcLen = emojiTag.length
            val resId = emojiHashMap[emojiTag]
            val startPos = text.indexOf(emojiTag, startIndex)
            // Codes with no loaded drawable stay as plain text and do not move startIndex.
            if (resId == null) {
                continue
            }
            val span = EmojiIconSpan(
                textView.context,
                0,
                resId,
                emojiSize + 4.getDp2pxToInt(),
                1,
                emojiSize
            )
            startIndex = startPos + srcLen
            // INCLUSIVE_EXCLUSIVE means text inserted at the span's start joins the span, while
            // text inserted at its end does not.
            text.setSpan(span, startPos, startIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        return text
    }

    /**
     * Shared by all five categories, so a code present in two folders keeps the drawable from the
     * folder read last.
     */
    private var emojiHashMap: HashMap<String, Drawable> = HashMap()
    private var emojiCodeFileHashMap: HashMap<String, String> = HashMap()

    companion object {
        private val sInstance = EmojiManager()
        /**
         * 是否使用系统默认表情
         */
        const val USE_SYSTEM_DEFAULT = false
        const val EMOJI = 1//表情
        const val CAT_EMOJI = 2//猫
        const val DOG_EMOJI = 3//狗
        const val HAMSTER_EMOJI = 4//仓鼠
        const val CHICKEN_EMOJI = 5//鸡
        const val regex = "\\[.+?\\]"

        val instance: EmojiManager
            // JvmName keeps this getter from clashing with getInstance() on the JVM. Both return
            // the same object.
            @JvmName("instanceProp") get() = sInstance

        fun getInstance(): EmojiManager = sInstance
    }

    @Throws(IOException::class)
    private fun initEmoji(
        am: AssetManager,
        `is`: InputStream?,
        path: String,
        emojiList: MutableList<EmojiBean>
    ): InputStream? {
        // Holds the last opened stream. It is closed before the next file opens and is returned,
        // so the caller closes the final one.
        var `is` = `is`
        val files = am.list(path)
        files?.let {
            for (file in files) {
                // Worked example: file "cat_3.png" gives fileName "cat_3" and code "[cat_3]", and
                // changeInt is applied to "3".
                val fileName = file.split(".")[0]
                val filePathName = path + File.separator + file
                val code = "[$fileName]"
                val sticker = fileName.split("_").last().changeInt()
                val emojiBean =
                    EmojiBean(0, code, filePathName, sticker, false)
                emojiList.add(emojiBean)
                //转换HashMap
                emojiCodeFileHashMap[code] = filePathName
                `is`?.close()
                `is` = am.open(filePathName)
                emojiHashMap[code] =
                    BitmapDrawable(
                        PetApplication.mContext.resources,
                        BitmapFactory.decodeStream(`is`)
                    )
            }
        }
        //进行表情的排序
        if (emojiList.size > 1) {
            // sortBy is stable, so items with equal sortIndex keep the asset listing order.
            emojiList.sortBy { it.sortIndex }
        }
        return `is`
    }

    //加载图片
    private fun initFace() {
        // Everything is cleared first, so calling init again reloads the stickers instead of
        // adding duplicates.
        emojiBeans.clear()
        catEmojiBeans.clear()
        dogEmojiBeans.clear()
        hamsterEmojiBeans.clear()
        chickenEmojiBeans.clear()
        emojiHashMap.clear()
        emojiCodeFileHashMap.clear()
        try {
            val am: AssetManager = PetApplication.mContext.assets
            var `is`: InputStream? = null
            // Folders are read in this order, which decides which drawable wins when a code
            // repeats across folders.
            `is` = initEmoji(am, `is`, facePath, emojiBeans)
            `is` = initEmoji(am, `is`, catPath, catEmojiBeans)
            `is` = initEmoji(am, `is`, dogPath, dogEmojiBeans)
            `is` = initEmoji(am, `is`, hamsterPath, hamsterEmojiBeans)
            `is` = initEmoji(am, `is`, chickenPath, chickenEmojiBeans)
            if (null != `is`) {

                `is`.close()
            }
        } catch (e: Exception) {
            // Any failure stops loading at that point. Folders already read stay filled, and later
            // ones stay empty.
            e.printStackTrace()
        }
    }
}

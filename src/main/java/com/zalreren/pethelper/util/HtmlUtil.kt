/*
 * Extracts parts of HTML with regular expressions. filterHtmlA collects each <a> element with a
 * quoted href and strips its markup through replaceHtmlFlag. findHtmlImg pulls image URLs out of
 * <img> tags and joins the first few with commas. replaceHtmlFlag removes script and style blocks,
 * then the remaining tags, recompiling the shared pattern strings on each call.
 */
package com.zalreren.pethelper.util

import com.zalreren.pethelper.util.ext.isNullOrBlank
import java.util.ArrayList
import java.util.regex.Pattern

/**
 * 描述　: 提取HTML文本<a>标签内容 内容工具类
 */
object HtmlUtil {
    /**
     * Matches a whole script element including its body, lazily up to the first closing tag,
     * allowing whitespace inside the brackets.
     */
    private val regExScript = "<[\\s]*?script[^>]*?>[\\s\\S]*?<[\\s]*?\\/[\\s]*?script[\\s]*?>"//定义script的正则表达式

    private val regExStyle = "<[\\s]*?style[^>]*?>[\\s\\S]*?<[\\s]*?\\/[\\s]*?style[\\s]*?>" //定义style的正则表达式

    private val regExHtml = "<[^>]+>" //定义HTML标签的正则表达式

    /**
     * Catches a '<' left without a closing '>' after full tags are gone, such as a trailing
     * "<span".
     */
    private val regExUnclosedTag = "<[^>]+" //定义HTML标签的正则表达式

    /**
     * @param content
     * @return 提取HTML里的<a>标签，并去除其中的Html标签
     */
    fun filterHtmlA(content: String): List<String> {
        if (content.isNullOrBlank()) {
            return emptyList()
        }
        val listA = ArrayList<String>()

        // 匹配带href属性的<a>标签
        var patternA = Pattern.compile("<[Aa]\\s+([^>]*?\\s)?href\\s*=\\s*(['\"]).+?\\2(\\s[^>]*)?>.+?</[Aa]>", Pattern.CASE_INSENSITIVE)

        // The href value must end with the same quote that opened it (backreference \2), and lazy
        // .+? keeps each match to one element, e.g. <a href="x">Hi</a> yields "Hi".
        val matcherA = patternA.matcher(content)
        //循环添加进字符串数组里面
        while (matcherA.find()) {
            listA.add(
                replaceHtmlFlag(matcherA.group())
            )
        }
        return listA
    }

    /**
     * 取HTML<img>标签中的图片链接，最多取count个，以逗号拼接
     */
    fun findHtmlImg(content: String, count: Int = 1): String {
        if (content.isNullOrBlank()) {
            return ""
        }
        val listA = ArrayList<String>()
        var photos: List<String>

        //取HTML内容<img>标签

        val pHtml = "<img.*?(?:>|\\/>)"

        val regex = Regex(pHtml, RegexOption.IGNORE_CASE)
        val matcher = regex.toPattern().matcher(content)

        while (matcher.find()) {
            val img = matcher.group()

            //取img的图片链接
            val regexA = "(http[^\\s]+(webp|jpg|jpeg|png|tiff|watermark_style|original_style|watermark_fill_style)\\b)"

            // A URL must start with http and end at a word boundary after one of the listed
            // suffixes; one tag can contribute several URLs.
            val regexp = Regex(regexA)
            val result = regexp.toPattern().matcher(img)
            while (result.find()) {
                val group = result.group()

                listA.add(group)
            }

        }
        photos = if (listA.isNotEmpty()) {
            // Keeps the first count URLs in document order; with count 0 the join gives an empty
            // string.
            if (count >= listA.size) {
                listA
            } else {
                listA.subList(0, count)
            }
        } else {
            return ""
        }
        return photos.joinToString(",")
    }


    /**
     * @param htmlStr
     * @return 删除Html标签
     */
    fun replaceHtmlFlag(htmlStr: String): String {
        var htmlStr = htmlStr
        // Script and style blocks go first so their inner text is dropped, whereas the generic tag
        // pattern would strip only their tags and leave the code as text.
        val p_script = Pattern.compile(regExScript, Pattern.CASE_INSENSITIVE)
        val m_script = p_script.matcher(htmlStr)
        htmlStr = m_script.replaceAll("") //过滤script标签

        val p_style = Pattern.compile(regExStyle, Pattern.CASE_INSENSITIVE)
        val m_style = p_style.matcher(htmlStr)
        htmlStr = m_style.replaceAll("") //过滤style标签

        val p_html = Pattern.compile(regExHtml, Pattern.CASE_INSENSITIVE)
        val m_html = p_html.matcher(htmlStr)
        htmlStr = m_html.replaceAll("") //过滤html标签

        val p_unclosedTag = Pattern.compile(regExUnclosedTag, Pattern.CASE_INSENSITIVE)
        val m_unclosedTag = p_unclosedTag.matcher(htmlStr)
        htmlStr = m_unclosedTag.replaceAll("") //过滤html标签
        return htmlStr
    }

}

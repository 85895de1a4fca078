package com.zalreren.pethelper.view.expandTextView

/**
 * 文本中可点击内容的类型：网址，或 "[文字](id)" 形式的自定义链接。
 */
enum class LinkType {
    LINK_TYPE,
    SELF
}

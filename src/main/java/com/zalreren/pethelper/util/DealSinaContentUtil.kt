/*
 * Builds Weibo share captions: each function puts the given share URL into a fixed Chinese text,
 * followed by hashtags, an @ mention and a download link. The URL is inserted as given, without
 * any checks.
 */
package com.zalreren.pethelper.util

/**
 * 分享生成微博分享的内容
 */
object DealSinaContentUtil {
    fun shareAdopt(shareUrl: String) = "#宠物领养# 我在@甜宠App 上发现了一只萌宠，快来领养吧！$shareUrl #甜宠#下载链接：https://download.example/"

    fun shareArt(shareUrl: String) = "#养宠经验# 我分享了@甜宠App 上的一篇文章，快来看吧！$shareUrl #甜宠#下载链接：https://download.example/"

    fun shareComment(shareUrl: String) = "#宠物日常# 我分享了@甜宠App 上的一篇文章，快来看吧！$shareUrl #甜宠#下载链接：https://download.example/"

    /**
     * Returns exactly the same text as shareComment.
     */
    fun shareDynamic(shareUrl: String) = "#宠物日常# 我分享了@甜宠App 上的一篇文章，快来看吧！$shareUrl #甜宠#下载链接：https://download.example/"

    fun shareFoster(shareUrl: String) = "#宠物寄养# @甜宠App 可以寄养宠物，快来看看吧！$shareUrl #甜宠#下载链接：https://download.example/"

    fun shareNote(shareUrl: String) = "#养宠经验# 我分享了@甜宠App 上的一篇文章，快来看吧！$shareUrl #甜宠#下载链接：https://download.example/"

    fun sharePair(shareUrl: String) = "#宠物配对# 我分享了@甜宠App 上的配对服务，快来看看吧！$shareUrl #甜宠#下载链接：https://download.example/"

    /**
     * Returns the same caption as shareArt and shareNote.
     */
    fun shareQuestion(shareUrl: String) = "#养宠经验# 我分享了@甜宠App 上的一篇文章，快来看吧！$shareUrl #甜宠#下载链接：https://download.example/"
}

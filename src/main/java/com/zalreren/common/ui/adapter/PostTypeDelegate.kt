/*
 * Maps each post in a list to a numeric view type for a multi-type adapter. The checks run in
 * order: system publisher, inserted block, repost state, content type, then post type.
 */
package com.zalreren.common.ui.adapter

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.zalreren.pethelper.entity.PostDetailBean
import com.zalreren.pethelper.op.PostPublisherOp
import com.zalreren.pethelper.op.PublishOp

/**
 * 文章类别
 */
class PostTypeDelegate : BaseMultiTypeDelegate<PostDetailBean>() {

    /**
     * The conditions are tried top to bottom and the first match wins. For example, a system post
     * that also has an insert type still yields 5.
     */
    override fun getItemType(data: List<PostDetailBean>, position: Int): Int {
        return data[position].run {
            return when {
                // post published by the system
                PostPublisherOp.typeOf(postPublisher) == PostPublisherOp.SYSTEM -> 5
                // inserted block (topics, tags, groups)
                postInsertType != 0 -> 6
                // Reposts are classified by the reposted original, not by the outer post's type.
                // The isRepost flag is compared as the string "2".
                isRepost == "2" -> {
                    when {
                        // reposted original is deleted or removed
                        repost.isDeleted == 1
                                || repost.postStatus == 2 -> 12
                        // A nonzero content type on the original gives 10 for questions and 11 for
                        // any other type. For example, an article with content type 1 yields 11.
                        repost.postContentType != 0 -> {
                            when (PublishOp.typeOf(repost.postType)) {
                                PublishOp.QUESTION -> 10
                                else -> 11
                            }
                        }
                        else -> {
                            // When the original's content type is 0, the codes are article 7, note
                            // 8, tweet 9 and question 10. Other types fall back to 2, the same
                            // code as an unknown plain post.
                            when (PublishOp.typeOf(repost.postType)) {
                                PublishOp.ARTICLE -> 7
                                PublishOp.NOTE -> 8
                                PublishOp.TWEET -> 9
                                PublishOp.QUESTION -> 10
                                else -> 2
                            }
                        }
                    }
                }
                // A non-repost with a nonzero content type gives 3 for questions, shared with
                // plain questions, and 4 for everything else.
                postContentType != 0 -> {
                    when (PublishOp.typeOf(postType)) {
                        PublishOp.QUESTION -> 3
                        else -> 4
                    }
                }
                else -> {
                    // A plain post gives article 0, note 1 and question 3. Any other type, tweets
                    // included, yields 2.
                    when (PublishOp.typeOf(postType)) {
                        PublishOp.ARTICLE -> 0
                        PublishOp.NOTE -> 1
                        PublishOp.QUESTION -> 3
                        else -> 2
                    }
                }
            }
        }
    }
}

/*
 * Positioned popup built from pop_tag_publish that offers four options, with a single note entry,
 * noteTv, where PublishPopupView has two. In onCreate, each option's TextView gets a block through
 * the invoke extension that dismisses the popup and then calls its callback.
 */
package com.zalreren.pethelper.util

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.PositionPopupView
import com.zalreren.base.R
import com.zalreren.pethelper.util.ext.invoke

class TagPublishPopupView(private val dyBlock: () -> Unit,
                          private val quesBlock: () -> Unit,
                          private val noteBlock: () -> Unit,
                          private val articleBlock: () -> Unit,
                          private val popupContext: Context) : PositionPopupView(popupContext) {

    override fun getImplLayoutId(): Int = R.layout.pop_tag_publish
    override fun onCreate() {
        super.onCreate()

        // As with every option here, dismiss runs before dyBlock.
        findViewById<TextView>(R.id.dyTv).invoke {
            dismiss()
            dyBlock()
        }
        findViewById<TextView>(R.id.questTv).invoke {
            dismiss()
            quesBlock()
        }
        findViewById<TextView>(R.id.noteTv).invoke {
            dismiss()
            noteBlock()
        }
        findViewById<TextView>(R.id.articleTv).invoke {
            dismiss()
            articleBlock()
        }
    }

}

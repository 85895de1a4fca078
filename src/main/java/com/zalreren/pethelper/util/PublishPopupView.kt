/*
 * Positioned popup built from pop_publish that offers five publish options. In onCreate, each
 * option's TextView is looked up and handed a block through the invoke extension. That block
 * dismisses the popup and then runs the callback for that option.
 */
package com.zalreren.pethelper.util

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.PositionPopupView
import com.zalreren.base.R
import com.zalreren.pethelper.util.ext.invoke

class PublishPopupView(private val dyBlock: () -> Unit, private val quesBlock: () -> Unit, private val noteExpBlock: () -> Unit, private val noteRecBlock: () -> Unit, private val articleBlock: () -> Unit, private val popupContext: Context) : PositionPopupView(popupContext) {

    override fun getImplLayoutId(): Int = R.layout.pop_publish
    override fun onCreate() {
        super.onCreate()

        // dismiss comes before the callback, so the popup is already closing when the callback
        // runs.
        findViewById<TextView>(R.id.dyTv).invoke {
            dismiss()
            dyBlock()
        }
        findViewById<TextView>(R.id.questTv).invoke {
            dismiss()
            quesBlock()
        }
        findViewById<TextView>(R.id.noteExpTv).invoke {
            dismiss()
            noteExpBlock()
        }
        findViewById<TextView>(R.id.noteRecTv).invoke {
            dismiss()
            noteRecBlock()
        }
        findViewById<TextView>(R.id.articleTv).invoke {
            dismiss()
            articleBlock()
        }
    }

}

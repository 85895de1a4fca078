// Stand-in for mojito (net.mikaelzero.mojito): preview starters on views.
package net.mikaelzero.mojito.ext

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import net.mikaelzero.mojito.Mojito
import net.mikaelzero.mojito.MojitoBuilder

/** Previews [url], opened from this view. */
fun View.mojito(url: String, builder: (MojitoBuilder.() -> Unit)? = null) {
    Mojito.start(context) {
        urls(url)
        views(this@mojito)
        builder?.invoke(this)
    }
}

/** Previews the urls given in [builder], opened from the item views (id [imageViewId]) of this list. */
fun RecyclerView.mojito(imageViewId: Int, builder: MojitoBuilder.() -> Unit) {
    val rv = this
    Mojito.start(context) {
        builder()
        val views = arrayOfNulls<View>(rv.adapter?.itemCount ?: 0)
        for (i in views.indices) views[i] = rv.findViewHolderForAdapterPosition(i)?.itemView?.findViewById(imageViewId)
        views(views)
    }
}

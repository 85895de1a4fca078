/*
 * Extension functions that set up RecyclerViews, adapters, text fields and click streams in a
 * chainable style. The RecyclerView helpers return the same view through apply, so calls such as
 * gridLayoutManager(2).bindItemDecoration(d) can be chained. bindAdapter switches the chain to the
 * adapter, so the listener helpers can follow it.
 */
package com.zalreren.pethelper.util

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalreren.pethelper.view.decoration.SpacesItemDecoration
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

/**
 * rxjava 扩展类
 */

/**
 *获取去除首尾空白的文本
 */
fun TextView.obtainText(): String = this.text.toString().trim()

/**
 *简写input
 */
fun EditText.obtainText(): String = this.text.toString().trim()

/**
 *绑定布局管理器 linearLayout
 */
fun RecyclerView.linearLayoutVertical(hasFixedSize: Boolean = true): RecyclerView {
    // Each layout helper sets the manager and the fixed-size flag, and makes the list itself
    // non-focusable. A true flag tells RecyclerView that adapter changes do not resize it.
    return this.apply {
        layoutManager = LinearLayoutManager(context)
        setHasFixedSize(hasFixedSize)
        isFocusable = false
    }
}
fun RecyclerView.linearLayoutHorizontal(hasFixedSize: Boolean = true): RecyclerView {
    return this.apply {
        // reverseLayout is false, so the first item sits at the start edge.
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        setHasFixedSize(hasFixedSize)
        isFocusable = false
    }
}

/**
 *绑定布局管理器 gridLayout 瀑布流
 */
fun RecyclerView.staggeredGridLayoutManager(span: Int, orientation: Int = StaggeredGridLayoutManager.VERTICAL, hasFixedSize: Boolean = true): RecyclerView {
    return this.apply {
        // span is the number of columns when vertical and the number of rows when horizontal.
        layoutManager = StaggeredGridLayoutManager(span, orientation)
        setHasFixedSize(hasFixedSize)
        isFocusable = false
    }
}

/**
 *绑定布局管理器 gridLayout
 */
fun RecyclerView.gridLayoutManager(span: Int, hasFixedSize: Boolean = true): RecyclerView {
    return this.apply {
        // GridLayoutManager defaults to vertical, so span is the column count.
        layoutManager = GridLayoutManager(context, span)
        setHasFixedSize(hasFixedSize)
        isFocusable = false
    }
}

/**
 * 绑定 ItemDecoration
 */
fun RecyclerView.bindItemDecoration(itemDecoration: RecyclerView.ItemDecoration): RecyclerView {
    return this.apply {
        // Decorations add up: binding the same kind twice applies its spacing twice.
        this.addItemDecoration(itemDecoration)
    }
}


/**
 * 绑定adapter
 */
fun <K> RecyclerView.bindAdapter(adapter: BaseQuickAdapter<K, BaseViewHolder>): BaseQuickAdapter<K, BaseViewHolder> {
    // Returns the adapter rather than the view, so the chain continues on the adapter.
    this.adapter = adapter
    return adapter
}

/**
 *监听item
 * 单击事件
 */
fun <K : Any> BaseQuickAdapter<K, BaseViewHolder>.addOnItemClickListener(onItemClickListener: (adapter: BaseQuickAdapter<*, *>, view: View, pos: Int) -> Unit) :BaseQuickAdapter<K , BaseViewHolder>{
    // Returns the same adapter so the item and child listeners can be chained together.
    this.setOnItemClickListener(onItemClickListener)
    return this
}

/**
 *监听子item
 * 单击事件
 */
fun <K : Any> BaseQuickAdapter<K, BaseViewHolder>.addOnItemChildClickListener(onItemChildClickListener: (adapter: BaseQuickAdapter<*, *>, view: View, pos: Int) -> Unit) :BaseQuickAdapter<K , BaseViewHolder> {
    this.setOnItemChildClickListener(onItemChildClickListener)
    return this
}

// 防暴力点击事件 500毫秒
private const val CLICK_INTERVAL_TIME = 500L

/**
 * 全局防暴力点击
 */
fun View.clicksThrottleFirst(): Observable<Unit> {
    // throttleFirst emits a click and then drops clicks for the next 500 ms. For example, taps at
    // 0, 200 and 600 ms emit only at 0 and 600.
    return clicks().throttleFirst(CLICK_INTERVAL_TIME, TimeUnit.MILLISECONDS)
}

/**
 * 清空
 */
fun EditText.clear(): EditText {
    // Returns the same EditText so further calls can be chained.
    setText("")
    return this
}

/**
 * 添加VerticalSpaceItemDecoration,默认规范
 */

fun RecyclerView.bindVerticalItemNormalDecoration(): RecyclerView {
    return this.apply {
        // Only a context is passed, so SpacesItemDecoration's own defaults decide the spacing.
        val spacesItemDecoration = SpacesItemDecoration(context)
        this.addItemDecoration(spacesItemDecoration)
    }
}

/**
 * 添加智能的上下Item间距
 */
fun RecyclerView.bindVerticalSpaceItemDecoration(leftSpace: Float = 12f, rightSpace: Float = 12f, headerNoShowSize: Int = 0): RecyclerView {
    return this.apply {
        // headerNoShowSize and the left and right spacing go to SpacesItemDecoration unchanged,
        // defaulting to 0 and 12f.
        val spacesItemDecoration = SpacesItemDecoration(context, headerNoShowSize = headerNoShowSize).setParam(leftSpace = leftSpace, rightSpace = rightSpace)
        this.addItemDecoration(spacesItemDecoration)
    }
}

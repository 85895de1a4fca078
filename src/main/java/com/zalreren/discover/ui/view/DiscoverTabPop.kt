/*
 * Shows two fixed labels followed by tabTitles as a single-select tag list in an attached popup
 * and reports the chosen index to a listener the caller sets. The flow matches the kind popup.
 * pendingPosition is applied in initPopupContent after bindTags. A click on a different tag
 * notifies the listener, moves the highlight and dismisses the popup.
 */
package com.zalreren.discover.ui.view

import android.content.Context
import com.lxj.xpopup.core.AttachPopupView
import com.zalreren.discover.R
import com.zalreren.pethelper.view.tagView.TagContainerLayout
import com.zalreren.pethelper.view.tagView.TagView
import com.lxj.xpopup.animator.EmptyAnimator
import com.lxj.xpopup.animator.PopupAnimator

/**
 *
 * 描述　: 发现tab
 *
 */
class DiscoverTabPop(
    context: Context,
    private val tabTitles: List<String>
) : AttachPopupView(context) {
    private var onTagSelected: ((Int) -> Unit)? = null
    /**
     * Index 1 is the second fixed label, so that label is highlighted by default.
     */
    private var selectedPosition = 1
    private var pendingPosition = 1

    override fun getImplLayoutId(): Int = R.layout.pop_discover_type

    override fun getPopupAnimator(): PopupAnimator = EmptyAnimator(popupContentView)


    fun setPendingPosition(position: Int) {
        pendingPosition = position
    }

    override fun initPopupContent() {
        super.initPopupContent()
        bindTags()
        // Only runs when a caller changed pendingPosition, replacing the default highlight that
        // bindTags just set.
        if (selectedPosition != pendingPosition) {
            tagLayout {
                deselectTagView(selectedPosition)
                selectTagView(pendingPosition)
            }
            selectedPosition = pendingPosition
        }
    }

    // 在标签容器上执行操作
    private fun tagLayout(block: TagContainerLayout.() -> Unit) {
        findViewById<TagContainerLayout>(R.id.discoverTag).block()
    }

    private fun bindTags() {
        // Positions count the two fixed labels, so tabTitles[i] sits at position i + 2, and the
        // listener receives that shifted index.
        val list = mutableListOf("全部", "推荐").also { it.addAll(tabTitles) }
        tagLayout {
            tags = list
            selectTagView(selectedPosition)
            setOnTagClickListener(object : TagView.OnTagClickListener {
                override fun onTagClick(position: Int, text: String) {
                    // A click on the already highlighted tag is ignored; e.g. from 1, clicking 3
                    // calls the listener with 3, highlights 3, clears 1, then dismisses.
                    if (selectedPosition != position) {
                        onTagSelected?.invoke(position)
                        selectTagView(position)
                        deselectTagView(selectedPosition)
                        selectedPosition = position
                        dismiss()
                    }
                }

                override fun onTagCrossClick(position: Int) {

                }

                override fun onTagLongClick(position: Int, text: String) {

                }

                override fun onSelectedTagDrag(position: Int, text: String) {

                }
            })
        }
    }

    fun setOnTagClickListener(listener: (Int) -> Unit) {
        this.onTagSelected = listener
    }
}

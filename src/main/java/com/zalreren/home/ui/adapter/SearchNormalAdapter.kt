/*
 * Binds search-result posts into rows showing the author avatar, name, time and text, a horizontal
 * strip of at most three thumbnails drawn by SearchImgAdapter, and an attention button whose taps
 * reach the outer adapter's child click listener. Each bind sets the visibility of the strip and
 * the button in both branches, so a recycled row never keeps the state of the previous item.
 */
package com.zalreren.home.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalreren.home.R
import com.zalreren.home.entity.SearchNormalBean
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.bindAdapter
import com.zalreren.pethelper.util.linearLayoutHorizontal
import com.zalreren.pethelper.util.ktx.ext.gone
import com.zalreren.pethelper.util.ktx.ext.visible

class SearchNormalAdapter :
    BaseQuickAdapter<SearchNormalBean, BaseViewHolder>(R.layout.item_search_normal) {

    companion object {
        /**
         * Caps the thumbnails per row, so a post with five images shows only its first three.
         */
        private const val IMAGE_LIMIT = 3
    }

    override fun convert(helper: BaseViewHolder, item: SearchNormalBean) {

        val attentionView = helper.getView<TextView>(R.id.searchNormalAtt)
        val imgRv = helper.getView<RecyclerView>(R.id.searchNormalRv)
        // The adapter is local to this call, so every bind creates a fresh thumbnail adapter.
        val imgAdapter by lazy { SearchImgAdapter() }

        val avatarView = helper.getView<ImageView>(R.id.searchNormalAvatar)
        ImageLoader.loadAvatar(mContext, item.avatar, avatarView)

        helper.setText(R.id.searchNormalName, item.name)
        helper.setText(R.id.searchNormalTime, item.time)
        helper.setText(R.id.searchNormalContent, item.content)

        if (item.imgList.isEmpty()) {
            imgRv.gone()
        } else {
            imgRv.visible()
            val imgAdapterData =
                if (item.imgList.size <= IMAGE_LIMIT) {
                    item.imgList
                } else {
                    item.imgList.subList(0, IMAGE_LIMIT)
                }
            imgRv.linearLayoutHorizontal().bindAdapter(imgAdapter)
            imgAdapter.setNewData(imgAdapterData)
        }
        // The attention button is shown only while isAttention is false.
        if (item.isAttention) {
            attentionView.gone()
        } else {
            attentionView.visible()
        }
        helper.addOnClickListener(R.id.searchNormalAtt)
    }
}

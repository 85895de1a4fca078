/*
 * Binds each news item to a row that shows its title, its time and up to three of its images in a
 * nested horizontal list. convert sets both texts first. If the item has no images, it hides the
 * image list. Otherwise it caps the images and hands them to a new NewsImgAdapter attached to that
 * list.
 */
package com.zalreren.discover.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalreren.discover.R
import com.zalreren.discover.entity.NewsBean
import com.zalreren.pethelper.util.bindAdapter
import com.zalreren.pethelper.util.linearLayoutHorizontal
import com.zalreren.pethelper.util.ktx.ext.gone
import com.zalreren.pethelper.util.ktx.ext.visible

class NewsAdapter :
    BaseQuickAdapter<NewsBean, BaseViewHolder>(R.layout.item_news) {


    companion object {
        private const val MAX_IMAGE_COUNT = 3
    }

    override fun convert(helper: BaseViewHolder, item: NewsBean) {

        // The lazy block runs only when the else branch first reads imgAdapter, and it runs again
        // on every bind, so each row gets its own image adapter.
        val imgAdapter by lazy {
            NewsImgAdapter()
        }
        val newsImgRv = helper.getView<RecyclerView>(R.id.newsImgRv)

        helper.setText(R.id.newsTitle, item.title)
            .setText(R.id.newsTime, item.time)

        if (item.imgList.isEmpty()) {
            newsImgRv.gone()
        } else {
            newsImgRv.visible()
            // For example, five images are cut to the first three, and two images pass through
            // unchanged.
            val list = if (item.imgList.size > MAX_IMAGE_COUNT) {
                item.imgList.subList(0, MAX_IMAGE_COUNT)
            } else {
                item.imgList
            }
            newsImgRv.linearLayoutHorizontal().bindAdapter(imgAdapter)
            imgAdapter.setNewData(list)
        }
    }
}

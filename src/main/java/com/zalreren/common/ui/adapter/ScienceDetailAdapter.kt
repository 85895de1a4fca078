/*
 * Renders the sections of a science detail screen as a RecyclerView list with three kinds of row.
 * The nested delegate picks each row's layout from the entity's scienceDetailType. Each time a row
 * is bound it builds a fresh inner adapter: a four-column tool grid for type 0, a vertical post
 * list for type 1 and a vertical goods list for type 2, each filled from the entity's fields. Taps
 * route by a route string, open an ARouter post detail page, or, for goods, go back to the
 * shopClick callback that the owner passes in.
 */
package com.zalreren.common.ui.adapter

import android.annotation.SuppressLint
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.nonreflection.getBinding
import com.zalreren.common.R
import com.zalreren.common.databinding.ItemScienceListBinding
import com.zalreren.common.databinding.ItemScienceToolsBinding
import com.zalreren.common.entity.ScienceDetailEntity
import com.zalreren.pethelper.entity.PetToolsEntity
import com.zalreren.pethelper.entity.UnionGoodsBean
import com.zalreren.pethelper.op.PetToolsOp
import com.zalreren.pethelper.op.PublishOp
import com.zalreren.pethelper.util.RouteMapperUtil
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindItemDecoration
import com.zalreren.pethelper.util.ext.dp2pxToInt
import com.zalreren.pethelper.util.ext.gridLayoutManager
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.safeSubList
import com.zalreren.pethelper.view.decoration.GridSpaceItemDecoration

/**
 * shopClick receives the goods bean tapped in a type-2 row; this adapter does no navigation for
 * goods itself.
 */
class ScienceDetailAdapter(
    private val shopClick: (UnionGoodsBean) -> Unit
) :
    BaseDelegateMultiAdapter<ScienceDetailEntity, BaseViewHolder>() {

    init {
        // The delegate must be set first, because otherwise getMultiTypeDelegate returns null and
        // the safe call skips registering the layouts.
        setMultiTypeDelegate(ScienceDetailTypeDelegate())
        getMultiTypeDelegate()?.apply {
            addItemType(0, R.layout.item_science_tools)
            // Types 1 and 2 share one list layout and differ only in which inner adapter convert
            // puts into it and what its taps do.
            addItemType(1, R.layout.item_science_list)
            addItemType(2, R.layout.item_science_list)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun convert(holder: BaseViewHolder, item: ScienceDetailEntity) {
        // The view type comes from ScienceDetailTypeDelegate, so these branches line up with the
        // three types registered in init.
        when (holder.itemViewType) {
            0 -> {
                val binding = holder.getBinding(ItemScienceToolsBinding::bind)
                val adapter = PetToolsAdapter()
                // For petsTools "a,b,c,d,e", the split gives five names. Each is resolved by
                // PetToolsOp.confRouteOf and copied into a PetToolsEntity, then safeSubList keeps
                // the first four.
                binding.apply {
                    // The grid has four columns and 12dp spacing; a tap looks up the tool at that
                    // position in the inner adapter's data and routes by its confRoute.
                    scienceToolsRv.gridLayoutManager(4, false).bindItemDecoration(GridSpaceItemDecoration(12.dp2pxToInt)).bindAdapter(adapter).addOnItemClickListener { _, _, position ->
                        RouteMapperUtil.routeMapper(adapter.data[position].confRoute)
                    }.apply {
                        // at most the first four tools are shown
                        setList(item.petsTools.split(",").map { PetToolsOp.confRouteOf(it) }.map { PetToolsEntity(it.toolsId, it.toolsName, it.toolsRes, it.confRoute) }.toMutableList().safeSubList(0, 4))
                    }
                }
            }
            1 -> {
                val binding = holder.getBinding(ItemScienceListBinding::bind)
                val adapter = FeatureListDetailAdapter()
                binding.apply {
                    scienceItemTitle.text = item.title
                    // A tap on a post opens the detail path that PublishOp gives for its postType,
                    // passing the postId string under the key "postId".
                    scienceItemRv.linearLayoutVertical().bindAdapter(adapter).addOnItemClickListener { _, _, position ->
                        val bean = adapter.data[position]
                        ARouter.getInstance()
                            .build(PublishOp.typeOf(bean.postType).detailPath)
                            .withString("postId", bean.postId)
                            .navigation()
                    }.apply {
                        setList(item.postBeans)
                    }
                    // A tap anywhere on the row root routes by the section's routeUrl, separately
                    // from taps on single posts.
                    scienceItemRoot.invoke {
                        RouteMapperUtil.routeMapper(item.routeUrl)
                    }
                }
            }
            2 -> {
                val binding = holder.getBinding(ItemScienceListBinding::bind)
                val adapter = ScienceDetailGoodsAdapter()
                binding.apply {
                    scienceItemTitle.text = item.title
                    // A tap on a goods entry hands the bean at that position to shopClick instead
                    // of routing here.
                    scienceItemRv.linearLayoutVertical().bindAdapter(adapter).addOnItemClickListener { _, _, position ->
                        shopClick.invoke(adapter.data[position])
                    }.apply {
                        setList(item.shopBeans)
                    }
                    scienceItemRoot.invoke {
                        RouteMapperUtil.routeMapper(item.routeUrl)
                    }

                }
            }
        }
    }

    class ScienceDetailTypeDelegate : BaseMultiTypeDelegate<ScienceDetailEntity>() {
        override fun getItemType(data: List<ScienceDetailEntity>, position: Int): Int {
            // Returns the entity's own type number unchanged, so it has to be 0, 1 or 2 to match a
            // layout registered in init.
            return data[position].scienceDetailType
        }
    }
}

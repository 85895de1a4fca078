/*
 * Lets the user pick which of an adoption poster's images becomes its cover, and previews the
 * poster with that image, a QR code for its web link and the pet's details before passing it on.
 * The poster bean arrives as a serializable intent extra. Its comma-separated image list fills a
 * horizontal cover strip, with the first item starting selected. Tapping another cover rewrites
 * the bean's imageUrl, reloads the preview and moves the selection mark. Confirm routes the same
 * edited bean to the poster share screen, and cancel just closes.
 */
package com.zalreren.common.ui.activity

import android.graphics.BitmapFactory
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.hideStatusBar
import com.zalreren.common.R
import com.zalreren.common.databinding.ActivityShareAdoptPosterChooseBinding
import com.zalreren.common.entity.AdoptPosterBean
import com.zalreren.common.entity.ShareCoverEntity
import com.zalreren.common.ui.adapter.CoverAdapter
import com.zalreren.pethelper.base.BaseNormalActivity
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.bindItemDecoration
import com.zalreren.pethelper.util.ext.dp2pxToInt
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.linearLayoutHorizontal
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.util.qr.CodeUtils
import com.zalreren.pethelper.view.decoration.HorizontalSpaceItemDecoration

@Route(path = "/common/shareAdoptPosterChoose")
class ShareAdoptPosterChooseActivity : BaseNormalActivity<ActivityShareAdoptPosterChooseBinding>() {

    /**
     * Read once on first use; the cast fails if the launcher did not put an AdoptPosterBean under
     * this key. Cover clicks change this same instance, and confirm forwards it.
     */
    private val entity: AdoptPosterBean by lazy { intent.getSerializableExtra("adoptPosterEntity") as AdoptPosterBean }
    private val coverAdapter by lazy { CoverAdapter() }
    /**
     * Index of the highlighted cover; it starts at 0 to match the item built with the selected
     * flag set below.
     */
    private var selectedIndex = 0

    override fun useImmersionBar() = false

    override fun initView() {
        // Hides the status bar so the poster preview fills the screen.
        ImmersionBar.with(this, false).also { hideStatusBar() }.init()

        binding.picRv
            .linearLayoutHorizontal()
            .bindItemDecoration(HorizontalSpaceItemDecoration(12f))
            .bindAdapter(coverAdapter)
            .addOnItemClickListener { _, _, position ->
                if (selectedIndex != position) {
                    // Tapping the cover that is already selected does nothing; any other tap
                    // overwrites the bean's imageUrl, so the confirmed poster uses the new cover.
                    entity.imageUrl = coverAdapter.data[position].imageUrl
                    ImageLoader.loadCorner(this@ShareAdoptPosterChooseActivity, entity.imageUrl, binding.contentPosterSiv, 5.dp2pxToInt)
                    // Gets both the old and the new index, so selectedIndex must still hold the
                    // old value at this point and be updated only afterwards.
                    coverAdapter.selectCover(selectedIndex, position)
                    selectedIndex = position
                }
            }

        // Each comma-separated URL becomes one cover; for example "a,b,c" gives three items, and
        // only index 0 is marked selected.
        coverAdapter.setList(entity.imageUrls
            .split(",")
            .mapIndexed { index, s -> ShareCoverEntity(s, index == 0) })

        // The first preview uses the bean's own imageUrl as received, not the first cover in the
        // list.
        ImageLoader.loadCorner(this, entity.imageUrl, binding.contentPosterSiv, 5.dp2pxToInt)
        // Builds the QR bitmap from webUrl, passing a size argument of 600 and the app logo
        // decoded from resources.
        binding.contentQrIv.setImageBitmap(CodeUtils.createQRCode(entity.webUrl, 600, BitmapFactory.decodeResource(resources, R.mipmap.ic_logo)))
        binding.serveType.text = entity.logoString
        binding.petInfo.text = entity.petInfo

        if(entity.petHeath.isNotBlank()) {
            binding.titleHeath.visible()
            binding.petHeath.visible()
            // Non-blank means at least one character, so dropping the last one stays in range; for
            // example, a 5-character value is shown as its first 4 characters after the 已经 prefix.
            binding.petHeath.text = "已经${entity.petHeath.substring(0, entity.petHeath.length - 1)}"
        }else {
            binding.titleHeath.gone()
            binding.petHeath.gone()
        }

        if(entity.petCondition.isNotBlank()) {
            // Trimmed the same way, dropping the final character, but shown without a prefix.
            val condition = entity.petCondition.substring(0, entity.petCondition.length - 1)
            binding.titleCondition.visible()
            binding.petCondition.visible()
            binding.petCondition.text = condition
        }else {
            binding.titleCondition.gone()
            binding.petCondition.gone()
        }

        binding.cancelTv.invoke {
            this.finish()
        }

        binding.confirmTv.invoke {
            ARouter.getInstance()
                .build("/common/shareAdoptPoster")
                .withSerializable("adoptPosterEntity", entity)
                .navigation()
        }
    }
}

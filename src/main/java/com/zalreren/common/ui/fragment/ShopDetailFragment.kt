/*
 * Shows a shop's details from a ShopEntity handed in through the fragment arguments. It shows the
 * intro text and shows or hides the opening-time and address rows depending on whether those
 * values are blank. The customer-service row opens contact with customer service through the host
 * activity.
 */
package com.zalreren.common.ui.fragment

import androidx.core.os.bundleOf
import com.zalreren.common.databinding.FragmentShopDetailBinding
import com.zalreren.common.entity.ShopEntity
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.pethelper.base.BaseFragment
import com.zalreren.pethelper.util.ShareUtil
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.visible

class ShopDetailFragment : BaseFragment<FragmentShopDetailBinding, CommonViewModel>() {
    companion object {
        private const val SHOP_INFO = "ShopDetailFragment_Shop_Info"
        fun newInstance(shopInfo: ShopEntity) = ShopDetailFragment().apply {
            arguments = bundleOf(SHOP_INFO to shopInfo)
        }
    }

    private var userId = ""
    private var userNickname = ""

    /**
     * Read lazily on first use in initView; the cast expects newInstance to have stored a
     * ShopEntity under SHOP_INFO.
     */
    private val shopInfo: ShopEntity by lazy { arguments?.getSerializable(SHOP_INFO) as ShopEntity }

    override fun initView() {
        binding.apply {
            // The shop owner's id and name are copied into fields here, when the view is set up.
            userId = shopInfo.shopUserId
            userNickname = shopInfo.shopUsername

            shopDetailIntroText.text = shopInfo.shopIntro

            // A blank start time hides both the time row and its separator line image.
            if (shopInfo.shopStartTime.isNotBlank()) {
                shopTimeRootLayout.visible()
                shopTimeLineImage.visible()
                shopTimeText.text = shopInfo.shopStartTime
            } else {
                shopTimeRootLayout.gone()
                shopTimeLineImage.gone()
            }

            if (shopInfo.shopAddress.isNotBlank()) {
                shopAddressRootLayout.visible()
                shopAddressText.text = shopInfo.shopAddress
            } else {
                shopAddressRootLayout.gone()
            }

            // A tap on the service row asks ShareUtil to contact customer service, using
            // rootActivity.
            shopServiceRootLayout.invoke {
                ShareUtil.contactCustomerService(rootActivity)
            }
        }
    }

    override fun providerVMClass(): Class<CommonViewModel> = CommonViewModel::class.java
}

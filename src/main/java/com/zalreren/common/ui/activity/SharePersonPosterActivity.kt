/*
 * Shows a shareable profile poster for a user, with avatar, nickname, follow and fan counts, an
 * optional bio and a QR code for the user's web link, above a horizontal row of share targets. The
 * user bean comes from the "userInfoEntity" intent extra. Tapping a target either hands a bitmap
 * of the poster layout to ShareUtil for one social platform or saves that bitmap to the gallery.
 * The bitmap is taken at the moment of the tap, so it shows whatever the poster views hold then.
 */
package com.zalreren.common.ui.activity

import android.graphics.BitmapFactory
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.hideStatusBar
import com.umeng.socialize.bean.SHARE_MEDIA
import com.zalreren.common.R
import com.zalreren.common.databinding.ActivitySharePersonPosterBinding
import com.zalreren.common.entity.UserInfoBean
import com.zalreren.pethelper.base.BaseNormalActivity
import com.zalreren.pethelper.op.AvatarTypeOp
import com.zalreren.pethelper.util.ImageLoader
import com.zalreren.pethelper.util.ImageUtil
import com.zalreren.pethelper.util.ShareUtil
import com.zalreren.pethelper.util.ext.addOnItemClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.changeLong
import com.zalreren.pethelper.util.ext.dealNum
import com.zalreren.pethelper.util.ext.getBitmap
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.isNullOrBlank
import com.zalreren.pethelper.util.ext.linearLayoutHorizontal
import com.zalreren.pethelper.util.ext.visible
import com.zalreren.pethelper.util.qr.CodeUtils
import com.zalreren.pethelper.view.popWindow.adapter.ShareAdapter
import com.zalreren.pethelper.view.popWindow.entity.ShareEntity

@Route(path = "/common/sharePersonPoster")
class SharePersonPosterActivity : BaseNormalActivity<ActivitySharePersonPosterBinding>() {

    private val horizontalAdapter by lazy { ShareAdapter() }
    /**
     * Read lazily on first access; the cast fails if the extra is missing or of another type.
     */
    private val entity: UserInfoBean by lazy { intent.getSerializableExtra("userInfoEntity") as UserInfoBean }

    override fun useImmersionBar() = false

    override fun initView() {
        ImmersionBar.with(this, false).also { hideStatusBar() }.init()

        binding.contentRcv
            .linearLayoutHorizontal()
            .bindAdapter(horizontalAdapter)
            .addOnItemClickListener { _, _, position ->
                when(position) {
                    0 -> share(SHARE_MEDIA.WEIXIN_CIRCLE)
                    1 -> share(SHARE_MEDIA.WEIXIN)
                    2 -> share(SHARE_MEDIA.SINA)
                    3 -> share(SHARE_MEDIA.QQ)
                    4 -> share(SHARE_MEDIA.QZONE)
                    // Saves the rendered poster directly, without going through share() or its
                    // loading dialog.
                    5 -> ImageUtil.saveBitmapImage(this@SharePersonPosterActivity, binding.sharePersonRl.getBitmap())
                }
            }

        // The order here is the contract with the click handler: Moments, WeChat friends, Weibo,
        // QQ friends, QQ Zone, then save to album.
        val entities = mutableListOf(
            ShareEntity(getDraw(R.mipmap.ic_share_friends), "朋友圈"),
            ShareEntity(getDraw(R.mipmap.ic_share_weixin), "微信好友"),
            ShareEntity(getDraw(R.mipmap.ic_share_weibo), "微博"),
            ShareEntity(getDraw(R.mipmap.ic_share_qq), "QQ好友"),
            ShareEntity(getDraw(R.mipmap.ic_share_qqkj), "QQ空间"),
            ShareEntity(getDraw(R.mipmap.ic_share_save), "保存到相册"),
        )
        horizontalAdapter.setList(entities)

        // Builds the QR bitmap from the user's webUrl, passing a size argument of 600 and the app
        // logo decoded from resources.
        binding.contentQrIv.setImageBitmap(CodeUtils.createQRCode(entity.webUrl, 600, BitmapFactory.decodeResource(resources, R.mipmap.ic_logo)))

        ImageLoader.loadAvatar(this, entity.userAvatar, binding.personHeadIv, AvatarTypeOp.USER.avatarType)
        // Both counts go through changeLong and then dealNum before they are joined with the 关注
        // and 粉丝 labels.
        binding.personNameDes.text = "${entity.followCount.changeLong().dealNum()}关注 | ${entity.fansCount.changeLong().dealNum()}粉丝"
        binding.personNameTv.text = entity.userNickname
        // A missing or blank profile hides the line, so no empty row takes space on the poster.
        if(entity.userProfile.isNullOrBlank()) {
            binding.personNameProfile.gone()
        }else {
            binding.personNameProfile.visible()
            binding.personNameProfile.text = entity.userProfile
        }
        // The search hint printed on the poster reuses the nickname, so it matches the name shown
        // above it.
        binding.desTv.text = "下载甜宠App，搜索：${entity.userNickname}"

        binding.dismissTv.invoke {
            finish()
        }
    }

    private fun share(media: SHARE_MEDIA) {
        // Captured from the poster container each time share() runs, so the shared image reflects
        // the views as they are at the tap.
        val bitmap = binding.sharePersonRl.getBitmap()
        // Passes the app name string and two lambdas that show and dismiss this activity's loading
        // dialog; ShareUtil decides when to call them.
        ShareUtil.shareBitmap(this,
            media,
            bitmap,
            getString(R.string.app_name),
            { showLoadingDialog() },
            { dismissLoadingDialog() }
        )
    }
}

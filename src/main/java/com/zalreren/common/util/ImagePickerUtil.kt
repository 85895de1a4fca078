/*
 * Sets up the PictureSelector gallery and the UCrop crop screen with one shared look, and turns
 * their results into ImageEntity values for callers. Each public picker builds a selector with
 * createSelectorStyle and the Glide engine, then hands the confirmed selection to one of three
 * private callback classes. All three callbacks go through toImageEntities, which fills in missing
 * sizes and picks the cropped or the real path. Only the avatar picker installs UCropFileEngine,
 * whose options come from createCropOptions in its circular form and whose images load through
 * UCropImageEngine. The auth and avatar callbacks send results to LubanUtil for compression before
 * calling the caller's success or error block, while editImage rewrites a watermarked URL and
 * opens MyPicEditActivity.
 */
package com.zalreren.common.util

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.engine.CropFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle
import com.luck.picture.lib.utils.MediaUtils
import com.luck.picture.lib.utils.StyleUtils
import com.vachel.editor.bean.EditBean
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.model.AspectRatio
import com.zalreren.common.R
import com.zalreren.common.ui.activity.MyPicEditActivity
import com.zalreren.pethelper.entity.ImageEntity
import com.zalreren.pethelper.util.GlideEngine
import com.zalreren.pethelper.util.LubanUtil
import com.zalreren.pethelper.util.ext.decodeImgUrl
import com.zalreren.pethelper.util.ext.getCol
import com.zalreren.pethelper.util.ext.getDp2pxToInt
import com.zalreren.pethelper.util.ext.isHttps
import com.zalreren.pethelper.util.ext.log
import java.io.File

/**
 * @Description 图片选择
 */
object ImagePickerUtil {

    /** 创建裁剪配置，通过[isAvatar]区分头像样式 */
    private fun createCropOptions(
        context: Context,
        isAvatar: Boolean = false
    ): UCrop.Options {
        // A new Options object is built on every call, so each crop reads the current context's
        // colors and sandbox directory rather than a cached value.
        return UCrop.Options().apply {
            // 基础UI配置
            setHideBottomControls(isAvatar) // 头像隐藏底部控制
            // The first argument is an index into the ratio list that follows, so inserting an
            // entry before the first one would change which ratio starts selected.
            setAspectRatioOptions(
                0, // 默认选中第一个（原始比例）
                AspectRatio("原始比例", 0f, 0f),
                AspectRatio("1:1", 1f, 1f),
                AspectRatio("3:4", 3f, 4f),
                AspectRatio("4:3", 4f, 3f),
                AspectRatio("16:9", 16f, 9f)
            )
            setShowCropFrame(true)
            setShowCropGrid(!isAvatar) // 头像不显示网格
            // Free-style cropping is on for avatars and other images alike; only the layer shape,
            // the grid and the bottom controls depend on isAvatar.
            setFreeStyleCropEnabled(true)
            setCircleDimmedLayer(isAvatar) // 头像圆形裁剪，其他矩形

            // 尺寸/路径配置
            withAspectRatio(-1f, -1f) // 保持原始比例，不强制固定尺寸
            // Cropped files go to the Sandbox folder that getSandboxDir creates under the app's
            // external files directory, and the path it returns already ends in a separator.
            setCropOutputPathDir(getSandboxDir(context))

            // 行为配置
            isCropDragSmoothToCenter(false)
            // The custom bitmap loader is the UCropImageEngine that UCropFileEngine installs on
            // each crop, so the two settings belong together.
            isUseCustomLoaderBitmap(true)
            // GIF and WEBP files bypass the crop screen, matching the setSkipCropMimeType call
            // that every picker makes on the selector side.
            setSkipCropMimeType(PictureMimeType.ofGIF(), PictureMimeType.ofWEBP())
            isForbidSkipMultipleCrop(false) // 多图允许跳过裁剪
            setMaxScaleMultiplier(100f)

            // 状态栏/工具栏样式（与PictureSelector统一）
            val selectorStyle = createSelectorStyle(context)
            // The crop screen takes its bar colors from the same selector style the gallery uses,
            // so a change in createSelectorStyle carries over to cropping as well.
            val mainStyle = selectorStyle.selectMainStyle
            // createSelectorStyle sets statusBarColor from R.color.white, so this branch runs
            // whenever that color resolves to a non-zero value; a zero color falls through to the
            // else branch.
            if (mainStyle.statusBarColor != 0) {
                isDarkStatusBarBlack(mainStyle.isDarkStatusBarBlack)
                val statusBarColor = mainStyle.statusBarColor
                // When the style check rejects the color, both the status bar and the toolbar fall
                // back to the ps_color_grey resource instead.
                val isValidColor = StyleUtils.checkStyleValidity(statusBarColor)
                setStatusBarColor(
                    if (isValidColor) statusBarColor else context.getCol(R.color.ps_color_grey)
                )
                setToolbarColor(
                    if (isValidColor) statusBarColor else context.getCol(R.color.ps_color_grey)
                )

                val titleBarStyle = selectorStyle.titleBarStyle
                // Toolbar icons and title use the title bar's text color when it passes the same
                // validity check, and white otherwise.
                setToolbarWidgetColor(
                    if (StyleUtils.checkStyleValidity(titleBarStyle.titleTextColor)) {
                        titleBarStyle.titleTextColor
                    } else {
                        context.getCol(R.color.white)
                    }
                )
            } else {
                setStatusBarColor(context.getCol(R.color.white))
                setToolbarColor(context.getCol(R.color.white))
                setToolbarWidgetColor(context.getCol(R.color.white))
            }
        }
    }

    /** 转换为ImageEntity列表 */
    private fun toImageEntities(
        activity: Activity,
        result: ArrayList<LocalMedia>
    ): List<ImageEntity> {
        // This loop runs first and changes the LocalMedia objects in place, so the map below reads
        // the corrected width and height.
        result.forEach { media ->
            if (media.width == 0 || media.height == 0) {
                // A width or height of 0 means the selector supplied no size. The size is then
                // read from the file, using the image or the video reader according to the mime
                // type. Media of any other type keeps its zeros.
                if (PictureMimeType.isHasImage(media.mimeType)) {
                    val extraInfo = MediaUtils.getImageSize(activity, media.path)
                    media.setWidth(extraInfo.width)
                    media.setHeight(extraInfo.height)
                } else if (PictureMimeType.isHasVideo(media.mimeType)) {
                    val extraInfo = MediaUtils.getVideoSize(activity, media.path)
                    media.setWidth(extraInfo.width)
                    media.setHeight(extraInfo.height)
                }
            }
            // Every field is logged under the same tag, once per selected item, before any mapping
            // takes place.
            log("文件名: ${media.fileName}", "图片选择结果")
            log("是否压缩:${media.isCompressed}", "图片选择结果")
            log("压缩:${media.compressPath}", "图片选择结果")
            log("初始路径:${media.path}", "图片选择结果")
            log("绝对路径:${media.realPath}", "图片选择结果")
            log("是否裁剪:${media.isCut}", "图片选择结果")
            log("裁剪:${media.cutPath}", "图片选择结果")
            log("是否开启原图:${media.isOriginal}", "图片选择结果")
            log("原图路径:${media.originalPath}", "图片选择结果")
            log("沙盒路径:${media.sandboxPath}", "图片选择结果")
            log("水印路径:${media.watermarkPath}", "图片选择结果")
            log("视频缩略图:${media.videoThumbnailPath}", "图片选择结果")
            log("原始宽高: ${media.width}x${media.height}", "图片选择结果")
            log(
                "裁剪宽高: ${media.cropImageWidth}x${media.cropImageHeight}",
                "图片选择结果"
            )
            log("文件大小: ${media.size}", "图片选择结果")
        }
        // Cropped media report their crop file and the rest report their real path. For example,
        // an item with isCut true and a cutPath ending in crop.jpg becomes an ImageEntity pointing
        // at that crop file. Width and height are the original values checked above, not
        // cropImageWidth and cropImageHeight.
        return result.map { media ->
            ImageEntity(
                if (media.isCut) media.cutPath else media.realPath,
                media.width,
                media.height,
                media.mimeType
            )
        }
    }

    /** 沙盒目录 */
    private fun getSandboxDir(context: Context): String {
        // The Sandbox folder sits under the app-specific external files directory and is created
        // on first use.
        val sandboxDir = File(context.getExternalFilesDir("")!!.absolutePath, "Sandbox")
        if (!sandboxDir.exists()) {
            sandboxDir.mkdirs()
        }
        // A Sandbox folder yields a string ending in Sandbox followed by the separator, so callers
        // can append a file name directly.
        return sandboxDir.absolutePath + File.separator
    }

    /** 设置主题 */
    private fun createSelectorStyle(context: Context): PictureSelectorStyle {
        // Each call builds a complete new style from the resources of the given context; nothing
        // is shared between pickers.
        val selectorStyle = PictureSelectorStyle()
        // 主界面样式
        val mainStyle = SelectMainStyle()
        mainStyle.apply {
            statusBarColor = context.getCol(R.color.white)
            isDarkStatusBarBlack = true
            // The grid marks selections with numbers, while the preview screen uses the plain
            // select background because its number style is off.
            isSelectNumberStyle = true
            isPreviewSelectNumberStyle = false
            isPreviewDisplaySelectGallery = true
            setSelectBackground(R.drawable.bg_ps_select)
            setPreviewSelectBackground(R.drawable.bg_ps_preview_select)
            // The normal background, text color and text apply while nothing is chosen;
            // selectBackgroundResources, selectText and selectTextColor further down apply once
            // items are selected.
            selectNormalBackgroundResources = R.drawable.bg_ps_select_complete_normal
            selectNormalTextColor = context.getCol(R.color.white)
            selectNormalText = context.getString(R.string.ps_send)
            adapterPreviewGalleryBackgroundResource = R.drawable.ps_preview_gallery_bg
            // Sizes in dp go through getDp2pxToInt, while the text sizes in this file are passed
            // as plain numbers.
            adapterPreviewGalleryItemSize = 52.getDp2pxToInt()
            adapterCameraDrawableTop = R.mipmap.ic_picker_camera
            adapterCameraTextColor = context.getCol(R.color.white)
            // The camera cell label is a literal, unlike the string resources used for most other
            // labels here.
            adapterCameraText = "拍摄"
            previewSelectText = context.getString(R.string.ps_select)
            previewSelectTextSize = 14
            previewSelectTextColor = context.getCol(R.color.colorPrimary)
            previewSelectMarginRight = 6.getDp2pxToInt()
            selectBackgroundResources = R.drawable.bg_ps_select_complete
            selectText = context.getString(R.string.ps_send_num)
            selectTextColor = context.getCol(R.color.white)
            setMainListBackgroundColor(context.getCol(R.color.white))
            adapterPreviewGalleryFrameResource = R.drawable.bg_ps_preview_gallery
            isCompleteSelectRelativeTop = true
            isPreviewSelectRelativeBottom = true
            isAdapterItemIncludeEdge = false
        }
        // 顶部标题栏
        val titleBarStyle = TitleBarStyle()
        titleBarStyle.apply {
            titleBackgroundColor = context.getCol(R.color.white)
            titleLeftBackResource = R.mipmap.ic_arrow_back_black
            titleTextColor = context.getCol(R.color.title_text)
            isDisplayTitleBarLine = true
            isHideCancelButton = true
            isAlbumTitleRelativeLeft = true
            setTitleAlbumBackgroundResource(R.drawable.bg_ps_album)
            setTitleDrawableRightResource(R.mipmap.ic_ps_menu_arrow)
            setPreviewTitleBackgroundColor(context.getCol(R.color.white))
            previewTitleLeftBackResource = R.mipmap.ic_arrow_back_black
        }
        // 底部栏
        val bottomNavBarStyle = BottomNavBarStyle()
        bottomNavBarStyle.apply {
            bottomNarBarBackgroundColor = context.getCol(R.color.white)
            bottomEditorTextColor = context.getCol(R.color.colorPrimary)
            bottomOriginalDrawableLeft = R.drawable.bg_ps_original_checkbox
            bottomOriginalTextColor =
                context.getCol(R.color.colorPrimary)
            bottomPreviewNarBarBackgroundColor = context.getCol(R.color.white)
            bottomPreviewNormalText = context.getString(R.string.ps_preview)
            bottomPreviewNormalTextColor = context.getCol(R.color.primary_text)
            bottomPreviewNormalTextSize = 16
            isCompleteCountTips = false
            bottomPreviewSelectText = context.getString(R.string.ps_preview_num)
            bottomPreviewSelectTextColor = context.getCol(R.color.colorPrimary)
            bottomEditorText = "编辑"
            bottomEditorTextColor = context.getCol(R.color.colorPrimary)
            bottomOriginalTextColor =
                context.getCol(R.color.colorPrimary)

        }
        // 动画
        val windowAnimationStyle = PictureWindowAnimationStyle()
        windowAnimationStyle.apply {
            setActivityEnterAnimation(R.anim.ps_anim_up_in)
            setActivityExitAnimation(R.anim.ps_anim_down_out)
        }

        // All four sub-styles are attached to one PictureSelectorStyle, which createCropOptions
        // also reads for its status bar, toolbar and widget colors.
        selectorStyle.apply {
            // 应用主题
            setSelectMainStyle(mainStyle)
            setTitleBarStyle(titleBarStyle)
            setBottomBarStyle(bottomNavBarStyle)
            setWindowAnimationStyle(windowAnimationStyle)
        }
        return selectorStyle
    }

    /** UCrop引擎 PictureSelector支持剪裁需要 */
    class UCropFileEngine(private val context: Context, private val isCircle: Boolean = false) : CropFileEngine {
        /**
         * PictureSelector calls this when a picked image needs cropping. It supplies the source
         * and destination URIs, the list of paths for multi-image cropping and the request code it
         * expects back. UCrop is started against the given fragment so the crop result returns
         * there.
         */
        override fun onStartCrop(fragment: Fragment, srcUri: Uri, destinationUri: Uri, dataSource: ArrayList<String>, requestCode: Int) {
            // With isCircle true the options take their avatar form: circular dimmed layer, no
            // grid and no bottom controls.
            val options = createCropOptions(context, isCircle)
            val uCrop = UCrop.of(srcUri, destinationUri, dataSource)
            uCrop.withOptions(options)
            // This engine supplies the bitmaps for the custom-loader option that createCropOptions
            // switches on.
            uCrop.setImageEngine(UCropImageEngine())
            uCrop.start(context, fragment, requestCode)
        }
    }
    /** 编辑单张图片 */
    fun editImage(
        activity: Activity,
        image: String,
        editBlock: (ImageEntity) -> Unit
    ) {
        // The URL is decoded first so the watermark marker can be found in plain form. Example: an
        // https URL ending in a.jpg@!watermark_style becomes one ending in a.jpg@!original_style.
        // Anything after the first watermark marker is dropped, and URLs that isHttps rejects are
        // left as they are.
        var imageUrl = image.decodeImgUrl()
        if (isHttps(imageUrl) && imageUrl.contains("@!watermark_style")) {
            imageUrl = imageUrl.substring(0, imageUrl.indexOf("@!watermark_style"))
            imageUrl += "@!original_style"
        }
        // MyPicEditActivity receives the possibly rewritten URL and reports back through
        // EditImageCallback, which turns a saved edit into an ImageEntity for editBlock.
        MyPicEditActivity.launch(activity, imageUrl, EditImageCallback(editBlock))
    }

    /** 单张选择 */
    fun openSingleImagePicker(
        activity: Activity,
        imageBlock: (List<ImageEntity>) -> Unit
    ) {
        // Single selection where a tap returns at once. The result passes through
        // ImagePickerCallback to imageBlock.
        PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofImage())
            .setSelectorUIStyle(createSelectorStyle(activity))
            .setImageEngine(GlideEngine.createGlideEngine())
            .isGif(false)
            .isWebp(false)
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setLanguage(-1) // 设置语言
            .isDisplayTimeAxis(true)
            .isPageStrategy(true) // 分页模式
            .isOriginalControl(true)  // 开启原图选项
            .isDisplayCamera(true)
            .setSkipCropMimeType(PictureMimeType.ofGIF(), PictureMimeType.ofWEBP())
            .isFastSlidingSelect(false) // 关闭快速滑动选择
            .isWithSelectVideoImage(false) // 禁止图片和视频同时选择
            .isPreviewFullScreenMode(true) // 预览全屏
            .isPreviewZoomEffect(true) // 预览缩放效果
            .isPreviewImage(true) // 是否可预览图片
            .isPreviewVideo(true) // 是否可预览视频
            .isMaxSelectEnabledMask(false) // 选择数到了时，不隐藏不可选择的图片
            .isDirectReturnSingle(true)  // 单选时点击直接返回
            .setRecyclerAnimationMode(1) // 不必须，可以不写：列表动画效果
            .forResult(ImagePickerCallback(activity, imageBlock))
    }


    /** 多张选择 */
    fun openImagePicker(
        activity: Activity,
        maxCount: Int = 9,
        isPostPublish: Boolean = false,
        imageBlock: (List<ImageEntity>) -> Unit
    ) {
        // Multiple selection is capped at maxCount, 9 by default. GIFs are selectable only when
        // isPostPublish is true, and WEBP never is.
        PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofImage())
            .setSelectorUIStyle(createSelectorStyle(activity))
            .setImageEngine(GlideEngine.createGlideEngine())
            .isGif(isPostPublish)
            .isWebp(false)
            .setSelectionMode(SelectModeConfig.MULTIPLE)
            .setLanguage(-1)
            .isDisplayTimeAxis(true)
            .isPageStrategy(true)
            .isOriginalControl(true)
            .isDisplayCamera(true)
            .setSkipCropMimeType(PictureMimeType.ofGIF(), PictureMimeType.ofWEBP())
            .isFastSlidingSelect(false)
            .isWithSelectVideoImage(false)
            .isPreviewFullScreenMode(true)
            .isPreviewZoomEffect(true)
            .isPreviewImage(true)
            .isPreviewVideo(true)
            .isMaxSelectEnabledMask(false)
            .isDirectReturnSingle(true)
            .setMaxSelectNum(maxCount)
            .setRecyclerAnimationMode(1)
            .forResult(ImagePickerCallback(activity, imageBlock))
    }

    /** 上传一张封面图 */
    fun openUserBannerPicker(
        activity: Activity,
        imageBlock: (List<ImageEntity>) -> Unit
    ) {
        // Same configuration as the single picker; results go through ImagePickerCallback.
        PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofImage())
            .setSelectorUIStyle(createSelectorStyle(activity))
            .setImageEngine(GlideEngine.createGlideEngine())
            .isGif(false)
            .isWebp(false)
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setLanguage(-1) // 设置语言
            .isDisplayTimeAxis(true)
            .isPageStrategy(true) // 分页模式
            .isOriginalControl(true)  // 开启原图选项
            .isDisplayCamera(true)
            .setSkipCropMimeType(PictureMimeType.ofGIF(), PictureMimeType.ofWEBP())
            .isFastSlidingSelect(false) // 关闭快速滑动选择
            .isWithSelectVideoImage(false) // 禁止图片和视频同时选择
            .isPreviewFullScreenMode(true) // 预览全屏
            .isPreviewZoomEffect(true) // 预览缩放效果
            .isPreviewImage(true) // 是否可预览图片
            .isPreviewVideo(true) // 是否可预览视频
            .isMaxSelectEnabledMask(false) // 选择数到了时，不隐藏不可选择的图片
            .isDirectReturnSingle(true)  // 单选时点击直接返回
            .setRecyclerAnimationMode(1) // 不必须，可以不写：列表动画效果
            .forResult(ImagePickerCallback(activity, imageBlock))
    }

    /** 单张选择认证图 */
    fun openAuthPicker(
        activity: Activity,
        startBlock: () -> Unit,
        errorBlock: () -> Unit,
        successBlock: (String) -> Unit
    ) {
        // The setup matches the other single-image pickers, but the result goes to
        // AuthPickerCallback, which compresses it and reports a single path string rather than a
        // list of entities.
        PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofImage())
            .setSelectorUIStyle(createSelectorStyle(activity))
            .setImageEngine(GlideEngine.createGlideEngine())
            .isGif(false)
            .isWebp(false)
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setLanguage(-1) // 设置语言
            .isDisplayTimeAxis(true)
            .isPageStrategy(true) // 分页模式
            .isOriginalControl(true)  // 开启原图选项
            .isDisplayCamera(true)
            .setSkipCropMimeType(PictureMimeType.ofGIF(), PictureMimeType.ofWEBP())
            .isFastSlidingSelect(false) // 关闭快速滑动选择
            .isWithSelectVideoImage(false) // 禁止图片和视频同时选择
            .isPreviewFullScreenMode(true) // 预览全屏
            .isPreviewZoomEffect(true) // 预览缩放效果
            .isPreviewImage(true) // 是否可预览图片
            .isPreviewVideo(true) // 是否可预览视频
            .isMaxSelectEnabledMask(false) // 选择数到了时，不隐藏不可选择的图片
            .isDirectReturnSingle(true)  // 单选时点击直接返回
            .setRecyclerAnimationMode(1) // 不必须，可以不写：列表动画效果
            .forResult(
                AuthPickerCallback(
                    activity,
                    startBlock,
                    errorBlock,
                    successBlock
                )
            )
    }

    /** 单张选择头像 */
    fun openAvatarPicker(
        activity: Activity,
        startBlock: () -> Unit,
        errorBlock: () -> Unit,
        successBlock: (ImageEntity) -> Unit
    ) {
        // Unlike the other pickers, this one installs UCropFileEngine with isCircle true, so the
        // chosen image passes through the circular crop before AvatarPickerCallback sees it.
        PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofImage())
            .setSelectorUIStyle(createSelectorStyle(activity))
            .setImageEngine(GlideEngine.createGlideEngine())
            .setCropEngine(UCropFileEngine(activity, isCircle = true))
            .isGif(false)
            .isWebp(false)
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setLanguage(-1) // 设置语言
            .isDisplayTimeAxis(true)
            .isPageStrategy(true) // 分页模式
            .isOriginalControl(true)  // 开启原图选项
            .isDisplayCamera(true)
            .setSkipCropMimeType(PictureMimeType.ofGIF(), PictureMimeType.ofWEBP())
            .isFastSlidingSelect(false) // 关闭快速滑动选择
            .isWithSelectVideoImage(false) // 禁止图片和视频同时选择
            .isPreviewFullScreenMode(true) // 预览全屏
            .isPreviewZoomEffect(true) // 预览缩放效果
            .isPreviewImage(true) // 是否可预览图片
            .isPreviewVideo(true) // 是否可预览视频
            .isMaxSelectEnabledMask(false) // 选择数到了时，不隐藏不可选择的图片
            .isDirectReturnSingle(true)  // 单选时点击直接返回
            .setRecyclerAnimationMode(1) // 不必须，可以不写：列表动画效果
            .forResult(
                AvatarPickerCallback(activity, startBlock, errorBlock, successBlock)
            )
    }

    /** Hands the chosen media to [imageBlock] as ImageEntity; a cancel does nothing. */
    private class ImagePickerCallback(
        private val activity: Activity,
        private val imageBlock: (List<ImageEntity>) -> Unit
    ) : OnResultCallbackListener<LocalMedia> {
        /**
         * PictureSelector calls this with the confirmed selection; the list is converted as a
         * whole, so imageBlock gets one call holding every picked image.
         */
        override fun onResult(result: ArrayList<LocalMedia>) {
            imageBlock(toImageEntities(activity, result))
        }

        /**
         * Cancelling the gallery leaves imageBlock uncalled, so callers get no signal for a
         * cancel.
         */
        override fun onCancel() {}
    }

    /** Compresses the chosen image and hands its path to [successBlock]. */
    private class AuthPickerCallback(
        private val activity: Activity,
        private val startBlock: () -> Unit,
        private val errorBlock: () -> Unit,
        private val successBlock: (String) -> Unit
    ) : OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: ArrayList<LocalMedia>) {
            // Only the file paths are kept for compression, so the sizes and mime types filled in
            // by toImageEntities are not passed on.
            val paths = toImageEntities(activity, result).map { it.imagePath }
            // LubanUtil receives startBlock and errorBlock directly, and the final lambda gets the
            // compressed paths. Because successBlock returns Unit, let yields a non-null value, so
            // the elvis branch runs only when the list is empty and then calls errorBlock.
            LubanUtil.compressImages(activity, paths, startBlock, errorBlock) { compressed ->
                compressed.firstOrNull()?.let(successBlock) ?: errorBlock()
            }
        }

        /**
         * A cancel calls neither startBlock, errorBlock nor successBlock.
         */
        override fun onCancel() {}
    }

    /** Compresses the chosen avatar and hands it to [successBlock]. */
    private class AvatarPickerCallback(
        private val activity: Activity,
        private val startBlock: () -> Unit,
        private val errorBlock: () -> Unit,
        private val successBlock: (ImageEntity) -> Unit
    ) : OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: ArrayList<LocalMedia>) {
            // Whole ImageEntity values go through compressImagesWH, so the result holds entities
            // rather than bare paths. The first one reaches successBlock, and an empty list ends
            // in errorBlock because let on a Unit-returning block is never null.
            LubanUtil.compressImagesWH(activity, toImageEntities(activity, result), startBlock, errorBlock) { compressed ->
                compressed.firstOrNull()?.let(successBlock) ?: errorBlock()
            }
        }

        override fun onCancel() {}
    }

    /** Loads the images of the crop screen through Glide. */
    private class UCropImageEngine : com.yalantis.ucrop.UCropImageEngine {
        /**
         * This plain load covers the cases where UCrop only needs to show an image in a view.
         */
        override fun loadImage(context: Context, url: String, imageView: ImageView) {
            Glide.with(context).load(url).into(imageView)
        }

        override fun loadImage(
            context: Context,
            url: Uri,
            maxWidth: Int,
            maxHeight: Int,
            call: com.yalantis.ucrop.UCropImageEngine.OnCallbackListener<Bitmap>
        ) {
            // Glide's override asks for a bitmap sized to maxWidth by maxHeight, the limits that
            // UCrop passed in for this load.
            Glide.with(context).asBitmap().load(url).override(maxWidth, maxHeight)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        call.onCall(resource)
                    }

                    // A failed load reports null, so UCrop's listener receives no bitmap in that
                    // case.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        call.onCall(null)
                    }

                    // This target holds no view, so nothing needs releasing when Glide clears it.
                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
        }
    }

    /** Hands the edited image to [editBlock]; an edit that saved nothing does not call it. */
    private class EditImageCallback(private val editBlock: (ImageEntity) -> Unit) : (EditBean?) -> Unit {
        override fun invoke(editBean: EditBean?) {
            // Only path, width and height are taken from the edit result; unlike toImageEntities,
            // no mime type is passed.
            editBean?.let { editBlock(ImageEntity(it.imagePath, it.imageWidth, it.imageHeight)) }
        }
    }
}

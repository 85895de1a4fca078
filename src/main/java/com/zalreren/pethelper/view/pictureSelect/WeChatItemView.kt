/*
 * Draws one cell of an image-picker grid by filling in the callbacks of the picker library's
 * PickerItemView. initItem stores the select config and loads the thumbnail; enableItem, which
 * reads that config, then sets the video badge, the check box and the dark overlay for an item
 * that can be picked. disableItem instead shows a light overlay and hides the box. getCameraView
 * builds a separate camera tile whose label depends on the config.
 */
package com.zalreren.pethelper.view.pictureSelect

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.zalreren.base.R
import com.zalreren.pethelper.util.ext.gone
import com.zalreren.pethelper.util.ext.visible
import com.ypx.imagepicker.bean.ImageItem
import com.ypx.imagepicker.bean.selectconfig.BaseSelectConfig
import com.ypx.imagepicker.presenter.IPickerPresenter
import com.ypx.imagepicker.views.base.PickerItemView
import com.ypx.imagepicker.widget.ShowTypeImageView
import com.ypx.imagepicker.utils.PCornerUtils

class WeChatItemView(context: Context) : PickerItemView(context) {

    /**
     * Assigned only in initItem; calling enableItem on a view that has never been through initItem
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var selectConfig: BaseSelectConfig

    override fun initView(view: View) {
        val mCheckBox = findViewById<CheckBox>(R.id.mCheckBox)
        // The box itself does not react to taps; the surrounding panel is what getCheckBoxView
        // hands to the base class.
        mCheckBox.isClickable = false
        setCheckBoxDrawable(R.mipmap.picker_wechat_unselect, R.mipmap.ic_picker_wx_select)
    }

    override fun getLayoutId(): Int {
        return R.layout.picker_image_grid_item
    }

    override fun getCheckBoxView(): View? {
        return findViewById<FrameLayout>(R.id.mCheckBoxPanel)
    }

    override fun initItem(
        imageItem: ImageItem?,
        presenter: IPickerPresenter,
        selectConfig: BaseSelectConfig
    ) {
        this.selectConfig = selectConfig
        presenter.displayImage(findViewById<ShowTypeImageView>(R.id.mImageView), imageItem, 0, true)
    }

    override fun enableItem(
        imageItem: ImageItem,
        isChecked: Boolean,
        indexOfSelectedList: Int
    ) {
        // Videos show the duration badge; images hide it, so the badge set for an earlier item
        // does not remain.
        if (imageItem.isVideo) {
            findViewById<LinearLayout>(R.id.mVideoLayout).visible()
            findViewById<TextView>(R.id.mVideoTime).text = imageItem.durationFormat
            findViewById<ShowTypeImageView>(R.id.mImageView).setType(3)
        } else {
            findViewById<LinearLayout>(R.id.mVideoLayout).gone()
            findViewById<ShowTypeImageView>(R.id.mImageView).setTypeFromImage(imageItem)
        }
        // Both views are made visible again before the single-mode check, since disableItem or an
        // earlier call may have hidden them.
        findViewById<CheckBox>(R.id.mCheckBox).visible()
        findViewById<FrameLayout>(R.id.mCheckBoxPanel).visible()
        // In auto-complete single pick mode the check box itself is hidden
        val singleMode =
            imageItem.isVideo && selectConfig.isVideoSinglePickAndAutoComplete ||
                    selectConfig.isSinglePickAutoComplete && selectConfig.maxCount <= 1
        // && binds before ||, so this is true for a video under video single-pick auto-complete,
        // or for any item under single-pick auto-complete with maxCount 1 or less; with maxCount
        // 2, only the video case applies.
        if (singleMode) {
            findViewById<CheckBox>(R.id.mCheckBox).gone()
            // The panel is hidden along with the box.
            findViewById<FrameLayout>(R.id.mCheckBoxPanel).gone()
        }
        // The state is set even when the box is hidden, so it stays accurate.
        findViewById<CheckBox>(R.id.mCheckBox).isChecked = isChecked
        // Checked items get the dark overlay; unchecked ones drop it, which also clears the light
        // overlay that disableItem leaves.
        findViewById<View>(R.id.mVMasker).visibility = if (isChecked) View.VISIBLE else View.GONE
        findViewById<View>(R.id.mVMasker).setBackgroundColor(if (isChecked) Color.parseColor("#80000000") else Color.TRANSPARENT)
    }

    override fun disableItem(imageItem: ImageItem?, disableCode: Int) {
        // For code 2 the cell is left exactly as it was.
        if (disableCode == 2) return
        findViewById<CheckBox>(R.id.mCheckBox).gone()
        findViewById<View>(R.id.mVMasker).visible()
        findViewById<View>(R.id.mVMasker).setBackgroundColor(Color.parseColor("#80FFFFFF"))
    }

    @SuppressLint("InflateParams")
    override fun getCameraView(
        selectConfig: BaseSelectConfig,
        presenter: IPickerPresenter?
    ): View {
        // Inflated with no parent, so the root attributes of the layout are ignored; the lint
        // annotation silences that warning.
        val cameraView = LayoutInflater.from(context).inflate(R.layout.picker_item_camera, null)
        val tv = cameraView.findViewById<TextView>(R.id.tv_camera)
        tv.text = context.getString(
            if (selectConfig.isOnlyShowVideo) {
                R.string.picker_str_item_take_video
            } else {
                R.string.picker_str_item_take_photo
            }
        )
        return cameraView
    }

    private fun setCheckBoxDrawable(unCheckDrawableID: Int, checkedDrawableID: Int) {
        // setCheckBoxDrawable takes the checked drawable before the unchecked one, the reverse of this method's
        // parameters.
        PCornerUtils.setCheckBoxDrawable(
            findViewById<CheckBox>(R.id.mCheckBox),
            checkedDrawableID,
            unCheckDrawableID
        )
    }
}

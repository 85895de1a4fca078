/*
 * Edits a pet's short profile text of at most MAX_LENGTH characters and returns it to the caller.
 * initView fills the field from an intent extra and adds a live counter. A random button asks
 * PetViewModel for text, which startObserve applies from sweetProfile. The title bar's right view
 * sends the text back as the result.
 */
package com.zalreren.information.pet.ui.activity

import android.app.Activity
import android.content.Intent
import android.text.InputFilter
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalreren.information.R
import com.zalreren.information.databinding.ActivityPetProfileEditBinding
import com.zalreren.information.pet.vm.PetViewModel
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.util.KeyboardHelper
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.obtainText
import com.zalreren.pethelper.util.ext.sliceStr
import com.zalreren.pethelper.util.ext.textWatcher

/**
 * @Description:   宠物介绍编辑界面
 */
@Route(path = "/information/petProfileEdit")
class PetProfileEditActivity : BaseActivity<ActivityPetProfileEditBinding, PetViewModel>(){

    /**
     * Reads the breed id extra on first use and falls back to an empty string when it is absent.
     */
    private val breedIdLazy : Lazy<String> = lazy {
        intent.getStringExtra("petBreedId") ?: ""
    }
    /**
     * The starting text uses the same extra key that the result sends back, so a caller can pass a
     * previous result straight in.
     */
    private val contentLazy : Lazy<String> = lazy {
        intent.getStringExtra("profileEditChange") ?: ""
    }

    private val breedId: String by breedIdLazy

    private val content: String by contentLazy

    /**
     * 初始化界面
     */
    override fun initView() {
        binding.run {
            // Blank starting text leaves the field and counter untouched. For example, a
            // 25-character extra is sliced over 0 until 20, shown as 20/20, with the cursor at the
            // end.
            if (content.isNotBlank()){
                val str = if (content.length>MAX_LENGTH){
                    content.sliceStr(0 until MAX_LENGTH)
                }else content
                profileEdit.setText(str)
                profileEdit.setSelection(str.length)
                profileEditNum.text = "${str.length}/${MAX_LENGTH}"
            }
            // Caps typed and pasted input at MAX_LENGTH characters.
            profileEdit.filters = arrayOf(InputFilter.LengthFilter(MAX_LENGTH))
            profileEdit.textWatcher {
                onTextChanged { text, _, _, _ ->
                    val textLength = text.length
                    // The counter text changes only within the limit; past it, only the counter's
                    // color turns red.
                    if (textLength<=MAX_LENGTH){
                        profileEditNum.setTextColor(getCol(R.color.hint_text))
                        hasText = textLength > 0
                        profileEditNum.text = "${text.length}/${MAX_LENGTH}"
                    }else{
                        profileEditNum.setTextColor(getCol(R.color.accent_red))
                    }
                }
            }
            KeyboardHelper.showKeyboard(profileEdit)
            // This only makes the request; the new text reaches the field through the sweetProfile
            // observer.
            profileEditRandom.invoke{
                mViewModel.getSweetProfileRandom(breedId = breedId)
            }
            // Returns the current text under profileEditChange with RESULT_OK and hides the
            // keyboard before finishing.
            profileBar.getRightView().invoke {
                setResult(Activity.RESULT_OK, Intent().apply {
                    putExtra("profileEditChange", profileEdit.obtainText())
                })
                KeyboardHelper.hideKeyboard(profileEdit)
                finish()
            }
        }
    }

    /**
     * 这里面写liveDataListener
     */
    override fun startObserve() {
        mViewModel.sweetProfile.observe(this, Observer {
            binding.run {
                // The length filter can make the text shorter than it.length, so the cursor is
                // placed at the end of the text the field actually holds.
                try {
                    profileEdit.setText(it)
                    profileEdit.setSelection(profileEdit.text.length)
                }catch (e: Exception){
                    e.printStackTrace()
                }
            }
        })
    }

    private var hasText = false

    override fun providerVMClass(): Class<PetViewModel> = PetViewModel::class.java

    companion object {
        /**
         * The limit is shared by the input filter, the counter and the cut applied to the starting
         * text.
         */
        private const val MAX_LENGTH = 20
    }
}

/*
 * Lets the user edit a list of favorite pet breeds passed in the launching intent and save it
 * through CommonViewModel. A long press removes an entry after a confirmation dialog. The add
 * button opens a pet chooser for a result, and onActivityResult appends the chosen breed. Both
 * kinds of edit set dataChanged, which decides whether leaving by the back key or the left bar
 * button first asks to save. A save sends the breed ids to the view model, and the observers in
 * startObserve then either close the screen or show the error.
 */
package com.zalreren.information.mine.ui.activity

import android.app.Activity
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalreren.common.entity.PetBreedBean
import com.zalreren.common.vm.CommonViewModel
import com.zalreren.common.vm.changeUserFavoritePet
import com.zalreren.information.databinding.ActivityLikePetBinding
import com.zalreren.information.mine.ui.adapter.LikePetAdapter
import com.zalreren.pethelper.base.BaseActivity
import com.zalreren.pethelper.util.ARouterUtil
import com.zalreren.pethelper.util.DialogUtil
import com.zalreren.pethelper.util.ext.addOnItemLongClickListener
import com.zalreren.pethelper.util.ext.bindAdapter
import com.zalreren.pethelper.util.ext.invoke
import com.zalreren.pethelper.util.ext.linearLayoutVertical
import com.zalreren.pethelper.util.ext.setNoDataView
import com.zalreren.pethelper.util.ext.toast

@Route(path = "/information/likePet")
class LikePetActivity : BaseActivity<ActivityLikePetBinding, CommonViewModel>() {
    companion object {
        /**
         * Matched in onActivityResult so that only results from the pet chooser started by the add
         * button are handled.
         */
        private const val PET_CHOOSE_REQUEST_CODE = 102

        private const val MAX_FAVORITE_PETS = 5
    }

    private val likePetAdapter by lazy { LikePetAdapter() }

    private var favoritePets: MutableList<PetBreedBean> = mutableListOf()

    /**
     * Set by any removal or addition and never cleared, so removing and then re-adding the same
     * breed still triggers the save prompt.
     */
    private var dataChanged = false

    private fun initRecyclerView() {
        binding.likePetRv.linearLayoutVertical()
            .bindAdapter(likePetAdapter)
            .addOnItemLongClickListener { _, _, position ->

                DialogUtil.showMessageDialog(this, "确定删除这个喜欢的宠物吗?", "删除", owner = this,
                    posBlock = {
                        likePetAdapter.removeAt(position)
                        dataChanged = true
                    },
                    negBlock = {})

                // Returning true marks the long press as consumed, so no ordinary click is also
                // delivered for the item.
                true
            }
    }

    private fun showQuitDialog() {
        if (dataChanged) {
            // Choosing save clicks the right bar button, so saving from this dialog runs the same
            // code as the save button itself.
            DialogUtil.showMessageDialog(this, "是否保存修改?", "保存", "不保存", this,
                posBlock = {
                    binding.likePetBar.rightView.performClick()
                },
                negBlock = { finish() })
        } else {
            finish()
        }
    }

    override fun onBackPressed() {
        // showQuitDialog() finishes the activity itself when there is nothing to save
        showQuitDialog()
    }

    override fun onClick() {
        with(binding) {
            likePetBar.leftView.invoke {
                showQuitDialog()
            }

            likePetBar.rightView.invoke {
                showLoadingDialog()
                // Only breedId values are sent, joined with commas in list order; for example,
                // breeds with ids 3, 7 and 9 become "3,7,9".
                mViewModel.launch { mViewModel.changeUserFavoritePet(likePetAdapter.data.map { it.breedId }.toList().joinToString(",")) }
            }

            likePetAdd.invoke {
                // The chooser is opened only while fewer than five breeds are listed; at five the
                // user gets a toast and nothing is opened.
                if (likePetAdapter.data.size < MAX_FAVORITE_PETS) {
                    ARouterUtil.startParameterActivity(this@LikePetActivity,
                        "/common/petChoose",
                        "isShowFavoritePet",
                        false,
                        PET_CHOOSE_REQUEST_CODE)
                } else {
                    toast("最多添加${MAX_FAVORITE_PETS}种喜欢的宠物")
                }
            }
        }
    }

    override fun startObserve() {
        // Any userInfoChanged emission is taken as a successful save: other screens are notified,
        // RESULT_OK is set and the screen closes.
        mViewModel.userInfoChanged.observe(this) {
            dismissLoadingDialog()
            LiveEventBus.get<String>("changeUserFavoritePet").post("修改喜欢的宠物")
            setResult(Activity.RESULT_OK)
            finish()
        }

        // On failure the screen stays open with its unsaved edits, so the user can press save
        // again.
        mViewModel.petError.observe(this) { errMsg ->
            dismissLoadingDialog()
            toast(errMsg)
        }
    }

    override fun initView() {
        initRecyclerView()

        favoritePets = intent.getSerializableExtra("userFavoritePet") as MutableList<PetBreedBean>
        if (favoritePets.isNullOrEmpty()) {
            likePetAdapter.setNoDataView()
        } else {
            likePetAdapter.setList(favoritePets)
        }
    }

    override fun providerVMClass(): Class<CommonViewModel> = CommonViewModel::class.java

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled chooser or any other request code leaves the list untouched.
        if (requestCode == PET_CHOOSE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            val chosePet: PetBreedBean = data?.getParcelableExtra("petChooseInfo")!!

            // Duplicates are detected by breedId: with ids 3 and 7 listed, choosing 7 is ignored,
            // while choosing 9 gives 3, 7, 9 and sets dataChanged.
            if (chosePet.breedId !in likePetAdapter.data.map { it.breedId }) {
                dataChanged = true
                likePetAdapter.setList((likePetAdapter.data + chosePet).toMutableList())
            }
        }
    }
}

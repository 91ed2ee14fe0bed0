/*
 * Dispatches a button click to one of eight actions, chosen by the mode integer, after casting the
 * untyped target to the type that branch expects. The actions are sharing the previewed image,
 * dismissing a saved-files permission dialog, switching the wallpapers screen to its second tab,
 * going back from three screens, a negative answer in a premium-helper dialog, and a
 * relaunch-offer step. Mode and target are fixed per instance, and a mismatched target throws
 * ClassCastException when clicked.
 */
package app.listeners

import android.graphics.drawable.BitmapDrawable
import android.view.View
import androidx.lifecycle.lifecycleScope

import app.imagegrid.PhotoGridFragment
import com.example.dogrigtonesandwallpapers.R
import com.example.dogrigtonesandwallpapers.activities.PreviewActivity
import com.example.dogrigtonesandwallpapers.activities.SavedFiles
import com.example.dogrigtonesandwallpapers.activities.allWallpapersActivity
import com.example.dogrigtonesandwallpapers.activities.dog_breed_Activity
import com.example.dogrigtonesandwallpapers.activities.rightpetActivity
import com.example.dogrigtonesandwallpapers.activities.togetherbeen
import com.zipoapps.premiumhelper.PremiumHelper
import com.zipoapps.premiumhelper.ui.relaunch.RelaunchPremiumActivity

class DialogButtonClickListener(
    val target: Any,
    val mode: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                val previewActivity = target as PreviewActivity
                // The preview must hold a BitmapDrawable for this cast to succeed; any other
                // drawable type throws before sharing.
                val bitmapDrawable: BitmapDrawable = previewActivity.binding.previewImage.drawable as BitmapDrawable
                val bitmap = bitmapDrawable.bitmap
                shareImage(previewActivity, bitmap)
            }
            1 -> {
                val savedFiles = target as SavedFiles
                // This needs permissionDialog to have been set beforehand; a null there throws at
                // the !! before anything is dismissed.
                savedFiles.permissionDialog!!.dismiss()
            }
            2 -> {
                val activity = target as allWallpapersActivity
                // Every click builds a new PhotoGridFragment and replaces whatever frame_container
                // holds, even if that tab is already selected.
                activity.firstTabSelected = false
                activity.binding.firstTab.setBackgroundResource(R.drawable.first_tab_unselected_background)
                activity.binding.secondTab.setBackgroundResource(R.drawable.button_right_pet_new)
                activity.supportFragmentManager.beginTransaction()
                    .replace(R.id.frame_container, PhotoGridFragment())
                    .commit()
            }
            3 -> {
                val dogBreedActivity = target as dog_breed_Activity
                dogBreedActivity.onBackPressed()
            }
            4 -> {
                val rightPetActivity = target as rightpetActivity
                rightPetActivity.onBackPressed()
            }
            5 -> {
                val context = target as togetherbeen
                context.onBackPressed()
            }
            6 -> {
                val dialog = target as com.zipoapps.premiumhelper.ui.rate.e_2
                PremiumHelper.getInstance().h.n("negative")
                // dismissAllowingStateLoss still dismisses after the host has saved its state,
                // where plain dismiss would throw.
                dialog.dismissAllowingStateLoss()
            }
            else -> {
                val activity = target as RelaunchPremiumActivity
                val offer = activity.k
                // When activity.k is null the click does nothing; neither the call on j nor the
                // coroutine runs.
                if (offer != null) {
                    val premiumHelper = activity.j
                    val source = activity.l
                    val packageName = offer.a()
                    premiumHelper.j.m(source, packageName)
                    // The coroutine is launched in the activity's lifecycleScope, so it is
                    // cancelled when the activity is destroyed.
                    com.zipoapps.premiumhelper.util.p_2.F(activity.lifecycleScope, null, null, t6.x_2(activity, null), 3)
                }
            }
        }
    }
}

package app.listeners

import android.Manifest
import android.view.View

import androidx.core.app.ActivityCompat

import app.imagegrid.ImageListFragment
import com.example.dogrigtonesandwallpapers.R
import com.example.dogrigtonesandwallpapers.activities.allWallpapersActivity
import com.example.dogrigtonesandwallpapers.activities.dogTrollActivity
import com.example.dogrigtonesandwallpapers.activities.togetherbeen
import utils.PermissionUtils

/**
 * Mode 0 is allWallpapersActivity's first tab, mode 1 dogTrollActivity's back button and any other
 * mode togetherbeen's save button. Target must be the type the branch casts to.
 */
class SaveClickListener(
    val target: Any,
    val mode: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                val activity = target as allWallpapersActivity
                // The mirror of DialogButtonClickListener 2: the list page comes back with the
                // first tab's looks.
                activity.firstTabSelected = true
                activity.binding.firstTab.setBackgroundResource(R.drawable.first_tab_selected_background)
                activity.binding.secondTab.setBackgroundResource(R.drawable.second_tab_selected)
                activity.supportFragmentManager.beginTransaction()
                    .replace(R.id.frame_container, ImageListFragment())
                    .commit()
            }
            1 -> {
                val activity = target as dogTrollActivity
                activity.onBackPressed()
            }
            else -> {
                val activity = target as togetherbeen
                // Without write access it is asked for; onRequestPermissionsResult then saves
                // whether or not it was granted.
                if (!PermissionUtils.hasPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), activity.PERMISSION_REQUEST_CODE)
                } else {
                    activity.saveScreenshot()
                }
            }
        }
    }
}

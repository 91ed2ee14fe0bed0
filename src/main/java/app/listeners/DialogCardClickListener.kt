package app.listeners

import android.Manifest
import android.view.View

import androidx.core.app.ActivityCompat

import com.example.dogrigtonesandwallpapers.activities.memsShareActivity

/**
 * Mode 1 asks for the storage permissions; memsShareActivity.onRequestPermissionsResult goes on
 * to the share when they are granted.
 */
class DialogCardClickListener(
    val target: Any,
    val mode: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            1 -> {
                val memsShare = target as memsShareActivity
                memsShare.permissionDialog!!.dismiss()
                ActivityCompat.requestPermissions(memsShare, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE), memsShare.STORAGE_PERMISSION_REQUEST)
            }
        }
    }
}

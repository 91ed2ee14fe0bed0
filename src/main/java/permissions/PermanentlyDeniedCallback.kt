package permissions

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import app.helpers.ExternalLaunchHelper
import app.listeners.DialogClickListener
import com.example.dogrigtonesandwallpapers.R
import com.zipoapps.permissions.BasePermissionRequester

/**
 * Android may no longer show its request, so the dialog leads to the app's settings, where the permissions can
 * be allowed, or asks again (a request closed without an answer looks the same).
 */
class PermanentlyDeniedCallback(val activity: Activity, val requester: BasePermissionRequester) :
    BasePermissionRequester.Callback {
    override fun onResult(requester: BasePermissionRequester) {
        AlertDialog.Builder(activity)
            .setMessage(R.string.ph_permission_denied)
            .setPositiveButton(R.string.ph_open_settings) { _, _ ->
                ExternalLaunchHelper.beforeExternalLaunch()
                activity.startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
                )
            }
            .setNegativeButton(R.string.ph_ask_again, DialogClickListener(requester, 2))
            .show()
    }
}

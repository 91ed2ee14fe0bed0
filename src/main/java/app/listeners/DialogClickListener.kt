/*
 * Handles dialog button presses by mode. Mode 0 re-runs SavedFiles' permission check, but only for
 * the positive button. Mode 1 opens the system write-settings screen for this package. Any other
 * mode calls f on a BasePermissionRequester and then dismisses the dialog.
 */
package app.listeners

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings

import app.helpers.ExternalLaunchHelper
import com.example.dogrigtonesandwallpapers.activities.SavedFiles
import com.zipoapps.permissions.BasePermissionRequester

class DialogClickListener(
    val target: Any,
    val mode: Int,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, i: Int) {
        when (mode) {
            0 -> {
                val savedFiles = target as SavedFiles
                // Negative and neutral presses fall through silently.
                if (i == DialogInterface.BUTTON_POSITIVE) {
                    savedFiles.checkPermissions()
                }
            }
            1 -> {
                val context = target as Context
                ExternalLaunchHelper.beforeExternalLaunch()
                val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
                // The package URI opens the settings page for this app rather than the general
                // list.
                intent.data = Uri.parse("package:" + context.packageName)
                // NEW_TASK is needed because the target may be a non-activity Context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
            else -> {
                val permissionRequester = target as BasePermissionRequester
                permissionRequester.f()
                dialog!!.dismiss()
            }
        }
    }
}

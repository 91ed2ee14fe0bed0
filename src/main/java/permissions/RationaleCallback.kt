/*
 * Shows the rationale dialog when the permission helper calls back. OK hands the same requester to
 * DialogClickListener to ask again, while Cancel has a null listener and so only closes the
 * dialog.
 */
package permissions

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import app.listeners.DialogClickListener
import com.example.dogrigtonesandwallpapers.R
import com.zipoapps.permissions.BasePermissionRequester

/** Explains why the permissions are needed; OK asks again. */
class RationaleCallback(val activity: Activity) : BasePermissionRequester.Callback {
    override fun onResult(requester: BasePermissionRequester) {
        AlertDialog.Builder(activity)
            .setMessage(R.string.ph_permission_rationale)
            .setPositiveButton(android.R.string.ok, DialogClickListener(requester, 2))
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}

// Stand-in for com.zipoapps.permissions.BasePermissionRequester (runtime-permission helper, not served here).
// f() asks Android for the permissions and runs the callback that fits the answer.
package com.zipoapps.permissions

import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

abstract class BasePermissionRequester(val activity: AppCompatActivity, private val permissions: Array<String>) {
    fun interface Callback {
        fun onResult(requester: BasePermissionRequester)
    }

    /** Granted, denied, permanently denied (Android no longer asks) and rationale callbacks. */
    var f: Callback? = null
    var g: Callback? = null
    var h: Callback? = null
    var i: Callback? = null
    private var rationaleShown = false

    // Registered while the activity is created, as Android requires.
    private val launcher = activity.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        when {
            allGranted() -> f?.onResult(this)
            permissions.any { !granted(it) && !ActivityCompat.shouldShowRequestPermissionRationale(activity, it) } ->
                h?.onResult(this)
            else -> g?.onResult(this)
        }
    }

    private fun granted(permission: String) =
        ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED

    private fun allGranted() = permissions.all { granted(it) }

    /** Asks; the rationale callback, when set, comes first once when Android advises it. */
    fun f() {
        val rationale = i
        if (allGranted()) {
            f?.onResult(this)
        } else if (rationale != null && !rationaleShown &&
            permissions.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }) {
            rationaleShown = true
            rationale.onResult(this)
        } else {
            launcher.launch(permissions)
        }
    }
}

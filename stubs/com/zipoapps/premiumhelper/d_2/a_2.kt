// Stand-in for com.zipoapps.premiumhelper.d_2.a_2 (share helper of the service, not served here): shares the
// app's store link.
package com.zipoapps.premiumhelper.d_2

import android.app.Activity
import android.content.Intent

object a_2 {
    fun a(activity: Activity) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.packageName)
        activity.startActivity(Intent.createChooser(intent, null))
    }
}

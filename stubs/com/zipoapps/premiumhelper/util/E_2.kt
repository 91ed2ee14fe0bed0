// Stand-in for com.zipoapps.premiumhelper.util.E_2 (link helper of the service, not served here): opens a URL.
package com.zipoapps.premiumhelper.util

import android.app.Activity
import android.content.Intent
import android.net.Uri

object E_2 {
    fun n(activity: Activity, url: String) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}

// Stand-in for com.zipoapps.premiumhelper.util.k_2 (contact helper of the service, not served here): starts an
// e-mail with title as subject and text as body.
package com.zipoapps.premiumhelper.util

import android.app.Activity
import android.content.Intent
import android.net.Uri

object k_2 {
    fun e(activity: Activity, title: String, text: String) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        intent.putExtra(Intent.EXTRA_SUBJECT, title)
        intent.putExtra(Intent.EXTRA_TEXT, text)
        activity.startActivity(Intent.createChooser(intent, title))
    }
}

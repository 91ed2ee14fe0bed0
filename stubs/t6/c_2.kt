// Stand-in for t6.c_2 (obfuscated class of the billing service, not served here): opens the premium offer.
package t6

import android.app.Activity
import android.content.Intent
import com.zipoapps.premiumhelper.ui.relaunch.RelaunchPremiumActivity

object c_2 {
    object a_2 {
        /** theme -1 keeps the app's theme, the only one the stand-in uses. */
        fun a(activity: Activity, source: String, theme: Int) {
            val intent = Intent(activity, RelaunchPremiumActivity::class.java)
            intent.putExtra(RelaunchPremiumActivity.EXTRA_SOURCE, source)
            activity.startActivity(intent)
        }
    }
}

// Stand-in for e6.x_2 (obfuscated task of the ad service, not served here): opens the ad options. No ads are
// shown, so it only says there is nothing to set.
package e6

import android.app.Activity
import android.widget.Toast
import com.example.dogrigtonesandwallpapers.R
import com.zipoapps.premiumhelper.PremiumHelper

class x_2(premiumHelper: PremiumHelper, private val activity: Activity, continuation: Any?) : () -> Unit {
    override fun invoke() {
        Toast.makeText(activity, R.string.ph_no_ad_options, Toast.LENGTH_SHORT).show()
    }
}

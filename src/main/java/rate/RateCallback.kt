package rate

import android.app.Activity
import com.zipoapps.premiumhelper.PremiumHelper
import com.zipoapps.premiumhelper.ui.rate.f_2

/** When the rate dialog closes, the screen ends as a plain back press would end it. */
class RateCallback(val activity: Activity, val premiumHelper: PremiumHelper) : f_2.OnCloseListener {
    override fun onClosed() {
        if (premiumHelper.z.i(activity)) {
            activity.finish()
        }
    }
}

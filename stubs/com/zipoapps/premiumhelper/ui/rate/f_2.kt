// Stand-in for com.zipoapps.premiumhelper.ui.rate.f_2 (rate-dialog helper of the rating service, not served here).
package com.zipoapps.premiumhelper.ui.rate

import androidx.appcompat.app.AppCompatActivity
import com.zipoapps.premiumhelper.PremiumHelper

object f_2 {
    /** When the rate dialog may take over the back press. */
    enum class b_2 { VALIDATE_INTENT, ALL, NONE }

    fun interface OnCloseListener {
        fun onClosed()
    }

    /** Shows the rate dialog and calls callback when it closes. */
    fun d(activity: AppCompatActivity, callback: OnCloseListener) {
        PremiumHelper.getInstance().o.f(activity.supportFragmentManager, -1, null, callback)
    }
}

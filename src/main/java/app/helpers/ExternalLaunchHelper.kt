package app.helpers

import com.zipoapps.premiumhelper.PremiumHelper

object ExternalLaunchHelper {
    /** Tells the ad service that the app is about to leave, so no app-open ad greets the return. */
    fun beforeExternalLaunch() {
        PremiumHelper.getInstance().skipNextAppOpenAd = true
    }
}

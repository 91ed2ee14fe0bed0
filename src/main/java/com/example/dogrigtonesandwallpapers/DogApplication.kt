/*
 * Initialises the PremiumHelper library in Application.onCreate, before any activity starts. Its
 * settings map turns rating on, sets a rating mode and adds two string settings under the
 * library's own keys.
 */
package com.example.dogrigtonesandwallpapers

import android.app.Application
import com.zipoapps.premiumhelper.PremiumHelper
import com.zipoapps.premiumhelper.ui.rate.f_2
import config.AppConfig

class DogApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        PremiumHelper.init(this, mapOf(
            AppConfig.RATE_ENABLED to true,
            AppConfig.RATE_MODE to f_2.b_2.VALIDATE_INTENT,
            g6.b_2.y to "https://example.com/terms",
            g6.b_2.z to "https://example.com/privacy",
        ))
    }
}

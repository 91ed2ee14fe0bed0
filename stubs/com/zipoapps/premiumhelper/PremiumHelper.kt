// Stand-in for com.zipoapps.premiumhelper.PremiumHelper (ad, billing and rating service, not served here).
// Shows no ads and answers unpaid. Only the members the app calls.
package com.zipoapps.premiumhelper

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import androidx.fragment.app.FragmentManager
import com.zipoapps.premiumhelper.ui.rate.e_2
import com.zipoapps.premiumhelper.ui.rate.f_2

class PremiumHelper private constructor(context: Context, values: Map<String, Any>) {
    private val prefs: SharedPreferences = context.getSharedPreferences("premium_helper", Context.MODE_PRIVATE)
    val i = Configuration(values)
    val h = Preferences(prefs)
    val o = RateHelper(i, prefs)
    val z = BackHelper()
    val j = Billing()

    /** Whether the ad-options entry applies; no ads are shown, so false unless a test sets it. */
    var adOptionsAvailable = false
    fun h(): Boolean = adOptionsAvailable

    /** Set before each launch out of the app: the app-open ad is skipped on the return. */
    var skipNextAppOpenAd = false

    class Configuration(private val values: Map<String, Any>) {
        fun getBoolean(key: String): Boolean = values[key] == true
        fun getEnum(key: String): f_2.b_2 = values[key] as f_2.b_2
        fun i(key: String): String = values[key] as String
    }

    class Preferences(private val prefs: SharedPreferences) {
        /** Premium (paid) state: unpaid unless a test sets it. */
        var premium = false
        fun j(): Boolean = premium
        fun o(flag: Boolean, key: String) = prefs.edit().putBoolean(key, flag).apply()
        /** Stores the answer given in the rate dialog. */
        fun n(answer: String) = prefs.edit().putString("rate_intent", answer).apply()
    }

    class RateHelper(val a: Configuration, val b: SharedPreferences) {
        /** Shows the rate dialog; listener is told when it closes. */
        fun f(fragmentManager: FragmentManager, theme: Int, source: String?, listener: f_2.OnCloseListener?) {
            val dialog = e_2()
            dialog.listener = listener
            dialog.show(fragmentManager, "rate_dialog")
        }
    }

    class BackHelper {
        /** True: no interstitial is shown, so the back press may go on. */
        fun i(activity: Activity): Boolean = true
    }

    class Billing {
        /** Starts a purchase; the stand-in sells nothing, so the state stays unpaid. */
        fun m(source: String?, sku: String): Boolean = false
    }

    companion object {
        private var instance: PremiumHelper? = null

        fun init(context: Context, values: Map<String, Any>) {
            instance = PremiumHelper(context.applicationContext, values)
        }

        fun getInstance(): PremiumHelper = instance!!
    }
}

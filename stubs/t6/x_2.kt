// Stand-in for t6.x_2 (obfuscated task of the billing service, not served here): after a purchase, closes the
// offer once premium; an unpaid answer leaves it open.
package t6

import com.zipoapps.premiumhelper.ui.relaunch.RelaunchPremiumActivity

class x_2(private val activity: RelaunchPremiumActivity, continuation: Any?) : () -> Unit {
    override fun invoke() {
        if (activity.j.h.j()) {
            activity.finish()
        }
    }
}

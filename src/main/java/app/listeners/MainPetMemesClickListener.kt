/*
 * Runs three MainActivity clicks by mode. Mode 0 launches premium-helper work on the main
 * dispatcher and closes the drawer. Mode 1 starts petmemesActivity. Any other mode passes the
 * please_rate_us and toast_petmeme_share strings to k_2.e and then closes the drawer.
 */
package app.listeners

import android.content.Intent
import android.view.View

import com.example.dogrigtonesandwallpapers.R
import com.example.dogrigtonesandwallpapers.activities.MainActivity
import com.example.dogrigtonesandwallpapers.activities.petmemesActivity
import com.zipoapps.premiumhelper.PremiumHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class MainPetMemesClickListener(val activity: MainActivity, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                val premiumHelper = PremiumHelper.getInstance()
                // Launches the premium helper task in its own coroutine scope
                com.zipoapps.premiumhelper.util.p_2.F(CoroutineScope(Dispatchers.Main), null, null, e6.x_2(
                    premiumHelper, activity, null), 3)
                // The drawer closes at once, without waiting for the launched coroutine to finish.
                activity.binding.drawerLayout.closeDrawers()
            }
            1 -> {
                val intent = Intent(activity, petmemesActivity::class.java)
                activity.startActivity(intent)
            }
            else -> {
                // Both strings are resolved from the activity at click time, so they follow its
                // current locale.
                val title = activity.getString(R.string.please_rate_us)
                com.zipoapps.premiumhelper.util.k_2.e(activity, title, activity.getString(R.string.toast_petmeme_share))
                activity.binding.drawerLayout.closeDrawers()
            }
        }
    }
}

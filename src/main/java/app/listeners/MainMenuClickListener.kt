/*
 * Maps four MainActivity clicks by mode. Modes 0 and 2 make the same t6 call with -1, differing
 * only in the "main" or "drawer" string and in whether the drawer closes. Mode 1 opens all
 * wallpapers, and the remaining mode hands a premium-helper value to E_2.n.
 */
package app.listeners

import android.content.Intent
import android.view.View

import com.example.dogrigtonesandwallpapers.activities.MainActivity
import com.example.dogrigtonesandwallpapers.activities.allWallpapersActivity
import com.zipoapps.premiumhelper.PremiumHelper

class MainMenuClickListener(val activity: MainActivity, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                t6.c_2.a_2.a(activity, "main", -1)
            }
            1 -> {
                val intent = Intent(activity, allWallpapersActivity::class.java)

                activity.startActivity(intent)
            }
            2 -> {
                // The "drawer" string distinguishes this entry point from mode 0's "main" for the
                // same call.
                t6.c_2.a_2.a(activity, "drawer", -1)
                activity.binding.drawerLayout.closeDrawers()
            }
            else -> {
                com.zipoapps.premiumhelper.util.E_2.n(activity, PremiumHelper.getInstance().i.i(g6.b_2.z))
                activity.binding.drawerLayout.closeDrawers()
            }
        }
    }
}

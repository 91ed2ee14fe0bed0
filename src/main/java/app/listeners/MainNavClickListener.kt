/*
 * Handles MainActivity navigation clicks by mode. Mode 0 opens the drawer, modes 1 and 2 start the
 * troll and togetherbeen screens, and the remaining mode passes the activity's support fragment
 * manager to the premium helper's o.f and then closes the drawer.
 */
package app.listeners

import android.content.Intent
import android.view.View

import com.example.dogrigtonesandwallpapers.activities.MainActivity
import com.example.dogrigtonesandwallpapers.activities.dogTrollActivity
import com.example.dogrigtonesandwallpapers.activities.togetherbeen
import com.zipoapps.premiumhelper.PremiumHelper

class MainNavClickListener(val activity: MainActivity, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            // START resolves to the left edge in left-to-right layouts and the right edge in
            // right-to-left ones.
            0 -> activity.binding.drawerLayout.openDrawer(androidx.core.view.GravityCompat.START)
            1 -> {
                val intent = Intent(activity, dogTrollActivity::class.java)
                activity.startActivity(intent)
            }
            2 -> {
                val intent = Intent(activity, togetherbeen::class.java)
                activity.startActivity(intent)
            }
            else -> {
                val fragmentManager = activity.supportFragmentManager
                // Passing supportFragmentManager ties whatever o.f adds to this activity's
                // fragments.
                PremiumHelper.getInstance().o.f(fragmentManager, -1, null, null)
                activity.binding.drawerLayout.closeDrawers()
            }
        }
    }
}

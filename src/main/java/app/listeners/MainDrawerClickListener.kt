/*
 * Handles four MainActivity click actions, chosen by mode. Modes 1 and 2 start the favourites and
 * GIF screens and leave the drawer alone. Mode 0 passes a value read from the premium helper to
 * E_2.n, and the other modes call d_2.a_2.a with the activity. Those two branches close the drawer
 * afterwards.
 */
package app.listeners

import android.content.Intent
import android.view.View

import com.example.dogrigtonesandwallpapers.activities.MainActivity
import com.example.dogrigtonesandwallpapers.activities.favourititesActivity
import com.example.dogrigtonesandwallpapers.activities.gifclickactivity
import com.zipoapps.premiumhelper.PremiumHelper

class MainDrawerClickListener(val activity: MainActivity, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // The premium helper's i.i lookup runs at click time, so it reads whatever value
                // is current then.
                com.zipoapps.premiumhelper.util.E_2.n(activity, PremiumHelper.getInstance().i.i(g6.b_2.y))
                activity.binding.drawerLayout.closeDrawers()
            }
            1 -> {
                val intent = Intent(activity, favourititesActivity::class.java)
                activity.startActivity(intent)
            }
            2 -> {
                val intent = Intent(activity, gifclickactivity::class.java)
                activity.startActivity(intent)
            }
            else -> {
                com.zipoapps.premiumhelper.d_2.a_2.a(activity)
                activity.binding.drawerLayout.closeDrawers()
            }
        }
    }
}

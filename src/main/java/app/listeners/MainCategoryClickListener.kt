/*
 * Starts one of three screens from MainActivity, by mode: ringtones for 0, rightpet for 1, and the
 * language screen otherwise. Only the last branch closes the navigation drawer.
 */
package app.listeners

import android.content.Intent
import android.view.View

import com.example.dogrigtonesandwallpapers.activities.LanguageSelectActivity
import com.example.dogrigtonesandwallpapers.activities.MainActivity
import com.example.dogrigtonesandwallpapers.activities.dogRingtoneActivity
import com.example.dogrigtonesandwallpapers.activities.rightpetActivity

class MainCategoryClickListener(val activity: MainActivity, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                val intent = Intent(activity, dogRingtoneActivity::class.java)
                activity.startActivity(intent)
            }
            1 -> {
                val intent = Intent(activity, rightpetActivity::class.java)
                activity.startActivity(intent)
            }
            else -> {
                val intent = Intent(activity, LanguageSelectActivity::class.java)
                activity.startActivity(intent)
                // The drawer closes after the activity is launched, so it is shut when the user
                // returns to MainActivity; modes 0 and 1 leave the drawer as it is.
                activity.binding.drawerLayout.closeDrawers()
            }
        }
    }
}

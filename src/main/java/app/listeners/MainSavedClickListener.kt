/*
 * Starts one of three screens from MainActivity, by mode: training for 0, breeds for 1, and saved
 * files otherwise. Only the saved-files branch closes the navigation drawer, so the other two
 * leave it in whatever state it was in.
 */
package app.listeners

import android.content.Intent
import android.view.View

import com.example.dogrigtonesandwallpapers.activities.MainActivity
import com.example.dogrigtonesandwallpapers.activities.SavedFiles
import com.example.dogrigtonesandwallpapers.activities.breedActivity
import com.example.dogrigtonesandwallpapers.activities.dogTrainingActivity

class MainSavedClickListener(val activity: MainActivity, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                val intent = Intent(activity, dogTrainingActivity::class.java)
                activity.startActivity(intent)
            }
            1 -> {
                val intent = Intent(activity, breedActivity::class.java)
                activity.startActivity(intent)
            }
            else -> {
                val intent = Intent(activity, SavedFiles::class.java)
                activity.startActivity(intent)
                // The drawer is closed after the launch, so it is shut when SavedFiles returns to
                // MainActivity.
                activity.binding.drawerLayout.closeDrawers()
            }
        }
    }
}

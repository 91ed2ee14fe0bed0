package app.listeners

import android.app.Activity
import android.content.Intent
import android.view.View

import com.example.dogrigtonesandwallpapers.activities.favourititesActivity

/**
 * Modes 1 (PreviewActivity's favourite button) and 2 (allWallpapersActivity's favourites button)
 * open the favourites screen; any other mode is the favourites screen's back button.
 */
class FavouritesClickListener(
    val target: Any,
    val mode: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            1, 2 -> {
                val activity = target as Activity
                activity.startActivity(Intent(activity, favourititesActivity::class.java))
            }
            else -> {
                val activity = target as favourititesActivity
                activity.onBackPressed()
            }
        }
    }
}

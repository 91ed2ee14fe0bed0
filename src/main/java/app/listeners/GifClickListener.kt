package app.listeners

import android.view.View
import android.widget.PopupMenu

import com.example.dogrigtonesandwallpapers.activities.dogRingtoneActivity
import com.example.dogrigtonesandwallpapers.activities.gifclickactivity

/**
 * Mode 0 shows SoundActivity's PopupMenu, mode 1 is dogRingtoneActivity's back button and any
 * other mode is gifclickactivity's back button. Target must be the type the branch casts to.
 */
class GifClickListener(
    val target: Any,
    val mode: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                val popupMenu = target as PopupMenu
                popupMenu.show()
            }
            1 -> {
                val activity = target as dogRingtoneActivity
                activity.onBackPressed()
            }
            else -> {
                val activity = target as gifclickactivity
                activity.onBackPressed()
            }
        }
    }
}

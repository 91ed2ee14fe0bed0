/*
 * Routes a drawable id tapped in a GifAdapter to the next screen, casting target to the activity
 * its mode expects; modes other than 0 and 1 do nothing.
 */
package app.listeners

import android.content.Intent

import com.example.dogrigtonesandwallpapers.activities.PreviewActivity
import com.example.dogrigtonesandwallpapers.activities.gifclickactivity
import com.example.dogrigtonesandwallpapers.activities.memsShareActivity
import com.example.dogrigtonesandwallpapers.activities.petmemesActivity

/**
 * GifAdapter calls onItemClick with the tapped item's drawable id. Mode 0 opens it in
 * PreviewActivity, mode 1 in memsShareActivity.
 */
class GifItemClickListener(
    val target: Any,
    val mode: Int,
) {
    fun onItemClick(drawableId: Int) {
        when (mode) {
            0 -> {
                val activity = target as gifclickactivity
                val intent = Intent(activity, PreviewActivity::class.java)
                intent.putExtra("imagePath", "android.resource://" + activity.packageName + "/" + drawableId)
                activity.startActivity(intent)
            }
            1 -> {
                val activity = target as petmemesActivity
                val intent = Intent(activity, memsShareActivity::class.java)
                // memsShareActivity reads this with getIntExtra, falling back to days_meme_1.
                intent.putExtra("memeId", drawableId)
                activity.startActivity(intent)
            }
        }
    }
}

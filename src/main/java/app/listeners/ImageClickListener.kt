package app.listeners

import android.content.Intent
import android.view.View

import app.helpers.ExternalLaunchHelper
import com.example.dogrigtonesandwallpapers.R
import com.example.dogrigtonesandwallpapers.activities.togetherbeen

/**
 * Mode 0 is the background picture's picker; ActivityClickListener mode 6 is the foreground's.
 */
class ImageClickListener(
    val target: Any,
    val mode: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                val context = target as togetherbeen
                ExternalLaunchHelper.beforeExternalLaunch()
                val intent = Intent().apply {
                    type = "image/*"
                    action = Intent.ACTION_GET_CONTENT
                }
                // The picked image comes back through onActivityResult with
                // BACKGROUND_PICK_REQUEST as the request code.
                context.startActivityForResult(Intent.createChooser(intent, context.getString(R.string.select_background)), context.BACKGROUND_PICK_REQUEST)
            }
        }
    }
}

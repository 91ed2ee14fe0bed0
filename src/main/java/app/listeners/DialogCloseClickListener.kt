/*
 * In mode 1, dismisses memsShareActivity's permission dialog without requesting anything; other
 * modes do nothing.
 */
package app.listeners

import android.view.View

import com.example.dogrigtonesandwallpapers.activities.memsShareActivity

class DialogCloseClickListener(
    val target: Any,
    val mode: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            1 -> {
                val memsShare = target as memsShareActivity
                // permissionDialog must be set before this tap, or the !! throws.
                memsShare.permissionDialog!!.dismiss()
            }
        }
    }
}

/*
 * In mode 0, sends dogTrainingActivity's back button through onBackPressed; other modes do
 * nothing.
 */
package app.listeners

import android.view.View

import com.example.dogrigtonesandwallpapers.activities.dogTrainingActivity

/** Mode 0 is dogTrainingActivity's back button. */
class TrainingClickListener(val activity: dogTrainingActivity, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> activity.onBackPressed()
        }
    }
}

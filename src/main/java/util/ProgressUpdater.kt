package util

import com.example.dogrigtonesandwallpapers.activities.SoundActivity

/**
 * SoundActivity's progress tick (mode 2): moves the progress bar and the current time to the
 * player's position, and posts itself again one second later whatever the player's state; the
 * screen removes it whenever it leaves the foreground.
 */
class ProgressUpdater(val soundActivity: SoundActivity, val mode: Int) : Runnable {
    override fun run() {
        val player = soundActivity.mediaPlayer ?: return
        soundActivity.binding.progressSeekBar.progress = player.currentPosition
        soundActivity.binding.currentTimeText.text = SoundActivity.formatDuration(player.currentPosition.toLong())
        soundActivity.handler.postDelayed(this, 1000)
    }
}

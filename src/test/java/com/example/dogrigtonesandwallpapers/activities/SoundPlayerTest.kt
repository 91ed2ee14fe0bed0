/*
 * Exercises SoundActivity opened from the ringtone list at position "3". It covers the play,
 * pause, seek, stop, replay and volume controls, the menu that sets a system sound, and the
 * release of the player on back. The before-hook gives every media source a 125,000 ms length. The
 * menu tests first set the WRITE_SETTINGS app-op, which steers the activity to either ask for the
 * permission or copy the raw sound into MediaStore and store its address in Settings.System.
 */
package com.example.dogrigtonesandwallpapers.activities

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.net.Uri
import android.os.Process
import android.provider.MediaStore
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import com.example.dogrigtonesandwallpapers.R
import java.io.ByteArrayOutputStream
import java.io.FileNotFoundException
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SoundPlayerTest {
    /**
     * The application context is shared by the activity, the AudioManager, the settings and the
     * toasts read in the checks.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun mediaInfo() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(125000, 0) }
    }

    /**
     * Position "3" from "dogScreen" is the sound named French Bulldog, whose raw resource sound_3
     * is compared with the copied bytes later.
     */
    private fun open(): SoundActivity = Robolectric.buildActivity(
        SoundActivity::class.java,
        Intent(context, SoundActivity::class.java).putExtra("clickFroom", "dogScreen").putExtra("positionClick", "3")
    ).setup().get()

    private fun writeSettings(mode: Int) {
        val appOps = context.getSystemService(AppOpsManager::class.java)
        // The tests pass MODE_ERRORED or MODE_ALLOWED here, so the activity's write-settings check
        // sees a denial or a grant.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), context.packageName, mode)
    }

    private fun chooseMenu(activity: SoundActivity, itemId: Int) {
        // The menu button only shows the popup. The item's listener is then called directly, as a
        // tap on that item would.
        activity.binding.menuButton.performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(itemId))
    }

    @Test
    fun controlsActOnThePlayer() {
        val activity = open()
        val b = activity.binding
        assertEquals("French Bulldog", b.soundNameText.text.toString())
        assertEquals("02:05", b.durationText.text.toString())

        // The screen stays shown past the ticks queued at start before play is pressed.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        // The first click starts playback and turns the icon into pause; the second click below
        // pauses and turns it back into play.
        b.playPauseButton.performClick()
        assertTrue(activity.mediaPlayer!!.isPlaying)
        assertEquals(R.drawable.na_btn_pause, shadowOf(b.playPauseButton.drawable).createdFromResId)
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        // Three seconds of ticks must carry the bar to at least 2,000 ms, and the time label must
        // show that same position formatted.
        assertTrue(b.progressSeekBar.progress >= 2000)
        assertEquals(SoundActivity.formatDuration(b.progressSeekBar.progress.toLong()), b.currentTimeText.text.toString())
        b.playPauseButton.performClick()
        assertFalse(activity.mediaPlayer!!.isPlaying)
        assertEquals(R.drawable.na_btn_play, shadowOf(b.playPauseButton.drawable).createdFromResId)
        // The next tick moves the bar to where the player paused.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertTrue(b.progressSeekBar.progress >= 2000)
        assertEquals(activity.mediaPlayer!!.currentPosition, b.progressSeekBar.progress)
        assertEquals(SoundActivity.formatDuration(b.progressSeekBar.progress.toLong()), b.currentTimeText.text.toString())

        // Passing fromUser as true makes the listener seek the player. 60,000 ms becomes "01:00".
        shadowOf(b.progressSeekBar).onSeekBarChangeListener.onProgressChanged(b.progressSeekBar, 60000, true)
        // The label update is posted to the main looper, so it is run before the check.
        ShadowLooper.idleMainLooper()
        assertEquals(60000, activity.mediaPlayer!!.currentPosition)
        assertEquals("01:00", b.currentTimeText.text.toString())

        // Stop puts the player back to 0, and the label shows "00:00".
        b.stopButton.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(0, activity.mediaPlayer!!.currentPosition)
        assertEquals("00:00", b.currentTimeText.text.toString())

        // Replay starts playing again from the current point.
        b.replayButton.performClick()
        assertTrue(activity.mediaPlayer!!.isPlaying)
        b.stopButton.performClick()
        assertFalse(activity.mediaPlayer!!.isPlaying)

        // The volume bar's progress goes straight to STREAM_MUSIC, and the label shows the same
        // number followed by " %".
        shadowOf(b.volumeSeekBar).onSeekBarChangeListener.onProgressChanged(b.volumeSeekBar, 5, true)
        assertEquals(5, context.getSystemService(AudioManager::class.java).getStreamVolume(AudioManager.STREAM_MUSIC))
        assertEquals("5 %", b.volumeText.text.toString())

        // Back releases the player and sets the field to null before finishing.
        activity.onBackPressed()
        assertNull(activity.mediaPlayer)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun menuWithoutWriteSettingsOpensTheSettingsScreen() {
        writeSettings(AppOpsManager.MODE_ERRORED)
        val activity = open()
        chooseMenu(activity, R.id.menu_ringtone)
        // Without write access, the menu shows an AlertDialog rather than setting a sound.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, intent.action)
        // The settings screen is opened for this package only, through a "package:" address.
        assertEquals("package:" + context.packageName, intent.dataString)
    }

    @Test
    fun menuWithWriteSettingsCopiesTheSoundAndSetsTheDefault() {
        writeSettings(AppOpsManager.MODE_ALLOWED)
        val activity = open()
        val copied = ByteArrayOutputStream()
        // The copy is expected at row id 1 of the external audio table, so the output stream is
        // registered at that address to capture the bytes written.
        val newUri = Uri.parse(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI.toString() + "/1")
        shadowOf(activity.contentResolver).registerOutputStream(newUri, copied)

        chooseMenu(activity, R.id.menu_alarm)

        val raw = context.resources.openRawResource(context.resources.getIdentifier("sound_3", "raw", context.packageName)).readBytes()
        // The alarm entry must copy the raw bytes exactly, store the new address under
        // ALARM_ALERT, and confirm with the alarm_set toast.
        assertArrayEquals(raw, copied.toByteArray())
        assertEquals(newUri.toString(), Settings.System.getString(activity.contentResolver, Settings.System.ALARM_ALERT))
        assertEquals(context.getString(R.string.alarm_set), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aSoundThatCannotBeCopiedIsReportedAndNotSet() {
        writeSettings(AppOpsManager.MODE_ALLOWED)
        val activity = open()
        val newUri = Uri.parse(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI.toString() + "/1")
        // Opening the output throws FileNotFoundException, so the copy fails before any setting is
        // written.
        shadowOf(activity.contentResolver).registerOutputStreamSupplier(newUri) { throw FileNotFoundException(newUri.toString()) }

        chooseMenu(activity, R.id.menu_ringtone)

        // RINGTONE stays unset, and the error_setting_sound toast is shown instead of a success
        // message.
        assertNull(Settings.System.getString(activity.contentResolver, Settings.System.RINGTONE))
        assertEquals(context.getString(R.string.error_setting_sound), ShadowToast.getTextOfLatestToast())
    }
}

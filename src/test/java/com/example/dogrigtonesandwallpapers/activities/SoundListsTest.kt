/*
 * Checks the three sound lists (ringtone, training, troll) and the player they open. tapRow is the
 * shared path: it checks the row count, lays the list out, checks the name in row 1, taps it,
 * reads the extras of the started intent, and then builds SoundActivity from that same intent. The
 * second test saves a language before creation to check the labels.
 */
package com.example.dogrigtonesandwallpapers.activities

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.dogrigtonesandwallpapers.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
class SoundListsTest {

    /** Taps row 1 of the list and opens the player with the intent the tap started. */
    private fun tapRow(activity: Activity, list: RecyclerView, count: Int, clickFrom: String, name: String) {
        assertEquals(count, list.adapter!!.itemCount)
        // A RecyclerView binds no rows until it is measured and laid out. Without the fixed 1000
        // by 2000 bounds, findViewHolderForAdapterPosition would return null.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals(name, row.findViewById<TextView>(R.id.sound_row_name).text.toString())
        row.performClick()
        val intent: Intent = shadowOf(activity).nextStartedActivity
        assertEquals(SoundActivity::class.java.name, intent.component!!.className)
        // The key is spelled "clickFroom", as the activities read it. The position travels as the
        // string "1", not as an int.
        assertEquals(clickFrom, intent.getStringExtra("clickFroom"))
        assertEquals("1", intent.getStringExtra("positionClick"))
        val player = Robolectric.buildActivity(SoundActivity::class.java, intent).setup().get()
        assertEquals(name, player.binding.soundNameText.text.toString())
        // The mocked duration of 125,000 ms is 125 s, which is 2 min 5 s and formats as "02:05".
        assertEquals("02:05", player.binding.durationText.text.toString())
    }

    @Test
    fun eachListShowsItsSoundsAndOpensThePlayer() {
        // Every data source reports 125,000 ms of length, so each player shows the same duration.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(125000, 0) }
        val ringtone = Robolectric.buildActivity(dogRingtoneActivity::class.java).setup().get()
        // The lists hold 45, 5 and 5 sounds, and row 1 of each carries the name given here.
        tapRow(ringtone, ringtone.binding.recyclerView, 45, "dogScreen", "German Shepherd")
        val training = Robolectric.buildActivity(dogTrainingActivity::class.java).setup().get()
        tapRow(training, training.binding.recyclerView, 5, "training", "Sit whistle")
        val troll = Robolectric.buildActivity(dogTrollActivity::class.java).setup().get()
        tapRow(troll, troll.binding.recyclerView, 5, "troll", "Low growl")

        // Only the ringtone and training back buttons are checked to finish their screens.
        ringtone.binding.backButton.performClick()
        training.binding.backButton.performClick()
        assertTrue(ringtone.isFinishing && training.isFinishing)
    }

    @Test
    fun trainingListIsLabelledInTheSavedLanguage() {
        // commit() writes at once, so the activity created next already reads "es" and uses
        // Spanish labels.
        RuntimeEnvironment.getApplication().getSharedPreferences("language", 0).edit().putString("lang", "es").commit()
        val training = Robolectric.buildActivity(dogTrainingActivity::class.java).setup().get()
        assertEquals("Atrás", training.binding.backButton.text.toString())
    }
}

/*
 * One Robolectric scenario over SoundActivity's heart button, FavouritesRepository and
 * favourititesActivity, which all share the same favourites preferences during the test. The
 * player is opened with the clickFroom and positionClick extras, the same pair that a favourites
 * row sends back.
 */
package com.example.dogrigtonesandwallpapers.activities

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.example.dogrigtonesandwallpapers.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import repository.FavouritesRepository

@RunWith(RobolectricTestRunner::class)
class FavouritesTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun mediaInfo() {
        // Every media source reports a 2000 ms duration with no preparation delay, so
        // SoundActivity's player can be set up under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(2000, 0) }
    }

    private fun player(clickFrom: String, position: String): SoundActivity = Robolectric.buildActivity(
        SoundActivity::class.java,
        Intent(context, SoundActivity::class.java).putExtra("clickFroom", clickFrom).putExtra("positionClick", position)
    ).setup().get()

    /**
     * Reads which heart is shown as the resource id its drawable was created from.
     */
    private fun heart(activity: SoundActivity) = shadowOf(activity.binding.favouriteButton.drawable).createdFromResId

    @Test
    fun heartAddsAndRemovesAndTheListPlaysThem() {
        // Before anything is added, the list screen shows nofound_favorites.
        val empty = Robolectric.buildActivity(favourititesActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, empty.findViewById<View>(R.id.nofound_favorites).visibility)

        // Positions 7 and then 2 are added, so the stored names below must follow that order.
        val first = player("dogScreen", "7")
        assertEquals(R.drawable.na_ic_favourite_empty, heart(first))
        first.binding.favouriteButton.performClick()
        assertEquals(R.drawable.na_ic_favourite_full, heart(first))
        player("dogScreen", "2").binding.favouriteButton.performClick()

        // Read back from the stored preferences, as after a restart, in the order added.
        assertEquals(listOf("Rottweiler", "Golden Retriever"), FavouritesRepository.getFavourites(context).map { it.name })
        // A fresh player for position 7 must show a full heart, which comes only from the stored
        // list.
        val again = player("dogScreen", "7")
        assertEquals(R.drawable.na_ic_favourite_full, heart(again))

        val screen = Robolectric.buildActivity(favourititesActivity::class.java).setup().get()
        val list = screen.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)
        assertEquals(View.VISIBLE, list.visibility)
        // Measuring and laying out the list creates its rows, so a view holder exists at position
        // 1.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Golden Retriever", row.findViewById<TextView>(R.id.sound_row_name).text.toString())
        row.performClick()
        // The row sends clickFroom "fvrt" and the stored key "2" as positionClick, and that
        // reopens Golden Retriever in the player.
        val intent = shadowOf(screen).nextStartedActivity
        assertEquals("fvrt", intent.getStringExtra("clickFroom"))
        assertEquals("2", intent.getStringExtra("positionClick"))
        val played = Robolectric.buildActivity(SoundActivity::class.java, intent).setup().get()
        assertEquals("Golden Retriever", played.binding.soundNameText.text.toString())
        screen.findViewById<View>(R.id.back).performClick()
        assertTrue(screen.isFinishing)

        // Tapping the full heart on the position-7 player empties it and finishes that screen.
        // Only Golden Retriever is left stored.
        again.binding.favouriteButton.performClick()
        assertEquals(R.drawable.na_ic_favourite_empty, heart(again))
        assertTrue(again.isFinishing)
        assertEquals(listOf("Golden Retriever"), FavouritesRepository.getFavourites(context).map { it.name })
    }
}

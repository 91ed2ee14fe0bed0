/*
 * Robolectric tests for breedActivity and dog_breed_Activity. The expected values are read
 * straight from the bundled dog_data.json, so the tests follow the data instead of fixed names.
 */
package com.example.dogrigtonesandwallpapers.activities

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.dogrigtonesandwallpapers.R
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Issue 7: the breed list and one breed's screen. */
@RunWith(RobolectricTestRunner::class)
class BreedsTest {

    @Test
    fun listShowsEveryBreedAndATapOpensItsFacts() {
        // The expected breeds are the "dogsounds" array, and its length must equal the adapter's
        // item count.
        val breeds = JSONObject(RuntimeEnvironment.getApplication().assets.open("dog_data.json").reader().readText())
            .getJSONArray("dogsounds")
        val list = Robolectric.buildActivity(breedActivity::class.java).setup().get()
        // Idling the main looper lets work posted during setup run before the list is read.
        shadowOf(Looper.getMainLooper()).idle()
        val rv = list.findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(breeds.length(), rv.adapter!!.itemCount)

        // Position 1 is tapped, so the started intent must carry "1" as its Click extra, a string
        // rather than an int.
        rv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val opened = shadowOf(list).nextStartedActivity
        assertEquals(dog_breed_Activity::class.java.name, opened.component!!.className)
        assertEquals("1", opened.getStringExtra("Click"))

        // The breed screen is built from that same intent and must show entry 1's strings. Each
        // assertion pairs a JSON key with the view id that key is shown in.
        val breed = Robolectric.buildActivity(dog_breed_Activity::class.java, opened).setup().get()
        val entry = breeds.getJSONObject(1)
        fun text(id: Int) = breed.findViewById<TextView>(id).text.toString()
        assertEquals(entry.getString("name"), text(R.id.breedname))
        assertEquals(entry.getString("height"), text(R.id.eyecolor))
        assertEquals(entry.getString("weight"), text(R.id.weight))
        assertEquals(entry.getString("origin"), text(R.id.height))
        assertEquals(entry.getString("life"), text(R.id.life))
        assertEquals(entry.getString("popular"), text(R.id.popularity))
        assertNotNull(breed.findViewById<android.widget.ImageView>(R.id.image_view).drawable)
    }

    @Test
    fun backButtonsLeaveBothScreens() {
        // Click "0" is given directly, so the breed screen needs no list before it.
        val breed = Robolectric.buildActivity(dog_breed_Activity::class.java, Intent().putExtra("Click", "0")).setup().get()
        breed.findViewById<TextView>(R.id.back).performClick()
        assertTrue(breed.isFinishing)

        val list = Robolectric.buildActivity(breedActivity::class.java).setup().get()
        list.findViewById<TextView>(R.id.back_button).performClick()
        assertTrue(list.isFinishing)
    }

    @Test
    fun listIsLabelledInTheSavedLanguage() {
        // commit writes "es" at once, before the list screen is created, and its back button must
        // then read Atrás.
        RuntimeEnvironment.getApplication().getSharedPreferences("language", 0).edit().putString("lang", "es").commit()
        val list = Robolectric.buildActivity(breedActivity::class.java).setup().get()
        assertEquals("Atrás", list.findViewById<TextView>(R.id.back_button).text.toString())
    }
}

/*
 * Checks that picking a language and pressing continue saves it and opens the home screen in that
 * language.
 */
package com.example.dogrigtonesandwallpapers.activities

import android.content.Context
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import com.example.dogrigtonesandwallpapers.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LanguageSelectActivityTest {

    @Test
    fun pickThenContinue_storesLanguageAndOpensHomeInIt() {
        val activity = Robolectric.buildActivity(LanguageSelectActivity::class.java).setup().get()
        // Item 1 must store "es" under lang and 1 under index in the "language" preferences. The
        // index default of -1 shows when that write is missing.
        shadowOf(activity.findViewById<ListView>(R.id.home_language_list)).performItemClick(1)
        activity.findViewById<Button>(R.id.home_language_button).performClick()

        val prefs = activity.getSharedPreferences("language", Context.MODE_PRIVATE)
        assertEquals("es", prefs.getString("lang", null))
        assertEquals(1, prefs.getInt("index", -1))
        assertTrue(activity.isFinishing)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        // The home screen built from the started intent must show its premium label in Spanish.
        val home = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val status = home.binding.navigationMenu.root.findViewById<TextView>(R.id.tvhowpremium)
        assertEquals("Hazte premium", status.text.toString())
    }
}

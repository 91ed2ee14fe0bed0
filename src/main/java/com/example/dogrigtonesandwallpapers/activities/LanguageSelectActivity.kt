package com.example.dogrigtonesandwallpapers.activities

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import app.listeners.ActivityClickListener
import com.example.dogrigtonesandwallpapers.R

/**
 * Lists the languages the app has strings for. A pick is stored as "lang" (code) and "index"
 * (position) in the "language" preferences, which every screen applies on start; the button
 * (ActivityClickListener mode 0) goes on to MainActivity.
 */
class LanguageSelectActivity : AppCompatActivity() {

    private val languageCodes = arrayOf("en", "es")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.home_language_activity)
        val prefs = getSharedPreferences("language", MODE_PRIVATE)
        val list = findViewById<ListView>(R.id.home_language_list)
        list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_single_choice,
            resources.getStringArray(R.array.home_language_names))
        list.setItemChecked(prefs.getInt("index", MainActivity.DEFAULT_INDEX), true)
        list.setOnItemClickListener { _, _, position, _ ->
            prefs.edit().putString("lang", languageCodes[position]).putInt("index", position).commit()
        }
        findViewById<Button>(R.id.home_language_button).setOnClickListener(ActivityClickListener(this, 0))
    }
}

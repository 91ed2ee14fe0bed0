/*
 * Shows the dog trolling sound list. The binding is created first; then the language saved in the
 * "language" preferences is applied to this activity, the application resources and the default
 * Locale, and written back. After that the content view is set, and trolling_data.json is parsed
 * into SoundItem entries for a TrollAdapter. The back button is given a SaveClickListener.
 */
package com.example.dogrigtonesandwallpapers.activities

import databinding.TrollActivityBinding
import adapters.TrollAdapter
import models.SoundItem
import app.listeners.SaveClickListener
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

class dogTrollActivity : AppCompatActivity() {

    /**
     * Stays empty unless every entry in the asset parses.
     */
    private var sounds: List<SoundItem> = emptyList()

    private lateinit var adapter: TrollAdapter
    lateinit var binding: TrollActivityBinding


    companion object {
        const val DEFAULT_INDEX = 0 // Fallback for the saved language index
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is created before the locale is changed, and the content view is set only
        // after it.
        binding = TrollActivityBinding.inflate(
            layoutInflater
        )


        val preferences: SharedPreferences = getSharedPreferences("language", MODE_PRIVATE)
        val selectedLanguage = preferences.getString(
            "lang",
            Locale.getDefault().language
        )
        val languageIndex = preferences.getInt("index", DEFAULT_INDEX)


        // Reading and then storing the same values means the first run persists the defaults.
        val editor: SharedPreferences.Editor = this.getSharedPreferences("language", MODE_PRIVATE).edit()
        val displayMetrics = resources.displayMetrics

        val configuration: Configuration = resources.getConfiguration()

        configuration.setLocale(Locale(selectedLanguage))
        resources.updateConfiguration(configuration, displayMetrics)

        // Layout direction stays left-to-right regardless of the saved language.
        window.getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR)

        val locale = Locale(selectedLanguage)
        Locale.setDefault(locale)

        // A new Configuration holding just the locale updates the application context's resources.
        val config = Configuration()
        config.locale = locale
        this.applicationContext.resources.updateConfiguration(
            config,
            resources.displayMetrics
        )

        editor.putString("lang", selectedLanguage)
        editor.commit()
        editor.putInt("index", languageIndex)
        // Each commit is synchronous, and the editor keeps the earlier string put, so both values
        // end up stored.
        editor.commit()

        setContentView(binding.root)

        // On a read or parse failure the list stays empty and the screen is still set up
        run loadSounds@{
            val jsonString: String
            try {
                val inputStream = assets.open("trolling_data.json")
                // The whole file is read with one read into a buffer sized by available(), then
                // decoded as UTF-8.
                val buffer = ByteArray(inputStream.available())
                inputStream.read(buffer)
                inputStream.close()
                jsonString = String(buffer, Charsets.UTF_8)
            } catch (ex: Exception) {
                // Only read failures are logged; a JSON failure below is swallowed silently.
                Log.e("listtttt", "Error reading sounds.json", ex)
                return@loadSounds
            }
            try {
                val jsonObject = JSONObject(jsonString)
                // Requires a "soundstrolling" array of objects, each with string keys name, path,
                // im and id.
                val jsonArray = jsonObject.getJSONArray("soundstrolling")
                val tempList = ArrayList<SoundItem>()
                for (i in 0..<jsonArray.length()) {
                    val soundObj = jsonArray.getJSONObject(i)
                    val name = soundObj.getString("name")
                    val path = soundObj.getString("path")
                    val imageName = soundObj.getString("im")
                    val id = soundObj.getString("id")
                    tempList.add(SoundItem(id, name, path, imageName))
                }
                // The temporary list replaces sounds only after the loop completes. For example,
                // two valid entries followed by one missing "id" still leave sounds empty.
                sounds = tempList
            } catch (e: JSONException) {
            }
        }

        // With an empty list the adapter shows nothing, but the back button is still wired.
        adapter = TrollAdapter(sounds)
        binding.recyclerView.adapter = adapter

        // Create OnClickListener
        val clickListener: View.OnClickListener = SaveClickListener(
            this, 1
        )
        // Set click listeners
        binding.backButton.setOnClickListener(clickListener)
    }
}

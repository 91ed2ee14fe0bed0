/*
 * Builds the dog-sound list screen. It first takes the language saved in the "language"
 * preferences, applies it to this activity's resources, the application's resources and the
 * default Locale, and writes the values back. Only then does it inflate the layout, so the
 * inflated resources use the updated configuration. Next it parses the bundled dog_data.json into
 * SoundItem entries and hands them to a RingtoneAdapter on the recycler view, then wires the back
 * button to a GifClickListener.
 */
package com.example.dogrigtonesandwallpapers.activities

import bindings.RingtoneActivityBinding
import adapters.RingtoneAdapter
import models.SoundItem
import app.listeners.GifClickListener
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

class dogRingtoneActivity : AppCompatActivity() {
    /**
     * Keeps the empty list unless every entry of the asset parses; the adapter is built from
     * whatever this holds.
     */
    private var sounds : List<SoundItem> = emptyList()
    private lateinit var adapter: RingtoneAdapter
    lateinit var binding: RingtoneActivityBinding
    companion object {
        const val DEFAULT_INDEX = 0 // Fallback for the saved language index
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val preferences: SharedPreferences = getSharedPreferences("language", MODE_PRIVATE)
        // With nothing saved, the device's current language code is used, e.g. "en".
        val selectedLanguage = preferences.getString(
            "lang",
            Locale.getDefault().language
        )
        val languageIndex = preferences.getInt("index", DEFAULT_INDEX)

        // Writes to the same file that was just read, so a first launch stores the fallback
        // language and index 0.
        val editor: SharedPreferences.Editor = this.getSharedPreferences("language", MODE_PRIVATE).edit()
        val displayMetrics = resources.displayMetrics

        val configuration: Configuration = resources.getConfiguration()

        configuration.setLocale(Locale(selectedLanguage))
        resources.updateConfiguration(configuration, displayMetrics)

        // The layout direction is fixed left-to-right, whichever language was chosen.
        window.getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR)

        val locale = Locale(selectedLanguage)
        Locale.setDefault(locale)

        // A fresh Configuration carrying only the locale is pushed to the application context's
        // resources, separate from this activity's own configuration above.
        val config = Configuration()
        config.locale = locale
        this.applicationContext.resources.updateConfiguration(
            config,
            resources.displayMetrics
        )

        editor.putString("lang", selectedLanguage)
        // commit writes synchronously, and each call persists all edits made on this editor so
        // far.
        editor.commit()
        editor.putInt("index", languageIndex)
        editor.commit()


        binding = RingtoneActivityBinding.inflate(
            layoutInflater
        )
        setContentView(binding.getRoot())

        // On a read or parse failure the list stays empty and the screen is still set up
        run loadSounds@{
            val jsonString: String
            try {
                val inputStream = assets.open("dog_data.json")
                // The buffer is sized from available() and filled by a single read before the
                // bytes are decoded as UTF-8.
                val buffer = ByteArray(inputStream.available())
                inputStream.read(buffer)
                inputStream.close()
                jsonString = String(buffer, Charsets.UTF_8)
            } catch (ex: Exception) {
                return@loadSounds
            }
            try {
                val jsonObject = JSONObject(jsonString)
                // Expects a top-level object whose "dogsounds" array holds objects with string
                // keys name, path, im and id.
                val jsonArray = jsonObject.getJSONArray("dogsounds")
                val tempList = ArrayList<SoundItem>()
                for (i in 0..<jsonArray.length()) {
                    val soundObj = jsonArray.getJSONObject(i)
                    val name = soundObj.getString("name")
                    val path = soundObj.getString("path")
                    val imageName = soundObj.getString("im")
                    val id = soundObj.getString("id")
                    tempList.add(SoundItem(id,name,path,imageName))
                }
                // This runs only after the loop ends, so one bad entry drops the whole list. With
                // three entries where the third lacks "im", getString throws and sounds stays
                // empty.
                sounds = tempList
            } catch (e: JSONException) {
            }
        }

        // If loading failed, the adapter receives the empty list and the screen still shows.
        adapter = RingtoneAdapter(sounds)
        binding.recyclerView.setAdapter(adapter)

        val clickListener = GifClickListener(this, 1)


        binding.backButton.setOnClickListener(clickListener)
    }

}

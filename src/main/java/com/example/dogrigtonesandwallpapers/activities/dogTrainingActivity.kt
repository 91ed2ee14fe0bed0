/*
 * Builds the dog-training sound screen. It reapplies the language stored in the "language"
 * preferences to this activity, the application resources and the process default Locale, then
 * saves those values again. After that it inflates the layout, loads training_data.json into
 * SoundItem entries and binds them through a TrainingAdapter. The back button is given a
 * TrainingClickListener.
 */
package com.example.dogrigtonesandwallpapers.activities

import databinding.TrainingActivityBinding
import adapters.TrainingAdapter
import models.SoundItem
import app.listeners.TrainingClickListener
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

class dogTrainingActivity : AppCompatActivity() {
    lateinit var adapter : TrainingAdapter
    /**
     * Replaced only when the whole asset parses; otherwise it stays empty.
     */
    private var sounds: List<SoundItem> = emptyList()
    lateinit var binding: TrainingActivityBinding
    companion object {
        const val DEFAULT_INDEX = 0 // Fallback for the saved language index
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        val preferences: SharedPreferences = getSharedPreferences("language", MODE_PRIVATE)
        val selectedLanguage = preferences.getString(
            "lang",
            Locale.getDefault().language
        )
        val languageIndex = preferences.getInt("index", DEFAULT_INDEX)

        // The same language and index that were read are stored back unchanged, so the defaults
        // become persisted values on first run.
        val editor: SharedPreferences.Editor = this.getSharedPreferences("language", MODE_PRIVATE).edit()
        val displayMetrics = resources.displayMetrics

        val configuration: Configuration = resources.getConfiguration()

        configuration.setLocale(Locale(selectedLanguage))
        // This changes this activity's resources before the layout is inflated below, so the
        // inflated views resolve against the new locale.
        resources.updateConfiguration(configuration, displayMetrics)

        // This forces left-to-right layout for any language.
        window.getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR)

        val locale = Locale(selectedLanguage)
        Locale.setDefault(locale)

        val config = Configuration()
        config.locale = locale
        this.applicationContext.resources.updateConfiguration(
            config,
            resources.displayMetrics
        )

        editor.putString("lang", selectedLanguage)
        editor.commit()
        editor.putInt("index", languageIndex)
        // Both commits write synchronously, and the second also carries the string put earlier.
        editor.commit()


        binding = TrainingActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // On a read or parse failure the list stays empty and the screen is still set up
        run loadSounds@{
            val jsonString: String
            try {
                val inputStream = assets.open("training_data.json")
                // The buffer length comes from available(), and the buffer is filled with one read
                // call.
                val buffer = ByteArray(inputStream.available())
                inputStream.read(buffer)
                inputStream.close()
                jsonString = String(buffer, Charsets.UTF_8)
            } catch (ex: Exception) {
                return@loadSounds
            }
            try {
                val jsonObject = JSONObject(jsonString)
                // Each element of "soundstraining" must be an object with string fields name,
                // path, im and id, or a JSONException ends parsing.
                val jsonArray = jsonObject.getJSONArray("soundstraining")
                val tempList = ArrayList<SoundItem>()
                for (i in 0..<jsonArray.length()) {
                    val soundObj = jsonArray.getJSONObject(i)
                    val name = soundObj.getString("name")
                    val path = soundObj.getString("path")
                    val imageName = soundObj.getString("im")
                    val id = soundObj.getString("id")
                    tempList.add(SoundItem(id,name,path,imageName))
                }
                // This is assigned only after every element is read, so a single malformed element
                // leaves sounds empty rather than partly filled.
                sounds = tempList
            } catch (e: JSONException) {
            }
        }

        // Unlike the other adapters here, this one also receives the activity as a context.
        adapter = TrainingAdapter(this, sounds)
        binding.recyclerView.adapter = adapter
        val clickListener: View.OnClickListener = TrainingClickListener(
            this,
            0
        )

        // Set click listeners
        binding.backButton.setOnClickListener(clickListener)
    }


}

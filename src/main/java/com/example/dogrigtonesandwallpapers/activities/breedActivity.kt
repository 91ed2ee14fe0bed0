/*
 * Shows breed entries read from the bundled dog_data.json asset in a recycler view. onCreate
 * applies the stored language in the same way as the other activities, parses the asset's
 * "dogsounds" array into DogSound objects and hands the list to a DogSoundAdapter. Any failure to
 * read or parse leaves the adapter with an empty list, and the activity still opens.
 */
package com.example.dogrigtonesandwallpapers.activities

import app.listeners.ActivityClickListener
import adapters.DogSoundAdapter
import models.DogSound
import databinding.GifClickActivityBinding

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import java.util.ArrayList
import java.util.Locale

import org.json.JSONException
import org.json.JSONObject

class breedActivity : AppCompatActivity() {
    private lateinit var binding: GifClickActivityBinding
    private lateinit var adapter: DogSoundAdapter
    private lateinit var dogSounds: List<DogSound>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // The device language is the fallback, and the values read here are stored back so they
        // exist after a first run.
        val prefs = getSharedPreferences("language", Context.MODE_PRIVATE)
        val language = prefs.getString("lang", Locale.getDefault().language)
        val initialIndex = prefs.getInt("index", 0)
        val sharedPreferences = getSharedPreferences("language", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()

        val res = resources
        val dm = res.displayMetrics
        val conf = res.configuration
        conf.setLocale(Locale(language!!))
        res.updateConfiguration(conf, dm)

        // Direction stays left-to-right whatever the language.
        window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR

        val locale = Locale(language)
        Locale.setDefault(locale)
        val config = Configuration()
        config.locale = locale
        applicationContext.resources
            .updateConfiguration(config, resources.displayMetrics)
        editor.putString("lang", language)
        editor.commit()
        editor.putInt("index", initialIndex)
        editor.commit()

        binding = GifClickActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        var dogSoundList: List<DogSound> = emptyList()
        // The whole asset is read as UTF-8 text into a buffer sized by available() and filled with
        // one read call; any exception makes json null.
        val json: String? = try {
            val inputStream = assets.open("dog_data.json")
            val buffer = ByteArray(inputStream.available())
            inputStream.read(buffer)
            inputStream.close()
            String(buffer, Charsets.UTF_8)
        } catch (e: Exception) {
            // Unreadable asset leaves the list empty
            null
        }
        if (json != null) {
            // Entries are collected in a local list and assigned only after the loop ends, so one
            // bad entry discards all of them and no partial list is shown.
            val list = ArrayList<DogSound>()
            try {
                val jsonArray = JSONObject(json).getJSONArray("dogsounds")
                val length = jsonArray.length()
                for (i in 0 until length) {
                    val jsonObject = jsonArray.getJSONObject(i)
                    // Every key is required: getString throws JSONException when one is missing,
                    // which lands in the catch below. The image name comes from the "im" key.
                    val name = jsonObject.getString("name")
                    val path = jsonObject.getString("path")
                    val image = jsonObject.getString("im")
                    val id = jsonObject.getString("id")
                    val origin = jsonObject.getString("origin")
                    val height = jsonObject.getString("height")
                    val weight = jsonObject.getString("weight")
                    val life = jsonObject.getString("life")
                    val popular = jsonObject.getString("popular")
                    // The constructor order differs from the read order: id comes first, and
                    // popular is passed before life.
                    list.add(DogSound(id, name, path, image, origin, height, weight, popular, life))
                }
                dogSoundList = list
            } catch (e: JSONException) {
                // Malformed data leaves the list empty
            }
        }

        // dogSounds is assigned here in every case, empty or not, before the adapter uses it.
        dogSounds = dogSoundList
        adapter = DogSoundAdapter(dogSounds)
        binding.recyclerView.adapter = adapter

        binding.backButton.setOnClickListener(ActivityClickListener(this, 2))
    }
}

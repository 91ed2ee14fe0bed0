/*
 * Lists the user's saved favourites. It first applies the language stored in the "language"
 * preferences to both the activity and application resources. It then inflates the layout, loads
 * favourites from FavouritesRepository and hands them to a FavouritesAdapter on the RecyclerView.
 * The language step runs before setContentView so inflated text uses the chosen locale. An empty
 * list swaps the RecyclerView for an empty-state view.
 */
package com.example.dogrigtonesandwallpapers.activities

import adapters.FavouritesAdapter
import databinding.ActivityPreviewBinding
import repository.FavouritesRepository
import app.listeners.FavouritesClickListener
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import java.util.Locale

class favourititesActivity : AppCompatActivity() {


    private lateinit var binding: ActivityPreviewBinding
    private lateinit var adapter: FavouritesAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)




        // Apply the saved language and store it back
        val prefs = getSharedPreferences("language", Context.MODE_PRIVATE)
        // With nothing stored, the language falls back to the device's default language code and
        // the index to DEFAULT_INDEX (0).
        val language = prefs.getString("lang", Locale.getDefault().getLanguage())
        val languageIndex = prefs.getInt("index", DEFAULT_INDEX)
        val editor = getSharedPreferences("language", Context.MODE_PRIVATE).edit()
        val res = resources
        val dm = res.displayMetrics
        val conf = res.configuration
        conf.setLocale(Locale(language))
        res.updateConfiguration(conf, dm)
        // Layout direction is set to left-to-right whatever language is chosen.
        window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
        val locale = Locale(language)
        Locale.setDefault(locale)
        val config = Configuration()
        config.locale = locale
        applicationContext.resources.updateConfiguration(
            config,
            resources.displayMetrics
        )
        // Writes back the values just read, so the fallbacks become stored entries on first
        // launch.
        editor.putString("lang", language)
        editor.commit()
        editor.putInt("index", languageIndex)
        editor.commit()
        binding = ActivityPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)


        val favorites = FavouritesRepository.getFavourites(this)
        // Only visibility depends on emptiness; the adapter is created and attached in both cases.
        if (favorites.isEmpty()) {
            binding.recyclerView.visibility = View.GONE
            binding.nofoundFavorites.visibility = View.VISIBLE

        } else {
            binding.recyclerView.visibility = View.VISIBLE
            binding.nofoundFavorites.visibility = View.GONE

        }

        adapter = FavouritesAdapter(
            favorites,
            this
        )
        binding.recyclerView.adapter = adapter

        binding.back.setOnClickListener(
            FavouritesClickListener(
                this,
                3
            )
        )
    }

    companion object {
        private const val DEFAULT_INDEX = 0


    }


}

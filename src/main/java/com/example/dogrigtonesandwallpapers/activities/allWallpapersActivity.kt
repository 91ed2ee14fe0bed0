/*
 * Hosts the wallpaper grid. After applying the stored language, it adds an ImageListFragment to
 * frame_container, styles the two tabs and attaches click listeners to the tabs and the favourites
 * button. The tab backgrounds depend on firstTabSelected, which is read once in onCreate.
 */
package com.example.dogrigtonesandwallpapers.activities

import app.listeners.FavouritesClickListener
import app.listeners.DialogButtonClickListener
import app.listeners.SaveClickListener
import app.imagegrid.ImageListFragment
import databinding.AllWallpapersBinding

import com.example.dogrigtonesandwallpapers.R

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import java.util.Locale

class allWallpapersActivity : AppCompatActivity() {
    lateinit var binding:AllWallpapersBinding
    private lateinit var fragmentTransaction: androidx.fragment.app.FragmentTransaction

    /**
     * Starts true, so onCreate gives the first tab the selected background unless the field is set
     * to false before then.
     */
    var firstTabSelected = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // The language is read with the device language as default and applied to the activity
        // resources, the application resources and the default locale. It is then written back
        // with the index, so both keys exist after a first run.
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

        // Left-to-right layout is kept for every language.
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

        binding = AllWallpapersBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // commit schedules the add rather than running it at once, so the fragment is not yet
        // attached when the tab code below runs.
        fragmentTransaction = supportFragmentManager.beginTransaction()

        // Add the ImageListFragment to the fragment container of this activity
        fragmentTransaction.add(R.id.frame_container, ImageListFragment())
        fragmentTransaction.commit()

        // The two branches swap the same two drawables between the tabs.
        if (firstTabSelected){
            binding.firstTab.setBackgroundResource(R.drawable.first_tab_selected_background)
            binding.secondTab.setBackgroundResource(R.drawable.second_tab_selected)
        }else {
            binding.firstTab.setBackgroundResource(R.drawable.second_tab_selected)
            binding.secondTab.setBackgroundResource(R.drawable.first_tab_selected_background)
        }

        binding.firstTab.setOnClickListener(SaveClickListener(this, 0))
        binding.secondTab.setOnClickListener(DialogButtonClickListener(this, 2))
        binding.favouritesButton.setOnClickListener(FavouritesClickListener(this, 2))
    }


}

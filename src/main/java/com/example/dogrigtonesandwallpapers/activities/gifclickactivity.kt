/*
 * Shows a one-item GIF list after applying the stored language, with the same preference keys and
 * fallbacks as the favourites screen. A PermissionRequester for the camera permission is built
 * first in onCreate and kept in a field. The layout is inflated only after the locale is set, so
 * its text resolves in the stored language. Item taps go to a GifItemClickListener and the back
 * button to a GifClickListener.
 */
package com.example.dogrigtonesandwallpapers.activities

import com.example.dogrigtonesandwallpapers.R
import app.listeners.GifItemClickListener
import app.listeners.GifClickListener
import adapters.GifAdapter
import databinding.GifClickActivityBinding
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.zipoapps.permissions.PermissionRequester
import java.util.Locale

class gifclickactivity : AppCompatActivity() {
    private lateinit var binding: GifClickActivityBinding

    private lateinit var permissionRequester: PermissionRequester
    private val cameraPermission: String = android.Manifest.permission.CAMERA


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        permissionRequester = PermissionRequester(
            this,
            cameraPermission
        )





        // Apply the saved language and store it back
        val prefs = getSharedPreferences("language", Context.MODE_PRIVATE)
        // Falls back to the device language and index 0 when nothing is stored; both values are
        // written back further down.
        val language = prefs.getString("lang", Locale.getDefault().getLanguage())
        val languageIndex = prefs.getInt("index", DEFAULT_INDEX)
        val editor = getSharedPreferences("language", Context.MODE_PRIVATE).edit()
        val res = resources
        val dm = res.displayMetrics
        val conf = res.configuration
        // The locale is applied to this activity's resources and then to the application context's
        // resources, so both resolve strings in the stored language.
        conf.setLocale(Locale(language))
        res.updateConfiguration(conf, dm)
        window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
        val locale = Locale(language)
        Locale.setDefault(locale)
        val config = Configuration()
        config.locale = locale
        applicationContext.resources.updateConfiguration(
            config,
            resources.displayMetrics
        )
        editor.putString("lang", language)
        editor.commit()
        editor.putInt("index", languageIndex)
        editor.commit()

        binding = GifClickActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)


        // The list holds a single drawable resource id.
        val items = listOf(R.drawable.back_removed_rabbit)

        val adapter = GifAdapter(items, GifItemClickListener(this, 0))

        binding.gifrecyclerview.adapter = adapter




        binding.back.setOnClickListener(
            GifClickListener(
                this,
                2
            )
        )


    }


    companion object {

        /**
         * Index used when the preferences hold no "index" entry.
         */
        private const val DEFAULT_INDEX = 0
    }

}

/*
 * Shows a single image. It applies the saved language the same way MainActivity does, loads the
 * "imagePath" extra into previewImage with Glide, and attaches the dialog and favourite buttons.
 * Back always opens a new MainActivity and then finishes this activity and the activities below it
 * that share its affinity.
 */
package com.example.dogrigtonesandwallpapers.activities

import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import databinding.ActivityPreviewBinding
import com.bumptech.glide.Glide
import app.listeners.DialogButtonClickListener
import app.listeners.FavouritesClickListener
import java.util.Locale

class PreviewActivity : AppCompatActivity() {

    lateinit var binding: ActivityPreviewBinding
    override fun onBackPressed() {
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
        // MainActivity is started before finishAffinity, so the task is left with the new home
        // screen rather than emptied.
        finishAffinity()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        val prefs: SharedPreferences = this.getSharedPreferences("language", MODE_PRIVATE)
        val languageToLoad =
            prefs.getString("lang", Locale.getDefault().language)
        // index is read only to be written back unchanged below, as in MainActivity.
        val index = prefs.getInt("index", DEFAULT_INDEX)
        var editor = this.getSharedPreferences("language", MODE_PRIVATE).edit()

        val res: Resources = this.resources
// Change locale settings in the app.
        val dm: DisplayMetrics = res.displayMetrics
        val conf: Configuration = res.configuration
        conf.setLocale(Locale(languageToLoad))
        res.updateConfiguration(conf, dm)
        this.window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
        val locale = Locale(languageToLoad)
        Locale.setDefault(locale)
        val configuration = Configuration()
        configuration.locale = locale
        applicationContext.resources.updateConfiguration(
            configuration,
            resources.displayMetrics
        )
        editor.putString("lang", languageToLoad)
        editor.commit()
        editor.putInt("index", index)
        editor.commit()

        binding = ActivityPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Read after setContentView; a missing extra gives null, which is passed to Glide
        // unchanged.
        val path:String? = intent.getStringExtra("imagePath")
        Glide.with(this)
            .asBitmap()
            // loading a image using its path
            .load(path)
            // inserting the image
            .into(binding.previewImage)
        // DialogButtonClickListener receives 0 and FavouritesClickListener receives 1 on this
        // screen.
        binding.dialogButton.setOnClickListener(DialogButtonClickListener(this,0))
        binding.favouriteButton.setOnClickListener(FavouritesClickListener(this,1))

    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}

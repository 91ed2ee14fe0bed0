package com.example.dogrigtonesandwallpapers.activities

import adapters.GifAdapter
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.listeners.ActivityClickListener
import app.listeners.GifItemClickListener
import com.example.dogrigtonesandwallpapers.R
import java.util.Locale

/**
 * Shows the meme pictures; a tap opens memsShareActivity on that meme.
 */
class petmemesActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The saved language is applied before the layout is inflated, as on the other screens.
        val language = getSharedPreferences("language", MODE_PRIVATE).getString("lang", Locale.getDefault().language)
        resources.configuration.setLocale(Locale(language))
        resources.updateConfiguration(resources.configuration, resources.displayMetrics)
        setContentView(R.layout.days_petmemes)

        val memes = listOf(R.drawable.days_meme_1, R.drawable.days_meme_2, R.drawable.days_meme_3)
        findViewById<RecyclerView>(R.id.days_memes_list).adapter = GifAdapter(memes, GifItemClickListener(this, 1))
        findViewById<View>(R.id.days_back_button).setOnClickListener(ActivityClickListener(this, 4))
    }
}

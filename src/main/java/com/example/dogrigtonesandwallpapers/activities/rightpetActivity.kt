package com.example.dogrigtonesandwallpapers.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.listeners.ActivityClickListener
import app.listeners.DialogButtonClickListener
import databinding.DaysRightpetBinding
import java.util.Locale

/**
 * Two tabs; the second (ActivityClickListener mode 5) sets useAltBackground and swaps the tab
 * looks.
 */
class rightpetActivity : AppCompatActivity() {
    var binding: DaysRightpetBinding? = null
    var useAltBackground = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The saved language is applied before the layout is inflated, as on the other screens.
        val language = getSharedPreferences("language", MODE_PRIVATE).getString("lang", Locale.getDefault().language)
        resources.configuration.setLocale(Locale(language))
        resources.updateConfiguration(resources.configuration, resources.displayMetrics)
        binding = DaysRightpetBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        binding!!.secondTab.setOnClickListener(ActivityClickListener(this, 5))
        binding!!.back.setOnClickListener(DialogButtonClickListener(this, 4))
    }
}

package com.example.dogrigtonesandwallpapers.activities

import android.app.Dialog
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import app.listeners.ActivityClickListener
import app.listeners.shareImage
import com.example.dogrigtonesandwallpapers.R
import java.util.Locale

/**
 * Shows the meme passed as the "memeId" drawable extra, with a share button.
 */
class memsShareActivity : AppCompatActivity() {
    val STORAGE_PERMISSION_REQUEST = 7

    /**
     * Set by ActivityClickListener mode 3 when the storage permissions are missing.
     */
    var permissionDialog: Dialog? = null
    private var memeId = R.drawable.days_meme_1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The saved language is applied before the layout is inflated, as on the other screens.
        val language = getSharedPreferences("language", MODE_PRIVATE).getString("lang", Locale.getDefault().language)
        resources.configuration.setLocale(Locale(language))
        resources.updateConfiguration(resources.configuration, resources.displayMetrics)
        setContentView(R.layout.days_mems_share)

        memeId = intent.getIntExtra("memeId", memeId)
        findViewById<ImageView>(R.id.days_meme_image).setImageResource(memeId)
        findViewById<View>(R.id.days_share_button).setOnClickListener(ActivityClickListener(this, 3))
    }

    fun onStoragePermissionGranted() {
        shareImage(this, BitmapFactory.decodeResource(resources, memeId))
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == STORAGE_PERMISSION_REQUEST && grantResults.isNotEmpty()
            && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            onStoragePermissionGranted()
        }
    }
}

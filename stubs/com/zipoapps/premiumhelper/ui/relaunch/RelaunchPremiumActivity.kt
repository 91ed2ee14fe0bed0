// Stand-in for com.zipoapps.premiumhelper.ui.relaunch.RelaunchPremiumActivity (the billing service's premium
// offer screen, not served here). Views are built in code.
package com.zipoapps.premiumhelper.ui.relaunch

import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.listeners.DialogButtonClickListener
import com.example.dogrigtonesandwallpapers.R
import com.zipoapps.premiumhelper.PremiumHelper

class RelaunchPremiumActivity : AppCompatActivity() {
    /** The offer shown; its a() is the product id. */
    class Offer(private val sku: String) {
        fun a(): String = sku
    }

    var k: Offer? = null
    lateinit var j: PremiumHelper
    var l: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        j = PremiumHelper.getInstance()
        l = intent.getStringExtra(EXTRA_SOURCE)
        k = Offer("premium")
        val layout = LinearLayout(this)
        layout.orientation = LinearLayout.VERTICAL
        layout.setPadding(48, 48, 48, 48)
        layout.addView(TextView(this).apply { setText(R.string.go_premium) })
        layout.addView(Button(this).apply {
            id = R.id.ph_buy
            setText(R.string.ph_buy)
            setOnClickListener(DialogButtonClickListener(this@RelaunchPremiumActivity, 7))
        })
        setContentView(layout)
    }

    companion object {
        const val EXTRA_SOURCE = "source"
    }
}

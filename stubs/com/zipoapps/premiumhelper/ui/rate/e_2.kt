// Stand-in for com.zipoapps.premiumhelper.ui.rate.e_2 (the rating service's rate dialog, not served here).
package com.zipoapps.premiumhelper.ui.rate

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.listeners.DialogButtonClickListener
import com.example.dogrigtonesandwallpapers.R
import com.zipoapps.premiumhelper.PremiumHelper
import com.zipoapps.premiumhelper.util.E_2

class e_2 : DialogFragment() {
    var listener: f_2.OnCloseListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        layout.setPadding(48, 48, 48, 48)
        layout.addView(TextView(context).apply { setText(R.string.please_rate_us) })
        layout.addView(Button(context).apply {
            id = R.id.ph_rate_positive
            setText(R.string.ph_rate_yes)
            setOnClickListener {
                PremiumHelper.getInstance().h.n("positive")
                E_2.n(requireActivity(), "https://play.google.com/store/apps/details?id=" + context.packageName)
                dismissAllowingStateLoss()
            }
        })
        layout.addView(Button(context).apply {
            id = R.id.ph_rate_negative
            setText(R.string.ph_rate_no)
            setOnClickListener(DialogButtonClickListener(this@e_2, 6))
        })
        val dialog = Dialog(context)
        dialog.setContentView(layout)
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onClosed()
    }
}

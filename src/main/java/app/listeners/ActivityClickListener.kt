/*
 * Routes a click to one of ten actions, chosen by the integer mode fixed at construction. Each
 * branch casts the untyped target to the one type it expects, so a target of any other type throws
 * ClassCastException on the first click. The actions cover several things: leaving the language
 * screen for MainActivity, going back from several screens, swapping tab backgrounds, opening an
 * image picker that returns its result to togetherbeen, and gating memsShareActivity behind a
 * storage-permission check. One instance does one thing, since mode and target never change after
 * construction.
 */
package app.listeners

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import app.helpers.ExternalLaunchHelper
import com.example.dogrigtonesandwallpapers.R
import com.example.dogrigtonesandwallpapers.activities.LanguageSelectActivity
import com.example.dogrigtonesandwallpapers.activities.MainActivity
import com.example.dogrigtonesandwallpapers.activities.SavedFiles
import com.example.dogrigtonesandwallpapers.activities.breedActivity
import com.example.dogrigtonesandwallpapers.activities.memsShareActivity
import com.example.dogrigtonesandwallpapers.activities.petmemesActivity
import com.example.dogrigtonesandwallpapers.activities.rightpetActivity
import com.example.dogrigtonesandwallpapers.activities.togetherbeen
import com.zipoapps.premiumhelper.PremiumHelper

/**
 * Callers pair each mode with the matching target type, for example mode 3 with a
 * memsShareActivity; the when below only reads the mode when the click arrives.
 */
class ActivityClickListener(
    val target: Any,
    val mode: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                val activity = target as LanguageSelectActivity
                // The premium helper call runs before navigation, then the new screen starts, and
                // finish comes last.
                PremiumHelper.getInstance().h.o(true, "intro_complete")
                activity.startActivity(Intent(activity, MainActivity::class.java))
                // Finishing removes the language screen from the back stack, so Back from
                // MainActivity does not return to it.
                activity.finish()
            }

            1 -> {
                val savedFiles = target as SavedFiles
                savedFiles.onBackPressed()
            }

            2 -> {
                val breedActivity = target as breedActivity
                breedActivity.onBackPressed()
            }

            3 -> {
                val memsShare = target as memsShareActivity
                // From API level 33 the legacy read/write check is skipped and the activity
                // proceeds at once.
                if (Build.VERSION.SDK_INT >= 33) {
                    memsShare.onStoragePermissionGranted()
                } else {
                    val writePermission = ContextCompat.checkSelfPermission(memsShare, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    val readPermission = ContextCompat.checkSelfPermission(memsShare, Manifest.permission.READ_EXTERNAL_STORAGE)
                    // Both permissions must be granted to proceed; if write is granted but read is
                    // denied, the dialog is shown instead.
                    if (writePermission != PackageManager.PERMISSION_GRANTED || readPermission != PackageManager.PERMISSION_GRANTED) {
                        val title = memsShare.getString(R.string.exit_content)
                        // The new dialog replaces whatever the activity's permissionDialog held
                        // before.
                        memsShare.permissionDialog = Dialog(memsShare)
                        memsShare.permissionDialog!!.apply {
                            // requestFeature has to come before setContentView, or the window
                            // rejects it.
                            window!!.requestFeature(Window.FEATURE_NO_TITLE)
                            // The transparent background, together with the MATCH_PARENT layout
                            // set after the content, lets the custom layout fill the screen
                            // without the default dialog frame.
                            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                            setContentView(R.layout.custom_exit_dialog)
                            window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                            val cancelExitTxt = findViewById<ImageView>(R.id.removeOverlay)
                            val title_custom = findViewById<TextView>(R.id.title_custom)
                            val logoo = findViewById<ImageView>(R.id.logoo)
                            val cardExit = findViewById<CardView>(R.id.card_no)
                            title_custom.text = title
                            logoo.setImageResource(R.drawable.appnotfoundicon)
                            // Both controls get listeners built with mode 1 and the same activity,
                            // so they act on this memsShareActivity.
                            cancelExitTxt.setOnClickListener(DialogCloseClickListener(memsShare, 1))
                            cardExit.setOnClickListener(DialogCardClickListener(memsShare, 1))
                            create()
                            show()
                            // Because this is set after show, Back or an outside tap can dismiss
                            // the dialog without either button.
                            setCancelable(true)
                        }
                    } else {
                        memsShare.onStoragePermissionGranted()
                    }
                }
            }

            4 -> {
                val petmemes = target as petmemesActivity
                petmemes.onBackPressed()
            }

            5 -> {
                val rightPetActivity = target as rightpetActivity
                // This only sets the flag and swaps the two tab backgrounds; it changes no
                // fragment or content.
                rightPetActivity.useAltBackground = true
                rightPetActivity.binding!!.secondTab.setBackgroundResource(R.drawable.right_pet_background_new)
                rightPetActivity.binding!!.firstTab.setBackgroundResource(R.drawable.buttonrightpetshare_new)
            }

            6 -> {
                val context = target as togetherbeen
                // Called before control passes to an external picker, as the settings branch in
                // DialogClickListener also does.
                ExternalLaunchHelper.beforeExternalLaunch()
                val intent = Intent().apply {
                    type = "image/*"
                    action = Intent.ACTION_GET_CONTENT
                }
                // The picked image comes back to togetherbeen's onActivityResult under its
                // FOREGROUND_PICK_REQUEST code, and the chooser is titled with select_background.
                context.startActivityForResult(Intent.createChooser(intent, context.getString(R.string.select_background)), context.FOREGROUND_PICK_REQUEST)
            }

            7 -> {
                val callbackHolder = target as S4.a_2
                callbackHolder.d.invoke()
            }

            8 -> {
                val stateHolder = target as S4.g_2
                val store = stateHolder.d
                // Replaces the current state with a copy whose first flag is set
                store.a(S4.h_2.a(store.g, true, 0, 0, null, null, 30))
            }
            else -> {
                val host = target as s5.l_2
                val value = host.x
                // Each of the two steps before show is skipped on null independently, and the
                // dialog is shown in every case.
                if (value != null) {
                    M4.b_2.v(host, value)
                }
                val dialog = host.y
                val list = dialog.e_4
                if (list != null) {
                    list.setSelectionAfterHeaderView()
                }
                dialog.show()
            }
        }
    }
}

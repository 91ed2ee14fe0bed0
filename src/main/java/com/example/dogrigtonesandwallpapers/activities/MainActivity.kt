/*
 * Builds the home screen by applying the saved language to both the activity's and the
 * application's resources, inflating the data-bound layout, attaching click listeners to toolbar,
 * buttons, cards and drawer rows, and filling the popular list. The permissions needed on the
 * running Android version come from requiredPermissions. onCreate creates the requester only when
 * that list is non-empty, then calls requestPermissions, which makes one request when any
 * permission is missing. onBackPressed closes an open drawer first, and otherwise chooses between
 * the rate dialog and leaving. onResume shows or hides the premium-related views each time the
 * screen returns.
 */
package com.example.dogrigtonesandwallpapers.activities

import adapters.PopularAdapter
import android.Manifest
import android.content.SharedPreferences
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import app.listeners.MainCategoryClickListener
import app.listeners.MainDrawerClickListener
import app.listeners.MainMenuClickListener
import app.listeners.MainNavClickListener
import app.listeners.MainPetMemesClickListener
import app.listeners.MainSavedClickListener
import callbacks.PermissionsResult
import callbacks.RequestPermissionsListener
import com.example.dogrigtonesandwallpapers.R
import com.zipoapps.permissions.MultiplePermissionsRequester
import com.zipoapps.premiumhelper.PremiumHelper
import com.zipoapps.premiumhelper.ui.rate.f_2
import config.AppConfig
import databinding.MainActivityBinding
import permissions.DeniedCallback
import permissions.GrantedCallback
import permissions.PermanentlyDeniedCallback
import permissions.RationaleCallback
import rate.RateCallback
import utils.PermissionUtils
import java.util.Locale

class MainActivity : AppCompatActivity(), RequestPermissionsListener {

    /**
     * Stays null when requiredPermissions is empty, and requestPermissions then does nothing
     * because it reaches the requester only through ?.let.
     */
    private var permissionsRequester: MultiplePermissionsRequester? = null
    /**
     * Assigned in onCreate by DataBindingUtil; onBackPressed and onResume read it and depend on
     * onCreate having run.
     */
    lateinit var binding: MainActivityBinding
    private lateinit var adapter: PopularAdapter
    /**
     * Passed unchanged to PopularAdapter in onCreate as its imagePathsList.
     */
    private val popularList = arrayListOf(
        "https://images.cdn.example/popular/bernese-mountain-dog-g135d52b74_1280.jpg",
        "https://images.cdn.example/popular/dog-g7b5ad5052_1280.jpg",
        "https://images.cdn.example/popular/dog-g67a08869c_1280.jpg",
        "https://images.cdn.example/popular/dog-g660ae1b10_1280.jpg",
        "https://images.cdn.example/popular/dog-gd38bcd138_1280.jpg",
        "https://images.cdn.example/popular/dog-gfbf05a5da_1280.jpg",
        "https://images.cdn.example/popular/greyhound-gb1cb54b04_1280.jpg",
        "https://images.cdn.example/popular/jack-russell-g812a59f11_1280.jpg",
        "https://images.cdn.example/popular/dalmatian-g69677f225_1280.jpg"
    )
    /**
     * Rebuilt on every read from the running SDK level. Notifications are added from API 33, write
     * storage up to API 28 and read storage up to API 32. Example: API 28 gives WRITE and READ,
     * API 30 gives only READ_EXTERNAL_STORAGE, and API 33 or higher gives only POST_NOTIFICATIONS.
     */
    val requiredPermissions: Array<String>
        get() {
            val permissions = mutableListOf<String>()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissions.add(Manifest.permission.POST_NOTIFICATIONS)
            }
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
            return permissions.toTypedArray()
        }

    /**
     * The result argument is never used. At the first permission not yet held, this assigns the
     * requester's f, g, h and i callbacks and calls f(). If every permission is held, or
     * permissionsRequester is null, the method does nothing.
     */
    override fun requestPermissions(result: PermissionsResult) {
        val permissions = requiredPermissions
        if (permissions.isNotEmpty()) {
            for (permission in permissions) {
                if (!PermissionUtils.hasPermission(this, permission)) {
                    permissionsRequester?.let { requester ->
                        requester.f = GrantedCallback(null)
                        requester.g = DeniedCallback(null, 0)
                        requester.h = PermanentlyDeniedCallback(this, requester)
                        requester.i = RationaleCallback(this)
                        requester.f()
                    }
                    // Returning after the first missing permission keeps f() from being called
                    // once for each missing permission.
                    return
                }
            }
        }
    }

    override fun onBackPressed() {
        // An open start-edge drawer is closed instead of leaving the screen.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawers()
        } else {
            val premiumHelper = PremiumHelper.getInstance()
            val rateHelper = premiumHelper.o
            val config = rateHelper.a
            // The rate dialog takes over the back press when the configured rate mode allows it
            val showRateDialog = if (config.getBoolean(AppConfig.RATE_ENABLED)) {
                when (config.getEnum(AppConfig.RATE_MODE)) {
                    // VALIDATE_INTENT shows the dialog only when the stored "rate_intent" string
                    // is exactly "positive"; a missing value falls back to the default and does
                    // not match.
                    f_2.b_2.VALIDATE_INTENT -> rateHelper.b.getString("rate_intent", "") == "positive"
                    f_2.b_2.ALL -> true
                    f_2.b_2.NONE -> false
                }
            } else {
                false
            }
            // When the dialog is shown, the back press is consumed and the screen stays. Otherwise
            // super.onBackPressed runs only if premiumHelper.z.i(this) returns true, so a false
            // result also keeps the user here.
            if (showRateDialog) {
                f_2.d(this, RateCallback(this, premiumHelper))
            } else if (premiumHelper.z.i(this)) {
                super.onBackPressed()
            }
        }
    }

    /**
     * The order matters. The locale is applied before setContentView so the layout inflates
     * against the updated resources. permissionsRequester is created before the final
     * requestPermissions call that reads it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val permissions = requiredPermissions
        if (permissions.isNotEmpty()) {
            permissionsRequester = MultiplePermissionsRequester(this, permissions)
        }
        val prefs: SharedPreferences = this.getSharedPreferences("language", MODE_PRIVATE)
        val languageToLoad =
            prefs.getString("lang", Locale.getDefault().language)
        val index = prefs.getInt("index", DEFAULT_INDEX)
        var editor = this.getSharedPreferences("language", MODE_PRIVATE).edit()

        val res: Resources = this.resources
// Change locale settings in the app.
        val dm: DisplayMetrics = res.displayMetrics
        val conf: Configuration = res.configuration
        conf.setLocale(Locale(languageToLoad))
        res.updateConfiguration(conf, dm)
        // Layout direction is forced to left-to-right, even for right-to-left languages.
        this.window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
        val locale = Locale(languageToLoad)
        // Sets both the JVM default locale and the application context's resources, so code using
        // either one sees the chosen language, not only this activity.
        Locale.setDefault(locale)
        val configuration = Configuration()
        configuration.locale = locale
        applicationContext.resources.updateConfiguration(
            configuration,
            resources.displayMetrics
        )
        // Writes back the values just read, so the first launch stores the device language and
        // DEFAULT_INDEX; index is never changed here.
        editor.putString("lang", languageToLoad)
        editor.commit()
        editor.putInt("index", index)
        editor.commit()
        binding = DataBindingUtil.setContentView(this, R.layout.main_activity)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.show()
        val drawerToggle = ActionBarDrawerToggle(
            this,
            binding.drawerLayout,
            binding.toolbar,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        )
        // The toggle's own indicator is turned off and menu_icon is put on the toolbar instead;
        // the toggle stays attached as a drawer listener and for syncState.
        drawerToggle.isDrawerIndicatorEnabled = false
        binding.drawerLayout.addDrawerListener(drawerToggle)
        binding.toolbar.setNavigationIcon(R.drawable.menu_icon)
        drawerToggle.syncState()

        // Make it transparent
        binding.drawerLayout.setScrimColor(Color.TRANSPARENT);

        // This is set after the toggle is built, so this listener is the toolbar's navigation
        // click handler.
        binding.toolbar.setNavigationOnClickListener(MainNavClickListener(this, 0))
        // Each listener class takes this activity and an integer, and one class is attached to
        // several views with different integers. For example, MainMenuClickListener gets 0 here, 1
        // on menuCard, 2 on removeAdsContainer and 3 on menuDrawerPremium.
        binding.premiumButton.setOnClickListener(
            MainMenuClickListener(
                this,
                0
            )
        )

        binding.categoryButton.setOnClickListener(
            MainCategoryClickListener(
                this,
                0
            )
        )
        binding.savedButton.setOnClickListener(
            MainSavedClickListener(
                this,
                0
            )
        )
        binding.navButton.setOnClickListener(MainNavClickListener(this, 1))
        binding.drawerButton.setOnClickListener(MainDrawerClickListener(this, 1))


        // Nested scrolling is turned off so the list does not scroll on its own inside the
        // enclosing layout.
        binding.popularRecyclerView.setNestedScrollingEnabled(false)
        adapter = PopularAdapter()
        // The list is assigned and notifyDataSetChanged is called before the adapter is attached
        // to the RecyclerView.
        adapter.imagePathsList = popularList;
        adapter.notifyDataSetChanged()
        binding.popularRecyclerView.setAdapter(adapter)
        binding.menuCard.setOnClickListener(
            MainMenuClickListener(
                this,
                1
            )
        )
        binding.petMemesCard.setOnClickListener(
            MainPetMemesClickListener(
                this,
                1
            )
        )

        binding.categoryCard.setOnClickListener(
            MainCategoryClickListener(
                this,
                1
            )
        )
        binding.navCard.setOnClickListener(MainNavClickListener(this, 2))
        binding.savedCard.setOnClickListener(
            MainSavedClickListener(
                this,
                1
            )
        )
        binding.drawerCard.setOnClickListener(MainDrawerClickListener(this, 2))

        // Drawer rows are found by id on the root of the included navigationMenu layout; if an id
        // were missing from that layout, findViewById would return null and the call would throw.
        binding.navigationMenu.root.findViewById<LinearLayout>(R.id.removeAdsContainer).setOnClickListener(
            MainMenuClickListener(
                this,
                2
            )
        )

        binding.navigationMenu.root.findViewById<LinearLayout>(R.id.menuContactUs).setOnClickListener(
            MainPetMemesClickListener(
                this,
                2
            )
        )
        binding.navigationMenu.root.findViewById<LinearLayout>(R.id.menuLanguage).setOnClickListener(
            MainCategoryClickListener(
                this,
                2
            )
        )
        binding.navigationMenu.root.findViewById<LinearLayout>(R.id.menuShare).setOnClickListener(
            MainSavedClickListener(
                this,
                2
            )
        )

        binding.navigationMenu.root.findViewById<LinearLayout>(R.id.menuMyTones).setOnClickListener(
            MainNavClickListener(
                this,
                3
            )
        )
        binding.navigationMenu.root.findViewById<LinearLayout>(R.id.menuDrawerRingTones).setOnClickListener(
            MainDrawerClickListener(
                this,
                3
            )
        )
        binding.navigationMenu.root.findViewById<LinearLayout>(R.id.menuDrawerPremium).setOnClickListener(
            MainMenuClickListener(
                this,
                3
            )
        )
        binding.navigationMenu.root.findViewById<LinearLayout>(R.id.menuDrawerPremiumRef).setOnClickListener(
            MainDrawerClickListener(
                this,
                0
            )
        )
        binding.navigationMenu.root.findViewById<LinearLayout>(R.id.menuRemoveRef).setOnClickListener(
            MainPetMemesClickListener(
                this,
                0
            )
        )
        // Runs last, after permissionsRequester is set; the empty PermissionsResult lambda is
        // never invoked by requestPermissions.
        requestPermissions(PermissionsResult { })

    }

    /**
     * Re-checked on every resume so the views follow the current premium state after returning
     * from other screens. menuRemoveRef is visible only when h() is true. When h.j() is true, the
     * premium button and remove-ads row are hidden and tvhowpremium shows your_premium; otherwise
     * it shows go_premium.
     */
    override fun onResume() {
        super.onResume()
        if (PremiumHelper.getInstance().h()) {
            binding.navigationMenu.root.findViewById<LinearLayout>(R.id.menuRemoveRef).setVisibility(View.VISIBLE)
        } else {
            binding.navigationMenu.root.findViewById<LinearLayout>(R.id.menuRemoveRef).setVisibility(View.GONE)
        }
        if (PremiumHelper.getInstance().h.j()) {
            binding.premiumButton.setVisibility(View.GONE)
            binding.navigationMenu.root.findViewById<LinearLayout>(R.id.removeAdsContainer).setVisibility(View.GONE)
            binding.navigationMenu.root.findViewById<TextView>(R.id.tvhowpremium).setText(getString(R.string.your_premium))
        } else {
            binding.premiumButton.setVisibility(View.VISIBLE)
            binding.navigationMenu.root.findViewById<LinearLayout>(R.id.removeAdsContainer).setVisibility(View.VISIBLE)
            binding.navigationMenu.root.findViewById<TextView>(R.id.tvhowpremium).setText(getString(R.string.go_premium))
        }


    }

    companion object {
        /**
         * Default for the "index" preference when none has been saved yet.
         */
        const val DEFAULT_INDEX = 0
    }
}

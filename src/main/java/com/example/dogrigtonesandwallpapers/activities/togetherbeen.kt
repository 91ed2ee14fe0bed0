/*
 * Shows how long ago a stored date was, as whole years, months, weeks and days, with an hours,
 * minutes and seconds row. It also lets the user change two circular images and save the capture
 * area as a PNG. onCreate binds the views, applies the saved language and reads the date from
 * preferences, then calls showElapsedTime. That method fills the counters and either starts the
 * per-second clockTicker on the main-thread handler or zeroes the clock row. The binding, the
 * handler and clockTicker are shared by every method, so onCreate must run first, and onDestroy
 * stops the ticker.
 */
package com.example.dogrigtonesandwallpapers.activities

import app.listeners.ActivityClickListener
import app.listeners.DateClickListener
import app.listeners.DialogButtonClickListener
import app.listeners.ImageClickListener
import app.listeners.SaveClickListener
import app.listeners.ScanCompletedListener
import databinding.DaysCounterBinding
import viewutil.Views

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout

import com.example.dogrigtonesandwallpapers.R

import com.zipoapps.ads.PhShimmerBannerAdView

import de.hdodenhof.circleimageview.CircleImageView

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * binding is null until onCreate assigns it, and every other method dereferences it with !!, so
 * none of them may run before onCreate.
 */
class togetherbeen : AppCompatActivity() {
    /**
     * onActivityResult compares incoming request codes against these two values to decide which
     * image view receives the picked URI.
     */
    val BACKGROUND_PICK_REQUEST = 200
    val FOREGROUND_PICK_REQUEST = 300
    /**
     * Only this request code reaches saveScreenshot from onRequestPermissionsResult.
     */
    val PERMISSION_REQUEST_CODE = 6
    var binding: DaysCounterBinding? = null
    /**
     * Bound to the main looper, so clockTicker's view updates always run on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    private var dialog: Dialog? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated without a parent, and its root becomes the content view only
        // later, through binding.root.
        val view = layoutInflater.inflate(R.layout.days_counter, null, false)
        // Look up the layout's views; the first missing one is reported by its resource name
        var missingId = R.id.back_button
        // Any lookup that comes back null makes the block return null, which triggers the
        // exception below. Lookups not stored in a val are only checked for presence; the 13
        // stored views plus the root go into the binding constructor in this order.
        binding = run bind@{
            val backButton = Views.findChildViewById(R.id.back_button, view) as ImageView? ?: return@bind null
            missingId = R.id.banner
            Views.findChildViewById(R.id.banner, view) as PhShimmerBannerAdView? ?: return@bind null
            missingId = R.id.constraint_top
            Views.findChildViewById(R.id.constraint_top, view) as ConstraintLayout? ?: return@bind null
            missingId = R.id.constraint_middle
            Views.findChildViewById(R.id.constraint_middle, view) as ConstraintLayout? ?: return@bind null
            missingId = R.id.constraint_bottom
            Views.findChildViewById(R.id.constraint_bottom, view) as ConstraintLayout? ?: return@bind null
            missingId = R.id.days_text
            val daysText = Views.findChildViewById(R.id.days_text, view) as TextView? ?: return@bind null
            missingId = R.id.save_button
            val saveButton = Views.findChildViewById(R.id.save_button, view) as ImageView? ?: return@bind null
            missingId = R.id.hours_text
            val hoursText = Views.findChildViewById(R.id.hours_text, view) as TextView? ?: return@bind null
            missingId = R.id.image_left
            Views.findChildViewById(R.id.image_left, view) as ImageView? ?: return@bind null
            missingId = R.id.image_right
            Views.findChildViewById(R.id.image_right, view) as ImageView? ?: return@bind null
            missingId = R.id.counter_layout
            Views.findChildViewById(R.id.counter_layout, view) as LinearLayout? ?: return@bind null
            missingId = R.id.minutes_text
            val minutesText = Views.findChildViewById(R.id.minutes_text, view) as TextView? ?: return@bind null
            missingId = R.id.months_text
            val monthsText = Views.findChildViewById(R.id.months_text, view) as TextView? ?: return@bind null
            missingId = R.id.background_image
            val backgroundImage = Views.findChildViewById(R.id.background_image, view) as CircleImageView? ?: return@bind null
            missingId = R.id.capture_layout
            val captureLayout = Views.findChildViewById(R.id.capture_layout, view) as RelativeLayout? ?: return@bind null
            missingId = R.id.seconds_text
            val secondsText = Views.findChildViewById(R.id.seconds_text, view) as TextView? ?: return@bind null
            missingId = R.id.title_text
            Views.findChildViewById(R.id.title_text, view) as TextView? ?: return@bind null
            missingId = R.id.subtitle_text
            Views.findChildViewById(R.id.subtitle_text, view) as TextView? ?: return@bind null
            missingId = R.id.date_text
            val dateText = Views.findChildViewById(R.id.date_text, view) as TextView? ?: return@bind null
            missingId = R.id.caption_text
            Views.findChildViewById(R.id.caption_text, view) as TextView? ?: return@bind null
            missingId = R.id.weeks_text
            val weeksText = Views.findChildViewById(R.id.weeks_text, view) as TextView? ?: return@bind null
            missingId = R.id.years_text
            val yearsText = Views.findChildViewById(R.id.years_text, view) as TextView? ?: return@bind null
            missingId = R.id.foreground_image
            val foregroundImage = Views.findChildViewById(R.id.foreground_image, view) as CircleImageView? ?: return@bind null
            // The layout root must itself be a ConstraintLayout, or this cast throws.
            DaysCounterBinding(view as ConstraintLayout, backButton, daysText, saveButton, hoursText,
                minutesText, monthsText, backgroundImage, captureLayout, secondsText, dateText,
                weeksText, yearsText, foregroundImage)
        } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))


        // If no language was saved, the device's default language is used; index falls back to
        // DEFAULT_INDEX.
        val sharedPreferences: SharedPreferences = getSharedPreferences("language", MODE_PRIVATE)
        val language = sharedPreferences.getString("lang", Locale.getDefault().language)
        val index = sharedPreferences.getInt("index", DEFAULT_INDEX)
        Log.d("savelanguage", "onCreate: $language")

        val editor = getSharedPreferences("language", MODE_PRIVATE).edit()
        val displayMetrics = resources.displayMetrics
        val configuration = resources.configuration
        // The locale is applied to the activity's resources, the JVM default and the application's
        // resources. The layout direction is still forced to left-to-right whatever the language.
        configuration.setLocale(Locale(language))
        resources.updateConfiguration(configuration, displayMetrics)
        window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
        val locale = Locale(language)
        Locale.setDefault(locale)
        val config = Configuration()
        config.locale = locale

        applicationContext.resources.updateConfiguration(config, resources.displayMetrics)
        // The values just read are written back, so a first run persists the device default;
        // commit writes synchronously.
        editor.putString("lang", language).commit()
        editor.putInt("index", index).commit()
        setContentView(binding!!.root)

        // This instance holds the time at creation and is shared by the elapsed-time calculation
        // and the date click listener.
        val calendar = Calendar.getInstance()



        // Retrieve SharedPreferences
        val datePreferences: SharedPreferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)

        // Retrieve selected date from SharedPreferences
        val selectedDateMillis = datePreferences.getLong("selectedDate", 0)

        // Check if selectedDateMillis is not 0 (indicating that a date has been selected)
        if (selectedDateMillis != 0L) {

            // For example, with 3,000,000,000 ms elapsed, showElapsedTime shows 0 years, 1 month,
            // 4 weeks and 34 days, and starts the clock because 34 > 0.
            val selectedDateCalendar = Calendar.getInstance()
            selectedDateCalendar.timeInMillis = selectedDateMillis

            // Calculate the elapsed time
            showElapsedTime(calendar, selectedDateCalendar)


            // The pattern gives a two-digit day and month and a four-digit year, separated by
            // hyphens.
            val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())

            val dateString = sdf.format(Date(selectedDateCalendar.timeInMillis))

            // Set the formatted date string to the TextView
            binding!!.dateText.text = dateString
            Log.d("MyPrefs", "Selected Date in function: $selectedDateMillis")
        }

        binding!!.foregroundImage.setOnClickListener(ActivityClickListener(this, 6));

        binding!!.backgroundImage.setOnClickListener(ImageClickListener(this, 0));

        binding!!.dateText.setOnClickListener(DateClickListener(this, calendar, 1))

        binding!!.saveButton.setOnClickListener(SaveClickListener(this, 4));

        binding!!.backButton.setOnClickListener(DialogButtonClickListener(this, 5));

    }




    /**
     * Each unit is derived independently from the raw millisecond difference by Long division,
     * which truncates toward zero. Months are fixed 30-day blocks and years 365-day blocks, not
     * calendar months. The units are therefore not remainders of one another: days and weeks both
     * count the whole span.
     */
    fun showElapsedTime(currentDate: Calendar, selectionDate: Calendar) {
        // Calculate difference in milliseconds
        val diffDays: Long
        try {
            // A selection later than currentDate gives negative values, which are shown as they
            // are, while the clock branch below treats them as zero days.
            val diffMillis = currentDate.timeInMillis- selectionDate.timeInMillis
            // Calculate differences in other units
            val diffs = diffMillis /1000
            val diffm = diffMillis / (60 * 1000) // Milliseconds in a minute
            val diffh = diffMillis / (60 * 60 * 1000) // Milliseconds in an hour
            // diffDays is assigned exactly once here; because the catch returns, it is definitely
            // set when the second try reads it.
            diffDays = diffMillis / (24 * 60 * 60 * 1000) // Milliseconds in a day
            val diffMonths = diffMillis / (30 * 24 * 60 * 60 * 1000L) // Milliseconds in a month
            val diffWeeks = diffMillis / (7 * 24 * 60 * 60 * 1000) // Milliseconds in a week
            val diffYears = diffMillis / (365 * 24 * 60 * 60 * 1000L) // Milliseconds in a year


            // Log or display the differences
            println("In milliseconds: $diffMillis milliseconds.")
            println("In seconds: $diffs seconds.")
            println("In minutes: $diffm minutes.")
            println("In hours: $diffh hours.")
            println("In days: $diffDays days.")
            println("In months: $diffMonths months.")
            println("In weeks: $diffWeeks weeks.")
            println("In Years: $diffYears Years.")
            binding!!.yearsText.text = diffYears.toString()
            binding!!.monthsText.text = diffMonths.toString()
            binding!!.weeksText.text = diffWeeks.toString()
            binding!!.daysText.text = diffDays.toString()

        } catch (e: Exception) {
            e.printStackTrace()
            return
        }

        try {
            // The ticker starts only after at least one full day (86,400,000 ms) has passed; under
            // a day, or in the future, pending ticks are removed and the clock row reads 0.
            if (diffDays > 0) {
                // A delay of zero runs the first tick on the next loop pass instead of waiting a
                // second.
                handler.postDelayed(clockTicker, 0)
            } else {
                handler.removeCallbacks(clockTicker)
                binding!!.hoursText.text = "0"
                binding!!.minutesText.text = "0"
                binding!!.secondsText.text = "0"
            }

            println("bbbbbbbbbblove--=0")

        } catch (e: Exception) {

            e.printStackTrace()

        }


    }


    /**
     * Shows the device's current time of day, not elapsed hours. It runs until removeCallbacks is
     * called, at the latest in onDestroy.
     */
    private val clockTicker: Runnable = object : Runnable {
        override fun run() {
            val currentTimeMillis = System.currentTimeMillis()
            val calendar = Calendar.getInstance()
            calendar.time = Date(currentTimeMillis)
            // HOUR_OF_DAY uses the 24-hour range 0–23. Values are not zero-padded, so 09:05:07
            // shows as 9, 5 and 7.
            val hour = calendar[Calendar.HOUR_OF_DAY]
            val minute = calendar[Calendar.MINUTE]
            val second = calendar[Calendar.SECOND]
            binding!!.hoursText.setText("" + hour)
            binding!!.minutesText.setText("" + minute)
            binding!!.secondsText.setText("" + second)
            // Reposting itself keeps the loop going once per second.
            handler.postDelayed(this, 1000)
        }
    }



    /**
     * The capture layout's drawing cache supplies the bitmap, so what gets saved is exactly what
     * that layout currently draws.
     */
    fun saveScreenshot() {
        binding!!.captureLayout.isDrawingCacheEnabled = true
        binding!!.captureLayout.buildDrawingCache()
        // Increase the quality
        binding!!.captureLayout.drawingCacheQuality=1024*1024


        val bitmap = binding!!.captureLayout.drawingCache


        val storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        // Images go to a "Dog Sound" folder under the shared Pictures directory. If the folder
        // can't be created, only a toast is shown and nothing is written.
        val folder = File(storageDir, "Dog Sound")

        if (!folder.exists()) {
            if (folder.mkdirs()) {
                writeBitmapToFile(folder, bitmap)
            } else {
                Toast.makeText(this, getString(R.string.error_create_folder), Toast.LENGTH_SHORT).show()
            }
        } else {
            writeBitmapToFile(folder, bitmap)
        }
    }

    fun writeBitmapToFile(folder: File, bitmap: Bitmap) {
        // The file name comes from the current millisecond, so two saves in the same millisecond
        // target the same file.
        val imgName = "image_" + System.currentTimeMillis() + ".png"
        val file = File(folder, imgName)

        try {
            val fo = FileOutputStream(file)
            // use closes the stream even if compressing throws; PNG is lossless, so the quality
            // argument of 100 has no effect.
            fo.use {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fo)
                fo.flush()
            }

            // Trigger media scanner to update the gallery
            val pathsToScan = arrayOf(file.absolutePath)
            // The media scanner is told about the new file so galleries can list it; a null MIME
            // type lets the scanner infer it from the .png extension.
            MediaScannerConnection.scanFile(this, pathsToScan, null, ScanCompletedListener(1))

            // Show success toast
            Toast.makeText(applicationContext, "Saved", Toast.LENGTH_SHORT).show()

            // Start preview activity
            val intent = Intent(this@togetherbeen, PreviewActivity::class.java)
            // PreviewActivity receives the saved file's absolute path under the "imagePath" extra.
            intent.putExtra("imagePath", file.absolutePath)
            startActivity(intent)
        } catch (e: IOException) {
            Toast.makeText(this, getString(R.string.error_save_image), Toast.LENGTH_SHORT).show()
        }
    }





    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and unknown request codes are ignored. data is assumed non-null for a
        // successful result, and a null URI leaves the image unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == BACKGROUND_PICK_REQUEST) {
                val imageUri = data!!.data
                if (imageUri != null) {
                    binding!!.backgroundImage.setImageURI(imageUri)
                }
            } else if (requestCode == FOREGROUND_PICK_REQUEST) {
                val imageUri = data!!.data
                if (imageUri != null) {
                    binding!!.foregroundImage.setImageURI(imageUri)
                }
            }
        }
    }






    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Requests with other codes are passed to the superclass only.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted, proceed with saving the screenshot
                saveScreenshot()
            } else {
                // Saving is attempted even without the permission
                saveScreenshot()

            }
        }
    }

    override fun onDestroy() {
        // Removing the callback before super.onDestroy stops any queued tick from touching the
        // binding after the activity is gone.
        handler.removeCallbacks(clockTicker)
        super.onDestroy()
    }
    companion object {
        /**
         * Fallback for the "index" preference, which onCreate reads and then writes back
         * unchanged.
         */
        const val DEFAULT_INDEX = 0
    }
}

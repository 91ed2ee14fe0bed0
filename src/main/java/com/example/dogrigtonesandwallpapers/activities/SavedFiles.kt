/*
 * Lists the files saved in a "Dog Sound" folder under the shared Pictures directory, once the app
 * may read them. onCreate applies the stored language and then calls checkPermissions. It calls
 * loadFiles at once only when that returns true; otherwise a system request, or below API 33 an
 * explanatory dialog, is raised and onRequestPermissionsResult takes over. loadFiles refills the
 * shared savedFilePaths list in sorted order, and onCreate and onResume each hand that list to a
 * new SavedFilesAdapter on the recycler view. Denied results can lead to a settings dialog built
 * by showMessageDialog.
 */
package com.example.dogrigtonesandwallpapers.activities

import app.listeners.ActivityClickListener
import app.listeners.DialogClickListener
import listeners.FileComparator
import databinding.SavedFilesBinding
import adapters.SavedFilesAdapter

import com.example.dogrigtonesandwallpapers.R

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import java.io.File
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.Locale

class SavedFiles : AppCompatActivity() {
    private lateinit var binding: SavedFilesBinding
    /**
     * Replaced by a new instance in onCreate and again on each onResume.
     */
    private var adapter: SavedFilesAdapter? = null
    /**
     * Last directory listing taken by loadFiles; it keeps its previous value when the folder is
     * missing.
     */
    private var files: Array<File>? = null

    /**
     * Separate request codes tell the pre-API 33 storage request (1) apart from the API 33+ media
     * request (10) in onRequestPermissionsResult.
     */
    private val storageRequestCode = 1
    private val mediaRequestCode = 10
    /**
     * Absolute paths shown in the list; loadFiles clears and refills this same instance, and this
     * instance is what each new adapter receives.
     */
    private val savedFilePaths = ArrayList<String>()
    /**
     * Held in a field so the dialog's click handlers can dismiss it.
     */
    var permissionDialog: Dialog? = null

    /**
     * Returns true only when every permission needed on this API level is already granted;
     * otherwise it starts a request and returns false, so loading must wait for
     * onRequestPermissionsResult. API 33+ checks the media read permissions, and older levels
     * check external storage read and write. Example: on API 33 with images granted and audio not,
     * the list holds only READ_MEDIA_AUDIO, which is requested with code 10, and false is
     * returned.
     */
    fun checkPermissions(): Boolean {
        val permissionsToRequest = mutableListOf<String>()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val permissionImages = ContextCompat.checkSelfPermission(this,Manifest.permission.READ_MEDIA_IMAGES)
            val permissionAudio = ContextCompat.checkSelfPermission(this,Manifest.permission.READ_MEDIA_AUDIO)

            if (permissionImages != PackageManager.PERMISSION_GRANTED) {
                permissionsToRequest.add(Manifest.permission.READ_MEDIA_IMAGES)
            }

            if (permissionAudio != PackageManager.PERMISSION_GRANTED) {
                permissionsToRequest.add(Manifest.permission.READ_MEDIA_AUDIO)
            }

            // Only the missing permissions are requested, and no dialog is shown first on this
            // path.
            if (permissionsToRequest.isNotEmpty()) {
                ActivityCompat.requestPermissions(this,permissionsToRequest.toTypedArray(),mediaRequestCode)
                return false
            }
        } else {
            val readPermission = ContextCompat.checkSelfPermission(this,Manifest.permission.READ_EXTERNAL_STORAGE)
            val writePermission = ContextCompat.checkSelfPermission(this,Manifest.permission.WRITE_EXTERNAL_STORAGE)

            if (readPermission != PackageManager.PERMISSION_GRANTED) {
                permissionsToRequest.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            }

            if (writePermission != PackageManager.PERMISSION_GRANTED) {
                permissionsToRequest.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }

            // Below API 33 an explanatory dialog is shown first. The system request fires only
            // when OK is tapped, which closes the dialog and requests with storageRequestCode.
            if (permissionsToRequest.isNotEmpty()) {
                val permissionList = getString(R.string.storage_permission)

                permissionDialog = Dialog(this)
                // requestFeature has to run before setContentView, which is why the window is set
                // up in this order.
                permissionDialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
                // The transparent window background lets the permission_dialog layout draw its own
                // shape, and setLayout below makes the dialog cover the whole screen.
                permissionDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                permissionDialog!!.setContentView(R.layout.permission_dialog)
                permissionDialog!!.window!!.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT
                )

                val closeButton: ImageView = permissionDialog!!.findViewById(R.id.close)
                val permissionListTextView: TextView = permissionDialog!!.findViewById(R.id.permission_text)
                val imageView: ImageView = permissionDialog!!.findViewById(R.id.permission_icon)
                val okButton: CardView = permissionDialog!!.findViewById(R.id.ok_button)
                permissionListTextView.text = permissionList
                imageView.setImageResource(R.drawable.storage_permission_icon)

                // The close button only dismisses, so no request is made; false has already been
                // returned to the caller.
                closeButton.setOnClickListener{
                    permissionDialog!!.dismiss()
                }
                // The dialog closes and the same missing permissions are requested, so the answer
                // reaches onRequestPermissionsResult with storageRequestCode.
                okButton.setOnClickListener{
                    permissionDialog!!.dismiss()
                    ActivityCompat.requestPermissions(this, permissionsToRequest.toTypedArray(), storageRequestCode)
                }

                permissionDialog!!.create()
                permissionDialog!!.show()
                // Back press or a tap outside can close the dialog, and like the close button that
                // makes no request.
                permissionDialog!!.setCancelable(true)
                return false
            }
        }
        return true
    }

    /**
     * Rebuilds savedFilePaths from the Dog Sound folder. The list stays empty when the path is not
     * a directory or when listFiles returns null on an I/O error. Otherwise the files are ordered
     * with FileComparator(0) and their absolute paths are appended in that order; for example, a
     * folder holding two files yields two paths. The method does not touch the adapter; onCreate
     * and onResume attach a new one afterwards.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun loadFiles() {
        savedFilePaths.clear()
        val localPathImage: String

        localPathImage = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + "/Dog Sound"
        } else {
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + "/Dog Sound"
        }
        val savedImages = File(localPathImage)
        if (savedImages.isDirectory) {
            files = savedImages.listFiles()
            if (files != null) {
                Arrays.sort(files, FileComparator(0))
                val completeImageFilesCount = files!!.size

                for (i in 0 until completeImageFilesCount) {
                    savedFilePaths.add(files!![i].absolutePath)
                }
            }
        }
    }

    /**
     * Builds a two-button alert whose positive and negative buttons share one listener, which
     * tells them apart by the which argument (BUTTON_POSITIVE or BUTTON_NEGATIVE).
     */
    private fun showMessageDialog(
        message: String,
        listener: DialogInterface.OnClickListener
    ) {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(message)
        builder.setPositiveButton(getString(R.string.goto_settings), listener)
        builder.setNegativeButton(getString(R.string.cancel), listener)
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Sets the language before inflating the layout, so the views are built from resources in the
     * chosen locale; it then checks permissions and attaches the adapter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        val prefs = getSharedPreferences("language", Context.MODE_PRIVATE)
        // The device language is the default when nothing was stored, so on a first run the device
        // language is used and then saved below.
        val language = prefs.getString("lang", Locale.getDefault().language)
        val initialIndex = prefs.getInt("index", 0)
        val sharedPreferences = getSharedPreferences("language", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()

        val res = resources
        val dm = res.displayMetrics
        val conf = res.configuration
        // The locale is applied to this activity's resources, to the JVM default and to the
        // application's resources.
        conf.setLocale(Locale(language!!))
        res.updateConfiguration(conf, dm)

        // The layout stays left-to-right even when the chosen language is written right-to-left.
        window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR

        val locale = Locale(language)
        Locale.setDefault(locale)
        val config = Configuration()
        config.locale = locale
        applicationContext.resources
            .updateConfiguration(config, resources.displayMetrics)
        // Writing back the values just read stores the defaults on a first run, so later reads of
        // these keys find them.
        editor.putString("lang", language)
        editor.commit()
        editor.putInt("index", initialIndex)
        editor.commit()

        binding = SavedFilesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // loadFiles also clears the list, but this clear keeps it empty when permission is missing
        // and loadFiles is skipped.
        savedFilePaths.clear()

        // When false, the list stays empty here until onRequestPermissionsResult or the loadFiles
        // call in onResume fills it.
        if (checkPermissions()) {
            loadFiles()
        }

        // Attach the adapter for the saved files list
        adapter = SavedFilesAdapter(savedFilePaths)
        binding.recyclerView.adapter = adapter

        binding.backButton.setOnClickListener(ActivityClickListener(this, 1))
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only the first result is checked. Below API 33 READ_EXTERNAL_STORAGE is added first, so
        // it decides when both were missing; when only write was missing, the write result
        // decides.
        if (requestCode == storageRequestCode && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED){
            loadFiles()
        }

        if (requestCode == mediaRequestCode) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Seeded as granted so that a permission left out of the request, because it was
                // already held, counts as granted. Example: images held and audio requested and
                // denied gives images GRANTED and audio DENIED, so the rationale check runs.
                val permissionMap: MutableMap<String, Int> = HashMap()
                // Initial
                permissionMap[Manifest.permission.READ_MEDIA_IMAGES] = PackageManager.PERMISSION_GRANTED
                permissionMap[Manifest.permission.READ_MEDIA_AUDIO] = PackageManager.PERMISSION_GRANTED

                // An empty result array means the request was cancelled, and nothing is shown.
                if (grantResults.isNotEmpty()) {
                    // Fill with results
                    for (i in permissions.indices) permissionMap[permissions[i]] = grantResults[i]

                    if (permissionMap[Manifest.permission.READ_MEDIA_IMAGES] != PackageManager.PERMISSION_GRANTED || permissionMap[Manifest.permission.READ_MEDIA_AUDIO] != PackageManager.PERMISSION_GRANTED) {
                        // Permission is denied; explain its usage when the system still allows asking
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_MEDIA_IMAGES) || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_MEDIA_AUDIO)) {
                            showMessageDialog(
                                   getString(R.string.storage_permission_explanation),
                                DialogClickListener(this, 0))
                        }
                    }
                }
            }
            else {
                val permissionMap: MutableMap<String, Int> = HashMap()
                // Initial
                permissionMap[Manifest.permission.READ_EXTERNAL_STORAGE] = PackageManager.PERMISSION_GRANTED
                permissionMap[Manifest.permission.WRITE_EXTERNAL_STORAGE] = PackageManager.PERMISSION_GRANTED

                if (grantResults.isNotEmpty()) {
                    // Fill with results
                    for (i in permissions.indices) permissionMap[permissions[i]] = grantResults[i]

                    if (permissionMap[Manifest.permission.WRITE_EXTERNAL_STORAGE] != PackageManager.PERMISSION_GRANTED || permissionMap[Manifest.permission.READ_EXTERNAL_STORAGE] != PackageManager.PERMISSION_GRANTED) {
                        // Permission is denied; explain its usage when the system still allows asking
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE) || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            showMessageDialog(
                                getString(R.string.storage_permission_explanation),
                                DialogClickListener(this, 0))
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs after onCreate and on each return to the activity, such as coming back from system
     * settings, so the list is reread from disk every time and a new adapter is attached.
     */
    override fun onResume() {
        super.onResume()

        loadFiles()

        adapter = SavedFilesAdapter(savedFilePaths)
        binding.recyclerView.adapter = adapter
    }
}

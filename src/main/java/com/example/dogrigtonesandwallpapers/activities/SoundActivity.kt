/*
 * Shows one sound from a chosen list with its image and name, plays it from the app's assets, and
 * can copy a matching raw resource into the media store and make it the default ringtone, alarm or
 * notification sound. onCreate applies the saved language, picks the list from the "clickFroom"
 * extra and the item from the "positionClick" extra, then prepares a single MediaPlayer that every
 * playback button and the progress bar share. The Handler and ProgressUpdater run alongside that
 * player: they are posted after a one-second delay in onCreate and onResume, and removed in
 * onPause, onStop, onBackPressed and onDestroy. The three set* methods follow the same steps. Each
 * needs the write-settings permission, then either inserts a MediaStore row and streams bytes into
 * it (Android 10 and later) or writes a file to external storage and registers its path (older
 * versions). The companion object holds the JSON loaders and the time formatter.
 */
package com.example.dogrigtonesandwallpapers.activities

import app.listeners.DialogClickListener
import app.listeners.GifClickListener

import databinding.ActivitySoundBinding

import analytics.Analytics

import android.app.Activity
import android.app.Dialog
import android.content.ContentValues
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView

import com.example.dogrigtonesandwallpapers.R

import models.SoundItem
import repository.FavouritesRepository
import util.ProgressUpdater

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.ArrayList
import java.util.Locale

import org.json.JSONException
import org.json.JSONObject

class SoundActivity : AppCompatActivity() {
    /**
     * Inflated in onCreate before any view is touched; reading it earlier throws because it is
     * lateinit.
     */
    lateinit var binding: ActivitySoundBinding
    /**
     * The list chosen in onCreate from the "clickFroom" extra; it stays null until then and is
     * indexed by position everywhere else.
     */
    private var sounds: List<SoundItem>? = null
    /**
     * Filled only when the activity is opened with "fvrt".
     */
    var favourites: MutableList<FavouritesRepository.FavouriteItem>? = null
    /**
     * The one player shared by every button, the progress bar and the updater. It is replaced in
     * playSound, and released and set to null in onBackPressed and onDestroy.
     */
    var mediaPlayer: MediaPlayer? = null
    /**
     * Index of the current item, kept as the string from the intent and parsed with toInt at each
     * use. A null or non-numeric value throws at the first parse.
     */
    private var position: String? = null
    /**
     * Holds the image asset stream only while it is decoded; each use closes it in a finally
     * block.
     */
    private var inputStream: InputStream? = null
    /**
     * Set to true by every error listener attached to the player.
     */
    private var hasSound = false
    /**
     * Created near the end of onCreate; the lifecycle overrides and the replay buttons assume it
     * is already initialised.
     */
    lateinit var handler: Handler
    private lateinit var progressUpdater: ProgressUpdater
    /**
     * Assigned inside the volume try block of onCreate; the volume bar listener reads it.
     */
    lateinit var audioManager: AudioManager
    var isReady = false
    /**
     * Kept as a field so the delayed dismiss posted in showInfoDialog reaches the dialog that is
     * current when the delay runs out.
     */
    private var dialog: Dialog? = null
    /**
     * Folder name appended to the Ringtones relative path on Android 10 and later, and to the
     * external storage root on older versions.
     */
    val ringtoneFolder = ""
    /**
     * Raw resources used only by the three set* methods, indexed by the same position as sounds.
     * There are 45 entries, so position must be 0 to 44; for example "3" selects R.raw.sound_3.
     */
    private val resourceIds = listOf(
        R.raw.sound_0, R.raw.sound_1, R.raw.sound_2, R.raw.sound_3, R.raw.sound_4, R.raw.sound_5, R.raw.sound_6,
        R.raw.sound_7, R.raw.sound_8, R.raw.sound_9, R.raw.sound_10, R.raw.sound_11, R.raw.sound_12, R.raw.sound_13,
        R.raw.sound_14, R.raw.sound_15, R.raw.sound_16, R.raw.sound_17, R.raw.sound_18, R.raw.sound_19, R.raw.sound_20,
        R.raw.sound_21, R.raw.sound_22, R.raw.sound_23, R.raw.sound_24, R.raw.sound_25, R.raw.sound_26, R.raw.sound_27,
        R.raw.sound_28, R.raw.sound_29, R.raw.sound_30, R.raw.sound_31, R.raw.sound_32, R.raw.sound_33, R.raw.sound_34,
        R.raw.sound_35, R.raw.sound_36, R.raw.sound_37, R.raw.sound_38, R.raw.sound_39, R.raw.sound_40, R.raw.sound_41,
        R.raw.sound_42, R.raw.sound_43, R.raw.sound_44)



    /**
     * Builds the dialog that the set* methods show when Settings.System.canWrite is false. It has
     * one positive button, labelled with the cancel string and handled by DialogClickListener with
     * the argument 1.
     */
    fun createSettingsDialog(context: Context): AlertDialog {
        val builder = AlertDialog.Builder(context)
        // Title and message come from string resources; the dialog is only built here, and each
        // caller calls show on it.
        builder.setTitle(R.string.picture_saved_successfully)
        builder.setMessage(R.string.i_want_to_set_it_up)
        builder.setPositiveButton(context.getString(R.string.cancel), DialogClickListener(context, 1))

        return builder.create()
    }

    /**
     * Copies the raw resource at the current position into the media store, flags it as an alarm
     * and makes it the default alarm sound. Without write-settings permission it only shows the
     * settings dialog.
     */
    fun setAlarmSound() {
        if (!Settings.System.canWrite(this)) {
            createSettingsDialog(this).show()
        } else {
            // The millisecond timestamp gives each copy its own name; a timestamp of 123 gives the
            // display name "ringtone_123.mp3".
            val currentTimeStamp = System.currentTimeMillis()
            val mFileName = "ringtone_$currentTimeStamp"

            // Android 10 and later use MediaStore RELATIVE_PATH and stream through the content
            // resolver; they never write a file path directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Only IS_ALARM is set, so the new row is listed as an alarm sound and not as a
                // ringtone or notification.
                val songDetails = ContentValues()
                songDetails.put(MediaStore.Audio.Media.DISPLAY_NAME, "$mFileName.mp3")
                songDetails.put(MediaStore.Audio.Media.MIME_TYPE, "audio/mp3")
                songDetails.put(MediaStore.Audio.Media.IS_ALARM, true)
                songDetails.put(
                    MediaStore.Audio.Media.RELATIVE_PATH,
                    Environment.DIRECTORY_RINGTONES + "/" + ringtoneFolder
                )

                // Builds an android.resource URI from the integer resource id, so the path is
                // "/raw/" followed by a number and not by a resource name. The content resolver
                // can open this form directly.
                val uriFile = Uri.parse(
                    "android.resource://" + packageName + "/raw/" +
                            resourceIds[position!!.toInt()]
                )

                val newFile = File(uriFile.path!!)
                var newUri: Uri? = null
                // The row goes into the primary external volume's audio table.
                val systemUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                // insert returns null when the row cannot be created. The newUri!! below then
                // throws inside the try, nothing is copied, and the error toast is shown instead of
                // setting the sound.
                newUri = contentResolver.insert(systemUri, songDetails)
                Log.v("ContentValues", "URI$newUri")
                var fin: OutputStream? = null
                var input: AssetFileDescriptor? = null
                // A missing resource leaves input null. input!! then throws inside the following
                // try, which shows the error toast and stops.
                input = try {
                    contentResolver.openAssetFileDescriptor(uriFile, "r")
                } catch (ex: FileNotFoundException) {
                    Log.v(
                        "ContentValues", getString(R.string.error_open_sound) + ex.message
                    )
                    null
                }
                // The output stream must come from the inserted row's URI, because scoped storage
                // gives this branch no file path to write to.
                try {
                    fin = contentResolver.openOutputStream(newUri!!)
                    val fileInputStream = input!!.createInputStream()
                    //Pass the input stream to Buffer.
                    val buffer = ByteArray(1024)
                    var length = fileInputStream.read(buffer)
                    while (length != -1) {
                        try {
                            fin!!.write(buffer, 0, length)
                        } catch (e: IOException) {
                            Log.v("ContentValues", "IOE" + e.message)
                        }
                        length = fileInputStream.read(buffer)
                    }
                    fin!!.close()
                    fin.flush()
                    fin.close()
                } catch (e: Exception) {
                    Log.v("ContentValues", "Ex " + e.message)
                    Toast.makeText(this, getString(R.string.error_setting_sound), Toast.LENGTH_LONG).show()
                    return
                } finally {
                    fin?.close()
                    input?.close()
                }

                // Any failure here shows the error toast instead of the success one.
                try {
                    // Analytics is initialised before each logEvent call, so the event is recorded
                    // even if nothing else has initialised it.
                    Analytics.init(this)
                    Analytics.logEvent(this, "alarm_sound_set")
                    // Points the system alarm default at the new row; this needs the
                    // write-settings permission checked at the top.
                    RingtoneManager.setActualDefaultRingtoneUri(
                        this, RingtoneManager.TYPE_ALARM, newUri
                    )
                    Toast.makeText(this, getString(R.string.alarm_set), Toast.LENGTH_LONG).show()
                } catch (_: Exception) {
                    Toast.makeText(this, getString(R.string.error_setting_sound), Toast.LENGTH_LONG).show()
                }
            } else {
                // Before Android 10 the ringer mode is forced to normal, which takes the device
                // out of silent or vibrate before the sound is set.
                val audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
                audioManager.ringerMode = AudioManager.RINGER_MODE_NORMAL
                // The copy is written as a plain file under the external storage root, in the
                // ringtone folder.
                val newFile = File(
                    Environment.getExternalStorageDirectory().toString() + "/" +
                            ringtoneFolder, "$mFileName.mp3"
                )
                // Parent folders are created on demand. A failed createNewFile is only printed,
                // because FileOutputStream below creates the file anyway.
                if (!newFile.parentFile.exists()) {
                    newFile.parentFile.mkdirs()
                }
                if (!newFile.exists()) {
                    try {
                        newFile.createNewFile()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }

                val uriFile = Uri.parse(
                    "android.resource://" + packageName + "/raw/" + resourceIds[position!!.toInt()]
                )
                var input: AssetFileDescriptor? = null
                val contentResolver = this.contentResolver
                // A missing resource leaves input null and is not logged.
                try {
                    input = contentResolver.openAssetFileDescriptor(uriFile, "r")
                } catch (_: FileNotFoundException) {
                }
                // Same 1024-byte copy as the newer branch, but written straight to the file.
                try {
                    val buffer = ByteArray(1024)
                    val inputStream = input!!.createInputStream()
                    val fileOutputStream = FileOutputStream(newFile)
                    while (true) {
                        val length = inputStream.read(buffer)
                        if (length == -1) break
                        fileOutputStream.write(buffer, 0, length)
                    }
                    fileOutputStream.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                } finally {
                    input?.close()
                }
                // Older media stores register a file by its absolute DATA path. SIZE is read after
                // the copy, so it holds the number of bytes actually written.
                val values = ContentValues()
                values.put(MediaStore.MediaColumns.DATA, newFile.absolutePath)
                values.put(MediaStore.MediaColumns.TITLE, "")
                values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3")
                values.put(MediaStore.MediaColumns.SIZE, newFile.length())
                values.put(MediaStore.Audio.Media.ARTIST, getString(R.string.app_name))
                values.put(MediaStore.Audio.Media.IS_RINGTONE, false)
                values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false)
                // Of the four type flags only IS_ALARM is true.
                values.put(MediaStore.Audio.Media.IS_ALARM, true)
                values.put(MediaStore.Audio.Media.IS_MUSIC, false)
                println("file.getAbsolutePath() " + newFile.absolutePath)
                try {
                    Analytics.init(this)
                    Analytics.logEvent(this, "alarm_sound_set")
                    // getContentUriForPath picks the media table for the volume that holds the
                    // file, which for this external path is the external audio table.
                    val uri = MediaStore.Audio.Media.getContentUriForPath(newFile.absolutePath)
                    val newUri: Uri? = contentResolver.insert(uri!!, values)
                    RingtoneManager.setActualDefaultRingtoneUri(
                        this,
                        RingtoneManager.TYPE_ALARM, newUri
                    )
                    // The success toast comes only after the insert and the default update.
                    Toast.makeText(this, getString(R.string.alarm_set), Toast.LENGTH_LONG).show()
                } catch (t: Throwable) {
                    Toast.makeText(this, getString(R.string.error_setting_sound), Toast.LENGTH_LONG)
                        .show()
                }
            }
        }
    }

    /**
     * Same steps as setAlarmSound, but the new row is flagged as a notification sound and becomes
     * the default notification sound.
     */
    fun setNotificationSound() {
        if (!Settings.System.canWrite(this)) {
            createSettingsDialog(this).show()
        } else {
            val currentTimeStamp = System.currentTimeMillis()
            val mFileName = "ringtone_$currentTimeStamp"

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val songDetails = ContentValues()
                songDetails.put(MediaStore.Audio.Media.DISPLAY_NAME, "$mFileName.mp3")
                songDetails.put(MediaStore.Audio.Media.MIME_TYPE, "audio/mp3")
                // IS_NOTIFICATION is the only type flag set on the new row.
                songDetails.put(MediaStore.Audio.Media.IS_NOTIFICATION, true)
                songDetails.put(
                    MediaStore.Audio.Media.RELATIVE_PATH,
                    Environment.DIRECTORY_RINGTONES + "/" + ringtoneFolder
                )

                val uriFile =
                    Uri.parse(
                        "android.resource://" +
                                packageName + "/raw/" + resourceIds[position!!.toInt()]
                    )
                var newFile: File? = null
                val path = uriFile.path
                if (path != null) {
                    newFile = File(path)
                }
                var newUri: Uri? = null
                val systemUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                // If insert returns null, the newUri!! inside the copy try throws and the error
                // toast is shown.
                newUri = contentResolver.insert(systemUri, songDetails)
                Log.v("ContentValues", "URI$newUri")
                var fin: OutputStream? = null
                var input: AssetFileDescriptor? = null
                // A missing resource is caught silently here and surfaces as the input!! failure
                // in the copy block.
                input = try {
                    contentResolver.openAssetFileDescriptor(uriFile, "r")
                } catch (_: FileNotFoundException) {
                    null
                }
                try {
                    fin = contentResolver.openOutputStream(newUri!!)
                    val fileInputStream = input!!.createInputStream()
                    //Pass the input stream to Buffer.
                    val buffer = ByteArray(1024)
                    var length = fileInputStream.read(buffer)
                    while (length != -1) {
                        // Write failures on a chunk are swallowed here without a log, and the loop
                        // keeps reading.
                        try {
                            fin!!.write(buffer, 0, length)
                        } catch (_: IOException) {
                        }
                        length = fileInputStream.read(buffer)
                    }
                    fin!!.close()
                    fin.flush()
                    fin.close()
                } catch (e: Exception) {
                    Log.v("ContentValues", "Ex " + e.message)
                    Toast.makeText(this, getString(R.string.error_setting_sound), Toast.LENGTH_LONG).show()
                    return
                } finally {
                    fin?.close()
                    input?.close()
                }
                // The success toast text is a literal here; the older branch uses the
                // notification_set string resource.
                try {
                    Analytics.init(this)
                    Analytics.logEvent(this, "notification_sound_set")
                    // Only runs after a full copy, so the default never points at a row whose copy
                    // threw.
                    RingtoneManager.setActualDefaultRingtoneUri(
                        this,
                        RingtoneManager.TYPE_NOTIFICATION,
                        newUri
                    )
                    Toast.makeText(this, "Notification set", Toast.LENGTH_LONG).show()
                } catch (_: Exception) {
                    Toast.makeText(this, getString(R.string.error_setting_sound), Toast.LENGTH_LONG).show()
                }
            } else {
                val audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
                // Forces the normal ringer mode before writing, as in the alarm branch.
                audioManager.ringerMode = AudioManager.RINGER_MODE_NORMAL
                val newFile = File(
                    Environment.getExternalStorageDirectory().toString() + "/" +
                            ringtoneFolder, "$mFileName.mp3"
                )
                // Creates the folder tree first; FileOutputStream below needs the parent folder to
                // exist.
                if (!newFile.parentFile.exists()) {
                    newFile.parentFile.mkdirs()
                }
                if (!newFile.exists()) {
                    try {
                        newFile.createNewFile()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }

                val uriFile = Uri.parse(
                    "android.resource://" +
                            packageName + "/raw/" + resourceIds[position!!.toInt()]
                )
                var input: AssetFileDescriptor? = null
                val contentResolver = this.contentResolver
                try {
                    input = contentResolver.openAssetFileDescriptor(uriFile, "r")
                } catch (_: FileNotFoundException) {
                }
                // Copies the raw resource into the new file in 1024-byte chunks until end of
                // stream.
                try {
                    val buffer = ByteArray(1024)
                    val inputStream = input!!.createInputStream()
                    val fileOutputStream = FileOutputStream(newFile)
                    while (true) {
                        val length = inputStream.read(buffer)
                        if (length == -1) break
                        fileOutputStream.write(buffer, 0, length)
                    }
                    fileOutputStream.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                } finally {
                    input?.close()
                }
                // Registers the file by path; IS_NOTIFICATION is the only true type flag.
                val values = ContentValues()
                values.put(MediaStore.MediaColumns.DATA, newFile.absolutePath)
                values.put(MediaStore.MediaColumns.TITLE, "")
                values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3")
                values.put(MediaStore.MediaColumns.SIZE, newFile.length())
                values.put(MediaStore.Audio.Media.ARTIST, getString(R.string.app_name))
                values.put(MediaStore.Audio.Media.IS_RINGTONE, false)
                values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true)
                values.put(MediaStore.Audio.Media.IS_ALARM, false)
                values.put(MediaStore.Audio.Media.IS_MUSIC, false)
                println("file.getAbsolutePath() " + newFile.absolutePath)
                try {
                    Analytics.init(this)
                    Analytics.logEvent(this, "notification_sound_set")
                    // Selects the media table for the file's volume before inserting the row.
                    val uri = MediaStore.Audio.Media.getContentUriForPath(newFile.absolutePath)
                    val newUri: Uri? = contentResolver.insert(uri!!, values)
                    RingtoneManager.setActualDefaultRingtoneUri(
                        this,
                        RingtoneManager.TYPE_NOTIFICATION, newUri
                    )
                    Toast.makeText(this, getString(R.string.notification_set), Toast.LENGTH_LONG)
                        .show()
                } catch (t: Throwable) {
                    Toast.makeText(
                        this,
                        getString(R.string.error_setting_sound), Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    /**
     * Same steps as setAlarmSound, but the row is flagged as a ringtone and becomes the default
     * phone ringtone.
     */
    fun setRingtone() {
        if (!Settings.System.canWrite(this)) {
            createSettingsDialog(this).show()
        } else {
            val currentTimeStamp = System.currentTimeMillis()
            val mFileName = "ringtone_$currentTimeStamp"

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val songDetails = ContentValues()
                songDetails.put(MediaStore.Audio.Media.DISPLAY_NAME, "$mFileName.mp3")
                songDetails.put(MediaStore.Audio.Media.MIME_TYPE, "audio/mp3")
                // IS_RINGTONE is the only type flag on the new row.
                songDetails.put(MediaStore.Audio.Media.IS_RINGTONE, true)
                songDetails.put(
                    MediaStore.Audio.Media.RELATIVE_PATH,
                    Environment.DIRECTORY_RINGTONES + "/" + ringtoneFolder
                )

                val uriFile =
                    Uri.parse(
                        "android.resource://" +
                                packageName + "/raw/" + resourceIds[position!!.toInt()]
                    )

                var newFile: File? = null
                newFile =
                    File(uriFile.path!!)
                var newUri: Uri? = null
                val systemUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                // A null result here makes the newUri!! in the copy try throw, which leads to the
                // error toast.
                newUri = contentResolver.insert(systemUri, songDetails)
                Log.v("ContentValues", "URI$newUri")
                var fin: OutputStream? = null
                var input: AssetFileDescriptor? = null
                // When the resource cannot be opened the failure is logged and input stays null.
                input = try {
                    contentResolver.openAssetFileDescriptor(uriFile, "r")
                } catch (ex: FileNotFoundException) {
                    Log.v(
                        "ContentValues", "open Asset File Descriptor" + ex.message
                    )
                    null
                }
                // Streams the resource into the new row through its output stream, 1024 bytes at a
                // time.
                try {
                    fin = contentResolver.openOutputStream(newUri!!)
                    val fileInputStream = input!!.createInputStream()
                    //Pass the input stream to Buffer.
                    val buffer = ByteArray(1024)
                    var length = fileInputStream.read(buffer)
                    while (length != -1) {
                        try {
                            fin!!.write(buffer, 0, length)
                        } catch (e: IOException) {
                            Log.v("ContentValues", "IOE" + e.message)
                        }
                        length = fileInputStream.read(buffer)
                    }
                    fin!!.close()
                    fin.flush()
                    fin.close()
                } catch (e: Exception) {
                    Log.v("ContentValues", "Ex " + e.message)
                    Toast.makeText(this, getString(R.string.error_setting_sound), Toast.LENGTH_LONG).show()
                    return
                } finally {
                    fin?.close()
                    input?.close()
                }
                // Logs the "ringtone_set" event and then sets TYPE_RINGTONE to the new row; any
                // exception in this block shows the error toast instead.
                try {
                    Analytics.init(this)
                    Analytics.logEvent(this, "ringtone_set")
                    RingtoneManager.setActualDefaultRingtoneUri(
                        this,
                        RingtoneManager.TYPE_RINGTONE, newUri
                    )
                    Toast.makeText(this, getString(R.string.rintone_set), Toast.LENGTH_LONG).show()
                } catch (_: Exception) {
                    Toast.makeText(this, getString(R.string.error_setting_sound), Toast.LENGTH_LONG).show()
                }
            } else {
                val audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
                // Forces the normal ringer mode so the new ringtone can be heard.
                audioManager.ringerMode = AudioManager.RINGER_MODE_NORMAL
                val newFile = File(
                    Environment.getExternalStorageDirectory().toString() + "/" +
                            ringtoneFolder, "$mFileName.mp3"
                )

                // Makes the parent folder and an empty target file before the copy.
                if (!newFile.parentFile.exists()) {
                    newFile.parentFile.mkdirs()
                }
                if (!newFile.exists()) {
                    try {
                        newFile.createNewFile()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }

                val uriFile = Uri.parse(
                    "android.resource://" +
                            packageName + "/raw/" + resourceIds[position!!.toInt()]
                )
                var input: AssetFileDescriptor? = null
                val contentResolver = this.contentResolver
                try {
                    input = contentResolver.openAssetFileDescriptor(uriFile, "r")
                } catch (_: FileNotFoundException) {
                }
                // Copies the raw resource into the file until read returns -1.
                try {
                    val buffer = ByteArray(1024)
                    val inputStream = input!!.createInputStream()
                    val fileOutputStream = FileOutputStream(newFile)
                    while (true) {
                        val length = inputStream.read(buffer)
                        if (length == -1) break
                        fileOutputStream.write(buffer, 0, length)
                    }
                    fileOutputStream.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                } finally {
                    input?.close()
                }
                // Registers the file path with IS_RINGTONE as the only true type flag.
                val values = ContentValues()
                values.put(MediaStore.MediaColumns.DATA, newFile.absolutePath)
                values.put(MediaStore.MediaColumns.TITLE, " ")
                values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3")
                values.put(MediaStore.MediaColumns.SIZE, newFile.length())
                values.put(MediaStore.Audio.Media.ARTIST, getString(R.string.app_name))
                values.put(MediaStore.Audio.Media.IS_RINGTONE, true)
                values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false)
                values.put(MediaStore.Audio.Media.IS_ALARM, false)
                values.put(MediaStore.Audio.Media.IS_MUSIC, false)
                println("file.getAbsolutePath() " + newFile.absolutePath)
                try {
                    Analytics.init(this)
                    Analytics.logEvent(this, "ringtone_set")
                    // Inserts into the table for the file's volume and makes the returned row the
                    // default ringtone.
                    val uri = MediaStore.Audio.Media.getContentUriForPath(newFile.absolutePath)
                    val newUri: Uri? = contentResolver.insert(uri!!, values)
                    RingtoneManager.setActualDefaultRingtoneUri(
                        this,
                        RingtoneManager.TYPE_RINGTONE, newUri
                    )
                    Toast.makeText(this, getString(R.string.rintone_set), Toast.LENGTH_LONG).show()
                } catch (t: Throwable) {
                    Toast.makeText(this, getString(R.string.error_setting_sound), Toast.LENGTH_LONG)
                        .show()
                }
            }
        }
    }

    /**
     * Applies languageCode to the activity's resources and the application context's resources,
     * makes it the JVM default locale, and saves it with index i in the "language" preferences.
     * onCreate reads those preferences back on the next launch.
     */
    fun setLanguage(context: Activity, languageCode: String, i: Int) {
        val sharedPreferences = context.getSharedPreferences("language", MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        val resources: Resources = context.resources
        val metrics: DisplayMetrics = resources.displayMetrics
        val configuration: Configuration = resources.configuration
        // Updating the activity's own configuration first means strings looked up after this call
        // resolve in the new language.
        configuration.setLocale(Locale(languageCode))
        resources.updateConfiguration(configuration, metrics)

        // Layout direction is always set to left-to-right, whatever the chosen language.
        context.window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR

        val locale = Locale(languageCode)
        // Changing the default locale also changes String.format and other locale-aware calls that
        // take no explicit locale.
        Locale.setDefault(locale)
        val config = Configuration()
        config.locale = locale
        context.applicationContext.resources.updateConfiguration(
            config,
            context.resources.displayMetrics
        )
        // commit writes synchronously on the calling thread. The stored "lang" and "index" values
        // are what onCreate reads as saveLanguage and index.
        editor.putString("lang", languageCode)
        editor.commit()
        editor.putInt("index", i)
        editor.commit()

    }


    /**
     * Removes pending updater runs before the player is released. It then sets the field to null,
     * so the safe-call release in onDestroy does nothing.
     */
    override fun onBackPressed() {
        handler.removeCallbacks(progressUpdater)
        mediaPlayer?.release()
        mediaPlayer = null
        super.onBackPressed()
    }

    /**
     * Runs in a fixed order. The locale is applied before inflation, the list and item are picked,
     * volume is wired, the player is prepared, favourites and seeking are wired, and the updater
     * is started last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val sharedPreferences = getSharedPreferences("language", MODE_PRIVATE)
        // Falls back to the system language and index 0 when nothing has been saved yet.
        val saveLanguage =
            sharedPreferences.getString("lang", Locale.getDefault().language)
        val index = sharedPreferences.getInt("index", 0)

        Log.d("savelanguage", "onCreate: $saveLanguage")
        // Called before the binding is inflated, so the layout inflates with strings in the saved
        // language.
        setLanguage(this, saveLanguage!!, index)

        binding = ActivitySoundBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The sender must use this exact extra key. Its value picks the list: "troll" for trolling
        // sounds, "fvrt" and "dogScreen" for dog sounds, and anything else, null included, for
        // training sounds.
        val clickFrom = intent.getStringExtra("clickFroom")


        // The favourite and menu buttons stay visible only for "dogScreen"; every other source
        // hides them.
        when (clickFrom) {
            "troll" -> {
                sounds = loadTrollingSounds(this@SoundActivity)
                binding.favouriteButton.visibility = View.GONE
                binding.menuButton.visibility = View.GONE
            }
            "fvrt" -> {
                sounds = loadDogSounds(this@SoundActivity)
                favourites = FavouritesRepository.getFavourites(this@SoundActivity)
                binding.favouriteButton.visibility = View.GONE
                binding.menuButton.visibility = View.GONE

            }
            "dogScreen" -> sounds = loadDogSounds(this@SoundActivity)
            else -> {
                sounds = loadTrainingSounds(this@SoundActivity)
                binding.favouriteButton.visibility = View.GONE
                binding.menuButton.visibility = View.GONE
            }
        }

        // The item index comes as a string extra; each later use parses it with toInt.
        position = intent.getStringExtra("positionClick")
        try {
            // Makes the hardware volume keys adjust the music stream while this screen is in
            // front.
            volumeControlStream = AudioManager.STREAM_MUSIC

            audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
            // The bar's range is the device's step count for the music stream, and the label shows
            // the raw step with a percent sign. With 15 steps, a full bar shows "15 %".
            binding.volumeSeekBar.max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            binding.volumeSeekBar.progress = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
            // The listener is attached after the initial progress is set, so that first value does
            // not change the volume or the label.
            binding.volumeSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onStartTrackingTouch(seekBar: SeekBar) {
                }

                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0)
                    binding.volumeText.text = ("$progress %")
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // All four branches do the same work. Each decodes the item's image asset, prepares the
        // player from its sound asset, and wires replay, stop and play/pause. Only the "fvrt"
        // branch's replay sets the pause icon before calling start.
        when (clickFrom) {
            "troll" -> {
                // Opens the image asset named by the item's image field; a missing asset throws
                // here, outside the try.
                inputStream = assets.open(sounds!![position!!.toInt()].image)
                binding.soundNameText.text = sounds!![position!!.toInt()].name
                try {
                    // Decode the image and display it on the ImageView
                    val bitmap = BitmapFactory.decodeStream(inputStream)
                    if (bitmap != null) {
                        binding.soundImage.setImageBitmap(bitmap)
                    } else {
                        binding.soundImage.setImageResource(R.drawable.tile_placeholder)
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                } finally {
                    inputStream!!.close()
                }

                // The player is created before the sound asset is opened, so a failed open still
                // leaves a non-null player for the buttons.
                mediaPlayer = MediaPlayer()

                try {
                    // openFd gives the asset's offset and length inside the APK. It throws
                    // FileNotFoundException, which is an IOException, for compressed assets, and
                    // that shows the error icon.
                    val afd = assets.openFd(
                        sounds!![position!!.toInt()].path

                    )


                    try {
                        // The start offset and length are passed because the descriptor points at
                        // the whole APK; the descriptor alone would play from its first byte.
                        mediaPlayer!!.setDataSource(
                            afd.fileDescriptor, afd.startOffset, afd.length
                        )
                        // prepare is synchronous, so duration is valid on the next line.
                        mediaPlayer!!.prepare()

                        val duration = mediaPlayer!!.duration
                        binding.durationText.text = formatDuration(duration.toLong())

                        binding.progressSeekBar.progress = 0
                        // The bar counts milliseconds, the same unit as seekTo in the progress
                        // listener; a 4,500 ms sound gives a maximum of 4500.
                        binding.progressSeekBar.max = mediaPlayer!!.duration
                        // On completion the controls go back to the play state at zero. The
                        // updater posts are not removed here.
                        mediaPlayer!!.setOnCompletionListener(
                            MediaPlayer.OnCompletionListener {
                                // Sound playback completed
                                // Reset UI to "play" state
                                binding.playPauseButton.setImageResource(R.drawable.na_btn_play)
                                binding.currentTimeText.text = "00:00"
                                binding.progressSeekBar.progress = 0
                            })
                        // Returning false tells MediaPlayer the error was not handled, so the
                        // completion listener then runs and resets the controls.
                        mediaPlayer!!.setOnErrorListener { _, _, _ ->
                            hasSound = true
                            // Sound playback error
                            false
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                        binding.playPauseButton.setImageResource(R.drawable.image_error)
                    } finally {
                        try {
                            // MediaPlayer does not need the caller's descriptor after
                            // setDataSource returns, so it is closed here.
                            afd.close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                            binding.playPauseButton.setImageResource(R.drawable.image_error)
                        }
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    binding.playPauseButton.setImageResource(R.drawable.image_error)
                }


                // A playing sound is rewound and started from zero. A paused sound is not rewound:
                // paused at 5 s, replay resumes from 5 s. Each press posts the updater again.
                binding.replayButton.setOnClickListener {
                    if (mediaPlayer != null) {
                        if (mediaPlayer!!.isPlaying) {
                            mediaPlayer!!.pause()
                            mediaPlayer!!.seekTo(0)
                            binding.progressSeekBar.progress = 0
                            binding.currentTimeText.text = "00:00"

                        }
                        mediaPlayer!!.start()
                        binding.playPauseButton.setImageResource(R.drawable.na_btn_pause)
                        binding.currentTimeText.text = formatDuration(mediaPlayer!!.currentPosition.toLong())
                        println("faszommmmm")
                        handler.postDelayed(progressUpdater, 1000)
                    }

                }

                // This pauses, rewinds and resets the controls to the play state.
                binding.stopButton.setOnClickListener {
                    println("faszommmmm ")
                    if (mediaPlayer!!.isPlaying) mediaPlayer!!.pause()
                    mediaPlayer!!.seekTo(0)
                    binding.progressSeekBar.progress = 0
                    binding.currentTimeText.text = "00:00"
                    binding.playPauseButton.setImageResource(R.drawable.na_btn_play)
                }

                // Toggles between pause and start and swaps the icon to match. Pausing does not
                // remove the updater posts.
                binding.playPauseButton.setOnClickListener {
                    if (mediaPlayer != null) {
                        if (mediaPlayer!!.isPlaying) {
                            mediaPlayer!!.pause()
                            binding.playPauseButton.setImageResource(R.drawable.na_btn_play)
                        } else {
                            mediaPlayer!!.start()
                            binding.playPauseButton.setImageResource(R.drawable.na_btn_pause)
                        }

                    }
                }
            }
            "fvrt" -> {
                // Read from the "lick" extra and only logged; the item is still chosen by
                // position.
                val clickPosition = intent.getIntExtra("lick", 0)
                Log.d("newtag", "onCreate: position" + clickPosition)
                // Indexes the dog list, since "fvrt" loads dog sounds above.
                inputStream = assets.open(sounds!![position!!.toInt()].image)
                binding.soundNameText.text = sounds!![position!!.toInt()].name
                try {
                    // Decode the image and display it on the ImageView
                    val bitmap = BitmapFactory.decodeStream(inputStream)
                    if (bitmap != null) {
                        binding.soundImage.setImageBitmap(bitmap)
                    } else {
                        binding.soundImage.setImageResource(R.drawable.tile_placeholder)
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                } finally {
                    inputStream!!.close()
                }

                // The "fvrt" setup repeats the player preparation used for "troll".
                mediaPlayer = MediaPlayer()

                try {
                    val afd = assets.openFd(
                        sounds!![position!!.toInt()].path
                    )

                    try {
                        mediaPlayer!!.setDataSource(
                            afd.fileDescriptor, afd.startOffset, afd.length
                        )
                        mediaPlayer!!.prepare()

                        val duration = mediaPlayer!!.duration
                        binding.durationText.text = formatDuration(duration.toLong())

                        binding.progressSeekBar.progress = 0
                        binding.progressSeekBar.max = mediaPlayer!!.duration
                        mediaPlayer!!.setOnCompletionListener(
                            MediaPlayer.OnCompletionListener {
                                // Sound playback completed
                                // Reset UI to "play" state
                                binding.playPauseButton.setImageResource(R.drawable.na_btn_play)
                                binding.currentTimeText.text = "00:00"
                                binding.progressSeekBar.progress = 0


                            })
                        mediaPlayer!!.setOnErrorListener { _, _, _ ->
                            hasSound = true
                            // Sound playback error
                            false
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                        binding.playPauseButton.setImageResource(R.drawable.image_error)
                    } finally {
                        try {
                            afd.close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                            binding.playPauseButton.setImageResource(R.drawable.image_error)
                        }
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    binding.playPauseButton.setImageResource(R.drawable.image_error)
                }

                // Sets the pause icon before start. The other branches call start first.
                binding.replayButton.setOnClickListener {
                    if (mediaPlayer != null) {
                        if (mediaPlayer!!.isPlaying) {
                            mediaPlayer!!.pause()
                            mediaPlayer!!.seekTo(0)
                            binding.progressSeekBar.progress = 0
                            binding.currentTimeText.text = "00:00"
                        }
                        binding.playPauseButton.setImageResource(R.drawable.na_btn_pause)
                        mediaPlayer!!.start()
                        binding.currentTimeText.text = formatDuration(mediaPlayer!!.currentPosition.toLong())
                        handler.postDelayed(progressUpdater, 1000)
                    }

                }

                binding.stopButton.setOnClickListener {
                    if (mediaPlayer!!.isPlaying) mediaPlayer!!.pause()
                    mediaPlayer!!.seekTo(0)
                    binding.progressSeekBar.progress = 0
                    binding.currentTimeText.text = "00:00"
                    binding.playPauseButton.setImageResource(R.drawable.na_btn_play)

                }

                binding.playPauseButton.setOnClickListener {
                    if (mediaPlayer != null) {
                        if (mediaPlayer!!.isPlaying) {
                            mediaPlayer!!.pause()
                            binding.playPauseButton.setImageResource(R.drawable.na_btn_play)

                        } else {
                            mediaPlayer!!.start()
                            binding.playPauseButton.setImageResource(R.drawable.na_btn_pause)


                        }
                    }
                }
            }

            "dogScreen" -> {
                // Prepares the dog list item; this is the only source that keeps the favourite and
                // menu buttons.
                inputStream = assets.open(sounds!![position!!.toInt()].image)
                binding.soundNameText.text = sounds!![position!!.toInt()].name
                try {
                    // Decode the image and display it on the ImageView
                    val bitmap = BitmapFactory.decodeStream(inputStream)
                    if (bitmap != null) {
                        binding.soundImage.setImageBitmap(bitmap)
                    } else {
                        binding.soundImage.setImageResource(R.drawable.tile_placeholder)
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                } finally {
                    inputStream!!.close()
                }

                // Same player preparation as the other sources, using the dog item's asset path.
                mediaPlayer = MediaPlayer()

                try {
                    val afd = assets.openFd(
                        sounds!![position!!.toInt()].path
                    )

                    try {
                        mediaPlayer!!.setDataSource(
                            afd.fileDescriptor, afd.startOffset, afd.length
                        )
                        mediaPlayer!!.prepare()

                        val duration = mediaPlayer!!.duration
                        binding.durationText.text = formatDuration(duration.toLong())

                        binding.progressSeekBar.progress = 0
                        binding.progressSeekBar.max = mediaPlayer!!.duration
                        mediaPlayer!!.setOnCompletionListener(
                            MediaPlayer.OnCompletionListener {
                                // Sound playback completed
                                // Reset UI to "play" state
                                binding.playPauseButton.setImageResource(R.drawable.na_btn_play)
                                binding.currentTimeText.text = "00:00"
                                binding.progressSeekBar.progress = 0



                            })
                        mediaPlayer!!.setOnErrorListener { _, _, _ ->
                            hasSound = true
                            // Sound playback error
                            false
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                        binding.playPauseButton.setImageResource(R.drawable.image_error)
                    } finally {
                        try {
                            afd.close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                            binding.playPauseButton.setImageResource(R.drawable.image_error)

                        }
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    binding.playPauseButton.setImageResource(R.drawable.image_error)

                }

                // Replay restarts from zero only when playing; otherwise it resumes where the
                // player stopped.
                binding.replayButton.setOnClickListener {
                    if (mediaPlayer != null) {
                        if (mediaPlayer!!.isPlaying) {
                            mediaPlayer!!.pause()
                            mediaPlayer!!.seekTo(0)
                            binding.progressSeekBar.progress = 0
                            binding.currentTimeText.text = "00:00"
                        }
                        mediaPlayer!!.start()
                        binding.playPauseButton.setImageResource(R.drawable.na_btn_pause)
                        binding.currentTimeText.text = formatDuration(mediaPlayer!!.currentPosition.toLong())
                        handler.postDelayed(progressUpdater, 1000)
                    }

                }

                binding.stopButton.setOnClickListener {
                    if (mediaPlayer!!.isPlaying) mediaPlayer!!.pause()
                    mediaPlayer!!.seekTo(0)
                    binding.progressSeekBar.progress = 0
                    binding.currentTimeText.text = "00:00"
                    binding.playPauseButton.setImageResource(R.drawable.na_btn_play)


                }

                binding.playPauseButton.setOnClickListener {
                    if (mediaPlayer != null) {
                        if (mediaPlayer!!.isPlaying) {
                            mediaPlayer!!.pause()
                            binding.playPauseButton.setImageResource(R.drawable.na_btn_play)

                        } else {
                            mediaPlayer!!.start()
                            binding.playPauseButton.setImageResource(R.drawable.na_btn_pause)


                        }

                    }
                }
            }
            else -> {
                // The fallback branch uses the training list loaded above for unknown or missing
                // sources.
                inputStream = assets.open(sounds!![position!!.toInt()].image)
                binding.soundNameText.text = sounds!![position!!.toInt()].name
                try {
                    // Decode the image and display it on the ImageView
                    val bitmap = BitmapFactory.decodeStream(inputStream)
                    if (bitmap != null) {
                        binding.soundImage.setImageBitmap(bitmap)
                    } else {
                        binding.soundImage.setImageResource(R.drawable.tile_placeholder)
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                } finally {
                    inputStream!!.close()
                }

                // Creates the player for the training item before opening its asset.
                mediaPlayer = MediaPlayer()

                try {
                    val afd = assets.openFd(
                        sounds!![position!!.toInt()].path
                    )

                    try {
                        mediaPlayer!!.setDataSource(
                            afd.fileDescriptor, afd.startOffset, afd.length
                        )
                        mediaPlayer!!.prepare()
                        val duration = mediaPlayer!!.duration

                        binding.durationText.text = formatDuration(duration.toLong())

                        binding.progressSeekBar.progress = 0
                        binding.progressSeekBar.max = mediaPlayer!!.duration
                        mediaPlayer!!.setOnCompletionListener(
                            MediaPlayer.OnCompletionListener {
                                // Sound playback completed
                                // Reset UI to "play" state
                                binding.playPauseButton.setImageResource(R.drawable.na_btn_play)
                                binding.currentTimeText.text = "00:00"
                                binding.progressSeekBar.progress = 0
                            })
                        mediaPlayer!!.setOnErrorListener { _, _, _ ->
                            hasSound = true
                            // Sound playback error
                            false
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                        binding.playPauseButton.setImageResource(R.drawable.image_error)
                    } finally {
                        try {
                            afd.close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                            binding.playPauseButton.setImageResource(R.drawable.image_error)

                        }
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    binding.playPauseButton.setImageResource(R.drawable.image_error)
                }

                // Replay for training sounds, with the same rewind-only-if-playing rule.
                binding.replayButton.setOnClickListener {
                    if (mediaPlayer != null) {
                        if (mediaPlayer!!.isPlaying) {
                            mediaPlayer!!.pause()
                            mediaPlayer!!.seekTo(0)
                            binding.progressSeekBar.progress = 0
                            binding.currentTimeText.text = "00:00"
                        }
                        mediaPlayer!!.start()
                        binding.playPauseButton.setImageResource(R.drawable.na_btn_pause)
                        binding.currentTimeText.text = formatDuration(mediaPlayer!!.currentPosition.toLong())
                        handler.postDelayed(progressUpdater, 1000)
                    }

                }

                binding.stopButton.setOnClickListener {
                    if (mediaPlayer!!.isPlaying) mediaPlayer!!.pause()
                    mediaPlayer!!.seekTo(0)
                    binding.progressSeekBar.progress = 0
                    binding.currentTimeText.text = "00:00"
                    binding.playPauseButton.setImageResource(R.drawable.na_btn_play)
                }

                binding.playPauseButton.setOnClickListener {
                    if (mediaPlayer != null) {
                        if (mediaPlayer!!.isPlaying) {
                            mediaPlayer!!.pause()
                            binding.playPauseButton.setImageResource(R.drawable.na_btn_play)
                        } else {
                            mediaPlayer!!.start()
                            binding.playPauseButton.setImageResource(R.drawable.na_btn_pause)
                        }

                    }
                }
            }
        }

        // For every source except "fvrt", the icon shows whether an item built from the current
        // sound is already stored. The contains check relies on how FavouriteItem compares for
        // equality.
        if (clickFrom != "fvrt") {

            // The key comes from SoundItem.key(), and name, path and image are copied field by
            // field.
            val favouriteItem = FavouritesRepository.FavouriteItem(
                key = sounds!![position!!.toInt()].key(),
                sounds!![position!!.toInt()].name,
                sounds!![position!!.toInt()].path,
                sounds!![position!!.toInt()].image
            )
            if (FavouritesRepository.getFavourites(this).contains(favouriteItem)) {
                binding.favouriteButton.setImageResource(R.drawable.na_ic_favourite_full)
            } else {
                binding.favouriteButton.setImageResource(R.drawable.na_ic_favourite_empty)
            }
        }
        // Removing a favourite also closes the screen, while adding one keeps it open. An item
        // built from the current fields is compared with the stored list.
        binding.favouriteButton.setOnClickListener {


            val favouriteItem = FavouritesRepository.FavouriteItem(
                key = sounds!![position!!.toInt()].key(),
                sounds!![position!!.toInt()].name,
                sounds!![position!!.toInt()].path,
                sounds!![position!!.toInt()].image
            )
            if (FavouritesRepository.getFavourites(this).contains(favouriteItem)) {
                FavouritesRepository.removeFavourite(this, favouriteItem)
                binding.favouriteButton.setImageResource(R.drawable.na_ic_favourite_empty)
                finish()

            } else {
                FavouritesRepository.addFavourite(this, favouriteItem)
                binding.favouriteButton.setImageResource(R.drawable.na_ic_favourite_full)
            }
        }

        binding.backButton.setOnClickListener {
            finish()
        }


        // A drag by the user seeks the player. Every change, including ones from code, rewrites
        // the elapsed label as minutes and seconds from milliseconds. For example, 75,500 gives 75
        // s and "01:15".
        binding.progressSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // Only drags by the user seek, so progress set from code never moves playback.
                    mediaPlayer!!.seekTo(progress)
                }
                val duration = String.format(
                    "%02d:%02d",
                    ((progress / 1000) / 60),
                    (progress / 1000) % 60
                )
                binding.currentTimeText.text = duration
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // Nothing to do here
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Nothing to do here
            }
        })

        // A Handler with no arguments binds to the current thread's looper, here the main thread,
        // so the updater runs on the UI thread.
        handler = Handler()
        // The updater is posted once after one second; onResume posts it again with the same
        // delay.
        progressUpdater = ProgressUpdater(this, 2)
        handler.postDelayed(progressUpdater, 1000)

        // The popup is anchored to the menu button and inflated from the main menu resource; each
        // item runs one of the three set* methods.
        val popupMenu = PopupMenu(this, binding.menuButton, Gravity.CENTER)
        val inflater = popupMenu.menuInflater
        inflater.inflate(R.menu.main, popupMenu.menu)

        popupMenu.setOnMenuItemClickListener(PopupMenu.OnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.menu_ringtone -> {
                    setRingtone()

                }

                R.id.menu_alarm -> {
                    setAlarmSound()
                }

                R.id.menu_notification -> {
                    setNotificationSound()

                }

                else -> {}
            }
            // Returning false means the click is not reported as consumed.
            false
        })
        // The menu is handed to GifClickListener together with the argument 0.
        binding.menuButton.setOnClickListener(GifClickListener(popupMenu, 0))

        // The close button, like the back button, finishes the activity.
        binding.closeButton.setOnClickListener {
            finish()

        }

        binding.previousButton.setOnClickListener {

        }

        binding.nextButton.setOnClickListener {

        }
    }

    /**
     * Removes updater posts before releasing the player. The safe call skips the release when
     * onBackPressed has already run.
     */
    override fun onDestroy() {
        handler.removeCallbacks(progressUpdater)
        mediaPlayer?.release()
        mediaPlayer = null
        super.onDestroy()
    }

    /**
     * Stops the updater while the screen is not in the foreground; onResume starts it again.
     */
    override fun onPause() {
        handler.removeCallbacks(progressUpdater)
        super.onPause()
    }

    /**
     * Posts the updater again each time the screen returns, one second after resume.
     */
    override fun onResume() {
        handler.postDelayed(progressUpdater, 1000)
        super.onResume()
    }

    /**
     * removeCallbacks does nothing when onPause has already removed the posts, so the repeated
     * call is harmless.
     */
    override fun onStop() {
        handler.removeCallbacks(progressUpdater)
        super.onStop()
    }

    /**
     * Replaces the player with a new one for the item at position and starts playing at once,
     * unlike onCreate, which only prepares. It calls release on the old player with !!, so a
     * player must already exist.
     */
    fun playSound(position: Int) {
        mediaPlayer!!.release()
        mediaPlayer = MediaPlayer()
        this.position = position.toString()
        // The item's id field, parsed as an index, selects the image and sound asset, while the
        // name comes from position. With position 2 and id "5", the screen shows item 2's name
        // with item 5's image and sound.
        val id = sounds!![position].id

        inputStream = assets.open(sounds!![id.toInt()].image)
        binding.soundNameText.text = sounds!![this.position!!.toInt()].name
        try {
            // Decode the image and display it on the ImageView
            val bitmap = BitmapFactory.decodeStream(inputStream)
            if (bitmap != null) {
                binding.soundImage.setImageBitmap(bitmap)
            } else {
                binding.soundImage.setImageResource(R.drawable.tile_placeholder)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            inputStream!!.close()
        }

        try {
            val afd = assets.openFd(
                sounds!![id.toInt()].path
            )

            try {
                mediaPlayer!!.setDataSource(
                    afd.fileDescriptor, afd.startOffset, afd.length
                )
                mediaPlayer!!.prepare()
                // start is called right after prepare, so the icon switches to pause straight
                // away.
                mediaPlayer!!.start()

                binding.playPauseButton.setImageResource(R.drawable.na_btn_pause)
                binding.durationText.text = formatDuration(mediaPlayer!!.duration.toLong())

                binding.progressSeekBar.progress = 0
                binding.progressSeekBar.max = mediaPlayer!!.duration
                // The same completion and error listeners as in onCreate are attached to the new
                // player.
                mediaPlayer!!.setOnCompletionListener(
                    MediaPlayer.OnCompletionListener {
                        // Sound playback completed
                        // Reset UI to "play" state
                        binding.playPauseButton.setImageResource(R.drawable.na_btn_play)
                        binding.currentTimeText.text = "00:00"
                        binding.progressSeekBar.progress = 0
                    })
                mediaPlayer!!.setOnErrorListener { _, _, _ ->
                    hasSound = true
                    // Sound playback error
                    false
                }
            } catch (e: IOException) {
                e.printStackTrace()
                binding.playPauseButton.setImageResource(R.drawable.image_error)
            } finally {
                try {
                    afd.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                    binding.playPauseButton.setImageResource(R.drawable.image_error)

                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
            binding.playPauseButton.setImageResource(R.drawable.image_error)
        }
    }

    companion object {

        /**
         * Turns milliseconds into "mm:ss". Minutes wrap at 60 and hours are dropped: 3,725,000 ms
         * is 3725 s, which is 62 minutes, and shows "02:05".
         */
        fun formatDuration(duration: Long): String {
            return String.format(
                "%02d:%02d",
                duration / 1000 / 60 % 60,
                (duration / 1000) % 60
            )
        }

        /**
         * Reads "dog_data.json" from assets and turns each entry of its "dogsounds" array into a
         * SoundItem with id, name, path and image name. Any read or parse failure returns an empty
         * list.
         */
        fun loadDogSounds(activity: SoundActivity): List<SoundItem> {
            val json: String
            try {
                val `is`: InputStream = activity.assets.open("dog_data.json")
                // Sizes the buffer with available() and reads it in one read call; the whole file
                // is decoded as UTF-8.
                val size: Int = `is`.available()
                val buffer = ByteArray(size)
                `is`.read(buffer)
                `is`.close()
                json = String(buffer, Charsets.UTF_8)
            } catch (ex: Exception) {
                Log.e("listtttt", "Error reading sounds.json", ex)
                return emptyList()
            }
            val sounds: MutableList<SoundItem> = ArrayList()
            try {
                val jsonArray = JSONObject(json).getJSONArray("dogsounds")
                val length = jsonArray.length()
                // Each entry needs all four string keys. One bad entry throws JSONException, and
                // the whole list comes back empty, not just that entry.
                for (i in 0 until length) {
                    val jsonObject = jsonArray.getJSONObject(i)
                    val name = jsonObject.getString("name")
                    val path = jsonObject.getString("path")
                    val im = jsonObject.getString("im")
                    val id = jsonObject.getString("id")
                    // The constructor order is id, name, path, then the image name from "im".
                    sounds.add(
                        SoundItem(id, name, path, im)
                    )
                }
            } catch (ex: JSONException) {
                Log.e("listtttt", "Error parsing sounds.json", ex)
                return emptyList()
            }
            return sounds
        }

        /**
         * Same loader for "training_data.json" and its "soundstraining" array, with the same rule
         * that any failure returns an empty list.
         */
        fun loadTrainingSounds(activity: SoundActivity): List<SoundItem> {
            val json: String
            try {
                val `is`: InputStream =
                    activity.assets.open("training_data.json")
                // Reads the whole asset into a buffer sized by available() and decodes it as
                // UTF-8.
                val size: Int = `is`.available()
                val buffer = ByteArray(size)
                `is`.read(buffer)
                `is`.close()
                json = String(buffer, Charsets.UTF_8)
            } catch (ex: Exception) {
                Log.e("listtttt", "Error reading sounds.json", ex)
                return emptyList()
            }
            val sounds: MutableList<SoundItem> = ArrayList()
            try {
                val jsonArray = JSONObject(json).getJSONArray("soundstraining")
                val length = jsonArray.length()
                // One missing key in any entry empties the result through the JSONException catch.
                for (i in 0 until length) {
                    val jsonObject = jsonArray.getJSONObject(i)
                    val name = jsonObject.getString("name")
                    val path = jsonObject.getString("path")
                    val im = jsonObject.getString("im")
                    val id = jsonObject.getString("id")
                    sounds.add(
                        SoundItem(id, name, path, im)
                    )
                }
            } catch (ex: JSONException) {
                Log.e("listtttt", "Error parsing sounds.json", ex)
                return emptyList()
            }
            return sounds
        }

        /**
         * Same loader for "trolling_data.json" and its "soundstrolling" array; read and parse
         * failures both return an empty list.
         */
        fun loadTrollingSounds(activity: SoundActivity): List<SoundItem> {
            val json: String
            try {
                val `is`: InputStream =
                    activity.assets.open("trolling_data.json")
                // Reads the whole asset in one pass into a buffer sized by available().
                val size: Int = `is`.available()
                val buffer = ByteArray(size)
                `is`.read(buffer)
                `is`.close()
                json = String(buffer, Charsets.UTF_8)
            } catch (ex: Exception) {
                Log.e("listtttt", "Error reading sounds.json", ex)
                return emptyList()
            }
            val sounds: MutableList<SoundItem> = ArrayList()
            try {
                val jsonArray = JSONObject(json).getJSONArray("soundstrolling")
                val length = jsonArray.length()
                // Each entry becomes one SoundItem in array order, so list indexes match the JSON
                // array indexes.
                for (i in 0 until length) {
                    val jsonObject = jsonArray.getJSONObject(i)
                    val name = jsonObject.getString("name")
                    val path = jsonObject.getString("path")
                    val im = jsonObject.getString("im")
                    val id = jsonObject.getString("id")
                    sounds.add(
                        SoundItem(id, name, path, im)
                    )
                }
            } catch (ex: JSONException) {
                Log.e("listtttt", "Error parsing sounds.json", ex)
                return emptyList()
            }
            return sounds
        }
    }

    /**
     * Shows a full-screen dialog from dialog_layout with the given heading and an icon. Tapping
     * the close button or the card dismisses it after one second.
     */
    fun showInfoDialog(context: Activity, headingTitle: String) {

        dialog = Dialog(context)

        // requestFeature must come before setContentView, or the window throws.
        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)

        // A transparent window background leaves only the layout's own card visible.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialog!!.setContentView(R.layout.dialog_layout)
        // setLayout runs after setContentView so the match-parent size applies to the window that
        // is already set up.
        dialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val closeButton: ImageView = dialog!!.findViewById(R.id.close_button)
        val dialogHeadingText: TextView = dialog!!.findViewById(R.id.dialog_heading_text)
        val dialogImageIcon: ImageView = dialog!!.findViewById(R.id.dialog_image_icon)
        val dialogCardHolder: CardView = dialog!!.findViewById(R.id.dialog_card_holder)

        dialogHeadingText.text = headingTitle
        dialogImageIcon.setImageResource(R.drawable.na_dialog_iv_anim)
        // The dismiss runs one second after the tap and reads the field at that time, so it closes
        // whichever dialog is current by then.
        closeButton.setOnClickListener {
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                dialog?.dismiss()
            }, 1000)

        }

        dialogCardHolder.setOnClickListener {
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                dialog?.dismiss()

            }, 1000)

        }
        dialog!!.create()
        dialog!!.show()
        // Lets the back key and outside touches dismiss the dialog as well.
        dialog!!.setCancelable(true)
    }
}

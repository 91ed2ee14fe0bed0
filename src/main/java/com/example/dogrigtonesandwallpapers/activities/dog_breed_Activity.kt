/*
 * Shows details for one dog breed. It reads a JSON asset into a list of DogSound records and picks
 * the entry whose index arrives as the "Click" string extra. It then fills the bound views with
 * that entry's fields and its thumbnail, which is loaded from assets. Parsing runs in every
 * onCreate, so the list lasts only as long as this activity instance, and the views are filled
 * only after it is built.
 */
package com.example.dogrigtonesandwallpapers.activities

import com.example.dogrigtonesandwallpapers.R
import app.listeners.DialogButtonClickListener
import models.DogSound
import android.content.res.AssetManager
import android.graphics.BitmapFactory
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.io.InputStream
import databinding.DogBreedActivityBinding

class dog_breed_Activity : AppCompatActivity() {


    private lateinit var dogSounds: List<DogSound>
    private var binding: DogBreedActivityBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DogBreedActivityBinding.inflate(layoutInflater)
        setContentView(binding!!.root)


        // Starts as an empty list so the lateinit field is set even when the asset cannot be read
        // or its JSON cannot be parsed.
        dogSounds = emptyList()

        val jsonString = try {
            val inputStream = assets.open("dog_data.json")
            // The buffer length comes from available(), and one read fills it. Any exception while
            // opening or reading yields null instead of a string.
            val buffer = ByteArray(inputStream.available())
            inputStream.read(buffer)
            inputStream.close()
            String(buffer, Charsets.UTF_8)
        } catch (e: Exception) {
            null
        }

        if (jsonString != null) {
            try {
                val jsonObject = JSONObject(jsonString)
                val jsonArray = jsonObject.getJSONArray("dogsounds")

                // Each array index maps to a DogSound in order. For example, an array of three
                // objects gives records at positions 0, 1 and 2, matching JSON order. A missing
                // key makes getString throw JSONException, which drops the whole mapping and keeps
                // the list empty.
                dogSounds = (0 until jsonArray.length()).map { index ->
                    val item = jsonArray.getJSONObject(index)

                    val id = item.getString("id")
                    val name = item.getString("name")
                    val path = item.getString("path")
                    // The "im" value is used further down as an asset path for the image.
                    val thumbnail = item.getString("im")
                    val origin = item.getString("origin")
                    val height = item.getString("height")
                    val weight = item.getString("weight")
                    val life = item.getString("life")
                    val popularity = item.getString("popular")

                    DogSound(
                        id = id,
                        name = name,
                        path = path,
                        thumbnail = thumbnail,
                        origin = origin,
                        height = height,
                        weight = weight,
                        popularity = popularity,
                        life = life
                    )
                }

            } catch (e: JSONException) {
                // Malformed data leaves the list empty
            }
        }

        // Retrieve Intent extras
        val clickValue = intent.getStringExtra("Click")
        // The extra carries the position as text: "2" becomes index 2. It must parse as an integer
        // and be a valid index into dogSounds.
        val currentPosition = clickValue!!.toInt()

        binding!!.breedname.text = dogSounds[currentPosition].name
        binding!!.eyecolor.text = dogSounds[currentPosition].height
        binding!!.weight.text = dogSounds[currentPosition].weight
        binding!!.height.text = dogSounds[currentPosition].origin
        binding!!.life.text = dogSounds[currentPosition].life
        binding!!.popularity.text = dogSounds[currentPosition].popularity




        val imageFilePath = dogSounds[currentPosition].thumbnail
        val assetManager: AssetManager = assets
        // The finally block below closes this stream whether or not decoding succeeds.
        val inputStream: InputStream = assetManager.open(imageFilePath)
        try {
            val bitmap = BitmapFactory.decodeStream(inputStream)
            // decodeStream returns null for data it cannot decode, and then a bundled drawable is
            // shown instead.
            if (bitmap != null) {
                binding!!.imageView.setImageBitmap(bitmap)
            } else {
                binding!!.imageView.setImageResource(R.drawable.permission_access_img)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            inputStream.close()
        }


        binding!!.back.setOnClickListener(
            DialogButtonClickListener(
                this,
                3
            )
        )
    }

    companion object {
        private const val DEFAULT_INDEX = 0


    }
}

/*
 * Shows a list of DogSound entries as rows with a name and a thumbnail read from the app's assets.
 * Each row's click opens dog_breed_Activity through the context of the row's own view.
 */
package adapters

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.example.dogrigtonesandwallpapers.R
import com.example.dogrigtonesandwallpapers.activities.dog_breed_Activity
import models.DogSound

/** breedActivity's list: each row shows a breed's name and picture asset; a tap opens dog_breed_Activity. */
class DogSoundAdapter(private val dogSounds: List<DogSound>) : RecyclerView.Adapter<DogSoundAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.wall_breed_name)
        val image: ImageView = view.findViewById(R.id.wall_breed_image)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.wall_item_breed, parent, false))

    override fun getItemCount(): Int = dogSounds.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // The row view's context serves both Glide and the activity start, so the adapter needs no
        // activity reference.
        val context = holder.itemView.context
        holder.name.text = dogSounds[position].name
        Glide.with(context).load(Uri.parse("file:///android_asset/" + dogSounds[position].thumbnail)).into(holder.image)
        // dog_breed_Activity reads the row's position back from "Click" as text.
        holder.itemView.setOnClickListener {
            context.startActivity(Intent(context, dog_breed_Activity::class.java).putExtra("Click", position.toString()))
        }
    }
}

/*
 * Turns a list of image addresses into clickable picture tiles. onCreateViewHolder inflates one
 * tile layout per holder, and onBindViewHolder asks Glide to fill the tile's ImageView. The tile's
 * click starts PreviewActivity from the activity passed in.
 */
package adapter

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.example.dogrigtonesandwallpapers.R
import com.example.dogrigtonesandwallpapers.activities.PreviewActivity

/** The wallpaper tiles: each loads its address through Glide; a tap opens PreviewActivity with "imagePath" = that address. */
class ImageAdapter(private val activity: Activity, private val urls: List<String>) : RecyclerView.Adapter<ImageAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.wall_tile_image)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.wall_item_image, parent, false))

    override fun getItemCount(): Int = urls.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Glide.with(activity) ties the request to the activity's lifecycle, and the placeholder
        // shows until the address has loaded.
        Glide.with(activity).load(urls[position]).placeholder(R.drawable.wall_tile_placeholder).into(holder.image)
        holder.itemView.setOnClickListener {
            // The click uses the position captured at bind time, so it sends the address this row
            // was bound with.
            activity.startActivity(Intent(activity, PreviewActivity::class.java).putExtra("imagePath", urls[position]))
        }
    }
}

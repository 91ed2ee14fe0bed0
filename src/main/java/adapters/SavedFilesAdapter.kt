/*
 * Lists saved pictures by file path, one row per path, with Glide decoding each file into the
 * row's ImageView.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.example.dogrigtonesandwallpapers.R
import java.io.File

/** SavedFiles' list: each row shows the saved picture at that path. */
class SavedFilesAdapter(val paths: List<String>) : RecyclerView.Adapter<SavedFilesAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.wall_saved_image)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.wall_item_saved, parent, false))

    override fun getItemCount(): Int = paths.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Wrapping the path in File makes Glide read it from local storage instead of treating it
        // as a URL; no placeholder or click handling is set.
        Glide.with(holder.itemView.context).load(File(paths[position])).into(holder.image)
    }
}

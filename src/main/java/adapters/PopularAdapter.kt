package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.dogrigtonesandwallpapers.R

/**
 * Home screen's popular list: one tile per image address, loaded by Glide. The placeholder shows
 * while loading and stays when the load fails (no network).
 */
class PopularAdapter : RecyclerView.Adapter<PopularAdapter.ViewHolder>() {

    var imagePathsList: List<String> = emptyList()

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.home_popular_image)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.home_popular_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Glide.with(holder.image).load(imagePathsList[position])
            .placeholder(R.drawable.home_popular_placeholder).into(holder.image)
    }

    override fun getItemCount(): Int = imagePathsList.size
}

/*
 * Each row is a bare ImageView inflated from days_gif_item. Binding sets the drawable and a click
 * that forwards its id, and the GifItemClickListener's mode decides where that id goes.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import app.listeners.GifItemClickListener
import com.example.dogrigtonesandwallpapers.R

/**
 * Shows each drawable id of items as a picture; a tap hands that id to the listener.
 */
class GifAdapter(
    val items: List<Int>,
    val listener: GifItemClickListener,
) : RecyclerView.Adapter<GifAdapter.ViewHolder>() {

    class ViewHolder(val image: ImageView) : RecyclerView.ViewHolder(image)

    /**
     * The layout's root must itself be an ImageView; any other root makes this cast throw
     * ClassCastException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.days_gif_item, parent, false) as ImageView)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val drawableId = items[position]
        holder.image.setImageResource(drawableId)
        /**
         * The listener is set again on every bind, so a recycled view forwards its current id.
         */
        holder.image.setOnClickListener { listener.onItemClick(drawableId) }
    }

    override fun getItemCount(): Int = items.size
}

/*
 * Base adapter for the sound lists, driven by parallel lists and a tag. names sets the row count,
 * images names the asset files decoded during binding, and clicks supplies the value sent for each
 * row.
 */
package adapters

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.example.dogrigtonesandwallpapers.R
import com.example.dogrigtonesandwallpapers.activities.SoundActivity

/**
 * The row shared by the sound lists: each row shows a name and an image asset, and a tap opens
 * SoundActivity with "clickFroom" = clickFrom and "positionClick" = the row's entry in clicks.
 */
open class SoundRowAdapter(
    private val names: List<String>,
    private val images: List<String>,
    private val clicks: List<String>,
    private val clickFrom: String,
    private val starter: Context? = null,
) : RecyclerView.Adapter<SoundRowAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.sound_row_name)
        val image: ImageView = view.findViewById(R.id.sound_row_image)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.sound_row, parent, false))

    /**
     * images and clicks need an entry at every index below names.size, or binding that row throws
     * IndexOutOfBoundsException.
     */
    override fun getItemCount(): Int = names.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val context = holder.itemView.context
        holder.name.text = names[position]
        // A missing asset throws and is caught here, and decodeStream returns null for unreadable
        // data; both cases fall back to tile_placeholder.
        val bitmap = try {
            context.assets.open(images[position]).use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            null
        }
        if (bitmap != null) holder.image.setImageBitmap(bitmap) else holder.image.setImageResource(R.drawable.tile_placeholder)
        holder.itemView.setOnClickListener {
            // When starter is given (FavouritesAdapter and TrainingAdapter pass their activity),
            // it launches the intent; otherwise the row's context does.
            val intent = Intent(context, SoundActivity::class.java)
            intent.putExtra("clickFroom", clickFrom)
            // For RingtoneAdapter's third row this is "2"; for FavouritesAdapter it is the
            // favourite's key.
            intent.putExtra("positionClick", clicks[position])
            (starter ?: context).startActivity(intent)
        }
    }
}

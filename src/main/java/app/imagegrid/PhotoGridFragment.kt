/*
 * Shows the wallpaper addresses as a RecyclerView grid whose tiles open PreviewActivity.
 */
package app.imagegrid

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import adapter.ImageAdapter
import com.example.dogrigtonesandwallpapers.R

/** The wallpapers' second tab: ImageListFragment's addresses as a grid. */
class PhotoGridFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val grid = inflater.inflate(R.layout.wall_photo_grid, container, false) as RecyclerView
        // A new ImageListFragment is created only to read its imageUrls; it is not added to any
        // fragment manager.
        grid.adapter = ImageAdapter(requireActivity(), ImageListFragment().imageUrls)
        return grid
    }
}

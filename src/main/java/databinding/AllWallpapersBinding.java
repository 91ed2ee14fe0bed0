/*
 * Gives typed access to the wallpaper screen's three text views and its frame container. inflate
 * builds the tree; bind checks that all four ids are present in order and either constructs the
 * holder or throws, naming the first missing one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.example.dogrigtonesandwallpapers.R;

/** View binding of all_wallpapers.xml, in the shape of a generated ViewBinding (allWallpapersActivity). */
public final class AllWallpapersBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView firstTab;

  @NonNull
  public final TextView secondTab;

  @NonNull
  public final TextView favouritesButton;

  @NonNull
  public final FrameLayout frameContainer;

  private AllWallpapersBinding(@NonNull LinearLayout rootView, @NonNull TextView firstTab, @NonNull TextView secondTab, @NonNull TextView favouritesButton, @NonNull FrameLayout frameContainer) {
    this.rootView = rootView;
    this.firstTab = firstTab;
    this.secondTab = secondTab;
    this.favouritesButton = favouritesButton;
    this.frameContainer = frameContainer;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The view is inflated without a parent, so it is not attached anywhere until the caller
   * attaches it.
   */
  @NonNull
  public static AllWallpapersBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.all_wallpapers, null, false));
  }

  /**
   * A ClassCastException, not the NullPointerException below, results if the root is not a
   * LinearLayout or a found view is not its declared type.
   */
  @NonNull
  public static AllWallpapersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.first_tab;
      TextView firstTab = rootView.findViewById(id);
      if (firstTab == null) {
        break missingId;
      }

      id = R.id.second_tab;
      TextView secondTab = rootView.findViewById(id);
      if (secondTab == null) {
        break missingId;
      }

      id = R.id.favourites_button;
      TextView favouritesButton = rootView.findViewById(id);
      if (favouritesButton == null) {
        break missingId;
      }

      id = R.id.frame_container;
      FrameLayout frameContainer = rootView.findViewById(id);
      if (frameContainer == null) {
        break missingId;
      }

      return new AllWallpapersBinding((LinearLayout) rootView, firstTab, secondTab, favouritesButton, frameContainer);
    }
    // id still holds the failed lookup, which is turned into package:id/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

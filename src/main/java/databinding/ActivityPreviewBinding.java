/*
 * Gives typed access to activity_preview's RelativeLayout root and its image, three text views,
 * list and empty-list text. inflate parses the layout with no parent. bind looks up each required
 * child by id in field order and stops at the first missing one, throwing a NullPointerException
 * with that view's resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.example.dogrigtonesandwallpapers.R;

/** View binding of activity_preview.xml, in the shape of a generated ViewBinding (PreviewActivity and favourititesActivity). */
public final class ActivityPreviewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final TextView dialogButton;

  @NonNull
  public final TextView favouriteButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView nofoundFavorites;

  @NonNull
  public final TextView back;

  private ActivityPreviewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView previewImage, @NonNull TextView dialogButton, @NonNull TextView favouriteButton, @NonNull RecyclerView recyclerView, @NonNull TextView nofoundFavorites, @NonNull TextView back) {
    this.rootView = rootView;
    this.previewImage = previewImage;
    this.dialogButton = dialogButton;
    this.favouriteButton = favouriteButton;
    this.recyclerView = recyclerView;
    this.nofoundFavorites = nofoundFavorites;
    this.back = back;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the returned root stays unattached until the
    // caller sets it as content.
    return bind(inflater.inflate(R.layout.activity_preview, null, false));
  }

  @NonNull
  public static ActivityPreviewBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so after a break it names the view that was missing.
    int id;
    // If favourite_button is absent, the two earlier lookups succeed and the third breaks out. The
    // message then reads "Missing required view with ID:
    // com.example.dogrigtonesandwallpapers:id/favourite_button", and later views are not checked.
    missingId: {
      id = R.id.preview_image;
      ImageView previewImage = rootView.findViewById(id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.dialog_button;
      TextView dialogButton = rootView.findViewById(id);
      if (dialogButton == null) {
        break missingId;
      }

      id = R.id.favourite_button;
      TextView favouriteButton = rootView.findViewById(id);
      if (favouriteButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.nofound_favorites;
      TextView nofoundFavorites = rootView.findViewById(id);
      if (nofoundFavorites == null) {
        break missingId;
      }

      id = R.id.back;
      TextView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      // All six views were found here; the root must be a RelativeLayout, or this cast throws
      // ClassCastException.
      return new ActivityPreviewBinding((RelativeLayout) rootView, previewImage, dialogButton, favouriteButton, recyclerView, nofoundFavorites, back);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

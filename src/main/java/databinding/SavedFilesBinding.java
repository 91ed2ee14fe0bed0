/*
 * Binds the saved files screen's back text and RecyclerView. inflate builds the tree without a
 * parent, and bind checks both ids in order, throwing for the first one absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.example.dogrigtonesandwallpapers.R;

/** View binding of saved_files.xml, in the shape of a generated ViewBinding (SavedFiles). */
public final class SavedFilesBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final RecyclerView recyclerView;

  private SavedFilesBinding(@NonNull LinearLayout rootView, @NonNull TextView backButton, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SavedFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.saved_files, null, false));
  }

  /**
   * back_button must be a TextView here; if the layout declares another type under that id, the
   * assignment throws ClassCastException.
   */
  @NonNull
  public static SavedFilesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_button;
      TextView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new SavedFilesBinding((LinearLayout) rootView, backButton, recyclerView);
    }
    // If only recycler_view is missing, the message ends in ":id/recycler_view"; back_button is
    // reported first when both are gone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

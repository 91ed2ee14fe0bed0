/*
 * Binds the troll screen's back Button and RecyclerView. bind looks up back_button and then
 * recycler_view and throws a NullPointerException naming the first that is absent; otherwise it
 * builds the holder.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.example.dogrigtonesandwallpapers.R;

/** View binding of troll_activity.xml, in the shape of a generated ViewBinding (dogTrollActivity). */
public final class TrollActivityBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final RecyclerView recyclerView;

  private TrollActivityBinding(@NonNull LinearLayout rootView, @NonNull Button backButton, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must attach the returned root.
   */
  @NonNull
  public static TrollActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.troll_activity, null, false));
  }

  /**
   * Requires back_button to be a Button and recycler_view a RecyclerView, because each assignment
   * casts the generic findViewById result.
   */
  @NonNull
  public static TrollActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_button;
      Button backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new TrollActivityBinding((LinearLayout) rootView, backButton, recyclerView);
    }
    // The id left by the break is resolved to package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

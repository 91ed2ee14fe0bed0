/*
 * Gives typed access to ringtone_activity's LinearLayout root, back button and list. inflate
 * parses the layout, and bind finds each required child by id, throwing a NullPointerException
 * that names the first one missing.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.example.dogrigtonesandwallpapers.R;

/** View binding of ringtone_activity.xml, in the shape of a generated ViewBinding (dogRingtoneActivity). */
public final class RingtoneActivityBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final RecyclerView recyclerView;

  private RingtoneActivityBinding(@NonNull LinearLayout rootView, @NonNull Button backButton, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RingtoneActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated without a parent, so the caller must attach getRoot(), for instance
    // through setContentView.
    return bind(inflater.inflate(R.layout.ringtone_activity, null, false));
  }

  @NonNull
  public static RingtoneActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's id.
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

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new RingtoneActivityBinding((LinearLayout) rootView, backButton, recyclerView);
    }
    // getResourceName gives the full package:type/entry name, for example
    // com.example.dogrigtonesandwallpapers:id/back_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

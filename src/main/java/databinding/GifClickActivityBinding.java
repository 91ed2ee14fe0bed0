/*
 * Holds two back texts and two RecyclerViews for the gif_click_activity layout. bind requires all
 * four ids and throws on the first missing one, checking in the order back_button, back,
 * recycler_view, gifrecyclerview.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.example.dogrigtonesandwallpapers.R;

/** View binding of gif_click_activity.xml, in the shape of a generated ViewBinding (breedActivity reads recyclerView and backButton, gifclickactivity gifrecyclerview and back). */
public final class GifClickActivityBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final TextView back;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView gifrecyclerview;

  private GifClickActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView backButton, @NonNull TextView back, @NonNull RecyclerView recyclerView, @NonNull RecyclerView gifrecyclerview) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.back = back;
    this.recyclerView = recyclerView;
    this.gifrecyclerview = gifrecyclerview;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GifClickActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.gif_click_activity, null, false));
  }

  /**
   * Every field is required, so a screen that reads only one pair still needs the layout to
   * contain all four views; otherwise bind throws before either pair is usable.
   */
  @NonNull
  public static GifClickActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_button;
      TextView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.back;
      TextView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.gifrecyclerview;
      RecyclerView gifrecyclerview = rootView.findViewById(id);
      if (gifrecyclerview == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout or a found view is not the
      // declared TextView or RecyclerView type.
      return new GifClickActivityBinding((LinearLayout) rootView, backButton, back, recyclerView, gifrecyclerview);
    }
    // Example: if only gifrecyclerview is missing, id holds R.id.gifrecyclerview and the message
    // ends in ":id/gifrecyclerview".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the breed detail screen: a back text, one image and six text fields.
 * inflate creates the tree with no parent. bind looks up the eight views in declared order and
 * builds the holder when all are present. Otherwise it leaves the first missing id in id and
 * throws a NullPointerException that names it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.example.dogrigtonesandwallpapers.R;

/** View binding of dog_breed_activity.xml, in the shape of a generated ViewBinding (dog_breed_Activity). */
public final class DogBreedActivityBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView breedname;

  @NonNull
  public final TextView eyecolor;

  @NonNull
  public final TextView weight;

  @NonNull
  public final TextView height;

  @NonNull
  public final TextView life;

  @NonNull
  public final TextView popularity;

  /**
   * Called only from bind, after every argument has been checked for null.
   */
  private DogBreedActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView back, @NonNull ImageView imageView, @NonNull TextView breedname, @NonNull TextView eyecolor, @NonNull TextView weight, @NonNull TextView height, @NonNull TextView life, @NonNull TextView popularity) {
    this.rootView = rootView;
    this.back = back;
    this.imageView = imageView;
    this.breedname = breedname;
    this.eyecolor = eyecolor;
    this.weight = weight;
    this.height = height;
    this.life = life;
    this.popularity = popularity;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The result is detached; the caller attaches getRoot, for example with setContentView.
   */
  @NonNull
  public static DogBreedActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.dog_breed_activity, null, false));
  }

  /**
   * Every view is required; a layout without, say, popularity makes bind throw even though the
   * seven earlier lookups succeeded.
   */
  @NonNull
  public static DogBreedActivityBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return and lands after this block, so the code there runs only for a
    // missing view.
    missingId: {
      id = R.id.back;
      TextView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.breedname;
      TextView breedname = rootView.findViewById(id);
      if (breedname == null) {
        break missingId;
      }

      id = R.id.eyecolor;
      TextView eyecolor = rootView.findViewById(id);
      if (eyecolor == null) {
        break missingId;
      }

      id = R.id.weight;
      TextView weight = rootView.findViewById(id);
      if (weight == null) {
        break missingId;
      }

      id = R.id.height;
      TextView height = rootView.findViewById(id);
      if (height == null) {
        break missingId;
      }

      id = R.id.life;
      TextView life = rootView.findViewById(id);
      if (life == null) {
        break missingId;
      }

      id = R.id.popularity;
      TextView popularity = rootView.findViewById(id);
      if (popularity == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a LinearLayout.
      return new DogBreedActivityBinding((LinearLayout) rootView, back, imageView, breedname, eyecolor, weight, height, life, popularity);
    }
    // getResourceName returns package:id/entry, so a missing eyecolor is reported as
    // "<package>:id/eyecolor".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the inflated sound screen so callers reach its sixteen controls through typed fields
 * instead of repeated lookups. inflate creates the view tree and hands it to bind. bind finds
 * every required child by id in a fixed order, stops at the first one absent and reports it by
 * resource name, and otherwise builds the holder. All fields are final and set once in the private
 * constructor, so inflate and bind are the only ways to obtain an instance.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.example.dogrigtonesandwallpapers.R;

/** View binding of activity_sound.xml, in the shape of a generated ViewBinding (SoundActivity). */
public final class ActivitySoundBinding {
  /**
   * Kept private and returned through getRoot; it is the same object passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final ImageButton favouriteButton;

  @NonNull
  public final Button menuButton;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final ImageView soundImage;

  @NonNull
  public final TextView soundNameText;

  @NonNull
  public final SeekBar progressSeekBar;

  @NonNull
  public final TextView currentTimeText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final Button previousButton;

  @NonNull
  public final Button replayButton;

  @NonNull
  public final ImageButton playPauseButton;

  @NonNull
  public final Button stopButton;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final SeekBar volumeSeekBar;

  @NonNull
  public final TextView volumeText;

  /**
   * Stores the references as given without checking them; bind is the only caller and has already
   * rejected nulls.
   */
  private ActivitySoundBinding(@NonNull LinearLayout rootView, @NonNull Button backButton, @NonNull ImageButton favouriteButton, @NonNull Button menuButton, @NonNull Button closeButton, @NonNull ImageView soundImage, @NonNull TextView soundNameText, @NonNull SeekBar progressSeekBar, @NonNull TextView currentTimeText, @NonNull TextView durationText, @NonNull Button previousButton, @NonNull Button replayButton, @NonNull ImageButton playPauseButton, @NonNull Button stopButton, @NonNull Button nextButton, @NonNull SeekBar volumeSeekBar, @NonNull TextView volumeText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.favouriteButton = favouriteButton;
    this.menuButton = menuButton;
    this.closeButton = closeButton;
    this.soundImage = soundImage;
    this.soundNameText = soundNameText;
    this.progressSeekBar = progressSeekBar;
    this.currentTimeText = currentTimeText;
    this.durationText = durationText;
    this.previousButton = previousButton;
    this.replayButton = replayButton;
    this.playPauseButton = playPauseButton;
    this.stopButton = stopButton;
    this.nextButton = nextButton;
    this.volumeSeekBar = volumeSeekBar;
    this.volumeText = volumeText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root is not yet in any
   * hierarchy; the caller attaches it, for example by passing getRoot to setContentView.
   */
  @NonNull
  public static ActivitySoundBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_sound, null, false));
  }

  /**
   * Throws NullPointerException naming the first missing id. It throws ClassCastException if a
   * found view or the root has a different type than its field expects, since findViewById's
   * generic result is cast on assignment.
   */
  @NonNull
  public static ActivitySoundBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so when a break leaves the block it still names the
    // view that was not found.
    int id;
    // Each lookup either continues or breaks out of this labelled block; only passing every check
    // reaches the return, so the code after the block runs only for a missing view.
    missingId: {
      id = R.id.back_button;
      Button backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.favourite_button;
      ImageButton favouriteButton = rootView.findViewById(id);
      if (favouriteButton == null) {
        break missingId;
      }

      id = R.id.menu_button;
      Button menuButton = rootView.findViewById(id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      Button closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.sound_image;
      ImageView soundImage = rootView.findViewById(id);
      if (soundImage == null) {
        break missingId;
      }

      id = R.id.sound_name_text;
      TextView soundNameText = rootView.findViewById(id);
      if (soundNameText == null) {
        break missingId;
      }

      id = R.id.progress_seek_bar;
      SeekBar progressSeekBar = rootView.findViewById(id);
      if (progressSeekBar == null) {
        break missingId;
      }

      id = R.id.current_time_text;
      TextView currentTimeText = rootView.findViewById(id);
      if (currentTimeText == null) {
        break missingId;
      }

      id = R.id.duration_text;
      TextView durationText = rootView.findViewById(id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.previous_button;
      Button previousButton = rootView.findViewById(id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.replay_button;
      Button replayButton = rootView.findViewById(id);
      if (replayButton == null) {
        break missingId;
      }

      id = R.id.play_pause_button;
      ImageButton playPauseButton = rootView.findViewById(id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.stop_button;
      Button stopButton = rootView.findViewById(id);
      if (stopButton == null) {
        break missingId;
      }

      id = R.id.next_button;
      Button nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.volume_seek_bar;
      SeekBar volumeSeekBar = rootView.findViewById(id);
      if (volumeSeekBar == null) {
        break missingId;
      }

      id = R.id.volume_text;
      TextView volumeText = rootView.findViewById(id);
      if (volumeText == null) {
        break missingId;
      }

      // Lookup order decides which id is reported: if both back_button and volume_text are absent,
      // only back_button appears in the message.
      return new ActivitySoundBinding((LinearLayout) rootView, backButton, favouriteButton, menuButton, closeButton, soundImage, soundNameText, progressSeekBar, currentTimeText, durationText, previousButton, replayButton, playPauseButton, stopButton, nextButton, volumeSeekBar, volumeText);
    }
    // getResourceName gives the full form package:id/entry, so a missing menu_button yields
    // "Missing required view with ID: <package>:id/menu_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds already found views of the days counter screen: the root, two ImageViews, a date text,
 * text fields for each time unit from seconds to years, two circular images and a RelativeLayout.
 * No lookup happens here; the caller passes every view to the public constructor and reads them
 * back from the final fields.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Views of layout days_counter. togetherbeen looks the views up itself and hands them to the
 * constructor.
 */
public final class DaysCounterBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final TextView daysText;
    @NonNull
    public final ImageView saveButton;
    @NonNull
    public final TextView hoursText;
    @NonNull
    public final TextView minutesText;
    @NonNull
    public final TextView monthsText;
    /**
     * Both circle images use CircleImageView from the hdodenhof library rather than a plain
     * ImageView.
     */
    @NonNull
    public final CircleImageView backgroundImage;
    @NonNull
    public final RelativeLayout captureLayout;
    @NonNull
    public final TextView secondsText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView weeksText;
    @NonNull
    public final TextView yearsText;
    @NonNull
    public final CircleImageView foregroundImage;

    public DaysCounterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
            @NonNull TextView daysText, @NonNull ImageView saveButton, @NonNull TextView hoursText,
            @NonNull TextView minutesText, @NonNull TextView monthsText,
            @NonNull CircleImageView backgroundImage, @NonNull RelativeLayout captureLayout,
            @NonNull TextView secondsText, @NonNull TextView dateText, @NonNull TextView weeksText,
            @NonNull TextView yearsText, @NonNull CircleImageView foregroundImage) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.daysText = daysText;
        this.saveButton = saveButton;
        this.hoursText = hoursText;
        this.minutesText = minutesText;
        this.monthsText = monthsText;
        this.backgroundImage = backgroundImage;
        this.captureLayout = captureLayout;
        this.secondsText = secondsText;
        this.dateText = dateText;
        this.weeksText = weeksText;
        this.yearsText = yearsText;
        this.foregroundImage = foregroundImage;
    }

    /**
     * Returns the ConstraintLayout given to the constructor; no lookup is involved.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

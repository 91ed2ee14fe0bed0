/*
 * Binds the three text views of the days_rightpet layout, either from a freshly inflated tree or
 * from an existing root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.dogrigtonesandwallpapers.R;

/**
 * Views of layout days_rightpet (rightpetActivity).
 */
public final class DaysRightpetBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView back;
    @NonNull
    public final TextView firstTab;
    @NonNull
    public final TextView secondTab;

    private DaysRightpetBinding(@NonNull LinearLayout rootView, @NonNull TextView back,
            @NonNull TextView firstTab, @NonNull TextView secondTab) {
        this.rootView = rootView;
        this.back = back;
        this.firstTab = firstTab;
        this.secondTab = secondTab;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DaysRightpetBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.days_rightpet, null, false));
    }

    /**
     * Unlike the other bindings, this method performs all three lookups before checking any of
     * them. The chained conditional then picks the first null in the order back, first tab, second
     * tab. Example: back found and firstTab null gives "Missing required view with ID:
     * days_first_tab", a bare literal with no package:id/ prefix.
     */
    @NonNull
    public static DaysRightpetBinding bind(@NonNull View rootView) {
        TextView back = rootView.findViewById(R.id.days_back_button);
        TextView firstTab = rootView.findViewById(R.id.days_first_tab);
        TextView secondTab = rootView.findViewById(R.id.days_second_tab);
        String missing = back == null ? "days_back_button" : firstTab == null ? "days_first_tab"
                : secondTab == null ? "days_second_tab" : null;
        if (missing != null) {
            throw new NullPointerException("Missing required view with ID: " + missing);
        }
        // Throws ClassCastException if the root is not a LinearLayout.
        return new DaysRightpetBinding((LinearLayout) rootView, back, firstTab, secondTab);
    }
}

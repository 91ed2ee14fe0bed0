/*
 * Wraps the drawer menu root without looking up any children, so bind reduces to a cast.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;

/** Binding of the drawer menu layout (home_drawer_menu) included in main_activity. */
public final class HomeDrawerMenuBinding {
    @NonNull
    private final LinearLayout rootView;

    private HomeDrawerMenuBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Throws ClassCastException if the given view is not a LinearLayout.
     */
    @NonNull
    public static HomeDrawerMenuBinding bind(@NonNull View rootView) {
        return new HomeDrawerMenuBinding((LinearLayout) rootView);
    }
}

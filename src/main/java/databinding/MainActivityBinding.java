/*
 * Gives typed access to the home screen: a toolbar, a premium text, four buttons, six cards, a
 * RecyclerView and the nested drawer menu binding. bind takes an already inflated root and looks
 * up fourteen children in a fixed order. It stops at the first missing one and reports it by
 * resource name, then wraps the navigationMenu view in its own binding. No inflate method exists
 * here, so the caller must inflate the layout before calling bind.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.example.dogrigtonesandwallpapers.R;

/** Binding of the main_activity layout (home screen). */
public final class MainActivityBinding {
    @NonNull
    private final DrawerLayout rootView;
    /**
     * Always the same object as rootView, because the constructor sets both from one argument; the
     * drawer is thus reachable as a named field as well as through getRoot.
     */
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView premiumButton;
    @NonNull
    public final Button categoryButton;
    @NonNull
    public final Button savedButton;
    @NonNull
    public final Button navButton;
    @NonNull
    public final Button drawerButton;
    @NonNull
    public final CardView menuCard;
    @NonNull
    public final CardView petMemesCard;
    @NonNull
    public final CardView categoryCard;
    @NonNull
    public final CardView navCard;
    @NonNull
    public final CardView savedCard;
    @NonNull
    public final CardView drawerCard;
    @NonNull
    public final RecyclerView popularRecyclerView;
    /**
     * A child binding built by HomeDrawerMenuBinding.bind from the view with id navigationMenu.
     */
    @NonNull
    public final HomeDrawerMenuBinding navigationMenu;

    private MainActivityBinding(@NonNull DrawerLayout rootView, @NonNull Toolbar toolbar,
            @NonNull TextView premiumButton, @NonNull Button categoryButton, @NonNull Button savedButton,
            @NonNull Button navButton, @NonNull Button drawerButton, @NonNull CardView menuCard,
            @NonNull CardView petMemesCard, @NonNull CardView categoryCard, @NonNull CardView navCard,
            @NonNull CardView savedCard, @NonNull CardView drawerCard,
            @NonNull RecyclerView popularRecyclerView, @NonNull HomeDrawerMenuBinding navigationMenu) {
        this.rootView = rootView;
        this.drawerLayout = rootView;
        this.toolbar = toolbar;
        this.premiumButton = premiumButton;
        this.categoryButton = categoryButton;
        this.savedButton = savedButton;
        this.navButton = navButton;
        this.drawerButton = drawerButton;
        this.menuCard = menuCard;
        this.petMemesCard = petMemesCard;
        this.categoryCard = categoryCard;
        this.navCard = navCard;
        this.savedCard = savedCard;
        this.drawerCard = drawerCard;
        this.popularRecyclerView = popularRecyclerView;
        this.navigationMenu = navigationMenu;
    }

    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    /**
     * Throws NullPointerException naming the first absent id. It throws ClassCastException when
     * the root is not a DrawerLayout or a view has a different type than its variable.
     */
    @NonNull
    public static MainActivityBinding bind(@NonNull View rootView) {
        // id starts at R.id.toolbar because the first lookup, unlike the rest, does not assign it
        // inside the block; a break at the toolbar check must still report that id.
        int id = R.id.toolbar;
        // The String and the label share the name missingId, which Java allows because labels and
        // variables live in separate namespaces; the String is assigned only after the block.
        String missingId;
        missingId: {
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) break missingId;
            id = R.id.premiumButton;
            TextView premiumButton = rootView.findViewById(id);
            if (premiumButton == null) break missingId;
            id = R.id.categoryButton;
            Button categoryButton = rootView.findViewById(id);
            if (categoryButton == null) break missingId;
            id = R.id.savedButton;
            Button savedButton = rootView.findViewById(id);
            if (savedButton == null) break missingId;
            id = R.id.navButton;
            Button navButton = rootView.findViewById(id);
            if (navButton == null) break missingId;
            id = R.id.drawerButton;
            Button drawerButton = rootView.findViewById(id);
            if (drawerButton == null) break missingId;
            id = R.id.menuCard;
            CardView menuCard = rootView.findViewById(id);
            if (menuCard == null) break missingId;
            id = R.id.petMemesCard;
            CardView petMemesCard = rootView.findViewById(id);
            if (petMemesCard == null) break missingId;
            id = R.id.categoryCard;
            CardView categoryCard = rootView.findViewById(id);
            if (categoryCard == null) break missingId;
            id = R.id.navCard;
            CardView navCard = rootView.findViewById(id);
            if (navCard == null) break missingId;
            id = R.id.savedCard;
            CardView savedCard = rootView.findViewById(id);
            if (savedCard == null) break missingId;
            id = R.id.drawerCard;
            CardView drawerCard = rootView.findViewById(id);
            if (drawerCard == null) break missingId;
            id = R.id.popularRecyclerView;
            RecyclerView popularRecyclerView = rootView.findViewById(id);
            if (popularRecyclerView == null) break missingId;
            id = R.id.navigationMenu;
            // Read as a plain View because only its presence is checked here; its LinearLayout
            // type is enforced later by HomeDrawerMenuBinding.bind.
            View navigationMenu = rootView.findViewById(id);
            if (navigationMenu == null) break missingId;
            // Arguments are evaluated left to right, so a wrong root type fails at the
            // DrawerLayout cast before the drawer menu cast is reached.
            return new MainActivityBinding((DrawerLayout) rootView, toolbar, premiumButton,
                    categoryButton, savedButton, navButton, drawerButton, menuCard, petMemesCard,
                    categoryCard, navCard, savedCard, drawerCard, popularRecyclerView,
                    HomeDrawerMenuBinding.bind(navigationMenu));
        }
        // Example: if savedCard is missing, id holds R.id.savedCard and the message ends in
        // ":id/savedCard".
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

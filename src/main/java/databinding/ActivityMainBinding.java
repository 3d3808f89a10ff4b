/*
 * Inflates activity_main and looks up each of its views once by id, keeping them in public final
 * fields. This lets MainActivity read views from fields instead of searching the tree again.
 * inflate is the only way in, and the private constructor does the lookups.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.upapp.vectorwallpaper.R;

/** Views of activity_main, bound by MainActivity. */
public final class ActivityMainBinding {
    public final CoordinatorLayout root;
    public final MaterialToolbar topBar;
    public final NestedScrollView content;
    public final MaterialCardView recentSetups;
    public final ImageView setupVector;
    public final RecyclerView presets;
    public final RecyclerView vectors;
    public final LinearLayout bottomBarContainer;
    public final MaterialButton backgroundColorButton;
    public final MaterialButton vectorColorButton;
    public final BottomAppBar bottomBar;
    public final ExtendedFloatingActionButton previewButton;

    /**
     * Each lookup searches the root's tree. An id missing from the layout leaves its field null,
     * and a view of a different type than the field fails with ClassCastException at the
     * assignment.
     */
    private ActivityMainBinding(CoordinatorLayout root) {
        this.root = root;
        this.topBar = root.findViewById(R.id.top_bar);
        this.content = root.findViewById(R.id.content);
        this.recentSetups = root.findViewById(R.id.recent_setups);
        this.setupVector = root.findViewById(R.id.setup_vector);
        this.presets = root.findViewById(R.id.presets);
        this.vectors = root.findViewById(R.id.vectors);
        this.bottomBarContainer = root.findViewById(R.id.bottom_bar_container);
        this.backgroundColorButton = root.findViewById(R.id.background_color_button);
        this.vectorColorButton = root.findViewById(R.id.vector_color_button);
        this.bottomBar = root.findViewById(R.id.bottom_bar);
        this.previewButton = root.findViewById(R.id.preview_button);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root's layout attributes are not applied here. The cast needs
        // the layout's root to be a CoordinatorLayout.
        return new ActivityMainBinding((CoordinatorLayout) inflater.inflate(R.layout.activity_main, null, false));
    }
}

/*
 * Inflates the preview screen's layout and looks up each of its views once, exposing them as final
 * fields. inflate creates the root with no parent, and the private constructor then resolves every
 * child by id, so a caller gets a fully populated binding from one call.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.slider.Slider;
import com.upapp.vectorwallpaper.R;
import com.upapp.vectorwallpaper.ui.VectorView;

/** Views of activity_preview, bound by PreviewActivity. */
public final class PreviewBinding {
    public final FrameLayout root;
    public final FrameLayout content;
    public final VectorView vectorView;
    public final MaterialToolbar toolbar;
    public final LinearProgressIndicator progressIndicator;
    public final MaterialCardView seekbarCard;
    public final TextView scaleText;
    public final Slider scaleSlider;
    public final MaterialButton leftButton;
    public final MaterialButton downButton;
    public final MaterialButton resetXButton;
    public final MaterialButton resetYButton;
    public final MaterialButton saveButton;

    private PreviewBinding(FrameLayout root) {
        this.root = root;
        // content is the same FrameLayout as root, not a child of it, so anything sized from
        // content is measured against the whole layout.
        this.content = root;
        // findViewById gives null for an id the layout lacks, so a missing view shows up later as
        // a null field rather than failing here.
        this.vectorView = root.findViewById(R.id.vector_view);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.progressIndicator = root.findViewById(R.id.progress_indicator);
        this.seekbarCard = root.findViewById(R.id.seekbar_card);
        this.scaleText = root.findViewById(R.id.scale_text);
        this.scaleSlider = root.findViewById(R.id.scale_slider);
        this.leftButton = root.findViewById(R.id.left_button);
        this.downButton = root.findViewById(R.id.down_button);
        this.resetXButton = root.findViewById(R.id.reset_x_button);
        this.resetYButton = root.findViewById(R.id.reset_y_button);
        this.saveButton = root.findViewById(R.id.save_button);
    }

    public static PreviewBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the layout's own root is returned, and the
        // cast requires it to be a FrameLayout; no parent is given to generate layout params, so
        // the root's layout_ attributes in the XML are dropped.
        return new PreviewBinding((FrameLayout) inflater.inflate(R.layout.activity_preview, null, false));
    }
}

/*
 * Binds the floating widget layout: a RelativeLayout root holding seven required children, namely
 * a TextView, two ImageViews, a Chronometer, a ToggleButton and two nested RelativeLayouts.
 * inflate builds the tree from R.layout.layout_floating_widget and passes it to bind. bind
 * resolves the seven ids in a fixed order and either throws at the first missing one or returns an
 * instance whose final fields hold them. Callers read the widgets through the public fields and
 * the root through getRoot.
 */
package com.gartelio.screenshotcapture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartelio.screenshotcapture.R;

public final class LayoutFloatingWidgetBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView counter1;

    @NonNull
    public final ImageView imageViewCollapsed;

    @NonNull
    public final ImageView imageViewSetting;

    @NonNull
    public final Chronometer recordingTimer;

    @NonNull
    public final ToggleButton recordingToggle;

    @NonNull
    public final RelativeLayout relativeContainer;

    /**
     * Found among the root's descendants, so it is a different view from rootView even though both
     * are RelativeLayouts.
     */
    @NonNull
    public final RelativeLayout rootContainer;

    private LayoutFloatingWidgetBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView counter1, @NonNull ImageView imageViewCollapsed,
            @NonNull ImageView imageViewSetting, @NonNull Chronometer recordingTimer,
            @NonNull ToggleButton recordingToggle, @NonNull RelativeLayout relativeContainer,
            @NonNull RelativeLayout rootContainer) {
        this.rootView = rootView;
        this.counter1 = counter1;
        this.imageViewCollapsed = imageViewCollapsed;
        this.imageViewSetting = imageViewSetting;
        this.recordingTimer = recordingTimer;
        this.recordingToggle = recordingToggle;
        this.relativeContainer = relativeContainer;
        this.rootContainer = rootContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFloatingWidgetBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached tree; adding getRoot to a window or container is left to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFloatingWidgetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value the inflated root; with a non-null parent its
        // layout attributes still become layout params.
        View root = inflater.inflate(R.layout.layout_floating_widget, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFloatingWidgetBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // The lookups for counter1 through root_container share this block; any null jumps
        // straight to the throw, so a layout missing recordingTimer reports recordingTimer and
        // never checks the three ids after it.
        missingId: {
            id = R.id.counter1;
            TextView counter1 = ViewBindings.findChildViewById(rootView, id);
            if (counter1 == null) {
                break missingId;
            }

            id = R.id.imageViewCollapsed;
            ImageView imageViewCollapsed = ViewBindings.findChildViewById(rootView, id);
            if (imageViewCollapsed == null) {
                break missingId;
            }

            id = R.id.imageViewSetting;
            ImageView imageViewSetting = ViewBindings.findChildViewById(rootView, id);
            if (imageViewSetting == null) {
                break missingId;
            }

            id = R.id.recordingTimer;
            // The lookup is generic, so the Chronometer type comes from this variable; a view with
            // this id of another type would fail with a ClassCastException rather than be reported
            // as missing.
            Chronometer recordingTimer = ViewBindings.findChildViewById(rootView, id);
            if (recordingTimer == null) {
                break missingId;
            }

            id = R.id.recordingToggle;
            ToggleButton recordingToggle = ViewBindings.findChildViewById(rootView, id);
            if (recordingToggle == null) {
                break missingId;
            }

            id = R.id.relative_container;
            RelativeLayout relativeContainer = ViewBindings.findChildViewById(rootView, id);
            if (relativeContainer == null) {
                break missingId;
            }

            id = R.id.root_container;
            RelativeLayout rootContainer = ViewBindings.findChildViewById(rootView, id);
            if (rootContainer == null) {
                break missingId;
            }

            // The root itself is cast here, only after all seven children are found.
            return new LayoutFloatingWidgetBinding((RelativeLayout) rootView, counter1,
                    imageViewCollapsed, imageViewSetting, recordingTimer, recordingToggle,
                    relativeContainer, rootContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

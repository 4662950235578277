/*
 * Binds the icon_size_dialog layout to typed references: a LinearLayout container and three
 * TextViews. inflate builds the views from the layout and then calls bind. bind can also be called
 * directly on a root that was inflated elsewhere. bind finds each child by ID in order and returns
 * a binding only if none is missing; otherwise it throws, naming the first absent ID.
 */
package com.gartelio.screenshotcapture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartelio.screenshotcapture.R;

public final class IconSizeDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the searched view to LinearLayout before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayoutImageFormatePopup1;

  @NonNull
  public final TextView textViewLARGE;

  @NonNull
  public final TextView textViewMEDIUM;

  @NonNull
  public final TextView textViewSMALL;

  private IconSizeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayoutImageFormatePopup1, @NonNull TextView textViewLARGE,
      @NonNull TextView textViewMEDIUM, @NonNull TextView textViewSMALL) {
    this.rootView = rootView;
    this.linearLayoutImageFormatePopup1 = linearLayoutImageFormatePopup1;
    this.textViewLARGE = textViewLARGE;
    this.textViewMEDIUM = textViewMEDIUM;
    this.textViewSMALL = textViewSMALL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconSizeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconSizeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false. That keeps root pointing at the
    // layout's own top view, which is what bind expects to search and cast.
    View root = inflater.inflate(R.layout.icon_size_dialog, parent, false);
    if (attachToParent) {
      // Manual attach after inflating. This needs a non-null parent whenever attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconSizeDialogBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. After a break, this is the view that was not found.
    int id;
    // Any failed lookup jumps out of this block to the throw. The return inside it runs only when
    // all four children were found.
    missingId: {
      id = R.id.linearLayoutImageFormatePopup1;
      LinearLayout linearLayoutImageFormatePopup1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutImageFormatePopup1 == null) {
        break missingId;
      }

      id = R.id.textViewLARGE;
      TextView textViewLARGE = ViewBindings.findChildViewById(rootView, id);
      if (textViewLARGE == null) {
        break missingId;
      }

      id = R.id.textViewMEDIUM;
      TextView textViewMEDIUM = ViewBindings.findChildViewById(rootView, id);
      if (textViewMEDIUM == null) {
        break missingId;
      }

      id = R.id.textViewSMALL;
      TextView textViewSMALL = ViewBindings.findChildViewById(rootView, id);
      if (textViewSMALL == null) {
        break missingId;
      }

      // Casting the root here throws ClassCastException if the layout's root element is not a
      // LinearLayout.
      return new IconSizeDialogBinding((LinearLayout) rootView, linearLayoutImageFormatePopup1,
          textViewLARGE, textViewMEDIUM, textViewSMALL);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With textViewMEDIUM absent, for example, the message ends in that ID's full resource name.
    // Lookups after the first miss never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

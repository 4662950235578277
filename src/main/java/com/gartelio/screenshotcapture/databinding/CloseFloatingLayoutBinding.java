/*
 * Binds the close_floating_layout tree to a holder with typed fields for three of its descendant
 * views, fixed once built. Either inflate overload builds the tree from
 * R.layout.close_floating_layout and passes the root to bind. bind resolves collapse_view,
 * imageViewCloseService and root_container in that order before constructing the holder. If the
 * root is not a RelativeLayout, or any child is missing, bind throws instead of returning.
 */
package com.gartelio.screenshotcapture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartelio.screenshotcapture.R;

public final class CloseFloatingLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout collapseView;

  @NonNull
  public final ImageView imageViewCloseService;

  /**
   * Found by id among the root's descendants, so it is a separate view from the root that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  private CloseFloatingLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout collapseView, @NonNull ImageView imageViewCloseService,
      @NonNull RelativeLayout rootContainer) {
    this.rootView = rootView;
    this.collapseView = collapseView;
    this.imageViewCloseService = imageViewCloseService;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloseFloatingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached and without parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloseFloatingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here; a non-null parent only supplies layout
    // parameters, and a true attachToParent requires that parent to be non-null for the addView
    // below.
    View root = inflater.inflate(R.layout.close_floating_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloseFloatingLayoutBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.collapse_view;
      RelativeLayout collapseView = ViewBindings.findChildViewById(rootView, id);
      if (collapseView == null) {
        break missingId;
      }

      id = R.id.imageViewCloseService;
      ImageView imageViewCloseService = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCloseService == null) {
        break missingId;
      }

      id = R.id.root_container;
      RelativeLayout rootContainer = ViewBindings.findChildViewById(rootView, id);
      if (rootContainer == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all three lookups succeed, so a wrong root type
      // throws ClassCastException rather than a missing-view error.
      return new CloseFloatingLayoutBinding((RelativeLayout) rootView, collapseView,
          imageViewCloseService, rootContainer);
    }
    // Example: if collapse_view is found but imageViewCloseService is not, id still holds
    // R.id.imageViewCloseService and the message ends with id/imageViewCloseService.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

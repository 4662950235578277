/*
 * Wraps the custom_delete_dailog layout in a holder whose fields point at two ImageViews and one
 * inner LinearLayout, all found below a LinearLayout root. Both inflate overloads build the tree
 * from R.layout.custom_delete_dailog and pass its root to bind. bind checks imageViewCancel,
 * imageViewDelete and linerMainDeleteDialog in that order. The private constructor runs only when
 * all three exist, and the fields never change afterward.
 */
package com.gartelio.screenshotcapture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartelio.screenshotcapture.R;

public final class CustomDeleteDailogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewCancel;

  @NonNull
  public final ImageView imageViewDelete;

  /**
   * A descendant found by id, distinct from the root even though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout linerMainDeleteDialog;

  private CustomDeleteDailogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewCancel, @NonNull ImageView imageViewDelete,
      @NonNull LinearLayout linerMainDeleteDialog) {
    this.rootView = rootView;
    this.imageViewCancel = imageViewCancel;
    this.imageViewDelete = imageViewDelete;
    this.linerMainDeleteDialog = linerMainDeleteDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDeleteDailogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDeleteDailogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means only a non-null parent's layout parameters are used here; attaching
    // happens below and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_delete_dailog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDeleteDailogBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imageViewCancel;
      ImageView imageViewCancel = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCancel == null) {
        break missingId;
      }

      id = R.id.imageViewDelete;
      ImageView imageViewDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDelete == null) {
        break missingId;
      }

      id = R.id.linerMainDeleteDialog;
      LinearLayout linerMainDeleteDialog = ViewBindings.findChildViewById(rootView, id);
      if (linerMainDeleteDialog == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed and throws ClassCastException if the
      // root is not a LinearLayout.
      return new CustomDeleteDailogBinding((LinearLayout) rootView, imageViewCancel,
          imageViewDelete, linerMainDeleteDialog);
    }
    // Example: if imageViewCancel is absent, the block exits on the first check with id equal to
    // R.id.imageViewCancel, and neither later lookup runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

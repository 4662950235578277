/*
 * Binds the image_quality layout to typed references: ten ImageViews and a LinearLayout named
 * main, alongside the root LinearLayout. inflate creates the views and passes the root to bind.
 * bind is also callable directly on a root that was inflated elsewhere. bind looks up eleven child
 * IDs in a fixed order and constructs the binding only when none of them is missing. A missing ID
 * stops the walk and is reported in the thrown exception.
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

public final class ImageQualityBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is a different object from main, which is found as a child of this
   * view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView i10;

  @NonNull
  public final ImageView i100;

  @NonNull
  public final ImageView i20;

  @NonNull
  public final ImageView i30;

  @NonNull
  public final ImageView i40;

  @NonNull
  public final ImageView i50;

  @NonNull
  public final ImageView i60;

  @NonNull
  public final ImageView i70;

  @NonNull
  public final ImageView i80;

  @NonNull
  public final ImageView i90;

  /**
   * Found by ID among the root's descendants. It is not the root itself, even though both are
   * LinearLayouts.
   */
  @NonNull
  public final LinearLayout main;

  private ImageQualityBinding(@NonNull LinearLayout rootView, @NonNull ImageView i10,
      @NonNull ImageView i100, @NonNull ImageView i20, @NonNull ImageView i30,
      @NonNull ImageView i40, @NonNull ImageView i50, @NonNull ImageView i60,
      @NonNull ImageView i70, @NonNull ImageView i80, @NonNull ImageView i90,
      @NonNull LinearLayout main) {
    this.rootView = rootView;
    this.i10 = i10;
    this.i100 = i100;
    this.i20 = i20;
    this.i30 = i30;
    this.i40 = i40;
    this.i50 = i50;
    this.i60 = i60;
    this.i70 = i70;
    this.i80 = i80;
    this.i90 = i90;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageQualityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with false, so root is the layout's top view rather than the
    // parent. bind relies on that when it searches and casts.
    View root = inflater.inflate(R.layout.image_quality, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageQualityBinding bind(@NonNull View rootView) {
    // Changed before each lookup, so it names the failing view once the block is left by a break.
    int id;
    // Any null lookup breaks out to the throw. The return below runs only after all eleven lookups
    // succeed.
    missingId: {
      id = R.id.i10;
      ImageView i10 = ViewBindings.findChildViewById(rootView, id);
      if (i10 == null) {
        break missingId;
      }

      // Lookups follow the order in this method, not numeric order: i100 comes right after i10. So
      // if i100 and i20 are both missing, i100 is the one reported.
      id = R.id.i100;
      ImageView i100 = ViewBindings.findChildViewById(rootView, id);
      if (i100 == null) {
        break missingId;
      }

      id = R.id.i20;
      ImageView i20 = ViewBindings.findChildViewById(rootView, id);
      if (i20 == null) {
        break missingId;
      }

      id = R.id.i30;
      ImageView i30 = ViewBindings.findChildViewById(rootView, id);
      if (i30 == null) {
        break missingId;
      }

      id = R.id.i40;
      ImageView i40 = ViewBindings.findChildViewById(rootView, id);
      if (i40 == null) {
        break missingId;
      }

      id = R.id.i50;
      ImageView i50 = ViewBindings.findChildViewById(rootView, id);
      if (i50 == null) {
        break missingId;
      }

      id = R.id.i60;
      ImageView i60 = ViewBindings.findChildViewById(rootView, id);
      if (i60 == null) {
        break missingId;
      }

      id = R.id.i70;
      ImageView i70 = ViewBindings.findChildViewById(rootView, id);
      if (i70 == null) {
        break missingId;
      }

      id = R.id.i80;
      ImageView i80 = ViewBindings.findChildViewById(rootView, id);
      if (i80 == null) {
        break missingId;
      }

      id = R.id.i90;
      ImageView i90 = ViewBindings.findChildViewById(rootView, id);
      if (i90 == null) {
        break missingId;
      }

      id = R.id.main;
      LinearLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      // Reached only when every child was found. A root element that is not a LinearLayout makes
      // this cast throw ClassCastException.
      return new ImageQualityBinding((LinearLayout) rootView, i10, i100, i20, i30, i40, i50, i60,
          i70, i80, i90, main);
    }
    // Reached only through a break, with id on the missing view. The message reads, for example,
    // "Missing required view with ID: com.gartelio.screenshotcapture:id/i50".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID reaches the message. Lookups after it never run, and no binding is
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

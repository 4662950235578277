/*
 * Gives typed access to five descendants of the font_style layout: a Button, two RelativeLayouts,
 * a GridView and a TextView, all below a RelativeLayout root. Both inflate overloads build the
 * tree from R.layout.font_style and pass it to bind. bind resolves close, main, mainLay, stylelist
 * and title in that order and stops at the first one missing. The holder's fields are fixed once
 * the private constructor runs.
 */
package com.gartelio.screenshotcapture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartelio.screenshotcapture.R;

public final class FontStyleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button close;

  /**
   * Looked up as a descendant, so it is not the root; getRoot returns a separate RelativeLayout.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RelativeLayout mainLay;

  @NonNull
  public final GridView stylelist;

  @NonNull
  public final TextView title;

  private FontStyleBinding(@NonNull RelativeLayout rootView, @NonNull Button close,
      @NonNull RelativeLayout main, @NonNull RelativeLayout mainLay, @NonNull GridView stylelist,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.main = main;
    this.mainLay = mainLay;
    this.stylelist = stylelist;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FontStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FontStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attachment manual; a true attachToParent requires a non-null parent
    // because addView is called on it.
    View root = inflater.inflate(R.layout.font_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FontStyleBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.close;
      Button close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.main;
      RelativeLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.mainLay;
      RelativeLayout mainLay = ViewBindings.findChildViewById(rootView, id);
      if (mainLay == null) {
        break missingId;
      }

      id = R.id.stylelist;
      // The GridView type comes through the generic lookup, so a view with this id of another
      // class throws ClassCastException instead of being reported missing.
      GridView stylelist = ViewBindings.findChildViewById(rootView, id);
      if (stylelist == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FontStyleBinding((RelativeLayout) rootView, close, main, mainLay, stylelist, title);
    }
    // Example: with close, main, mainLay and stylelist found but title absent, id holds R.id.title
    // and the message ends with id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

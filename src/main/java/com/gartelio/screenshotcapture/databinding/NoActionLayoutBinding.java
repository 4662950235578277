/*
 * Holds typed references to the views of the no_action_layout resource, so callers avoid repeated
 * lookups. Callers either inflate the layout, optionally adding it to a parent, or bind a view
 * that is already inflated. Both routes end in bind, which looks up each required child by id and
 * throws if one is absent. The root and three children are fixed at construction and never change
 * afterward.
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

public final class NoActionLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout collapseView;

  @NonNull
  public final ImageView mainCloseView;

  @NonNull
  public final RelativeLayout rootContainer;

  private NoActionLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout collapseView, @NonNull ImageView mainCloseView,
      @NonNull RelativeLayout rootContainer) {
    this.rootView = rootView;
    this.collapseView = collapseView;
    this.mainCloseView = mainCloseView;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoActionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoActionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from the parent
    // without attaching it. Attaching is done separately below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.no_action_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoActionLayoutBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which is reported below.
    int id;
    // Example: if main_close_view is absent, id is left at R.id.main_close_view, root_container is
    // never looked up, and the exception message carries that resource's name.
    missingId: {
      id = R.id.collapse_view;
      RelativeLayout collapseView = ViewBindings.findChildViewById(rootView, id);
      if (collapseView == null) {
        break missingId;
      }

      id = R.id.main_close_view;
      ImageView mainCloseView = ViewBindings.findChildViewById(rootView, id);
      if (mainCloseView == null) {
        break missingId;
      }

      id = R.id.root_container;
      RelativeLayout rootContainer = ViewBindings.findChildViewById(rootView, id);
      if (rootContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a RelativeLayout.
      return new NoActionLayoutBinding((RelativeLayout) rootView, collapseView, mainCloseView,
          rootContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

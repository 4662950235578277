/*
 * Binds the auto_permission layout. bind takes the LinearLayout root as layoutRoot, then requires
 * skip, tvallow, tvptext and tvptitle in that order, and inflate feeds it a tree built from that
 * layout. The first missing child ends bind with a NullPointerException naming its id.
 */
package com.gartelio.screenshotcapture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartelio.screenshotcapture.R;

public final class AutoPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the view getRoot returns; bind assigns the cast root instead of looking it up.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final CheckBox skip;

  @NonNull
  public final TextView tvallow;

  @NonNull
  public final TextView tvptext;

  @NonNull
  public final TextView tvptitle;

  private AutoPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutRoot, @NonNull CheckBox skip, @NonNull TextView tvallow,
      @NonNull TextView tvptext, @NonNull TextView tvptitle) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.skip = skip;
    this.tvallow = tvallow;
    this.tvptext = tvptext;
    this.tvptitle = tvptitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters; attachToRoot is always false and attaching is
    // done below.
    View root = inflater.inflate(R.layout.auto_permission, parent, false);
    // Precondition: attachToParent true needs a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoPermissionBinding bind(@NonNull View rootView) {
    // The first required child that is missing is reported by its resource id.
    int id;
    missingId: {
      // The root cast runs first, so a root that is not a LinearLayout throws ClassCastException
      // before any child lookup. id is unassigned at this point, but no break can happen until the
      // next line sets it.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.skip;
      CheckBox skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.tvallow;
      TextView tvallow = ViewBindings.findChildViewById(rootView, id);
      if (tvallow == null) {
        break missingId;
      }

      id = R.id.tvptext;
      TextView tvptext = ViewBindings.findChildViewById(rootView, id);
      if (tvptext == null) {
        break missingId;
      }

      id = R.id.tvptitle;
      TextView tvptitle = ViewBindings.findChildViewById(rootView, id);
      if (tvptitle == null) {
        break missingId;
      }

      return new AutoPermissionBinding((LinearLayout) rootView, layoutRoot, skip, tvallow, tvptext,
          tvptitle);
    }
    // id is the first child not found. For example, with tvallow and tvptitle both absent, the
    // message names tvallow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

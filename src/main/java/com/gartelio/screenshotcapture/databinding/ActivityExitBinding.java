/*
 * Binds the activity_exit layout to typed, final fields for its layouts, images, text and submit
 * button. inflate inflates the layout without letting the inflater attach it, adds it to the
 * parent only if asked, and passes the root to bind. bind resolves each required child by ID in a
 * fixed order and throws a NullPointerException naming the first ID it cannot find, so it never
 * returns a partial binding. The root must be a RelativeLayout.
 */
package com.gartelio.screenshotcapture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartelio.screenshotcapture.R;

/**
 * Instances come only from bind, since the constructor is private; the final fields fix each
 * binding to one inflated hierarchy.
 */
public final class ActivityExitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout aBC;

  @NonNull
  public final ImageView exit;

  @NonNull
  public final LinearLayout lay;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView notnow;

  @NonNull
  public final ImageView r1;

  @NonNull
  public final ImageView r2;

  @NonNull
  public final ImageView r3;

  @NonNull
  public final ImageView r4;

  @NonNull
  public final ImageView r5;

  @NonNull
  public final TextView ratetext;

  @NonNull
  public final LinearLayout starLay;

  @NonNull
  public final ImageView submit;

  private ActivityExitBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout aBC,
      @NonNull ImageView exit, @NonNull LinearLayout lay, @NonNull ImageView logo,
      @NonNull ImageView notnow, @NonNull ImageView r1, @NonNull ImageView r2,
      @NonNull ImageView r3, @NonNull ImageView r4, @NonNull ImageView r5,
      @NonNull TextView ratetext, @NonNull LinearLayout starLay, @NonNull ImageView submit) {
    this.rootView = rootView;
    this.aBC = aBC;
    this.exit = exit;
    this.lay = lay;
    this.logo = logo;
    this.notnow = notnow;
    this.r1 = r1;
    this.r2 = r2;
    this.r3 = r3;
    this.r4 = r4;
    this.r5 = r5;
    this.ratetext = ratetext;
    this.starLay = starLay;
    this.submit = submit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams here; with attach set to false the inflater returns
    // the layout's own top view, and addView below attaches it when requested.
    View root = inflater.inflate(R.layout.activity_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // All required IDs are checked in bind, so a layout missing any of them fails at inflate time
    // rather than when a field is first used.
    return bind(root);
  }

  @NonNull
  public static ActivityExitBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block, skips the return and reaches the throw with id
    // naming the view that was not found; later IDs are not searched.
    missingId: {
      // Lookups run in this order, so when several views are absent the error names aT least the
      // earliest one only, here aBC if it is among them.
      id = R.id.aBC;
      LinearLayout aBC = ViewBindings.findChildViewById(rootView, id);
      if (aBC == null) {
        break missingId;
      }

      id = R.id.exit;
      ImageView exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.lay;
      LinearLayout lay = ViewBindings.findChildViewById(rootView, id);
      if (lay == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.notnow;
      ImageView notnow = ViewBindings.findChildViewById(rootView, id);
      if (notnow == null) {
        break missingId;
      }

      id = R.id.r1;
      // Each of r1 through r5 is a separate required lookup; losing any one of them from the
      // layout makes bind throw, even if the others exist.
      ImageView r1 = ViewBindings.findChildViewById(rootView, id);
      if (r1 == null) {
        break missingId;
      }

      id = R.id.r2;
      ImageView r2 = ViewBindings.findChildViewById(rootView, id);
      if (r2 == null) {
        break missingId;
      }

      id = R.id.r3;
      ImageView r3 = ViewBindings.findChildViewById(rootView, id);
      if (r3 == null) {
        break missingId;
      }

      id = R.id.r4;
      ImageView r4 = ViewBindings.findChildViewById(rootView, id);
      if (r4 == null) {
        break missingId;
      }

      id = R.id.r5;
      ImageView r5 = ViewBindings.findChildViewById(rootView, id);
      if (r5 == null) {
        break missingId;
      }

      id = R.id.ratetext;
      TextView ratetext = ViewBindings.findChildViewById(rootView, id);
      if (ratetext == null) {
        break missingId;
      }

      id = R.id.star_lay;
      LinearLayout starLay = ViewBindings.findChildViewById(rootView, id);
      if (starLay == null) {
        break missingId;
      }

      id = R.id.submit;
      ImageView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order; most of them are ImageViews,
      // so a swap would compile but bind the wrong views to the fields.
      return new ActivityExitBinding((RelativeLayout) rootView, aBC, exit, lay, logo, notnow, r1,
          r2, r3, r4, r5, ratetext, starLay, submit);
    }
    // getResourceName gives the ID's package:id/name form, so the message shows the layout name of
    // the missing view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

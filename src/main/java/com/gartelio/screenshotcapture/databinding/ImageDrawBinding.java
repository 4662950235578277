/*
 * Binds the image_draw layout to typed references: twenty-one views found by ID, the root
 * RelativeLayout itself, and a nested binding for the included layout under mainbanner. inflate
 * builds the tree and passes its root to bind. bind walks the IDs in a fixed order, stopping at
 * the first one that is missing. For the mainbanner ID it hands the found view to
 * ShimmerSmallAllBannerLayoutBinding.bind and keeps the result. Only when every step succeeds is
 * the constructor called, so each public field of a returned binding refers to a view found under
 * the given root.
 */
package com.gartelio.screenshotcapture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartelio.screenshotcapture.R;

public final class ImageDrawBinding implements ViewBinding {
  /**
   * The root as a RelativeLayout. main1 ends up holding this same object, so the two fields are
   * interchangeable.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final ImageView brush;

  @NonNull
  public final ImageView circle;

  @NonNull
  public final ImageView circleFill;

  @NonNull
  public final ImageView color;

  @NonNull
  public final ImageView erase;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgSaveImage;

  @NonNull
  public final ImageView line;

  @NonNull
  public final RelativeLayout main1;

  @NonNull
  public final RelativeLayout mainLay;

  /**
   * Holds a binding for the included layout rather than a View. Views inside it are reached
   * through this object.
   */
  @NonNull
  public final ShimmerSmallAllBannerLayoutBinding mainbanner;

  @NonNull
  public final ImageView redo;

  @NonNull
  public final ImageView reset;

  @NonNull
  public final RelativeLayout s1;

  @NonNull
  public final RelativeLayout s2;

  @NonNull
  public final RelativeLayout s3;

  @NonNull
  public final SeekBar seek;

  @NonNull
  public final ImageView square;

  @NonNull
  public final ImageView squareFill;

  @NonNull
  public final LinearLayout topbar;

  @NonNull
  public final ImageView undo;

  private ImageDrawBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrow,
      @NonNull ImageView back, @NonNull LinearLayout bottom, @NonNull ImageView brush,
      @NonNull ImageView circle, @NonNull ImageView circleFill, @NonNull ImageView color,
      @NonNull ImageView erase, @NonNull ImageView img, @NonNull ImageView imgSaveImage,
      @NonNull ImageView line, @NonNull RelativeLayout main1, @NonNull RelativeLayout mainLay,
      @NonNull ShimmerSmallAllBannerLayoutBinding mainbanner, @NonNull ImageView redo,
      @NonNull ImageView reset, @NonNull RelativeLayout s1, @NonNull RelativeLayout s2,
      @NonNull RelativeLayout s3, @NonNull SeekBar seek, @NonNull ImageView square,
      @NonNull ImageView squareFill, @NonNull LinearLayout topbar, @NonNull ImageView undo) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.back = back;
    this.bottom = bottom;
    this.brush = brush;
    this.circle = circle;
    this.circleFill = circleFill;
    this.color = color;
    this.erase = erase;
    this.img = img;
    this.imgSaveImage = imgSaveImage;
    this.line = line;
    this.main1 = main1;
    this.mainLay = mainLay;
    this.mainbanner = mainbanner;
    this.redo = redo;
    this.reset = reset;
    this.s1 = s1;
    this.s2 = s2;
    this.s3 = s3;
    this.seek = seek;
    this.square = square;
    this.squareFill = squareFill;
    this.topbar = topbar;
    this.undo = undo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout's own root. With true it would return the
    // parent, and the RelativeLayout cast in bind would apply to the wrong view.
    View root = inflater.inflate(R.layout.image_draw, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageDrawBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup so that, after a break, it names the view that could not be
    // found.
    int id;
    // Every failed lookup breaks out to the throw after the block. Because lookups stop at the
    // first miss, if both seek and undo are absent, only seek is reported.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.brush;
      ImageView brush = ViewBindings.findChildViewById(rootView, id);
      if (brush == null) {
        break missingId;
      }

      id = R.id.circle;
      ImageView circle = ViewBindings.findChildViewById(rootView, id);
      if (circle == null) {
        break missingId;
      }

      // The resource ID is written with an underscore (circle_fill), while the field uses the
      // camel-case name circleFill. img_save_image and square_fill follow the same mapping.
      id = R.id.circle_fill;
      ImageView circleFill = ViewBindings.findChildViewById(rootView, id);
      if (circleFill == null) {
        break missingId;
      }

      id = R.id.color;
      ImageView color = ViewBindings.findChildViewById(rootView, id);
      if (color == null) {
        break missingId;
      }

      id = R.id.erase;
      ImageView erase = ViewBindings.findChildViewById(rootView, id);
      if (erase == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_save_image;
      ImageView imgSaveImage = ViewBindings.findChildViewById(rootView, id);
      if (imgSaveImage == null) {
        break missingId;
      }

      id = R.id.line;
      ImageView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // main1 is the root view itself, so it is taken by casting rootView rather than by looking
      // up a child. No id is set for it because this step cannot report a missing view.
      RelativeLayout main1 = (RelativeLayout) rootView;

      id = R.id.mainLay;
      RelativeLayout mainLay = ViewBindings.findChildViewById(rootView, id);
      if (mainLay == null) {
        break missingId;
      }

      id = R.id.mainbanner;
      // Kept as a plain View because it is only passed on to the nested binding's bind.
      View mainbanner = ViewBindings.findChildViewById(rootView, id);
      if (mainbanner == null) {
        break missingId;
      }
      // The nested bind runs on the included view. Any exception it throws propagates out of this
      // method, and no ImageDrawBinding is created.
      ShimmerSmallAllBannerLayoutBinding binding_mainbanner = ShimmerSmallAllBannerLayoutBinding.bind(mainbanner);

      id = R.id.redo;
      ImageView redo = ViewBindings.findChildViewById(rootView, id);
      if (redo == null) {
        break missingId;
      }

      id = R.id.reset;
      ImageView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.s1;
      RelativeLayout s1 = ViewBindings.findChildViewById(rootView, id);
      if (s1 == null) {
        break missingId;
      }

      id = R.id.s2;
      RelativeLayout s2 = ViewBindings.findChildViewById(rootView, id);
      if (s2 == null) {
        break missingId;
      }

      id = R.id.s3;
      RelativeLayout s3 = ViewBindings.findChildViewById(rootView, id);
      if (s3 == null) {
        break missingId;
      }

      id = R.id.seek;
      SeekBar seek = ViewBindings.findChildViewById(rootView, id);
      if (seek == null) {
        break missingId;
      }

      id = R.id.square;
      ImageView square = ViewBindings.findChildViewById(rootView, id);
      if (square == null) {
        break missingId;
      }

      id = R.id.square_fill;
      ImageView squareFill = ViewBindings.findChildViewById(rootView, id);
      if (squareFill == null) {
        break missingId;
      }

      id = R.id.topbar;
      LinearLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.undo;
      ImageView undo = ViewBindings.findChildViewById(rootView, id);
      if (undo == null) {
        break missingId;
      }

      // main1 and the first argument are the same rootView cast to RelativeLayout. A root of
      // another type fails with ClassCastException at the earlier cast for main1.
      return new ImageDrawBinding((RelativeLayout) rootView, arrow, back, bottom, brush, circle,
          circleFill, color, erase, img, imgSaveImage, line, main1, mainLay, binding_mainbanner,
          redo, reset, s1, s2, s3, seek, square, squareFill, topbar, undo);
    }
    // Reached only through a break. The message names the ID held in id, such as
    // "com.gartelio.screenshotcapture:id/seek".
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException is thrown, so callers are not forced to catch it. No
    // partially built binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_blur layout to typed, final fields so callers reach its views without calling
 * findViewById themselves. Both inflate overloads inflate the layout and hand the root to bind,
 * which is the only caller of the private constructor. bind looks up each required child by
 * resource ID in a fixed order and stops at the first one it cannot find, throwing a
 * NullPointerException that names that ID, so a partly filled binding is never returned. The root
 * must be a RelativeLayout and is stored twice, as rootView and as main1, while mainbanner holds a
 * nested binding built from one child view.
 */
package com.gartelio.screenshotcapture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartelio.screenshotcapture.ImageEditing.BrushView;
import com.gartelio.screenshotcapture.ImageEditing.TouchImageView;
import com.gartelio.screenshotcapture.R;

/**
 * Instances exist only through bind, since the constructor is private, and every field is final,
 * so a binding keeps pointing at the one hierarchy it was built from.
 */
public final class ActivityBlurBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as main1 because bind passes the cast root for
   * both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView blurSeekbarIcon;

  @NonNull
  public final TextView blurText;

  @NonNull
  public final LinearLayout blurView;

  @NonNull
  public final SeekBar blurrinessSeekBar;

  @NonNull
  public final RelativeLayout bottom;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final RelativeLayout bottomLay;

  @NonNull
  public final ImageView colorBtn;

  /**
   * Declared with the custom TouchImageView type, so the view under this ID in the layout must be
   * that class or a subclass, or bind fails with a cast error.
   */
  @NonNull
  public final TouchImageView drawingImageView;

  @NonNull
  public final ImageView fitBtn;

  @NonNull
  public final ImageView grayBtn;

  @NonNull
  public final RelativeLayout imageViewContainer;

  @NonNull
  public final ImageView imgSaveImage;

  @NonNull
  public final LinearLayout layoutblurrinessSeekBar;

  @NonNull
  public final LinearLayout layoutwidthSeekbar;

  @NonNull
  public final BrushView magnifyingView;

  @NonNull
  public final RelativeLayout main1;

  /**
   * Not a View but a second binding; its own root is the child view found under the mainbanner ID.
   */
  @NonNull
  public final ShimmerSmallAllBannerLayoutBinding mainbanner;

  @NonNull
  public final SeekBar offsetBar;

  @NonNull
  public final ImageView offsetBtn;

  @NonNull
  public final ImageView offsetDemo;

  @NonNull
  public final LinearLayout offsetLayout;

  @NonNull
  public final ImageView offsetSeekbarIcon;

  @NonNull
  public final ImageView preview;

  @NonNull
  public final ImageView resetBtn;

  @NonNull
  public final ImageView seekbarWidthIcon;

  @NonNull
  public final LinearLayout topbar;

  @NonNull
  public final ImageView undoBtn;

  @NonNull
  public final RelativeLayout widthLayout;

  @NonNull
  public final SeekBar widthSeekBar;

  @NonNull
  public final LinearLayout widthcontainer;

  @NonNull
  public final ImageView zoomBtn;

  private ActivityBlurBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView blurSeekbarIcon, @NonNull TextView blurText,
      @NonNull LinearLayout blurView, @NonNull SeekBar blurrinessSeekBar,
      @NonNull RelativeLayout bottom, @NonNull LinearLayout bottomBar,
      @NonNull RelativeLayout bottomLay, @NonNull ImageView colorBtn,
      @NonNull TouchImageView drawingImageView, @NonNull ImageView fitBtn,
      @NonNull ImageView grayBtn, @NonNull RelativeLayout imageViewContainer,
      @NonNull ImageView imgSaveImage, @NonNull LinearLayout layoutblurrinessSeekBar,
      @NonNull LinearLayout layoutwidthSeekbar, @NonNull BrushView magnifyingView,
      @NonNull RelativeLayout main1, @NonNull ShimmerSmallAllBannerLayoutBinding mainbanner,
      @NonNull SeekBar offsetBar, @NonNull ImageView offsetBtn, @NonNull ImageView offsetDemo,
      @NonNull LinearLayout offsetLayout, @NonNull ImageView offsetSeekbarIcon,
      @NonNull ImageView preview, @NonNull ImageView resetBtn, @NonNull ImageView seekbarWidthIcon,
      @NonNull LinearLayout topbar, @NonNull ImageView undoBtn, @NonNull RelativeLayout widthLayout,
      @NonNull SeekBar widthSeekBar, @NonNull LinearLayout widthcontainer,
      @NonNull ImageView zoomBtn) {
    this.rootView = rootView;
    this.back = back;
    this.blurSeekbarIcon = blurSeekbarIcon;
    this.blurText = blurText;
    this.blurView = blurView;
    this.blurrinessSeekBar = blurrinessSeekBar;
    this.bottom = bottom;
    this.bottomBar = bottomBar;
    this.bottomLay = bottomLay;
    this.colorBtn = colorBtn;
    this.drawingImageView = drawingImageView;
    this.fitBtn = fitBtn;
    this.grayBtn = grayBtn;
    this.imageViewContainer = imageViewContainer;
    this.imgSaveImage = imgSaveImage;
    this.layoutblurrinessSeekBar = layoutblurrinessSeekBar;
    this.layoutwidthSeekbar = layoutwidthSeekbar;
    this.magnifyingView = magnifyingView;
    this.main1 = main1;
    this.mainbanner = mainbanner;
    this.offsetBar = offsetBar;
    this.offsetBtn = offsetBtn;
    this.offsetDemo = offsetDemo;
    this.offsetLayout = offsetLayout;
    this.offsetSeekbarIcon = offsetSeekbarIcon;
    this.preview = preview;
    this.resetBtn = resetBtn;
    this.seekbarWidthIcon = seekbarWidthIcon;
    this.topbar = topbar;
    this.undoBtn = undoBtn;
    this.widthLayout = widthLayout;
    this.widthSeekBar = widthSeekBar;
    this.widthcontainer = widthcontainer;
    this.zoomBtn = zoomBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The return type narrows ViewBinding's View to RelativeLayout, so callers need no cast to use
    // layout-specific methods on the root.
    return rootView;
  }

  @NonNull
  public static ActivityBlurBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build LayoutParams for the root from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlurBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false lets the inflater build LayoutParams from the parent, while
    // attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_blur, parent, false);
    if (attachToParent) {
      // Attaching here rather than through the inflater keeps root pointing at the layout's own
      // top view; with attach set to true, LayoutInflater returns the parent instead.
      parent.addView(root);
    }
    // Every required ID is checked inside bind, so a layout lacking any of them fails at this
    // point instead of later, when a field is used.
    return bind(root);
  }

  @NonNull
  public static ActivityBlurBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Each null check breaks out of this block and skips the return at its end, so control reaches
    // the throw below only with id still set to the first missing view; for example, if blur_text
    // is absent, id holds R.id.blur_text and no later IDs are searched.
    missingId: {
      id = R.id.back;
      // findChildViewById is generic, so assigning its result to ImageView adds a cast; a view
      // that has this ID but a different class throws ClassCastException instead of the
      // missing-view error.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.blur_seekbar_icon;
      ImageView blurSeekbarIcon = ViewBindings.findChildViewById(rootView, id);
      if (blurSeekbarIcon == null) {
        break missingId;
      }

      id = R.id.blur_text;
      TextView blurText = ViewBindings.findChildViewById(rootView, id);
      if (blurText == null) {
        break missingId;
      }

      id = R.id.blur_view;
      LinearLayout blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.blurrinessSeekBar;
      SeekBar blurrinessSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (blurrinessSeekBar == null) {
        break missingId;
      }

      id = R.id.bottom;
      RelativeLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.bottom_lay;
      RelativeLayout bottomLay = ViewBindings.findChildViewById(rootView, id);
      if (bottomLay == null) {
        break missingId;
      }

      id = R.id.colorBtn;
      ImageView colorBtn = ViewBindings.findChildViewById(rootView, id);
      if (colorBtn == null) {
        break missingId;
      }

      id = R.id.drawingImageView;
      TouchImageView drawingImageView = ViewBindings.findChildViewById(rootView, id);
      if (drawingImageView == null) {
        break missingId;
      }

      id = R.id.fitBtn;
      ImageView fitBtn = ViewBindings.findChildViewById(rootView, id);
      if (fitBtn == null) {
        break missingId;
      }

      id = R.id.grayBtn;
      ImageView grayBtn = ViewBindings.findChildViewById(rootView, id);
      if (grayBtn == null) {
        break missingId;
      }

      id = R.id.imageViewContainer;
      RelativeLayout imageViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageViewContainer == null) {
        break missingId;
      }

      id = R.id.img_save_image;
      ImageView imgSaveImage = ViewBindings.findChildViewById(rootView, id);
      if (imgSaveImage == null) {
        break missingId;
      }

      id = R.id.layoutblurrinessSeekBar;
      LinearLayout layoutblurrinessSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutblurrinessSeekBar == null) {
        break missingId;
      }

      id = R.id.layoutwidthSeekbar;
      LinearLayout layoutwidthSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutwidthSeekbar == null) {
        break missingId;
      }

      id = R.id.magnifyingView;
      BrushView magnifyingView = ViewBindings.findChildViewById(rootView, id);
      if (magnifyingView == null) {
        break missingId;
      }

      // The root is cast instead of looked up because findChildViewById searches only the root's
      // descendants; the cast throws ClassCastException if the layout's top view is not a
      // RelativeLayout.
      RelativeLayout main1 = (RelativeLayout) rootView;

      id = R.id.mainbanner;
      // Kept as a plain View and passed to ShimmerSmallAllBannerLayoutBinding.bind, so any checks
      // on that subtree happen in that call and not in this block's throw.
      View mainbanner = ViewBindings.findChildViewById(rootView, id);
      if (mainbanner == null) {
        break missingId;
      }
      ShimmerSmallAllBannerLayoutBinding binding_mainbanner = ShimmerSmallAllBannerLayoutBinding.bind(mainbanner);

      id = R.id.offsetBar;
      SeekBar offsetBar = ViewBindings.findChildViewById(rootView, id);
      if (offsetBar == null) {
        break missingId;
      }

      id = R.id.offsetBtn;
      ImageView offsetBtn = ViewBindings.findChildViewById(rootView, id);
      if (offsetBtn == null) {
        break missingId;
      }

      id = R.id.offsetDemo;
      ImageView offsetDemo = ViewBindings.findChildViewById(rootView, id);
      if (offsetDemo == null) {
        break missingId;
      }

      id = R.id.offsetLayout;
      LinearLayout offsetLayout = ViewBindings.findChildViewById(rootView, id);
      if (offsetLayout == null) {
        break missingId;
      }

      id = R.id.offset_seekbar_icon;
      ImageView offsetSeekbarIcon = ViewBindings.findChildViewById(rootView, id);
      if (offsetSeekbarIcon == null) {
        break missingId;
      }

      id = R.id.preview;
      ImageView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.resetBtn;
      ImageView resetBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetBtn == null) {
        break missingId;
      }

      id = R.id.seekbar_width_icon;
      ImageView seekbarWidthIcon = ViewBindings.findChildViewById(rootView, id);
      if (seekbarWidthIcon == null) {
        break missingId;
      }

      id = R.id.topbar;
      LinearLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.undoBtn;
      ImageView undoBtn = ViewBindings.findChildViewById(rootView, id);
      if (undoBtn == null) {
        break missingId;
      }

      id = R.id.widthLayout;
      RelativeLayout widthLayout = ViewBindings.findChildViewById(rootView, id);
      if (widthLayout == null) {
        break missingId;
      }

      id = R.id.widthSeekBar;
      SeekBar widthSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (widthSeekBar == null) {
        break missingId;
      }

      id = R.id.widthcontainer;
      LinearLayout widthcontainer = ViewBindings.findChildViewById(rootView, id);
      if (widthcontainer == null) {
        break missingId;
      }

      id = R.id.zoomBtn;
      ImageView zoomBtn = ViewBindings.findChildViewById(rootView, id);
      if (zoomBtn == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order exactly; many neighbours share
      // a type, such as the ImageViews, so swapping two of them would still compile but bind the
      // wrong views.
      return new ActivityBlurBinding((RelativeLayout) rootView, back, blurSeekbarIcon, blurText,
          blurView, blurrinessSeekBar, bottom, bottomBar, bottomLay, colorBtn, drawingImageView,
          fitBtn, grayBtn, imageViewContainer, imgSaveImage, layoutblurrinessSeekBar,
          layoutwidthSeekbar, magnifyingView, main1, binding_mainbanner, offsetBar, offsetBtn,
          offsetDemo, offsetLayout, offsetSeekbarIcon, preview, resetBtn, seekbarWidthIcon, topbar,
          undoBtn, widthLayout, widthSeekBar, widthcontainer, zoomBtn);
    }
    // getResourceName turns the numeric ID into its package:id/name form, so the message reads
    // like "Missing required view with ID: package:id/blur_text".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown without a catch here, so a layout and binding that disagree surface as a crash at the
    // first inflate or bind call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

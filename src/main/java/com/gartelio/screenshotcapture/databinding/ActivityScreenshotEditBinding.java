/*
 * Binds the screenshot edit screen's layout. inflate builds the tree from
 * activity_screenshot_edit, and bind fetches each required child by id in a fixed order before the
 * private constructor stores them in final fields. Two fields are not plain lookups: main1 is the
 * root itself, and mainbanner holds a nested ShimmerSmallAllBannerLayoutBinding made from the
 * found banner view. Any missing child ends the lookups with a NullPointerException carrying that
 * child's resource name.
 */
package com.gartelio.screenshotcapture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartelio.screenshotcapture.R;

public final class ActivityScreenshotEditBinding implements ViewBinding {
  /**
   * Same object as main1; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final ImageView btnBlur;

  @NonNull
  public final ImageView draw;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgSaveImage;

  @NonNull
  public final RelativeLayout main;

  /**
   * Not found by id: bind assigns the cast root here, so main1 and getRoot() refer to one view.
   */
  @NonNull
  public final RelativeLayout main1;

  @NonNull
  public final RelativeLayout mainLay;

  /**
   * Holds the nested binding rather than the banner view; the banner's own children are reached
   * through it.
   */
  @NonNull
  public final ShimmerSmallAllBannerLayoutBinding mainbanner;

  @NonNull
  public final ImageView sticker;

  @NonNull
  public final RelativeLayout stickerLay;

  @NonNull
  public final RecyclerView stickerList;

  @NonNull
  public final ImageView text;

  @NonNull
  public final LinearLayout topbar;

  private ActivityScreenshotEditBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout bottom, @NonNull ImageView btnBlur, @NonNull ImageView draw,
      @NonNull ImageView img, @NonNull ImageView imgSaveImage, @NonNull RelativeLayout main,
      @NonNull RelativeLayout main1, @NonNull RelativeLayout mainLay,
      @NonNull ShimmerSmallAllBannerLayoutBinding mainbanner, @NonNull ImageView sticker,
      @NonNull RelativeLayout stickerLay, @NonNull RecyclerView stickerList,
      @NonNull ImageView text, @NonNull LinearLayout topbar) {
    this.rootView = rootView;
    this.back = back;
    this.bottom = bottom;
    this.btnBlur = btnBlur;
    this.draw = draw;
    this.img = img;
    this.imgSaveImage = imgSaveImage;
    this.main = main;
    this.main1 = main1;
    this.mainLay = mainLay;
    this.mainbanner = mainbanner;
    this.sticker = sticker;
    this.stickerLay = stickerLay;
    this.stickerList = stickerList;
    this.text = text;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScreenshotEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScreenshotEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. The parent, when present, only provides layout parameters, and
    // attaching happens separately below so bind works on the same tree in both cases.
    View root = inflater.inflate(R.layout.activity_screenshot_edit, parent, false);
    // Precondition: passing attachToParent true with a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScreenshotEditBinding bind(@NonNull View rootView) {
    // The first required child that is missing is reported by its resource id.
    int id;
    // Every break leaves this block early and skips the return, so the code after it runs only
    // when some lookup failed.
    missingId: {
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

      id = R.id.btn_blur;
      ImageView btnBlur = ViewBindings.findChildViewById(rootView, id);
      if (btnBlur == null) {
        break missingId;
      }

      id = R.id.draw;
      ImageView draw = ViewBindings.findChildViewById(rootView, id);
      if (draw == null) {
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

      id = R.id.main;
      RelativeLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      // main1 is the root layout itself
      RelativeLayout main1 = (RelativeLayout) rootView;

      // The root cast above happens mid-sequence. A root that is not a RelativeLayout therefore
      // throws ClassCastException after back through main are found but before mainLay is checked.
      id = R.id.mainLay;
      RelativeLayout mainLay = ViewBindings.findChildViewById(rootView, id);
      if (mainLay == null) {
        break missingId;
      }

      id = R.id.mainbanner;
      // Fetched as a plain View, because only the nested binding needs its concrete layout.
      View mainbanner = ViewBindings.findChildViewById(rootView, id);
      if (mainbanner == null) {
        break missingId;
      }
      // The found view goes to ShimmerSmallAllBannerLayoutBinding.bind. Any exception from there
      // propagates directly and does not pass through the missingId exit below.
      ShimmerSmallAllBannerLayoutBinding binding_mainbanner = ShimmerSmallAllBannerLayoutBinding.bind(mainbanner);

      id = R.id.sticker;
      ImageView sticker = ViewBindings.findChildViewById(rootView, id);
      if (sticker == null) {
        break missingId;
      }

      id = R.id.sticker_lay;
      RelativeLayout stickerLay = ViewBindings.findChildViewById(rootView, id);
      if (stickerLay == null) {
        break missingId;
      }

      id = R.id.sticker_list;
      RecyclerView stickerList = ViewBindings.findChildViewById(rootView, id);
      if (stickerList == null) {
        break missingId;
      }

      id = R.id.text;
      ImageView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.topbar;
      LinearLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      return new ActivityScreenshotEditBinding((RelativeLayout) rootView, back, bottom, btnBlur,
          draw, img, imgSaveImage, main, main1, mainLay, binding_mainbanner, sticker, stickerLay,
          stickerList, text, topbar);
    }
    // id names the first child that was not found. For example, if both sticker and topbar are
    // absent, the break happens at sticker, so the message names sticker.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

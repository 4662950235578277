/*
 * Gives typed access to the views of the activity_main layout through thirty-one public final
 * fields plus the root. The inflate methods create the tree and pass its root to bind, and bind
 * may also take a tree inflated elsewhere. bind checks the thirty-one required children one by one
 * in a fixed order, wraps the included banner view in its own binding, and passes everything
 * positionally to the private constructor. If any lookup returns null, control leaves the labeled
 * block and a NullPointerException names the first missing ID. Each bind call builds a new object.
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

public final class ActivityMainBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView btnFloatingDisplay;

  @NonNull
  public final ImageView btnStatusbar;

  @NonNull
  public final ImageView btnnavigation;

  @NonNull
  public final ImageView btnshake;

  @NonNull
  public final ImageView btnsound;

  @NonNull
  public final LinearLayout iconS;

  @NonNull
  public final ImageView iconsizeDownIC;

  @NonNull
  public final ImageView imgFileDown;

  @NonNull
  public final LinearLayout imgQuality;

  @NonNull
  public final ImageView imgService;

  @NonNull
  public final LinearLayout imgformate;

  @NonNull
  public final ImageView linearAncFileFormate;

  @NonNull
  public final ImageView linearAncIconSize;

  @NonNull
  public final LinearLayout linerImageFileFormate;

  @NonNull
  public final LinearLayout linerImageIconSize;

  /**
   * Obtained by an ID lookup like the other children, unlike rootView, which is simply the view
   * given to bind.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RelativeLayout main1;

  /**
   * Holds a binding object wrapping the included banner view, not the view itself; its inner views
   * are reached through it.
   */
  @NonNull
  public final ShimmerSmallAllBannerLayoutBinding mainbanner;

  @NonNull
  public final LinearLayout pTopbar;

  @NonNull
  public final TextView qty;

  @NonNull
  public final LinearLayout s1;

  @NonNull
  public final LinearLayout s2;

  @NonNull
  public final LinearLayout s3;

  @NonNull
  public final LinearLayout s4;

  @NonNull
  public final LinearLayout s5;

  @NonNull
  public final LinearLayout s6;

  @NonNull
  public final LinearLayout s7;

  @NonNull
  public final LinearLayout s8;

  @NonNull
  public final TextView textViewFileFormate;

  @NonNull
  public final TextView textViewIconSizeIS;

  /**
   * Parameters are positional and many share a type, such as the run of LinearLayout parameters
   * after qty. Swapping two arguments in bind therefore still compiles but stores the wrong view,
   * so the call in bind must keep this exact order.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView btnFloatingDisplay, @NonNull ImageView btnStatusbar,
      @NonNull ImageView btnnavigation, @NonNull ImageView btnshake, @NonNull ImageView btnsound,
      @NonNull LinearLayout iconS, @NonNull ImageView iconsizeDownIC,
      @NonNull ImageView imgFileDown, @NonNull LinearLayout imgQuality,
      @NonNull ImageView imgService, @NonNull LinearLayout imgformate,
      @NonNull ImageView linearAncFileFormate, @NonNull ImageView linearAncIconSize,
      @NonNull LinearLayout linerImageFileFormate, @NonNull LinearLayout linerImageIconSize,
      @NonNull RelativeLayout main, @NonNull RelativeLayout main1,
      @NonNull ShimmerSmallAllBannerLayoutBinding mainbanner, @NonNull LinearLayout pTopbar,
      @NonNull TextView qty, @NonNull LinearLayout s1, @NonNull LinearLayout s2,
      @NonNull LinearLayout s3, @NonNull LinearLayout s4, @NonNull LinearLayout s5,
      @NonNull LinearLayout s6, @NonNull LinearLayout s7, @NonNull LinearLayout s8,
      @NonNull TextView textViewFileFormate, @NonNull TextView textViewIconSizeIS) {
    this.rootView = rootView;
    this.back = back;
    this.btnFloatingDisplay = btnFloatingDisplay;
    this.btnStatusbar = btnStatusbar;
    this.btnnavigation = btnnavigation;
    this.btnshake = btnshake;
    this.btnsound = btnsound;
    this.iconS = iconS;
    this.iconsizeDownIC = iconsizeDownIC;
    this.imgFileDown = imgFileDown;
    this.imgQuality = imgQuality;
    this.imgService = imgService;
    this.imgformate = imgformate;
    this.linearAncFileFormate = linearAncFileFormate;
    this.linearAncIconSize = linearAncIconSize;
    this.linerImageFileFormate = linerImageFileFormate;
    this.linerImageIconSize = linerImageIconSize;
    this.main = main;
    this.main1 = main1;
    this.mainbanner = mainbanner;
    this.pTopbar = pTopbar;
    this.qty = qty;
    this.s1 = s1;
    this.s2 = s2;
    this.s3 = s3;
    this.s4 = s4;
    this.s5 = s5;
    this.s6 = s6;
    this.s7 = s7;
    this.s8 = s8;
    this.textViewFileFormate = textViewFileFormate;
    this.textViewIconSizeIS = textViewIconSizeIS;
  }

  /**
   * Returns the stored root rather than doing a fresh lookup, so it is the same view given to bind
   * or created by inflate.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root is returned free-standing without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so bind gets the layout's root; layout params still come from parent
    // when one is supplied.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException, so callers
    // must pair true with a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds the required IDs, not only one produced by inflate.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Each step stores its ID before looking it up, and on a null result the break carries that
      // ID to the message. For example, if both back and qty are missing, back is checked first,
      // so only back is reported.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btnFloatingDisplay;
      ImageView btnFloatingDisplay = ViewBindings.findChildViewById(rootView, id);
      if (btnFloatingDisplay == null) {
        break missingId;
      }

      id = R.id.btnStatusbar;
      ImageView btnStatusbar = ViewBindings.findChildViewById(rootView, id);
      if (btnStatusbar == null) {
        break missingId;
      }

      id = R.id.btnnavigation;
      ImageView btnnavigation = ViewBindings.findChildViewById(rootView, id);
      if (btnnavigation == null) {
        break missingId;
      }

      id = R.id.btnshake;
      ImageView btnshake = ViewBindings.findChildViewById(rootView, id);
      if (btnshake == null) {
        break missingId;
      }

      id = R.id.btnsound;
      ImageView btnsound = ViewBindings.findChildViewById(rootView, id);
      if (btnsound == null) {
        break missingId;
      }

      // If the view under this ID is not a LinearLayout, the implicit cast from the generic lookup
      // throws ClassCastException instead of the missing-view error; the same holds for every
      // typed lookup here.
      id = R.id.iconS;
      LinearLayout iconS = ViewBindings.findChildViewById(rootView, id);
      if (iconS == null) {
        break missingId;
      }

      id = R.id.iconsizeDownIC;
      ImageView iconsizeDownIC = ViewBindings.findChildViewById(rootView, id);
      if (iconsizeDownIC == null) {
        break missingId;
      }

      id = R.id.imgFileDown;
      ImageView imgFileDown = ViewBindings.findChildViewById(rootView, id);
      if (imgFileDown == null) {
        break missingId;
      }

      id = R.id.imgQuality;
      LinearLayout imgQuality = ViewBindings.findChildViewById(rootView, id);
      if (imgQuality == null) {
        break missingId;
      }

      id = R.id.imgService;
      ImageView imgService = ViewBindings.findChildViewById(rootView, id);
      if (imgService == null) {
        break missingId;
      }

      id = R.id.imgformate;
      LinearLayout imgformate = ViewBindings.findChildViewById(rootView, id);
      if (imgformate == null) {
        break missingId;
      }

      id = R.id.linearAncFileFormate;
      ImageView linearAncFileFormate = ViewBindings.findChildViewById(rootView, id);
      if (linearAncFileFormate == null) {
        break missingId;
      }

      id = R.id.linearAncIconSize;
      ImageView linearAncIconSize = ViewBindings.findChildViewById(rootView, id);
      if (linearAncIconSize == null) {
        break missingId;
      }

      id = R.id.linerImageFileFormate;
      LinearLayout linerImageFileFormate = ViewBindings.findChildViewById(rootView, id);
      if (linerImageFileFormate == null) {
        break missingId;
      }

      id = R.id.linerImageIconSize;
      LinearLayout linerImageIconSize = ViewBindings.findChildViewById(rootView, id);
      if (linerImageIconSize == null) {
        break missingId;
      }

      id = R.id.main;
      RelativeLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.main1;
      RelativeLayout main1 = ViewBindings.findChildViewById(rootView, id);
      if (main1 == null) {
        break missingId;
      }

      // The included banner is only checked for presence here, as a plain View, before it is
      // wrapped.
      id = R.id.mainbanner;
      View mainbanner = ViewBindings.findChildViewById(rootView, id);
      if (mainbanner == null) {
        break missingId;
      }
      // Wrapping happens before the remaining lookups, so any exception from the banner's own bind
      // surfaces before the later IDs are checked.
      ShimmerSmallAllBannerLayoutBinding binding_mainbanner = ShimmerSmallAllBannerLayoutBinding.bind(mainbanner);

      // The resource ID is p_topbar while the field is pTopbar; error messages use the resource
      // form.
      id = R.id.p_topbar;
      LinearLayout pTopbar = ViewBindings.findChildViewById(rootView, id);
      if (pTopbar == null) {
        break missingId;
      }

      id = R.id.qty;
      TextView qty = ViewBindings.findChildViewById(rootView, id);
      if (qty == null) {
        break missingId;
      }

      id = R.id.s1;
      LinearLayout s1 = ViewBindings.findChildViewById(rootView, id);
      if (s1 == null) {
        break missingId;
      }

      id = R.id.s2;
      LinearLayout s2 = ViewBindings.findChildViewById(rootView, id);
      if (s2 == null) {
        break missingId;
      }

      id = R.id.s3;
      LinearLayout s3 = ViewBindings.findChildViewById(rootView, id);
      if (s3 == null) {
        break missingId;
      }

      id = R.id.s4;
      LinearLayout s4 = ViewBindings.findChildViewById(rootView, id);
      if (s4 == null) {
        break missingId;
      }

      id = R.id.s5;
      LinearLayout s5 = ViewBindings.findChildViewById(rootView, id);
      if (s5 == null) {
        break missingId;
      }

      id = R.id.s6;
      LinearLayout s6 = ViewBindings.findChildViewById(rootView, id);
      if (s6 == null) {
        break missingId;
      }

      id = R.id.s7;
      LinearLayout s7 = ViewBindings.findChildViewById(rootView, id);
      if (s7 == null) {
        break missingId;
      }

      id = R.id.s8;
      LinearLayout s8 = ViewBindings.findChildViewById(rootView, id);
      if (s8 == null) {
        break missingId;
      }

      id = R.id.textViewFileFormate;
      TextView textViewFileFormate = ViewBindings.findChildViewById(rootView, id);
      if (textViewFileFormate == null) {
        break missingId;
      }

      id = R.id.textViewIconSizeIS;
      TextView textViewIconSizeIS = ViewBindings.findChildViewById(rootView, id);
      if (textViewIconSizeIS == null) {
        break missingId;
      }

      // Reached only after all thirty-one lookups return non-null views. The cast needs the layout
      // root to be a RelativeLayout; otherwise ClassCastException is thrown.
      return new ActivityMainBinding((RelativeLayout) rootView, back, btnFloatingDisplay,
          btnStatusbar, btnnavigation, btnshake, btnsound, iconS, iconsizeDownIC, imgFileDown,
          imgQuality, imgService, imgformate, linearAncFileFormate, linearAncIconSize,
          linerImageFileFormate, linerImageIconSize, main, main1, binding_mainbanner, pTopbar, qty,
          s1, s2, s3, s4, s5, s6, s7, s8, textViewFileFormate, textViewIconSizeIS);
    }
    // The failure is thrown as a NullPointerException whose message ends with a name like
    // "com.gartelio.screenshotcapture:id/s3".
    String missingId = rootView.getResources().getResourceName(id);
    // Worked case: with every view present except p_topbar, the twenty lookups before it succeed,
    // id holds R.id.p_topbar at the break, and the message becomes the fixed prefix followed by
    // the name ending in id/p_topbar.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Turns the activity_screen_recorder layout into an object whose public fields hold its views by
 * type, so callers avoid repeated findViewById calls. Both inflate overloads build the view tree
 * and pass its root to bind. bind finds every required child by ID in a fixed order and hands them
 * all to the private constructor. If a child is absent, bind throws a NullPointerException naming
 * that ID, so a binding only ever exists with every field filled. The root must be a
 * RelativeLayout, and the same object is stored as rootView and as main.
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
 * Holds view references only and keeps no other state. Every field is final, so an instance never
 * changes after bind builds it, and its views live as long as the inflated tree does.
 */
public final class ActivityScreenRecorderBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind stores the same object in main, so the
   * two fields never differ.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is set from the view with the matching R.id in the layout. The
   * constructor does no null checks, but bind throws instead of building a binding when a view is
   * missing, so none of these is null in practice.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView btnRFloatingDisplay;

  @NonNull
  public final ImageView btnRecordingAudio;

  @NonNull
  public final ImageView imgAudioBitRateDown;

  @NonNull
  public final ImageView imgBitrateDown;

  @NonNull
  public final ImageView imgFileDown;

  @NonNull
  public final ImageView imgFrameEIntervalDown;

  @NonNull
  public final ImageView imgRService;

  @NonNull
  public final ImageView imgVideoFrameRateDown;

  @NonNull
  public final ImageView linearAnc;

  @NonNull
  public final ImageView linearAncAudioBitrate;

  @NonNull
  public final ImageView linearAncFrameInterval;

  @NonNull
  public final ImageView linearAncFrameRate;

  @NonNull
  public final ImageView linearAncVideoQuality;

  /**
   * linearAudioBitRate and the next field, linearAudioBitrate, are two separate views. Their IDs
   * differ only in letter case and bind looks each one up on its own, so changing one in the
   * layout does not affect the other.
   */
  @NonNull
  public final LinearLayout linearAudioBitRate;

  @NonNull
  public final LinearLayout linearAudioBitrate;

  @NonNull
  public final LinearLayout linearBitrate;

  @NonNull
  public final LinearLayout linearDown;

  @NonNull
  public final LinearLayout linearFrameRate;

  @NonNull
  public final LinearLayout linearVideoBitRate;

  @NonNull
  public final LinearLayout linearVideoFrameInterval;

  @NonNull
  public final LinearLayout linearVideoFrameRate;

  @NonNull
  public final LinearLayout linerAudioBitRateAnchor;

  @NonNull
  public final LinearLayout linerFrameIntervalAnchor;

  @NonNull
  public final LinearLayout linerResolutionAnchor;

  @NonNull
  public final LinearLayout linerVideoBitrateAnchor;

  @NonNull
  public final LinearLayout linerVideoFrameRateAnchor;

  /**
   * Not looked up by ID: bind casts the root itself and stores it here. main therefore is the
   * root, unlike main1, which is a child found under it.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RelativeLayout main1;

  @NonNull
  public final LinearLayout pTopbar;

  @NonNull
  public final LinearLayout popup;

  @NonNull
  public final LinearLayout s1;

  @NonNull
  public final LinearLayout s2;

  @NonNull
  public final LinearLayout s3;

  @NonNull
  public final TextView textViewResolution;

  @NonNull
  public final TextView textViewVideoAudioBitRate;

  @NonNull
  public final TextView textViewVideoBitRate;

  @NonNull
  public final TextView textViewVideoFrameInterval;

  @NonNull
  public final TextView textViewVideoFrameRate;

  /**
   * Private, so bind is the only way to get an instance. It stores its arguments as given, without
   * checks. Adding a view means extending this parameter list, the field list and the call in bind
   * together.
   */
  private ActivityScreenRecorderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView btnRFloatingDisplay, @NonNull ImageView btnRecordingAudio,
      @NonNull ImageView imgAudioBitRateDown, @NonNull ImageView imgBitrateDown,
      @NonNull ImageView imgFileDown, @NonNull ImageView imgFrameEIntervalDown,
      @NonNull ImageView imgRService, @NonNull ImageView imgVideoFrameRateDown,
      @NonNull ImageView linearAnc, @NonNull ImageView linearAncAudioBitrate,
      @NonNull ImageView linearAncFrameInterval, @NonNull ImageView linearAncFrameRate,
      @NonNull ImageView linearAncVideoQuality, @NonNull LinearLayout linearAudioBitRate,
      @NonNull LinearLayout linearAudioBitrate, @NonNull LinearLayout linearBitrate,
      @NonNull LinearLayout linearDown, @NonNull LinearLayout linearFrameRate,
      @NonNull LinearLayout linearVideoBitRate, @NonNull LinearLayout linearVideoFrameInterval,
      @NonNull LinearLayout linearVideoFrameRate, @NonNull LinearLayout linerAudioBitRateAnchor,
      @NonNull LinearLayout linerFrameIntervalAnchor, @NonNull LinearLayout linerResolutionAnchor,
      @NonNull LinearLayout linerVideoBitrateAnchor, @NonNull LinearLayout linerVideoFrameRateAnchor,
      @NonNull RelativeLayout main, @NonNull RelativeLayout main1, @NonNull LinearLayout pTopbar,
      @NonNull LinearLayout popup, @NonNull LinearLayout s1, @NonNull LinearLayout s2,
      @NonNull LinearLayout s3, @NonNull TextView textViewResolution,
      @NonNull TextView textViewVideoAudioBitRate, @NonNull TextView textViewVideoBitRate,
      @NonNull TextView textViewVideoFrameInterval, @NonNull TextView textViewVideoFrameRate) {
    this.rootView = rootView;
    this.back = back;
    this.btnRFloatingDisplay = btnRFloatingDisplay;
    this.btnRecordingAudio = btnRecordingAudio;
    this.imgAudioBitRateDown = imgAudioBitRateDown;
    this.imgBitrateDown = imgBitrateDown;
    this.imgFileDown = imgFileDown;
    this.imgFrameEIntervalDown = imgFrameEIntervalDown;
    this.imgRService = imgRService;
    this.imgVideoFrameRateDown = imgVideoFrameRateDown;
    this.linearAnc = linearAnc;
    this.linearAncAudioBitrate = linearAncAudioBitrate;
    this.linearAncFrameInterval = linearAncFrameInterval;
    this.linearAncFrameRate = linearAncFrameRate;
    this.linearAncVideoQuality = linearAncVideoQuality;
    this.linearAudioBitRate = linearAudioBitRate;
    this.linearAudioBitrate = linearAudioBitrate;
    this.linearBitrate = linearBitrate;
    this.linearDown = linearDown;
    this.linearFrameRate = linearFrameRate;
    this.linearVideoBitRate = linearVideoBitRate;
    this.linearVideoFrameInterval = linearVideoFrameInterval;
    this.linearVideoFrameRate = linearVideoFrameRate;
    this.linerAudioBitRateAnchor = linerAudioBitRateAnchor;
    this.linerFrameIntervalAnchor = linerFrameIntervalAnchor;
    this.linerResolutionAnchor = linerResolutionAnchor;
    this.linerVideoBitrateAnchor = linerVideoBitrateAnchor;
    this.linerVideoFrameRateAnchor = linerVideoFrameRateAnchor;
    this.main = main;
    this.main1 = main1;
    this.pTopbar = pTopbar;
    this.popup = popup;
    this.s1 = s1;
    this.s2 = s2;
    this.s3 = s3;
    this.textViewResolution = textViewResolution;
    this.textViewVideoAudioBitRate = textViewVideoAudioBitRate;
    this.textViewVideoBitRate = textViewVideoBitRate;
    this.textViewVideoFrameInterval = textViewVideoFrameInterval;
    this.textViewVideoFrameRate = textViewVideoFrameRate;
  }

  /**
   * Returns the root stored at construction. An activity passes this to setContentView, or a
   * caller adds it to a parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached. The caller must put getRoot() into the view hierarchy.
   */
  @NonNull
  public static ActivityScreenRecorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and adds it to parent only when asked. When attachToParent is true, parent
   * must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static ActivityScreenRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build layout params for the root from it. Attachment is
    // held back here (false) and done by addView below, so the root always comes back from the
    // inflater as a standalone view.
    View root = inflater.inflate(R.layout.activity_screen_recorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so if a view is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Builds a binding over an already inflated tree. Children are searched below the root, not on
   * the root itself. A root that is not a RelativeLayout fails with ClassCastException once the
   * lookups reach main, unless an earlier child is missing first.
   */
  @NonNull
  public static ActivityScreenRecorderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block and is reported below.
    int id;
    // A labeled block instead of nested ifs, so every null check breaks to the same exit.
    // Execution only leaves the block through a break, because a complete run returns from inside
    // it.
    missingId: {
      // id is set before each lookup so that after a break it still holds the ID that failed, and
      // the error message depends on that order. If both back and popup are absent, only back is
      // reported, because it is checked first.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btnRFloatingDisplay;
      ImageView btnRFloatingDisplay = ViewBindings.findChildViewById(rootView, id);
      if (btnRFloatingDisplay == null) {
        break missingId;
      }

      id = R.id.btnRecordingAudio;
      ImageView btnRecordingAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnRecordingAudio == null) {
        break missingId;
      }

      id = R.id.imgAudioBitRateDown;
      ImageView imgAudioBitRateDown = ViewBindings.findChildViewById(rootView, id);
      if (imgAudioBitRateDown == null) {
        break missingId;
      }

      id = R.id.imgBitrateDown;
      ImageView imgBitrateDown = ViewBindings.findChildViewById(rootView, id);
      if (imgBitrateDown == null) {
        break missingId;
      }

      id = R.id.imgFileDown;
      ImageView imgFileDown = ViewBindings.findChildViewById(rootView, id);
      if (imgFileDown == null) {
        break missingId;
      }

      id = R.id.imgFrameEIntervalDown;
      ImageView imgFrameEIntervalDown = ViewBindings.findChildViewById(rootView, id);
      if (imgFrameEIntervalDown == null) {
        break missingId;
      }

      id = R.id.imgRService;
      ImageView imgRService = ViewBindings.findChildViewById(rootView, id);
      if (imgRService == null) {
        break missingId;
      }

      id = R.id.imgVideoFrameRateDown;
      ImageView imgVideoFrameRateDown = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoFrameRateDown == null) {
        break missingId;
      }

      id = R.id.linearAnc;
      ImageView linearAnc = ViewBindings.findChildViewById(rootView, id);
      if (linearAnc == null) {
        break missingId;
      }

      id = R.id.linearAncAudioBitrate;
      ImageView linearAncAudioBitrate = ViewBindings.findChildViewById(rootView, id);
      if (linearAncAudioBitrate == null) {
        break missingId;
      }

      id = R.id.linearAncFrameInterval;
      ImageView linearAncFrameInterval = ViewBindings.findChildViewById(rootView, id);
      if (linearAncFrameInterval == null) {
        break missingId;
      }

      id = R.id.linearAncFrameRate;
      ImageView linearAncFrameRate = ViewBindings.findChildViewById(rootView, id);
      if (linearAncFrameRate == null) {
        break missingId;
      }

      id = R.id.linearAncVideoQuality;
      ImageView linearAncVideoQuality = ViewBindings.findChildViewById(rootView, id);
      if (linearAncVideoQuality == null) {
        break missingId;
      }

      id = R.id.linearAudioBitRate;
      LinearLayout linearAudioBitRate = ViewBindings.findChildViewById(rootView, id);
      if (linearAudioBitRate == null) {
        break missingId;
      }

      id = R.id.linearAudioBitrate;
      LinearLayout linearAudioBitrate = ViewBindings.findChildViewById(rootView, id);
      if (linearAudioBitrate == null) {
        break missingId;
      }

      id = R.id.linearBitrate;
      LinearLayout linearBitrate = ViewBindings.findChildViewById(rootView, id);
      if (linearBitrate == null) {
        break missingId;
      }

      id = R.id.linearDown;
      LinearLayout linearDown = ViewBindings.findChildViewById(rootView, id);
      if (linearDown == null) {
        break missingId;
      }

      id = R.id.linearFrameRate;
      LinearLayout linearFrameRate = ViewBindings.findChildViewById(rootView, id);
      if (linearFrameRate == null) {
        break missingId;
      }

      id = R.id.linearVideoBitRate;
      LinearLayout linearVideoBitRate = ViewBindings.findChildViewById(rootView, id);
      if (linearVideoBitRate == null) {
        break missingId;
      }

      id = R.id.linearVideoFrameInterval;
      LinearLayout linearVideoFrameInterval = ViewBindings.findChildViewById(rootView, id);
      if (linearVideoFrameInterval == null) {
        break missingId;
      }

      id = R.id.linearVideoFrameRate;
      LinearLayout linearVideoFrameRate = ViewBindings.findChildViewById(rootView, id);
      if (linearVideoFrameRate == null) {
        break missingId;
      }

      id = R.id.linerAudioBitRateAnchor;
      LinearLayout linerAudioBitRateAnchor = ViewBindings.findChildViewById(rootView, id);
      if (linerAudioBitRateAnchor == null) {
        break missingId;
      }

      id = R.id.linerFrameIntervalAnchor;
      LinearLayout linerFrameIntervalAnchor = ViewBindings.findChildViewById(rootView, id);
      if (linerFrameIntervalAnchor == null) {
        break missingId;
      }

      id = R.id.linerResolutionAnchor;
      LinearLayout linerResolutionAnchor = ViewBindings.findChildViewById(rootView, id);
      if (linerResolutionAnchor == null) {
        break missingId;
      }

      id = R.id.linerVideoBitrateAnchor;
      LinearLayout linerVideoBitrateAnchor = ViewBindings.findChildViewById(rootView, id);
      if (linerVideoBitrateAnchor == null) {
        break missingId;
      }

      id = R.id.linerVideoFrameRateAnchor;
      LinearLayout linerVideoFrameRateAnchor = ViewBindings.findChildViewById(rootView, id);
      if (linerVideoFrameRateAnchor == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so main and the rootView passed to the
      // constructor are the same object.
      RelativeLayout main = (RelativeLayout) rootView;

      // main1 is a separate RelativeLayout inside the root and, unlike main, must be found like
      // any other child.
      id = R.id.main1;
      RelativeLayout main1 = ViewBindings.findChildViewById(rootView, id);
      if (main1 == null) {
        break missingId;
      }

      // The field name pTopbar corresponds to the layout ID p_topbar. A layout rename must be
      // matched here in R.id.p_topbar.
      id = R.id.p_topbar;
      LinearLayout pTopbar = ViewBindings.findChildViewById(rootView, id);
      if (pTopbar == null) {
        break missingId;
      }

      id = R.id.popup;
      LinearLayout popup = ViewBindings.findChildViewById(rootView, id);
      if (popup == null) {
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

      id = R.id.textViewResolution;
      TextView textViewResolution = ViewBindings.findChildViewById(rootView, id);
      if (textViewResolution == null) {
        break missingId;
      }

      id = R.id.textViewVideoAudioBitRate;
      TextView textViewVideoAudioBitRate = ViewBindings.findChildViewById(rootView, id);
      if (textViewVideoAudioBitRate == null) {
        break missingId;
      }

      id = R.id.textViewVideoBitRate;
      TextView textViewVideoBitRate = ViewBindings.findChildViewById(rootView, id);
      if (textViewVideoBitRate == null) {
        break missingId;
      }

      id = R.id.textViewVideoFrameInterval;
      TextView textViewVideoFrameInterval = ViewBindings.findChildViewById(rootView, id);
      if (textViewVideoFrameInterval == null) {
        break missingId;
      }

      id = R.id.textViewVideoFrameRate;
      TextView textViewVideoFrameRate = ViewBindings.findChildViewById(rootView, id);
      if (textViewVideoFrameRate == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, so every argument is non-null here.
      // rootView is cast again for the root slot, and main carries the same object.
      return new ActivityScreenRecorderBinding((RelativeLayout) rootView, back, btnRFloatingDisplay,
          btnRecordingAudio, imgAudioBitRateDown, imgBitrateDown, imgFileDown,
          imgFrameEIntervalDown, imgRService, imgVideoFrameRateDown, linearAnc,
          linearAncAudioBitrate, linearAncFrameInterval, linearAncFrameRate, linearAncVideoQuality,
          linearAudioBitRate, linearAudioBitrate, linearBitrate, linearDown, linearFrameRate,
          linearVideoBitRate, linearVideoFrameInterval, linearVideoFrameRate,
          linerAudioBitRateAnchor, linerFrameIntervalAnchor, linerResolutionAnchor,
          linerVideoBitrateAnchor, linerVideoFrameRateAnchor, main, main1, pTopbar, popup, s1, s2,
          s3, textViewResolution, textViewVideoAudioBitRate, textViewVideoBitRate,
          textViewVideoFrameInterval, textViewVideoFrameRate);
    }
    // Converts the numeric ID left in id into its full resource name, of the form
    // package:id/entry, for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // For a missing back view the message ends with the resource name of R.id.back. The exception
    // is unchecked, so callers of bind and inflate are not forced to handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the audio_bitrate layout: a LinearLayout root holding a popup container and five text
 * views. After inflate builds the tree, bind checks the six children in a fixed order. All six are
 * required. The first one not found ends bind with a NullPointerException naming its resource;
 * otherwise the private constructor stores them in final fields.
 */
package com.gartelio.screenshotcapture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartelio.screenshotcapture.R;

public final class AudioBitrateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id lookup rather than taken from the root, so it is a different view from the one
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout linearAudioBitRatePopup;

  @NonNull
  public final TextView textView160;

  @NonNull
  public final TextView textView240;

  @NonNull
  public final TextView textView320;

  @NonNull
  public final TextView textView400;

  @NonNull
  public final TextView textView480;

  private AudioBitrateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearAudioBitRatePopup, @NonNull TextView textView160,
      @NonNull TextView textView240, @NonNull TextView textView320, @NonNull TextView textView400,
      @NonNull TextView textView480) {
    this.rootView = rootView;
    this.linearAudioBitRatePopup = linearAudioBitRatePopup;
    this.textView160 = textView160;
    this.textView240 = textView240;
    this.textView320 = textView320;
    this.textView400 = textView400;
    this.textView480 = textView480;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioBitrateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no parent layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioBitrateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the root is always returned detached. A given parent only
    // contributes layout parameters, and attaching is the addView step below.
    View root = inflater.inflate(R.layout.audio_bitrate, parent, false);
    // Precondition: a null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioBitrateBinding bind(@NonNull View rootView) {
    // The first required child that is missing is reported by its resource id.
    int id;
    // A break from any lookup skips the rest of the block, including the return, and falls through
    // to the exception below.
    missingId: {
      id = R.id.linearAudioBitRatePopup;
      LinearLayout linearAudioBitRatePopup = ViewBindings.findChildViewById(rootView, id);
      if (linearAudioBitRatePopup == null) {
        break missingId;
      }

      id = R.id.textView160;
      TextView textView160 = ViewBindings.findChildViewById(rootView, id);
      if (textView160 == null) {
        break missingId;
      }

      id = R.id.textView240;
      TextView textView240 = ViewBindings.findChildViewById(rootView, id);
      if (textView240 == null) {
        break missingId;
      }

      id = R.id.textView320;
      TextView textView320 = ViewBindings.findChildViewById(rootView, id);
      if (textView320 == null) {
        break missingId;
      }

      id = R.id.textView400;
      TextView textView400 = ViewBindings.findChildViewById(rootView, id);
      if (textView400 == null) {
        break missingId;
      }

      id = R.id.textView480;
      TextView textView480 = ViewBindings.findChildViewById(rootView, id);
      if (textView480 == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the view passed to bind is not a LinearLayout,
      // even though all six children were found.
      return new AudioBitrateBinding((LinearLayout) rootView, linearAudioBitRatePopup, textView160,
          textView240, textView320, textView400, textView480);
    }
    // id holds the first missing child's id. For example, if textView240 and textView480 are both
    // absent, the message names textView240 because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

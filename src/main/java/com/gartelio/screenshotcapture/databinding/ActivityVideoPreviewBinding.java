/*
 * Binds the video preview layout. inflate builds the tree from activity_video_preview, and bind
 * resolves its fourteen required children by id in a fixed order. bind wraps the banner view in a
 * nested ShimmerSmallAllBannerLayoutBinding, then the private constructor stores everything in
 * final fields. Callers reach the views through the public fields and put getRoot on screen. The
 * first missing child ends the lookups and raises a NullPointerException naming its resource.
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
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartelio.screenshotcapture.R;

public final class ActivityVideoPreviewBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view given to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView imageViewPlayPause;

  @NonNull
  public final ImageView imageViewPrev;

  @NonNull
  public final ImageView imgNext;

  /**
   * A nested binding, not a view; the banner's children are accessed through its fields.
   */
  @NonNull
  public final ShimmerSmallAllBannerLayoutBinding mainbanner;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView textViewVideoCurrentDuration;

  @NonNull
  public final TextView textViewVideoTotalDuration;

  @NonNull
  public final LinearLayout topbar;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final SeekBar videoDurationSeekbar;

  @NonNull
  public final VideoView videoViewScreenRecorder;

  private ActivityVideoPreviewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout bottom, @NonNull ImageView delete, @NonNull ImageView imageViewPlayPause,
      @NonNull ImageView imageViewPrev, @NonNull ImageView imgNext,
      @NonNull ShimmerSmallAllBannerLayoutBinding mainbanner, @NonNull ImageView share,
      @NonNull TextView textViewVideoCurrentDuration, @NonNull TextView textViewVideoTotalDuration,
      @NonNull LinearLayout topbar, @NonNull TextView tvCount, @NonNull SeekBar videoDurationSeekbar,
      @NonNull VideoView videoViewScreenRecorder) {
    this.rootView = rootView;
    this.back = back;
    this.bottom = bottom;
    this.delete = delete;
    this.imageViewPlayPause = imageViewPlayPause;
    this.imageViewPrev = imageViewPrev;
    this.imgNext = imgNext;
    this.mainbanner = mainbanner;
    this.share = share;
    this.textViewVideoCurrentDuration = textViewVideoCurrentDuration;
    this.textViewVideoTotalDuration = textViewVideoTotalDuration;
    this.topbar = topbar;
    this.tvCount = tvCount;
    this.videoDurationSeekbar = videoDurationSeekbar;
    this.videoViewScreenRecorder = videoViewScreenRecorder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root gets no parent layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. The parent only supplies layout parameters, and attaching is
    // left to the addView step so both paths give bind the same detached-or-added tree.
    View root = inflater.inflate(R.layout.activity_video_preview, parent, false);
    // Precondition: attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPreviewBinding bind(@NonNull View rootView) {
    // The first required child that is missing is reported by its resource id.
    int id;
    // Every failed lookup breaks out of this labeled block, skipping later lookups and the return.
    // The error code after the block is reached only that way.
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

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.imageViewPlayPause;
      ImageView imageViewPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPlayPause == null) {
        break missingId;
      }

      id = R.id.imageViewPrev;
      ImageView imageViewPrev = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPrev == null) {
        break missingId;
      }

      id = R.id.imgNext;
      ImageView imgNext = ViewBindings.findChildViewById(rootView, id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.mainbanner;
      // Looked up as a plain View, since only the nested binding needs its concrete type.
      View mainbanner = ViewBindings.findChildViewById(rootView, id);
      if (mainbanner == null) {
        break missingId;
      }
      // The nested bind runs before share and the later children are checked. An exception it
      // throws propagates as is, without going through the missingId exit.
      ShimmerSmallAllBannerLayoutBinding binding_mainbanner = ShimmerSmallAllBannerLayoutBinding.bind(mainbanner);

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.textViewVideoCurrentDuration;
      TextView textViewVideoCurrentDuration = ViewBindings.findChildViewById(rootView, id);
      if (textViewVideoCurrentDuration == null) {
        break missingId;
      }

      id = R.id.textViewVideoTotalDuration;
      TextView textViewVideoTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (textViewVideoTotalDuration == null) {
        break missingId;
      }

      id = R.id.topbar;
      LinearLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.videoDurationSeekbar;
      SeekBar videoDurationSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (videoDurationSeekbar == null) {
        break missingId;
      }

      id = R.id.videoViewScreenRecorder;
      VideoView videoViewScreenRecorder = ViewBindings.findChildViewById(rootView, id);
      if (videoViewScreenRecorder == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for a non-RelativeLayout root, even after all
      // fourteen lookups succeed.
      return new ActivityVideoPreviewBinding((RelativeLayout) rootView, back, bottom, delete,
          imageViewPlayPause, imageViewPrev, imgNext, binding_mainbanner, share,
          textViewVideoCurrentDuration, textViewVideoTotalDuration, topbar, tvCount,
          videoDurationSeekbar, videoViewScreenRecorder);
    }
    // id is left at the first lookup that failed. For example, if tvCount and
    // videoViewScreenRecorder are both absent, tvCount is checked first, so its name appears in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

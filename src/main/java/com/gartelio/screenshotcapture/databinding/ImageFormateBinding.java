/*
 * Binds the image_formate layout to typed references: a LinearLayout container and three
 * TextViews. inflate creates the view tree from the layout and sends its root to bind. bind, also
 * usable on an already inflated root, resolves each child by ID in a set order. It returns a
 * binding only when all four exist, and otherwise throws a NullPointerException naming the first
 * missing one.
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

public final class ImageFormateBinding implements ViewBinding {
  /**
   * Exposed by getRoot. bind stores the view it searched here after casting it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayoutImageFormatePopup;

  @NonNull
  public final TextView textViewJPEG;

  @NonNull
  public final TextView textViewPNG;

  @NonNull
  public final TextView textViewWEBP;

  private ImageFormateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayoutImageFormatePopup, @NonNull TextView textViewJPEG,
      @NonNull TextView textViewPNG, @NonNull TextView textViewWEBP) {
    this.rootView = rootView;
    this.linearLayoutImageFormatePopup = linearLayoutImageFormatePopup;
    this.textViewJPEG = textViewJPEG;
    this.textViewPNG = textViewPNG;
    this.textViewWEBP = textViewWEBP;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageFormateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageFormateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded. Passing false makes the inflater return the layout's own
    // root, which bind then searches and casts.
    View root = inflater.inflate(R.layout.image_formate, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent; with a null parent this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageFormateBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the ID that returned null.
    int id;
    // A failed lookup leaves the block at once. Later lookups do not run, so if textViewJPEG and
    // textViewWEBP are both absent, only textViewJPEG is named.
    missingId: {
      id = R.id.linearLayoutImageFormatePopup;
      LinearLayout linearLayoutImageFormatePopup = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutImageFormatePopup == null) {
        break missingId;
      }

      id = R.id.textViewJPEG;
      TextView textViewJPEG = ViewBindings.findChildViewById(rootView, id);
      if (textViewJPEG == null) {
        break missingId;
      }

      id = R.id.textViewPNG;
      TextView textViewPNG = ViewBindings.findChildViewById(rootView, id);
      if (textViewPNG == null) {
        break missingId;
      }

      id = R.id.textViewWEBP;
      TextView textViewWEBP = ViewBindings.findChildViewById(rootView, id);
      if (textViewWEBP == null) {
        break missingId;
      }

      // A root element of a type other than LinearLayout fails here with ClassCastException, not
      // with the missing-view error.
      return new ImageFormateBinding((LinearLayout) rootView, linearLayoutImageFormatePopup,
          textViewJPEG, textViewPNG, textViewWEBP);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric ID back into its full resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

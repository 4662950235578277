/*
 * Binds the small native ad container: a ConstraintLayout root holding two layouts, a shimmer
 * placeholder and a nested native ad view. bind resolves the children in order and hands the
 * nested view to NativeAdmobSmallBinding.bind, so its twelve children are checked and bound too;
 * the result is stored as a binding, not a view. A missing id at either level ends in an
 * exception, raised by whichever bind found it.
 */
package com.gartelio.screenshotcapture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.gartelio.screenshotcapture.R;

public final class MainSmallNativeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RelativeLayout constraintAds;

    /**
     * Same object as rootView, exposed under its own field name.
     */
    @NonNull
    public final ConstraintLayout mainBigNative;

    @NonNull
    public final FrameLayout nativeAdLayout;

    /**
     * Holds the nested binding rather than the view; the nested root is reached through
     * nativeView1.getRoot().
     */
    @NonNull
    public final NativeAdmobSmallBinding nativeView1;

    @NonNull
    public final ShimmerFrameLayout shimmerEffect;

    private MainSmallNativeBinding(@NonNull ConstraintLayout rootView,
            @NonNull RelativeLayout constraintAds, @NonNull ConstraintLayout mainBigNative,
            @NonNull FrameLayout nativeAdLayout, @NonNull NativeAdmobSmallBinding nativeView1,
            @NonNull ShimmerFrameLayout shimmerEffect) {
        this.rootView = rootView;
        this.constraintAds = constraintAds;
        this.mainBigNative = mainBigNative;
        this.nativeAdLayout = nativeAdLayout;
        this.nativeView1 = nativeView1;
        this.shimmerEffect = shimmerEffect;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainSmallNativeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainSmallNativeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.main_small_native, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainSmallNativeBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            id = R.id.constraintAds;
            RelativeLayout constraintAds = ViewBindings.findChildViewById(rootView, id);
            if (constraintAds == null) {
                break missingId;
            }

            // No lookup here: findChildViewById never matches the root, so this field takes the
            // root itself.
            ConstraintLayout mainBigNative = (ConstraintLayout) rootView;

            id = R.id.native_ad_layout;
            FrameLayout nativeAdLayout = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdLayout == null) {
                break missingId;
            }

            id = R.id.nativeView1;
            // Typed as plain View because it is wrapped by the nested binding right after the null
            // check.
            View nativeView1 = ViewBindings.findChildViewById(rootView, id);
            if (nativeView1 == null) {
                break missingId;
            }
            // The nested bind casts this view to NativeAdView and runs its own twelve lookups; if
            // one fails, its exception names that nested id, not nativeView1, and propagates out
            // of this method.
            NativeAdmobSmallBinding binding_nativeView1 = NativeAdmobSmallBinding.bind(nativeView1);

            id = R.id.shimmerEffect;
            ShimmerFrameLayout shimmerEffect = ViewBindings.findChildViewById(rootView, id);
            if (shimmerEffect == null) {
                break missingId;
            }

            return new MainSmallNativeBinding((ConstraintLayout) rootView, constraintAds,
                    mainBigNative, nativeAdLayout, binding_nativeView1, shimmerEffect);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

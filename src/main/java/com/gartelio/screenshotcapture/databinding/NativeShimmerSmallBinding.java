/*
 * Binds the small shimmer placeholder layout, whose root is a ShimmerFrameLayout from the Facebook
 * Shimmer library, to nine child views plus the root itself. inflate builds the tree from
 * R.layout.native_shimmer_small and passes it to bind. bind resolves the nine ids in order and
 * throws naming the first one missing. The root then fills two roles: it is kept as rootView for
 * getRoot and again as the public shimmerEffect field, so both refer to one object.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.gartelio.screenshotcapture.R;

public final class NativeShimmerSmallBinding implements ViewBinding {
    @NonNull
    private final ShimmerFrameLayout rootView;

    @NonNull
    public final TextView adAttribution;

    @NonNull
    public final CardView btnCard;

    @NonNull
    public final LinearLayout buttonLl;

    @NonNull
    public final RelativeLayout fbBackground;

    @NonNull
    public final TextView nativeAdBody;

    @NonNull
    public final AppCompatButton nativeAdCallToAction;

    @NonNull
    public final ImageView nativeAdIcon;

    @NonNull
    public final TextView nativeAdSocialContext;

    @NonNull
    public final TextView nativeAdTitle;

    /**
     * Set from the root cast in bind, never from a lookup; calls on it act on the same view
     * getRoot returns.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerEffect;

    private NativeShimmerSmallBinding(@NonNull ShimmerFrameLayout rootView,
            @NonNull TextView adAttribution, @NonNull CardView btnCard,
            @NonNull LinearLayout buttonLl, @NonNull RelativeLayout fbBackground,
            @NonNull TextView nativeAdBody, @NonNull AppCompatButton nativeAdCallToAction,
            @NonNull ImageView nativeAdIcon, @NonNull TextView nativeAdSocialContext,
            @NonNull TextView nativeAdTitle, @NonNull ShimmerFrameLayout shimmerEffect) {
        this.rootView = rootView;
        this.adAttribution = adAttribution;
        this.btnCard = btnCard;
        this.buttonLl = buttonLl;
        this.fbBackground = fbBackground;
        this.nativeAdBody = nativeAdBody;
        this.nativeAdCallToAction = nativeAdCallToAction;
        this.nativeAdIcon = nativeAdIcon;
        this.nativeAdSocialContext = nativeAdSocialContext;
        this.nativeAdTitle = nativeAdTitle;
        this.shimmerEffect = shimmerEffect;
    }

    @Override
    @NonNull
    public ShimmerFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NativeShimmerSmallBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached tree; nothing is added to any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NativeShimmerSmallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout root, the view that bind casts to
        // ShimmerFrameLayout twice below.
        View root = inflater.inflate(R.layout.native_shimmer_small, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NativeShimmerSmallBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Nine lookups share this block in the order the fields are declared; a null at any step
        // breaks to the throw with id still naming that step's view, so with only native_ad_title
        // absent the first eight succeed and the message names native_ad_title.
        missingId: {
            id = R.id.ad_attribution;
            TextView adAttribution = ViewBindings.findChildViewById(rootView, id);
            if (adAttribution == null) {
                break missingId;
            }

            id = R.id.btn_card;
            CardView btnCard = ViewBindings.findChildViewById(rootView, id);
            if (btnCard == null) {
                break missingId;
            }

            id = R.id.button_ll;
            LinearLayout buttonLl = ViewBindings.findChildViewById(rootView, id);
            if (buttonLl == null) {
                break missingId;
            }

            id = R.id.fb_background;
            RelativeLayout fbBackground = ViewBindings.findChildViewById(rootView, id);
            if (fbBackground == null) {
                break missingId;
            }

            id = R.id.native_ad_body;
            TextView nativeAdBody = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdBody == null) {
                break missingId;
            }

            id = R.id.native_ad_call_to_action;
            // The AppCompatButton type comes from this variable through the generic lookup, so a
            // view with this id of another class would fail with a ClassCastException, not the
            // missing-view exception.
            AppCompatButton nativeAdCallToAction = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdCallToAction == null) {
                break missingId;
            }

            id = R.id.native_ad_icon;
            ImageView nativeAdIcon = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdIcon == null) {
                break missingId;
            }

            id = R.id.native_ad_social_context;
            TextView nativeAdSocialContext = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdSocialContext == null) {
                break missingId;
            }

            id = R.id.native_ad_title;
            TextView nativeAdTitle = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdTitle == null) {
                break missingId;
            }

            // findChildViewById does not match the root, so the shimmer view is taken by casting
            // rootView instead of by id; a root of another type fails here.
            ShimmerFrameLayout shimmerEffect = (ShimmerFrameLayout) rootView;

            // Passes the same root object twice, once as rootView and once as shimmerEffect.
            return new NativeShimmerSmallBinding((ShimmerFrameLayout) rootView, adAttribution,
                    btnCard, buttonLl, fbBackground, nativeAdBody, nativeAdCallToAction,
                    nativeAdIcon, nativeAdSocialContext, nativeAdTitle, shimmerEffect);
        }
        // getResourceName turns the failing int id back into its full resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

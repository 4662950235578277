/*
 * Binds the views of the item_video layout to typed fields, using the same six child ids and types
 * as ItemBinding, so the layout must declare all of them. The inflate overloads create the tree
 * from R.layout.item_video and pass its root to bind. bind resolves each id in turn, throws as
 * soon as one is absent, and otherwise builds the instance through the private constructor. All
 * fields are final and set once, only after every lookup has succeeded.
 */
package com.gartelio.screenshotcapture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.gartelio.screenshotcapture.R;

public final class ItemVideoBinding implements ViewBinding {
    /**
     * Outermost view returned by getRoot; it is the very view passed to bind, cast to
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout border;

    @NonNull
    public final ImageView delete;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final RoundedImageView imageViewViewAdapter;

    @NonNull
    public final RelativeLayout relPlay;

    @NonNull
    public final ImageView share;

    private ItemVideoBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout border,
            @NonNull ImageView delete, @NonNull ImageView icon,
            @NonNull RoundedImageView imageViewViewAdapter, @NonNull RelativeLayout relPlay,
            @NonNull ImageView share) {
        this.rootView = rootView;
        this.border = border;
        this.delete = delete;
        this.icon = icon;
        this.imageViewViewAdapter = imageViewViewAdapter;
        this.relPlay = relPlay;
        this.share = share;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload with no parent and no attaching; the caller must add getRoot to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false so the inflater returns the layout root itself rather
        // than the parent; the optional addView below then attaches it.
        View root = inflater.inflate(R.layout.item_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVideoBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // findChildViewById skips rootView itself and searches only below it, so none of these six
        // ids may sit on the root.
        missingId: {
            id = R.id.border;
            RelativeLayout border = ViewBindings.findChildViewById(rootView, id);
            if (border == null) {
                break missingId;
            }

            id = R.id.delete;
            ImageView delete = ViewBindings.findChildViewById(rootView, id);
            if (delete == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.imageView_view_adapter;
            RoundedImageView imageViewViewAdapter = ViewBindings.findChildViewById(rootView, id);
            if (imageViewViewAdapter == null) {
                break missingId;
            }

            id = R.id.rel_play;
            RelativeLayout relPlay = ViewBindings.findChildViewById(rootView, id);
            if (relPlay == null) {
                break missingId;
            }

            id = R.id.share;
            ImageView share = ViewBindings.findChildViewById(rootView, id);
            if (share == null) {
                break missingId;
            }

            return new ItemVideoBinding((RelativeLayout) rootView, border, delete, icon,
                    imageViewViewAdapter, relPlay, share);
        }
        // Reached only by a break; id still holds the lookup that failed, and getResourceName
        // turns it into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

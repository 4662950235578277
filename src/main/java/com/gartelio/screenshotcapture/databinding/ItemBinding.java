/*
 * Binds the six required child views of the item layout to typed fields, so callers reach them
 * without repeated lookups. Both inflate overloads build the view tree from R.layout.item and hand
 * its root to bind, which looks each child up by id in a fixed order. The first absent child stops
 * the lookups and raises an exception naming it; otherwise the children and the root are wrapped
 * in a new instance. The constructor is private and is called only from bind after every lookup
 * succeeds, so each instance holds all seven views in final fields.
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

public final class ItemBinding implements ViewBinding {
    /**
     * Outermost view, reached through getRoot; bind casts the view it receives to RelativeLayout,
     * so a root of any other type fails with a ClassCastException.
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

    private ItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout border,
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
    public static ItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflater creates no layout params for the root, so the root's layout
        // attributes from the file are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches here; a given parent only supplies layout params. Attaching
        // happens in the next step, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Each failed lookup breaks out to the throw below; with border present and delete absent,
        // id holds R.id.delete at the break and icon onward are never looked up.
        missingId: {
            id = R.id.border;
            // findChildViewById searches below rootView but never matches rootView itself, so each
            // id here must sit on a descendant.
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

            return new ItemBinding((RelativeLayout) rootView, border, delete, icon,
                    imageViewViewAdapter, relPlay, share);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

// Stand-in for com.yalantis.ucrop.UCropFragment (the uCrop library is not served here): a fragment
// showing the request's source image in the cropper stand-in's view.
package com.yalantis.ucrop;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.theartofdev.edmodo.cropper.CropImageView;

public class UCropFragment extends Fragment {

    public static UCropFragment newInstance(Bundle args) {
        UCropFragment fragment = new UCropFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CropImageView cropView = new CropImageView(inflater.getContext());
        Uri source = requireArguments().getParcelable(UCrop.EXTRA_INPUT_URI);
        cropView.setImageUriAsync(source);
        return cropView;
    }
}

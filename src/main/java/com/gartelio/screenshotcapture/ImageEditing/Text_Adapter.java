package com.gartelio.screenshotcapture.ImageEditing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.gartelio.screenshotcapture.Util.HelperResizer;
import com.gartelio.screenshotcapture.databinding.TextItemBinding;

import java.util.ArrayList;

/**
 * Fills the font grid of TextOnImageActivity2: item i is the file name of a font under
 * assets/fonts, shown as a text_item whose text is drawn in that font.
 */
public class Text_Adapter extends BaseAdapter {
    Context mContext;
    ArrayList<String> fonts;

    public Text_Adapter(Context mContext, ArrayList<String> fonts) {
        this.mContext = mContext;
        this.fonts = fonts;
    }

    @Override
    public int getCount() {
        return fonts.size();
    }

    @Override
    public Object getItem(int i) {
        return fonts.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        TextItemBinding binding = convertView == null
                ? TextItemBinding.inflate(LayoutInflater.from(mContext), parent, false)
                : TextItemBinding.bind(convertView);
        binding.t.setTypeface(HelperResizer.getTypeface(mContext, "fonts/" + fonts.get(i)));
        return binding.getRoot();
    }
}

package com.gartelio.screenshotcapture.ImageEditing;

import android.view.View;

/**
 * The record ScreenshotEditActivity keeps for each sticker on the image: its view, the three
 * numbers the editor starts it with, its colour and what kind of sticker it is ("art" or "text").
 */
public class RotationColor {
    View view;
    int value1, value2, value3;
    int color;
    String thing;

    public RotationColor(View view, int value1, int value2, int value3, int color, String thing) {
        this.view = view;
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.color = color;
        this.thing = thing;
    }

    public String getThing() {
        return thing;
    }

    public void setColor(int color) {
        this.color = color;
    }
}

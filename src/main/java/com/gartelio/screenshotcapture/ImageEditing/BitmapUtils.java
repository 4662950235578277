/*
 * Blurs a bitmap's colour channels with a stack blur, whose cost per pixel does not grow with the
 * radius. blurify runs a row pass that writes each channel into its own int array. A column pass
 * then reads those arrays and writes the blurred colour back into the pixel array, keeping the
 * original alpha. Both passes share one ring of radius*2+1 entries, one division lookup table and
 * one vmin array, and each pass refills what it reads before reading it.
 */
package com.gartelio.screenshotcapture.ImageEditing;

import android.graphics.Bitmap;

import java.lang.reflect.Array;

public class BitmapUtils {

    // Stack blur: a horizontal pass into separate channel arrays, then a vertical pass back into the pixels.
    public static Bitmap blurify(Bitmap bitmap, int radius) {
        // Working on a mutable copy leaves the caller's bitmap unchanged. A radius below 1 returns
        // null instead of a copy.
        Bitmap copy = bitmap.copy(bitmap.getConfig(), true);
        if (radius < 1) {
            return null;
        }
        int width = copy.getWidth();
        int height = copy.getHeight();
        int size = width * height;
        int[] pixels = new int[size];
        copy.getPixels(pixels, 0, width, 0, 0, width, height);
        int widthMax = width - 1;
        int heightMax = height - 1;
        // div is the window width. divSum, (radius+1)^2, equals the sum of the triangular weights:
        // radius 2 gives weights 1,2,3,2,1, which sum to 9.
        int div = radius + radius + 1;
        int[] red = new int[size];
        int[] green = new int[size];
        int[] blue = new int[size];
        int[] vmin = new int[Math.max(width, height)];
        int half = (div + 1) >> 1;
        int divSum = half * half;
        int dvLength = divSum * 256;
        int[] dv = new int[dvLength];
        // The table replaces a division per channel per pixel. The largest weighted sum is
        // 255*divSum, which stays below dvLength, so dv[sum] is the average: radius 2 has a
        // largest sum of 2295, below 2304.
        for (int index = 0; index < dvLength; index++) {
            dv[index] = index / divSum;
        }
        // Ring buffer of shape [div][3] holding the RGB of each pixel currently in the window.
        // stackPointer marks the centre entry.
        int[][] stack = (int[][]) Array.newInstance(int.class, div, 3);
        int r1 = radius + 1;
        int yi = 0;
        int yw = 0;
        for (int y = 0; y < height; y++) {
            int rSum = 0;
            int gSum = 0;
            int bSum = 0;
            int rOutSum = 0;
            int gOutSum = 0;
            int bOutSum = 0;
            int rInSum = 0;
            int gInSum = 0;
            int bInSum = 0;
            // Fills the window for x = 0. Offsets outside the row are clamped, so the edge pixel
            // repeats. The weight is radius+1 minus the distance; outSum collects the left half
            // plus the centre, inSum the right half.
            for (int offset = -radius; offset <= radius; offset++) {
                int pixel = pixels[yi + Math.min(widthMax, Math.max(offset, 0))];
                int[] entry = stack[offset + radius];
                entry[0] = (pixel & 0xff0000) >> 16;
                entry[1] = (pixel & 0xff00) >> 8;
                entry[2] = pixel & 0xff;
                int weight = r1 - Math.abs(offset);
                rSum += entry[0] * weight;
                gSum += entry[1] * weight;
                bSum += entry[2] * weight;
                if (offset > 0) {
                    rInSum += entry[0];
                    gInSum += entry[1];
                    bInSum += entry[2];
                } else {
                    rOutSum += entry[0];
                    gOutSum += entry[1];
                    bOutSum += entry[2];
                }
            }
            int stackPointer = radius;
            for (int x = 0; x < width; x++) {
                red[yi] = dv[rSum];
                green[yi] = dv[gSum];
                blue[yi] = dv[bSum];
                // Subtracting outSum removes one weight unit from every left-side entry. The
                // oldest entry, at pointer minus radius, then leaves outSum and is overwritten by
                // the pixel entering at x+radius+1, clamped to the last column. That pixel joins
                // inSum, and inSum is added to the sum.
                rSum -= rOutSum;
                gSum -= gOutSum;
                bSum -= bOutSum;
                int[] entry = stack[(stackPointer - radius + div) % div];
                rOutSum -= entry[0];
                gOutSum -= entry[1];
                bOutSum -= entry[2];
                // The entering column depends only on x, so it is computed on the first row and
                // reused for every later row.
                if (y == 0) {
                    vmin[x] = Math.min(x + radius + 1, widthMax);
                }
                int pixel = pixels[yw + vmin[x]];
                entry[0] = (pixel & 0xff0000) >> 16;
                entry[1] = (pixel & 0xff00) >> 8;
                entry[2] = pixel & 0xff;
                rInSum += entry[0];
                gInSum += entry[1];
                bInSum += entry[2];
                rSum += rInSum;
                gSum += gInSum;
                bSum += bInSum;
                stackPointer++;
                stackPointer %= div;
                // After the pointer advances, the new centre entry moves from the incoming half to
                // the outgoing half.
                int[] next = stack[stackPointer % div];
                rOutSum += next[0];
                gOutSum += next[1];
                bOutSum += next[2];
                rInSum -= next[0];
                gInSum -= next[1];
                bInSum -= next[2];
                yi++;
            }
            yw += width;
        }
        for (int x = 0; x < width; x++) {
            int rSum = 0;
            int gSum = 0;
            int bSum = 0;
            int rOutSum = 0;
            int gOutSum = 0;
            int bOutSum = 0;
            int rInSum = 0;
            int gInSum = 0;
            int bInSum = 0;
            // yp walks row offsets starting at -radius. max(0, yp) repeats the top row, and yp
            // stops growing once offset reaches heightMax, which repeats the bottom row when the
            // image is shorter than the radius.
            int yp = -radius * width;
            for (int offset = -radius; offset <= radius; offset++) {
                int index = Math.max(0, yp) + x;
                int[] entry = stack[offset + radius];
                entry[0] = red[index];
                entry[1] = green[index];
                entry[2] = blue[index];
                int weight = r1 - Math.abs(offset);
                rSum += red[index] * weight;
                gSum += green[index] * weight;
                bSum += blue[index] * weight;
                if (offset > 0) {
                    rInSum += entry[0];
                    gInSum += entry[1];
                    bInSum += entry[2];
                } else {
                    rOutSum += entry[0];
                    gOutSum += entry[1];
                    bOutSum += entry[2];
                }
                if (offset < heightMax) {
                    yp += width;
                }
            }
            int stackPointer = radius;
            int index = x;
            for (int y = 0; y < height; y++) {
                // Keep the original alpha, replace the colour channels
                pixels[index] = (pixels[index] & 0xff000000) | (dv[rSum] << 16) | (dv[gSum] << 8) | dv[bSum];
                rSum -= rOutSum;
                gSum -= gOutSum;
                bSum -= bOutSum;
                int[] entry = stack[(stackPointer - radius + div) % div];
                rOutSum -= entry[0];
                gOutSum -= entry[1];
                bOutSum -= entry[2];
                // vmin is reused here, indexed by y. It stores the start offset of the entering
                // row, y+radius+1 clamped to the last row, and is filled during column 0 before
                // any read.
                if (x == 0) {
                    vmin[y] = Math.min(y + r1, heightMax) * width;
                }
                int source = vmin[y] + x;
                entry[0] = red[source];
                entry[1] = green[source];
                entry[2] = blue[source];
                rInSum += entry[0];
                gInSum += entry[1];
                bInSum += entry[2];
                rSum += rInSum;
                gSum += gInSum;
                bSum += bInSum;
                stackPointer++;
                stackPointer %= div;
                int[] next = stack[stackPointer];
                rOutSum += next[0];
                gOutSum += next[1];
                bOutSum += next[2];
                rInSum -= next[0];
                gInSum -= next[1];
                bInSum -= next[2];
                index += width;
            }
        }
        // Writes the blurred pixels into the copy that is returned.
        copy.setPixels(pixels, 0, width, 0, 0, width, height);
        return copy;
    }
}

/*
 * Lists every generated view-binding source in the databinding folder, loads each class by its
 * file name, and calls its static inflate(LayoutInflater) with an inflater themed by the app
 * theme. Any binding whose inflate throws, or whose root is null, fails the test under that file's
 * name.
 */
package com.gartelio.screenshotcapture;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.ContextThemeWrapper;

import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/**
 * Every binding class inflates its layout: a layout that loses an id or a view type fails here.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_ScreenshotCapture));
        String[] files = new File("src/main/java/com/gartelio/screenshotcapture/databinding").list();
        // The count guards against the relative path resolving to the wrong directory, which would
        // pass trivially with few files. A missing folder makes list() return null and fails here
        // too.
        assertTrue(files.length > 40);
        for (String file : files) {
            Class<?> binding = Class.forName("com.gartelio.screenshotcapture.databinding." + file.replace(".java", ""));
            try {
                ViewBinding inflated = (ViewBinding) binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                assertNotNull(file, inflated.getRoot());
            } catch (java.lang.reflect.InvocationTargetException e) {
                // Reflection wraps the inflate failure; rethrowing its cause labelled with the
                // file names the broken layout.
                throw new AssertionError(file, e.getCause());
            }
        }
    }
}

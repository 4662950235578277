/*
 * Creates files in the public Pictures folder the browser scans, opens MyCreationActivity, and
 * waits for its lists, which load off the main thread. It then taps rows, confirms delete dialogs,
 * and builds DisplayScreenShot and VideoPreviewActivity from the intents those taps started.
 * MyCreationActivity.screen_ss and screen_RC are static lists of paths in row order. The tests
 * index them to learn which file a row stands for, so they are read only after loading and before
 * a delete shrinks them.
 */
package com.gartelio.screenshotcapture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

/** The saved-files browser: both tabs, their adapters, DisplayScreenShot and VideoPreviewActivity. */
@RunWith(RobolectricTestRunner.class)
public class MyCreationTest {

    @Test
    public void screenshotsListDeleteAndOpenAtTheTappedRow() throws Exception {
        File[] files = makeFiles("Screenshot", ".png", 4);
        MyCreationActivity activity = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView_fragment);
        // Both conditions must hold: the adapter is set, and all four rows are laid out as
        // children.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == 4);
        // Compared as sets, since the test does not fix the order the reader lists files in.
        assertEquals(paths(files), new HashSet<>(MyCreationActivity.screen_ss));

        // Read before the delete, which removes this entry from the list.
        String gone = MyCreationActivity.screen_ss.get(2);
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.delete).performClick();
        // The row's delete only opens a dialog; the file goes once its confirm button is tapped.
        ShadowDialog.getLatestDialog().findViewById(R.id.imageViewDelete).performClick();
        waitFor(() -> list.getChildCount() == 3);
        assertFalse(new File(gone).exists());

        // Row 1 of the three remaining rows.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = next(activity);
        assertEquals(DisplayScreenShot.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("position", -1));
        DisplayScreenShot display = Robolectric.buildActivity(DisplayScreenShot.class, intent).setup().get();
        ViewPager pager = display.findViewById(R.id.viewpager);
        TextView count = display.findViewById(R.id.tv_count);
        assertEquals(1, pager.getCurrentItem());
        // Position 1 shows as "2/3": the count is one-based over the remaining three.
        assertEquals("2/3", count.getText().toString());
        // The right arrow moves to the next page and updates the count.
        display.findViewById(R.id.right).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertEquals("3/3", count.getText().toString());
    }

    @Test
    public void recordingsListOpensThePreviewWhichStepsAndDeletes() throws Exception {
        File[] files = makeFiles("ScreenRecording", ".mp4", 3);
        MyCreationActivity activity = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        activity.findViewById(R.id.tabRecording).performClick();
        // Lets the tab switch run before the list is read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recyclerView_fragment);
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == 3);
        assertEquals(paths(files), new HashSet<>(MyCreationActivity.screen_RC));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = next(activity);
        assertEquals(VideoPreviewActivity.class.getName(), intent.getComponent().getClassName());
        // The preview receives the path of the tapped row, not its position.
        assertEquals(MyCreationActivity.screen_RC.get(1), intent.getStringExtra("videopath"));

        VideoPreviewActivity preview = Robolectric.buildActivity(VideoPreviewActivity.class, intent).setup().get();
        TextView count = preview.findViewById(R.id.tv_count);
        assertEquals("2/3", count.getText().toString());
        preview.findViewById(R.id.imgNext).performClick();
        assertEquals("3/3", count.getText().toString());
        preview.findViewById(R.id.imageViewPrev).performClick();
        // Two steps back from "3/3" reach the first item.
        preview.findViewById(R.id.imageViewPrev).performClick();
        assertEquals("1/3", count.getText().toString());
        // At the first item, the label beside the previous button, child 1 of its parent, is
        // hidden.
        assertFalse(((ViewGroup) preview.findViewById(R.id.imageViewPrev).getParent()).getChildAt(1).isShown()); // its label

        String gone = MyCreationActivity.screen_RC.get(0);
        preview.findViewById(R.id.delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.imageViewDelete).performClick();
        assertFalse(new File(gone).exists());
        // Deleting the first of three leaves the view on the first of two.
        assertEquals("1/2", count.getText().toString());
    }

    // Files in the folder the readers scan, Pictures/<app_name>/<folder>.
    private static File[] makeFiles(String folder, String ext, int n) throws Exception {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "ScreenshotCapture/" + folder);
        // mkdirs returns false when the folder already exists, so an existing directory is
        // accepted.
        assertTrue(dir.mkdirs() || dir.isDirectory());
        File[] files = new File[n];
        for (int i = 0; i < n; i++) {
            files[i] = new File(dir, "file" + i + ext);
            try (FileOutputStream out = new FileOutputStream(files[i])) {
                // Each file holds a single byte, its index.
                out.write(i);
            }
        }
        return files;
    }

    private static Set<String> paths(File[] files) {
        return Arrays.stream(files).map(File::getAbsolutePath).collect(Collectors.toSet());
    }

    // The readers list on a thread of their own, then hand over on the main looper.
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 200 rounds. Each sleeps 10 ms of real time for the background thread, then
        // advances the looper 20 ms to run what it handed over. That caps the wait near 2 s of
        // real time before the final assertion fails.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(done.getAsBoolean());
    }

    // The tap goes through the ad layer, whose load fails once the main looper runs.
    private static Intent next(Activity activity) throws InterruptedException {
        // peek leaves the intent in the queue; get then consumes it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }
}

/*
 * Drives the screenshot editor end to end under Robolectric: each test opens
 * ScreenshotEditActivity on the PNG written in setUp, taps a tool button, builds that tool from
 * the intent the editor started for result, works it and hands its result back. The fields editor,
 * img, stickers and toolIntent are shared state: open and startedTool fill them in and later
 * helpers read them, so open must run before any tool step and startedTool before returnFrom. tap,
 * drag and waitFor drain the main looper so that posted work, guarded clicks and image loads
 * settle before anything is asserted.
 */
package com.gartelio.screenshotcapture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.gartelio.screenshotcapture.ImageEditing.ImageBlurActivity;
import com.gartelio.screenshotcapture.ImageEditing.ImageDrawActivity;
import com.gartelio.screenshotcapture.ImageEditing.StickerOnImageActivity;
import com.gartelio.screenshotcapture.ImageEditing.TextOnImageActivity2;
import com.gartelio.screenshotcapture.Util.ReadExternalStorage;
import com.gartelio.screenshotcapture.Util.ScreenShotUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Each tool is started by the editor's button, built from the started intent, used, and its result
 * fed back. Offline, every ad fails at once and the tools open straight away.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenshotEditActivityTest {
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * The green 300×600 PNG in the cache dir that every test edits.
     */
    File shot;
    Intent fromScreenshotScreen;
    ScreenshotEditActivity editor;
    ImageView img;
    ViewGroup stickers;
    /**
     * Intent of the tool last built by startedTool; returnFrom passes it back to the editor as the
     * request whose result is arriving.
     */
    Intent toolIntent;

    @Before
    public void setUp() throws Exception {
        // Set before any activity is built, so every screen started afterwards sees no network.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // 300×600 gives the 1:2 shape the first test checks against the editor's layout; solid
        // green lets pixel checks tell untouched areas from red edits.
        Bitmap bitmap = Bitmap.createBitmap(300, 600, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        shot = new File(app.getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The extra key is spelled exactly as the editor reads it; open() passes this intent
        // straight in.
        fromScreenshotScreen = new Intent(app, ScreenshotEditActivity.class).putExtra("scrrenshotimagepath", shot.getPath());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void opensFromScreenshotScreenAndSavesImageWithStickers() throws Exception {
        // The preview screen is built after this static is set; after saving, the same static
        // holds the new file's path, which the test reads back.
        ScreenShotUtil.finapathofscrrenshot = shot.getPath();
        ActivityController<ScreenShotActivity> preview = Robolectric.buildActivity(ScreenShotActivity.class).setup();
        tap(preview.get().findViewById(R.id.linearEditPreview));
        // The intent the preview's edit button started is replayed into open(), so the editor gets
        // exactly the extras the preview sent.
        open(shadowOf(preview.get()).getNextStartedActivity());
        View main = editor.findViewById(R.id.main), mainLay = editor.findViewById(R.id.mainLay);
        // The 1:2 screenshot fills the height and half that width.
        assertEquals(main.getHeight(), mainLay.getHeight());
        // Example: if main is 1000 high, mainLay is 1000 by 500, matching the 300×600 source.
        assertEquals(main.getHeight() / 2, mainLay.getWidth());

        // Adds the strip's first sticker, whose red centre the saved file must show.
        tapStrip(0);
        ScreenShotUtil.imageformatetext = "PNG"; // as MainActivity sets them from its settings
        ScreenShotUtil.imagequailty = 100;
        editor.findViewById(R.id.img_save_image).performClick();
        // Saving finishes the editor; waitFor idles the looper until that has happened.
        waitFor(editor::isFinishing);
        File saved = new File(ScreenShotUtil.finapathofscrrenshot);
        // The file lands in the app's Screenshot folder, not next to the source shot.
        assertEquals(new File(ReadExternalStorage.createFolder(app.getString(R.string.app_name) + "/Screenshot")), saved.getParentFile());
        Bitmap file = BitmapFactory.decodeFile(saved.getPath());
        // The saved bitmap has mainLay's size, not the 300×600 source size, so the laid-out view
        // is what gets written.
        assertEquals(mainLay.getWidth(), file.getWidth());
        assertEquals(mainLay.getHeight(), file.getHeight());
        // A corner pixel stays green because the sticker covers only the middle.
        assertEquals(Color.GREEN, file.getPixel(1, 1));
        assertTrue(isRed(file.getPixel(file.getWidth() / 2, file.getHeight() / 2))); // the circle sticker

        // Pausing and resuming makes the preview show the image again; waitFor polls until the
        // shown bitmap's centre turns red, since the load may pass through an empty drawable
        // first.
        preview.pause().resume();
        ImageView shown = preview.get().findViewById(R.id.imageViewEditPreview);
        waitFor(() -> isRed(centre(shown)));
    }

    @Test
    public void artStickersFromPickerAndStripMoveResizeRotateAndClose() throws Exception {
        open(fromScreenshotScreen);
        tap(editor.findViewById(R.id.sticker));
        StickerOnImageActivity picker = startedTool(StickerOnImageActivity.class);
        RecyclerView arts = picker.findViewById(R.id.art_list);
        assertEquals(4, arts.getAdapter().getItemCount());
        tap(arts.getChildAt(0));
        // The picker finished on the tap; its result adds exactly one sticker view to the editor's
        // layer.
        returnFrom(picker);
        assertEquals(1, stickers.getChildCount());
        ImageView art = stickers.getChildAt(0).findViewById(R.id.sticker);
        // The sticker's image loads asynchronously, so wait for its drawable.
        waitFor(() -> art.getDrawable() != null);

        // The strip still adds to the editor after the picker has gone.
        tapStrip(1);

        // sticker is the view added from the strip; inner is its own mainLay, whose layout width
        // the resize handle sets.
        View sticker = stickers.getChildAt(1), inner = sticker.findViewById(R.id.mainLay);
        float x = sticker.getX();
        // A 30 px horizontal drag on the border moves the whole sticker by 30 px; the tolerance
        // allows for float positions.
        drag(sticker.findViewById(R.id.border), 100, 100, 130, 100);
        assertEquals(x + 30, sticker.getX(), 0.5f);
        int width = inner.getWidth();
        // A 40 px drag on the resize handle widens inner by twice that: for example, a width of
        // 200 becomes 280.
        drag(sticker.findViewById(R.id.resize), 100, 100, 140, 100);
        assertEquals(width + 80, inner.getLayoutParams().width);
        // A 300 px vertical drag turns the sticker; only that its angle changed is checked.
        drag(sticker.findViewById(R.id.rotate), 0, 0, 0, 300);
        assertNotEquals(0f, sticker.getRotation(), 0.1f);
        // Close removes the strip sticker and leaves the one from the picker, so the count drops
        // from two to one.
        sticker.findViewById(R.id.close).performClick();
        assertEquals(1, stickers.getChildCount());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void textStickerCarriesTextColourAndFontAndDoubleTapEditsIt() throws Exception {
        open(fromScreenshotScreen);
        tap(editor.findViewById(R.id.text));
        TextOnImageActivity2 writer = startedTool(TextOnImageActivity2.class);
        EditText input = writer.findViewById(R.id.edit_text);
        input.setText("Hello C");
        tap(writer.findViewById(R.id.txt_color));
        // The colour picker is a DialogFragment found by its tag; its AlertDialog holds the
        // palette grid.
        AlertDialog colours = (AlertDialog) ((DialogFragment) writer.getSupportFragmentManager().findFragmentByTag("color-picker-dialog")).getDialog();
        GridView palette = colours.findViewById(com.jaredrummler.android.colorpicker.R.id.gridView);
        // Clicking the fifth swatch selects it; the adapter's item at the same position is the
        // colour int the sticker must end up with.
        palette.getChildAt(4).findViewById(com.jaredrummler.android.colorpicker.R.id.cpv_color_panel_view).performClick();
        int colour = (Integer) palette.getAdapter().getItem(4);
        colours.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Typeface before any font is picked, kept to prove the font choice changed it.
        Typeface plain = input.getTypeface();
        tap(writer.findViewById(R.id.txt_style));
        GridView fonts = ShadowDialog.getLatestDialog().findViewById(R.id.stylelist);
        // Picks the second font in the style dialog's grid; the EditText takes that typeface, and
        // the sticker must copy it.
        fonts.performItemClick(null, 1, 1);
        tap(writer.findViewById(R.id.img_save_image));
        returnFrom(writer);

        TextView text = stickers.getChildAt(0).findViewById(R.id.edit_text);
        assertEquals("Hello C", text.getText().toString());
        // Word-wrap check on the sticker's own layout.
        assertWholeWords(text);
        assertEquals(colour, text.getCurrentTextColor());
        assertNotEquals(plain, text.getTypeface());
        assertEquals(input.getTypeface(), text.getTypeface());

        View border = stickers.getChildAt(0).findViewById(R.id.border);
        long t = SystemClock.uptimeMillis();
        // Two down/up pairs 100 ms apart on the border make a double tap, which reopens the text
        // tool for this sticker.
        for (long at : new long[]{t, t + 100}) {
            border.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, 50, 50, 0));
            border.dispatchTouchEvent(MotionEvent.obtain(at, at + 50, MotionEvent.ACTION_UP, 50, 50, 0));
        }
        // The editor starts the same text tool for result, prefilled with the sticker's current
        // text.
        TextOnImageActivity2 editing = startedTool(TextOnImageActivity2.class);
        EditText again = editing.findViewById(R.id.edit_text);
        assertEquals("Hello C", again.getText().toString());
        again.setText("Second");
        tap(editing.findViewById(R.id.img_save_image));
        returnFrom(editing);
        // Saving changes the existing sticker in place rather than adding a new one.
        assertEquals("Second", text.getText().toString());
        // Idle so the new text is laid out again before the wrap check.
        shadowOf(Looper.getMainLooper()).idle();
        assertWholeWords(text);

        // The strip adds art, not another copy of the last text.
        tapStrip(0);
        // The strip sticker is a fresh view whose text field is empty.
        assertEquals("", ((TextView) stickers.getChildAt(1).findViewById(R.id.edit_text)).getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void blurBrushResultComesBackIntoTheImage() throws Exception {
        open(fromScreenshotScreen);
        tap(editor.findViewById(R.id.btn_blur));
        ImageBlurActivity blur = startedTool(ImageBlurActivity.class);
        // RenderScript does nothing here: a red copy stands for the blurred one.
        ImageBlurActivity.bitmapClear.eraseColor(Color.RED);
        // colorBtn is tapped before painting; the drag starts and ends at the canvas centre, so
        // only that spot is brushed.
        tap(blur.findViewById(R.id.colorBtn));
        View canvas = blur.findViewById(R.id.drawingImageView);
        drag(canvas, canvas.getWidth() / 2f, canvas.getHeight() / 2f, canvas.getWidth() / 2f, canvas.getHeight() / 2f);
        tap(blur.findViewById(R.id.img_save_image));
        returnFrom(blur);
        // The brushed spot comes back into the editor's image, so its centre reads red once the
        // image has loaded.
        waitFor(() -> isRed(centre(img)));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void drawingComesBackIntoTheImage() throws Exception {
        open(fromScreenshotScreen);
        tap(editor.findViewById(R.id.draw));
        ImageDrawActivity draw = startedTool(ImageDrawActivity.class);
        // square_fill is chosen, then the drag runs from a quarter to three quarters of the
        // canvas; on a 400×800 canvas that is (100,200) to (300,600), which holds the centre
        // (200,400).
        tap(draw.findViewById(R.id.square_fill));
        View canvas = draw.findViewById(R.id.img);
        drag(canvas, canvas.getWidth() / 4f, canvas.getHeight() / 4f, canvas.getWidth() * 3 / 4f, canvas.getHeight() * 3 / 4f);
        tap(draw.findViewById(R.id.img_save_image));
        returnFrom(draw);
        waitFor(() -> isRed(centre(img)));
    }

    /**
     * Builds and sets up the editor from the intent, stores its image and sticker layer in the
     * fields, then waits until the image has loaded and mainLay has a positive layout width, which
     * the later steps rely on.
     */
    private void open(Intent intent) throws InterruptedException {
        editor = Robolectric.buildActivity(ScreenshotEditActivity.class, intent).setup().get();
        img = editor.findViewById(R.id.img);
        stickers = editor.findViewById(R.id.sticker_lay);
        waitFor(() -> img.getDrawable() != null && editor.findViewById(R.id.mainLay).getLayoutParams().width > 0);
    }

    /**
     * Taps the strip item at position, checks that exactly one sticker was appended at the end,
     * and waits for its art. The item must already be bound, or findViewHolderForAdapterPosition
     * returns null.
     */
    private void tapStrip(int position) throws InterruptedException {
        RecyclerView strip = editor.findViewById(R.id.sticker_list);
        int before = stickers.getChildCount();
        tap(strip.findViewHolderForAdapterPosition(position).itemView);
        assertEquals(before + 1, stickers.getChildCount());
        ImageView art = stickers.getChildAt(before).findViewById(R.id.sticker);
        waitFor(() -> art.getDrawable() != null);
    }

    /** Taps clear of the screens' one-second double-tap guards. */
    private static void tap(View view) {
        // Moving the clock on one second first lets a tap that follows another get past the guard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        // Runs whatever the click posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * One down, one move and one up share a down time, so the view sees a single gesture from
     * (x0,y0) to (x1,y1) in its own coordinates.
     */
    private static void drag(View view, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x1, y1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Takes the next activity the editor started for result, checks its class, keeps the intent
     * for returnFrom and builds the tool from it so it sees the editor's extras. Each call uses up
     * one started intent.
     */
    private <T extends Activity> T startedTool(Class<T> type) {
        ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(type.getName(), started.intent.getComponent().getClassName());
        toolIntent = started.intent;
        return Robolectric.buildActivity(type, toolIntent).setup().get();
    }

    /**
     * The tool must have finished itself; its result code and intent then reach the editor as if
     * the tool had closed, and idling runs the editor's handling.
     */
    private void returnFrom(Activity tool) {
        assertTrue(tool.isFinishing());
        shadowOf(editor).receiveResult(toolIntent, shadowOf(tool).getResultCode(), shadowOf(tool).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Each line of the shown text ends at a space or at the end: no word is split. */
    private static void assertWholeWords(TextView view) {
        Layout layout = view.getLayout();
        String shown = view.getText().toString();
        // The last line is skipped because it may end without a space; for example, "Hello C"
        // split over two lines must break after "Hello ".
        for (int line = 0; line < layout.getLineCount() - 1; line++) {
            assertEquals(shown, ' ', shown.charAt(layout.getLineEnd(line) - 1));
        }
    }

    private static int centre(ImageView view) {
        if (view.getDrawable() == null) {
            return 0; // Glide clears the view while it loads
        }
        // Reads the centre of the bitmap itself, not of the view's area.
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private static boolean isRed(int colour) {
        // Loose bounds accept slightly shifted reds; pure green (0,255,0) fails and pure red
        // passes.
        return Color.red(colour) > 200 && Color.green(colour) < 100;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of idling plus a 10 ms sleep, about five seconds, so work on other
        // threads can post back; the final assert fails the test if the condition never held.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }
}

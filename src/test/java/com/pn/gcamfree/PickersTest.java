/*
 * Walks each picker the way MainActivity starts it, under Robolectric, which records started
 * intents instead of launching them. open clicks a MainActivity button, checks which picker the
 * recorded intent names and builds that picker from the same intent; returnResult feeds the
 * picker's result code and intent back to MainActivity. Pickers report through static fields,
 * which the tests read and, for the colour, set directly. Each open builds a fresh MainActivity,
 * so only those static fields carry a result from one open to the next.
 */
package com.pn.gcamfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

/** Each picker as MainActivity opens it: its button, the picker's screen and its result. */
@RunWith(RobolectricTestRunner.class)
public class PickersTest {

    /**
     * Set by each open and read by returnResult, which therefore answers the most recent open.
     */
    private MainActivity main;
    private IntentForResult request;

    /** Clicks the MainActivity button and starts the picker from the intent that it sent. */
    private <T extends Activity> T open(Class<T> picker, int buttonId) {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(buttonId).performClick();
        // The request code stored with this intent is the clicked button's id, which
        // onActivityResult checks.
        request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(picker.getName(), request.intent.getComponent().getClassName());
        return Robolectric.buildActivity(picker, request.intent).setup().get();
    }

    /** Hands the picker's result back to MainActivity, as the system would. */
    private void returnResult(Activity picker) {
        // Only a picker that has called finish may hand back a result here.
        assertTrue(picker.isFinishing());
        // receiveResult finds the request code recorded for that intent and calls
        // MainActivity.onActivityResult with it.
        shadowOf(main).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    @Test
    public void startOpensEachPickerAndTheTextScreenOpensOnItsLastResult() {
        // These three opens only check that each button leads to its picker.
        open(FrameChooseActivity.class, R.id.btnFrames);
        open(FxChooseActivity.class, R.id.btnFx);
        open(ItemChooseActivity.class, R.id.btnItems);

        FontChooseActivity font = open(FontChooseActivity.class, R.id.btnAddText);
        font.editText.setText("Boo");
        // Set directly, skipping the colour dialog, which has its own test.
        FontChooseActivity.colorChoosen = Color.RED;
        click(font, R.id.btnFontChoose);
        // MainActivity copies textTyped and colorChoosen into saveText and its own colorChoosen
        // only for the text button with RESULT_OK.
        returnResult(font);

        // A new MainActivity and a new text screen, so the text and colour can only come from
        // those static fields.
        font = open(FontChooseActivity.class, R.id.btnAddText);
        assertEquals("Boo", font.editText.getText().toString());
        assertEquals(Color.RED, font.editText.getCurrentTextColor());
    }

    @Test
    public void fontTapPicksThatFontAndOkReturnsTheTypedText() {
        FontChooseActivity font = open(FontChooseActivity.class, R.id.btnAddText);
        // Forty font buttons with ids 4001 to 4040, each showing its font.
        assertEquals(40, countFilled(font, 4001, 40));
        // Id 4006 is the sixth button, so fontChosen is 4006 minus 4001, that is 5.
        click(font, 4006);
        assertEquals(5, FontChooseActivity.fontChosen);
        assertEquals("fonts/HalloWienTheTramps.ttf", FontChooseActivity.fontChooseName);
        font.editText.setText("Typed");
        click(font, R.id.btnFontChoose);
        assertEquals(Activity.RESULT_OK, shadowOf(font).getResultCode());
        assertEquals("Typed", FontChooseActivity.textTyped);

        // The next open keeps the picked font and its name together.
        open(FontChooseActivity.class, R.id.btnAddText);
        assertEquals(5, FontChooseActivity.fontChosen);
        assertEquals("fonts/HalloWienTheTramps.ttf", FontChooseActivity.fontChooseName);
    }

    @Test
    public void fontCancelLeavesTheTextAsItWas() {
        MainActivity.saveText = "Before";
        FontChooseActivity font = open(FontChooseActivity.class, R.id.btnAddText);
        font.editText.setText("After");
        click(font, R.id.btnFontCancel);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(font).getResultCode());
        // textTyped ends equal to saveText as it was before the open, not the typed After.
        assertEquals("Before", FontChooseActivity.textTyped);
    }

    @Test
    public void colourPickedInTheDialogReachesTheTextScreen() {
        FontChooseActivity font = open(FontChooseActivity.class, R.id.btnAddText);
        click(font, R.id.btnColorChoose);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's setView content sits as the first child of the android.R.id.custom frame,
        // after the looper idle has shown and laid it out.
        View picker = ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
        float side = picker.getHeight();
        // The height must be laid out, since HSVView divides every touch by it and measures it as
        // three quarters of the width; that width also puts width - 1 past the square, in the hue
        // bar.
        assertTrue(side > 0);
        touch(picker, picker.getWidth() - 1, side / 2);  // the hue bar: 180 degrees
        touch(picker, side / 2, side / 4);                // the square: saturation .5, value .75
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The expected colour goes through Color.HSVToColor just as the dialog's OK does, so the
        // check is exact, with no tolerance.
        int picked = Color.HSVToColor(new float[] {180f, .5f, .75f});
        assertEquals(picked, FontChooseActivity.colorChoosen);
        assertEquals(picked, font.editText.getCurrentTextColor());
    }

    /**
     * A single ACTION_DOWN is enough: HSVView.onTouchEvent handles every action alike and returns
     * true.
     */
    private static void touch(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
    }

    @Test
    public void frameTapPicksThatFrame() {
        FrameChooseActivity frames = open(FrameChooseActivity.class, R.id.btnFrames);
        // Frame buttons run from 3001 to 3010, so tapping 3010 gives index 9.
        assertEquals(10, countFilled(frames, 3001, 10));
        click(frames, 3010);
        assertEquals(9, FrameChooseActivity.frameChosen);
        assertEquals(Activity.RESULT_OK, shadowOf(frames).getResultCode());

        frames = open(FrameChooseActivity.class, R.id.btnFrames);
        click(frames, R.id.btnFrameCancel);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(frames).getResultCode());
    }

    @Test
    public void effectTapPicksThatEffect() {
        FxChooseActivity fx = open(FxChooseActivity.class, R.id.btnFx);
        // Fifteen effect buttons from 6001 to 6015 with labels at 7001 to 7015; tapping 6005 gives
        // index 4.
        assertEquals(15, countFilled(fx, 6001, 15));
        assertEquals("No Fx", ((TextView) fx.findViewById(7001)).getText().toString());
        assertEquals("Blur", ((TextView) fx.findViewById(7015)).getText().toString());
        click(fx, 6005);
        assertEquals(4, FxChooseActivity.fxChosen);
        assertEquals(Activity.RESULT_OK, shadowOf(fx).getResultCode());

        fx = open(FxChooseActivity.class, R.id.btnFx);
        click(fx, R.id.btnFxCancel);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(fx).getResultCode());
    }

    @Test
    public void itemTapCameraAndLibraryEachPickASource() {
        ItemChooseActivity items = open(ItemChooseActivity.class, R.id.btnItems);
        // Fifty-four item buttons from 1001; tapping 1054 gives chibiChosen 53, with idxChosen and
        // chibiChosenType at 0.
        assertEquals(54, countFilled(items, 1001, 54));
        click(items, 1054);
        assertEquals(53, ItemChooseActivity.chibiChosen);
        assertEquals(0, ItemChooseActivity.idxChosen);
        assertEquals(0, ItemChooseActivity.chibiChosenType);
        assertEquals(Activity.RESULT_OK, shadowOf(items).getResultCode());

        items = open(ItemChooseActivity.class, R.id.btnItems);
        click(items, R.id.btnItemCamera);
        // Camera and library set types 8 and 9, and both still finish with RESULT_OK.
        assertEquals(8, ItemChooseActivity.chibiChosenType);
        assertEquals(Activity.RESULT_OK, shadowOf(items).getResultCode());

        items = open(ItemChooseActivity.class, R.id.btnItems);
        click(items, R.id.btnItemLibrary);
        assertEquals(9, ItemChooseActivity.chibiChosenType);
        assertEquals(Activity.RESULT_OK, shadowOf(items).getResultCode());

        items = open(ItemChooseActivity.class, R.id.btnItems);
        click(items, R.id.btnItemChooseCancel);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(items).getResultCode());
    }

    /** How many of the buttons with ids first..first+count-1 show a picture or a font. */
    private static int countFilled(Activity activity, int first, int count) {
        int filled = 0;
        for (int id = first; id < first + count; id++) {
            View v = activity.findViewById(id);
            assertNotNull("no button " + id, v);
            if (v instanceof ImageButton ? ((ImageButton) v).getDrawable() != null
                    : ((TextView) v).getTypeface() != null) {
                filled++;
            }
        }
        // The missing id just past the range proves count is exact, not only a lower bound.
        assertNull("a button past the last", activity.findViewById(first + count));
        return filled;
    }
}

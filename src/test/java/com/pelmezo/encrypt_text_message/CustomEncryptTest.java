/*
 * Robolectric tests that drive the CustomEncrypt activity through its views and menu. Each test
 * builds a fresh activity, often saves a key through startWithKey, then clicks a button or menu
 * item. It then checks the resulting text, field error, toast, clipboard, started intent or
 * finishing state. Saved keys persist in the "MyEncryption" preferences under "myKey", so a later
 * start() in the same test shows them.
 */
package com.pelmezo.encrypt_text_message;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CustomEncryptTest {

    /**
     * setup() runs the create, start and resume steps, so the views and action bar exist before a
     * test touches them.
     */
    CustomEncrypt start() {
        return Robolectric.buildActivity(CustomEncrypt.class).setup().get();
    }

    /**
     * Types the key and clicks save; with a blank key nothing is stored, so callers get an
     * activity with no key.
     */
    CustomEncrypt startWithKey(String key) {
        CustomEncrypt activity = start();
        activity.text_key.setText(key);
        activity.btn_save.performClick();
        return activity;
    }

    @Test
    public void opensWithPlaceholderAndTitle() {
        CustomEncrypt activity = start();
        assertEquals("-", activity.key_view.getText().toString());
        assertEquals("Custom Encryption", activity.getSupportActionBar().getTitle());
    }

    @Test
    public void savesTrimmedKeyAndRefusesBlank() {
        // Three spaces trim to empty, so the save is refused with an error on the field and no
        // preference is written.
        CustomEncrypt activity = startWithKey("   ");
        assertEquals("Please enter your key here", activity.text_key.getError());
        assertFalse(activity.sharedpreferences.contains("myKey"));

        activity.text_key.setText("  abc ");
        activity.btn_save.performClick();
        // Input "  abc " is stored trimmed as "abc", shown in key_view, and the input box is
        // cleared.
        assertEquals("abc", activity.key_view.getText().toString());
        assertEquals("", activity.text_key.getText().toString());
        assertEquals("abc", activity.getSharedPreferences("MyEncryption", Context.MODE_PRIVATE).getString("myKey", null));
        // A second activity reads the stored key back, showing the save outlives the first
        // instance.
        assertEquals("abc", start().key_view.getText().toString());
    }

    @Test
    public void upArrowLeaves() {
        CustomEncrypt activity = start();
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void copiesKey() {
        CustomEncrypt activity = startWithKey("abc");
        activity.copy_btn.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("abc", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void sharesKey() {
        CustomEncrypt activity = startWithKey("abc");
        activity.share_btn.performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        assertEquals("Encryption Key : abc", sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void copyShareAndNextNeedAKey() {
        CustomEncrypt activity = start();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The error and the toasts are reset before each click, so every button must raise them
        // itself rather than inherit them from the previous one.
        for (View button : new View[] {activity.copy_btn, activity.share_btn, activity.btn_next}) {
            activity.text_key.setError(null);
            ShadowToast.reset();
            button.performClick();
            assertEquals("Please enter your key here", activity.text_key.getError());
            assertEquals("Please enter your key first", ShadowToast.getTextOfLatestToast());
        }
        // None of the three refused clicks may copy, start an activity or finish the screen.
        assertFalse(clipboard.hasPrimaryClip());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void settingsShowsDialog() {
        CustomEncrypt activity = start();
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        // Showing a DialogFragment commits a fragment transaction posted to the main looper, so
        // the looper is idled before the fragment is looked up by its tag "my".
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("my");
        assertTrue(dialog.getDialog().isShowing());
    }

    @Test
    public void nextOpensMainScreen() {
        CustomEncrypt activity = startWithKey("abc");
        activity.btn_next.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The next screen receives "Custom" under the "type" extra, and the key screen finishes
        // itself.
        assertEquals("Custom", next.getStringExtra("type"));
        assertTrue(activity.isFinishing());
        // Building MainActivity from the sent intent confirms that the intent can actually launch
        // it.
        assertNotNull(Robolectric.buildActivity(MainActivity.class, next).setup().get());
    }
}

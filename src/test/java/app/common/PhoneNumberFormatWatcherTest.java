/*
 * Checks, under Robolectric, that a watcher bound to a real EditText regroups the digits each time
 * the text changes: typed one by one, pasted as a block, or deleted from the middle. Each test
 * builds its own field through boundField, so no field or watcher carries over between tests.
 */
package app.common;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The phone number field of the log-in: typed digits are grouped 3-4-4. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PhoneNumberFormatWatcherTest {

    private EditText boundField() {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        // The watcher is bound before any text goes in, so every later insert and delete passes
        // through it.
        new PhoneNumberFormatWatcher().bindEditText(field);
        return field;
    }

    @Test
    public void typedDigitsAreGroupedWithTheCursorAtTheEnd() {
        EditText field = boundField();
        for (char digit : "13800138000".toCharArray()) {
            // Inserting at the selection end acts like typing, and the cursor moves past any space
            // the watcher adds, so the next digit lands after it.
            field.getText().insert(field.getSelectionEnd(), String.valueOf(digit));
        }
        assertEquals("138 0013 8000", field.getText().toString());
        // Eleven digits plus two spaces put the cursor at 13.
        assertEquals(field.length(), field.getSelectionEnd());
    }

    @Test
    public void digitsPastedAcrossASpaceLeaveTheCursorAfterThem() {
        EditText field = boundField();
        for (char digit : "138".toCharArray()) {
            field.getText().insert(field.getSelectionEnd(), String.valueOf(digit));
        }
        // With "138" already in the field, this eight-digit block runs past the first group and
        // has to be split around the space.
        field.getText().insert(field.getSelectionEnd(), "00138");
        for (char digit : "000".toCharArray()) {
            field.getText().insert(field.getSelectionEnd(), String.valueOf(digit));
        }
        assertEquals("138 0013 8000", field.getText().toString());
    }

    @Test
    public void deletingADigitRegroupsTheRest() {
        EditText field = boundField();
        for (char digit : "13800138000".toCharArray()) {
            field.getText().insert(field.getSelectionEnd(), String.valueOf(digit));
        }
        // Removing the '3' at index 1 leaves the digits 1800138000, which regroup to "180 0138
        // 000".
        field.getText().delete(1, 2);
        assertEquals("180 0138 000", field.getText().toString());
    }
}

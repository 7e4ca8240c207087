/*
 * Reformats a card number field after each edit: keeps only the digits, regroups them with a space
 * every groupSize digits, and puts the cursor back after the same count of digits it followed. The
 * rewrite is guarded by the formatting flag because setText fires this watcher again. After every
 * call that is not such a re-entry, the listener learns whether at least 16 digits are present.
 */
package app.common;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Formats a bank card number as it is typed: digits in groups of groupSize, separated by a space,
 * with the cursor kept after the same digit. After each change the listener is told whether the
 * number is complete (16 digits or more).
 */
public class BankCardTextWatcher implements TextWatcher {

    public interface OnCompleteListener {
        void onComplete(boolean isComplete);
    }

    private static final int MIN_DIGITS = 16;

    private final EditText editText;
    private final int groupSize;
    private final OnCompleteListener listener;
    /**
     * True only while this watcher writes its own text, so the nested afterTextChanged returns at
     * once.
     */
    private boolean formatting;

    public BankCardTextWatcher(EditText editText, int groupSize, OnCompleteListener listener) {
        this.editText = editText;
        // A groupSize of zero or less would make i % groupSize fail, so it falls back to 4.
        this.groupSize = groupSize > 0 ? groupSize : 4;
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) {
            return;
        }
        String text = s.toString();
        int cursor = editText.getSelectionEnd();
        int digitsBeforeCursor = 0;
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Character.isDigit(c)) {
                digits.append(c);
                // Counting only digits left of the cursor means typed or deleted spaces don't move
                // where the cursor lands.
                if (i < cursor) {
                    digitsBeforeCursor++;
                }
            }
        }
        StringBuilder formatted = new StringBuilder();
        int newCursor = 0;
        for (int i = 0; i < digits.length(); i++) {
            if (i > 0 && i % groupSize == 0) {
                formatted.append(' ');
            }
            formatted.append(digits.charAt(i));
            // With groupSize 4 and 5 digits before the cursor, newCursor ends at 6, just after
            // "1234 5".
            if (i < digitsBeforeCursor) {
                newCursor = formatted.length();
            }
        }
        // Writing only on a change stops a needless setText and cursor jump when the text is
        // already grouped.
        if (!formatted.toString().equals(text)) {
            formatting = true;
            editText.setText(formatted);
            editText.setSelection(Math.min(newCursor, formatted.length()));
            formatting = false;
        }
        if (listener != null) {
            listener.onComplete(digits.length() >= MIN_DIGITS);
        }
    }
}

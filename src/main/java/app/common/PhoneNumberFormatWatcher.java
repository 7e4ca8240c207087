/*
 * Formats a phone number in an EditText into groups of 3, 4 and the rest, separated by spaces,
 * while keeping the cursor in place. beforeTextChanged classifies each edit as insert, delete or
 * whole-text replace and predicts the cursor position in the formatted text. afterTextChanged
 * strips spaces, regroups for insert and delete, writes the result back only when it differs, and
 * restores the cursor. bindEditText must be called first, since formatting writes through the
 * bound field.
 */
package app.common;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class PhoneNumberFormatWatcher implements TextWatcher {
    public EditText editText;
    public static final int MODE_INSERT = 0;
    public static final int MODE_DELETE = 1;
    public static final int MODE_REPLACE = 2; // 复制粘贴
    public int mode;
    public int cursorPos;

    public void bindEditText(EditText editText) {
        this.editText = editText;
        this.editText.addTextChangedListener(this);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Replacing the whole text, which this watcher's own setText also does, selects REPLACE.
        // afterTextChanged builds nothing in that mode, so the rewrite does not format itself
        // again.
        if (s.length() == count && start == 0 && count != 0) { // 复制粘贴
            mode = MODE_REPLACE;
            if (cursorPos == 4 && after > 4 || cursorPos == 9 && after > 9) { // 判断新插入内容是否跨越了空格位置
                cursorPos = cursorPos + 1;
            }
        } else if (after == 0) {
            mode = MODE_DELETE;
            cursorPos = start;
            if (cursorPos == 4 && s.length() >= 4 || cursorPos == 9 && s.length() >= 9) { //模拟被删除的是前一个字符
                cursorPos = cursorPos - 1;
            }
        } else {
            mode = MODE_INSERT;
            cursorPos = start + after;
            if (cursorPos == 4 && s.length() >= 4 || cursorPos == 9 && s.length() >= 9) {
                cursorPos = cursorPos + 1;
            }
            // Several characters at once: place the cursor by the digits before it, past each space.
            if (after > 1) {
                int digits = start + after;
                for (int i = 0; i < start; i++) {
                    if (s.charAt(i) == ' ') {
                        digits--;
                    }
                }
                // E.g. pasting 5 digits after "123 " at start 4 gives digits = 9 − 1 = 8. The
                // cursor is then 8 + 1 + 1 = 10, the end of "123 4567 8".
                cursorPos = digits + (digits > 3 ? 1 : 0) + (digits > 7 ? 1 : 0);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        String phoneText = s.toString();
        phoneText = phoneText.replace(" ", "");
        int strLen = phoneText.length();
        StringBuilder formatPhone = new StringBuilder() ;
        if (mode == MODE_INSERT) {   // 插入模式
            if (strLen < 3) {
                return;  // 长度为3之后才叠加
            }
            formatPhone.append(phoneText.substring(0, 3)).append(" ");
            if (strLen < 7) {
                formatPhone.append(phoneText.substring(3, strLen));
            } else {
                formatPhone.append(phoneText.substring(3, 7)).append(" ")
                        .append(phoneText.substring(7, strLen));
            }
        } else if (mode == MODE_DELETE) {   // 删除模式
            // Unlike insert mode, three digits stay as "123" with no trailing space, so deleting
            // back past a group leaves no dangling separator.
            if (strLen <= 3) {
                formatPhone.append(phoneText);
            } else if (strLen <= 7) {
                formatPhone.append(phoneText.substring(0, 3)).append(" ")
                        .append(phoneText.substring(3, strLen));
            } else {
                formatPhone.append(phoneText.substring(0, 3)).append(" ")
                        .append(phoneText.substring(3, 7)).append(" ")
                        .append(phoneText.substring(7, strLen));
            }
        }
        // Writing only on change avoids a redundant setText.
        if (formatPhone.length() != 0 && !formatPhone.toString().equals(s.toString())) {
            if (editText != null) {
                editText.setText(formatPhone);
            }
        }

        // The length check and the try guard setSelection against a predicted position beyond the
        // text.
        if (strLen != 0 && editText != null && cursorPos <= editText.length()) {
            try {
                editText.setSelection(cursorPos); // 重新确认光标位置
            } catch (Exception e) {
            }
        }

    }
}

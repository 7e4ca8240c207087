/*
 * Drives a custom on-screen keyboard for an EditText. The constructor builds an English and a
 * number Keyboard from XML and attaches keyActionListener to the KeyboardView, so the activity and
 * view must be non-null before construction. Each key press then edits the field at the cursor.
 * englishMode and shiftOn hold the layout and case state that the listener and the switch methods
 * update together. show() focuses the field, stops the system soft keyboard for it and reveals the
 * custom one.
 */
package app.common;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.dalvivo.framework.android.util.LogUtil;
import com.jaldelin.dalvivo.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

public class KeyboardHelper {

    public KeyboardView keyboardView;
    public Keyboard englishKeyboard;
    public Keyboard numberKeyboard;
    /**
     * switchKeyboardMode flips this flag, and onPress reads it to skip preview handling for the
     * English layout.
     */
    public boolean englishMode = true;
    /**
     * Tells toggleShift whether the letter keys currently carry upper-case labels and codes, so it
     * knows which way to convert them.
     */
    public boolean shiftOn = false;
    public Activity activity;
    public EditText editText;
    /**
     * Called only when delete is pressed on an empty field with the cursor at 0; may stay null.
     */
    public OnEmptyDeleteListener emptyDeleteListener;


    /**
     * Initialize keyboard
     *
     * @param activity     the activity
     * @param editText     the text view that require keyboard input
     * @param keyboardView the keyboard view
     */
    public KeyboardHelper(Activity activity, EditText editText, KeyboardView keyboardView) {
        this.activity = activity;
        this.editText = editText;
        this.keyboardView = keyboardView;
        initKeyboards();
    }


    /**
     * Disable system keyboard
     *
     * @param editText the edit text view that require keyboard input
     */
    public void disableSystemKeyboard(EditText editText) {
        /* for API 11 and above */
        if (Build.VERSION.SDK_INT >= 11) {
            // Stays null for API 11 to 13, which then fall back to TYPE_NULL.
            String methodName = null;

            if (Build.VERSION.SDK_INT >= 16) {
                methodName = "setShowSoftInputOnFocus";
            } else if (Build.VERSION.SDK_INT >= 14) {
                methodName = "setSoftInputShownOnFocus";
            }

            if (methodName == null) {
                editText.setInputType(InputType.TYPE_NULL);
            } else {
                try {
                    // The method is looked up by name at run time. If it is missing, the field's
                    // input type is blanked instead; other reflection failures are only logged and
                    // leave the system keyboard as it was.
                    Method setShowSoftInputOnFocus = EditText.class.getMethod(methodName, boolean.class);
                    setShowSoftInputOnFocus.setAccessible(true);
                    setShowSoftInputOnFocus.invoke(editText, false);
                } catch (NoSuchMethodException e) {
                    editText.setInputType(InputType.TYPE_NULL);
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        } else {
            /* for API 10 and below */
            editText.setInputType(InputType.TYPE_NULL);
        }
    }

    /**
     * Later key presses edit the new field, but the system keyboard is only disabled for it when
     * show() runs.
     */
    public void setEditText(EditText editText) {
        this.editText = editText;
    }

    public final void initKeyboards() {
        englishKeyboard = new Keyboard(activity, R.xml.keyboard_english);
        numberKeyboard = new Keyboard(activity, R.xml.keyboard_number);
        keyboardView.setOnKeyboardActionListener(keyActionListener);
    }


    /**
     * Show english keyboard
     */
    public void showEnglishKeyboard() {
        englishMode = true;
        // The English layout keeps preview on for every key, because onPress returns early in
        // English mode. The number layout starts with preview off and lets updatePreview turn it
        // on per key.
        keyboardView.setPreviewEnabled(true);
        keyboardView.setKeyboard(englishKeyboard);
    }

    /**
     * Show number keyboard
     */
    public void showNumberKeyboard() {
        englishMode = false;
        keyboardView.setPreviewEnabled(false);
        keyboardView.setKeyboard(numberKeyboard);
    }

    /**
     * 在编辑框中按删除键后, 当编辑框中没有文字时需要的回调
     *
     * @param listener 回调函数
     */
    public void setOnEmptyDeleteListener(OnEmptyDeleteListener listener) {
        this.emptyDeleteListener = listener;
    }

    public KeyboardView.OnKeyboardActionListener keyActionListener = new KeyboardView.OnKeyboardActionListener() {
        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            if (editText == null) {
                return;
            }
            Editable editable = editText.getText();
            // Edits happen at the selection start, so a selected range is left in place rather
            // than replaced.
            int start = editText.getSelectionStart();
            switch (primaryCode) {
                case Keyboard.KEYCODE_DONE:
                    // Done key inserts nothing
                    break;
                case Keyboard.KEYCODE_DELETE:
                    LogUtil.e("========KEYCODE_DELETE========");
                    // Removes the one character left of the cursor: for "AB12" with the cursor at
                    // 3, delete(2, 3) removes "1".
                    if (editable != null && editable.length() > 0 && start > 0) {
                        editable.delete(start - 1, start);
                    } else if (editable != null && editable.length() == 0 && start == 0 && emptyDeleteListener != null){
                        emptyDeleteListener.onEmptyDelete();
                    }
                    break;
                case Keyboard.KEYCODE_MODE_CHANGE:
                    switchKeyboardMode();
                    break;
                case Keyboard.KEYCODE_SHIFT:
                    toggleShift();
                    // The English keyboard is set again so the view shows the labels that
                    // toggleShift just changed.
                    keyboardView.setKeyboard(englishKeyboard);
                    break;
                default:
                    /*
                     * All other keys
                     */
                    editable.insert(start, Character.toString((char) primaryCode));
            }
        }

        @Override
        public void onPress(int primaryCode) {
            //If it is english keyboard, do not show preview
            if (englishMode) {
                return;
            }
            updatePreview(primaryCode);
        }

        @Override
        public void onRelease(int primaryCode) {

        }

        @Override
        public void onText(CharSequence text) {

        }

        @Override
        public void swipeDown() {

        }

        @Override
        public void swipeLeft() {

        }

        @Override
        public void swipeRight() {

        }

        @Override
        public void swipeUp() {

        }
    };

    /**
     * Any unbroken run of the lower-cased alphabet passes, so "a" and "abc" return true while "ac"
     * or "Shift" return false.
     */
    public final boolean isLetter(String arg) {
        // The string to search inside
        String wordToSearch = "abcdefghijklmnopqrstuvwxyz";
        // Check to see if the typed letter is in the word to search string
        // -1 means it is not there, any other value means it is there
        int result = wordToSearch.indexOf(arg.toLowerCase());

        if (result > -1) {
            // its there
            return true;
        } else {
            // its not
            return false;
        }
    }

    /**
     * Autoboxed codes are compared with equals; 32, the space character, is grouped with the
     * special keys so it gets no preview.
     */
    public final void updatePreview(int primaryCode) {
        //Not show preview of special key
        if (Arrays.asList(Keyboard.KEYCODE_MODE_CHANGE,
                Keyboard.KEYCODE_DELETE,
                Keyboard.KEYCODE_SHIFT,
                Keyboard.KEYCODE_DONE,
                32).contains(primaryCode)) {
            keyboardView.setPreviewEnabled(false);
        } else {
            keyboardView.setPreviewEnabled(true);
        }
    }

    /**
     * Changes the letter keys in place. Going to upper case subtracts 32 from the first code, so
     * 'a' (97) becomes 'A' (65); going back adds 32. shiftOn is inverted only after the loop, so
     * it must match the keys' case on entry.
     */
    public final void toggleShift() {
        for (Keyboard.Key _key : englishKeyboard.getKeys()) {
            if (_key.label != null && isLetter(_key.label.toString())) {

                if (shiftOn) {
                    _key.label = _key.label.toString().toLowerCase();
                    _key.codes[0] += 32;
                } else {
                    _key.label = _key.label.toString().toUpperCase();
                    _key.codes[0] -= 32;
                }
            }
        }
        shiftOn = !shiftOn;
    }

    /**
     * englishMode is inverted after the swap, so it names the layout now shown. Shift state on the
     * English keys survives switching because the same Keyboard object is reused.
     */
    public final void switchKeyboardMode() {
        if (englishMode) {
            keyboardView.setKeyboard(numberKeyboard);
        } else {
            keyboardView.setKeyboard(englishKeyboard);
        }
        englishMode = !englishMode;
    }

    /**
     * Does not choose a layout: initKeyboards sets none, so the view shows whatever was last set
     * through showEnglishKeyboard, showNumberKeyboard or a key handler.
     */
    public void show() {
        editText.setFocusable(true);
        editText.requestFocus();
        disableSystemKeyboard(editText);
        keyboardView.setVisibility(View.VISIBLE);
    }

    /**
     * Set through setOnEmptyDeleteListener and fired from the delete branch of onKey.
     */
    public interface OnEmptyDeleteListener {
        void onEmptyDelete();
    }

}

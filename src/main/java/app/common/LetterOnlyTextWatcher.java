/*
 * Filters an EditText as the user types. After each change, every match of the regex pattern is
 * removed and the rest is trimmed. The default pattern removes everything except ASCII letters and
 * CJK ideographs from 4E00 to 9FA5, so "ab1 c" becomes "abc".
 */
package app.common;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 输入时移除匹配 pattern 的字符
 */
public class LetterOnlyTextWatcher implements TextWatcher {
	public EditText editText = null;
	public String pattern;
	public String defaultPattern = "[^a-zA-Z\u4e00-\u9fa5]";
	
	public LetterOnlyTextWatcher(EditText edText) {
		super();
		editText = edText;
		pattern = defaultPattern;
	}
	
	public LetterOnlyTextWatcher(EditText edText, String p) {
		super();
		editText = edText;
		pattern = p;
	}

	public final String replaceMatches(String pattern, String source) {
		return source.replaceAll(pattern, "");
	}

	@Override
	public void afterTextChanged(Editable s) {
		String content = replaceMatches(pattern, s.toString());

		// Detaching before replace keeps the edit from firing afterTextChanged again and
		// recursing.
		editText.removeTextChangedListener(this);
		s.replace(0, s.length(), content.trim());
		editText.addTextChangedListener(this);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}

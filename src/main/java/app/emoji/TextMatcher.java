/*
 * Compares each reported range with the stored text and marks the data on an exact match. toString
 * for kind 4 returns the text inside angle brackets.
 */
package app.emoji;

import android.text.TextUtils;

public final class TextMatcher implements SpanCallback {
	public String text;
	public final int kind;

	@Override
	public final boolean processSpan(CharSequence seq, int start, int end, EmojiData state) {
		if (!TextUtils.equals(seq.subSequence(start, end), text))
			return true;

		// & binds tighter than |, so the low two bits are kept, the others are cleared and the 4
		// bit is set: flags 11 becomes 3 | 4 = 7. The method returns false only on a match.
		state.flags = state.flags & 3 | 4;
		return false;
	}

	@Override
	public final Object getResult() {
		return this;
	}

	public TextMatcher() {
		kind = 1;
	}

	public TextMatcher(String str,int i) {
		kind = i;
		text = str;
	}

	@Override
	public final String toString() {
		switch(kind) {
			case 4:
				return "<" + text + ">";
			default:
				return super.toString();
		}
	}
}

/*
 * Attaches a GlyphSpan over each reported range and creates the SpanBuffer only on the first range
 * that needs one. If nothing is spanned, getResult returns whatever buffer was passed in, possibly
 * null.
 */
package app.emoji;

import android.text.Spannable;
import android.text.SpannableString;

import spans.SpanFactory;

public final class SpanHandler implements SpanCallback {
	public SpanBuffer spannable;
	public final SpanFactory handler;


	public SpanHandler(SpanBuffer buf, SpanFactory handler) {
		this.spannable = buf;
		this.handler = handler;
	}

	@Override
	public boolean processSpan(CharSequence seq, int start, int end, EmojiData state) {
		// A range whose flags have the 4 bit set gets no span, but the method still returns true.
		if ((state.flags & 4) > 0)
			return true;

		if (this.spannable == null) {
			// A Spannable input is wrapped directly; any other text is first copied into a
			// SpannableString.
			this.spannable = new SpanBuffer(
					seq instanceof Spannable ?
							(Spannable) seq : new SpannableString(seq));
		}

		handler.getClass();
		GlyphSpan span = new GlyphSpan(state);
		this.spannable.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return true;
	}

	@Override
	public Object getResult() {
		return spannable;
	}

}

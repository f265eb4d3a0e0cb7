/*
 * Receives matched text ranges with their EmojiData and exposes an accumulated result.
 */
package app.emoji;

public interface SpanCallback {
	Object getResult();

	boolean processSpan(CharSequence seq, int start, int end, EmojiData state);
}

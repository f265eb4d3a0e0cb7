/*
 * Exposes the codepoint sequences, each an int array, through one static accessor.
 */
package app.emoji;

import java.util.Set;

public abstract class EmojiCodepoints {
	public static Set<int[]> getCodepoints() {
		return com.bumptech.glide.d_2.i();
	}
}

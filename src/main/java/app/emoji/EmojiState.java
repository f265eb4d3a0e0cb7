/*
 * Holds the cursor for walking a tree of TextEditorFragment nodes from root. reset puts it back at
 * the root with state 1 and depth 0, and isEmoji judges the entry at the current node.
 */
package app.emoji;

import java.util.Arrays;

import flatbuffer.MetadataTable;

public final class EmojiState {

	public int state = 1;
	public final TextEditorFragment root;
	public TextEditorFragment current;
	public TextEditorFragment previous;
	public int lastCodepoint;
	public int depth;
	public final boolean checkExceptions;
	public final int[] exceptionSet;

	public EmojiState(TextEditorFragment root, boolean checkExceptions, int[] exceptionSet) {
		this.root = root;
		this.current = root;
		this.checkExceptions = checkExceptions;
		this.exceptionSet = exceptionSet;
	}

	public boolean isEmoji() {
		MetadataTable metadata = this.current.entry.table();
		// A zero offset is treated as an absent field, so the buffer is read only when the field
		// exists.
		int offset = metadata.offset(6);

		// 65039 is U+FE0F, which requests emoji presentation
		if ((offset != 0 && metadata.buffer.get(offset + metadata.position) != 0) ||
				this.lastCodepoint == 65039) {
			return true;
		}

		if (this.checkExceptions) {
			if (this.exceptionSet == null)
				return true;

			// binarySearch needs exceptionSet sorted in ascending order. With {10, 20} and a first
			// codepoint of 15, it returns a negative index, so the entry counts as emoji.
			int index = Arrays.binarySearch(this.exceptionSet, this.current.entry.codepointAt(0));
			if (index < 0)
				return true;
		}
		return false;
	}

	public void reset() {
		this.state = 1;
		this.current = this.root;
		this.depth = 0;
	}
}

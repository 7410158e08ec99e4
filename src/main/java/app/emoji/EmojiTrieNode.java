/*
 * Builds a trie keyed by codepoint: the path from a root node down through its children spells an
 * emoji's codepoint sequence, and the last node on that path stores the emoji's EmojiMetadata.
 */
package app.emoji;

import android.util.SparseArray;

public final class EmojiTrieNode {
    public final SparseArray mChildren;
    public EmojiMetadata mData;

    public EmojiTrieNode(int initialCapacity) {
        this.mChildren = new SparseArray(initialCapacity);
    }

    /**
     * Inserts codepoints start through end inclusive, one level per call. Example: for codepoints
     * A and B, insert(e, 0, 1) creates or reuses child A, recurses with start 1, creates child B
     * and sets B.mData to e. Inserting the same sequence twice replaces mData with the later
     * emoji.
     */
    public final void insert(EmojiMetadata emoji, int start, int end) {
        EmojiTrieNode node = null;
        int codepoint = emoji.getCodepoint(start);
        SparseArray sparseArray = this.mChildren;
        if (sparseArray != null) {
            node = (EmojiTrieNode) sparseArray.get(codepoint);
        }
        if (node == null) {
            node = new EmojiTrieNode(1);
            this.mChildren.put(emoji.getCodepoint(start), node);
        }
        if (end > start) {
            node.insert(emoji, start + 1, end);
        } else {
            node.mData = emoji;
        }
    }
}

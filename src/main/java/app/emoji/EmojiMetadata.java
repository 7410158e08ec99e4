/*
 * Reads one emoji's entry, picked by its index, from a FlatBuffers-style metadata list held by an
 * EmojiRepository. getTable resolves that entry into a per-thread EmojiItem. The codepoint readers
 * and toString call getTable again before each field read, so every read sees this object's entry
 * even if another EmojiMetadata used the same thread's item in between. Absent codepoint and id
 * fields read as 0.
 */
package app.emoji;

import java.nio.ByteBuffer;

import flatbuffer.EmojiItem;
import flatbuffer.EmojiItemList;
import flatbuffer.FlatTable;
import store.EmojiRepository;

public final class EmojiMetadata {
    /**
     * Holds one EmojiItem per thread, reused by every getTable call on that thread, so a returned
     * item stays valid only until the next call on the same thread.
     */
    public static final ThreadLocal localBuffer = new ThreadLocal();
    /**
     * Position of this emoji in the vector of tables stored in field 6 of the list.
     */
    public final int index;
    public final EmojiRepository metadataBuffer;

    public EmojiMetadata(EmojiRepository metadataList, int index) {
        this.metadataBuffer = metadataList;
        this.index = index;
    }

    /** Points the thread-local item table at this emoji's entry in the metadata list. */
    public final EmojiItem getTable() {
        ThreadLocal threadLocal = localBuffer;
        EmojiItem item = (EmojiItem) threadLocal.get();
        if (item == null) {
            item = new EmojiItem();
            threadLocal.set(item);
        }
        FlatTable list = (EmojiItemList) this.metadataBuffer.metadataList;
        // Field 6 of the list is a vector of offsets to item tables, and an offset of 0 means the
        // field is absent.
        int offset = list.fieldOffset(6);
        if (offset != 0) {
            int fieldPosition = offset + list.position;
            // The int at fieldPosition is an offset relative to itself, so adding it reaches the
            // vector; 4 skips the vector's length word and each element is 4 bytes. Example:
            // fieldPosition 100 holding 20, with index 2, gives 100 + 20 + 4 + 8 = 132.
            int vectorStart = fieldPosition + ((ByteBuffer) list.buffer).getInt(fieldPosition) + 4 + (this.index * 4);
            // Each element is also an offset relative to its own position, so the table starts at
            // that value plus vectorStart.
            int tablePosition = ((ByteBuffer) list.buffer).getInt(vectorStart) + vectorStart;
            ByteBuffer buffer = (ByteBuffer) list.buffer;
            item.buffer = buffer;
            if (buffer != null) {
                item.position = tablePosition;
                // A table's first int is the signed distance back to its vtable, and the vtable's
                // first short is its size, which later field lookups rely on.
                item.vtableStart = tablePosition - buffer.getInt(tablePosition);
                item.vtableSize = ((ByteBuffer) item.buffer).getShort(item.vtableStart);
            } else {
                item.position = 0;
                item.vtableStart = 0;
                item.vtableSize = 0;
            }
        }
        return item;
    }

    public final int getCodepointCount() {
        FlatTable vector = getTable();
        // Field 16 is the codepoint vector; following the relative offset stored at the field
        // reaches the vector, whose first int is the element count.
        int offset = vector.fieldOffset(16);
        int intVal = 0;
        if (offset != 0) {
            ByteBuffer byteBuffer = (ByteBuffer) vector.buffer;
            int index = offset + vector.position;
            intVal = byteBuffer.getInt(index + byteBuffer.getInt(index));
        }
        return intVal;
    }

    public final int getCodepoint(int index) {
        FlatTable vector = getTable();
        int offset = vector.fieldOffset(16);
        int intVal = 0;
        if (offset != 0) {
            ByteBuffer byteBuffer = (ByteBuffer) vector.buffer;
            int i = offset + vector.position;
            // The element sits after the 4-byte length, at index * 4. The index is not checked
            // here, so callers must keep it below getCodepointCount.
            intVal = byteBuffer.getInt(((ByteBuffer) vector.buffer).getInt(i) + i + 4 + (index * 4));
        }
        return intVal;
    }

    @Override
    public final String toString() {
        StringBuilder sb0 = new StringBuilder();
        sb0.append(super.toString());
        sb0.append(", id:");
        FlatTable vector = getTable();
        // Field 4 holds the id as an inline int, printed in hex, or 0 when the field is absent.
        int offset = vector.fieldOffset(4);
        sb0.append(Integer.toHexString(offset != 0 ? ((ByteBuffer) vector.buffer).getInt(vector.position + offset) : 0));
        sb0.append(", codepoints:");
        // Each codepoint is written in hex and followed by a space, so a non-empty list leaves a
        // trailing space; for example, 1F600 and 200D give "codepoints:1f600 200d ".
        int codepointCount = getCodepointCount();
        for (int i = 0; i < codepointCount; i++) {
            sb0.append(Integer.toHexString(getCodepoint(i)));
            sb0.append(" ");
        }
        return sb0.toString();
    }
}

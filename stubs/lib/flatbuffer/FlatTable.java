// Stand-in name: flatbuffer.FlatTable is the shrunk name of androidx.emoji2.text.flatbuffer.Table (emoji2 is not on
// Maven Central): a FlatBuffers table at `position` in `buffer`; fieldOffset(int) is __offset(int).
package flatbuffer;

import java.nio.ByteBuffer;

public class FlatTable {
    public ByteBuffer buffer;
    public int position;
    public int vtableStart;
    public int vtableSize;

    /** Offset of the field at the given vtable slot, or 0 when the table does not hold it. */
    public int fieldOffset(int vtableOffset) {
        return vtableOffset < vtableSize ? buffer.getShort(vtableStart + vtableOffset) : 0;
    }
}

// Stand-in name: flatbuffer.EmojiItemList is the shrunk name of androidx.emoji2.text.flatbuffer.MetadataList (a table).
package flatbuffer;

public class EmojiItemList extends FlatTable {
}

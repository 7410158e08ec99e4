// Stand-in name: flatbuffer.EmojiItem is the shrunk name of androidx.emoji2.text.flatbuffer.MetadataItem (a table).
package flatbuffer;

public class EmojiItem extends FlatTable {
}

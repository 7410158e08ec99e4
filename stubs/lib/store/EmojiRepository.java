// Stand-in name: store.EmojiRepository is the shrunk name of androidx.emoji2.text.MetadataRepo (emoji2 is not on
// Maven Central): holds the metadata list read from the emoji font.
package store;

import flatbuffer.EmojiItemList;

public class EmojiRepository {
    public final EmojiItemList metadataList;

    public EmojiRepository(EmojiItemList metadataList) {
        this.metadataList = metadataList;
    }
}

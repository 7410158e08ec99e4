/*
 * Single-argument function object whose b method maps an item to one property, a check result or a
 * formatted string, depending on the kind fixed at construction. Several kinds give identical
 * results for the same item type, so distinct instances can behave the same way. Most branches
 * cast item before anything else runs, so an argument of the wrong type raises ClassCastException.
 */
package app.ui2;

import java.util.List;
import java.util.Locale;
import app.model.AudiobookCreator;
import app.model.BoardPosition;
import app.model.CatalogItem;
import app.model.MusicCreator;
import app.model.MusicTrack;
import app.model.PodcastHost;
import app.model.RadioCategory;
import app.model.StreamItem;
import b2.l_2;
import c2.h_2;
import c2.i_2;
import j2.e_2;

/**
 * Shared single-argument selectors; kind picks the property that is
 * extracted or the check that is run.
 */
public final class PropertySelector extends i_2 implements l_2 {

    /**
     * SELECTOR_n holds kind n, for n from 0 to 28. An instance keeps no state beyond kind, so it
     * can be shared.
     */
    public static final PropertySelector SELECTOR_0 = new PropertySelector(1, 0);
    public static final PropertySelector SELECTOR_1 = new PropertySelector(1, 1);
    public static final PropertySelector SELECTOR_2 = new PropertySelector(1, 2);
    public static final PropertySelector SELECTOR_3 = new PropertySelector(1, 3);
    public static final PropertySelector SELECTOR_4 = new PropertySelector(1, 4);
    public static final PropertySelector SELECTOR_5 = new PropertySelector(1, 5);
    public static final PropertySelector SELECTOR_6 = new PropertySelector(1, 6);
    public static final PropertySelector SELECTOR_7 = new PropertySelector(1, 7);
    public static final PropertySelector SELECTOR_8 = new PropertySelector(1, 8);
    public static final PropertySelector SELECTOR_9 = new PropertySelector(1, 9);

    public static final PropertySelector SELECTOR_10 = new PropertySelector(1, 10);

    public static final PropertySelector SELECTOR_11 = new PropertySelector(1, 11);

    public static final PropertySelector SELECTOR_12 = new PropertySelector(1, 12);

    public static final PropertySelector SELECTOR_13 = new PropertySelector(1, 13);

    public static final PropertySelector SELECTOR_14 = new PropertySelector(1, 14);

    public static final PropertySelector SELECTOR_15 = new PropertySelector(1, 15);

    public static final PropertySelector SELECTOR_16 = new PropertySelector(1, 16);

    public static final PropertySelector SELECTOR_17 = new PropertySelector(1, 17);

    public static final PropertySelector SELECTOR_18 = new PropertySelector(1, 18);

    public static final PropertySelector SELECTOR_19 = new PropertySelector(1, 19);

    public static final PropertySelector SELECTOR_20 = new PropertySelector(1, 20);

    public static final PropertySelector SELECTOR_21 = new PropertySelector(1, 21);

    public static final PropertySelector SELECTOR_22 = new PropertySelector(1, 22);

    public static final PropertySelector SELECTOR_23 = new PropertySelector(1, 23);

    public static final PropertySelector SELECTOR_24 = new PropertySelector(1, 24);

    public static final PropertySelector SELECTOR_25 = new PropertySelector(1, 25);

    public static final PropertySelector SELECTOR_26 = new PropertySelector(1, 26);

    public static final PropertySelector SELECTOR_27 = new PropertySelector(1, 27);

    public static final PropertySelector SELECTOR_28 = new PropertySelector(1, 28);

    // Names some callers give the shared instances above: catalog-item category keys and podcast host names.
    public static final PropertySelector INSTANCE = SELECTOR_4, LOCAL_MATCHES = SELECTOR_5, DATABASE_MATCHES = SELECTOR_6,
            CARD_SUBTITLE = SELECTOR_21, HEADER_SUBTITLE = SELECTOR_22, DETAIL_HOSTS = SELECTOR_23;

    /**
     * Selects the branch in b; a kind above 27 or below 0 falls to the byte-formatting default.
     */
    public final int kind;

    /**
     * arity goes unchanged to the i_2 constructor; kind is stored as given, without a range check.
     */
    public PropertySelector(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public Object b(Object item) {
        switch (kind) {
            // Kinds 0 to 3 all return the AudiobookCreator's name.
            case 0: {
                h_2.e("it", (AudiobookCreator) item);
                return ((AudiobookCreator) item).name;
            }
            case 1: {
                h_2.e("it", (AudiobookCreator) item);
                return ((AudiobookCreator) item).name;
            }
            case 2: {
                h_2.e("it", (AudiobookCreator) item);
                return ((AudiobookCreator) item).name;
            }
            case 3: {
                h_2.e("it", (AudiobookCreator) item);
                return ((AudiobookCreator) item).name;
            }
            // Kinds 4 to 7 all return the CatalogItem's categoryId; INSTANCE, LOCAL_MATCHES and
            // DATABASE_MATCHES are kinds 4, 5 and 6.
            case 4: {
                h_2.e("it", (CatalogItem) item);
                return ((CatalogItem) item).categoryId;
            }
            case 5: {
                h_2.e("it", (CatalogItem) item);
                return ((CatalogItem) item).categoryId;
            }
            case 6: {
                h_2.e("it", (CatalogItem) item);
                return ((CatalogItem) item).categoryId;
            }
            case 7: {
                h_2.e("it", (CatalogItem) item);
                return ((CatalogItem) item).categoryId;
            }
            // Kinds 8 to 10 only pass the argument, cast to BoardPosition or List, to h_2.e and
            // then return N1.h_2.a; no property is read.
            case 8: {
                h_2.e("it", (BoardPosition) item);
                return N1.h_2.a;
            }
            case 9: {
                h_2.e("it", (List) item);
                return N1.h_2.a;
            }
            case 10: {
                h_2.e("it", (List) item);
                return N1.h_2.a;
            }
            // Kinds 11 to 13 all return the StreamItem's categoryId.
            case 11: {
                h_2.e("it", (StreamItem) item);
                return ((StreamItem) item).categoryId;
            }
            case 12: {
                h_2.e("it", (StreamItem) item);
                return ((StreamItem) item).categoryId;
            }
            case 13: {
                h_2.e("it", (StreamItem) item);
                return ((StreamItem) item).categoryId;
            }
            // Kinds 14 and 18 both return the MusicTrack's id. Kind 15 reads MusicCreator.id and
            // kind 16 reads RadioCategory.id, each under a different label passed to h_2.e.
            case 14: {
                h_2.e("it", (MusicTrack) item);
                return ((MusicTrack) item).id;
            }
            case 15: {
                h_2.e("artist", (MusicCreator) item);
                return ((MusicCreator) item).id;
            }
            case 16: {
                h_2.e("category", (RadioCategory) item);
                return ((RadioCategory) item).id;
            }
            // Kinds 17, 19 and 20 all return the MusicCreator's name.
            case 17: {
                h_2.e("it", (MusicCreator) item);
                return ((MusicCreator) item).name;
            }
            case 18: {
                h_2.e("it", (MusicTrack) item);
                return ((MusicTrack) item).id;
            }
            case 19: {
                h_2.e("it", (MusicCreator) item);
                return ((MusicCreator) item).name;
            }
            case 20: {
                h_2.e("it", (MusicCreator) item);
                return ((MusicCreator) item).name;
            }
            // Kinds 21 to 23 return the PodcastHost's name; these are CARD_SUBTITLE,
            // HEADER_SUBTITLE and DETAIL_HOSTS.
            case 21: {
                h_2.e("it", (PodcastHost) item);
                return ((PodcastHost) item).name;
            }
            case 22: {
                h_2.e("it", (PodcastHost) item);
                return ((PodcastHost) item).name;
            }
            case 23: {
                h_2.e("it", (PodcastHost) item);
                return ((PodcastHost) item).name;
            }
            // Kind 24 only reads intValue, so a null argument raises NullPointerException and a
            // non-Number raises ClassCastException; the int itself is discarded.
            case 24: {
                ((Number) item).intValue();
                return N1.h_2.a;
            }
            // Kinds 25 and 26 accept null and return null for it; any other string is passed
            // through e_2.a0 and then toString.
            case 25: {
                String s = (String) item;
                return s != null ? e_2.a0(s).toString() : null;
            }
            case 26: {
                String s = (String) item;
                return s != null ? e_2.a0(s).toString() : null;
            }
            // Kind 27 returns a Boolean. It is true only when e_2.O returns false and the text is
            // neither the literal "null" nor "[]", so "[]" gives false.
            case 27: {
                h_2.e("it", (String) item);
                return !e_2.O((String) item)
                        && !((String) item).equals("null")
                        && !((String) item).equals("[]");
            }
            // byteValue keeps the low 8 bits, and %02x prints them as two lowercase hex digits.
            // For example, 10 gives "0a", 300 becomes byte 44 and gives "2c", and 255 becomes byte
            // -1 and gives "ff".
            default: {
                byte b = ((Number) item).byteValue();
                return String.format(Locale.US, "%02x", Byte.valueOf(b));
            }
        }
    }
}

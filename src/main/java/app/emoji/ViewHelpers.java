/*
 * Static helpers for string building with StringBuilder, bit-flag tests, a seeded string hash,
 * LinearLayout factories, JSON and SharedPreferences access, and small cast checks. The lower
 * group of methods repeats earlier ones under other names and only forwards to them, so any change
 * in behaviour belongs in the originals.
 */
package app.emoji;

import android.content.SharedPreferences;
import android.widget.LinearLayout;

import android.content.Context;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import json.JsonAdapter;
import json.JsonMapper;
import reflect.TypeKey;

/**
 * Abstract and made only of static methods, so it is used through the class name.
 */
public abstract class ViewHelpers {
    /**
     * Null arguments are appended as the text "null" rather than throwing, as StringBuilder does.
     */
    public static String concatTwo(String id, String year) {
        StringBuilder sb = new StringBuilder();
        sb.append(id);
        sb.append(year);
        return sb.toString();
    }

    public static String concatThree(String a, String b, String c) {
        StringBuilder sb = new StringBuilder();
        sb.append(a);
        sb.append(b);
        sb.append(c);
        return sb.toString();
    }

    /**
     * Bit 128 is always set whatever the inputs; for example, 1, 2, 4 and 0 give 1|2|4|128 = 135.
     */
    public static int combineFlags(int a, int b, int c, int d) {
        return a | b | c | 128 | d;
    }

    /**
     * 384 is 256 + 128, so only those two bits survive; for example, 0x1FF gives 384 and 127 gives
     * 0.
     */
    public static int maskHighFlags(int flags) {
        return flags & 384;
    }

    /**
     * Returns 64 when that bit is set and 0 otherwise, not a boolean.
     */
    public static int extractBit6(int flags) {
        return flags & 64;
    }

    /**
     * The low three bits hold the phase: 4 is always terminal and 3 only when strict is true.
     * Example: flags 11 gives 11 & 7 = 3, so the result is true only with strict.
     */
    public static boolean isTerminalState(int flags, boolean strict) {
        int phase = flags & 7;
        return phase == 4 || (strict && phase == 3);
    }

    /**
     * Adds the salt before multiplying, and int overflow wraps around; a null key throws. Example:
     * key "a" (hash 97), salt 3 and multiplier 31 give 100 * 31 = 3100.
     */
    public static int hashWithSeed(int salt, int multiplier, String key) {
        return (key.hashCode() + salt) * multiplier;
    }

    public static LinearLayout createOrientedLayout(Context act, int orientation) {
        LinearLayout linearLayout = new LinearLayout(act);
        linearLayout.setOrientation(orientation);
        return linearLayout;
    }

    public static LinearLayout createGravityLayout(Context act, int orientation, int gravity) {
        LinearLayout linearLayout = new LinearLayout(act);
        linearLayout.setOrientation(orientation);
        linearLayout.setGravity(gravity);
        return linearLayout;
    }

    /**
     * Consumes one element and calls getClass on it, so an exhausted iterator throws
     * NoSuchElementException and a null element throws NullPointerException. Otherwise the new
     * exception is returned for the caller to throw.
     */
    public static ClassCastException throwClassCast(Iterator it) {
        it.next().getClass();
        return new ClassCastException();
    }

    /**
     * Example: 3, 4, "r" and "x" give "r3x4".
     */
    public static String concatWithNumbers(int a, int b, String prefix, String mid) {
        StringBuilder sb = new StringBuilder();
        sb.append(prefix);
        sb.append(a);
        sb.append(mid);
        sb.append(b);
        return sb.toString();
    }

    public static String concatIntSuffix(int num, String prefix) {
        StringBuilder sb = new StringBuilder();
        sb.append(prefix);
        sb.append(num);
        return sb.toString();
    }

    public static String concatIntBetween(int num, String prefix, String suffix) {
        StringBuilder sb = new StringBuilder();
        sb.append(prefix);
        sb.append(num);
        sb.append(suffix);
        return sb.toString();
    }

    public static String concatLong(String prefix, long num) {
        StringBuilder sb = new StringBuilder();
        sb.append(prefix);
        sb.append(num);
        return sb.toString();
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    /**
     * Looks up resId through the context, which throws Resources.NotFoundException for an unknown
     * id.
     */
    public static String getStringResource(String value, String comment, Context activity, int resId, String defaultDesc) {
        String string = activity.getString(resId);
        return string;
    }

    public static String concatThreeStrings(String a, String b, String c) {
        return a + b + c;
    }

    /**
     * Uses optString, which gives the library's default instead of throwing when the key is
     * missing.
     */
    public static String optStringFromJson(String defaultOpt, String comment, JSONObject json, String key, String fallback) {
        String string = json.optString(key);
        return string;
    }

    /** The same read as optStringFromJson, under the name SavePlaybackSegmentJob and MainScreenActions call. */
    public static String checkedOptString(String defaultOpt, String comment, JSONObject json, String key, String fallback) {
        return optStringFromJson(defaultOpt, comment, json, key, fallback);
    }

    /**
     * Appends to the caller's builder, so sb keeps both strings, and the returned text includes
     * anything sb held before; for example, sb "x" with "y" and "z" returns "xyz".
     */
    public static String appendTwo(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    /**
     * Wraps modelClass in a TypeKey and returns the adapter the mapper gives for that key.
     */
    public static JsonAdapter getViewModel(JsonMapper mapper, Class modelClass) {
        return mapper.getAdapter(new TypeKey(modelClass));
    }

    /**
     * Stores value under message and component2 under component3, both autoboxed; if the two keys
     * are equal, the second put wins.
     */
    public static void putIntPair(int value, HashMap component, String message, int component2, String component3) {
        component.put(message, value);
        component.put(component3, component2);
    }

    /**
     * Any non-null argument throws ClassCastException; null returns normally.
     */
    public static void requireNull(Object elements) {
        if (elements != null) {
            throw new ClassCastException();
        }
    }

    /**
     * Serialises the array to its JSON text and stores it under key; apply updates the in-memory
     * preferences at once and writes to disk in the background.
     */
    public static void putJsonArray(JSONArray arr, SharedPreferences.Editor editor, String key) {
        editor.putString(key, arr.toString()).apply();
    }

    // The same outlines under the other names their callers write; each hands on to the one above.
    public static int hashStep(int salt, int multiplier, String key) {
        return hashWithSeed(salt, multiplier, key);
    }

    public static int addHash(int salt, int multiplier, String key) {
        return hashWithSeed(salt, multiplier, key);
    }

    public static String appendClosing(StringBuilder sb, String a, String b) {
        return appendTwo(sb, a, b);
    }

    public static String finishToString(StringBuilder sb, String a, String b) {
        return appendTwo(sb, a, b);
    }

    public static String appendAndBuild(StringBuilder sb, String a, String b) {
        return appendTwo(sb, a, b);
    }

    public static String optStringChecked(String defaultOpt, String comment, JSONObject json, String key, String fallback) {
        return optStringFromJson(defaultOpt, comment, json, key, fallback);
    }

    /**
     * The overloads choose the two- or three-string original by argument count.
     */
    public static String joinStrings(String a, String b) {
        return concat(a, b);
    }

    public static String joinStrings(String a, String b, String c) {
        return concatThree(a, b, c);
    }

    /**
     * The overload with one int forwards to createOrientedLayout, and the one below with
     * orientation and gravity forwards to createGravityLayout.
     */
    public static LinearLayout createLinearLayout(Context act, int orientation) {
        return createOrientedLayout(act, orientation);
    }

    public static LinearLayout createLinearLayout(Context act, int orientation, int gravity) {
        return createGravityLayout(act, orientation, gravity);
    }
}

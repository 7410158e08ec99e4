/*
 * Singleton predicate used by the DTS scan in PlayerListener, returning Boolean true exactly when
 * the element's b.c equals 1.
 */
package app.player.ui;

import F.b0_2;

import b2.Function1;

import c2.Lambda;

public final class AudioGroupFilter extends Lambda implements Function1 {
    public static final AudioGroupFilter INSTANCE = new AudioGroupFilter(1);

    public AudioGroupFilter(int i) {
        super(i);
    }

    // Keeps the track groups whose type is 1
    @Override
    public final Object b(Object obj) {
        return Boolean.valueOf(((b0_2) obj).b.c == 1);
    }
}

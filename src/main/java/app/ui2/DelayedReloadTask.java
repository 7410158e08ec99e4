/*
 * Deferred call that reopens an audiobook detail: invoke passes the stored token to
 * owner.openBookDetail, with null and false as the other two arguments, and returns Unit.
 */
package app.ui2;

import kotlin.Unit;
import b2.Function0;
import c2.Lambda;

public final class DelayedReloadTask extends Lambda implements Function0 {
    public final /* synthetic */ AudiobookBrowser owner;
    public final /* synthetic */ long token;

    public DelayedReloadTask(AudiobookBrowser audiobookBrowser, long j) {
        super(0);
        this.owner = audiobookBrowser;
        this.token = j;
    }

    @Override // b2.Function0
    public final Object invoke() {
        this.owner.openBookDetail(this.token, null, false);
        return Unit.INSTANCE;
    }
}

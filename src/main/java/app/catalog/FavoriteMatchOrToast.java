/*
 * One-argument function whose behavior depends on caseIndex. Case 0 is a predicate: it returns
 * true when a PendingFavoriteAction's content type equals target, read as a String, and its
 * content id equals contentId. Any other case reads target as an AudiobookBrowser and posts a
 * ScrollDelayTask with the message onto that browser's activity UI thread. The type of target must
 * match the case chosen, because each branch casts it.
 */
package app.catalog;

import app.tasks.ScrollDelayTask;
import app.ui2.AudiobookBrowser;

public final class FavoriteMatchOrToast extends c2.i_2 implements b2.Function1 {

    public final int caseIndex;
    public final Object target;
    public final int contentId;

    public FavoriteMatchOrToast(int contentId, int caseIndex, Object target) {
        super(1);
        this.caseIndex = caseIndex;
        this.target = target;
        this.contentId = contentId;
    }

    @Override
    public Object b(Object argument) {
        switch (caseIndex) {
            case 0:
                // Matches a pending action by content type and id.
                PendingFavoriteAction action = (PendingFavoriteAction) argument;
                c2.Intrinsics.e("it", action);
                // The boolean result is boxed because b returns Object; contentId is compared as
                // an int.
                return c2.Intrinsics.a(action.contentType, (String) target) && action.contentId == contentId;
            default:
                // Hands the message to the presenter on the UI thread.
                String message = (String) argument;
                c2.Intrinsics.e("message", message);
                Object binder = target;
                ((AudiobookBrowser) binder).activity.runOnUiThread(
                        new ScrollDelayTask((AudiobookBrowser) binder, contentId, message, 2));
                return N1.Unit.a;
        }
    }
}

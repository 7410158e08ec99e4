/*
 * Kotlin function-reference adapter whose kind picks the target and how the single argument is
 * used. Kinds 0 and 2 both pass an int progress to SyncScreenUpdater.update, kind 1 posts a
 * message to the UI thread through a TextUpdateTask, and kind 3, built only by the second
 * constructor, passes SessionData to AuthScreen.continueAfterActivation. The name and signature
 * strings given to the superclass describe the reference for the Kotlin runtime; invoke dispatches
 * on kind alone.
 */
package app.ui2;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.common.SyncScreenUpdater;
import app.model.SessionData;
import app.player.ui.TextUpdateTask;
import app.ui.login.AuthScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ScreenCallback extends FunctionReferenceImpl implements Function1 {
    public final int kind;
    public final Object target;
    public final View view;

    public ScreenCallback(int kind, CatalogLoader screen, TextView textView) {
        // Kind 1 gets the updateMessage metadata and every other kind passed here gets update,
        // though invoke treats only 0, 1 and 2 as CatalogLoader targets.
        super(1, Intrinsics.Kotlin.class, kind == 1 ? "updateMessage" : "update",
                kind == 1
                        ? "invoke$updateMessage(Lcom/renmetor/tv/ui/SyncScreen;Landroid/widget/TextView;Ljava/lang/String;)V"
                        : "invoke$update(Lcom/renmetor/tv/ui/SyncScreen;Landroid/widget/TextView;I)V",
                0);
        this.kind = kind;
        this.target = screen;
        this.view = textView;
    }

    public ScreenCallback(AuthScreen activationScreen, FrameLayout root) {
        super(1, Intrinsics.Kotlin.class, "continueAfterActivation", "build$continueAfterActivation(Lcom/renmetor/tv/ui/ActivationScreen;Landroid/widget/FrameLayout;Lcom/renmetor/tv/api/SessionData;)V", 0);
        this.kind = 3;
        this.target = activationScreen;
        this.view = root;
    }

    @Override
    public Object invoke(Object p1) {
        switch (this.kind) {
            case 0:
                SyncScreenUpdater.update(((Number) p1).intValue(), (CatalogLoader) this.target, (TextView) this.view);
                return Unit.INSTANCE;
            case 1: {
                String message = (String) p1;
                CatalogLoader screen = (CatalogLoader) this.target;
                // The TextView is not touched here; the task is handed to runOnUiThread so the
                // text is applied on the UI thread.
                TextUpdateTask task = new TextUpdateTask((TextView) this.view, message, 2);
                ((Activity) screen.activity).runOnUiThread(task);
                return Unit.INSTANCE;
            }
            case 2:
                SyncScreenUpdater.update(((Number) p1).intValue(), (CatalogLoader) this.target, (TextView) this.view);
                return Unit.INSTANCE;
            default: {
                SessionData session = (SessionData) p1;
                AuthScreen.continueAfterActivation((AuthScreen) this.target, (FrameLayout) this.view, session);
                return Unit.INSTANCE;
            }
        }
    }
}

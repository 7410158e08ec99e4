/*
 * One click listener class for three kinds of button, chosen by kind: forwarding keyCode to a
 * b2.l_2 target, replaying a key press on a View, or calling
 * MusicLibraryView.playWithResumePrompt.
 */
package app.ui2;

import android.view.KeyEvent;
import android.view.View;

public final class ClickHandler2 implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final int keyCode;

    /**
     * Argument order differs from field order: the first int is stored as keyCode and the second
     * as kind.
     */
    public ClickHandler2(int i, int i2, Object obj) {
        this.kind = i2;
        this.target = obj;
        this.keyCode = i;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((b2.l_2) ((c2.i_2) this.target)).b(this.keyCode);
                break;
            case 1:
                View gameView = (View) this.target;
                c2.h_2.e("$game", gameView);
                int code = this.keyCode;
                // A press is replayed as an ACTION_DOWN event (action 0) and then ACTION_UP
                // (action 1) for the same code, after which the view requests focus.
                gameView.dispatchKeyEvent(new KeyEvent(0, code));
                gameView.dispatchKeyEvent(new KeyEvent(1, code));
                gameView.requestFocus();
                break;
            // Any kind other than 0 or 1 ends up here and requires target to be a
            // MusicLibraryView.
            default:
                MusicLibraryView musicLibraryView = (MusicLibraryView) this.target;
                c2.h_2.e("this$0", musicLibraryView);
                musicLibraryView.playWithResumePrompt(this.keyCode, null);
                break;
        }
    }

    /**
     * This form always sets kind 0.
     */
    public ClickHandler2(b2.l_2 actionSink, int keyCode) {
        this.kind = 0;
        this.target = (c2.i_2) actionSink;
        this.keyCode = keyCode;
    }
}

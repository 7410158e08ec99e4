/*
 * Reports a failed request on a RadioPanel, with mode picking one of two behaviours. Both ignore
 * errors from requests that RadioPanel.isCurrentRequest rejects, and both answer a 401 status by
 * calling the panel's dismissListener instead of showing anything. Mode 0 also skips a released
 * panel and otherwise shows the panel's own error text with a retry bound to loadCountries. Any
 * other mode shows a fixed string resource with a retry bound to showFavoriteStations, and only
 * while the panel is showing favorites.
 */
package app.ui2;

import app.ui.DialogAction;
import app.model.ApiErrorException;
import app.model.ApiException;

public final class ErrorDispatcher implements Runnable {
    public final int mode;
    public final RadioPanel owner;
    public final int requestId;
    public final Throwable error;

    public ErrorDispatcher(RadioPanel radioPanel, int requestId, Throwable error, int mode) {
        this.mode = mode;
        this.owner = radioPanel;
        this.requestId = requestId;
        this.error = error;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                RadioPanel radioPanel = this.owner;
                c2.h_2.e("this$0", radioPanel);
                Throwable th = this.error;
                if (RadioPanel.isCurrentRequest(radioPanel, this.requestId) && !radioPanel.released) {
                    // Mode 0 reads the int status of ApiErrorException; every other error type
                    // goes straight to the message.
                    if ((th instanceof ApiErrorException) && ((ApiErrorException) th).status == 401) {
                        radioPanel.dismissListener.d();
                    } else {
                        radioPanel.showMessage(RadioPanel.errorMessage(radioPanel, th), true,
                                new DialogAction(0, radioPanel, RadioPanel.class, "loadCountries", "loadCountries()V", 0, 13));
                    }
                }
                return;
            default:
                RadioPanel radioPanel2 = this.owner;
                c2.h_2.e("this$0", radioPanel2);
                Throwable th2 = this.error;
                if (RadioPanel.isCurrentRequest(radioPanel2, this.requestId)) {
                    // Here the status is a nullable Integer on ApiException, so a null code falls
                    // through to the favorites check like any non-401 error.
                    if (th2 instanceof ApiException) {
                        Integer statusCode = ((ApiException) th2).statusCode;
                        if (statusCode != null && statusCode.intValue() == 401) {
                            radioPanel2.dismissListener.d();
                            return;
                        }
                    }
                    if (radioPanel2.showingFavorites) {
                        String string = radioPanel2.activity.getString(2131624436);
                        c2.h_2.d("getString(...)", string);
                        radioPanel2.showMessage(string, true,
                                new DialogAction(0, radioPanel2, RadioPanel.class, "showFavoriteStations", "showFavoriteStations()V", 0, 14));
                    }
                }
                return;
        }
    }
}

/*
 * Two-argument callback that shows a status message on one TextView by calling
 * AuthScreen.setMessage. The superclass receives the name setStatus and a descriptor that takes a
 * TextView, a String and a boolean.
 */
package app.ui2;

import android.widget.TextView;

import app.ui.login.AuthScreen;

public final class StatusSetter extends c2.f_2 implements b2.p_2 {
    public final int kind;
    public final TextView view;

    /**
     * Both kind values store the view the same way; kind only picks the branch taken in j().
     */
    public StatusSetter(TextView textView, int i) {
        super(2, c2.g_2.class, "setStatus", "showInputOverlay$setStatus(Landroid/widget/TextView;Ljava/lang/String;Z)V", 0);
        this.kind = i;
        switch (i) {
            case 1:
                this.view = textView;
                break;
            default:
                this.view = textView;
                break;
        }
    }

    /**
     * obj must be a String and obj2 a Boolean: a wrong type fails the cast and a null Boolean
     * fails on unboxing. Both branches make the same setMessage call with the stored view.
     */
    @Override
    public final Object j(Object obj, Object obj2) {
        int i = this.kind;
        TextView textView = this.view;
        switch (i) {
            case 0:
                String str = (String) obj;
                boolean showAsError = ((Boolean) obj2).booleanValue();
                c2.h_2.e("p0", str);
                AuthScreen.setMessage(textView, str, showAsError);
                return N1.h_2.a;
            default:
                String message = (String) obj;
                boolean showAsError2 = ((Boolean) obj2).booleanValue();
                c2.h_2.e("p0", message);
                AuthScreen.setMessage(textView, message, showAsError2);
                return N1.h_2.a;
        }
    }
}

/*
 * Password-style transformation that returns a MaskedCharSequence wrapping the source instead of
 * the default masking.
 */
package app.ui2;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

import c2.Intrinsics;

public final class CharMaskTransformation extends PasswordTransformationMethod {
    /**
     * Holds no state, so one shared instance serves every field.
     */
    public static final CharMaskTransformation INSTANCE = new CharMaskTransformation();

    @Override // android.text.method.PasswordTransformationMethod, android.text.method.TransformationMethod
    public final CharSequence getTransformation(CharSequence charSequence, View view) {
        Intrinsics.checkNotNullParameter("source", charSequence);
        Intrinsics.checkNotNullParameter("view", view);
        return new MaskedCharSequence(charSequence);
    }
}

/*
 * Runnable that applies one text update to a TextView, chosen by kind: 0 sets the text and its
 * visibility, 1 paints the text with a horizontal three-color gradient, and any other value only
 * sets the text.
 */
package app.player.ui;

import android.widget.TextView;

public final class TextUpdateTask implements Runnable {
    public final int kind;
    public final String text;
    public final TextView view;

    public TextUpdateTask(TextView textView, String str, int i) {
        this.kind = i;
        this.view = textView;
        this.text = str;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                TextView textView = this.view;
                c2.Intrinsics.e("$view", textView);
                String str = this.text;
                c2.Intrinsics.e("$text", str);
                textView.setText(str);
                // 8 and 0 are View.GONE and View.VISIBLE, so a text for which StringsKt.O holds
                // removes the view from layout.
                textView.setVisibility(j2.StringsKt.O(str) ? 8 : 0);
                return;
            case 1:
                TextView textView2 = this.view;
                String str2 = this.text;
                float measureText = textView2.getPaint().measureText(str2);
                // The width is held at 1 or more so the gradient never has zero length; an empty
                // string measures 0 and becomes 1.
                if (measureText < 1.0f) {
                    measureText = 1.0f;
                }
                textView2.getPaint().setShader(new android.graphics.LinearGradient(0.0f, 0.0f, measureText, 0.0f, new int[]{android.graphics.Color.rgb(255, 255, 255), android.graphics.Color.rgb(255, 116, 132), android.graphics.Color.rgb(235, 34, 56)}, (float[]) null, android.graphics.Shader.TileMode.CLAMP));
                // Changing the shader does not redraw the view by itself, so invalidate schedules
                // a redraw.
                textView2.invalidate();
                return;
            default:
                TextView textView3 = this.view;
                c2.Intrinsics.e("$percent", textView3);
                String str3 = this.text;
                c2.Intrinsics.e("$message", str3);
                textView3.setText(str3);
                return;
        }
    }
}

/*
 * Supplies list rows for streams, building a new horizontal row on each getView call from an
 * optional number-or-star cell, an optional logo and a single-line name that fills the remaining
 * width. Sizes are dp values multiplied by the screen density, smaller on small non-TV screens and
 * smaller still when compact is set.
 */
package app.ui.adapters;

import app.model.StreamItem;

import app.ui2.ViewUtils;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import c2.h_2;

import com.renmetor.tv.MainActivity;

import java.util.List;

public final class StreamListAdapter extends ArrayAdapter {
    public final List streams;
    public final boolean showNumber;
    public final boolean showLogo;
    public final boolean compact;

    public StreamListAdapter(MainActivity context, List streams, boolean showLogo, boolean showNumber,
                             boolean compact) {
        super(context, 0, streams);
        h_2.e("context", context);
        h_2.e("streams", streams);
        this.streams = streams;
        this.showLogo = showLogo;
        this.showNumber = showNumber;
        this.compact = compact;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        boolean small;
        h_2.e("parent", viewGroup);
        StreamItem stream = (StreamItem) this.streams.get(position);
        float density = getContext().getResources().getDisplayMetrics().density;
        int uiMode = getContext().getResources().getConfiguration().uiMode & 15;
        // Small means smallest width under 600 dp and a UI mode type other than television.
        if (getContext().getResources().getConfiguration().smallestScreenWidthDp < 600 && uiMode != 4) {
            small = true;
        } else {
            small = false;
        }
        boolean dense = small && this.compact;
        // dense needs both small and compact; at density 2.0 a dense row is 68 px tall, otherwise
        // 84 px.
        int rowHeight = (int) ((dense ? 34 : 42) * density);
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(0);
        linearLayout.setGravity(16);
        linearLayout.setLayoutParams(new AbsListView.LayoutParams(-1, rowHeight));
        linearLayout.setMinimumHeight(rowHeight);
        linearLayout.setPadding(
                (int) ((small ? 2 : 6) * density), 0,
                (int) ((small ? 4 : 10) * density), 0
        );
        // Favorites always get the leading cell, showing a star; other streams show their 1-based
        // position, and only when showNumber is set.
        if (this.showNumber || stream.favorite) {
            TextView textView = new TextView(linearLayout.getContext());
            String label;
            if (stream.favorite) {
                label = "\u2605";
            } else {
                label = String.valueOf(position + 1);
            }
            textView.setText(label);
            textView.setTextSize(dense ? 11.5f : 14.0f);
            int color = -1;
            if (stream.favorite) {
                color = Color.rgb(255, 210, 64);
            }
            textView.setTextColor(color);
            textView.setTypeface(Typeface.DEFAULT_BOLD);
            // 8388629 is end|center_vertical, aligning the label to the trailing edge next to the
            // logo or name.
            textView.setGravity(8388629);
            textView.setMaxLines(1);
            textView.setSingleLine(true);
            textView.setIncludeFontPadding(false);
            // Cell width steps down from 34 dp to 20 dp on small screens and 18 dp when dense.
            LinearLayout.LayoutParams layoutParams =
                    new LinearLayout.LayoutParams(
                            (int) ((dense ? 18 : small ? 20 : 34) * density), rowHeight
                    );
            layoutParams.rightMargin = (int) ((small ? 3 : 8) * density);
            linearLayout.addView(textView, layoutParams);
        }
        if (this.showLogo) {
            ImageView imageView = new ImageView(linearLayout.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            LinearLayout.LayoutParams layoutParams2 =
                    new LinearLayout.LayoutParams((int) ((dense ? 24 : small ? 28 : 32) * density),
                            (int) ((dense ? 20 : 24) * density)
                    );
            layoutParams2.rightMargin = (int) ((dense ? 3 : small ? 4 : 8) * density);
            linearLayout.addView(imageView, layoutParams2);
            ViewUtils.loadSingleImage(stream.logo, imageView);
        }
        TextView textView2 = new TextView(linearLayout.getContext());
        textView2.setText(stream.name);
        textView2.setTextSize(dense ? 12.0f : 14.0f);
        textView2.setTextColor(-1);
        textView2.setTypeface(Typeface.DEFAULT_BOLD);
        textView2.setMaxLines(1);
        textView2.setSingleLine(true);
        textView2.setEllipsize(TextUtils.TruncateAt.END);
        textView2.setIncludeFontPadding(false);
        textView2.setGravity(16);
        // Zero width with weight 1 lets the name take all space left by the other cells, ending in
        // an ellipsis when too long.
        linearLayout.addView(
                textView2,
                new LinearLayout.LayoutParams(0, rowHeight, 1.0f)
        );
        ViewUtils.forceLeftToRight(linearLayout);
        return linearLayout;
    }
}

/*
 * Builds and shows an overlay listing recovery devices, called with a recovery token and the
 * device list. Sizes come from a compact or full profile chosen by screen width and UI mode. Each
 * device becomes a focusable row whose click listener gets the token, the device and the subtitle
 * view; a close button, a countdown label and D-pad focus links complete the panel. The overlay is
 * attached to the captured container and the countdown timer is started at the end.
 */
package app.ui2;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.emoji.ViewHelpers;
import app.model.RecoveryDevice;
import app.ui.DispatchRunnable2;
import app.ui.FocusStyler;
import app.ui.login.AuthScreen;
import collections.ArrayUtils2;
import collections.ListUtils;
import com.renmetor.tv.MainActivity;
import kotlin.Result.Failure;
import kotlin.Unit;
import errors.ErrorMapper;
import functions.ClickCallback;
import runtime.Checks;
import runtime.Lambda;
import text.StringUtils;
import text.StringUtils2;
import util.MathUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public final class HomeScreenBuilder extends Lambda implements ClickCallback {
    public final AuthScreen host;
    public final FrameLayout container;
    /**
     * Passed unchanged to every row's click listener; not used otherwise here.
     */
    public final ScreenCallback screenState;

    public HomeScreenBuilder(AuthScreen host, FrameLayout container, ScreenCallback screenState) {
        super(2);
        this.host = host;
        this.container = container;
        this.screenState = screenState;
    }

    @Override
    public final Object invoke(Object tokenArg, Object devicesArg) {
        String recoveryToken = (String) tokenArg;
        List devices = (List) devicesArg;
        Checks.checkParameter("recoveryToken", recoveryToken);
        Checks.checkParameter("devices", devices);
        AuthScreen host = this.host;
        MainActivity activity = (MainActivity) host.context;
        // Masking with 15 keeps the UI mode type bits; type 4 is the television type in Android's
        // Configuration.
        int uiModeType = activity.getResources().getConfiguration().uiMode & 15;
        // Narrow screens that are not televisions use the compact layout
        boolean compact = activity.getResources().getConfiguration().smallestScreenWidthDp < 600 && uiModeType != 4;
        int itemWidth;
        if (compact) {
            // Compact rows follow the screen width less 100 dp, held within 250..300 by clamp; a
            // 360 dp screen gives 260 dp.
            itemWidth = MathUtils.clamp(ViewUtils.screenWidthDp(activity) - 100, 250, 300);
        } else {
            itemWidth = 330;
        }

        int itemHeight;
        if (compact) {
            itemHeight = 48;
        } else {
            itemHeight = 58;
        }

        int itemSpacing;
        if (compact) {
            itemSpacing = 6;
        } else {
            itemSpacing = 8;
        }

        FrameLayout container = this.container;
        // overlay wraps the panel and is only added to container after the panel is filled in,
        // near the end.
        ViewGroup overlay = host.createOverlay(container);
        LinearLayout panel = host.createContainer();
        int horizontalPadding;
        if (compact) {
            horizontalPadding = 18;
        } else {
            horizontalPadding = 24;
        }

        int verticalPadding;
        if (compact) {
            verticalPadding = 14;
        } else {
            verticalPadding = 22;
        }

        // Sizes in this method are in dp and converted to pixels with dpToPx for the activity's
        // density.
        panel.setPadding(ViewUtils.dpToPx(horizontalPadding, activity), ViewUtils.dpToPx(verticalPadding, activity), ViewUtils.dpToPx(horizontalPadding, activity), ViewUtils.dpToPx(verticalPadding, activity));
        String subtitleText = activity.getString(2131624063);
        Checks.checkValue("getString(...)", subtitleText);
        // Kept in a local because each row's click listener receives it as well.
        TextView subtitleView = ViewUtils.createTextView(activity, subtitleText, 13.0F, Color.rgb(196, 206, 222), true, 17);
        subtitleView.setMaxLines(2);
        TextView countdownView = ViewUtils.createTextView(activity, "", 12.0F, Color.rgb(255, 196, 96), true, 17);
        ViewGroup deviceList = ViewHelpers.createGravityLayout(activity, 1, 17);
        Iterator deviceIterator = devices.iterator();

        int index = 0;
        while (deviceIterator.hasNext()) {
            Object next = deviceIterator.next();
            int nextIndex = index + 1;
            // Guards the row counter against int overflow, throwing through
            // ArrayUtils2.throwCountOverflow once the index wraps negative.
            if (index < 0) {
                ArrayUtils2.throwCountOverflow();
                throw null;
            }

            RecoveryDevice device = (RecoveryDevice) next;
            LinearLayout row = ViewHelpers.createGravityLayout(activity, 1, 16);
            row.setPadding(ViewUtils.dpToPx(16, activity), 0, ViewUtils.dpToPx(16, activity), 0);
            row.setFocusable(true);
            row.setClickable(true);
            row.setBackground(ViewUtils.createGradientDrawable(new int[]{Color.argb(48, 255, 255, 255), Color.argb(18, 255, 255, 255)}, ViewUtils.dpToPx(14, activity), Color.argb(72, 255, 255, 255), 1));
            row.setOnFocusChangeListener(new FocusStyler(2, host, row));
            TextView nameView = ViewUtils.createTextViewWithDefaults(activity, device.deviceName, 14.0F, -1, true, 16);
            nameView.setMaxLines(1);
            nameView.setEllipsize(TextUtils.TruncateAt.END);
            row.addView(nameView);
            String country = device.country;
            // Blank country, version and last-seen values become null so filterNotNull drops them
            // from the details line.
            if (StringUtils.isBlank(country)) {
                country = null;
            }

            String version = device.appVersion;
            if (StringUtils.isBlank(version)) {
                version = null;
            }

            // A version of 2.1 is shown as v2.1.
            String versionLabel = version != null ? "v".concat(version) : null;
            String lastSeen = device.lastSeenAt;
            if (StringUtils.isBlank(lastSeen)) {
                lastSeen = null;
            }

            String lastSeenLabel;
            if (lastSeen != null) {
                String trimmed = StringUtils.trim(lastSeen).toString();
                String formatted;
                parsing: {
                    if (!StringUtils.isBlank(trimmed)) {
                        // Patterns are tried in order from six fractional digits down to a
                        // space-separated form; each parses in UTC with Locale.US, and the first
                        // that succeeds ends the loop.
                        Iterator patterns = ArrayUtils2.listOf(new String[]{"yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'", "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy-MM-dd HH:mm:ss"}).iterator();
                        Date date;
                        do {
                            if (!patterns.hasNext()) {
                                // No pattern matched: show the raw timestamp up to the minutes
                                formatted = StringUtils2.replace(StringUtils.take(16, trimmed), "T", " ");
                                break parsing;
                            }

                            String pattern = (String) patterns.next();
                            Object parsed;
                            try {
                                DateFormat format = new SimpleDateFormat(pattern, Locale.US);
                                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                                parsed = format.parse(trimmed);
                            } catch (Throwable e) {
                                // A ParseException becomes a Failure value, which is turned into
                                // null so the next pattern is tried.
                                parsed = ErrorMapper.map(e);
                            }

                            if (parsed instanceof Failure) {
                                parsed = null;
                            }

                            date = (Date) parsed;
                        } while (date == null);

                        // No time zone is set on this formatter, so the parsed UTC instant is
                        // shown in the device's default zone as day/month/year and 24-hour time.
                        formatted = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.FRANCE).format(date);
                        Checks.checkValue("format(...)", formatted);
                    } else {
                        formatted = "";
                    }
                }

                // The formatted time, or the raw fallback, fills the placeholder of this resource
                // string.
                lastSeenLabel = activity.getString(2131624515, formatted);
            } else {
                lastSeenLabel = null;
            }

            // Present parts are joined by the spaced dash in the order country, version, last
            // seen; if none is present, the device id is shown instead.
            String details = ListUtils.join(ArrayUtils2.filterNotNull(new String[]{country, versionLabel, lastSeenLabel}), "  -  ", null, 62);
            if (StringUtils.isBlank(details)) {
                details = device.deviceId;
            }

            TextView detailsView = ViewUtils.createTextViewWithDefaults(activity, details, 11.0F, Color.rgb(185, 196, 212), true, 16);
            detailsView.setMaxLines(1);
            detailsView.setEllipsize(TextUtils.TruncateAt.END);
            LinearLayout.LayoutParams detailsParams = new LinearLayout.LayoutParams(-1, -2);
            ViewUtils.applyMargins(detailsParams, 0, ViewUtils.dpToPx(3, activity), 0, 0, 13);
            row.addView(detailsView, detailsParams);
            // A generated id lets the focus links below point at this row.
            row.setId(View.generateViewId());
            row.setOnClickListener(new ActionClickListener2(device, subtitleView, host, recoveryToken, container, this.screenState, 2));
            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(ViewUtils.dpToPx(itemWidth, activity), ViewUtils.dpToPx(itemHeight, activity));
            // Only rows after the first get a top margin, so the list starts flush with the scroll
            // view.
            ViewUtils.applyMargins(rowParams, 0, ViewUtils.dpToPx(index == 0 ? 0 : itemSpacing, activity), 0, 0, 13);
            deviceList.addView(row, rowParams);
            index = nextIndex;
        }

        ScrollView scrollView = new ScrollView(activity);
        int childIndex = 0;
        scrollView.setFillViewport(false);
        // 2 is View.OVER_SCROLL_NEVER, so no glow shows at the list ends.
        scrollView.setOverScrollMode(2);
        scrollView.addView(deviceList, new ViewGroup.LayoutParams(-1, -2));
        String closeText = activity.getString(2131624031);
        Checks.checkValue("getString(...)", closeText);
        View closeButton = host.createButton(closeText, false);
        closeButton.setId(View.generateViewId());
        closeButton.setOnClickListener(new MultiClickListener(host, container));
        // Chain focus vertically through the rows and down to the button
        int childCount = deviceList.getChildCount();
        while (childIndex < childCount) {
            View child = deviceList.getChildAt(childIndex);
            // ViewGroup.getChildAt returns null outside 0..count-1, so the first row's up link
            // falls back to itself and the last row's down link to the close button.
            View previous = deviceList.getChildAt(childIndex - 1);
            childIndex++;
            View following = deviceList.getChildAt(childIndex);
            child.setNextFocusUpId(previous != null ? previous.getId() : child.getId());
            child.setNextFocusDownId(following != null ? following.getId() : closeButton.getId());
            // Left and right stay on the row, keeping D-pad focus inside the list column.
            child.setNextFocusLeftId(child.getId());
            child.setNextFocusRightId(child.getId());
        }

        int lastIndex = deviceList.getChildCount() - 1;
        // With no devices lastIndex is -1, getChildAt(0) is null, and the button's up link points
        // to itself.
        View lastChild = deviceList.getChildAt(lastIndex < 0 ? 0 : lastIndex);
        closeButton.setNextFocusUpId(lastChild != null ? lastChild.getId() : closeButton.getId());
        // Down, left and right keep focus on the button, so the only way out of it is back up into
        // the list.
        closeButton.setNextFocusDownId(closeButton.getId());
        closeButton.setNextFocusLeftId(closeButton.getId());
        closeButton.setNextFocusRightId(closeButton.getId());
        String titleText = activity.getString(2131624113);
        Checks.checkValue("getString(...)", titleText);
        // Children are added top to bottom: title, subtitle, countdown, scrolling list, close
        // button.
        panel.addView(ViewUtils.createTextView(activity, titleText, compact ? 18.0F : 21.0F, -1, true, 17));
        LinearLayout.LayoutParams subtitleParams = new LinearLayout.LayoutParams(ViewUtils.dpToPx(itemWidth, activity), -2);
        ViewUtils.applyMargins(subtitleParams, 0, ViewUtils.dpToPx(compact ? 5 : 8, activity), 0, ViewUtils.dpToPx(compact ? 3 : 6, activity), 5);
        panel.addView(subtitleView, subtitleParams);
        LinearLayout.LayoutParams countdownParams = new LinearLayout.LayoutParams(ViewUtils.dpToPx(itemWidth, activity), -2);
        ViewUtils.applyMargins(countdownParams, 0, 0, 0, ViewUtils.dpToPx(compact ? 8 : 14, activity), 7);
        panel.addView(countdownView, countdownParams);
        // The list height grows with the device count within bounds: compact uses (48+6) dp per
        // device, so two devices ask for 108 dp inside 70..150, and the full layout uses 66 dp
        // each inside 72..230, so five devices reach the 230 cap.
        int listHeight = compact ? MathUtils.clamp((itemHeight + itemSpacing) * devices.size(), 70, 150) : MathUtils.clamp(devices.size() * 66, 72, 230);
        // The scroll view is 8 dp (compact) or 16 dp wider than the rows it holds.
        panel.addView(scrollView, new LinearLayout.LayoutParams(ViewUtils.dpToPx(itemWidth + (compact ? 8 : 16), activity), ViewUtils.dpToPx(listHeight, activity)));
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(ViewUtils.dpToPx(compact ? 132 : 150, activity), ViewUtils.dpToPx(compact ? 34 : 38, activity));
        ViewUtils.applyMargins(buttonParams, 0, ViewUtils.dpToPx(compact ? 8 : 14, activity), 0, 0, 13);
        panel.addView(closeButton, buttonParams);
        // Gravity 17 is Gravity.CENTER, centering the panel within the overlay.
        overlay.addView(panel, new FrameLayout.LayoutParams(-2, -2, 17));
        container.addView(overlay);
        String countdownText = activity.getString(2131624570);
        Checks.checkValue("getString(...)", countdownText);
        // The timer receives the countdown label and a resource text; it starts only after the
        // overlay is in the view tree.
        new CountdownTextTimer(countdownView, host, countdownText).start();
        // post defers this until the UI thread handles the queued message, after the views just
        // added are attached.
        scrollView.post(new DispatchRunnable2(11, scrollView, deviceList));
        return Unit.INSTANCE;
    }
}

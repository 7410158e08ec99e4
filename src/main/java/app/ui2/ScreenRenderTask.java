/*
 * Lets a settings section be shown later by code that holds only a Callback. invoke forwards the
 * stored values to the static SettingsViewBuilder.showSection and returns Unit. Building the
 * object renders nothing. The order used for the forward differs from the constructor's order, as
 * the note in invoke shows.
 */
package app.ui2;

import android.widget.LinearLayout;

import app.ui.ActionTask;
import app.ui.ActivityCallback;
import app.ui.DialogAction;
import app.ui.MainActionFunction;
import app.ui.SearchSubmitHandler;
import kotlin.Unit;
import functions.Callback;
import runtime.ConfirmDialogHolder;
import runtime.Lambda;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Deferred call that stores every argument of SettingsViewBuilder.showSection and makes that call when
 * invoked. The fields are final and set once, so each invoke repeats the call with the same
 * references. The list, map and views are kept as passed, so changes made to them before invoke
 * are seen by showSection.
 */
public final class ScreenRenderTask extends Lambda implements Callback {
    /**
     * Kept here, but handed to showSection after footer, not ahead of path as in the constructor.
     */
    public final String title;
    public final ConfirmDialogHolder onTap;
    public final ConfirmDialogHolder onLongTap;
    public final LinearLayout container;
    /**
     * Passed in explicitly because showSection is static. It goes in as the fourteenth argument,
     * just before container.
     */
    public final SettingsViewBuilder host;
    public final ConfirmDialogHolder onSwipe;
    public final ConfirmDialogHolder onRefresh;
    public final ConfirmDialogHolder onBack;
    public final ConfirmDialogHolder onScroll;
    public final ConfirmDialogHolder onSelect;
    public final DialogAction leftIcon;
    public final DialogAction rightIcon;
    /**
     * The only boolean held, passed as the last argument.
     */
    public final boolean enabled;
    public final MainActionFunction primary;
    public final DialogAction secondary;
    public final MainActionFunction tertiary;
    public final ConfirmDialogHolder onCreate;
    public final ConfirmDialogHolder onUpdate;
    public final ConfirmDialogHolder onDispose;
    public final String path;
    /**
     * Passed first to showSection with no range check here, so any int the creator gives goes
     * through.
     */
    public final int mode;
    public final SearchSubmitHandler style;
    public final String label;
    public final ActionTask text;
    public final ActivityCallback gravity;
    public final DialogAction leftAction;
    public final DialogAction rightAction;
    public final ActionTask icon;
    public final String subtitle;
    public final String footer;
    public final ActionTask hint;
    /**
     * items and options are the only collections held. They go to showSection second-to-last and
     * third-to-last, and a null for either goes through untouched because nothing here checks it.
     */
    public final List items;
    public final LinkedHashMap options;

    /**
     * Parameters come grouped by type: the int, the function objects, the callbacks and actions,
     * the builder and container, the dialog holders, the strings, and then the map, list and
     * boolean. No argument is checked for null.
     */
    public ScreenRenderTask(int mode, MainActionFunction primary, MainActionFunction tertiary, ActionTask text, ActionTask icon, ActionTask hint, ActivityCallback gravity, SearchSubmitHandler style, DialogAction leftIcon, DialogAction rightIcon, DialogAction secondary, DialogAction leftAction, DialogAction rightAction, SettingsViewBuilder host, LinearLayout container, ConfirmDialogHolder onTap, ConfirmDialogHolder onLongTap, ConfirmDialogHolder onSwipe, ConfirmDialogHolder onRefresh, ConfirmDialogHolder onBack, ConfirmDialogHolder onScroll, ConfirmDialogHolder onSelect, ConfirmDialogHolder onCreate, ConfirmDialogHolder onUpdate, ConfirmDialogHolder onDispose, String title, String path, String label, String subtitle, String footer, LinkedHashMap options, List items, boolean enabled) {
        super(0);
        this.title = title;
        this.onTap = onTap;
        this.onLongTap = onLongTap;
        this.container = container;
        this.host = host;
        this.onSwipe = onSwipe;
        this.onRefresh = onRefresh;
        this.onBack = onBack;
        this.onScroll = onScroll;
        this.onSelect = onSelect;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.enabled = enabled;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.onCreate = onCreate;
        this.onUpdate = onUpdate;
        this.onDispose = onDispose;
        this.path = path;
        this.mode = mode;
        this.style = style;
        this.label = label;
        this.text = text;
        this.gravity = gravity;
        this.leftAction = leftAction;
        this.rightAction = rightAction;
        this.icon = icon;
        this.subtitle = subtitle;
        this.footer = footer;
        this.hint = hint;
        this.items = items;
        this.options = options;
    }

    @Override
    public final Object invoke() {
        // Each field is copied into a local and used once in the call. Because the fields are
        // final, this is the same as passing them directly.
        LinkedHashMap linkedHashMap = this.options;
        String str = this.title;
        ConfirmDialogHolder confirmDialogHolder = this.onTap;
        ConfirmDialogHolder confirmDialogHolder2 = this.onLongTap;
        LinearLayout linearLayout = this.container;
        SettingsViewBuilder accountScreen = this.host;
        ConfirmDialogHolder confirmDialogHolder3 = this.onSwipe;
        ConfirmDialogHolder confirmDialogHolder4 = this.onRefresh;
        ConfirmDialogHolder confirmDialogHolder5 = this.onBack;
        ConfirmDialogHolder confirmDialogHolder6 = this.onScroll;
        ConfirmDialogHolder confirmDialogHolder7 = this.onSelect;
        DialogAction dialogAction = this.leftIcon;
        DialogAction dialogAction2 = this.rightIcon;
        MainActionFunction mainActionFunction = this.primary;
        DialogAction dialogAction3 = this.secondary;
        MainActionFunction mainActionFunction2 = this.tertiary;
        ConfirmDialogHolder confirmDialogHolder8 = this.onCreate;
        ConfirmDialogHolder confirmDialogHolder9 = this.onUpdate;
        ConfirmDialogHolder confirmDialogHolder10 = this.onDispose;
        String str2 = this.path;
        String str3 = this.label;
        String str4 = this.subtitle;
        String str5 = this.footer;
        ActionTask actionTask = this.text;
        ActionTask actionTask2 = this.icon;
        ActionTask actionTask3 = this.hint;
        ActivityCallback activityCallback = this.gravity;
        SearchSubmitHandler searchSubmitHandler = this.style;
        DialogAction dialogAction4 = this.leftAction;
        DialogAction dialogAction5 = this.rightAction;
        List list = this.items;
        boolean z = this.enabled;
        // The order matches the constructor's up to onDispose. Among the strings, path, label,
        // subtitle and footer each move up one place and title comes last, so the constructor's
        // 26th argument, title, becomes showSection's 30th.
        SettingsViewBuilder.showSection(this.mode, mainActionFunction, mainActionFunction2, actionTask, actionTask2, actionTask3, activityCallback, searchSubmitHandler, dialogAction, dialogAction2, dialogAction3, dialogAction4, dialogAction5, accountScreen, linearLayout, confirmDialogHolder, confirmDialogHolder2, confirmDialogHolder3, confirmDialogHolder4, confirmDialogHolder5, confirmDialogHolder6, confirmDialogHolder7, confirmDialogHolder8, confirmDialogHolder9, confirmDialogHolder10, str2, str3, str4, str5, str, linkedHashMap, list, z);
        return Unit.INSTANCE;
    }
}

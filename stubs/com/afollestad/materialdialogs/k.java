// Stand-in for material-dialogs' dialog builder (the library is not served here): collects the
// title, content, buttons, single-choice list, custom view, theme and callbacks; g() builds the
// MaterialDialog, h() builds and shows it.
package com.afollestad.materialdialogs;

import android.content.Context;

public class k {
    final Context context;
    CharSequence title, content, positive, negative, neutral;
    CharSequence[] items;
    int selected = -1;
    q listCallback;
    l callback;
    int customLayout;
    boolean wrapInScroll;
    boolean cancelable = true;
    Theme theme = Theme.LIGHT;

    public k(Context context) {
        this.context = context;
    }

    public k a(int titleRes) {
        return a(context.getText(titleRes));
    }

    public k a(CharSequence title) {
        this.title = title;
        return this;
    }

    public k b(int contentRes) {
        return b(context.getText(contentRes));
    }

    public k b(CharSequence content) {
        this.content = content;
        return this;
    }

    public k c(int positiveRes) {
        return c(context.getText(positiveRes));
    }

    public k c(CharSequence positive) {
        this.positive = positive;
        return this;
    }

    public k d(int neutralRes) {
        neutral = context.getText(neutralRes);
        return this;
    }

    public k e(int negativeRes) {
        return e(context.getText(negativeRes));
    }

    public k e(CharSequence negative) {
        this.negative = negative;
        return this;
    }

    public k a(CharSequence[] items) {
        this.items = items;
        return this;
    }

    /** Single choice: the preselected index (-1 for none) and the callback for the choice. */
    public k a(int selectedIndex, q callback) {
        selected = selectedIndex;
        listCallback = callback;
        return this;
    }

    public k a(int layoutRes, boolean wrapInScrollView) {
        customLayout = layoutRes;
        wrapInScroll = wrapInScrollView;
        return this;
    }

    public k a(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public k a(Theme theme) {
        this.theme = theme;
        return this;
    }

    public k a(l callback) {
        this.callback = callback;
        return this;
    }

    public MaterialDialog g() {
        return new MaterialDialog(this);
    }

    public MaterialDialog h() {
        MaterialDialog dialog = g();
        dialog.show();
        return dialog;
    }
}

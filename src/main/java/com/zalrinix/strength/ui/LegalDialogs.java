/*
 * Shows the privacy policy or the disclaimer as a dialog with one OK button, themed dark or light
 * after the app setting; both public methods share the private builder, which takes a title and a
 * content string resource.
 */
package com.zalrinix.strength.ui;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.zalrinix.strength.free.R;
import com.zalrinix.strength.util.AppTheme;

/**
 * The privacy policy and the disclaimer, each a dialog with a short text.
 */
public final class LegalDialogs {

    private LegalDialogs() {
    }

    public static void showPrivacy(Context context) {
        show(context, R.string.action_privacy, R.string.privacy_text);
    }

    public static void showDisclaimer(Context context) {
        show(context, R.string.action_disclaimer, R.string.disclaimer_text);
    }

    /**
     * Both ids are string resources; the OK button has no callback, so closing the dialog stores
     * nothing.
     */
    private static void show(Context context, int title, int content) {
        new MaterialDialog.Builder(context)
                .title(title)
                .content(content)
                .positiveText(R.string.ok)
                .theme(AppTheme.isDarkTheme(context) ? Theme.DARK : Theme.LIGHT)
                .show();
    }
}

// Stand-in for material-dialogs' dialog (the library is not served here), built on
// android.app.AlertDialog. Buttons go to the builder's callback (which closes the dialog unless a
// subclass skips that); a positive click on a single-choice list first hands the checked item to
// the list callback.
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ScrollView;

public class MaterialDialog extends AlertDialog {
    private final Builder builder;
    private View customView;
    private ListView list;

    MaterialDialog(Builder b) {
        // Dark and light map to the framework Material alert-dialog themes here, whereas the
        // library styles the dialog with its own layouts and attributes.
        super(b.context, b.theme == Theme.DARK ? android.R.style.Theme_Material_Dialog_Alert
                : android.R.style.Theme_Material_Light_Dialog_Alert);
        builder = b;
        Context context = getContext();
        setTitle(b.title);
        if (b.content != null) setMessage(b.content);
        setCancelable(b.cancelable);
        if (b.customLayout != 0) {
            customView = LayoutInflater.from(context).inflate(b.customLayout, null);
            if (b.wrapInScroll) {
                ScrollView scroll = new ScrollView(context);
                scroll.addView(customView);
                setView(scroll);
            } else {
                setView(customView);
            }
        } else if (b.items != null) {
            list = new ListView(context);
            list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            list.setAdapter(new ArrayAdapter<>(context, b.listCallback != null
                    ? android.R.layout.simple_list_item_single_choice : android.R.layout.simple_list_item_1, b.items));
            if (b.selected >= 0) list.setItemChecked(b.selected, true);
            // Without a positive button a click on an item is the choice.
            list.setOnItemClickListener((parent, view, position, id) -> {
                if (builder.positive == null && choose(position)) dismiss();
            });
            setView(list);
        }
        if (b.positive != null) setButton(BUTTON_POSITIVE, b.positive, (OnClickListener) null);
        if (b.negative != null) setButton(BUTTON_NEGATIVE, b.negative, (OnClickListener) null);
        if (b.neutral != null) setButton(BUTTON_NEUTRAL, b.neutral, (OnClickListener) null);
    }

    public View getCustomView() {
        return customView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        for (int which : new int[] {BUTTON_POSITIVE, BUTTON_NEGATIVE, BUTTON_NEUTRAL}) {
            Button button = getButton(which);
            if (button != null) button.setOnClickListener(v -> onButton(which));
        }
    }

    private boolean choose(int position) {
        if (builder.listCallback == null || position < 0) return true;
        View item = list.getChildAt(position - list.getFirstVisiblePosition());
        return builder.listCallback.onSelection(this, item, position, builder.items[position]);
    }

    private void onButton(int which) {
        ButtonCallback callback = builder.callback;
        if (which == BUTTON_POSITIVE) {
            if (list != null && !choose(list.getCheckedItemPosition())) return;
            if (callback != null) callback.onPositive(this); else dismiss();
        } else if (which == BUTTON_NEGATIVE) {
            if (callback != null) callback.onNegative(this); else dismiss();
        } else {
            if (callback != null) callback.onNeutral(this); else dismiss();
        }
    }

    /**
     * The dialog builder: collects the title, content, buttons, single-choice list, custom view,
     * theme and callbacks; build() builds the MaterialDialog, show() builds and shows it.
     */
    public static class Builder {
        final Context context;
        CharSequence title, content, positive, negative, neutral;
        CharSequence[] items;
        int selected = -1;
        ListCallbackSingleChoice listCallback;
        ButtonCallback callback;
        int customLayout;
        boolean wrapInScroll;
        boolean cancelable = true;
        Theme theme = Theme.LIGHT;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(int titleRes) {
            return title(context.getText(titleRes));
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder content(int contentRes) {
            return content(context.getText(contentRes));
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder positiveText(int positiveRes) {
            return positiveText(context.getText(positiveRes));
        }

        public Builder positiveText(CharSequence positive) {
            this.positive = positive;
            return this;
        }

        public Builder neutralText(int neutralRes) {
            // Only a resource id is taken for the neutral text here, while the library also takes
            // a CharSequence.
            neutral = context.getText(neutralRes);
            return this;
        }

        public Builder negativeText(int negativeRes) {
            return negativeText(context.getText(negativeRes));
        }

        public Builder negativeText(CharSequence negative) {
            this.negative = negative;
            return this;
        }

        public Builder items(CharSequence[] items) {
            this.items = items;
            return this;
        }

        /** Single choice: the preselected index (-1 for none) and the callback for the choice. */
        public Builder itemsCallbackSingleChoice(int selectedIndex, ListCallbackSingleChoice callback) {
            selected = selectedIndex;
            listCallback = callback;
            return this;
        }

        public Builder customView(int layoutRes, boolean wrapInScrollView) {
            customLayout = layoutRes;
            wrapInScroll = wrapInScrollView;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder theme(Theme theme) {
            this.theme = theme;
            return this;
        }

        public Builder callback(ButtonCallback callback) {
            this.callback = callback;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }

    /**
     * The button callback. The buttons do not close the dialog themselves; these defaults do, so a
     * subclass that skips super keeps the dialog open.
     */
    public abstract static class ButtonCallback {

        /**
         * In the library these defaults are empty and the builder's autoDismiss setting, on by
         * default, closes the dialog after a button.
         */
        public void onPositive(MaterialDialog dialog) {
            dialog.dismiss();
        }

        public void onNegative(MaterialDialog dialog) {
            dialog.dismiss();
        }

        public void onNeutral(MaterialDialog dialog) {
            dialog.dismiss();
        }
    }

    /** The single-choice list callback: returning true accepts the chosen position and closes the dialog. */
    public interface ListCallbackSingleChoice {
        boolean onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text);
    }
}

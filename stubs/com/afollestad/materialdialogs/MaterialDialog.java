// Stand-in for material-dialogs' dialog (the library is not served here), built on
// android.app.AlertDialog. Buttons go to the builder's callback (which closes the dialog unless a
// subclass skips that); a positive click on a single-choice list first hands the checked item to
// the list callback. g() is the custom view.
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
    private final k builder;
    private View customView;
    private ListView list;

    MaterialDialog(k b) {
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

    public View g() {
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
        return builder.listCallback.a(this, item, position, builder.items[position]);
    }

    private void onButton(int which) {
        l callback = builder.callback;
        if (which == BUTTON_POSITIVE) {
            if (list != null && !choose(list.getCheckedItemPosition())) return;
            if (callback != null) callback.a(this); else dismiss();
        } else if (which == BUTTON_NEGATIVE) {
            if (callback != null) callback.b(this); else dismiss();
        } else {
            if (callback != null) callback.c(this); else dismiss();
        }
    }
}

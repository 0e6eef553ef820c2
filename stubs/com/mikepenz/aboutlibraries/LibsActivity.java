// Stand-in for aboutlibraries' about screen (the library is not served here): shows the title, the
// app version, the description (HTML) and the names of the libraries it was given.
package com.mikepenz.aboutlibraries;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Html;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.List;

public class LibsActivity extends Activity {
    static final String EXTRA_TITLE = "title", EXTRA_DESCRIPTION = "description",
            EXTRA_VERSION = "version", EXTRA_LIBRARIES = "libraries";
    private LinearLayout column;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        String description = getIntent().getStringExtra(EXTRA_DESCRIPTION);
        List<String> libraries = getIntent().getStringArrayListExtra(EXTRA_LIBRARIES);
        if (title != null) setTitle(title);
        column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        column.setPadding(pad, pad, pad, pad);
        if (title != null) add(title, 22);
        if (getIntent().getBooleanExtra(EXTRA_VERSION, false)) {
            try {
                String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
                if (version != null) add("Version " + version, 14);
            } catch (PackageManager.NameNotFoundException ignored) {
                // no version to show
            }
        }
        if (description != null) add(Html.fromHtml(description, Html.FROM_HTML_MODE_LEGACY), 16);
        if (libraries != null && !libraries.isEmpty()) {
            add("Libraries", 20);
            // Each library gets only its name on a line here, whereas aboutlibraries' screen gives
            // every library a card with its author, version and licence.
            for (String library : libraries) add(library, 16);
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(column);
        setContentView(scroll);
    }

    private void add(CharSequence text, int sizeSp) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextSize(sizeSp);
        view.setPadding(0, 0, 0, (int) (8 * getResources().getDisplayMetrics().density));
        column.addView(view);
    }
}

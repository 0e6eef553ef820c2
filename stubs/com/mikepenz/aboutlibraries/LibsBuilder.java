// Stand-in for aboutlibraries' builder (the library is not served here): takes the fields that
// name the libraries (define_<name>; the define_int_ and define_license_ ones are not the app's
// libraries), the screen title, the description (HTML), and the switches description shown, app
// version shown, libraries listed and list sorted; start(Context) opens LibsActivity with them.
package com.mikepenz.aboutlibraries;

import android.content.Context;
import android.content.Intent;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;

public class LibsBuilder {
    private final ArrayList<String> libraries = new ArrayList<>();
    private String title, description;
    private boolean showDescription, showVersion, listLibraries, sorted;

    public LibsBuilder withFields(Field[] fields) {
        for (Field field : fields) {
            String name = field.getName();
            if (name.startsWith("define_") && !name.startsWith("define_int_") && !name.startsWith("define_license_")) {
                libraries.add(name.substring("define_".length()));
            }
        }
        return this;
    }

    public LibsBuilder withActivityTitle(String title) {
        this.title = title;
        return this;
    }

    public LibsBuilder withAboutDescription(String description) {
        this.description = description;
        return this;
    }

    public LibsBuilder withAboutDescriptionShown(boolean showDescription) {
        this.showDescription = showDescription;
        return this;
    }

    public LibsBuilder withAboutVersionShown(boolean showVersion) {
        this.showVersion = showVersion;
        return this;
    }

    public LibsBuilder withLibrariesShown(boolean listLibraries) {
        this.listLibraries = listLibraries;
        return this;
    }

    public LibsBuilder withSortEnabled(boolean sorted) {
        this.sorted = sorted;
        return this;
    }

    public void start(Context context) {
        ArrayList<String> shown = listLibraries ? new ArrayList<>(libraries) : new ArrayList<>();
        if (sorted) Collections.sort(shown, String.CASE_INSENSITIVE_ORDER);
        Intent intent = new Intent(context, LibsActivity.class)
                .putExtra(LibsActivity.EXTRA_TITLE, title)
                .putExtra(LibsActivity.EXTRA_DESCRIPTION, showDescription ? description : null)
                .putExtra(LibsActivity.EXTRA_VERSION, showVersion)
                .putStringArrayListExtra(LibsActivity.EXTRA_LIBRARIES, shown);
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}

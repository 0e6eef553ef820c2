/*
 * Opens the library about screen, with field ids taken from StringResourceIds, the title from the
 * about string, a sorted library list, an HTML description and the app version shown.
 */
package com.zalrinix.strength.Activities.about;

import android.content.Context;
import com.mikepenz.aboutlibraries.LibsBuilder;

import com.zalrinix.strength.StringResourceIds;
import com.zalrinix.strength.free.R;

public class AboutLauncher {

	public static void show(Context context) {
		new LibsBuilder()
			.withFields(StringResourceIds.class.getFields())
			.withActivityTitle(context.getString(R.string.about))
			.withLibrariesShown(true)
			.withSortEnabled(true)
			.withAboutDescription("Strength is a workout tracker.<br/>" +
			   "Developed by Tally<b>Works</b><br/>" +
			   "Get Strength.")
			.withAboutDescriptionShown(true)
			.withAboutVersionShown(true)
			.start(context);
	}
}

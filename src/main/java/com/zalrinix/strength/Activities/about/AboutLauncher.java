package com.zalrinix.strength.Activities.about;

import android.content.Context;

import com.zalrinix.strength.StringResourceIds;
import com.zalrinix.strength.free.R;
import com.mikepenz.aboutlibraries.e;

/**
 * Opens the about screen, which lists the libraries described by the string resource fields.
 */
public class AboutLauncher {

	public static void show(Context context) {
		// The builder's flags are passed by position. Their order follows the library's builder
		// methods.
		new e()
			.a(StringResourceIds.class.getFields())
			.b(context.getString(R.string.about))
			.c(true)
			.d(true)
			.a("Strength is a workout tracker.<br/>" +
			   "Developed by Tally<b>Works</b><br/>" +
			   "Get Strength.")
			.a(true)
			.b(true)
			.b(context);
	}
}

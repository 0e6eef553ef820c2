/*
 * Help screen that shows a bundled help page in a WebView under a themed toolbar. Its menu entries
 * open a feedback email, the privacy and disclaimer dialogs and an about screen. onCreate applies
 * the theme, binds views and sets the toolbar as the action bar. The toolbar's title, colour and
 * back icon are applied each time the options menu is created.
 */
package com.zalrinix.strength.Activities.Help;

import io.fabric.sdk.android.Fabric;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.crashlytics.android.Crashlytics;
import com.zalrinix.strength.Activities.about.AboutLauncher;
import com.zalrinix.strength.free.R;
import com.zalrinix.strength.ui.LegalDialogs;
import com.zalrinix.strength.util.AppTheme;

public class HelpActivity extends AppCompatActivity {

  public HelpActivity() {
    //empty ctor
  }

  private boolean darkTheme;

  @InjectView(R.id.toolbar)
  Toolbar toolbar;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The theme is set before super.onCreate and setContentView so the inflated layout uses it;
    // darkTheme is kept to choose the navigation icon later.
    setTheme(AppTheme.getPrimaryStyle(this));
    darkTheme = AppTheme.isDarkTheme(this);

    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_help);
    // This needs the content view set first, since the toolbar is looked up in it;
    // setSupportActionBar below relies on the bound field.
    ButterKnife.inject(this);
    Fabric.with(this, new Crashlytics.Builder().build());

    final WebView webView = (WebView) findViewById(R.id.webview_help);
    loadHelpPage(webView);
    setSupportActionBar(toolbar); //toolbar-support
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    setupToolbar();
    getMenuInflater().inflate(R.menu.menu_help, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    switch (id) {
      case R.id.action_feedback:
        sendFeedbackEmail();
        break;
      case R.id.action_privacy:
        LegalDialogs.showPrivacy(this);
        break;
      case R.id.action_disclaimer:
        LegalDialogs.showDisclaimer(this);
        break;
      case R.id.action_about:
        AboutLauncher.show(this);
        break;
      default:
        // Unhandled ids go to the superclass, while every handled case falls through to return
        // true.
        return super.onOptionsItemSelected(item);
    }
    return true;
  }

  private void setupToolbar() {
    toolbar.setTitle(R.string.help_and_feedback);
    toolbar.setBackgroundColor(AppTheme.getPrimaryColor(this));
    // A dark theme gets the white chevron and a light theme the black one.
    toolbar.setNavigationIcon(darkTheme
      ? R.drawable.ic_chevron_left_white_24dp
      : R.drawable.ic_chevron_left_black_24dp);
    toolbar.setNavigationOnClickListener(new BackButtonListener(this));
  }

  private void loadHelpPage(WebView webview) {
    // Loads a page bundled in the app's assets rather than fetching one over the network.
    webview.loadUrl("file:///android_asset/help.html");
  }

  private void sendFeedbackEmail() {
    Intent feedbackIntent = new Intent(Intent.ACTION_SENDTO);
    feedbackIntent.setType("*/*");
    // The mailto scheme with no address limits handlers to email apps; the recipient comes from
    // EXTRA_EMAIL instead.
    feedbackIntent.setData(Uri.parse("mailto:"));
    feedbackIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { "support@app.example" });
    feedbackIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback from Strength for Android");
    startActivity(feedbackIntent);
  }
}

// Stand-in for the support library's AppCompat activity: a framework Activity whose support action
// bar is the framework one and whose support fragment manager wraps the framework one.
package android.support.v7.app;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends Activity {

    /** Makes the toolbar this activity's action bar (the theme must have no action bar of its own). */
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** The fragment manager of this activity. */
    public FragmentManager getSupportFragmentManager() {
        // Makes a new wrapper on each call; the library returns one manager.
        return new FragmentManager(getFragmentManager());
    }
}

// Stand-in for the support library's AppCompat activity (shortened name `ac`): a framework
// Activity whose support action bar is the framework one and whose fragment manager is `u`.
package android.support.v7.app;

import android.app.Activity;
import android.support.v4.app.u;
import android.support.v7.widget.Toolbar;

public class ac extends Activity {

    /** Makes the toolbar this activity's action bar (the theme must have no action bar of its own). */
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** The fragment manager of this activity. */
    public u f() {
        return new u(getFragmentManager());
    }
}

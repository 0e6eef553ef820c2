// Stand-in for the support library's fragment manager: it wraps the framework FragmentManager.
package android.support.v4.app;

public class FragmentManager {

    private final android.app.FragmentManager manager;

    public FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    /** The framework manager behind this one. */
    public android.app.FragmentManager getFragmentManager() {
        return manager;
    }

    /** The fragment added under this tag, or null. */
    public android.app.Fragment findFragmentByTag(String tag) {
        // Returns a framework Fragment, where the library returns its own Fragment type.
        return manager.findFragmentByTag(tag);
    }

    /** Begins a transaction. */
    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(manager.beginTransaction());
    }

    /** Runs the committed transactions now. */
    public boolean executePendingTransactions() {
        return manager.executePendingTransactions();
    }

    /** Pops the top of the back stack. */
    public void popBackStack() {
        manager.popBackStack();
    }

    /** Whether the manager has been destroyed with its activity. */
    public boolean isDestroyed() {
        return manager.isDestroyed();
    }
}

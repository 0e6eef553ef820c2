// Stand-in for the support library's fragment transaction: it wraps the framework
// FragmentTransaction.
package android.support.v4.app;

public class FragmentTransaction {

    private final android.app.FragmentTransaction transaction;

    FragmentTransaction(android.app.FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    /** Enter, exit, pop-enter and pop-exit animations (animator resources). */
    public FragmentTransaction setCustomAnimations(int enter, int exit, int popEnter, int popExit) {
        transaction.setCustomAnimations(enter, exit, popEnter, popExit);
        return this;
    }

    /** Replaces the fragments in the container with this one. */
    public FragmentTransaction replace(int containerId, android.app.Fragment fragment, String tag) {
        // Takes any framework Fragment, where the library takes only its own.
        transaction.replace(containerId, fragment, tag);
        return this;
    }

    /** Adds a fragment with no view. */
    public FragmentTransaction add(android.app.Fragment fragment, String tag) {
        transaction.add(fragment, tag);
        return this;
    }

    /** Adds this transaction to the back stack. */
    public FragmentTransaction addToBackStack(String name) {
        transaction.addToBackStack(name);
        return this;
    }

    /** Commits the transaction. */
    public int commit() {
        return transaction.commit();
    }
}

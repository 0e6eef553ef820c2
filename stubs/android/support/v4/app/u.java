// Stand-in for the support library's fragment manager (shortened name `u`) and its transaction:
// both wrap the framework FragmentManager and FragmentTransaction.
package android.support.v4.app;

import android.app.FragmentManager;
import android.app.FragmentTransaction;

public class u {

    private final FragmentManager manager;

    public u(FragmentManager manager) {
        this.manager = manager;
    }

    /** The framework manager behind this one. */
    public FragmentManager getFragmentManager() {
        return manager;
    }

    /** The fragment added under this tag, or null. */
    public android.app.Fragment a(String tag) {
        return manager.findFragmentByTag(tag);
    }

    /** Begins a transaction. */
    public Transaction a() {
        return new Transaction(manager.beginTransaction());
    }

    /** Runs the committed transactions now. */
    public boolean b() {
        return manager.executePendingTransactions();
    }

    /** Pops the top of the back stack. */
    public void c() {
        manager.popBackStack();
    }

    /** Whether the manager has been destroyed with its activity. */
    public boolean e() {
        return manager.isDestroyed();
    }

    public static class Transaction {

        private final FragmentTransaction transaction;

        Transaction(FragmentTransaction transaction) {
            this.transaction = transaction;
        }

        /** Enter, exit, pop-enter and pop-exit animations (animator resources). */
        public Transaction a(int enter, int exit, int popEnter, int popExit) {
            transaction.setCustomAnimations(enter, exit, popEnter, popExit);
            return this;
        }

        /** Replaces the fragments in the container with this one. */
        public Transaction b(int containerId, android.app.Fragment fragment, String tag) {
            transaction.replace(containerId, fragment, tag);
            return this;
        }

        /** Adds a fragment with no view. */
        public Transaction a(android.app.Fragment fragment, String tag) {
            transaction.add(fragment, tag);
            return this;
        }

        /** Adds this transaction to the back stack. */
        public Transaction a(String name) {
            transaction.addToBackStack(name);
            return this;
        }

        /** Commits the transaction. */
        public int a() {
            return transaction.commit();
        }
    }
}

// Stand-in for the support library's Fragment: a framework Fragment. The project overrides and
// calls the framework names (onCreate, onAttach, getActivity, ...); only the two fragment-manager
// getters, which hand out the support manager `u`, are added here.
package android.support.v4.app;

public class Fragment extends android.app.Fragment {

    /** The manager that holds this fragment. */
    public u n() {
        return new u(getFragmentManager());
    }

    /** The manager of this fragment's own child fragments. */
    public u o() {
        return new u(getChildFragmentManager());
    }
}

// Stand-in for the support library's Fragment: a framework Fragment. The project overrides and
// calls the framework names (onCreate, onAttach, getActivity, getFragmentManager, ...).
package android.support.v4.app;

public class Fragment extends android.app.Fragment {
}

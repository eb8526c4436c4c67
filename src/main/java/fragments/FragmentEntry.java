package fragments;

/** The fragment a kind-named MediaAdapter describes in its toString. */
public class FragmentEntry {
}

// Stand-in for kotlin-reflect PackageFragmentDescriptor: its package path.
package flows;

public class Flow {
    public names.Path path;
}

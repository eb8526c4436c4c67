// Stand-in for the empty provider constant.
package provider;

public final class Providers {
    public static final Provider NONE = new Provider() {
    };

    private Providers() {}
}

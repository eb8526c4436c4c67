// Stand-in for kotlin-metadata FqName as a path: its text, its parent, whether it is the root.
package names;

public final class Path {
    public final Name text;

    public Path(String text) {
        this.text = new Name(text);
    }

    public boolean isRoot() {
        return text.value.isEmpty();
    }

    public Path parent() {
        int cut = text.value.lastIndexOf(46);
        return new Path(cut < 0 ? "" : text.value.substring(0, cut));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Path && ((Path) o).text.equals(text);
    }

    @Override
    public int hashCode() {
        return text.hashCode();
    }
}

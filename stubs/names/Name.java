// Stand-in for kotlin-metadata Name: a simple name.
package names;

public final class Name {
    public final String value;

    public Name(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Name && ((Name) o).value.equals(value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return value;
    }
}

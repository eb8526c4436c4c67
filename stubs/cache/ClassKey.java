// Stand-in for Glide's MultiClassKey (renamed): a key of up to three classes.
package cache;

import java.util.Objects;

public class ClassKey {
    public final Class first;
    public final Class second;
    public final Class third;

    public ClassKey(Class first, Class second, Class third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ClassKey)) {
            return false;
        }
        ClassKey k = (ClassKey) o;
        return Objects.equals(first, k.first) && Objects.equals(second, k.second) && Objects.equals(third, k.third);
    }

    @Override
    public int hashCode() {
        return Objects.hash(first, second, third);
    }
}

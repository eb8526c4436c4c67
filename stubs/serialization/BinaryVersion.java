// Stand-in for kotlin-metadata BinaryVersion: a version as its numbers.
package serialization;

import java.util.Arrays;

public abstract class BinaryVersion {
    public final int[] numbers;

    protected BinaryVersion(int... numbers) {
        this.numbers = numbers;
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && Arrays.equals(numbers, ((BinaryVersion) o).numbers);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(numbers);
    }

    @Override
    public String toString() {
        // An empty version prints as an empty string here, where Kotlin's prints unknown.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < numbers.length; i++) {
            sb.append(i == 0 ? "" : ".").append(numbers[i]);
        }
        return sb.toString();
    }
}

// Stand-in for Glide's ArrayPool (renamed): a new array of the size asked for.
package pool;

public class ArrayPool {
    public Object get(int size, Class arrayClass) {
        return java.lang.reflect.Array.newInstance(arrayClass.getComponentType(), size);
    }

    public void put(Object array) {
    }
}

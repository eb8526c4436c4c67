// Stand-in for the kotlin-reflect function giving the source element of a class id (none here).
package loaders;

public class ClassSourceLoader implements functions.Function1 {
    @Override
    public Object invoke(Object classId) {
        return null;
    }
}

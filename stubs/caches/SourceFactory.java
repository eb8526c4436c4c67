// Stand-in for kotlin-reflect JavaSourceElementFactory.
package caches;

public interface SourceFactory {
    SourceElement sourceOf(loaders.Loader loader);
}

// Stand-in for Room's InvalidationTracker.ObserverWrapper.
package db;

public final class TableObserverEntry {
}

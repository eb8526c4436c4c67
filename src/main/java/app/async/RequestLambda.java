/*
 * Implements one Function1 whose invoke runs one of several unrelated bodies picked by caseId,
 * casting state, receiver and the argument to whatever that body expects. Case 0 settles a
 * Completer's future from a job's outcome. Cases 1 to 3 resolve accessor members, named children
 * and class lookups against providers, class finders and readers. Case 4 memoizes table entries by
 * index, and every other caseId builds a container through buildFlow. The bodies share nothing but
 * the three final fields set at construction, so each caseId must be paired with matching state
 * and receiver types or the casts fail with ClassCastException.
 */
package app.async;

import androidx.lifecycle.N_2;

import base.Unit;

import bytestrings.MissingBranchException;

import caches.Cache;
import caches.ClassFinder;
import caches.SourceElement;
import caches.SourceFactory;

import checks.Checks;

import collections.Generators;
import collections.Lists;

import com.bumptech.glide.d_2;

import containers.Container;

import decoding.Session;

import filters.ClassData;
import filters.Components;
import filters.CountMapper;
import filters.Filters;

import flows.Filter;
import flows.Flow;
import flows.Group;

import forwarders.Forwarder;

import functions.Function1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

import jobs.Completed;
import jobs.Deferred;
import jobs.Failure;
import jobs.Pending;

import kinds.Kind;

import lambdas.FilterGroup;

import loaders.ClassFile;
import loaders.IdFactory;
import loaders.Loader;

import metadata.NameTable;

import names.Name;
import names.Path;
import names.QualifiedId;

import providers.Found;
import providers.LazyClass;
import providers.Lookup;
import providers.Missing;
import providers.PackageScope;
import providers.Provider;
import providers.Source;

import readers.ClassReader;

import requests.ChildRequest;
import requests.Request;
import requests.Settings;

import resolving.LazyValue;
import resolving.Resolver;
import resolving.Storage;

import results.LookupResult;

import scopes.Scope;

import sequences.MappedSequence;
import sequences.SequenceOps;

import sources.ClassSource;

import states.State;

import tables.Entry;
import tables.Table;
import tables.TypeDecoder;

import tasks.Completer;
import tasks.Handle;
import tasks.Job;
import tasks.Slot;

import types.Sequence;

public final class RequestLambda extends FilterGroup implements Function1 {
    public final int caseId;
    /**
     * Per case, state and receiver are: 0, a Completer and a Pending job; 1, a Provider and a
     * Filter; 2, a Provider and a Request; 3, a PackageScope and a Request; 4, a Table and a
     * Function1; any other, a TypeDecoder and a Sequence.
     */
    public final Object state;
    public final Object receiver;

    public RequestLambda(int caseId, Object state, Object receiver) {
        super(1);
        this.caseId = caseId;
        this.state = state;
        this.receiver = receiver;
    }

    // Each caseId selects the body of one of the merged lambdas.
    @Override
    public final Object invoke(Object object) {
        switch (caseId) {
            case 0: {
                // A non-null throwable means the job ended abnormally; null means it finished, and
                // its outcome is read from the receiver job instead.
                Throwable th = (Throwable) object;
                if (th != null) {
                    if (th instanceof CancellationException) {
                        Completer completer = (Completer) state;
                        // attemptedSetting is raised before the future is touched, so it records
                        // the attempt even when the future is gone or already settled.
                        completer.attemptedSetting = true;
                        Slot future = completer.future;
                        // The completer's references are cleared only when the cancel succeeds; a
                        // future that was already done keeps them.
                        if (future != null && future.delegate.cancel(true)) {
                            completer.tag = null;
                            completer.future = null;
                            completer.cancellationFuture = null;
                        }
                    } else {
                        Completer completer = (Completer) state;
                        completer.attemptedSetting = true;
                        Slot future = completer.future;
                        // Any other throwable becomes the future's exception, with the same
                        // clear-only-on-success rule.
                        if (future != null && future.delegate.setException(th)) {
                            completer.tag = null;
                            completer.future = null;
                            completer.cancellationFuture = null;
                        }
                    }
                } else {
                    Completer completer = (Completer) state;
                    Object result = ((Pending) receiver).getState();
                    // A Deferred state means the job is still running, which this completion path
                    // refuses.
                    if (result instanceof Deferred) {
                        throw new IllegalStateException("This job has not completed yet");
                    }
                    if (result instanceof Failure) {
                        // sneakyThrow lets a checked cause escape unwrapped from a method that
                        // declares no checked exceptions.
                        throw sneakyThrow(((Failure) result).cause);
                    }
                    // A Completed whose inner state is non-null is unwrapped to that state;
                    // otherwise the raw state object itself becomes the value.
                    Completed completed = result instanceof Completed ? (Completed) result : null;
                    if (completed != null) {
                        Deferred inner = completed.state;
                        if (inner != null) {
                            result = inner;
                        }
                    }
                    completer.attemptedSetting = true;
                    Slot future = completer.future;
                    if (future != null) {
                        Job delegate = future.delegate;
                        // getClass() here forces a NullPointerException if the future has no
                        // delegate.
                        delegate.getClass();
                        // Null is the updater's not-yet-set mark, so a null result is stored as
                        // Handle.NULL; compareAndSet only wins while the delegate's value is still
                        // null, and only then are completion and clearing done.
                        Object value = result == null ? Handle.NULL : result;
                        if (Handle.updater.compareAndSet(delegate, null, value)) {
                            Handle.complete(delegate);
                            completer.tag = null;
                            completer.future = null;
                            completer.cancellationFuture = null;
                        }
                    }
                }
                return Unit.INSTANCE;
            }

            case 1: {
                Name accessorName = (Name) object;
                Checks.checkNotNull(accessorName, "accessorName");
                Filter filter = (Filter) receiver;
                // An accessor whose name matches the filter's own name resolves to just that
                // filter; otherwise the provider's extras and members for the name are joined by
                // Lists.plus, extras passed first.
                if (Checks.areEqual(filter.name, accessorName)) {
                    return (Collection) Checks.listOf(filter);
                }
                ArrayList members = Provider.collectMembers((Provider) state, accessorName);
                return Lists.plus(Provider.collectExtras((Provider) state, accessorName), members);
            }

            case 2: {
                Name name = (Name) object;
                Checks.checkNotNull(name, "name");
                Provider provider = (Provider) state;
                // Names outside the known set go through the loader map, and a name in neither set
                // nor map resolves to null.
                boolean contains = ((Set) provider.knownNames.get()).contains(name);
                Container container = provider.owner;
                if (!contains) {
                    Loader loader = (Loader) ((Map) provider.loaders.get()).get(name);
                    if (loader == null) {
                        return null;
                    }
                    Request request = (Request) receiver;
                    Storage storage = request.settings.storage;
                    N_2 observer = new N_2(this, 25);
                    Resolver resolver = (Resolver) storage;
                    resolver.getClass();
                    LazyValue lazyValue = new LazyValue(resolver, observer);
                    Settings settings = request.settings;
                    Storage storage2 = settings.storage;
                    ChildRequest childRequest = Checks.childRequest(request, loader);
                    SourceElement element = ((SourceFactory) settings.sources).sourceOf(loader);
                    Scope scope = container.getScope();
                    // The new Group shares the request's storage and the container's scope, and
                    // gets a child request and source element derived from the same loader.
                    return new Group(storage2, container, scope, name, lazyValue, childRequest, element);
                }

                Request request2 = (Request) receiver;
                // Known names resolve to a class file found under the child id, for this name, of
                // the id obtained for the container.
                ClassFinder finder = request2.settings.fileFinder;
                QualifiedId classId = d_2.x(container);
                // Without that id the body cannot continue and ends by throwing rather than
                // returning.
                if (classId != null) {
                    ClassFile classFile = finder.findClassFile(classId.child(name));
                    if (classFile == null) {
                        return null;
                    }
                    LazyClass lazyClass = new LazyClass(request2, container, classFile, null);
                    ((State) request2.settings.state).getClass();
                    return lazyClass;
                }

                Checks.throwNpe();
                throw null;
            }

            case 3: {
                Lookup lookup = (Lookup) object;
                Checks.checkNotNull(lookup, "request");
                PackageScope packageScope = (PackageScope) state;
                // hashedKey pairs the package's path with the requested name and serves both the
                // class finder and the file fallback below.
                QualifiedId hashedKey = new QualifiedId(packageScope.flow.path, lookup.name);
                ClassSource source = lookup.source;
                Request request = (Request) receiver;
                Cache cached;
                // A lookup that carries its own source is loaded by that source's path through the
                // finder's class loader; without one the finder is asked by key.
                if (source != null) {
                    ClassFinder finder = request.settings.classFinder;
                    finder.getClass();
                    String binaryName = ((ClassFile) source).getPath().text.value;
                    if (binaryName != null) {
                        Class loadedClass = Checks.loadClass(finder.classLoader, binaryName);
                        cached = loadedClass != null ? androidx.work.o_2.q(loadedClass) : null;
                    } else {
                        cached = null;
                    }
                } else {
                    cached = request.settings.classFinder.findClass(hashedKey);
                }
                QualifiedId key = cached != null ? IdFactory.of(cached.type) : null;
                // A found class is rejected outright unless its package path's parent is the root
                // and its id is not local.
                if (key != null && !(key.packagePath.parent().isRoot() && !key.isLocal)) {
                    return null;
                }

                // resolved starts as Source, meaning not yet settled: a CLASS header whose data
                // deserializes turns it into Found, any other header kind into Missing, and a
                // class whose data cannot be read or deserialized leaves it at Source.
                LookupResult resolved = Source.INSTANCE;
                if (cached != null) {
                    if ((Kind) cached.header.kind == Kind.CLASS) {
                        ClassReader reader = packageScope.request.settings.reader;
                        reader.getClass();
                        ClassData klass = reader.readClass(cached);
                        Container instance;
                        if (klass != null) {
                            Components components = reader.components;
                            // Reading needs the reader's components; when they are absent this
                            // throws instead of deserializing.
                            if (components == null) {
                                Checks.throwUninitialized("components");
                                throw null;
                            }
                            QualifiedId classId = IdFactory.of(cached.type);
                            instance = components.deserializer.deserialize(classId, klass);
                        } else {
                            instance = null;
                        }
                        if (instance != null) {
                            resolved = new Found(instance);
                        }
                    } else {
                        resolved = Missing.INSTANCE;
                    }
                }

                if (resolved instanceof Found) {
                    return ((Found) resolved).value;
                }
                if (resolved instanceof Missing) {
                    return null;
                }
                // Any outcome other than Found, Missing and Source is rejected with
                // MissingBranchException.
                if (!(resolved instanceof Source)) {
                    throw new MissingBranchException(0);
                }

                // Source falls back to a file lookup, reusing the lookup's own source when it has
                // one.
                ClassSource value = source;
                if (value == null) {
                    value = ((Request) receiver).settings.fileFinder.findClassFile(hashedKey);
                }

                Path path = value != null ? ((ClassFile) value).getPath() : null;
                // A missing or root path has no parent to compare with the package, so it resolves
                // to null.
                if (path == null || path.isRoot()) {
                    return null;
                }

                Path parentPath = path.parent();
                Flow flow = packageScope.flow;
                // The file's parent path must equal the package's flow path, so files outside this
                // package are refused.
                if (!Checks.areEqual(parentPath, flow.path)) {
                    return null;
                }

                LazyClass lazyClass = new LazyClass((Request) receiver, flow, value, null);
                ((State) ((Request) receiver).settings.state).getClass();
                return lazyClass;
            }

            case 4: {
                int intValue = ((Number) object).intValue();
                Table table = (Table) state;
                // A cached entry wins; otherwise the receiver function computes the entry for the
                // same index.
                Entry cachedEntry = (Entry) table.entries.get(intValue);
                return cachedEntry != null ? cachedEntry : (Entry) ((Function1) receiver).invoke(Integer.valueOf(intValue));
            }

            default:
                // Every caseId from 5 upward takes this path with an int argument.
                return buildFlow(((Number) object).intValue());
        }
    }

    // Collects the mapped values and pads them with zeros to one per enclosing id.
    public final Container buildFlow(int index) {
        TypeDecoder decoder = (TypeDecoder) state;
        // index picks the parent id from the session's name table; the same session also supplies
        // the components used at the end.
        QualifiedId parentName = Checks.idAt((NameTable) ((Session) decoder.context).nameTable, index);
        MappedSequence mapped = SequenceOps.map(Generators.generate((Sequence) receiver, new Forwarder(this, 16)), CountMapper.INSTANCE);

        ArrayList<Object> objects = new ArrayList<>();
        // The mapped sequence is drained eagerly, applying its transform to each source item in
        // order.
        for (Iterator iterator = mapped.source.iterator(); iterator.hasNext();) {
            Object item = iterator.next();
            objects.add(mapped.transform.invoke(item));
        }

        int numObjects = 0;
        // Counts each item generated from parentName with Filters.PARENT without keeping the
        // items.
        for (Iterator iterator = Generators.generate(parentName, Filters.PARENT).iterator(); iterator.hasNext();) {
            iterator.next();
            // The count wraps negative only after Integer.MAX_VALUE items, which is reported as
            // overflow rather than returned as a bad count.
            if (++numObjects < 0) {
                throw new ArithmeticException("Count overflow has happened.");
            }
        }

        // Padding only grows the list: 2 mapped values with 4 counted items give [v1, v2, 0, 0],
        // while 5 values with 3 items keep all 5.
        while (objects.size() < numObjects) {
            objects.add(Integer.valueOf(0));
        }

        return ((Components) ((Session) decoder.context).components).fallback.create(parentName, objects);
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast is unchecked and the throwable propagates as itself; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}

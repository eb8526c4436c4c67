/*
 * Indexes one package fragment's class protos by ClassId once, in the constructor, using the name
 * resolver to turn each proto's fqName index into a ClassId. findClass then becomes a single map
 * lookup that wraps a hit in ClassData, together with the shared resolver, the binary version and
 * a SourceElement from the notFoundClasses function. The map is built eagerly and never changes
 * afterwards.
 */
package metadata.deserialization;

import builtins.BuiltInsBinaryVersion;
import collections.IterableUtils;
import descriptors.SourceElement;
import functions.Function1;
import loaders.ClassSourceLoader;
import names.ClassId;
import proto.ClassProto;
import proto.PackageFragmentProto;
import serialization.BinaryVersion;
import serialization.NameResolver;
import serialization.NameResolverImpl;
import util.Preconditions;

import java.util.LinkedHashMap;
import java.util.List;

public final class ClassDataFinder implements EffectAdapter {
    public final NameResolver nameResolver;
    public final BinaryVersion classLoader;
    public final Function1 notFoundClasses;
    /**
     * Maps each ClassId to its ClassProto, keeping the fragment's class order.
     */
    public final LinkedHashMap classesById;

    public ClassDataFinder(PackageFragmentProto fragment, NameResolverImpl nameResolver, BuiltInsBinaryVersion classLoader, ClassSourceLoader notFoundClasses) {
        this.nameResolver = nameResolver;
        this.classLoader = classLoader;
        this.notFoundClasses = notFoundClasses;
        List classList = fragment.classList;
        Preconditions.checkNotNullExpressionValue(classList, "proto.class_List");
        Iterable classes = (Iterable) classList;
        // The size hint from mapCapacity is raised to at least 16, so even an empty fragment gets
        // a map of capacity 16.
        int capacity = Preconditions.mapCapacity(IterableUtils.collectionSize(classes));
        if (capacity < 16) {
            capacity = 16;
        }
        LinkedHashMap destination = new LinkedHashMap<>(capacity);
        for (Object element : classes) {
            ClassProto klass = (ClassProto) element;
            Preconditions.checkNotNullExpressionValue(klass, "klass");
            // If two protos resolve to the same ClassId, put keeps the later proto under the key's
            // first insertion position.
            destination.put(Preconditions.getClassId(this.nameResolver, klass.fqName), element);
        }
        this.classesById = destination;
    }

    @Override
    public ClassData findClass(ClassId classId) {
        Preconditions.checkNotNullParameter(classId, "classId");
        ClassProto classProto = (ClassProto) this.classesById.get(classId);
        if (classProto != null) {
            return new ClassData(this.nameResolver, classProto, this.classLoader, (SourceElement) this.notFoundClasses.invoke(classId));
        }
        return null;
    }
}

// Stand-in for kotlin-metadata KotlinClassHeader.Kind.
package kinds;

public enum Kind {
    UNKNOWN, CLASS, FILE_FACADE, SYNTHETIC_CLASS, MULTIFILE_CLASS, MULTIFILE_CLASS_PART
}

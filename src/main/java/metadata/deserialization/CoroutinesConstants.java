/*
 * Holds a shared FqName for "kotlin.suspend", created once when the class loads.
 */
package metadata.deserialization;

import names.FqName;

public abstract class CoroutinesConstants {
    public static final FqName suspendFqName = new FqName("kotlin.suspend");
}

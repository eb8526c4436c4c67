/*
 * Describes a metadata version mismatch for one file as an immutable value: the actual and
 * expected versions, the file path and an optional ClassId. equals, hashCode and toString are all
 * built from these four fields, so two reports with equal fields count as the same, for example
 * inside a set.
 */
package metadata.deserialization;

import names.ClassId;
import serialization.BinaryVersion;
import util.Preconditions;
import versions.MetadataVersion;

public final class IncompatibleVersionErrorData {
    public final BinaryVersion actualVersion;
    public final BinaryVersion expectedVersion;
    public final String filePath;
    /**
     * The only field not null-checked in the constructor, so equals and hashCode must handle it
     * being null.
     */
    public final ClassId classId;

    /**
     * MetadataVersion arguments are stored in BinaryVersion fields, so MetadataVersion must be a
     * BinaryVersion. Null versions or a null path fail at once.
     */
    public IncompatibleVersionErrorData(MetadataVersion actualVersion, MetadataVersion expectedVersion, String filePath, ClassId classId) {
        Preconditions.checkNotNullParameter(actualVersion, "actualVersion");
        Preconditions.checkNotNullParameter(expectedVersion, "expectedVersion");
        Preconditions.checkNotNullParameter(filePath, "filePath");
        this.actualVersion = actualVersion;
        this.expectedVersion = expectedVersion;
        this.filePath = filePath;
        this.classId = classId;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof IncompatibleVersionErrorData) {
                IncompatibleVersionErrorData incompatibleVersionErrorData = (IncompatibleVersionErrorData) obj;
                if (Preconditions.areEqual(this.actualVersion, incompatibleVersionErrorData.actualVersion) && Preconditions.areEqual(this.expectedVersion, incompatibleVersionErrorData.expectedVersion) && Preconditions.areEqual(this.filePath, incompatibleVersionErrorData.filePath) && Preconditions.areEqual(this.classId, incompatibleVersionErrorData.classId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        BinaryVersion actual = this.actualVersion;
        int hashCode = (actual != null ? actual.hashCode() : 0) * 31;
        BinaryVersion expected = this.expectedVersion;
        int hashCode2 = (hashCode + (expected != null ? expected.hashCode() : 0)) * 31;
        String str = this.filePath;
        int hashCode3 = (hashCode2 + (str != null ? str.hashCode() : 0)) * 31;
        ClassId id = this.classId;
        return hashCode3 + (id != null ? id.hashCode() : 0);
    }

    /**
     * Lists all four fields in declaration order and prints "null" for a missing classId.
     */
    public String toString() {
        return "IncompatibleVersionErrorData(actualVersion=" + this.actualVersion + ", expectedVersion=" + this.expectedVersion + ", filePath=" + this.filePath + ", classId=" + this.classId + ")";
    }
}

// Stand-in for kotlin-reflect ClassDataFinder (the interface): finds the class data of a class id.
package metadata.deserialization;

public interface EffectAdapter {
    ClassData findClass(names.ClassId classId);
}

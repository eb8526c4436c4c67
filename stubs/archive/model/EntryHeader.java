// Stand-in for zip4j's FileHeader: one entry's name and whether it is a folder.
package archive.model;

public class EntryHeader {
    public String fileName;
    public boolean isDirectory;

    public EntryHeader(String fileName, boolean isDirectory) {
        this.fileName = fileName;
        this.isDirectory = isDirectory;
    }
}

// Stand-in for zip4j's ZipModel: the zip file being read.
package archive.model;

public class ArchiveModel {
    public String zipFile;

    public ArchiveModel(String zipFile) {
        this.zipFile = zipFile;
    }
}

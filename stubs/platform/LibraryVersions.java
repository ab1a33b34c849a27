// Stand-in for the platform's library-version components: the extractor that reads a version value from a context.
package platform;

public final class LibraryVersions {
    public interface Extractor {
        String getInstallerName(Object context);
    }
}

// Stand-in for the platform's library-version components: the extractor that reads a version value from a context.
package com.google.firebase.platforminfo;

public final class LibraryVersionComponent {
    public interface VersionExtractor {
        String getInstallerName(Object context);
    }
}

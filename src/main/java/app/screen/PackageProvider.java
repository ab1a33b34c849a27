/*
 * Interface with one method that returns a package name String.
 */
package app.screen;

public interface PackageProvider {
	String getPackageName();
}

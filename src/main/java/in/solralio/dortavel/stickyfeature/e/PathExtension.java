/*
 * Wraps a file path with its two separator characters and returns the part of the path after the
 * last extension separator.
 */
package in.solralio.dortavel.stickyfeature.e;

public class PathExtension {

  private char extensionSeparator;
  private char pathSeparator;
  private String path;

  // constructor method
  public PathExtension(String path, char pathSeparator, char extensionSeparator) {
    this.path = path;
    this.pathSeparator = pathSeparator;
    this.extensionSeparator = extensionSeparator;
  }

  // get extension method
  public String getExtension() {
    // With no separator present, index is -1 and the whole path is returned. For "/sdcard/x.Worm"
    // with '.', the result is "Worm".
    int index = path.lastIndexOf(extensionSeparator);
    return path.substring(index + 1);
  }
}

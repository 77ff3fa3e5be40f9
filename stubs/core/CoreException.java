// Stands in for the library's own failure type, which a request ends with as a null result.
package core;

public class CoreException extends Exception {
    public CoreException(String message) {
        super(message);
    }
}

// Stands in for the library's fetch failure, which a request ends with as a null result.
package fetch;

public class FetchException extends Exception {
    public FetchException(String message) {
        super(message);
    }
}

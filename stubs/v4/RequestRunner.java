// Stands in for the library's request runner; its Callback gets a request's result.
package v4;

public interface RequestRunner {
    interface Callback {
        void onResult(Object result);
    }
}

/*
 * Declares an empty generic Callback type nested in an empty interface.
 */
package core.callback;

public interface CallbackHost {
    interface Callback<T> {
    }
}

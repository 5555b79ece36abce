/*
 * Checked exception that carries only a text message.
 */
package app.splash.load;

public class LoadGameException extends Exception {
    public LoadGameException(String message) {
        super(message);
    }
}

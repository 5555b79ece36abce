/*
 * Checked exception that SongValidator.require throws with the message of the failed check.
 */
package song.validation;

public class ValidationException extends Exception {
    public ValidationException(String message) {
        super(message);
    }
}

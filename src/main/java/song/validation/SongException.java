/*
 * Checked exception that carries only a caller-supplied message string to its handlers.
 */
package song.validation;

public class SongException extends Exception {
    public SongException(String message) {
        super(message);
    }
}

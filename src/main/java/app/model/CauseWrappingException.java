/*
 * Unchecked exception that pairs a message with the throwable that caused it.
 */
package app.model;

public final class CauseWrappingException extends IllegalStateException {
    public CauseWrappingException(String message, Throwable cause) {
        super(message, cause);
    }
}

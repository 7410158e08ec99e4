/*
 * Unchecked exception that carries an integer status code and also keeps its message in a public
 * field.
 */
package app.model;

public final class ApiErrorException extends IllegalStateException {
    public final int status;
    public final String errorMessage;

    public ApiErrorException(int status, String message) {
        super(message);
        this.status = status;
        this.errorMessage = message;
    }
}

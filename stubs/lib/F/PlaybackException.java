package F;

/**
 * Stand-in for androidx.media3.common.PlaybackException (a plain stand-in; media3 is not on Maven
 * Central). k = errorCode (the ERROR_CODE_* values).
 */
public class PlaybackException extends Exception {
    public final int k;

    public PlaybackException(String message, Throwable cause, int errorCode) {
        super(message, cause);
        this.k = errorCode;
    }
}

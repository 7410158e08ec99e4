// Stand-in name: errors.InvalidPlacementException is a shrunk name of kotlin.NoWhenBranchMatchedException (it extends the real class); hands on to it.
package errors;

import kotlin.NoWhenBranchMatchedException;

public class InvalidPlacementException extends NoWhenBranchMatchedException {
    /** The int is a merged-class id of the shrunk build. */
    public InvalidPlacementException(int unused) {
        super();
    }
}

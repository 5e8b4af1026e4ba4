/*
 * An IOException built from a message and a cause, both handed to IOException unchanged.
 */
package unnamed;

import java.io.IOException;

public final class ReadFailureException extends IOException {
    public ReadFailureException(String str, Throwable th) {
        super(str, th);
    }
}

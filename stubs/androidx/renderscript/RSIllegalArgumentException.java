/*
 * Stand-in for androidx.renderscript's RSIllegalArgumentException, which the registry does not
 * serve: thrown for a blur radius out of range. Written from the app's calls only.
 */
package androidx.renderscript;

public class RSIllegalArgumentException extends RuntimeException {

    public RSIllegalArgumentException(String message) {
        super(message);
    }
}

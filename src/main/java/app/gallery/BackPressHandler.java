/*
 * Contract for fragments that react to a back press and return a boolean result.
 */
package app.gallery;

public interface BackPressHandler {
    public boolean onBackPressed();
}

package app.model;

/**
 * A quote the add-text dialog offers.
 */
public class Quote {
    public String text;
}

package app.action;

/**
 * A unit of work with no arguments, no result and no checked exception.
 */
public interface Job {
    void perform();
}

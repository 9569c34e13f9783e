package app.action;

/**
 * A unit of work with no arguments and no result.
 */
public interface Step {
    void execute();
}

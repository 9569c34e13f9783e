package app.action;

/**
 * Hands a Step to the implementer, which decides when it runs.
 */
public interface ReadyRegistrar {
    void whenReady(Step action);
}

package app.error;

/**
 * Checked exception with no message or fields of its own.
 */
public class AnalyticsException extends Exception {
}

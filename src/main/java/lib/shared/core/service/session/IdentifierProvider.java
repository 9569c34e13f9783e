package lib.shared.core.service.session;

/**
 * Gives the id under which this install's session log, events and properties are kept.
 */
public interface IdentifierProvider {
    String getId();
}

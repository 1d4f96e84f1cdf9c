package app.bet.chips;

/**
 * Mutable holder whose fields start at Java defaults: null strings, zero times.
 */
public final class SessionRecord {
    public String key;
    public String label;
    public long start;
    public long end;
}

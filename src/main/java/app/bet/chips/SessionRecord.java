package app.bet.chips;

/**
 * Mutable holder whose fields start at Java defaults: null strings, zero amounts.
 */
public final class SessionRecord {
    public String time;
    public String name;
    public long bet;
    public long payout;
}

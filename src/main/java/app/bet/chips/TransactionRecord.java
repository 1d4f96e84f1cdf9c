/*
 * Plain data holder: the three amounts start at zero and note starts at null.
 */
package app.bet.chips;

public final class TransactionRecord {
    public long amount = 0;
    public String note;
    public long fee = 0;
    public long balance = 0;
    public byte kind;
    public byte flag;
}

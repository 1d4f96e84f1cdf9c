/*
 * Holds one bet value as a long; instances are the elements of BetHistory.records.
 */
package app.model;

/** One bet level of the table-list filter (message 13). */
public class HistoryRecord {
	public long value;
}

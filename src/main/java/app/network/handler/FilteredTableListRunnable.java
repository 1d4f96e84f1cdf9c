/*
 * Inherits run from TableListRunnable without changes; only the class differs.
 */
package app.network.handler;

/** The same for a bet-filtered table list (server message 44). */
final class FilteredTableListRunnable extends TableListRunnable {
	FilteredTableListRunnable(MessageHandler handler) {
		super(handler);
	}
}

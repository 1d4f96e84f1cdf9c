/*
 * Plain record whose Java types fix each value's range: tableId up to 32767 and the byte fields up
 * to 127.
 */
package app.model;

/** One row of the table list (messages 2 and 44), fields in wire order. */
public class TableEntry {
	public short tableId;
	/** 1 = locked. */
	public byte roomType;
	public byte playerCount;
	/** 0 = playing. */
	public byte status;
	public long betLevel;
	public long minMoney;
	public long maxMoney;
	public byte slotCount;
}

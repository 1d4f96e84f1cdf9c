package app.cards.ui;

public final class PlayerRecord {
	public String name;
	public long balance, time;
	public int cards[] = new int[5];
}

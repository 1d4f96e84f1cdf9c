package app.cards.ui;

public final class PlayerInfo {
	public String username = "";
	public String password = "";
	public long coins, score;
	public int cards[] = new int[5];
}

package stubserver;

/** A player account of the stand-in server. */
public final class Account {

	public final String name;
	public String password;
	public String displayName;
	public final int id;
	public long money = 1000000;
	public String avatar = "0";
	public String phone = "";
	public String email = "";
	public int level = 1;
	public long experience;
	public long wins;
	public long losses;
	public long draws;
	public long totalWin;
	public byte gender;

	Account(String name, String password, int id) {
		this.name = name;
		this.password = password;
		this.displayName = name;
		this.id = id;
	}
}

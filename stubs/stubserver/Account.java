package stubserver;

/** A player account of the stand-in server. */
public final class Account {

	public final String name;
	public String password;
	public String displayName;
	public final int id;
	public long money = 1000000;

	Account(String name, String password, int id) {
		this.name = name;
		this.password = password;
		this.displayName = name;
		this.id = id;
	}
}

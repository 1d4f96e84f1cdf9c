/*
 * Per-account data lives in instance fields, while playing and leaving are static and so shared by
 * every UserInfo; they describe only the local user. setAvatar keeps the raw text in avatar and
 * derives avatarIndex and avatarUrl from it, so the three stay consistent only when set through
 * it.
 */
package app.model;

/**
 * A player's account as the server sends it (messages 107 and -61). The server's avatar text is
 * an avatar number or, for a custom picture, a URL: setAvatar splits it into avatarIndex (-1 for a
 * URL) and avatarUrl.
 */
public class UserInfo {
	public String username = "";
	public long userId;
	public long money;
	public String displayName = "";
	public String avatar = "";
	public int avatarIndex;
	public String avatarUrl = "";
	public String phone = "";
	public int level;
	public long experience;
	public int tier;
	public long wins;
	public long losses;
	public long draws;
	public String achievements = "";
	public String medals = "";
	public int achievementTotal;
	public int medalTotal;
	public long totalWin;
	public int rank;
	public String status = "";
	public byte gender;
	public byte accountType;
	public String email = "";
	/** playing: the local user takes part in the running round; leaving: leave after it is registered. */
	private static boolean playing, leaving;

	public static boolean isPlaying() {
		return playing;
	}

	public static void setPlaying(boolean p) {
		playing = p;
	}

	public static boolean isLeaving() {
		return leaving;
	}

	public static void setLeaving(boolean l) {
		leaving = l;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
		try {
			// The text is trimmed before parsing, so " 7 " gives index 7. A null avatar throws
			// NullPointerException here, which the catch does not take.
			avatarIndex = Integer.parseInt(avatar.trim());
			avatarUrl = "";
		} catch (NumberFormatException e) {
			avatarIndex = -1;
			// Any text that is not a whole number lands here: the index becomes -1 and avatarUrl
			// keeps the text untrimmed.
			avatarUrl = avatar;
		}
	}
}

package app.poker;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import app.config.AppConfig;

/**
 * Persistent key-value preferences store backed by libGDX {@link Preferences}.
 */
public final class UserPrefs {

	/** The underlying preference file name */
	final String prefName = "6888dt.pref.info";

	/** The preferences handle */
	public Preferences prefs;

	/** The same handle under MessageHandler's name. */
	public Preferences store;

	/**
	 * Opens the preference file by name, creating it if absent.
	 */
	public UserPrefs() {
		// Create/open the preference file on initialization
		this.prefs = Gdx.app.getPreferences(prefName);
		this.store = this.prefs;
	}

	/**
	 * A missing string key reads back as an empty string.
	 */
	public final String getUsername() {
		return prefs.getString("username");
	}

	public final void setUsername(String value) {
		prefs.putString("username", value);
		// Flushes after each write so the value is persisted at once.
		prefs.flush();
	}

	public final String getPassword() {
		return prefs.getString("password");
	}

	public final void setPassword(String value) {
		prefs.putString("password", value);
		prefs.flush();
	}

	public final String getPhone() {
		return prefs.getString("phone");
	}

	public final String getFanpage() {
		return prefs.getString("fbfanpage");
	}

	public final String getEmail() {
		return prefs.getString("mailhotro");
	}

	public final int getCharging() {
		// Reads 0 when the key is absent.
		return prefs.getInteger("charging");
	}

	public final String getIp() {
		// Falls back to AppConfig.serverIp until "ip2" has been stored.
		return prefs.getString("ip2", AppConfig.serverIp);
	}
}

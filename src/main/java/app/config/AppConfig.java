package app.config;

/**
 * Application configuration.
 * Contains server address, version info, and game options.
 */
public final class AppConfig {

	/** Default server IP address, used when no "ip2" preference is stored */
	public static String serverIp = "203.0.113.6";

	/** Game server port */
	public static int serverPort = 8700;

	/** Application version string */
	public static String version = "1.0.0";

	/** Website URL */
	public static String websiteUrl = "https://www.google.com.vn/";

	/** Support phone number */
	public static String supportPhone = "0900000000";

	/** Facebook fanpage URL */
	public static String fanpageUrl = "";

	/** Support email address */
	public static String emailAddress = "";

	/** Facebook app ID */
	public static String facebookAppId = "YOUR_FACEBOOK_APP_ID";

	public static String defaultTableName = "88-Doi Thuong";

	/** "Call" labels in English and Vietnamese */
	public static final String[] callOptions = new String[]{"Call", "THEO"};

	/** "All in" labels in English and Vietnamese */
	public static final String[] allInOptions = new String[]{"All in", "TẤT TAY"};

	/**
	 * Static runtime flags shared by the whole process.
	 */
	public static boolean isOffline = false;

	public static boolean isLoggedIn = false;

	/**
	 * A fraction, not a percent: 0.15 takes 150 out of 1000.
	 */
	public static float commissionRate = 0.15F;

	public static boolean musicEnabled = true;

	/** Sent by the server (104 config, 114 welcome text, 0 login); stored by MessageHandler. */
	public static boolean smsEnabled;
	public static String hotlinePhone = "";
	public static String supportMail = "";
	public static String fanpage = "";
	public static String backupIp = "";
	public static String welcomeText = "";
	public static String serverVersion = "";
}

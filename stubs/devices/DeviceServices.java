package devices;

/**
 * Stand-in for the phone's device and sign-in services (dialler, SMS, browser, Facebook SDK),
 * which a desktop build does not have: it logs what would be sent and refuses sign-in.
 */
public final class DeviceServices {
	private DeviceServices() {
	}

	public static void dial(String phone) {
		System.out.println("[device] dial " + phone);
	}

	public static void sendSms(String body, String number) {
		System.out.println("[device] SMS to " + number + ": " + body);
	}

	public static void openPage(String page, String appId) {
		System.out.println("[device] open page " + page + " (app " + appId + ")");
	}

	public static void openFacebookInvite() {
		System.out.println("[device] Facebook invite dialog");
	}

	/** The Facebook SDK is not available: no access token is issued. */
	public static String facebookSignIn() {
		System.out.println("[device] Facebook sign-in refused: no Facebook SDK on this platform");
		return null;
	}
}

/*
 * Implements MessageSink for the desktop: it connects to the configured server, passes sign-in,
 * sharing, dialling and purchases to DeviceServices, Billing and Analytics, and writes every
 * message or dialog to standard output. login and register always call onAssetsLoaded first, so
 * each one connects before the credentials are passed on. The calls that close dialogs or clear
 * messages do nothing, since the messages are only printed.
 */
package app.desktop;

import app.assets.MessageSink;
import app.config.AppConfig;
import app.network.Network;
import app.network.handler.Analytics;
import app.network.handler.PacketDispatcher;
import devices.Billing;
import devices.DeviceServices;

import com.badlogic.gdx.Gdx;

/** The desktop platform: the network connection, the clipboard, and logged device services. */
public final class DesktopPlatform implements MessageSink {
	@Override
	public void onAssetsLoaded() {
		// Uses AppConfig's server address and port as they stand at the time of the call.
		Network.getInstance().connect(AppConfig.serverIp, AppConfig.serverPort);
	}

	@Override
	public void login(String user, String password, String extra) {
		onAssetsLoaded();
		Analytics.login(user, password, extra);
	}

	@Override
	public void register(String user, String password) {
		onAssetsLoaded();
		Analytics.register(user, password);
	}

	@Override
	public void loginWithFacebook() {
		// A null result from facebookSignIn counts as a refusal; any other value is not used here.
		if (DeviceServices.facebookSignIn() == null) {
			// The refusal takes the client's path for an error: the button's spinner closes and the
			// message window shows it. Posted, so it runs after the spinner's own (posted) show.
			Gdx.app.postRunnable(() -> PacketDispatcher.gameHandler.onError("Đăng nhập Facebook không thành công!"));
		}
	}

	@Override
	public void openFacebookInvite() {
		DeviceServices.openFacebookInvite();
	}

	@Override
	public void dial(String phone) {
		DeviceServices.dial(phone);
	}

	@Override
	public void sendSms(String body, String number) {
		DeviceServices.sendSms(body, number);
	}

	@Override
	public void openFanpage(String page, String appId) {
		DeviceServices.openPage(page, appId);
	}

	@Override
	public void copyToClipboard(String text) {
		Gdx.app.getClipboard().setContents(text);
	}

	@Override
	public boolean buyCoins(String packageName, int price) {
		// Returns Billing's result unchanged.
		return Billing.buy(packageName, price);
	}

	@Override
	public void notifyResult(String title, String message, String detail) {
		System.out.println(title + ": " + message + " " + detail);
	}

	@Override
	public void showMessage(String message) {
		System.out.println(message);
	}

	@Override
	public void showTitledMessage(String title, String message) {
		System.out.println(title + ": " + message);
	}

	@Override
	public void hideDialog() {
	}

	@Override
	public void showDialog(String title, String message) {
		System.out.println(title + ": " + message);
	}

	@Override
	public void updateInfo(String title, String message) {
		System.out.println(title + ": " + message);
	}

	@Override
	public void closeAll() {
	}

	@Override
	public void clearMessages() {
	}
}

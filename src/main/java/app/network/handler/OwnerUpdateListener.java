/*
 * On confirm, refreshes the owner's current screen, but only when AppConfig.isOffline is set;
 * otherwise it does nothing.
 */
package app.network.handler;

import app.assets.Callback;
import app.config.AppConfig;

final class OwnerUpdateListener
implements Callback {
	final MessageHandler owner;

	OwnerUpdateListener(MessageHandler owner) {
		this.owner = owner;
	}

	@Override
	public final void onConfirm() {
		if (AppConfig.isOffline) {
			this.owner.host.screenManager.currentScreen.onRefresh();
		}
	}
}

package app.assets;

/** Run when a dialog is answered; the OK/cancel result is in AppConfig.isOffline. */
public interface Callback {
	void onConfirm();
}

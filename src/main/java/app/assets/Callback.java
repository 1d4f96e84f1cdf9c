/*
 * Each default forwards to the next, so the first of the four an implementation overrides decides
 * what runs; overriding none does nothing.
 */
package app.assets;

/**
 * Run when a dialog is answered; the OK/cancel result is in AppConfig.isOffline. Callers call
 * onConfirm; implementations override it or one of the names it passes on to (call, execute, run).
 */
public interface Callback {
	default void onConfirm() { call(); }
	default void call() { execute(); }
	default void execute() { run(); }
	default void run() {}
}

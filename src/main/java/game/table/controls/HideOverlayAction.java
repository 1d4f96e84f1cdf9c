/*
 * Last step of HideOverlayTask's sequence: hides the overlay once the shrink finishes.
 */
package game.table.controls;

final class HideOverlayAction implements Runnable {
	@Override
	public final void run() {
		this.parent.panel.overlay.setVisible(false);
	}

	HideOverlayAction(HideOverlayTask task) {
		this.parent = task;
	}

	final HideOverlayTask parent;
}

package app.ui.popup;

final class DismissRunnable implements Runnable {
    final PopupDialog popup;
    DismissRunnable(PopupDialog popup) {
        this.popup = popup;
    }
    @Override
    public void run() {
        // Does nothing while the loader is already loading, so running again can't restart it.
        if (!popup.owner.screenManager.loader.loading) {
            popup.content.closeLater();
            popup.hide();
            popup.owner.screenManager.loader.start();
        }
    }
}

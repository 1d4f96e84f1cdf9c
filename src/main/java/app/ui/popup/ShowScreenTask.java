package app.ui.popup;

final class ShowScreenTask implements Runnable {
    final PopupDialog screen;

    ShowScreenTask(PopupDialog screen) {
        this.screen = screen;
    }

    /**
     * Order matters: reset the content, mark it closed, clear the popups, then show nextScreen.
     */
    @Override
    public final void run() {
        screen.content.reset();
        screen.closed = true;
        screen.owner.screenManager.popups.clear();
        screen.show(screen.owner.screenManager.nextScreen);
    }
}

/*
 * Runnable that hides the named bet area's result marker and clears its active flag. The area
 * index is looked up by name for each of the two lines.
 */
package app.bet.table;

final class HideResultRunnable implements Runnable
{
    final GameScreen screen;
    final String name;

    HideResultRunnable(final GameScreen screen, final String name) {
        this.screen = screen;
        this.name = name;
    }

    public final void run() {
        this.screen.betAreas[this.screen.findAreaIndex(this.name)].resultMarker.setVisible(false);
        this.screen.betAreas[this.screen.findAreaIndex(this.name)].resultMarker.active = false;
    }
}

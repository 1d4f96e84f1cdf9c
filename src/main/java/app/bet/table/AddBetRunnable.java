/*
 * Wraps one GameScreen.addBet call with a fixed screen, area and amount, so the call can run later
 * through the Runnable interface.
 */
package app.bet.table;

final class AddBetRunnable implements Runnable
{
    final GameScreen screen;
    final int area;
    final int amount;

    AddBetRunnable(final GameScreen screen, final int area, final int amount) {
        this.screen = screen;
        this.area = area;
        this.amount = amount;
    }

    public final void run() {
        GameScreen.addBet(this.screen, this.area, this.amount);
    }
}

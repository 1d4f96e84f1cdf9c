/*
 * Wraps one GameScreen.resetBet call with a fixed screen, area and amount, so the call can run
 * later through the Runnable interface.
 */
package app.bet.table;

final class ResetBetRunnable implements Runnable
{
    final GameScreen screen;
    final int area;
    final int amount;

    ResetBetRunnable(final GameScreen screen, final int area, final int amount) {
        this.screen = screen;
        this.area = area;
        this.amount = amount;
    }

    public final void run() {
        GameScreen.resetBet(this.screen, this.area, this.amount);
    }
}

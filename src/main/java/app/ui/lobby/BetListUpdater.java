/*
 * Rebuilds the home screen's rank popup table from a list of RankEntry objects, adding one RankRow
 * per entry.
 */
package app.ui.lobby;

import app.model.RankEntry;

import java.util.ArrayList;

public final class BetListUpdater implements Runnable {
    final ArrayList items;
    final HomeScreen screen;

    public BetListUpdater(HomeScreen homeScreen, final ArrayList items) {
		this.screen = homeScreen;
		this.items = items;
    }

    @Override
    public final void run() {
        try {
        	RankPopup popup = this.screen.popup;
        	ArrayList list = this.items;
            // Clearing first replaces the old rows instead of appending to them. An empty list
            // leaves the table empty.
            popup.table.clear();
            for (int i = 0; i < list.size(); ++i) {
                popup.table.add(new RankRow(popup, (RankEntry)list.get(i)));
                // Ending the row puts each RankRow on its own line, with 5 units of space above
                // and below it.
                popup.table.row().space(5.0f, 0.0f, 5.0f, 0.0f);
            }
        }
        catch (Exception e) {
            // On any failure, such as an element that is not a RankEntry, the stack trace is
            // printed and the rows already added stay in the table.
            e.printStackTrace();
        }
    }
}

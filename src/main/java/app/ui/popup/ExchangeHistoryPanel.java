/*
 * Fixed 890x465 history panel with a title image centred at the top. Below the title sits
 * listTable, a vertically scrolling table as wide as the title.
 */
package app.ui.popup;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import app.assets.Assets;

final class ExchangeHistoryPanel extends Group {
    Table listTable;
    final ExchangeDialog owner;
    private ScrollPane scrollPane;

    public ExchangeHistoryPanel(ExchangeDialog owner) {
        this.owner = owner;
        setSize(890, 465);

        Image tieuDe = new Image(Assets.getInstance().atlasMain.findRegion("bar_LSDT"));
        addActor(tieuDe);
        tieuDe.setPosition((getWidth() / 2) - tieuDe.getWidth() / 2, (getHeight() - tieuDe.getHeight()) - 10);

        this.listTable = new Table();
        // Align 10 is top-left, so rows pack from the top-left corner instead of being centred in
        // the pane.
        this.listTable.align(10);

        this.scrollPane = new ScrollPane(this.listTable);
        // The height is 465 minus the title height minus 20. With a 50 px title that gives 395, so
        // a pane starting at y 10 reaches y 405, exactly the title's bottom edge.
        this.scrollPane.setSize(tieuDe.getWidth(), getHeight() - tieuDe.getHeight() - 20);
        this.scrollPane.setScrollingDisabled(true, false);
        this.scrollPane.setPosition((getWidth() / 2) - (this.scrollPane.getWidth() / 2), 10);
        addActor(this.scrollPane);
    }
}

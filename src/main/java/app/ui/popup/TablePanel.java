/*
 * Builds an 890 by 420 group holding a background frame and an empty public Table placed on it for
 * other code to fill. The frame is stretched to half its region width and made 100 pixels taller.
 * The table is 60 pixels narrower and 20 shorter than the frame, centred on it, with its content
 * centred (align 1).
 */
package app.ui.popup;

import app.assets.Assets;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

public final class TablePanel extends Group {
    public Table table;
    final TopUpDialog screen;

    public TablePanel(TopUpDialog screen) {
        this.screen = screen;
        setSize(890, 420);

        Image ba = new Image(Assets.getInstance().atlasMain.findRegion("khung2"));
        ba.setSize(ba.getWidth()/2, ba.getHeight()+100);
        addActor(ba);
        ba.setPosition(getWidth()/2 - ba.getWidth()/2, getHeight()-ba.getHeight()-35);

        table = new Table();
        table.align(1);
        table.setSize(ba.getWidth() - 60, ba.getHeight()-20);
        table.setPosition(ba.getX(1)-table.getWidth()/2, ba.getY(1)-table.getHeight()/2);
        addActor(table);
    }
}

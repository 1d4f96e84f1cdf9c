package app.game.table.ui;

import app.game.screen.ScreenRouter;

import com.badlogic.gdx.scenes.scene2d.Stage;

public class TableStage extends Stage {
    public ScreenRouter router;

    /**
     * Shares the router's viewport and keeps the router for screen lookups; onRefresh is an empty
     * hook.
     */
    public TableStage(ScreenRouter router) {
        super(router.viewport);
        this.router = router;
    }

    public void onRefresh() {
    }

    /** Called by the router each time this stage becomes the current one. */
    public void onShow() {
    }
}

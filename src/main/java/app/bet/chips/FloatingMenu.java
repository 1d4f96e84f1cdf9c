/*
 * Shows a draggable round button that opens a wheel of game buttons. Taps on the ring image go to
 * MenuClickListener and drags on the whole group go to MenuDragListener; both read and change the
 * shared expanded flag, the menuWheel and the reusable hideAction. Two decorative ring images spin
 * over the button and are hidden when idle timers run out.
 */
package app.bet.chips;

import app.assets.Assets;
import app.game.screen.ScreenRouter;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public final class FloatingMenu extends Group {

    boolean expanded = false;

    Image ring;
    MenuWheel menuWheel;
    Image rotatingRingOuter, rotatingRingInner;

    Action hideAction;
    DragListener dragListener;

    public FloatingMenu(ScreenRouter screen) {
        this.ring = new Image( Assets.getInstance().atlasMain.findRegion("btn_minigame") );

        this.setSize( ring.getWidth(), ring.getHeight() );
        this.setOrigin(1);

        // initialize listeners
        ring.addListener( new MenuClickListener(this) );

        if (screen == null) {
            System.out.println("screen nulll");
        }
        // The wheel must exist before collapse() below, which animates it, and is added before the
        // ring so the ring draws on top of it.
        this.menuWheel = new MenuWheel(this, screen);
        addActor(menuWheel);
        // Centers the wheel on the ring's center, so it opens around the button.
        menuWheel.setPosition(ring.getX(1), ring.getY(1), 1);

        // The menu starts closed: the wheel shrinks to scale 0 over half a second.
        this.collapse();

        // Add the main button
        this.addActor(ring);

        // Rotating images
        rotatingRingOuter = new Image(Assets.getInstance().atlasMain.findRegion("xoay_mngame1"));
        // Touch is disabled on both spinning images so taps on them fall through to the ring
        // beneath.
        rotatingRingOuter.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
        rotatingRingOuter.setOrigin(1);
        this.addActor(rotatingRingOuter);
        rotatingRingOuter.setPosition(ring.getX(1), ring.getY(1), 1 );

        rotatingRingInner = new Image(Assets.getInstance().atlasMain.findRegion("xoay_mngame2"));
        rotatingRingInner.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
        rotatingRingInner.setOrigin(1);
        this.addActor(rotatingRingInner);
        rotatingRingInner.setPosition(ring.getX(1), ring.getY(1), 1 );

        // start ring movement
        rotatingRingOuter.addAction(
                Actions.forever( Actions.rotateBy(-20f, 0.05f) )
        );
        // The outer ring turns at -400 degrees per second (-20 every 0.05 s) and the inner one at
        // 200 per second the other way, both without end.
        rotatingRingInner.addAction(
                Actions.forever( Actions.rotateBy(20f, 0.1f) )
        );

        // create actions
        hideAction = new SnapToEdgeAction(this);
        // MenuClickListener reads isDragging from this listener to tell a tap from a drag; the
        // single SnapToEdgeAction is reset before each reuse.
        dragListener = new MenuDragListener(this);

        addListener(dragListener);
    }

    /**
     * Clears the wheel's running animation so an opening spin cannot fight this one; the wheel
     * stays visible, only at scale 0.
     */
    public void collapse() {
        this.expanded = false;
        menuWheel.clearActions();
        menuWheel.addAction(
                Actions.parallel(
                        Actions.rotateBy(360, 0.5f),
                        Actions.scaleTo(0, 0, 0.5f )
                )
        );
    }


    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);

        // Any call, showing or hiding, drops pending moves and timers, restores full opacity and
        // the rings, then after 5 s fades to 0.3 alpha over 0.3 s and hides the rings.
        clearActions();
        getColor().a = 1.0f;

        rotatingRingOuter.setVisible(true);
        rotatingRingInner.setVisible(true);

        addAction(
                Actions.sequence(
                        Actions.delay(5f,
                                Actions.alpha( 0.3f, 0.3f )
                        ),
                        new HideRingsAction(this)
                )
        );
    }
}

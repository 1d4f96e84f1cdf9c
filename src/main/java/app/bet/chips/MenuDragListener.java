/*
 * Moves the floating button with the finger and snaps it to a screen edge on release. A drag dims
 * the button and cancels its pending actions; a release restores full opacity and either slides
 * the collapsed button to an edge with an idle fade or, if the wheel is open, restarts the timer
 * that runs the shared hideAction.
 */
package app.bet.chips;

import app.game.MainGame;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

final class MenuDragListener extends DragListener {
    final FloatingMenu menu;

    MenuDragListener(FloatingMenu floatingMenu) {
    	menu = floatingMenu;
    }

    @Override
    public void drag(InputEvent event, float x, float y, int pointer) {
        super.drag(event, x, y, pointer);

        // x and y are in the menu's own coordinates, so adding getX/getY gives the touch in parent
        // space and subtracting half the size centers the button on the finger.
        float posX = menu.getX() + x - menu.getWidth() / 2;
        float posY = menu.getY() + y  - menu.getHeight() / 2;

        // Keeps the button whole on screen: with an 800-wide screen and a 100-wide button, x stays
        // within 0 to 700.
        if (posX <= 0) {
            posX = 0;
        }
        if(posX >= MainGame.screenWidth - menu.getWidth()) {
            posX = MainGame.screenWidth - menu.getWidth();
        }
        if (posY <= 0) {
            posY = 0;
        }
        if( posY >= MainGame.screenHeight - menu.getHeight()) {
            posY = MainGame.screenHeight - menu.getHeight();
        }

        // follow touch point
        menu.setPosition( posX, posY );
    }

    @Override
    public void dragStart(InputEvent event, float x, float y, int pointer) {
        menu.getColor().a = 0.3f;

        // Cancels snap moves and hide timers so none of them moves or fades the button mid-drag.
        menu.clearActions();

        super.dragStart(event, x, y, pointer);
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Every press, tap or drag, brings the button back to full opacity.
        menu.getColor().a = 1.0f;

        return super.touchDown(event, x, y, pointer, button);
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        menu.getColor().a = 1.0f;

        super.touchUp(event, x, y, pointer, button);

        // Runs on taps too, so a plain tap also recenters the button on the touch point and snaps
        // it, clamped as in drag.
        float posX = menu.getX() + x - menu.getWidth() / 2;
        float posY = menu.getY() + y  - menu.getHeight() / 2;

        if (posX <= 0) {
            posX = 0;
        }
        if(posX >= MainGame.screenWidth - menu.getWidth()) {
            posX = MainGame.screenWidth - menu.getWidth();
        }
        if (posY <= 0) {
            posY = 0;
        }
        if( posY >= MainGame.screenHeight - menu.getHeight()) {
            posY = MainGame.screenHeight - menu.getHeight();
        }

        // Distance to the nearer side: posX on the left half, screenWidth - posX on the right; for
        // example 200 for x 600 on an 800-wide screen.
        float smallestDist = posX < MainGame.screenWidth /2 ? posX : Math.abs(posX - MainGame.screenWidth);
        // target x, left edge unless moved elsewhere below
        float snapX = 0;

        // Top or bottom wins only when it is at least as near and the button lies in the outer
        // quarter of the height, below 120 or above 360 on a 480-high screen; otherwise it goes to
        // the left or right side and keeps its y.
        if( (posY < MainGame.screenHeight /2 ? posY : Math.abs(posY-MainGame.screenHeight) ) <= smallestDist ) {
            if(posY < MainGame.screenHeight /4 || posY > 3*MainGame.screenHeight /4) {
                // check top or bottom
                if(posY>MainGame.screenHeight/2) {
                    // Snapping to top or bottom keeps the x.
                    snapX = posX;
                    posY = MainGame.screenHeight-menu.getHeight();
                }
                else {
                    snapX = posX;
                    posY = 0;
                }
            }
            else { // snap to sides
                if(posX > MainGame.screenWidth /2) {
                    snapX = MainGame.screenWidth -menu.getWidth();
                }
            }
        }
        else { // snap to sides
            if(posX > MainGame.screenWidth /2) {
                snapX = MainGame.screenWidth -menu.getWidth();
            }
        }

        // check if expanded
        if (!menu.expanded) {
            // Closed: pending actions give way to a 0.2 s slide to the target, then after 5 s a
            // fade to 0.3 alpha, and then the spinning rings are hidden.
            menu.clearActions();
            menu.addAction(Actions.moveTo(snapX, posY, 0.2f, com.badlogic.gdx.math.Interpolation.circleIn));

            // start hide timer
            menu.addAction(
                    Actions.sequence(
                            Actions.delay(5f,
                                    Actions.alpha(0.3f, 0.3f)
                            ),
                            new HideIconsAfterSnapAction(this)
                    )
            );
        }
        else {
            // start hide timer
            menu.hideAction.reset();
            // Open: the computed target is not applied; existing actions are kept and the shared
            // hideAction restarts, so that after 5 s it snaps the button and collapses the wheel.
            menu.addAction(
                    Actions.sequence(
                            Actions.delay(5f),
                            menu.hideAction,
                            Actions.alpha(0.3f, 0.3f)
                    )
            );
        }

    }
}

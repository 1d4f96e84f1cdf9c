/*
 * One-shot action run as FloatingMenu.hideAction after the idle delay. It hides the spinning
 * rings, finds the edge nearest the button's center, slides the button there at 0.3 alpha and
 * collapses the wheel, finishing in one frame.
 */
package app.bet.chips;

import app.game.MainGame;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

final class SnapToEdgeAction extends Action {
	final FloatingMenu menu;

	SnapToEdgeAction(FloatingMenu fMenu) {
		menu = fMenu;
	}

	@Override
    public boolean act(float delta) {
        menu.rotatingRingOuter.setVisible(false);
        menu.rotatingRingInner.setVisible(false);

        // check the nearest edge
        float posX = menu.getX(1);
        float posY = menu.getY(1);

        // Distance from the center to the nearer side, and below it to the nearer of top and
        // bottom.
        float edgeDistX = posX;
        if ( posX > MainGame.screenWidth - posX) {
            edgeDistX = MainGame.screenWidth - posX;
        }

        float edgeDistY = posY;
        if ( posY > MainGame.screenHeight - posY) {
            edgeDistY = MainGame.screenHeight - posY;
        }
   
        float newMainFloatPosX, newMainFloatPosY;

        // check if snap to sides
        if( edgeDistY/MainGame.screenHeight > edgeDistX/MainGame.screenWidth ) {
            newMainFloatPosX = 0; // LHS

            if(posX>MainGame.screenWidth/2) { //RHS
                newMainFloatPosX = MainGame.screenWidth-menu.getWidth();
            }

            newMainFloatPosY = menu.getY();
        }
        else { // snap to top or bottom edge
            posX = menu.getX();
            newMainFloatPosX = posX;

            if(posY>MainGame.screenHeight/2) { // top edge
                posY = MainGame.screenHeight - menu.getHeight();
            }
            else { // bottom edge
                posY = 0;
            }
            newMainFloatPosY = posY;
        }

        // Clears every menu action, including the timer sequence that started this one, then sets
        // 0.3 alpha at once and slides the button over 0.2 s.
        menu.clearActions();
        menu.addAction(Actions.alpha(0.3f));
        menu.addAction(Actions.moveTo(
                newMainFloatPosX, newMainFloatPosY, 0.2f, com.badlogic.gdx.math.Interpolation.circleIn )
        );

        menu.collapse();

        return true;
    }
}

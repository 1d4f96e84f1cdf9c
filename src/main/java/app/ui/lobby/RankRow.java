/*
 * Builds one leaderboard row from a RankEntry: a stretched bar background, a rank marker, an
 * avatar, the name and the gold amount. Everything is centred vertically against the row's height.
 * The bar and medal regions come from the owning RankPopup.
 */
package app.ui.lobby;

import app.assets.Assets;
import app.model.RankEntry;
import app.screen.GameState;

import com.badlogic.gdx.graphics.Color;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

final class RankRow
        extends Group {
    final RankPopup popup;

    public RankRow(RankPopup popup1, RankEntry entry) {
        popup = popup1;
        Image bg = new Image(popup1.barRegion);
        // The bar is drawn 10 px taller than its region, and the group takes that enlarged size,
        // so every vertical centring below uses it.
        bg.setSize(bg.getWidth(), bg.getHeight() + 10);
        setSize(bg.getWidth(), bg.getHeight());
        addActor(bg);
        // Ranks below 4 show a medal image, the others their number
        if (entry.rank < 4) {
            Image rankIcon;
            if (entry.rank == 1) {
                rankIcon = new Image(popup1.stt1Region);
            } else if (entry.rank == 2) {
                rankIcon = new Image(popup1.stt2Region);
            } else {
                rankIcon = new Image(popup1.stt3Region);
            }
            addActor(rankIcon);
            rankIcon.setPosition(4, getHeight() / 2 - rankIcon.getHeight() / 2);
        } else {
            // Ranks of 4 and above show their number centred in a 48x48 box at the row's left.
            Label label = new Label("" + entry.rank, Assets.getInstance().labelStyleR);
            label.setSize(48, 48);
            label.setAlignment(1);
            label.setPosition(2, getHeight() / 2 - label.getHeight() / 2);
            addActor(label);
        }
        Image image = new Image(Assets.getInstance().numberImages[0]);
        try {
            // Avatar ids outside 0 to length-1 fall back to image 0, which the image was already
            // created with.
            if (entry.avatarId < Assets.getInstance().numberImages.length && entry.avatarId >= 0) {
                image.setDrawable(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(Assets.getInstance().numberImages[entry.avatarId]));
            } else {
                image.setDrawable(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(Assets.getInstance().numberImages[0]));
            }
        } catch (Exception localException) {
            localException.printStackTrace();
        }
        image.setSize(43, 43);
        image.setPosition(60, getHeight() / 2 - image.getHeight() / 2);
        addActor(image);
        // Names over 20 characters are cut to 20 plus '...', so a 25-character name shows its
        // first 20 characters and then the ellipsis.
        String username = entry.name.length() > 20 ? entry.name.substring(0, 20) + "..." : entry.name;
        Label nameLabel = new Label(username, Assets.getInstance().labelStyleR);
        nameLabel.setSize(45, 43);
        // Align 10 is top|left. The gold label below uses 12, bottom|left, at the same x, so the
        // name sits above the gold amount.
        nameLabel.setAlignment(10);
        nameLabel.setPosition(image.getX(16) + 5, getHeight() / 2 - nameLabel.getHeight() / 2);
        addActor(nameLabel);
        Label goldLabel = new Label(GameState.formatWhole(entry.gold), Assets.getInstance().labelStyleR);
        goldLabel.setSize(45, 45);
        goldLabel.setColor(Color.ORANGE);
        goldLabel.setAlignment(12);
        goldLabel.setPosition(image.getX(16) + 5, getHeight() / 2 - goldLabel.getHeight() / 2);
        addActor(goldLabel);
    }
}

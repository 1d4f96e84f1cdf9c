/*
 * Builds a rename popup and checks candidate names. buildUi lays out the current name, an editable
 * name field that opens the shared text input when clicked, and submit and cancel buttons. popIn
 * refreshes the current name from GameState and clears the field each time the popup is shown, so
 * buildUi must already have run. validateName is a static check with no side effects;
 * SubmitNameButton calls it on the typed text before sending.
 */
package app.ui.popup;

import com.badlogic.gdx.graphics.Color;

import app.assets.Assets;
import app.game.MainGame;
import app.screen.GameState;
import app.game.widget.ActionButton;
import app.game.widget.TextField;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public final class NameChangeDialog extends PopupBase {
    TextField nameField;
    private ActionButton submitButton;
    private Label currentNameLabel;
    private ActionButton cancelButton;

    public NameChangeDialog(MainGame game, PopupDialog popup) {
        super(game, popup);
    }

    @Override
    public final void buildUi() {
        Image popupGps = new Image(Assets.getInstance().atlasMain.findRegion("popup_thongbao_caidat_dangxuat"));
        addActor(popupGps);
        setSize(popupGps.getWidth(), popupGps.getHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);

        Label title = new Label("ĐỔI TÊN", Assets.getInstance().titleLabelStyle);
        title.setColor(Color.valueOf("feffb5"));
        addActor(title);
        title.setSize(popupGps.getWidth(), 60);
        title.setAlignment(1);
        title.setPosition(0, getHeight() - title.getHeight());

        ActionButton closeButton = new CloseNameButton(this, "ic_x");
        addActor(closeButton);
        closeButton.setPosition(getWidth() - closeButton.getWidth() / 2 - 4,
                getHeight() - closeButton.getHeight());

        Label currentLabel = new Label("Tên hiện tại: ", Assets.getInstance().formLabelStyle);
        currentLabel.setColor(Color.WHITE);
        // Places this label 100 px left of centre at y 210; the other rows are positioned relative
        // to it.
        currentLabel.setPosition(getWidth() / 2 - (currentLabel.getWidth() / 2) - 100, 210);
        addActor(currentLabel);

        this.currentNameLabel = new Label("", Assets.getInstance().formLabelStyle);
        this.currentNameLabel.setColor(Color.WHITE);
        // getX(16) is this label's right edge, so the name starts 10 px after it and is centred
        // vertically on the label.
        this.currentNameLabel.setPosition(currentLabel.getX(16) + 10, currentLabel.getY() + currentLabel.getHeight() / 2 - this.currentNameLabel.getHeight() / 2);
        addActor(this.currentNameLabel);

        Label newNameLabel = new Label("Tên mới:", Assets.getInstance().formLabelStyle);
        newNameLabel.setColor(Color.WHITE);
        addActor(newNameLabel);

        this.nameField = new TextField("", Assets.getInstance().textFieldStyle);
        this.nameField.setSize(200, 40);
        // The field is left-aligned with the current name, and its top sits 45 px below that
        // label's bottom.
        this.nameField.setPosition(this.currentNameLabel.getX(), this.currentNameLabel.getY() - 45 - this.nameField.getHeight());
        // getY(1) is the field's vertical centre, so this label lines up with the middle of the 40
        // px field.
        newNameLabel.setPosition(currentLabel.getX(), this.nameField.getY(1) - newNameLabel.getHeight() / 2);
        this.nameField.addListener(new NameFieldClickListener(this));
        addActor(this.nameField);

        this.submitButton = new SubmitNameButton(this, "btn_dongy");
        addActor(this.submitButton);

        this.cancelButton = new CancelNameButton(this, "btn_huybo");
        addActor(this.cancelButton);

        // getX(1) is the background's horizontal centre. Submit ends 20 px left of it and cancel
        // starts 20 px right of it, both 30 px above the bottom.
        this.submitButton.setPosition(popupGps.getX(1) - this.submitButton.getWidth() - 20, 30);
        this.cancelButton.setPosition(popupGps.getX(1) + 20, this.submitButton.getY());
    }

    @Override
    public final void popIn() {
        super.popIn();
        // super.popIn runs first. Then the label shows the current display name, and any text left
        // from the previous opening is cleared.
        this.currentNameLabel.setText(GameState.getInstance().progress.displayName);
        this.nameField.setText("");
    }

    // 1 if the name is accepted; -1 for a character that is not a letter or digit,
    // -3 for a length outside 4..20, -4 for one repeated character or an ascending digit run starting at 0 or 1
    static int validateName(String name) {
        boolean allSameChar;
        int result = 0;
        // Length is checked first, so a name that is too long and also has bad characters returns
        // -3, not -1.
        if (name.length() > 20 || name.length() < 4) {
            return -3;
        }
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            // Only ASCII A-Z, a-z and 0-9 pass; accented letters, spaces and punctuation return
            // -1.
            if ((!('0' <= c && c <= '9')) && ('A' > c || c > 'Z') && ('a' > c || c > 'z')) {
                return -1;
            }
        }
        int i = 0;
        // Walks adjacent pairs and stops at the first difference. Reaching the last index means
        // every character matched, so for example aaaa gives -4.
        while (true) {
            if (i >= name.length() - 1) {
                allSameChar = true;
                break;
            } else if (name.charAt(i) != name.charAt(i + 1)) {
                allSameChar = false;
                break;
            } else {
                i++;
            }
        }
        if (allSameChar) {
            return -4;
        }
        // result stays 0 unless the loop finishes, which needs every adjacent pair to be digits
        // rising by exactly one. So 1234 and 0123 end at -4, while 1243 breaks at the pair 2 and 4
        // and returns 1. Names starting with any other character skip this check and return 1.
        if (name.charAt(0) == '0' || name.charAt(0) == '1') {
            for (int j = 0; j < name.length() - 1; j++) {
                char current = name.charAt(j);
                char next = name.charAt(j + 1);
                if (!('0' <= current && current <= '9' && '0' <= next && next <= '9' && Integer.parseInt(String.valueOf(current)) == Integer.parseInt(String.valueOf(next)) - 1)) {
                    return result != 0 ? -4 : 1;
                }
            }
            result = 1;
        }
        return result != 0 ? -4 : 1;
    }
}

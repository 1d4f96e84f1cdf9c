/*
 * Coin transfer panel shown by the top-up dialog: a history button, an ID field and an amount
 * field with a label laid over each, and confirm and cancel buttons. Click listeners on the two
 * fields set up the shared input overlay. ConfirmButton reads both fields to send the transfer,
 * and CancelButton2 empties them. Every setVisible call, showing or hiding, also empties both
 * fields.
 */
package app.ui.popup;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;

import app.assets.Assets;
import app.game.widget.ActionButton;
import app.game.widget.TextField;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public final class TransferPanel extends Group {
	final TopUpDialog dialog;

	public TransferPanel(TopUpDialog dialog) {
		super();
		this.dialog = dialog;
		// The fixed 890 by 420 size is what the dialog uses to center this panel.
		setSize(890, 420);
		Image background = new Image(Assets.getInstance().atlasMain
				.findRegion("khung2"));
		// The background is stretched 40 taller than its region and placed 35 below the panel's
		// top, centered horizontally.
		background.setSize(background.getWidth(), background.getHeight() + 40);
		addActor(background);
		background.setPosition(this.getWidth() / 2 - background.getWidth() / 2,
				this.getHeight() - background.getHeight() - 35);

		historyButton = new TransferHistoryButton(this, "btn_LSchuyentien",
				dialog);
		addActor(historyButton);
		// The history button is centered under the background, 25 below its bottom edge.
		historyButton.setPosition(background.getX(Align.center) - historyButton.getWidth()
				/ 2, background.getY() - historyButton.getHeight() - 25);

		senderField = new TextField("", Assets.getInstance().configY);
		senderField.setFocusTraversal(false);
		receiverField = new TextField("", Assets.getInstance().configY);

		senderField.nextField = receiverField;

		// Clicking the ID field sets up the overlay with a Next action; clicking the amount field
		// sets it up for numeric input.
		senderField.addListener(new TransferConfirmListener(this, dialog));
		receiverField.addListener(new TransferSubmitListener(this, dialog));
		
		receiverField.setTextFieldListener(new ReceiverInputCallback(this, dialog));
		senderField.setTextFieldListener(new SenderInputCallback(this, dialog));

		senderField.setSize(344, 52);
		receiverField.setSize(senderField.getWidth(), senderField.getHeight());

		// The ID field's top sits 35 below the background's top, centered on the background.
		senderField.setPosition(background.getX(Align.center) - senderField.getWidth() / 2,
				background.getY(Align.top) - senderField.getHeight() - 35);
		// The amount field shares the ID field's x and size and sits 50 below it.
		receiverField.setPosition(senderField.getX(), senderField.getY() - receiverField.getHeight() - 50);

		addActor(senderField);
		addActor(receiverField);

		idLabel = new Label("ID: ", Assets.getInstance().labelStyleS);
		idLabel.setColor(Color.valueOf("1dd2ff"));
		idLabel.setSize(senderField.getWidth(), senderField.getHeight());
		idLabel.setAlignment(Align.left);
		// The labels are added after the fields, so they draw on top. They ignore touches so that
		// clicks still reach the fields under them.
		idLabel.setTouchable(Touchable.disabled);
		// Each label starts 2 right of its field, and its top sits 10 below the field's top.
		idLabel.setPosition(senderField.getX() + 2, senderField.getY(Align.top) - 10);
		addActor(idLabel);

		coinLabel = new Label("Số Xu: ", Assets.getInstance().labelStyleS);
		coinLabel.setTouchable(Touchable.disabled);
		coinLabel.setColor(Color.valueOf("1dd2ff"));
		coinLabel.setSize(receiverField.getWidth(), receiverField.getHeight());
		coinLabel.setAlignment(Align.left);
		coinLabel.setPosition(receiverField.getX() + 2, receiverField.getY(Align.top) - 10);
		addActor(coinLabel);


		confirmButton = new ConfirmButton(this,"btn_dongy", dialog);
		addActor(confirmButton);

		cancelButton = new CancelButton2(this, "btn_huybo", dialog);
		addActor(cancelButton);

		// Confirm ends 10 left of the background's center and cancel starts 10 right of it; both
		// sit 25 below the amount field.
		confirmButton.setPosition(background.getX(Align.center) - confirmButton.getWidth() - 10, receiverField.getY() - confirmButton.getHeight() - 25);
		cancelButton.setPosition(background.getX(Align.center) + 10,
				confirmButton.getY());

	}

	private Label idLabel;
	private Label coinLabel;
	private ActionButton cancelButton;
	ActionButton confirmButton;
	TextField senderField;
	TextField receiverField;
	private ActionButton historyButton;

	/**
	 * The fields are emptied on both true and false, so any typed ID or amount is lost whenever
	 * the panel is shown or hidden.
	 */
	@Override
	public void setVisible(boolean b) {
		super.setVisible(b);
		senderField.setText("");
		receiverField.setText("");
	}

}

/*
 * Builds a form with an avatar, a name and a phone number on the shared notice background, and
 * sends the values to the server. buildUi lays out the actors and stores the two fields and the
 * avatar image, which setAvatar and submit read later, so buildUi must run before either of them.
 * The avatar is picked in a separate dialog that calls back setAvatar. submit checks the fields,
 * writes the packet and leaves the loading dialog showing.
 */
package app.ui.popup;

import java.io.IOException;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import app.assets.Assets;
import app.game.MainGame;
import app.game.widget.ActionButton;
import app.game.widget.TextField;
import app.network.Network;
import app.network.Packet;

/**
 * Update account info (display name, phone, avatar), asked for by the server (-56 code 0, login
 * state 2). "Đồng ý" sends -56 [UTF name, UTF phone, int avatar]; the reply -56 closes it.
 */
public final class BindPhonePopup extends PopupBase {
	/**
	 * Set in buildUi. nameField's nextField points at phoneField, so the on-screen keyboard offers
	 * Next on the name field only.
	 */
	TextField nameField;
	TextField phoneField;
	Image avatarImage;
	/**
	 * Written as the packet's int. It stays 0, which matches the numberImages[0] picture shown at
	 * start, until setAvatar changes it.
	 */
	int avatarIndex;

	public BindPhonePopup(MainGame app, PopupDialog host) {
		super(app, host);
	}

	@Override
	public void buildUi() {
		Image background = new Image(Assets.getInstance().atlasMain.findRegion("popup_thongbao_caidat_dangxuat"));
		addActor(background);
		setSize(background.getWidth(), background.getHeight());
		setOrigin(getWidth() / 2, getHeight() / 2);
		Label title = new Label("CẬP NHẬT THÔNG TIN", Assets.getInstance().titleLabelStyle);
		title.setColor(Color.valueOf("feffb5"));
		title.setSize(getWidth(), 60);
		title.setAlignment(1);
		title.setPosition(0, getHeight() - title.getHeight());
		addActor(title);
		ActionButton closeButton = new ActionButton("ic_x") {
			@Override
			public void onClick() {
				host.close();
			}
		};
		// The close button hangs half over the right edge: x is the width less half the button and
		// 4 px, and y puts its top at the popup's top.
		closeButton.setPosition(getWidth() - closeButton.getWidth() / 2 - 4, getHeight() - closeButton.getHeight());
		addActor(closeButton);

		avatarImage = new Image(Assets.getInstance().numberImages[0]);
		avatarImage.setSize(100, 100);
		avatarImage.setPosition(40, getHeight() / 2 - 40);
		// A tap opens the avatar list, which hands the choice back through setAvatar.
		avatarImage.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				app.screenManager.avatarDialog().show();
			}
		});
		addActor(avatarImage);
		// The name field sits 65 px above the phone field. Both start at x 170, to the right of
		// the 100 px avatar that spans x 40 to 140.
		nameField = field("  Tên hiển thị", getHeight() / 2 + 20);
		phoneField = field("  Số điện thoại", getHeight() / 2 - 45);
		nameField.nextField = phoneField;

		ActionButton okButton = new ActionButton("btn_dongy") {
			@Override
			public void onClick() {
				submit();
			}
		};
		okButton.setPosition(getWidth() / 2 - okButton.getWidth() - 20, 30);
		addActor(okButton);
		ActionButton cancelButton = new ActionButton("btn_huybo") {
			@Override
			public void onClick() {
				host.close();
			}
		};
		cancelButton.setPosition(getWidth() / 2 + 20, 30);
		addActor(cancelButton);
	}

	/**
	 * Makes a 300 by 45 field with the hint as placeholder text. A tap first resets the shared
	 * keyboard, so no earlier binding stays, and then binds it to this field.
	 */
	private TextField field(final String hint, float y) {
		final TextField field = new TextField("", Assets.getInstance().textFieldStyle);
		field.setMessageText(hint);
		field.setSize(300, 45);
		field.setPosition(170, y);
		field.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				app.screenManager.keyboard.reset();
				app.screenManager.keyboard.bind(field, false, hint);
				// The action key reads Next only when nextField is set, which is true for the name
				// field; the phone field gets an empty label.
				app.screenManager.keyboard.setAction(field.nextField != null ? "Next" : "", true, BindPhonePopup.this, null);
			}
		});
		addActor(field);
		return field;
	}

	/**
	 * avatarIndex is updated before the array read. An index outside numberImages throws with the
	 * index already stored and the picture unchanged.
	 */
	public void setAvatar(int index) {
		avatarIndex = index;
		avatarImage.setDrawable(new TextureRegionDrawable(Assets.getInstance().numberImages[index]));
	}

	void submit() {
		String name = nameField.getText().trim();
		String phone = phoneField.getText().trim();
		// Both values are trimmed first, so a field holding only spaces counts as empty; in that
		// case only the message shows and nothing is sent.
		if (name.isEmpty() || phone.isEmpty()) {
			app.screenManager.messagePopup().showMessage("Bạn hãy nhập đủ thông tin");
			return;
		}
		Packet packet = new Packet((byte) -56);
		try {
			packet.output.writeUTF(name);
			packet.output.writeUTF(phone);
			packet.output.writeInt(avatarIndex);
		} catch (IOException e) {
			e.printStackTrace();
		}
		Network.getInstance().send(packet);
		// submit never hides the loading dialog itself.
		app.screenManager.loadingDialog().show();
	}
}

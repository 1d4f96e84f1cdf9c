/*
 * Serves a PNG of a chosen size from a local HTTP server and sends the client a banner message
 * pointing at it. The test then waits until the banner pager holds one page whose image has a
 * drawable. png builds the file by copying a small ImageIO-made PNG and inserting a padding text
 * chunk just before its end.
 */
package app.network;

import static app.GameHarness.router;
import static app.GameHarness.waitFor;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.zip.CRC32;

import javax.imageio.ImageIO;

import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import app.GameHarness;
import app.ui.popup.PagerPanel;
import app.ui.popup.RewardPopup;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/** The event banners' images, downloaded by the client from the addresses the server lists. */
public class BannerImageTest {

	/** A 4 x 4 PNG with a text chunk that pads the file to exactly size bytes. */
	static byte[] png(int size) throws Exception {
		ByteArrayOutputStream plain = new ByteArrayOutputStream();
		ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", plain);
		byte[] p = plain.toByteArray();
		// The last 12 bytes of an ImageIO PNG are the IEND chunk: a zero 4-byte length, the 4-byte
		// type and the 4-byte CRC, with no data.
		int iend = p.length - 12;
		// The new chunk wraps its data in 12 bytes of length, type and CRC, so data gets size -
		// p.length - 12 bytes and the result is exactly size; size must leave room for the 8-byte
		// keyword.
		byte[] data = new byte[size - p.length - 12];
		// A tEXt chunk holds a Latin-1 keyword, a zero byte and then the text; here the text is
		// filler 'x' bytes.
		byte[] key = "Comment\0".getBytes("ISO-8859-1");
		System.arraycopy(key, 0, data, 0, key.length);
		for (int i = key.length; i < data.length; i++) data[i] = 'x';
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(p, 0, iend);
		DataOutputStream d = new DataOutputStream(out);
		d.writeInt(data.length);
		CRC32 crc = new CRC32();
		// The PNG CRC covers the chunk type and data, not the length.
		crc.update("tEXt".getBytes("ISO-8859-1"));
		crc.update(data);
		d.writeBytes("tEXt");
		d.write(data);
		d.writeInt((int) crc.getValue());
		out.write(p, iend, 12);
		return out.toByteArray();
	}

	@Test
	public void aBannerImageAsLargeAsTheDownloadBufferIsShown() throws Exception {
		// 204800 bytes is 200 × 1024.
		byte[] image = png(204800);
		HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		http.createContext("/banner.png", ex -> {
			// A length of 0 makes HttpServer send the body chunked, so the client cannot size its
			// buffer from a header.
			ex.sendResponseHeaders(200, 0); // chunked, with no length given ahead
			try (OutputStream o = ex.getResponseBody()) {
				o.write(image);
			}
		});
		http.start();
		try {
			GameHarness.loginAs("banner01");
			String url = "http://127.0.0.1:" + http.getAddress().getPort() + "/banner.png";
			NetworkLoginTest.session("banner01").send(14, out -> {
				out.writeByte(1);
				out.writeInt(1);
				out.writeUTF(url);
				out.writeUTF("https://localhost/su-kien/1");
			});
			PagerPanel pager = ((RewardPopup) router().rewardWindow().content).list;
			// A non-null drawable means the downloaded bytes were decoded into the page's image.
			waitFor(() -> pager.pages.size() == 1 && ((Image) ((Group) pager.pages.get(0)).getChild(0)).getDrawable() != null, 10);
		} finally {
			http.stop(0);
		}
	}
}

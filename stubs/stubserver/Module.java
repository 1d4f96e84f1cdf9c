package stubserver;

import java.io.IOException;

/** Answers the requests of one job of the stand-in game server. */
public interface Module {

	/** Returns true when this module answered the request. */
	boolean handle(Session session, Request request) throws IOException;

	default void onClose(Session session) {
	}
}

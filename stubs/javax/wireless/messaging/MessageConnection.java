/* Stand-in, API only: the real one is the phone's JSR-120 (Wireless Messaging API). */
package javax.wireless.messaging;

import java.io.IOException;

import javax.microedition.io.Connection;

/**
 * Unlike JSR-120, declares no receive or BINARY_MESSAGE.
 */
public interface MessageConnection extends Connection {

	String TEXT_MESSAGE = "text";

	Message newMessage(String type);

	void send(Message msg) throws IOException;
}

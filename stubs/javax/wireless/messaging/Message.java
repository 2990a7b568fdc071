/* Stand-in, API only: the real one is the phone's JSR-120 (Wireless Messaging API). */
package javax.wireless.messaging;

public interface Message {
}

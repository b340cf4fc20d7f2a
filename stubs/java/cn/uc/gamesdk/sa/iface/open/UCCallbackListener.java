/*
 * Stand-in for the UC game SDK's result listener.
 */
package cn.uc.gamesdk.sa.iface.open;

public interface UCCallbackListener {
	void callback(int statusCode, Object data);
}

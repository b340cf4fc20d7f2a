/*
 * Stand-in for the UC pay SDK's response.
 */
package cn.uc.paysdk.face.commons;

/** Type 100 answers an init, 101 a payment. */
public class Response {
	private final int type;
	private final int status;
	private final String data;
	private String message;

	public Response(int type, int status, String data) {
		this.type = type;
		this.status = status;
		this.data = data;
	}

	public int getType() {
		return type;
	}

	public int getStatus() {
		return status;
	}

	public String getData() {
		return data;
	}

	/** The answer to the SDK; "00" acknowledges an order. */
	public void setMessage(String message) {
		this.message = message;
	}
}

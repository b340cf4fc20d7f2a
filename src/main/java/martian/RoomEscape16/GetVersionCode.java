package martian.RoomEscape16;

/**
 * Dummy class to get versionCode of this application.
 */
public class GetVersionCode {
	/**
	 * Entry point only prints the version string; no other logic runs.
	 */
	public static void main(String[] args) {
		// Printed verbatim, so keep it in sync with the deployed versionCode.
		System.out.println("16.17.51");  // update versionCode here on new deployment
	}
}

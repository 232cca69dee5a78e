/* Stand-in for the store's billing library, which can't be had here. */
package unnamed;

public class PayResult {
    private final int response;
    private final String message;

    public PayResult(int response, String message) {
        this.response = response;
        this.message = message;
    }

    public boolean isSuccess() {
        return response == 0;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    public String getMessage() {
        return message;
    }

    public int getResponse() {
        return response;
    }

    public String toString() {
        return "PayResult: " + message + " (response " + response + ")";
    }
}

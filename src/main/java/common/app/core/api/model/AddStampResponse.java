/*
 * Filled only by deserialization, since it has no setters; a field the server leaves out stays
 * null, and error is a String, not a boolean.
 */
package common.app.core.api.model;

/**
 * The server's answer to a stamp added for a discovered coupon; error is "true" or "false".
 */
public class AddStampResponse {
    private String error;
    private String message;

    public String getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }
}

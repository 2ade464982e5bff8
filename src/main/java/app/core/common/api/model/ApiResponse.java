package app.core.common.api.model;

/**
 * The server's plain acknowledgement of a request; its content is not read.
 */
public class ApiResponse {
}

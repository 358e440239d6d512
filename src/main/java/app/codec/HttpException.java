package app.codec;

import format.TitleFormatter;

import java.io.IOException;

public final class HttpException extends IOException {
    public HttpException(int statusCode) {
        super(TitleFormatter.format("Http request failed with status code: ", statusCode), null);
    }

    public HttpException(String message) {
        super(message, null);
    }

    public HttpException(String message, int statusCode) {
        super(message, null);
    }
}

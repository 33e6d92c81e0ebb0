package com.evnonor.framework.exception;

/**
 * An error raised by the app itself (not by the network or the server) whose message is meant to
 * be shown to the user; the HTTP subscribers report it with code -2 and this message.
 */
public class CustomException extends RuntimeException {

    public CustomException(String message) {
        super(message);
    }
}

/*
 * Stand-in for the Kakao SDK's error (com.kakao.network), which no registry serves: a message.
 */
package com.kakao.network;

public class ErrorResult {
    private final String errorMessage;

    public ErrorResult(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}

// Stand-in for Google's User Messaging Platform (not served here): an error of the consent flow.
// The stand-ins never report one.
package com.google.android.ump;

public class FormError {
    private final String message;

    public FormError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}

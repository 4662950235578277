// Stand-in for Google's User Messaging Platform (com.google.android.ump, not served here): the
// parameters of a consent info update. The stand-in consent flow does not read them.
package com.google.android.ump;

public class ConsentRequestParameters {

    public static class Builder {
        public Builder setTagForUnderAgeOfConsent(boolean tagForUnderAgeOfConsent) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}

// Stand-in for Google's User Messaging Platform (not served here): only the dismissed listener of
// the consent form, since no form is ever required.
package com.google.android.ump;

public interface ConsentForm {

    interface OnConsentFormDismissedListener {
        /**
         * formError is null when the form was not needed or closed normally.
         */
        void onConsentFormDismissed(FormError formError);
    }
}

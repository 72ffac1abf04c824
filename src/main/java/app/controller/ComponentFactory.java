/*
 * Builds an AdSession from an Android Context, application and publisher IDs, and a consent
 * status.
 */
package app.controller;

import android.content.Context;

import com.hyprmx.android.sdk.consent.ConsentStatus;

public interface ComponentFactory {
    AdSession createSession(
            Context context,
            String applicationId,
            String publisherId,
            ConsentStatus consentStatus
    );
}

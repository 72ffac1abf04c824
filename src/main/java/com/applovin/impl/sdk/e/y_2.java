/*
 * Base for SDK tasks that POST a JSON body and pass the outcome to a handler the caller supplies.
 * A subclass supplies a() and h(), which feed the request setup, and a(JSONObject), which i()
 * calls last, after adding identifier fields that are each gated by a setting. a(JSONObject,
 * handler) builds the request, wraps it in a u_2 that relays both callbacks, and queues that
 * wrapper on b.S().
 */
package com.applovin.impl.sdk.e;

import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.StringUtils;

import org.json.JSONObject;

public abstract class y_2 extends a_2 {

    protected y_2(String taskName, com.applovin.impl.sdk.n_2 sdk) {
        super(taskName, sdk);
    }

    protected abstract String a();

    /**
     * Passes the code along with b to h_2.a; subclasses may override this to react differently.
     */
    protected void a(int errorCode) {
        com.applovin.impl.sdk.utils.h_2.a(errorCode, b);
    }

    protected abstract void a(JSONObject payload);

    void a(JSONObject payload, final com.applovin.impl.sdk.network.b_2.c<JSONObject> responseHandler) {
        final com.applovin.impl.sdk.network.c postRequest = ((com.applovin.impl.sdk.network.c.a_2) com.applovin.impl.sdk.network.c.a(b)
                .a(com.applovin.impl.sdk.utils.h_2.a(a(), b))
                .c(com.applovin.impl.sdk.utils.h_2.b(a(), b))
                .a(com.applovin.impl.sdk.utils.h_2.e(b))
                .b("POST")
                .a(payload)
                .d(b.a(com.applovin.impl.sdk.c.b_2.eB)))
                .a((Object) new JSONObject())
                .a(h())
                .a();

        // Only relays: failures reach the handler's three-argument callback and successes reach
        // its two-argument one, unchanged.
        final u_2<JSONObject> postRequestAfterResponseReceived = new u_2<JSONObject>(postRequest, b) {
            @Override
            public void a(int errorCode, String errorMessage, JSONObject errorResponse) {
                responseHandler.a(errorCode, errorMessage, errorResponse);
            }

            @Override
            public void a(JSONObject response, int responseCode) {
                responseHandler.a(response, responseCode);
            }
        };
        postRequestAfterResponseReceived.a(com.applovin.impl.sdk.c.b_2.aU);
        postRequestAfterResponseReceived.b(com.applovin.impl.sdk.c.b_2.aV);
        b.S().a(postRequestAfterResponseReceived);
    }

    protected abstract int h();

    protected JSONObject i() {
        final JSONObject payload = new JSONObject();
        final String cuid = b.m();

        // cuid is added only when its setting is on and the value is a valid string, while the two
        // tokens need only their setting. The subclass hook runs after these, so it can add keys
        // or overwrite any of them.
        if (b.a(com.applovin.impl.sdk.c.b_2.dt) && StringUtils.isValidString(cuid)) {
            JsonUtils.putString(payload, "cuid", cuid);
        }

        if (b.a(com.applovin.impl.sdk.c.b_2.dv)) {
            JsonUtils.putString(payload, "compass_random_token", b.n());
        }

        if (b.a(com.applovin.impl.sdk.c.b_2.dx)) {
            JsonUtils.putString(payload, "applovin_random_token", b.o());
        }

        a(payload);

        return payload;
    }
}

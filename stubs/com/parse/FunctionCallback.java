// Stands in for the Parse SDK's callback type (com.parse.FunctionCallback), which the older-version
// classes use only to hand a result back from a background task; no Parse backend is called. The
// SDK itself needs support-compat 27.1.1, which Maven Central does not serve.
package com.parse;

public interface FunctionCallback<T> {
	void done(T object, ParseException e);
}

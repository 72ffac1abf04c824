// Stands in for the Parse SDK's exception type (com.parse.ParseException), named only as the
// second parameter of FunctionCallback.done; nothing throws it.
package com.parse;

public class ParseException extends Exception {
}

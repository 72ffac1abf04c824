/*
 * Holds four public mutable String fields, each null until assigned.
 */
package app.controller;

public final class StringBundle {

    public String first;

    public String second;

    public String third;

    public String fourth;
}

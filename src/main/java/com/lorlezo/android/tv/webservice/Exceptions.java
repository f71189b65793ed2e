/*
 * An empty public class that declares no fields, constructors or methods.
 */
package com.lorlezo.android.tv.webservice;

public class Exceptions {
}

/*
 * An empty class: it holds no constants, fields or methods.
 */
package com.lorlezo.android.tv.constants;

public class OrderEvent {

}

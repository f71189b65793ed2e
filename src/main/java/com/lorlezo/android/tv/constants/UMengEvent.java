/*
 * Empty class: it defines no event names or any behavior.
 */
package com.lorlezo.android.tv.constants;

public class UMengEvent {

}

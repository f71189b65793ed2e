/*
 * Declares no members, so it carries no event constants or behavior.
 */
package com.lorlezo.android.tv.constants;

public class MobileUserEvent {

}

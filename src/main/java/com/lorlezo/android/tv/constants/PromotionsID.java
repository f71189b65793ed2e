/*
 * Contains no members at all, so it defines no identifiers.
 */
package com.lorlezo.android.tv.constants;

public class PromotionsID {

}

/*
 * Declares nothing yet; it provides no promotion values or behavior.
 */
package com.lorlezo.android.tv.constants;

public class PromotionType {

}

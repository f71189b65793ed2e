package com.lorlezo.android.tv.core;

/**
 * Factory for intents for various uses
 */
public class IntentFactory {

}

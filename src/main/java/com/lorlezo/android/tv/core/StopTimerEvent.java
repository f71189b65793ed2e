package com.lorlezo.android.tv.core;

// Notification that the COUNT DOWN Timer was stopped.
public class StopTimerEvent {

}

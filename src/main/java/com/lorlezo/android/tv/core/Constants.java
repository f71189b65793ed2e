package com.lorlezo.android.tv.core;

/** Application constants */
public class Constants {

    /** Authentication constants */
    public static class Auth {

        /**
         * Private constructors stop instances of each holder. None of the holders declares any
         * constants.
         */
        private Auth() {
        }
    }

    /* Http constants */
    public static class Http {

        private Http() {
        }
    }

    /** Intent-related constants */
    public static class Intent {

        private Intent() {
        }
    }

    /** Extra-related constants */
    public static class Extra {

        private Extra() {
        }
    }

    /** Notification-related constants */
    public static class Notification {

        private Notification() {
        }
    }
}

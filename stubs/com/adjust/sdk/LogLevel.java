package com.adjust.sdk;

/** Stand-in for the Adjust SDK's log levels: only the one that is called. */
public enum LogLevel {
    VERBOSE
}

/*
 * Declares an empty final class with no constants or members.
 */
package com.zalrinix.app;

public final class AppConstants {
}

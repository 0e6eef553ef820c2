/*
 * An empty final class that declares no constants or other members.
 */
package com.zalrinix.strength;

public final class StrengthConstants {
}

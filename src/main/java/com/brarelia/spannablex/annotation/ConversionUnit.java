/*
 * Defines a source-only annotation with three int constants, NOT_CONVERT 0, SP 1 and DP 2,
 * duplicated on a nested singleton reachable through the Companion field.
 */
package com.brarelia.spannablex.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.annotation.AnnotationRetention;

import org.jetbrains.annotations.NotNull;

/**
 * Both the Java and the Kotlin retention are SOURCE, so no annotation data remains at runtime.
 */
@Retention(RetentionPolicy.SOURCE)
@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
public @interface ConversionUnit {
    int NOT_CONVERT = 0;
    int SP = 1;
    int DP = 2;

    final class ConversionUnitCompanion {
        public static final int NOT_CONVERT = 0;
        public static final int SP = 1;
        public static final int DP = 2;
        public static final ConversionUnitCompanion INSTANCE = new ConversionUnitCompanion();

        private ConversionUnitCompanion() {
        }
    }

    @NotNull
    ConversionUnitCompanion Companion = ConversionUnitCompanion.INSTANCE;
}

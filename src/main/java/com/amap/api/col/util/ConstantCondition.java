/*
 * A Condition whose isSatisfied always returns the boolean fixed at construction.
 */
package com.amap.api.col.util;

public final class ConstantCondition extends Condition {
    private boolean value;

    public ConstantCondition(boolean value) {
        this.value = value;
    }

    @Override
    public final boolean isSatisfied() {
        return this.value;
    }
}

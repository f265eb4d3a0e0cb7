/*
 * Holds configuration singletons built once at class load with fixed integer arguments, plus a
 * null-tolerant equality helper.
 */
package app.constants;

import app.emoji.SwitchRunnable;

import app.specs.SpecConfig;

import app.settings.IntConfig;

public abstract class ValueUtils {
    public static final IntConfig primaryConfig = new IntConfig(20);
    public static final SwitchRunnable secondaryConfig = new SwitchRunnable(2);
    public static final SpecConfig tertiaryConfig = new SpecConfig(18);
    public static final IntConfig quaternaryConfig = new IntConfig(18);
    public static final IntConfig quinaryConfig = new IntConfig(21);
    public static final IntConfig senaryConfig = new IntConfig(22);

    /**
     * True for the same reference, including both null. Otherwise it calls equals only on a
     * non-null o, so null against non-null gives false without throwing.
     */
    public static boolean equalsNullSafe(final Object o, final Object obj) {
        return o == obj || (o != null && o.equals(obj));
    }
}

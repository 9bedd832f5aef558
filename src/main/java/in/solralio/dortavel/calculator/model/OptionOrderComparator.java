/*
 * Orders Option objects by ascending sortOrder. Equal sortOrder values compare as 0, so a stable
 * sort such as Collections.sort keeps those options in their original order.
 */
package in.solralio.dortavel.calculator.model;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

public final class OptionOrderComparator<T> implements Comparator<Option> {
    @Override
    public int compare(Option o1, Option o2) {
        return Intrinsics.compare(o1.sortOrder, o2.sortOrder);
    }

    public static final OptionOrderComparator<Object> INSTANCE = new OptionOrderComparator<>();
}

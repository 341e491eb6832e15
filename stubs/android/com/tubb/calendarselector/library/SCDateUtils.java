// Stand-in for tubb's calendarselector (not served): the months between two years.
package com.tubb.calendarselector.library;

import java.util.ArrayList;
import java.util.List;

public class SCDateUtils {
    /** The months from startMonth of startYear to December of endYear. */
    public static List<SCMonth> generateMonths(int startYear, int endYear, int startMonth) {
        List<SCMonth> months = new ArrayList<>();
        for (int year = startYear; year <= endYear; year++) {
            for (int month = year == startYear ? startMonth : 1; month <= 12; month++) {
                months.add(new SCMonth(year, month));
            }
        }
        return months;
    }
}

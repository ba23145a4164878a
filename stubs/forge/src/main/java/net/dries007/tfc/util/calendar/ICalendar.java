// Stand-in for TFC's ICalendar: a calendar that counts ticks.
package net.dries007.tfc.util.calendar;

public interface ICalendar {
    long getTicks();
}
